/*
 * Backs a list of account entries, each row showing labelled fields, a check mark and a goods
 * button, with text colour set by code type. getView reuses row views through a ViewHolder, and
 * its setView fills the labels, hides blank fields and wires two click handlers. Selection lives
 * in seletedItems, keyed by the string form of each entry's account id. Every selection change
 * calls notifyDataSetChanged, so rows redraw their check marks from the map. The owning fragment's
 * all_CheckBox is set when single additions cover every row and cleared on any single removal.
 */
package com.mc.app.mshotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.app.mshotel.Fragment.ValidAccountFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.bean.ItemDishBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogItemDish;
import com.mic.etoast2.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountAdapter extends BaseAdapter{
	private List<AccountInfo> data;
	private Context context;
	/**
	 * Holds the last value passed to toggleAllItemsSelected; rows take their check state from
	 * seletedItems, not from this flag.
	 */
	boolean isAllSelected = false;
	/**
	 * When 1, rows hide both the check mark and the goods button, so nothing can be selected from
	 * a row.
	 */
	int showType;
	/**
	 * Maps String.valueOf(getIngAccId()) to the entry; entries sharing an id take one slot, so the
	 * size compared with data.size() counts distinct ids.
	 */
	public Map<String, AccountInfo> seletedItems = new HashMap<String, AccountInfo>();

	ValidAccountFragment fragment;
	
	public AccountAdapter(Context context, List<AccountInfo> data, int showtype,ValidAccountFragment fragment) {
		this.context = context;
		showType = showtype;
		this.fragment = fragment;
		this.data = data;
	}

	/**
	 * Replaces the list without clearing seletedItems, so ids chosen earlier stay selected if they
	 * appear in the new list.
	 */
	public void setData(List<AccountInfo> data) {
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
		// Reads data directly, relying on getView being called only while getCount() is nonzero,
		// which means data is non-null.
		final AccountInfo info = data.get(position);
		ViewHolder holder;
		if(convertView==null){
			// The holder is stored as the view's tag so a reused convertView keeps its looked-up
			// children.
			convertView=LayoutInflater.from(context).inflate(R.layout.layout_account_deal, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.setView(info, position);
		return convertView;
	}
	

	public void addSeletedItem(AccountInfo p) {
		seletedItems.put(String.valueOf(p.getIngAccId()), p);
		// Only this path sets the fragment's all box; with 3 rows, adding the third distinct id
		// makes the size 3 and sets it. Needs data to be non-null.
		if (seletedItems.size() == data.size())
			fragment.all_CheckBox.setSelected(true);
		this.notifyDataSetChanged();
	}

	 public void removeSeletedItem(AccountInfo p) {
		 seletedItems.remove(String.valueOf(p.getIngAccId()));
		 // Any single removal clears the fragment's all box, whether or not it was set.
		 fragment.all_CheckBox.setSelected(false);
		this.notifyDataSetChanged();
	}

	public void toggleItemSeleted(AccountInfo p) {
		if (seletedItems.containsKey(String.valueOf(p.getIngAccId())))
			removeSeletedItem(p);
		else
			addSeletedItem(p);
	}
	/**
	 * Adds every row but leaves fragment.all_CheckBox unchanged; with a null list nothing is added
	 * and no redraw happens.
	 */
	public void selectAllItems() {
		if (data != null) {
			for (int i = 0; i < data.size(); i++) {
				AccountInfo p = data.get(i);
				seletedItems.put(String.valueOf(p.getIngAccId()), p);
			}
			this.notifyDataSetChanged();
		}
	}
	public void removeAllSeletedItems() {
		seletedItems.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Entry point for the select-all control: true selects every current row, false empties the
	 * map.
	 */
	public void toggleAllItemsSelected(boolean isSelected) {
		this.isAllSelected = isSelected;
		if (isAllSelected) {
			selectAllItems();
		} else {
			removeAllSeletedItems();
		}
	}
	/**
	 * Returns null rather than an empty list when nothing is selected; the copy's order follows
	 * HashMap iteration, not row order.
	 */
	public List<AccountInfo> getSelectedItems() {
		if (seletedItems.size() == 0 || seletedItems.values() == null)
			return null;
		return new ArrayList<AccountInfo>(seletedItems.values());
	}
	public String getSelectAccid() {
		String masterids = "";
		String result = "";

		if (getSelectedItems() == null)
			return masterids;
		StringBuffer sb = new StringBuffer(masterids);
		// result is rebuilt on each pass as the buffer minus its last comma: ids 7 then 12 give
		// "7" and then "7,12". With nothing selected the method returns "".
		for (AccountInfo p : getSelectedItems()) {
			sb.append(p.getIngAccId() + ",");
			result = sb.toString().substring(0, sb.toString().length() - 1);
		}

		return result;
	}
	public String getAllAccid() {
		String masterids = "";
		String result = "";

		if (data == null)
			return masterids;
		StringBuffer sb = new StringBuffer(masterids);
		// Same joining, in list order; an empty list skips the loop and leaves result as "".
		for (AccountInfo p : data) {
			sb.append(p.getIngAccId() + ",");
			result = sb.toString().substring(0, sb.toString().length() - 1);
		}

		return result;
	}
	
	/**
	 * Holds one row's child views so setView can refill a reused row without looking them up
	 * again.
	 */
	class ViewHolder{
		ImageView checkbox;
		TextView tvIngSerialnumber,tvStrPcCode,tvDecTotalCharge,tvStrTypeName,tvStrdesc,tvCreateDate,tvIngsta,tvMark,
		         tv_cusname;
		LinearLayout llBG;
		Button btn_xsp;
		public ViewHolder(View view){
			checkbox=(ImageView) view.findViewById(R.id.checkbox);
			tvIngSerialnumber=(TextView) view.findViewById(R.id.tv_accountnum);
			tvStrPcCode=(TextView) view.findViewById(R.id.tv_code);
			tvDecTotalCharge=(TextView) view.findViewById(R.id.tv_price);
			tvStrTypeName=(TextView) view.findViewById(R.id.tv_item);
			tvStrdesc=(TextView) view.findViewById(R.id.tv_remark);
			tvCreateDate=(TextView) view.findViewById(R.id.tv_date);
			tvIngsta=(TextView) view.findViewById(R.id.tv_status);
			tvMark=(TextView) view.findViewById(R.id.tv_mark);
			tv_cusname = (TextView) view.findViewById(R.id.tv_cusname);
			llBG=(LinearLayout) view.findViewById(R.id.ll_bg);
			btn_xsp = (Button) view.findViewById(R.id.btn_xsp);
		}
		public void setView(final AccountInfo info,final int position){
            // Each field is hidden when its string form is blank by StringUtil.isBlank and shown
            // otherwise. Both branches are needed because reused rows keep the visibility left by
            // their previous entry.
            if (StringUtil.isBlank(String.valueOf(info.getIngSerialnumber()))){
            	tvIngSerialnumber.setVisibility(View.GONE);
			}else {
				tvIngSerialnumber.setVisibility(View.VISIBLE);
			}
            if (StringUtil.isBlank(info.getStrPcCode())){
            	tvStrPcCode.setVisibility(View.GONE);
			}else {
				tvStrPcCode.setVisibility(View.VISIBLE);
			}
            if (StringUtil.isBlank(String.valueOf(info.getDecTotalCharge()))){
            	tvDecTotalCharge.setVisibility(View.GONE);
			}else {
				tvDecTotalCharge.setVisibility(View.VISIBLE);
			}

            if (StringUtil.isBlank(info.getStrTypeName())){
            	tvStrTypeName.setVisibility(View.GONE);
			}else {
				tvStrTypeName.setVisibility(View.VISIBLE);
			}

            if (StringUtil.isBlank(info.getStrDesc())){
            	tvStrdesc.setVisibility(View.GONE);
			}else {
				tvStrdesc.setVisibility(View.VISIBLE);
			}

            if (StringUtil.isBlank(info.getCreateDate())){
            	tvCreateDate.setVisibility(View.GONE);
			}else {
				tvCreateDate.setVisibility(View.VISIBLE);
			}
            
            if (StringUtil.isBlank(String.valueOf(info.getIngsta()))){
            	tvIngsta.setVisibility(View.GONE);
            }else
            	tvIngsta.setVisibility(View.VISIBLE);
            
            if (StringUtil.isBlank(info.getStrCusName())){
            	tv_cusname.setVisibility(View.GONE);
			}else {
				tv_cusname.setVisibility(View.VISIBLE);
			}
            
			// The goods button is decided in steps: showType 1 hides it, otherwise it shows only
			// with a non-blank Str_SingleNum.
			if (showType==1){
				checkbox.setVisibility(View.GONE);
				btn_xsp.setVisibility(View.GONE);
			}
			else {
				checkbox.setVisibility(View.VISIBLE);
				if (StringUtil.isBlank(info.getStr_SingleNum())){
					btn_xsp.setVisibility(View.GONE);
				}
				else{
					btn_xsp.setVisibility(View.VISIBLE);
				}
			}
            
            // Runs after the showType branch, so Ing_sta 0 hides the button whatever that branch
            // chose.
            if (info.Ing_sta==0){
                btn_xsp.setVisibility(View.GONE);
            }

			// The listener is replaced on every bind so it captures this row's info rather than
			// the entry the reused view showed before.
			btn_xsp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Requests the goods for this entry's Str_SingleNum through the shared API
					// service; the compose step picks the threads for the request and its
					// callbacks.
					Api.getInstance().mApiService.GetItemDishS(Params.GetItemDishSParams(info.getStr_SingleNum())).compose(RxSubscribeThread.<List<ItemDishBean>>ioAndMainByFlag())
							.subscribe(new RxSubscribeProgress<List<ItemDishBean>>(context,false) {
								@Override
								protected void onOverNext(List<ItemDishBean> data) {
									// A null or empty reply shows a toast instead of building the
									// dialog.
									if (data == null || data.size() == 0){
										Toast t = Toast.makeText(context, "没有获取到小商品信息", 0);
										t.show();
									}
									else{
										for (ItemDishBean item:data){
											// Copies each decimal quantity into ing_number;
											// intValue drops the fraction, so 2.0 becomes 2 and
											// 2.7 also becomes 2.
											item.ing_number = item.getDec_number().intValue();
										}
										DialogItemDish dialog = new DialogItemDish(context, data, info.getStr_SingleNum());
										dialog.setCanceledOnTouchOutside(true);
									}
								}
								@Override
								protected void onOverError(String error) {
									Toast t = Toast.makeText(context, error, 0);
									t.show();
								}
							});
				}
			});
			
			// Values pass through StringUtil.getString after a fixed label prefix.
			tv_cusname.setText("姓名:" + StringUtil.getString(info.getStrCusName()));
			tvIngSerialnumber.setText("帐次:" + StringUtil.getString(String.valueOf(info.getIngSerialnumber())));
			tvStrPcCode.setText("代码:" + StringUtil.getString(info.getStrPcCode()));
			tvDecTotalCharge.setText("金额:" + StringUtil.getString(String.valueOf(info.getDecTotalCharge())));
			tvStrTypeName.setText("项目:" + StringUtil.getString(info.getStrTypeName()));
			tvStrdesc.setText("摘要:" + StringUtil.getString(info.getStrDesc()));
			tvCreateDate.setText("操作时间:" + StringUtil.getString(info.getCreateDate()));
			tvIngsta.setText("状态:" + StringUtil.getString(String.valueOf(info.getIngsta())));
			tvMark.setText("备注:" + StringUtil.getString(info.getStr_Reason()));
			// Type 1 paints all nine text views red. The else branch resets them to black, because
			// a reused row would otherwise stay red.
			if( info.getIng_PcCodeType()==1){
				tvIngSerialnumber.setTextColor(Color.RED);
				tvStrPcCode.setTextColor(Color.RED);
				tvDecTotalCharge.setTextColor(Color.RED);
				tvStrTypeName.setTextColor(Color.RED);
				tvStrdesc.setTextColor(Color.RED);
				tvCreateDate.setTextColor(Color.RED);
				tvIngsta.setTextColor(Color.RED);
				tvMark.setTextColor(Color.RED);
				tv_cusname.setTextColor(Color.RED);
			}
			else {
				tvIngSerialnumber.setTextColor(Color.BLACK);
				tvStrPcCode.setTextColor(Color.BLACK);
				tvDecTotalCharge.setTextColor(Color.BLACK);
				tvStrTypeName.setTextColor(Color.BLACK);
				tvStrdesc.setTextColor(Color.BLACK);
				tvCreateDate.setTextColor(Color.BLACK);
				tvIngsta.setTextColor(Color.BLACK);
				tvMark.setTextColor(Color.BLACK);
				tv_cusname.setTextColor(Color.BLACK);
			}
			
			// Backgrounds alternate by position parity: even rows white, odd rows custom_list_bg.
			if (position%2 ==0) {
				llBG.setBackgroundResource(R.color.white);
			}else {
				llBG.setBackgroundResource(R.color.custom_list_bg);
			}
			
			checkbox.setSelected(info.isChecked());
			// Overrides the call above, so the check mark shows membership in seletedItems, not
			// the entry's own checked flag.
			checkbox.setSelected(seletedItems.containsKey(String.valueOf(info.getIngAccId())));

			checkbox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// The toggle calls notifyDataSetChanged, which rebinds the rows and redraws
					// this check mark.
					toggleItemSeleted(info);
				}
			});
		}
	}

}
