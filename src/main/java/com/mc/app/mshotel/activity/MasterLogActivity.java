/*
 * Lists the log entries of one master page by page. onCreate binds views and reads masterId, then
 * attaches the adapter and refresh listener, requests the first page and sets the pull labels.
 * Each response appends to logLst and advances pageNo, so a pull-up fetches the next page, while a
 * pull-down clears the list and starts again from page 1. After any response or error the refresh
 * indicator stops and an empty view is attached.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.MasterLogAdapter;
import com.mc.app.mshotel.bean.MasterLogInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MasterLogActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
  private static final String TAG = "MasterLogActivity";
  @BindView(R.id.lv_log_list) PullToRefreshListView mPullRefreshListView;

  MasterLogAdapter adapter;
  int masterId = 0;
  /**
   * One-based number of the next page to request; it is incremented only after a page arrives, so
   * a failed request is retried with the same number.
   */
  private int pageNo = 1;
  List<MasterLogInfo> logLst = new ArrayList<>();
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_log);
    ButterKnife.bind(this);
    init();
    initIndicator();
    buckButton(true);
  }

  private void init() {
    if (getIntent() != null && getIntent().getExtras() != null){
      this.masterId = getIntent().getIntExtra("masterId",0);
    }
    adapter = new MasterLogAdapter(this,logLst);
    mPullRefreshListView.setAdapter(adapter);
    mPullRefreshListView.setOnRefreshListener(this);
    setTitle("\u65e5\u5fd7\u5217\u8868");
    getLogList();
  }


  private void initIndicator() {
    // labels shown while pulling up to load more
    ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
    endLabels.setPullLabel("\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a...");
    endLabels.setRefreshingLabel("\u6b63\u5728\u52a0\u8f7d...");
    endLabels.setReleaseLabel("\u653e\u624b\u52a0\u8f7d\u66f4\u591a...");

    // labels shown while pulling down to refresh
    ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
    startLabels.setPullLabel("\u4e0b\u62c9\u5237\u65b0...");
    startLabels.setRefreshingLabel("\u6b63\u5728\u5237\u65b0...");
    startLabels.setReleaseLabel("\u653e\u624b\u5237\u65b0\u6570\u636e...");
  }
  private void getLogList(){
    // Pages are requested five entries at a time; for example, after two successful loads pageNo
    // is 3 and logLst holds up to ten entries.
    Api.getInstance().mApiService
        .SearchMasterLogList(Params.getMasterLogParams(masterId,pageNo,5))
        .compose(RxSubscribeThread.ioAndMain())
        .subscribe(new RxSubscribeProgress<List<MasterLogInfo>>(this, false) {
          @Override protected void onOverNext(List<MasterLogInfo> logs) {
              pageNo ++;
              logLst.addAll(logs);
              adapter.setData(logLst);
              // Mode BOTH enables pulling at both ends once a page has loaded.
              mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
              mPullRefreshListView.onRefreshComplete();
              // Set on each result, so the message view can appear only after a load has
              // completed.
              mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
          }

          @Override protected void onOverError(String message) {
            mPullRefreshListView.onRefreshComplete();
            mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
            MasterLogActivity.this.showToast(message);
          }
        });
  }


  @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    // Resetting pageNo to 1 and emptying logLst makes the next response replace the list rather
    // than extend it.
    logLst.clear();
    pageNo = 1;
    getLogList();
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    getLogList();
  }

}
