/*
 * Lists item details passed in as JSON, in one of two forms chosen by the TYPE_NO extra. init runs
 * on every onResume and parses the "all" extra with Gson, into lstM for type 1 or into lstS
 * otherwise. It then sets a new adapter of the matching kind on mListView and sets the title to
 * match.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ConsumableDetailAdapter;
import com.mc.app.mshotel.adapter.SearchRoomItemDetailAdapter;
import com.mc.app.mshotel.bean.RoomItemDetail;
import com.mc.app.mshotel.bean.SearchRoomItemListDetailResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 补充商品和客人消耗品详情
 */

public class ConsumableDetailActivity extends BaseActivity {
    private final static String TAG = "ConsumableDetailActivity";
    @BindView(R.id.goodslist)
    ListView mListView;
    List<RoomItemDetail> lstM = new ArrayList<>();
    List<SearchRoomItemListDetailResult> lstS = new ArrayList<>();
    ConsumableDetailAdapter adapter;
    SearchRoomItemDetailAdapter sadapter;
    /**
     * Defaults to 1, and getIntExtra also falls back to 1, so without TYPE_NO the RoomItemDetail
     * branch is used.
     */
    int type = 1; // 1:查房通过点击进入,2:布草点击进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumable_detail);
        ButterKnife.bind(this);
        buckButton(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs here rather than in onCreate, so returning to the screen reparses the extras
        // and replaces the adapter.
        init();
    }

    private void init() {
        // Without extras the lists keep their current contents, which are empty on first show, and
        // that empty list is displayed.
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getIntExtra("TYPE_NO", 1);
            String lst = getIntent().getStringExtra("all");
            Gson gson = new Gson();
            if (type == 1) {
                lstM = gson.fromJson(lst, new TypeToken<List<RoomItemDetail>>() {
                }.getType());
            } else {
                lstS = gson.fromJson(lst, new TypeToken<List<SearchRoomItemListDetailResult>>() {
                }.getType());
            }
        }
        if (type == 1) {
            adapter = new ConsumableDetailAdapter(ConsumableDetailActivity.this, lstM);
            mListView.setAdapter(adapter);
            setTitle("查房详情");
            adapter.setData(lstM);
        } else {
            sadapter = new SearchRoomItemDetailAdapter(ConsumableDetailActivity.this, lstS);
            mListView.setAdapter(sadapter);
            setTitle("布草类补充详情");
            sadapter.setData(lstS);
        }

    }

}
