/*
 * Screen for setting a room's status. The user enters a room number, picks one of six status radio
 * buttons, chooses an optional reason from a server-loaded list, and fills in a remark and a start
 * and end date. onCreate binds the widgets and calls init, which wires the radio group, date
 * fields and OK button and starts the reason request. The radio listener stores a two-letter code
 * in status, and the date fields record in type which field opened the shared date picker so
 * onDateSet knows where to write. The OK handler validates the input, sends everything through
 * Api, and closes the screen on success.
 */
package com.mc.app.mshotel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.ReasonInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RoomStaChangeActivity  extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    @BindView(R.id.et_roomno)
    public EditText etRoomNo;
    @BindView(R.id.et_sdate)
    public EditText etSDate;
    @BindView(R.id.et_edate)
    public EditText etEDate;
    @BindView(R.id.et_reason)
    public Spinner etReason;
    @BindView(R.id.et_mark)
    public EditText etMark;
    @BindView(R.id.rg_status)
    public RadioGroup rgStatus;
    @BindView(R.id.rb_linshi)
    public RadioButton rbLinShi;
    @BindView(R.id.rb_weixiu)
    public RadioButton rbWeiXiu;
    @BindView(R.id.rb_dirty)
    public RadioButton rbDirty;
    @BindView(R.id.rb_clear)
    public RadioButton rbClear;
    @BindView(R.id.rb_lock)
    public RadioButton rbLock;
    @BindView(R.id.rb_close)
    public RadioButton rbClose;
    @BindView(R.id.btn_ok)
    public Button btnOk;

    /**
     * Two-letter status code set by selectRadioButton. It stays null until a radio button with a
     * known label is checked, and the OK handler treats that as missing.
     */
    String status;
    /**
     * Holds the reason strings; it is built in getReason's success callback, so it is null until
     * the server answers.
     */
    private ArrayAdapter<String> arr_adapter;
    /**
     * Which date field the open picker writes to: 0 for start, 1 for end. Any other value makes
     * onDateSet ignore the pick.
     */
    int type = 0;
    /**
     * Cleared when a submit request is sent and set again only on error, so repeated taps cannot
     * send a second request while one is pending.
     */
    private boolean isoncl = true;   //双击事件标记

    /**
     * setContentView must come before ButterKnife.bind, because the binder looks up the ids in the
     * content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_sta_manage);
        ButterKnife.bind(this);
        // A second, separate inflation of the same layout; init uses it only to find the checked
        // radio button by id and read its label.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_room_sta_manage, null);
        setTitle("房态管理");
        init(view);
        buckButton(true);  //显示返回按钮
    }


    /**
     * Call once after binding, since every bound widget field is used here.
     */
    public void init(final View view) {
        //房态选择事件
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                // The id comes from the displayed group, but the lookup runs in the separate view
                // passed in. Both come from the same layout, so the button found carries the same
                // label text.
                RadioButton rb = (RadioButton) view.findViewById(rgStatus.getCheckedRadioButtonId());
                selectRadioButton(rb);

            }
        });
        //加载调整原因
        getReason();
        //获取日期
        Calendar malendar = Calendar.getInstance(Locale.CHINA);
        // Today's date is prefilled into both date fields as yyyy-MM-dd.
        int year = malendar.get(Calendar.YEAR);
        int month = malendar.get(Calendar.MONTH);
        int day = malendar.get(Calendar.DAY_OF_MONTH);
        String strmonth, strday;
        // Calendar months are zero-based, so one is added. Month and day are then padded to two
        // digits, e.g. month index 2 and day 5 become 03 and 05.
        month = month + 1;
        if (month < 10) {
            strmonth = "0" + String.valueOf(month);
        } else {
            strmonth = String.valueOf(month);
        }
        if (day < 10) {
            strday = "0" + String.valueOf(day);
        } else {
            strday = String.valueOf(day);
        }
        etSDate.setText(year + "-" + strmonth + "-" + strday);
        etEDate.setText(year + "-" + strmonth + "-" + strday);

        etSDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()){
                    // Marks the start field as the target for onDateSet before the picker opens.
                    type = 0;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                    // The picker always opens on today rather than the date already in the field,
                    // and the activity itself receives the pick through onDateSet.
                    DatePickerDialog dpd = DatePickerDialog.newInstance(RoomStaChangeActivity.this, year, month, day);
                    dpd.vibrate(true); // 设置是否用震动
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        etEDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()){
                    // Same as the start field, but targets the end field.
                    type = 1;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog dpd = DatePickerDialog.newInstance(RoomStaChangeActivity.this, year, month, day);
                    dpd.vibrate(true); // 设置是否用震动
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });
//创建确定按钮的单击事件
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()){
                    // Concatenating with an empty string turns the field's Editable text into a
                    // String.
                    String new_roomNo = "" + etRoomNo.getText();
                    // Before the reason list arrives the spinner has no adapter and no selection,
                    // so reason falls back to an empty string. The blank first entry also yields
                    // an empty string.
                    String reason = etReason.getSelectedItem() == null ? "" : etReason.getSelectedItem().toString();
                    String mark = "" + etMark.getText();
                    String dtSdate = "" + etSDate.getText();
                    String dtEdate = "" + etEDate.getText();
                    // Room number and status are required. Reason, remark and both dates are sent
                    // exactly as shown in their fields.
                    if (StringUtil.isBlank(new_roomNo)) {
                        showToast("请输入房号");
                    } else if (StringUtil.isBlank(status)) {
                        showToast("请选择状态");
                    } else if (isoncl) {
                        isoncl = false;
                        // RxSubscribeThread.ioAndMain runs the call off the main thread and
                        // delivers its callbacks on the main thread, so the toast and finish can
                        // touch the UI.
                        Api.getInstance().mApiService.SetRoomStatus(Params.SetRoomStatus(new_roomNo, status, reason, mark, dtSdate, dtEdate)).compose(RxSubscribeThread.ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(RoomStaChangeActivity.this, false) {
                                    @Override
                                    protected void onOverNext(String result) {
                                        showToast("设置成功!");
                                        // The screen closes on success, so isoncl is never reset
                                        // on this path.
                                        finish();
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        // Re-enables submission so the user can retry after the
                                        // error message.
                                        isoncl = true;
                                        showToast(message);
                                    }
                                });
                    }
                }

            }
        });
    }

    /**
     * Required by TimePickerDialog.OnTimeSetListener; only a date picker is ever opened here, so
     * it does nothing.
     */
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
    }

    //选择房态单选框事件
    private void selectRadioButton(RadioButton rb) {
        // Maps the button's visible label to the status code sent to the server. A label matching
        // no case leaves status unchanged, so the label text in the layout and these case strings
        // must stay identical.
        switch (rb.getText().toString()) {
            case "临时房":
                status = "TP";
                break;
            case "维修房":
                status = "OO";
                break;
            case "脏房":
                status = "_D";
                break;
            case "干净房":
                status = "_R";
                break;
            case "锁房":
                status = "OS";
                break;
            case "关闭房":
                status = "OC";
                break;
        }
    }

    /**
     * Formats the picked date as yyyy-MM-dd the same way init does: add one to the zero-based
     * month, then pad month and day to two digits. For example, month index 11 and day 9 give
     * -12-09.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String strmonth, strday;
        monthOfYear = monthOfYear + 1;
        if (monthOfYear < 10) {
            strmonth = "0" + String.valueOf(monthOfYear);
        } else {
            strmonth = String.valueOf(monthOfYear);
        }
        if (dayOfMonth < 10) {
            strday = "0" + String.valueOf(dayOfMonth);
        } else {
            strday = String.valueOf(dayOfMonth);
        }
        String returnValue = year + "-" + strmonth + "-" + strday;
        // type was set by whichever date field opened the picker.
        switch (type) {
            case 0:
                etSDate.setText(returnValue);
                break;
            case 1:
                etEDate.setText(returnValue);
                break;
        }
    }

    /********** 加载调整原因 **********/
    public void getReason() {
        // Fetches the reason list once, during init; on failure the spinner keeps no adapter and
        // only the error message is shown.
        Api.getInstance().mApiService.GetRoomStaReason(Params.getParams()).compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ReasonInfo>>(RoomStaChangeActivity.this, false) {
                    @Override
                    protected void onOverNext(List<ReasonInfo> reasonInfos) {
                        // A fresh ArrayList is passed because ArrayAdapter.add needs a modifiable
                        // backing list.
                        arr_adapter = new ArrayAdapter<String>(RoomStaChangeActivity.this,android.R.layout.simple_spinner_item,new ArrayList<String>());
                        // The blank first entry makes the spinner start with no reason chosen,
                        // which the OK handler sends as an empty reason.
                        arr_adapter.add("");
                        for (int i=0; i<reasonInfos.size(); i++){
                            arr_adapter.add(reasonInfos.get(i).getReason().toString());
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etReason.setAdapter(arr_adapter);
                        // The OK handler reads getSelectedItem directly and does not depend on
                        // this listener.
                        etReason.setOnItemSelectedListener(new SpinnerSelectedListener());
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

}
