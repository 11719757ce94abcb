/*
 * Shows a settlement dialog over AccountDealActivity for one id, loads the amount due and the
 * payment methods from the server, and submits the settlement. The constructor builds and shows
 * the dialog and binds its views and click handler in setData. It then calls getPartAccList, whose
 * success fills the labels and starts getPcCodeList, which fills the payment spinner and
 * preselects a suggested code. The settle button checks the entered amount against the due amount,
 * then either posts SettleMasters or, for codes 9951 and 9952 when type is 0, goes to the camera
 * screen or GetPay. The type field decides which id slot IdParams fills in each request, and every
 * success dismisses the dialog and asks the activity to reload.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.activity.CaptureActivity;
import com.mc.app.mshotel.bean.PcCodeInfo;
import com.mc.app.mshotel.bean.SettleAccountInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.mc.app.mshotel.zxing.camera.CommonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogSettleAccount {
    /**
     * Request code passed to startActivityForResult when the camera screen is opened for codes
     * 9951 or 9952.
     */
    private int REQUEST_CODE = 1;

    public boolean isshow = false;
    public TextView tvName;
    public TextView tvRoomNo;
    public TextView tvRoomPrice;
    public TextView tvPrice;
    private AlertDialog dialog;
    private AccountDealActivity accountDealActivity;
    public Spinner etPcCode;
    public EditText etBalance;
    public EditText etDesc;
    public Button btnSettle;
    public TextView tvMark;
    /**
     * Values from the last settlement-detail response: NeedPay is the due amount as text and is
     * parsed again when the button is pressed, and pcCode is the payment code that getPcCodeList
     * tries to preselect.
     */
    String RoomNo, CusName, RoomPrice, NeedPay, pcCode;
    /**
     * Progress dialog built by initData and shown around the settle and pay requests; it must
     * exist before the settle button or GetPay can run.
     */
    ProgressDialog loading;
    private ArrayAdapter<String> arr_adapter;
    /**
     * Id sent to the server; type 0 places it in the first id argument of the Params builders, and
     * any other type places it in the second.
     */
    String IdParams;
    int type;

    public DialogSettleAccount(AccountDealActivity accountDealActivity, String IdParams, int type) {
        // Nothing is built for a null or finishing activity, so every view field stays null in
        // that case.
        if (accountDealActivity != null) {
            try {
                if (!accountDealActivity.isFinishing()) {
                    this.accountDealActivity = accountDealActivity;
                    this.IdParams = IdParams;
                    this.type = type;
                    View view = LayoutInflater.from(accountDealActivity).inflate(R.layout.dialog_check_out, null);
                    dialog = new AlertDialog.Builder(accountDealActivity)
                            .setView(view)
                            .create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    // The dialog is shown before its window gets content, and the layout set on
                    // the window replaces the view given to the builder; setData looks views up
                    // through this window, so it must come after.
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.dialog_check_out);
                    window.setBackgroundDrawable(accountDealActivity.getResources().getDrawable(R.drawable.tr));

                    // Order matters: views are bound before getPartAccList, whose callback writes
                    // into them, and the progress dialog is created right after.
                    setData(window);
                    getPartAccList();
                    initData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() {

        loading = new ProgressDialog(accountDealActivity);
        loading.setCanceledOnTouchOutside(false);
        loading.setMessage("玩儿命加载中...");

    }

    /**
     * 获取结账详情
     */
    private void getPartAccList() {
        // Type 0 sends IdParams as the first id of getSettleAccountParams and other types send it
        // as the second; both branches fill the same views and chain to getPcCodeList.
        if (type == 0) {
            Api.getInstance().mApiService.GetPartAccList(Params.getSettleAccountParams(IdParams, "")).compose(RxSubscribeThread.ioAndMain())
                    .subscribe(new RxSubscribeProgress<SettleAccountInfo>(accountDealActivity) {

                        @Override
                        protected void onOverNext(SettleAccountInfo t) {
                            RoomNo = t.getRoomNo();
                            CusName = t.getCust();
                            RoomPrice = t.getRoomPrice();
                            NeedPay = t.getNeedpay();//当 NeedPay >0 时，取StrBigPcCode,否则取StrSmallPcCode
                            // A positive due amount picks the big code and zero or negative picks
                            // the small one; for example "120.00" selects getStrbigpccode and
                            // "-30" selects getStrsmallpccode. A non-numeric NeedPay throws here
                            // before any label is filled.
                            if (Double.parseDouble(NeedPay) > 0) {
                                pcCode = t.getStrbigpccode().toString().trim();
                            } else {

                                pcCode = t.getStrsmallpccode().toString().trim();
                            }
                            tvName.setText("姓名：" + CusName);
                            tvRoomPrice.setText("房价：" + RoomPrice);
                            tvRoomNo.setText("房号：" + RoomNo);
                            tvPrice.setText("待结：" + NeedPay);
                            etBalance.setText(NeedPay);//等于待结金额
                            // The payment list is loaded only after pcCode is set, so its
                            // preselection has a code to match against.
                            getPcCodeList();
                        }

                        @Override
                        protected void onOverError(String message) {
                            accountDealActivity.showToast(message);
                        }
                    });


        } else {
            Api.getInstance().mApiService.GetPartAccList(Params.getSettleAccountParams("", IdParams)).compose(RxSubscribeThread.ioAndMain())
                    .subscribe(new RxSubscribeProgress<SettleAccountInfo>(accountDealActivity) {

                        @Override
                        protected void onOverNext(SettleAccountInfo t) {
                            RoomNo = t.getRoomNo();
                            CusName = t.getCust();
                            RoomPrice = t.getRoomPrice();
                            NeedPay = t.getNeedpay();
                            if (Double.parseDouble(NeedPay) > 0) {
                                pcCode = t.getStrbigpccode();
                            } else {

                                pcCode = t.getStrsmallpccode();
                            }
                            tvName.setText("姓名：" + CusName);
                            tvRoomPrice.setText("房价：" + RoomPrice);
                            tvRoomNo.setText("房号：" + RoomNo);
                            tvPrice.setText("待结：" + NeedPay);
                            etBalance.setText(NeedPay);
                            getPcCodeList();
                        }

                        @Override
                        protected void onOverError(String message) {
                            accountDealActivity.showToast(message);
                        }
                    });


        }


    }


    /**
     * Binds the window's views and installs the settle handler; it must be called after the dialog
     * window has its content, or the lookups return null.
     */
    public void setData(Window window) {
        tvName = (TextView) window.findViewById(R.id.tv_custname);
        tvRoomNo = (TextView) window.findViewById(R.id.tv_roomno);
        tvRoomPrice = (TextView) window.findViewById(R.id.tv_roomprice);
        tvPrice = (TextView) window.findViewById(R.id.tv_price);

        etPcCode = (Spinner) window.findViewById(R.id.et_pccode);
        etDesc = (EditText) window.findViewById(R.id.et_desc);
        etBalance = (EditText) window.findViewById(R.id.et_balance);

        tvMark = (TextView) window.findViewById(R.id.tv_mark);

        btnSettle = (Button) window.findViewById(R.id.btn_checkout);
        btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole handler runs only when ButtonUtil.isFastClick() returns true;
                // otherwise the press is ignored.
                if (ButtonUtil.isFastClick()) {


                    // No item is selected until getPcCodeList has filled the spinner, so pressing
                    // earlier does nothing.
                    if (etPcCode.getSelectedItem() == null) {
                        return;
                    }
                    // Spinner entries have the form code,name, so an entry "1001,Cash" gives code
                    // "1001" and name "Cash".
                    List<String> strSplitPcCode = Arrays.asList(etPcCode.getSelectedItem().toString().trim().split(","));

                    String new_PcCode = "" + strSplitPcCode.get(0);
                    String new_PcName = "" + strSplitPcCode.get(1);
                    String new_price = "" + etBalance.getText();
                    String reason = "" + etDesc.getText();
                    BigDecimal price = BigDecimal.ZERO;
                    // Negative amounts pass only when the selected payment name contains 退款, and
                    // the amount must also equal NeedPay, so with NeedPay "-50" only -50 with such
                    // a name is accepted. Unparseable text, in the entered amount or in NeedPay,
                    // lands in the catch.
                    try {
                        price = BigDecimal.valueOf(Double.parseDouble(new_price));
                        BigDecimal needpay = BigDecimal.valueOf(Double.parseDouble(NeedPay));
                        if (!new_PcName.contains("退款") && price.doubleValue() < 0) {
                            accountDealActivity.showToast("请输入正确的价格");
                            return;
                        }
                        if (price.doubleValue() != needpay.doubleValue()) {
                            accountDealActivity.showToast("结账金额与待结金额不一致");
                            return;
                        }
                    } catch (Exception e) {
                        accountDealActivity.showToast("请输入正确的价格");
                        return;

                    }

                    // For type 0, codes 9951 and 9952 take the barcode route: an empty description
                    // opens the camera screen when the camera is usable, otherwise the description
                    // text is passed to GetPay as the barcode.
                    if (type == 0) {


                        if (new_PcCode.equals("9951") || new_PcCode.equals("9952")) {
                            if (StringUtil.isBlank(reason)) {
                                if (CommonUtil.isCameraCanUse()) {
                                    Intent intent = new Intent(accountDealActivity, CaptureActivity.class);
                                    accountDealActivity.startActivityForResult(intent, REQUEST_CODE);
                                } else {
                                    accountDealActivity.showToast("请打开此应用的摄像头权限！");
                                }
                            } else {
                                GetPay(reason);
                            }

                        } else {
                            // The loading dialog is shown before the request and dismissed in both
                            // callbacks.
                            loading.show();
                            Api.getInstance().mApiService.SettleMasters(Params.getSettleAccountParams(IdParams, "", new_PcCode, new_PcName, price, reason)).compose(RxSubscribeThread.ioAndMain())
                                    .subscribe(new RxSubscribeProgress<String>(accountDealActivity, false) {

                                        @Override
                                        protected void onOverNext(String result) {
                                            loading.dismiss();

                                            accountDealActivity.showToast("结账成功");
                                            accountDealActivity.searchData();
                                            dismiss();
                                        }

                                        @Override
                                        protected void onOverError(String message) {
                                            loading.dismiss();
                                            // An error message of exactly "5" closes the dialog
                                            // and has the activity call GetWaitingReturnList
                                            // instead of showing the message.
                                            if ("5".equals(message)) {
                                                dismiss();
                                                accountDealActivity.GetWaitingReturnList();
                                            } else {
                                                accountDealActivity.showToast(message);
                                            }
                                        }
                                    });

                        }

                    } else {

                        // Types other than 0 refuse codes 9951 and 9952 with a toast and send
                        // nothing.
                        if (new_PcCode.equals("9951") || new_PcCode.equals("9952")) {
                            accountDealActivity.showToast("结账退房不支持扫码支付,请更换支付方式");
                        } else {

                            loading.show();
                            Api.getInstance().mApiService.SettleMasters(Params.getSettleAccountParams("", IdParams, new_PcCode, new_PcName, price, reason)).compose(RxSubscribeThread.ioAndMain())
                                    .subscribe(new RxSubscribeProgress<String>(accountDealActivity, false) {

                                        @Override
                                        protected void onOverNext(String result) {
                                            loading.dismiss();

                                            accountDealActivity.showToast("结账成功");
                                            accountDealActivity.searchData();
                                            dismiss();
                                        }

                                        @Override
                                        protected void onOverError(String message) {
                                            loading.dismiss();
                                            if ("5".equals(message)) {
                                                dismiss();
                                                accountDealActivity.GetWaitingReturnList();
                                            } else {
                                                accountDealActivity.showToast(message);
                                            }
                                        }
                                    });

                        }

                    }


                }
            }
        });


    }


    /**
     * 扫码支付结账
     *
     * @param barCode 条形码
     */
    public void GetPay(String barCode) {
        // The barcode is written into the description field and then read back as the reason, so
        // the request sends the text the user sees; the spinner and amount are read again at call
        // time, so a spinner item must be selected.
        etDesc.setText(barCode);
        loading.show();
        List<String> strSplitPcCode = Arrays.asList(etPcCode.getSelectedItem().toString().trim().split(","));
        String new_PcCode = "" + strSplitPcCode.get(0);
        String new_price = "" + etBalance.getText();
        String reason = "" + etDesc.getText();
        int masterId = accountDealActivity.masterId;
        BigDecimal price = BigDecimal.ZERO;

        try {
            price = BigDecimal.valueOf(Double.parseDouble(new_price));
            // This check only rejects negative or non-numeric amounts; it does not compare with
            // NeedPay or allow refund names as the settle button does.
            if (price.doubleValue() < 0) {
                accountDealActivity.showToast("请输入正确的价格");
                return;
            }
        } catch (Exception e) {
            accountDealActivity.showToast("请输入正确的价格");
            return;

        }


        // The field itself is cleared, so any later request made by this object also sends an
        // empty id.
        if (type != 0) {
            IdParams = "";

        }
        try {
            // Pay takes masterId straight from the activity; a synchronous failure while building
            // the call is caught below and reported as a timeout.
            Api.getInstance().mApiService.Pay(Params.getPayParams( accountDealActivity.masterId, IdParams, new_PcCode, price, reason)).compose(RxSubscribeThread.ioAndMain())
                    .subscribe(new RxSubscribeProgress<String>(accountDealActivity, false) {

                        @Override
                        protected void onOverNext(String result) {
                            accountDealActivity.showToast("结账成功");
                            loading.dismiss();
                            accountDealActivity.searchData();
                            dismiss();
                        }

                        @Override
                        protected void onOverError(String message) {
                            // Same "5" handling as the settle requests.
                            if ("5".equals(message)) {
                                loading.dismiss();
                                dismiss();
                                accountDealActivity.GetWaitingReturnList();
                            } else {
                                accountDealActivity.showToast(message);
                                loading.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            accountDealActivity.showToast("请求超时!");
            loading.dismiss();
        }


    }


    /**
     * Setting dialog to null makes repeated calls do nothing; nothing happens while the activity
     * is finishing, and exceptions are dropped.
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
     * Once dismiss has cleared dialog, this call throws inside the try and is silently ignored.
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

    /**
     * 获取付款方式列表
     */
    private void getPcCodeList() {
        // Each success builds a fresh adapter, so a repeated call replaces the earlier list.
        Api.getInstance().mApiService.GetPayWay(Params.getParams()).compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<PcCodeInfo>>(accountDealActivity, false) {

                    @Override
                    protected void onOverNext(List<PcCodeInfo> t) {
                        int position = 0;
                        arr_adapter = new ArrayAdapter<String>(accountDealActivity,
                                android.R.layout.simple_spinner_item, new ArrayList<String>());
                        // position keeps the index of the last entry whose trimmed code equals
                        // pcCode and stays 0 when none match, so the first method is the default.
                        for (int i = 0; i < t.size(); i++) {
                            String ss = t.get(i).getPcCode().toString().trim();
                            if (ss.equals(pcCode)) {
                                position = i;
                            }
                            // This code,name text is what the click handler and GetPay split on
                            // commas; the name is read as the second piece, so a name with its own
                            // comma is cut at that comma.
                            arr_adapter.add(t.get(i).getPcCode() + "," + t.get(i).getPcCodeName());
                        }
                        // 为适配器设置下拉列表下拉时的菜单样式
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // 将适配器添加到下拉列表上
                        etPcCode.setAdapter(arr_adapter);
                        // 为下拉列表设置选中事件的响应，并设置spinner默认值
                        etPcCode.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                List<String> strSplitPcCode = Arrays.asList(etPcCode.getSelectedItem().toString().trim().split(","));
                                String new_PcCode = "" + strSplitPcCode.get(0);

                                // Codes 9951 and 9952 relabel the description field as a barcode
                                // field unless type is 1, which gets a refusal toast instead; the
                                // label is not reset when another code is chosen later.
                                if (new_PcCode.equals("9951") || new_PcCode.equals("9952")) {
                                    if (type == 1) {
                                        accountDealActivity.showToast("结账退房不支持扫码支付,请更换支付方式");
                                    } else {
                                        tvMark.setText("条  形  码：");
                                    }
                                }


                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        // The preselection is made after the listener is attached, so the listener
                        // can react to it as well.
                        etPcCode.setSelection(position);
                    }

                    @Override
                    protected void onOverError(String message) {
                        accountDealActivity.showToast(message);
                    }
                });
    }


}
