/*
 * Posts chosen shop items to a folio's account. On create it loads the folio's customer name and
 * the user's warehouse list. Choosing a warehouse stores its id and IsP flag and loads that
 * warehouse's items, filtered by the et_zjm text. enter() adds up retail price times chosen
 * quantity over items with a quantity above zero, then sends the items, master id, warehouse id
 * and total to ItemToAcc. On success it sets result 1001 and closes.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ItemLstAdapter;
import com.mc.app.mshotel.bean.ItemInfo;
import com.mc.app.mshotel.bean.ItemToAccBean;
import com.mc.app.mshotel.bean.MasterInfo;
import com.mc.app.mshotel.bean.WhBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MasterItemActivity extends BaseActivity {

    @BindView(R.id.lv_item_list)
    ListView lv_item_list;
    @BindView(R.id.mastername)
    TextView mastername;
    @BindView(R.id.et_zjm)
    EditText et_zjm;
    @BindView(R.id.spinner_wh)
    Spinner spinner_wh;

    ItemLstAdapter adapter;

    /**
     * Replaced by each getItem() response; enter() reads each item's chosen quantity from the
     * objects in this list.
     */
    public List<ItemInfo> lst = new ArrayList<>();
    /**
     * Kept in the same order as the spinner labels, so a spinner position indexes the matching
     * WhBean.
     */
    List<WhBean> whBeans = new ArrayList<>();

    int masterid = 0;
    /**
     * Empty until a warehouse is selected, so a search before that sends an empty warehouse id.
     */
    String Ing_WHID = "";
    int Ing_IsP = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masteritem);
        ButterKnife.bind(this);
        setTitle("入明细账");
        // Without extras masterid stays 0 and is sent as "0" to both getMasterInfo and ItemToAcc.
        if (getIntent() != null && getIntent().getExtras() != null) {
            masterid = getIntent().getIntExtra("masterId", 0);
        }

        init();
        buckButton(true);
    }

    private void init() {
        adapter = new ItemLstAdapter(MasterItemActivity.this, lst);
        lv_item_list.setAdapter(adapter);

        // The two requests are independent, and their responses can arrive in either order.
        getMaster();
        getWHID();
    }

    private ArrayAdapter<String> wh_adapter;

    private void getWHID() {
        Api.getInstance().mApiService.GetUserWhList(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<WhBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<WhBean> t) {
                        // On a null list the spinner gets no adapter, so Ing_WHID stays empty.
                        if (t == null) {
                            showToast("获取仓库信息错误");
                        } else {
                            whBeans = t;
                            wh_adapter = new ArrayAdapter<>(
                                    MasterItemActivity.this, android.R.layout.simple_spinner_item, new ArrayList<String>());
                            // Labels are added in list order, keeping position i tied to t.get(i).
                            for (int i = 0; i < t.size(); i++) {
                                wh_adapter.add(t.get(i).getStr_WhName());
                            }
                            //调用 setDropDownViewResource(int resource)方法来指定样式
                            wh_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner_wh.setAdapter(wh_adapter);
                            spinner_wh.setOnItemSelectedListener(new SpinnerSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    // The warehouse at the selected position supplies the id and
                                    // IsP flag later stamped onto items and sent with the posting.
                                    WhBean info = whBeans.get(arg2);
                                    Ing_WHID = info.getIng_WHID();
                                    Ing_IsP = info.getIng_IsP();
                                    getItem();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                            // The count check skips setSelection when the list is empty and there
                            // is no warehouse to select.
                            if (wh_adapter != null && wh_adapter.getCount() > 0) {
                                spinner_wh.setSelection(0);
                            }
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    @OnClick(R.id.button_search)
    public void search() {
        // Uses the warehouse id from the last selection together with the current search text.
        getItem();
    }

    private void getItem() {
        Api.getInstance().mApiService
                .GetItemWithWH(Params.getItemParams(Ing_WHID, StringUtil.getString(et_zjm.getText().toString())))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ItemInfo>>(this, false) {
                    @Override
                    protected void onOverNext(List<ItemInfo> t) {
                        if (t == null) {
                            showToast("获取小商品信息错误");
                        } else {
                            // The fields are read when the response arrives. If the user switched
                            // warehouse in the meantime, these items get the newer warehouse's id
                            // and flag.
                            for (ItemInfo itemInfo : t) {
                                itemInfo.setIng_WhID(Ing_WHID);
                                itemInfo.setIng_IsP(Ing_IsP);
                            }
                            lst = t;
                            adapter.setData(lst);
                        }

                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }


    private void getMaster() {
        Api.getInstance().mApiService
                .getMasterInfo(Params.getMasterInfoParams(String.valueOf(masterid)))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<MasterInfo>(MasterItemActivity.this, false) {
                    @Override
                    protected void onOverNext(MasterInfo t) {
                        if (t == null) {
                            showToast("获取主单信息错误");
                        } else {
                            // A null customer name is passed through StringUtil.getString before
                            // it is shown after the label.
                            mastername.setText("主单人:" + StringUtil.getString(t.getStr_CusName()));
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    @OnClick(R.id.button_enter)
    public void enter() {
        // The whole posting runs only when ButtonUtil.isFastClick() returns true; otherwise the
        // tap does nothing.
        if (ButtonUtil.isFastClick()) {
            List<ItemToAccBean> itemToAccBeans = new ArrayList<>();
            // The total is built in BigDecimal: prices "12.50" at quantity 2 and "3" at quantity 1
            // give 25.00 + 3 = 28.00, sent as "28.00".
            BigDecimal decMoney = BigDecimal.ZERO;
            Iterator<ItemInfo> iterator = lst.iterator();
            while (iterator.hasNext()) {
                ItemInfo temp = iterator.next();
                // Items with a chosen quantity of zero or less are left out of both the item list
                // and the total.
                if (temp.getChose_Qty() > 0) {
                    ItemToAccBean itemToAccBean = new ItemToAccBean();
                    itemToAccBean.setIng_Item_ID(temp.getIng_Item_ID());
                    itemToAccBean.setDec_num(String.valueOf(temp.getChose_Qty()));
                    itemToAccBean.setDec_Retailprice(temp.getDec_Retailprice());
                    // trim() lets padded price strings parse; a price that is still not a number
                    // makes the BigDecimal constructor throw.
                    decMoney = decMoney.add(new BigDecimal(temp.getDec_Retailprice().trim())
                            .multiply(BigDecimal.valueOf(temp.getChose_Qty())));
                    itemToAccBeans.add(itemToAccBean);
                }
            }
            // When no item has a positive quantity, nothing is sent and only a toast appears.
            if (itemToAccBeans.size() == 0) {
                showToast("请选择至少一种小商品入账");
            } else {
                // The loading indicator is hidden in both callbacks, so it closes on success and
                // on error.
                showLoading();
                Api.getInstance().mApiService
                        .ItemToAcc(Params.getItemToAccParams(String.valueOf(masterid), Ing_WHID, decMoney.toPlainString(), itemToAccBeans))
                        .compose(RxSubscribeThread.ioAndMain())
                        .subscribe(new RxSubscribeProgress<Object>(this, false) {
                            @Override
                            protected void onOverNext(Object t) {
                                hideLoading();
                                showToast("入账成功");
                                // Result 1001 tells the calling screen the items were posted
                                // before this activity finishes.
                                setResult(1001);
                                finish();
                            }

                            @Override
                            protected void onOverError(String message) {
                                hideLoading();
                                showToast(message);
                            }
                        });
            }
        }
    }
}
