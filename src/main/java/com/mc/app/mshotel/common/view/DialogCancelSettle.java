/*
 * Lists the check-out records that AccountDealActivity passes in, lets the user pick rows, and
 * sends the picked check numbers to the revert-checkout service. Rows appear in a
 * PullToRefreshListView whose adapter wraps the same list the row-click handler reads, and the
 * adapter builds the selection string the button sends. On success it shows a toast, reruns the
 * activity's searchData and closes; isoncl lets only one request be pending at a time. The class
 * extends BaseActivity but is created with new and drives an AlertDialog owned by the given
 * activity.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.activity.BaseActivity;
import com.mc.app.mshotel.adapter.CancelSettleAdapter;
import com.mc.app.mshotel.bean.RevertCheckOut;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DialogCancelSettle extends BaseActivity implements PullToRefreshBase.OnRefreshListener2{

    /**
     * Rows on show. The constructor replaces this list with the caller's, and the adapter and the
     * click handler share it.
     */
    List<RevertCheckOut> accList = new ArrayList<RevertCheckOut>();
    /**
     * Activity that owns the dialog. Toasts, the progress subscriber and the search after success
     * go through it.
     */
    private AccountDealActivity parentActivity;
    public Button btnCancel;
    PullToRefreshListView mPullRefreshListView;
    private AlertDialog dialog;
    private CancelSettleAdapter adapter;
    public Context context;
    /**
     * true while no revert request is pending.
     */
    private boolean isoncl=true;
    public DialogCancelSettle(AccountDealActivity context, List<RevertCheckOut> accLst) {
        if (context != null && !context.isFinishing()) {
            try {
                this.parentActivity = context;
                // The caller's list is kept as it is, not copied, so row positions line up with
                // the adapter built on it.
                this.accList = accLst;
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_settle, null);
                dialog = new AlertDialog.Builder(context).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // Views are found in this replaced window content, so every lookup below goes
                // through the window.
                window.setContentView(R.layout.dialog_cancel_settle);
                window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tr));
                // setData runs before the adapter exists. Its click handler reads adapter only
                // when the button is clicked, by which time the constructor has set it.
                setData(window);
                mPullRefreshListView = (PullToRefreshListView) window.findViewById(R.id.lv_cancel_list);
                adapter = new CancelSettleAdapter(context, accList);
                mPullRefreshListView.setAdapter(adapter);
                mPullRefreshListView.setOnRefreshListener(this);
                mPullRefreshListView.onRefreshComplete();
                mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 列表点击事件
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped row goes to the adapter's toggleItemSeleted, which keeps the
                        // selection that getSelectCheckNos later reads.
                        RevertCheckOut squadron = accList.get(position);
                        adapter.toggleItemSeleted(squadron);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public void setData(Window window){
        btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // A blank selection string means nothing is picked: a toast is shown and no
                    // request is sent.
                    if(StringUtil.isBlank(adapter.getSelectCheckNos()))
                    {
                        parentActivity.showToast("先选择需要撤销的账务");
                    }else {
                        // While a request is pending, more clicks send nothing.
                        if (isoncl) {
                            isoncl = false;
                            // Sends the selection string from getSelectCheckNos. Threads are set
                            // by ioAndMain, and the outcome goes to onOverNext or onOverError.
                            Api.getInstance().mApiService
                                    .RevertCheckOut(Params.getRevert_CheckOutParams(adapter.getSelectCheckNos()))
                                    .compose(RxSubscribeThread.ioAndMain())
                                    .subscribe(new RxSubscribeProgress<String>(parentActivity, false) {

                                        @Override
                                        protected void onOverNext(String result) {
                                            parentActivity.showToast("撤销结账成功");
                                            // The activity's data is searched again before this
                                            // dialog closes.
                                            parentActivity.searchData();
                                            DialogCancelSettle.this.dismiss();
                                        }

                                        @Override
                                        protected void onOverError(String message) {
                                            // Only an error re-arms the button, so the user can
                                            // try again after a failed revert.
                                            isoncl = true;
                                            parentActivity.showToast(message);
                                        }

                                    });
                        }
                    }
                }
            }
        });
    }

    /**
     * Does nothing while the activity is finishing. Otherwise it closes the dialog and sets it to
     * null, so later calls do nothing; any exception is ignored.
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
     * After dismiss the dialog is null, so this throws inside the try and the exception is
     * ignored.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (parentActivity != null && !parentActivity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }




    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }


}
