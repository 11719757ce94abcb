/*
 * Shows ArCustFindBean records inside a DialogChoseArToAcc and copies the tapped record into that
 * dialog. Rows are built and recycled with a ViewHolder kept in the view's tag. On each bind the
 * holder formats three amounts with two decimals and installs a click listener on the row's
 * lin_view. That listener writes the account number, name and customer id straight into the
 * dialog's fields, so the adapter shares state with the dialog passed to its constructor and
 * cannot work without it.
 */
package com.mc.app.mshotel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.bean.ArCustFindBean;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogChoseArToAcc;

import java.text.DecimalFormat;
import java.util.List;

public class ChoseArAccAdapter extends BaseAdapter {
	private AccountDealActivity activity;
	private List<ArCustFindBean> data;
	private DialogChoseArToAcc dialog;

	public ChoseArAccAdapter(AccountDealActivity activity, DialogChoseArToAcc dialog, List<ArCustFindBean> data) {
		this.activity = activity;
		this.dialog = dialog;
		this.data = data;
	}

	public void setData(List<ArCustFindBean> data) {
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
		// The list calls getView only for positions below getCount, so data is non-null here.
		final ArCustFindBean info = data.get(position);
		if (convertView == null) {
			// The layout is inflated without a parent, so the layout_ attributes on the XML root
			// are not applied to the row.
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_choseartoacc_list, null);
			viewHolder = new ViewHolder(convertView, info);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.setView(info, position);
		return convertView;
	}

	class ViewHolder {

		@BindView(R.id.tv_account)
		TextView tv_account;

		@BindView(R.id.tv_name)
		TextView tv_name;

		@BindView(R.id.tv_limit)
		TextView tv_limit;

		@BindView(R.id.tv_vaildlimit)
		TextView tv_vaildlimit;

		@BindView(R.id.tv_balance)
		TextView tv_balance;

		@BindView(R.id.lin_view)
		LinearLayout lin_view;

		public ViewHolder(View view, ArCustFindBean info) {
			super();
			ButterKnife.bind(this, view);
		}

		public void setView(final ArCustFindBean info, int position) {

			tv_account.setText(StringUtil.getString(info.getStr_pk_ARCusNo()));
			// The pattern "#.00" always prints two decimals and drops a leading zero: 1234.5 shows
			// as 1234.50 and 0.5 as .50.
			DecimalFormat df = new DecimalFormat("#.00");
			tv_name.setText(StringUtil.getString(info.getStr_ArName()));
			tv_limit.setText(df.format(info.getArCreditAmount()));
			tv_vaildlimit.setText(df.format(info.getArCanAmount()));
			tv_balance.setText(df.format(info.getBalance()));

			// A new listener replaces the old one on every bind, so a recycled row always reports
			// the bean it currently shows, which the listener captures through the final
			// parameter.
			lin_view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 选中
					dialog.et_zh.setText(info.getStr_pk_ARCusNo());
					dialog.et_mc.setText(info.getStr_ArName());
					// The chosen customer id reaches the dialog only through this public field.
					// The dialog is not closed here.
					dialog.Ing_pk_Custid = info.getIng_pk_Custid();
				}
			});

		}
	}

}
