/*
 * Shows one published order: it reads the order number from the launching intent, fetches the
 * order, fills the text views, rating bar and row list, and wires the call, view-comments and
 * complaint actions. init builds the adapter and starts GetPublicOrder, whose response is stored
 * in lstOrder before setValue reads it, so lstOrder is null until the first successful response.
 * init runs from both onCreate and onResume, so each return to this screen reloads the order. The
 * order's status string decides whether the complaint button and the receive-clear block appear.
 */
package com.mc.app.mshotel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.OrderDetailAdapter;
import com.mc.app.mshotel.bean.ComplainLstInfo;
import com.mc.app.mshotel.bean.OrderClearInfo;
import com.mc.app.mshotel.bean.OrderDetail;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.SetmListeViewHeight;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.util.Util;
import com.mc.app.mshotel.view.StarBar;

import java.util.ArrayList;
import java.util.List;

public class PublishOrderDetailActivity extends BaseActivity {
    private static final String TAG = "PublishOrderDetailActivity";
    @BindView(R.id.lv_order_detail)
    ListView mPullRefreshListView;
    @BindView(R.id.tv_orderno)
    TextView tvOrderNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_publishdate)
    TextView tvPublishDate;
    @BindView(R.id.tv_arrivedate)
    TextView tvArriveDate;
    @BindView(R.id.tv_depdate)
    TextView tvDepDate;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_personal_icon)
    ImageView ivPersonalIcon;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.ib_tel)
    ImageButton ibTel;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_receiveeate)
    TextView tvReceiveDate;
    @BindView(R.id.tv_receivecdate)
    TextView tvReceivecDate;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ll_receiveclear)
    LinearLayout llReceiveClear;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.btn_LookCommit)
    Button btnLookCommit;

    /**
     * 右上角设置按钮
     */
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    /**
     * 右上角图片
     */
    @BindView(R.id.img_right_icon)
    ImageView img_right_icon;
    @BindView(R.id.tv_right_title)
    TextView tv_right_title;

    /**
     * Rows given to the adapter; setValue replaces this with the order's details and hands it over
     * through setData.
     */
    List<OrderClearInfo> lstDetail = new ArrayList<>();
    OrderDetailAdapter adapter;

    /**
     * Taken from the OrderNo extra; stays null when the intent has no extras and is then passed on
     * as null to the order and complaint requests.
     */
    String orderNO;
    /**
     * Last order returned by the server; the click listeners set in setValue read it when clicked,
     * not when they are registered.
     */
    public OrderDetail lstOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_order);
        ButterKnife.bind(this);
        init();

        buckButton(true);
    }

    /**
     * 设置右上角投诉按钮
     *
     * @param isRightShow 是否显示右上角按钮
     */
    public void rightButton(boolean isRightShow) {
        if (isRightShow) {
            ll_setting.setVisibility(View.VISIBLE);
            // INVISIBLE hides the icon but keeps its layout space, while the text title shows
            // instead.
            img_right_icon.setVisibility(View.INVISIBLE);

            tv_right_title.setVisibility(View.VISIBLE);
            tv_right_title.setText("投诉");
            tv_right_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转投诉报告列表
                    Api.getInstance().mApiService.ComplaintUserList(Params.getCommentHotelListParams(5, 1, orderNO))
                            .compose(RxSubscribeThread.<List<ComplainLstInfo>>ioAndMain())
                            .subscribe(new RxSubscribeProgress<List<ComplainLstInfo>>(PublishOrderDetailActivity.this, false) {
                                @Override
                                protected void onOverNext(List<ComplainLstInfo> t) {
                                    Bundle b = new Bundle();
                                    b.putString("OrderNo", orderNO);

                                    // A non-empty list opens the existing complaints, and an empty
                                    // one (size 0) opens the screen for filing a new complaint;
                                    // both get the order number under OrderNo.
                                    if (t.size() > 0) {
                                        toNextActivity(OrderComplainActivity.class, b);//直接跳转投诉报告列表
                                    } else {
                                        toNextActivity(ComplainActivity.class, b);//进入投诉界面
                                    }
                                }

                                @Override
                                protected void onOverError(String message) {
                                    showToast(message);
                                }
                            });

                }
            });

        } else {
            // Only the container is hidden, with its space kept; a click listener attached by an
            // earlier true call stays on the title.
            ll_setting.setVisibility(View.INVISIBLE);
        }
    }


    private void init() {
        // Both checks guard the read; with no extras orderNO keeps its previous value, which is
        // null on the first run.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderNO = getIntent().getStringExtra("OrderNo");
        }

        // A new adapter is built and set on every init call; lstDetail at this point still holds
        // whatever the previous setValue stored.
        adapter = new OrderDetailAdapter(this, lstDetail, orderNO, "");
        mPullRefreshListView.setAdapter(adapter);

        setTitle("订单详情");
        GetPublicOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-running init fetches the order again whenever the activity returns to the foreground,
        // such as after the complaint or comment screens opened from it close; on first launch
        // onCreate and onResume both call it.
        init();
    }

    public void GetPublicOrder() {
        // A failure only shows a toast and leaves the values from any earlier load on screen.
        Api.getInstance().mApiService.GetOrderDetail(Params.getOrderDetailParams(orderNO))
                .compose(RxSubscribeThread.<OrderDetail>ioAndMain())
                .subscribe(new RxSubscribeProgress<OrderDetail>(PublishOrderDetailActivity.this, false) {
                    @Override
                    protected void onOverNext(OrderDetail t) {
                        // Stored before setValue because setValue and its click listeners read the
                        // field, not the argument.
                        lstOrder = t;
                        setValue();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Requires lstOrder to be set. Each text line is a fixed label followed by the field passed
     * through StringUtil.getString.
     */
    public void setValue() {
        tvOrderNo.setText("订单号：" + StringUtil.getString(lstOrder.getOrderNo()));
        tvStatus.setText("状    态：" + StringUtil.getString(lstOrder.getStatuName()));
        tvPublishDate.setText("订单发布时间：" + StringUtil.getString(lstOrder.getPublicDate()));
        tvArriveDate.setText("要求到达时间：" + StringUtil.getString(lstOrder.getBeginDate()));
        tvDepDate.setText("要求结束时间：" + StringUtil.getString(lstOrder.getEndDate()));
        tvDesc.setText("备注：" + StringUtil.getString(lstOrder.getMemo()));

        tvReceive.setText("接单人：" + StringUtil.getString(lstOrder.getReceiveName()));
        tvBusiness.setText("所属单位：" + StringUtil.getString(lstOrder.getReceiveCom()));
        tvSkill.setText("具备技能：" + StringUtil.getString(lstOrder.getReceiveSkill()));

        // Hidden first so a reload that finds no rating also hides a button an earlier load
        // showed.
        btnLookCommit.setVisibility(View.GONE);//默认隐藏这个按钮
        // A ReceiveEval of -1 marks an order with no rating; any other value, such as 4, shows the
        // bar at that mark with editing off, plus the button that opens the comment list.
        if (lstOrder.getReceiveEval() == -1) { //没评论
            starBar.setVisibility(View.GONE);
        } else { //已评论
            starBar.setVisibility(View.VISIBLE);
            starBar.setStarMark(lstOrder.getReceiveEval());
            starBar.isEdit = false;
            //显示查看评论按钮
            btnLookCommit.setVisibility(View.VISIBLE);
            btnLookCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    // The comment list opens with TYPE_NO 0 and the receiver's ID as storeid.
                    b.putInt("TYPE_NO", 0);
                    b.putInt("storeid", lstOrder.getReceiveID());
                    toNextActivity(CommitLstActivity.class, b);
                }
            });
        }

        tvReceiveDate.setText("接单时间：" + StringUtil.getString(lstOrder.getReceiveDate()));
        tvReceivecDate.setText("完成时间：" + StringUtil.getString(lstOrder.getReceiveCDate()));

        // Reset before the switch so a status outside the listed ones hides the complaint button
        // even if an earlier load showed it.
        rightButton(false);//不显示投诉
        // Statuses are compared as strings: "2" through "8" show the complaint button and the
        // receive-clear block, while any other value, such as "1", leaves the complaint button
        // hidden.
        switch (lstOrder.getStatu()) {
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
                rightButton(true);//显示投诉
                llReceiveClear.setVisibility(View.VISIBLE);//显示完成时间，星级样式
                break;

            default:
                break;
        }

        // Loaded only when the picture address is not blank, so an order without one keeps the
        // icon from the layout or from the previous load.
        if (!StringUtil.isBlank(lstOrder.getReceivePic())) {
            ivPersonalIcon.setImageBitmap(Util.startPhotoZoom(Uri.parse(lstOrder.getReceivePic())));
        }

        lstDetail = lstOrder.getDetails();
        SetmListeViewHeight svh = new SetmListeViewHeight();
        // The rows reach the adapter before the height is set, so the height step below works on
        // the new rows.
        adapter.setData(lstDetail, orderNO, lstOrder.getStatu());

        svh.setHegiht(mPullRefreshListView); //动态设置listview高度

        // Posted to the view's queue so the jump to the top runs after pending layout, including
        // the list's new height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        //拨打电话
        ibTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and the user still
                // places the call; the number is read from lstOrder at click time.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lstOrder.getReceiveTel()));
                startActivity(intent);
            }
        });
    }
}
