/*
 * Menu screen with three rows, each of which opens another activity: rl_swing_card opens
 * BreakReadIdentActivity, rl_swecard_lst opens BreakfastReadCardLstActivity and rl_account_lst
 * opens BreakfastAccLstActivity. The two list rows use RxView click streams throttled to the first
 * tap in each two-second window, while the card row uses a plain click listener. Views must be
 * bound before the three setup methods run, since each one reads a bound field.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class BreakFastManageActivity extends BaseActivity {


    @BindView(R.id.rl_swing_card)
    RelativeLayout rl_swing_card;
    @BindView(R.id.rl_swecard_lst)
    RelativeLayout rl_swecard_lst;
    @BindView(R.id.rl_account_lst)
    RelativeLayout rl_account_lst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakfast_manage);
        ButterKnife.bind(this);
        setTitle("早餐管理");
        rlSwingCard();
        rlSweCardList();
        rlAccountList();
        buckButton(true);
    }

    private void rlSwingCard() {
        // Unlike the two list rows this listener has no throttle, so quick repeated taps can each
        // call toNextActivity.
        rl_swing_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toNextActivity(BreakReadIdentActivity.class);

            }
        });
    }
    private void rlSweCardList() {
        RxView.clicks(rl_swecard_lst).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toNextActivity(BreakfastReadCardLstActivity.class);
            }
        });

    }
    private void rlAccountList() {
        RxView.clicks(rl_account_lst).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toNextActivity(BreakfastAccLstActivity.class);

            }
        });

    }

}
