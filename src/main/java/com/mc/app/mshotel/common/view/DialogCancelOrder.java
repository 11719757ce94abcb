/*
 * Builds a cancel-order dialog over MainTabActivity when constructed and shows the order number.
 * On an accepted click it checks the reason and the order status, then sends a cancel request
 * through the shared Api service, with results delivered on the main thread. Success shows a
 * toast, resets the activity's pageNo, calls loadData and dismisses. dismiss releases the dialog,
 * so an instance cannot be shown again.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.bean.OrderBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

/**
 * Cancel-order dialog opened from MainTabActivity. It asks for a reason and, after a successful
 * cancel, reloads the list from the first page.
 */
public class DialogCancelOrder {
    public EditText etDesc;
    public TextView tvOrderNo;
    public Button btnSettle;
    /**
     * Order being cancelled. Its number is shown and sent, and its status decides whether the
     * request is sent.
     */
    private OrderBean info;
    private AlertDialog dialog;

    private MainTabActivity ownerActivity;

    public DialogCancelOrder(MainTabActivity context, OrderBean info) {

        // Only a null activity skips building; a finishing activity is not checked here.
        if (context != null) {
            try {
                ownerActivity = context;
                this.info = info;
                View view = LayoutInflater.from(context).inflate(
                        R.layout.dialog_cancel_order, null);
                dialog = new AlertDialog.Builder(context).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                Window window = dialog.getWindow();
                // Window content is swapped for a new inflation of the same layout after show(),
                // so setData must look up the views in the window.
                window.setContentView(R.layout.dialog_cancel_order);
                setData(window);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setData(Window window) {

        etDesc = (EditText) window.findViewById(R.id.et_desc);
        tvOrderNo = (TextView) window.findViewById(R.id.tv_orderno);
        btnSettle = (Button) window.findViewById(R.id.btn_checkout);

        tvOrderNo.setText(info.getOrderNo());

        btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // Concatenating with "" turns the editable text into a String.
                    String reason = etDesc.getText() + "";
                    try {
                        // A blank reason stops here. Status "1" goes on to the request, "2" is
                        // refused with a toast, and any other status also goes on. An exception
                        // while checking, such as a null status, shows the blank-reason toast and
                        // stops.
                        if (StringUtil.isBlank(reason)) {
                            ownerActivity.showToast("原因不能为空!");
                            return;
                        } else if (info.getStatu().equals("1")) {
                        } else if (info.getStatu().equals("2")) {
                            ownerActivity.showToast("当前状态无法取消");
                            return;
                        }
                    } catch (Exception ex) {
                        ownerActivity.showToast("原因不能为空!");
                        return;
                    }

                    // Sends the order number and reason. RxSubscribeThread.ioAndMain() sets the
                    // threads, and the subscriber passes the outcome to onOverNext or onOverError.
                    Api.getInstance().mApiService
                            .CancleOrder(Params.getCancleOrderParams(info.getOrderNo(), reason))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(ownerActivity, false) {

                                @Override
                                protected void onOverNext(String result) {
                                    ownerActivity.showToast("订单取消成功");
                                    // Resetting pageNo before loadData makes the reload start from
                                    // page 1.
                                    ownerActivity.pageNo = 1;
                                    ownerActivity.loadData();
                                    DialogCancelOrder.this.dismiss();
                                }

                                @Override
                                protected void onOverError(String message) {
                                    // On failure only the message is shown; the dialog stays open
                                    // with the reason still typed, so the user can send again.
                                    ownerActivity.showToast(message);
                                }

                            });
                }
            }
        });
    }

    /**
     * Setting dialog to null makes later dismiss calls do nothing. After that,
     * setCanceledOnTouchOutside throws on the null and the exception is ignored.
     */
    public void dismiss() {
        try {
            if (ownerActivity != null) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (ownerActivity != null) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }
}
