/*
 * Lets staff review a room's pending clothing items and submit them in one save request. onCreate
 * reads the room number and a JSON list of items from the starting intent and hands the list to
 * the adapter. The save button sends whatever the adapter returns, for that room. On success a
 * handler message closes the screen, and the isoncl flag blocks a second submission while a
 * request is pending.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.TemporaryIncreaseClothAdapter;
import com.mc.app.mshotel.bean.GetWaitingLSBCResult;
import com.mc.app.mshotel.bean.SaveWaitingLSBCInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;

import java.util.ArrayList;
import java.util.List;

/*
*衣物临时增设
* */
public class TemporaryIncreaseClothActivity extends BaseActivity {


    //物品 listview
    @BindView(R.id.goodslist)
    ListView mListView;
    //保存
    @BindView(R.id.btn_save)
    Button btnsave;

    String roomNO;
    TemporaryIncreaseClothAdapter adapter;
    private boolean isoncl = true;
    /**
     * Starts empty and stays empty when the intent has no extras, leaving the list with nothing to
     * show.
     */
    List<GetWaitingLSBCResult> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temoraryincreasecloth);
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            roomNO = getIntent().getStringExtra("roomNo");
            Gson gs = new Gson();
            // The extra is read as a JSON array of GetWaitingLSBCResult; TypeToken keeps the
            // element type, so Gson builds that list rather than generic maps.
            data = gs.fromJson(getIntent().getStringExtra("all"), new TypeToken<List<GetWaitingLSBCResult>>() {
            }.getType());
        }
        setTitle("临时增加设置");
        init();
        buckButton(true);
    }




    public void init() {
        adapter = new TemporaryIncreaseClothAdapter(TemporaryIncreaseClothActivity.this, data);
        mListView.setAdapter(adapter);

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SaveWaitingLSBCInfo> infos = adapter.getAllThings();
                // Nothing is sent when the adapter returns null or an empty list, or while an
                // earlier save has not come back.
                if (infos != null && infos.size() > 0 && isoncl) {
                    // Cleared before the request and restored only on error, so after a success
                    // the button stays inactive until the screen closes.
                    isoncl = false;

                    Api.getInstance().mApiService
                            .SaveWaitingLSBC(Params.getSaveWaitingLSBCParams(roomNO, infos))
                            .compose(RxSubscribeThread.<String>ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(TemporaryIncreaseClothActivity.this, false) {
                                @Override
                                protected void onOverNext(String t) {
                                    showToast("提交成功!");
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("command", "finish");
                                    message.setData(bundle);
                                    // Closing goes through the handler: the message is queued, and
                                    // back() runs when the handler processes it.
                                    myHandler.sendMessage(message);
                                }

                                @Override
                                protected void onOverError(String message) {
                                    isoncl = true;
                                    showToast(message);
                                }
                            });
                }
            }
        });
    }


    private MyHandler myHandler = new MyHandler();

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            // Only the save success path sends a message here, and that message always carries the
            // finish command.
            if (b.getString("command").equals("finish")) {
                back();
            }
        }
    }

    public void back() {

        finish();
    }

}
