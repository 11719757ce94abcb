/*
 * Hosts the room-and-mobile check dialog inside RoomManageFragment, reaching the screen through
 * the fragment's activity field. Both inputs are validated, then sent in the Select_Register_In
 * request. On success the dialog closes and FaceAilgmentActivity opens with the room number, the
 * mobile number and "DialogVisitorRegister" as the source. The isoncl flag allows only one pending
 * request. About 500 ms after the dialog opens, a timer asks for the keyboard on the room field.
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

import com.mc.app.mshotel.Fragment.RoomManageFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

public class DialogVisitorRegisterFragment {
    private static final String TAG = "DialogVisitorRegister";
    private AlertDialog dialog;
    public EditText etRoomNum;
    public EditText etMobileNum;
    public Button btnConfirm;
    /**
     * The hosting fragment; every inflation, toast and screen change goes through its activity
     * field.
     */
    private RoomManageFragment context;
    /**
     * Set to false when a request is sent and reset only by the error handler, so confirm cannot
     * start a second request while one is pending.
     */
    private boolean isoncl = true;

    public DialogVisitorRegisterFragment(RoomManageFragment context) {
        try {
            // A null fragment or a finishing activity leaves dialog and every widget null.
            if (context == null || context.activity.isFinishing()) {
                return;
            }
            this.context = context;
            View view = LayoutInflater.from(context.activity).inflate(R.layout.dialog_visitor_register, null);
            dialog = new AlertDialog.Builder(context.activity).setView(view).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Window window = dialog.getWindow();
            // The widgets are then found from the window, so their ids resolve against this
            // layout.
            window.setContentView(R.layout.dialog_visitor_register);
            window.setBackgroundDrawable(context.activity.getResources().getDrawable(R.drawable.tr));
            setData(window);
            Timer timer = new Timer();
            // After 500 ms, a Timer thread asks the input method to show the keyboard for the room
            // field.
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
                final String new_roomNo = "" + etRoomNum.getText();
                // Both inputs are final because the success callback puts them in the bundle.
                final String new_mobile = "" + etMobileNum.getText();
                // Only the first failing check is reported: a blank room, then a blank mobile,
                // then a mobile that StringUtil.isMobile rejects.
                if (StringUtil.isBlank(new_roomNo)) {
                    context.activity.showToast("请输入房号");
                } else if (StringUtil.isBlank(new_mobile)) {
                    context.activity.showToast("请输入在住客手机号");
                } else if (!StringUtil.isMobile(new_mobile)) {
                    context.activity.showToast("手机号不正确,请重新输入");
                } else {
                    if (isoncl) {
                        isoncl = false;
                        Api.getInstance().mApiService.Select_Register_In(Params.getSelectRegisterParams(new_roomNo, new_mobile))
                                .compose(RxSubscribeThread.<String>ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(context.activity, false) {
                                    @Override
                                    protected void onOverNext(String result) {
                                        DialogVisitorRegisterFragment.this.dismiss();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("roomNo", new_roomNo);
                                        // The next screen receives the room number, the mobile
                                        // number under "MOBILE", and a source marker.
                                        bundle.putString("MOBILE", new_mobile);
                                        bundle.putString("from", "DialogVisitorRegister");
                                        DialogVisitorRegisterFragment.this.context.activity.toNextActivity(FaceAilgmentActivity.class, bundle);
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        // Clearing the block lets the user fix the input and
                                        // confirm again.
                                        isoncl = true;
                                        DialogVisitorRegisterFragment.this.context.activity.showToast(message);
                                    }
                                });
                    }
                }
            }
        });
    }

    public void dismiss() {
        try {
            // Returns when the activity is gone or finishing; otherwise it closes the dialog once
            // and clears the field, so later calls do nothing.
            if (context.activity == null || context.activity.isFinishing()) {
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

        } catch (Exception e) {

        }
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (context.activity == null || context.activity.isFinishing()) {
                return;
            }
            // If dismiss has already cleared dialog, the resulting exception is swallowed.
            dialog.setCanceledOnTouchOutside(flag);
        } catch (Exception e) {

        }
    }
}
