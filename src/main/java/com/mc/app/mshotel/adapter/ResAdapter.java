/*
 * Drives the reservation search list in SearchReservationActivity. getView reuses a recycled row's
 * ViewHolder from the view tag, and setView fills it from one ResBean: blank fields hide their
 * text view, and the status code decides which action buttons appear. Each button gets an
 * OnClickEvent that holds the row's ResBean. Check-in clicks fetch the master record first and
 * then open a check-in screen with a FaceRecord; cancel and restore clicks confirm in a dialog,
 * change the status on the server, and reload the activity's list from page 1. The adapter uses
 * the activity as its context and also reads and writes its pageNo.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MasterInfoActivity;
import com.mc.app.mshotel.activity.NoIdentActivity;
import com.mc.app.mshotel.activity.SearchReservationActivity;
import com.mc.app.mshotel.bean.MasterInfo;
import com.mc.app.mshotel.bean.ResBean;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.common.facealignment.model.FaceRecord;
import com.mc.app.mshotel.common.facealignment.util.DateUtils;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.Identity;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogChoseRoom;

import java.util.List;

public class ResAdapter extends BaseAdapter {

	/**
	 * Serves as the inflation context and dialog owner and starts the next screens; it also shows
	 * toasts and reloads the list after status changes.
	 */
	private SearchReservationActivity activity;
	/**
	 * May be null, in which case getCount reports 0 rows.
	 */
	private List<ResBean> data;
	/**
	 * Holds the room-choice dialog from the latest enter click; each click replaces it.
	 */
	DialogChoseRoom choseRoomDialog;

	public ResAdapter(SearchReservationActivity activity, List<ResBean> data) {
		super();
		this.activity = activity;
		this.data = data;
	}

	/**
	 * Swaps in the whole list and notifies the ListView, so it asks for visible rows again.
	 */
	public void setData(List<ResBean> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns null when there is no list; a position outside the list throws from List.get.
		return data == null ? null : data.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row id is the position itself, so ids are not stable when the list changes.
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// The ListView asks only for positions below getCount, so data is non-null here.
		ResBean info = data.get(position);

		// A recycled row already has its holder in the tag, so the view lookups in the holder
		// constructor run once per inflated row and not once per getView call.
		if (convertView == null) {

			// The root passed is null, so the inflated row gets no layout params from the parent
			// at this point.
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_reservation_list, null);

			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs for new and recycled rows alike, so setView has to reset every state a row with
		// another reservation may have left behind.
		holder.setView(info, position);
		return convertView;
	}

	/**
	 * Holds the looked-up views of one row; the fields are filled by ButterKnife.bind in the
	 * constructor.
	 */
	class ViewHolder {

		@BindView(R.id.rl_bg)
		LinearLayout rlBg;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_phone_no)
		TextView tvPhoneNo;
		@BindView(R.id.tv_room_no)
		TextView tvRoomNo;
		@BindView(R.id.tv_sex)
		TextView tvSex;
		@BindView(R.id.tv_nation)
		TextView tvNation;
		@BindView(R.id.tv_id_number)
		TextView tvIdNumber;
		@BindView(R.id.tv_address)
		TextView tvAddress;
		@BindView(R.id.tv_arrive_day)
		TextView tvArriveDay;
		@BindView(R.id.tv_leave_day)
		TextView tvLeaveDay;
		@BindView(R.id.tv_room_price)
		TextView tvRoomPrice;
		@BindView(R.id.tv_birthday)
		TextView tvBirthday;
		@BindView(R.id.tv_resBy)
		TextView tv_resBy;

		@BindView(R.id.btn_checkin)
		Button btn_checkin;
		@BindView(R.id.btn_updatex)
		Button btn_updatex;
		@BindView(R.id.btn_recovery)
		Button btn_recovery;
		@BindView(R.id.btn_checkinsg)
		Button btn_checkinsg;
		@BindView(R.id.btn_enter)
		Button btn_enter;
		@BindView(R.id.btn_masterinfo)
		Button btn_masterinfo;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		/**
		 * Fills one row: text view visibility follows whether the matching field is blank, and the
		 * status code picks the visible buttons.
		 */
		public void setView(ResBean info, int position) {
			if (StringUtil.isBlank(info.getStr_CusName())) {
				tvName.setVisibility(View.GONE);
			} else {
				tvName.setVisibility(View.VISIBLE);
			}

			if (StringUtil.isBlank(info.getStr_mobile())) {
				tvPhoneNo.setVisibility(View.GONE);
			} else {
				tvPhoneNo.setVisibility(View.VISIBLE);
			}

			if (StringUtil.isBlank(info.getStr_RoomNo())) {
				tvRoomNo.setVisibility(View.GONE);
			} else {
				tvRoomNo.setVisibility(View.VISIBLE);
			}

			if (StringUtil.isBlank(info.getGender())) {
				tvSex.setVisibility(View.GONE);
			} else {
				tvSex.setVisibility(View.VISIBLE);
			}

			if (StringUtil.isBlank(info.getStr_ident())) {
				tvIdNumber.setVisibility(View.GONE);
			} else {
				tvIdNumber.setVisibility(View.VISIBLE);
			}

			if (StringUtil.isBlank(info.getStr_street())) {
				tvAddress.setVisibility(View.GONE);
			} else {
				tvAddress.setVisibility(View.VISIBLE);
			}

			if (StringUtil.isBlank(info.getDt_ArrDate())) {
				tvArriveDay.setVisibility(View.GONE);
			} else {
				tvArriveDay.setVisibility(View.VISIBLE);
			}

			if (StringUtil.isBlank(info.getDt_DepDate())) {
				tvLeaveDay.setVisibility(View.GONE);
			} else {
				tvLeaveDay.setVisibility(View.VISIBLE);
			}

			// Text is set even on hidden views, so a recycled row never keeps another
			// reservation's values.
			tvName.setText(StringUtil.getString(info.getStr_CusName()));
			tvPhoneNo.setText(StringUtil.getString(info.getStr_mobile()));
			tvRoomNo.setText(StringUtil.getString(info.getStr_RoomNo()));
			tvSex.setText(StringUtil.getString(info.getGender()));
			// The nation view always gets StringUtil.getString of an empty string, and its
			// visibility is not changed here.
			tvNation.setText(StringUtil.getString(""));
			tvIdNumber.setText(StringUtil.getString(info.getStr_ident()));
			tvAddress.setText(StringUtil.getString(info.getStr_street()));
			// Label prefix "预订人：" ("booked by") followed by the booker.
			tv_resBy.setText("预订人："+ StringUtil.getString(info.getStr_resby()));

			// Blank or exactly "0" hides the price, and the check is a string comparison: a rate
			// of "0.00" is not equal to "0", so that row still shows the price.
			if (StringUtil.isBlank(info.getDec_ActualRate()) || info.getDec_ActualRate().equals("0")) {
				tvRoomPrice.setVisibility(View.GONE);
			} else {
				tvRoomPrice.setVisibility(View.VISIBLE);
			}
			tvRoomPrice.setText("房价:" + StringUtil.getString(info.getDec_ActualRate()));
			// The birthday shown is worked out from the ID number by Identity.getBirthday, not
			// read from the reservation.
			tvBirthday.setText(Identity.getBirthday(info.getStr_ident()));
			// The arrive and depart views show their prefix even when the date is blank, but the
			// visibility checks above have already hidden them in that case.
			tvArriveDay.setText("来期："+DateUtils.string2stringNoS(info.getDt_ArrDate()));
			tvLeaveDay.setText("离期："+DateUtils.string2stringNoS(info.getDt_DepDate()));

			// The status is trimmed before comparing, so " R" also counts as R. With R, check-in,
			// the second check-in button and cancel are visible, and enter shows only when no room
			// number is set. X shows only restore, and any other code hides all five buttons.
			// btn_masterinfo is never changed here.
			if("R".equals(StringUtil.getString(info.getStr_Sta()).trim())){
				btn_checkin.setVisibility(View.VISIBLE);
				btn_checkinsg.setVisibility(View.VISIBLE);
				btn_updatex.setVisibility(View.VISIBLE);
				btn_recovery.setVisibility(View.GONE);
				if(StringUtil.isBlank(info.getStr_RoomNo())){
					btn_enter.setVisibility(View.VISIBLE);
				}else{
					btn_enter.setVisibility(View.GONE);
				}

			}else if("X".equals(StringUtil.getString(info.getStr_Sta()).trim())){
				btn_checkin.setVisibility(View.GONE);
				btn_checkinsg.setVisibility(View.GONE);
				btn_updatex.setVisibility(View.GONE);
				btn_recovery.setVisibility(View.VISIBLE);
				btn_enter.setVisibility(View.GONE);
			}else{
				btn_checkin.setVisibility(View.GONE);
				btn_checkinsg.setVisibility(View.GONE);
				btn_updatex.setVisibility(View.GONE);
				btn_recovery.setVisibility(View.GONE);
				btn_enter.setVisibility(View.GONE);
			}

			// New listeners are made on each bind, so a recycled row's buttons act on this row's
			// ResBean and not on the one it showed before.
			btn_checkin.setOnClickListener(new OnClickEvent(info));
			btn_checkinsg.setOnClickListener(new OnClickEvent(info));
			btn_updatex.setOnClickListener(new OnClickEvent(info));
			btn_recovery.setOnClickListener(new OnClickEvent(info));
			btn_enter.setOnClickListener(new OnClickEvent(info));
			btn_masterinfo.setOnClickListener(new OnClickEvent(info));



			// Rows alternate colours: positions 0, 2, 4 get custom_list_bg and 1, 3, 5 get white.
			if (position % 2 == 0) {
				rlBg.setBackgroundResource(R.color.custom_list_bg);
			} else {
				rlBg.setBackgroundResource(R.color.white);
			}
		}
	}

	/**
	 * One listener per button per bind; it picks the action from the clicked view's id and uses
	 * the reservation it holds.
	 */
	class OnClickEvent implements View.OnClickListener {

		ResBean info;

		public OnClickEvent(ResBean info) {
			super();
			this.info = info;
		}

		@Override
		public void onClick(View v) {

			// Every action depends on ButtonUtil.isFastClick() returning true; when it returns
			// false the click does nothing.
			if(ButtonUtil.isFastClick()){
				switch (v.getId()){
					case R.id.btn_enter: {
						showChoseRoomDialog(info);
						break;

					}
					case R.id.btn_checkin: {

						// Fetches the master record on the io scheduler and handles it on the main
						// thread, because the nation passed on comes from that record and not from
						// the reservation row.
						Api.getInstance().mApiService.getMasterInfo(Params.getMasterInfoParams(info.getIng_Pk_Masterid()))
								.compose(RxSubscribeThread.ioAndMain())
								.subscribe(new RxSubscribeProgress<MasterInfo>(activity,false) {
									@Override
									protected void onOverNext(MasterInfo masterInfo) {
										// A null result is reported as a lookup error and no
										// screen opens.
										if(masterInfo!=null){
											Intent i = new Intent(activity, FaceAilgmentActivity.class);
											Bundle bundle = new Bundle();
											FaceRecord readIDCard = new FaceRecord();
											readIDCard.setName(info.getStr_CusName());//姓名
											readIDCard.setSex(info.getGender());
											readIDCard.setIdNumber(info.getStr_ident());
											readIDCard.setAddress(info.getStr_street());
											readIDCard.setNation(masterInfo.getStr_nation());
											readIDCard.setArriveDate(info.getDt_ArrDate());
											readIDCard.setDepDate(info.getDt_DepDate());
											readIDCard.setChannel(info.getStr_Channel());

											readIDCard.setRoomPrice(info.getDec_ActualRate());
											readIDCard.setMasterID(info.getIng_Pk_Masterid());

											// The face-check screen gets TYPE_NO 0, the room
											// number and the FaceRecord built above.
											bundle.putInt("TYPE_NO", 0);
											bundle.putString("roomNo", info.getStr_RoomNo());
											bundle.putSerializable("readIDCard", readIDCard);

											i.putExtras(bundle);
											activity.startActivity(i);

										}else{
											activity.showToast("查询主单信息出错");
										}
									}

									@Override
									protected void onOverError(String message) {
										activity.showToast(message);
									}
								});
						break;

					}
					case R.id.btn_checkinsg: {

						// Same lookup as check-in, but it opens NoIdentActivity and also passes
						// the master record's auth flag.
						Api.getInstance().mApiService.getMasterInfo(Params.getMasterInfoParams(info.getIng_Pk_Masterid()))
								.compose(RxSubscribeThread.ioAndMain())
								.subscribe(new RxSubscribeProgress<MasterInfo>(activity,false) {
									@Override
									protected void onOverNext(MasterInfo masterInfo) {
										if(masterInfo!=null){
											Intent i = new Intent(activity, NoIdentActivity.class);
											Bundle bundle = new Bundle();
											FaceRecord readIDCard = new FaceRecord();
											readIDCard.setName(info.getStr_CusName());//姓名
											readIDCard.setSex(info.getGender());
											readIDCard.setIdNumber(info.getStr_ident());
											readIDCard.setAddress(info.getStr_street());
											readIDCard.setArriveDate(info.getDt_ArrDate());
											readIDCard.setDepDate(info.getDt_DepDate());
											readIDCard.setChannel(info.getStr_Channel());
											readIDCard.setNation(masterInfo.getStr_nation());

											readIDCard.setRoomPrice(info.getDec_ActualRate());
											readIDCard.setMasterID(info.getIng_Pk_Masterid());
											// Comparing with "1".equals(...) gives false for a
											// null flag instead of throwing.
											readIDCard.setRz("1".equals(masterInfo.getIsAuth()));

											bundle.putInt("TYPE_NO", 0);
											bundle.putString("roomNo", info.getStr_RoomNo());
											bundle.putSerializable("readIDCard", readIDCard);

											i.putExtras(bundle);
											activity.startActivity(i);

										}else{
											activity.showToast("查询主单信息出错");
										}
									}

									@Override
									protected void onOverError(String message) {
										activity.showToast(message);
									}
								});


						break;
					}
					case R.id.btn_masterinfo: {
						Intent intent = new Intent(activity, MasterInfoActivity.class);
						Bundle bundle = new Bundle();

						// parseInt needs the master id string to be a decimal int; any other value
						// throws NumberFormatException before the screen starts.
						bundle.putInt("masterId",Integer.parseInt(info.getIng_Pk_Masterid()));
						intent.putExtras(bundle);
						// Request code 1001 lets the activity tell this result apart in
						// onActivityResult.
						activity.startActivityForResult(intent,1001);
						break;
					}

					case R.id.btn_updatex:
						// Cancel asks for confirmation first; the dialog's cancel button only
						// closes it, and confirm sends status "X" for this master id.
						new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE).setTitleText("是否确认取消?").setContentText("").setCancelText("取消").setConfirmText("确定").showCancelButton(true)
								.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(SweetAlertDialog sDialog) {
												sDialog.cancel();
											}
										}
								)
								.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(SweetAlertDialog sDialog) {
										sDialog.cancel();
										Api.getInstance().mApiService.Update_sta(Params.getUpdateStaParams(info.getIng_Pk_Masterid(),"X"))
												.compose(RxSubscribeThread.ioAndMain())
												.subscribe(new RxSubscribeProgress<String>(activity) {
													@Override
													protected void onOverNext(String t) {
														activity.showToast("取消成功");
														// Resetting to page 1 before reloading makes the
														// refreshed list start from the top, so the row
														// shows its new status.
														activity.pageNo = 1;
														activity.getReservationList();
													}

													@Override
													protected void onOverError(String message) {
														activity.showToast( message );
													}
												});
									}
								}).show();
						break;
					case R.id.btn_recovery:
						// Restore mirrors cancel but sends status "R", which brings back the row's
						// check-in and cancel buttons after the reload.
						new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE).setTitleText("是否确认恢复?").setContentText("").setCancelText("取消").setConfirmText("确定").showCancelButton(true)
								.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
											@Override
											public void onClick(SweetAlertDialog sDialog) {
												sDialog.cancel();
											}
										}
								)
								.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(SweetAlertDialog sDialog) {
										sDialog.cancel();
										Api.getInstance().mApiService.Update_sta(Params.getUpdateStaParams(info.getIng_Pk_Masterid(),"R"))
												.compose(RxSubscribeThread.ioAndMain())
												.subscribe(new RxSubscribeProgress<String>(activity) {
													@Override
													protected void onOverNext(String t) {
														activity.showToast("恢复成功");
														activity.pageNo = 1;
														activity.getReservationList();
													}

													@Override
													protected void onOverError(String message) {
														activity.showToast(message);
													}
												});
									}
								}).show();

						break;
				}
			}

		}
	}

	/**
	 * Builds a room-choice dialog for this reservation, stores it in choseRoomDialog and lets a
	 * touch outside the dialog cancel it.
	 */
	private void showChoseRoomDialog(ResBean res) {
		choseRoomDialog = new DialogChoseRoom(activity, res);
		choseRoomDialog.setCanceledOnTouchOutside(true);
	}
}
