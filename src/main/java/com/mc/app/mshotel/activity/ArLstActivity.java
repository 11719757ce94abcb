/*
 * Shows a paged, pull-to-refresh list of receivable accounts filtered by a shared
 * SearchARParamsInfo. onCreate binds the views, sets the title and right-hand search icon, and
 * loads page 1. Tapping the icon builds a SearchArDialog whose listener runs searchData with the
 * dialog's criteria. searchData replaces paramsInfo, clears lst and resets pageNo, then calls
 * getARList, which writes the page into paramsInfo and fetches. Results are appended to lst, and
 * the list allows both pull directions or only pull-down depending on whether the last page had
 * rows.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ArLstAdapter;
import com.mc.app.mshotel.bean.ArCustBean;
import com.mc.app.mshotel.bean.SearchARParamsInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.SearchArDialog;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ArLstActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.lv_ar_list)
    PullToRefreshListView mPullRefreshListView;
    ArLstAdapter adapter;
    /**
     * Next page to request. getARList copies it into paramsInfo, and it is bumped only when a page
     * returns rows.
     */
    private int pageNo=1;
    List<ArCustBean> lst=new ArrayList<>();
    SearchArDialog dialog;

    /**
     * Current search criteria. Pull-down reuses it, and searchData replaces it with the dialog's
     * object.
     */
    SearchARParamsInfo paramsInfo=new SearchARParamsInfo();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_lst);
        butterknife.ButterKnife.bind(this);
        setTitle("应收账列表");
        rightTitle(R.drawable.find);
        init();
        initIndicator();
        buckButton(true);
    }
    @Override
    public void rightClick() {
        showDialog();
    }
    private void init(){
        adapter =new ArLstAdapter(this,lst);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        pageNo=1;
        getARList();
    }
    private void showDialog(){
        dialog = new SearchArDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        // dialog is kept in a field so that getARList can dismiss it once results arrive.
        dialog.setOnDialogListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the dialog's criteria as a new search starting from page 1.
                searchData(dialog.getSearchInfo());
            }
        });
    }
    public void getARList(){
        paramsInfo.setPage(pageNo);
        Api.getInstance().mApiService.SearchArCustList(Params.getArListParams(paramsInfo))
                .compose(RxSubscribeThread.<List<ArCustBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ArCustBean>>(this,false){
                    @Override
                    protected void onOverNext(List<ArCustBean> t) {
                        // A null reply is treated as an empty page.
                        if(t==null){
                            t=new ArrayList<>();
                        }
                        // A first-page reply drops the old rows, so a fresh search replaces the
                        // list instead of adding to it. Later pages skip this step.
                        if(pageNo==1){
                            lst.clear();
                        }
                        // Example: page 1 returns rows, so pageNo becomes 2 and both pull
                        // directions stay enabled. If page 2 is then empty, pageNo stays 2 and
                        // only pull-down remains, so loading more stops until a refresh.
                        if(t.size()>0){
                            pageNo++;
                            lst.addAll(t);
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }else{
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        mPullRefreshListView.onRefreshComplete();
                        // dialog is null until the search icon is first tapped. After that, every
                        // successful reply dismisses it, including pull refreshes.
                        if(dialog!=null) {
                            dialog.dismiss();
                        }
                        adapter.setData(lst);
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
        // Re-runs the current criteria from page 1.
        searchData(paramsInfo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        getARList();
    }

    /**
     * 按条件查找
     */
    public void searchData(SearchARParamsInfo info) {
        // The dialog's object becomes the shared criteria, so later page loads and pull-down
        // refreshes reuse it.
        paramsInfo= info;
        lst.clear();
        pageNo=1;
        getARList();

    }
}
