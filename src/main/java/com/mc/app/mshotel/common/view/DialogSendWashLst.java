/*
 * Shows a filter dialog over SendWashLstActivity with four date fields, which feed the Start/End
 * InputDate and Start/End SendDate values of a SearchClearOrderParam. Tapping a field opens a
 * material date picker. That field first records its number in the shared type value, and
 * onDateSet later reads type to decide which field gets the formatted date. The search button
 * builds the param from the non-blank fields with getSearchInfo, stores it in the activity's infos
 * field, calls searchData and then dismisses the dialog.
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
import com.mc.app.mshotel.activity.SendWashLstActivity;
import com.mc.app.mshotel.bean.SearchClearOrderParam;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * The class registers itself as the listener of every picker it opens, so a single onDateSet
 * serves all four fields.
 */
public class DialogSendWashLst implements DatePickerDialog.OnDateSetListener {
	private SendWashLstActivity activity;
	private AlertDialog dialog;
	public EditText etlrstartday;
	public EditText etlrendday;
	public EditText etsxstartday;
	public EditText etsxendday;
	public Button btnSearch;
	// Which date field (1-4) receives the date picked in onDateSet
	int type = 0;

	public DialogSendWashLst(SendWashLstActivity activity) {
		// With a null or finishing activity nothing is built and the activity field is never
		// assigned, so dismiss and setCanceledOnTouchOutside later do nothing.
		if (activity != null && !activity.isFinishing()) {
			try {
				this.activity = activity;
				View view = LayoutInflater.from(activity).inflate(
						R.layout.dialog_sendwash_lst, null);
				dialog = new AlertDialog.Builder(activity).setView(view)
						.create();
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				Window window = dialog.getWindow();
				// The window's content is replaced with a fresh inflation of the same layout after
				// show, and all findViewById lookups below run against the window, so the fields
				// refer to this content rather than to the view given to the builder.
				window.setContentView(R.layout.dialog_sendwash_lst);
				window.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.tr));

				etlrstartday = (EditText) window
						.findViewById(R.id.et_lr_start_day);
				etlrendday = (EditText) window.findViewById(R.id.et_lr_end_day);
				etsxstartday = (EditText) window
						.findViewById(R.id.et_sx_start_day);
				etsxendday = (EditText) window.findViewById(R.id.et_sx_end_day);

				etlrstartday.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (ButtonUtil.isFastClick()) {
							// type must be set before the picker opens because onDateSet reads it
							// only when a date is chosen; tapping another field before choosing
							// overwrites it.
							type = 1;
							Calendar mCalendar = Calendar
									.getInstance(Locale.CHINA);
							int year = mCalendar.get(Calendar.YEAR);
							// Calendar.MONTH is zero-based, which is what the picker takes;
							// onDateSet adds one back when formatting.
							int month = mCalendar.get(Calendar.MONTH);
							int day = mCalendar.get(Calendar.DAY_OF_MONTH);
							DatePickerDialog dpd = DatePickerDialog
									.newInstance(DialogSendWashLst.this, year,
											month, day);
							dpd.vibrate(true);
							dpd.setAccentColor(Color.parseColor("#3F51B5"));
							dpd.show(activity.getFragmentManager(),
									"Datepickerdialog");
						}
					}

				});

				etlrendday.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (ButtonUtil.isFastClick()) {
							type = 2;
							Calendar mCalendar = Calendar
									.getInstance(Locale.CHINA);
							int year = mCalendar.get(Calendar.YEAR);
							int month = mCalendar.get(Calendar.MONTH);
							int day = mCalendar.get(Calendar.DAY_OF_MONTH);
							DatePickerDialog dpd = DatePickerDialog
									.newInstance(DialogSendWashLst.this, year,
											month, day);
							dpd.vibrate(true);
							dpd.setAccentColor(Color.parseColor("#3F51B5"));
							dpd.show(activity.getFragmentManager(),
									"Datepickerdialog");
						}
					}

				});

				etsxstartday.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (ButtonUtil.isFastClick()) {
							type = 3;
							Calendar mCalendar = Calendar
									.getInstance(Locale.CHINA);
							int year = mCalendar.get(Calendar.YEAR);
							int month = mCalendar.get(Calendar.MONTH);
							int day = mCalendar.get(Calendar.DAY_OF_MONTH);
							DatePickerDialog dpd = DatePickerDialog
									.newInstance(DialogSendWashLst.this, year,
											month, day);
							dpd.vibrate(true);
							dpd.setAccentColor(Color.parseColor("#3F51B5"));
							dpd.show(activity.getFragmentManager(),
									"Datepickerdialog");
						}
					}

				});

				etsxendday.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (ButtonUtil.isFastClick()) {
							type = 4;
							Calendar mCalendar = Calendar
									.getInstance(Locale.CHINA);
							int year = mCalendar.get(Calendar.YEAR);
							int month = mCalendar.get(Calendar.MONTH);
							int day = mCalendar.get(Calendar.DAY_OF_MONTH);
							DatePickerDialog dpd = DatePickerDialog
									.newInstance(DialogSendWashLst.this, year,
											month, day);
							dpd.vibrate(true);
							dpd.setAccentColor(Color.parseColor("#3F51B5"));
							dpd.show(activity.getFragmentManager(),
									"Datepickerdialog");
						}
					}

				});
				btnSearch = (Button) window.findViewById(R.id.btn_search);
				btnSearch.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (ButtonUtil.isFastClick()) {
							// infos is assigned before searchData so the search runs with the new
							// filter, and the dialog closes only afterwards.
							activity.infos = getSearchInfo();
							activity.searchData();
							dismiss();
						}
					}
				});
			} catch (Exception e) {
				// A failure anywhere in setup is only printed, so the dialog may be shown with
				// some listeners not yet attached.
				e.printStackTrace();
			}
		}
	}

	public void dismiss() {
		try {
			if (activity != null && !activity.isFinishing()) {
				if (dialog != null) {
					dialog.dismiss();
					// Clearing the reference makes any later dismiss call a no-op.
					dialog = null;
				}
			}
		} catch (Exception e) {
		}
	}

	public void setCanceledOnTouchOutside(boolean flag) {
		try {
			if (activity != null && !activity.isFinishing()) {
				// After dismiss the dialog is null, and the resulting exception is caught and
				// ignored.
				dialog.setCanceledOnTouchOutside(flag);
			}
		} catch (Exception e) {
		}
	}

	public SearchClearOrderParam getSearchInfo() {
		SearchClearOrderParam info = new SearchClearOrderParam();
		// A blank field leaves the matching param value unset, so only the dates the user filled
		// in are passed to the search.
		if (!StringUtil.isBlank(etlrstartday.getText().toString())) {
			info.setStart_InputDate(etlrstartday.getText().toString());
		}
		if (!StringUtil.isBlank(etlrendday.getText().toString())) {
			info.setEnd_InputDate(etlrendday.getText().toString());
		}
		if (!StringUtil.isBlank(etsxstartday.getText().toString())) {
			info.setStart_SendDate(etsxstartday.getText().toString());
		}
		if (!StringUtil.isBlank(etsxendday.getText().toString())) {
			info.setEnd_SendDate(etsxendday.getText().toString());
		}

		return info;
	}

	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear arrives zero-based, so a pick of monthOfYear 2 and dayOfMonth 7 is padded to
		// "03" and "07", giving year + "-03-07".
		int month = monthOfYear + 1;
		String strmonth = "";
		if (month < 10) {
			strmonth = "0" + String.valueOf(month);
		} else {
			strmonth = String.valueOf(month);
		}
		String strday = "";
		if (dayOfMonth < 10) {
			strday = "0" + String.valueOf(dayOfMonth);
		} else {
			strday = String.valueOf(dayOfMonth);
		}
		String returnValue = year + "-" + strmonth + "-" + strday;
		// A type with no matching case, such as the initial 0, makes the chosen date be dropped
		// without writing to any field.
		switch (type) {
		case 1:
			etlrstartday.setText(returnValue);
			break;
		case 2:
			etlrendday.setText(returnValue);
			break;
		case 3:
			etsxstartday.setText(returnValue);
			break;
		case 4:
			etsxendday.setText(returnValue);
			break;
		}
	}
}
