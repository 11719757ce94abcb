/*
 * Lists RevertCheckOut records as rows with a check mark, lets callers pick several of them, and
 * then collects the checkout numbers of the picked records. The selection lives in a map keyed by
 * the checkout number string, separate from the displayed list, so it survives setData. Adding,
 * removing and toggling change the map and redraw, and each row's check mark is set from whether
 * its number is in the map. getSelectedItems and getSelectCheckNos read that map back for the
 * caller.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.RevertCheckOut;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelSettleAdapter extends BaseAdapter {
	private Context context;
	private List<RevertCheckOut> data;
	/**
	 * Keyed by getStrCheckoutNo, so two records that share a number count as one selection, and a
	 * later put replaces the record stored earlier.
	 */
	Map<String,RevertCheckOut> seletedItems=new HashMap<String,RevertCheckOut>();

	public CancelSettleAdapter(Context context, List<RevertCheckOut> data) {
		this.context = context;
		this.data = data;
	}

	public void setData(List<RevertCheckOut> data) {
		this.data = data;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		try {
			final RevertCheckOut info = data.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_cancel_settle, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.setView(info, position);

		} catch (Exception e) {
			// errors while binding are ignored; the view is returned as far as it got
		}
		return convertView;
	}

	class ViewHolder {

		ImageView checkbox;
		// 结账单号
		TextView tvCheckoutNo;
		// 结算方式
		TextView tvTypeName;
		// 金额
		TextView tvBalance;
		// 结算时间
		TextView tvCreateTime;
		// 备注
		TextView tvStrdesc;

		public ViewHolder(View view) {
			super();
			checkbox = (ImageView) view.findViewById(R.id.checkbox);
			tvCheckoutNo = (TextView) view.findViewById(R.id.tv_CheckoutNo);
			tvTypeName = (TextView) view.findViewById(R.id.tv_TypeName);
			tvBalance = (TextView) view.findViewById(R.id.tv_Balance);
			tvCreateTime = (TextView) view.findViewById(R.id.tv_CreateTime);
			tvStrdesc = (TextView) view.findViewById(R.id.tv_desc);
		}

		/**
		 * Each field is shown after a fixed Chinese label. The credit value is turned into a
		 * string with String.valueOf before it goes through StringUtil.getString.
		 */
		public void setView(final RevertCheckOut info, int position) {

			tvCheckoutNo.setText("结账单号:" + StringUtil.getString(info.getStrCheckoutNo()));
			tvTypeName.setText("结账方式:" + StringUtil.getString(info.getStrTypeName()));
			tvBalance.setText("金额:" + StringUtil.getString(String.valueOf(info.getCredit())));
			tvCreateTime.setText("时间:" + StringUtil.getString(info.getModifydate()));
			tvStrdesc.setText("备注:" + StringUtil.getString(info.getStrDesc()));
			checkbox.setSelected(info.isChecked());
			// The check mark follows the selection map, since this later call sets the final
			// selected state of the row.
			checkbox.setSelected(seletedItems.containsKey(String.valueOf(info.getStrCheckoutNo())));
		}
	}

	public void addSeletedItem(RevertCheckOut  item){
		 seletedItems.put(item.getStrCheckoutNo(), item);
		 notifyDataSetChanged();
	}
	public void removeSeletedItem(RevertCheckOut  item){
		 seletedItems.remove(item.getStrCheckoutNo());
		 notifyDataSetChanged();
	}
	/**
	 * Decides by checkout number, not by object identity, so toggling a different record with the
	 * same number removes the stored one.
	 */
	public void toggleItemSeleted(RevertCheckOut  item){
		 if(seletedItems.containsKey(item.getStrCheckoutNo()))
			 removeSeletedItem(item);
		 else
			  addSeletedItem(item);
	}
	public List<RevertCheckOut>  getSelectedItems(){
		// Returns null rather than an empty list when nothing is selected. Otherwise it returns a
		// new list copied from the map values in the HashMap's iteration order, which is not the
		// order in which rows were shown or picked.
		return (seletedItems.size()==0||seletedItems.values()==null)?null:new ArrayList<RevertCheckOut>(seletedItems.values());
	}
	
	public String getSelectCheckNos(){
		// The empty case returns early, so the trailing-character cut below never runs on an empty
		// buffer.
		if(getSelectedItems()==null)
			return "";
		else{
			String  s="";
			StringBuffer sbf=new StringBuffer(s);
			for(RevertCheckOut item:getSelectedItems()){
				sbf.append(item.getStrCheckoutNo()+",");
			}
			// Drops the trailing comma: selections A01 and B02 build "A01,B02," and return
			// "A01,B02".
			s=sbf.toString().substring(0,sbf.toString().length()-1);
			return s;
		}
	}
	

}
