/*
 * Lists published orders for PublishOrderActivity, one row per OrderBean. Each row's ViewHolder
 * gets its views through ButterKnife and shows order number, room count, room numbers, date,
 * amount and status name. The cancel and call buttons appear only for certain status codes.
 * Tapping anywhere on the row opens PublishOrderDetailActivity for that order number.
 */
package com.mc.app.mshotel.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.PublishOrderActivity;
import com.mc.app.mshotel.activity.PublishOrderDetailActivity;
import com.mc.app.mshotel.bean.OrderBean;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.List;

public class PublicOrderHisAdapter extends BaseAdapter {
	private PublishOrderActivity publishOrderActivity;
	private List<OrderBean> data;

	public PublicOrderHisAdapter(PublishOrderActivity publishOrderActivity, List<OrderBean> data) {
		 this.publishOrderActivity = publishOrderActivity;
        this.data = data;
	}

	/**
	 * Replaces the list reference and redraws; a null list shows as empty through getCount.
	 */
	public void setData(List<OrderBean> data) {
		this.data = data;
		notifyDataSetChanged();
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
		ViewHolder holder;
		// The list view only asks for positions below getCount, so a null list never reaches this
		// read.
		OrderBean orderBean = data.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(publishOrderActivity).inflate(R.layout.layout_currentorder_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.setView(orderBean, position);

		return convertView;
	}


	class ViewHolder {
		@BindView(R.id.tv_orderno)
		TextView tvOrderNo;//订单号
		@BindView(R.id.tv_roomnum)
		TextView tvRoomNum;//房间数
		@BindView(R.id.tv_roomNos)
		TextView tvRoomNos;//房间号
		@BindView(R.id.tv_date)
		TextView tvDate;//发布时间
		@BindView(R.id.tv_money)
		TextView tvMoney;//发布金额
		@BindView(R.id.tv_status)
		TextView tvStatus;//当前状态

		@BindView(R.id.btn_cancel)
		Button btnCancel;
		@BindView(R.id.btn_call)
		Button btnCall;

		@BindView(R.id.ll_all)
		LinearLayout llAll;
		@BindView(R.id.v_dev)
		View vDev;

		public ViewHolder(View convertView) {
			// Fills every @BindView field from the row view. A missing id fails here, when the row
			// is first inflated.
			ButterKnife.bind(this,convertView);
		}
		public void setView(final OrderBean orderBean, int position) {
			tvOrderNo.setText(StringUtil.getString(orderBean.getOrderNo()));
			// The unit suffix is joined before StringUtil is applied; for example, a count of 3
			// shows as "3间".
			tvRoomNum.setText(StringUtil.getString(orderBean.getRoomNum()+"间"));
			tvRoomNos.setText(StringUtil.getString(orderBean.getRoomNos()));
			tvDate.setText(StringUtil.getString(orderBean.getPublicDate()));
			tvMoney.setText(StringUtil.getString(orderBean.getMoney()));
			tvStatus.setText(StringUtil.getString(orderBean.getStatuName()));

			// Only statuses "1" and "2" show buttons; they are hidden first so a recycled
			// row does not keep buttons from an earlier order.
			vDev.setVisibility(View.GONE);
			btnCancel.setVisibility(View.GONE);
			btnCall.setVisibility(View.GONE);
			// Example: status "2" shows the divider, cancel and call, and status "1" shows the
			// divider and cancel. Any other value keeps all three hidden. A null status makes this
			// string switch throw.
			switch (orderBean.getStatu()){
				case "1":
					vDev.setVisibility(View.VISIBLE);
					btnCancel.setVisibility(View.VISIBLE);
					break;
				case "2":
					vDev.setVisibility(View.VISIBLE);
					btnCancel.setVisibility(View.VISIBLE);
					btnCall.setVisibility(View.VISIBLE);
					break;
			}
			btnCancel.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {

				}
			});

			// The listener sits on the row's outer layout and carries the OrderBean bound last to
			// this recycled row.
			llAll.setOnClickListener(new OnClickEvent(orderBean));
		}
	}

	class OnClickEvent implements View.OnClickListener {
		OrderBean info;

		public OnClickEvent(OrderBean info) {
			this.info = info;
		}

		@Override
		public void onClick(View v) {
			// The handler runs only when ButtonUtil.isFastClick() returns true.
			if(ButtonUtil.isFastClick()) {
				switch (v.getId()) {
					case R.id.ll_all:
						String OrderNo=info.getOrderNo();
						Bundle b=new Bundle();
						b.putString("OrderNo",OrderNo);
						// The detail screen receives only the order number, under the key
						// "OrderNo".
						publishOrderActivity.toNextActivity(PublishOrderDetailActivity.class,b);
						break;
				}
			}
		}
	}


}
