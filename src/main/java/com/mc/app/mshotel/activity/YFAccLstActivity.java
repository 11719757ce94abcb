/*
 * A paged list screen for YFAccBean records. onCreate binds the list view, attaches the adapter,
 * starts loading page 1, then sets the labels for the pull-down and pull-up indicators. getYFList
 * sends the current filter in paramsInfo with pageNo as the page, appends a non-empty page to lst
 * and advances pageNo. Pull-down restarts from page 1 through searchData, and pull-up loads the
 * next page. The adapter, lst and pageNo are shared by all these paths.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.YFAccLstAdapter;
import com.mc.app.mshotel.bean.SearchYFParamsInfo;
import com.mc.app.mshotel.bean.YFAccBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.DialogYFAccBtn;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class YFAccLstActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @BindView(R.id.lv_yfacc_list)
    PullToRefreshListView mPullRefreshListView;
    YFAccLstAdapter adapter;
    DialogYFAccBtn dialog;
    /**
     * The next page to request; starts at 1 and advances only after a non-empty page arrives.
     */
    private int pageNo = 1;
    /**
     * The backing list shared with the adapter; it is cleared on page 1 and added to on each later
     * page.
     */
    List<YFAccBean> lst=new ArrayList<>();
    SearchYFParamsInfo paramsInfo=new SearchYFParamsInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yfacc_lst);
        ButterKnife.bind(this);
        setTitle("哑房账列表");
        rightTitle(R.drawable.find);
        init();
        initIndicator();
        buckButton(true);
    }

    private void init() {
        adapter=new YFAccLstAdapter(this,lst);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        pageNo = 1;
        getYFList();
    }

    @Override
    public void rightClick() {
        showDialog();
    }


    /**
     * Creates a new DialogYFAccBtn each time and keeps it, so that a finished load can dismiss it.
     */
    public void showDialog() {
        dialog = new DialogYFAccBtn(this);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void getYFList() {
        // The page number is written into the shared filter object before it is turned into
        // request parameters.
        paramsInfo.setPage(pageNo);
        Api.getInstance().mApiService.SearchYaAccList(Params.getYFListParams(paramsInfo))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<YFAccBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<YFAccBean> t) {
                        if(t==null)
                            t=new ArrayList<>();
                        // A reply for page 1 replaces the list instead of adding to it.
                        if (pageNo == 1)
                            lst.clear();
                        // Example: page 1 brings 10 rows, so pageNo becomes 2 and both pull
                        // directions are allowed. If page 2 then brings none, pageNo stays 2 and
                        // only pull-down remains, which stops further load-more.
                        if (t.size() > 0) {
                            pageNo++;
                            lst.addAll(t);
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        mPullRefreshListView.onRefreshComplete();
                        if(dialog!=null)
                            dialog.dismiss();
                        adapter.setData(lst);
                        // ll_msg is shown while the list is empty.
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
    private void initIndicator() {
        // The (false, true) proxy is the end indicator, labelled for loading more; the (true,
        // false) proxy below is the start indicator.
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);

        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时显示的提示
        endLabels.setRefreshingLabel("正在加载...");// 刷新时
        endLabels.setReleaseLabel("放手加载更多...");// 上拉达到一定距离时

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("放手刷新数据...");// 下拉达到一定距离时
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down reuses the current filter and restarts at page 1.
        searchData(paramsInfo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        getYFList();
    }

    /**
     * Replaces the filter, empties the list and resets to page 1 before loading, so rows from the
     * old filter are dropped.
     */
    public void searchData(SearchYFParamsInfo info) {
       paramsInfo = info;
      lst.clear();
      pageNo = 1;
      getYFList();
    }
}
