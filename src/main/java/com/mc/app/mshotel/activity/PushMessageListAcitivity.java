/*
 * Shows a paged list of order messages from the server, with pull-down refresh, pull-up loading of
 * further pages, and a selection mode for marking chosen messages read or deleting them. onResume
 * resets to page 1 and calls init, which builds an adapter over rlst and calls DataInit. DataInit
 * sets isCheck to true and calls getList, and a successful load calls choseroom, which then flips
 * the screen to browse mode. Taps on the settings area call choseroom to toggle selection mode.
 * The read and delete buttons go through publish and changMessageStatus, which reload page 1
 * through DataInit on success.
 */
package com.mc.app.mshotel.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.MySwipeAdapter;
import com.mc.app.mshotel.bean.OrderMessageList;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.util.ViewConvert;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.ILoadingLayout;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PushMessageListAcitivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.lv_message_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_right_title)
    TextView rightTitle;
    @BindView(R.id.bt_button)
    LinearLayout bt_button;
    @BindView(R.id.rl_grid)
    RelativeLayout rl_grid;
    @BindView(R.id.bt_read)
    Button bt_read;
    @BindView(R.id.bt_delete)
    Button bt_delete;
    /**
     * Backing list for the adapter and the source for choseroom's setData. Page 1 replaces its
     * contents and later pages are appended.
     */
    List<OrderMessageList> rlst = new ArrayList<>();

    MySwipeAdapter adapter;
    /**
     * True while selection mode is on, with the right title reading the cancel text and the action
     * buttons shown. Every load path sets it to true before fetching, so the choseroom call after
     * a successful load always ends in browse mode.
     */
    public static boolean isCheck = false;
    /**
     * 1-based number of the next page to request. It advances only after a successful load, so a
     * failed pull-up retries the same page. For example, the first load requests page 1 and leaves
     * PageNo at 2, and the next pull-up requests page 2.
     */
    int PageNo=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_lst);
        ButterKnife.bind(this);
        initIndicator();
        buckButton(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // DataInit also resets the page, so coming back to the screen always reloads from the
        // first page.
        PageNo = 1;
        init();
    }

    /**
     * Runs on every onResume. Each run builds a new adapter over the same rlst list and registers
     * the refresh listener again.
     */
    private void init(){
        //绑定数据
        adapter = new MySwipeAdapter(this,rlst);
        mPullRefreshListView.setAdapter(adapter);
        //下拉刷新、上拉加载
        mPullRefreshListView.setOnRefreshListener(this);
        setTitle("消息列表");
        DataInit();
    }

    public void DataInit(){
        llSetting.setVisibility(View.VISIBLE);
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("选择");
        bt_button.setVisibility(View.GONE);
        // Setting this before getList makes the choseroom call after a successful load leave
        // selection mode.
        isCheck = true;
        PageNo=1;
        getList();
        llSetting();
        btButtonClick();
    }
    /**
     * Each tap toggles between browse and selection mode through choseroom.
     */
    private void llSetting(){
        llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseroom();
            }
        });
    }

    /**
     * Requests 15 messages for page PageNo. On success, page 1 replaces rlst and any later page
     * appends to it, then the page counter advances.
     */
    private void getList(){
        Api.getInstance()
                .mApiService
                .GetOrderMessageList(Params.getCommentHotelListParams(15,PageNo,""))
                .compose(RxSubscribeThread.<List<OrderMessageList>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<OrderMessageList>>(this,false) {
                    @Override
                    protected void onOverNext(List<OrderMessageList> t) {
                        if(PageNo==1){
                            rlst.clear();
                        }
                        PageNo++;
                        rlst.addAll(t);
                        // The empty view is attached only after the first response, so it does not
                        // show while the first request is pending.
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        // With isCheck true this shows rlst in browse mode and stops the refresh
                        // indicator.
                        choseroom();
                    }

                    @Override
                    protected void onOverError(String message) {
                        // choseroom is not reached on error, so the refresh indicator is stopped
                        // here.
                        mPullRefreshListView.onRefreshComplete();
                        mPullRefreshListView.setEmptyView(findViewById(R.id.ll_msg));
                        showToast(message);
                    }
                });
    }

    /**
     * throttleFirst handles the first tap and drops any further taps in the next 2 seconds. Delete
     * sends status 2 and read sends status 1.
     */
    private void btButtonClick(){
        RxView.clicks(bt_delete)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        publish(2);
                    }
                });
        RxView.clicks(bt_read)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        publish(1);
                    }
                });
    }

    /**
     * Joins the IDs of all chosen messages into a comma list; for example, chosen IDs 5 and 9 give
     * "5,9". The blank check after the loop guards the case where the count is nonzero but no ID
     * was added to the string.
     */
    public void publish(int status){
        if(getChooseCount()==0){
            showToast("请选择信息");
        }else{
            List<OrderMessageList> choose = adapter.getList();
            String strChoose = "";
            for(OrderMessageList mm:choose){
                if(mm.getChoose()){
                    if(StringUtil.isBlank(strChoose)){
                        strChoose = "" + mm.getMsgID();
                    }else{
                        strChoose = strChoose + "," + mm.getMsgID();
                    }
                }
            }
            if(StringUtil.isBlank(strChoose)){
                showToast("请选择信息");
            }else{
                changMessageStatus(strChoose,status);
            }
        }
    }
    /**
     * Counts the adapter's items whose choose flag is set. A null list counts as 0.
     */
    private int getChooseCount(){
        int count = 0;
        List<OrderMessageList> list = adapter.getList();
        if(list != null){
            for(OrderMessageList mm:list){
                if(mm.getChoose()){
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 修改消息的状态
     * @param msgIDS 消息ID  多个用逗号分隔
     * @param status 消息状态  1-已读 2-删除
     */
    public void changMessageStatus(String msgIDS,final int status){
        // On success it shows a toast for the status sent, and any status other than 1 is reported
        // as deleted. DataInit then reloads page 1 and leaves selection mode. On error the list
        // and the mode stay as they were.
        Api.getInstance()
                .mApiService
                .SetOrderMessageStatu(Params.SetOrderMessageStatuParams(msgIDS,status))
                .compose(RxSubscribeThread.<String>ioAndMain())
                .subscribe(new RxSubscribeProgress<String>(this,false) {
                    @Override
                    protected void onOverNext(String t) {
                        if(status==1){
                            showToast("已标记为已读");
                        }else{
                            showToast("已删除");
                        }
                        DataInit();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Toggles the mode on isCheck. Leaving selection mode turns both pull directions back on and
     * collapses the button bar. Entering selection mode clears every choice, so each selection
     * starts with nothing chosen.
     */
    public void choseroom(){
        if(isCheck){
            isCheck = false;
            rightTitle.setText("选择");
            adapter.setData(rlst);
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            mPullRefreshListView.onRefreshComplete();
            // Removes the bottom padding that showButton(true) added to the grid.
            rl_grid.setPadding(0,0,0,ViewConvert.dip2px(PushMessageListAcitivity.this,0));
            bt_button.setVisibility(View.GONE);
            showButton(false);
        }else{
            isCheck = true;
            rightTitle.setText("取消");
            if(rlst.size()>0){
                for(int x = 0;x<rlst.size();x++){
                    rlst.get(x).setChoose(false);
                }
            }
            adapter.setData(rlst);
            mPullRefreshListView.onRefreshComplete();
            showButton(true);
            bt_button.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Animates the button bar's height between 0 and dip2px(48) over 500 ms and plays it once.
     * requestLayout is needed after each height change to apply the new layout params.
     */
    public void showButton(Boolean isShow){
        if(isShow){
            ValueAnimator anim = ValueAnimator.ofInt(0, ViewConvert.dip2px(this,48));
            anim.setDuration(500);
            anim.setRepeatCount(0);
            anim.setRepeatMode(ValueAnimator.RESTART);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (int) animation.getAnimatedValue();
                    bt_button.getLayoutParams().height = currentValue;
                    bt_button.requestLayout();
                    // The animated value is passed through dip2px a second time as
                    // currentValue/2-20. For example, at currentValue 144 the argument is 52, and
                    // at the start value 0 it is -20.
                    rl_grid.setPadding(0,0,0,ViewConvert.dip2px(PushMessageListAcitivity.this,currentValue/2-20));
                }
            });
            anim.start();
        }else{
            // Only the bar shrinks here; choseroom has already reset the grid's padding.
            ValueAnimator anim = ValueAnimator.ofInt(ViewConvert.dip2px(this,48), 0);
            anim.setDuration(500);
            anim.setRepeatCount(0);
            anim.setRepeatMode(ValueAnimator.RESTART);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (int) animation.getAnimatedValue();
                    bt_button.getLayoutParams().height = currentValue;
                    bt_button.requestLayout();
                }
            });
            anim.start();
        }
    }




    /**
     * Sets the hint texts for both ends of the list. The proxy for (false, true) is the pull-up
     * end and the proxy for (true, false) is the pull-down end.
     */
    private void initIndicator() {
        ILoadingLayout endLabels = mPullRefreshListView
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载...");// 加载时
        endLabels.setReleaseLabel("放手加载更多...");// 上拉达到一定距离时，显示的提示

        ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(
                true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("放手刷新数据...");// 下拉达到一定距离时，显示的提示
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down reloads page 1, and because isCheck is set, the screen lands in browse mode
        // even if a selection was open.
        isCheck = true;
        PageNo = 1;
        getList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // PageNo is not reset, so the next page is appended to rlst.
        isCheck = true;
        getList();
    }
}
