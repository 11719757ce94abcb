/*
 * Shows a closeable list of time-room rules passed in by the caller. The constructor builds and
 * shows the dialog, then setData attaches a ChoseHourAdapter over the given list and wires the
 * close button to dismiss. The adapter is also given this dialog.
 */
package com.mc.app.mshotel.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ChoseHourAdapter;
import com.mc.app.mshotel.bean.TimeRoomRuleBean;

import java.util.ArrayList;
import java.util.List;

public class DialogChoseHour {
    /**
     * 开启/关闭
     */
    private AlertDialog dialog;
    private Activity activity;
    Window window;
    Button btn_close;
    Button btn_search;
    ListView hourlist;
    ChoseHourAdapter choseHourAdapter;
    List<TimeRoomRuleBean> timeRoomRuleBeans = new ArrayList<>();

    /**
     * The caller's list replaces the field's initial empty list as given; a null or finishing
     * activity returns early with the dialog left null, and setup errors are printed and
     * swallowed.
     */
    public DialogChoseHour(Activity activity, List<TimeRoomRuleBean> timeRoomRuleBeans) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        try {
            this.activity = activity;
            this.timeRoomRuleBeans = timeRoomRuleBeans;
            View v = (LayoutInflater.from(activity).inflate(R.layout.dialog_chose_hour, null));
            dialog = new AlertDialog.Builder(activity).setView(v).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            window = dialog.getWindow();

            // Views are found in this content, set after show(), not in the inflated v, so setData
            // has to run after this line.
            window.setContentView(R.layout.dialog_chose_hour);
            window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));

            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启对话框
     */
    public void show() {
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public void setData() {
        choseHourAdapter = new ChoseHourAdapter(activity, this, timeRoomRuleBeans);
        hourlist = window.findViewById(R.id.hourlist);
        hourlist.setAdapter(choseHourAdapter);
        btn_close = window.findViewById(R.id.btn_close);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 销毁对话框
     */
    public void dismiss() {
        try {
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            // Skipped while the activity is finishing; the dialog reference is kept, so show can
            // display it again.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }

    }

    public void setCanceledOnTouchOutside(boolean b) {
        try {
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            // Any exception, such as the one from a null dialog after a failed constructor, is
            // swallowed.
            dialog.setCanceledOnTouchOutside(b);
        } catch (Exception e) {
        }
    }
}
