/*
 * Screen for creating or editing a stock receipt. It chooses its mode from the "masterId" extra:
 * with an id it loads that receipt, fills the store and type spinners with its single saved values
 * and shows its lines; without one it loads all stores and receipt types, and choosing a store
 * reloads that store's product lines. The Save button asks for confirmation, then builds a
 * SaveItemPcBean from the spinners and the adapter's lines and sends it. A successful save closes
 * the screen. The isoncl flag keeps a second save from starting while one is in progress.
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
import com.mc.app.mshotel.adapter.StockCheckInAddAdapter;
import com.mc.app.mshotel.bean.ItemPcDetailsBean;
import com.mc.app.mshotel.bean.ItemPcViewMBean;
import com.mc.app.mshotel.bean.SaveItemPcBean;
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
 * @describe 新增，修改入库单
 */
public class StockCheckInAddActivity extends BaseActivity {

    @BindView(R.id.checkinoutlist)
    ListView checkinoutlist;                //列表
    StockCheckInAddAdapter adapter;         //列表适配器

    public Toast toast;

    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.tv_right_title)
    TextView            rightTitle;             //右边按钮文本

    @BindView(R.id.img_right_icon)
    ImageView img_right_icon;               //右边按钮图标

    @BindView(R.id.et_yyd)
    Spinner                  et_yyd;         //营业点

    @BindView(R.id.et_type)
    Spinner                et_type;         //入库类型

    /**
     * A value of 0 means a new receipt. It is also sent as-is on save, so a new receipt goes up
     * with id 0.
     */
    int                  IngPCID      = 0;               //入库单ID

    /**
     * The server responses replace this list rather than adding to it.
     */
    List<ItemPcDetailsBean> lstDetail     = new ArrayList<>(); //入库单明细

    /**
     * Cleared when the dialog opens and set again on cancel or save error, so repeated taps cannot
     * stack dialogs or requests.
     */
    private boolean                 isoncl=true;          //默认可点击保存

    private ArrayAdapter<String> arradapter;    //营业点列表

    private ArrayAdapter<String>          arr_adapter;  //入库类型列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkinoutstock_add);
        ButterKnife.bind(this);

        // init needs the views bound above, because it sets the list adapter and the right-hand
        // button.
        init();
        buckButton(true);
    }

    private void init() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The default 0 keeps the screen in create mode when the extra is missing.
            IngPCID = getIntent().getIntExtra("masterId", 0);
        }
        //2：修改，1：新增
        adapter = new StockCheckInAddAdapter(this, lstDetail, (IngPCID > 0 ? 2 : 1));
        // The adapter holds the initial empty list until a response hands it new data through
        // setData.
        checkinoutlist.setAdapter(adapter);
        setTitle("入库新增");
        rightButton();

        // Edit mode loads only the saved receipt, so its spinners never get the full store or type
        // lists and store changes trigger no product reload.
        if (IngPCID > 0) { //修改
            getItemDetailInfo(); //请求入库单信息
        } else { //新增
            getyydInfo(); //请求营业点
            getItemInfo(); //请求入库类型
        }
    }

    //入库单详情及明细
    private void getItemDetailInfo() {
        Api.getInstance().mApiService.GetItemPcViewMByID(Params.getItemDetailParams(IngPCID + ""))
                .compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<ItemPcViewMBean>(this, false) {
            @Override
            protected void onOverNext(ItemPcViewMBean t) {
                //入库类型
                if (!StringUtil.isBlank(t.getStr_PcTypes())) {
                    arr_adapter = new ArrayAdapter<String>(StockCheckInAddActivity.this, android.R.layout.simple_spinner_item, new ArrayList<String>());
                    arr_adapter.add(t.getStr_PcTypes());
                    arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    et_type.setAdapter(arr_adapter);
                    et_type.setOnItemSelectedListener(new SpinnerSelectedListener());
                }
                //营业点
                if (!StringUtil.isBlank(t.getStr_WhName())) {
                    arradapter = new ArrayAdapter<String>(StockCheckInAddActivity.this, android.R.layout.simple_spinner_item, new ArrayList<String>());
                    // The "ID,name" form matches what getyydInfo builds, so CheckInfo can split
                    // off the id the same way in both modes.
                    arradapter.add(t.getIng_WhID() + "," + t.getStr_WhName().toString());
                    arradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    et_yyd.setAdapter(arradapter);
                    et_yyd.setOnItemSelectedListener(new SpinnerSelectedListener());
                }

                lstDetail = t.getDetails();
                adapter.setData(lstDetail);
                // The empty-state view is attached only after a response arrives, on success or on
                // error.
                checkinoutlist.setEmptyView(findViewById(R.id.ll_msg));
            }

            @Override
            protected void onOverError(String message) {
                checkinoutlist.setEmptyView(findViewById(R.id.ll_msg));
                showToast(message);
            }
        });
    }

    //保存
    public void rightButton() {
        llSetting.setVisibility(View.VISIBLE);
            img_right_icon.setVisibility(View.INVISIBLE);
            rightTitle.setVisibility(View.VISIBLE);
            rightTitle.setText("保存");
            rightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Taps while the flag is false do nothing.
                if(isoncl) {
                    isoncl=false;
                    new SweetAlertDialog(StockCheckInAddActivity.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("是否确认新增?")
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
                                    // isoncl stays false after confirming; only a failed save
                                    // resets it.
                                    sDialog.cancel();
                                    CheckInfo();
                                }

                            })
                            .show();
                }
                }
            });
    }

    /**
     * Reads both spinners and parses the store id from the store text. For example, "12,Main
     * Store" splits to "12", which is sent as Ing_WhID 12. The type text is sent unchanged, along
     * with IngPCID and every line the adapter returns.
     */
    public void CheckInfo()
    {
        // getSelectedItem returns null when the spinner has no adapter or no items, for example
        // when a load failed. Such a value is treated as blank.
        String yyd = et_yyd.getSelectedItem() == null ? "" : et_yyd.getSelectedItem().toString().trim()+"";
        String type = et_type.getSelectedItem() == null ? "" : et_type.getSelectedItem().toString()+"";


        // A missing store or type ends the save here without any request.
        if(StringUtil.isBlank(type)||StringUtil.isBlank(yyd)) {
            return;
        }
        //营业点格式为 "ID,名称"
        List<String> yydLst = Arrays.asList(yyd.split(","));
        String new_yyd=yydLst.get(0)+"";

        SaveItemPcBean param= new SaveItemPcBean();
        param.setDetails(adapter.getAllThings());
        param.setIng_Item_PCID(IngPCID);
        // parseInt throws if the text before the first comma is not a whole number.
        param.setIng_WhID(Integer.parseInt(new_yyd));
        param.setStr_PcTypes(type);

        Api.getInstance().mApiService.SaveItemPc(Params.getSavePcItemParams(param))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<String>(this, false) {
                    @Override
                    protected void onOverNext(String result) {
                       showToast("操作成功");
                        // Closing the screen on success leaves isoncl false, which is harmless
                        // because the activity is going away.
                        finish();
                    }

                    @Override
                    protected void onOverError(String message) {
                        isoncl=true;
                        showToast(message);
                    }
                });
}


    //入库类型列表
    private void getItemInfo() {
        // Create mode only: fills the type spinner with every type string returned, in server
        // order.
        Api.getInstance().mApiService.GetItemPcTypeList(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<String>>(this, false) {
                    @Override
                    protected void onOverNext(List<String> t) {
                        arr_adapter = new ArrayAdapter<String>(StockCheckInAddActivity.this, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        // An empty list leaves the spinner with an adapter but nothing selected,
                        // so CheckInfo later reads the type as blank.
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

    //营业点列表
    private void getyydInfo() {
        // Create mode only: fills the store spinner with "WHID,name" entries and attaches a
        // listener that reloads the product lines on each store selection.
        Api.getInstance().mApiService.GetWhList(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<WhItemBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<WhItemBean> t) {
                        arradapter = new ArrayAdapter<String>(StockCheckInAddActivity.this, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < t.size(); i++) {
                            arradapter.add(t.get(i).getIng_WHID() + "," + t.get(i).getStr_WhName().toString());
                        }
                        arradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_yyd.setAdapter(arradapter);
                        et_yyd.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // This listener is attached only after the adapter is set, so a
                                // selected item exists whenever it fires.
                                String yyd = et_yyd.getSelectedItem().toString().trim();
                                if (!StringUtil.isBlank(yyd)) {
                                    getWhPrdNumInfo();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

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

    //新增 选择营业点之后 产品列表
    private void getWhPrdNumInfo() {
        // Takes the store id from the part before the first comma, then asks for that store's
        // products; the second parameter is passed as an empty string.
        String yyd = et_yyd.getSelectedItem().toString().trim()+"";
        if (StringUtil.isBlank(yyd)) {
            return;
        }
        List<String> yydLst = Arrays.asList(yyd.split(","));
        String new_yyd=yydLst.get(0)+"";

        Api.getInstance().mApiService.GetWHPrdAndNumMs(Params.getWHPrdAndNumMsParams(new_yyd, ""))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ItemPcDetailsBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<ItemPcDetailsBean> t) {
                        // Each returned line's quantity is zeroed, so a new receipt starts with no
                        // quantities entered.
                        for (ItemPcDetailsBean d : t) {
                            d.setDec_Qty(0); // stock on hand, not the receipt's
                        }
                        // Replacing the list drops any quantities typed for the previously
                        // selected store.
                        lstDetail=t;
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

    @Override
    public void showToast(String msg)
    {
        // The toast is stored in the public field, so other code can reach the last one shown.
        toast=Toast.makeText(this,msg,0);
        toast.show();

    }
}
