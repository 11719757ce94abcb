/*
 * Lists stock-issue records for a date, one page at a time, and opens either the detail screen for
 * a tapped row or the add screen. Every onResume resets pageNo to 1 and runs init. init rebuilds
 * the adapter, puts today's date in the date field and loads the first page, so returning from
 * another screen reloads the list. Each successful response appends its rows to lstM and advances
 * pageNo. Pull-down and the search button start a fresh list at page 1 with the date currently in
 * the field. Pull-up asks for the next page with the parameters last set. Choosing a date only
 * changes the field; nothing is fetched until a search or a pull-down.
 */
package com.mc.app.mshotel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.StockCheckOutQueryAdapter;
import com.mc.app.mshotel.bean.SearchItemPsBean;
import com.mc.app.mshotel.bean.SearchItemPsParam;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class StockCheckOutQueryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.img_right_icon)
    ImageView img_right_icon;
    @BindView(R.id.tv_right_title)
    TextView tv_right_title;
    private static final String TAG = StockCheckOutQueryActivity.class.getSimpleName();
    @BindView(R.id.lv_stockcheckin_list)
    PullToRefreshListView mPullRefreshListView;
    StockCheckOutQueryAdapter adapter;
    @BindView(R.id.et_sdate)
    EditText etsdate;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    /**
     * The page to request next. It starts at 1 and grows by one after each successful response.
     */
    private int pageNo = 1;
    /**
     * Rows held by the adapter. onItemClick reads it by position, so it must be the same list the
     * adapter shows.
     */
    List<SearchItemPsBean> lstM = new ArrayList<>();
    /**
     * Request parameters shared by every load. Pull-up reuses whatever date was last written here.
     */
    public SearchItemPsParam paramsInfo = new SearchItemPsParam();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkinquery_list);
        ButterKnife.bind(this);
        initIndicator();
        buckButton(true);
    }

    /**
     * Opens the add screen with masterId passed as the int 0. The detail screen is given a string
     * id under the same key instead.
     */
    public void rightButton() {
        llSetting.setVisibility(View.VISIBLE);
        img_right_icon.setVisibility(View.INVISIBLE);
        tv_right_title.setVisibility(View.VISIBLE);
        tv_right_title.setText("新增");
        tv_right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("masterId", 0);
                toNextActivity(StockCheckOutAddActivity.class, b);
            }
        });
    }

    /**
     * Runs on every resume, so the adapter, the listeners, the header button and the date field
     * are all set up again each time.
     */
    private void init() {
        lstM.clear();
        adapter = new StockCheckOutQueryAdapter(this, lstM);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mPullRefreshListView.setOnItemClickListener(this);
        rightButton();
        setTitle("出库列表");

        // Builds today's date as year-MM-dd with zero padding. For example, month index 2 and day
        // 5 become "03" and "05".
        Calendar malendar = Calendar.getInstance(Locale.CHINA);
        int year = malendar.get(Calendar.YEAR);
        int monthOfYear = malendar.get(Calendar.MONTH);
        int dayOfMonth = malendar.get(Calendar.DAY_OF_MONTH);
        String strmonth;
        String strday;
        // Calendar.MONTH counts from 0, hence the +1 before padding.
        if (monthOfYear + 1 < 10) {
            strmonth = "0" + String.valueOf(monthOfYear + 1);
        } else {
            strmonth = String.valueOf(monthOfYear + 1);
        }
        if (dayOfMonth < 10) {
            strday = "0" + String.valueOf(dayOfMonth);
        } else {
            strday = String.valueOf(dayOfMonth);
        }
        etsdate.setText(year + "-" + strmonth + "-" + strday);
        etsdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // The picker always opens on today, not on the date already in the field.
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(StockCheckOutQueryActivity.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        // Loads the first page at once. This relies on onResume having just set pageNo to 1.
        paramsInfo.setOptDate(etsdate.getText().toString());
        loadData();
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchData();
            }
        });
    }

    /**
     * Also runs right after onCreate, so the first load happens here and not in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        init();
    }

    /**
     * The first proxy, flags (false, true), holds the pull-up labels; the second, flags (true,
     * false), holds the pull-down labels, as the label comments show.
     */
    private void initIndicator() {
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载...");// 刷新时
        endLabels.setReleaseLabel("放手加载更多...");// 上拉达到一定距离时，显示的提示

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("放手刷新数据...");// 下来达到一定距离时，显示的提示
    }

    /**
     * 出库申请列表
     *
     * @param info 接口参数
     */
    private void getItemList(SearchItemPsParam info) {
        // Both outcomes end the refresh indicator and attach the ll_msg empty view. Only success
        // changes the paging state.
        Api.getInstance().mApiService.SearchItemPs(Params.getSearchItemParams(info))
                .compose(RxSubscribeThread.<List<SearchItemPsBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<SearchItemPsBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<SearchItemPsBean> items) {
                        // Advances even when a page comes back empty. For example, after page 1
                        // loads, pageNo is 2 and the next pull-up requests page 2.
                        pageNo++;
                        lstM.addAll(items);
                        adapter.setData(lstM);
                        // Both pull directions are allowed from the first successful response on.
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                    }
                    @Override
                    protected void onOverError(String message) {
                        // On failure pageNo and lstM are left as they were, so the next pull-up
                        // asks for the same page again.
                        adapter.setData(lstM);
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down re-reads the date field; pull-up does not.
        paramsInfo.setOptDate(etsdate.getText().toString());
        pageNo = 1;
        // A new list rather than clear(), handed to the adapter at once so that its positions
        // keep lining up with lstM, which onItemClick reads.
        lstM = new ArrayList<>();
        adapter.setData(lstM);

        paramsInfo.setPageIndex(pageNo);
        getItemList(paramsInfo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up reuses loadData, which requests pageNo for the date of the last search.
        loadData();
    }

    /**
     * Requests the page in pageNo with the date already in paramsInfo, and does not clear the
     * list.
     */
    private void loadData() {
        paramsInfo.setPageIndex(pageNo);
        getItemList(paramsInfo);
    }

    /**
     * Same reset as pull-down: page 1, a new list given to the adapter, and the date taken from
     * the field before the request.
     */
    public void searchData() {
        pageNo = 1;
        lstM = new ArrayList<>();
        adapter.setData(lstM);

        paramsInfo.setPageIndex(pageNo);
        paramsInfo.setOptDate(etsdate.getText().toString());
        getItemList(paramsInfo);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // Reads the row before the fast-click check. The id is sent as text because the detail
        // screen reads masterId with getStringExtra.
        int itemID = lstM.get(position).getIng_Item_PSID();
        if (ButtonUtil.isFastClick()) {
            Bundle b = new Bundle();
            b.putString("masterId", itemID + "");
            toNextActivity(StockCheckOutDetailActivity.class, b);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String strmonth;
        String strday;
        if (monthOfYear + 1 < 10) {
            strmonth = "0" + String.valueOf(monthOfYear + 1);
        } else {
            strmonth = String.valueOf(monthOfYear + 1);
        }
        if (dayOfMonth < 10) {
            strday = "0" + String.valueOf(dayOfMonth);
        } else {
            strday = String.valueOf(dayOfMonth);
        }
        String returnValue = year + "-" + strmonth + "-" + strday;
        etsdate.setText(returnValue);
    }
}
