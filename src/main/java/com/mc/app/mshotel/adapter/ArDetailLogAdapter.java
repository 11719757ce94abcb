/*
 * Shows a read-only list of AR change-log records, one row per bean. getView inflates a new row or
 * reuses a recycled one, and ViewHolder.setView writes nine labelled fields into it. There is no
 * selection state or click handling; setData swaps the list and triggers a redraw.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ArDetailLogActivity;
import com.mc.app.mshotel.bean.ArChgLogBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class ArDetailLogAdapter extends BaseAdapter{
	private ArDetailLogActivity activity;
	/**
	 * A null list is treated as empty by getCount and getItem.
	 */
	private List<ArChgLogBean> data;
	
	public ArDetailLogAdapter(ArDetailLogActivity activity, List<ArChgLogBean> data) {
		this.activity = activity;
		this.data = data;
	}
	public void setData(List<ArChgLogBean> data) {
		this.data = data;
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}
	@Override
	public Object getItem(int position) {
		// Expects a position from 0 to getCount()-1; with a non-null list an out-of-range position
		// throws from List.get.
		return data == null ? null : data.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads data directly, relying on getView being called only while getCount() is nonzero.
		final ArChgLogBean info = data.get(position);
		ViewHolder holder;
		if(convertView==null){
			// The holder is stored as the view's tag so a reused convertView skips the lookups.
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_ardetaillog, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.setView(info,position);
		return convertView;
	}
	/**
	 * Caches a row's nine text views so rebinding needs no findViewById calls.
	 */
	class ViewHolder{
		TextView tv_ARCusNo,
		         tv_ArName,
		         tv_staName,
		         tv_busdate,
		         tv_operate,
		         tv_Balance,
		         tv_memo,tv_bigstype,
		         tv_operatedate;
		public ViewHolder(View view){
			tv_ARCusNo = (TextView) view.findViewById(R.id.tv_ARCusNo);
			tv_ArName = (TextView) view.findViewById(R.id.tv_ArName);
			tv_staName = (TextView) view.findViewById(R.id.tv_staName);
			tv_busdate = (TextView) view.findViewById(R.id.tv_busdate);
			tv_operate = (TextView) view.findViewById(R.id.tv_operate);
			tv_Balance = (TextView) view.findViewById(R.id.tv_Balance);
			tv_memo = (TextView) view.findViewById(R.id.tv_memo);			
			tv_bigstype = (TextView) view.findViewById(R.id.tv_bigstype);
			tv_operatedate = (TextView) view.findViewById(R.id.tv_operatedate);
		}
		
		/**
		 * Every field is rewritten on each bind, so a reused row never shows values from its
		 * previous record. Several values pass through String.valueOf before StringUtil.getString.
		 */
		public void setView(final ArChgLogBean t,int position){
			tv_ARCusNo.setText("AR账号:" + StringUtil.getString(t.getStr_pk_araccnt()));
			tv_ArName.setText("AR名称:" + StringUtil.getString(String.valueOf(t.getStr_ArCusName())));
			tv_staName.setText("标识:" + StringUtil.getString(t.getStr_ArPackFlag()));
			tv_busdate.setText("营业日期:" + StringUtil.getString(String.valueOf(t.getDt_ArBdate())));		
			tv_operate.setText("操作员:" + StringUtil.getString(t.getStr_ArDoEmpno()));
			tv_operatedate.setText("操作日期:" + StringUtil.getString(t.getDt_ArCreateTime()));
			tv_Balance.setText("金额:" + StringUtil.getString(t.getDec_ArMoney()));
			tv_memo.setText("备注:" + StringUtil.getString(t.getStr_ReasonDesc()));	
			tv_bigstype.setText("账务类型:" + StringUtil.getString(String.valueOf(t.getStr_ArTypeName())));
		}
	}
}
