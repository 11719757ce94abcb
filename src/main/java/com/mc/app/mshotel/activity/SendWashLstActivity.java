/*
 * Shows a paged list of wash orders. onCreate binds the views, wires the adapter and the refresh
 * and click listeners, and fetches page one. Pulling down resets paging to page one and reloads,
 * while pulling up requests the next page and appends it. searchData, loadData and the item click
 * share pageNo, infos and dataLst; loadData copies pageNo into infos before each request and
 * advances it only on success. Tapping a row sends that order's details as JSON to the detail
 * screen.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.SendWashLstAdapter;
import com.mc.app.mshotel.bean.SearchClearOrderParam;
import com.mc.app.mshotel.bean.SearchClearOrderResult;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.view.DialogSendWashLst;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SendWashLstActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,
		AdapterView.OnItemClickListener {
	DialogSendWashLst dialog ;
	@BindView(R.id.lv_sendwash_list)
	PullToRefreshListView mPullRefreshListView;
	@BindView(R.id.ll_setting)
	LinearLayout llSetting;

	SendWashLstAdapter adapter;
	/**
	 * Next page to request, counting from 1; a failed request leaves it unchanged, so the next
	 * pull-up asks for the same page again.
	 */
	int pageNo=1;
	/**
	 * Rows gathered across all loaded pages; a row click reads from this list by position.
	 */
	List<SearchClearOrderResult> dataLst = new ArrayList<SearchClearOrderResult>();
	/**
	 * Query object reused for every request; this class changes only its page index.
	 */
	public SearchClearOrderParam infos = new SearchClearOrderParam();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_wash_lst);
		ButterKnife.bind(this);
		llSetting.setVisibility(View.VISIBLE);
		init();
		initIndicator();
		buckButton(true);
	}

	@Override
	public void rightClick() {
		showDialog();
	}
	private void showDialog(){
		dialog = new DialogSendWashLst(this);
		dialog.setCanceledOnTouchOutside(true);
	}


	
	private void init() {

		adapter = new SendWashLstAdapter(this, dataLst);
		mPullRefreshListView.setAdapter(adapter);
		mPullRefreshListView.setOnRefreshListener(this);
		mPullRefreshListView.setOnItemClickListener(this);
		rightTitle(R.drawable.find);
		setTitle("布草送洗单列表");
		searchData();
	}

	private void initIndicator() {
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多...");
		endLabels.setRefreshingLabel("正在加载...");
		endLabels.setReleaseLabel("放手加载更多...");

		ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在刷新...");
		startLabels.setReleaseLabel("放手刷新数据...");
	}


	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		searchData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		loadData();
	}

	private void loadData() {
		infos.setPageIndex(pageNo);
		Api.getInstance().mApiService.SearchClearOrder(Params.getSearchClearOrderParams(infos))
				.compose(RxSubscribeThread.ioAndMain())
				.subscribe(new RxSubscribeProgress<List<SearchClearOrderResult>>(this)
				{
					@Override
					protected void onOverNext(List<SearchClearOrderResult> r) {
						// Example: a pull-down sets pageNo to 1, so this clears the list, raises
						// pageNo to 2 and adds page one; the next pull-up requests page 2, appends
						// it and leaves pageNo at 3.
						if (pageNo == 1) {
							dataLst.clear();
						}
						pageNo++;
						dataLst.addAll(r);
						adapter.setData(dataLst);
						// The refresh is ended on both success and error, so the pull header does
						// not stay in its loading state.
						mPullRefreshListView.onRefreshComplete();
						// The empty view is attached only once a response has arrived, so it does
						// not show before any data has come back.
						mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
					}

					@Override
					protected void onOverError(String msg) {
						mPullRefreshListView.onRefreshComplete();
						mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
						showToast(msg);
					}
				});
	}
	
	/**
	 * 初始化数据
	 */
	public void searchData() {
		pageNo=1;
		infos.setPageIndex(pageNo);
		// A new list replaces the old one instead of clearing it; the adapter gets the new list
		// only through setData in onOverNext.
		dataLst = new ArrayList<SearchClearOrderResult>();
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SearchClearOrderResult lst = dataLst.get(position);
		// The detail screen opens only when ButtonUtil.isFastClick() returns true for this tap.
		if (ButtonUtil.isFastClick()) {
			Gson gs = new Gson();
			Bundle b = new Bundle();
			// Only the order's detail list is passed on. Gson serializes it under the key "all",
			// and SendWashLstDetailActivity reads it back as a list of ClearOrderDetailResult.
			b.putString("all", gs.toJson(lst.getDetails()));
			toNextActivity(SendWashLstDetailActivity.class, b);
		}
	}
}
