/*
 * Builds and shows, as soon as it is constructed, a popup of action buttons over
 * ArSumDetailActivity's receivable-detail list. Each button sends the user to another screen, a
 * sub-dialog or a reload on that activity. The constructor inflates the layout, shows the dialog,
 * replaces the window content with the same layout and then calls setData, which finds the buttons
 * in that window and wires them. Every handler first dismisses this popup, then reads the owner
 * activity's shared state (CustID, detParam, the adapter's selection) to build what it opens.
 * dismiss keeps the dialog object, so show can open the same popup again.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ArDetailLogActivity;
import com.mc.app.mshotel.activity.ArSumDetailActivity;
import com.mc.app.mshotel.activity.ArTransferActivity;
import com.mc.app.mshotel.bean.ArSumDetailBean;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 应收账明细界面的操作按钮弹窗
 */
public class DialogBtnArSumDetial {
    /**
     * Window of the shown dialog. setData finds every button through it, so it must be set before
     * setData runs.
     */
    Window window;
    private AlertDialog dialog;
    private Button btnlog, btn_accin, btn_transfer, btn_check, btn_xypriced,
            btn_refresh;
    /**
     * Activity this popup serves. Handlers read its CustID, detParam and adapter, and call its
     * toNextActivity, showToast and searchData.
     */
    private ArSumDetailActivity ownerActivity;

    public DialogBtnArSumDetial(ArSumDetailActivity context) {

        // With a null or finishing activity nothing is built and dialog stays null, so show does
        // nothing; dismiss and setCanceledOnTouchOutside return at once when the activity is null
        // or finishing.
        if (context != null && !context.isFinishing()) {
            try {
                ownerActivity = context;
                View view = LayoutInflater.from(context).inflate(
                        R.layout.dialog_btn_arsumdetail, null);
                dialog = new AlertDialog.Builder(context).setView(view)
                        .create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                window = dialog.getWindow();
                // After show(), the window content is replaced by a new inflation of the same
                // layout. The buttons the user sees live in this copy, not in the view given to
                // the builder, which is why setData searches the window.
                window.setContentView(R.layout.dialog_btn_arsumdetail);
                window.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.tr));
                setData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reopens the same dialog after dismiss, because dismiss does not release it.
     */
    public void show() {
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public void setData() {
        btnlog = (Button) window.findViewById(R.id.btn_log);
        btn_accin = (Button) window.findViewById(R.id.btn_accin);
        btn_transfer = (Button) window.findViewById(R.id.btn_adjust);
        btn_check = (Button) window.findViewById(R.id.btn_check);
        btn_xypriced = (Button) window.findViewById(R.id.btn_xypriced);
        btn_refresh = (Button) window.findViewById(R.id.btn_refresh);
        // Case "-1" has no break, so it runs on into "0": both hide the check button. "1" leaves
        // it visible, and any other value changes nothing.
        switch (ownerActivity.detParam.getIsaudit()) {
            case "-1":
                btn_check.setVisibility(View.GONE);
            case "0":
                btn_check.setVisibility(View.GONE);
                break;
            case "1":
                break;
        }
        btnlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A handler acts only when ButtonUtil.isFastClick() returns true, and it closes
                // this popup before opening what comes next.
                if (ButtonUtil.isFastClick()) {
                    dismiss();
                    /*
                     * 账务日志功能界面
                     */
                    Bundle b = new Bundle();
                    b.putString("custId", ownerActivity.CustID);
                    ownerActivity.toNextActivity(ArDetailLogActivity.class, b);
                }
            }
        });
        btn_accin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();
                    // The new dialog gets only the activity; nothing calls show on it here, only
                    // cancel-on-outside-touch is set.
                    DialogArAccCheckIn dl = new DialogArAccCheckIn(
                            ownerActivity);
                    dl.setCanceledOnTouchOutside(true);
                }
            }
        });
        btn_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();
                    /*
                     * 转账
                     */
                    List<ArSumDetailBean> tMasterBeans = ownerActivity.adapter
                            .getSelectedItems();
                    // A null or empty selection only shows a toast and opens nothing.
                    if (tMasterBeans != null && tMasterBeans.size() != 0) {
                        String ids = "";
                        // Joins the selected ids with commas, so ids "11" and "12" give "11,12".
                        // While ids is still blank the next id replaces it, so a blank first id
                        // adds no leading comma.
                        for (ArSumDetailBean tmp : tMasterBeans) {
                            if (StringUtil.isBlank(ids)) {
                                ids = tmp.getIng_pk_id();
                            } else {
                                ids += ("," + tmp.getIng_pk_id());
                            }
                        }
                        Bundle b = new Bundle();
                        b.putString("custId", ownerActivity.CustID);
                        // The joined ids go under the key "all", next to the customer id, to the
                        // transfer screen.
                        b.putString("all", ids);
                        ownerActivity.toNextActivity(ArTransferActivity.class, b);
                    } else {
                        ownerActivity.showToast("请选择需要转账的账务");
                    }
                }
            }
        });
        btn_check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();
                    /*
                     * 账务核销
                     */
                    List<ArSumDetailBean> tMasterBeans = ownerActivity.adapter
                            .getSelectedItems();
                    if (tMasterBeans != null && tMasterBeans.size() != 0) {
                        List<String> lst = new ArrayList<String>();
                        BigDecimal decmoney = BigDecimal.ZERO;
                        // Collects each selected id and adds up the trimmed current balances
                        // exactly: "100.50" and " -20 " add to 80.50, which is passed on as
                        // "80.50". A balance that is not a decimal number makes the BigDecimal
                        // constructor throw out of this handler.
                        for (ArSumDetailBean tmp : tMasterBeans) {
                            lst.add(tmp.getIng_pk_id());
                            decmoney = decmoney.add(new BigDecimal(tmp.getNowBalance().trim()));
                        }
                        DialogArAccHx dl = new DialogArAccHx(ownerActivity,
                                lst, decmoney.toPlainString());
                        dl.setCanceledOnTouchOutside(true);
                    } else {
                        ownerActivity.showToast("请选择需要核销的账务");
                    }
                }
            }
        });
        btn_xypriced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();
                    /*
                     * 信用额度展示
                     */
                    DialogArCustCredit dl = new DialogArCustCredit(ownerActivity);
                    dl.setCanceledOnTouchOutside(true);
                }
            }
        });

        btn_refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();
                    // Refresh only reruns the activity's search; the popup itself holds no data.
                    ownerActivity.searchData();
                }
            }
        });
    }

    /**
     * Does nothing when the activity is finishing, and ignores any exception. The dialog reference
     * is kept so show can reuse it.
     */
    public void dismiss() {
        try {
            if (ownerActivity != null && !ownerActivity.isFinishing()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same guard as dismiss. A null dialog throws inside the try, and the exception is
     * ignored.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (ownerActivity != null && !ownerActivity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {

        }
    }
}
