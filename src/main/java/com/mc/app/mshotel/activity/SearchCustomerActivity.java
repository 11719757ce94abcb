/*
 * Loads the guest list from the server when the screen opens and again whenever the search button
 * is tapped, and shows the rows through CustomerAdapter with an empty-message view when nothing
 * matches. The status and police values come from the starting intent and go into every request. A
 * row's 入账 button stores a posting dialog in enterDialog, and a scan that returns with result code
 * 161 has its text passed to that dialog's GetPay, so the dialog must exist before the scan result
 * arrives.
 */
package com.mc.app.mshotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.CustomerAdapter;
import com.mc.app.mshotel.bean.CustomerInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.DialogCustomerEnterAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 在住列表 (customer_status 1) or 历史列表 (customer_status 2) of the guests, searched by room
 * number or name; an in-house row extends the stay, changes the room or posts to the guest.
 */
public class SearchCustomerActivity extends BaseActivity {
    /**
     * The scanner's result code (see CaptureActivity).
     */
    private int SCAN_OK = 161;
    /**
     * CustomerAdapter reads this to decide whether a row shows its buttons; it defaults to 1 when
     * the intent carries no value, and any value other than 2 gives the in-house title.
     */
    public int customer_status;
    /**
     * Defaults to 0 and is only passed on to the list request parameters.
     */
    int customer_police;
    EditText etSearch;
    ListView lvCustomer;
    CustomerAdapter adapter;
    List<CustomerInfo> custList = new ArrayList<>();
    /**
     * The posting dialog that a scanned pay code goes to.
     */
    public DialogCustomerEnterAccount enterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_house);
        customer_status = getIntent().getIntExtra("customer_status", 1);
        customer_police = getIntent().getIntExtra("customer_police", 0);
        setTitle(customer_status == 2 ? "历史列表" : "在住列表");
        buckButton(true);
        etSearch = (EditText) findViewById(R.id.et_search);
        lvCustomer = (ListView) findViewById(R.id.lv_customer);
        adapter = new CustomerAdapter(this, custList);
        lvCustomer.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is trimmed so that spaces typed around it are not sent as part of the
                // search.
                searchCustData(etSearch.getText().toString().trim());
            }
        });
        // The first load uses an empty key, so the full list is shown before any search.
        searchCustData("");
    }

    /**
     * The guests whose room number or name holds the key (all of them for "").
     */
    public void searchCustData(String key) {
        // The request runs on an IO thread and results arrive on the main thread, which the
        // adapter update and the view lookup below need.
        Api.getInstance().mApiService.GetCustList(Params.getCustListParams(customer_status, customer_police, key))
                .compose(RxSubscribeThread.<List<CustomerInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<CustomerInfo>>(this, false) {
                    @Override
                    protected void onOverNext(List<CustomerInfo> list) {
                        // The adapter's list is replaced with the server's list rather than added
                        // to, so each search shows only its own results.
                        adapter.setData(list);
                        // An empty result shows ll_msg, and any non-empty result hides it again.
                        findViewById(R.id.ll_msg).setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code acts only when a row's 入账 button has already created a posting dialog; other
        // result codes, or a scan with no dialog, are ignored.
        if (resultCode == SCAN_OK && enterDialog != null) {
            enterDialog.GetPay(data.getStringExtra("qr_scan_result"));
        }
    }
}
