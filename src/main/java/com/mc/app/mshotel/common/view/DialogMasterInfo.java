/*
 * Shows a read-only summary of one TMasterBean in a dialog over an AccountDealActivity: account,
 * status, guest name, room, arrival and departure dates, room rate, credit and remark. The
 * constructor builds and shows the dialog and calls setData, which fills the labels and makes the
 * button close it.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.bean.TMasterBean;
import com.mc.app.mshotel.common.util.StringUtil;

/**
 * 弹出用户信息
 */
public class DialogMasterInfo {
	private AlertDialog dialog;
	private AccountDealActivity activity;
	TextView tv_accountno,tv_custname,tv_roomno,tv_arrive_day,tv_dep_day,tv_remark;
	TextView tv_credit,tv_strsta,tv_room_price;
	Button btn_search;
	TMasterBean info;
	/**
	 * Kept from the constructor so setData can find the widgets in the window's replaced content.
	 */
	Window window;
	/**
	 * Does nothing when activity is null or finishing; any later error is printed and leaves the
	 * dialog partly built.
	 */
	public DialogMasterInfo(AccountDealActivity activity,TMasterBean info) {
		try{
			if(activity!=null && !activity.isFinishing()) {
				this.activity=activity;
				this.info=info;
				View view = LayoutInflater.from(activity).inflate(R.layout.dialog_masterinfo, null);
				dialog= new AlertDialog.Builder(activity).setView(view).create();
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				window = dialog.getWindow();
				// Replaces the inflated view with a fresh copy of the layout, which is why setData
				// searches the window rather than the inflated view.
				window.setContentView(R.layout.dialog_masterinfo);
				window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
				setData();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Re-shows the same dialog. After dismiss() the field is null, so this does nothing.
	 */
	public void show() {
		if(dialog!=null) {
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}

	/**
	 * Needs window and info from the constructor; a null info throws here and is caught by the
	 * constructor's handler.
	 */
	public void setData(){
		tv_accountno=(TextView)window.findViewById(R.id.tv_accountno);
		tv_strsta=(TextView)window.findViewById(R.id.tv_strsta);
		tv_custname=(TextView)window.findViewById(R.id.tv_custname);
		tv_roomno=(TextView)window.findViewById(R.id.tv_roomno);
		tv_arrive_day=(TextView)window.findViewById(R.id.tv_arrive_day);
		tv_room_price=(TextView)window.findViewById(R.id.tv_room_price);
		tv_dep_day=(TextView)window.findViewById(R.id.tv_dep_day);
		tv_credit=(TextView)window.findViewById(R.id.tv_credit);
		tv_remark=(TextView)window.findViewById(R.id.tv_remark);
		btn_search=(Button) window.findViewById(R.id.btn_search);


		tv_accountno.setText("帐号:"+ StringUtil.getString(info.getStr_PK_Account()));
		tv_strsta.setText("状态:"+StringUtil.getString(info.getStr_sta()));
		tv_custname.setText("姓名:"+StringUtil.getString(info.getCustName()));
		tv_roomno.setText("房号:"+StringUtil.getString(info.getStr_roomNo()));
		tv_arrive_day.setText("来期:"+StringUtil.getString(info.getDt_ArrDate()));
		tv_room_price.setText("房价:"+StringUtil.getString(info.getDec_RoomPrice()));
		tv_dep_day.setText("离期:"+StringUtil.getString(info.getDt_DepDate()));
		tv_credit.setText("信用:"+StringUtil.getString(info.getDec_Limit()));
		tv_remark.setText("备注:"+StringUtil.getString(info.getStr_Mark()));
		// Despite its id, this button only closes the dialog.
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Nulls dialog so repeated calls are no-ops; the call is skipped once the activity is
	 * finishing.
	 */
	public void dismiss() {
		try {
			if(activity!=null && !activity.isFinishing()) {
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			}
		}catch (Exception e){

		}
	}

	/**
	 * Once dialog is null the exception is swallowed and the call has no effect.
	 */
	public void setCanceledOnTouchOutside(boolean flag) {
		try {
			if(activity!=null && !activity.isFinishing()) {
				dialog.setCanceledOnTouchOutside(flag);
			}
		}catch (Exception e){

		}

	}
}
