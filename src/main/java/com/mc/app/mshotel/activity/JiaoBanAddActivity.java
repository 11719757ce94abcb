/*
 * Form for assigning a shift hand-over: the user picks a start and end date, a warehouse, a shift
 * and a staff member, then submits them with SaveShifLog. init fills both date fields with today
 * and hooks them to one shared DatePickerDialog callback. It also starts three independent
 * requests that fill the warehouse, shift and staff spinners with "id,name" strings. onDateSet
 * writes the picked date into the field chosen by type, which the click handlers set before
 * showing the picker. The confirm handler parses ids out of the selected items, validates them,
 * and uses isoncl to allow only one submission at a time.
 */
package com.mc.app.mshotel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.JWTWHLBean;
import com.mc.app.mshotel.bean.MsStoreAskInfo;
import com.mc.app.mshotel.bean.ShiftRecordBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mic.etoast2.Toast;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class JiaoBanAddActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener{

    private static final String TAG = JiaoBanAddActivity.class.getSimpleName();
    /**
     * Holds the last toast created by showToast.
     */
    public Toast toast;
    @BindView(R.id.et_Start)
    EditText et_Start;
    @BindView(R.id.et_End)
    EditText et_End;
    @BindView(R.id.et_Ing_WHID)
    Spinner et_Ing_WHID;
    @BindView(R.id.et_Ing_uid)
    Spinner et_Ing_uid;
    @BindView(R.id.et_Ing_Shift)
    Spinner et_Ing_Shift;
    @BindView(R.id.btn_enter)
    Button btn_enter;
    private int type = 0; //0为开始时间，1为结束时间
    private ArrayAdapter<String> wh_adapter,shift_adapter,staff_adapter;
    /**
     * Submission gate: cleared when SaveShifLog is sent and restored only on error, since success
     * finishes the activity.
     */
    private boolean isoncl = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaoban_add);
        ButterKnife.bind(this);
        setTitle("交班分配");
        init();
        buckButton(true);
    }
    private void init() {
        // Calendar.MONTH is zero-based, hence the +1, and month and day are zero-padded to two
        // digits, so month index 2 and day 5 give "-03-05".
        Calendar malendar = Calendar.getInstance(Locale.CHINA);
        int year = malendar.get(Calendar.YEAR);
        int monthOfYear = malendar.get(Calendar.MONTH);
        int dayOfMonth = malendar.get(Calendar.DAY_OF_MONTH);
        int month = monthOfYear + 1;
        String strmonth,strday;
        if (month < 10) {
            strmonth = "0" + String.valueOf(month);
        } else {
            strmonth = String.valueOf(month);
        }
        if (dayOfMonth < 10) {
            strday = "0" + String.valueOf(dayOfMonth);
        } else {
            strday = String.valueOf(dayOfMonth);
        }
        et_Start.setText(year + "-" + strmonth + "-" + strday);
        et_End.setText(year + "-" + strmonth + "-" + strday);
        // Both date fields open the same picker and differ only in the type value they set first,
        // which onDateSet reads to know which field to fill.
        et_Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()){
                    type = 0;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    // The picker always opens at today's date, whatever the field already shows.
                    DatePickerDialog dpd = DatePickerDialog.newInstance(JiaoBanAddActivity.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        et_End.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()){
                    type = 1;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(JiaoBanAddActivity.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()){
                    // Spinner items are stored as "id,name" strings, so the id is the text before
                    // the first comma: an item "12,Main" gives "12". If a spinner has no item,
                    // its id is taken as empty.
                    List<String> WHIDLst = Arrays.asList((et_Ing_WHID.getSelectedItem() == null ? "" : et_Ing_WHID.getSelectedItem().toString()).trim().split(","));
                    String new_WHID = ""+WHIDLst.get(0).trim();
                    List<String> uidLst = Arrays.asList((et_Ing_uid.getSelectedItem() == null ? "" : et_Ing_uid.getSelectedItem().toString()).trim().split(","));
                    String new_uid = ""+uidLst.get(0).trim();
                    List<String> ShiftLst = Arrays.asList((et_Ing_Shift.getSelectedItem() == null ? "" : et_Ing_Shift.getSelectedItem().toString()).trim().split(","));
                    String new_Shift = ""+ShiftLst.get(0).trim();
                    // The dates are sent as the text in the fields, already in year-month-day form
                    // from init or onDateSet; the end date gets no check here.
                    String sdate = ""+et_Start .getText();
                    String edate = ""+et_End .getText();
                    // Checks run in the order start date, warehouse, shift, staff, and only the
                    // first failing one is reported. A spinner whose list has not loaded yet has
                    // no selection, so it fails here.
                    if (StringUtil.isBlank(sdate)) {
                        showToast("开始日期不能为空");
                    } else if (StringUtil.isBlank(new_WHID)) {
                        showToast("请选择仓库");
                    } else if (StringUtil.isBlank(new_Shift)) {
                        showToast("请选择班次");
                    } else if (StringUtil.isBlank(new_uid)) {
                        showToast("请选择交班人");
                    } else {
                        // While a save is in progress isoncl is false, so further taps pass
                        // validation but send nothing.
                        if (isoncl) {
                            isoncl = false;
                            Api.getInstance().mApiService
                                    .SaveShifLog(
                                            Params.getSaveShifLogParams(sdate,edate,new_WHID,new_Shift,new_uid))
                                    .compose(RxSubscribeThread.<String>ioAndMain())
                                    .subscribe(new RxSubscribeProgress<String>(JiaoBanAddActivity.this, false) {
                                        @Override
                                        protected void onOverNext(String item) {
                                            showToast("分配成功");
                                            finish();
                                        }
                                        @Override
                                        protected void onOverError(String errsg) {
                                            // Only an error reopens the gate; success closes the
                                            // screen instead.
                                            isoncl = true ;
                                            showToast(errsg);
                                        }
                                    });
                        }
                    }
                }
            }
        });
        // The three spinner loads are started one after another without waiting on each other, so
        // they may finish in any order, and each spinner stays empty until its response arrives.
        GetJWTWHList();
        getRecordByStoreID();
        GetMsStoreAsk();
    }
    /**
     * 重写方法显示toast
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        // Builds the toast with com.mic.etoast2.Toast and keeps it in the toast field before
        // showing it.
        toast = Toast.makeText(this,msg,0);
        toast.show();
    }
    /**
     * Fills the warehouse spinner with id and name joined by a comma, for example id 3 and name
     * Main give "3,Main", which the confirm handler splits back into the id. Each response
     * replaces any earlier adapter.
     */
    private void GetJWTWHList() {
        Api.getInstance().mApiService
                .GetJWTWHList(Params.getParams())
                .compose(RxSubscribeThread.<List<JWTWHLBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<JWTWHLBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<JWTWHLBean> item) {
                        wh_adapter = new ArrayAdapter<String>(JiaoBanAddActivity.this,
                                android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < item.size(); i++) {
                            wh_adapter.add(item.get(i).getIng_WHID()+","+item.get(i).getStr_WhName());
                        }
                        wh_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_Ing_WHID.setAdapter(wh_adapter);
                    }
                    @Override
                    protected void onOverError(String errsg) {
                        showToast(errsg);
                    }
                });
    }
    private void getRecordByStoreID() {
        Api.getInstance().mApiService
                .getRecordByStoreID(
                        Params.getParams())
                .compose(RxSubscribeThread.<List<ShiftRecordBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ShiftRecordBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<ShiftRecordBean> item) {
                        // Same "id,name" format, with the shift record's primary key as the id
                        // part.
                        shift_adapter = new ArrayAdapter<String>(JiaoBanAddActivity.this,
                                android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < item.size(); i++) {
                            shift_adapter.add(item.get(i).getIng_pk_id()+","+item.get(i).getStr_ShiftName());
                        }
                        shift_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_Ing_Shift.setAdapter(shift_adapter);
                    }
                    @Override
                    protected void onOverError(String errsg) {
                        showToast(errsg);
                    }
                });
    }
    private void GetMsStoreAsk() {
        Api.getInstance().mApiService
                .GetMsStoreAsk(
                        Params.getParams())
                .compose(RxSubscribeThread.<List<MsStoreAskInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<MsStoreAskInfo>>(this, false) {
                    @Override
                    protected void onOverNext(List<MsStoreAskInfo> item) {
                        // Staff entries use the user id as the id part, and the confirm handler
                        // sends it as the hand-over person.
                        staff_adapter = new ArrayAdapter<String>(JiaoBanAddActivity.this,
                                android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < item.size(); i++) {
                            staff_adapter.add(item.get(i).getIng_uid()+","+item.get(i).getStr_name());
                        }
                        staff_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_Ing_uid.setAdapter(staff_adapter);
                    }
                    @Override
                    protected void onOverError(String errsg) {
                        showToast(errsg);
                    }
                });
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String returnValue ;
        int month = monthOfYear + 1;
        String strmonth,strday;
        if (month < 10) {
            strmonth = "0" + String.valueOf(month);
        } else {
            strmonth = String.valueOf(month);
        }
        if (dayOfMonth < 10) {
            strday = "0" + String.valueOf(dayOfMonth);
        } else {
            strday = String.valueOf(dayOfMonth);
        }
        returnValue = year + "-" + strmonth + "-" + strday;
        switch (type) {
            case 0:
                et_Start.setText(returnValue);
                break;
            case 1:
                et_End.setText(returnValue);
                break;
            default:
                break;
        }
    }
}
