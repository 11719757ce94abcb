/*
 * Lists stock records page by page in a pull-to-refresh list. Each onResume resets pageNo to 1,
 * rebuilds the adapter over the shared lstM list and requests page 1. Pulling down clears lstM and
 * asks for page 1 again. Pulling up asks for the page held in pageNo. Each successful response
 * appends its rows to lstM and advances pageNo, and tapping a row passes that record as JSON to
 * StockItemActivity.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.StockQueryLstAdapter;
import com.mc.app.mshotel.bean.ItemStock;
import com.mc.app.mshotel.bean.ItemStockParam;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.view.DialogStockQuerySearch;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class StockQueryLstActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * The adapter is recreated on every init and wraps lstM, the same list that responses append
     * to.
     */
    StockQueryLstAdapter adapter;
    DialogStockQuerySearch dialog;
    @BindView(R.id.lv_stockquery_list)
    PullToRefreshListView mPullRefreshListView;
    /**
     * Holds the next page to request, counted from 1. For example, resume asks for page 1 and
     * success moves this to 2; a pull-up then asks for page 2 and leaves 3. A failed request
     * leaves it unchanged, so the same page is asked for again.
     */
    private int pageNo = 1;
    List<ItemStock> lstM = new ArrayList<ItemStock>();

    /**
     * loadData and searchData change only the page index, so any other filter set on this object
     * stays in place across pages.
     */
    public ItemStockParam paramsInfo = new ItemStockParam();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockquery);
        ButterKnife.bind(this);
        // The labels are set once here. init runs later, from onResume.
        initIndicator();
        buckButton(true);


    }

    /**
     * Runs on every onResume, so the list is emptied and refilled from page 1 each time the screen
     * returns to the front.
     */
    private void init() {

        lstM.clear();
        adapter = new StockQueryLstAdapter(this, lstM);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is taken from lstM by click position. Only when ButtonUtil.isFastClick()
                // returns true is it serialised under key "all", the key StockItemActivity reads.
                ItemStock item = lstM.get(position);
                if (ButtonUtil.isFastClick()) {
                    Gson gs = new Gson();
                    Bundle bundle = new Bundle();
                    bundle.putString("all", gs.toJson(item));
                    toNextActivity(StockItemActivity.class, bundle);
                }
            }
        });
        rightTitle(R.drawable.find);
        setTitle("库存查询");
        loadData();
    }

    @Override
    public void rightClick() {
        showDialog();
    }


    /**
     * Stored in the dialog field so that a later successful response can dismiss it.
     */
    private void showDialog() {
        dialog = new DialogStockQuerySearch(this);
        dialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reset must come before init, because init's loadData reads pageNo.
        pageNo = 1;
        init();
    }


    private void initIndicator() {

        // (false, true) selects the bottom, pull-up indicator, and (true, false) below selects the
        // top one.
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载...");// 刷新时
        endLabels.setReleaseLabel("放手加载更多...");// 上拉达到一定距离时，显示的提示

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("放手刷新数据...");
    }

    /**
     * 库存列表
     */

    private void getStockList(ItemStockParam info) {
        // ioAndMain runs the request off the main thread and delivers the results on it, so both
        // callbacks can update views.
        Api.getInstance().mApiService.ItemStockSearchList(Params.getItemStockParams(info))
                .compose(RxSubscribeThread.<List<ItemStock>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ItemStock>>(this, false) {

                    @Override
                    protected void onOverNext(List<ItemStock> t) {
                        // Incrementing only on success keeps pageNo pointing at the first page not
                        // yet loaded.
                        pageNo++;
                        lstM.addAll(t);
                        adapter.setData(lstM);
                        // Both pull directions are enabled once data has arrived.
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        //完成数据的Pull Down/Pull UP
                        mPullRefreshListView.onRefreshComplete();
                        // Attaching the empty view after the load lets it appear when lstM ends up
                        // with no rows.
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        //完成数据的Pull Down/Pull UP
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        // Rows already in lstM stay on screen after a failure.
                        showToast(message);
                    }
                });

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down starts again from page 1 instead of loading more.
        searchData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        //开始上拉刷新
        //加载数据
        loadData();
    }

    /**
     * @功能描述 : 加载数据
     */
    private void loadData() {

        paramsInfo.setPageIndex(pageNo);
        getStockList(paramsInfo);
    }

    /**
     * @功能描述 : 查询数据
     */
    public void searchData() {
        pageNo = 1;
        //开始下拉刷新
        lstM.clear();
        paramsInfo.setPageIndex(pageNo);
        getStockList(paramsInfo);

    }
}
