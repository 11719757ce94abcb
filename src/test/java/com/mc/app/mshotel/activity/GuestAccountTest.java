package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.AccountInfo;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mc.app.mshotel.zxing.camera.CameraManager;

import hotelstub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account list and account handling, started as the room-management tiles start them.
 */
public class GuestAccountTest extends HostTestBase {

    /** A click of the test before is no double tap of this one's first click. */
    @Before
    public void apartFromTheTestBefore() {
        idle(600);
    }

    static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The view with this id in the latest shown dialog that has one. */
    static View v(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).findViewById(id);
            }
        }
        throw new AssertionError("no dialog view " + id);
    }

    /** The texts of the dialogs shown now. */
    static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.append(texts(d.getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    static void click(View view) {
        view.performClick();
        idle(600);
    }

    static void type(int id, String text) {
        ((EditText) v(id)).setText(text);
    }

    /** Picks the spinner entry that starts with the text. */
    static void pick(Spinner spinner, String text) {
        waitUntil(() -> spinner.getCount() > 0);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().startsWith(text)) {
                spinner.setSelection(i);
                idle(10);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** The list inside a pull-to-refresh list. */
    static ListView inner(View pullList) {
        return (ListView) ((ViewGroup) ((ViewGroup) pullList).getChildAt(1)).getChildAt(0);
    }

    static void toast(String text) {
        for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle(10);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    JsonObject row(String table, String field, Object value) {
        return StubServer.find(server.table(table), field, String.valueOf(value));
    }

    /** Account handling of the master, once its valid accounts are shown. */
    static AccountDealActivity deal(int masterId) {
        AccountDealActivity a = start(AccountDealActivity.class, "masterId", masterId);
        waitUntil(() -> a.validFragment != null && a.validFragment.getView() != null && a.btnSettle.isEnabled()
                && a.accountMasterAdapter.getCount() > 0);
        return a;
    }

    static ListView accounts(AccountDealActivity a) {
        return a.validFragment.getView().findViewById(R.id.lv_account);
    }

    /** A row of the list as its adapter makes it. */
    static View item(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Runs the screen that the activity opened (for a result), as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Puts the code's picture before the camera. */
    static void camera(String code) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File frame = File.createTempFile("frame", ".png");
        ImageIO.write(image, "png", frame);
        CameraManager.setFrameFile(frame);
    }

    /** The scanner that the activity opened reads the camera's picture and hands the code back. */
    static void scan(Activity from) {
        Intent open = shadowOf(from).peekNextStartedActivityForResult().intent;
        CaptureActivity capture = next(from, CaptureActivity.class);
        shadowOf(from).receiveResult(open, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        CameraManager.setFrameFile(null);
    }

    /** Ticks the account's box in the valid list. */
    static void choose(AccountDealActivity a, int accId) {
        waitUntil(() -> accounts(a).getCount() > 0);
        ListView list = accounts(a);
        for (int i = 0; i < list.getCount(); i++) {
            if (((AccountInfo) list.getItemAtPosition(i)).getIngAccId() == accId) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.checkbox).performClick();
                return;
            }
        }
        throw new AssertionError("no account " + accId);
    }

    /** Whether the valid list holds an account with this remark. */
    static boolean shows(AccountDealActivity a, String desc) {
        ListView list = accounts(a);
        for (int i = 0; i < list.getCount(); i++) {
            if (desc.equals(((AccountInfo) list.getItemAtPosition(i)).getStrDesc())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the "more" dialog and taps one of its buttons. */
    static void more(AccountDealActivity a, int button) {
        click(a.btnother);
        click(v(button));
    }

    @Test
    public void accountListSearchesAndOpensAMaster() {
        SearchAccountActivity a = start(SearchAccountActivity.class);
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("王芳") && "7".equals(a.tvPeopleNum.getText().toString()));
        click(a.findViewById(R.id.ll_setting));
        type(R.id.et_name, "张");
        click(v(R.id.btn_search));
        waitUntil(() -> !texts(a.getWindow().getDecorView()).contains("王芳"));
        assertEquals("1", a.tvPeopleNum.getText().toString());
        ListView list = inner(a.mPullRefreshListView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AccountDealActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("masterId", 0));
    }

    @Test
    public void enterPostsACharge() {
        AccountDealActivity a = deal(101);
        click(a.btnEnter);
        pick((Spinner) v(R.id.et_pccode), "2000");
        type(R.id.et_balance, "45");
        type(R.id.et_desc, "洗衣");
        click(v(R.id.btn_enter));
        toast("入账成功");
        waitUntil(() -> shows(a, "洗衣"));
    }

    @Test
    public void enterByScanningAPayCode() throws Exception {
        AccountDealActivity a = deal(101);
        click(a.btnEnter);
        pick((Spinner) v(R.id.et_pccode), "9951");
        type(R.id.et_balance, "200");
        camera("134567890123456789");
        click(v(R.id.btn_enter));
        scan(a);
        toast("入账成功");
        assertEquals(-200, row("accAccounts", "str_desc", "134567890123456789").get("dec_TotalCharge").getAsInt());
        assertEquals("200", row("accQrPays", "PayTradNo", "134567890123456789").get("PayAmount").getAsString());
    }

    @Test
    public void adjustPostsTheChosenAccountBack() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        more(a, R.id.btn_adjustment);
        assertEquals("-86.0", ((EditText) v(R.id.et_balance)).getText().toString());
        pick((Spinner) v(R.id.et_pccode), "2000");
        pick((Spinner) v(R.id.et_reason), "客人投诉");
        type(R.id.et_desc, "退菜");
        click(v(R.id.btn_enter));
        toast("调整成功");
        assertEquals("客人投诉", row("accAccounts", "str_desc", "退菜").get("str_Reason").getAsString());
        waitUntil(() -> shows(a, "退菜"));
    }

    @Test
    public void strikeVoidsTheAccount() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        more(a, R.id.btn_strikebalance);
        pick((Spinner) v(R.id.et_reason), "录入错误");
        click(v(R.id.btn_strike));
        toast("冲账成功");
        assertEquals(0, row("accAccounts", "Ing_Acc_Id", 1003).get("Ing_sta").getAsInt());
        assertEquals(-86, row("accAccounts", "str_desc", "冲账 3").get("dec_TotalCharge").getAsInt());
        waitUntil(() -> !shows(a, "中餐厅"));
    }

    @Test
    public void transferMovesTheAccountToAnotherMaster() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        more(a, R.id.btn_transfer);
        pick((Spinner) v(R.id.et_target), "8301");
        assertEquals("A0103", ((EditText) v(R.id.et_accountno)).getText().toString());
        click(v(R.id.btn_transfer));
        toast("转账成功");
        assertEquals(103, row("accAccounts", "Ing_Acc_Id", 1003).get("Ing_Pk_MasterID").getAsInt());
    }

    @Test
    public void splitCutsAnAccountInTwo() {
        AccountDealActivity a = deal(101);
        choose(a, 1001);
        more(a, R.id.btn_split);
        type(R.id.et_price, "100");
        click(v(R.id.btn_split));
        toast("分账成功");
        assertEquals(188, row("accAccounts", "Ing_Acc_Id", 1001).get("dec_TotalCharge").getAsInt());
        assertEquals(100, row("accAccounts", "str_desc", "分账自1").get("dec_TotalCharge").getAsInt());
    }

    @Test
    public void accountsMoveToAnArAccount() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        more(a, R.id.btn_accToAr);
        waitUntil(() -> ((ListView) v(R.id.arlist)).getCount() == 2 && ((EditText) v(R.id.et_je)).length() > 0);
        click(item((ListView) v(R.id.arlist), 0).findViewById(R.id.lin_view));
        click(v(R.id.btn_confirm));
        toast("转账成功");
        assertEquals(0, row("accAccounts", "Ing_Acc_Id", 1003).get("Ing_sta").getAsInt());
        assertEquals(1286, row("accArCusts", "Ing_pk_Custid", 1).get("Balance").getAsInt());
    }

    @Test
    public void settleClosesTheChosenAccounts() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        click(a.btnSettle);
        waitUntil(() -> dialogTexts().contains("待结：86") && ((Spinner) v(R.id.et_pccode)).getCount() > 0);
        click(v(R.id.btn_checkout));
        toast("结账成功");
        assertEquals("C0002", row("accAccounts", "Ing_Acc_Id", 1003).get("str_CheckoutNo").getAsString());
        waitUntil(() -> !shows(a, "中餐厅"));
    }

    @Test
    public void settleWithATypedPayCode() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        click(a.btnSettle);
        pick((Spinner) v(R.id.et_pccode), "9952");
        waitUntil(() -> dialogTexts().contains("待结：86"));
        type(R.id.et_desc, "284567890123456789");
        click(v(R.id.btn_checkout));
        toast("结账成功");
        assertEquals(0, row("accAccounts", "str_desc", "284567890123456789").get("Ing_sta").getAsInt());
    }

    @Test
    public void cancelSettlementReopensTheMaster() {
        AccountDealActivity a = deal(104);
        more(a, R.id.btn_revocation);
        ListView list = inner(v(R.id.lv_cancel_list));
        list.performItemClick(item(list, 0), 0, 0);
        click(v(R.id.btn_cancel));
        toast("撤销结账成功");
        assertEquals("I", row("accMasters", "Ing_Pk_MasterID", 104).get("str_Sta").getAsString());
        assertEquals(1, row("accAccounts", "Ing_Acc_Id", 1007).get("Ing_sta").getAsInt());
    }

    @Test
    public void lateDepartureAddsTheRoomRateThenChecksOut() {
        AccountDealActivity a = deal(103);
        click(a.btnSettle);
        waitUntil(() -> dialogTexts().contains("全天,金额:300"));
        click(v(R.id.btn_ok));
        waitUntil(() -> dialogTexts().contains("待结：600"));
        click(v(R.id.btn_checkout));
        toast("结账成功");
        assertEquals(300, row("accAccounts", "str_PcCode", 1002).get("dec_TotalCharge").getAsInt());
        assertEquals("O", row("accMasters", "Ing_Pk_MasterID", 103).get("str_Sta").getAsString());
    }

    @Test
    public void waitingScanDepositIsReturnedBeforeCheckOut() {
        AccountDealActivity a = deal(107);
        click(a.btnSettle);
        waitUntil(() -> dialogTexts().contains("280"));
        click(item((ListView) v(R.id.returnlist), 0).findViewById(R.id.btn_cz));
        toast("退款成功");
        assertEquals("1", row("accQrPays", "Ing_PK_QRID", 2).get("ReturnStatu").getAsString());
        assertEquals(280, row("accAccounts", "str_desc", "退款 134567890123456782").get("dec_TotalCharge").getAsInt());
    }

    @Test
    public void smallItemsOfABillAreCutDown() {
        AccountDealActivity a = deal(101);
        waitUntil(() -> shows(a, "中餐厅"));
        ListView list = accounts(a);
        for (int i = 0; i < list.getCount(); i++) {
            if (((AccountInfo) list.getItemAtPosition(i)).getIngAccId() == 1003) {
                click(item(list, i).findViewById(R.id.btn_xsp));
            }
        }
        waitUntil(() -> ((ListView) v(R.id.itemlist)).getCount() == 3);
        ((EditText) item((ListView) v(R.id.itemlist), 2).findViewById(R.id.tv_num)).setText("1");
        click(v(R.id.btn_save));
        toast("修改成功");
        assertEquals(56, row("accAccounts", "Ing_Acc_Id", 1003).get("dec_TotalCharge").getAsInt());
    }

    @Test
    public void masterInfoShowsTheMaster() {
        AccountDealActivity a = deal(101);
        click(item(a.lv_lst_detail, 0).findViewById(R.id.tv_goindex));
        assertTrue(dialogTexts().contains("姓名:张伟") && dialogTexts().contains("房价:288"));
    }

    @Test
    public void logsListTheMastersSteps() {
        AccountDealActivity a = deal(101);
        more(a, R.id.btn_log);
        MasterLogActivity log = next(a, MasterLogActivity.class);
        waitUntil(() -> texts(log.getWindow().getDecorView()).contains("描述:入住登记 8201"));
    }

    @Test
    public void detailItemsPostSmallGoods() {
        AccountDealActivity a = deal(101);
        more(a, R.id.btn_Item);
        MasterItemActivity items = next(a, MasterItemActivity.class);
        waitUntil(() -> items.lv_item_list.getCount() == 2);
        idle(400); // the warehouse spinner may ask for the list twice
        View water = item(items.lv_item_list, 0);
        click(water.findViewById(R.id.supple_plus));
        click(water.findViewById(R.id.supple_plus));
        click(items.findViewById(R.id.button_enter));
        toast("入账成功");
        assertEquals(10, row("accAccounts", "str_desc", "矿泉水×2").get("dec_TotalCharge").getAsInt());
        assertEquals(1001, shadowOf(items).getResultCode());
    }

    @Test
    public void leaseLendsGoods() {
        AccountDealActivity a = deal(101);
        more(a, R.id.btn_Lease);
        MasterLeaseActivity lease = next(a, MasterLeaseActivity.class);
        waitUntil(() -> lease.lv_good_list.getCount() == 2);
        idle(400); // the type spinner may ask for the list twice
        click(item(lease.lv_good_list, 1).findViewById(R.id.supple_plus));
        click(lease.findViewById(R.id.button_enter));
        toast("租赁成功");
        assertEquals("I", row("accLeaseBills", "str_LeaseGoods", "充电器").get("str_Status").getAsString());
    }

    @Test
    public void leaseReturnTakesGoodsBack() {
        LeaseReturnActivity a = start(LeaseReturnActivity.class, "masterId", 108);
        waitUntil(() -> a.lv_return_list.getCount() == 1);
        click(item(a.lv_return_list, 0).findViewById(R.id.btn_return));
        assertEquals("1", ((EditText) v(R.id.et_num)).getText().toString());
        click(v(R.id.btn_return));
        toast("归还成功");
        assertEquals("O", row("accLeaseBills", "Ing_Fid", 1).get("str_Status").getAsString());
    }

    @Test
    public void connectedRoomsJoinAnotherMaster() {
        MasterConnectActivity a = start(MasterConnectActivity.class, "masterId", 101, "roomNo", "8201");
        waitUntil(() -> a.ylfst.size() == 2 && a.dlfst.size() > 0);
        for (int i = 0; i < a.dlfst.size(); i++) {
            if ("8301".equals(a.dlfst.get(i).getStr_RoomNo())) {
                click(item(a.lv_dlf_list, i).findViewById(R.id.btn_enter));
                break;
            }
        }
        click(a.findViewById(R.id.button_save));
        toast("保存成功");
        assertEquals("101", row("accMasters", "Ing_Pk_MasterID", 103).get("str_pcrec").getAsString());
    }
}
