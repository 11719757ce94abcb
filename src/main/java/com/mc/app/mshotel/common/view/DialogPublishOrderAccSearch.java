/*
 * Lets the user pick a start date and an end date for PublishOrderAccountActivity's search. The
 * constructor shows the dialog, and setData binds two date fields, fills both with today's date as
 * year-MM-dd and wires their clicks to open a material date picker. The shared type field records
 * which field opened the picker, and onDateSet writes the picked date back into that field. The OK
 * button copies both texts into the activity's paramsInfo, calls searchData and closes the dialog.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.PublishOrderAccountActivity;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * 查询条件选择弹出框
 */
public class DialogPublishOrderAccSearch implements DatePickerDialog.OnDateSetListener {
    /**
     * Public fields; each holds a date as year-MM-dd text.
     */
    public EditText etSDate, etEDate;
    public Button btnOk;
    private AlertDialog dialog;
    private PublishOrderAccountActivity activity;
    /**
     * 0 when the start field opened the picker and 1 when the end field did. onDateSet reads it to
     * choose the target field, so it is set before each picker is shown.
     */
    int type=0;

    /**
     * Built like the order dialogs but without any request; a null or finishing activity gets no
     * dialog.
     */
    public DialogPublishOrderAccSearch(PublishOrderAccountActivity activity) {
        if (activity != null) {
            try {
                if (!activity.isFinishing()) {
                    this.activity = activity;
                    View view = LayoutInflater.from(this.activity).inflate(
                            R.layout.dialog_publishorder_search, null);
                    this.dialog = new AlertDialog.Builder(activity).setView(
                            view).create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    // Shown before its window content is replaced by a fresh inflation of the
                    // search layout, in which setData then finds the views.
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.dialog_publishorder_search);
                    window.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.tr));
                    setData(window);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 给dialog布局赋值
     */
    public void setData(Window window) {
        etSDate = (EditText) window.findViewById(R.id.et_sdate);
        etEDate = (EditText) window.findViewById(R.id.et_edate);
        btnOk = (Button) window.findViewById(R.id.btn_ok);
        //初始化日期
        Calendar malendar = Calendar.getInstance(Locale.CHINA);
        int year = malendar.get(Calendar.YEAR);
        int monthOfYear = malendar.get(Calendar.MONTH);
        int dayOfMonth = malendar.get(Calendar.DAY_OF_MONTH);
        String returnValue;
        String strmonth;
        String strday;
        // Calendar months count from 0, so one is added, and month and day are padded to two
        // digits. For example, month index 2 and day 5 become "03" and "05", so both fields read
        // year-03-05.
        monthOfYear += 1;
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
        returnValue = year + "-" + strmonth + "-" + strday;
        etSDate.setText(returnValue);
        etEDate.setText(returnValue);

        etSDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()) {
                    // Marks the start field as the target before the picker can call back.
                    type = 0;
                    //获取默认日期
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR); // 当前年份
                    int month = mCalendar.get(Calendar.MONTH);// 当前月份
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                    // 弹出日期窗口
                    DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                            DialogPublishOrderAccSearch.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    // Shown through the activity's fragment manager under a fixed tag.
                    dpd.show(activity.getFragmentManager(), "Datepickerdialog");


                }
            }
        });

        etEDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // Marks the end field as the target before the picker opens.
                    type = 1;
                    // 获取默认日期
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR); // 当前年份
                    int month = mCalendar.get(Calendar.MONTH);// 当前月份
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                    // 弹出日期窗口
                    DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                            DialogPublishOrderAccSearch.this, year, month, day);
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

                    // Appending "" turns the editable text into a String. Both dates go into
                    // paramsInfo before searchData, so the search reads the new range.
                    String dtSdate = etSDate.getText() + "";
                    String dtEdate = etEDate.getText() + "";
                    activity.paramsInfo.setBeginDate(dtSdate);
                    activity.paramsInfo.setEndDate(dtEdate);

                    activity.searchData();
                    // The dialog closes after the search has been started.
                    dismiss();
                }
            }
        });

    }


    /**
     * Closes the dialog only while the activity is running, then clears the field so repeat calls
     * skip. Exceptions are swallowed.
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
     * Applies the flag only while the activity is alive; any exception, including one from a
     * missing dialog, is dropped.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity != null && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }

    //选择日期触发方法
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                          int dayOfMonth) {
        String returnValue;
        String strmonth;
        String strday;
        // The picker's month is also 0-based and gets the same padding as in setData. For example,
        // month index 11 and day 9 give "12" and "09".
        monthOfYear += 1;
        //转换日期格式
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
        returnValue = year + "-" + strmonth + "-" + strday;
        //设置值
        switch (type) {
            case 0:
                etSDate.setText(returnValue);
                break;

            case 1:
                etEDate.setText(returnValue);
                break;
        }
    }
}
