/*
 * Builds a new AlertDialog on each show() call. The dialog holds a DatePicker bounded by the
 * parsed start and end, and a 24-hour TimePicker. On 确定 it formats the picked values and passes
 * the text to the ResultHandler; 取消 only closes the dialog. The mode is read twice: when the
 * pickers are laid out and again when 确定 is tapped. setMode should therefore come before show(),
 * so that the time picker's visibility and the result agree.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.mc.app.mshotel.common.facealignment.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog that picks a day and a time between two times ("yyyy-MM-dd HH:mm") and hands the choice on
 * in that form; in YMD mode only the day is asked and the time is 00:00.
 */
public class MyTimeSelect {

    public enum MODE {YMD, YMDHM}

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;
    private MODE mode = MODE.YMDHM;

    public MyTimeSelect(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // When parsing gives null, show() leaves that side of the date picker unbounded.
        this.start = DateUtils.parse(startDate, "yyyy-MM-dd HH:mm");
        this.end = DateUtils.parse(endDate, "yyyy-MM-dd HH:mm");
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        if (start != null) {
            // Only the date picker takes the bounds; the time picker accepts any hour and minute.
            datePicker.setMinDate(start.getTime());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTime());
        }
        layout.addView(datePicker);
        layout.addView(timePicker);
        // In YMD mode the time picker is still built and added but hidden, and its values are not
        // read.
        timePicker.setVisibility(mode == MODE.YMD ? View.GONE : View.VISIBLE);
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance(Locale.CHINA);
                        // DatePicker months count from 0, as Calendar's do, so the month passes
                        // through unchanged. Seconds keep their value from getInstance(), but the
                        // format below drops them.
                        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                mode == MODE.YMD ? 0 : timePicker.getCurrentHour(),
                                mode == MODE.YMD ? 0 : timePicker.getCurrentMinute());
                        // Every field is zero-padded: day 5 of the third month at 9:07 gives
                        // "…-03-05 09:07", and in YMD mode the same day gives "…-03-05 00:00".
                        handler.handle(String.format(Locale.CHINA, "%tY-%<tm-%<td %<tH:%<tM", c));
                    }
                })
                .show();
    }
}
