/*
 * Shows one pushed message and then reports a status for it. The message id comes from the MSGID
 * extra, and InitDate fetches that message and fills its title, content and date. After the text
 * is set, onOverNext sends a "finish" command to MyHandler, whose handleMessage posts status 1 for
 * the same msgID to SetOrderMessageStatu. msgID is shared by both requests, and the status request
 * follows only a successful fetch.
 */
package com.mc.app.mshotel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.OneOrderMessage;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;

public class PushMessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * 0 means no message: it is the extra's default, and only ids above 0 are fetched.
     */
    int msgID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_detail);
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            msgID = getIntent().getIntExtra("MSGID", 0);
        }

        setTitle("消息详情");

        // A missing or non-positive id, such as 0 from an intent without MSGID, skips both
        // requests and only shows a toast.
        if (msgID > 0) {
            InitDate();
        } else {
            showToast("消息丢失了!");
        }


        buckButton(true);
    }

    public void InitDate() {
        Api.getInstance().mApiService
                .GetOneOrderMessage(Params.getOneOrderMessageParams(msgID))
                .compose(RxSubscribeThread.<OneOrderMessage>ioAndMain())
                .subscribe(new RxSubscribeProgress<OneOrderMessage>(PushMessageDetailActivity.this, false) {
                    @Override
                    protected void onOverNext(OneOrderMessage t) {
                        tvContext.setText(t.getMsgContent());
                        tvDate.setText(t.getMsgDate());
                        tvTitle.setText(t.getMsgTitle());

                        //通知更新消息状态
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("command", "finish");
                        message.setData(bundle);
                        myHandler.sendMessage(message);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });


    }


    /**
     * Built along with the activity, so the no-argument Handler attaches to the looper of the
     * thread that creates the activity.
     */
    private MyHandler myHandler = new MyHandler();

    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only a message whose data carries the command "finish" triggers the update, and
            // InitDate is the only sender here.
            if (msg.getData().getString("command").equals("finish")) {
                Api.getInstance().mApiService
                        .SetOrderMessageStatu(Params.SetOrderMessageStatuParams(String.valueOf(msgID), 1))
                        .compose(RxSubscribeThread.<String>ioAndMain())
                        .subscribe(new RxSubscribeProgress<String>(PushMessageDetailActivity.this, false) {
                            // The status reply is ignored; only an error reaches the user, as a
                            // toast.
                            @Override
                            protected void onOverNext(String t) {
                            }

                            @Override
                            protected void onOverError(String message) {
                                showToast(message);
                            }
                        });
            }
        }
    }
}
