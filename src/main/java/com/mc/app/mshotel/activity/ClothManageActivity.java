/*
 * Linen-management menu in which each of four rows opens another screen. onCreate binds the rows
 * and then attaches one click stream per row. Each stream ignores taps within two seconds of the
 * last accepted one, so a quick double tap starts only one screen. Two rows pass a Bundle: the
 * supplement row sets TYPE_NO to 2, and the receive row sends an empty one.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 布草管理界面
 */
public class ClothManageActivity extends BaseActivity {
    @BindView(R.id.rl_cloth_add)
    RelativeLayout rl_cloth_add;
    @BindView(R.id.rl_cloth_lst)
    RelativeLayout rl_cloth_lst;
    @BindView(R.id.rl_supplement_cloth)
    RelativeLayout rl_supplement_cloth;
    @BindView(R.id.rl_receiv_add)
    RelativeLayout rl_receiv_add;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloth_manage);
        // Binding has to come before the four setup calls below, because they subscribe to clicks
        // on the bound fields.
        ButterKnife.bind(this);
        setTitle("布草管理");
        rlClothAdd();
        rlClothList();
        rlSupplementCloth();
        rlReceiveCloth();

        buckButton(true);
    }

    /**
     * 送布草添加
     */
    private void rlClothAdd() {
        // throttleFirst lets the first click through and drops the rest for two seconds. Taps at 0
        // s, 1 s and 2.5 s start SendWashAddActivity twice, at 0 s and 2.5 s.
        RxView.clicks(rl_cloth_add).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toNextActivity(SendWashAddActivity.class);
            }
        });
    }

    /**
     * 送布草列表
     */
    private void rlClothList() {
        RxView.clicks(rl_cloth_lst).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toNextActivity(SendWashLstActivity.class);
            }
        });
    }

    /**
     * 补布草
     */
    private void rlSupplementCloth() {
        RxView.clicks(rl_supplement_cloth).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundle b = new Bundle();
                // The fixed value 2 is the only thing this row sends to ConsumableRecActivity.
                b.putInt("TYPE_NO", 2);
                toNextActivity(ConsumableRecActivity.class, b);
            }
        });
    }

    /**
     *  布草收取
     */
    private void rlReceiveCloth() {
        RxView.clicks(rl_receiv_add).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // An empty Bundle is passed; ReceiveWashActivity gets no keys from this row.
                Bundle b = new Bundle();
                toNextActivity(ReceiveWashActivity.class, b);
            }
        });
    }

}
