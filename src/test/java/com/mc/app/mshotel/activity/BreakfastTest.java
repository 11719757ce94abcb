/*
 * Tests the breakfast screens by reading identity cards through a CardReaderStandIn plugged on
 * /dev/ttyS1. A DecodeServer is started and saved into the app's settings, and every sound handed
 * to MediaPlayer is recorded. The @Before step has to run before a swipe screen opens, since the
 * app takes the port and decoder from those settings. swipe() puts a card on the reader, opens
 * BreakReadIdentActivity and runs by hand the ReadCardService that the activity asks for. Outcomes
 * are read from alert dialogs, the recorded sounds and new rows in StubServer tables. @After stops
 * any swipe screen, unplugs the port and stops the decoder. Other tests cover the menu, the paged
 * swipe-record and posting lists, and the NFC path.
 */
package com.mc.app.mshotel.activity;

import static com.mc.app.mshotel.activity.CheckInTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.facealignment.util.PrefUtil;
import com.mc.app.mshotel.common.facealignment.util.ServiceUtil;
import com.mellemex.cloud.common.service.ReadCardService;

import android_serialport_api.SerialPort;
import hotelstub.CardReaderStandIn;
import hotelstub.DecodeServer;
import hotelstub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class BreakfastTest extends HostTestBase {
    DecodeServer decoder;
    CardReaderStandIn reader = new CardReaderStandIn();
    ActivityController<BreakReadIdentActivity> swipe;
    /**
     * Every data source given to a media player, in order.
     */
    List<DataSource> said = new ArrayList<>();

    @Before
    public void plugReader() {
        decoder = DecodeServer.start();
        SerialPort.plug("/dev/ttyS1", reader);
        // Stores the serial-port link type, the reader's path at 115200 baud, and the decoder's
        // local address and port.
        PrefUtil.save(ServiceUtil.SERIALPORT, "/dev/ttyS1", 115200, "", true, "127.0.0.1", decoder.port());
        // Each sound is recorded and reported as 100 ms long with no preparation delay, so
        // playback finishes as the looper advances.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> {
            said.add(sound);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    @After
    public void unplugReader() {
        // Only tests that opened the swipe screen have a controller to pause and stop.
        if (swipe != null) {
            swipe.pause().stop();
        }
        // Plugging null removes this test's reader from the path, so the next test starts with an
        // empty port.
        SerialPort.plug("/dev/ttyS1", null);
        decoder.stop();
    }

    /** The card of a seed person (the idCards' one with another name, number and serial). */
    JsonObject card(String name, String idNumber, String serial) {
        // Copies the first idCards row through a JSON round trip, so the changes below leave the
        // server's table untouched.
        JsonObject card = new JsonParser().parse(server.table("idCards").get(0).toString()).getAsJsonObject();
        card.addProperty("name", name);
        card.addProperty("idNumber", idNumber);
        card.addProperty("serial", serial);
        return card;
    }

    /** Opens the card swipe with the card on the reader; the host runs the read it starts. */
    BreakReadIdentActivity swipe(JsonObject card) {
        if (card != null) {
            reader.putCard(card);
        }
        swipe = Robolectric.buildActivity(BreakReadIdentActivity.class).setup();
        // Robolectric does not run started services, so the service is built from the intent the
        // activity started; startCommand gets flags 0 and start id 1.
        Robolectric.buildService(ReadCardService.class, shadowOf(swipe.get()).getNextStartedService()).create().startCommand(0, 1);
        return swipe.get();
    }

    /** Waits for the alert with the message and presses its 确定. */
    static void confirm(String message) {
        // getMessage is a CharSequence, so it goes through String.valueOf before the exact
        // comparison.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    static DataSource sound(int id) {
        // Must equal the DataSource the app gives MediaPlayer for the raw resource, so that
        // List.equals on said can match.
        return DataSource.toDataSource("android.resource://com.mc.app.mshotel/" + id);
    }

    @Test
    public void menuOpensTheThreeJobs() {
        BreakFastManageActivity menu = Robolectric.buildActivity(BreakFastManageActivity.class).setup().get();
        // Parallel arrays: tile i must start job i.
        int[] tiles = {R.id.rl_swing_card, R.id.rl_swecard_lst, R.id.rl_account_lst};
        Class<?>[] jobs = {BreakReadIdentActivity.class, BreakfastReadCardLstActivity.class, BreakfastAccLstActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            assertEquals(jobs[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void swipedGuestUsesABreakfastAndIsToldWhatIsLeft() {
        swipe(card("陈刚", "32010219791111301X", "5A3C0104"));
        confirm("陈刚刷卡成功!当前房间为:8101,还有1份早餐可用.");
        // Advances 300 ms, past the 100 ms length each sound is given, so the sound queued after
        // the first is also recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of(sound(R.raw.readidentsuccess), sound(R.raw.breakfast_readident)), said);
        // The seed has 6 breakfast rows (cardOfAGuestNotInHouseIsRefused checks that the count
        // stays 6), so index 6 is the row this swipe wrote, for master 304, with today's date.
        JsonObject used = server.table("breakfasts").get(6).getAsJsonObject();
        assertEquals("304 1 " + LocalDate.now(), StubServer.str(used, "MasterID") + " " + StubServer.str(used, "LastNum")
                + " " + StubServer.str(used, "CreatDate").substring(0, 10));
    }

    @Test
    public void guestWithNoneLeftHasBreakfastPostedToTheAccount() {
        // Setting master 304's breakfast right to 0 turns the swipe into the question of whether
        // to post to the account.
        StubServer.find(server.table("breakfastRights"), "Ing_Fk_MasterID", "304").addProperty("Ing_breakfast", 0);
        BreakReadIdentActivity activity = swipe(card("陈刚", "32010219791111301X", "5A3C0104"));
        confirm("没有可用早餐，是否入账使用早餐?");
        Dialog post = ShadowDialog.getLatestDialog();
        assertEquals("入账 陈刚 8101", activity.dialog.tv_tltie.getText() + " " + activity.dialog.tv_custName.getText()
                + " " + activity.dialog.tv_roomNo.getText());
        ((EditText) post.findViewById(R.id.et_allCount)).setText("2");
        ((EditText) post.findViewById(R.id.et_allMoney)).setText("76");
        // The pause keeps the OK click from being taken as a double tap of the earlier confirm.
        idle(600);
        post.findViewById(R.id.btn_ok).performClick();
        confirm("入账成功!");
        assertTrue(!post.isShowing() && said.contains(sound(R.raw.breakfast_readident)));
        // The seed has 2 posting rows, so index 2 is the one just written: 2 breakfasts for 76.
        JsonObject acc = server.table("breakfastAccs").get(2).getAsJsonObject();
        assertEquals("304 陈刚 2 76", StubServer.str(acc, "MasterID") + " " + StubServer.str(acc, "CustName") + " "
                + StubServer.str(acc, "Nums") + " " + StubServer.str(acc, "Money"));
    }

    @Test
    public void swipeRecordsPageAndSearchByDateAndRoom() {
        BreakfastReadCardLstActivity list = Robolectric.buildActivity(BreakfastReadCardLstActivity.class).setup().get();
        // The first page holds 5 records, and a pull-up adds a 6th.
        waitUntil(() -> list.lstM.size() == 5);
        assertEquals("陈刚", list.lstM.get(0).getCustName());
        list.onPullUpToRefresh(list.mPullRefreshListView);
        waitUntil(() -> list.lstM.size() == 6);
        list.findViewById(R.id.ll_setting).performClick();
        ((EditText) list.dialog.et_sroomno).setText("8201");
        idle(600);
        list.dialog.et_sdate.performClick();
        LocalDate day = LocalDate.now().minusDays(2);
        // onDateSet is called directly with a zero-based month; room 8201 and the date two days
        // back leave only record 3.
        list.dialog.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        idle(600);
        list.dialog.btn_ok.performClick();
        waitUntil(() -> list.lstM.size() == 1);
        assertEquals(3, list.lstM.get(0).getPKID());
        assertTrue(texts(list.mPullRefreshListView).contains("周婷"));
    }

    @Test
    public void postingListSearchesByDate() {
        BreakfastAccLstActivity list = Robolectric.buildActivity(BreakfastAccLstActivity.class).setup().get();
        waitUntil(() -> list.lstM.size() == 2);
        assertTrue(texts(list.mPullRefreshListView).contains("陈刚"));
        list.findViewById(R.id.ll_setting).performClick();
        idle(600);
        list.dialog.et_edate.performClick();
        LocalDate day = LocalDate.now().minusDays(2);
        // Sets the end date to two days back, which leaves posting 1 alone in the list.
        list.dialog.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        idle(600);
        list.dialog.btn_ok.performClick();
        waitUntil(() -> list.lstM.size() == 1);
        assertEquals(1, list.lstM.get(0).getAccID());
    }

    @Test
    public void cardOfAGuestNotInHouseIsRefused() {
        // The unchanged first card belongs to no guest in house, so after the refusal toast no
        // breakfast row is added.
        swipe(server.table("idCards").get(0).getAsJsonObject());
        waitToast("刘洋没有入住信息");
        assertEquals(6, server.table("breakfasts").size());
    }

    @Test
    public void readWithoutACardShowsTheFailure() {
        // With no card on the reader the read fails, and the failure text appears in a dialog.
        swipe(null);
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("读取身份证失败"));
    }

    @Test
    public void departedGuestPaysWithoutARoomAndAnEmptyCountIsRefused() {
        // Master 304's status "O" brings the departed-room question, a different dialog title and
        // a hidden room row.
        StubServer.find(server.table("masters"), "Ing_Pk_MasterID", "304").addProperty("str_Sta", "O");
        BreakReadIdentActivity activity = swipe(card("陈刚", "32010219791111301X", "5A3C0104"));
        confirm("房间已退房且没有可用早餐，是否付费使用早餐?");
        assertEquals("入哑房账", activity.dialog.tv_tltie.getText().toString());
        assertEquals(View.GONE, activity.dialog.ll_roomNo.getVisibility());
        idle(600);
        // OK with an empty count leaves the dialog open and writes no posting; the count stays 2.
        activity.dialog.btn_ok.performClick();
        idle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, server.table("breakfastAccs").size());
    }

    @Test
    public void aCardOnThePhoneIsReadOverNfc() {
        // Switches the link type to NFC; the service the screen starts on create is taken off the
        // queue first, so the next one is the read the tag triggers.
        PrefUtil.save(ServiceUtil.NFC, "", 115200, "", true, "127.0.0.1", decoder.port());
        swipe = Robolectric.buildActivity(BreakReadIdentActivity.class).setup();
        shadowOf(swipe.get()).getNextStartedService();
        android.nfc.Tag tag = ShadowNfcAdapter.createMockTag();
        swipe.newIntent(new Intent().putExtra(NfcAdapter.EXTRA_TAG, tag));
        Intent read = shadowOf(swipe.get()).getNextStartedService();
        assertEquals(ServiceUtil.NFC, read.getStringExtra(ServiceUtil.LINK_TYPE));
        assertEquals(tag, read.getParcelableExtra(ServiceUtil.NFC_PARCELABLE));
    }
}
