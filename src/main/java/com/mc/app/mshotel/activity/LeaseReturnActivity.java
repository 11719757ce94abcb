package com.mc.app.mshotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.LeaseReturnAdapter;
import com.mc.app.mshotel.bean.LeaseReturnInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 归还
 */
public class LeaseReturnActivity extends BaseActivity {
    private static final String TAG = "LeaseReturnActivity";
    @BindView(R.id.lv_return_list)
    ListView lv_return_list;
    LeaseReturnAdapter adapter;

    List<LeaseReturnInfo> returnList = new ArrayList<>();

    /**
     * Master id sent with the request. It stays 0 when the intent has no extras or no masterId
     * entry.
     */
    int masterid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_return);
        ButterKnife.bind(this);
        init();
        buckButton(true);
    }

    private void init() {
        // Extras are checked for null first; getIntExtra then falls back to 0 when the key is
        // missing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            masterid = getIntent().getIntExtra("masterId",0);
        }

        // The adapter starts on the empty list. The response later arrives as a new list object
        // through setData, because returnList is replaced rather than filled.
        adapter = new LeaseReturnAdapter(this, returnList);
        lv_return_list.setAdapter(adapter);

        setTitle("归还");

        loadData();
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取归还信息
     */
    private void getReturnList() {
        Api.getInstance().mApiService.GetLeaseBillsList(Params.GetLeaseBillsListParams(String.valueOf(masterid)))
                .compose(RxSubscribeThread.<List<LeaseReturnInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<LeaseReturnInfo>>(LeaseReturnActivity.this, false) {
                    @Override
                    protected void onOverNext(List<LeaseReturnInfo> t) {
                        // A null response is treated as no bills, so the sort and setData below
                        // get an empty list.
                        if(t==null){
                            t = new ArrayList<>();
                        }
                        returnList = t;
                        // Puts items whose status is "I" (any case, with null read through
                        // StringUtil.getString) before the rest. The comparator looks at both items.
                        Collections.sort(returnList, new Comparator<LeaseReturnInfo>() {
                            @Override
                            public int compare(LeaseReturnInfo o1, LeaseReturnInfo o2) {
                                boolean i1 = StringUtil.getString(o1.getStr_Status()).toUpperCase().equals("I");
                                boolean i2 = StringUtil.getString(o2.getStr_Status()).toUpperCase().equals("I");
                                // Equal flags return 0, and Collections.sort is stable, so each
                                // group keeps the order the server sent: statuses "X", "i", "I"
                                // come out as "i", "I", "X".
                                return i1 == i2 ? 0 : (i1 ? -1 : 1);
                            }
                        });
                        adapter.setData(returnList);
                    }

                    @Override
                    protected void onOverError(String message) {
                        // On failure the list is left as it was and only the message is shown.
                        showToast(message);
                    }
                });
    }


    public void loadData() {
        getReturnList();
    }
}
