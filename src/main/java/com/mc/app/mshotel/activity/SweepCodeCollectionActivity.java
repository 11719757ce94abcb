/*
 * Takes a scanned-code payment for a chosen store: the user picks a store and a payment type,
 * enters amount, payer and remark, then scans or types the buyer's code and submits. On start, two
 * server calls fill the store and payment-type spinners, and typing a store number moves the store
 * spinner to a matching store. The pay button checks the fields in order, then either opens the
 * scanner or posts the payment; the scanner's result is written back into the code field. Changing
 * either spinner, or a successful payment, empties the four entry fields.
 */
package com.mc.app.mshotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.AllStoreInfo;
import com.mc.app.mshotel.bean.PayMentType;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.mc.app.mshotel.zxing.camera.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/*
*扫码收款
* */
public class SweepCodeCollectionActivity extends BaseActivity {


    /**
     * Passed as the request code when the scanner is started, and compared with the result code
     * when it returns, so the scanner must finish with this value for its code to be used.
     */
    private int SCAN_OK = 161;


    /**
     * Its items are store names in the same order as storeAll, so a selected position indexes
     * straight into that list.
     */
    @BindView(R.id.et_StoreID)
    Spinner etStoreID;

    /**
     * Items read "typeID,typeName", and the pay step takes the part before the first comma as the
     * type id.
     */
    @BindView(R.id.et_PayMentType)
    Spinner etPayMentType;

    @BindView(R.id.et_PayMoney)
    EditText etPayMoney;

    @BindView(R.id.et_PayBuyer)
    EditText etPayBuyer;

    @BindView(R.id.et_AuthCode)
    EditText etAuthCode;

    @BindView(R.id.et_Remark)
    EditText etRemark;

    /**
     * Typing here only moves the store spinner; the store number itself is not sent with the
     * payment.
     */
    @BindView(R.id.et_Storeno)
    EditText etStoreno;

    //支付
    @BindView(R.id.btn_payment)
    Button btnpayment;


    //下拉框 适配器
    private ArrayAdapter<String> arr_adapter;
    //门店列表
    private List<AllStoreInfo> storeAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweepcodecollection);
        ButterKnife.bind(this);
        setTitle("扫码收款");
        // init starts both list requests, but their replies arrive later, so the spinners can
        // still be empty when the pay handler set up by btnClick first runs.
        init();
        btnClick();
        buckButton(true);
    }


    private void init() {

        getAllStore();
        getPayMentType();

        //根据门店号 自动设置酒店 位置
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (storeAll != null) {
                    // Each store whose number contains the typed text is selected in turn, so the
                    // last match in list order stays selected; e.g. typing 12 with stores 012 then
                    // 120 ends on 120.
                    for (int i = 0; i < storeAll.size(); i++) {
                        if (storeAll.get(i).getStr_StoreNo().contains(s)) {
                            etStoreID.setSelection(i);
                        }
                    }
                }
            }
        };

        etStoreno.addTextChangedListener(textWatcher);
    }

    private void getPayMentType() {
        Api.getInstance()
                .mApiService
                .GetPayMentType(Params.getParams())
                .compose(RxSubscribeThread.<List<PayMentType>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<PayMentType>>(this, false) {
                    @Override
                    protected void onOverNext(List<PayMentType> t) {
                        // A fresh adapter is built for each response. The arr_adapter field is
                        // shared with getAllStore, so it ends up holding whichever list arrived
                        // last, while each spinner keeps its own adapter.
                        arr_adapter = new ArrayAdapter<String>(SweepCodeCollectionActivity.this, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < t.size(); i++) {
                            // Storing id and name as one string lets the click handler recover the
                            // id by splitting on the comma, e.g. "5,Cash" gives "5".
                            arr_adapter.add(t.get(i).getTypeID() + "," + t.get(i).getTypeName());
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etPayMentType.setAdapter(arr_adapter);

                        // Switching payment type clears the amount, payer, code and remark, so
                        // values entered for one type are not sent under another.
                        etPayMentType.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                etAuthCode.setText("");
                                etPayBuyer.setText("");
                                etPayMoney.setText("");
                                etRemark.setText("");
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {


                            }
                        });


                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    private void getAllStore() {
        Api.getInstance()
                .mApiService
                .GetAllStore(Params.getParams())
                .compose(RxSubscribeThread.<List<AllStoreInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<AllStoreInfo>>(this, false) {
                    @Override
                    protected void onOverNext(List<AllStoreInfo> t) {
                        // storeAll is replaced by the server list here, and the spinner below is
                        // filled in the same order, which keeps spinner positions aligned with
                        // storeAll.
                        storeAll = t;
                        arr_adapter = new ArrayAdapter<String>(SweepCodeCollectionActivity.this, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < t.size(); i++) {
                            arr_adapter.add(t.get(i).getStr_StoreName());
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etStoreID.setAdapter(arr_adapter);
                        etStoreID.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                etAuthCode.setText("");
                                etPayBuyer.setText("");
                                etPayMoney.setText("");
                                etRemark.setText("");
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    private void btnClick() {

        final SweepCodeCollectionActivity activity = this;
        // throttleFirst passes the first tap and drops any further taps for two seconds, which
        // keeps a quick double tap from posting the payment twice.
        RxView.clicks(btnpayment)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // If the store list has not loaded, the position is -1 (INVALID_POSITION)
                        // and counts as no store chosen.
                        int position = etStoreID.getSelectedItemPosition();
                        // A store whose id is 0 is treated the same as no selection.
                        int storeid = position < 0 ? 0 : storeAll.get(position).getIng_StoreID();

                        if (storeid == 0) {
                            showToast("请选择酒店");
                        } else {
                            // With no payment type selected, "0" is used, which the next check
                            // rejects; otherwise only the id before the first comma is kept.
                            List<String> paymentLst = Arrays.asList((etPayMentType.getSelectedItem() == null ? "0" : etPayMentType.getSelectedItem().toString()).trim().split(","));
                            String new_payment = "" + paymentLst.get(0);
                            if (StringUtil.isBlank(new_payment) || "0".equals(new_payment)) {
                                showToast("请选择收款项目");
                            } else {
                                // Checks run in a fixed order (store, payment type, amount, code,
                                // payer), and the first one that fails shows its message and
                                // stops.
                                if (StringUtil.isBlank("" + etPayMoney.getText())) {
                                    showToast("请填写收款金额");
                                } else {
                                    if (StringUtil.isBlank("" + etPayMoney.getText())) {

                                    } else {

                                        // A blank code shows no error; it opens the scanner
                                        // instead, and the user taps pay again once the scanned
                                        // code fills the field.
                                        if (StringUtil.isBlank("" + etAuthCode.getText())) {
                                            // If the camera cannot be used, the user is asked to
                                            // grant camera permission, and the scanner is not
                                            // started.
                                            if (CommonUtil.isCameraCanUse()) {
                                                Intent intent = new Intent(activity, CaptureActivity.class);
                                                startActivityForResult(intent, SCAN_OK);
                                            } else {
                                                showToast("请打开此应用的摄像头权限！");
                                            }
                                        } else {
                                            if (StringUtil.isBlank("" + etPayBuyer.getText())) {
                                                showToast("请填写付款人");
                                            } else {
                                                // storeid is sent as text, built by prefixing an
                                                // empty string, the same way as the other values
                                                // read from the fields.
                                                Api.getInstance()
                                                        .mApiService
                                                        .PostPayMent(Params.getPostPayMentParams(new_payment, "" + etPayMoney.getText(), "" + etPayBuyer.getText(), "" + etRemark.getText(), "" + etAuthCode.getText(), "" + storeid))
                                                        .compose(RxSubscribeThread.<String>ioAndMain())
                                                        .subscribe(new RxSubscribeProgress<String>(SweepCodeCollectionActivity.this, false) {
                                                            @Override
                                                            protected void onOverNext(String t) {

                                                                // Clearing after success leaves the store and
                                                                // payment type selected, ready for the next payment
                                                                // at the same store.
                                                                etAuthCode.setText("");
                                                                etPayBuyer.setText("");
                                                                etPayMoney.setText("");
                                                                etRemark.setText("");
                                                                showToast("收款成功!");
                                                            }

                                                            @Override
                                                            protected void onOverError(String message) {
                                                                showToast(message);
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text is read from the result extras under "qr_scan_result" and replaces
        // whatever is in the code field.
        if (resultCode == SCAN_OK) {

            Bundle bundle = data.getExtras();
            //显示扫描到的内容
            String str_barcode = bundle.getString("qr_scan_result");
            etAuthCode.setText(str_barcode);


        }

    }
}
