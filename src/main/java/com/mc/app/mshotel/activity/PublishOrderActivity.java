/*
 * Shows a paged list of orders in a pull-to-refresh list. The intent extra "customer_status" sets
 * orderType, which picks the title and the endpoint loadData calls: type 1 uses GetPublicOrder,
 * and any type other than 0 or 1 uses GetHisOrder. A pull-down resets pageNo to 1, a pull-up
 * requests the next page, and searchData swaps in a new filter and restarts. Both response
 * handlers clear the list when the response is for page 1 and append otherwise. They then advance
 * pageNo and push the list to the adapter.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.PublicOrderHisAdapter;
import com.mc.app.mshotel.bean.OrderBean;
import com.mc.app.mshotel.bean.SearchOrder;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.DialogPublishOrderSearch;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PublishOrderActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2{
    private static final String TAG = "PublishOrderActivity";
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.lv_order_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.topbar)
    LinearLayout topbar;
    List<OrderBean> lstOrder = new ArrayList<>();
    PublicOrderHisAdapter adapter;
    private int orderType = 0; //0，全部  1，当前订单  2，历史订单
    /**
     * The page the next request asks for. It moves on only after a successful response.
     */
    private int pageNo = 1;
    /**
     * Public; the filter sent with every request. searchData replaces the whole object.
     */
    public SearchOrder paramsInfo = new SearchOrder();
    DialogPublishOrderSearch dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_order);
        ButterKnife.bind(this);
        rightTitle(R.drawable.find);
        topbar.setVisibility(View.VISIBLE);
        llSetting.setVisibility(View.VISIBLE);
        init();
        initIndicator();
        buckButton(true);
    }

    private void init() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Without extras, orderType stays 0. Any value other than 0 or 1, for example 5, takes
            // the history title and endpoint below.
            orderType = getIntent().getIntExtra("customer_status", 0);
        }
        adapter = new PublicOrderHisAdapter(this, lstOrder);
        this.mPullRefreshListView.setAdapter(adapter);
        this.mPullRefreshListView.setOnRefreshListener(this);
        rightTitle(R.drawable.find);
        if (orderType == 0) {
            setTitle("全部");
        } else if (orderType == 1) {
            setTitle("当前订单");
        } else {
            setTitle("历史订单");
        }
        // Makes sure the first load is treated as page 1, so its response clears the list.
        pageNo = 1;
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void rightClick() {
        showDialog();
    }

    private void showDialog() {
        dialog = new DialogPublishOrderSearch(this);
        dialog.setCanceledOnTouchOutside(true);

    }

    private void initIndicator() {
        ILoadingLayout endLabels = this.mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载...");// 刷新时
        endLabels.setReleaseLabel("放手加载更多...");// 上拉达到一定距离时，显示的提示

        ILoadingLayout startLabels = this.mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("放手刷新数据...");// 下拉达到一定距离时，显示的提示
    }

    private void GetPublicOrder(SearchOrder info) {
        Api.getInstance().mApiService.GetPublicOrder(Params.getPublicOrderParams(info))
                .compose(RxSubscribeThread.<List<OrderBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<OrderBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<OrderBean> t) {
                        // A page-1 response replaces the rows instead of appending. Trace: a
                        // pull-down sets pageNo to 1, this clears, the new rows are added and
                        // pageNo becomes 2.
                        if (pageNo == 1) {
                            lstOrder.clear();
                        }
                        pageNo++;
                        lstOrder.addAll(t);
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        if (dialog != null) dialog.dismiss();
                        // The adapter gets the list only after it has been cleared and refilled.
                        adapter.setData(lstOrder);
                    }

                    @Override
                    protected void onOverError(String message) {
                        // On error, pageNo and lstOrder are left unchanged, so the next pull-up
                        // asks for the same page again.
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }


    private void GetHisOrder(SearchOrder info) {
        Api.getInstance().mApiService.GetHisOrder(Params.getPublicOrderParams(info))
                .compose(RxSubscribeThread.<List<OrderBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<OrderBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<OrderBean> t) {
                        // Same page-1 rule as GetPublicOrder, so switching endpoints does not
                        // change paging.
                        if (pageNo == 1) {
                            lstOrder.clear();
                        }
                        pageNo++;
                        lstOrder.addAll(t);
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        mPullRefreshListView.onRefreshComplete();
                        if (dialog != null) dialog.dismiss();
                        adapter.setData(lstOrder);
                    }

                    @Override
                    protected void onOverError(String message) {
                        mPullRefreshListView.onRefreshComplete();
                        showToast(message);
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting before loadData makes the handler clear the old rows when the response
        // arrives.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadData();
    }

    private void loadData() {
        // The page index is written into paramsInfo before the endpoint is chosen, so both
        // endpoints receive it.
        paramsInfo.setPageIndex(pageNo);
        if (orderType == 0) {

        } else if (orderType == 1) {
            GetPublicOrder(paramsInfo);
        } else {
            GetHisOrder(paramsInfo);
        }
    }

    /**
     * Empties the list at once and adopts Info as the filter for this load and every later page.
     * Restarting at page 1 means the response also clears before adding its rows.
     */
    public void searchData(SearchOrder Info) {
        lstOrder.clear();
        paramsInfo = Info;
        pageNo = 1;
        loadData();
    }
}
