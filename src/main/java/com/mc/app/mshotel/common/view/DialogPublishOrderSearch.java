/*
 * Shows a search dialog over PublishOrderActivity where the user enters an order number, picks
 * start and end dates and chooses a status, then sends the result back as a SearchOrder. The
 * constructor builds, shows and wires the dialog in one step. Both date fields use one shared
 * picker callback, onDateSet, and the type field records which field opened the picker so the
 * callback knows which one to fill. The search button calls getSearchInfo, passes the result to
 * activity.searchData, then dismisses the dialog.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.PublishOrderActivity;
import com.mc.app.mshotel.bean.SearchOrder;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DialogPublishOrderSearch implements DatePickerDialog.OnDateSetListener{
    public EditText etOrderNO;
    public EditText etStartDay;
    public EditText etEndDay;
    /**
     * Status choices; getSearchInfo uses only the text before the first comma of the selected
     * item.
     */
    public Spinner etStatus;

    public Button btnSearch;

    private AlertDialog dialog;
    /**
     * Set only when the constructor's guard passes; otherwise it and dialog stay null.
     */
    private PublishOrderActivity activity;

    /**
     * Shared between the date-field listeners and onDateSet: 0 means the start field opened the
     * picker, 1 the end field.
     */
    int type=0;
    public DialogPublishOrderSearch(PublishOrderActivity activity){

        try {
            // A null or finishing activity skips building entirely, leaving every view field null.
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;

                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_publish_order_search,null);
                dialog = new AlertDialog.Builder(activity)
                        .setView(view)
                        .create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                Window window = dialog.getWindow();
                // The window content is replaced after show(), so the lookups below find the views
                // of this second inflation, not those in view passed to the builder.
                window.setContentView(R.layout.dialog_publish_order_search);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));

                etOrderNO = (EditText) window.findViewById(R.id.et_orderno);
                etStatus=(Spinner) window.findViewById(R.id.sp_status);
                etStartDay = (EditText) window.findViewById(R.id.et_start_day);
                etEndDay = (EditText) window.findViewById(R.id.et_end_day);
                etStartDay.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // The click only proceeds when ButtonUtil.isFastClick() returns true.
                        if (ButtonUtil.isFastClick()) {
                            // Must be set before the picker opens, because onDateSet reads it to
                            // choose the target field.
                            type=0;
                            // The picker opens on today's date; Calendar.MONTH is zero-based and
                            // is passed unchanged, as the picker expects.
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                            DatePickerDialog dpd = DatePickerDialog.newInstance(DialogPublishOrderSearch.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));

                            // The chosen date comes back asynchronously through onDateSet on this
                            // object.
                            dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });
                etEndDay.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtil.isFastClick()) {
                            // Marks the end field as the target for the next onDateSet.
                            type=1;
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                            DatePickerDialog dpd = DatePickerDialog.newInstance(DialogPublishOrderSearch.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));

                            dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });
                btnSearch = (Button) window.findViewById(R.id.btn_search);
                etStatus.setOnItemSelectedListener(new SpinnerSelectedListener());
                btnSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtil.isFastClick()) {
                            // The query is built before dismiss(), while the field views still
                            // hold the user's input.
                            activity.searchData(getSearchInfo());
                            dismiss();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            // Clearing dialog after dismissing makes a repeated call do nothing; any exception is
            // dropped silently.
            if (activity != null && !activity.isFinishing() && dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // Any exception here, including when dialog was already cleared by dismiss(), is
                // caught and dropped.
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Fields that are blank are left unset on the SearchOrder, so only filled criteria are sent.
     */
    public SearchOrder getSearchInfo() {
        SearchOrder info = new SearchOrder();
        if(!StringUtil.isBlank(etOrderNO.getText().toString())) {
            info.setOrderNo(etOrderNO.getText().toString());
        }
        if(!StringUtil.isBlank(etStartDay.getText().toString())) {
            info.setBeginDate(etStartDay.getText().toString());
        }
        if(!StringUtil.isBlank(etEndDay.getText().toString())) {
            info.setEndDate(etEndDay.getText().toString());
        }
        // The selected item's text is trimmed and split on commas, and only the first piece
        // becomes the state; for example "A,B" gives state "A", and an item with nothing before
        // its first comma leaves state unset.
        List<String> statusLst= Arrays.asList(etStatus.getSelectedItem().toString().trim().split(","));
        if(!StringUtil.isBlank(statusLst.get(0))) {
            info.setState(statusLst.get(0));
        }

        return info;
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String strmonth = null;
        String strday = null;
        // monthOfYear is zero-based; for example 2 becomes month 3, padded to "03", and dayOfMonth
        // 5 becomes "05".
        int month = monthOfYear+1;
        if (month <10) {
            strmonth = "0"+ String.valueOf(month);
        }else {
            strmonth = String.valueOf(month);
        }
        if (dayOfMonth < 10) {
            strday = "0" + String.valueOf(dayOfMonth);
        }else {
            strday = String.valueOf(dayOfMonth);
        }
        String returnValue = year + "-" + strmonth + "-" + strday;

        // Any type other than 0 or 1 leaves both fields unchanged.
        switch(type){
            case 0:
                etStartDay.setText(returnValue);
                break;
            case 1:
                etEndDay.setText(returnValue);
                break;
            default:
                break;
        }
    }
}
