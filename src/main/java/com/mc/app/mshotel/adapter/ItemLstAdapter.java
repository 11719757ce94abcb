/*
 * Feeds a list of ItemInfo rows into a ListView, where each row shows product name with unit,
 * retail price, stock quantity and a chosen count that minus and plus buttons change. The chosen
 * count is not kept in the row data: it lives in the activity's lst, where entries are matched by
 * item ID and warehouse ID. Each row reads that count through getnum when bound, and the buttons
 * write it back through setchosenum.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MasterItemActivity;
import com.mc.app.mshotel.bean.ItemInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class ItemLstAdapter extends BaseAdapter{
	private MasterItemActivity activity;
	private List<ItemInfo> data;
	
	public ItemLstAdapter(MasterItemActivity activity,List<ItemInfo> data){
		this.activity = activity;
		this.data = data;
	}
	
	/**
	 * Swapping the list and notifying makes the ListView call getCount and getView again; a null
	 * list shows as empty because getCount returns 0.
	 */
	public void setData(List<ItemInfo> data){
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
		// The position doubles as the id, so ids follow row order, not item identity.
		return position;
	}

	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		final ItemInfo info = data.get(position);
		ViewHolder holder = null;
		// Inflates and looks up the child views only for a new row; a recycled row brings its
		// holder back through the tag.
		if(arg1==null){
			arg1 = LayoutInflater.from(activity).inflate(R.layout.layout_masteritem, null);
			holder = new ViewHolder(arg1);
			arg1.setTag(holder);
		}else{
			holder = (ViewHolder)arg1.getTag();
		}
		
		// Rebinds text and click listeners on every call, because a recycled row may last have
		// shown a different item.
		holder.setView(info, position);
		
		return arg1;
	}
	
	class ViewHolder{
		TextView prdname;
		TextView price;
		TextView qty;
		TextView supple_num;
		ImageView supple_minus;
		ImageView supple_plus;
				
		public ViewHolder(View layout){
			this.prdname = (TextView)layout.findViewById(R.id.prdname);
			this.price = (TextView)layout.findViewById(R.id.price);
			this.qty = (TextView)layout.findViewById(R.id.qty);
			this.supple_num = (TextView)layout.findViewById(R.id.supple_num);
			this.supple_minus=(ImageView)layout.findViewById(R.id.supple_minus);
			this.supple_plus=(ImageView)layout.findViewById(R.id.supple_plus);
	                
		}
		
		/**
		 * Linear search of the activity's lst for the first entry with the same item ID and
		 * warehouse ID; returns 0 when none matches.
		 */
		public int getnum(ItemInfo info){
			int num=0;
			for (ItemInfo temp:activity.lst) {
				if(temp.getIng_Item_ID().equals(info.getIng_Item_ID())&&temp.getIng_WhID().equals(info.getIng_WhID())){
					return temp.getChose_Qty();
				}
			}
			return num;
		}
		
		/**
		 * Writes the count to every matching entry; if none matches, nothing is stored.
		 */
		public void setchosenum(ItemInfo info,int num){
			for (ItemInfo temp:activity.lst) {
				if(temp.getIng_Item_ID().equals(info.getIng_Item_ID())&&temp.getIng_WhID().equals(info.getIng_WhID())){
					temp.setChose_Qty(num);
				}
			}
		}
		
		public void setView(final ItemInfo info, int position) {
			prdname.setText(StringUtil.getString(String.valueOf(info.getStr_prdName()))+"("+StringUtil.getString(String.valueOf(info.getStr_Unit()))+")");
			
			price.setText(StringUtil.getString(String.valueOf(info.getDec_Retailprice())));			
			// The stock quantity is a decimal string, and the cast cuts it toward zero, e.g. "3.7"
			// becomes 3.
			int intqty= (int)Double.parseDouble(info.getDec_Qty());
			qty.setText(StringUtil.getString(String.valueOf(intqty)));
			
			// The count comes from the activity's list rather than from info, so it survives row
			// recycling.
			supple_num.setText(String.valueOf(getnum(info)));
			supple_minus.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The current count is read back from the TextView; minus stops at 0.
					if (Integer.parseInt(supple_num.getText().toString())>0){
						int ii = Integer.parseInt(supple_num.getText().toString())-1;
						supple_num.setText(""+ii);
						setchosenum(info, ii);
					}
				}
			});
			supple_plus.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int intqty= (int)Double.parseDouble(info.getDec_Qty());
					// Plus is allowed while the new count stays within the whole-number stock,
					// e.g. stock "2.0" with 2 shown gives 3 > 2, which is rejected; when Ing_IsP
					// is 1 the limit is skipped.
					if(Integer.parseInt(supple_num.getText().toString())+1<=intqty||info.getIng_IsP()==1){
						int ii = Integer.parseInt(supple_num.getText().toString())+1;
						supple_num.setText(""+ii);
						setchosenum(info, ii);
					}
				}
			});
		}
	}
}
