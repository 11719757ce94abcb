/*
 * Builds a full-width bottom popup of room actions for a RoomStatusFragment. Which buttons appear
 * depends on the room status code, the reservation flag, the round-check flag and the permission
 * codes in fragment.authFunc. The constructor first hides every button and turns each one on only
 * when a matching permission code is found. It then wires every button to a handler. Most handlers
 * first call the server: for room details, for the master record of checkinmasterid, for the round
 * check or to change the room status. Only on success do they open a dialog or activity through
 * fragment.activity, or reload the fragment's data with InitData, and then dismiss the popup.
 * Failures show a toast and leave the popup open.
 */
package com.mc.app.mshotel.common.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.mc.app.mshotel.Fragment.RoomStatusFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ConsumableSupplementActivity;
import com.mc.app.mshotel.activity.NoIdentActivity;
import com.mc.app.mshotel.bean.MasterInfo;
import com.mc.app.mshotel.bean.RoomDetialBean;
import com.mc.app.mshotel.bean.RoomManageBean;
import com.mc.app.mshotel.bean.SweepCodeBean;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.common.facealignment.model.FaceRecord;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;

public class PopWondowRoomStatus extends PopupWindow {
    RoomStatusFragment fragment;
    String roomno;
    String roomsta;
    /**
     * Sent only with the room-detail request, together with the room number.
     */
    int storeId;
    int masterID;
    /**
     * When it equals 1 and the status is "VC", the two reservation-transfer buttons are offered
     * instead of check-in.
     */
    int hasres;
    /**
     * Only the exact value "Y" allows the product button, and only when the FTTCF permission is
     * also present.
     */
    String reounded;
    /**
     * Converted to a string and used as the key for every master-info request: sweep code, make
     * card and both reservation-transfer buttons.
     */
    int checkinmasterid;
    Button btnDetail;
    Button btnProduct;
    Button btnCheckIn;
    Button btnChangeSta;
    Button btnSweepCode;
    /** 制房卡 */
    Button btn_makecard;
    /** 有预抵转入住 */
    Button btnRtoid;
    /**
     * Goes through the same master-info lookup as btnRtoid but opens NoIdentActivity and also
     * passes the authorisation flag.
     */
    Button btnRtois;
    /**
     * Sends the status "OD" for the room. It is offered only for "VD" rooms that have the FTTZZZF
     * permission.
     */
    Button btnChangeDirty;
    /**
     * roomSta, rounded and fragment.authFunc must not be null. Each entry's permission code must
     * also be non-null, because a switch on a null String throws NullPointerException. mstID is
     * stored in masterID, while the handlers use checkinmasterid.
     */
    public PopWondowRoomStatus(RoomStatusFragment context,String roomNo,String roomSta,int storeID,int mstID,int hasres,String rounded,int checkinmasterid) {
        fragment=context;
        roomno=roomNo;
        roomsta=roomSta;
        storeId=storeID;
        masterID=mstID;
        this.hasres=hasres;
        this.reounded=rounded;
        this.checkinmasterid=checkinmasterid;
        View contentView= LayoutInflater.from(fragment.activity).inflate(R.layout.pop_roomstatus_change,null);
        context.activity.getWindowManager().getDefaultDisplay().getHeight();
        context.activity.getWindowManager().getDefaultDisplay().getWidth();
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
        btnSweepCode = contentView.findViewById(R.id.btn_sweepcode);
        btn_makecard = contentView.findViewById(R.id.btn_makecard);
        btnRtoid = contentView.findViewById(R.id.btn_rtoid);
        btnRtois=contentView.findViewById(R.id.btn_rtois);
        btnChangeDirty = contentView.findViewById(R.id.btn_changedirty);

        //权限设置按钮
        btnCheckIn.setVisibility(View.GONE);
        // Every button starts hidden, so a button appears only when a matching permission code
        // below turns it on. If authFunc is empty, the popup shows no buttons. Duplicate codes
        // just set VISIBLE again and change nothing.
        btnSweepCode.setVisibility(View.GONE);
        btn_makecard.setVisibility(View.GONE);
        btnDetail.setVisibility(View.GONE);
        btnProduct.setVisibility(View.GONE);
        btnChangeSta.setVisibility(View.GONE);
        btnRtoid.setVisibility(View.GONE);
        btnRtois.setVisibility(View.GONE);
        btnChangeDirty.setVisibility(View.GONE);
        //可租
        if(roomsta.equals("VC") && hasres == 1) {//可租
            for (RoomManageBean mm : fragment.authFunc) {
                switch (mm.getStr_MsUcode()) {
                    case "FTTYDZRZDK"://有预抵转入住
                        btnRtoid.setVisibility(View.VISIBLE);
                        break;
                    case "FTTYDZRZSG":
                        btnRtois.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        //可租
        else if(roomsta.equals("VC")){
            // A "VC" room whose hasres is anything other than 1 (such as 0) ends up here and can
            // only offer check-in.
            for (RoomManageBean mm : fragment.authFunc)
            {
                switch (mm.getStr_MsUcode())
                {
                    case "FTTRZ": //开房
                        btnCheckIn.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        else if(roomsta.equals("VD")){
            // A "VD" room can offer the status change to clean, check-in and the change to "OD",
            // each one behind its own permission code.
            for (RoomManageBean mm : fragment.authFunc)
            {
                switch (mm.getStr_MsUcode())
                {
                    case "FTTZGJ": //置干净
                        btnChangeSta.setVisibility(View.VISIBLE);
                        break;
                    case "FTTRZ"://开房
                        btnCheckIn.setVisibility(View.VISIBLE);
                        break;
                    case "FTTZZZF":
                        btnChangeDirty.setVisibility(View.VISIBLE);
                }

            }
        }
        else{
            // Any status other than "VC" or "VD" lands here, including "OD" and the empty string.
            // The detail, sweep-code and make-card buttons each depend only on their permission
            // code.
            for (RoomManageBean mm : fragment.authFunc)
            {
                switch (mm.getStr_MsUcode())
                {
                    case "FTTXXXX": //详情
                        btnDetail.setVisibility(View.VISIBLE);
                        break;
                    case "FTTSMRYJ": //扫码入住
                        btnSweepCode.setVisibility(View.VISIBLE);
                        break;
                    case "FTTTKZK": //制房卡
                        btn_makecard.setVisibility(View.VISIBLE);
                        break;
                }

                // Inside the same loop, so every permission entry is tested a second time.
                // Example: an "OD" room whose authFunc holds "FTTXXXX" and "FTTZGJ" shows both the
                // detail and the status-change buttons.
                if(roomsta.equals("OD")){
                    switch (mm.getStr_MsUcode())
                    {

                        case "FTTZGJ"://置干净,,住客
                            btnChangeSta.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

        }
        // Runs after, and apart from, the status checks, so the product button can join any of the
        // sets above. Example: a "VC" room with rounded "Y" and FTTCF shows check-in and the
        // product button.
        if(reounded.equals("Y")){

            for (RoomManageBean mm : fragment.authFunc)
            {
                switch (mm.getStr_MsUcode())
                {
                    case "FTTCF": //查房
                        btnProduct.setVisibility(View.VISIBLE);
                        break;
                }

            }
        }
//没有权限的按钮不显示
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ButtonUtil.isFastClick()) {

                    // Fetches fresh details by room number and store id instead of using cached
                    // data. The dialog is shown before the popup closes. On error the popup stays
                    // open.
                    Api.getInstance().mApiService.getRoomDetial(Params.getRoomDetialParams(roomno,storeId))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<RoomDetialBean>(fragment.activity,false) {
                                @Override
                                protected void onOverNext(RoomDetialBean t) {
                                    fragment.showRoomDetialDialog(t);
                                    PopWondowRoomStatus.this.dismiss();
                                }

                                @Override
                                protected void onOverError(String message) {
                                    fragment.activity.showToast(message);
                                }
                            });


                }
            }
        });

        btnSweepCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //房卡扫码纠部
                if(ButtonUtil.isFastClick()) {
                    // Looks up the master record for checkinmasterid. It copies the name, master
                    // id, room number and actual rate into a SweepCodeBean for the activity's
                    // sweep-code dialog.
                    Api.getInstance().mApiService.getMasterInfo(Params.getMasterInfoParams(checkinmasterid+""))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<MasterInfo>(fragment.activity,false) {
                                @Override
                                protected void onOverNext(MasterInfo t) {
                                    SweepCodeBean info = new SweepCodeBean();
                                    info.setCusName(t.getStrCusName());
                                    info.setMasterId(t.getIngPkMasterID());
                                    info.setRoomNo(t.getStrRoomNo());
                                    // The rate is turned into a string by appending an empty
                                    // string, because the bean stores the price as text.
                                    info.setRoomPrice(t.getDecActualRate() + "");
                                    fragment.activity.showSweepCodeDialog(info);
                                    PopWondowRoomStatus.this.dismiss();
                                }

                                @Override
                                protected void onOverError(String message) {
                                    fragment.activity.showToast(message);
                                }
                            });
                }
            }
        });

        btn_makecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //制房卡
                if(ButtonUtil.isFastClick()) {
                    Api.getInstance().mApiService.getMasterInfo(Params.getMasterInfoParams(checkinmasterid+""))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<MasterInfo>(fragment.activity,false) {
                                @Override
                                protected void onOverNext(MasterInfo t) {

                                    // A null result does nothing: no dialog is built and the popup
                                    // stays open. On a non-null result a DialogMakeCard is
                                    // constructed from the fragment and the master record, and
                                    // made cancelable by an outside touch.
                                    if(t != null) {
                                        DialogMakeCard DMakeCard = new DialogMakeCard(fragment,t);
                                        DMakeCard.setCanceledOnTouchOutside(true);
                                        PopWondowRoomStatus.this.dismiss();
                                    }
                                }

                                @Override
                                protected void onOverError(String message) {
                                    fragment.activity.showToast(message);
                                }
                            });
                }
            }
        });

        btnProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(ButtonUtil.isFastClick()) {
                    // The reounded flag was read when the popup was built, so the server round
                    // check is repeated at click time. Only if it succeeds is
                    // ConsumableSupplementActivity opened with the room number.
                    Api.getInstance().mApiService.CheckRounded(Params.getCheckRoundedParams(roomno))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(fragment.activity,false) {
                                @Override
                                protected void onOverNext(String t) {
                                    Bundle b=new Bundle();
                                    b.putString("roomNo",roomno);
                                    fragment.activity.toNextActivity(ConsumableSupplementActivity.class,b);
                                    PopWondowRoomStatus.this.dismiss();
                                }

                                @Override
                                protected void onOverError(String message) {
                                    // Whatever error message the server returns is dropped, and
                                    // this fixed text is always shown instead.
                                    fragment.activity.showToast("当前已不可查房");
                                }
                            });
                }
            }
        });
        btnCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes no server call. It opens FaceAilgmentActivity with only the room number
                // under "roomNo".
                if(ButtonUtil.isFastClick()) {
                    Bundle b=new Bundle();
                    b.putString("roomNo",roomno);
                    fragment.activity.toNextActivity(FaceAilgmentActivity.class,b);
                    PopWondowRoomStatus.this.dismiss();
                }
            }
        });
        btnRtois.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(ButtonUtil.isFastClick()) {
                    // Copies the master record's guest fields into a FaceRecord and passes it as
                    // the serializable "readIDCard" extra. It also passes TYPE_NO 0 and the room
                    // number when starting NoIdentActivity. A null record shows an error toast and
                    // keeps the popup open.
                    Api.getInstance().mApiService.getMasterInfo(Params.getMasterInfoParams(checkinmasterid+""))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<MasterInfo>(fragment.activity, false) {
                                @Override
                                protected void onOverNext(MasterInfo t) {
                                    if (t != null) {
                                        Intent i = new Intent(fragment.activity, NoIdentActivity.class);
                                        Bundle b = new Bundle();
                                        FaceRecord record = new FaceRecord();
                                        record.setName(t.getStr_CusName());
                                        // The call "1".equals(...) does not throw on null. Gender
                                        // "1" maps to 男, and any other value, including null, maps
                                        // to 女.
                                        record.setSex("1".equals(t.getStr_gender()) ? "男" : "女");
                                        record.setIdNumber(t.getStr_ident());
                                        record.setAddress(t.getStr_street());
                                        record.setArriveDate(t.getDt_ArrDate());
                                        record.setDepDate(t.getDt_DepDate());
                                        record.setChannel(t.getStr_Channel());
                                        record.setNation(t.getStr_nation());
                                        record.setRoomPrice(String.valueOf(t.getDec_ActualRate()));
                                        record.setMasterID(String.valueOf(t.getIng_Pk_MasterID()));
                                        // Only this NoIdentActivity path sets the authorisation
                                        // flag. It is true only when isAuth is exactly "1".
                                        record.setRz("1".equals(t.getIsAuth()));
                                        b.putInt("TYPE_NO", 0);
                                        b.putString("roomNo", roomno);
                                        b.putSerializable("readIDCard", record);
                                        i.putExtras(b);
                                        fragment.activity.startActivity(i);
                                        PopWondowRoomStatus.this.dismiss();
                                    } else {
                                        fragment.activity.showToast("查询主单信息出错");
                                    }
                                }

                                @Override
                                protected void onOverError(String message) {
                                    fragment.activity.showToast(message);
                                }
                            });
                }

            }
        });

        btnRtoid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(ButtonUtil.isFastClick()) {
                    // Builds the same FaceRecord and extras as btnRtois but without the
                    // authorisation flag. It starts FaceAilgmentActivity instead.
                    Api.getInstance().mApiService.getMasterInfo(Params.getMasterInfoParams(checkinmasterid+""))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<MasterInfo>(fragment.activity, false) {
                                @Override
                                protected void onOverNext(MasterInfo t) {
                                    if (t != null) {
                                        Intent i = new Intent(fragment.activity, FaceAilgmentActivity.class);
                                        Bundle b = new Bundle();
                                        FaceRecord record = new FaceRecord();
                                        record.setName(t.getStr_CusName());
                                        record.setSex("1".equals(t.getStr_gender()) ? "男" : "女");
                                        record.setIdNumber(t.getStr_ident());
                                        record.setAddress(t.getStr_street());
                                        record.setArriveDate(t.getDt_ArrDate());
                                        record.setDepDate(t.getDt_DepDate());
                                        record.setChannel(t.getStr_Channel());
                                        record.setNation(t.getStr_nation());
                                        record.setRoomPrice(String.valueOf(t.getDec_ActualRate()));
                                        record.setMasterID(String.valueOf(t.getIng_Pk_MasterID()));
                                        b.putInt("TYPE_NO", 0);
                                        b.putString("roomNo", roomno);
                                        b.putSerializable("readIDCard", record);
                                        i.putExtras(b);
                                        fragment.activity.startActivity(i);
                                        PopWondowRoomStatus.this.dismiss();
                                    } else {
                                        fragment.activity.showToast("查询主单信息出错");
                                    }
                                }

                                @Override
                                protected void onOverError(String message) {
                                    fragment.activity.showToast(message);
                                }
                            });
                }

            }
        });
        // 置干净房
        btnChangeSta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ButtonUtil.isFastClick()) {
                    // Sends the room number with "_R" and four empty strings. On success it shows
                    // a toast, reloads the fragment through InitData so the new status appears,
                    // and closes the popup. On error only the message is shown.
                    Api.getInstance().mApiService.SetRoomStatus(Params.SetRoomStatus(roomno,"_R","","","",""))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(fragment.activity,false) {
                                @Override
                                protected void onOverNext(String str) {
                                    fragment.activity.showToast("置干净房成功!");
                                    fragment.InitData();
                                    PopWondowRoomStatus.this.dismiss();
                                }

                                @Override
                                protected void onOverError(String message) {
                                    fragment.activity.showToast(message);
                                }
                            });
                }else{
                    // When isFastClick() returns false, no request is sent; the popup closes and
                    // the fragment reloads its data instead.
                    PopWondowRoomStatus.this.dismiss();
                    //防多次点击刷新
                    fragment.InitData();
                }
            }
        });

        // 置住脏房
        btnChangeDirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ButtonUtil.isFastClick()) {
                    // Same flow as the status-change button above but sends "OD" as the status. On
                    // success the fragment reloads, and on error the popup stays open.
                    Api.getInstance().mApiService.SetRoomStatus(Params.SetRoomStatus(roomno,"OD","","","",""))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(fragment.activity,false) {
                                @Override
                                protected void onOverNext(String str) {
                                    fragment.activity.showToast("置住脏房成功!");
                                    fragment.InitData();
                                    PopWondowRoomStatus.this.dismiss();
                                }

                                @Override
                                protected void onOverError(String message) {
                                    fragment.activity.showToast(message);
                                }
                            });
                }else{
                    PopWondowRoomStatus.this.dismiss();
                    //防多次点击刷新
                    fragment.InitData();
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
