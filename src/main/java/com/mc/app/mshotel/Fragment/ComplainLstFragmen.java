/*
 * Shows a paged, pull-to-refresh list of complaints fetched from one of two endpoints, chosen by
 * the status string: "0" calls the user complaint list and any other value calls the store
 * complaint list. Each request asks for 15 rows of page pageNo. A successful response clears the
 * rows when pageNo is 1, then appends the new rows and advances pageNo, so pulling up fetches the
 * next page and pulling down first resets pageNo to 1. Status and type are carried both in fields
 * and in the arguments, and type is handed to the adapter.
 */
package com.mc.app.mshotel.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ComplainLstActivity;
import com.mc.app.mshotel.adapter.ComplainLstAdapter;
import com.mc.app.mshotel.bean.ComplainLstInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ComplainLstFragmen extends Fragment implements PullToRefreshBase.OnRefreshListener2{


    public ComplainLstAdapter adapter;
    public ComplainLstActivity context;
    /**
     * The page to request next, starting at 1. It advances only on a successful response, so after
     * a failed load the same page is requested again.
     */
    public int pageNo = 1;
    /**
     * Every row loaded so far, across all pages; it is cleared only when a page-1 response
     * arrives.
     */
    private List<ComplainLstInfo> orderBeen = new ArrayList<>();
    View view;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Passed to the adapter and read back from the arguments; this class does not use it
     * otherwise.
     */
    int type=0;

    /**
     * Picks the endpoint in GetPublicOrder. It must not be null when a load starts, because it is
     * compared with equals.
     */
    private String status;
    public ComplainLstFragmen() {
    }

    public static ComplainLstFragmen getInstance(ComplainLstActivity context, String status, int type){
        ComplainLstFragmen pendingOrderFragment = new ComplainLstFragmen();
        pendingOrderFragment.context=context;
        pendingOrderFragment.status=status;
        pendingOrderFragment.type=type;
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putInt("type", type);
        pendingOrderFragment.setArguments(args);
        return pendingOrderFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_complain_lst, container, false);
        // Only when status was not set directly, as in a fragment the system recreated, are
        // status, type and the activity read back. The activity must then be a
        // ComplainLstActivity, or the cast throws.
        if (status == null && getArguments() != null) {
            status = getArguments().getString("status");
            type = getArguments().getInt("type");
            context = (ComplainLstActivity) getActivity();
        }
        mPullRefreshListView=(PullToRefreshListView) view.findViewById(R.id.lv_complain_list);
        adapter=new ComplainLstAdapter(orderBeen,context,type);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        // Reset so that a rebuilt view starts again from the first page; when that page arrives,
        // it also drops the rows kept in orderBeen.
        pageNo = 1;
        initIndicator();
        update();

        return  view;
    }
    private void GetPublicOrder(final String status){
        // Both branches send the same paging parameters and handle the result in the same way;
        // only the endpoint differs.
        if(status.equals("0")){
            Api.getInstance().mApiService.ComplaintUserList(Params.getCommentHotelListParams(15,pageNo,""))
                    .compose(RxSubscribeThread.<List<ComplainLstInfo>>ioAndMain())
                    .subscribe(new RxSubscribeProgress<List<ComplainLstInfo>>(getActivity(),false) {

                        @Override
                        protected void onOverNext(List<ComplainLstInfo> t) {
                            // Example: after a pull-down pageNo is 1, so the old rows are dropped,
                            // 15 new rows are added and pageNo becomes 2. A pull-up then requests
                            // page 2 and appends its rows.
                            if (pageNo == 1) {
                                orderBeen.clear();
                            }
                            pageNo++;
                            orderBeen.addAll(t);
                            // Pulling in both directions is enabled once any page has loaded.
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                            mPullRefreshListView.onRefreshComplete();
                            adapter.setData(orderBeen);
                            // The list shows the ll_msg view whenever the adapter has no rows.
                            mPullRefreshListView.setEmptyView(view.findViewById(R.id.ll_msg));
                        }

                        @Override
                        protected void onOverError(String msg) {
                            // On failure the rows and pageNo stay as they were; only the refresh
                            // indicator is stopped.
                            mPullRefreshListView.onRefreshComplete();
                            mPullRefreshListView.setEmptyView(view.findViewById(R.id.ll_msg));
                        }
                    });
        }else {
            Api.getInstance().mApiService.ComplaintStoreList(Params.getCommentHotelListParams(15,pageNo,""))
                    .compose(RxSubscribeThread.<List<ComplainLstInfo>>ioAndMain())
                    .subscribe(new RxSubscribeProgress<List<ComplainLstInfo>>(getActivity(),false) {

                        @Override
                        protected void onOverNext(List<ComplainLstInfo> t) {
                            if (pageNo == 1) {
                                orderBeen.clear();
                            }
                            pageNo++;
                            orderBeen.addAll(t);
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                            mPullRefreshListView.onRefreshComplete();
                            adapter.setData(orderBeen);
                            mPullRefreshListView.setEmptyView(view.findViewById(R.id.ll_msg));
                        }

                        @Override
                        protected void onOverError(String msg) {
                            mPullRefreshListView.onRefreshComplete();
                            mPullRefreshListView.setEmptyView(view.findViewById(R.id.ll_msg));
                        }
                    });
        }

    }

    private void initIndicator() {
        // The proxy for (false, true) holds the labels shown when pulling up to load more, and the
        // proxy for (true, false) holds the labels shown when pulling down to refresh.
        ILoadingLayout startLabels = mPullRefreshListView
                .getLoadingLayoutProxy(false, true);
        startLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        startLabels.setRefreshingLabel("正在加载...");// 刷新时
        startLabels.setReleaseLabel("放手加载更多...");// 上拉达到一定距离时，显示的提示
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(
                true, false);
        endLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        endLabels.setRefreshingLabel("正在刷新...");// 刷新时
        endLabels.setReleaseLabel("放手刷新数据...");// 下拉达到一定距离时，显示的提示
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The old rows stay in the list until the page-1 response clears them.
        pageNo=1;
        update();
    }

    public void update(){
        GetPublicOrder(status);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageNo is left unchanged, since it already points one past the last page loaded.
        update();
    }
}
