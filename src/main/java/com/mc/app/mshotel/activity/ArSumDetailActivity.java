/*
 * Shows a receivable account's header figures and its detail rows, and lets the user tick rows
 * singly or all at once. The title's right button creates a filter dialog, and btnother creates an
 * action dialog. All setup happens in onResume through init: it reads the customer id from the
 * intent and attaches the adapter over lst, then loads the header via getArAccListDetail and the
 * rows via searchData. Request parameters live in the shared detParam, whose audit flag is set to
 * "1" before every init. Selection state is kept by the adapter and read back through
 * GetSelectItems and GetCusIds.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ArSumDetailAdapter;
import com.mc.app.mshotel.bean.ArAccListDetailBean;
import com.mc.app.mshotel.bean.ArSumDetailBean;
import com.mc.app.mshotel.bean.ArSumDetailParamsBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.DialogArSumDetail;
import com.mc.app.mshotel.common.view.DialogBtnArSumDetial;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ArSumDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "ArSumDetailActivity";

    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_xyprice)
    TextView tv_xyprice;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_yshj)
    TextView tv_yshj;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    @BindView(R.id.lv_lst_detail)
    ListView lvLstdetail;
    //全选CheckBox
    @BindView(R.id.cb_select_all)
    public CheckBox all_CheckBox;

    @BindView(R.id.btn_other)
    Button btnother;

    public ArSumDetailAdapter adapter;
    /**
     * Replaced wholesale by each load; the item click listener indexes into it, so it must always
     * be the same list the adapter shows.
     */
    List<ArSumDetailBean> lst = new ArrayList<>();     //全部数据
    DialogArSumDetail dialog;                         //过滤Diaog
    public String CustID;
    /**
     * Public and shared: its audit flag and customer id travel with GetArSumDetail, and any other
     * values set on it go with the next searchData.
     */
    public ArSumDetailParamsBean detParam = new ArSumDetailParamsBean();
    public ArAccListDetailBean bean = new ArAccListDetailBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_detail);
        ButterKnife.bind(this);
        // Views are bound here, but data loading waits for onResume, so it reruns whenever the
        // activity returns to the foreground.
        buckButton(true);
    }

    private void init() {
        // Without a custId extra, CustID keeps its previous value (null on a first run) and is
        // still sent with both requests.
        if (getIntent() != null && getIntent().getExtras() != null) {
            CustID = getIntent().getStringExtra("custId");
        }
        adapter = new ArSumDetailAdapter(this, lst);
        lvLstdetail.setAdapter(adapter);
        lvLstdetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArSumDetailBean squadron = lst.get(position);
                adapter.toggleItemSeleted(squadron);
            }
        });
        rightTitle(R.drawable.find);
        setTitle("应收账账务处理");
        // throttleFirst lets the first click through and drops the rest within two seconds: a
        // click at 0.0s creates the dialog, and one at 1.5s is ignored.
        RxView.clicks(btnother).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        new DialogBtnArSumDetial(ArSumDetailActivity.this).setCanceledOnTouchOutside(true);
                    }
                });

        // Header and list are requested separately and update separate views, so their responses
        // may arrive in either order.
        getArAccListDetail();
        searchData();
        all_CheckBox.setOnCheckedChangeListener(this);
        GetSelectItems();
    }


    @Override
    public void rightClick() {
        //打开过滤Dialog
        showDialog();
    }

    private void showDialog() {

        dialog = new DialogArSumDetail(this);
        //让DiaLog 一点点范围就消失
        dialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        detParam.setIsaudit("1");
        init();

    }


    public void getArAccListDetail() {
        // The id is stored in detParam here, though this request itself is built from CustID
        // directly.
        detParam.setIng_pk_Custid(CustID);          // 设置参数
        Api.getInstance().mApiService.GetArAccListDetail(Params.getArAccListDetailParams(CustID))
                .compose(RxSubscribeThread.<ArAccListDetailBean>ioAndMain())
                .subscribe(new RxSubscribeProgress<ArAccListDetailBean>(this, false) {
                    @Override
                    protected void onOverNext(ArAccListDetailBean t) {
                        // Keeps the whole response in the public bean field, then prefixes each
                        // figure with its label for display.
                        bean = t;
                        tv_account.setText("帐号:" + t.getStr_pk_Araccnt());
                        tv_name.setText("名称:" + t.getStr_ARFullName());
                        tv_xyprice.setText("信用额度:" + t.getDec_ArCreditAmount());
                        tv_price.setText("可用额度:" + t.getDec_balance());
                        tv_yshj.setText("应收合计:" + t.getDec_ArCanAmount());
                        tv_mark.setText("备注:" + t.getStr_memo());
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }

                });
    }


    private void getarAccountList() {
        detParam.setIng_pk_Custid(CustID);
        // Sends the whole detParam, so the audit flag set in onResume and the id set just above
        // both apply.
        Api.getInstance().mApiService.GetArSumDetail(Params.getArSumDetailParams(detParam))
                .compose(RxSubscribeThread.<List<ArSumDetailBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ArSumDetailBean>>(ArSumDetailActivity.this, false) {
                    @Override
                    protected void onOverNext(List<ArSumDetailBean> t) {
                        // lst and the adapter receive the same list, which keeps onItemClick's
                        // lst.get(position) aligned with the visible rows; any open filter dialog
                        // is closed after a successful load.
                        lst = t;
                        adapter.setData(lst);
                        lvLstdetail.setEmptyView(findViewById(R.id.ll_msg));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        // searchData emptied the adapter before this request, so on failure the
                        // empty view shows in place of rows.
                        lvLstdetail.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }

    public void searchData() {
        // Clears the old list before querying again; the adapter is cleared with it so rows and
        // list stay aligned until the response arrives.
        lst = new ArrayList<>();
        adapter.setData(lst);
        getarAccountList();
    }

    /**
     * 查看当前状态下勾选Item.
     */
    public List<ArSumDetailBean> GetSelectItems() {
        // Selection is held by the adapter, not by the activity.
        return adapter.getSelectedItems();
    }

    public String GetCusIds() {
        return adapter.getSelectCusid();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking the select-all box selects every row; unticking it clears them all.
        adapter.toggleAllItemsSelected(isChecked);
    }

}
