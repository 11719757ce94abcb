/*
 * Loads FitRoomLimitViewBean channel data for a date range into an expandable list, and lets the
 * user re-query the range or ask the server to initialise. onCreate binds the views and wires the
 * buttons. initEList then builds the adapter, fills the date fields with today and six days later,
 * and makes the first loadData request. loadData reads both date fields at call time, so every
 * query uses what the fields currently show. The type field records which date field opened the
 * shared picker, so onDateSet knows where to write the chosen date.
 */
package com.mc.app.mshotel.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.RoomControlQdAdapter;
import com.mc.app.mshotel.bean.FitRoomLimitChannelBean;
import com.mc.app.mshotel.bean.FitRoomLimitViewBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.view.DialogRoomControlUpdate;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RoomControlSettingActivity extends BaseActivity implements
        ExpandableListView.OnGroupExpandListener,
        RoomControlQdAdapter.OnChildTreeViewClickListener,
        DatePickerDialog.OnDateSetListener  {

    @BindView(R.id.btn_init) Button btn_init;
    @BindView(R.id.btn_push) Button btn_push;
    @BindView(R.id.btn_add) Button btn_add;
    @BindView(R.id.eList) ExpandableListView eList;
    /**
     * Replaced with a new DialogRoomControlUpdate on each accepted btn_add click.
     */
    DialogRoomControlUpdate dialog;

    RoomControlQdAdapter adapter;
    @BindView(R.id.et_startdate)
    EditText et_startdate;
    @BindView(R.id.et_enddate)
    EditText et_enddate;
    @BindView(R.id.btn_query) Button btn_query;
    /**
     * Says which date field the open picker belongs to: 0 for et_startdate and 1 for et_enddate;
     * onDateSet ignores any other value.
     */
    int type = 0;

    /**
     * Starts empty and is the list the adapter is built with; loadData swaps in the server's
     * channel list, and onGroupExpand uses its size as the group count.
     */
    List<FitRoomLimitChannelBean> lstChannel = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roomcontrol_setting);
        // Must run before rightButton and initEList, because both use the bound fields.
        ButterKnife.bind(this);
        buckButton(true);
        rightButton();
        setTitle("房控设置");
        initEList();
    }

    public void rightButton(){
        // throttleFirst passes the first click and drops any further clicks for the next two
        // seconds, so rapid taps open only one confirmation dialog.
        RxView.clicks(btn_init)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        final AlertDialog alert = new AlertDialog.Builder(RoomControlSettingActivity.this).create();
                        alert.setIcon(R.drawable.default_indicator_rotate);
                        alert.setTitle("询问");
                        alert.setMessage("是否需要初始化!");
                        alert.setButton(DialogInterface.BUTTON_NEGATIVE,"关闭",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        // Only the positive button sends InitFitLimit; the negative button's
                        // listener does nothing, so that press just closes the dialog.
                        alert.setButton(DialogInterface.BUTTON_POSITIVE,"确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Api.getInstance().mApiService.InitFitLimit(Params.getParams())
                                        .compose(RxSubscribeThread.<String>ioAndMain())
                                        .subscribe(new RxSubscribeProgress<String>(RoomControlSettingActivity.this,false) {
                                            @Override
                                            protected void onOverNext(String t) {
                                                showToast("初始化成功!");
                                                // Reloads with the current date fields, so the list
                                                // shows the state after initialisation.
                                                loadData();
                                            }

                                            @Override
                                            protected void onOverError(String message) {
                                                showToast(message);
                                            }
                                        });
                            }
                        });
                        alert.show();
                    }
                });
        RxView.clicks(btn_push)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                });

        RxView.clicks(btn_add)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dialog = new DialogRoomControlUpdate(RoomControlSettingActivity.this);
                        dialog.setCanceledOnTouchOutside(true);
                    }
                });
    }

    public void loadData(){
        // Both dates are read as text from the fields when the call is made, so the request uses
        // whatever the fields show at that moment.
        Api.getInstance().mApiService.GetFitRoomLimitView(Params.getFitRoomLimitViewParams(et_startdate.getText().toString(),et_enddate.getText().toString()))
                .compose(RxSubscribeThread.<FitRoomLimitViewBean>ioAndMain())
                .subscribe(new RxSubscribeProgress<FitRoomLimitViewBean>(this,false) {
                    @Override
                    protected void onOverNext(FitRoomLimitViewBean t) {
                        // lstChannel is replaced by the server's list and that reference is passed
                        // to the adapter, so onGroupExpand's loop bound follows the new data; on
                        // error the old list stays in place.
                        lstChannel = t.getChannel();
                        adapter.setData(lstChannel);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    private void initEList(){
            eList.setOnGroupExpandListener(this);
            // Created before loadData runs, because loadData's success handler calls
            // adapter.setData.
            adapter = new RoomControlQdAdapter(this,lstChannel);
            eList.setAdapter(adapter);
            adapter.setOnChildTreeViewClickListener(this);

        //设置列表起始时间
        Calendar malendar = Calendar.getInstance(Locale.CHINA);
        int year = malendar.get(Calendar.YEAR);
        int monthOfYear = malendar.get(Calendar.MONTH);
        int dayOfMonth = malendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, so one is added. Month and day are then zero-padded to two
        // digits; for example, month index 2 gives "03" and day 5 gives "05".
        monthOfYear+=1;
        String strmonth;
        if (monthOfYear<10)
        {   strmonth = "0" + String.valueOf(monthOfYear) ;}else {strmonth = String.valueOf(monthOfYear);
        }

        String strday;
        if(dayOfMonth<10)
        {   strday = "0" + String.valueOf(dayOfMonth) ;}else{strday = String.valueOf(dayOfMonth);
        }
        String datetime = year+"-"+strmonth+"-"+strday;
        et_startdate.setText(datetime);




        // Setting the day to six past today relies on the lenient Calendar rolling over. For
        // example, day 28 in a 30-day month becomes day 4 of the next month, so the end field is
        // six days after the start.
        malendar.set(Calendar.DAY_OF_MONTH,malendar.get(Calendar.DAY_OF_MONTH)+6);
        int year0 = malendar.get(Calendar.YEAR);
        int monthOfYear0 = malendar.get(Calendar.MONTH);
        int dayOfMonth0 = malendar.get(Calendar.DAY_OF_MONTH);

        monthOfYear0+=1;
        if (monthOfYear0<10)
        {   strmonth = "0" + String.valueOf(monthOfYear0) ;}else {strmonth = String.valueOf(monthOfYear0);
        }

        if(dayOfMonth0<10)
        {   strday = "0" + String.valueOf(dayOfMonth0) ;}else{strday = String.valueOf(dayOfMonth0);
        }
        String datetime0 = year0+"-"+strmonth+"-"+strday;
        et_enddate.setText(datetime0);

        et_startdate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The picker opens only when ButtonUtil.isFastClick() returns true, and it starts
                // on today's date rather than on the field's current text.
                if (ButtonUtil.isFastClick()) {
                    // Set before the picker is shown, so that onDateSet writes to the start field.
                    type = 0;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year0 = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog dpd = DatePickerDialog.newInstance(RoomControlSettingActivity.this,
                            year0, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });

        et_enddate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (ButtonUtil.isFastClick()) {
                    // Marks the end field as the target for the next onDateSet.
                    type = 1;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year1 = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog dpd = DatePickerDialog.newInstance(RoomControlSettingActivity.this,
                            year1, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        //加载列表数据
        loadData();
        // The first load has already been made above; this button reloads with the edited dates
        // and is throttled like the other buttons.
        RxView.clicks(btn_query)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        loadData();
                    }
                });
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every other group so that at most one stays open; the bound is the size of
        // lstChannel, the list last given to the adapter.
        for(int i=0;i<lstChannel.size();i++){
            if(i!=groupPosition){
                eList.collapseGroup(i);
            }
        }
    }

    @Override
    public void onClickPosition(int parentPosition, int groupPosition, int childPosition) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Uses the same formatting as initEList: one is added to the picker's zero-based month and
        // both parts are padded, so the field text matches the yyyy-MM-dd form that loadData
        // sends.
        monthOfYear+=1;
        String strmonth;
        if (monthOfYear<10)
        {   strmonth = "0" + String.valueOf(monthOfYear) ;}else {strmonth = String.valueOf(monthOfYear);
        }

        String strday;
        if(dayOfMonth<10)
        {   strday = "0" + String.valueOf(dayOfMonth) ;}else{strday = String.valueOf(dayOfMonth);
        }
        String returnValue = year+"-"+strmonth+"-"+strday;
        // type, set by whichever field opened the picker, chooses the field to update; for any
        // other value neither field changes.
        switch (type){
            case 0:
                et_startdate.setText(returnValue);
                break;
            case 1:
                et_enddate.setText(returnValue);
                break;
        }
    }
}
