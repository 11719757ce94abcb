/*
 * Runs a top-up flow in a dialog: staff enter an amount and a remark, and the pay button validates
 * the amount and asks the server to create a charge. The reply carries an order number and a QR
 * code string, which is opened with ACTION_VIEW. A Timer then asks, through MyHandler, whether the
 * order is paid until the server answers true, after which the dialog closes. isoncl lets only one
 * charge request start unless an error resets it, and closing the dialog by any route cancels the
 * Timer.
 */
package com.mc.app.mshotel.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.bean.HotelChargePayR;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.util.Zz;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Extends Activity but is only ever constructed directly; it is used as a dialog holder tied to
 * the given MainTabActivity.
 */
public class DialogPay extends Activity {
    /**
     * Set from the charge reply. The polling task stays idle while it is blank, and each status
     * query sends it.
     */
    public String OrderNo;
    ScheduledExecutorService service;
    /**
     * A single Timer for the object's life. Once cancelled, a java.util.Timer cannot schedule
     * again, so a timer() call after cancellation throws.
     */
    Timer timer = new Timer();
    TimerTask task;
    //是否可以点击
    private boolean isoncl = true;
    MainTabActivity activity;
    public EditText etMoney;
    public EditText etMark;
    public Button btnPay;
    private AlertDialog dialog;
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds DialogPay; the Timer thread hands work to it.
     */
    MyHandler myHandler = new MyHandler();
    public DialogPay(MainTabActivity activity) {
        try{
            if(activity!=null && !activity.isFinishing()) {
                this.activity=activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Cancelling the dialog also dismisses it, so this listener stops polling whether
                // the dialog closes through dismiss(), back or an outside touch.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        timer.cancel();
                    }
                });
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_pay);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                etMoney=(EditText) window.findViewById(R.id.et_money);
                etMark=(EditText) window.findViewById(R.id.et_mark);
                btnPay=(Button) window.findViewById(R.id.btn_pay);
                btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ButtonUtil.isFastClick()) {
                            String money = etMoney.getText().toString();
                            if (StringUtil.isBlank(money)) {
                                activity.showToast("金额不能为空!");
                            } else {
                                //true:number false:not number
                                boolean flag1 = Zz.zzMoneyNumber(money);
                                // flag1 is checked first, so BigDecimal only parses strings that
                                // Zz.zzMoneyNumber accepted. compareTo must return exactly 1, so
                                // "0" and "-5" are rejected while "0.01" passes.
                                if (!flag1 || (new BigDecimal(money)).compareTo(BigDecimal.ZERO) != 1) {
                                    activity.showToast("金额不为数字或金额必须大于0!");
                                } else {

                                    if (isoncl) {
                                        isoncl = false;
                                        Api.getInstance().mApiService.HotelCharge(Params.getHotelChargeParams(money, etMark.getText().toString()))
                                                .
                                                        compose(RxSubscribeThread.<HotelChargePayR>ioAndMain())
                                                .
                                                        subscribe(new RxSubscribeProgress<HotelChargePayR>(activity, false) {

                                                            @Override
                                                            protected void onOverNext(HotelChargePayR result) {
                                                                // OrderNo is stored before the Timer starts so the
                                                                // first poll, one second later, has it.
                                                                OrderNo=result.getOrderNo();
                                                                timer();
                                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getQrCode()));
                                                                activity.startActivity(intent);
                                                            }

                                                            @Override
                                                            protected void onOverError(String message) {
                                                                // Only a failed request re-enables the button.
                                                                isoncl = true;
                                                                activity.showToast(message);
                                                            }
                                                        });
                                    }
                                }
                            }
                        }

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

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
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if(activity!=null && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        }catch (Exception e){

        }

    }


    /**
     * Calls handleMessage directly, so the toast runs at once on the caller's thread instead of
     * being queued.
     */
    void showToast(String message) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("command", "showMsg");
        bundle.putString("message", message);
        msg.setData(bundle);
        myHandler.handleMessage(msg);
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Chooses the action by the command string in the message data: showMsg shows a toast,
            // and getHotelCharge asks whether OrderNo is paid.
            String command = msg.getData().getString("command");
            switch (command) {

                case "showMsg":
                    //取出数据
                    String message = msg.getData().getString("message");
                    activity.showToast(message);
                    break;
                case "getHotelCharge":
                    Api.getInstance().mApiService.GetHotelCharge(Params.getGetHotelChargeParams(OrderNo))
                            .
                                    compose(RxSubscribeThread.<String>ioAndMain())
                            .
                                    subscribe(new RxSubscribeProgress<String>(activity, false) {

                                        @Override
                                        protected void onOverNext(String result) {
                                            // Boolean.parseBoolean yields true only for "true",
                                            // ignoring case; any other reply leaves the Timer
                                            // running for the next tick.
                                            if(Boolean.parseBoolean(result)){
                                                timer.cancel();
                                                activity.showToast("充值成功!");
                                                DialogPay.this.dismiss();
                                            }
                                        }

                                        @Override
                                        protected void onOverError(String message) {
                                            // A failed query only shows a toast and polling
                                            // continues, so a lasting error repeats this every
                                            // tick.
                                            activity.showToast(message);
                                        }
                                    });
                    break;
            }

        }
    }

    /**
     * Schedules the polling task on timer: the first run comes after 1000 ms, then runs follow at
     * fixed delays of 2000 ms, all on the Timer's own thread.
     */
    public void timer() {

        task = new TimerTask() {
            @Override
            public void run() {
                //每两秒执行一次
                if(!StringUtil.isBlank(OrderNo)){

                    Message msg=new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("command", "getHotelCharge");
                    msg.setData(bundle);
                    // sendMessage queues the query on MyHandler's looper, so the request and its
                    // toasts start there instead of on the Timer thread.
                    myHandler.sendMessage(msg);

                }


            }
        };
        timer.schedule(task, 1000, 2000);

    }
}
