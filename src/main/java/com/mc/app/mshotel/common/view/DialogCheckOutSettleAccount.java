/*
 * Shows the checkout settlement dialog for the master account selected in the CheckOutActivity
 * adapter, loads that account's pending amount and the payment code list, and on confirm settles
 * the account and then checks the guest out. The constructor builds and shows the dialog and binds
 * the views through setData. It then fires two independent requests whose callbacks fill the name,
 * the pending amount and the payment spinner. The confirm handler requires the typed amount to
 * equal the loaded pending amount and sends one settlement at a time, guarded by isoncl. Only
 * after a successful settlement does it send the checkout request and reset the activity's list
 * and selection.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.CheckOutActivity;
import com.mc.app.mshotel.bean.PcCodeInfo;
import com.mc.app.mshotel.bean.SettleAccountInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogCheckOutSettleAccount {
    /**
     * 开启/关闭
     */
    private AlertDialog dialog;
    private CheckOutActivity activity;
    private ArrayAdapter<String> arr_adapter;
    /**
     * Starts true and is cleared when a settlement is sent; only the settlement error callback
     * sets it back, so after a success it stays false for the life of this dialog.
     */
    public boolean isoncl = true;
    public Button btnSettle;
    public Spinner etPcCode;
    public EditText etDesc;
    public EditText etBalance;
    public TextView tvName;
    public TextView tvRoomNo;
    public TextView tvPrice;
    public TextView tvRoomPrice;
    String RoomNo;
    String CusName;
    String RoomPrice;
    /**
     * Pending amount as text from the server; it is null until getPartAccList answers, and the
     * confirm check compares the typed amount against it.
     */
    String NeedPay;

    /**
     * With a missing or finishing activity this returns before building anything, leaving every
     * field null; any exception during setup is printed and swallowed, so a half-built dialog is
     * possible.
     */
    public DialogCheckOutSettleAccount(CheckOutActivity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        try {
            this.activity = activity;
            View v = (LayoutInflater.from(activity).inflate(R.layout.dialog_check_out, null));
            dialog = new AlertDialog.Builder(activity).setView(v).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Window window = dialog.getWindow();

            // Replaces the inflated view with a fresh copy of the same layout after show(); every
            // view used later is looked up in this window content, not in v.
            window.setContentView(R.layout.dialog_check_out);
            window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));

            // setData must run before the two requests, because their callbacks write into the
            // views it looks up; the two responses may arrive in either order.
            setData(window);
            getPartAccList();
            getPcCodeList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the payment codes and rebuilds the spinner adapter from scratch on each response.
     */
    private void getPcCodeList() {
        Api.getInstance().mApiService.GetPayWay(Params.getParams())
                .compose(RxSubscribeThread.<List<PcCodeInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<PcCodeInfo>>(activity, false) {
                    @Override
                    protected void onOverNext(List<PcCodeInfo> t) {
                        arr_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < t.size(); i++) {
                            // Each entry is stored as "code,name", e.g. code 1001 with name ABC
                            // becomes "1001,ABC"; the confirm handler splits it back on the comma.
                            arr_adapter.add(t.get(i).getPcCode() + "," + t.get(i).getPcCodeName());
                        }

                        //设置下拉框弹出
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将适配器添加到下拉列表
                        etPcCode.setAdapter(arr_adapter);
                        etPcCode.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Takes the part before the first comma as the code; 9951 and 9952
                                // only trigger a warning toast, so the selection stays and confirm
                                // will still send it.
                                List<String> pcCodeLst = Arrays.asList(etPcCode.getSelectedItem().toString().trim().split(","));
                                String new_PcCode = "" + pcCodeLst.get(0); // 编号
                                if (new_PcCode.equals("9951") || new_PcCode.equals("9952")) {
                                    activity.showToast("结账退房不支持扫码支付,请更换支付方式");
                                }
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
                });
    }

    /**
     * Loads the settlement summary for the master id selected in the activity's adapter and
     * prefills the amount field with the pending amount, so by default the user confirms exactly
     * that amount.
     */
    private void getPartAccList() {
        Api.getInstance().mApiService.GetPartAccList(Params.getSettleAccountParams("", activity.adapter.getSelectMasterid()))
                .compose(RxSubscribeThread.<SettleAccountInfo>ioAndMain())
                .subscribe(new RxSubscribeProgress<SettleAccountInfo>(activity) {
                    @Override
                    protected void onOverNext(SettleAccountInfo t) {
                        RoomNo = t.getRoomNo();
                        CusName = t.getCust();
                        RoomPrice = t.getRoomPrice();
                        NeedPay = t.getNeedpay();
                        tvName.setText("姓名：" + CusName);
                        tvPrice.setText("待结：" + NeedPay);
                        etBalance.setText(NeedPay);
                    }

                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
                });
    }

    public void setData(Window window) {

        tvName = window.findViewById(R.id.tv_custname);
        tvRoomNo = window.findViewById(R.id.tv_roomno);
        // The room number and room price views are hidden; only the name and the pending amount
        // are shown.
        tvRoomNo.setVisibility(View.INVISIBLE);
        tvRoomPrice = window.findViewById(R.id.tv_roomprice);
        tvRoomPrice.setVisibility(View.INVISIBLE);
        tvPrice = window.findViewById(R.id.tv_price);
        etPcCode = window.findViewById(R.id.et_pccode);
        etDesc = window.findViewById(R.id.et_desc);
        etBalance = window.findViewById(R.id.et_balance);
        btnSettle = window.findViewById(R.id.btn_checkout);
        btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settle action runs only when ButtonUtil.isFastClick() returns true;
                // otherwise the click does nothing.
                if (ButtonUtil.isFastClick()) {
                    // Ignored if the spinner has no selection yet; throws if the entry has no
                    // comma, and nothing here catches that.
                    if (etPcCode.getSelectedItem() == null) {
                        return;
                    }
                    List<String> pcCodeLst = Arrays.asList(etPcCode.getSelectedItem().toString().trim().split(","));
                    String new_PcCode = "" + pcCodeLst.get(0); // 编号
                    // Index 1 is the name part; for "1001,ABC" the code is "1001" and the name is
                    // "ABC".
                    String new_PcName = "" + pcCodeLst.get(1); // 名称
                    String new_price = "" + etBalance.getText(); // 价格
                    String reason = "" + etDesc.getText(); // 原因
                    BigDecimal price = BigDecimal.ZERO;
                    try {
                        // Both sides are parsed as doubles and compared numerically, so "100"
                        // typed against a pending "100.00" passes, while "99.5" against "100"
                        // shows the mismatch toast.
                        price = BigDecimal.valueOf(Double.parseDouble(new_price));
                        // If the summary has not arrived yet, NeedPay is null, the parse throws,
                        // and the catch shows the invalid-price toast instead of the mismatch one.
                        BigDecimal needPayValue = BigDecimal.valueOf(Double.parseDouble(NeedPay));
                        if (price.doubleValue() != needPayValue.doubleValue()) {

                            activity.showToast("结账金额与待结金额不一致");
                            return;
                        }
                    } catch (Exception e) {

                        activity.showToast("请输入正确的价格");
                        return;
                    }
                    // isoncl lets settlement be sent once per dialog; a failed request sets it
                    // again, so the settlement can be resent.
                    if (isoncl) {
                        isoncl = false;
                        // Sends the selected master id, the payment code and name, the parsed
                        // amount and the free-text reason in one settlement request.
                        Api.getInstance().mApiService.SettleMasters(Params.getSettleAccountParams("",
                                activity.adapter.getSelectMasterid(), new_PcCode, new_PcName, price, reason))
                                .compose(RxSubscribeThread.<String>ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                    @Override
                                    protected void onOverNext(String result) {
                                        activity.showToast("结账成功");
                                        // The dialog closes on settlement success before checkout
                                        // is requested, so a checkout failure is reported only by
                                        // the toast below.
                                        dismiss();
                                        // 结账成功后，请求退房
                                        Api.getInstance().mApiService.checkOut(Params.getCheckOutParams(activity.adapter.getSelectMasterid()))
                                                .compose(RxSubscribeThread.<String>ioAndMain())
                                                .subscribe(new RxSubscribeProgress<String>(activity) {
                                                    @Override
                                                    protected void onOverNext(String t) {
                                                        // After checkout, reloads the activity list and
                                                        // clears the select-all box and every item
                                                        // selection.
                                                        activity.flushList();
                                                        activity.cbSelectAll.setChecked(false);
                                                        activity.adapter.toggleAllItemsSelected(false);

                                                    }

                                                    @Override
                                                    protected void onOverError(String message) {
                                                        activity.showToast(message);
                                                    }
                                                });
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        isoncl = true;
                                        activity.showToast(message);
                                    }
                                });
                    }
                }
            }
        });
    }
    /**
     * 销毁对话框
     */
    public void dismiss() {
        // Does nothing while the activity is finishing; after dismissing, the dialog reference is
        // nulled, so a second call does nothing and a later setCanceledOnTouchOutside call fails
        // inside its own catch.
        try {
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Exceptions are swallowed silently, including the one from a null dialog after dismiss or
     * after a failed constructor.
     */
    public void setCanceledOnTouchOutside(boolean b) {
        try {
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            dialog.setCanceledOnTouchOutside(b);
        } catch (Exception e) {
        }
    }
}
