/*
 * Shows a dialog where staff enter a room number, pick one of six status radio buttons, choose a
 * reason from a list loaded from the server, add a note and set start and end dates, then send all
 * of it with SetRoomStatus. The constructor shows the dialog, binds the widgets through setData,
 * starts the reason request in getReason and raises the keyboard on the room field after 500 ms.
 * Checking a radio button stores a status code in the status field through selectRadioButton.
 * Clicking a date field stores 0 or 1 in type, which onDateSet later reads to choose the field
 * that gets the picked date. A successful send closes the dialog, and errors from either request
 * appear as toasts.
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

/**
 * 房间状态管理
 */
public class DialogMainRoomStaChange implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private final static String TAG = "DialogRoomStaChange";
    private MainTabActivity activity = null;
    /**
     * Holds the target of the next onDateSet: 0 for the start date and 1 for the end date. The
     * click listeners set it just before each picker opens.
     */
    int type = 0;

    public Button btnOk, btnCancel;
    public RadioButton rbLinShi, rbWeiXiu, rbDirty, rbClear, rbLock, rbClose;
    public EditText etRoomNo, etSDate, etEDate, etMark;
    public RadioGroup rgStatus;
    public Spinner etReason;
    /**
     * Holds the status code sent to the server. It stays null until a radio button is checked, and
     * the OK handler checks it before sending.
     */
    String status;

    /**
     * Rebuilt on each successful reason response, and its first entry is always blank.
     */
    private ArrayAdapter<String> arr_adapter;

    /**
     * When the activity is null or finishing nothing is built, so every widget field stays null.
     * Any exception during setup is printed and swallowed.
     */
    public DialogMainRoomStaChange(MainTabActivity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_roomsta_manage, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                final Window window = dialog.getWindow();
                // Replaces the dialog content with a new copy of the same layout. setData finds
                // widgets by id through the window, so these are the views that get the listeners.
                window.setContentView(R.layout.dialog_roomsta_manage);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                setData(window);
                getReason();
                // The keyboard request runs once, after 500 ms, on the Timer's own thread rather
                // than the UI thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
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

    /**
     * Loads the reasons on an IO thread and delivers them on the main thread through ioAndMain.
     * The spinner is empty until this response arrives.
     */
    public void getReason() {
        Api.getInstance().mApiService.GetRoomStaReason(Params.getParams()).compose(RxSubscribeThread.<List<ReasonInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ReasonInfo>>(activity, false) {
                    @Override
                    protected void onOverNext(List<ReasonInfo> reasons) {
                        arr_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,
                                new ArrayList<String>());
                        // Position 0 holds an empty entry, so the spinner starts with no reason
                        // chosen and the OK handler then sends an empty reason. For example, three
                        // reasons from the server give four items.
                        arr_adapter.add("");
                        for (int i = 0; i < reasons.size(); i++) {
                            arr_adapter.add(reasons.get(i).getReason().toString());

                        }
                        //加载适配器
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将适配器加载到控件中
                        etReason.setAdapter(arr_adapter);
                        etReason.setOnItemSelectedListener(new SpinnerSelectedListener());
                    }

                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
                });
    }

    /**
     * Must run after the window has its content, because every widget is found in it by id. It
     * wires the status group, fills both date fields with today's date and attaches the date
     * pickers and the OK and Cancel buttons.
     */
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
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The label text of the checked button, not its id, decides the status code.
                RadioButton rb = (RadioButton) window.findViewById(rgStatus.getCheckedRadioButtonId());
                selectRadioButton(rb);
            }
        });

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String strmonth;
        String strday;
        // Calendar.MONTH counts from zero, so it is raised by one. A month or day under 10 gets a
        // leading zero: month index 2 becomes "03" and day 7 becomes "07", giving year-03-07 in
        // both fields.
        ++monthOfYear;
        if (monthOfYear < 10) {
            strmonth = "0" + String.valueOf(monthOfYear);
        } else strmonth = String.valueOf(monthOfYear);
        if (dayOfMonth < 10) {
            strday = "0" + String.valueOf(dayOfMonth);
        } else strday = String.valueOf(dayOfMonth);
        etSDate.setText(year + "-" + strmonth + "-" + strday);
        etEDate.setText(year + "-" + strmonth + "-" + strday);
        etSDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()){
                    // Marks the start field as the target before the picker opens. The picker
                    // always opens at today's date, not at the date already in the field.
                    type = 0;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(DialogMainRoomStaChange.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        etEDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // Marks the end field as the target. onDateSet relies on this value because
                    // both pickers share the same listener.
                    type = 1;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(DialogMainRoomStaChange.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // Concatenating with "" turns the Editable into a String. The room number is
                    // checked before the status, so only the first missing value is reported.
                    final String new_roomNo = "" + etRoomNo.getText();
                    // Before the reason adapter has loaded there is no selected item, so an
                    // empty reason is sent.
                    Object selectedReason = etReason.getSelectedItem();
                    String reason = selectedReason == null ? "" : selectedReason.toString();
                    String mark = "" + etMark.getText();
                    String dtSdate = "" + etSDate.getText();
                    String dtEdate = "" + etEDate.getText();
                    if (StringUtil.isBlank(new_roomNo)) {
                        activity.showToast("请输入房号");
                    } else if (StringUtil.isBlank(status)) {
                        activity.showToast("请选择状态");
                    } else {
                        // Both dates are sent as the yyyy-MM-dd text in the fields. The dialog
                        // closes only on success, so after an error the entries stay for another
                        // try.
                        Api.getInstance().mApiService.SetRoomStatus(Params.SetRoomStatus(new_roomNo, status, reason, mark, dtSdate, dtEdate)).compose(RxSubscribeThread.<String>ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                    @Override
                                    protected void onOverNext(String result) {
                                        activity.showToast("设置成功!");
                                        dismiss();
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        activity.showToast(message);
                                    }
                                });
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Set by the constructor and cleared by dismiss, so a second dismiss does nothing.
     */
    private AlertDialog dialog;

    /**
     * Does nothing while the activity is finishing. Any exception from the dismissal is ignored.
     */
    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing() && dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * After dismiss has cleared the dialog, the call ends in the empty catch block and has no
     * effect.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity != null && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Maps the label text of the checked button to a status code; for example, 脏房 gives _D and 锁房
     * gives OS. Any other label leaves the previous status in place, so the layout labels must
     * match these six strings exactly.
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

    /**
     * Required by TimePickerDialog.OnTimeSetListener. No time picker is opened in this class, so
     * it does nothing.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

    }

    /**
     * Receives a zero-based month, so index 11 becomes "12" and index 0 becomes "01", padded the
     * same way as the defaults. type picks the field, and any value other than 0 or 1 discards the
     * date.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        String returnValue;
        String strmonth;
        String strday;
        ++monthOfYear;
        if (monthOfYear < 10) {
            strmonth = "0" + String.valueOf(monthOfYear);
        } else strmonth = String.valueOf(monthOfYear);
        if (dayOfMonth < 10) {
            strday = "0" + String.valueOf(dayOfMonth);
        } else strday = String.valueOf(dayOfMonth);
        returnValue = year + "-" + strmonth + "-" + strday;
        switch (type) {
            case 0:
                etSDate.setText(returnValue);
                break;
            case 1:
                etEDate.setText(returnValue);
                break;
            default:
                break;
        }
    }
}
