/*
 * Shows a dialog of report search fields and turns what the user enters into a list of parameter
 * values. The constructor builds the dialog and walks the descriptor list `lst`. For each
 * descriptor it reveals the first or second slot of its kind: text box, date box, spinner or time
 * box. The date and time boxes open picker dialogs that call back into this object, and the shared
 * fields `type` and `timetype` say which box gets the result. `getSearchInfo` walks the same list
 * with the same counters, so each descriptor is read back from the slot it was given. The search
 * button calls the activity's `GetUrl` and then closes the dialog.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ReportPdfShowActivity;
import com.mc.app.mshotel.bean.ReportSearchInfo;
import com.mc.app.mshotel.bean.ReportSearchParam;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.DateUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One instance serves as the callback for both date boxes and both time boxes, so the picker
 * results are routed by the `type` and `timetype` fields, not by which picker fired.
 */
public class DialogReportSearch implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
	private ReportPdfShowActivity activity;
	private AlertDialog dialog;
	/**
	 * Descriptor list whose order decides slot assignment; the constructor and getSearchInfo both
	 * iterate it, so the two passes must see the same order for values to match their params.
	 */
	List<ReportSearchInfo> lst;
	public LinearLayout ll_text, ll_text2, ll_date, ll_date2, ll_status, ll_status2, ll_time, ll_time2;
	public TextView tvTextLable, tvTextLable2, tvTextDate, tvTextDate2, tvStatusLable, tvStatusLable2, tvTimelable, tvTimelable2;
	public EditText etTextName, etTextName2, etDateName, etDateName2, etTime, etTime2;
	public Spinner etStatusName, etStatusName2;
	public Button btnSearch;

	// 0、第一个日期框 1、第二个日期框
	int type = 0;
	// 0、第一个时间框 1、第二个时间框
	int timetype = 0;
	/**
	 * Does nothing if the activity is null or finishing, and any exception during setup is only
	 * printed. In those cases the widget fields stay null.
	 */
	public DialogReportSearch(ReportPdfShowActivity activity, List<ReportSearchInfo> Paralst) {
		if (activity != null) {
			try {
				if (!activity.isFinishing()) {
				this.activity = activity;
				lst = Paralst; 
				LayoutInflater factory = LayoutInflater.from(activity);
				View view = factory.inflate(R.layout.dialog_sreach_account, null);
				// The inflated view only seeds the builder; after show(), the window's content is
				// replaced by dialog_report_search, and every findViewById below searches that
				// layout.
				dialog = new AlertDialog.Builder(activity).setView(view).create();
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				Window window = dialog.getWindow();
				window.setContentView(R.layout.dialog_report_search);
				window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
				ll_text = (LinearLayout) window.findViewById(R.id.ll_text);
				ll_text2 = (LinearLayout) window.findViewById(R.id.ll_text2);
				ll_date = (LinearLayout) window.findViewById(R.id.ll_date);
				ll_date2 = (LinearLayout) window.findViewById(R.id.ll_date2);
				ll_status = (LinearLayout) window.findViewById(R.id.ll_status);
				ll_status2 = (LinearLayout) window.findViewById(R.id.ll_status2);
				ll_time = (LinearLayout) window.findViewById(R.id.ll_time);
				ll_time2 = (LinearLayout) window.findViewById(R.id.ll_time2);
				tvTextLable = (TextView) window.findViewById(R.id.tv_textlable);
				tvTextLable2 = (TextView) window.findViewById(R.id.tv_textlable2);
				tvTextDate = (TextView) window.findViewById(R.id.tv_textdate);
				tvTextDate2 = (TextView) window.findViewById(R.id.tv_textdate2);
				tvStatusLable = (TextView) window.findViewById(R.id.tv_statuslable);
				tvStatusLable2 = (TextView) window.findViewById(R.id.tv_statuslable2);
				tvTimelable = (TextView) window.findViewById(R.id.tv_timelable);
				tvTimelable2 = (TextView) window.findViewById(R.id.tv_timelable2);
				etTextName = (EditText) window.findViewById(R.id.et_textname);
				etTextName2 = (EditText) window.findViewById(R.id.et_textname2);
				etDateName = (EditText) window.findViewById(R.id.et_datename);
				etDateName2 = (EditText) window.findViewById(R.id.et_datename2);
				etTime = (EditText) window.findViewById(R.id.et_time);
				etTime2 = (EditText) window.findViewById(R.id.et_time2);
				etStatusName = (Spinner) window.findViewById(R.id.et_statusname);
				etStatusName2 = (Spinner) window.findViewById(R.id.et_statusname2);
				btnSearch = (Button) window.findViewById(R.id.btn_search);
				// Per-kind counters pick the slot: the first descriptor of a kind fills slot one,
				// the second fills slot two, and any later ones are counted but get no widget. For
				// example, types 1,0,1,1 give date slot one, text slot one, date slot two, and the
				// last date is not shown.
				int textCount=0;
				int dateCount=0;
				int statusCount=0;
				int timeCount=0;
				for(ReportSearchInfo x:lst){
					// A type other than 0 to 3 matches no case and leaves every widget untouched.
					switch (x.getParaType()) {
						case 0:
							if(textCount==0){
								ll_text.setVisibility(View.VISIBLE);
								tvTextLable.setText(x.getParamName());
								etTextName.setText(x.getDefaultValue());
							}else if(textCount==1){
								ll_text2.setVisibility(View.VISIBLE);
								tvTextLable2.setText(x.getParamName());
								etTextName2.setText(x.getDefaultValue());
							}
							textCount++;
							break;
						case 1:
							if(dateCount==0){
								ll_date.setVisibility(View.VISIBLE);
								tvTextDate.setText(x.getParamName());
								etDateName.setText(x.getDefaultValue());
								etDateName.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										Calendar mCalendar;
										// The picker opens only when isFastClick returns true;
										// otherwise the tap is ignored.
										if (ButtonUtil.isFastClick()) {
											// Set before the picker opens so that onDateSet writes
											// the chosen date back into this first box.
											type = 0;
											// Starts the picker on the date already in the box, or
											// on today when the box is blank.
											if(StringUtil.isBlank(etDateName.getText().toString())){
												mCalendar = Calendar.getInstance(Locale.CHINA);
											}else{
												mCalendar = DateUtil.getClendarDay(etDateName.getText().toString());
											}
											int year = mCalendar.get(Calendar.YEAR);
											// Calendar months are zero-based, as is the month the
											// picker takes; onDateSet adds one before formatting.
											int month = mCalendar.get(Calendar.MONTH);
											int day = mCalendar.get(Calendar.DAY_OF_MONTH);
											DatePickerDialog dpd = DatePickerDialog.newInstance(DialogReportSearch.this, year, month, day);
											dpd.vibrate(true);
											dpd.setAccentColor(Color.parseColor("#3F51B5"));
											dpd.show(activity.getFragmentManager(), "Datepickerdialog");
										}
									}
								});
							}else if(dateCount==1){
								ll_date2.setVisibility(View.VISIBLE);
								tvTextDate2.setText(x.getParamName());
								etDateName2.setText(x.getDefaultValue());
								etDateName2.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										Calendar mCalendar;
										if (ButtonUtil.isFastClick()) {
											// Marks the second date box as the target for the next
											// onDateSet call.
											type = 1;
											if(StringUtil.isBlank(etDateName2.getText().toString())){
												mCalendar = Calendar.getInstance(Locale.CHINA);
											}else{
												mCalendar = DateUtil.getClendarDay(etDateName2.getText().toString());
											}
											int year = mCalendar.get(Calendar.YEAR);
											int month = mCalendar.get(Calendar.MONTH);
											int day = mCalendar.get(Calendar.DAY_OF_MONTH);
											DatePickerDialog dpd = DatePickerDialog.newInstance(DialogReportSearch.this, year, month, day);
											dpd.vibrate(true);
											dpd.setAccentColor(Color.parseColor("#3F51B5"));
											dpd.show(activity.getFragmentManager(), "Datepickerdialog");
										}
									}
								});
							}
							dateCount++;
							break;
						case 2:
							if(statusCount==0){
								ll_status.setVisibility(View.VISIBLE);
								tvStatusLable.setText(x.getParamName());
								// The adapter starts empty and receives each option's display text
								// in list order, so a spinner position is also an index into
								// estatus1.
								arr_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
								estatus1=x.getList();
								for(ReportSearchParam k:x.getList()){
									arr_adapter.add(k.getText());
								}
								arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								etStatusName.setAdapter(arr_adapter);
								etStatusName.setOnItemSelectedListener(new SpinnerSelectedListener() {
									@Override
									public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
										// Maps the selected position back to that option's value;
										// uStatus stays null until this callback runs.
										uStatus = estatus1.get(arg2).getValue();
									}

									@Override
									public void onNothingSelected(AdapterView<?> arg0) {
									}
								});
							}else if(statusCount==1){
								ll_status2.setVisibility(View.VISIBLE);
								tvStatusLable2.setText(x.getParamName());
								// Same as the first spinner: the display texts and estatus2 share
								// indices.
								arr_adapter2 = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
								estatus2=x.getList();
								for(ReportSearchParam k:x.getList()){
									arr_adapter2.add(k.getText());
								}
								arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								etStatusName2.setAdapter(arr_adapter2);
								etStatusName2.setOnItemSelectedListener(new SpinnerSelectedListener() {
									@Override
									public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
										// Holds the second spinner's selected value for
										// getSearchInfo.
										uStatus2 = estatus2.get(arg2).getValue();
									}

									@Override
									public void onNothingSelected(AdapterView<?> arg0) {
									}
								});
							}
							statusCount++;
							break;
						case 3:
							if(timeCount==0){
								ll_time.setVisibility(View.VISIBLE);
								tvTimelable.setText(x.getParamName());
								etTime.setText(x.getDefaultValue());
								etTime.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (ButtonUtil.isFastClick()) {
											Calendar time_Calendar;
											// Marks the first time box as the target for
											// onTimeSet.
											timetype = 0;
											time_Calendar = Calendar.getInstance(Locale.CHINA);
											time_Calendar.get(Calendar.HOUR);
											time_Calendar.get(Calendar.MINUTE);
											// The picker is seeded with the current hour of day
											// and minute, not with the box's text, and runs in
											// 12-hour mode because the last argument is false.
											TimePickerDialog tpd = TimePickerDialog.newInstance(DialogReportSearch.this, time_Calendar.get(Calendar.HOUR_OF_DAY), time_Calendar.get(Calendar.MINUTE), false);
											tpd.vibrate(true);
											tpd.setAccentColor(Color.parseColor("#3F51B5"));
											tpd.show(activity.getFragmentManager(), "Timepickerdialog");
										}
									}
								});
							}else if(timeCount==1){
								ll_time2.setVisibility(View.VISIBLE);
								tvTimelable2.setText(x.getParamName());
								etTime2.setText(x.getDefaultValue());
								etTime2.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (ButtonUtil.isFastClick()) {
											Calendar time_Calendar;
											// Marks the second time box as the target for
											// onTimeSet.
											timetype = 1;
											time_Calendar = Calendar.getInstance(Locale.CHINA);
											time_Calendar.get(Calendar.HOUR);
											time_Calendar.get(Calendar.MINUTE);
											TimePickerDialog tpd = TimePickerDialog.newInstance(DialogReportSearch.this, time_Calendar.get(Calendar.HOUR_OF_DAY), time_Calendar.get(Calendar.MINUTE), false);
											tpd.vibrate(true);
											tpd.setAccentColor(Color.parseColor("#3F51B5"));
											tpd.show(activity.getFragmentManager(), "Timepickerdialog");
										}
									}
								});
							}
							timeCount++;
							break;
					}
				}
				// The search button hands control to the activity's GetUrl and then closes the
				// dialog, with the same fast-click gate as the pickers.
				btnSearch.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (ButtonUtil.isFastClick()) {
						// 查询
						activity.GetUrl();
						dismiss();
						}
					}
				});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Closes only while the activity is alive, and then clears `dialog`, so a second call does
	 * nothing; any exception is swallowed.
	 */
	public void dismiss(){
		try {
			if (activity!=null&&!activity.isFinishing()) {
				if (dialog!=null) {
					dialog.dismiss();
					dialog=null;
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Once the dialog has been dismissed, `dialog` is null; the resulting exception is caught, so
	 * the call then has no effect.
	 */
	public void setCanceledOnTouchOutside(boolean flag){
		try {
			if (activity!=null&&!activity.isFinishing()) {
				dialog.setCanceledOnTouchOutside(flag);
			}
		} catch (Exception e) {
		}
		  
	}
	/**
	 * Values chosen in the two spinners, set only by their selection listeners.
	 */
	String uStatus,uStatus2;
	private ArrayAdapter<String> arr_adapter;
	List<ReportSearchParam> estatus1;
	private ArrayAdapter<String> arr_adapter2;
	List<ReportSearchParam> estatus2;
	/**
	 * Rebuilds the slot mapping with fresh counters matching the constructor's, and returns one
	 * new entry per shown slot that is not blank. Each entry holds only the descriptor's param and
	 * the entered value, stored in defaultValue. Example: a text descriptor with "abc" entered and
	 * a blank date descriptor give a one-element list holding the text's param with "abc".
	 * Descriptors past the second of a kind are skipped.
	 */
	public List<ReportSearchInfo> getSearchInfo(){
		List<ReportSearchInfo> sLst= new ArrayList<ReportSearchInfo>();
		int textCount=0;
		int dateCount=0;
		int statusCount=0;
		int timeCount=0;
		for(ReportSearchInfo x:lst){
			switch (x.getParaType()) {
				case 0:
					if(textCount==0){
						// A null or blank text leaves this descriptor out of the result.
						if (etTextName.getText()==null||StringUtil.isBlank(etTextName.getText().toString())) {
						}else{
							ReportSearchInfo info=new ReportSearchInfo();
							info.setDefaultValue(etTextName.getText().toString());
							info.setParam(x.getParam());
							sLst.add(info);
						}
					}else if(textCount==1){
						if (etTextName2.getText()==null||StringUtil.isBlank(etTextName2.getText().toString())) {
						}else{
							ReportSearchInfo info=new ReportSearchInfo();
							info.setDefaultValue(etTextName2.getText().toString());
							info.setParam(x.getParam());
							sLst.add(info);
						}
					}
					textCount++;
					break;
				case 1:
					if(dateCount==0){
						if (etDateName.getText()==null||StringUtil.isBlank(etDateName.getText().toString())) {
						}else{
							ReportSearchInfo info=new ReportSearchInfo();
							info.setDefaultValue(etDateName.getText().toString());
							info.setParam(x.getParam());
							sLst.add(info);
						}
					}else if(dateCount==1){
						if (etDateName2.getText()==null||StringUtil.isBlank(etDateName2.getText().toString())) {
						}else{
							ReportSearchInfo info=new ReportSearchInfo();
							info.setDefaultValue(etDateName2.getText().toString());
							info.setParam(x.getParam());
							sLst.add(info);
						}
					}
					dateCount++;
					break;
				case 2:
					if(statusCount==0){
						// Emptiness is judged by the spinner's selected display text, but the
						// value sent is the mapped uStatus, which is null if the listener has not
						// fired yet.
						if (etStatusName.getSelectedItem()==null||StringUtil.isBlank(etStatusName.getSelectedItem().toString())) {
						}else{
							ReportSearchInfo info=new ReportSearchInfo();
							info.setDefaultValue(uStatus);
							info.setParam(x.getParam());
							sLst.add(info);
						}
					}else if(statusCount==1){
						if (etStatusName2.getSelectedItem()==null||StringUtil.isBlank(etStatusName2.getSelectedItem().toString())) {
						}else{
							ReportSearchInfo info=new ReportSearchInfo();
							info.setDefaultValue(uStatus2);
							info.setParam(x.getParam());
							sLst.add(info);
						}
					}
					statusCount++;
					break;
				case 3:
					if(timeCount==0){
						// The time box holds text set by onTimeSet or the descriptor's default,
						// passed through unchanged.
						if (etTime.getText()==null||StringUtil.isBlank(etTime.getText().toString())) {
						}else{
							ReportSearchInfo info=new ReportSearchInfo();
							info.setDefaultValue(etTime.getText().toString());
							info.setParam(x.getParam());
							sLst.add(info);
						}
					}else if(timeCount==1){
						if (etTime2.getText()==null||StringUtil.isBlank(etTime2.getText().toString())) {
						}else{
							ReportSearchInfo info=new ReportSearchInfo();
							info.setDefaultValue(etTime2.getText().toString());
							info.setParam(x.getParam());
							sLst.add(info);
						}
					}
					timeCount++;
					break;
			}
		}
		return sLst;
	}
	@Override
	public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
		String returnValue;
		String strHour;
		if (hourOfDay < 10) {
			strHour = "0" + String.valueOf(hourOfDay);
		} else {
			strHour = String.valueOf(hourOfDay);
		}
		String strMin;
		if (minute < 10) {
			strMin = "0" + String.valueOf(minute);
		} else {
			strMin = String.valueOf(minute);
		}
		String strSec;
		if (second < 10) {
			strSec = "0" + String.valueOf(second);
		} else {
			strSec = String.valueOf(second);
		}
		returnValue = strHour + ":" + strMin + ":" + strSec;
		// Any timetype other than 0 or 1 discards the result.
		switch (timetype) {
			case 0:
				etTime.setText(returnValue);
				break;
			case 1:
				etTime2.setText(returnValue);
				break;
		}
	}
	
	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
		int month = monthOfYear + 1;
		String returnValue;
		String strmonth;
		if (month < 10) {
			strmonth = "0" + String.valueOf(month);
		} else {
			strmonth = String.valueOf(month);
		}
		String strday;
		if (dayOfMonth < 10) {
			strday = "0" + String.valueOf(dayOfMonth);
		} else {
			strday = String.valueOf(dayOfMonth);
		}
		returnValue = year + "-" + strmonth + "-" + strday;
		// Only 0 and 1 name a box; any other type value discards the picked date.
		switch (type) {
			case 0:
				etDateName.setText(returnValue);
				break;
			case 1:
				etDateName2.setText(returnValue);
				break;
		}
	}
}
