/*
 * Lists BreakfastAccListBean rows for BreakfastAccLstActivity. getView inflates
 * layout_breakfast_acc only when no recycled row is offered and keeps a ViewHolder in the row's
 * tag. The ViewHolder's annotated fields are filled by ButterKnife.bind through
 * BreakFastAccAdapter$ViewHolder$$ViewBinder. setView then writes seven raw values with no label
 * text, and no listeners or row shading are set.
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
import com.mc.app.mshotel.activity.BreakfastAccLstActivity;
import com.mc.app.mshotel.bean.BreakfastAccListBean;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class BreakFastAccAdapter extends BaseAdapter {
	private BreakfastAccLstActivity activity;
	private List<BreakfastAccListBean> data;

	public BreakFastAccAdapter(BreakfastAccLstActivity activity, List<BreakfastAccListBean> data) {
		this.activity = activity;
		this.data = data;
	}

	/**
	 * Replaces the list reference and redraws; the caller's later changes to that list need
	 * another redraw to appear.
	 */
	public void setData(List<BreakfastAccListBean> data) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView's unchecked data.get is never reached.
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
		// The list view asks only for positions below getCount, so this lookup stays in range
		// while the list is unchanged.
		BreakfastAccListBean info = data.get(position);
		ViewHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_breakfast_acc, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		vh.setView(info, position);
		return convertView;
	}

	/**
	 * The fields are package-visible because the ViewBinder class writes into them directly.
	 */
	class ViewHolder {

		@BindView(R.id.tv_money)
		TextView tv_money;   //占用金额
		@BindView(R.id.tv_custName)
		TextView tv_custName;    //客人名称
		@BindView(R.id.tv_roonno)
		TextView tv_roonno;    //房间号
		@BindView(R.id.tv_rcount)
		TextView tv_rcount;    //占用数量
		@BindView(R.id.tv_sdate)
		TextView tv_sdate;    //来店日期
		@BindView(R.id.tv_edate)
		TextView tv_edate;    //离店日期
		@BindView(R.id.tv_cdate)
		TextView tv_cdate;    //占用日期

		public ViewHolder(View view) {
			// Must run before setView, since until then every annotated field is null.
			ButterKnife.bind(this, view);
		}

		/**
		 * Values are written without label prefixes, unlike the other adapters, and each one is
		 * rewritten because rows are recycled.
		 */
		public void setView(BreakfastAccListBean info, int position) {
			tv_money.setText(StringUtil.getString(info.getMoney()));
			tv_custName.setText(StringUtil.getString(info.getCustName()));
			tv_roonno.setText(StringUtil.getString(info.getRoomNo()));
			tv_rcount.setText(StringUtil.getString(info.getNums()));
			tv_sdate.setText(StringUtil.getString(info.getArrDate()));
			tv_edate.setText(StringUtil.getString(info.getDepDate()));
			tv_cdate.setText(StringUtil.getString(info.getCreatDate()));
		}
	}
}
