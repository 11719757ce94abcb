/*
 * Shows a list of ArCustFindBean entries for ArTransferActivity as read-only rows. getView
 * inflates layout_artransfer only when no recycled row is offered, keeps the looked-up text views
 * in a ViewHolder tag, and lets setView write eight labelled values. No click listeners or
 * background changes are set here. setData replaces the list reference and asks the list view to
 * redraw.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ArTransferActivity;
import com.mc.app.mshotel.bean.ArCustFindBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class ArTransferAdapter extends BaseAdapter{

	private ArTransferActivity activity;
	private List<ArCustFindBean> data;

	public ArTransferAdapter(ArTransferActivity activity, List<ArCustFindBean> data) {
		this.activity = activity;
		this.data = data;
	}

	/**
	 * The list is held by reference, so the caller must call setData again or trigger a redraw
	 * after changing it.
	 */
	public void setData(List<ArCustFindBean> data) {
			this.data = data;
			this.notifyDataSetChanged();
		}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView, which reads data without a check, is not
		// reached.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ArCustFindBean info = data.get(position);
		ViewHolder vh;
		// The layout is inflated only for a new row; a recycled row reuses the holder saved in its
		// tag, which avoids repeating findViewById on every scroll.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.layout_artransfer, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);

		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		vh.setView(info, position);
		return convertView;
	}

	class ViewHolder {
		TextView tv_ARCusNo;
		TextView tv_ArName;
		TextView tv_staName;
		TextView tv_ArCreditAmount;
		TextView tv_ArCanAmount;
		TextView tv_Balance;
		TextView tv_memo;
		TextView tv_bigstype;

		public ViewHolder(View view) {
			tv_ARCusNo = (TextView) view.findViewById(R.id.tv_ARCusNo);
			tv_ArName = (TextView) view.findViewById(R.id.tv_ArName);
			tv_staName = (TextView) view.findViewById(R.id.tv_staName);
			tv_ArCreditAmount = (TextView) view.findViewById(R.id.tv_ArCreditAmount);
			tv_ArCanAmount = (TextView) view.findViewById(R.id.tv_ArCanAmount);
			tv_Balance = (TextView) view.findViewById(R.id.tv_Balance);
			tv_memo = (TextView) view.findViewById(R.id.tv_memo);
			tv_bigstype = (TextView) view.findViewById(R.id.tv_bigstype);
		}

		/**
		 * Every field is rewritten on each call because a recycled row still shows the previous
		 * entry's text.
		 */
		public void setView(ArCustFindBean info, int position) {
			tv_ARCusNo.setText("账号:" + StringUtil.getString(info.getStr_pk_ARCusNo()));
			tv_ArName.setText("名称:" + StringUtil.getString(String.valueOf(info.getStr_ArName())));
			tv_staName.setText("状态:" + StringUtil.getString(info.getStaName()));
			tv_ArCreditAmount.setText("信用度:" + StringUtil.getString(String.valueOf(info.getArCreditAmount())));
			tv_ArCanAmount.setText("可用度:" + StringUtil.getString(info.getArCanAmount()));
			tv_Balance.setText("消费余额:" + StringUtil.getString(info.getBalance()));
			tv_memo.setText("备注:" + StringUtil.getString(info.getStr_memo()));
			tv_bigstype.setText("类型:" + StringUtil.getString(String.valueOf(info.getBigstype())));
		}

	}
	
}
