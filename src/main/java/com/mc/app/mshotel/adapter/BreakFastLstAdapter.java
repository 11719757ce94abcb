/*
 * Feeds a list widget with one row per BreakfastReadCardListBean, each row showing seven text
 * columns. The list is held by reference and swapped through setData, which triggers a redraw.
 * getView inflates the row layout only when no recycled view is offered, and keeps a ViewHolder in
 * the view's tag so that later reuse skips the view lookups. The holder's constructor fills its
 * annotated fields through ButterKnife.bind, and setView copies the bean's values into them.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.BreakfastReadCardLstActivity;
import com.mc.app.mshotel.bean.BreakfastReadCardListBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class BreakFastLstAdapter extends BaseAdapter{
	private BreakfastReadCardLstActivity activity;
	private List<BreakfastReadCardListBean>  data;
	
	public BreakFastLstAdapter(BreakfastReadCardLstActivity activity,List<BreakfastReadCardListBean>  data){
		this.activity=activity;
		this.data=data;
	}
	/**
	 * Replaces the list reference rather than copying it; passing null empties the display,
	 * because getCount then reports 0.
	 */
	public void setData( List<BreakfastReadCardListBean>  data){
		this.data=data;
		this.notifyDataSetChanged();
	}
	
	 @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list, but still throws for a position outside a non-null list.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
    	// Ids follow the row position, not the bean, so after setData the same id can point at a
    	// different record.
    	return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder viewHolder;
        // The list calls getView only for positions below getCount, so data is non-null whenever
        // this line runs.
        final BreakfastReadCardListBean info = data.get(position);
        if (convertView == null) {
            // The layout is inflated without a parent, so the layout_ attributes on the XML root
            // are not applied to the row.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_breakfast_readcard, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
        	// A recycled view already carries in its tag the holder stored by the branch above.
        	viewHolder= (ViewHolder) convertView.getTag();
        }
        
        viewHolder.setView(info, position);
        return convertView;
    }
    
	class ViewHolder{

		@BindView(R.id.tv_sno)
		TextView tv_sno;
		
		@BindView(R.id.tv_custName)
		TextView tv_custName;
		
		@BindView(R.id.tv_roonno)
		TextView tv_roonno;
	
		@BindView(R.id.tv_rcount)
		TextView tv_rcount;
		
		@BindView(R.id.tv_sdate)
		TextView tv_sdate;
		
		@BindView(R.id.tv_edate)
		TextView tv_edate;
	
		@BindView(R.id.tv_cdate)
		TextView tv_cdate;
		public ViewHolder(View view) {
			super();
			ButterKnife.bind(this, view);
		}
		/**
		 * Each value passes through StringUtil.getString before it is set, and all seven columns
		 * are rewritten on every bind, so a recycled row keeps no text from the bean it showed
		 * before.
		 */
		public void setView(final BreakfastReadCardListBean info,int position) {
			tv_sno.setText(StringUtil.getString(info.getPKID()));
			tv_custName.setText(StringUtil.getString(info.getCustName()));
			tv_roonno.setText(StringUtil.getString(info.getRoomNo()));
			tv_rcount.setText(StringUtil.getString(info.getLastNum()));
			tv_sdate.setText(StringUtil.getString(info.getArrDate()));
			tv_edate.setText(StringUtil.getString(info.getDepDate()));
			tv_cdate.setText(StringUtil.getString(info.getCreatDate()));
		}
	}
}
