/*
 * Shows a cancelable dialog over an AccountDealActivity, built from the dialog_chose_join layout.
 * It holds a status spinner, room number and name fields, a list, and search and confirm buttons.
 * The constructor creates and shows the dialog, then setData looks up every view on the dialog
 * window, fills the spinner from stas, and wires the buttons to searchData and join. Each spinner
 * choice is turned into a one-letter code kept in sta.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.bean.MasterInfo;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;

public class DialogChoseJoin {
    /**
     * Set only when the constructor runs with a live activity; dismiss and
     * setCanceledOnTouchOutside check it before touching the dialog.
     */
    private AccountDealActivity activity;

    ListView masterlist;

    EditText et_room_no;

    EditText et_name;

    /**
     * Spinner labels whose index order must match the position switch in setData, so reordering or
     * inserting an entry changes which code each label yields.
     */
    String[] stas = {"昨日结账","在住","预订未到","当天结账","一般预订","临时挂账","预订取消","候补预订"};

    Spinner sp_status;

    /**
     * One-letter status code for the current spinner choice; it stays empty until the spinner
     * reports its first selection.
     */
    String sta = "";

    Button btn_search;

    Button btn_enter;

    MasterInfo info;

    private AlertDialog dialog;

    Window window;

    /**
     * When the activity is null or finishing, nothing is built and dialog stays null, so show and
     * dismiss do nothing; any exception during setup is printed and swallowed.
     */
    public DialogChoseJoin(AccountDealActivity activity, MasterInfo info) {
        try {
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;
                this.info = info;
                //1.加载对话框布局
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_chose_join, null);
                //2.创建对话框
                dialog = new AlertDialog.Builder(activity)
                        .setView(view)
                        .create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                window = dialog.getWindow();
                // setData finds every view through window, so the window must hold this layout
                // before setData runs.
                window.setContentView(R.layout.dialog_chose_join);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                setData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show() {
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Must run after window is set up; it ends with a searchData call so the search runs as soon
     * as the dialog opens.
     */
    public void setData() {
        masterlist = (ListView) window.findViewById(R.id.masterlist);
        et_room_no = (EditText) window.findViewById(R.id.et_room_no);
        et_name = (EditText) window.findViewById(R.id.et_name);
        sp_status =  (Spinner) window.findViewById(R.id.sp_status);
        ArrayAdapter<String> sta_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
        for (int i = 0; i < stas.length; i++) {
            sta_adapter.add(stas[i]);
        }
        sta_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_status.setAdapter(sta_adapter);
        sp_status.setOnItemSelectedListener(new SpinnerSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // 状态下拉位置对应的状态代码
                switch (position)
                {
                    // Positions follow the stas indexes one for one, e.g. position 3, the fourth
                    // label, yields "O".
                    case 0:
                        sta = "D";
                        break;
                    case 1:
                        sta = "I";
                        break;
                    case 2:
                        sta = "N";
                        break;
                    case 3:
                        sta = "O";
                        break;
                    case 4:
                        sta = "R";
                        break;
                    case 5:
                        sta = "S";
                        break;
                    case 6:
                        sta = "X";
                        break;
                    case 7:
                        sta = "W";
                        break;
                    // Any position outside 0 to 7 falls back to "I", the same code as position 1.
                    default:
                        sta = "I";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        btn_search = (Button) window.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchData();
            }
        });
        btn_enter = (Button) window.findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                join();
            }
        });
        searchData();
    }

    public void join() {

    }

    public void searchData() {

    }

    /**
     * Clears dialog after dismissing, so a later show call does nothing and a new instance is
     * needed to open the dialog again; exceptions are swallowed.
     */
    public void dismiss() {
        try {
            if (!(activity == null || activity.isFinishing())) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies only while the activity is live; if dialog is null the resulting exception is
     * swallowed and nothing changes.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (!(activity == null || activity.isFinishing())) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }

}
