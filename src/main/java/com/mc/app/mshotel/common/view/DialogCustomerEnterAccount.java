/*
 * Shows a dialog for posting a deposit to one master record. The constructor shows the dialog,
 * binds the views and confirm button through setData, loads payment codes into the spinner, then
 * prepares a loading indicator. Each spinner item reads "code,name", and the confirm handler
 * splits off the code. Two codes take the barcode path: a scan through CaptureActivity when the
 * description is blank, or GetPay with the description as the barcode. Every other code posts
 * AccCheckIn directly. GetPay receives the barcode from its caller, hides the button while paying
 * and restores it on failure. isoncl is shared by both request paths and cleared before each
 * request, so no second request is sent until one fails.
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
import com.mc.app.mshotel.activity.CaptureActivity;
import com.mc.app.mshotel.activity.SearchCustomerActivity;
import com.mc.app.mshotel.bean.PcCodeInfo;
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

public class DialogCustomerEnterAccount {
    private SearchCustomerActivity activity;
    private AlertDialog dialog;

    public TextView tvName, tvRoomNo, tvRoomPrice, tvTitle, tvMark;
    public Button btnEnter;
    public EditText etDesc;
    public EditText etBalance;
    public Spinner etPcCode;
    private ArrayAdapter<String> arr_adapter;
    /**
     * Master record that every request posts to, set once by the constructor.
     */
    int MasterId = 0;

    String RoomNo, CusName, RoomPrice;

    ProgressDialog loading;

    /**
     * Request code passed to startActivityForResult when the scanner is launched.
     */
    private int REQUEST_CODE = 1;
    /**
     * The scanner's result code (see CaptureActivity).
     */
    private int SCAN_OK = 161;

    View view;

    /**
     * True while a request may be sent. AccCheckIn and Pay both clear it before sending, and only
     * their error paths set it again.
     */
    private boolean isoncl = true;

    /**
     * Order matters: setData binds etPcCode and tvMark, which the payment-code response uses, and
     * initData creates the loading dialog that GetPay shows.
     */
    public DialogCustomerEnterAccount(SearchCustomerActivity activity, String RoomNo, String CusName, String RoomPrice, int MasterId) {
        try {
            if (null != activity && !activity.isFinishing()) {
                this.activity = activity;
                this.MasterId = MasterId;
                this.RoomNo = RoomNo;
                this.CusName = CusName;
                this.RoomPrice = RoomPrice;
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_enter_account, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_enter_account);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                setData(window);
                getPcCodeList();
                initData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPcCodeList() {
        Api.getInstance().mApiService.GetCashWay(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<PcCodeInfo>>(activity, false) {
                    @Override
                    protected void onOverNext(List<PcCodeInfo> pcCodeInfos) {
                        // A new adapter is built on each response, with one "code,name" string per
                        // payment code in server order.
                        arr_adapter = new ArrayAdapter<String>(activity,
                                android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < pcCodeInfos.size(); i++) {
                            arr_adapter.add(pcCodeInfos.get(i).getPcCode() + "," + pcCodeInfos.get(i).getPcCodeName());
                        }
                        //设置下拉列表的风格
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        etPcCode.setAdapter(arr_adapter);
                        etPcCode.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            //Spinner选项改变事件监听
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View arg1,
                                                       int arg2, long arg3) {
                                // The code is the text before the first comma. Only the two
                                // barcode codes change the tvMark label.
                                List<String> pcCodeLst = Arrays.asList(etPcCode.getSelectedItem().toString().trim().split(","));
                                String new_PcCode = pcCodeLst.get(0) + "";
                                if (new_PcCode.equals("9951") || new_PcCode.equals("9952")) {
                                    tvMark.setText("条  形  码：");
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

    public void setData(Window window) {
        tvName = (TextView) window.findViewById(R.id.tv_custname);
        tvRoomNo = (TextView) window.findViewById(R.id.tv_roomno);
        tvRoomPrice = (TextView) window.findViewById(R.id.tv_roomprice);
        etPcCode = (Spinner) window.findViewById(R.id.et_pccode);
        etDesc = (EditText) window.findViewById(R.id.et_desc);
        etBalance = (EditText) window.findViewById(R.id.et_balance);
        tvTitle = (TextView) window.findViewById(R.id.tv_tltie);
        tvName.setText("姓名：" + CusName);
        tvRoomNo.setText("房号：" + RoomNo);
        tvRoomPrice.setText("房价：" + RoomPrice);
        tvTitle.setText("入押金");
        tvMark = (TextView) window.findViewById(R.id.tv_mark);
        btnEnter = (Button) window.findViewById(R.id.btn_enter);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastClick()) return;
                // With no selection, for example before the codes load or when the list is empty,
                // the tap does nothing.
                if (etPcCode.getSelectedItem() == null) return;
                List<String> pcCodeLst = Arrays.asList(etPcCode.getSelectedItem().toString().trim().split(","));
                String new_PcCode = pcCodeLst.get(0) + "";
                String new_price = etBalance.getText() + "";
                String new_desc = etDesc.getText() + "";
                int MasterId = DialogCustomerEnterAccount.this.MasterId;
                BigDecimal new_Balance = BigDecimal.ZERO;
                try {
                    // The amount goes through Double, so "12.5" becomes 12.5. Empty or non-numeric
                    // text throws and lands in the catch, negatives are rejected, and zero is
                    // accepted.
                    new_Balance = BigDecimal.valueOf(Double.parseDouble(new_price));
                    if (new_Balance.doubleValue() < 0) {
                        activity.showToast("请输入正确的价格");
                        return;
                    }
                } catch (Exception e) {
                    activity.showToast("请输入正确的价格");
                    return;
                }

                // 选择 9951 或 9952 时为条形码支付：备注为空则弹出扫描框，否则以备注作条形码支付
                if (new_PcCode.equals("9951") || new_PcCode.equals("9952")) {
                    if (StringUtil.isBlank(new_desc)) {
                        // The scanner is launched only when CommonUtil reports the camera usable;
                        // otherwise a permission toast is shown.
                        if (CommonUtil.isCameraCanUse()) {//权限判断
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            activity.startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            activity.showToast("请打开此应用的摄像头权限！");
                        }
                    } else {
                        // A non-blank description is used as the barcode, without scanning.
                        GetPay(new_desc);
                    }
                } else {
                    //  调收款接口
                    if (isoncl) {
                        isoncl = false;
                        // Sends the master id as a string together with the code, the parsed
                        // amount and the description.
                        Api.getInstance().mApiService.AccCheckIn(Params.getAccCheckInParams(String.valueOf(MasterId), new_PcCode, new_Balance, new_desc))
                                .compose(RxSubscribeThread.ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                    @Override
                                    protected void onOverNext(String str) {
                                        activity.showToast("入账成功");
                                        DialogCustomerEnterAccount.this.dismiss();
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
    /***********************
     *
     * 初始化必要 变量
     ********************/
    private void initData() {
        // The loading dialog cannot be closed by touching outside it; it is shown and dismissed
        // only by GetPay.
        loading = new ProgressDialog(activity);
        loading.setCanceledOnTouchOutside(false);
        loading.setMessage("玩儿命加载中...");
    }

    /**
     * 开始支付业务
     */
    public void GetPay(String code) {
        //调支付接口
        btnEnter.setVisibility(View.GONE);
        // The button stays hidden while paying, and each failure path below shows it again and
        // dismisses the loading dialog.
        loading.show(); //加载动画
        // The code is written into the description, so a later tap on confirm with a barcode
        // payment code goes straight to GetPay instead of opening the scanner.
        etDesc.setText(code);
        // The payment code and amount are read again from the spinner and field as they are now,
        // not as they were when the scan started.
        List<String> pcCodeLst = Arrays.asList(etPcCode.getSelectedItem().toString().trim().split(","));
        String new_PcCode = pcCodeLst.get(0) + "";
        String new_price = etBalance.getText() + "";
        String new_desc = etDesc.getText() + "";
        int MasterId = this.MasterId;
        BigDecimal new_Balance = BigDecimal.ZERO;
        try {
            new_Balance = BigDecimal.valueOf(Double.parseDouble(new_price));
            if (new_Balance.doubleValue() < 0) {
                btnEnter.setVisibility(View.VISIBLE);
                loading.dismiss();
                activity.showToast("请输入正确的价格");
                return;
            }
        } catch (Exception e) {
            btnEnter.setVisibility(View.VISIBLE);
            loading.dismiss();
            activity.showToast("请输入正确的价格");
            return;
        }
        try {
            if (isoncl) {
                isoncl = false;
                // Unlike AccCheckIn, this passes the master id as an int and sends the scanned
                // code.
                Api.getInstance().mApiService.Pay(Params.getPayParams(MasterId, "", new_PcCode, new_Balance, code))
                        .compose(RxSubscribeThread.ioAndMain())
                        .subscribe(new RxSubscribeProgress<String>(activity, false) {
                            @Override
                            protected void onOverNext(String str) {
                                activity.showToast("入账成功");
                                loading.dismiss();
                                DialogCustomerEnterAccount.this.dismiss();
                            }

                            @Override
                            protected void onOverError(String message) {
                                isoncl = true;
                                btnEnter.setVisibility(View.VISIBLE);
                                activity.showToast(message);
                                loading.dismiss();
                            }
                        });
            }
        } catch (Exception e) {
            // Catches only exceptions thrown while building or subscribing to the request; request
            // failures arrive in onOverError.
            isoncl = true;
            btnEnter.setVisibility(View.VISIBLE);
            activity.showToast("请求超时!");
            loading.dismiss();
        }
    }

    /**
     * Closes the dialog only while the activity is alive. Nulling dialog makes repeat calls do
     * nothing, and exceptions are swallowed.
     */
    public void dismiss() {
        try {
            if (null != activity && !activity.isFinishing()) {
                if (null != dialog) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards the flag to the dialog. Exceptions are swallowed, including when dismiss has
     * already nulled dialog.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (null != activity && !activity.isFinishing()) dialog.setCanceledOnTouchOutside(flag);
        } catch (Exception e) {
        }
    }
}
