/*
 * Shows the signed-in user's profile screen and routes taps to the store info, about and settings
 * screens, plus a confirmed logout. `onCreate` binds the views, shows the cached person data at
 * once, then refreshes it from the server and saves the fresh copy back to preferences. The user
 * type in the separately stored user info decides whether the normal or the police panel becomes
 * visible. Logout calls the exit endpoint; on success it clears preferences, opens login and
 * finishes every activity in `App.store`.
 */
package com.mc.app.mshotel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.PersonBean;
import com.mc.app.mshotel.common.App;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ArrayListUtils;
import com.mc.app.mshotel.common.util.SPerfUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MainPersonCenterActivity extends BaseActivity {
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_police)
    LinearLayout llPolice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_aera)
    TextView tvAera;
    @BindView(R.id.ll_store_info)
    LinearLayout ll_store_info;
    @BindView(R.id.ll_about_me)
    LinearLayout ll_about_me;
    @BindView(R.id.ll_setting_sys)
    LinearLayout ll_setting_sys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_person_center);
        // Must run before the calls below, because each of them uses a bound field that stays null
        // until this line.
        ButterKnife.bind(this);
        buckButton(true);
        setTitle("个人中心");
        // Runs first so the cached profile fills the screen before any network reply arrives.
        getPersonInfo();
        getStoreInfo();
        geAbout();
        getSetting();
        exit();

    }

    private void exit() {
        // Only the first click in each two-second window opens the dialog. For example, taps at 0
        // s, 1 s and 2.5 s open dialogs at 0 s and 2.5 s only, so a quick double tap cannot stack
        // two dialogs.
        RxView.clicks(btnExit).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new SweetAlertDialog(MainPersonCenterActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("是否确认退出?")
                        .setContentText("")
                        .setCancelText("取消")
                        .setConfirmText("退出")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sDialog) {
                                // The dialog is dismissed before the request starts. If the
                                // request fails, the user only sees a toast and stays on this
                                // screen with stored data untouched.
                                sDialog.cancel();
                                Map<String, Object> map = Params.getParams();
                                Api.getInstance().mApiService.getExit(map)
                                        .compose(RxSubscribeThread.<String>ioAndMain())
                                        .subscribe(new RxSubscribeProgress<String>(MainPersonCenterActivity.this) {
                                            @Override
                                            protected void onOverNext(String t) {
                                                // Stored session data is cleared only after the
                                                // server accepts the exit, never on a failed call.
                                                SPerfUtil.reset();
                                                toNextActivity(LoginActivity.class);
                                                // close every open activity after logout
                                                for (Activity a : App.store) {
                                                    a.finish();
                                                }
                                            }

                                            @Override
                                            protected void onOverError(String message) {
                                                showToast(message);
                                            }
                                        });
                            }
                        })
                        .show();
            }
        });
    }


    private void getStoreInfo() {
        ll_store_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toNextActivity(StoreInfoActivity.class);
            }
        });
    }

    private void geAbout() {
        ll_about_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toNextActivity(AboutActivity.class);
            }
        });
    }

    private void getSetting() {
        ll_setting_sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toNextActivity(com.mc.app.mshotel.common.facealignment.SettingActivity.class);
            }
        });
    }


    private void getPersonInfo() {
        // The cached copy is applied first and then replaced by the server copy in `onOverNext`.
        // The panel is therefore set twice when the request succeeds.
        PersonBean t = SPerfUtil.getPerson();
        setPersonInfo(t);
        Api.getInstance().mApiService.getPersonInfo(Params.getParams())
                .compose(RxSubscribeThread.<PersonBean>ioAndMain())
                .subscribe(new RxSubscribeProgress<PersonBean>(MainPersonCenterActivity.this, false) {
                    @Override
                    protected void onOverNext(PersonBean t) {
                        // Saving before display means the next visit starts from this fresh copy
                        // instead of the older cache.
                        SPerfUtil.savePerson(t);
                        setPersonInfo(t);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    private void setPersonInfo(PersonBean t) {
        // The branch reads the user type from stored user info, not from the passed bean. Type 0
        // shows the normal panel, and any other value shows the police panel filled from the bean.
        // Panels are only ever made visible here, never hidden, so repeated calls with the same
        // type leave the layout unchanged.
        if (SPerfUtil.getUserInfo().getUserType() == 0) {
            llNormal.setVisibility(View.VISIBLE);
        } else {
            llPolice.setVisibility(View.VISIBLE);
            tvName.setText(t.getPoliceMan());
            // The bean's store list is turned into a single string by the utility before display.
            tvAera.setText(ArrayListUtils.toStringln(t.getStoresList()));
        }
    }
}
