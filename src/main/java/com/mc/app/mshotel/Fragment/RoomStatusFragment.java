/*
 * Shows a tab with a hotel room-status grid, a row of room counters and a selection mode for
 * sending rooms to PublicRoomClearActivity. On each resume, getAuthorityInfo replaces authFunc
 * with the server's function codes, and InitData starts two paths: GetRoomTypeIncount fills the
 * counters, and getRoomStatus stores statusBean, then getRoomArea stores areaBean, then choseroom
 * renders. choseroom is the single place that fills the grid, and the static isCheck flag decides
 * whether it shows every room or a selectable subset. Room taps and the publish button both read
 * the adapter's current list, so their positions and choices always refer to whatever choseroom
 * last set.
 */
package com.mc.app.mshotel.Fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.activity.PublicRoomClearActivity;
import com.mc.app.mshotel.adapter.RoomStatusFragmentAdapter;
import com.mc.app.mshotel.bean.RoomDetialBean;
import com.mc.app.mshotel.bean.RoomManageBean;
import com.mc.app.mshotel.bean.RoomStatusBean;
import com.mc.app.mshotel.bean.RoomStatusInfo;
import com.mc.app.mshotel.bean.RoomTypeIncountBean;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.util.ViewConvert;
import com.mc.app.mshotel.common.view.DialogRoomStatu;
import com.mc.app.mshotel.common.view.DialogRoomStatusSearch;
import com.mc.app.mshotel.common.view.PopWondowRoomStatus;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as its own pull-to-refresh listener and grid item listener, so refresh gestures and room
 * taps both arrive as calls on this class.
 */
public class RoomStatusFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    /**
     * Assigned only in newInstance; the API subscriptions, toasts and navigation here go through
     * activity, so the fragment has to be created by newInstance.
     */
    public MainTabActivity activity, a;
    PullToRefreshGridView mPullRefreshListView;
    LinearLayout rl_grid;
    public TextView tv_left_title, tv_header_title, tv_chooseroom, tv_totalroomnum,
            tv_livenum, tv_nightnum, tv_todaynum, tv_yznum, tv_dqkdnum,
            tv_drjcnum, tv_jdnum, tv_mdnum, tv_ylnum;
    public Button bt_publish;
    public LinearLayout ll_setting, ll_seek;
    private RoomStatusFragmentAdapter adapter;
    /**
     * Holds the full room list from getRoomStatus, or the filtered list from getSearchRoomStatus;
     * both replace it whole.
     */
    private RoomStatusBean statusBean = new RoomStatusBean();
    /**
     * Holds the rooms from GetRoomAndAreaPic; selection mode puts them in front of the filtered
     * rooms.
     */
    private RoomStatusBean areaBean = new RoomStatusBean();
    /**
     * Static, so its value is shared by every instance; true means selection mode, and InitData
     * and InitDataView set it back to false.
     */
    public static boolean isCheck = false;
    /**
     * Holds the list shown in selection mode; choseroom builds a new one each time that mode is
     * entered.
     */
    List<RoomStatusInfo> rooms = new ArrayList<>();
    /**
     * Holds the granted function codes; choseroom and onItemClick decide what to show by searching
     * them.
     */
    public List<RoomManageBean> authFunc = new ArrayList<>();
    /**
     * Holds the function codes that apply to the last tapped room; it is cleared at the start of
     * each tap that can open the popup.
     */
    List<String> btnLst = new ArrayList<>();
    DialogRoomStatu dialogs;
    DialogRoomStatusSearch dialogRoomStatusSearch;
    /**
     * Hold the room number, type and status filter values that getSearchRoomStatus sends to the
     * server.
     */
    public String qroomNo, qroomType, qroomSta;
    /**
     * Blocks a second publish while one is running; the click handler sets it to false, and
     * publish sets it back to true on each way out.
     */
    private boolean isoncl = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_room_status, container, false);
        setView(v);
        return v;
    }

    public static RoomStatusFragment newInstance(MainTabActivity activity) {
        RoomStatusFragment f = new RoomStatusFragment();
        // Both fields refer to the same host activity.
        f.activity = f.a = activity;

        return f;
    }

    /**
     * Binds the views and builds the adapter over the starting, empty bean's rooms; real data
     * arrives later through adapter.setData in choseroom.
     */
    private void setView(View v) {
        mPullRefreshListView = (PullToRefreshGridView) v.findViewById(R.id.pull_refresh_grid);
        rl_grid = (LinearLayout) v.findViewById(R.id.rl_grid);
        tv_left_title = (TextView) v.findViewById(R.id.tv_left_title);
        tv_header_title = (TextView) v.findViewById(R.id.tv_header_title);
        tv_chooseroom = (TextView) v.findViewById(R.id.tv_chooseroom);
        tv_totalroomnum = (TextView) v.findViewById(R.id.tv_totalroomnum);
        tv_livenum = (TextView) v.findViewById(R.id.tv_livenum);
        tv_nightnum = (TextView) v.findViewById(R.id.tv_nightnum);
        tv_todaynum = (TextView) v.findViewById(R.id.tv_todaynum);
        tv_yznum = (TextView) v.findViewById(R.id.tv_yznum);
        tv_dqkdnum = (TextView) v.findViewById(R.id.tv_dqkdnum);
        tv_drjcnum = (TextView) v.findViewById(R.id.tv_drjcnum);
        tv_jdnum = (TextView) v.findViewById(R.id.tv_jdnum);
        tv_mdnum = (TextView) v.findViewById(R.id.tv_mdnum);
        tv_ylnum = (TextView) v.findViewById(R.id.tv_ylnum);
        bt_publish = (Button) v.findViewById(R.id.bt_read);
        ll_setting = (LinearLayout) v.findViewById(R.id.ll_setting);
        ll_seek = (LinearLayout) v.findViewById(R.id.ll_seek);

        tv_header_title.setText("房态图");
        adapter = new RoomStatusFragmentAdapter(activity, statusBean.getRooms());
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshListView.setOnRefreshListener(this);

        mPullRefreshListView.setOnItemClickListener(this);
        // llSetting and btPublish run again in InitData; each call replaces the previous listener,
        // so no handler ends up registered twice.
        llSetting();
        btPublish();
        llSeek();
        initIndicator();
    }

    /**
     * Reloads permissions and room data every time the tab comes back; the two requests run in
     * parallel, so choseroom may run while authFunc still holds the older list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAuthorityInfo();
        InitData();
    }

    /**
     * Leaves selection mode and hides the publish button, then starts the room chain and the
     * counter request; choseroom redraws the grid once both room calls succeed.
     */
    public void InitData() {
        bt_publish.setVisibility(View.GONE);
        isCheck = false;
        getRoomStatus();
        GetRoomTypeIncount();
        llSetting();
        btPublish();
    }

    /**
     * Set inside choseroom's permission loop; true once the "FTTFB" code has been found.
     */
    boolean isPublish = false;

    /**
     * Only the first element of the response is used, and each counter is overwritten only when
     * its value is non-null, so a missing value leaves that counter's previous text in place.
     */
    public void GetRoomTypeIncount() {
        Api.getInstance().mApiService.GetRoomTypeIncount(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<List<RoomTypeIncountBean>>(activity, false) {
            @Override
            protected void onOverNext(List<RoomTypeIncountBean> result) {
                // Covers a null list, an empty list and a null first element, leaving every
                // counter unchanged in each case.
                if (result != null && result.size() > 0 && result.get(0) != null) {
                    RoomTypeIncountBean temp = result.get(0);
                    if (temp.getAllcount() != null) {
                        tv_totalroomnum.setText(temp.getAllcount());
                    }
                    if (temp.getIncount() != null) {
                        tv_livenum.setText(temp.getIncount());
                    }
                    if (temp.getYesterDay() != null) {
                        tv_nightnum.setText(temp.getYesterDay());
                    }
                    if (temp.getThisDay() != null) {
                        tv_todaynum.setText(temp.getThisDay());
                    }
                    if (temp.getStaecount() != null) {
                        tv_yznum.setText(temp.getStaecount());
                    }
                    if (temp.getKycount() != null) {
                        tv_dqkdnum.setText(temp.getKycount());
                    }
                    if (temp.getJccount() != null) {
                        tv_drjcnum.setText(temp.getJccount());
                    }
                    if (temp.getCmcount() != null) {
                        tv_jdnum.setText(temp.getCmcount());
                    }
                    if (temp.getTcmCount() != null) {
                        tv_mdnum.setText(temp.getTcmCount());
                    }
                    if (temp.getYlcount() != null) {
                        tv_ylnum.setText(temp.getYlcount());
                    }
                }

            }

            @Override
            protected void onOverError(String message) {
                activity.showToast(message);
            }
        });
    }

    /**
     * Same as InitData, except that rooms come from the filtered search; the counters and areaBean
     * are not reloaded, so selection mode still adds the last loaded area rooms.
     */
    public void InitDataView() {
        bt_publish.setVisibility(View.GONE);
        isCheck = false;
        getSearchRoomStatus();
        llSetting();
        btPublish();
    }

    public void getSearchRoomStatus() {
        Api.getInstance().mApiService.getSearchRoomStatus(Params.getRoomStaParams(qroomNo, qroomType, qroomSta))
                .compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<RoomStatusBean>(activity, false) {

            @Override
            protected void onOverNext(RoomStatusBean result) {
                // Replaces the room list with the search result, then choseroom redraws the grid
                // under the current mode.
                statusBean = result;
                choseroom();
            }

            @Override
            protected void onOverError(String message) {
                activity.showToast(message);
            }
        });
    }

    /**
     * Each tap flips between normal and selection mode and redraws the grid at once.
     */
    private void llSetting() {
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck = !isCheck;
                choseroom();
            }
        });
    }

    private void llSeek() {
        ll_seek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new search dialog on every tap and hands it this fragment.
                dialogRoomStatusSearch = new DialogRoomStatusSearch(RoomStatusFragment.this);
                dialogRoomStatusSearch.setCanceledOnTouchOutside(true);
            }
        });
    }

    private void btPublish() {
        bt_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag stays false until publish returns, so taps that arrive in the meantime
                // do nothing.
                if (isoncl) {
                    isoncl = false;
                    publish();
                }
            }
        });
    }

    /**
     * In normal mode it shows statusBean's rooms and shows or hides the choose toggle by
     * permission; in selection mode it shows area rooms plus dirty rooms that have no order, and
     * it shows the publish button.
     */
    public void choseroom() {
        if (!isCheck) {
            tv_chooseroom.setText("选择");
            adapter.setData(statusBean.getRooms());
            mPullRefreshListView.onRefreshComplete();
            // Sets the bottom padding that the showButton(true) animation grows.
            rl_grid.setPadding(0, 0, 0, ViewConvert.dip2px(activity, 0));
            // With authFunc ["FTTRZ","FTTFB"], the first pass hides the toggle and the second
            // shows it and stops; if authFunc is empty, the toggle and isPublish keep their
            // earlier state.
            for (RoomManageBean mm : authFunc) {
                switch (mm.getStr_MsUcode()) {
                    case "FTTFB":
                        showButton(false);
                        tv_chooseroom.setVisibility(View.VISIBLE);
                        isPublish = true;
                        break;
                    default:
                        tv_chooseroom.setVisibility(View.INVISIBLE);
                        isPublish = false;
                        break;
                }
                // The break inside the switch only leaves the switch, so this second break is what
                // ends the for loop once "FTTFB" has been found.
                if (isPublish)
                    break;
            }

        } else {
            tv_chooseroom.setText("取消");
            // A new list each time keeps area rooms from piling up when the mode is toggled again.
            rooms = new ArrayList<>();
            if (areaBean.getRooms().size() > 0) {
                rooms.addAll(areaBean.getRooms());
            }
            if (statusBean.getRooms().size() > 0) {
                for (int x = 0; x < statusBean.getRooms().size(); x++) {
                    // Rooms 101 "VD" with no order, 102 "OD" with an order and 103 "VC" give only
                    // 101; choices are reset to false so earlier selections are dropped, though
                    // area rooms keep theirs.
                    if (statusBean.getRooms().get(x).getRoomSta().equals("VD") || statusBean.getRooms().get(x).getRoomSta().equals("OD")) {
                        if (statusBean.getRooms().get(x).getHasOrder() == 0) {
                            statusBean.getRooms().get(x).setChoose(false);
                            rooms.add(statusBean.getRooms().get(x));
                        }

                    }
                }
            }
            adapter.setData(rooms);
            mPullRefreshListView.onRefreshComplete();
            showButton(true);
            bt_publish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request code "FTT " is sent exactly as written, trailing space included.
     */
    private void getAuthorityInfo() {
        Api.getInstance().mApiService.GetMsFunction(Params.getMsFunctionParam("FTT "))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomManageBean>>(activity, false) {

                    @Override
                    protected void onOverNext(List<RoomManageBean> funcs) {
                        // clear() empties the old list object, and then authFunc is pointed at the
                        // new server list.
                        authFunc.clear();
                        authFunc = funcs;
                    }

                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
                });

    }

    /**
     * Joins the numbers of the chosen rooms in the adapter's current list with commas; choosing
     * 101 and 105 sends "101,105" as "roomNo" to PublicRoomClearActivity.
     */
    public void publish() {
        // With nothing chosen, it shows a toast and sets the guard back so the button works again.
        if (getChooseCount() == 0) {
            activity.showToast("请选择房间");
            isoncl = true;
            return;
        }
        List<RoomStatusInfo> choose = adapter.getList();
        String strChoose = "";
        for (RoomStatusInfo mm : choose) {
            if (mm.getChoose()) {
                if (StringUtil.isBlank(strChoose)) {
                    strChoose = mm.getRoomNo();
                } else {
                    strChoose += "," + mm.getRoomNo();
                }
            }
        }
        if (StringUtil.isBlank(strChoose)) {
            activity.showToast("请选择房间");
            isoncl = true;
            return;
        }
        Bundle b = new Bundle();
        b.putString("roomNo", strChoose);
        activity.toNextActivity(PublicRoomClearActivity.class, b);
        isoncl = true;
    }

    /**
     * Counts the chosen entries in the list the grid currently shows; a null list counts as 0.
     */
    private int getChooseCount() {
        int count = 0;
        List<RoomStatusInfo> list = adapter.getList();
        if (list != null) {
            for (RoomStatusInfo mm : list) {
                if (mm.getChoose())
                    count++;
            }
        }
        return count;
    }

    /**
     * true grows the publish button from 0 to 48 dp over 500 ms and moves the grid's bottom
     * padding with it; false shrinks only the height back to 0.
     */
    public void showButton(Boolean isShow) {
        if (isShow) {
            ValueAnimator anim = ValueAnimator.ofInt(0, ViewConvert.dip2px(activity, 48));
            anim.setDuration(500);
            anim.setRepeatCount(0);
            // With a repeat count of 0, the repeat mode has no effect.
            anim.setRepeatMode(ValueAnimator.RESTART);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (Integer) animation.getAnimatedValue();
                    bt_publish.getLayoutParams().height = currentValue;
                    // 刷新界面
                    bt_publish.requestLayout();
                    // The padding argument is currentValue / 2 - 20 before dip2px: a height of 0
                    // gives -20, and a height of 100 gives 30.
                    rl_grid.setPadding(0, 0, 0, ViewConvert.dip2px(activity, currentValue / 2 - 20));
                }
            });
            anim.start();
        } else {
            // The padding is not animated here; choseroom's normal branch sets it directly.
            ValueAnimator anim = ValueAnimator.ofInt(ViewConvert.dip2px(activity, 48), 0);
            anim.setDuration(500);
            anim.setRepeatCount(0);
            anim.setRepeatMode(ValueAnimator.RESTART);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (Integer) animation.getAnimatedValue();
                    bt_publish.getLayoutParams().height = currentValue;
                    bt_publish.requestLayout();
                }
            });
            anim.start();
        }

    }

    /***
     * 修改下拉的显示文字
     */
    private void initIndicator() {
        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("放手刷新数据...");
    }

    /**
     * getRoomArea runs only when this call succeeds, so choseroom, which also ends the refresh
     * indicator, runs only after both calls have succeeded.
     */
    public void getRoomStatus() {
        Api.getInstance().mApiService.getRoomStatus(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<RoomStatusBean>(activity, false) {

            @Override
            protected void onOverNext(RoomStatusBean result) {
                statusBean = result;
                getRoomArea();
            }

            @Override
            protected void onOverError(String message) {
                activity.showToast(message);
            }
        });
    }

    public void getRoomArea() {
        Api.getInstance().mApiService.GetRoomAndAreaPic(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<RoomStatusBean>(activity, false) {

            @Override
            protected void onOverNext(RoomStatusBean result) {
                // The area rooms are stored before choseroom, so selection mode can put them at
                // the front of its list.
                areaBean = result;
                choseroom();
            }

            @Override
            protected void onOverError(String message) {
                activity.showToast(message);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Puts the current date and time into the pull header as the last-updated label, then runs
        // a full reload, which also leaves selection mode.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        InitData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pulling up loads nothing; it just ends the refresh state at once.
        mPullRefreshListView.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list that the grid shows: every room, or in selection mode the
        // area rooms followed by the filtered "VD"/"OD" rooms.
        String roomNO = adapter.getList().get(position).getRoomNo();
        // The handler below does anything only when ButtonUtil.isFastClick() returns true; every
        // field is read first from the adapter's current list at that position.
        int storeId = adapter.getList().get(position).getStoreId();
        String roomStr = adapter.getList().get(position).getRoomSta();
        // rounded is passed to the popup, and "Y" there allows the "FTTCF" action.
        final String rounded = adapter.getList().get(position).getRounded();
        if (ButtonUtil.isFastClick()) {
            // A "VC" room with getHasRes() 0 skips the popup and goes straight to
            // FaceAilgmentActivity with TYPE_NO 0.
            if (roomStr.equals("VC") && adapter.getList().get(position).getHasRes() == 0) {
                // every granted function is checked here
                Iterator<RoomManageBean> iterator = authFunc.iterator();
                // authFunc is searched for "FTTRZ". If it is not granted, a "VC" room with no
                // reservation opens nothing and shows no popup either.
                while (iterator.hasNext()) {
                    RoomManageBean mm = iterator.next();
                    switch (mm.getStr_MsUcode()) {
                        case "FTTRZ":
                            Bundle b = new Bundle();
                            b.putInt("TYPE_NO", 0);
                            b.putString("roomNo", roomNO);
                            activity.toNextActivity(FaceAilgmentActivity.class, b);
                            // Returning at once keeps a second matching code from starting another
                            // activity.
                            return;
                    }
                }
            } else {
                // For a "VD" room with getHasRes() 0, getMasterID() 0 and rounded "N", and
                // authFunc ["FTTRZ","FTTXXXX","FTTZGJ"], btnLst becomes ["FTTRZ","FTTZGJ"],
                // because "FTTXXXX" is skipped for "VD".
                btnLst.clear();
                for (RoomManageBean mm : authFunc) {
                    switch (mm.getStr_MsUcode()) {
                        case "FTTRZ":
                            if (roomStr.equals("VC") || roomStr.equals("VD")) {
                                btnLst.add("FTTRZ");
                            }
                            break;
                        case "FTTYDZRZSG":
                            if (roomStr.equals("VC") && adapter.getList().get(position).getHasRes() == 1) {
                                btnLst.add("FTTYDZRZSG");
                            }
                            break;
                        case "FTTYDZRZDK":
                            if (roomStr.equals("VC") && adapter.getList().get(position).getHasRes() == 1) {
                                btnLst.add("FTTYDZRZDK");
                            }
                            break;
                        case "FTTXXXX":
                            // "FTTXXXX" is added for every room except a "VC" room with
                            // getIsWecRes() 1 and any "VD" room.
                            if ((roomStr.equals("VC") && adapter.getList().get(position).getIsWecRes() == 1) || roomStr.equals("VD"))
                                break;
                            else
                                btnLst.add("FTTXXXX");
                            break;
                        case "FTTZGJ":
                            if (roomStr.equals("VD")) {
                                btnLst.add("FTTZGJ");
                            }
                            break;
                        case "FTTCF":
                            if (rounded.equals("Y")) {
                                btnLst.add("FTTCF");
                            }
                            break;
                        case "FTTSMRYJ":
                            // getMasterID() above 0 decides both "FTTSMRYJ" and "FTTTKZK".
                            if (adapter.getList().get(position).getMasterID() > 0) {
                                btnLst.add("FTTSMRYJ");
                            }
                            break;
                        case "FTTTKZK":
                            if (adapter.getList().get(position).getMasterID() > 0) {
                                btnLst.add("FTTTKZK");
                            }
                            break;
                    }
                }
                // The popup opens only when at least one code applies; it gets this fragment and
                // the tapped room's fields, and its show call is given a new, unattached View.
                if (btnLst.size() > 0) {
                    PopWondowRoomStatus popWindow = new PopWondowRoomStatus(RoomStatusFragment.this,
                            roomNO, roomStr, storeId,
                            adapter.getList().get(position).getWecResMasterID(),
                            adapter.getList().get(position).getHasRes(),
                            rounded,
                            adapter.getList().get(position).getMasterID());
                    popWindow.showPopupWindow(new View(activity));
                }
            }
        }
    }

    /**
     * Builds a new dialog on every call, replacing the one stored earlier, and hands it the room
     * detail bean.
     */
    public void showRoomDetialDialog(RoomDetialBean bean) {
        dialogs = new DialogRoomStatu(activity);
        dialogs.setData(bean);
    }

    /**
     * The context the dialogs of this tab use (support-v4 19.1.0's Fragment has no getContext).
     */
    public android.content.Context getContext() {
        // Returns the host activity, or null while the fragment is not attached.
        return getActivity();
    }
}
