/*
 * Shows the line items of one wash order. init reads the JSON list passed under the "all" extra,
 * and Gson turns it into ClearOrderDetailResult objects. The list goes to the adapter behind the
 * bound ListView. init must run after ButterKnife.bind, because it uses mListView.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.SendWashLstDetailAdapter;
import com.mc.app.mshotel.bean.ClearOrderDetailResult;

import java.util.ArrayList;
import java.util.List;

public class SendWashLstDetailActivity extends BaseActivity {

	@BindView(R.id.goodslist)
	ListView mListView;

	SendWashLstDetailAdapter adapter;
	List<ClearOrderDetailResult> lstM = new ArrayList<ClearOrderDetailResult>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consumable_detail);
		ButterKnife.bind(this);
		init();
		buckButton(true);

	}

	private void init() {

		// With no extras, lstM keeps its empty starting list, so the screen opens with no rows.
		if (getIntent() != null && getIntent().getExtras() != null) {
			String lstS = getIntent().getStringExtra("all");
			Gson gson = new Gson();
			lstM = gson.fromJson(lstS, new TypeToken<List<ClearOrderDetailResult>>() {
			}.getType());
		}
		adapter = new SendWashLstDetailAdapter(this, lstM);
		mListView.setAdapter(adapter);
		setTitle("布草送洗单详情");
		adapter.setData(lstM);

	}

}
