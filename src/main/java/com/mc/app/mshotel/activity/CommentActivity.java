/*
 * Shows a rating screen for one order: it loads the order's receiver name, company and picture,
 * then lets the user pick stars and type a comment to submit. onCreate reads the order number from
 * the intent and closes the screen if it is blank. A star listener keeps the latest mark in
 * numStart, and the submit button sends the text, that mark and the order number. A successful
 * submit posts a "finish" message to myHandler, whose handleMessage calls back() to close the
 * activity.
 */
package com.mc.app.mshotel.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.OrderDetail;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.util.Util;
import com.mc.app.mshotel.view.StarBar;

public class CommentActivity extends BaseActivity {

    /**
     * Filled from the "OrderNo" extra only when the intent has extras, so it stays null otherwise.
     */
    String orderNo;
    @BindView(R.id.iv_personal_icon)
    ImageView ivPersonalIcon;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.starBar)
    StarBar mStar;
    @BindView(R.id.et_commit)
    EditText etCommit;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Holds the last mark reported by the star listener; if the user never touches the bar it
     * stays 0 and is sent as "0.0".
     */
    float numStart = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderNo = getIntent().getStringExtra("OrderNo");
        }
        setTitle("评价");
        etCommit.setVisibility(View.VISIBLE);
        mStar.setStarMark(0);
        mStar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                numStart = mark;
            }
        });

        // A blank or null order number shows a toast and finishes without requesting details; the
        // button listener below is still attached.
        if (!StringUtil.isBlank(orderNo))
            InitDate();
        else {
            showToast("订单号不存在!");
            back();
        }

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only when ButtonUtil.isFastClick returns true, which gates
                // repeated taps.
                if (ButtonUtil.isFastClick()) {
                    // String.valueOf turns the float mark into text, e.g. a mark of 4.5f is sent
                    // as "4.5", alongside the comment text and order number.
                    Api.getInstance().mApiService.CommentUser(Params.getCommentUserParams(etCommit.getText().toString(), String.valueOf(numStart), orderNo)).
                            compose(RxSubscribeThread.<String>ioAndMain()).
                            subscribe(new RxSubscribeProgress<String>(CommentActivity.this, false) {
                                @Override
                                protected void onOverNext(String s) {
                                    showToast("评价成功!");
                                    // finish the screen through the handler
                                    Message message=new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("command", "finish");
                                    message.setData(bundle);
                                    // The success path closes the screen by sending a message
                                    // carrying command "finish" to myHandler, which then calls
                                    // back().
                                    myHandler.sendMessage(message);
                                }

                                @Override
                                protected void onOverError(String message) {
                                    showToast(message);
                                }
                            });
                }
            }
        });

        buckButton(true);
    }


    /**
     * Requests the order detail for orderNo and fills the receiver name and company labels;
     * StringUtil.getString wraps each value before the label prefix is added.
     */
    public void InitDate() {
        Api.getInstance().mApiService.GetOrderDetail(Params.getOrderDetailParams(orderNo)).
                compose(RxSubscribeThread.<OrderDetail>ioAndMain()).
                subscribe(new RxSubscribeProgress<OrderDetail>(this, false) {
                    @Override
                    protected void onOverNext(OrderDetail order) {
                        tvReceive.setText("姓名：" + StringUtil.getString(order.getReceiveName()));
                        tvBusiness.setText("所属单位：" + StringUtil.getString(order.getReceiveCom()));
                        // The picture is loaded only when its string is non-blank, so the icon
                        // keeps its layout image otherwise.
                        if (!StringUtil.isBlank(order.getReceivePic())) {
                            ivPersonalIcon.setImageBitmap(Util.startPhotoZoom(Uri.parse(order.getReceivePic())));
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    public void back() {
        finish();
    }

    /**
     * A Handler built with no arguments attaches to the looper of the thread creating the
     * activity, so handleMessage runs on that thread.
     */
    private MyHandler myHandler = new MyHandler();

    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a bundle whose "command" value is "finish" closes the screen; other commands
            // are ignored.
            if (msg.getData().getString("command").equals("finish")) {
                back();
            }
        }
    }

}
