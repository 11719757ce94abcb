/*
 * Shows a paged, pull-to-refresh list of account change-log entries for the customer id passed in
 * the "custId" intent extra. onCreate binds the views, reads the id, wires the adapter and starts
 * the first search, then sets the pull labels. Pulling down calls searchData, which resets to page
 * 1 and empties dataLst before fetching. Pulling up calls loadData for the next page. Each reply
 * with rows is appended to the shared dataLst, and the whole list is handed to the adapter.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ArDetailLogAdapter;
import com.mc.app.mshotel.bean.ArChgLogBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ArDetailLogActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.lv_arlog_list)
    PullToRefreshListView mPullRefreshListView;
    ArDetailLogAdapter adapter;
    String cusID;
    /**
     * Page sent with the next request. It starts at 1 and is bumped only when a request returns
     * rows.
     */
    int pageNo = 1;
    List<ArChgLogBean> dataLst = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ardetaillog);
        butterknife.ButterKnife.bind(this);
        // Without extras cusID stays null, and it is still passed to Params.getArChgLogParams.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            cusID=getIntent().getStringExtra("custId");
        }
        init();
        initIndicator();
        buckButton(true);
    }
    private void init(){
        adapter = new ArDetailLogAdapter(this,dataLst);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        setTitle("账务日志列表");
        // The first page is requested here, before initIndicator sets the labels.
        searchData();
    }
    private void initIndicator(){
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("放手加载更多...");

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("放手刷新数据...");
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        searchData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadData();
    }
    private void loadData(){
        Api.getInstance().mApiService.SearchArChgLogList(Params.getArChgLogParams(cusID,pageNo))
                .compose(RxSubscribeThread.<List<ArChgLogBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ArChgLogBean>>(this){
                    @Override
                    protected void onOverNext(List<ArChgLogBean> t) {
                        // An empty page leaves pageNo unchanged. For example, after pages 1 and 2
                        // returned rows pageNo is 3, and an empty reply keeps the next pull-up
                        // asking for page 3 again.
                        if(t.size()>0){
                            pageNo++;
                            dataLst.addAll(t);
                        }
                        // The adapter gets the list even when the page was empty, so a list reset
                        // by searchData is shown with only the new rows.
                        adapter.setData(dataLst);
                        // Ends the refreshing state started by the pull. The error path does the
                        // same.
                        mPullRefreshListView.onRefreshComplete();
                        // Set on each reply so the ll_msg view appears when the list has no rows.
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                    }

                    @Override
                    protected void onOverError(String message) {
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }
    public void searchData(){
        // Resets paging first, so loadData asks for page 1 and its results replace the old rows
        // instead of being added to them.
        pageNo=1;
        dataLst.clear();
        loadData();
    }
}
