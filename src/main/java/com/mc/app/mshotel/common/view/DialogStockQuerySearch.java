/*
 * Shows a stock-query filter dialog over StockQueryLstActivity, fills its warehouse and item-type
 * spinners from two API calls, and on confirm writes the chosen filters into the activity's
 * paramsInfo before running the activity's search. The constructor shows the dialog, then setData
 * binds the views from the dialog window, then the two list requests start; their callbacks later
 * set adapters on the spinners that setData found. Each spinner entry is an "id,name" string, and
 * the confirm handler takes the text before the first comma as the numeric id. The isoncl flag
 * lets one dialog instance start the search only once.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.StockQueryLstActivity;
import com.mc.app.mshotel.bean.ItemTypeBean;
import com.mc.app.mshotel.bean.WhItemBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 普通窗口组件
 *
 */

public class DialogStockQuerySearch {
    /**
     * Warehouse entries as "id,name" strings; a new adapter is built on each successful load in
     * getWhList.
     */
    private ArrayAdapter<String> arr_pc_adapter;
    /**
     * Item-type entries as "id,name" strings, built in getItemTypeList.
     */
    private ArrayAdapter<String> arr_re_adapter;
    /**
     * Host activity whose paramsInfo receives the filters and whose searchData runs the query.
     */
    private StockQueryLstActivity activity;
    /**
     * Set to null by dismiss, so a second dismiss does nothing.
     */
    private AlertDialog dialog;
    private Spinner et_whid;
    private Spinner et_type;
    private EditText et_prdid;
    private EditText et_prdname;
    private Button btn_ok;
    /**
     * Starts true and turns false once a search has been started; the click handler's catch sets
     * it back to true.
     */
    private boolean isoncl = true;

    public DialogStockQuerySearch(StockQueryLstActivity activity) {
        try {
            // With a null or finishing activity nothing is built and every field stays null.
            if (null != activity && !activity.isFinishing()) {
                this.activity = activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_stockquery, null);
                this.dialog = new AlertDialog.Builder(activity).setView(view).create();
                this.dialog.setCancelable(true);
                this.dialog.setCanceledOnTouchOutside(true);
                this.dialog.show();
                Window window = this.dialog.getWindow();
                // Replacing the window content after show means the views that setData looks up
                // come from this layout, not from the inflated view given to the builder.
                window.setContentView(R.layout.dialog_stockquery);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                // Views must be bound before the loads start, because both load callbacks call
                // setAdapter on et_whid and et_type.
                setData(window);
                getWhList();
                getItemTypeList();
            }
        } catch (Exception e) {
            // Any failure here is only printed, so the dialog may stay on screen partly set up.
            e.printStackTrace();
        }
    }

    /**
     * Requests the warehouse list with the shared params, with the result delivered on the main
     * thread, and turns each item into "id,name", for example id 3 and name "Main" become
     * "3,Main".
     */
    private void getWhList(){
        Api.getInstance().mApiService.GetWhList(Params.getParams()).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<List<WhItemBean>>(activity, false) {
            @Override
            protected void onOverNext(List<WhItemBean> t) {
                arr_pc_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
                for(int i = 0;i<t.size();i++){
                    arr_pc_adapter.add(t.get(i).getIng_WHID()+","+t.get(i).getStr_WhName());
                }
                arr_pc_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                et_whid.setAdapter(arr_pc_adapter);
                et_whid.setOnItemSelectedListener(new SpinnerSelectedListener());
            }

            @Override
            protected void onOverError(String message) {
                // On failure the spinner keeps no items, so a later confirm throws on the null
                // selection and the click handler reports it as a toast.
                activity.showToast(message);
            }
        });
    }
    /**
     * Same flow as getWhList for item types: each type becomes "typeId,typeName" in the second
     * spinner.
     */
    private void getItemTypeList(){
        Api.getInstance().mApiService.GetItemTypeList(Params.getParams()).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<List<ItemTypeBean>>(activity, false) {
            @Override
            protected void onOverNext(List<ItemTypeBean> t) {
                arr_re_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
                for(int i = 0;i<t.size();i++){
                    arr_re_adapter.add(t.get(i).getIng_TypeID()+","+t.get(i).getStr_TypeName());
                }
                arr_re_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                et_type.setAdapter(arr_re_adapter);
                et_type.setOnItemSelectedListener(new SpinnerSelectedListener());
            }

            @Override
            protected void onOverError(String message) {
                activity.showToast(message);
            }
        });
    }

    /**
     * Binds the five views from the dialog window and installs the confirm handler; it must run
     * after setContentView has been called on the window.
     */
    public void setData(Window window) {
        et_whid =  (Spinner) window.findViewById(R.id.et_whid);
        et_type =  (Spinner)  window.findViewById(R.id.et_type);
        et_prdid =  (EditText) window.findViewById(R.id.et_prdid);
        et_prdname =  (EditText) window.findViewById(R.id.et_prdname);
        btn_ok = (Button) window.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler does anything only when ButtonUtil.isFastClick returns true.
                if(ButtonUtil.isFastClick()){
                    try{
                        // Splits the selection on commas and keeps index 0 as the id: "3,Main"
                        // gives ["3","Main"], so the warehouse id is 3; commas inside the name do
                        // not matter.
                        List<String> whidLst = Arrays.asList(et_whid.getSelectedItem().toString().trim().split(","));
                        List<String> typeLst = Arrays.asList(et_type.getSelectedItem().toString().trim().split(","));
                        // Type id is written before the warehouse id, so if the warehouse text
                        // fails to parse, paramsInfo already holds the new type id and the
                        // exception goes to the catch.
                        activity.paramsInfo.setIng_PrdTypeID(Integer.parseInt(typeLst.get(0)));
                        activity.paramsInfo.setIng_WhID(Integer.parseInt(whidLst.get(0)));
                        // Appending "" turns the Editable text into a String; empty fields give
                        // empty strings.
                        activity.paramsInfo.setStr_PrdID(et_prdid.getText()+"");
                        activity.paramsInfo.setStr_prdName(et_prdname.getText()+"");
                        // Only the first successful confirm runs searchData and closes the dialog.
                        if(isoncl){
                            isoncl = false;
                            activity.searchData();
                            dismiss();
                        }
                    }catch (Exception ex){
                        // Lets the user correct the selection and confirm again after a parse or
                        // search failure.
                        isoncl = true;
                        activity.showToast(ex.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Closes the dialog only while the activity is alive, then drops the reference; exceptions are
     * swallowed.
     */
    public void dismiss() {
        try {
            if (null != activity && !activity.isFinishing() && null != this.dialog) {
                this.dialog.dismiss();
                this.dialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * After dismiss the dialog field is null, and the resulting exception is swallowed by the
     * empty catch.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (null != activity && !activity.isFinishing()) {
                this.dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }

}
