/*
 * Shows the filter dialog for ArSumDetailActivity's list, with a balance range, creation and check
 * date ranges, and an audit status. Tapping one of the four date fields records its index in type
 * and opens a date picker; onDateSet then writes the picked date into the field that index names.
 * The search button turns the filled fields into an ArSumDetailParamsBean with getSearchInfo and
 * stores it in activity.detParam. It then calls searchData() and closes the dialog. All widgets
 * are bound in the constructor, which must succeed before any handler or getSearchInfo can run.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ArSumDetailActivity;
import com.mc.app.mshotel.bean.ArSumDetailParamsBean;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DialogArSumDetail implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private AlertDialog dialog;
    /**
     * Each date field's click handler sets this just before its picker opens, and onDateSet reads
     * it. Any value outside 0 to 3 makes onDateSet drop the date.
     */
    int type = 0; // 0：创建开始时间 1：创建结束时间  2：对账开始时间  3：对账结束时间

    public EditText et_maxprice, et_minprice, et_createdate_start_day, et_createdate_end_day, et_checkdate_start_day, et_checkdate_end_day;

    public Button btnSearch;

    public Spinner et_isaudit;
    private ArrayAdapter<String> arr_adapter;

    private ArSumDetailActivity activity;

    /**
     * Builds, shows and wires the dialog in one step. With a null or finishing activity nothing is
     * built. Any setup exception is printed and swallowed, which can leave later fields unbound.
     */
    public DialogArSumDetail(ArSumDetailActivity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;

                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_arsum_detail, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // The widgets below are looked up through the window after this content is set,
                // not in the inflated view passed to the builder.
                window.setContentView(R.layout.dialog_arsum_detail);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));

                et_maxprice = (EditText) window.findViewById(R.id.et_maxprice);
                et_minprice = (EditText) window.findViewById(R.id.et_minprice);
                et_createdate_start_day = (EditText) window.findViewById(R.id.et_createdate_start_day);
                et_createdate_end_day = (EditText) window.findViewById(R.id.et_createdate_end_day);
                et_isaudit = (Spinner) window.findViewById(R.id.et_isaudit);
                et_checkdate_start_day = (EditText) window.findViewById(R.id.et_checkdate_start_day);
                et_checkdate_end_day = (EditText) window.findViewById(R.id.et_checkdate_end_day);

                // The four date handlers differ only in the type value they set. Each opens the
                // picker on today's date with this dialog as the callback, so the result arrives
                // in onDateSet.
                et_createdate_start_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (ButtonUtil.isFastClick())   {
                            type = 0;
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);// 当前月为下标month 假如当前为6月month==5
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取当日期
                            DatePickerDialog dpd = DatePickerDialog.newInstance(
                                    DialogArSumDetail.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));
                            dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });
                et_createdate_end_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (ButtonUtil.isFastClick())   {
                            type = 1;
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);// 当前月为下标month 假如当前为6月month==5
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取当日期
                            DatePickerDialog dpd = DatePickerDialog.newInstance(
                                    DialogArSumDetail.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));
                            dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });
                et_checkdate_start_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (ButtonUtil.isFastClick())   {
                            type = 2;
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);// 当前月为下标month 假如当前为6月month==5
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取当日期
                            DatePickerDialog dpd = DatePickerDialog.newInstance(
                                    DialogArSumDetail.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));
                            dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });
                et_checkdate_end_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (ButtonUtil.isFastClick())   {
                            type = 3;
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);// 当前月为下标month 假如当前为6月month==5
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取当日期
                            DatePickerDialog dpd = DatePickerDialog.newInstance(
                                    DialogArSumDetail.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));
                            dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });

                btnSearch = (Button) window.findViewById(R.id.btn_search);
                btnSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtil.isFastClick())   {
                            // The filter is stored on the activity before searchData() is called,
                            // and the dialog closes only afterwards.
                            activity.detParam = getSearchInfo();
                            activity.searchData();
                            dismiss();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dialog is cleared after dismissing, and the class has no show(), so a dismissed instance
     * cannot appear again and a new one must be built. Exceptions are swallowed.
     */
    public void dismiss() {
        try {
            if(activity!=null && !activity.isFinishing() &&dialog!=null) {
                dialog.dismiss();
                dialog=null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * After dismiss() the dialog field is null, so this throws internally, and the swallowed
     * exception makes the call do nothing.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity != null && !activity.isFinishing())
                dialog.setCanceledOnTouchOutside(flag);
        } catch (Exception e) {
        }
    }

    /**
     * Each text filter is set only when its field is not blank, so an empty field leaves the
     * bean's default for that filter. Text is passed on as typed, with no number or date check.
     */
    public ArSumDetailParamsBean getSearchInfo() {
        ArSumDetailParamsBean info = new ArSumDetailParamsBean();

        if (!StringUtil.isBlank(et_maxprice.getText().toString())) {
            info.setMaxBalance(et_maxprice.getText().toString());
        }
        if (!StringUtil.isBlank(et_minprice.getText().toString())) {
            info.setMinBalance(et_minprice.getText().toString());
        }
        if (!StringUtil.isBlank(et_checkdate_start_day.getText().toString())) {
            info.setCheckstart(et_checkdate_start_day.getText().toString());
        }
        if (!StringUtil.isBlank(et_checkdate_end_day.getText().toString())) {
            info.setCheckdtend(et_checkdate_end_day.getText().toString());
        }
        if (!StringUtil.isBlank(et_createdate_start_day.getText().toString())) {
            info.setDtstart(et_createdate_start_day.getText().toString());
        }
        if (!StringUtil.isBlank(et_createdate_end_day.getText().toString())) {
            info.setDtend(et_createdate_end_day.getText().toString());
        }

        // The selected entry is split at commas and only the part before the first comma is sent.
        // For example "1,label" gives "1", and a blank first part leaves the audit filter unset.
        List<String> statusLst = Arrays.asList(et_isaudit.getSelectedItem().toString().trim().split(","));
        if (!StringUtil.isBlank(statusLst.get(0))) {
            info.setIsaudit(statusLst.get(0));
        }
        return info;
    }

    /**
     * Required by the TimePickerDialog listener interface. No time picker is opened here, so it
     * does nothing.
     */
    @Override
    public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute,
                          int second) {
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        String str_month;
        // The picker's month is zero-based. Adding one and zero-padding month and day gives
        // year-MM-DD, so month 4 and day 7 become "-05-07" after the year.
        int new_month = month + 1;
        if (new_month < 10) {
            str_month = "0" + String.valueOf(new_month);
        } else {
            str_month = String.valueOf(new_month);
        }
        String str_day;
        if (day < 10) {
            str_day = "0" + String.valueOf(day);
        } else {
            str_day = String.valueOf(day);
        }
        String returnValue = year + "-" + str_month + "-" + str_day;

        // Sends the date to the field whose click handler set type last, so only one pending
        // picker result is tracked at a time.
        switch (type) {
            case 0:
                et_createdate_start_day.setText(returnValue);
                break;
            case 1:
                et_createdate_end_day.setText(returnValue);
                break;
            case 2:
                et_checkdate_start_day.setText(returnValue);
                break;
            case 3:
                et_checkdate_end_day.setText(returnValue);
                break;
            default:
                break;
        }
    }
}
