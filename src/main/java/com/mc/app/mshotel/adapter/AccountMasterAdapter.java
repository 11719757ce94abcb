/*
 * Backs a list of account masters: each row shows name, account, room and status, can be checked,
 * and has a button that builds a detail dialog. Selection is a HashMap keyed by master id, and
 * each bind redraws the row's check mark from it. Checking a row toggles the map and then calls
 * the activity's getTMasters. getSelectedItems returns the selection sorted by TMasterBean's
 * natural order, and getSelectMaster joins those ids with commas.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.bean.TMasterBean;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogMasterInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountMasterAdapter extends BaseAdapter{
	AccountDealActivity activity;
	private List<TMasterBean> data;
	/**
	 * Keyed by getMasterId(), so each master id has at most one entry.
	 */
	public Map<String, TMasterBean> seletedItems = new HashMap<String, TMasterBean>();
	public AccountMasterAdapter(AccountDealActivity activity, List<TMasterBean> data) {
		this.activity = activity;
		this.data = data;
	}
	/**
	 * Replaces the list but keeps seletedItems, so earlier choices survive a reload.
	 */
	public void setData(List<TMasterBean> data) {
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

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TMasterBean info = data.get(position);
		ViewHolder holder;
		if(convertView==null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_account_master, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.setView(info,position);
		return convertView;
	}
	public void addSeletedItem(TMasterBean p) {
		seletedItems.put(p.getMasterId(), p);
		this.notifyDataSetChanged();
	}
	/**
	 * Adds only when the id is absent, so an existing entry object is kept. Unlike addSeletedItem
	 * it does not call notifyDataSetChanged, so visible rows update only on their next rebind.
	 */
	public void addSeletedItem01(TMasterBean p){
		if (!seletedItems.containsKey(p.getMasterId())){
			seletedItems.put(p.getMasterId(), p);	
		}
		
	}
	public void removeSeletedItem(TMasterBean p) {
		seletedItems.remove(p.getMasterId());
		this.notifyDataSetChanged();
	}
	public void toggleItemSeleted(TMasterBean p) {
		if (seletedItems.containsKey(p.getMasterId()))
			removeSeletedItem(p);
		else
			addSeletedItem(p);
	}
	/**
	 * Null when nothing is selected; otherwise a new list sorted by Collections.sort, which
	 * requires TMasterBean to be Comparable.
	 */
	public List<TMasterBean> getSelectedItems() {
		List<TMasterBean> result = null;
		if (seletedItems.size() == 0 || seletedItems.values() == null)
			return null;
		result = new ArrayList<TMasterBean>(seletedItems.values());
		Collections.sort(result);
		return result;
	}
	public String getSelectMaster() {
		String masterids = "";
		String result = "";

		if (getSelectedItems() == null)
			return masterids;
		StringBuffer sb = new StringBuffer(masterids);
		// Ids come out in sorted order, and result drops the trailing comma on each pass. With
		// nothing selected the method returns "".
		for (TMasterBean p : getSelectedItems()) {
			sb.append(p.getMasterId() + ",");
			result = sb.toString().substring(0, sb.toString().length() - 1);
		}

		return result;

	}
	class ViewHolder{
		ImageView checkbox;
		TextView tv_accountno,tv_strsta,tv_custname, tv_roomno;
		LinearLayout llBG;
		Button tv_goindex;
		public ViewHolder(View view){
			checkbox=(ImageView) view.findViewById(R.id.checkbox);
			tv_accountno=(TextView) view.findViewById(R.id.tv_accountno);
			tv_strsta=(TextView) view.findViewById(R.id.tv_strsta);
			tv_custname=(TextView) view.findViewById(R.id.tv_custname);
			tv_roomno=(TextView) view.findViewById(R.id.tv_roomno);
			llBG=(LinearLayout) view.findViewById(R.id.ll_bg);
			tv_goindex = (Button) view.findViewById(R.id.tv_goindex);
		}
		public void setView(final TMasterBean t,int position){
			tv_custname.setText("姓名：" + StringUtil.getString(t.getCustName()));
			tv_accountno.setText("账号：" + StringUtil.getString(t.getStr_PK_Account()));
			tv_roomno.setText("房号：" + StringUtil.getString(t.getStr_roomNo()));
			tv_strsta.setText("状态：" + StringUtil.getString(t.getStr_sta()));
			// Even rows white, odd rows custom_list_bg.
			if (position%2 ==0) {
				llBG.setBackgroundResource(R.color.white);
			}else {
				llBG.setBackgroundResource(R.color.custom_list_bg);
			}			
			checkbox.setSelected(t.isChecked());
			// Overrides the call above, so the map decides what the check mark shows.
			checkbox.setSelected(seletedItems.containsKey(t.getMasterId()));
			tv_goindex.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Builds the detail dialog for the bean bound to this row when the listener
					// was set.
					DialogMasterInfo dialog = new DialogMasterInfo(activity, t);
					dialog.setCanceledOnTouchOutside(true);
				}
			});
			checkbox.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// The map is updated before the activity callback, so getTMasters sees the new
					// selection.
					toggleItemSeleted(t);
					activity.getTMasters();
				}
			});
		}
	}
}
