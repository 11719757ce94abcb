/*
 * Shows a dialog for extending a room's stay. setData fills the fields from a CustomerInfo,
 * proposes the day after the old departure as the new departure day, and loads the room's master
 * records as check boxes, all checked at first. The date and time pickers report back through
 * onDateSet and onTimeSet, which write zero-padded text into the two new-departure fields. The
 * confirm button joins the checked master ids, checks the combined date-time against the old
 * departure and sends one ContinueLive request. On success it closes the dialog, reruns the
 * activity's search for the room and calls the adapter's showEnterDialog. The constructor must run
 * before setData, because setData reads its views from the window the constructor shows.
 */
package com.mc.app.mshotel.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.SearchCustomerActivity;
import com.mc.app.mshotel.adapter.CustomerAdapter;
import com.mc.app.mshotel.bean.CustomerInfo;
import com.mc.app.mshotel.bean.MasterBean;
import com.mc.app.mshotel.common.facealignment.util.DateUtils;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.DateUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 续住/延时弹框
 */
public class DialogContinueRoom extends Activity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    /**
     * Owner of the dialog and target of every toast, the search refresh and the picker fragment
     * manager. It stays null when the constructor was given a null or finishing activity.
     */
    private SearchCustomerActivity activity;
    private AlertDialog dialog;
    /**
     * Window of the shown dialog. setData looks up every view here, so it depends on the
     * constructor having shown the dialog.
     */
    private Window window;
    private CustomerAdapter adapter;
    private EditText arrive_day, leave_day, new_leave_day, new_leave_time, roomNum, roomPrice;
    private Button btn_search;
    private CustomerInfo info;
    /**
     * Ids of the checked master check boxes. getTMasters fills it as it checks each new box, box
     * clicks add or remove ids, and the confirm button sends the list.
     */
    private List<Integer> masterids = new ArrayList<Integer>();
    private LinearLayout checkBoxItem;
    /**
     * Holds the last list returned by getTMasters; each response replaces its whole contents.
     */
    List<MasterBean> masterlist = new ArrayList<MasterBean>();

    /**
     * True while a ContinueLive request may be sent. It is cleared just before the call and set
     * again only on error, because success closes the dialog.
     */
    private boolean isoncl = true;

    /**
     * Builds and shows the dialog only for a live activity; otherwise every field stays null.
     * Exceptions are printed and swallowed, so a failed build can leave dialog or window null.
     */
    public DialogContinueRoom(SearchCustomerActivity activity, CustomerAdapter adapter) {
        try {
            if (null != activity && !activity.isFinishing()) {
                this.activity = activity;
                this.adapter = adapter;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_continue_room, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                window = dialog.getWindow();
                // This runs after show, so it replaces the content AlertDialog installs when it is
                // first shown. The views setData finds come from this second inflation, not from
                // the view handed to the builder.
                window.setContentView(R.layout.dialog_continue_room);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(CustomerInfo info) {
        this.info = info;
        roomNum = (EditText) window.findViewById(R.id.roomNum);
        roomPrice = (EditText) window.findViewById(R.id.roomPrice);
        arrive_day = (EditText) window.findViewById(R.id.arrive_day);
        leave_day = (EditText) window.findViewById(R.id.leave_day);
        new_leave_day = (EditText) window.findViewById(R.id.new_leave_day);
        new_leave_time = (EditText) window.findViewById(R.id.new_leave_time);
        btn_search = (Button) window.findViewById(R.id.btn_search);
        checkBoxItem = (LinearLayout) window.findViewById(R.id.checkBoxItem);
        roomNum.setText(info.getRoomNo());
        roomPrice.setText(info.getRoomPrice());
        arrive_day.setText(info.getArriveDate());
        leave_day.setText(info.getLeaveDate());
        // The day field gets DateUtil's day-after value, and the confirm step later joins it to
        // the time field with one space. Together the two fields must therefore read as
        // "yyyy-MM-dd HH:mm:ss".
        new_leave_day.setText(DateUtil.getSpecifiedDayAfter(info.getLeaveDate()));
        // Only the last space-separated token is kept as the time, so a leave date ending in "
        // 12:00:00" gives "12:00:00". A value with no space puts the whole string in the time
        // field.
        String[] strs = info.getLeaveDate().split(" ");
        new_leave_time.setText(strs[strs.length - 1]);
        new_leave_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks for which ButtonUtil.isFastClick returns false are ignored.
                if (!ButtonUtil.isFastClick()) return;
                // The picker opens on the original departure date, not on the current text of
                // new_leave_day. Calendar.MONTH is zero-based, which is the form DatePickerDialog
                // takes and gives back to onDateSet.
                Calendar mCalendar = DateUtil.getSpecifiedDay(info.getLeaveDate());
                int year = mCalendar.get(Calendar.YEAR);
                int month = mCalendar.get(Calendar.MONTH);
                int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = DatePickerDialog.newInstance(DialogContinueRoom.this, year, month, day);
                dpd.vibrate(true);
                dpd.setAccentColor(Color.parseColor("#3F51B5"));
                // onResume uses this tag to find the picker again and reattach its listener.
                dpd.show(activity.getFragmentManager(), "Datepickerdialog");
            }
        });
        new_leave_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastClick()) return;
                Calendar time_Calendar
                        = DateUtil.getSpecifiedDay(info.getLeaveDate());
                int hour = time_Calendar.get(Calendar.HOUR);//小时
                int minute = time_Calendar.get(Calendar.MINUTE);//分
                // The picker starts at the original departure's 24-hour hour and minute. The false
                // shows it in 12-hour mode, but onTimeSet still receives hourOfDay from 0 to 23.
                TimePickerDialog tpd = TimePickerDialog.newInstance(DialogContinueRoom.this, time_Calendar.get(Calendar.HOUR_OF_DAY), time_Calendar.get(Calendar.MINUTE), false);
                tpd.vibrate(true);
                tpd.setAccentColor(Color.parseColor("#3F51B5"));
                tpd.show(activity.getFragmentManager(), "Timepickerdialog");
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastClick()) return;
                // With no master checked, only a toast is shown and nothing is sent.
                if (masterids.size() == 0) {
                    activity.showToast("请选择主单");
                } else {
                    if (isoncl) {
                        // Puts a comma before each id except the first, so ids 12, 15 and 7 give
                        // "12,15,7".
                        int index = 0;
                        String masterIds = "";
                        for (Integer masterid : masterids) {
                            if (index == 0) {
                                masterIds += masterid + "";
                            } else {
                                masterIds += "," + masterid;
                            }
                            index++;
                        }
                        String depDate = new_leave_day.getText() + " " + new_leave_time.getText();
                        Date date = DateUtils.parse(depDate, "yyyy-MM-dd HH:mm:ss");
                        // A null from DateUtils.parse counts as an unusable date, and only a toast
                        // is shown.
                        if (null == date) {
                            activity.showToast("请选择日期");
                        } else {
                            Date ldate = DateUtils.parse(info.getLeaveDate(), "yyyy-MM-dd HH:mm:ss");
                            // The lower bound applies only when the old departure parses. Because
                            // the test is strict, a new departure equal to the old one is
                            // accepted.
                            if (null != ldate && date.getTime() < ldate.getTime()) {
                                activity.showToast("续住日期不得小于原离期");
                            } else {
                                // Cleared before subscribing, so further taps do nothing while the
                                // request is pending.
                                isoncl = false;
                                // depDate is sent as the text the fields hold, not re-formatted
                                // from the parsed Date.
                                Api.getInstance().mApiService.ContinueLive(Params.getContinueLiveParams(masterIds, depDate))
                                        .compose(RxSubscribeThread.ioAndMain())
                                        .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                            @Override
                                            protected void onOverNext(String str) {
                                                activity.showToast("续住成功");
                                                // Order on success: close the dialog, rerun the
                                                // search for the same room, then pass the same info
                                                // object, with its pre-extension values, to the
                                                // adapter.
                                                DialogContinueRoom.this.dismiss();
                                                activity.searchCustData(info.getRoomNo());
                                                adapter.showEnterDialog(info);
                                            }

                                            @Override
                                            protected void onOverError(String message) {
                                                isoncl = true;
                                                activity.showToast(message);
                                            }
                                        });
                            }
                        }
                    }
                }
            }
        });
        getTMasters(info.getRoomNo());
    }

    /**
     * Fetches the room's master records and rebuilds one check box per record inside checkBoxItem.
     */
    private void getTMasters(String roomNo) {
        Api.getInstance().mApiService.getTMasters(Params.getTMastersParams(roomNo))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<MasterBean>>(activity, false) {
                    @Override
                    protected void onOverNext(List<MasterBean> list) {
                        masterlist.clear();
                        masterlist.addAll(list);
                        checkBoxItem.removeAllViews();
                        for (int i = 0; i < masterlist.size(); i++) {
                            final CheckBox checkBox = new CheckBox(activity);
                            checkBox.setText(masterlist.get(i).getCustName());
                            // Each box's view id is its master id, so the click handler and
                            // masterids read the id back from the view.
                            checkBox.setId(masterlist.get(i).getMasterId());
                            checkBoxItem.addView(checkBox);
                            checkBox.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The CheckBox has already toggled when this listener runs, so
                                    // unchecked here means the user just cleared it. The loop
                                    // leaves index at the first entry equal to this box's id, and
                                    // that entry is removed.
                                    if (checkBox.isChecked() == false) {
                                        int index = 0;
                                        for (Integer masterid : masterids) {
                                            if (masterid.intValue() == checkBox.getId()) {
                                                break;
                                            }
                                            index++;
                                        }
                                        if (masterids.size() > 0) {
                                            masterids.remove(index);
                                        }
                                        checkBox.setChecked(false);
                                    } else {
                                        masterids.add(checkBox.getId());
                                        checkBox.setChecked(true);
                                    }
                                }
                            });
                            // setChecked does not fire the OnClickListener, so the id of each
                            // pre-checked box is added to masterids directly.
                            checkBox.setChecked(true);
                            masterids.add(checkBox.getId());
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        // On error no boxes are built, and masterids keeps its earlier contents.
                        activity.showToast(message);
                    }
                });
    }

    /**
     * Closes the dialog only while the activity is alive. Nulling dialog makes repeat calls do
     * nothing, and exceptions are swallowed.
     */
    public void dismiss() {
        try {
            if (null != activity && !activity.isFinishing()) {
                if (null != dialog) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards the flag to the dialog. Exceptions are swallowed, including when dismiss has
     * already nulled dialog.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (null != activity && !activity.isFinishing()) dialog.setCanceledOnTouchOutside(flag);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        String strHour, strMin, strSec;
        if (hourOfDay < 10) {
            strHour = "0" + String.valueOf(hourOfDay);
        } else {
            strHour = String.valueOf(hourOfDay);
        }
        if (minute < 10) {
            strMin = "0" + String.valueOf(minute);
        } else {
            strMin = String.valueOf(minute);
        }
        if (second < 10) {
            strSec = "0" + String.valueOf(second);
        } else {
            strSec = String.valueOf(second);
        }
        String returnValue = strHour + ":" + strMin + ":" + strSec;
        new_leave_time.setText(returnValue);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String strmonth;
        String strday;
        // The picker's month is zero-based, so monthOfYear 8 with dayOfMonth 5 gives month text
        // "09" and day text "05".
        int month = monthOfYear + 1;
        if (month < 10) {
            strmonth = "0" + String.valueOf(month);
        } else {
            strmonth = String.valueOf(month);
        }

        if (dayOfMonth < 10) {
            strday = "0" + String.valueOf(dayOfMonth);
        } else {
            strday = String.valueOf(dayOfMonth);
        }

        String returnValue = year + "-" + strmonth + "-" + strday;
        new_leave_day.setText(returnValue);
    }

    @Override
    protected void onResume() {
        super.onResume();

        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(this);

        TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
        if (tpd != null) tpd.setOnTimeSetListener(this);
    }
}
