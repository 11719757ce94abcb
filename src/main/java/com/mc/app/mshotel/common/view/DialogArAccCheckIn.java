/*
 * Shows a dialog for posting an amount to the customer whose id the parent activity holds in
 * CustID. The constructor builds and shows the dialog, and setData binds the amount, description,
 * memo and code widgets. setData also starts loading that customer's posting codes into the
 * spinner. The save button checks the amount and the selected code, fills a ToArAccBean and sends
 * it. On success the parent shows a toast, reloads its data and the dialog closes; on failure only
 * a toast appears and the dialog stays open.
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
import com.mc.app.mshotel.bean.GetPcCodeBean;
import com.mc.app.mshotel.bean.ToArAccBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogArAccCheckIn {
    private ArSumDetailActivity parentActivity;
    private AlertDialog dialog;
    public EditText et_desc;
    public Button btn_save;
    public EditText et_price;
    Window window ;
    public EditText et_memo;
    /**
     * Created only when the code list reply arrives; until then the spinner has no items.
     */
    private ArrayAdapter<String> arr_adapter;
    public Spinner et_pccode;

    /**
     * Returns early for a null or finishing activity, leaving the dialog null; setup exceptions
     * are printed and swallowed.
     */
    public DialogArAccCheckIn(ArSumDetailActivity parentActivity) {
        if (parentActivity == null) {
            return;
        }
        try {
            if (!parentActivity.isFinishing()) {
                this.parentActivity = parentActivity;
                View view = LayoutInflater.from(parentActivity).inflate(R.layout.dialog_ar_acccheckin,null);
                dialog = new AlertDialog.Builder(parentActivity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                window = dialog.getWindow();
                window.setContentView(R.layout.dialog_ar_acccheckin);
                window.setBackgroundDrawable(parentActivity.getResources().getDrawable(R.drawable.tr));
                setData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Redisplays the dialog, which dismiss keeps rather than clearing.
     */
    public void show() {
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public void setData() {
        et_desc = (EditText) window.findViewById(R.id.et_desc);
        et_price = (EditText) window.findViewById(R.id.et_price);
        et_memo = (EditText) window.findViewById(R.id.et_memo);
        et_pccode = (Spinner) window.findViewById(R.id.et_pccode);
        btn_save = (Button) window.findViewById(R.id.btn_save);

        // The request starts before the listener is attached, and its reply arrives later on the
        // main thread, so a tap on save can come before any code is loaded.
        getPcCodeList();
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastClick()) {
                    return;
                }
                // Only blank amounts are rejected here; the amount is not parsed and is sent as
                // the raw text.
                if (StringUtil.isBlank("" + et_price.getText())) {
                    parentActivity.showToast("金额不能为空");
                    return;
                }
                // nothing is selected while the code list is still loading or empty
                Object selectedPcCode = et_pccode.getSelectedItem();
                String PcCode = selectedPcCode == null ? "" : selectedPcCode.toString().trim();
                // Splitting an empty string gives one empty element, and the blank check below
                // stops that case before the code is read.
                List<String> pcCodeLst = Arrays.asList(PcCode.split(","));

                if (StringUtil.isBlank(PcCode)) {
                    parentActivity.showToast("营业代码不能为空");
                    return;
                }
                // Keeps the text before the first comma, so "201,Room" yields the code "201".
                String new_PcCode  =""+ pcCodeLst.get(0);

                ToArAccBean infotmp = new ToArAccBean();
                // Prefixing "" turns the field's Editable into a String, so an empty field sends
                // "".
                infotmp.setDecMoney(""+et_price.getText());
                infotmp.setDesc(""+et_desc.getText());
                // The same CustID is used for the code list request, so the codes offered belong
                // to this customer.
                infotmp.setIng_pk_Custid(parentActivity.CustID);
                infotmp.setMemo(""+et_memo.getText());
                infotmp.setPccode(new_PcCode);
                Api.getInstance().mApiService.ToArAcc(Params.toArAccParams(infotmp))
                        .compose(RxSubscribeThread.ioAndMain())
                        .subscribe(new RxSubscribeProgress<String>(parentActivity, false) {
                            @Override
                            protected void onOverNext(String data) {
                                parentActivity.showToast("入账成功");
                                // The parent reloads before the dialog closes, so its detail list
                                // includes the new entry.
                                parentActivity.searchData();
                                DialogArAccCheckIn.this.dismiss();
                            }

                            @Override
                            protected void onOverError(String message) {
                                // The dialog stays open with its input, so the user can retry.
                                parentActivity.showToast(message);
                            }
                        });
            }
        });

    }

    //数据列表
    private void getPcCodeList() {
        Api.getInstance().mApiService.GetPccodeinGroup(Params.getArAccListDetailParams(parentActivity.CustID))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<GetPcCodeBean>>(parentActivity, false) {
                    @Override
                    protected void onOverNext(List<GetPcCodeBean> list) {
                        // Each reply replaces the adapter with entries of the form "code,type
                        // name", and the save handler splits them on the comma.
                        arr_adapter = new ArrayAdapter<String>(
                                parentActivity, android.R.layout.simple_spinner_item, new ArrayList<>());
                        for (int i = 0; i < list.size(); i++) {
                            arr_adapter.add(list.get(i).getStr_pccode() +"," + list.get(i).getStr_TypeName());
                        }
                        //第三步：为适配器设置下拉菜单样式。
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //第四步：将适配器添加到下拉列表上
                        et_pccode.setAdapter(arr_adapter);

                    }

                    @Override
                    protected void onOverError(String message) {
                        parentActivity.showToast(message);
                    }
                });
    }

    /**
     * Does nothing while the activity is finishing; the dialog is kept so show can reopen it, and
     * exceptions are swallowed.
     */
    public void dismiss() {
        try {
            if (parentActivity != null && !parentActivity.isFinishing()) {
                if (dialog != null) {
                    dialog.dismiss();

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Calls the dialog without a null check; any exception is swallowed.
     */
    public void setCanceledOnTouchOutside(boolean isClose) {
        try {
            if (parentActivity != null && !parentActivity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(isClose);
            }
        } catch (Exception e) {

        }
    }
}
