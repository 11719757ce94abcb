/*
 * Shows one of two paged server lists in a pull-to-refresh list, chosen by the TYPE_NO intent
 * extra: type 1 loads room-check records, and any other value loads item-supplement records. init
 * picks the adapter for the type and makes the first request. initIndicator sets the pull labels.
 * Pulling down calls searchData, which restarts at page 1, and pulling up calls loadData, which
 * asks for the current pageNo. Both request paths share pageNo; each successful response advances
 * it by one and clears the list first when it was 1.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ConsumableRecAdapter;
import com.mc.app.mshotel.adapter.SearchRoomItemAdapter;
import com.mc.app.mshotel.bean.RoomItemListInfo;
import com.mc.app.mshotel.bean.RoomItemListSearch;
import com.mc.app.mshotel.bean.SearchRoomItemListParam;
import com.mc.app.mshotel.bean.SearchRoomItemListResult;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.DialogSearchConsumableRec;
import com.mc.app.mshotel.common.view.DialogSearchRoomItem;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查房列表 / 布草类补充列表
 */
public class ConsumableRecActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    private static final String TAG = "ConsumableRecActivity";
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.lv_consumable_list)
    PullToRefreshListView mPullRefreshListView;

    /**
     * Next page to request: it starts at 1, searchData resets it to 1, and only a successful
     * response raises it, so after a failed request the same page is asked for again on the next
     * pull up.
     */
    private int pageNo = 1;
    ConsumableRecAdapter adapter;
    List<RoomItemListInfo> consumableList = new ArrayList<>();
    DialogSearchConsumableRec dialog;
    /**
     * Type 1 search criteria; its page index is overwritten with pageNo before every request, so
     * its other fields carry over from page to page.
     */
    public RoomItemListSearch paramsInfo = new RoomItemListSearch();

    DialogSearchRoomItem sdialog;
    SearchRoomItemAdapter sadapter;
    int type = 1;//1为查房列表 其他为布草类补充列表

    List<SearchRoomItemListResult> lstRoomItem = new ArrayList<>();
    /**
     * Same role as paramsInfo, for the item-supplement list.
     */
    public SearchRoomItemListParam roomItem = new SearchRoomItemListParam();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comsumable_list);
        ButterKnife.bind(this);
        llSetting.setVisibility(View.VISIBLE);
        init();
        initIndicator();
        buckButton(true);
    }

    private void init() {
        rightTitle(R.drawable.find);
        if (null != getIntent() && null != getIntent().getExtras()) {
            // Defaults to 1 when extras exist but TYPE_NO is absent; with no extras at all, type
            // keeps its field value, also 1.
            type = getIntent().getIntExtra("TYPE_NO", 1);
        }
        if (type == 1) {
            adapter = new ConsumableRecAdapter(this, consumableList);
            mPullRefreshListView.setAdapter(adapter);
            setTitle("查房列表");
        } else {
            sadapter = new SearchRoomItemAdapter(this, lstRoomItem);
            mPullRefreshListView.setAdapter(sadapter);
            setTitle("布草类补充列表");
        }

        // The refresh listener is registered before the first load so later pulls reach
        // onPullDownToRefresh and onPullUpToRefresh.
        mPullRefreshListView.setOnRefreshListener(this);
        loadData();
    }


    @Override
    public void rightClick() {
        showDialog();
    }

    private void showDialog() {
        // Only the dialog for the current type is created; the other field stays null, and the
        // response handlers check for null before dismissing.
        if (type == 1) {
            dialog = new DialogSearchConsumableRec(this);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            sdialog = new DialogSearchRoomItem(this);
            sdialog.setCanceledOnTouchOutside(true);
        }


    }

    private void initIndicator() {
        // The first flag selects the start (top) loader and the second the end (bottom) one,
        // matching the pull-up labels here and the pull-down labels below.
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("放手加载更多...");

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("放手刷新数据...");
    }


    /**
     * 获取布草列表
     */
    private void getConsumableList(final RoomItemListSearch info) {
        Api.getInstance().mApiService.GetRoomItemList(Params.getGetRoomItemListParams(info))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomItemListInfo>>(this, false) {
                    @Override
                    protected void onOverNext(List<RoomItemListInfo> t) {
                        // Page 1 replaces the contents and later pages append. For example, after
                        // a refresh pageNo is 1, so the list is cleared and filled with the
                        // response, and pageNo becomes 2 for the next pull up.
                        if (pageNo == 1) {
                            consumableList.clear();
                        }
                        pageNo += 1;
                        consumableList.addAll(t);
                        adapter.setData(consumableList);
                        // Both pull directions are enabled after every successful load.
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        mPullRefreshListView.onRefreshComplete();
                        // ll_msg is shown in place of the list when the adapter has no rows.
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        // pageNo is left unchanged here, so the failed page is requested again on
                        // the next pull up.
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }


    private void SearchRoomItemList(final SearchRoomItemListParam info) {
        Api.getInstance().mApiService.SearchRoomItemList(Params.getSearchRoomItemListParams(info))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<SearchRoomItemListResult>>(this, false) {
                    @Override
                    protected void onOverNext(List<SearchRoomItemListResult> t) {
                        // Same page logic as the type 1 path; this path sets no empty view.
                        if (pageNo == 1) {
                            lstRoomItem.clear();
                        }
                        pageNo += 1;
                        lstRoomItem.addAll(t);
                        sadapter.setData(lstRoomItem);
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        mPullRefreshListView.onRefreshComplete();
                        if (null != sdialog) {
                            sdialog.dismiss();
                        }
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
        // A pull down always restarts from the first page.
        searchData();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadData();
    }


    /**
     * Requests page pageNo without resetting it, so the response appends unless pageNo is 1, as it
     * is on the first call from init.
     */
    private void loadData() {
        if (type == 1) {
            paramsInfo.setPageIndex(pageNo);
            getConsumableList(paramsInfo);
        } else {
            roomItem.setPageIndex(pageNo);
            SearchRoomItemList(roomItem);
        }

    }


    /**
     * Resets pageNo to 1 and gives the field a fresh list. The response handler then clears and
     * fills that list and passes it to the adapter through setData.
     */
    public void searchData() {
        if (type == 1) {
            pageNo = 1;
            consumableList = new ArrayList<>();
            paramsInfo.setPageIndex(pageNo);
            getConsumableList(paramsInfo);
        } else {
            pageNo = 1;
            lstRoomItem = new ArrayList<>();
            roomItem.setPageIndex(pageNo);
            SearchRoomItemList(roomItem);
        }
    }


}
