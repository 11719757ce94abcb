/*
 * Shows the room-management page: two figures at the top loaded by GetBdateCZL, and a
 * pull-to-refresh grid of functions the server returns for the code KFGL. The grid list is
 * reloaded on every onResume and on each pull down. Tapping an item switches on its code string
 * and then either opens an activity through activity.toNextActivity, builds the visitor dialog or
 * asks for confirmation before sending RoomPicDirtySet. The inflated view is kept in a static
 * field and reused across fragment instances, and getInstance keeps one shared fragment. activity
 * has to be set through newInstance or getInstance before any of this runs.
 */
package com.mc.app.mshotel.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.ArLstActivity;
import com.mc.app.mshotel.activity.BreakFastManageActivity;
import com.mc.app.mshotel.activity.CheckOutActivity;
import com.mc.app.mshotel.activity.ClothManageActivity;
import com.mc.app.mshotel.activity.ConsumableRecActivity;
import com.mc.app.mshotel.activity.JiaoBanListActivity;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.activity.NoIdentActivity;
import com.mc.app.mshotel.activity.ReportActivity;
import com.mc.app.mshotel.activity.RoomControlSettingActivity;
import com.mc.app.mshotel.activity.RoomStaChangeActivity;
import com.mc.app.mshotel.activity.SearchAccountActivity;
import com.mc.app.mshotel.activity.SearchCustomerActivity;
import com.mc.app.mshotel.activity.SearchReservationActivity;
import com.mc.app.mshotel.activity.StockCheckInQueryActivity;
import com.mc.app.mshotel.activity.StockCheckOutQueryActivity;
import com.mc.app.mshotel.activity.StockQueryLstActivity;
import com.mc.app.mshotel.activity.SweepCodeCollectionActivity;
import com.mc.app.mshotel.activity.YFAccLstActivity;
import com.mc.app.mshotel.adapter.RoomManageFragmentAdapter;
import com.mc.app.mshotel.bean.BdateCZLInfo;
import com.mc.app.mshotel.bean.RoomManageBean;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.view.DialogVisitorRegisterFragment;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own grid: OnRefreshListener2 for pulls from either end, and OnItemClickListener
 * for taps.
 */
public class RoomManageFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<GridView>, AdapterView.OnItemClickListener {
    PullToRefreshGridView mPullRefreshListView;
    RelativeLayout rl_grid;//列表整体布局
    TextView tv_czl, tv_yyy, tv_header_title;
    public MainTabActivity activity;
    /**
     * Static, so the grid is inflated once per process. A new fragment wires the kept view to
     * itself again; the same fragment only refreshes the top figures.
     */
    public static View view;
    /**
     * Replaced as a whole by each successful function load; onItemClick reads the tapped entry
     * from it by position.
     */
    List<RoomManageBean> functions = new ArrayList<>();
    /**
     * Created only in setView, so it is null until this instance has wired a view; onCreateView
     * uses that as its test.
     */
    private RoomManageFragmentAdapter adapter;
    /**
     * The single shared fragment behind getInstance; newInstance bypasses it.
     */
    public static RoomManageFragment instance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in its host's options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            if (adapter == null) {
                setView(view);
            } else {
                getTopInfo();
            }
            // support-v4 19.1.0 left the view in the frame that it wrapped the view in when the
            // tab was shown before; the view leaves that frame so that the tab opens again.
            ((ViewGroup) view.getParent()).removeView(view);
            return view;
        } else {
            view = inflater.inflate(R.layout.fragment_room_manage, container, false);
            setView(view);
            return view;
        }
    }

    /**
     * Builds a new fragment on every call and stores the activity on it; the shared instance is
     * left alone.
     */
    public static RoomManageFragment newInstance(MainTabActivity activity) {
        RoomManageFragment fragment = new RoomManageFragment();
        fragment.activity = activity;
        return fragment;
    }

    /**
     * The activity argument is stored only on the first call; later calls return the existing
     * fragment unchanged, whatever activity they pass.
     */
    public static RoomManageFragment getInstance(MainTabActivity activity) {
        if (instance == null) {
            instance = new RoomManageFragment();
            instance.activity = activity;
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Finds the widgets, starts the top-figure request, and attaches the adapter and both
     * listeners. The grid entries themselves arrive later, from getAuthorityInfo in onResume.
     */
    private void setView(View msView) {
        rl_grid = (RelativeLayout) msView.findViewById(R.id.rl_grid);
        tv_czl = (TextView) msView.findViewById(R.id.tv_czl);
        tv_yyy = (TextView) msView.findViewById(R.id.tv_yyy);
        tv_header_title = (TextView) msView.findViewById(R.id.tv_header_title);
        mPullRefreshListView = (PullToRefreshGridView) msView.findViewById(R.id.pull_refresh_grid);
        tv_header_title.setText("客房管理");
        // Only starts the request; the two text views are filled when the response arrives.
        getTopInfo();
        adapter = new RoomManageFragmentAdapter(activity, functions);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);
        mPullRefreshListView.setOnItemClickListener(this);
    }

    private void getTopInfo() {
        // On success tv_czl gets getRoomcz and tv_yyy gets getCharge, as returned. On failure only
        // a toast is shown and the old texts stay.
        Api.getInstance().mApiService.GetBdateCZL(Params.getParams()).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<BdateCZLInfo>(activity, false) {
            @Override
            protected void onOverNext(BdateCZLInfo str) {
                tv_czl.setText(str.getRoomcz());
                tv_yyy.setText(str.getCharge());
            }

            @Override
            protected void onOverError(String message) {
                activity.showToast(message);
            }
        });

    }

    private void getAuthorityInfo() {
        // Loads the grid entries for the code KFGL.
        Api.getInstance().mApiService.GetMsFunction(Params.getMsFunctionParam("KFGL")).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<List<RoomManageBean>>(activity, false) {
            @Override
            protected void onOverNext(List<RoomManageBean> str) {
                // The old list is emptied, then functions points at the response list, which is
                // handed to the adapter. From then on, positions in onItemClick index this new
                // list.
                functions.clear();
                functions = str;
                adapter.setData(functions);
                // The grid is switched to pull-from-start mode once data has arrived.
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            @Override
            protected void onOverError(String message) {
                activity.showToast(message);
            }
        });

    }

    //declare
    private void declareIn() {
        activity.toNextActivity(FaceAilgmentActivity.class);
    }

    //no ident
    private void noIdentIn() {
        activity.toNextActivity(NoIdentActivity.class);
    }

    //房态管理
    private void roomStaManage() {
        activity.toNextActivity(RoomStaChangeActivity.class);
    }

    //customer history
    private void customerHistory() {
        // customerHistory and livingList open the same search screen and differ only in
        // customer_status: 2 here, 1 in livingList. customer_police is 0 in both.
        Bundle b = new Bundle();
        b.putInt("customer_status", 2);
        b.putInt("customer_police", 0);
        activity.toNextActivity(SearchCustomerActivity.class, b);
    }

    //living list
    private void livingList() {
        Bundle b = new Bundle();
        b.putInt("customer_status", 1);
        b.putInt("customer_police", 0);
        activity.toNextActivity(SearchCustomerActivity.class, b);
    }

    //declare out
    private void declareOut() {
        activity.toNextActivity(CheckOutActivity.class);
    }

    //account list
    private void accountList() {
        // An empty bundle is passed, so no values reach SearchAccountActivity from here.
        Bundle b = new Bundle();
        activity.toNextActivity(SearchAccountActivity.class, b);
    }

    //访客登记
    private void visitor() {
        DialogVisitorRegisterFragment dialogWarmConfigFragment = new DialogVisitorRegisterFragment(RoomManageFragment.this);
        dialogWarmConfigFragment.setCanceledOnTouchOutside(true);

    }

    //报表管理
    private void reportquery() {
        activity.toNextActivity(ReportActivity.class);
    }

    //预定管理
    private void resquery() {
        activity.toNextActivity(SearchReservationActivity.class);
    }

    //消费体续
    private void getConsumableSupple() {
        activity.toNextActivity(ConsumableRecActivity.class);
    }

    //布草管理
    private void clothmanage() {
        activity.toNextActivity(ClothManageActivity.class);
    }

    //早餐管理
    private void breakfastManage() {
        activity.toNextActivity(BreakFastManageActivity.class);
    }

    //库存查询
    private void stockQuery() {
        activity.toNextActivity(StockQueryLstActivity.class);
    }

    //入库查询
    private void stockInQuery() {
        activity.toNextActivity(StockCheckInQueryActivity.class);
    }

    //出库查询
    private void stockOutQuery() {
        activity.toNextActivity(StockCheckOutQueryActivity.class);
    }

    //交班查询
    private void jiaoBanQuery() {
        activity.toNextActivity(JiaoBanListActivity.class);
    }

    //扫码收款
    private void barScanReceiveMoney() {
        activity.toNextActivity(SweepCodeCollectionActivity.class);
    }

    //RoomControl
    private void roomControl() {
        activity.toNextActivity(RoomControlSettingActivity.class);
    }

    //AR list
    private void GoArList() {
        activity.toNextActivity(ArLstActivity.class);
    }

    //预付列表
    private void GoYFList() {
        activity.toNextActivity(YFAccLstActivity.class);
    }

    //一键置脏
    private void GoYJZZ() {
        // Asks for confirmation first; only the positive button sends RoomPicDirtySet.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity);
        normalDialog.setTitle("一键置脏");
        normalDialog.setMessage("你确定要进行一键置脏吗?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //点击事件
                        activity.showLoading();
                        Api.getInstance().mApiService.RoomPicDirtySet(Params.getParams()).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<String>(activity, false) {
                            @Override
                            protected void onOverNext(String t) {
                                activity.hideLoading();
                                activity.showToast("操作成功");
                            }

                            @Override
                            protected void onOverError(String message) {
                                activity.hideLoading();
                                activity.showToast(message);
                            }
                        });

                    }
                });
        // The close button only dismisses the dialog; nothing is sent.
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // getAuthorityInfo only starts the request, so the refresh indicator stops at once, before
        // the new list arrives.
        getAuthorityInfo();
        mPullRefreshListView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Nothing loads on a pull from the end; the indicator is just stopped.
        mPullRefreshListView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the functions each time the page comes to the front, so the grid follows the
        // list the server currently returns.
        getAuthorityInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The tapped entry is read before the fast-click check, and the dispatch below runs only
        // when ButtonUtil.isFastClick returns true.
        RoomManageBean mm = functions.get(position);
        if (ButtonUtil.isFastClick()) {
            // Dispatches on the entry's code string. A code not listed here does nothing, and a
            // null code throws NullPointerException in the string switch.
            switch (mm.getStr_MsUcode()) {
                case "SBRZ":
                    declareIn();
                    break;
                case "SFCY":
                    noIdentIn();
                    break;
                case "ZZLB":
                    livingList();
                    break;
                case "YDLB":
                    resquery();
                    break;
                case "LSLB":
                    customerHistory();
                    break;
                case "SBLK":
                    declareOut();
                    break;
                case "CWLB":
                    accountList();
                    break;
                case "FTGL":
                    roomStaManage();
                    break;
                case "FKDJ":
                    visitor();
                    break;
                case "CFLB":
                    getConsumableSupple();
                    break;
                case "BBCX":
                    reportquery();
                    break;
                case "BCGL":
                    clothmanage();
                    break;
                case "ZCGL":
                    breakfastManage();
                    break;
                case "KCCX":
                    stockQuery();
                    break;
                case "RKGL":
                    stockInQuery();
                    break;
                case "CKGL":
                    stockOutQuery();
                    break;
                case "JBGL":
                    jiaoBanQuery();
                    break;
                case "SMSK":
                    barScanReceiveMoney();
                    break;
                case "YSZ":
                    GoArList();
                    break;
                case "YFZ":
                    GoYFList();
                    break;
                case "FKSZ":
                    roomControl();
                    break;
                case "YJZZ":
                    GoYJZZ();
                    break;
            }
        }
    }
}
