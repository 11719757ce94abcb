/*
 * Shows a dialog for transferring the bills of the accounts in accList to another guest account.
 * The constructor builds the dialog, binds its widgets, then starts two requests: one fills a
 * pull-to-refresh list with the accounts being moved, the other fills a spinner of target guests.
 * Picking a spinner entry copies that guest's account key into the account field. The transfer
 * button sends accList together with that field's text; on success the owning activity searches
 * again and the dialog closes. The constructor's order matters, because both response handlers
 * write to widgets and to an adapter that must already exist.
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

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.activity.BaseActivity;
import com.mc.app.mshotel.adapter.TransferAccountAdapter;
import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.bean.SearchBillCustI;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DialogTransferAccount extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    private AlertDialog dialog;
    public Spinner etTarget;
    public EditText etAccountNo;
    public Button btnTransfer;
    /**
     * Owning screen; used to inflate the layout, show toasts and progress, and refresh its data
     * after a successful transfer.
     */
    private AccountDealActivity activity;
    List<AccountInfo> accountlst;
    /**
     * Account identifiers from the caller; sent unchanged to both lookups and to the transfer
     * request.
     */
    String accList;
    private TransferAccountAdapter adapter;
    PullToRefreshListView mPullRefreshListView;
    private ArrayAdapter<String> arr_adapter;
    /**
     * Target guests from the last lookup, in the same order as the spinner entries, so a spinner
     * position indexes straight into this list.
     */
    List<SearchBillCustI> data;
    public DialogTransferAccount(AccountDealActivity activity, String accLst) {
        try {
            // Returning here leaves dialog and every widget null; later dismiss or
            // setCanceledOnTouchOutside calls stop at their own activity check.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            this.activity = activity;
            this.accList=accLst;
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_transfer_account, null);
            dialog = new AlertDialog.Builder(activity).setView(view).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Window window = dialog.getWindow();
            // Widgets are looked up from the window after this call, so their ids resolve against
            // the layout the window now shows.
            window.setContentView(R.layout.dialog_transfer_account);
            window.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tr));
            // Must run before GetSearchBillCust, because that request's handler fills etTarget and
            // etAccountNo, which are found here.
            setData(window);
            mPullRefreshListView = (PullToRefreshListView) window.findViewById(R.id.lv_transfer_list);
            // accountlst is still null at this point; the list gets its rows only when
            // getTransBillDetail answers.
            adapter = new TransferAccountAdapter(activity, accountlst);
            mPullRefreshListView.setAdapter(adapter);
            mPullRefreshListView.onRefreshComplete();
            mPullRefreshListView.setOnRefreshListener(this);
            initIndicator();
            // Started only after the adapter and the list exist, because the success handler
            // writes straight into both.
            getTransBillDetail();
            GetSearchBillCust();
        } catch (Exception e) {
            e.printStackTrace();
        }
        

    }

    /**
     * Loads the accounts in accList on an IO thread and delivers them on the main thread. The
     * result replaces accountlst, goes to the adapter, and ends the list's refreshing state. An
     * error only shows a toast and leaves the list as it was.
     */
    public void getTransBillDetail(){
        Api.getInstance().mApiService.GetTransBillDetail(Params.getSettleAccountParams(accList, ""))
                .compose(RxSubscribeThread.<List<AccountInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<AccountInfo>>(activity, false) {
                    @Override
                    protected void onOverNext(List<AccountInfo> accounts) {
                        accountlst=accounts;
                        adapter.setData(accountlst);
                        mPullRefreshListView.onRefreshComplete();
                    }

                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
                });
    }

    /**
     * Loads the guests the bills can move to and rebuilds the spinner on each response. Example: a
     * response with rooms 801 and 802 gives entries "801,<name>" and "802,<name>" at positions 0
     * and 1, which match indexes 0 and 1 of data.
     */
    public void GetSearchBillCust(){
        Api.getInstance().mApiService.GetSearchBillCust(Params.getSettleAccountParams(accList, ""))
                .compose(RxSubscribeThread.<List<SearchBillCustI>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<SearchBillCustI>>(activity, false) {
                    @Override
                    protected void onOverNext(List<SearchBillCustI> bills) {
                        int i;
                        data=bills;
                    // A new adapter is built for each response, so entries from an earlier lookup
                    // never remain.
                    arr_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,new ArrayList<String>());
                    for( i = 0; i < bills.size(); i++)
                            {
                        arr_adapter.add(bills.get(i).getStrRoomNo()+","+bills.get(i).getStrCusName());
                    }

                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etTarget.setAdapter(arr_adapter);
                    etTarget.setOnItemSelectedListener(new SpinnerSelectedListener() {
                    @Override            //表示选项被改变的时候触发此方法，主要实现办法：动态改变相关TextView的值
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // position is the spinner index, which equals the index in data because
                        // entries were added in list order; the chosen guest's account key becomes
                        // the transfer target.
                        etAccountNo.setText(data.get(position).getStrPkAccnt());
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
     * Binds the target spinner, the account field and the transfer button from the window, and
     * attaches the transfer request to the button.
     */
    public void setData(Window window) {
        etTarget = (Spinner) window.findViewById(R.id.et_target);
        etAccountNo = (EditText) window.findViewById(R.id.et_accountno);
        btnTransfer = (Button) window.findViewById(R.id.btn_transfer);
        btnTransfer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The request goes out only when ButtonUtil.isFastClick returns true.
                if (!ButtonUtil.isFastClick()) {
                    return;
                }

                String accIds= ""+accList;
                // Prefixing "" turns the field's Editable into a String; the text is sent as it
                // stands.
                String strAccount=""+etAccountNo.getText();


                Api.getInstance().mApiService.TransBill(Params.getTransBillParams(accIds, strAccount))
                        .compose(RxSubscribeThread.<String>ioAndMain())
                        .subscribe(new RxSubscribeProgress<String>(activity, false) {
                            @Override
                            protected void onOverNext(String result) {
                                activity.showToast("转账成功");
                                // Asks the owning activity to search again before this dialog
                                // closes.
                                activity.searchData();
                                DialogTransferAccount.this.dismiss();
                            }

                            @Override
                            protected void onOverError(String message) {
                                activity.showToast(message);
                            }
                        });
            }
        });
    }

    /**
     * Sets the labels the pull-to-refresh list shows while it is pulled, released and loading.
     */
    private void initIndicator() {
        ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, false);
        endLabels.setPullLabel("上拉加载更多...");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("放手加载更多...");

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(false, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("放手刷新数据...");
    }
    //隐藏控件
    public void dismiss() {
        // dialog is cleared after it is dismissed, so a second call does nothing further.
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

        } catch (Exception e) {
        }
    }
    //設置dialog是否可以通過點擊對話框外部而關閉對話框
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            dialog.setCanceledOnTouchOutside(flag);
        } catch (Exception e) {

        }
    }


    /**
     * Pulling does nothing; the list is filled only by the request started in the constructor.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
