/*
 * Shows a list of AllBySetIDBean records, one row per record, with business date, shift name,
 * name, status, warehouse name, end time and save time. getView inflates a row layout only when it
 * has no recycled view to reuse. A ViewHolder kept in the row's tag has its TextView fields filled
 * by ButterKnife, and setView copies each record field into its view through StringUtil.getString.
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
import com.mc.app.mshotel.activity.JiaoBanListActivity;
import com.mc.app.mshotel.bean.AllBySetIDBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class JiaoBanListAdapter extends BaseAdapter{
	private JiaoBanListActivity activity;
	private List<AllBySetIDBean> data;
	
	public JiaoBanListAdapter(JiaoBanListActivity activity,List<AllBySetIDBean> data){
		this.activity = activity;
		this.data = data;
	}
	
	/**
	 * Replacing the list and notifying redraws the rows; a null list shows as empty because
	 * getCount returns 0.
	 */
	public void setData(List<AllBySetIDBean> data){
		this.data=data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		final AllBySetIDBean info = data.get(position);
		ViewHolder holder = null;
		// New rows get a freshly bound holder; recycled rows reuse the holder stored in their tag.
		if(arg1==null){
			arg1 = LayoutInflater.from(activity).inflate(R.layout.layout_jiaoban_list, null);
			holder = new ViewHolder(arg1);
			arg1.setTag(holder);
		}else{
			holder = (ViewHolder)arg1.getTag();
		}
		
		holder.setView(info, position);
		
		return arg1;
	}
	
	class ViewHolder{
		/**
		 * Each id must exist in the row layout, or the binding fails when the holder is built.
		 */
		@BindView(R.id.tv_dt_Bdate) TextView tv_dt_Bdate;
		@BindView(R.id.tv_str_ShiftName) TextView tv_str_ShiftName;
		@BindView(R.id.tv_str_name) TextView 	 tv_str_name;
		@BindView(R.id.tv_str_Sta) TextView 	 tv_str_Sta;
		@BindView(R.id.tv_str_WHName) TextView 	 tv_str_WHName;
		@BindView(R.id.tv_str_E_Time) TextView 	 tv_str_E_Time;
		@BindView(R.id.tv_str_saveTime) TextView tv_str_saveTime;
				
		public ViewHolder(View layout){
			// Fills the @BindView fields from the layout; it must run before setView, which uses
			// them.
			ButterKnife.bind(this, layout);
			
		}
		
		public void setView(final AllBySetIDBean info, int position) {
			tv_dt_Bdate.setText(StringUtil.getString(info.getDt_Bdate()));
			tv_str_ShiftName.setText(StringUtil.getString(info.getStr_ShiftName()));
			tv_str_name.setText(StringUtil.getString(info.getStr_name()));
			tv_str_Sta.setText(StringUtil.getString(info.getStr_Sta()));
			tv_str_WHName.setText(StringUtil.getString(info.getStr_WHName()));
			tv_str_E_Time.setText(StringUtil.getString(info.getStr_E_Time()));
			tv_str_saveTime.setText(StringUtil.getString(info.getStr_saveTime()));
		}
	}
}
