/*
 * Shows a room-item search dialog over ConsumableRecActivity. It reuses the consumable-record
 * layout: a room number field, two date fields and a status spinner filled with fixed entries. On
 * search it stores a SearchRoomItemListParam built from the inputs in the activity's roomItem
 * field and calls searchData. Each date field opens a DatePickerDialog that reports back through
 * onDateSet. The shared type field decides which field receives the picked date. Blank inputs are
 * left out, and the status code is parsed from "code,label" spinner text.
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
import com.mc.app.mshotel.activity.ConsumableRecActivity;
import com.mc.app.mshotel.bean.SearchRoomItemListParam;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.DateUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the picker listener, so both date fields are handled by the one onDateSet below.
 */
public class DialogSearchRoomItem implements DatePickerDialog.OnDateSetListener {

    private ConsumableRecActivity activity;
    private AlertDialog dialog;
    public EditText etRoomNO;
    public EditText setDay;
    public EditText eetDay;
    public Spinner et_status;
    private ArrayAdapter<String> arr_adapter;
    public Button btnSearch;
    /**
     * 0 means setDay opened the picker, 1 means eetDay; onDateSet uses it to choose the target.
     */
    int type = 0;

    /**
     * Builds nothing when the activity is null or finishing, which leaves the widget fields null.
     * Setup exceptions are printed and swallowed.
     */
    public DialogSearchRoomItem(ConsumableRecActivity activity){
        if(null!=activity){
            try{
                if(!activity.isFinishing()){
                    this.activity = activity;
                    // Inflates the same layout as the consumable-record search, so it relies on
                    // the same widget ids.
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_search_consumablerec, null);
                    dialog = new AlertDialog.Builder(activity).setView(view).create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();

                    Window window = dialog.getWindow();
                    // This content view must be set before the findViewById calls below, which
                    // search the window.
                    window.setContentView(R.layout.dialog_search_consumablerec);
                    window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));

                    etRoomNO = (EditText) window.findViewById(R.id.et_roomno);
                    setDay = (EditText) window.findViewById(R.id.set_day);
                    eetDay = (EditText) window.findViewById(R.id.eet_day);
                    et_status = (Spinner) window.findViewById(R.id.et_status);

                    // The status spinner is filled here with fixed "code,label" entries.
                    arr_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,new ArrayList());
                    // The code is -1, not blank, so choosing this entry still sets Int_Type to -1.
                    arr_adapter.add("-1,"+"全部");
                    arr_adapter.add("4,"+"脏布草");
                    arr_adapter.add("5,"+"客赠");
                    arr_adapter.add("6,"+"临时增加");
                    // Entries are added before setAdapter, so the spinner shows all four as soon
                    // as it is attached.
                    arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    et_status.setAdapter(arr_adapter);
                    et_status.setOnItemSelectedListener(new SpinnerSelectedListener());

                    // Both dates start with DateUtil.getSpecifiedDayBefore of
                    // DateUtil.GetNowDate(), so both are sent even if the user never opens a
                    // picker.
                    setDay.setText(DateUtil.getSpecifiedDayBefore(DateUtil.GetNowDate()));
                    setDay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(ButtonUtil.isFastClick()){
                                // Must be set before the picker opens, because onDateSet runs
                                // later and reads it.
                                type = 0;
                                // The picker starts on the current date from Calendar, not on the
                                // field's text; Calendar.MONTH is 0-based, which is what
                                // newInstance takes.
                                Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                                int year = mCalendar.get(Calendar.YEAR);
                                int month = mCalendar.get(Calendar.MONTH);
                                int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                                DatePickerDialog dpd = DatePickerDialog.newInstance(DialogSearchRoomItem.this, year, month, day);
                                dpd.vibrate(true);
                                dpd.setAccentColor(Color.parseColor("#3F51B5"));
                                dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                            }
                        }
                    });

                    eetDay.setText(DateUtil.getSpecifiedDayBefore(DateUtil.GetNowDate()));
                    eetDay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(ButtonUtil.isFastClick()){
                                // Routes the next onDateSet result into eetDay.
                                type = 1;
                                Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                                int year = mCalendar.get(Calendar.YEAR);
                                int month = mCalendar.get(Calendar.MONTH);
                                int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                                DatePickerDialog dpd = DatePickerDialog.newInstance(DialogSearchRoomItem.this, year, month, day);
                                dpd.vibrate(true);
                                dpd.setAccentColor(Color.parseColor("#3F51B5"));
                                dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                            }
                        }
                    });

                    btnSearch = (Button) window.findViewById(R.id.btn_search);
                    btnSearch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!ButtonUtil.isFastClick()){
                                return;
                            }
                            // Fills roomItem, not paramsInfo, before searchData runs; the dialog
                            // closes only after the search has been started.
                            activity.roomItem = getSearchInfo();
                            activity.searchData();
                            dismiss();
                        }
                    });
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only while the activity is alive and the dialog is still set. It nulls dialog so repeat
     * calls do nothing, and it ignores any exception.
     */
    public void dismiss(){
        try{
            if(null!=activity && !activity.isFinishing() && null!=dialog){
                dialog.dismiss();
                dialog=null;
            }
        }catch (Exception e){}
    }

    /**
     * Exceptions, including one from a dialog already cleared by dismiss, are caught and ignored.
     */
    public void setCanceledOnTouchOutside(boolean var){
        try{
            if(null!=activity && !activity.isFinishing()){
                dialog.setCanceledOnTouchOutside(var);
            }
        }catch (Exception e){}
    }

    /**
     * Adds only non-blank inputs. The date mapping differs from the consumable search: setDay goes
     * to InputDate and eetDay goes to OptEndDate.
     */
    public SearchRoomItemListParam getSearchInfo(){
        SearchRoomItemListParam info = new SearchRoomItemListParam();
        if(!StringUtil.isBlank(etRoomNO.getText().toString())){
            info.setRoomNo(etRoomNO.getText().toString());
        }
        if(!StringUtil.isBlank(setDay.getText().toString())){
            info.setInputDate(setDay.getText().toString());
        }
        if(!StringUtil.isBlank(eetDay.getText().toString())){
            info.setOptEndDate(eetDay.getText().toString());
        }
        // Keeps the code before the first comma, so "5,label" gives 5 and the first entry gives
        // -1. The code must parse as an int, because parseInt throws otherwise and nothing here
        // catches it.
        List<String> statusLst = Arrays.asList(et_status.getSelectedItem().toString().trim().split(","));
        if(!StringUtil.isBlank(statusLst.get(0))){
            info.setInt_Type(Integer.parseInt(statusLst.get(0)));
        }
        return info;
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker reports 0-based months, so 1 is added to get the calendar month number.
        monthOfYear++;
        String strmonth;
        // Zero-pads to two digits: monthOfYear 8 becomes 9 and prints as "09", and dayOfMonth 12
        // stays "12", giving the year followed by "-09-12".
        if(monthOfYear<10){
            strmonth="0"+String.valueOf(monthOfYear);
        }else{
            strmonth=String.valueOf(monthOfYear);
        }
        String strday;
        if(dayOfMonth<10){
            strday = "0"+String.valueOf(dayOfMonth);
        }else{
            strday = String.valueOf(dayOfMonth);
        }

        String returnValue = String.valueOf(year)+ "-" +strmonth + "-" + strday;
        // A type of 0 fills setDay; any other value fills eetDay.
        if (type == 0) {
            setDay.setText(returnValue);
        } else {
            eetDay.setText(returnValue);
        }
    }
}
