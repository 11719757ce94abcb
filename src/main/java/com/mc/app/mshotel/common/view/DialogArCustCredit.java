/*
 * Shows a dialog for changing the credit amount of the customer whose details ArSumDetailActivity
 * holds. The constructor builds and shows the dialog, takes the activity's bean and calls setData.
 * setData fills in the account, name and current credit amount and wires the save button. On save
 * the new amount, the remark and activity.CustID go through UpdateArCustCredit. On success the
 * details are reloaded with getArAccListDetail() and the dialog closes.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ArSumDetailActivity;
import com.mc.app.mshotel.bean.ArAccListDetailBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

public class DialogArCustCredit {
    private AlertDialog dialog;
    Window window;
    /**
     * The constructor replaces this default instance with the activity's bean, so the values shown
     * are read from the activity's data.
     */
    ArAccListDetailBean bean = new ArAccListDetailBean();
    public TextView tv_account,tv_name,tv_yed;
    public EditText et_mark,et_price;
    public Button btn_save;
    private ArSumDetailActivity activity;


    /**
     * With a null or finishing activity nothing is built and dialog stays null. Setup exceptions
     * are printed and swallowed.
     */
    public DialogArCustCredit(ArSumDetailActivity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;

                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_arcustcredit, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                window = dialog.getWindow();
                window.setContentView(R.layout.dialog_arcustcredit);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));

                // Must be assigned before setData(), which reads it to fill the three text views.
                bean = activity.bean;

                setData();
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
        tv_account =(TextView)window.findViewById(R.id.tv_account);
        tv_name =(TextView)window.findViewById(R.id.tv_name);
        tv_yed =(TextView)window.findViewById(R.id.tv_yed);
        et_price =(EditText)window.findViewById(R.id.et_price);
        et_mark =(EditText)window.findViewById(R.id.et_mark);
        btn_save =(Button)window.findViewById(R.id.btn_save);

        tv_account.setText(bean.getStr_pk_Araccnt());
        tv_name.setText(bean.getStr_ARFullName());
        tv_yed.setText(bean.getDec_ArCreditAmount());

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick())   {
                    // Only emptiness is checked here; the amount text is sent as typed, with no
                    // numeric check.
                    if (StringUtil.isBlank(""+et_price.getText())) {
                        activity.showToast("金额不能为空");
                        return;
                    }

                    // On an error the dialog stays open so the input can be corrected. On success
                    // the details are reloaded before the dialog closes.
                    Api.getInstance().mApiService
                            .UpdateArCustCredit(Params.updateArCustCreditParams(""+et_price.getText(), ""+et_mark.getText(), activity.CustID))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                @Override
                                protected void onOverNext(String data) {
                                    activity.showToast("修改成功");
                                    activity.getArAccListDetail();
                                    dismiss();
                                }

                                @Override
                                protected void onOverError(String message) {
                                    activity.showToast(message);
                                }
                            });
                }
            }});
    }

    /**
     * Dismisses only while the activity is alive and swallows any exception. The dialog field is
     * kept, so show() can reopen it.
     */
    public void dismiss() {
        try {
            if(activity!=null && !activity.isFinishing() &&dialog!=null)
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
