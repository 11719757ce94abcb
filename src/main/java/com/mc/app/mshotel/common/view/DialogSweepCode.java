/*
 * Shows a deposit-entry dialog over MainTabActivity for the guest described by a SweepCodeBean,
 * displaying name, room number and room price. The user enters an amount in etBalance and may type
 * a code in etDesc. On enter, the amount must parse as a number of at least zero; if no code is
 * typed, the camera scanner activity is started for a result, otherwise GetPay sends a Pay request
 * with the guest's masterId, the amount and the code. GetPay is public, and while a request is in
 * flight it hides the enter button and shows a progress dialog; both are restored on failure.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.CaptureActivity;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.bean.SweepCodeBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.zxing.camera.CommonUtil;

import java.math.BigDecimal;

/**
 * 普通窗口组件
 *
 */

public class DialogSweepCode {
    private ArrayAdapter<String> arr_adapter;
    private MainTabActivity activity;
    private AlertDialog dialog;
    public TextView tvName;
    public TextView tvRoomNo;
    public TextView tvRoomPrice;
    public TextView tvMark;
    public TextView tvTitle;
    public EditText etDesc;
    public EditText etBalance;
    public Button btnEnter;
    /**
     * Progress dialog created in initData and shown during the Pay request, so GetPay relies on
     * the constructor having finished.
     */
    ProgressDialog loading;
    /**
     * Inflated layout given to the builder; the visible views are read from the window after
     * setContentView.
     */
    View view;
    /**
     * Replaced by the constructor argument; a null bean makes setData throw, and the constructor's
     * catch only prints it.
     */
    SweepCodeBean beanData = new SweepCodeBean();
    /**
     * Request code for the scanner launch; the host activity's result handling receives this
     * value.
     */
    private int REQUEST_CODE = 1;
    private int SCAN_OK = 0x0000a1;
    /**
     * True while no Pay request is pending; GetPay sets it false before sending and back to true
     * only on failure.
     */
    private boolean isoncl = true;
    public DialogSweepCode(MainTabActivity activity,SweepCodeBean scbean) {
        try {
            // With a null or finishing activity no dialog, views or progress dialog are created.
            if (null != activity && !activity.isFinishing()) {
                this.activity = activity;
                this.beanData = scbean;

                view = LayoutInflater.from(activity).inflate(R.layout.dialog_sweepcode, null);
                this.dialog = new AlertDialog.Builder(activity).setView(view).create();
                this.dialog.setCancelable(true);
                this.dialog.setCanceledOnTouchOutside(true);
                this.dialog.show();
                Window window = this.dialog.getWindow();
                // Content is replaced after show, so setData looks up its views in this layout.
                window.setContentView(R.layout.dialog_sweepcode);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                // Views must exist before initData and before any GetPay call, since GetPay uses
                // btnEnter, etDesc and etBalance.
                setData(window);
                getPcCodeList();
                initData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPcCodeList(){
    }

    public void setData(Window window) {
       tvName =  (TextView) window.findViewById(R.id.tv_custname);
       tvRoomNo =  (TextView) window.findViewById(R.id.tv_roomno);
       tvRoomPrice =  (TextView) window.findViewById(R.id.tv_roomprice);
       etDesc =  (EditText) window.findViewById(R.id.et_desc);
       etBalance =  (EditText) window.findViewById(R.id.et_balance);
       tvTitle =  (TextView) window.findViewById(R.id.tv_tltie);

       // The labels read the bean once, so later changes to the bean are not shown.
       tvName.setText("姓名："+beanData.getCusName());
       tvRoomNo.setText("房号："+beanData.getRoomNo());
       tvRoomPrice.setText("房价："+beanData.getRoomPrice());
       tvTitle.setText("入押金");

       tvMark = (TextView) window.findViewById(R.id.tv_mark);

        btnEnter = (Button) window.findViewById(R.id.btn_enter);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ButtonUtil.isFastClick()){
                    // Amount check before choosing a path: "12.5" passes, "-1" fails the sign
                    // test, and "" or "abc" throw in parseDouble and hit the catch; each failure
                    // shows a toast and returns.
                    String new_price = etBalance.getText()+"";
                    String reason = etDesc.getText()+"";
                    // These values only serve the check here; GetPay reads the fields again.
                    int masterId = beanData.getMasterId();
                    BigDecimal price = BigDecimal.ZERO;
                    try{
                        price = BigDecimal.valueOf(Double.parseDouble(new_price));
                        if(price.doubleValue()<0){
                            activity.showToast("请输入正确的价格");
                            return;
                        }
                    }catch (Exception e){
                        activity.showToast("请输入正确的价格");
                        return;
                    }

                    // Blank code field means the code must come from the scanner; a typed code is
                    // used directly.
                    if(StringUtil.isBlank(reason)){
                        // Without camera access only a toast is shown and nothing is sent.
                        if(CommonUtil.isCameraCanUse())
                        {
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            // The scan result returns to the activity's onActivityResult with
                            // request code 1, not to this dialog.
                            activity.startActivityForResult(intent,REQUEST_CODE);
                        }
                        else
                        {
                            activity.showToast("请打开此应用的摄像头权限！");
                        }
                    }
                    else
                    {
                        GetPay(reason);
                    }



                }
            }
        });
    }


    private void initData(){
        loading = new ProgressDialog(activity);
        loading.setCanceledOnTouchOutside(false);
        loading.setMessage("玩儿命加载中...");
    }


    /**
     * Sends the deposit using barCode as the payment code; it first writes the code into etDesc so
     * the field shows the code being paid.
     */
    public void GetPay(String barCode){
        // The button is hidden and the loading dialog shown before the amount is checked.
        btnEnter.setVisibility(View.GONE);
        loading.show();
        etDesc.setText(barCode);

        String new_price = etBalance.getText()+"";
        String reason = etDesc.getText()+"";
        int masterId = beanData.getMasterId();
        BigDecimal price = BigDecimal.ZERO;
        try{
            // The amount is parsed again here because GetPay can be called directly with a scanned
            // code, skipping the click handler's check.
            price = BigDecimal.valueOf(Double.parseDouble(new_price));
            if(price.doubleValue()<0){
                activity.showToast("请输入正确的价格");
                    return;
            }
        }catch (Exception e){
            activity.showToast("请输入正确的价格");
              return;
          }
        try {
            // Only one Pay request at a time: while isoncl is false, further calls do nothing past
            // this point.
            if(isoncl) {
                isoncl=false;
                // Two empty strings fill the middle parameters of getPayParams; the price is the
                // BigDecimal made from the parsed double.
                Api.getInstance().mApiService.Pay(Params.getPayParams(masterId, "", "", price, barCode)).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<String>(activity, false) {
                    @Override
                    protected void onOverNext(String str) {
                        activity.showToast("入账成功");
                        // Success closes the progress dialog and this dialog; isoncl stays false
                        // because this instance is finished.
                        loading.dismiss();
                        dismiss();
                    }

                    @Override
                    protected void onOverError(String message) {
                        // Failure re-enables the flow: flag reset, button shown again and progress
                        // closed so the user can retry.
                        isoncl=true;
                        btnEnter.setVisibility(View.VISIBLE);
                        activity.showToast(message);
                        loading.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            isoncl=true;
            btnEnter.setVisibility(View.VISIBLE);
            activity.showToast("请求超时!");
            loading.dismiss();
        }
    }


    /**
     * Closes only while the activity is alive and nulls the dialog so later calls do nothing;
     * exceptions are swallowed.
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
     * After dismiss the dialog is null and the exception is swallowed by the empty catch.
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
