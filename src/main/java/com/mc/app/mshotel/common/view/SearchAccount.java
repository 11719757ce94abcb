/*
 * Shows a cancelable search dialog over SearchAccountActivity for filtering accounts by guest
 * name, room number, balance range, status and check-in and leave date ranges. The four date boxes
 * each open a date picker: the click handler records which box it was in the shared type field,
 * and onDateSet writes the picked date back into that box as yyyy-MM-dd. The search button builds
 * an AccountParamsInfo through getSearchInfo, stores it on the activity's paramsInfo, calls the
 * activity's searchData and then dismisses the dialog. All widgets are bound in the constructor
 * only when the activity is non-null and not finishing.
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
import com.mc.app.mshotel.activity.SearchAccountActivity;
import com.mc.app.mshotel.bean.AccountParamsInfo;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 查询账务的对话框，包含查询按钮
 */
public class SearchAccount implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    private SearchAccountActivity activity;
    private AlertDialog dialog;
    /**
     * Bound from the dialog window in the constructor; they stay null if the activity was null or
     * finishing, or if setup threw before reaching them.
     */
    public EditText etName,etRoomNO, etBalanceStart,etBalanceEnd;
    public Spinner etStatus;
    public EditText etLeaveStartDay,etLeaveEndDay,etCheckinStartDay,etCheckinEndDay;
    public Button btnSearch;
    private ArrayAdapter<String> arr_adapter;
    /**
     * Written by a date box's click handler just before it shows a picker and read in onDateSet,
     * so the picked date lands in the box that opened the picker.
     */
    int type=0;//0入住开始日期，1入住结束日期，2离店开始日期，3离店结束日期
    /**
     * The dialog is shown first and its window content is then set to the layout, so every view
     * below is looked up through the window, not through the inflated view. Any exception during
     * setup is printed and swallowed, leaving the rest of the widgets unbound.
     */
    public SearchAccount(SearchAccountActivity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sreach_account, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // setContentView puts a fresh copy of the layout into the shown window; the
                // findViewById calls use this window so they get the views that are on screen.
                window.setContentView(R.layout.dialog_sreach_account);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                etName = (EditText) window.findViewById(R.id.et_name);
                etRoomNO = (EditText) window.findViewById(R.id.et_roomno);
                etBalanceStart = (EditText) window.findViewById(R.id.et_balance_start);
                etBalanceEnd = (EditText) window.findViewById(R.id.et_balance_end);
                etStatus = (Spinner) window.findViewById(R.id.et_status);
                etLeaveStartDay = (EditText) window.findViewById(R.id.et_leave_start_day);
                etLeaveEndDay = (EditText) window.findViewById(R.id.et_leave_end_day);
                etCheckinStartDay = (EditText) window.findViewById(R.id.et_checkin_start_day);
                etCheckinEndDay = (EditText) window.findViewById(R.id.et_checkin_end_day);
                etCheckinStartDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler acts only when ButtonUtil.isFastClick returns true;
                        // otherwise the click is ignored and no picker opens.
                        if(ButtonUtil.isFastClick()){
                            // type must be set before the picker opens, because onDateSet reads it
                            // to choose the target box.
                            type=0;
                            // The picker starts on today's date; Calendar.MONTH is zero-based,
                            // which is the form newInstance takes, and onDateSet adds one back.
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                            // This dialog object is the listener, so the chosen date arrives in
                            // onDateSet below.
                            DatePickerDialog dpd= DatePickerDialog.newInstance(SearchAccount.this,year,month,day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));
                            dpd.show(activity.getFragmentManager(),"Datepickerdialog");
                        }
                    }
                });
                etCheckinEndDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ButtonUtil.isFastClick()) {
                            // Same flow as the check-in start box, tagged so the result fills the
                            // check-in end box.
                            type=1;
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                            DatePickerDialog dpd = DatePickerDialog.newInstance(SearchAccount.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));
                            dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });

                etLeaveStartDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ButtonUtil.isFastClick()) {
                            // Same flow, tagged so the result fills the leave start box.
                            type=2;
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                            DatePickerDialog dpd = DatePickerDialog.newInstance(SearchAccount.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));
                            dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });

                etLeaveEndDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ButtonUtil.isFastClick()) {
                            // Same flow, tagged so the result fills the leave end box.
                            type=3;
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                            DatePickerDialog dpd = DatePickerDialog.newInstance(SearchAccount.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));
                            dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });

                btnSearch = (Button) window.findViewById(R.id.btn_search);
                //状态
                arr_adapter = new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_item,new ArrayList<String>());
                // Each entry is "code,label"; getSearchInfo sends only the part before the comma,
                // so "O,本日退房" gives status "O" and "ALL,所有" gives "ALL".
                arr_adapter.add("I,在住");
                arr_adapter.add("S,挂账");
                arr_adapter.add("O,本日退房");
                arr_adapter.add("D,昨日退房");
                arr_adapter.add("ALL,所有");
                arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                etStatus.setAdapter(arr_adapter);
                etStatus.setOnItemSelectedListener(new SpinnerSelectedListener());
                btnSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtil.isFastClick()) {
                            // The params are stored on the activity before searchData is called,
                            // and the dialog is dismissed only after that call returns.
                            activity.paramsInfo = getSearchInfo();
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
     * Setting dialog to null makes any later call here a no-op; exceptions during dismissal are
     * swallowed.
     */
    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing() && dialog != null) {
                dialog.dismiss();
                dialog=null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nothing happens when the activity is gone; any exception from the dialog, including one
     * after dismiss has cleared it, is caught and ignored.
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
     * Builds the params from the widgets' current text; each blank field leaves its property at
     * the AccountParamsInfo default instead of setting an empty string.
     */
    public AccountParamsInfo getSearchInfo() {
        AccountParamsInfo paramsInfo = new AccountParamsInfo();
        if (!StringUtil.isBlank(etRoomNO.getText().toString())) {
            paramsInfo.setRoomNo(etRoomNO.getText().toString());
        }
        if (!StringUtil.isBlank(etName.getText().toString())) {
            paramsInfo.setCustName(etName.getText().toString());
        }
        // Balance fields are parsed with Double.parseDouble; non-numeric text is skipped like a
        // blank field.
        if (!StringUtil.isBlank(etBalanceEnd.getText().toString())) {
            try {
                paramsInfo.setBalanceEnd(Double.parseDouble(etBalanceEnd.getText().toString()));
            } catch (NumberFormatException e) {
            }
        }
        // Start and end balances are parsed independently, so either one can be set without the
        // other.
        if (!StringUtil.isBlank(etBalanceStart.getText().toString())) {
            try {
                paramsInfo.setBalanceStart(Double.parseDouble(etBalanceStart.getText().toString()));
            } catch (NumberFormatException e) {
            }
        }

        // Date bounds are passed as the text in the box, which onDateSet writes in yyyy-MM-dd
        // form.
        if (!StringUtil.isBlank(etCheckinEndDay.getText().toString())) {
            paramsInfo.setCheckinEndDay((etCheckinEndDay.getText().toString()));
        }
        if (!StringUtil.isBlank(etCheckinStartDay.getText().toString())) {
            paramsInfo.setCheckinStartDay((etCheckinStartDay.getText().toString()));
        }
        if (!StringUtil.isBlank(etLeaveEndDay.getText().toString())) {
            paramsInfo.setLeaveEndDay((etLeaveEndDay.getText().toString()));
        }
        if (!StringUtil.isBlank(etLeaveStartDay.getText().toString())) {
            paramsInfo.setLeaveStartDay((etLeaveStartDay.getText().toString()));
        }
        // Splitting the selected "code,label" entry on the comma and taking element 0 yields the
        // status code, e.g. "S,挂账" becomes ["S", "挂账"] and sends "S".
        List<String> statusLst = Arrays.asList(etStatus.getSelectedItem().toString().trim().split(","));
        if (!StringUtil.isBlank(statusLst.get(0)))
            paramsInfo.setStatus(statusLst.get(0));
        return paramsInfo;
    }

    /**
     * Required by the time picker interface; this class never opens a time picker, so the callback
     * does nothing.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1; month and day are then zero-padded to two
        // digits, so monthOfYear 0 and dayOfMonth 5 become "01" and "05".
        int month = monthOfYear + 1;
        String strmonth,strday;
        if(month<10){
            strmonth="0"+String.valueOf(month);
        }else{
            strmonth=String.valueOf(month);
        }

        if(dayOfMonth<10){
            strday="0"+String.valueOf(dayOfMonth);
        }else{
            strday=String.valueOf(dayOfMonth);
        }

        String returnValue=String.valueOf(year)+"-"+strmonth+"-"+strday;
        // Only values 0 to 3 map to a box; any other type value drops the date.
        switch (type) {
            case 0:
                etCheckinStartDay.setText(returnValue);
                break;
            case 1:
                etCheckinEndDay.setText(returnValue);
                break;
            case 2:
                etLeaveStartDay.setText(returnValue);
                break;
            case 3:
                etLeaveEndDay.setText(returnValue);
                break;
        }
    }

}
