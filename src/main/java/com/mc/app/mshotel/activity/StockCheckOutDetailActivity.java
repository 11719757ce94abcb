/*
 * Shows one stock-issue record with its detail lines and lets the user confirm or revoke it.
 * onCreate binds the views and runs init. init reads the record id from the "masterId" extra,
 * attaches the adapter, wires both buttons and fetches the record. The fetched status decides
 * which of the two buttons is visible. Both buttons share the isoncl flag, so only one
 * confirmation dialog or update request is pending at a time. The flag is reset when a dialog is
 * cancelled or an update fails; a successful update closes the screen.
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
import com.mc.app.mshotel.adapter.StockCheckOutDetailAdapter;
import com.mc.app.mshotel.bean.ItemPsDetailsBean;
import com.mc.app.mshotel.bean.ItemPsViewMBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mic.etoast2.Toast;

import java.util.ArrayList;
import java.util.List;

public class StockCheckOutDetailActivity extends BaseActivity {
    @BindView(R.id.lv_item_list)
    ListView mPullRefreshListView;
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
     * Replaced by the record's own detail list when the fetch succeeds, not filled in place.
     */
    List<ItemPsDetailsBean> lstDetail = new ArrayList<>();
    ItemPsViewMBean infoBean = new ItemPsViewMBean();
    StockCheckOutDetailAdapter adapter;
    /**
     * Record id as text, taken from the intent. It stays null when the intent has no extras. Both
     * the fetch and the update send it.
     */
    String IngPSID;
    /**
     * True while no confirmation dialog is open and no update request is pending. Both buttons
     * test and clear it.
     */
    private boolean isoncl = true;

    public Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkin_detail);
        ButterKnife.bind(this);
        init();
        buckButton(true);
    }
    private void init() {
        // Without extras IngPSID keeps its null value, and getItemInfo is still called with it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            IngPSID = getIntent().getStringExtra("masterId");
        }
        adapter = new StockCheckOutDetailAdapter(this, lstDetail);
        mPullRefreshListView.setAdapter(adapter);
        setTitle("出库详情");

        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap needs both checks to pass. isoncl is cleared before the dialog is built,
                // so a second tap on either button is ignored until the flag is set back.
                if (ButtonUtil.isFastClick()) {
                    if (isoncl) {
                        isoncl = false;
                        SweetAlertDialog dialog = new SweetAlertDialog(StockCheckOutDetailActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("是否确认出库?")
                                .setContentText("")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // cancel() also fires the OnCancelListener set below,
                                        // which sets the flag too.
                                        sDialog.cancel();
                                        isoncl=true;
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // The cancel listener is removed first because cancel()
                                        // would otherwise run it and set isoncl back to true while
                                        // the update is still running. The flag then stays false
                                        // until CheckInfo fails or the screen finishes.
                                        sDialog.setOnCancelListener(null);
                                        sDialog.cancel();
                                        CheckInfo(true);
                                    }
                                });
                        // Covers leaving the dialog with the back key or a tap outside it, where
                        // neither button listener runs. The flag must come back to true there too.
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface d) {
                                isoncl = true;
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
        // Same dialog pattern as btn_check, but confirming sends CheckInfo(false).
        btn_cancelcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    if (isoncl) {
                        isoncl = false;
                        SweetAlertDialog dialog = new SweetAlertDialog(StockCheckOutDetailActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("是否确认撤销?")
                                .setContentText("")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                        isoncl=true;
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
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface d) {
                                isoncl = true;
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
        getItemInfo(IngPSID);
    }
    /**
     * 确认
     *
     * @param check 是否审核
     */
    public void CheckInfo(Boolean check) {
        // The id is sent as text with status "1" for confirm and "0" for revoke; for example,
        // pressing revoke sends (IngPSID, "0"). On success the screen finishes, so isoncl is never
        // reset.
        Api.getInstance().mApiService. UpdateItemPsSta(Params.getUpdateItemPsStaParams(""+ IngPSID, check ? "1" : "0"))
                .compose(RxSubscribeThread.<String>ioAndMain())
                .subscribe(new RxSubscribeProgress<String>(this, false) {
                    @Override
                    protected void onOverNext(String result) {
                        showToast("操作成功");
                        finish();
                    }

                    @Override
                    protected void onOverError(String message) {
                        // Re-enables both buttons so the user can retry after a failed update.
                        isoncl=true;
                        showToast(message);
                    }
                });
    }
    /**
     * Loads the record header and its detail lines by id and fills the screen. Which button is
     * shown depends on the record's status.
     */
    private void getItemInfo(String itemID) {
        Api.getInstance().mApiService.GetItemPsViewMByID(Params.getItemsDetailParams(itemID))
                .compose(RxSubscribeThread.<ItemPsViewMBean>ioAndMain())
                .subscribe(new RxSubscribeProgress<ItemPsViewMBean>(this, false) {
                    @Override
                    protected void onOverNext(ItemPsViewMBean itemBean) {
                        infoBean = itemBean;
                        tv_whname.setText(StringUtil.getString(infoBean.getStr_WhName()));
                        tv_name.setText("出库时间");
                        tv_date.setText(StringUtil.getString(infoBean.getDt_PsDate()));
                        tv_name1.setText("出库类型");
                        tv_type.setText(StringUtil.getString(infoBean.getStr_PsTypes()));

                        // Status 0 shows only the confirm button; any other value shows only the
                        // revoke button. For example, status 1 leaves just revoke visible.
                        if (infoBean.getIng_status()==0){
                            btn_check.setVisibility(View.VISIBLE);
                            btn_cancelcheck.setVisibility(View.GONE);
                        }else{
                            btn_check.setVisibility(View.GONE);
                            btn_cancelcheck.setVisibility(View.VISIBLE);
                        }
                        lstDetail = itemBean.getDetails();
                        adapter.setData(lstDetail);
                        // The empty view is attached only after the request ends, on success or on
                        // error. The ll_msg placeholder therefore appears only once a response is
                        // in and the list has no rows.
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                    }
                    @Override
                    protected void onOverError(String message) {
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }
    /**
     *
     * @param msg 提示信息
     */
    @Override
    public void showToast(String msg) {
        // Each call builds a new toast, and the field keeps only the latest one.
        toast = Toast.makeText(this, msg, 0);
        toast.show();
    }
}
