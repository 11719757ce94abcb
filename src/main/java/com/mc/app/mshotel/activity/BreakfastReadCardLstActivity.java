/*
 * Shows a paged, pull-to-refresh list of BreakfastReadCardListBean rows fetched through
 * Breakfast_ReadCardList. onCreate binds the views and sets the pull labels, and each onResume
 * rebuilds the adapter and loads page one. A pull-up requests the page held in pageNo. A pull-down
 * clears the rows and starts again from page one. Every successful response appends its rows to
 * lstM and advances pageNo, and paramsInfo carries the search criteria and page index into each
 * request.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.BreakFastLstAdapter;
import com.mc.app.mshotel.bean.BreakfastReadCardListBean;
import com.mc.app.mshotel.bean.BreakfastSearchParam;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.DialogBreakfastSearch;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BreakfastReadCardLstActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    BreakFastLstAdapter adapter;
    @BindView(R.id.lv_breakfast_list)
    PullToRefreshListView mPullRefreshListView;
    DialogBreakfastSearch dialog;

    /**
     * Next page to request: it starts at 1, is reset to 1 on resume and on pull-down, and rises by
     * one after each successful response.
     */
    private int pageNo = 1;
    /**
     * Holds the rows of every page loaded since the last reset; the adapter is built over this
     * same list.
     */
    List<BreakfastReadCardListBean> lstM = new ArrayList<>();
    public BreakfastSearchParam paramsInfo = new BreakfastSearchParam();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakfast_readcard);
        // Must come before initIndicator, which reads mPullRefreshListView, the field that bind
        // assigns.
        ButterKnife.bind(this);
        initIndicator();
        buckButton(true);
    }

    private void init(){
        // Clearing the rows and creating a fresh adapter on every resume means that returning to
        // the screen shows page one alone, not page one appended to the old rows.
        lstM.clear();
        adapter = new BreakFastLstAdapter(this,lstM);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        rightTitle(R.drawable.find);
        setTitle("刷卡记录列表");
        loadData();
    }

    @Override
    public void rightClick() {
        showDialog();
    }

    private void showDialog(){
        dialog = new DialogBreakfastSearch(this);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With pageNo back at 1, the loadData call inside init requests the first page.
        pageNo = 1;
        init();
    }

    /**
     * 刷新插件
     */
    private void initIndicator() {
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);  // 加载更多
        endLabels.setPullLabel("上拉加载更多...");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("放手加载更多...");

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);// 刷新
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("放手刷新数据...");
    }

    private void getBreasFasrList(BreakfastSearchParam info){
        Api.getInstance().mApiService.Breakfast_ReadCardList(Params.getBreakfastParams(info))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<BreakfastReadCardListBean>>(this, false) {

                    @Override
                    protected void onOverNext(List<BreakfastReadCardListBean> t) {
                        // Rises even when t is empty. After page 1 loads, the next pull-up asks
                        // for page 2, and an empty page 2 still moves the counter to 3.
                        pageNo++;
                        lstM.addAll(t);
                        adapter.setData(lstM);
                        // Pull-down and pull-up are both enabled once a response has arrived.
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        // Called on success and on error alike, so the header or footer always
                        // leaves its refreshing state.
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        // dialog is assigned only in showDialog, so the null check covers loads
                        // made before any search was opened.
                        if(dialog != null){
                            dialog.dismiss();
                        }
                    }


                    @Override
                    protected void onOverError(String message) {
                        // pageNo is left as it was on error, so the next pull-up asks for the same
                        // page again.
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
        paramsInfo.setPageIndex(pageNo);
        getBreasFasrList(paramsInfo);
    }

    public void searchData(){
        pageNo = 1;
        // Emptying lstM first lets the page-one response replace the old rows instead of extending
        // them.
        lstM.clear();
        paramsInfo.setPageIndex(pageNo);
        getBreasFasrList(paramsInfo);
    }
}
