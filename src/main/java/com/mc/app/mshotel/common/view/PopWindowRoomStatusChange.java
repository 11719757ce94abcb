/*
 * Builds a full-width bottom popup of room actions for a MainTabActivity. The constructor inflates
 * pop_roomstatus_change and decides which buttons to show from the status code and the stored
 * store setting. It then gives each button a click handler that calls back into the held activity.
 * The activity, room number and detail bean are kept in fields so those handlers can use them
 * later. The status-change handler goes to the server and then reloads the activity's room list
 * through getRoomStatus. showPopupWindow opens or closes the popup.
 */
package com.mc.app.mshotel.common.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ConsumableSupplementActivity;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.bean.GetStoreMoudel;
import com.mc.app.mshotel.bean.RoomDetialBean;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.SPerfUtil;

/**
 * Bottom-anchored room action menu for MainTabActivity. Which buttons show depends on the room
 * status code passed in and on the stored store setting; each action hands off to the activity.
 */
public class PopWindowRoomStatusChange extends PopupWindow{
    MainTabActivity roomStatusActivity;
    String roomno;
    String roomsta;
    RoomDetialBean infoBean;
    Button btnDetail;
    Button btnProduct;
    Button btnCheckIn;
    Button btnChangeSta;
    /**
     * roomSta must not be null because equals is called on it. This constructor only ever sets the
     * detail, check-in and status-change buttons to VISIBLE, so any of them it skips keeps the
     * visibility given in the layout.
     */
    public PopWindowRoomStatusChange(MainTabActivity context,String roomNo,String roomSta,RoomDetialBean bean) {
        roomStatusActivity=context;
        roomno=roomNo;
        roomsta=roomSta;
        infoBean=bean;
        View contentView= LayoutInflater.from(context).inflate(R.layout.pop_roomstatus_change,null);
        context.getWindowManager().getDefaultDisplay().getHeight();
        context.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // In ARGB, 0xb0000000 is black with alpha 0xb0 (176 of 255), so the popup sits on a dim,
        // partly see-through backdrop.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popwindow_anim_style);
        btnDetail=contentView.findViewById(R.id.btn_detail);
        btnProduct=contentView.findViewById(R.id.btn_product);
        btnCheckIn=contentView.findViewById(R.id.btn_checkin);
        btnChangeSta=contentView.findViewById(R.id.btn_changesta);
        // "VC" adds check-in only. "VD" adds check-in and the status-change button. Any other
        // code, including an empty string, adds only the detail button.
        if(roomsta.equals("VC")) {//可租
            btnCheckIn.setVisibility(View.VISIBLE);
        }
        else if(roomsta.equals("VD")){
            btnCheckIn.setVisibility(View.VISIBLE);
            btnChangeSta.setVisibility(View.VISIBLE);
        }else{
            btnDetail.setVisibility(View.VISIBLE);
        }
        // The product button is set both ways here, unlike the others, so it is hidden unless the
        // store setting is exactly "1". getIng_PublishClear() must not return null, since equals
        // is called on its result.
        GetStoreMoudel model = SPerfUtil.readStoreMoudel();
        if(model.getIng_PublishClear().equals("1")){
            btnProduct.setVisibility(View.VISIBLE);
        }else{
            btnProduct.setVisibility(View.GONE);
        }
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bean given to the constructor, so no request is made. The popup is not
                // dismissed and stays open behind the detail dialog.
                if(ButtonUtil.isFastClick()) {
                    roomStatusActivity.showRoomDetialDialog(infoBean);
                }
            }
        });
        btnProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The target activity receives the room under the bundle key "roomNo". The popup
                // closes after the activity is started.
                if(ButtonUtil.isFastClick()) {
                    Bundle b=new Bundle();
                    b.putString("roomNo",roomno);
                    roomStatusActivity.toNextActivity(ConsumableSupplementActivity.class,b);
                    PopWindowRoomStatusChange.this.dismiss();

                }
            }
        });
        btnCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ButtonUtil.isFastClick()) {
                    Bundle b=new Bundle();
                    b.putString("roomNo",roomno);
                    roomStatusActivity.toNextActivity(FaceAilgmentActivity.class,b);
                    PopWindowRoomStatusChange.this.dismiss();
                }
            }
        });
        btnChangeSta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ButtonUtil.isFastClick()) {
                    // Sends the room number with "_R" and four empty strings. On success it shows
                    // a toast, reloads room status through the activity and closes the popup. On
                    // error it only shows the message, so the popup stays open and the user can
                    // try again.
                    Api.getInstance().mApiService.SetRoomStatus(Params.SetRoomStatus(roomno,"_R","","","",""))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(roomStatusActivity,false) {
                                @Override
                                protected void onOverNext(String str) {
                                    roomStatusActivity.showToast("置干净房成功!");
                                    roomStatusActivity.getRoomStatus();
                                    PopWindowRoomStatusChange.this.dismiss();
                                }

                                @Override
                                protected void onOverError(String message) {
                                    roomStatusActivity.showToast(message);
                                }
                            });
                }else{
                    // When isFastClick() returns false, no request is sent; the popup closes and
                    // the room list is reloaded instead.
                    PopWindowRoomStatusChange.this.dismiss();
                    //防多次点击刷新
                    roomStatusActivity.getRoomStatus();
                }
            }
        });

    }

    /**
     * Acts as a toggle: if the popup is hidden it opens anchored to the bottom of the parent's
     * window, and if it is already showing it closes.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

}
