/*
 * Feeds a list of LeaseInfo rows into a ListView, where each row shows lease name, number, used
 * number and a chosen count changed by minus and plus buttons. The chosen count is kept in the
 * activity's lst, where entries are matched by lease goods ID and lease type. getnum reads it when
 * a row is bound, and setchosenum writes it back on each click.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MasterLeaseActivity;
import com.mc.app.mshotel.bean.LeaseInfo;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class LeaseLstAdapter extends BaseAdapter{
	private MasterLeaseActivity activity;
	private List<LeaseInfo> data;
	
	public LeaseLstAdapter(MasterLeaseActivity activity,List<LeaseInfo> data){
		this.activity = activity;
		this.data = data;
	}
	
	public void setData(List<LeaseInfo> data){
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
		final LeaseInfo info = data.get(position);
		ViewHolder holder = null;
		// Inflation and view lookups happen only for new rows; recycled rows reuse the holder from
		// their tag.
		if(arg1==null){
			arg1 = LayoutInflater.from(activity).inflate(R.layout.layout_masterlease, null);
			holder = new ViewHolder(arg1);
			arg1.setTag(holder);
		}else{
			holder = (ViewHolder)arg1.getTag();
		}
		
		// Rebinds text and listeners each time, since a recycled row may have shown another lease
		// item.
		holder.setView(info, position);
		
		return arg1;
	}
	
	class ViewHolder{
		TextView leasename;
		TextView num;
		TextView usernum;
		TextView lease_num;
		ImageView supple_minus;
		ImageView supple_plus;
				
		public ViewHolder(View layout){
			this.leasename = (TextView)layout.findViewById(R.id.leasename);
			this.num = (TextView)layout.findViewById(R.id.num);
			this.usernum = (TextView)layout.findViewById(R.id.usernum);
			this.lease_num = (TextView)layout.findViewById(R.id.lease_num);
			this.supple_minus=(ImageView)layout.findViewById(R.id.supple_minus);
			this.supple_plus=(ImageView)layout.findViewById(R.id.supple_plus);
	                
		}
		
		/**
		 * Returns the chosen count of the first lst entry with the same goods ID and lease type,
		 * or 0 if there is none.
		 */
		public int getnum(LeaseInfo info){
			int num=0;
			for (LeaseInfo temp:activity.lst) {
				if(temp.getIng_LeaseGoodsID().equals(info.getIng_LeaseGoodsID())&&temp.getIng_LeaseType().equals(info.getIng_LeaseType())){
					return temp.getChose_Qty();
				}
			}
			return num;
		}
		
		/**
		 * Updates every matching entry and adds none when nothing matches.
		 */
		public void setchosenum(LeaseInfo info,int num){
			for (LeaseInfo temp:activity.lst) {
				if(temp.getIng_LeaseGoodsID().equals(info.getIng_LeaseGoodsID())&&
				   temp.getIng_LeaseType().equals(info.getIng_LeaseType())){
					temp.setChose_Qty(num);
				}
			}
		}
		
		public void setView(final LeaseInfo info, int position) {
			leasename.setText(StringUtil.getString(String.valueOf(info.getStr_LeaseName())));		
			
			num.setText(StringUtil.getString(String.valueOf(info.getDec_Number())));	
					
			// The used number is a decimal string, and the cast cuts it toward zero, e.g. "4.9"
			// becomes 4.
			int intqty= (int)Double.parseDouble(info.getDec_UseNumber());
			usernum.setText(StringUtil.getString(String.valueOf(intqty)));
			
			lease_num.setText(String.valueOf(getnum(info)));
			
			supple_minus.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The count is parsed from the shown text; minus never goes below 0.
					if (Integer.parseInt(lease_num.getText().toString())>0){
						int ii = Integer.parseInt(lease_num.getText().toString())-1;
						lease_num.setText(""+ii);
						setchosenum(info, ii);
					}
				}
			});
			supple_plus.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int intqty= (int)Double.parseDouble(info.getDec_UseNumber());
					// Plus stops at the whole-number used amount, e.g. used "3.0" with 3 shown
					// gives 4 > 3, which is rejected; unlike the item list, nothing can bypass
					// this limit.
					if(Integer.parseInt(lease_num.getText().toString())+1<=intqty){
						int ii = Integer.parseInt(lease_num.getText().toString())+1;
						lease_num.setText(""+ii);
						setchosenum(info, ii);
					}
				}
			});
		}
	}
}
