/*
 * Shows a search dialog over ConsumableRecActivity with a room number field, two date fields and a
 * status spinner. On search it stores a RoomItemListSearch built from those inputs in the
 * activity's paramsInfo and calls searchData. Each date field opens a DatePickerDialog, whose
 * result comes back through onDateSet. The shared type field records which date field opened the
 * picker, so the chosen date goes into that box. Blank inputs are left out of the search object,
 * and the status code is read from "code,label" spinner text.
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
import com.mc.app.mshotel.activity.ConsumableRecActivity;
import com.mc.app.mshotel.bean.RoomItemListSearch;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.DateUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the picker listener itself, so both date fields share the single onDateSet.
 */
public class DialogSearchConsumableRec implements DatePickerDialog.OnDateSetListener {

    private ConsumableRecActivity activity;
    private AlertDialog dialog;
    public EditText etRoomNO;
    public EditText setDay;
    public EditText eetDay;
    public Spinner et_status;
    public Button btnSearch;
    /**
     * 0 when setDay opened the picker and 1 for eetDay; onDateSet reads it to choose the target
     * field.
     */
    int type = 0;

    /**
     * Nothing is built when the activity is null or finishing, which leaves every widget field
     * null. Exceptions during setup are printed and swallowed.
     */
    public DialogSearchConsumableRec(ConsumableRecActivity activity){
        if(null!=activity){
            try{
                if(!activity.isFinishing()){

                    this.activity = activity;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_search_consumablerec, null);
                    dialog = new AlertDialog.Builder(activity).setView(view).create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();

                    Window window = dialog.getWindow();
                    // The widgets below are found in this window content, so it must be set before
                    // the findViewById calls.
                    window.setContentView(R.layout.dialog_search_consumablerec);
                    window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));

                    etRoomNO = (EditText) window.findViewById(R.id.et_roomno);
                    setDay = (EditText) window.findViewById(R.id.set_day);
                    eetDay = (EditText) window.findViewById(R.id.eet_day);
                    et_status = (Spinner) window.findViewById(R.id.et_status);

                    // Both date fields start with DateUtil.getSpecifiedDayBefore applied to
                    // DateUtil.GetNowDate(), so a search without picking dates still sends both
                    // dates.
                    setDay.setText(DateUtil.getSpecifiedDayBefore(DateUtil.GetNowDate()));
                    setDay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Here the picker opens only when isFastClick returns true, the same
                            // test the search button uses to let a click through.
                            if(ButtonUtil.isFastClick()){
                                // Set before the picker opens, because onDateSet runs later and
                                // reads this value.
                                type = 0;
                                // The picker starts on the calendar's current date, not on the
                                // date already in the field; Calendar.MONTH is 0-based, matching
                                // what the picker expects.
                                Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                                int year = mCalendar.get(Calendar.YEAR);
                                int month = mCalendar.get(Calendar.MONTH);
                                int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                                DatePickerDialog dpd = DatePickerDialog.newInstance(DialogSearchConsumableRec.this, year, month, day);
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
                                // Marks eetDay as the field that the next onDateSet will fill.
                                type = 1;
                                Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                                int year = mCalendar.get(Calendar.YEAR);
                                int month = mCalendar.get(Calendar.MONTH);
                                int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                                DatePickerDialog dpd = DatePickerDialog.newInstance(DialogSearchConsumableRec.this, year, month, day);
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
                            // The search object is stored before searchData runs so that the query
                            // sees the new values; the dialog closes afterwards.
                            activity.paramsInfo = getSearchInfo();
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
     * Acts only while the activity is alive and the dialog has not been dismissed. Clearing dialog
     * turns repeated calls into no-ops, and exceptions are swallowed.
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
     * Exceptions are caught and ignored, including when dialog is already null after dismiss.
     */
    public void setCanceledOnTouchOutside(boolean var){
        try{
            if(null!=activity && !activity.isFinishing()){
                dialog.setCanceledOnTouchOutside(var);
            }
        }catch (Exception e){}
    }

    /**
     * Copies only the non-blank inputs. Note the mapping: setDay goes to OptDate and eetDay goes
     * to InputEndDate.
     */
    public RoomItemListSearch getSearchInfo(){
        RoomItemListSearch info = new RoomItemListSearch();
        if(!StringUtil.isBlank(etRoomNO.getText().toString())){
            info.setRoomNo(etRoomNO.getText().toString());
        }
        if(!StringUtil.isBlank(eetDay.getText().toString())){
            info.setInputEndDate(eetDay.getText().toString());
        }
        if(!StringUtil.isBlank(setDay.getText().toString())){
            info.setOptDate(setDay.getText().toString());
        }
        // Takes the code before the first comma, so "4,label" gives 4. A blank code leaves
        // Int_Type unset. A non-numeric code makes parseInt throw out of the search click, since
        // nothing here catches it.
        List<String> statusLst = Arrays.asList(et_status.getSelectedItem().toString().trim().split(","));
        if(!StringUtil.isBlank(statusLst.get(0))){
            info.setInt_Type(Integer.parseInt(statusLst.get(0)));
        }
        return info;
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Picker months are 0-based like Calendar.MONTH, so 1 is added before formatting.
        monthOfYear++;
        String strmonth;
        // Pads month and day to two digits: monthOfYear 2 becomes 3 after the increment and prints
        // as "03", and with dayOfMonth 5 the text is the year followed by "-03-05".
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
        // A type of 0 writes setDay; any other value writes eetDay.
        if (type == 0) {
            setDay.setText(returnValue);
        } else {
            eetDay.setText(returnValue);
        }
    }
}
