/*
 * Shows one stock check-in record, found by the masterId string in the intent, and lets the user
 * confirm or revoke it. init wires the adapter and both buttons, then getItemInfo loads the header
 * fields and detail lines. The response decides the button: the check button shows when the close
 * id is 0, otherwise the cancel button. Confirming either dialog calls CheckInfo, which sends
 * status 1 or 0 and finishes the activity on success. The isoncl flag is shared by both buttons.
 * It is reset on dialog cancel or request error, so a second dialog or request cannot start while
 * one is pending.
 */
package com.mc.app.mshotel.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.StockCheckInDetailAdapter;
import com.mc.app.mshotel.bean.ItemPcDetailsBean;
import com.mc.app.mshotel.bean.ItemPcViewMBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mic.etoast2.Toast;

import java.util.ArrayList;
import java.util.List;

public class StockCheckInDetailActivity extends BaseActivity {


    @BindView(R.id.lv_item_list)
    ListView mPullRefreshListView;
    StockCheckInDetailAdapter adapter;

    @BindView(R.id.tv_whname)
    TextView tv_whname;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_name1)
    TextView tv_name1;

    @BindView(R.id.btn_check)
    Button btn_check;

    @BindView(R.id.btn_cancelcheck)
    Button btn_cancelcheck;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Starts empty so the adapter built in init has a list before any response arrives; onOverNext
     * replaces it with the server's detail lines.
     */
    List<ItemPcDetailsBean> lstDetail = new ArrayList<>();
    ItemPcViewMBean infoBean = new ItemPcViewMBean();
    /**
     * Record id read from the masterId extra. It stays null when the intent has no extras and is
     * then passed unchanged to both requests.
     */
    String IngPCID;
    // Guards against opening a second confirmation while one is pending
    private boolean isoncl = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkin_detail);
        ButterKnife.bind(this);
        init();
        buckButton(true);
    }

    private void init() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // getStringExtra yields null if masterId was put under another type; the query screen
            // puts it as a string.
            IngPCID = getIntent().getStringExtra("masterId");
        }
        adapter = new StockCheckInDetailAdapter(StockCheckInDetailActivity.this, lstDetail);
        mPullRefreshListView.setAdapter(adapter);
        setTitle("入库详情");

        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is handled only when ButtonUtil.isFastClick returns true. Then isoncl
                // is claimed, and a click while it is already false returns without opening a
                // second dialog.
                if (ButtonUtil.isFastClick()) {
                    if (isoncl) {
                        isoncl = false;
                    } else {
                        return;
                    }

                    SweetAlertDialog checkDialog = new SweetAlertDialog(StockCheckInDetailActivity.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("是否确认入库?")
                            .setContentText("")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // The dialog's own cancel button releases isoncl so either
                                    // action can be started again.
                                    sDialog.cancel();
                                    isoncl = true;
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // The cancel listener is removed first so that closing the
                                    // dialog here does not reset isoncl. The flag stays false
                                    // while CheckInfo's request runs, and only its error path
                                    // releases it.
                                    sDialog.setOnCancelListener(null);
                                    sDialog.cancel();
                                    CheckInfo(true);
                                }
                            });
                    // Handles cancels that bypass the cancel button, such as the back key, so
                    // every dismissal without confirming resets isoncl.
                    checkDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            isoncl = true;
                        }
                    });
                    checkDialog.show();
                }
            }
        });
        // Same flow as btn_check and shares isoncl with it, but confirming calls CheckInfo(false)
        // to send the revoke status.
        btn_cancelcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    if (isoncl) {
                        isoncl = false;
                    } else {
                        return;
                    }

                    SweetAlertDialog cancelDialog = new SweetAlertDialog(StockCheckInDetailActivity.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("是否确认撤销?")
                            .setContentText("")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                    isoncl = true;
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.setOnCancelListener(null);
                                    sDialog.cancel();
                                    CheckInfo(false);
                                }
                            });
                    cancelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            isoncl = true;
                        }
                    });
                    cancelDialog.show();
                }
            }
        });
        // Runs last in init, after the adapter exists, because onOverNext calls adapter.setData.
        getItemInfo(IngPCID);
    }

    /**
     * Maps isCheck to the status string (true gives "1", false gives "0") and posts it with
     * IngPCID; ioAndMain delivers results on the main thread. On success the screen closes and
     * isoncl is left false. On error isoncl is released so the user can retry, and the message is
     * shown.
     */
    public void CheckInfo(Boolean isCheck) {
        Api.getInstance().mApiService.UpdateItemPcSta(Params
                .getUpdateItemPcStaParams(IngPCID, isCheck ? "1" : "0"))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<String>(this, false) {
                    @Override
                    protected void onOverNext(String result) {
                        showToast("操作成功");
                        finish();
                    }

                    @Override
                    protected void onOverError(String message) {
                        isoncl = true;
                        showToast(message);
                    }
                });
    }

    /**
     * Fetches the record header and its detail lines for itemID; the response fills the labels,
     * the list and the choice of action button.
     */
    private void getItemInfo(String itemID) {
        Api.getInstance().mApiService.GetItemPcViewMByID(Params
                .getItemDetailParams(itemID))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<ItemPcViewMBean>(this, false) {
                    @Override
                    protected void onOverNext(ItemPcViewMBean itemBean) {
                        infoBean = itemBean;
                        tv_whname.setText(StringUtil.getString(infoBean.getStr_WhName()));
                        tv_name.setText("入库时间");
                        tv_date.setText(StringUtil.getString(infoBean.getDt_PcDate()));
                        tv_name1.setText("入库类型");
                        tv_type.setText(StringUtil.getString(infoBean.getStr_PcTypes()));
                        // A close id of 0 shows only the confirm button; any other value, for
                        // example 15, shows only the revoke button.
                        if (infoBean.getIng_CloseID() == 0) {
                            btn_check.setVisibility(View.VISIBLE);
                            btn_cancelcheck.setVisibility(View.GONE);
                        } else {
                            btn_check.setVisibility(View.GONE);
                            btn_cancelcheck.setVisibility(View.VISIBLE);
                        }
                        // lstDetail is reassigned to the response's list, dropping the empty list
                        // from construction. The empty view is attached only after the data is
                        // applied.
                        lstDetail = itemBean.getDetails();
                        adapter.setData(lstDetail);
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                    }

                    @Override
                    protected void onOverError(String message) {
                        // The empty view is attached on failure as well, so the list area shows
                        // ll_msg instead of staying blank.
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });

    }

    public Toast toast;

    @Override
    public void showToast(String msg) {

        // Overrides BaseActivity's showToast using com.mic.etoast2.Toast; each call stores the new
        // toast in the public field, replacing the previous reference.
        toast = Toast.makeText(this, msg, 0);
        toast.show();
    }
}
