/*
 * Shows the rooms of one cleaning order in PublishOrderDetailActivity and lets the user act on
 * each room. The adapter keeps the room list together with the order number and order status, and
 * setData replaces all three before a redraw. getView binds each row through a reused ViewHolder,
 * whose setView picks the visible buttons from the pairing of order status and room status. Each
 * button gets an OnClickEvent holding that row's OrderClearInfo, which either opens another
 * activity with a Bundle or calls the server and reports the result through the activity's toasts.
 * A separate selection map, keyed by room number, drives the checkbox state and the comma-joined
 * room list.
 */
package com.mc.app.mshotel.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ClearDetailActivity;
import com.mc.app.mshotel.activity.CommentActivity;
import com.mc.app.mshotel.activity.OrderNoPassActivity;
import com.mc.app.mshotel.activity.PublishOrderDetailActivity;
import com.mc.app.mshotel.bean.AuditOrderI;
import com.mc.app.mshotel.bean.OrderClearInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailAdapter extends BaseAdapter {

	/**
	 * Selected rooms are keyed by room number, so two items with the same room number count as one
	 * selection, and a later put replaces the earlier item.
	 */
	Map<String, OrderClearInfo> seletedItems = new HashMap<String, OrderClearInfo>();

	private PublishOrderDetailActivity publishOrderDetailActivity;
	private List<OrderClearInfo> data;
	String orderNO;
	String orderStatus;
	/**
	 * Shared by all click handlers to turn picture lists into JSON strings for the Bundle.
	 */
	Gson gson=new Gson();

	public OrderDetailAdapter(PublishOrderDetailActivity publishOrderDetailActivity, List<OrderClearInfo> data,String OrderNo,String OrderStatus) {
		 this.publishOrderDetailActivity = publishOrderDetailActivity;
         orderNO=OrderNo;
		orderStatus=OrderStatus;
        this.data = data;
	}

	/**
	 * The three values are replaced together because setView reads orderStatus for every row and
	 * the audit call sends orderNO; notifyDataSetChanged then rebinds the visible rows.
	 */
	public void setData(List<OrderClearInfo> data,String OrderNo,String OrderStatus) {
		this.data = data;
        orderNO=OrderNo;
		orderStatus=OrderStatus;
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
		// Any exception while looking up or binding the row is caught, including a null status
		// reaching a string switch in setView, and the row view is returned as it stands.
		try {
			ViewHolder holder;
			OrderClearInfo getList = data.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(publishOrderDetailActivity).inflate(R.layout.layout_order_detail, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.setView(getList, position);
			return convertView;
		} catch (Exception e) {
			return convertView;
		}
	}

	/**
	 * Each change redraws the list so that every row's checkbox reflects the map again.
	 */
	public void addSeletedItem(OrderClearInfo item) {
		seletedItems.put(item.getRoomNo(), item);
		notifyDataSetChanged();
	}

	public void removeSeletedItem(OrderClearInfo item) {
		seletedItems.remove(item.getRoomNo());
		notifyDataSetChanged();
	}

	/**
	 * Example: with rooms 101 and 102 selected, toggling 101 removes it and leaves only 102;
	 * toggling it again adds it back.
	 */
	public void toggleItemSeleted(OrderClearInfo item) {
		if (seletedItems.containsKey(item.getRoomNo())) {
			removeSeletedItem(item);
		} else {
			addSeletedItem(item);
		}
	}

	public List<OrderClearInfo> getSelectedItems() {
		// Returns null rather than an empty list when nothing is selected, so callers must check
		// for null. Otherwise it returns a new list built from the map, in HashMap order rather
		// than list order.
		if (seletedItems.size() == 0 || seletedItems.values() == null) {
			return null;
		}
		return new ArrayList<OrderClearInfo>(seletedItems.values());
	}

	public String getSelectCheckNos() {
		String strNo = "";
		if (getSelectedItems() == null) {
			return strNo;
		} else {
			StringBuffer sb = new StringBuffer(strNo);
			for (OrderClearInfo order : getSelectedItems()) {
				sb.append(order.getRoomNo() + ",");

			}
			// Drops the trailing comma left by the loop: selections 101 and 102 build "101,102,"
			// and the method returns "101,102", in map order. With nothing selected, the method
			// has already returned the empty string before this point.
			return sb.toString().substring(0, sb.toString().length() - 1);
		}
	}
	class ViewHolder {
		ImageView checkbox;//checkbox
		TextView tv_roomno;//房间号
		TextView tv_roomtype;
		TextView tv_price;
		TextView tv_priceadd;
		TextView tv_status;
       	Button btn_detail;
		Button btn_pass;
		Button btn_nopass;
		Button btn_noreason;
		Button btn_chasta;
		View vDev;
		public ViewHolder(View convertView) {
			checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
			tv_roomno = (TextView) convertView.findViewById(R.id.tv_roomno);
			tv_roomtype = (TextView) convertView.findViewById(R.id.tv_roomtype);
			tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			tv_priceadd = (TextView) convertView.findViewById(R.id.tv_priceadd);
			tv_status = (TextView) convertView.findViewById(R.id.tv_status);
			btn_detail = (Button) convertView.findViewById(R.id.btn_detail);
			btn_pass = (Button) convertView.findViewById(R.id.btn_pass);
			btn_nopass = (Button) convertView.findViewById(R.id.btn_nopass);
			btn_noreason = (Button) convertView.findViewById(R.id.btn_noreason);
			btn_chasta = (Button) convertView.findViewById(R.id.btn_chasta);
			vDev=convertView.findViewById(R.id.lv_dev);
		}

		public void setView(final OrderClearInfo info, int position) {
			checkbox.setSelected(info.isChecked());
			// The checkbox's final state comes from the selection map, looked up by the room
			// number as a string.
			checkbox.setSelected(seletedItems.containsKey(String.valueOf(info.getRoomNo())));
			tv_roomno.setText(info.getRoomNo());
			tv_roomtype.setText(info.getRoomType());
			tv_price.setText(info.getRoomPrice());
			tv_priceadd.setText(info.getRoomAddPrice());
			tv_status.setText(info.getRoomStaName());

			// All five buttons are hidden first, so each row starts with no buttons and only the
			// status pairs below turn buttons back on. Any pair not listed leaves every button
			// hidden.
			btn_detail.setVisibility(View.GONE);
			btn_pass.setVisibility(View.GONE);
			btn_nopass.setVisibility(View.GONE);
			btn_noreason.setVisibility(View.GONE);
			btn_chasta.setVisibility(View.GONE);

			// Example: order status "4" with room status "7" shows detail, pass, no-pass and
			// reason. Order status "3" with room status "4" shows only mark-clean and detail.
			// Order statuses "5", "6" and "7" share one branch.
			switch (orderStatus){//当前订单状态
				case "4"://已领取
					switch (info.getRoomStatu()){//当前房间状态
						case "4"://已清扫
							btn_chasta.setVisibility(View.VISIBLE);
							vDev.setVisibility(View.VISIBLE);
							btn_detail.setVisibility(View.VISIBLE);
							btn_pass.setVisibility(View.VISIBLE);
							btn_nopass.setVisibility(View.VISIBLE);
							break;
						case "7"://审核驳回
							vDev.setVisibility(View.VISIBLE);
							btn_detail.setVisibility(View.VISIBLE);
							btn_pass.setVisibility(View.VISIBLE);
							btn_nopass.setVisibility(View.VISIBLE);
							btn_noreason.setVisibility(View.VISIBLE);
							break;
						case "1"://空置
							vDev.setVisibility(View.VISIBLE);
							btn_detail.setVisibility(View.VISIBLE);
							btn_pass.setVisibility(View.VISIBLE);
							btn_nopass.setVisibility(View.VISIBLE);
							break;
					}
					break;
				// In this order status only a cleaned room ("4") gets buttons, and it never gets
				// the pass or no-pass buttons.
				case "3"://已领取
					switch (info.getRoomStatu()){//当前房间状态
						case "4"://已清扫
							btn_chasta.setVisibility(View.VISIBLE);
							vDev.setVisibility(View.VISIBLE);
							btn_detail.setVisibility(View.VISIBLE);
							break;
					}
					break;
				case "5"://审核中
				case "6"://已完成
				case "7"://已驳回
					switch (info.getRoomStatu()){//当前房间状态
						case "4"://已清扫
							btn_chasta.setVisibility(View.VISIBLE);
							vDev.setVisibility(View.VISIBLE);
							btn_detail.setVisibility(View.VISIBLE);
							btn_pass.setVisibility(View.VISIBLE);
							btn_nopass.setVisibility(View.VISIBLE);
							break;
						case "5"://管家审核中
							vDev.setVisibility(View.VISIBLE);
							btn_detail.setVisibility(View.VISIBLE);
							break;
						case "7"://审核驳回
							vDev.setVisibility(View.VISIBLE);
							btn_detail.setVisibility(View.VISIBLE);
							btn_pass.setVisibility(View.VISIBLE);
							btn_nopass.setVisibility(View.VISIBLE);
							btn_noreason.setVisibility(View.VISIBLE);
							break;
						case "1"://空置
							vDev.setVisibility(View.VISIBLE);
							btn_detail.setVisibility(View.VISIBLE);
							btn_pass.setVisibility(View.VISIBLE);
							btn_nopass.setVisibility(View.VISIBLE);
							break;
					}
					break;
			}



			// New listeners are created on every bind, so a recycled row's buttons act on the room
			// it shows now, not the one bound before.
			btn_detail.setOnClickListener(new OnClickEvent(info));
			btn_pass.setOnClickListener(new OnClickEvent(info));
			btn_nopass.setOnClickListener(new OnClickEvent(info));
			btn_noreason.setOnClickListener(new OnClickEvent(info));
			btn_chasta.setOnClickListener(new OnClickEvent(info));
		}
	}

	/**
	 * One listener class serves all five buttons and tells them apart by the clicked view's id. It
	 * captures the row's OrderClearInfo at bind time.
	 */
	class OnClickEvent implements View.OnClickListener {
		OrderClearInfo info;

		public OnClickEvent(OrderClearInfo info) {
			this.info = info;
		}

		@Override
		public void onClick(View v) {
			// The whole handler runs only when ButtonUtil.isFastClick() returns true; otherwise
			// the click does nothing.
			if(ButtonUtil.isFastClick()) {
				Bundle b;
				switch (v.getId()) {
					case R.id.btn_detail://详情
                        // from 0 marks a task-detail view. The reason button sends 1 with the
                        // audit reason and audit pictures under the same keys.
                        b=new Bundle();
                        b.putInt("from",0);
                        b.putString("history",info.getTaskDetail());
						b.putString("all",gson.toJson(info.getTaskPics()));
						publishOrderDetailActivity.toNextActivity(ClearDetailActivity.class,b);
						break;
					case R.id.btn_chasta://置干净
						// Sends the room number with "_R" and four empty strings. The outcome is
						// only reported as a toast, and the list is not reloaded here.
						Api.getInstance().mApiService.SetRoomStatus(Params.SetRoomStatus(info.getRoomNo(),"_R","","","",""))
								.compose(RxSubscribeThread.<String>ioAndMain())
								.subscribe(new RxSubscribeProgress<String>(publishOrderDetailActivity, false) {
									@Override
									protected void onOverNext(String str) {
										publishOrderDetailActivity.showToast("置干净房成功!");
									}

									@Override
									protected void onOverError(String message) {
										publishOrderDetailActivity.showToast(message);
									}
								});
						break;
					case R.id.btn_pass://审核通过
						// Nothing is sent until the user confirms; cancel only closes the dialog.
						new SweetAlertDialog(publishOrderDetailActivity, SweetAlertDialog.NORMAL_TYPE)
								.setTitleText("确定要审核通过吗?")
								.setContentText("")
								.setCancelText("取消")
								.setConfirmText("确定")
								.showCancelButton(true)
								.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(SweetAlertDialog sDialog) {
										sDialog.cancel();
									}
								})
								.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(SweetAlertDialog sDialog) {
										sDialog.cancel();
										// Audits just this one room: a single-item list with state
										// 1, sent with the adapter's current orderNO.
										List<AuditOrderI> auditOrderIs=new ArrayList<>();
                                        AuditOrderI ordertemp=new AuditOrderI();
                                        ordertemp.setRoomNo(info.getRoomNo());
                                        ordertemp.setState(1);
                                        auditOrderIs.add(ordertemp);
										Api.getInstance().mApiService.AuditOrder(Params.getAuditOrderParams(auditOrderIs,orderNO))
												.compose(RxSubscribeThread.<String>ioAndMain())
												.subscribe(new RxSubscribeProgress<String>(publishOrderDetailActivity) {
													@Override
													protected void onOverNext(String str) {
														// On success this opens CommentActivity with details
														// of the order held in the activity's lstOrder, not
														// of this room.
														Bundle b = new Bundle();
														b.putInt("all", 0);
														b.putString("NAME", publishOrderDetailActivity.lstOrder.getReceiveName());
														b.putString("OrderNo", publishOrderDetailActivity.lstOrder.getOrderNo());
														b.putString("PHOTO", publishOrderDetailActivity.lstOrder.getReceivePic());
														publishOrderDetailActivity.toNextActivity(CommentActivity.class, b);
													}

													@Override
													protected void onOverError(String message) {
														publishOrderDetailActivity.showToast(message);
													}
												});
									}
								})
								.show();
						break;
					case R.id.btn_nopass://审核驳回
						// Hands the room number and the order number to OrderNoPassActivity.
						b=new Bundle();
						b.putString("roomNo",info.getRoomNo());
						b.putString("OrderNo",orderNO);
						publishOrderDetailActivity.toNextActivity(OrderNoPassActivity.class,b);
						break;
                    case R.id.btn_noreason://管家驳回原因
                        b=new Bundle();
                        b.putInt("from",1);
                        b.putString("history",info.getAuditReason());
						b.putString("all",gson.toJson(info.getAuditPics()));
						publishOrderDetailActivity.toNextActivity(ClearDetailActivity.class,b);
                        break;
				}
			}
		}
	}
}
