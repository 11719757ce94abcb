/*
 * Shows a popup of account actions for AccountDealActivity and turns each tap into a screen, a
 * dialog or a server call. It enables and restyles only those buttons whose code appears in the
 * supplied RoomManageBean list. The constructor builds and shows the dialog and then calls
 * setData, which looks up the buttons through the dialog window, so that call order must hold.
 * Master-order actions read the first selected master from activity.accountMasterAdapter, and
 * account actions read selected rows from activity.validFragment. Some handlers store the dialog
 * they open in fields on the activity (transferDialog, adjustDialog, strikeDialog).
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.activity.LeaseReturnActivity;
import com.mc.app.mshotel.activity.MasterConnectActivity;
import com.mc.app.mshotel.activity.MasterItemActivity;
import com.mc.app.mshotel.activity.MasterLeaseActivity;
import com.mc.app.mshotel.activity.MasterLogActivity;
import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.bean.RoomManageBean;
import com.mc.app.mshotel.bean.TMasterBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * One instance wraps one AlertDialog. If the constructor's guard fails or it throws, dialog stays
 * null, which show and dismiss check for.
 */
public class DialogAccountBtn {


    /**
     * Null unless the constructor got far enough to create it.
     */
    private AlertDialog dialog;
    private AccountDealActivity activity;
    /**
     * Permission-like entries whose Str_MsUcode values decide which buttons setData enables.
     */
    List<RoomManageBean> roomManageBeans;
    private Button btnlog,btn_Item,btn_Lease,btn_leasereturn,btn_split,btn_accToAr,btn_masterlf;
    Button btnTemporaryLosses,btnStrikebalance,btnTransfer,btnAdjustment,btnRevocation,btnDispositCancel;
    /**
     * Taken after show(); setData finds every button through it, so it must be set before setData
     * runs.
     */
    Window window ;
    /**
     * Builds nothing when the activity is null or finishing. Any exception, including one thrown
     * by setData, is printed and swallowed, so a half-built dialog can remain on screen with some
     * listeners unset.
     */
    public DialogAccountBtn(AccountDealActivity activity, List<RoomManageBean> roomManageBeans) {
        try{
            if(activity!=null && !activity.isFinishing()){
                this.activity=activity;
                this.roomManageBeans=roomManageBeans;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_btn_account, null);
                dialog = (new AlertDialog.Builder(activity)).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                window=dialog.getWindow();
                // Replaces the window content with a fresh copy of the layout after show(). The
                // buttons setData finds are the ones in this content, not in the view passed to
                // the builder.
                window.setContentView(R.layout.dialog_btn_account);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                setData();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Re-shows the dialog built by the constructor with the same cancel settings; does nothing if
     * construction was skipped.
     */
    public void show(){
        if(dialog!=null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Must run after the constructor has set window; otherwise every findViewById call fails on a
     * null window.
     */
    public void setData(){
        btnlog = (Button) window.findViewById(R.id.btn_log);
        btn_Item = (Button) window.findViewById(R.id.btn_Item);
        btn_Lease= (Button) window.findViewById(R.id.btn_Lease);
        btn_leasereturn= (Button) window.findViewById(R.id.btn_leasereturn);
        btn_split= (Button) window.findViewById(R.id.btn_split);
        btn_accToAr= (Button) window.findViewById(R.id.btn_accToAr);
        btn_masterlf= (Button) window.findViewById(R.id.btn_masterlf);

        btnTemporaryLosses= (Button) window.findViewById(R.id.btn_temporarylosses);
        btnStrikebalance= (Button) window.findViewById(R.id.btn_strikebalance);
        btnTransfer= (Button) window.findViewById(R.id.btn_transfer);
        btnAdjustment= (Button) window.findViewById(R.id.btn_adjustment);
        btnRevocation= (Button) window.findViewById(R.id.btn_revocation);
        btnDispositCancel= (Button) window.findViewById(R.id.btn_depositcancel);
        // Enable each button whose code appears in the list
        for (int  i=0;i<roomManageBeans.size();i++){
            RoomManageBean temp= roomManageBeans.get(i);
            // Codes that match no case are ignored, and duplicates just repeat the same enable.
            // For example, a list holding "ZDRZ" and "FZ" enables only btnlog and btn_split, and
            // the rest keep the state their layout gives them. A null code makes the string switch
            // throw, which the constructor's catch absorbs, and no listeners are attached then.
            switch (temp.getStr_MsUcode()){
                case "ZDRZ":
                    btnlog.setEnabled(true);
                    btnlog.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "RXSP":
                    btn_Item.setEnabled(true);
                    btn_Item.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "WPZL":
                    btn_Lease.setEnabled(true);
                    btn_Lease.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "WPGH":
                    btn_leasereturn.setEnabled(true);
                    btn_leasereturn.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "FZ":
                    btn_split.setEnabled(true);
                    btn_split.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "ZYSZ":
                    btn_accToAr.setEnabled(true);
                    btn_accToAr.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "ZDLF":
                    btn_masterlf.setEnabled(true);
                    btn_masterlf.setBackgroundResource(R.drawable.button_bg1);
                    break;

                case "LSGZ":
                    btnTemporaryLosses.setEnabled(true);
                    btnTemporaryLosses.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "ZJ":
                    btnTransfer.setEnabled(true);
                    btnTransfer.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "CZ":
                    btnStrikebalance.setEnabled(true);
                    btnStrikebalance.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "TZ":
                    btnAdjustment.setEnabled(true);
                    btnAdjustment.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "CZJZ":
                    btnRevocation.setEnabled(true);
                    btnRevocation.setBackgroundResource(R.drawable.button_bg1);
                    break;
                case "SMTK":
                    btnDispositCancel.setEnabled(true);
                    btnDispositCancel.setBackgroundResource(R.drawable.button_bg1);
                    break;
            }

        }
        // The four master-order handlers share one pattern. They act only when
        // ButtonUtil.isFastClick() returns true, close this popup first, and then check the
        // selection. So on an empty selection the user sees the toast with the popup already gone.
        btnlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();

                    List<TMasterBean> tMasterBeans=activity.accountMasterAdapter.getSelectedItems();
                    if(tMasterBeans==null||tMasterBeans.size()==0){
                        activity.showToast("请选择主单");
                        return;
                    }
                    // Only the first selected master is used, even when several are selected. A
                    // parsed id of zero or below falls through with no screen and no message.
                    int masterID = Integer.parseInt(tMasterBeans.get(0).getMasterId());
                    if (masterID > 0) {
                        Bundle b = new Bundle();
                        b.putInt("masterId", masterID);
                        // This one opens without a request code, unlike the item, lease,
                        // lease-return and connect screens, which pass 1001.
                        activity.toNextActivity(MasterLogActivity.class, b);
                    }


                }
            }
        });
        btn_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();

                    List<TMasterBean> tMasterBeans=activity.accountMasterAdapter.getSelectedItems();
                    if(tMasterBeans==null||tMasterBeans.size()==0){
                        activity.showToast("请选择主单");

                        return;
                    }
                    int masterID = Integer.parseInt(tMasterBeans.get(0).getMasterId());
                    if (masterID > 0) {
                        Bundle b = new Bundle();
                        b.putInt("masterId", masterID);
                        // Same flow as the log button, but the target screen is started with
                        // request code 1001.
                        activity.toNextActivity(MasterItemActivity.class, b, 1001);
                    }

                }
            }
        });
        btn_Lease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();

                    List<TMasterBean> tMasterBeans=activity.accountMasterAdapter.getSelectedItems();
                    if(tMasterBeans==null||tMasterBeans.size()==0){
                        activity.showToast("请选择主单");
                        return;
                    }
                    int masterID = Integer.parseInt(tMasterBeans.get(0).getMasterId());
                    if (masterID > 0) {
                        Bundle b = new Bundle();
                        b.putInt("masterId", masterID);
                        // Identical to the item button except for the target activity.
                        activity.toNextActivity(MasterLeaseActivity.class, b, 1001);
                    }
                }
            }
        });
        btn_leasereturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();

                    List<TMasterBean> tMasterBeans=activity.accountMasterAdapter.getSelectedItems();
                    if(tMasterBeans==null||tMasterBeans.size()==0){
                        activity.showToast("请选择主单");
                        return;
                    }
                    int masterID = Integer.parseInt(tMasterBeans.get(0).getMasterId());
                    if (masterID > 0) {
                        Bundle b = new Bundle();
                        b.putInt("masterId", masterID);
                        // Identical to the item and lease buttons except for the target activity.
                        activity.toNextActivity(LeaseReturnActivity.class, b, 1001);
                    }

                }
            }
        });
        // Splitting works on exactly one selected account row. Zero rows and more than one row
        // each give a different toast, and a row whose account id is zero or below is ignored
        // silently.
        btn_split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {

                    dismiss();
                    List<AccountInfo> accountInfos = activity.validFragment.GetSelectItems();
                    if (accountInfos == null || accountInfos.size() == 0) {
                        activity.showToast("请选择有效账务");
                        return;
                    }
                    if(accountInfos.size()!=1){
                        activity.showToast("请选择一条有效账务进行分账");
                    }else {
                        int accid  = accountInfos.get(0).getIngAccId();
                        if (accid > 0) {
                            // DialogSplitAcc receives the single selected AccountInfo; its own
                            // code decides what is shown.
                            DialogSplitAcc dialogSplitAcc = new DialogSplitAcc(activity, accountInfos.get(0));
                            dialogSplitAcc.setCanceledOnTouchOutside(true);
                        }
                    }
                }
             

            }
        });
        // Collects the ids of every selected account row, in list order, and asks the server
        // whether they may be moved before any dialog opens.
        btn_accToAr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();


                    List<AccountInfo> accountInfos = activity.validFragment.GetSelectItems();
                    if (accountInfos == null || accountInfos.size() == 0) {
                        activity.showToast("请选择有效账务");
                        return;
                    }
                    List<Integer> accids = new ArrayList<>();
                    for (AccountInfo temp : accountInfos) {
                        accids.add(temp.getIngAccId());
                    }

                    // DialogChoseArToAcc opens only when CheckAccToAR succeeds, and it gets the
                    // same id list that was checked. On failure the server's message is toasted
                    // and nothing else happens.
                    Api.getInstance().mApiService.CheckAccToAR(Params.getCheckAccToARParams(accids))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<Object>(activity, false) {
                                @Override
                                protected void onOverNext(Object o) {
                                 new DialogChoseArToAcc(activity, accids).setCanceledOnTouchOutside(true);
                                }

                                @Override
                                protected void onOverError(String msg) {
                                    activity.showToast(msg);
                                }
                            });
                }
            }
        });
        // Same master-order flow, but it also passes the room number of the first selected master
        // through StringUtil.getString.
        btn_masterlf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    dismiss();

                    List<TMasterBean> tMasterBeans=activity.accountMasterAdapter.getSelectedItems();
                    if(tMasterBeans==null||tMasterBeans.size()==0){
                        activity.showToast("请选择主单");
                        return;
                    }
                    int masterID = Integer.parseInt(tMasterBeans.get(0).getMasterId());
                    if (masterID > 0) {
                        Bundle b = new Bundle();
                        b.putInt("masterId", masterID);
                        b.putString("roomNo", StringUtil.getString(tMasterBeans.get(0).getStr_roomNo()));
                        activity.toNextActivity(MasterConnectActivity.class, b, 1001);
                    }

                }
            }
        });

        // The remaining buttons use RxView clicks with throttleFirst(2, SECONDS): the first tap in
        // any two-second window passes and later taps in that window are dropped. Unlike the
        // handlers above, these do not close the popup up front; some call dismiss only on their
        // failure branches.
        RxView.clicks(btnTemporaryLosses).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // All checks and follow-up for temporary losses live in the activity.
                activity.btnTemporaryLossesClick();
            }
        });
        // Refused while the selection contains settled records, as reported by hasContainSettle.
        // Otherwise GetAccIds must be non-null and non-blank.
        RxView.clicks(btnTransfer).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(!activity.hasContainSettle()) {
                    if( activity.validFragment.GetAccIds()!=null&& !StringUtil.isBlank(activity.validFragment.GetAccIds())) {
                        // Kept on the activity so the activity can reach the transfer dialog
                        // later. On this path the button popup stays open underneath.
                        activity.transferDialog = new DialogTransferAccount(activity, activity.validFragment.GetAccIds());
                        activity.transferDialog.setCanceledOnTouchOutside(true);
                    }
                    else
                    {
                        activity.showToast("请选择账务再进行操作");
                        dismiss();
                    }
                }else {
                    activity.showToast("包含已经结账的记录");
                }
            }
        });
        // Also refused when settled records are selected. A master must be selected, but an
        // account row is optional.
        RxView.clicks(btnAdjustment).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                if(!activity.hasContainSettle()) {

                    AccountInfo info=null;
                    // Adjustment can open without any account selected, in which case info stays
                    // null. A null or empty list both count as no account selected.
                    if(activity.validFragment.GetSelectItems()==null||activity.validFragment.GetSelectItems().size()==0){
                        info=null;
                    }else {
                        info=activity.validFragment.GetSelectItems().get(0);
                    }
                    // The master check comes after the account lookup, so an empty master
                    // selection gives its toast whatever the account state is.
                    List<TMasterBean> tMasterBeans=activity.accountMasterAdapter.getSelectedItems();
                    if(tMasterBeans==null||tMasterBeans.size()==0){
                        activity.showToast("请选择主单");
                        return;
                    }
                    TMasterBean temp= tMasterBeans.get(0);
                    // Receives the first selected master and either the first selected account row
                    // or null. The dialog is stored on the activity in the same way as the
                    // transfer and strike dialogs.
                    activity.adjustDialog = new DialogAdjustAccount(activity, temp,info);
                    activity.adjustDialog.setCanceledOnTouchOutside(true);
                }else {
                    activity.showToast("包含已经结账的记录");
                }
            }
        });


        // Follows the same rules as the transfer handler: blocked by settled records, needs
        // non-blank account ids, and dismisses only when nothing is selected.
        RxView.clicks(btnStrikebalance).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {

                if(!activity.hasContainSettle()) {
                    if(activity.validFragment.GetAccIds() !=null&& !StringUtil.isBlank(activity.validFragment.GetAccIds())) {
                        activity.strikeDialog = new DialogStrikeAccount(activity, activity.validFragment.GetAccIds());
                        activity.strikeDialog.setCanceledOnTouchOutside(true);
                    }else
                    {
                        activity.showToast("请选择账务再进行操作");
                        dismiss();
                    }
                }else {
                    activity.showToast("包含已经结账的记录");
                }
            }
        });
        // Deposit refund needs exactly one selected row, and its pc code must be one of the two
        // listed values. Each failing check toasts its own message and closes the popup before any
        // confirmation is shown.
        RxView.clicks(btnDispositCancel).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {

                if(activity.validFragment.GetSelectItems()==null||activity.validFragment.GetSelectItems().size()==0){
                    activity.showToast("请选择账务再进行操作");
                    dismiss();
                }else  if(activity.validFragment.GetSelectItems().size()>1){
                    activity.showToast("只能选择一条数据进行操作");
                    dismiss();
                }else  if(!activity.validFragment.GetSelectItems().get(0).getStrPcCode().equals("9951") &&
                    !activity.validFragment.GetSelectItems().get(0).getStrPcCode().equals("9952")){
                    activity.showToast("该数据不为扫码支付押金,不能操作");
                    dismiss();
                }else {
                    // Asks for confirmation first. Cancel only closes the prompt, and the server
                    // is called from the confirm branch alone.
                    new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("是否进行押金退款?")
                            .setContentText("")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                    // The selected row is read again at confirm time, so the
                                    // account id sent is whatever row is selected when the user
                                    // confirms, not when the prompt opened.
                                    Api.getInstance().mApiService.CancleCashAcc(Params.getCancleCashAccParams(activity.validFragment.GetSelectItems().get(0).getIngAccId()))
                                                    .compose(RxSubscribeThread.ioAndMain())
                                                    .subscribe(new RxSubscribeProgress<String>(activity) {
                                                        @Override
                                                        protected void onOverNext(String s) {
                                                            // After a successful refund the activity reloads its
                                                            // account data through searchData. On failure only
                                                            // the server message is shown and nothing is
                                                            // reloaded.
                                                            activity.showToast("退款成功");
                                                            //查询账务
                                                            activity.searchData();
                                                        }

                                                        @Override
                                                        protected void onOverError(String msg) {
                                                            activity.showToast(msg);
                                                        }
                                                    });
                                }
                            })
                            .show();
                }
            }
        });



        RxView.clicks(btnRevocation).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Revocation is handled entirely by the activity's getRevertCheckOutList.
                activity.getRevertCheckOutList();
            }
        });

    }






    /**
     * Safe to call more than once or after a skipped construction: it closes only an existing
     * dialog whose activity is still running, and it discards any exception silently.
     */
    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing() && dialog!=null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes the flag straight to the dialog while the activity is running. If construction was
     * skipped, the resulting exception is caught and the call has no effect.
     */
    public void setCanceledOnTouchOutside(boolean admin){
        try{
            if (activity != null && !activity.isFinishing() ) {
                dialog.setCanceledOnTouchOutside(admin);
            }

        }catch (Exception ex){
        }
    }


}
