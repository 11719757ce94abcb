/*
 * Shows a paged list of account records from the server in a pull-to-refresh list. onCreate binds
 * the views, and init wires the adapter and the refresh listener, then requests page 1. A pull-up
 * calls loadData for the next page, and a pull-down calls searchData, which restarts at page 1
 * with a fresh list. Every request sends paramsInfo with only its page index changed. A successful
 * response appends to lstM, advances pageNo, enables both pull directions and dismisses the search
 * dialog if one was built.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.PublishOrderAccountAdapter;
import com.mc.app.mshotel.bean.GetMsStoreArAccSearch;
import com.mc.app.mshotel.bean.MsStoreArAcc;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.DialogPublishOrderAccSearch;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PublishOrderAccountActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2{
    private static final String TAG = "SearchAccountActivity";
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.lv_publishorder_list)
    PullToRefreshListView mPullRefreshListView;
    PublishOrderAccountAdapter adapter;

    /**
     * The page the next request asks for. It starts at 1 and moves on only after a successful
     * response, so a failed request asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Holds every page loaded since the last reset. searchData swaps in a new list, and onOverNext
     * hands the current one to the adapter.
     */
    List<MsStoreArAcc> lstM = new ArrayList<>();
    /**
     * Public; the filter object reused for every request, whose page index is overwritten before
     * each call.
     */
    public GetMsStoreArAccSearch paramsInfo = new GetMsStoreArAccSearch();
    DialogPublishOrderAccSearch dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publishorder_lish);
        ButterKnife.bind(this);
        llSetting.setVisibility(View.VISIBLE);
        init();
        initIndicator();
        buckButton(true);
    }

    private void init() {

        adapter = new PublishOrderAccountAdapter(this, lstM);
        this.mPullRefreshListView.setAdapter(adapter);
        this.mPullRefreshListView.setOnRefreshListener(this);
        rightTitle(R.drawable.find);
        setTitle("账务列表");
        // Runs after the adapter and listener are set, so the first response has somewhere to go.
        loadData();
    }

    @Override
    public void rightClick() {
        showDialog();
    }

    private void showDialog() {
        dialog = new DialogPublishOrderAccSearch(this);
        dialog.setCanceledOnTouchOutside(true);

    }

    private void initIndicator() {
        // The arguments (false, true) select the pull-up footer labels, and (true, false) below
        // selects the pull-down header.
        ILoadingLayout endLabels = this.mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载...");// 刷新时
        endLabels.setReleaseLabel("放手加载更多...");// 上拉达到一定距离时，显示的提示

        ILoadingLayout startLabels = this.mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("放手刷新数据...");// 下拉达到一定距离时，显示的提示
    }

    private void getAccountList(GetMsStoreArAccSearch info) {
        Api.getInstance().mApiService.GetMsStoreArAcc(Params.getGetMsStoreArAcc(info))
                .compose(RxSubscribeThread.<List<MsStoreArAcc>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<MsStoreArAcc>>(this, false) {
                    @Override
                    protected void onOverNext(List<MsStoreArAcc> t) {
                        // Advanced before appending. With pageNo 1, a successful response leaves
                        // it at 2, so the next pull-up asks for page 2.
                        pageNo++;
                        // Appends without clearing. A fresh search avoids repeating rows because
                        // searchData already replaced lstM.
                        lstM.addAll(t);
                        adapter.setData(lstM);
                        // Both pull directions are enabled only once a load has succeeded.
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        // Called on both success and error so the indicator never stays spinning.
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    protected void onOverError(String message) {
                        // On error, pageNo and lstM stay as they were and the dialog stays open.
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        searchData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadData();
    }

    private void loadData() {
        // Only the page index changes between pages; the filter fields carry over.
        paramsInfo.setPageindex(pageNo);
        getAccountList(paramsInfo);
    }

    public void searchData() {
        pageNo = 1;
        // A new list is assigned instead of clearing the old one. The adapter receives it only
        // when onOverNext runs.
        lstM = new ArrayList<>();
        paramsInfo.setPageindex(pageNo);
        getAccountList(paramsInfo);
    }

}
