/*
 * Shows a balance screen: after binding its views it wires clicks on three rows and asks the
 * server for a store sum to fill tv_money. Each row's click stream is throttled so that only the
 * first tap in any two-second window acts. The rl_money row opens PayAcvitity only when a given
 * app package is installed on the device, and rl_wx opens PublishOrderAccountActivity. The
 * store-sum request is composed with RxSubscribeThread.ioAndMain, and its callbacks either write
 * the result into the view or show the error message as a toast.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.StoreSumInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.Util;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.rl_wx)
    RelativeLayout rl_wx;
    @BindView(R.id.rl_money)
    RelativeLayout rl_money;
    @BindView(R.id.rl_zfb)
    RelativeLayout rl_zfb;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        // ButterKnife.bind has to run before rlMoney, rlWx, rlZfb and getOrderSum, because each of
        // them reads a bound field that is null until this call.
        ButterKnife.bind(this);
        setTitle("余额");
        rlMoney();
        rlWx();
        rlZfb();
        getOrderSum();
        buckButton(true);
    }


    private void rlMoney() {
        // throttleFirst lets the first click through and drops any further clicks for two seconds,
        // so a double tap starts PayAcvitity once rather than twice.
        RxView.clicks(rl_money).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (Util.isAvilible(BalanceActivity.this, "com.eg.android.AlipayGphone")) {
                    toNextActivity(PayAcvitity.class);
                } else {
                    showToast("请先安装支付宝客户端");
                }

            }
        });

    }

    private void rlWx() {
        RxView.clicks(rl_wx).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toNextActivity(PublishOrderAccountActivity.class);
            }
        });

    }
    private void rlZfb() {
        RxView.clicks(rl_zfb).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });

    }
    /**
     * The GetStoreSum request is built from the shared Params; on success its store money replaces
     * the text of tv_money, and on failure only a toast appears, so the text keeps whatever value
     * the layout gave it.
     */
    private void getOrderSum(){
        Api.getInstance().mApiService.GetStoreSum(Params.getParams()).compose(RxSubscribeThread.ioAndMain()) .subscribe(new RxSubscribeProgress<StoreSumInfo>(this,false){

            @Override
            protected void onOverNext(StoreSumInfo t) {
                tv_money.setText(t.getStroeMoney());
            }

            @Override
            protected void onOverError(String message) {
                showToast(message);
            }
        });
    }
}
