/*
 * Shows a cancelable dialog over ArLstActivity for searching settlement objects by first-level
 * category, status, name text and a ContainZero checkbox. The status spinner is filled with fixed
 * entries in the constructor, while the categories are requested through Api and bound to their
 * spinner when the response is delivered on the main thread. Selection listeners on both spinners
 * keep the chosen category code and status in the public fields str_typecode and Ing_sta, and
 * getSearchInfo copies them, with the text and checkbox, into a SearchARParamsInfo. The search
 * button has no action until the caller passes one to setOnDialogListeners.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ArLstActivity;
import com.mc.app.mshotel.bean.ArTypeBean;
import com.mc.app.mshotel.bean.SearchARParamsInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结算对象时的对话框
 */
public class SearchArDialog {
    /**
     * Code of the chosen category; it is empty both before the category list loads and when the
     * prepended 全部 entry is chosen.
     */
    public String str_typecode = "";
    /**
     * Status code sent with the search, set from the status spinner position; it starts at 0 until
     * a selection is reported.
     */
    public int Ing_sta = 0;
    /**
     * Kept index-for-index with the category spinner, with the synthetic 全部 entry at index 0.
     */
    List<ArTypeBean> arTypeBeans = new ArrayList<>();
    private ArrayAdapter<String> type_adapter;
    private ArrayAdapter<String> sta_adapter;
    private ArLstActivity activity;
    private AlertDialog dialog;
    public Spinner et_xz;
    public Spinner et_status;
    public EditText et_search;
    public CheckBox cb_contain;
    public Button btnSearch;

    public SearchArDialog(ArLstActivity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_search_ar, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_search_ar);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                et_xz = (Spinner) window.findViewById(R.id.et_xz);
                et_status = (Spinner) window.findViewById(R.id.et_status);
                et_search = (EditText) window.findViewById(R.id.et_search);
                cb_contain = (CheckBox) window.findViewById(R.id.cb_contain);
                btnSearch = (Button) window.findViewById(R.id.btn_search);

                // getSta needs et_status bound and fills it at once; getXZ only starts the
                // request, so the category spinner stays empty until the response arrives.
                getSta();
                getXZ();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取一级结算对象类别
    private void getXZ() {
        Api.getInstance().mApiService.GetFirstLevelArType(Params.getParams()).compose(RxSubscribeThread.<List<ArTypeBean>>ioAndMain()).subscribe(new RxSubscribeProgress<List<ArTypeBean>>(activity, false) {
            @Override
            protected void onOverNext(List<ArTypeBean> t) {
                // Clearing first keeps repeated loads from piling up entries; the 全部 entry with an
                // empty code goes first, so position 0 maps to an empty str_typecode.
                arTypeBeans.clear();
                ArTypeBean arTypeBean = new ArTypeBean();
                arTypeBean.setStr_typecode("");
                arTypeBean.setStr_typename("全部");
                arTypeBeans.add(arTypeBean);
                arTypeBeans.addAll(t);
                type_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
                for (int i = 0; i < arTypeBeans.size(); i++) {
                    type_adapter.add(arTypeBeans.get(i).getStr_typename());
                }
                type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                et_xz.setAdapter(type_adapter);
                et_xz.setOnItemSelectedListener(new SpinnerSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {

                        // The spinner position indexes arTypeBeans directly because type_adapter
                        // was filled from that list in the same order.
                        ArTypeBean info = arTypeBeans.get(arg2);
                        str_typecode = info.getStr_typecode();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
            }

            @Override
            protected void onOverError(String message) {
                // On failure only a toast is shown; str_typecode stays at its previous value.
                activity.showToast(message);
            }
        });
    }

    private void getSta() {
        //状态
        sta_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
        sta_adapter.add("在用");
        sta_adapter.add("停用");
        sta_adapter.add("注销");
        sta_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        et_status.setAdapter(sta_adapter);
        et_status.setOnItemSelectedListener(new SpinnerSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Maps display position to status code: 在用 gives 1, 停用 gives 0 and 注销 gives 2, so
                // reordering the adapter entries above changes which code each label sends.
                if (arg2 == 0) {
                    Ing_sta = 1;
                } else if (arg2 == 1) {
                    Ing_sta = 0;
                } else if (arg2 == 2) {
                    Ing_sta = 2;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Selects the first entry, 在用.
        et_status.setSelection(0);
    }


    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing() && dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity != null && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Attaches the caller's action to the search button; nothing is set when the activity is gone,
     * and exceptions are ignored.
     */
    public void setOnDialogListeners(View.OnClickListener listener) {
        try {
            if (activity != null && !activity.isFinishing()) {
                btnSearch.setOnClickListener(listener);
            }
        } catch (Exception e) {
        }

    }

    public SearchARParamsInfo getSearchInfo() {
        SearchARParamsInfo paramsInfo = new SearchARParamsInfo();
        paramsInfo.setStr_typecode(str_typecode);
        // The trimmed text is sent as is, so an empty box gives an empty name rather than null.
        String str_ArName = et_search.getText().toString().trim();
        paramsInfo.setStr_ArName(str_ArName);
        Boolean ContainZero = cb_contain.isChecked();
        paramsInfo.setContainZero(ContainZero);
        paramsInfo.setIng_sta(Ing_sta);
        return paramsInfo;
    }
}
