/*
 * Shows the same order search dialog as the activity version, but hosted by OrderManageFragment
 * and reaching the screen through its mainTabActivity. The constructor inflates, shows and wires
 * the dialog at once. The start and end date fields share the onDateSet callback, with the type
 * field telling it which field to fill. Pressing search builds a SearchOrder from the inputs with
 * getSearchInfo, hands it to the fragment's searchData and then closes the dialog.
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

import com.mc.app.mshotel.Fragment.OrderManageFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.SearchOrder;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DialogPublishOrderTabSearch implements DatePickerDialog.OnDateSetListener{
    public EditText etOrderNO;
    public EditText etStartDay;
    public EditText etEndDay;
    /**
     * Status choices; only the part of the selected item before its first comma is used as the
     * state.
     */
    public Spinner etStatus;

    public Button btnSearch;

    private AlertDialog dialog;
    /**
     * Assigned only when the constructor's guard passes; all window, fragment manager and resource
     * access goes through its mainTabActivity.
     */
    private OrderManageFragment context;

    /**
     * Written by the date-field listeners and read by onDateSet: 0 targets the start field, 1 the
     * end field.
     */
    int type=0;
    public DialogPublishOrderTabSearch(OrderManageFragment context){

        try {
            // The fragment's mainTabActivity is read here, so it must be set before this dialog is
            // created; a finishing activity skips construction.
            if (context != null && !context.mainTabActivity.isFinishing()) {
                this.context = context;

                View view = LayoutInflater.from(context.mainTabActivity).inflate(R.layout.dialog_publish_order_search,null);
                dialog = new AlertDialog.Builder(context.mainTabActivity)
                        .setView(view)
                        .create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                Window window = dialog.getWindow();
                // Content is replaced after show(), and the lookups below go through the window,
                // so they find the views of this second inflation.
                window.setContentView(R.layout.dialog_publish_order_search);
                window.setBackgroundDrawable(context.mainTabActivity.getResources().getDrawable(R.drawable.tr));

                etOrderNO = (EditText) window.findViewById(R.id.et_orderno);
                etStatus=(Spinner) window.findViewById(R.id.sp_status);
                etStartDay = (EditText) window.findViewById(R.id.et_start_day);
                etEndDay = (EditText) window.findViewById(R.id.et_end_day);
                etStartDay.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Proceeds only when ButtonUtil.isFastClick() returns true.
                        if (ButtonUtil.isFastClick()) {
                            // Set before opening the picker so onDateSet writes into the start
                            // field.
                            type=0;
                            // Today's date seeds the picker; the zero-based Calendar.MONTH is
                            // passed as is.
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                            DatePickerDialog dpd = DatePickerDialog.newInstance(DialogPublishOrderTabSearch.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));

                            // The picker is attached to the activity's fragment manager and
                            // reports back through onDateSet on this object.
                            dpd.show(context.mainTabActivity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });
                etEndDay.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtil.isFastClick()) {
                            // Targets the end field for the next onDateSet.
                            type=1;
                            Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                            int year = mCalendar.get(Calendar.YEAR);
                            int month = mCalendar.get(Calendar.MONTH);
                            int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                            DatePickerDialog dpd = DatePickerDialog.newInstance(DialogPublishOrderTabSearch.this, year, month, day);
                            dpd.vibrate(true);
                            dpd.setAccentColor(Color.parseColor("#3F51B5"));

                            dpd.show(context.mainTabActivity.getFragmentManager(), "Datepickerdialog");
                        }
                    }
                });
                btnSearch = (Button) window.findViewById(R.id.btn_search);
                etStatus.setOnItemSelectedListener(new SpinnerSelectedListener());
                btnSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtil.isFastClick()) {
                            // getSearchInfo runs before dismiss(), while the inputs are still
                            // readable.
                            context.searchData(getSearchInfo());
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
            // Reads context without a null check; if construction was skipped, the exception is
            // caught and dropped, as are any others. Clearing dialog makes later calls no-ops.
            if (context.mainTabActivity != null && !context.mainTabActivity.isFinishing() && dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (context.mainTabActivity != null && !context.mainTabActivity.isFinishing()) {
                // Exceptions, including when dialog was already cleared, are swallowed.
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Only non-blank inputs are copied onto the SearchOrder; blank ones leave those properties
     * unset.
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
        // The selected item text is trimmed and split on commas; the first piece becomes the
        // state, so "A,B" yields "A", and a blank first piece leaves state unset.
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
        // The picker's month is zero-based: monthOfYear 11 becomes 12, and dayOfMonth 7 is padded
        // to "07".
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

        // Values other than 0 or 1 leave both date fields untouched.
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
