/*
 * Cancel-order dialog for HistoryOrderFragment, built and shown on context.context.a as soon as it
 * is constructed. It shows the order number, refuses a blank reason and then sends the cancel
 * request for that order with the typed reason. On success it resets the fragment's pageNo to 1,
 * calls its update and closes. The isoncl flag allows only one pending request: it is cleared when
 * a request starts and set again only on error, so after a success the button sends nothing more.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mc.app.mshotel.Fragment.HistoryOrderFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.OrderBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

public class DialogCancelOrderFragment {
    public EditText etDesc;
    public TextView tvOrderNo;
    public Button btnSettle;
    private OrderBean info;
    private AlertDialog dialog;

    /**
     * Owning fragment. Toasts, inflation and the progress subscriber all go through its
     * context.context.a, while pageNo and update belong to the fragment itself.
     */
    private HistoryOrderFragment context;

    /**
     * true while no cancel request is pending; the click handler checks and clears it.
     */
    private boolean isoncl=true;

    public DialogCancelOrderFragment(HistoryOrderFragment context, OrderBean info) {

        if (context != null) {
            try {
                this.context = context;
                this.info = info;
                // Both the inflater and the builder use context.context.a. If anything here
                // throws, it is printed and dialog may stay null.
                View view = LayoutInflater.from(context.context.a).inflate(
                        R.layout.dialog_cancel_order, null);
                dialog = new AlertDialog.Builder(context.context.a).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                Window window = dialog.getWindow();
                // The views are looked up in this replaced window content, not in the inflated
                // view given to the builder.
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
                    String reason = etDesc.getText() + "";
                    try {
                        // Only a blank reason is refused; the order status is not checked in this
                        // dialog.
                        if (StringUtil.isBlank(reason)) {
                            context.context.a.showToast("原因不能为空!");
                            return;
                        }
                    } catch (Exception ex) {
                        context.context.a.showToast("原因不能为空!");
                        return;
                    }
                    // Clicks made while a request is pending pass isFastClick but send nothing.
                    if(isoncl) {
                        isoncl=false;
                        Api.getInstance().mApiService
                                .CancleOrder(Params.getCancleOrderParams(info.getOrderNo(), reason))
                                .compose(RxSubscribeThread.ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(context.context.a, false) {

                                    @Override
                                    protected void onOverNext(String result) {
                                        DialogCancelOrderFragment.this.context.context.a.showToast("订单取消成功");
                                        DialogCancelOrderFragment.this.context.pageNo = 1;
                                        DialogCancelOrderFragment.this.context.update();
                                        DialogCancelOrderFragment.this.dismiss();
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        // Setting the flag again only on error lets the user retry
                                        // after a failure; after a success it stays false.
                                        isoncl=true;
                                        DialogCancelOrderFragment.this.context.context.a.showToast(message);
                                    }

                                });
                    }
                }
            }
        });
    }

    /**
     * A null fragment or a null link in context.context.a throws inside the try, and nothing is
     * dismissed.
     */
    public void dismiss() {
        try {
            if (context.context.a != null) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * After dismiss the dialog is null, so this throws inside the try and the exception is
     * ignored.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (context.context.a != null) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }
}
