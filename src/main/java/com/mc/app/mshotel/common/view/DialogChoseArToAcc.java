/*
 * Shows a dialog for transferring the given account ids to an AR customer chosen from a searchable
 * list. On creation, setData binds the views and wires confirm and search, then requests the
 * default transfer amount and runs the first customer search. The list adapter receives this
 * dialog. The confirm step depends on Ing_pk_Custid, which this class reads but never assigns.
 * Confirm sends the ids, customer id, amount and remark; on success it closes the dialog and asks
 * the activity to search again.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.adapter.ChoseArAccAdapter;
import com.mc.app.mshotel.bean.ArCustFindBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogChoseArToAcc {
    /**
     * 开启/关闭
     */
    private AlertDialog dialog;
    private AccountDealActivity activity;
    Window window;
    Button btn_confirm;
    public EditText et_zh;
    public EditText et_je;
    public EditText et_mc;
    public EditText et_bz;
    public EditText et_search;
    public CheckBox check_canuse;
    public Button btn_search;
    ChoseArAccAdapter choseArAccAdapter;
    ListView arlistlist;
    /**
     * This class never assigns this field; confirm treats a blank value as no customer chosen.
     */
    public String Ing_pk_Custid;
    /**
     * Initial empty list handed to the adapter; the results from update are passed to the
     * adapter's setData.
     */
    List<ArCustFindBean> arCustFindBeans = new ArrayList<>();
    List<Integer> accids;

    /**
     * A null or finishing activity returns early and leaves the dialog null; accids is kept as
     * given and sent in both the amount request and the transfer request.
     */
    public DialogChoseArToAcc(AccountDealActivity activity, List<Integer> accids) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        try {
            this.activity = activity;
            this.accids = accids;
            View v = (LayoutInflater.from(activity).inflate(R.layout.dialog_chose_artoacc, null));
            dialog = new AlertDialog.Builder(activity).setView(v).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            window = dialog.getWindow();

            window.setContentView(R.layout.dialog_chose_artoacc);
            window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));

            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启对话框
     */
    public void show() {
        // Reopens the same dialog; this works after dismiss because dismiss keeps the dialog
        // reference.
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }


    /**
     * Runs a customer search with the filter text and the check box state; a null result shows an
     * error toast, while any non-null result, even an empty one, replaces the adapter data.
     */
    public void update() {
        String strfilter = StringUtil.getString(et_search.getText().toString());
        boolean canUse =  check_canuse.isChecked();
        Api.getInstance().mApiService.GetArCustExec(Params.GetArCustExecParams(strfilter,canUse))
                .compose(RxSubscribeThread.<List<ArCustFindBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ArCustFindBean>>(activity, false) {
                    @Override
                    protected void onOverNext(List<ArCustFindBean> data) {
                        if(data != null){
                            choseArAccAdapter.setData(data);
                        } else {
                            activity.showToast("查询出错");
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
                });

    }

    public void setData() {
        // The adapter must exist before update runs, because update's callback calls
        // choseArAccAdapter.setData.
        choseArAccAdapter = new ChoseArAccAdapter(activity, this, arCustFindBeans);
        arlistlist = window.findViewById(R.id.arlist);
        arlistlist.setAdapter(choseArAccAdapter);
        btn_confirm = window.findViewById(R.id.btn_confirm);
        et_zh = window.findViewById(R.id.et_zh);
        et_je = window.findViewById(R.id.et_je);
        et_mc = window.findViewById(R.id.et_mc);
        et_bz = window.findViewById(R.id.et_bz);
        et_search = window.findViewById(R.id.et_search);
        check_canuse = window.findViewById(R.id.check_canuse);
        btn_search = window.findViewById(R.id.btn_search);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order: a customer must be chosen, then the amount must be
                // non-blank; the amount text is sent as typed, without parsing here.
                if (StringUtil.isBlank(Ing_pk_Custid)) {
                    activity.showToast("请选择账户");
                } else {
                    String money = et_je.getText().toString();
                    if (StringUtil.isBlank(money)) {
                        activity.showToast("请输入金额");
                    } else {
                        String desc = et_bz.getText().toString();
                        // The second list argument is a new empty list, both here and in initdata.
                        Api.getInstance().mApiService.AccToAR(Params.AccToARParams(accids,new ArrayList<>(), Ing_pk_Custid,money, desc))
                                .compose(RxSubscribeThread.<Object>ioAndMainByFlag())
                                .subscribe(new RxSubscribeProgress<Object>(activity, false) {

                                    @Override
                                    protected void onOverNext(Object t) {
                                        // Closes first, then asks the activity to search again.
                                        dismiss();
                                        activity.showToast(  "转账成功");
                                        activity.searchData();
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        activity.showToast( message);
                                    }
                                });
                    }

                }
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update();
            }
        });
        // Both requests start together when the dialog opens: initdata fills the amount and update
        // loads the first customer list.
        initdata();
        update();
    }

    public void initdata() {
        // Asks the server for the transfer amount for accids.
        Api.getInstance().mApiService.GetMoneyToAR(Params.GetMoneyToARParams(accids,new ArrayList<>()))
                .compose(RxSubscribeThread.<Object>ioAndMain())
                .subscribe(new RxSubscribeProgress<Object>(activity, false) {

                    @Override
                    protected void onOverNext(Object t) {
                        try {
                            // only fill in the amount when it parses as a number
                            Double.parseDouble(t.toString());

                            // A response of 250.5 puts "250.5" in the field; a non-numeric
                            // response leaves the field empty with no message.
                            et_je.setText(t.toString());
                        } catch (Exception ex) {
                        }
                    }
                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
                });
    }
    /**
     * 销毁对话框
     */
    public void dismiss() {
        try {
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            // The dialog reference is kept after dismissing, so show can reopen it.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }

    }

    public void setCanceledOnTouchOutside(boolean b) {
        try {
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            // Any exception is swallowed, including the one from a null dialog after a failed
            // constructor.
            dialog.setCanceledOnTouchOutside(b);
        } catch (Exception e) {
        }
    }
}
