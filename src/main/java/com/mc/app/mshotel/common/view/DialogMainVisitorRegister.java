/*
 * Shows a dialog asking for a room number and the mobile number of the guest staying there, and
 * checks the pair on the server with Select_Register_In. On success it closes and opens
 * FaceAilgmentActivity with the room number. The constructor shows the dialog, binds the fields
 * through setData and raises the keyboard on the room field after 500 ms. Validation and server
 * errors appear as toasts and leave the dialog open.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 访客登记
 */
public class DialogMainVisitorRegister {
    private final static String TAG = "DialogVisitorRegister";
    private MainTabActivity activity = null;

    public Button btnConfirm;
    public EditText etRoomNum, etMobileNum;

    /**
     * When the activity is null or finishing nothing is built, and any exception during setup is
     * printed and swallowed.
     */
    public DialogMainVisitorRegister(MainTabActivity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_visitor_register, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                final Window window = dialog.getWindow();
                // Replaces the content with a new copy of the same layout, and setData finds its
                // widgets through the window.
                window.setContentView(R.layout.dialog_visitor_register);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                setData(window);
                // The keyboard request runs once, 500 ms later, on the Timer's own thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) etRoomNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(etRoomNum, 0);
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(final Window window) {
        etRoomNum = (EditText) window.findViewById(R.id.et_roomnum);
        etMobileNum = (EditText) window.findViewById(R.id.et_mobilenum);
        btnConfirm = (Button) window.findViewById(R.id.btn_confirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()){
                    // Checks run in order, stopping at the first failure: blank room, blank
                    // mobile, then the mobile format through StringUtil.isMobile.
                    final String new_roomNo = "" + etRoomNum.getText();
                    final String new_mobile = "" + etMobileNum.getText();
                    if (StringUtil.isBlank(new_roomNo)) {
                        activity.showToast("请输入房号");
                    } else if (StringUtil.isBlank(new_mobile)) {
                        activity.showToast("请输入在住客手机号");
                    } else if (!StringUtil.isMobile(new_mobile)) {
                        activity.showToast("手机号不正确,请重新输入");
                    } else {
                        Api.getInstance().mApiService.Select_Register_In(Params.getSelectRegisterParams(new_roomNo,new_mobile)).compose(RxSubscribeThread.<String>ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                    @Override
                                    protected void onOverNext(String result) {
                                        // The result string is ignored, and a successful response
                                        // alone moves on. The dialog closes before the next
                                        // activity starts, and the bundle carries the room number
                                        // and a from tag naming this dialog.
                                        dismiss();
                                        Bundle b = new Bundle();
                                        b.putString("roomNo", new_roomNo);
                                        b.putString("from", "DialogVisitorRegister");
                                        activity.toNextActivity(FaceAilgmentActivity.class, b);
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        activity.showToast(message);
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Set by the constructor and cleared by dismiss, so a second dismiss does nothing.
     */
    private AlertDialog dialog;

    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing() && dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * After dismiss the dialog is null, so the call ends in the empty catch block and has no
     * effect.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity != null && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {

        }
    }
}
