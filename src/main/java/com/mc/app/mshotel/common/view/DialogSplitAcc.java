/*
 * Shows a dialog over AccountDealActivity that splits an amount off one account entry. The
 * constructor builds and shows the dialog, and setData shows the entry's business code and total
 * charge from the given AccountInfo and installs the split handler. The handler checks the entered
 * amount, sends AccSplitBill with the entry id and the amount text, and on success tells the
 * activity to reload and closes the dialog.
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
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

public class DialogSplitAcc {
    private int REQUEST_CODE = 1;
    private int SCAN_OK = 161;


    public TextView tv_pccode, tv_charge;
    public EditText et_price;
    private AlertDialog dialog;
    public Button btn_split;
    private AccountDealActivity accountDealActivity;
    AccountInfo info;
    View view;

    public DialogSplitAcc(AccountDealActivity accountDealActivity, AccountInfo info) {
        // Nothing is built for a null or finishing activity; setData runs only after the window
        // has its content, since it finds views through the window.
        if (accountDealActivity != null) {
            try {
                if (!accountDealActivity.isFinishing()) {
                    this.accountDealActivity = accountDealActivity;
                    this.info = info;
                    view = LayoutInflater.from(accountDealActivity).inflate(R.layout.dialog_splitacc, null);
                    dialog = new AlertDialog.Builder(accountDealActivity)
                            .setView(view)
                            .create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.dialog_splitacc);
                    window.setBackgroundDrawable(accountDealActivity.getResources().getDrawable(R.drawable.tr));

                    setData(window);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setData(Window window) {
        tv_pccode = (TextView) window.findViewById(R.id.tv_pccode);
        tv_charge = (TextView) window.findViewById(R.id.tv_charge);
        et_price = (EditText) window.findViewById(R.id.et_price);
        // info must be non-null here, or the exception is caught and printed by the constructor
        // and the button never gets its handler.
        tv_pccode.setText("营业项目:" + StringUtil.getString(info.getStrPcCode()));
        tv_charge.setText("金额:" + StringUtil.getString(info.getDecTotalCharge()));
        btn_split = (Button) window.findViewById(R.id.btn_split);
        btn_split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()) {
                    String price = et_price.getText().toString();
                    // Blank input, text that is not a number and negative values are rejected with
                    // a toast; zero passes, so "0" is sent as a split amount.
                    if (StringUtil.isBlank(price)) {
                        accountDealActivity.showToast("请输入分账金额");
                    } else {
                        try {
                            if (Double.parseDouble(price) < 0) {
                                accountDealActivity.showToast("请输入正确的分账金额");
                                return;
                            }
                        } catch (Exception e) {
                            accountDealActivity.showToast("请输入正确的分账金额");
                            return;

                        }
                        // The entered text is sent as typed rather than the parsed number, so
                        // "12.50" goes out as "12.50"; the entry id is getIngAccId turned into a
                        // string.
                        Api.getInstance().mApiService.AccSplitBill(Params.AccSplitBillParams(String.valueOf(info.getIngAccId()), price)).compose(RxSubscribeThread.ioAndMainByFlag())
                                .subscribe(new RxSubscribeProgress<Object>(accountDealActivity, false) {

                                    @Override
                                    protected void onOverNext(Object t) {
                                        accountDealActivity.showToast("分账成功");
                                        accountDealActivity.searchData();
                                        dismiss();
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        accountDealActivity.showToast(message);
                                    }
                                });

                    }


                }
            }
        });


    }


    /**
     * Clearing dialog makes later calls do nothing; nothing happens while the activity is
     * finishing, and any exception is dropped.
     */
    public void dismiss() {
        try {
            if (accountDealActivity != null) {
                if (!accountDealActivity.isFinishing()) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * After dismiss the dialog is null, so this throws inside the try and has no effect.
     */
    public void setCanceledOnTouchOutside(boolean b) {
        try {
            if (accountDealActivity != null) {
                if (!accountDealActivity.isFinishing()) {
                    dialog.setCanceledOnTouchOutside(b);
                }
            }
        } catch (Exception e) {
        }

    }


}
