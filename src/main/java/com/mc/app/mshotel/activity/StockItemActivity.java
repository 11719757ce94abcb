/*
 * Shows the details of one stock item. When the starting intent carries extras, onCreate parses
 * the JSON string under key "all" into an ItemStock with Gson. It then copies the item's fields
 * into the nine bound views. StockQueryLstActivity starts this screen with that key after a row
 * tap.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.ItemStock;

/**
 * 库存详情
 *
 */
public class StockItemActivity extends BaseActivity {

    @BindView(R.id.tv_whid)
    TextView tv_whid;
    @BindView(R.id.tv_whname)
    TextView tv_whname;
    @BindView(R.id.tv_prdid)
    TextView tv_prdid;
    @BindView(R.id.tv_prdname)
    TextView tv_prdname;
    @BindView(R.id.tv_pric)
    TextView tv_pric;
    @BindView(R.id.tv_qty)
    TextView tv_qty;
    @BindView(R.id.tv_maxqty)
    TextView tv_maxqty;
    @BindView(R.id.tv_minqty)
    TextView tv_minqty;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    /**
     * Holds an empty bean until onCreate replaces it with the parsed item. It stays empty when the
     * intent has no extras.
     */
    ItemStock lstM = new ItemStock();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockitem);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before the setText calls below use them.
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Gson gs = new Gson();
            lstM = gs.fromJson(getIntent().getStringExtra("all"), new TypeToken<ItemStock>() {
            }.getType());
            tv_whid.setText(lstM.getIng_WhID());
            tv_whname.setText(lstM.getStr_WhName());
            tv_prdid.setText(lstM.getStr_PrdID());
            tv_prdname.setText(lstM.getStr_prdName());
            // Concatenating with a string turns the value into its text form before setText.
            tv_pric.setText(lstM.getDec_Price() + "");
            tv_qty.setText(lstM.getDec_Qty() + "");
            tv_maxqty.setText(lstM.getDec_MaxQty() + "");
            tv_minqty.setText(lstM.getDec_MinQty() + "");
            tv_mark.setText(lstM.getStr_memo());
        }
        setTitle("库存详情");
        buckButton(true);
    }

}
