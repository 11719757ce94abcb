/*
 * Shows a dialog that takes a room number and a guest mobile number, checks both, then sends them
 * in the Select_Register_In request. On success the dialog closes and FaceAilgmentActivity opens
 * with the room number and "DialogVisitorRegister" as the source. The isoncl flag blocks a second
 * request while one is pending. About 500 ms after the dialog opens, a timer asks for the keyboard
 * on the room field.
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

public class DialogVisitorRegister {
    private static final String TAG = "DialogVisitorRegister";
    private AlertDialog dialog;
    public EditText etRoomNum;
    public EditText etMobileNum;
    public Button btnConfirm;
    private MainTabActivity activity;
    /**
     * Set to false when a request is sent and back to true only on error, so this dialog has at
     * most one request in flight; on success the dialog closes instead.
     */
    private boolean isoncl = true;

    public DialogVisitorRegister(MainTabActivity activity) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            this.activity = activity;
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_visitor_register, null);
            dialog = new AlertDialog.Builder(activity).setView(view).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_visitor_register);
            window.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tr));
            setData(window);
            // After 500 ms, a Timer thread asks the input method to show the keyboard for the room
            // field.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    InputMethodManager inputManager =
                            (InputMethodManager) etRoomNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etRoomNum, 0);
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(Window window) {
        etRoomNum = (EditText) window.findViewById(R.id.et_roomnum);
        etMobileNum = (EditText) window.findViewById(R.id.et_mobilenum);
        btnConfirm = (Button) window.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastClick()) {
                    return;
                }
                // The room number is final because the success callback puts it in the bundle.
                final String new_roomNo = "" + etRoomNum.getText();
                String new_mobile = "" + etMobileNum.getText();
                // The checks run in order and report only the first problem: a blank room, then a
                // blank mobile, then a mobile that StringUtil.isMobile rejects.
                if (StringUtil.isBlank(new_roomNo)) {
                    activity.showToast("请输入房号");
                } else if (StringUtil.isBlank(new_mobile)) {
                    activity.showToast("请输入在住客手机号");
                } else if (!StringUtil.isMobile(new_mobile)) {
                    activity.showToast("手机号不正确,请重新输入");
                } else {
                    if (isoncl) {
                        isoncl = false;
                        Api.getInstance().mApiService.Select_Register_In(Params.getSelectRegisterParams(new_roomNo, new_mobile))
                                .compose(RxSubscribeThread.<String>ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                    @Override
                                    protected void onOverNext(String result) {
                                        // Closes this dialog, then opens FaceAilgmentActivity with
                                        // the room number and this dialog's name under "from".
                                        DialogVisitorRegister.this.dismiss();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("roomNo", new_roomNo);
                                        bundle.putString("from", "DialogVisitorRegister");
                                        activity.toNextActivity(FaceAilgmentActivity.class, bundle);
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        // Clearing the block lets the user correct the input and
                                        // press confirm again.
                                        isoncl = true;
                                        activity.showToast(message);
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * dialog is left null after closing, so repeated calls do nothing further.
     */
    public void dismiss() {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

        } catch (Exception e) {

        }
    }

    /**
     * Does nothing once the activity is finishing; any exception thrown here, including one from a
     * dialog already cleared by dismiss, is swallowed.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            dialog.setCanceledOnTouchOutside(flag);
        } catch (Exception e) {

        }
    }
}
