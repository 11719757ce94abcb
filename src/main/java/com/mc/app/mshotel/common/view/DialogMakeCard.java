/*
 * Shows a dialog for one stay record where staff read a guest's ID card and enter a mobile number,
 * then ask the server to issue either an elevator-control card or a door-lock card. The
 * constructor builds and shows the dialog, setData binds the labels and both buttons, and initData
 * registers this object with EventBus and a broadcast receiver. An NFC tag event starts the
 * ID-card reading service. When the service broadcasts a successful read, the card's guid fills
 * the ID field that both requests send. Cancel and dismiss both undo those registrations and stop
 * the service.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mellemex.cloud.common.entity.PersonInfo;
import com.mellemex.cloud.common.service.ReadCardService;
import com.mc.app.mshotel.Fragment.RoomStatusFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.MasterInfo;
import com.mc.app.mshotel.common.facealignment.event.EventReceiveNFCTag;
import com.mc.app.mshotel.common.facealignment.util.PlaySoundUtil;
import com.mc.app.mshotel.common.facealignment.util.ServiceUtil;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.util.Zz;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 制门制电梯卡弹出框
 */
public class DialogMakeCard {
    /**
     * Set to null after dismiss(), so a second dismiss() leaves the window alone.
     */
    private AlertDialog dialog;
    /**
     * Stored only when fragment.a is non-null and not finishing; otherwise fragment, info and the
     * widgets stay null and no dialog is built.
     */
    private RoomStatusFragment fragment;
    public TextView tv_roomno,tv_pk_accnt,tv_startdate,tv_enddate;
    public EditText et_idcode;
    public EditText et_phone;
    public Button btn_tkzk,btn_mszk;
    /**
     * Supplies the labels shown in setData and the master ID sent with both card requests.
     */
    MasterInfo info;
    /**
     * Created in initData and unregistered by both the cancel listener and dismiss().
     */
    BroadcastReceiver idCardBroadcastReceiver;
    private int REQUEST_CODE = 1;
    private int SCAN_OK = 161;
    ProgressDialog loading;

    View view;
    /**
     * All setup is inside one try, so an exception while building leaves a partly built dialog and
     * is only printed.
     */
    public DialogMakeCard(RoomStatusFragment fragment, MasterInfo info) {
        try{
            if (fragment.a != null && !fragment.a.isFinishing()) {
                this.fragment = fragment;
                this.info=info;
                view = LayoutInflater.from(fragment.a).inflate(R.layout.dialog_makecard, null);
                dialog = new AlertDialog.Builder(fragment.a).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The dialog is shown before its window content is set. setContentView then
                // replaces the inflated view with a fresh copy of the same layout, so widgets must
                // be found through the window, not through view.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_makecard);
                window.setBackgroundDrawable(fragment.a.getResources().getDrawable(R.drawable.tr));
                // setData runs first because it assigns et_idcode, which readIDCardSuccess writes
                // to once initData's receiver is live, and because it installs the cancel listener
                // on the dialog.
                setData(window);
                initData();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Delivered on the main thread once initData has registered this object. Each tag starts one
     * read by the ID-card service, whose outcome comes back as the broadcast handled in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveNFCTag(EventReceiveNFCTag event) {
        Intent idcardIntent = ServiceUtil.buildReadIDCardIntent(fragment.getContext(), event.getTag());
        fragment.getContext().startService(idcardIntent);
    }

    private void initData() {
        loading = new ProgressDialog(fragment.a);
        loading.setCanceledOnTouchOutside(false);
        loading.setMessage("玩儿命加载中...");
        //注册EventBus读取身份证事件
        EventBus.getDefault().register(this);

        try {
            // Replays an NFC tag that may already be on the activity's launch intent, so a card
            // tapped before the dialog opened is still read; without a tag the card is read over
            // the link of the reader settings. Any failure here is swallowed.
            EventBus.getDefault().post(new EventReceiveNFCTag((Tag) fragment.a.getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG)));
        }catch (Exception e){
            e.printStackTrace();
        }


        // 接受身份证读取广播
        idCardBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action != null && action.equals("com.mellemex.cloud.FINISH_READ_IDCARD")) {
                    // A missing extra counts as failure, so only an explicit true result fills the
                    // ID field; failed reads are ignored silently.
                    boolean readIDCardResult = intent.getBooleanExtra("READ_IDCARD_RESULT", false);
                    if (readIDCardResult) {
                        readIDCardSuccess(intent);
                    }
                }
            }
        };

        //注册身份证读取广播
        IntentFilter idCardFilter = new IntentFilter("com.mellemex.cloud.FINISH_READ_IDCARD");
        // From API 33 the flag overload is used with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps do not reach this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            fragment.getContext().registerReceiver(idCardBroadcastReceiver, idCardFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            fragment.getContext().registerReceiver(idCardBroadcastReceiver, idCardFilter);
        }

    }

    /**
     * A null PersonInfo leaves the field unchanged and plays no sound; otherwise the guid replaces
     * whatever was typed or read before.
     */
    private void readIDCardSuccess(Intent intent) {
        PersonInfo tmpPersonInfo = ServiceUtil.generatePersonInfoFromIntent(intent);
        if (tmpPersonInfo != null) {
            PlaySoundUtil.play(fragment.getContext(), R.raw.readidentsuccess);
            et_idcode.setText(tmpPersonInfo.getGuid());
        }
    }
    /**
     * Must run after dialog is assigned, since it attaches the cancel listener to it, and before
     * any card is read.
     */
    public void setData(Window window) {
        tv_roomno=(TextView)window.findViewById(R.id.tv_roomno);
        tv_pk_accnt=(TextView)window.findViewById(R.id.tv_pk_accnt);
        tv_startdate=(TextView)window.findViewById(R.id.tv_startdate);
        tv_enddate=(TextView)window.findViewById(R.id.tv_enddate);
        et_idcode=(EditText)window.findViewById(R.id.et_idcode);
        et_phone=(EditText)window.findViewById(R.id.et_phone);

        // Each value goes through StringUtil.getString before being joined to its label.
        tv_roomno.setText("房号："+ StringUtil.getString(info.getStr_RoomNo()));
        tv_pk_accnt.setText("主单："+StringUtil.getString(info.getStr_Pk_Accnt()));
        tv_startdate.setText("开始日期："+StringUtil.getString(info.getDt_ArrDate()));
        tv_enddate.setText("结束日期："+StringUtil.getString(info.getDt_DepDate()));
        btn_tkzk=(Button)window.findViewById(R.id.btn_tkzk);

        btn_tkzk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request only goes ahead when ButtonUtil.isFastClick() returns true; other
                // clicks do nothing.
                if(ButtonUtil.isFastClick()) {
                    int MasterID = info.getIng_Pk_MasterID();
                    String Mobile = et_phone.getText().toString();
                    // The mobile number is optional here: an empty field passes, while a non-empty
                    // one must satisfy Zz.zzMobile, else the number toast is shown.
                    if (StringUtil.isBlank(Mobile) || Zz.zzMobile(Mobile)) {

                        String PhyIdCode = et_idcode.getText().toString();
                        // The ID field is filled by a card read, so a blank field means no card
                        // has been read or typed.
                        if (StringUtil.isBlank(PhyIdCode)) {
                            fragment.a.showToast("请刷身份证");
                        } else {
                            // On success the dialog closes through dismiss(), which also undoes
                            // the registrations; on error it stays open so staff can retry.
                            Api.getInstance().mApiService.MarkMasterFloor(Params.MarkMasterFloorParams
                                    (MasterID, Mobile, PhyIdCode))
                                    .compose(RxSubscribeThread.<String>ioAndMainByFlag())
                                    .subscribe(new RxSubscribeProgress<String>(fragment.a, false) {
                                        @Override
                                        protected void onOverNext(String result) {
                                            fragment.a.showToast("制梯控卡成功");
                                            DialogMakeCard.this.dismiss();
                                        }
                                        @Override
                                        protected void onOverError(String message) {
                                            fragment.a.showToast(message);
                                        }
                                    });
                        }
                    } else {
                        fragment.a.showToast("请输入正确手机号");
                    }
                }


            }
        });
        btn_mszk=(Button)window.findViewById(R.id.btn_mszk);
        btn_mszk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    int MasterID = info.getIng_Pk_MasterID();
                    String Mobile = et_phone.getText().toString();
                    // Unlike the elevator button, this path has no blank-number exemption, so the
                    // mobile must satisfy Zz.zzMobile.
                    if (Zz.zzMobile(Mobile)) {
                        String PhyIdCode = et_idcode.getText().toString();
                        if (StringUtil.isBlank(PhyIdCode)) {
                            fragment.a.showToast("请刷身份证");
                        } else {
                            // Uses the same parameter builder as the elevator request; only the
                            // endpoint differs.
                            Api.getInstance().mApiService.MarkMasterCard(Params.MarkMasterFloorParams
                                    (MasterID, Mobile, PhyIdCode))
                                    .compose(RxSubscribeThread.<String>ioAndMainByFlag())
                                    .subscribe(new RxSubscribeProgress<String>(fragment.a, false) {
                                        @Override
                                        protected void onOverNext(String result) {
                                            fragment.a.showToast("制门锁卡成功");
                                            DialogMakeCard.this.dismiss();
                                        }
                                        @Override
                                        protected void onOverError(String message) {
                                            fragment.a.showToast(message);
                                        }
                                    });
                        }
                    } else {
                        fragment.a.showToast("请输入正确手机号");
                    }
                }
            }
        });


        // Cancelling with back or an outside touch does not go through dismiss(), so the same
        // cleanup is repeated here. Errors such as unregistering twice are swallowed.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    fragment.getContext().unregisterReceiver(idCardBroadcastReceiver);
                    fragment.getContext().stopService(new Intent(fragment.getContext(), ReadCardService.class));
                    EventBus.getDefault().unregister(DialogMakeCard.this);
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Cleanup and closing sit in separate try blocks, so a failure while unregistering does not
     * keep the dialog open. The window is only closed while fragment.a is not finishing.
     */
    public void dismiss() {
        try {
            fragment.getContext().unregisterReceiver(idCardBroadcastReceiver);
            fragment.getContext().stopService(new Intent(fragment.getContext(), ReadCardService.class));
            EventBus.getDefault().unregister(this);
        }catch (Exception e){

        }
        try {
            if (fragment.a != null && !fragment.a.isFinishing()) {

                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * After dismiss() dialog is null; the resulting exception is swallowed, so the call has no
     * effect.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (fragment.a != null && !fragment.a.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        }catch (Exception e){

        }


    }
}
