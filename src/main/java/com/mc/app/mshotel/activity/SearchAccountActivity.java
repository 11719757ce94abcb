/*
 * Shows a paged, pull-to-refresh list of account records above a row of totals. Both come from the
 * server using one shared AccountParamsInfo filter. onCreate binds the views and sets the pull
 * labels. Each onResume resets pageNo to 1 and calls init, which reads the intent extras, attaches
 * a new adapter and requests page 1 and the totals. Pulling up fetches the next page through
 * loadData, pulling down starts again at page 1 through searchData, and tapping a row opens
 * AccountDealActivity with that row's master id.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.MasterAdapter;
import com.mc.app.mshotel.bean.AccountParamsInfo;
import com.mc.app.mshotel.bean.MasterInfoLst;
import com.mc.app.mshotel.bean.SearchAccListSumInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.SearchAccount;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchAccountActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    private static final String TAG ="SearchAccountActivity";
    /**
     * Read from the customer_status extra (default 0) and handed to the adapter.
     */
    private int accountType = 0;
    MasterAdapter adapter;
    @BindView(R.id.lv_account_list)
    PullToRefreshListView mPullRefreshListView;
    /**
     * Next page to request. It is set to 1 by onResume and searchData and goes up by one after
     * each successful list reply.
     */
    private int pageNo = 1;
    SearchAccount dialog;
    @BindView(R.id.tv_prelicensingsum)
    TextView tvPerliceSum;
    @BindView(R.id.tv_depositsum)
    TextView tvDepostSum;
    @BindView(R.id.tv_balancesum)
    TextView tvBalanceSum;
    @BindView(R.id.tv_roonnum)
    TextView tvRoomNum;
    @BindView(R.id.tv_peoplenum)
    TextView tvPeopleNum;
    int storeId = 0;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    /**
     * Backing list handed to the adapter. A first-page reply replaces it with a new list, so later
     * pages are appended to that new list, not to the one built in init.
     */
    List<MasterInfoLst> lstM = new ArrayList<>();
    /**
     * One object carries the filters and page index for both the list request and the totals
     * request, so a status or page set here applies to the next call of either.
     */
    public AccountParamsInfo paramsInfo = new AccountParamsInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        ButterKnife.bind(this);
        llSetting.setVisibility(View.VISIBLE);
        initIndicator();
        buckButton(true);
    }

    private void init() {
        // Extras are read only when present; otherwise accountType and storeId keep their current
        // values (0 on first run).
        if(getIntent()!=null&& getIntent().getExtras()!=null){
            accountType = getIntent().getIntExtra("customer_status", 0);
            storeId = getIntent().getIntExtra("storeid", 0);
            Log.d(TAG, "init: storeId = "+storeId);
        }
        lstM.clear();
        adapter = new MasterAdapter(this, lstM,accountType);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mPullRefreshListView.setOnItemClickListener(this);
        rightTitle(R.drawable.find);
        setTitle("账务列表");
        // pageNo was already reset to 1 by onResume, so this is a first-page request and its reply
        // replaces lstM.
        loadData();
        SearchAccListSum(paramsInfo);
    }

    @Override
    public void rightClick() {
        showDialog();
    }


    private void showDialog() {
        // The dialog is kept in a field so that the next successful list reply can dismiss it.
        dialog = new SearchAccount(this);
        dialog.setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reset before init so that returning to the screen reloads from page 1 instead of
        // appending after the last loaded page.
        pageNo = 1;
        init();
    }

    private void initIndicator() {
        // (false, true) selects the bottom, pull-up labels; (true, false) below selects the top,
        // pull-down labels.
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("放手加载更多...");
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("放手刷新数据...");
    }

    private void getAccountList(AccountParamsInfo parameters) {
        Api.getInstance().mApiService.getMasterList(Params.getMasterListParams(parameters)).compose(RxSubscribeThread.<List<MasterInfoLst>>ioAndMain()).subscribe(new RxSubscribeProgress<List<MasterInfoLst>>(this, false) {
            @Override
            protected void onOverNext(List<MasterInfoLst> data) {
                // pageNo is checked before the increment. A page-1 reply starts a fresh list, so a
                // refresh replaces the rows, and later pages append. Example: a page-1 reply with
                // 20 rows gives a new 20-row list and pageNo 2. The next pull-up requests page 2
                // and appends its rows.
                if (pageNo == 1) {
                    lstM = new ArrayList<>();
                }
                pageNo++;
                lstM.addAll(data);
                adapter.setData(lstM);
                // BOTH turns on pull-down and pull-up once a reply has arrived. onRefreshComplete
                // stops the indicator of whichever pull started this request.
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                mPullRefreshListView.onRefreshComplete();
                mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                if(dialog!=null){
                    dialog.dismiss();
                }
            }

            @Override
            protected void onOverError(String strMsg) {
                // The indicator is stopped on failure too, and pageNo is left unchanged, so the
                // next pull-up asks for the same page again.
                mPullRefreshListView.onRefreshComplete();
                mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                showToast(strMsg);
            }
        });
    }

    private void SearchAccListSum(AccountParamsInfo parameters) {
        Api.getInstance().mApiService.SearchAccListSum(Params.getMasterListParams(parameters)).compose(RxSubscribeThread.<SearchAccListSumInfo>ioAndMain()).subscribe(new RxSubscribeProgress<SearchAccListSumInfo>(this, false) {
            @Override
            protected void onOverNext(SearchAccListSumInfo data) {
                // The reply's credit, last and cash values fill the three sum views, and its room
                // and person counts fill the other two.
                tvPerliceSum.setText(data.getCredit());
                tvBalanceSum.setText(data.getLast());
                tvDepostSum.setText(data.getCash());
                tvRoomNum.setText(data.getRoomNum());
                tvPeopleNum.setText(data.getPersonNum());
            }

            @Override
            protected void onOverError(String strMsg) {
                mPullRefreshListView.onRefreshComplete();
                showToast(strMsg);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // An empty status is given the default "I" here, as loadData does, because searchData
        // itself sends the status unchanged.
        if (StringUtil.isBlank(paramsInfo.getStatus())) {
            paramsInfo.setStatus("I");
        }
        searchData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadData();
    }

    private void loadData() {
        // The current pageNo is sent; it only advances when the success callback runs.
        paramsInfo.setPageIndex(pageNo);
        if (StringUtil.isBlank(paramsInfo.getStatus())) {
            paramsInfo.setStatus("I");
        }
        getAccountList(paramsInfo);
    }

    /**
     * Starts over at page 1, with a new list built when the reply arrives, then refreshes both the
     * rows and the totals using the current filters.
     */
    public void searchData() {
        pageNo = 1;
        paramsInfo.setPageIndex(pageNo);
        getAccountList(paramsInfo);
        SearchAccListSum(paramsInfo);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as a direct index into lstM. The detail screen opens only when
        // ButtonUtil.isFastClick() returns true.
        int masterID = lstM.get(position).getIngPkMasterID();
        if (ButtonUtil.isFastClick()) {
            Bundle b = new Bundle();
            b.putInt("masterId", masterID);
            toNextActivity(AccountDealActivity.class, b);

        }

    }
}
