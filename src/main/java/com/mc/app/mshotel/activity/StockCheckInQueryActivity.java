/*
 * Lists stock check-in records for a chosen date with paging, and opens the detail screen for a
 * tapped row or the add screen from the title bar. onResume resets pageNo to 1 and reruns init.
 * init builds a fresh adapter over lstM, puts today's date in the box and requests page 1; each
 * successful page increments pageNo and appends to lstM. Pull-up fetches the next page with the
 * current parameters. Pull-down and the OK button reread the date box and restart from page 1
 * through searchData. The date picker only writes into the box, so a new date takes effect on the
 * next search.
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
import com.mc.app.mshotel.adapter.StockCheckInQueryAdapter;
import com.mc.app.mshotel.bean.SearchItemPcBean;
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

public class StockCheckInQueryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener, DatePickerDialog.OnDateSetListener {


    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.img_right_icon)
    ImageView img_right_icon;
    @BindView(R.id.tv_right_title)
    TextView tv_right_title;
    @BindView(R.id.lv_stockcheckin_list)
    PullToRefreshListView mPullRefreshListView;
    StockCheckInQueryAdapter adapter;


    @BindView(R.id.et_sdate)
    EditText etsdate;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    private static final String TAG = "StockCheckInQueryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkinquery_list);
        ButterKnife.bind(this);
        // Only the indicator labels are set here; list setup and the first load happen in init,
        // called from onResume, which runs after onCreate.
        initIndicator();
        buckButton(true);
    }

    /**
     * Next page to request: loadData sends it and each successful response advances it, so after
     * pages 1 and 2 load it is 3.
     */
    private int pageNo = 1;
    List<SearchItemPcBean> lstM = new ArrayList<>();
    public SearchItemPsParam paramsInfo = new SearchItemPsParam();

    /**
     * Shows the title bar's text action; tapping it opens StockCheckInAddActivity with an int
     * masterId of 0.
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
                toNextActivity(StockCheckInAddActivity.class, b);
            }
        });
    }

    private void init() {
        // Clearing before rebuilding the adapter means returning from another screen reloads page
        // 1 into an empty list instead of appending a duplicate page.
        lstM.clear();
        adapter = new StockCheckInQueryAdapter(StockCheckInQueryActivity.this, lstM);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mPullRefreshListView.setOnItemClickListener(this);
        rightButton();
        setTitle("入库列表");
        // Builds today's date as yyyy-MM-dd with month and day padded to two digits.
        // Calendar.MONTH is zero-based, hence the +1: month 2 and day 5 become "03" and "05".
        Calendar malendar = Calendar.getInstance(Locale.CHINA);
        int year = malendar.get(Calendar.YEAR);
        int monthOfYear = malendar.get(Calendar.MONTH);
        int dayOfMonth = malendar.get(Calendar.DAY_OF_MONTH);
        String strmonth = "";
        if ((monthOfYear + 1) < 10) {
            strmonth = "0" + String.valueOf((monthOfYear + 1));
        } else {
            strmonth = String.valueOf((monthOfYear + 1));
        }
        String strday = "";
        if ((dayOfMonth) < 10) {
            strday = "0" + String.valueOf((dayOfMonth));
        } else {
            strday = String.valueOf((dayOfMonth));
        }

        etsdate.setText(year + "-" + strmonth + "-" + strday);
        etsdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on the date in the box; the chosen date
                // arrives in onDateSet.
                if (ButtonUtil.isFastClick()) {
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(StockCheckInQueryActivity.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        // The first load uses today's date. Because onResume reruns init, the box and the query go
        // back to today each time the screen returns to the foreground.
        paramsInfo.setOptDate(etsdate.getText().toString());
        loadData();
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paramsInfo.setOptDate(etsdate.getText().toString());
                searchData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        init();
    }

    private void initIndicator() {
        // The end labels belong to the pull-up load of more rows, and the start labels to the
        // pull-down refresh.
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
     * Only a successful response appends the page to lstM and advances pageNo. On error pageNo is
     * unchanged, so the next pull-up asks for the same page again. Both paths end the refresh
     * animation and attach ll_msg as the empty view.
     */
    private void getItemList(SearchItemPsParam info) {
        Api.getInstance().mApiService.SearchItemPc(Params.getSearchItemParams(info))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<SearchItemPcBean>>(StockCheckInQueryActivity.this, false) {
                    @Override
                    protected void onOverNext(List<SearchItemPcBean> beans) {
                        pageNo++;
                        lstM.addAll(beans);
                        adapter.setData(lstM);
                        // Both pull directions are enabled once a page has loaded.
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                    }

                    @Override
                    protected void onOverError(String message) {
                        adapter.setData(lstM);
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);

                    }
                });

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down rereads the date box, so a date picked earlier is applied here just as with
        // the OK button.
        paramsInfo.setOptDate(etsdate.getText().toString());
        searchData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up keeps the last applied date, even if the box has changed since.
        loadData();
    }

    private void loadData() {
        paramsInfo.setPageIndex(pageNo);
        getItemList(paramsInfo);
    }

    /**
     * Restarts paging: pageNo goes to 1, the shown list is emptied and page 1 is requested, and
     * its success moves pageNo to 2.
     */
    public void searchData() {
        pageNo = 1;
        // A new list is assigned and handed to the adapter at once, so the adapter's positions
        // keep lining up with lstM, which onItemClick reads.
        lstM = new ArrayList<>();
        adapter.setData(lstM);
        paramsInfo.setPageIndex(pageNo);
        getItemList(paramsInfo);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is turned into a string because StockCheckInDetailActivity reads masterId with
        // getStringExtra.
        int itemID = lstM.get(position).getIng_Item_PCID();
        if (ButtonUtil.isFastClick()) {
            Bundle b = new Bundle();
            b.putString("masterId", itemID + "");
            toNextActivity(StockCheckInDetailActivity.class, b);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Same zero padding as init: monthOfYear 10 and dayOfMonth 9 give "11" and "09". Only the
        // box is updated; no request is sent.
        String strmonth = "";
        if ((monthOfYear + 1) < 10) {
            strmonth = "0" + String.valueOf((monthOfYear + 1));
        } else {
            strmonth = String.valueOf((monthOfYear + 1));
        }
        String strday = "";
        if ((dayOfMonth) < 10) {
            strday = "0" + String.valueOf((dayOfMonth));
        } else {
            strday = String.valueOf((dayOfMonth));
        }
        String returnValue = year + "-" + strmonth + "-" + strday;

        etsdate.setText(returnValue);
    }
}
