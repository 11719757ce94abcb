/*
 * Shows a dialog that sets a room's status over a date range, using a room number, start and end
 * dates, a reason from a server list, a remark and six status radio buttons. The constructor
 * inflates the layout, calls setData to bind views and listeners, calls getReason to fill the
 * reason spinner, and schedules the soft keyboard for the room field. Choosing a radio button
 * stores a status code. Both date fields share onDateSet, and type records which field the answer
 * goes to. Ok validates the input and sends SetRoomStatus through the isoncl latch.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MainTabActivity;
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
import java.util.Timer;
import java.util.TimerTask;

public class DialogRoomStaChange
        implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private static final String TAG = "DialogRoomStaChange";

    private AlertDialog dialog;
    private ArrayAdapter<String> arr_adapter;
    /**
     * Null when construction was skipped. dismiss and setCanceledOnTouchOutside check this before
     * touching the dialog.
     */
    private MainTabActivity activity;
    public EditText etRoomNo;
    public EditText etSDate;
    public EditText etEDate;
    public Spinner etReason;
    public EditText etMark;
    public RadioButton rbLinShi, rbWeiXiu, rbDirty, rbClear, rbLock, rbClose;
    public Button btnOk;
    public Button btnCancel;
    /**
     * Submit latch. It is cleared on the first valid submit and set again if that request fails,
     * so a failed request can be resent from this instance.
     */
    public boolean isoncl=true;
    public RadioGroup rgStatus;
    /**
     * Stays null until a radio button is chosen. Ok refuses to submit while it is blank.
     */
    String status;
    /**
     * Selects the date field for the next onDateSet: 0 writes the start date and 1 writes the end
     * date. Each date click handler sets it before opening its picker.
     */
    int type = 0;

    public DialogRoomStaChange(MainTabActivity activity) {
        // If the activity is null or finishing, nothing is built and every view field stays null.
        if (null != activity) {
            try {
                if (!activity.isFinishing()) {  //如果传人的activity是空或者已经关闭这防止报错
                    this.activity = activity;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_roomsta_manage, null);
                    dialog = new AlertDialog.Builder(activity).setView(view).create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);//设置点击空白处是否取消Dialog
                    dialog.show();
                    Window window = dialog.getWindow();
                    // This replaces the builder's view with a fresh inflation of the same layout,
                    // so setData looks up views through window.
                    window.setContentView(R.layout.dialog_roomsta_manage);
                    window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                    // setData must run first, because the reason callback and the keyboard timer
                    // both use views it binds.
                    setData(window);
                    getReason();
                    // The task runs once, 500 ms later, on the Timer's own background thread.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) etRoomNo.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(etRoomNo, 0);
                        }
                    }, 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void getReason() {
        Api.getInstance().mApiService.GetRoomStaReason(Params.getParams())
                .compose(RxSubscribeThread.<List<ReasonInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ReasonInfo>>(activity, false) {
                    @Override
                    protected void onOverNext(List<ReasonInfo> t) {
                        //建立数据源
                        arr_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        // The blank first entry is the default position 0, so the reason starts
                        // empty. Every server reason therefore sits one position after its index
                        // in t.
                        arr_adapter.add("");
                        for (int i = 0; i < t.size(); i++) { //下拉框数据添加
                            arr_adapter.add(t.get(i).getReason().toString());
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etReason.setAdapter(arr_adapter);
                        //绑定 Spinner 的监听器
                        etReason.setOnItemSelectedListener(new SpinnerSelectedListener());
                    }

                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
                });
    }

    public void setData(final Window window) {
        etRoomNo = (EditText) window.findViewById(R.id.et_roomno);
        etSDate = (EditText) window.findViewById(R.id.et_sdate);
        etEDate = (EditText) window.findViewById(R.id.et_edate);
        etReason = (Spinner) window.findViewById(R.id.et_reason);
        etMark = (EditText) window.findViewById(R.id.et_mark);
        rgStatus = (RadioGroup) window.findViewById(R.id.rg_status);
        rbLinShi = (RadioButton) window.findViewById(R.id.rb_linshi);
        rbWeiXiu = (RadioButton) window.findViewById(R.id.rb_weixiu);
        rbDirty = (RadioButton) window.findViewById(R.id.rb_dirty);
        rbClear = (RadioButton) window.findViewById(R.id.rb_clear);
        rbLock = (RadioButton) window.findViewById(R.id.rb_lock);
        rbClose = (RadioButton) window.findViewById(R.id.rb_close);
        btnOk = (Button) window.findViewById(R.id.btn_ok);
        btnCancel = (Button) window.findViewById(R.id.btn_cancel);


        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button is looked up by the group's current checked id. Its label text then
                // decides the status code.
                RadioButton rb = (RadioButton) window.findViewById(rgStatus.getCheckedRadioButtonId());
                selectRadioButton(rb);
            }
        });

        // Both dates default to today, so an untouched range covers a single day. For example,
        // month index 0 with day 7 gives "-01-07".
        Calendar malendar = Calendar.getInstance(Locale.CHINA);
        int year = malendar.get(Calendar.YEAR);        // 获取当前年份
        int month = malendar.get(Calendar.MONTH);        // 获取当前月份
        int day = malendar.get(Calendar.DAY_OF_MONTH);        // 获取当前月份的日期号码
        String strmonth = month + 1 < 10 ? "0" + (month + 1) : (month + 1) + "";
        String strday = day < 10 ? "0" + day : day + "";
        etSDate.setText(year + "-" + strmonth + "-" + strday);
        etEDate.setText(year + "-" + strmonth + "-" + strday);

        etSDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    // Setting type before the picker opens routes the picked date to the start
                    // field.
                    type = 0;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);

                    int year = mCalendar.get(Calendar.YEAR);        // 获取当前年份
                    int month = mCalendar.get(Calendar.MONTH);        // 获取当前月份
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);        // 获取当前月份的日期号码

                    // The picker starts on today's date, not on the date already in the field.
                    DatePickerDialog dpd = DatePickerDialog.newInstance(DialogRoomStaChange.this, year, month, day);

                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));//设置主题颜色
                    dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        etEDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    // Routes the picked date to the end field.
                    type = 1;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);

                    int year = mCalendar.get(Calendar.YEAR);        // 获取当前年份
                    int month = mCalendar.get(Calendar.MONTH);        // 获取当前月份
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);        // 获取当前月份的日期号码

                    DatePickerDialog dpd = DatePickerDialog.newInstance(DialogRoomStaChange.this, year, month, day);

                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));//设置主题颜色
                    dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    String new_roomNo = etRoomNo.getText() + "";
                    // Before the reason list loads, the spinner has no selection, so
                    // getSelectedItem returns null and the reason is sent as "".
                    Object selReason = etReason.getSelectedItem();
                    String reason = selReason == null ? "" : selReason.toString();
                    String mark = etMark.getText() + "";

                    String dtSdate = etSDate.getText() + "";
                    String dtEdate = etEDate.getText() + "";
                    // The room number is checked first, then the status. Reason, remark and dates
                    // are sent as they are.
                    if (StringUtil.isBlank(new_roomNo)) {
                        activity.showToast("请输入房号");
                    } else if (StringUtil.isBlank(status)) {
                        activity.showToast("请选择状态");
                    } else {
                        // While a request is pending, the latch makes further Ok taps do nothing.
                        if(isoncl){
                            isoncl=false;
                            Api.getInstance().mApiService.SetRoomStatus(Params.SetRoomStatus(
                                    new_roomNo, status, reason, mark, dtSdate, dtEdate)).compose(RxSubscribeThread.<String>ioAndMain())
                                    .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                        @Override
                                        protected void onOverNext(String str) {
                                            activity.showToast("设置成功!");
                                            // On success the latch stays cleared, and the dialog
                                            // is closed instead.
                                            DialogRoomStaChange.this.dismiss();
                                        }
                                        @Override
                                        protected void onOverError(String message) {
                                            // Reopening the latch lets the same dialog resend
                                            // after an error.
                                            isoncl=true;
                                            activity.showToast(message);
                                        }
                                    });
                        }

                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Closing is skipped when the host is gone or finishing. Nulling dialog makes repeat calls do
     * nothing.
     */
    public void dismiss() {
        try {
            if (null == activity || activity.isFinishing()) {  //如果传人的activity是空或者已经关闭这防止报错
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            return;
        }
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (null == activity || activity.isFinishing()) {  //如果传人的activity是空或者已经关闭这防止报错
                return;
            }
            // After dismiss, dialog is null, and the resulting exception is caught, so the call
            // has no effect.
            dialog.setCanceledOnTouchOutside(flag);
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based: 8 and day 3 give "-09-03".
        String strmonth = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "";
        String strday = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        String returnValue = year + "-" + strmonth + "-" + strday;
        switch (type) {
            case 0:
                etSDate.setText(returnValue);
                break;
            case 1:
                etEDate.setText(returnValue);
                break;
            // Any other type value leaves both date fields unchanged.
            default:
                break;
        }
    }

    /**
     * Maps the visible label text of the checked button to a two-letter status code. A label
     * outside these six cases leaves status unchanged, so renaming a label in the layout requires
     * updating its case here.
     */
    private void selectRadioButton(RadioButton rb) {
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
            default:
                break;
        }
    }

}
