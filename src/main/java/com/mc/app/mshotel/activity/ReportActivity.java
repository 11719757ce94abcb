/*
 * Lists the available reports in a pull-to-refresh list and opens the tapped one in
 * ReportPdfShowActivity. onCreate binds the views and then runs init, which wires the adapter and
 * listeners and calls getList. getList fetches the report list on an IO thread and handles the
 * result on the main thread. The fetched list rlst is shared by the adapter and onItemClick, which
 * reads the report id and name at the tapped position. Pulling in either direction only ends the
 * refresh animation and does not fetch again.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ReportAdapter;
import com.mc.app.mshotel.bean.ReportInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.List;

/**
 * 报表查询
 */
public class ReportActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    @BindView(R.id.lv_report_list)
    PullToRefreshListView mPullRefreshListView;
    ReportAdapter adapter;
    List<ReportInfo> rlst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        ButterKnife.bind(this);
        init();
        initIndicator();
        buckButton(true);
    }

    private void init() {
        // rlst is still null at this point, and the adapter only receives real rows later through
        // setData.
        adapter = new ReportAdapter(this, rlst);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mPullRefreshListView.setOnItemClickListener(this);
        rightTitle(R.drawable.find);
        setTitle("报表查询");
        getList();
    }

    private void getList(){
        Api.getInstance().mApiService.GetReportListMobiles(Params.getParams()).compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ReportInfo>>(this,false) {
                    @Override
                    protected void onOverNext(List<ReportInfo> t) {
                        // The list is kept in rlst so that onItemClick indexes the same rows the
                        // adapter shows.
                        rlst=t;
                        adapter.setData(rlst);
                        // Both pull directions are enabled only after a successful load.
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH); //set the can pull can push
                        mPullRefreshListView.onRefreshComplete();
                        // The empty view is set on both success and error, so an empty or failed
                        // load shows ll_msg.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        int orderID=rlst.get(position).getIngFKReportID();

        // Navigation happens only when isFastClick returns true, although the report id above is
        // read on every tap.
        if(ButtonUtil.isFastClick()){
                Bundle b=new Bundle();
                // The keys "reportNo" and "reportName" must match the keys
                // ReportPdfShowActivity.onCreate reads.
                b.putInt("reportNo",orderID);
                b.putString("reportName",rlst.get(position).getStrReportName());
                toNextActivity(ReportPdfShowActivity.class,b);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Nothing is refetched here, and the call only hides the pull indicator.
        mPullRefreshListView.onRefreshComplete();
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mPullRefreshListView.onRefreshComplete();

    }
    private void initIndicator() {
        // The arguments (true, false) select the pull-down header labels, and the arguments
        // (false, true) below select the pull-up footer labels.
        ILoadingLayout startLabels = mPullRefreshListView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新..."); // 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新..."); // 刷新时
        startLabels.setReleaseLabel("放手刷新数据..."); // 下拉达到一定距离时，显示的提示

        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(
                false, true);
        endLabels.setPullLabel("上拉加载更多..."); // 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载..."); // 加载时
        endLabels.setReleaseLabel("放手加载更多..."); // 上拉达到一定距离时，显示的提示
    }

}
