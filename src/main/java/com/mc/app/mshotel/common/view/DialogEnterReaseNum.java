/*
 * Shows a dialog for returning leased goods. It displays the item name and pre-fills the quantity
 * that can still be returned. On the return button it checks the entered count and sends a
 * one-item return request. On success the owning activity reloads its data and the dialog closes;
 * on failure only the server message is shown.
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
import com.mc.app.mshotel.activity.LeaseReturnActivity;
import com.mc.app.mshotel.bean.LeaseBackBean;
import com.mc.app.mshotel.bean.LeaseReturnInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogEnterReaseNum {

    /**
     * activity
     */
    private LeaseReturnActivity activity;
    /**
     * 弹框
     */
    private AlertDialog dialog;

    public TextView tv_goodsname;
    public EditText et_num;

    public Button btn_return;
    LeaseReturnInfo info;

    private int REQUEST_CODE = 1;
    private int SCAN_OK = 0xA1;

    /**
     * Upper bound for the entered quantity, computed in setData from the lease record.
     */
    int maxreturnnum=0;

    /**
     * Skips setup when the activity is null or finishing. info must be non-null because setData
     * reads it; exceptions during setup are only printed.
     */
    public DialogEnterReaseNum(LeaseReturnActivity activity, LeaseReturnInfo info) {
        if (activity != null && (!activity.isFinishing())) {
            try {
                this.activity = activity;
                this.info=info;
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_enter_leasenum, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_enter_leasenum);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));

                setData(window);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setData(Window window) {
        tv_goodsname = (TextView) window.findViewById(R.id.tv_goodsname);
        et_num = (EditText) window.findViewById(R.id.et_num);
        tv_goodsname.setText("物品名称:"+ StringUtil.getString(info.getStr_LeaseGoods()));
        // Leased count minus already returned count, for example 5 leased and 2 returned gives 3.
        // The field is pre-filled with this value, so accepting the default returns everything
        // left.
        maxreturnnum=StringUtil.toInt(info.getIng_LeaseNum())-StringUtil.toInt(info.getIng_BackNum());
        et_num.setText(String.valueOf(maxreturnnum));

        btn_return = (Button) window.findViewById(R.id.btn_return);

        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that ButtonUtil reports as too quick.
                if(!ButtonUtil.isFastClick()){return;}
                List<LeaseBackBean> list = new ArrayList<LeaseBackBean>();
                LeaseBackBean bean=new LeaseBackBean();
                bean.setIng_Fid(info.getIng_Fid());
                String IngBackNum= et_num.getText().toString();
                if(StringUtil.isBlank(IngBackNum)){
                    activity.showToast("请输入归还数量");
                    return;
                }else{
                    // Accepts 1 through maxreturnnum: with 3 returnable, 0 and 4 are rejected and
                    // 3 passes. The raw text, not the parsed number, is what gets sent.
                    int num =StringUtil.toInt(IngBackNum);
                    if(num<=0){
                        activity.showToast("请输入正确的归还数量");
                        return;
                    }else if(num>maxreturnnum){
                        activity.showToast("不能超过可归还数量");
                        return;
                    }
                }

                bean.setIng_BackNum(IngBackNum);
                list.add(bean);
                // The request takes a list, but this dialog always sends one bean carrying the
                // record id and the quantity.
                Api.getInstance().mApiService.MasterLeaseBack(Params.MasterLeaseBackParams(list)).compose(RxSubscribeThread.ioAndMain())
                        .subscribe(new RxSubscribeProgress<Object>(activity, false) {
                            @Override
                            protected void onOverNext(Object t) {
                                activity.showToast("归还成功");
                                activity.loadData();
                                dismiss();
                            }

                            @Override
                            protected void onOverError(final String message) {
                            // Unlike success, a failure leaves the dialog open so the count can be
                            // changed and sent again.
                            activity.showToast(message);
                            }
                        });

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
        try {
            // Once dismiss has cleared the dialog, this call throws inside the try and the
            // exception is swallowed.
            if (activity != null && (!activity.isFinishing())) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inflated layout handed to the builder; views are looked up from the window instead.
     */
    View view ;

}
