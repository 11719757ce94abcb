/*
 * Lets the user top up a balance. A throttled pay button checks the amount, requests a charge,
 * stores the returned order number and opens the returned QR code link. While an order number is
 * set, a Timer task posts a message every two seconds, and MyHandler then asks the server whether
 * that order is paid. A true answer stops polling and opens BalanceActivity. The timer and handler
 * are shared by these paths, and onDestroy clears both.
 */
package com.mc.app.mshotel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.HotelChargePayR;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.util.Zz;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PayAcvitity extends BaseActivity {

    @BindView(R.id.et_money)
    public EditText etMoney;
    @BindView(R.id.et_mark)
    public EditText etMark;
    @BindView(R.id.btn_pay)
    Button btnPay;
    public String OrderNo;

    /**
     * Polling tasks run on this Timer's own background thread, so they pass work to myHandler by
     * message instead of touching the activity directly.
     */
    Timer timer = new Timer();
    TimerTask task;
    ScheduledExecutorService service;
    /**
     * It is created along with the activity, so it is tied to the activity's main looper, and its
     * queued messages are handled there.
     */
    MyHandler myHandler = new MyHandler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        setTitle("余额");
        Pay();
        buckButton(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further polls. Clearing the handler drops any poll message
        // already queued, so none runs after the activity is gone.
        timer.cancel();
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void Pay() {
        // throttleFirst lets the first click through and ignores the rest for two seconds, so a
        // quick double tap sends one charge request.
        RxView.clicks(btnPay)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String money = etMoney.getText().toString();
                        if (StringUtil.isBlank(money)) {
                            showToast("金额不能为空!");
                            return;
                        }
                        // compareTo returns 1 only when the amount is above zero: "0.00" gives 0
                        // and is rejected, while "10.5" gives 1 and passes. The Zz check runs
                        // first, so BigDecimal only parses text that check accepted.
                        if (!Zz.zzMoneyNumber(money) || new BigDecimal(money).compareTo(BigDecimal.ZERO) != 1) {
                            showToast("金额不为数字或金额必须大于0!");
                            return;
                        }
                        Api.getInstance().mApiService
                                .HotelCharge(Params.getHotelChargeParams(money, etMark.getText().toString()))
                                .compose(RxSubscribeThread.ioAndMain())
                                .subscribe(new RxSubscribeProgress<HotelChargePayR>(PayAcvitity.this, false) {
                                    @Override
                                    protected void onOverNext(HotelChargePayR response) {
                                        // OrderNo must be set before timer() schedules polling,
                                        // because each tick is skipped while OrderNo is blank.
                                        // Every successful charge calls timer() again, which adds
                                        // another task to the same Timer.
                                        PayAcvitity.this.OrderNo = response.getOrderNo();
                                        PayAcvitity.this.timer();
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getQrCode()));
                                        PayAcvitity.this.startActivity(intent);
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        PayAcvitity.this.showToast(message);
                                    }
                                });

                    }
                });
    }


    void mshowToast(String message) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("command", "showMsg");
        bundle.putString("message", message);
        msg.setData(bundle);
        // handleMessage is called directly rather than sent, so the toast is shown at once on the
        // calling thread.
        myHandler.handleMessage(msg);
    }

    public void timer() {
        task = new TimerTask() {
            @Override
            public void run() {
                if (!StringUtil.isBlank(OrderNo)) {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("command", "getHotelCharge");
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                }
            }
        };

        // The first tick comes after 1000 ms and then every 2000 ms, at 1 s, 3 s, 5 s and so on,
        // until the Timer is cancelled.
        timer.schedule(task, 1000, 2000);
    }


    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String command = msg.getData().getString("command");
            // The command string in the bundle picks the action. showMsg carries its text under
            // "message", and getHotelCharge reads the current OrderNo field.
            switch (command) {
                case "showMsg":
                    String message = msg.getData().getString("message");
                    showToast(message);
                    break;
                case "getHotelCharge":
                    Api.getInstance().mApiService
                            .GetHotelCharge(Params.getGetHotelChargeParams(OrderNo))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(PayAcvitity.this, false) {
                                @Override
                                protected void onOverNext(String result) {
                                    // parseBoolean is true only for "true" in any letter case. Any
                                    // other reply leaves polling running for the next tick.
                                    if (Boolean.parseBoolean(result)) {
                                        // Cancelling the Timer ends every poller; a fresh Timer
                                        // replaces it so a later timer() call can schedule again.
                                        PayAcvitity.this.timer.cancel();
                                        PayAcvitity.this.timer = new Timer();
                                        PayAcvitity.this.showToast("充值成功!");
                                        Intent intent = new Intent(PayAcvitity.this, BalanceActivity.class);
                                        PayAcvitity.this.startActivity(intent);
                                    }
                                }

                                @Override
                                protected void onOverError(String message) {
                                    PayAcvitity.this.showToast(message);
                                }
                            });
                    break;
            }
        }

    }
}
