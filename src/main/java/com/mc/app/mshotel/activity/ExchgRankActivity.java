/*
 * Shows a pull-to-refresh list of shift entries and lets the user hand over the current shift.
 * onCreate binds the views, then init attaches the adapter and listeners and loads the list with
 * getList, whose result replaces rlst and is pushed into the adapter. The hand-over button first
 * fetches the current shift details and asks for confirmation in a dialog. Only on confirm does it
 * post ExchgRank, whose success resets stored preferences through SPerfUtil, opens LoginActivity
 * and finishes each activity held in App.store.
 */
package com.mc.app.mshotel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ExchgRankAdapter;
import com.mc.app.mshotel.bean.ExchgRankBean;
import com.mc.app.mshotel.bean.ExchgRankInfo;
import com.mc.app.mshotel.common.App;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.SPerfUtil;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.List;
import java.util.Map;

public class ExchgRankActivity extends BaseActivity implements  PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_item_list)
    PullToRefreshListView mPullRefreshListView;
    /**
     * Last list returned by UserChangeRankpre, replaced as a whole on each load rather than
     * appended to.
     */
    List<ExchgRankInfo> rlst;
    ExchgRankAdapter adapter;
    @BindView(R.id.button_ExchgRank)
    Button button_ExchgRank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchgrank);
        ButterKnife.bind(this);
        init();
        initIndicator();
        buckButton(true);
    }
    private void init(){
        // The adapter is created while rlst is still null; getList supplies the list later through
        // setData.
        adapter = new ExchgRankAdapter(this,rlst);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mPullRefreshListView.setOnItemClickListener(this);
        setTitle("交班");
        getList();
    }

    @OnClick(R.id.button_ExchgRank)
    public void ExchgRank() {
        // Requests go out only when ButtonUtil.isFastClick() returns true, so taps it rejects do
        // nothing.
        if (ButtonUtil.isFastClick()) {
            // Two steps: GetExchgRankInfo reads the current shift so the dialog can show its
            // business date and shift name, and only the confirm button sends ExchgRank with fresh
            // params from Params.getParams().
            Api.getInstance().mApiService
                    .GetExchgRankInfo(
                            Params.getParams())
                    .compose(RxSubscribeThread.<ExchgRankBean>ioAndMain())
                    .subscribe(new RxSubscribeProgress<ExchgRankBean>(this, false) {
                        @Override
                        protected void onOverNext(ExchgRankBean item) {
                            // A null result opens no dialog and only shows a toast that there is
                            // no shift information.
                            if (item!= null) {
                                new SweetAlertDialog(ExchgRankActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("是否确认交班?")
                                        .setContentText("当前班次为"+item.getBdate()+",班次名称:"+item.getShiftName()+",确定要交班吗？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.cancel();
                                            }
                                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                        //交班
                                        Map<String, Object> map = Params.getParams();
                                        Api.getInstance().mApiService
                                                .ExchgRank(
                                                        map)
                                                .compose(RxSubscribeThread.ioAndMain())
                                                .subscribe(new RxSubscribeProgress<Object>(ExchgRankActivity.this) {
                                                    @Override
                                                    protected void onOverNext(Object item) {
                                                        // On success the stored state is cleared with
                                                        // SPerfUtil.reset, LoginActivity is started, and
                                                        // then every activity in App.store is finished so
                                                        // the screens opened so far close behind the login
                                                        // screen.
                                                        showToast( "交班成功!");
                                                        SPerfUtil.reset();
                                                        toNextActivity(LoginActivity.class);
                                                        for(Activity a:App.store){a.finish();}
                                                    }

                                                    @Override
                                                    protected void onOverError(String errsg) {
                                                        showToast(errsg);
                                                    }
                                                });
                                    }
                                })
                                        .show();
                            }else{
                                showToast("没有班次信息");
                            }
                        }
                        @Override
                        protected void onOverError(String errsg) {
                            showToast(errsg);
                        }
                    });
        }
    }
    /**
     * Each load replaces the whole list, both on first open and on pull-down. A successful load
     * also enables pulling in both directions and sets ll_msg as the empty view.
     */
    private void getList() {
        Api.getInstance().mApiService
                .UserChangeRankpre(Params.getParams())
                .compose(RxSubscribeThread.<List<ExchgRankInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ExchgRankInfo>>(this, false) {
                    @Override
                    protected void onOverNext(List<ExchgRankInfo> item) {
                        rlst = item;
                        adapter.setData(rlst);
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                    }
                    @Override
                    protected void onOverError(String errsg) {
                        // Stops the refresh indicator so the list does not stay in the refreshing
                        // state; the previously shown data is left as is.
                        mPullRefreshListView.onRefreshComplete();
                        showToast(errsg);
                    }
                });
    }
    private void initIndicator() {
        // getLoadingLayoutProxy(false, true) gives the bottom, pull-up indicator and (true, false)
        // the top, pull-down one, and each gets its own labels.
        ILoadingLayout proxy = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel("上拉加载更多...");
        proxy.setRefreshingLabel("正在加载...");
        proxy.setReleaseLabel("放手加载更多...");
        proxy = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        proxy.setPullLabel("下拉刷新...");
        proxy.setRefreshingLabel("正在刷新...");
        proxy.setReleaseLabel("放手刷新数据...");
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getList();
        mPullRefreshListView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mPullRefreshListView.onRefreshComplete();
    }
}
