/*
 * Shows the complaint list for one order in a pull-to-refresh list and lets the user append a
 * complaint. onResume reads the order number from the intent, rebuilds the adapter and fetches
 * page 1. Pulling down refetches page 1 and pulling up fetches the next page; every response goes
 * through one callback that replaces or extends orderBeen. On a first-page response, the first
 * entry decides whether the append action stays visible and supplies the id passed to
 * ComplainActivity along with the order number.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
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

public class OrderComplainActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {


    @BindView(R.id.lv_complain_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.img_right_icon)
    ImageView img_right_icon;
    @BindView(R.id.tv_right_title)
    TextView tv_right_title;
    private ComplainLstAdapter adapter;
    /**
     * Page to request next: reset to 1 on resume and on pull-down, raised by one on pull-up.
     */
    public int pageNo = 1;
    /**
     * Entries shown so far; the response callback replaces this with a new list each time rather
     * than changing it in place.
     */
    private List<ComplainLstInfo> orderBeen = new ArrayList<>();
    String roomNo;

    /**
     * PKID of the first entry of the last non-empty first-page response, passed on as "masterId" when
     * appending.
     */
    int parentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        ButterKnife.bind(this);
        setTitle("投诉信息");
        // The right header area shows only the text action; the icon is made invisible but keeps
        // its space.
        llSetting.setVisibility(View.VISIBLE);
        img_right_icon.setVisibility(View.INVISIBLE);
        tv_right_title.setVisibility(View.VISIBLE);
        tv_right_title.setText("追加");
        tv_right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("OrderNo", roomNo);
                // parentID is still 0 if no first page with entries has arrived yet.
                b.putInt("masterId", parentID);
                toNextActivity(ComplainActivity.class, b);
            }
        });
        initIndicator();
        buckButton(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from ComplainActivity resumes this screen, so the list is reloaded from page
        // 1 and picks up a newly added complaint.
        pageNo = 1;
        if (getIntent() != null)
            if (getIntent().getExtras() != null) {
                roomNo = getIntent().getStringExtra("OrderNo");
                initDate();
            }

    }

    public void initDate() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_complain_list);
        // The adapter starts with the entries currently held; the response callback later hands it
        // the merged list.
        adapter = new ComplainLstAdapter(orderBeen, this, 1);
        mPullRefreshListView.setAdapter(adapter);

        mPullRefreshListView.setOnRefreshListener(this);
        GetPublicOrder();

    }

    private void GetPublicOrder() {
        Api.getInstance().mApiService.
                ComplaintUserList(Params.getCommentHotelListParams(5, pageNo, roomNo))
                .compose(RxSubscribeThread.<List<ComplainLstInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ComplainLstInfo>>(this, false) {
                    @Override
                    protected void onOverNext(List<ComplainLstInfo> t) {
                        // A pull-up advances the page number before fetching, so the next page is
                        // requested with the current pageNo.
                        if (pageNo == 1) {
                            orderBeen.clear();
                        }

                        // the first entry is the master complaint
                        if (pageNo == 1 && !t.isEmpty()) {
                            // The append action is hidden when the master entry's status is
                            // anything other than 1 or it already has child entries; e.g. status 1
                            // with no children keeps it visible. Within this activity only
                            // onCreate makes it visible again.
                            if (t.get(0).getStatu() != 1 || t.get(0).getChild().size() > 0) {
                                llSetting.setVisibility(View.INVISIBLE);
                            }

                            parentID=t.get(0).getPKID();
                        }

                        for (ComplainLstInfo x : t) {
                            // Every fetched entry is marked open before it reaches the adapter.
                            x.setOpen(true);
                        }
                        // The response is appended to the entries already loaded.
                        List<ComplainLstInfo> merged = new ArrayList<>(orderBeen);
                        merged.addAll(t);
                        // With 3 entries loaded and a page-2 response of 5, orderBeen becomes a
                        // new list of 8. On page 1 the earlier clear leaves just the response.
                        orderBeen = merged;

                        // Pulling in both directions is enabled after every successful load,
                        // including an empty one.
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        mPullRefreshListView.onRefreshComplete();
                        adapter.setData(orderBeen);
                        // The empty-state view is attached only once a result or error arrives, so
                        // no message shows before the first load ends.
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));

                    }

                    @Override
                    protected void onOverError(String message) {
                        // Stops the refresh indicator so another pull can begin; the loaded
                        // entries are left unchanged.
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                    }
                });

    }


    /**
     * 初始化刷新控件
     */
    private void initIndicator() {
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(
                false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载...");// 刷新时
        endLabels.setReleaseLabel("放手加载更多...");// 上拉达到一定距离时，显示的提示

        ILoadingLayout startLabels = mPullRefreshListView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("放手刷新数据...");// 下拉达到一定距离时，显示的提示
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNo = 1;
        // update only performs the fetch; both pull handlers set pageNo first and then go through
        // it.
        update();
    }


    public void update() {
        GetPublicOrder();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pageNo++;
        update();
    }
}
