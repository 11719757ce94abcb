/*
 * Lists records fetched from getAllBySetID for a start and end date, loading them a page at a time
 * into a pull-to-refresh list. onResume resets the page counter and runs init, which rebuilds the
 * adapter, fills both date fields with today's date and requests page one. The fields pageNo, lstM
 * and paramsInfo carry the paging state. loadData asks for the current page and appends it, while
 * searchData and a pull-down restart from page one with a fresh list. Tapping a date field opens a
 * picker, and type records which field onDateSet writes the chosen date into.
 */
package com.mc.app.mshotel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.JiaoBanListAdapter;
import com.mc.app.mshotel.bean.AllBySetIDBean;
import com.mc.app.mshotel.bean.AllBySetIDParamBean;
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

/**
 * 交班
 */
public class JiaoBanListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,
        DatePickerDialog.OnDateSetListener {
    private static final String TAG = "JiaoBanListActivity";
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.img_right_icon)
    ImageView img_right_icon;
    @BindView(R.id.tv_right_title)
    TextView tv_right_title;

    @BindView(R.id.lv_jiaoban_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.et_sdate)
    EditText etsdate;
    @BindView(R.id.et_edate)
    EditText etedate;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    // 类别(0：开始时间；1：结束时间)
    private int type = 0;
    /**
     * Next page to request. It is set to 1 before each fresh search and advanced only after a page
     * arrives, so a failed request is retried with the same number on the next pull-up.
     */
    private int pageNo = 1;
    JiaoBanListAdapter adapter;
    /**
     * Rows shown by the adapter. Successful responses append to it, and searchData swaps in a new
     * empty list that the adapter only receives with the next response.
     */
    List<AllBySetIDBean> lstM = new ArrayList<>();

    /**
     * Request parameters reused for every call; page, start and end are rewritten before each
     * request.
     */
    public AllBySetIDParamBean paramsInfo = new AllBySetIDParamBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaoban_list);
        // Views must be bound here before initIndicator touches mPullRefreshListView.
        ButterKnife.bind(this);
        initIndicator();
        buckButton(true);
    }

    /**
     * Shows the title bar's right text as a button that opens JiaoBanAddActivity. The icon is made
     * INVISIBLE rather than GONE, so it still takes up its space.
     */
    public void rightButton() {
        llSetting.setVisibility(View.VISIBLE);
        img_right_icon.setVisibility(View.INVISIBLE);
        tv_right_title.setVisibility(View.VISIBLE);
        tv_right_title.setText("分配");
        tv_right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(JiaoBanAddActivity.class);
            }
        });
    }

    /**
     * Runs on every onResume. It clears lstM, builds a new adapter over it and reloads page one,
     * and the click listeners are set again each time, replacing the earlier ones.
     */
    private void init() {
        lstM.clear();
        adapter = new JiaoBanListAdapter(this, lstM);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        rightButton();
        setTitle("交班列表");
        Calendar malendar = Calendar.getInstance(Locale.CHINA);
        int year = malendar.get(Calendar.YEAR);
        int monthOfYear = malendar.get(Calendar.MONTH);
        int dayOfMonth = malendar.get(Calendar.DAY_OF_MONTH);

        String strmonth;
        String strday;
        // Calendar months count from 0, so one is added before padding: monthOfYear 2 and
        // dayOfMonth 5 give "03" and "05", and the field reads year-03-05.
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
        etedate.setText(year + "-" + strmonth + "-" + strday);

        etsdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when ButtonUtil.isFastClick returns true. type is set
                // first so that onDateSet writes to the start field.
                if (ButtonUtil.isFastClick()) {
                    type = 0;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                    // The dialog opens on today's date, not on the date already in the field, and
                    // reports back through this activity's onDateSet.
                    DatePickerDialog dpd = DatePickerDialog.newInstance(JiaoBanListActivity.this, year, month, day);

                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });

        etedate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // Marks the end field as the target of the next onDateSet.
                    type = 1;

                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog dpd = DatePickerDialog.newInstance(JiaoBanListActivity.this, year, month, day);

                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");

                }
            }
        });

        // Requests the first page right after the fields are filled, so both start and end are
        // today's date. pageNo is 1 here because onResume resets it before calling init.
        loadData();

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting before init makes the reload after returning from another screen, such as
        // JiaoBanAddActivity, start at page one.
        pageNo = 1;
        init();
    }

    /**
     * 初始化上拉/下拉提示文字
     */
    private void initIndicator() {
        // Going by its labels, the (false, true) proxy is the footer shown when pulling up, and
        // the (true, false) proxy below is the header shown when pulling down.
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("放手加载更多...");

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("放手刷新数据...");
    }

    private void getItemList(AllBySetIDParamBean info) {
        Api.getInstance().mApiService.getAllBySetID(Params.getAllBySetIDParams(info))
                .compose(RxSubscribeThread.<List<AllBySetIDBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<AllBySetIDBean>>(JiaoBanListActivity.this, false) {
                    @Override
                    protected void onOverNext(List<AllBySetIDBean> t) {
                        // The counter moves on whenever a response arrives, even when the returned
                        // page is empty.
                        pageNo+=1;
                        lstM.addAll(t);
                        adapter.setData(lstM);
                        // Enabling both directions after a response lets the user pull up for the
                        // next page. onRefreshComplete then stops the indicator of whichever pull
                        // started this load.
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                        mPullRefreshListView.onRefreshComplete();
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
        // A pull-down drops the loaded rows and starts again from page one with the dates
        // currently in the fields.
        paramsInfo.setStart(etsdate.getText().toString());
        paramsInfo.setEnd(etedate.getText().toString());
        searchData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A pull-up appends the page held in pageNo to the rows already loaded.
        loadData();
    }

    private void loadData() {
        paramsInfo.setPage(pageNo);
        paramsInfo.setStart(etsdate.getText().toString());
        paramsInfo.setEnd(etedate.getText().toString());
        getItemList(paramsInfo);
    }

    /**
     * Called from btn_ok and from a pull-down. The old rows stay on screen until the first page
     * arrives, because the adapter only gets the new list in onOverNext.
     */
    public void searchData() {
        pageNo = 1;
        lstM = new ArrayList<>();
        paramsInfo.setPage(pageNo);
        paramsInfo.setStart(etsdate.getText().toString());
        paramsInfo.setEnd(etedate.getText().toString());
        getItemList(paramsInfo);

    }

    /**
     * Uses the same zero-padding as init, so a picked month index 11 and day 9 become "12" and
     * "09".
     */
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

        // Values of type other than 0 and 1 change neither field. Picking a date only updates the
        // text; no request is sent until btn_ok is tapped or the list is pulled.
        switch (type) {
            case 0:
                etsdate.setText(returnValue);
                break;
            case 1:
                etedate.setText(returnValue);
                break;

            default:
                break;
        }


    }
}
