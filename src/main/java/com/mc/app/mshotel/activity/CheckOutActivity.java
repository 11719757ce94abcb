/*
 * Lists the in-house masters, lets the user pick some, and starts their check-out. The picked ids
 * go to CheckAddRate. A success opens either the add-rate dialog or the settle dialog, and the
 * error message works as a code: "6" goes to the deposit-return list, "2" to returning leased
 * goods, "5" to a notice. flushList is public, so other code can reload the list after a
 * check-out.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.CheckOutAdapter;
import com.mc.app.mshotel.bean.CheckAddRateInfo;
import com.mc.app.mshotel.bean.CustomerInfo;
import com.mc.app.mshotel.bean.WaitingReturnBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogCheckAddRate;
import com.mc.app.mshotel.common.view.DialogCheckOutSettleAccount;
import com.mc.app.mshotel.common.view.DialogChoseWaitingReturn01;

import java.util.ArrayList;
import java.util.List;

/**
 * 退房: the in-house masters to pick; the picked ones get their added room rate checked, are
 * settled and checked out, with their scan-pay deposits returned first where the server asks.
 */
public class CheckOutActivity extends BaseActivity {
    /**
     * Public so other code can read the adapter's choice and data.
     */
    public CheckOutAdapter adapter;
    public CheckBox cbSelectAll;
    ListView lvMaster;
    List<CustomerInfo> masters = new ArrayList<>();
    DialogCheckAddRate dialogCheckAddRate;
    DialogCheckOutSettleAccount settleDialog;
    DialogChoseWaitingReturn01 dialogChoseWaitingReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        setTitle("退房");
        buckButton(true);
        cbSelectAll = (CheckBox) findViewById(R.id.cb_select_all);
        lvMaster = (ListView) findViewById(R.id.lv_master);
        adapter = new CheckOutAdapter(this, masters);
        lvMaster.setAdapter(adapter);
        cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's checked state has already changed when the click arrives, so the new
                // state is passed on.
                adapter.toggleAllItemsSelected(cbSelectAll.isChecked());
            }
        });
        findViewById(R.id.btn_checkout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnCheckOutClick runs only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()) {
                    btnCheckOutClick();
                }
            }
        });
        // The list is empty until this first answer arrives.
        flushList();
    }

    /**
     * Reloads the in-house masters.
     */
    public void flushList() {
        Api.getInstance().mApiService.GetCustList(Params.getCustListParams(1, 0, ""))
                .compose(RxSubscribeThread.<List<CustomerInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<CustomerInfo>>(this, false) {
                    @Override
                    protected void onOverNext(List<CustomerInfo> list) {
                        adapter.setData(list);
                        // The empty-list message shows only when the answer has no masters.
                        findViewById(R.id.ll_msg).setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Checks the picked masters' added room rate: one to add opens the add-rate dialog (which
     * comes back here once it is posted), none opens the settle and check-out dialog. The server
     * answers "6" when scan-pay deposits wait to be returned, "2" when leased goods are out.
     */
    public void btnCheckOutClick() {
        // A comma-joined list of the picked master ids, as the split further down shows; when it
        // is blank no request is made.
        final String masterids = adapter.getSelectMasterid();
        if (StringUtil.isBlank(masterids)) {
            showToast("请选择主单");
            return;
        }
        Api.getInstance().mApiService.CheckAddRate(Params.getRevertCheckOutParams(masterids, "0"))
                .compose(RxSubscribeThread.<CheckAddRateInfo>ioAndMain())
                .subscribe(new RxSubscribeProgress<CheckAddRateInfo>(this, false) {
                    @Override
                    protected void onOverNext(CheckAddRateInfo info) {
                        // The two dialogs are kept in fields, and only one of them is created per
                        // answer.
                        if (info.getNeedAdd()) {
                            dialogCheckAddRate = new DialogCheckAddRate(CheckOutActivity.this, info);
                            dialogCheckAddRate.setCanceledOnTouchOutside(true);
                        } else {
                            settleDialog = new DialogCheckOutSettleAccount(CheckOutActivity.this);
                            settleDialog.setCanceledOnTouchOutside(true);
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        // The message text is checked against codes first; any other text is shown
                        // to the user as it is.
                        if ("6".equals(message)) {
                            GetWaitingReturnList(masterids);
                        } else if ("2".equals(message)) {
                            Bundle b = new Bundle();
                            // Only the first picked master goes to the lease-return screen: picks
                            // "12,15" send 12.
                            b.putInt("masterId", Integer.parseInt(masterids.split(",")[0]));
                            toNextActivity(LeaseReturnActivity.class, b);
                        } else if ("5".equals(message)) {
                            showToast("超时需转成全天房");
                        } else {
                            showToast(message);
                        }
                    }
                });
    }

    //  查询待返还押金
    private void GetWaitingReturnList(final String masterids) {
        // The dialog gets both the list and the same master ids, so that returning the deposits
        // and checking out act on the masters picked first.
        Api.getInstance().mApiService.GetWaitingReturnList(Params.getWaitingReturnListParams(masterids))
                .compose(RxSubscribeThread.<List<WaitingReturnBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<WaitingReturnBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<WaitingReturnBean> data) {
                        dialogChoseWaitingReturn = new DialogChoseWaitingReturn01(CheckOutActivity.this, data, masterids);
                        dialogChoseWaitingReturn.setCanceledOnTouchOutside(true);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }
}
