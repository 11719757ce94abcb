/*
 * Shows public orders in a pull-to-refresh list that loads page by page. getOrder clears the rows
 * and starts again from page 1. Pulling up sends the current pageNo. Each successful response
 * appends its rows, advances pageNo and gives the adapter a new list holding every row so far.
 * Failures only stop the refresh animation. The context comes only from getInstance and is not
 * stored in the arguments.
 */
package com.mc.app.mshotel.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.CurrentOrderAdapter;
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

public class CurrentOrderFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {

    View view;
    private PullToRefreshListView lv_currentorder_list;
    private List<OrderBean> orderBeen = new ArrayList<>();
    private CurrentOrderAdapter currentOrderAdapter;
    /**
     * The page to request next; it goes up by one on each successful response.
     */
    private int pageNo = 1;
    /**
     * Set only by getInstance, so it stays null when the fragment is created through the empty
     * constructor.
     */
    private Context context;

    public CurrentOrderFragment() {
    }

    public static CurrentOrderFragment getInstance(Context context) {
        CurrentOrderFragment currentOrderFragment = new CurrentOrderFragment();
        currentOrderFragment.context = context;
        return currentOrderFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_currentorder, container, false);
        lv_currentorder_list = (PullToRefreshListView) view.findViewById(R.id.lv_currentorder_list);
        // The list field lives longer than the view, so rows from an earlier view are dropped
        // before the adapter is built.
        orderBeen.clear();
        currentOrderAdapter = new CurrentOrderAdapter(orderBeen, context);
        lv_currentorder_list.setAdapter(currentOrderAdapter);
        lv_currentorder_list.setOnRefreshListener(this);
        lv_currentorder_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderBean bean = orderBeen.get(position);
            }
        });
        getOrder();
        initIndicator();
        return view;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getOrder();
    }

    public void getOrder() {
        // The rows are cleared before the request is sent. If the request fails, pageNo is still
        // 1, so a later pull-up requests page 1 again and no rows are duplicated.
        orderBeen.clear();
        pageNo = 1;
        SearchOrder info = new SearchOrder();
        info.setPageIndex(pageNo);
        update(info);
    }

    private void update(SearchOrder info) {
        Api.getInstance().mApiService.GetPublicOrder(Params.getPublicOrderParams(info))
                .compose(RxSubscribeThread.<List<OrderBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<OrderBean>>(context,false ) {
                    @Override
                    protected void onOverNext(List<OrderBean> t) {

                        // Example: getOrder sends page 1. On success pageNo becomes 2, and the
                        // next pull-up requests page 2, whose rows are appended after those of
                        // page 1.
                        pageNo++;
                        orderBeen.addAll(t);
                        // The adapter gets every page loaded so far, matching orderBeen.
                        currentOrderAdapter.setData(new ArrayList<>(orderBeen));
                        lv_currentorder_list.onRefreshComplete();
                        lv_currentorder_list.setEmptyView(view.findViewById(R.id.ll_msg));

                    }

                    @Override
                    protected void onOverError(String msg) {

                        // On failure orderBeen and pageNo are left untouched.
                        lv_currentorder_list.onRefreshComplete();
                        lv_currentorder_list.setEmptyView(view.findViewById(R.id.ll_msg));
                    }
                });
    }

    private void initIndicator() {
        // The proxy for (false, true) holds the labels for pulling up, and the proxy for (true,
        // false) holds the labels for pulling down.
        ILoadingLayout startLabels = lv_currentorder_list.getLoadingLayoutProxy(
                false, true);
        startLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        startLabels.setRefreshingLabel("正在加载...");// 刷新时
        startLabels.setReleaseLabel("放手加载更多...");// 上拉达到一定距离时，显示的提示
        ILoadingLayout endLabels = lv_currentorder_list.getLoadingLayoutProxy(
                true, false);
        endLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        endLabels.setRefreshingLabel("正在刷新...");// 刷新时
        endLabels.setReleaseLabel("放手刷新数据...");// 下拉达到一定距离时，显示的提示
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Only the page index is set on the search, the same as in getOrder, so both requests
        // differ only in which page they ask for.
        SearchOrder info = new SearchOrder();
        info.setPageIndex(pageNo);

        update(info);
    }
}
