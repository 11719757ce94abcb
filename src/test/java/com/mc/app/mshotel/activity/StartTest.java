/*
 * Drives the app from the launcher's login through the main screen's tabs to the screens and
 * dialogs they open, and checks the server's tables afterwards. The static helpers carry the
 * shared steps. click idles around each tap. started and open read and build the next screen from
 * a shadow's started-activity queue. list finds the first list or grid in a view tree. tile taps a
 * grid position and returns the popup it shows. main logs in and waits for the room grid, and
 * manage also opens the module grid. Tests that read an ID card plug a card reader into a serial
 * port, start a decoding server, and unplug and stop them at the end.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.WltHelper;
import com.google.gson.JsonArray;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.Fragment.DataGenerator;
import com.mc.app.mshotel.Fragment.RoomStatusFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.facealignment.FaceAilgmentActivity;
import com.mc.app.mshotel.common.facealignment.model.FaceRecord;
import com.mc.app.mshotel.common.facealignment.util.PrefUtil;
import com.mc.app.mshotel.common.facealignment.util.ServiceUtil;
import com.mc.app.mshotel.common.util.SPerfUtil;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshBase;
import com.mellemex.cloud.common.service.ReadCardService;

import android_serialport_api.SerialPort;
import hotelstub.CardReaderStandIn;
import hotelstub.DecodeServer;
import hotelstub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the login as the launcher opens it, the main screen's four tabs and what they open.
 */
public class StartTest extends HostTestBase {

    /**
     * The idle before the tap lets pending replies land first, and the idle after lets the click's
     * own work run before the caller checks anything.
     */
    static void click(View view) {
        idle(600);
        view.performClick();
        idle(10);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The host must be a Dialog or an Activity, and the id must point to an EditText; anything
     * else throws ClassCastException.
     */
    static void type(Object host, int id, String text) {
        ((EditText) (host instanceof Dialog ? ((Dialog) host).findViewById(id) : ((Activity) host).findViewById(id))).setText(text);
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static AbsListView list(View view) {
        // Descends depth-first but stops at the first AbsListView it meets, without looking inside
        // it, and returns it. Any other view that is not a group, or a tree with no list at all,
        // gives null.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof AbsListView) && i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof AbsListView ? (AbsListView) view : null;
    }

    /** The screen that the activity started (waiting for it), as "ClassName extra extra". */
    public static String started(Activity from, String... extras) {
        // peekNextStartedActivity only looks at the queue, so the wait does not use up the intent
        // that the next line takes.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Removes everything up to the last dot, so ".activity.FaceAilgmentActivity" becomes
        // "FaceAilgmentActivity". Each extra is then added after a space, and a missing extra is
        // added as "null".
        StringBuilder out = new StringBuilder(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        for (String extra : extras) {
            out.append(' ').append(next.getStringExtra(extra));
        }
        return out.toString();
    }

    static <T extends Activity> T open(Class<T> screen, Activity from) {
        // Uses up the next started intent, so calling this twice for one start gives the second
        // builder no intent.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The fields of a row of the stand-in's table (negative: from the end). */
    String row(String table, int index, String... fields) {
        JsonArray rows = server.table(table);
        StringBuilder out = new StringBuilder();
        for (String field : fields) {
            // (index + size) % size maps negative indexes from the end: -1 with three rows gives
            // 2, and 0 stays 0. The fields' values are joined with single spaces.
            out.append(out.length() == 0 ? "" : " ").append(StubServer.str(rows.get((index + rows.size()) % rows.size()).getAsJsonObject(), field));
        }
        return out.toString();
    }

    /** The login screen as the launcher starts it, with the agreement answered. */
    static LoginActivity start() {
        // The launch intent comes from the package manager, so the login starts exactly as the
        // launcher would start it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // On first start the login shows the agreement dialog, and clicking its btn_save must
        // store agreement 1.
        click(dialog().findViewById(R.id.btn_save));
        assertEquals(1, SPerfUtil.getIsagree());
        return login;
    }

    /** Logs in as admin and opens the main screen that the login starts, its room grid loaded. */
    public static MainTabActivity main() {
        LoginActivity login = start();
        type(login, R.id.et_username, "admin");
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.btn_login));
        // The login finishes itself after a successful reply, and only then is its started main
        // screen built.
        waitUntil(login::isFinishing);
        MainTabActivity main = open(MainTabActivity.class, login);
        // The room grid is loaded asynchronously, so main returns only once all four seeded rooms
        // are in it.
        waitUntil(() -> list(tab(main).getView()).getCount() == 4);
        return main;
    }

    static Fragment tab(MainTabActivity main) {
        // Returns whichever fragment currently fills fl_main_content, so its result changes after
        // every tab click.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }

    public static Fragment tab(MainTabActivity main, int index) {
        click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(index));
        return tab(main);
    }

    /** Clicks the tile of the room (or module) grid: the popup that it opens, or null. */
    static View tile(MainTabActivity main, int position) {
        idle(600);
        AbsListView grid = list(tab(main).getView());
        // The tile is clicked with a null view and with its position as the id.
        grid.performItemClick(null, position, position);
        idle(10);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup has appeared or the last one is closed, so callers can tell a
        // popup tap from a tap that starts a screen.
        return popup == null || !popup.isShowing() ? null : popup.getContentView();
    }

    @Test
    public void loginOpensTheRoomStatusTabAndReachesEachTab() {
        MainTabActivity main = main();
        assertTrue(tab(main) instanceof RoomStatusFragment);
        assertEquals("滨江店 汉 13800000001", SPerfUtil.getPerson().getStoreName() + " " + SPerfUtil.readNation().get(0)
                + " " + SPerfUtil.getUserInfo().getStrMobile());
        String[] titles = {"房态图", "客房管理", "订单管理", "个人中心"};
        // Going from the last tab to the first makes every click switch tabs and leaves the first
        // tab showing at the end.
        for (int i = 3; i >= 0; i--) {
            assertEquals(titles[i], ((TextView) tab(main, i).getView().findViewById(R.id.tv_header_title)).getText().toString());
        }
    }

    @Test
    public void eachTabOpensAgainAndRoomManagementAsksForItsFiguresAgain() {
        MainTabActivity main = manage();
        waitUntil(() -> ((TextView) main.findViewById(R.id.tv_czl)).getText().toString().equals("25.00%"));
        // With the first room marked "VD" on the server, the occupancy figure drops from "25.00%"
        // to "0.00%" only if room management asks again when it is shown after the other tabs.
        server.table("rooms").get(0).getAsJsonObject().addProperty("rmsta", "VD");
        for (int i : new int[]{3, 2, 0, 3, 2, 1}) {
            assertEquals(DataGenerator.mTabTitle[i], ((TextView) tab(main, i).getView().findViewById(R.id.tv_header_title)).getText().toString());
        }
        waitUntil(() -> ((TextView) main.findViewById(R.id.tv_czl)).getText().toString().equals("0.00%"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = start();
        type(login, R.id.et_username, "admin");
        // With no password typed, the login is refused by the screen itself. The wrong password
        // then gets the server's message, and no screen is started.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.btn_login));
        waitToast("用户名或密码错误");
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void roomGridCountsSearchAndRefresh() {
        MainTabActivity main = main();
        RoomStatusFragment rooms = (RoomStatusFragment) tab(main);
        waitUntil(() -> rooms.tv_totalroomnum.getText().toString().equals("4"));
        assertEquals("1 2 228.00", rooms.tv_livenum.getText() + " " + rooms.tv_drjcnum.getText() + " " + rooms.tv_todaynum.getText());
        click(rooms.ll_seek);
        Dialog search = dialog();
        waitUntil(() -> ((Spinner) search.findViewById(R.id.et_roomtype)).getCount() == 3);
        ((Spinner) search.findViewById(R.id.et_roomsta)).setSelection(2);
        click(search.findViewById(R.id.btn_ok));
        waitUntil(() -> list(rooms.getView()).getCount() == 1);
        rooms.onPullDownToRefresh((PullToRefreshBase) rooms.getView().findViewById(R.id.pull_refresh_grid));
        waitUntil(() -> list(rooms.getView()).getCount() == 4);
    }

    @Test
    public void roomSearchForAllStatesAfterAState() {
        RoomStatusFragment rooms = (RoomStatusFragment) tab(main());
        // Position 0 after a filtered search must show all four rooms again, not keep the earlier
        // filter.
        for (int state : new int[]{2, 0}) {
            click(rooms.ll_seek);
            Dialog search = dialog();
            waitUntil(() -> ((Spinner) search.findViewById(R.id.et_roomtype)).getCount() == 3);
            ((Spinner) search.findViewById(R.id.et_roomsta)).setSelection(state);
            click(search.findViewById(R.id.btn_ok));
            waitUntil(() -> list(rooms.getView()).getCount() == (state == 0 ? 4 : 1));
        }
    }

    @Test
    public void roomPopupSetsStateAndChecksInBothWays() {
        MainTabActivity main = main();
        // After the popup's state button on tile 2 is tapped, that room's rmsta on the server must
        // read "VC".
        click(tile(main, 2).findViewById(R.id.btn_changesta));
        waitToast("置干净房成功!");
        assertEquals("VC", row("rooms", 2, "rmsta"));
        // Tile 1 shows no popup; it starts face check-in for 8102 directly.
        assertEquals(null, tile(main, 1));
        assertEquals("FaceAilgmentActivity 8102", started(main, "roomNo"));
        click(tile(main, 3).findViewById(R.id.btn_rtois));
        // The extra is read with peek so that the following started call can still use up the same
        // intent.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("李强", ((FaceRecord) shadowOf(main).peekNextStartedActivity().getSerializableExtra("readIDCard")).getName());
        assertEquals("NoIdentActivity 8202", started(main, "roomNo"));
        click(tile(main, 3).findViewById(R.id.btn_rtoid));
        assertEquals("FaceAilgmentActivity 8202", started(main, "roomNo"));
    }

    @Test
    public void aFreeRoomOpensCheckInWhereverItsGrantIsListed() {
        // Moves the first entry of the "FTT " list to its end. The free room at tile 1 must still
        // start check-in, so the order of that list must not matter.
        JsonArray grants = server.data.getAsJsonObject("accFunctions").getAsJsonArray("FTT ");
        grants.add(grants.remove(0));
        MainTabActivity main = main();
        assertEquals(null, tile(main, 1));
        assertEquals("FaceAilgmentActivity 8102", started(main, "roomNo"));
    }

    /** Plugs the card reader, holding the seed's first card, into the port and decoding server of the reader settings. */
    DecodeServer plugReader() {
        DecodeServer decoder = DecodeServer.start();
        CardReaderStandIn reader = new CardReaderStandIn();
        reader.putCard(server.table("idCards").get(0).getAsJsonObject());
        SerialPort.plug("/dev/ttyS1", reader);
        PrefUtil.save(ServiceUtil.SERIALPORT, "/dev/ttyS1", 115200, "", true, "127.0.0.1", decoder.port());
        return decoder;
    }

    /** The host runs the card read that the app started. */
    static void runRead(Activity from) {
        // The card-read service is built from the intent the app recorded and run with
        // startCommand(0, 1), meaning flags 0 and start id 1, so the read takes place inside the
        // test.
        Robolectric.buildService(ReadCardService.class, shadowOf(from).getNextStartedService()).create().startCommand(0, 1);
    }

    @Test
    public void roomCardIsMadeFromTheReadIdCard() {
        DecodeServer decoder = plugReader();
        MainTabActivity main = main();
        click(tile(main, 0).findViewById(R.id.btn_makecard));
        waitUntil(() -> dialog().findViewById(R.id.et_idcode) != null);
        Dialog card = dialog();
        // The first tap comes before any card read and with no phone typed, so the phone check
        // must refuse it.
        click(card.findViewById(R.id.btn_mszk));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        runRead(main);
        waitUntil(() -> ((TextView) card.findViewById(R.id.et_idcode)).length() > 0);
        type(card, R.id.et_phone, "13900000104");
        click(card.findViewById(R.id.btn_mszk));
        waitToast("制门锁卡成功");
        // Reads the first roomCards row, which must hold the room number and card type of the card
        // just made.
        assertEquals("8101 门锁卡", row("roomCards", 0, "RoomNo", "CardType"));
        SerialPort.plug("/dev/ttyS1", null);
        decoder.stop();
    }

    /** Deposits 200 for the guest of the first room by a scanned pay code, from the room's popup. */
    static void deposit(MainTabActivity main) throws Exception {
        click(tile(main, 0).findViewById(R.id.btn_sweepcode));
        waitUntil(() -> dialog().findViewById(R.id.et_balance) != null);
        type(dialog(), R.id.et_balance, "200");
        // The pay code is handed to the camera before the enter tap, and scan runs on the main
        // screen after it, completing the deposit.
        AccountTestBase.camera("134567890123456780");
        click(dialog().findViewById(R.id.btn_enter));
        AccountTestBase.scan(main);
        waitToast("入账成功");
    }

    @Test
    public void depositByAScannedPayCode() throws Exception {
        deposit(main());
        // Index -1 reads the last accQrPays row, the pay added by this deposit.
        assertEquals("304 200 微信扫码", row("accQrPays", -1, "Ing_Fk_MasterID", "PayAmount", "PayType"));
    }

    @Test
    public void roomCheckAndRoomDetail() {
        MainTabActivity main = main();
        click(tile(main, 2).findViewById(R.id.btn_product));
        assertEquals("ConsumableSupplementActivity 8201", started(main, "roomNo"));
        click(tile(main, 0).findViewById(R.id.btn_detail));
        // The detail dialog fills after a reply, so the test waits until its text begins with the
        // first room's guest.
        waitUntil(() -> dialog().findViewById(R.id.tv_detail) != null
                && ((TextView) dialog().findViewById(R.id.tv_detail)).getText().toString().startsWith("客人：陈刚"));
    }

    @Test
    public void cleanOrderOfTheChosenRooms() {
        MainTabActivity main = main();
        RoomStatusFragment rooms = (RoomStatusFragment) tab(main);
        // ll_setting switches the grid into choosing mode, where two rooms are listed. Publishing
        // with nothing ticked is refused with a toast.
        click(rooms.ll_setting);
        AbsListView grid = list(rooms.getView());
        assertEquals(2, grid.getCount());
        click(rooms.bt_publish);
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());
        // getView with a null convertView builds a fresh row. Ticking its checkbox must mark the
        // item itself, since the started screen receives both rooms joined by a comma.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.isCheckBox).performClick();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.isCheckBox).performClick();
        click(rooms.bt_publish);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        PublicRoomClearActivity publish = open(PublicRoomClearActivity.class, main);
        assertEquals("大堂,8201", publish.getIntent().getStringExtra("roomNo"));
        waitUntil(() -> publish.lv_data != null && publish.lv_data.getChildCount() == 2);
    }

    @Test
    public void aTapWhileChoosingOpensTheTappedRoom() {
        MainTabActivity main = main();
        click(((RoomStatusFragment) tab(main)).ll_setting);
        // Even while choosing, a tile tap opens that room's popup and its product button.
        click(tile(main, 1).findViewById(R.id.btn_product));
        assertEquals("ConsumableSupplementActivity 8201", started(main, "roomNo"));
    }

    /**
     * Ordered like the room management grid's tiles, so index i names the screen that tile i must
     * start. The null entries are tiles 8 and 21, which open dialogs instead of screens.
     */
    static final String[] MODULES = {"FaceAilgmentActivity", "NoIdentActivity", "SearchCustomerActivity", "SearchReservationActivity",
            "SearchCustomerActivity", "CheckOutActivity", "SearchAccountActivity", "RoomStaChangeActivity", null, "ConsumableRecActivity",
            "ReportActivity", "ClothManageActivity", "BreakFastManageActivity", "StockQueryLstActivity", "StockCheckInQueryActivity",
            "StockCheckOutQueryActivity", "JiaoBanListActivity", "SweepCodeCollectionActivity", "ArLstActivity", "YFAccLstActivity",
            "RoomControlSettingActivity", null};

    MainTabActivity manage() {
        MainTabActivity main = main();
        // manage returns only once tab 1's grid holds as many tiles as MODULES has names.
        waitUntil(() -> list(tab(main, 1).getView()).getCount() == MODULES.length);
        return main;
    }

    @Test
    public void roomManagementShowsTheFiguresAndOpensEachModule() {
        MainTabActivity main = manage();
        assertEquals("25.00% 228.00", ((TextView) main.findViewById(R.id.tv_czl)).getText() + " "
                + ((TextView) main.findViewById(R.id.tv_yyy)).getText());
        // Taps every tile in order. A tile with a name must start that screen, and a tile with
        // null opens a dialog that the loop leaves in place.
        for (int i = 0; i < MODULES.length; i++) {
            tile(main, i);
            if (MODULES[i] != null) {
                assertEquals(MODULES[i], started(main));
            }
        }
    }

    @Test
    public void visitorRegistrationReadsTheCardAndStoresTheVisitor() {
        DecodeServer decoder = plugReader();
        MainTabActivity main = manage();
        tile(main, 8);
        Dialog visitor = dialog();
        type(visitor, R.id.et_roomnum, "8101");
        type(visitor, R.id.et_mobilenum, "139000001");
        // Phone checks run in stages: a too-short number is refused by the dialog, one not staying
        // in the room by the server, and a valid one starts face capture.
        click(visitor.findViewById(R.id.btn_confirm));
        assertEquals("手机号不正确,请重新输入", ShadowToast.getTextOfLatestToast());
        type(visitor, R.id.et_mobilenum, "13900000102");
        click(visitor.findViewById(R.id.btn_confirm));
        waitToast("房间8101没有该手机号的在住客人");
        type(visitor, R.id.et_mobilenum, "13900000104");
        click(visitor.findViewById(R.id.btn_confirm));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        FaceAilgmentActivity face = open(FaceAilgmentActivity.class, main);
        click(face.findViewById(R.id.btn_read));
        runRead(face);
        waitUntil(() -> CheckInTest.text(face, R.id.tv_read_state).equals("读卡成功：刘洋"));
        click(face.findViewById(R.id.btn_photo));
        // The capture result is answered with the photo bytes that WltHelper.decode makes from the
        // card's face data, so the comparison must pass.
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", WltHelper.decode(CardReaderStandIn.face("44010619880808123X"))));
        waitUntil(() -> CheckInTest.text(face, R.id.tv_end).startsWith("对比结果：通过"));
        click(face.findViewById(R.id.btn_commit));
        waitToast("访客登记成功");
        assertTrue(face.isFinishing());
        // The visitor row stores the master id, room, name and ID number taken from the read card.
        assertEquals("304 8101 刘洋 44010619880808123X", row("visitors", 0, "MasterID", "RoomNo", "CusName", "IdentCode"));
        SerialPort.plug("/dev/ttyS1", null);
        decoder.stop();
    }

    @Test
    public void allRoomsSetDirtyAfterTheConfirmation() {
        MainTabActivity main = manage();
        tile(main, 21);
        // Tile 21 asks for confirmation, and after the positive button the first two rooms' states
        // must read "OD" and "VD".
        click(((AlertDialog) dialog()).getButton(Dialog.BUTTON_POSITIVE));
        waitToast("操作成功");
        assertEquals("OD VD", row("rooms", 0, "rmsta") + " " + row("rooms", 1, "rmsta"));
    }

    static void confirm() {
        // A SweetAlert dialog fills its buttons after it shows, so the confirm button is polled
        // before being clicked.
        waitUntil(() -> dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button) != null);
        click(dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    @Test
    public void personalCentreOpensEachEntryAndLogsOut() {
        MainTabActivity main = main();
        View person = tab(main, 3).getView();
        assertEquals("滨江店 13800000001", ((TextView) person.findViewById(R.id.tv_storename)).getText() + " "
                + ((TextView) person.findViewById(R.id.tv_telephone)).getText());
        // rows and screens are matched by index: tapping rows[i] must start screens[i].
        int[] rows = {R.id.rl_money, R.id.rl_accountlst, R.id.rl_commit, R.id.rl_complain, R.id.rl_infomassage, R.id.rl_setting};
        String[] screens = {"BalanceActivity", "PublishOrderAccountActivity", "CommitLstActivity", "ComplainLstActivity",
                "PushMessageListAcitivity", "SettingActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(person.findViewById(rows[i]));
            assertEquals(screens[i], started(main));
        }
        click(person.findViewById(R.id.ll_person));
        MainPersonCenterActivity centre = open(MainPersonCenterActivity.class, main);
        click(centre.ll_about_me);
        AboutActivity about = open(AboutActivity.class, centre);
        click(about.findViewById(R.id.tv_barcode));
        open(BarCodeDownActivity.class, about);
        // Logging out needs the confirm dialog. It starts the login, finishes the main screen and
        // clears the stored store name to null.
        click(centre.btnExit);
        confirm();
        assertEquals("LoginActivity", started(centre));
        assertTrue(main.isFinishing());
        assertEquals(null, SPerfUtil.getPerson().getStoreName());
    }

    @Test
    public void handOverPassesTheImbalanceAndEndsTheShift() throws Exception {
        MainTabActivity main = main();
        // The deposit leaves an open amount, which the imbalance screen must list as "-200.00" on
        // row A104.
        deposit(main);
        click(tab(main, 3).getView().findViewById(R.id.tv_right_title));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        NoBalanceActivity imbalance = open(NoBalanceActivity.class, main);
        waitUntil(() -> imbalance.nobananceacc_list.getCount() > 0);
        assertTrue(texts(CheckInTest.row(imbalance.nobananceacc_list.getAdapter(), "A104")).contains("-200.00"));
        click(imbalance.button_continue);
        ExchgRankActivity handOver = open(ExchgRankActivity.class, imbalance);
        // Two entries in the hand-over list mark its load as done. Confirming the hand-over starts
        // the login, moves the server's current shift on and adds one rankLogs row.
        waitUntil(() -> list(handOver.mPullRefreshListView).getCount() == 2);
        click(handOver.button_ExchgRank);
        confirm();
        waitToast("交班成功!");
        assertEquals("LoginActivity", started(handOver));
        assertEquals("中班", StubServer.str(server.data.getAsJsonObject("currentShift"), "shiftName"));
        assertEquals(1, server.table("rankLogs").size());
    }
}
