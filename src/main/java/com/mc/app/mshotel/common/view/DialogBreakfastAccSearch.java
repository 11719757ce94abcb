/*
 * Shows a search form for the breakfast account list, with name, room number, start date and end
 * date fields. It writes the entered criteria into the host BreakfastAccLstActivity and then asks
 * that activity to search. The constructor shows the dialog and calls setData, which binds the
 * views and wires the listeners. Both date fields open a DatePickerDialog with this object as
 * listener, and the shared type field records which field was tapped so that onDateSet knows where
 * to put the formatted date. The confirm button runs the search only once per dialog, because
 * isoncl is cleared on first use.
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
import com.mc.app.mshotel.activity.BreakfastAccLstActivity;
import com.mc.app.mshotel.bean.BreakfastSearchParam;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DialogBreakfastAccSearch implements DatePickerDialog.OnDateSetListener {
    /**
     * Target field for the open picker: 0 is the start date and 1 is the end date. It is set just
     * before each picker opens and read in onDateSet.
     */
    int type = 0;
    private BreakfastAccLstActivity activity;
    private AlertDialog dialog;
    public TextView et_sname;
    public TextView et_sroomno;
    public EditText et_sdate;
    public EditText et_edate;
    public Button btn_ok;
    /**
     * Cleared on the first accepted confirm tap and never restored, so one dialog triggers
     * searchData at most once.
     */
    private boolean isoncl = true;

    public DialogBreakfastAccSearch(final BreakfastAccLstActivity activity) {
        try {
            if (null != activity && !activity.isFinishing()) {
                this.activity = activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_breakfast_search, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // The shown alert layout is replaced here, so setData must look up the views from
                // window.
                window.setContentView(R.layout.dialog_breakfast_search);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                setData(window);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the constructor after the window content is set. It looks up the form views by
     * id and attaches the three click listeners.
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
                    // Marks the start field as the target before the picker opens.
                    type = 0;
                    // The picker opens on today's date. Calendar.MONTH is zero-based, which is the
                    // form DatePickerDialog.newInstance takes and also the form onDateSet later
                    // receives.
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(DialogBreakfastAccSearch.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(DialogBreakfastAccSearch.this.activity.getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        et_edate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // Same picker set-up as the start field, but it targets the end field.
                    type = 1;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(DialogBreakfastAccSearch.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(DialogBreakfastAccSearch.this.activity.getFragmentManager(), "Datepickerdialog");
                }
            }
        });

        btn_ok = window.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    if (isoncl) {
                        isoncl = false;
                        // A fresh BreakfastSearchParam replaces the activity's paramsInfo each
                        // time, so no earlier criteria carry over. Empty fields are passed as
                        // empty strings, and dates are passed as the field text.
                        DialogBreakfastAccSearch.this.activity.paramsInfo = new BreakfastSearchParam();
                        DialogBreakfastAccSearch.this.activity.paramsInfo.setCustName(et_sname.getText().toString());
                        DialogBreakfastAccSearch.this.activity.paramsInfo.setRoomNo(et_sroomno.getText().toString());
                        DialogBreakfastAccSearch.this.activity.paramsInfo.setStrEndDate(et_edate.getText().toString());
                        DialogBreakfastAccSearch.this.activity.paramsInfo.setStrStartDate(et_sdate.getText().toString());
                        DialogBreakfastAccSearch.this.activity.searchData();

                    }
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
        // The picker's month is zero-based, so it is raised by one, and then month and day are
        // padded to two digits. For example, monthOfYear 2 and dayOfMonth 5 become 3, then "03"
        // and "05", giving year + "-03-05".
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
        // Only 0 and 1 are ever assigned to type, so exactly one field receives the date.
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
