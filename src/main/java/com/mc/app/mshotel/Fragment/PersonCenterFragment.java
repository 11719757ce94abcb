/*
 * Shows the personal-centre page of the main tab activity: the store name and mobile number read
 * through SPerfUtil, and a set of rows that each open another screen through
 * activity.toNextActivity. onCreateView inflates the layout once per shown view and hands it to
 * setView. setView finds the widgets, fills the header and attaches one click handler per row. The
 * header's right-hand title first asks the server for unsettled accounts and picks the next screen
 * from the answer. Every handler navigates through the activity field, so the fragment has to be
 * built by newInstance.
 */
package com.mc.app.mshotel.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.BalanceActivity;
import com.mc.app.mshotel.activity.CommitLstActivity;
import com.mc.app.mshotel.activity.ComplainLstActivity;
import com.mc.app.mshotel.activity.ExchgRankActivity;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.activity.NoBalanceActivity;
import com.mc.app.mshotel.activity.PublishOrderAccountActivity;
import com.mc.app.mshotel.activity.PushMessageListAcitivity;
import com.mc.app.mshotel.common.facealignment.SettingActivity;
import com.mc.app.mshotel.bean.NotBalanceAccBean;
import com.mc.app.mshotel.bean.PersonBean;
import com.mc.app.mshotel.bean.UserInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.SPerfUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PersonCenterFragment extends Fragment {
    /**
     * Set by newInstance; every navigation and toast in this class goes through it, and it is
     * passed to each request subscriber.
     */
    public MainTabActivity activity;
    /**
     * Static; holds the current layout until onDestroyView clears it, so each new view is
     * inflated and wired again.
     */
    public static View view;
    RelativeLayout rl_accountlst;
    RelativeLayout rl_commit;
    RelativeLayout rl_complain;//意见投诉
    RelativeLayout rl_setting;//系统设置
    RelativeLayout rl_infomassage;//信息通知
    RelativeLayout rl_money;
    TextView tv_right_title;//头部标题右
    TextView tv_header_title;//头部标题中间
    TextView tv_telephone, tv_storename;
    LinearLayout ll_setting;//设置

    /**
     * Placeholder objects; setView replaces them with the ones SPerfUtil returns before reading
     * the store name and mobile number.
     */
    PersonBean personBean = new PersonBean();
    UserInfo userInfo = new UserInfo();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in its host's options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // While the view exists it is returned as is; onDestroyView clears it, so the next call
        // inflates a new view and runs setView again.
        if (view != null) {
            return view;
        } else {
            view = inflater.inflate(R.layout.fragment_person_center, container, false);
            setView(view);
            return view;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
    }

    /**
     * Stores the host activity on a new fragment; all click handlers below depend on that field.
     */
    public static PersonCenterFragment newInstance(MainTabActivity activity) {
        PersonCenterFragment fragment = new PersonCenterFragment();
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Runs once for each newly inflated view. It has to run before the view is shown, because it
     * both looks up the widgets and registers their listeners.
     */
    private void setView(View view) {
        rl_money = (RelativeLayout) view.findViewById(R.id.rl_money);
        rl_accountlst = (RelativeLayout) view.findViewById(R.id.rl_accountlst);
        rl_commit = (RelativeLayout) view.findViewById(R.id.rl_commit);
        rl_complain = (RelativeLayout) view.findViewById(R.id.rl_complain);
        rl_setting = (RelativeLayout) view.findViewById(R.id.rl_setting);
        rl_infomassage = (RelativeLayout) view.findViewById(R.id.rl_infomassage);
        tv_storename = (TextView) view.findViewById(R.id.tv_storename);
        tv_telephone = (TextView) view.findViewById(R.id.tv_telephone);
        tv_header_title = (TextView) view.findViewById(R.id.tv_header_title);
        tv_right_title = (TextView) view.findViewById(R.id.tv_right_title);
        ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        // Makes the header's settings block and right-hand title visible and sets that title's
        // text.
        ll_setting.setVisibility(View.VISIBLE);
        tv_right_title.setText("交班");
        tv_right_title.setVisibility(View.VISIBLE);
        RxView.clicks(tv_right_title)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        activity.toNextActivity(PublishOrderAccountActivity.class);
                    }
                });
        // When tapped, this handler checks ButtonUtil.isFastClick and proceeds only if it returns
        // true, then asks the server for unsettled accounts.
        tv_right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    Api.getInstance().mApiService.GetNotBalanceAcc(Params.getParams()).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<List<NotBalanceAccBean>>(activity, false) {
                        @Override
                        protected void onOverNext(List<NotBalanceAccBean> t) {
                            // A list with, say, two entries opens NoBalanceActivity; a null or
                            // empty list opens ExchgRankActivity.
                            if (t != null && t.size() > 0) {
                                //显示未结账提示框
                                activity.toNextActivity(NoBalanceActivity.class);
                            } else {
                                activity.toNextActivity(ExchgRankActivity.class);
                            }
                        }

                        @Override
                        protected void onOverError(String message) {
                            // On failure no screen opens; the message is only shown as a toast.
                            activity.showToast(message);
                        }
                    });
                }
            }
        });
        tv_header_title.setText("个人中心");
        // Read here rather than in onCreate, so each new view shows the values stored at the time
        // it is built.
        personBean = SPerfUtil.getPerson();
        userInfo = SPerfUtil.getUserInfo();
        tv_storename.setText(personBean.getStoreName());
        tv_telephone.setText(userInfo.getStrMobile());
        // Each call attaches the handler for one row and relies on the fields assigned above.
        rlMoney();
        rlAccountLst();
        rlCommit();
        rlComplain();
        rlSetting();
        rlInfoMessage();
    }

    private void rlMoney() {
        // throttleFirst passes a click and drops further clicks for the next two seconds. For
        // example, taps at 0 s, 1 s and 2.5 s let through only the ones at 0 s and 2.5 s, so one
        // screen opens per burst of taps.
        RxView.clicks(rl_money)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        activity.toNextActivity(BalanceActivity.class);
                    }
                });
    }

    private void rlAccountLst() {
        RxView.clicks(rl_accountlst)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                            // Opens PublishOrderAccountActivity, the same screen named in the
                            // header title's click subscription.
                            activity.toNextActivity(PublishOrderAccountActivity.class);
                    }
                });
    }

    private void rlCommit() {
        RxView.clicks(rl_commit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundle b = new Bundle();
                        // CommitLstActivity receives TYPE_NO = 1 in the extras bundle.
                        b.putInt("TYPE_NO", 1);
                        activity.toNextActivity(CommitLstActivity.class, b);
                    }
                });
    }

    private void rlComplain() {
        RxView.clicks(rl_complain)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        activity.toNextActivity(ComplainLstActivity.class);
                    }
                });
    }

    private void rlSetting() {
        RxView.clicks(rl_setting)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        activity.toNextActivity(SettingActivity.class);
                    }
                });
    }

    private void rlInfoMessage() {
        // A plain listener with no two-second throttle, so every tap opens
        // PushMessageListAcitivity.
        rl_infomassage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.toNextActivity(PushMessageListAcitivity.class);
            }
        });
    }

}
