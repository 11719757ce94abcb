/*
 * Builds and shows an advanced search dialog for prepaid front-desk accounts over any Activity,
 * then packs its inputs into a SearchYFParamsInfo. The constructor shows the dialog at once, puts
 * dialog_search_yfacc in its window, binds three text fields and two spinners, and wires the
 * spinners so each selection writes a private filter value. Callers attach the search action with
 * setOnDialogListeners and read the values through getSearchInfo.
 */
package com.mc.app.mshotel.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.SearchYFParamsInfo;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;

/**
 * 预付前台，高级搜索
 */

public class SearchYFAccDialog {
    private AlertDialog dialog;
    public EditText et_date, et_accnt, et_cn;
    public Button btnSearch;
    private Activity activity;
    public Spinner et_status, et_gd;
    private ArrayAdapter<String> sta_adapter, gd_adapter;
    /**
     * Filter from the second spinner: -1 for "所有" (all), 1 for "是", 0 for "否".
     */
    private int IsCbNoDelAccnt = -1;
    /**
     * Status filter: "" for all, "I" for "有效", "O" for "无效".
     */
    private String strvirtualsta = "";

    public SearchYFAccDialog(Activity activity) {
        //判断Activity是否存活
        if (activity != null && !activity.isFinishing()) {
            // Failures during setup are printed and swallowed, so some widgets may be left unset.
            try {
                this.activity = activity;
                View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_search_yfacc, null);
                dialog = new AlertDialog.Builder(activity).setView(layout).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // Set as the window content after show(), so it replaces the alert's own layout,
                // and widgets are looked up in this content.
                window.setContentView(R.layout.dialog_search_yfacc);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                et_accnt = (EditText) window.findViewById(R.id.et_accnt);
                et_cn = (EditText) window.findViewById(R.id.et_cn);
                et_date = (EditText) window.findViewById(R.id.et_date);
                et_gd = (Spinner) window.findViewById(R.id.et_gd);
                et_status = (Spinner) window.findViewById(R.id.et_status);
                btnSearch = (Button) window.findViewById(R.id.btn_search);

                getgd();
                getsta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the three-entry yes/no spinner whose position decides IsCbNoDelAccnt.
     */
    private void getgd() {
        gd_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
        gd_adapter.add("所有");
        gd_adapter.add("是");
        gd_adapter.add("否");
        gd_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        et_gd.setAdapter(gd_adapter);
        et_gd.setOnItemSelectedListener(new SpinnerSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    IsCbNoDelAccnt = -1;
                } else if (position == 1) {
                    IsCbNoDelAccnt = 1;
                } else if (position == 2) {
                    IsCbNoDelAccnt = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Selecting index 0 keeps the starting value of -1, so the default is no filter.
        et_gd.setSelection(0);
    }

    /**
     * Builds the three-entry validity spinner whose position decides strvirtualsta.
     */
    private void getsta() {
        sta_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
        sta_adapter.add("所有");
        sta_adapter.add("有效");
        sta_adapter.add("无效");
        sta_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        et_status.setAdapter(sta_adapter);
        et_status.setOnItemSelectedListener(new SpinnerSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    strvirtualsta = "";
                } else if (position == 1) {
                    strvirtualsta = "I";
                } else if (position == 2) {
                    strvirtualsta = "O";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Index 0 keeps strvirtualsta empty, meaning all statuses.
        et_status.setSelection(0);
    }

    public void dismiss() {
        try {
            //判断Activity是否存活
            if (activity != null && !activity.isFinishing()) {
                if (dialog != null) {
                    dialog.dismiss();
                    // The reference is dropped after dismissing, and this class has no show
                    // method, so a new instance is needed to search again.
                    dialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置点击空白之处，对话框是否消失
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        try {
            //判断Activity是否存活
            if (activity != null && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
        } catch (Exception e) {
        }
    }


    /**
     * 设置dialog的监听事件
     */
    public void setOnDialogListeners(View.OnClickListener listeners) {
        try {
            //判断Activity是否存活
            if (activity != null && !activity.isFinishing()) {
                // Replaces any earlier listener on the search button; the caller reads
                // getSearchInfo inside it.
                btnSearch.setOnClickListener(listeners);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 拿到dialog中的实体类
     */
    public SearchYFParamsInfo getSearchInfo() {
        // Values are read at call time. The date text is passed as the start date, and the account
        // and name fields are trimmed.
        SearchYFParamsInfo info = new SearchYFParamsInfo();
        String dt_date = this.et_date.getText().toString().trim();
        info.setDtStart(dt_date);
        info.setIsCbNoDelAccnt(this.IsCbNoDelAccnt);
        info.setPkaccnt(this.et_accnt.getText().toString().trim());
        info.setStrcusname(this.et_cn.getText().toString().trim());
        info.setStrvirtualsta(strvirtualsta);
        return info;
    }
}
