/*
 * Shows a write-off dialog for the selected receivable records of ArSumDetailActivity. The
 * constructor builds and shows the dialog, and setData then binds the views, starts loading the
 * pay codes into the spinner and wires the save button. On save the payment amount and pay code
 * are checked. The record ids, the write-off amount and an ArAccHxBean are then sent through ArHX,
 * and on success the activity is refreshed with searchData() and the dialog closes. The activity,
 * the window and the id list are set once in the constructor and used by every later call.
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
import com.mc.app.mshotel.activity.ArSumDetailActivity;
import com.mc.app.mshotel.bean.ARPayWayBean;
import com.mc.app.mshotel.bean.ArAccHxBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogArAccHx {
    private AlertDialog dialog;
    Window window;
    public EditText et_decmoney,et_price,et_remark;
    public Button btn_save;
    /*spinner*/
    public Spinner et_pccode;
    private ArrayAdapter<String> arr_adapter;

    private ArSumDetailActivity activity;

    /**
     * Ids of the records being written off; the list is kept as passed in and sent with each save
     * request.
     */
    List<String> pkIDs;

    /**
     * With a null or finishing activity nothing is built and dialog stays null, so show() and
     * dismiss() do nothing. Any exception during setup is printed and swallowed.
     */
    public DialogArAccHx(ArSumDetailActivity activity, List<String> ids, String decmony) {
        try {
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;

                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ar_acchx, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                window = dialog.getWindow();
                // The content is set on the window after show(), and setData() finds its views
                // through this window, so setData must run after this line.
                window.setContentView(R.layout.dialog_ar_acchx);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));

                pkIDs = ids;

                setData();
                // Both fields start with the amount passed in. The payment may then be lowered but
                // not raised above the write-off amount, as checked on save.
                et_decmoney.setText(decmony);
                // 默认付款金额为核销金额
                et_price.setText(decmony);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public void setData() {
        et_decmoney = (EditText) window.findViewById(R.id.et_decmoney);
        et_price =(EditText)window.findViewById(R.id.et_price);
        et_remark =(EditText)window.findViewById(R.id.et_remark);
        et_pccode =(Spinner)window.findViewById(R.id.et_pccode);

        btn_save =(Button)window.findViewById(R.id.btn_save);

        // The spinner starts empty until this request returns; getSelectedItem() is null until
        // then, so pressing save earlier is rejected inside onClick.
        getPcCodeList();

        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    if (StringUtil.isBlank("" + et_price.getText())) {
                        activity.showToast("金额不能为空");
                        return;
                    }

                    // Each entry has the form code,type name, as built in getPcCodeList, so after
                    // the split index 0 is the pay code and index 1 the type name. A null
                    // selection becomes "" and is rejected below.
                    String PcCode = et_pccode.getSelectedItem() == null ? "" : et_pccode.getSelectedItem().toString().trim();
                    List<String> pcCodeLst = Arrays.asList(PcCode.split(","));

                    if (StringUtil.isBlank(PcCode)) {
                        activity.showToast("营业代码不能为空");
                        return;
                    }

                    // 判断付款金额是否大于核销金额
                    if (Double.valueOf("" + et_price.getText()).compareTo(Double.valueOf("" + et_decmoney.getText())) > 0) {
                        activity.showToast("付款金额不能大于核销金额");
                        return;
                    }

                    final String new_PcCode = "" + pcCodeLst.get(0);

                    ArAccHxBean infotmp = new ArAccHxBean();
                    infotmp.setDecmoney("" + et_price.getText());
                    infotmp.setPccode(new_PcCode);
                    infotmp.setRemark("" + et_remark.getText());
                    infotmp.setTypename("" + pcCodeLst.get(1));
                    infotmp.setPccode(new_PcCode);

                    // The write-off amount from et_decmoney and the payment amount inside the bean
                    // are sent separately. The dialog closes only on success, so after an error
                    // the entered values stay for another try.
                    Api.getInstance().mApiService
                            .ArHX(Params.arHxParams(pkIDs, ""+et_decmoney.getText() ,infotmp))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                @Override
                                protected void onOverNext(String data) {
                                    activity.showToast("核销成功");
                                    activity.searchData();
                                    dismiss();
                                }

                                @Override
                                protected void onOverError(String message) {
                                    activity.showToast(message);
                                }
                            });
                }
            }
        });
    }

    /**
     * Each successful response replaces the spinner adapter with a new one holding one code,type
     * name string per ARPayWayBean, in response order. An empty list leaves nothing to select, so
     * save is rejected.
     */
    private void getPcCodeList() {
        Api.getInstance().mApiService
                .GetARPayWay(Params.getArAccListDetailParams(activity.CustID))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ARPayWayBean>>(activity, false) {

                    @Override
                    protected void onOverNext(List<ARPayWayBean> t) {
                        arr_adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < t.size(); i++) {
                            arr_adapter.add(t.get(i).getStr_pccode()+","+t.get(i).getStr_TypeName());
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_pccode.setAdapter(arr_adapter);
                    }

                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
                });
    }

    /**
     * Dismisses only while the activity is alive and ignores any exception. The dialog field is
     * kept, so show() can bring the same dialog back.
     */
    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing() && dialog != null)
                dialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * If the dialog was never built, the null access throws and is swallowed, so the call does
     * nothing.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity != null && !activity.isFinishing())
                dialog.setCanceledOnTouchOutside(flag);
        } catch (Exception e) {

        }
    }
}
