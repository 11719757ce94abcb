/*
 * Shows a dialog for posting an adjustment to a stay's account, prefilled from a TMasterBean and
 * an optional AccountInfo. The constructor builds and shows the dialog, binds its widgets in
 * setData, then requests the posting-code and reason lists that fill the two spinners. The confirm
 * handler reads the selected code, amount, reason and description, checks the amount and sends one
 * adjustment request. On success the parent activity shows a toast, reloads its data and the
 * dialog closes. The isoncl flag blocks further submissions while a request is pending.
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
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.bean.PcCodeInfo;
import com.mc.app.mshotel.bean.ReasonInfo;
import com.mc.app.mshotel.bean.TMasterBean;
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

public class DialogAdjustAccount {
    /**
     * Set only when the activity is not finishing; otherwise it stays null, and dismiss and
     * setCanceledOnTouchOutside check for that.
     */
    private AccountDealActivity parentActivity;

    private AlertDialog dialog;
    public TextView tvName;
    public TextView tvRoomNo;
    public TextView tvRoomPrice;
    public Spinner etPcCode;
    public EditText etDesc;
    public EditText etBalance;
    public Spinner etReason;
    public Button btnEnter;

    TMasterBean master_Info;
    AccountInfo acc_Info;
    private ArrayAdapter<String> arr_pc_adapter;
    private ArrayAdapter<String> arr_re_adapter;
    /**
     * True while no adjustment request is outstanding; submitting sets it false and only the error
     * callback sets it back, so after success further taps send nothing.
     */
    private boolean isoncl = true;

    /**
     * With a null or finishing activity the constructor returns early and leaves the dialog null;
     * any exception during setup is printed and swallowed, so the caller never sees a failure
     * here.
     */
    public DialogAdjustAccount(AccountDealActivity parentActivity, TMasterBean master_Info,AccountInfo acc_Info) {
        if (parentActivity == null) {
            return;
        }
        try {
            if (!parentActivity.isFinishing()) {
                this.parentActivity = parentActivity;
                this.master_Info = master_Info;
                this.acc_Info = acc_Info;

                View view = LayoutInflater.from(parentActivity).inflate(R.layout.dialog_improve_account,null);
                dialog = new AlertDialog.Builder(parentActivity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // setData looks its views up through this window, so it runs only after the layout
                // is set here.
                window.setContentView(R.layout.dialog_improve_account);
                window.setBackgroundDrawable(parentActivity.getResources().getDrawable(R.drawable.tr));

                setData(window);
                // Both requests run at the same time and each fills its own spinner when its reply
                // arrives; until then the spinners have no items.
                getPcCodeList();
                getReasonList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //数据列表
    private void getPcCodeList() {
        Api.getInstance().mApiService.GetItemWay(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<PcCodeInfo>>(parentActivity, false) {
                    @Override
                    protected void onOverNext(List<PcCodeInfo> list) {
                        // Each reply builds a fresh adapter whose entries read "code,name", for
                        // example code 101 with name Room gives "101,Room"; the confirm handler
                        // splits on the comma and keeps only the code. An empty list leaves the
                        // spinner without items.
                        arr_pc_adapter = new ArrayAdapter<String>(
                                parentActivity, android.R.layout.simple_spinner_item, new ArrayList<>());
                        for (int i = 0; i < list.size(); i++) {
                            arr_pc_adapter.add(list.get(i).getPcCode() + ","+list.get(i).getPcCodeName());
                        }
                        //第三步：为适配器设置下拉菜单样式。
                        arr_pc_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //第四步：将适配器添加到下拉列表上
                        etPcCode.setAdapter(arr_pc_adapter);

                        //第五步：为下拉列表设置各种事件的响应，这个事响应菜单被选中
                        etPcCode.setOnItemSelectedListener(new SpinnerSelectedListener());

                    }

                    @Override
                    protected void onOverError(String message) {
                        parentActivity.showToast(message);
                    }
                });
    }

    //数据列表
    private void getReasonList() {
        Api.getInstance().mApiService.GetReason(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ReasonInfo>>(parentActivity, false) {
                    @Override
                    protected void onOverNext(List<ReasonInfo> list) {
                        // Reason texts are shown as they are and later sent back unchanged as the
                        // selected reason.
                        arr_re_adapter = new ArrayAdapter<String>(
                                parentActivity, android.R.layout.simple_spinner_item, new ArrayList<>());
                        for (int i = 0; i < list.size(); i++) {
                            arr_re_adapter.add(list.get(i).getReason().toString());
                        }
                        //第三步：为适配器设置下拉菜单样式。
                        arr_re_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //第四步：将适配器添加到下拉列表上
                        etReason.setAdapter(arr_re_adapter);

                        //第五步：为下拉列表设置各种事件的响应，这个事响应菜单被选中
                        etReason.setOnItemSelectedListener(new SpinnerSelectedListener());

                    }

                    @Override
                    protected void onOverError(String message) {
                        parentActivity.showToast(message);
                    }
                });
    }

    public void setData(Window window) {
        tvName = (TextView) window.findViewById(R.id.tv_custname);
        tvRoomNo = (TextView) window.findViewById(R.id.tv_roomno);
        tvRoomPrice = (TextView) window.findViewById(R.id.tv_roomprice);
        etReason = (Spinner) window.findViewById(R.id.et_reason);
        etPcCode = (Spinner) window.findViewById(R.id.et_pccode);
        etDesc = (EditText) window.findViewById(R.id.et_desc);
        etBalance = (EditText) window.findViewById(R.id.et_balance);
        // master_Info is used without a null check, so the constructor's catch handles a missing
        // value.
        tvName.setText("姓名："+master_Info.getCustName());
        tvRoomNo.setText("房号："+master_Info.getStr_roomNo());
        tvRoomPrice.setText("房价："+master_Info.getDec_RoomPrice());

        if (acc_Info != null) {
            etDesc.setText(acc_Info.getStrTypeName());
            // Prefills the amount as the negated total charge, so a charge of 120.5 shows
            // "-120.5", the amount that would cancel it.
            etBalance.setText(String.valueOf(0.0 - acc_Info.getDecTotalCharge()));
        }
        btnEnter= (Button) window.findViewById(R.id.btn_enter);

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler goes on only when ButtonUtil.isFastClick returns true.
                if (!ButtonUtil.isFastClick()) {
                    return;
                }
				try {
                    String new_PcCode = "";

                    // Keeps the text before the first comma, so "101,Room" yields the code "101".
                    List<String> pcCodeLst = Arrays.asList(etPcCode.getSelectedItem().toString().trim().split(","));
                    new_PcCode = ""+ pcCodeLst.get(0);

                    String new_price =""+etBalance.getText();
                    String reason = ""+etReason.getSelectedItem().toString();
                    String mark =""+etDesc.getText();

                    // A master id that is not a whole number throws here; the outer catch shows
                    // the exception's message as a toast.
                    int masterId = Integer.parseInt(master_Info.getMasterId());
                    BigDecimal price = BigDecimal.ZERO;
                    try{
                        // The text goes through a double, so "12.30" becomes 12.3. Any value equal
                        // to zero, such as "0" or "0.00", is rejected with the same toast as text
                        // that is not a number. Negative amounts are accepted.
                        price = BigDecimal.valueOf(Double.parseDouble(new_price));
                        if(price.doubleValue() == 0){
                            parentActivity.showToast("请输入正确的价格");
                            return;
                        }
                    }catch (Exception e){
                        parentActivity.showToast("请输入正确的价格");
                        return;
                    }

                    // Only the first tap that passes the checks sends a request; the flag stays
                    // false until an error resets it.
                    if(isoncl){
                        isoncl=false;
                        Api.getInstance().mApiService.AccAdjust(Params.getAccAdjustParams(masterId, new_PcCode, price, reason, mark))
                                .compose(RxSubscribeThread.ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(parentActivity,false){
                                    @Override
                                    protected void onOverNext(String str) {
                                        parentActivity.showToast("调整成功");
                                        // The parent reloads before the dialog closes, so its list
                                        // already shows the adjustment.
                                        parentActivity.searchData();;
                                        DialogAdjustAccount.this.dismiss();
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        // Re-enables submission so the user can correct the input
                                        // and retry.
                                        isoncl=true;
                                        parentActivity.showToast(message);
                                    }
                                });
                    }
                }catch (Exception ex){
                    // Any other exception raised while reading the widgets is shown as a toast
                    // with its message.
                    parentActivity.showToast(ex.getMessage());
                }
            }
        });

    }

    /**
     * Does nothing while the activity is finishing. Setting the dialog to null makes a second call
     * a no-op, and exceptions are swallowed.
     */
    public void dismiss() {
        try {
            if (parentActivity != null && !parentActivity.isFinishing()) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The dialog is not checked for null. A call after dismiss therefore throws, and the catch
     * swallows it.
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
