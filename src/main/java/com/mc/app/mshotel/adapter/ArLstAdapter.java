/*
 * Turns a list of ArCustBean entries into rows for ArLstActivity. getView inflates
 * layout_araccount only when no recycled row is offered and keeps its child views in a ViewHolder
 * stored as the row's tag. setView then fills the labelled text fields, shades the row by position
 * parity and attaches two button handlers. The edit button opens ArSetActivity with the whole
 * bean, and the detail button opens ArSumDetailActivity with only the customer id. setData swaps
 * in a new list and asks the list view to redraw.
 */
package com.mc.app.mshotel.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ArLstActivity;
import com.mc.app.mshotel.activity.ArSetActivity;
import com.mc.app.mshotel.activity.ArSumDetailActivity;
import com.mc.app.mshotel.bean.ArCustBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class ArLstAdapter extends BaseAdapter {

	private ArLstActivity activity;
	private List<ArCustBean> data;

	public ArLstAdapter(ArLstActivity activity, List<ArCustBean> data) {
		this.activity = activity;
		this.data = data;
	}

	
	/**
	 * Keeps a reference to the caller's list, so later changes to that list show up only after
	 * another notifyDataSetChanged.
	 */
	public void setData(List<ArCustBean> data) {
		this.data = data;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list yields zero rows, so the list view never calls getView and the unchecked
		// data.get below cannot run on null.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow a record when setData reorders or
		// replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArCustBean info = data.get(position);
		ViewHolder vh;
		// A recycled row still holds the previous record's text, background and listeners, so
		// setView must overwrite every one of them on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.layout_araccount, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);

		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		vh.setView(info, position);
		return convertView;
	}

	class ViewHolder {

		TextView tv_account;
		TextView tv_name;
		TextView tv_price;
		TextView tv_balance;
		TextView tv_staus;
		TextView tv_date;
		TextView tv_mark;
		Button btn_edit;
		Button btn_det;
		LinearLayout rlBg;
		public ViewHolder(View view) {
			tv_account = (TextView) view.findViewById(R.id.tv_account);
			tv_name = (TextView) view.findViewById(R.id.tv_name);
			tv_price = (TextView) view.findViewById(R.id.tv_price);
			tv_balance = (TextView) view.findViewById(R.id.tv_balance);
			tv_staus = (TextView) view.findViewById(R.id.tv_staus);
			tv_date = (TextView) view.findViewById(R.id.tv_date);
			tv_mark = (TextView) view.findViewById(R.id.tv_mark);
			btn_edit = (Button) view.findViewById(R.id.btn_edit);
			btn_det = (Button) view.findViewById(R.id.btn_det);
			rlBg = (LinearLayout) view.findViewById(R.id.ll_bg);
		}

		public void setView(final ArCustBean info, int position) {
			tv_account.setText("帐号:" + StringUtil.getString(info.getStr_pk_ARCusNo()));
			tv_name.setText("名称:" + StringUtil.getString(info.getStr_ARName()));
			tv_price.setText("可用额度:" + StringUtil.getString(info.getDec_ArCanAmount()));
			tv_balance.setText("余额:" + StringUtil.getString(info.getDec_Balance()));
			tv_staus.setText("状态:" + StringUtil.getString(info.getStr_sta()));
			tv_date.setText("有效期:" + StringUtil.getString(info.getDt_EndDate()));
			tv_mark.setText("备注:" + StringUtil.getString(info.getStr_memo()));
			// Both branches set a colour because a recycled row keeps its old background; for
			// example, row 0 gets custom_list_bg and row 1 gets white.
			if (position % 2 == 0) {
				rlBg.setBackgroundResource(R.color.custom_list_bg);
			} else {
				rlBg.setBackgroundResource(R.color.white);
			}
			// The listener is rebuilt on every bind so that the captured info is this position's
			// bean and not the one the recycled row showed before.
			btn_edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(activity,ArSetActivity.class);
					Bundle b=new Bundle();
					// The receiving screen must read the same "readIDCard" key, and the bean must
					// be Serializable for putSerializable to accept it.
					b.putSerializable("readIDCard",info);
					i.putExtras(b);
					activity.startActivity(i);
				}
			});
			btn_det.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(activity,ArSumDetailActivity.class);
					Bundle b=new Bundle();
					// Only the customer id is passed, so the detail screen has to load its own
					// rows for that id.
					b.putString("custId", info.getIng_pk_Custid());
					i.putExtras(b);
					activity.startActivity(i);
				}
			});
		}
	}
}
