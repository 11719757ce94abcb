/*
 * Room-check screen that collects items from three tabs for the room number passed as roomNo and
 * saves them all in one request. init builds the three fragments, each given roomNO and this
 * activity, and shows them in a ViewPager with a triangle tab indicator. The save button merges
 * the items from every tab's adapter and sends them with roomNO; on success it posts a finish
 * command to MyHandler, which closes the activity. lszjData runs at start and on each tap of the
 * right title; it fetches pending temporary additions and, when there are any, opens
 * TemporaryIncreaseClothActivity with them as JSON.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.Fragment.ClothFragment;
import com.mc.app.mshotel.Fragment.DefectiveArticlesFragment;
import com.mc.app.mshotel.Fragment.GoodsSuppleFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.GetWaitingLSBCResult;
import com.mc.app.mshotel.bean.SaveRoomItemInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.view.ViewPagerTriangleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 查房：缺损报告、布草类、固定资产的补充
 */
public class ConsumableSupplementActivity extends BaseActivity {

    private static final String TAG = "ConsumableSupplementActivity";
    @BindView(R.id.vpti_main_tab)
    ViewPagerTriangleIndicator vpti_main_tab;
    @BindView(R.id.vp_main_content)
    ViewPager vp_main_content;
    @BindView(R.id.button_save)
    Button buttonSave;


    private List<Fragment> mFragments;
    /**
     * Titles by tab index; they must stay in the order init adds the fragments: defect report,
     * cloth, then goods.
     */
    private List<String> mTitles = Arrays.asList("缺损报告", "布草类", "固定资产");
    DefectiveArticlesFragment defectiveFragment;
    GoodsSuppleFragment goodsFragment;
    ClothFragment clothFragment;
    /**
     * Room number from the roomNo extra; it stays null when the intent has no extras, and it is
     * passed as is to every fragment and request.
     */
    String roomNO;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_right_title)
    TextView rightTitle;


    /**
     * Receives the finish command posted after a successful save.
     */
    private MyHandler myHandler = new MyHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supple_defective);
        ButterKnife.bind(this);
        if (null != getIntent() && null != getIntent().getExtras()) {
            roomNO = getIntent().getStringExtra("roomNo");
        }
        llSetting.setVisibility(View.VISIBLE);
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("临时增加设置");
        setTitle("查房");
        init();
        // Checks for pending temporary additions as soon as the screen opens; the listener below
        // repeats the check on each right title tap.
        lszjData();
        buckButton(true);
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lszjData();
            }
        });
    }


    private void init() {

        mFragments = new ArrayList<>();
        defectiveFragment = DefectiveArticlesFragment.newInstance(roomNO, this);
        mFragments.add(defectiveFragment);
        clothFragment = ClothFragment.newInstance(roomNO, this);
        mFragments.add(clothFragment);



        goodsFragment = GoodsSuppleFragment.newInstance(roomNO, this);
        mFragments.add(goodsFragment);

        // A limit of 3 keeps both other pages alive next to the current one, so every fragment's
        // adapter stays available to the save handler.
        vp_main_content.setOffscreenPageLimit(3);
        vpti_main_tab.setPageTitle(mTitles);
        vpti_main_tab.setViewPagerWithIndicator(vp_main_content);
        vp_main_content.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        // throttleFirst passes the first tap and drops taps in the next 2 seconds, so a quick
        // double tap sends only one save.
        RxView.clicks(buttonSave).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                List<SaveRoomItemInfo> lstItem = new ArrayList<SaveRoomItemInfo>();
                List<SaveRoomItemInfo> lst = null;
                List<SaveRoomItemInfo> goodsItems = null;
                List<SaveRoomItemInfo> clothItems = null;

                // A fragment whose adapter is not set yet contributes nothing.
                if (null != defectiveFragment && null != defectiveFragment.adapter) {
                    lst = defectiveFragment.adapter.getAllThings();
                }

                if (null != goodsFragment && null != goodsFragment.adapter) {
                    goodsItems = goodsFragment.adapter.getAllThings();
                }
                if (null != clothFragment && null != clothFragment.adapter) {
                    clothItems = clothFragment.adapter.getAllThings();
                }
                // Items are merged in the order defect, goods, cloth, which differs from the tab
                // order.
                if (null != lst && lst.size() > 0) {
                    lstItem.addAll(lst);
                }

                if (null != goodsItems && goodsItems.size() > 0) {
                    lstItem.addAll(goodsItems);
                }
                if (null != clothItems && clothItems.size() > 0) {
                    lstItem.addAll(clothItems);
                }



                // Nothing is sent when all three lists are missing or empty, so the tap then has
                // no visible effect.
                if (null != lstItem && lstItem.size() > 0) {
                    Api.getInstance().mApiService.SaveRoomItem(Params.getSaveRoomItemParams(roomNO, lstItem))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(ConsumableSupplementActivity.this, false) {
                                @Override
                                protected void onOverNext(String t) {
                                    showToast("提交成功!");
                                    // Posts a message whose data bundle carries command=finish;
                                    // MyHandler matches that string and calls back().
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("command", "finish");
                                    message.setData(bundle);
                                    myHandler.sendMessage(message);
                                }

                                @Override
                                protected void onOverError(String message) {
                                    // On error the screen stays open, so the user can tap save
                                    // again.
                                    showToast(message);
                                }
                            });
                }
            }
        });
    }


    private void lszjData() {
        Api.getInstance().mApiService.GetWaitingLSBC(Params.getGetWaitingLSBCParams(roomNO))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<GetWaitingLSBCResult>>(this, false) {
                    @Override
                    protected void onOverNext(List<GetWaitingLSBCResult> t) {
                        // An empty result opens nothing; otherwise the whole list goes on as a
                        // JSON string under the key all, together with roomNo.
                        if (t.size() > 0) {
                            Gson gs = new Gson();
                            Bundle b = new Bundle();
                            b.putString("roomNo", roomNO);
                            b.putString("all", gs.toJson(t));
                            toNextActivity(TemporaryIncreaseClothActivity.class, b);
                        }
                    }

                    // Errors are ignored here, with no toast and no navigation.
                    @Override
                    protected void onOverError(String message) {
                    }
                });
    }

    public void back() {

        finish();
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the exact command finish closes the screen.
            if (msg.getData().getString("command").equals("finish")) {
                back();
            }

        }
    }
}
