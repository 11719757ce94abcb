/*
 * Shows a dialog for posting a charge to a guest account. The constructor shows the dialog, wires
 * its views in setData, loads the selectable codes from the server into the spinner, and prepares
 * a progress dialog. Tapping the enter button checks the amount. For codes 9951 and 9952 the
 * charge goes through GetPay with a card number from the description field, or the scanner
 * activity is opened when that field is empty; every other code is posted directly with
 * AccCheckIn. The isoncl flag stops a second request from starting while one is pending, and the
 * request error handlers set it back. On success the owning activity refreshes its data and the
 * dialog closes.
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

public class DialogEnterAccount {

    /**
     * activity
     */
    private AccountDealActivity activity;
    /**
     * 弹框
     */
    private AlertDialog dialog;

    /**
     * Guest name, room number and room price are shown as given; masterid is the account id sent
     * with both kinds of charge request.
     */
    String CusName;
    String RoomNo;
    String RoomPrice;
    int masterid;

    public TextView tvName;
    public TextView tvRoomNo;
    public TextView tvRoomPrice;
    public Spinner etPcCode;
    public EditText etDesc;
    public EditText etBalance;
    public TextView tvMark;
    public Button btnEnter;

    /**
     * Passed to startActivityForResult when the scanner is opened, so the owning activity receives
     * the scan result under this code.
     */
    private int REQUEST_CODE = 1;  //扫码界面请求码
    private int SCAN_OK = 0xA1;

    /**
     * True while no charge request is pending; it is set false just before a request is sent and
     * back to true by the request's error handlers, so repeated taps cannot post the same charge
     * twice.
     */
    private boolean isoncl=true;

    private ArrayAdapter<String> arr_adapter;

    public boolean isshow = false;

    /**
     * Does nothing if the activity is null or finishing. setData must run before getPcCodeList
     * because the response handler fills etPcCode. Any exception during setup is only printed.
     */
    public DialogEnterAccount(AccountDealActivity activity, String RoomNo,String CusName,String RoomPrice,int masterid) {
        if (activity != null && (!activity.isFinishing())) {
            try {
                this.activity = activity;
                this.RoomNo=RoomNo;
                this.CusName=CusName;
                this.masterid=masterid;
                this.RoomPrice=RoomPrice;
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_enter_account, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // The window content is replaced with the layout again, so the views are looked up
                // from the window rather than from the inflated view field.
                window.setContentView(R.layout.dialog_enter_account);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                setData(window);//初始化界面数据
                getPcCodeList();
                initData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the spinner with entries of the form code,name, for example code 1001 named Room gives
     * "1001,Room". Both click paths recover the code by splitting on commas and taking the first
     * part. A failed load only shows the server message, and the spinner stays empty.
     */
    private void getPcCodeList() {
        Api.getInstance().mApiService.GetItemWay(Params.getParams()).compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<PcCodeInfo>>(activity, false) {
                    @Override
                    protected void onOverNext(List<PcCodeInfo> t) {
                        arr_adapter = new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_item,new ArrayList<String>());
                        for(int i=0;i<t.size();i++){
                            arr_adapter.add(t.get(i).getPcCode()+","+t.get(i).getPcCodeName());
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etPcCode.setAdapter(arr_adapter);
                        etPcCode.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String str=etPcCode.getSelectedItem().toString().trim();
                                List<String> pcCodeLst =  Arrays.asList(str.split(","));
                                String new_PcCode = pcCodeLst.get(0)+"";
                                // The label change is made only here; choosing another code
                                // afterwards leaves the label as it is.
                                if(new_PcCode.equals("9951") || new_PcCode.equals("9952")){
                                    tvMark.setText("条  形  码：");
                                }

                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {}
                        });

                    }

                    @Override
                    protected void onOverError(final String message) {
                        activity.showToast(message);
                    }
                });
    }

    /**
     * Creates the progress dialog that GetPay shows and hides. It must exist before GetPay runs,
     * which the constructor ensures by calling this during setup.
     */
    private void initData()
    {
        loading = new ProgressDialog(activity);
        loading.setCanceledOnTouchOutside(false);
        loading.setMessage("玩儿命加载中...");
    }

    public void setData(Window window) {
        tvName = (TextView) window.findViewById(R.id.tv_custname);
        tvRoomNo = (TextView) window.findViewById(R.id.tv_roomno);
        tvRoomPrice = (TextView) window.findViewById(R.id.tv_roomprice);
        etPcCode = (Spinner) window.findViewById(R.id.et_pccode);
        etDesc = (EditText) window.findViewById(R.id.et_desc);
        etBalance = (EditText) window.findViewById(R.id.et_balance);
        tvMark=(TextView) window.findViewById(R.id.tv_mark);

        tvName.setText(CusName);
        tvRoomNo.setText(RoomNo);
        tvRoomPrice.setText(RoomPrice);
        btnEnter = (Button) window.findViewById(R.id.btn_enter);

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that ButtonUtil reports as too quick. It also does nothing until
                // the spinner has a selected item, which first happens once the code list has
                // loaded.
                if(!ButtonUtil.isFastClick()){return;}
                if(etPcCode.getSelectedItem()==null){return;}
                String str=etPcCode.getSelectedItem().toString().trim();
                List<String> pcCodeLst =  Arrays.asList(str.split(","));
                String new_PcCode = pcCodeLst.get(0).trim()+"";
                String new_price= etBalance.getText()+"";
                String s = etDesc.getText()+"";
                int masterId=masterid;
                BigDecimal price = BigDecimal.ZERO;
                try {
                    // The text is parsed as a double and then wrapped, so "12.5" gives 12.5. Blank
                    // or non-numeric text throws, and negative amounts are rejected; both show the
                    // same toast. Zero is accepted.
                    price =  BigDecimal.valueOf(Double.parseDouble(new_price));
                    if(price.doubleValue()< 0) {
                        activity.showToast("请输入正确的价格");
                        return;
                    }
                } catch (Exception  e) {
                    activity.showToast("请输入正确的价格");
                    return;
                }

                // For these two codes the description holds a card number. An empty field opens
                // the scanner when the camera is usable and posts nothing now; otherwise GetPay
                // posts the payment with the typed number.
                if(new_PcCode.equals("9951") || new_PcCode.equals("9952")){
                    if(StringUtil.isBlank(s)){
                        if(CommonUtil.isCameraCanUse()) {
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            activity.startActivityForResult(intent,REQUEST_CODE);//打开扫码界面并处理返回结果
                        }else {
                            activity.showToast("请打开此应用的摄像头权限！");
                        }
                    }else {
                        if(isoncl) {
                            isoncl=false;
                            GetPay(s);
                        }
                    }
                } else {

                    if(isoncl) {
                        isoncl=false;
                        // Posts the account id, code, amount and description. On success it shows
                        // a toast, refreshes the activity's list and closes the dialog; on failure
                        // it shows the message and allows posting again.
                        Api.getInstance().mApiService.AccCheckIn(Params.getAccCheckInParams(String.valueOf(masterId), new_PcCode, price, s))
                                .compose(RxSubscribeThread.ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                    @Override
                                    protected void onOverNext(String result) {
                                        activity.showToast("入账成功");
                                        activity.searchData();
                                        dismiss();
                                    }

                                    @Override
                                    protected void onOverError(final String message) {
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
     * 退出
     */
    public void dismiss() {
        // Acts only while the activity is alive. Clearing the reference makes a second call do
        // nothing, and any exception is swallowed.
        try {
            // 回收资源
            if (activity != null && (!activity.isFinishing())) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置点击外部是否可取消
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        // After dismiss has cleared the dialog, this call throws inside the try and the exception
        // is swallowed, so it has no effect.
        try {
            if (activity != null && (!activity.isFinishing())) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inflated layout handed to the builder; the visible content comes from the layout the
     * constructor sets on the window.
     */
    View view ;
    ProgressDialog loading;

    /**
     * Hides the enter button and shows the loading dialog before anything else, then writes CardNo
     * into the description field and reads the code and amount from the views again. It relies on
     * the spinner having a selected item and on initData having run.
     */
    public void GetPay(String CardNo)
    {
        btnEnter.setVisibility(View.GONE);
        loading.show();
        etDesc.setText(CardNo);
        String str=etPcCode.getSelectedItem().toString().trim();
        List<String> pcCodeLst =  Arrays.asList(str.split(","));
        String new_PcCode = pcCodeLst.get(0)+"";
        String new_price= etBalance.getText()+"";
        String s = etDesc.getText()+"";
        int masterId=masterid;
        BigDecimal price = BigDecimal.ZERO;
        try {
            price =  BigDecimal.valueOf(Double.parseDouble(new_price));
            if(price.doubleValue()< 0) {
                activity.showToast("请输入正确的价格");
                return;
            }
        } catch (Exception  e) {
            activity.showToast("请输入正确的价格");
            return;
        }

        try {
            // The payment carries the account id, an empty second argument, the code, the amount
            // and the card number. A response, success or failure, hides the loading dialog;
            // failure also shows the button again and re-enables posting.
            Api.getInstance().mApiService.Pay(Params.getPayParams(masterId, "", new_PcCode, price, CardNo)).compose(RxSubscribeThread.ioAndMain())
                    .subscribe(new RxSubscribeProgress<String>(activity, false) {
                        @Override
                        protected void onOverNext(String result) {
                            activity.showToast("入账成功");
                            loading.dismiss();
                            activity.searchData();
                            dismiss();
                        }

                        @Override
                        protected void onOverError(final String message) {
                            isoncl = true;
                            btnEnter.setVisibility(View.VISIBLE);
                            activity.showToast(message);
                            loading.dismiss();
                        }
                    });
        } catch (Exception e) {
            // An exception while building or subscribing the request is reported as a timeout and
            // restores the same state as a failed response.
            isoncl = true;
            btnEnter.setVisibility(View.VISIBLE);
            activity.showToast("请求超时!");
            loading.dismiss();
        }

    }
}
