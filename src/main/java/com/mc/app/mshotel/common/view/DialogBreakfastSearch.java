/*
 * Shows a search form for the breakfast card-read list, collecting name, room number and a date
 * range. The criteria are stored on the host BreakfastReadCardLstActivity and that activity's
 * searchData is then called. The constructor shows the dialog and hands its window to setData,
 * which binds the fields and wires the listeners. The two date fields share one OnDateSetListener,
 * namely this object, and the type field tells onDateSet which field gets the result. There is no
 * single-use flag here, so every accepted confirm tap runs a new search.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.BreakfastReadCardLstActivity;
import com.mc.app.mshotel.bean.BreakfastSearchParam;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DialogBreakfastSearch implements DatePickerDialog.OnDateSetListener {
    /**
     * Set to 0 by the start field and to 1 by the end field just before a picker opens. onDateSet
     * uses it to pick the field to fill.
     */
    int type = 0;
    private BreakfastReadCardLstActivity activity;
    private AlertDialog dialog;
    public TextView et_sname;
    public TextView et_sroomno;
    public EditText et_sdate;
    public EditText et_edate;
    public Button btn_ok;

    public DialogBreakfastSearch(final BreakfastReadCardLstActivity activity) {
        try {
            if (null != activity && !activity.isFinishing()) {
                this.activity = activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_breakfast_search, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // Replaces the alert's own layout after show, so the views are found through
                // window, not through the view inflated above.
                window.setContentView(R.layout.dialog_breakfast_search);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                setData(window);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the window content is set. It binds the fields by id and attaches the click
     * handlers for both dates and the confirm button.
     */
    public void setData(Window window) {
        et_sname = window.findViewById(R.id.et_sname);
        et_sroomno = window.findViewById(R.id.et_sroomno);
        et_edate = window.findViewById(R.id.et_edate);
        et_sdate = window.findViewById(R.id.et_sdate);
        et_sdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // Targets the start field for the next onDateSet call.
                    type = 0;
                    // Seeds the picker with today's date, where the month is zero-based as the
                    // picker expects.
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(DialogBreakfastSearch.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(DialogBreakfastSearch.this.activity.getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        et_edate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // Targets the end field; otherwise the set-up is the same as the start picker.
                    type = 1;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(DialogBreakfastSearch.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(DialogBreakfastSearch.this.activity.getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        btn_ok = window.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no isoncl guard, each tap that passes ButtonUtil.isFastClick() rebuilds
                // paramsInfo and calls searchData again.
                if (ButtonUtil.isFastClick()) {
                    // A new param object each time means that cleared fields send empty strings
                    // rather than earlier values.
                    DialogBreakfastSearch.this.activity.paramsInfo = new BreakfastSearchParam();
                    DialogBreakfastSearch.this.activity.paramsInfo.setCustName(et_sname.getText().toString());
                    DialogBreakfastSearch.this.activity.paramsInfo.setRoomNo(et_sroomno.getText().toString());
                    DialogBreakfastSearch.this.activity.paramsInfo.setStrEndDate(et_edate.getText().toString());
                    DialogBreakfastSearch.this.activity.paramsInfo.setStrStartDate(et_sdate.getText().toString());
                    DialogBreakfastSearch.this.activity.searchData();
                }
            }
        });
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (null != activity && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }


    public void dismiss() {
        try {
            if (null != activity && !activity.isFinishing() && dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Converts the picker's zero-based month to one-based, then zero-pads month and day. For
        // example, monthOfYear 11 and dayOfMonth 9 become 12 and "09", giving year + "-12-09".
        monthOfYear++;
        String strmonth = "", strday = "";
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
        // type is always 0 or 1 here, so exactly one of the two date fields is updated.
        switch (type) {
            case 0: {
                et_sdate.setText(returnValue);
                break;
            }
            case 1: {
                et_edate.setText(returnValue);
                break;
            }
        }
    }
}
