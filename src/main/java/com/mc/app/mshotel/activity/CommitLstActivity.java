/*
 * Shows a list of comments with a star total, a count and a name at the top. onCreate reads a type
 * and a store id from the intent, sets up the adapter and list, fetches one page, and sets the
 * pull-up and pull-down labels. getData chooses between a per-user request and a store request by
 * type, and both results fill the shared list lst and the header views. The pull-refresh callbacks
 * are empty, so only the first fetch in init loads data.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.CommitLstAdapter;
import com.mc.app.mshotel.bean.CommentUserListResult;
import com.mc.app.mshotel.bean.CommentUserR;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;
import com.mc.app.mshotel.view.StarBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both pull callbacks, but neither one requests data.
 */
public class CommitLstActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    CommitLstAdapter adapter;
    @BindView(R.id.lv_commit_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_storename)
    TextView tv_storename;
    /**
     * Stays at 1 within this class, so every response takes the branch that replaces lst.
     */
    private int pageNo = 1;
    /**
     * The same list object is handed to the adapter in init and refilled in place by getData.
     */
    List<CommentUserR> lst = new ArrayList<>();
    int type = 0;
    /**
     * Read from the "storeid" extra; only the type 0 request passes it to the server.
     */
    int id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_lst);
        ButterKnife.bind(this);
        setTitle("我的评价");
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getIntExtra("TYPE_NO", 0);
            id = getIntent().getIntExtra("storeid", 0);
        }
        init();
        initIndicator();
        buckButton(true);
    }

    private void init() {
        adapter = new CommitLstAdapter(this, lst);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        getData();
    }

    /**
     * Both branches ask for 5 comments per page at pageNo and update the same header views from
     * the result.
     */
    public void getData() {
        // type 0: comments for one user, otherwise comments for the store
        if (type == 0) {
            Api.getInstance().mApiService.CommentUserList(Params.getCommentUserListParams(id, 5, pageNo)).
                    compose(RxSubscribeThread.<CommentUserListResult>ioAndMain()).
                    subscribe(new RxSubscribeProgress<CommentUserListResult>(this, false) {

                        @Override
                        protected void onOverNext(CommentUserListResult result) {
                            // Comments are copied into lst only when pageNo is 1; on any other
                            // page lst keeps its previous contents.
                            if (pageNo == 1) {
                                lst.clear();
                                lst.addAll(result.getComments());
                            }
                            // Float.parseFloat throws NumberFormatException if TotalStar is not
                            // numeric text, e.g. "4.5" becomes 4.5f. isEdit is cleared after the
                            // mark is set.
                            starBar.setStarMark(Float.parseFloat(result.getTotalStar()));
                            starBar.isEdit = false;
                            tv_count.setText("打扫: " + result.getClearNums() + " 次");
                            tv_storename.setText(result.getRealName());
                            adapter.setData(lst);
                            // The refresh indicator is ended on both success and error, so the
                            // list never stays in its loading state.
                            mPullRefreshListView.onRefreshComplete();
                            // The empty view is attached only after the first response, so ll_msg
                            // cannot show before any data has arrived.
                            mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        }

                        @Override
                        protected void onOverError(String message) {
                            showToast(message);
                            mPullRefreshListView.onRefreshComplete();
                            mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        }
                    });
        } else {
            // The store branch passes an empty string as the last parameter and does not send id;
            // it also sets no empty view.
            Api.getInstance().mApiService.CommentStoreList(Params.getCommentHotelListParams(5, pageNo, "")).
                    compose(RxSubscribeThread.<CommentUserListResult>ioAndMain()).
                    subscribe(new RxSubscribeProgress<CommentUserListResult>(this, false) {

                        @Override
                        protected void onOverNext(CommentUserListResult result) {
                            if (pageNo == 1) {
                                lst.clear();
                                lst.addAll(result.getComments());
                            }
                            starBar.setStarMark(Float.parseFloat(result.getTotalStar()));
                            starBar.isEdit = false;
                            tv_count.setText("打扫: " + result.getClearNums() + " 次");
                            tv_storename.setText(result.getRealName());
                            adapter.setData(lst);
                            mPullRefreshListView.onRefreshComplete();
                        }

                        @Override
                        protected void onOverError(String message) {
                            showToast(message);
                            mPullRefreshListView.onRefreshComplete();
                        }
                    });
        }
    }

    private void initIndicator() {
        // The (false, true) proxy sets the labels shown while pulling up from the end; the (true,
        // false) proxy below sets the labels for pulling down from the start.
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载...");// 刷新时
        endLabels.setReleaseLabel("放手加载更多...");// 上拉达到一定距离时，显示的提示
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("放手刷新数据...");// 下拉达到一定距离时，显示的提示
    }

    /**
     * Empty, so pulling down only shows the indicator and does not reload or reset pageNo.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Empty as well, so pulling up neither advances pageNo nor fetches more comments.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
