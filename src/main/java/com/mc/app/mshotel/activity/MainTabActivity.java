package com.mc.app.mshotel.activity;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mc.app.mshotel.Fragment.DataGenerator;
import com.mc.app.mshotel.Fragment.RoomManageFragment;
import com.mc.app.mshotel.Fragment.RoomStatusFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.RoomDetialBean;
import com.mc.app.mshotel.bean.SweepCodeBean;
import com.mc.app.mshotel.common.facealignment.event.EventReceiveNFCTag;
import com.mc.app.mshotel.common.facealignment.util.ServiceUtil;
import com.mc.app.mshotel.common.view.DialogSweepCode;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页: the four tabs of DataGenerator (room status, room management, order management, personal
 * centre) over the tab bar; it opens on the room status tab. The tabs' dialogs use it for toasts,
 * the loading dialog, the next screen, the scanner's answer and, with the NFC link of the reader
 * settings, the ID card laid on the phone (for the room card dialog).
 */
public class MainTabActivity extends BaseActivity {
    /**
     * This is the result code CaptureActivity sends with its text.
     */
    private static final int SCAN_OK = 161;
    Fragment[] fragments;
    LinearLayout llTabs;
    /**
     * Starting at -1 keeps showTab(0) in onCreate from being taken for a repeat tap.
     */
    int current = -1;
    /**
     * The page the order list loads next; loadData reloads the shown tab.
     */
    public int pageNo = 1;
    DialogSweepCode dialogSweepCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        llTabs = (LinearLayout) findViewById(R.id.ll_tabs);
        // The room management tab keeps one fragment and view a process; a new main screen
        // starts them afresh, as DataGenerator does for the personal centre.
        RoomManageFragment.instance = null;
        RoomManageFragment.view = null;
        fragments = DataGenerator.getFragments(this);
        for (int i = 0; i < fragments.length; i++) {
            View tab = DataGenerator.getTabView(this, i);
            // Width 0 with weight 1 shares the bar evenly among the tabs.
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            llTabs.addView(tab);
        }
        showTab(0);
    }

    public void showTab(int index) {
        // A tap on the tab already shown does nothing; it is not rebuilt.
        if (index == current) {
            return;
        }
        current = index;
        // DataGenerator makes the tab's fragment anew each time it is shown: support-v4 19.1.0
        // can't add a removed fragment again once it has had child fragments (the order tab's
        // pages), and the personal centre's kept view would still sit in the frame that the
        // library wrapped it in before.
        fragments[index] = DataGenerator.getFragments(this)[index];
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, fragments[index]).commit();
        // Every tab's icon is reset, and only the shown tab gets the pressed icon. The icon arrays
        // follow the tabs' order.
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            View tab = llTabs.getChildAt(i);
            tab.setSelected(i == index);
            ((ImageView) tab.findViewById(R.id.tab_content_image))
                    .setImageResource(i == index ? DataGenerator.mTabResPressed[i] : DataGenerator.mTabRes[i]);
        }
    }

    /**
     * The personal centre tab's user and store (its layout's onClick): the personal centre with
     * the store, about, settings and the log-out.
     */
    public void toPersonCenter(View v) {
        toNextActivity(MainPersonCenterActivity.class);
    }

    /**
     * Reloads the shown tab: its view is built again and its data asked for again.
     */
    public void loadData() {
        // Detaching and attaching builds the view again. current must already be set, which
        // showTab(0) in onCreate does.
        Fragment shown = fragments[current];
        getSupportFragmentManager().beginTransaction().detach(shown).attach(shown).commit();
    }

    /**
     * 入押金 of the room's stay: the amount and a pay code, typed or scanned.
     */
    public void showSweepCodeDialog(SweepCodeBean info) {
        dialogSweepCode = new DialogSweepCode(this, info);
        dialogSweepCode.setCanceledOnTouchOutside(true);
    }

    /**
     * Tab 0 must be a RoomStatusFragment. fragments[0] is replaced each time tab 0 is shown, so
     * this reaches the newest one.
     */
    public void showRoomDetialDialog(RoomDetialBean bean) {
        ((RoomStatusFragment) fragments[0]).showRoomDetialDialog(bean);
    }

    public void getRoomStatus() {
        ((RoomStatusFragment) fragments[0]).getRoomStatus();
    }

    /**
     * The scanner's answer: the pay code goes to the deposit dialog that opened it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers with another code, with no data, or with no deposit dialog open are ignored.
        if (resultCode == SCAN_OK && dialogSweepCode != null && data != null) {
            dialogSweepCode.GetPay(data.getStringExtra("qr_scan_result"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // NFC is delivered to this screen only while it is in front. It is turned off before
        // super.onPause.
        ServiceUtil.nfcDispatch(this, true);
    }

    @Override
    protected void onPause() {
        ServiceUtil.nfcDispatch(this, false);
        super.onPause();
    }

    /**
     * An ID card laid on the phone goes to the room card dialog that waits for it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without a tag are ignored.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            EventBus.getDefault().post(new EventReceiveNFCTag(tag));
        }
    }
}
