/*
 * Shows a paged reservation list in a pull-to-refresh list and lets the user filter it or assign a
 * room to a reservation. The title-bar button opens a search dialog, and the dialog's listener
 * calls searchData. searchData replaces the filter, resets to page 1 and fetches.
 * getReservationList sends the current page and filter to the server, then merges the answer into
 * custList and decides whether pulling up can load more. The fields pageNo, custList and
 * paramsInfo are shared by every path, so each reload must start by setting pageNo to 1 or rows
 * get appended instead of replaced.
 */
package com.mc.app.mshotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ResAdapter;
import com.mc.app.mshotel.bean.CheckInInfo;
import com.mc.app.mshotel.bean.ResBean;
import com.mc.app.mshotel.bean.ReservationParamsInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.SearchResDialog;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchReservationActivity extends BaseActivity
        implements PullToRefreshBase.OnRefreshListener2 {
    private static final String TAG = "SearchReservationActivity";
    @BindView(R.id.lv_customer_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    List<ResBean> custList = new ArrayList<>();
    ResAdapter adapter;
    /**
     * Next page to request: it goes up only after a non-empty page arrives and is reset to 1 by
     * searchData and after a room assignment.
     */
    public int pageNo = 1;
    /**
     * The scanner's result code (see CaptureActivity): scan results are taken only when the result
     * code equals 161.
     */
    private int SCAN_OK = 161;
    SearchResDialog dialog;
    /**
     * Filter sent with every list request; searchData swaps in the dialog's object, and pull-down
     * refresh and request 1001 reuse whatever is current.
     */
    ReservationParamsInfo paramsInfo = new ReservationParamsInfo();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_customer);
        // Binding must come before init, since init uses mPullRefreshListView right away.
        ButterKnife.bind(this);
        rightTitle(R.drawable.find);
        init();
        initIndicator();
        llSetting.setVisibility(View.VISIBLE);
        buckButton(true);
    }

    private void init() {
        adapter=new ResAdapter(SearchReservationActivity.this,custList);
        mPullRefreshListView.setAdapter(adapter);
        //设置上拉加载下拉刷新监听
        mPullRefreshListView.setOnRefreshListener(this);
        rightTitle(R.drawable.find);
        setTitle("预订列表");
        pageNo = 1;
        getReservationList();
    }

    @Override
    public void rightClick() {
        showDialog();
    }

    private void showDialog() {
        // The dialog is built once and kept, and its listener passes whatever getSearchInfo
        // returns to searchData.
        if(dialog==null) {
            dialog = new SearchResDialog(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDialogListeners(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchData(dialog.getSearchInfo());
                }
            });
        }else{
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if(resultCode==SCAN_OK){

        }
        // Returning from request 1001 reloads the list from page 1 with the current filter.
        if(requestCode==1001){
            searchData(paramsInfo);
        }
    }

    /**
     * 设置上拉/下拉的提示文本
     */
    private void initIndicator() {
        // 上拉加载更多
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚下拉时，显示的提示

        endLabels.setRefreshingLabel("正在加载...");// 刷新时

        endLabels.setReleaseLabel("放手加载更多...");// 下来达到一定距离时，显示的提示

        // 设置下拉刷新文本
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        // 刚下拉时，Header 显示的提示

        startLabels.setPullLabel("下拉刷新...");
        // 刷新时
        startLabels.setRefreshingLabel("正在刷新...");
        // 下来达到一定距离时，显示的提示

        startLabels.setReleaseLabel("放手刷新数据...");
    }

    /**
     * Asks for confirmation, then commits a check-in of type "2" with option "ROOM" for the
     * reservation's master id, its arrival and departure dates and the chosen room. On success it
     * reloads from page 1, and on failure it shows the server message.
     */
    public void choseRoom(final ResBean info, final String roomno) {
        new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("排房")
                .setContentText("是否选择"+roomno+"房间为账单号"+StringUtil.getString(info.getStr_Pk_Accnt())+"排房？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.cancel();
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.cancel();
                CheckInInfo checkInInfo=new CheckInInfo();
                checkInInfo.MasterID = info.getIng_Pk_Masterid();
                checkInInfo.setCheckInType("2");
                checkInInfo.setOptType("ROOM");
                checkInInfo.setArriveDate(info.getDt_ArrDate());
                checkInInfo.setLeaveDate(info.getDt_DepDate());
                checkInInfo.setRoomNo(roomno);
                Map<String, String> map = Params.getCommitParams(checkInInfo);
                Api.getInstance().mApiService
                        .commitCheckInMsg(map)
                        .compose(RxSubscribeThread.ioAndMain()).
                subscribe(new RxSubscribeProgress<String>(SearchReservationActivity.this) {
                    @Override
                    protected void onOverNext(String t) {
                        showToast("排房成功");
                        // Resetting to 1 makes the reload replace the list rather than append to
                        // it.
                        pageNo = 1;
                        getReservationList();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
            }
        }).show();
    }
    public void getReservationList() {
        // The page number is written into the filter before each request, so the server returns
        // that page.
        paramsInfo.setPage(pageNo);
        Api.getInstance().mApiService
                .GetResDetial(Params.getResListParams(paramsInfo))
                .compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<List<ResBean>>(this,false) {

            @Override
            protected void onOverNext(List<ResBean> t) {
                // A null response is handled as an empty page.
                if (t==null){
                    t=new ArrayList<ResBean>();
                }
                // Example: the first call gets 10 rows, so the list holds 10, pageNo becomes 2 and
                // both pull directions are on. A pull-up that gets 5 rows gives 15 rows and pageNo
                // 3. A later pull-up that gets 0 rows leaves pageNo at 3 and allows only
                // pull-down.
                if (pageNo==1){
                    custList.clear();
                }
                if(t.size()>0){
                    pageNo++;
                    custList.addAll(t);
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }else{
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // The refresh indicator is ended on both success and error, or the list would stay
                // in its refreshing state.
                mPullRefreshListView.onRefreshComplete();
                // Closes the search dialog once results for its filter have arrived.
                if(dialog!=null){
                    dialog.dismiss();
                }
                adapter.setData(custList);
                // The ll_msg view is shown in place of the list whenever custList is empty.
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
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down runs the current filter again from page 1.
        searchData(paramsInfo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for pageNo, which already points one past the last page loaded.
        getReservationList();
    }

    /**
     * The list is cleared here as well as on page 1 of the response, so old rows are gone before
     * the new request finishes.
     */
    public void searchData(ReservationParamsInfo info) {
        this.paramsInfo=info;
        custList.clear();
        pageNo = 1;
        getReservationList();
    }
}
