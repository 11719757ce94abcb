/*
 * Screen that either loads an existing item record by id or builds a new one from server lists,
 * shows its detail lines, and saves it through SaveItemPs. init reads a masterId extra. Above
 * zero, it loads that record and fills both spinners with a single fixed entry each. Otherwise it
 * loads the type list and the Wh list, and selecting a Wh entry fetches that entry's item lines
 * into the list. Every et_yyd entry is an "id,name" string whose id part CheckInfo and
 * getWhPrdNumInfo split off. The isoncl flag stops a second save dialog from opening while one is
 * shown or a save is in flight.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.StockCheckOutAddAdapter;
import com.mc.app.mshotel.bean.ItemPsDetailsBean;
import com.mc.app.mshotel.bean.ItemPsViewMBean;
import com.mc.app.mshotel.bean.SaveItemPsBean;
import com.mc.app.mshotel.bean.WhItemBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.mic.etoast2.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 出库新增
 */

public class StockCheckOutAddActivity extends BaseActivity {

    @BindView(R.id.checkinoutlist)
    ListView checkinoutlist;
    /**
     * Adapter mode is 2 when a record id was passed and 1 otherwise; CheckInfo sends its
     * getAllThings result as the saved details.
     */
    StockCheckOutAddAdapter adapter;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_right_title)
    TextView rightTitle;
    @BindView(R.id.img_right_icon)
    ImageView img_right_icon;
    @BindView(R.id.et_yyd)
    Spinner et_yyd;
    @BindView(R.id.et_type)
    Spinner et_type;


    /**
     * Record id from the masterId extra; 0 means none was passed, and the value is sent as
     * Ing_Item_PSID on save.
     */
    int IngPSID = 0;

    /**
     * Adapter behind et_type, rebuilt by whichever load fills that spinner.
     */
    private ArrayAdapter<String> arr_adapter;
    /**
     * Adapter behind et_yyd; each entry has the form "id,name".
     */
    private ArrayAdapter<String> arradapter;

    /**
     * Detail rows; load results replace the list wholesale and hand it to the adapter via setData.
     */
    List<ItemPsDetailsBean> lstDetail = new ArrayList<>();

    /**
     * True while the save button may open its confirm dialog; a click clears it, and it is set
     * back on cancel or on a failed save.
     */
    private boolean isoncl = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkinoutstock_add);
        ButterKnife.bind(this);
        // init must run after ButterKnife.bind, because it uses the bound list view and spinners.
        init();
        buckButton(true);
    }

    private void init() {
        // Without extras, IngPSID stays 0, which selects the new-record path below.
        if (getIntent() != null && getIntent().getExtras() != null)
            IngPSID = getIntent().getIntExtra("masterId", 0);
        // With masterId 12, the adapter gets mode 2 and only getItemDetailInfo runs; with no
        // extra, it gets mode 1 and both list loads start, each completing on its own.
        adapter = new StockCheckOutAddAdapter(this, lstDetail, IngPSID > 0 ? 2 : 1);
        checkinoutlist.setAdapter(adapter);
        setTitle("出库新增");
        rightButton();
        if (IngPSID > 0) {
            getItemDetailInfo();
        } else {
            getyydInfo();
            getItemInfo();
        }

    }


    /**
     * Fetches record IngPSID and gives each spinner one fixed entry. et_yyd gets only a plain
     * SpinnerSelectedListener here, so a selection does not reload the detail lines.
     */
    private void getItemDetailInfo() {
        Api.getInstance().mApiService
                .GetItemPsViewMByID(Params.getItemsDetailParams("" + IngPSID))
                .compose(RxSubscribeThread.<ItemPsViewMBean>ioAndMain())
                .subscribe(new RxSubscribeProgress<ItemPsViewMBean>(StockCheckOutAddActivity.this, false) {
                    @Override
                    protected void onOverNext(ItemPsViewMBean t) {

                        // A blank type leaves et_type without an adapter, so CheckInfo later finds
                        // no selection and stops.
                        if (!StringUtil.isBlank(t.getStr_PsTypes())) {
                            arr_adapter = new ArrayAdapter<String>(StockCheckOutAddActivity.this, android.R.layout.simple_spinner_item, new ArrayList());
                            arr_adapter.add(t.getStr_PsTypes());
                            arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            et_type.setAdapter(arr_adapter);
                            et_type.setOnItemSelectedListener(new SpinnerSelectedListener());
                        }
                        if (!StringUtil.isBlank(t.getStr_WhName())) {

                            arradapter = new ArrayAdapter<String>(StockCheckOutAddActivity.this, android.R.layout.simple_spinner_item, new ArrayList());
                            // Uses the same "id,name" form as getyydInfo so CheckInfo can split
                            // the id the same way; id 3 and name Main give "3,Main".
                            arradapter.add(t.getIng_WhID() + "," + t.getStr_WhName().toString());
                            arradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            et_yyd.setAdapter(arradapter);
                            et_yyd.setOnItemSelectedListener(new SpinnerSelectedListener());
                        }
                        // The empty view is attached only after the result arrives.
                        lstDetail = t.getDetails();
                        adapter.setData(lstDetail);
                        checkinoutlist.setEmptyView(findViewById(R.id.ll_msg));
                    }

                    @Override
                    protected void onOverError(String message) {
                        checkinoutlist.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }


    /**
     * Turns the header's right area into a text save button; img_right_icon is INVISIBLE, so it
     * still takes up its layout space.
     */
    public void rightButton() {
        llSetting.setVisibility(View.VISIBLE);
        img_right_icon.setVisibility(View.INVISIBLE);
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("保存");
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isoncl is cleared before the dialog shows, so taps while the dialog or the save
                // request is pending are ignored.
                if (isoncl) {
                    isoncl = false;
                    new SweetAlertDialog(StockCheckOutAddActivity.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("是否确认新增?")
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
                                    sDialog.cancel();
                                    // Confirm leaves isoncl false; only a failed save request sets
                                    // it true again, and a successful one finishes the activity.
                                    CheckInfo();
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Builds a SaveItemPsBean from the two selected spinner entries and the adapter's rows, then
     * posts it. If either selection is missing or blank, it returns without sending a request.
     */
    public void CheckInfo() {
        // getSelectedItem returns null when a spinner has no adapter or no entries, and that case
        // becomes an empty string here.
        String yyd = "" + (et_yyd.getSelectedItem() == null ? "" : et_yyd.getSelectedItem().toString().trim());
        String type = "" + (et_type.getSelectedItem() == null ? "" : et_type.getSelectedItem().toString());

        if (StringUtil.isBlank(type)) {
            return;
        }
        if (StringUtil.isBlank(yyd)) {
            return;
        }
        // Takes the part before the first comma as the Wh id, so "7,Store" gives "7"; an entry
        // with no comma is used whole.
        List<String> yydLst = Arrays.asList(yyd.split(","));
        String new_yyd = "" + yydLst.get(0);

        SaveItemPsBean param = new SaveItemPsBean();
        param.setDetails(adapter.getAllThings());
        // Sends 0 for a new record and the loaded id otherwise.
        param.setIng_Item_PSID(IngPSID);
        param.setIng_WhID(Integer.parseInt(new_yyd));
        param.setStr_PsTypes(type);
        Api.getInstance().mApiService
                .SaveItemPs(Params.getSavePsItemParams(param))
                .compose(RxSubscribeThread.<String>ioAndMain())
                .subscribe(new RxSubscribeProgress<String>(StockCheckOutAddActivity.this, false) {
                    @Override
                    protected void onOverNext(String str) {
                        // Finishing on success leaves isoncl false, so the button does not reopen
                        // its dialog before the screen closes.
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
     * Fills et_type with one entry per returned name, in server order; an empty list leaves the
     * spinner with nothing selected.
     */
    private void getItemInfo() {
        Api.getInstance().mApiService
                .GetItemPsTypeList(Params.getParams())
                .compose(RxSubscribeThread.<List<String>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<String>>(StockCheckOutAddActivity.this, false) {
                    @Override
                    protected void onOverNext(List<String> t) {

                        arr_adapter = new ArrayAdapter<String>(StockCheckOutAddActivity.this, android.R.layout.simple_spinner_item, new ArrayList());
                        for (int i = 0; i < t.size(); i++) {
                            arr_adapter.add(t.get(i).toString());
                        }

                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_type.setAdapter(arr_adapter);
                        et_type.setOnItemSelectedListener(new SpinnerSelectedListener());
                    }

                    @Override
                    protected void onOverError(String message) {
                        checkinoutlist.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }

    /**
     * Loads the Wh list into et_yyd as "id,name" entries; the listener below fetches item lines
     * for the selected entry.
     */
    private void getyydInfo() {
        Api.getInstance().mApiService
                .GetWhList(Params.getParams())
                .compose(RxSubscribeThread.<List<WhItemBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<WhItemBean>>(StockCheckOutAddActivity.this, false) {
                    @Override
                    protected void onOverNext(List<WhItemBean> t) {

                        arradapter = new ArrayAdapter<String>(StockCheckOutAddActivity.this, android.R.layout.simple_spinner_item, new ArrayList());
                        for (int i = 0; i < t.size(); i++) {
                            arradapter.add(t.get(i).getIng_WHID() + "," + t.get(i).getStr_WhName().toString());
                        }

                        arradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_yyd.setAdapter(arradapter);
                        et_yyd.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String yyd = et_yyd.getSelectedItem().toString().trim();
                                if (StringUtil.isBlank(yyd)) {
                                    return;
                                }
                                getWhPrdNumInfo();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                    }

                    @Override
                    protected void onOverError(String message) {
                        checkinoutlist.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });

    }

    /**
     * Requests the item lines for the selected Wh id, with an empty second parameter, and swaps
     * them into the list.
     */
    private void getWhPrdNumInfo() {
        String yyd = "" + et_yyd.getSelectedItem().toString().trim();
        if (StringUtil.isBlank(yyd)) {
            return;
        }
        List<String> yydLst = Arrays.asList(yyd.split(","));
        // Same "id,name" split as in CheckInfo.
        String new_yyd = "" + yydLst.get(0);
        Api.getInstance().mApiService
                .GetWHPrdAndNumMss(Params.getWHPrdAndNumMsParams(new_yyd, ""))
                .compose(RxSubscribeThread.<List<ItemPsDetailsBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ItemPsDetailsBean>>(StockCheckOutAddActivity.this, false) {
                    @Override
                    protected void onOverNext(List<ItemPsDetailsBean> t) {

                        // Replacing lstDetail and calling setData drops the rows from any earlier
                        // Wh selection.
                        lstDetail = t;
                        adapter.setData(lstDetail);
                        checkinoutlist.setEmptyView(findViewById(R.id.ll_msg));
                    }

                    @Override
                    protected void onOverError(String message) {
                        checkinoutlist.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }

    /**
     * Holds the most recent toast; each showToast call replaces it.
     */
    public Toast toast;

    @Override
    public void showToast(String msg) {
        // Overrides the base showToast so every message on this screen goes through the imported
        // Toast class, with duration argument 0.
        toast = Toast.makeText(this, msg, 0);
        toast.show();
    }
}
