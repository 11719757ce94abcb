/*
 * Moves selected receivable entries from one customer account to another. onResume runs init,
 * which reads the source customer id and a comma-separated list of entry ids from the intent and
 * wires up the list and buttons; getArSumMoney then shows the amount to transfer. The user
 * searches target accounts with a filter text and the cb_canUse flag, then picks one from the list
 * to set toCustID. saveArtoArSum sends the entry ids, source id, target id and remark, and closes
 * the activity on success.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ArTransferAdapter;
import com.mc.app.mshotel.bean.ArCustFindBean;
import com.mc.app.mshotel.bean.ArSumMoneyBean;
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

public class ArTransferActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.et_strfilter)
    EditText et_strfilter;
    @BindView(R.id.cb_canUse)
    CheckBox cb_canUse;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.lv_lst_detail)
    ListView lvlstdetail;
    @BindView(R.id.et_account)
    TextView et_account;
    @BindView(R.id.et_price)
    TextView et_price;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.btn_save)
    Button btn_save;

    public ArTransferAdapter adapter;
    /**
     * Source customer id, from the custId extra.
     */
    public String CustIDs;
    /**
     * Comma-separated entry ids from the "all" extra; both requests split it again on each call.
     */
    public String arSumlist;
    List<ArCustFindBean> lst = new ArrayList<>();
    private static final String TAG = "ArTransferActivity";
    /**
     * Target customer id; it stays null until a list row is accepted, and the save button does
     * nothing while it is blank.
     */
    public String toCustID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_transfer);
        ButterKnife.bind(this);
        buckButton(true);
    }

    private void init() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            CustIDs = getIntent().getStringExtra("custId");
            // Both extras are read only when the intent carries a bundle; otherwise the fields
            // keep their earlier values.
            arSumlist = getIntent().getStringExtra("all");
        }
        adapter = new ArTransferAdapter(this, lst);
        lvlstdetail.setAdapter(adapter);
        lvlstdetail.setOnItemClickListener(this);
        rightTitle(R.drawable.find);
        setTitle("账务转应收账");
        // Each button passes at most one click per two-second window to its request, so quick
        // repeats do not send a search or save twice.
        RxView.clicks(btn_search).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getArCustExec();
                    }
                });
        RxView.clicks(btn_save).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!StringUtil.isBlank(toCustID)) {
                            saveArtoArSum();
                        }
                    }
                });

    }


    @Override
    protected void onResume() {
        super.onResume();
        init();
        getArSumMoney();
    }


    /**
     * 目标帐号列表
     */
    private void getArCustExec() {
        // getText() + "" turns the Editable into a String; the checkbox state is sent along as a
        // boolean.
        Api.getInstance().mApiService.GetArCustExec(Params.GetArCustExecParams(et_strfilter.getText() + "", cb_canUse.isChecked()))
                .compose(RxSubscribeThread.<List<ArCustFindBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ArCustFindBean>>(ArTransferActivity.this, false) {
                    @Override
                    protected void onOverNext(List<ArCustFindBean> t) {
                        // lst is swapped together with the adapter data, so onItemClick reads the
                        // row the user tapped.
                        lst = t;
                        adapter.setData(lst);
                        lvlstdetail.setEmptyView(findViewById(R.id.ll_msg));
                    }

                    @Override
                    protected void onOverError(String message) {
                        lvlstdetail.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });

    }

    /**
     * 获取当前应转账款
     */
    private void getArSumMoney() {
        List<String> ids = new ArrayList<>();
        // String.split drops trailing empty pieces, so "12,34," yields the two ids 12 and 34.
        String[] temp = arSumlist.split(",");
        for (String tmp : temp) {
            ids.add(tmp);
        }
        Api.getInstance().mApiService.GetArSumMoney(Params.getArSumMoneyParams(ids))
                .compose(RxSubscribeThread.<ArSumMoneyBean>ioAndMain())
                .subscribe(new RxSubscribeProgress<ArSumMoneyBean>(ArTransferActivity.this, false) {
                    @Override
                    protected void onOverNext(ArSumMoneyBean t) {
                        et_price.setText(t.getMoney());
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 账务转应收
     */
    private void saveArtoArSum() {
        List<String> ids = new ArrayList<>();
        String[] temp = arSumlist.split(",");
        for (String tmp : temp) {
            ids.add(tmp);
        }
        // The ids are rebuilt from arSumlist the same way as in getArSumMoney, and the remark is
        // sent as typed, even when empty.
        Api.getInstance().mApiService.SaveArtoArSum(Params.saveArtoArSumParams(ids,
                CustIDs,toCustID,et_remark.getText()+""))
                .compose(RxSubscribeThread.<String>ioAndMain())
                .subscribe(new RxSubscribeProgress<String>(ArTransferActivity.this, false) {
                    @Override
                    protected void onOverNext(String t) {
                        showToast("转账成功!");
                        // finish() runs only on success, so after an error the user stays on the
                        // screen with the inputs intact to retry.
                        finish();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArCustFindBean tmp = lst.get(position);
        // The row's account, name and id are taken only when ButtonUtil.isFastClick() returns
        // true; otherwise the tap leaves the current choice unchanged.
        if (ButtonUtil.isFastClick()) {
            et_account.setText(tmp.getStr_pk_ARCusNo());
            et_name.setText(tmp.getStr_ArName());
            toCustID = tmp.getIng_pk_Custid();
        }
    }
}
