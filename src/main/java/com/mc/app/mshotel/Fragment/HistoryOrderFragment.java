/*
 * Shows the orders for one status in a pull-to-refresh list and fetches them page by page from the
 * order search API. update builds each request in one of two ways: it takes the parent
 * OrderManageFragment's shared orderS criteria, or it makes a fresh SearchOrder that holds only
 * this page's status. GetPublicOrder then sends that request with pageNo. pageNo is the next page
 * to ask for: a new view or a pull-down resets it to 1, and each successful response moves it
 * forward. The parent writes orderS.pageIndex as a flag, and update reads it.
 */
package com.mc.app.mshotel.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.HistoryOrderAdapter;
import com.mc.app.mshotel.bean.OrderBean;
import com.mc.app.mshotel.bean.SearchOrder;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {
    View view;
    private PullToRefreshListView mPullRefreshListView;
    private HistoryOrderAdapter adapter;
    /**
     * Shared between update and the response handler; a value of 1 means the next response
     * replaces the list instead of adding to it.
     */
    public int pageNo = 1;
    public OrderManageFragment context;
    private String status;
    /**
     * Belongs to the fragment, not to its view, so the rows outlast a recreated view until the
     * next page-1 response clears them.
     */
    private List<OrderBean> orderBeen = new ArrayList<>();

    /**
     * A fresh instance gets context and status directly. status also goes into the arguments, so
     * onCreateView can restore it after the system recreates the fragment with empty fields.
     */
    public static HistoryOrderFragment getInstance(OrderManageFragment instance, String status) {
        HistoryOrderFragment currentOrderFragment = new HistoryOrderFragment();
        currentOrderFragment.context = instance;
        currentOrderFragment.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        currentOrderFragment.setArguments(args);

        return currentOrderFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_historyorder, container, false);
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_historyorder_list);
        // After recreation both fields are null: status comes back from the arguments, and context
        // comes from the parent fragment when that parent is an OrderManageFragment.
        if (status == null && getArguments() != null) {
            status = getArguments().getString("status");
        }
        if (context == null && getParentFragment() instanceof OrderManageFragment) {
            context = (OrderManageFragment) getParentFragment();
        }

        adapter = new HistoryOrderAdapter(orderBeen, context, this);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        // Each new view starts again from page 1, so the first response clears any rows left from
        // an earlier view.
        pageNo = 1;
        update();
        initIndicator();
        return view;
    }

    private void GetPublicOrder(SearchOrder info) {
        Api.getInstance().mApiService.SearchPublicOrder(Params.getPublicOrderParams(info))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<OrderBean>>(getActivity(), false) {
                    @Override
                    protected void onOverNext(List<OrderBean> t) {
                        // A first page drops the old rows, and any other page adds to them. For
                        // example, page 1 clears the list and pageNo becomes 2; the next pull-up
                        // sends 2, adds its rows and makes pageNo 3.
                        if (pageNo == 1) {
                            orderBeen.clear();
                        }
                        pageNo++;
                        orderBeen.addAll(t);
                        // Both pull directions are turned on only once data has arrived.
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        mPullRefreshListView.onRefreshComplete();
                        adapter.setData(orderBeen);
                        // The empty message is attached only after a response or an error, so it
                        // does not appear while the first load is still running.
                        mPullRefreshListView.setEmptyView(view.findViewById(R.id.ll_msg));
                    }

                    @Override
                    protected void onOverError(String message) {
                        // On error pageNo is left as it was, so the next pull-up asks for the same
                        // page again.
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(view.findViewById(R.id.ll_msg));
                    }
                });
    }

    //刷新指示器
    private void initIndicator() {
        // The proxy from (false, true) gets the load-more labels, and the proxy from (true, false)
        // gets the refresh labels.
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        startLabels.setPullLabel("上拉加载更多...");
        startLabels.setRefreshingLabel("正在加载...");
        startLabels.setReleaseLabel("放手加载更多...");

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        endLabels.setPullLabel("下拉刷新...");
        endLabels.setRefreshingLabel("正在刷新...");
        endLabels.setReleaseLabel("放手刷新数据...");

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        pageNo = 1;
        update();
    }

    /***
     * 更新数据（下拉刷新）
     */
    public void update() {
        SearchOrder info = context != null ? context.orderS : null;
        if (info != null) {
            // This compares content, so it matches the "-1" passed by
            // OrderManageFragment.initDatas, also when the state is restored from the arguments.
            if ("-1".equals(status)) {
                if (info.getPageIndex() == -1) {
                    pageNo = 1;
                } else if (info.getPageIndex() == 0) {

                } else {
                    info = new SearchOrder();
                    info.setState(status);
                }
            } else {
                // The other pages never send the shared criteria; for them, -1 only restarts the
                // list at page 1.
                if (info.getPageIndex() == -1) {
                    pageNo = 1;
                }
                    info = new SearchOrder();
                    info.setState(status);
        }
        }else
        {
            info = new SearchOrder();
            info.setState(status);
        }
        // When info is the parent's orderS, this line also writes pageNo back into it. After a
        // search, orderS.pageIndex becomes 1, so a later pull-down (neither -1 nor 0) sends a
        // plain status request.
        info.setPageIndex(pageNo);
        GetPublicOrder(info);
    }

    //加载更多
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        SearchOrder info = context != null ? context.orderS : null;
        if (info != null) {
            // This writes to the parent's orderS, which every page shares. The 0 tells the "all"
            // page to keep the criteria, and the pageNo left by the last response picks which page
            // to load.
            info.setPageIndex(0);
        }
        update();
    }
}
