/*
 * Drives the account list and the account jobs against the server's tables. Each test opens a
 * master's account screen, acts through its dialogs, then reads the changed row back from a server
 * table by a key column. Most tests start from master 101; where a test first chooses account 1001
 * or 1003, the job opened afterwards from the more menu or the settle button acts on that account.
 * The waits on list positions, dialog text and spinner counts let the asynchronous answers arrive
 * before the next step.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.mc.app.mshotel.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import hotelstub.StubServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The account list and account handling, started as the room-management tiles start them.
 */
public class GuestAccountTest extends AccountTestBase {

    @Test
    public void listSearchesAndOpensAMaster() {
        SearchAccountActivity a = start(SearchAccountActivity.class);
        // The full list shows 8 masters; searching by the name 张 must cut it to 1, and that first
        // row opens master 101.
        waitUntil(() -> "8".equals(a.tvPeopleNum.getText().toString()));
        click(a.findViewById(R.id.ll_setting));
        type(R.id.et_name, "张");
        tap(R.id.btn_search);
        waitUntil(() -> "1".equals(a.tvPeopleNum.getText().toString()));
        ListView list = inner(a.mPullRefreshListView);
        list.performItemClick(item(list, 0), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AccountDealActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("masterId", 0));
    }

    @Test
    public void enterPostsACharge() {
        AccountDealActivity a = deal(101);
        click(a.btnEnter);
        pick(R.id.et_pccode, "2000");
        // With pay code 2000 and no amount the first tap is refused; a 45 charge then becomes
        // account 1014, which must appear in the list.
        tap(R.id.btn_enter);
        toast("请输入正确的价格");
        type(R.id.et_balance, "45");
        type(R.id.et_desc, "洗衣");
        tap(R.id.btn_enter);
        toast("入账成功");
        waitUntil(() -> position(a, 1014) >= 0);
        assertEquals("45", get("accAccounts", "Ing_Acc_Id", 1014, "dec_TotalCharge"));
    }

    @Test
    public void enterByScanningAPayCode() throws Exception {
        AccountDealActivity a = deal(101);
        click(a.btnEnter);
        pick(R.id.et_pccode, "9951");
        type(R.id.et_balance, "200");
        tap(R.id.btn_enter);
        // The first tap is refused for want of camera permission. Only after camera() has been
        // given the pay code does the second tap scan it, and the 200 is posted as -200 with that
        // code as its description.
        toast("请打开此应用的摄像头权限！");
        camera("134567890123456789");
        tap(R.id.btn_enter);
        scan(a);
        toast("入账成功");
        assertEquals("-200", get("accAccounts", "str_desc", "134567890123456789", "dec_TotalCharge"));
    }

    @Test
    public void adjustPostsTheChosenAccountBack() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        more(a, R.id.btn_adjustment);
        // Adjusting prefills the negative of account 1003's 86, so posting it with a reason writes
        // a -86 row that is found by that reason.
        assertEquals("-86.0", ((EditText) v(R.id.et_balance)).getText().toString());
        pick(R.id.et_pccode, "2000");
        pick(R.id.et_reason, "客人投诉");
        tap(R.id.btn_enter);
        toast("调整成功");
        assertEquals("-86", get("accAccounts", "str_Reason", "客人投诉", "dec_TotalCharge"));
    }

    @Test
    public void strikeVoidsTheAccount() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        more(a, R.id.btn_strikebalance);
        pick(R.id.et_reason, "录入错误");
        tap(R.id.btn_strike);
        toast("冲账成功");
        // Striking removes account 1003 from the list and adds a -86 row described as 冲账 3.
        waitUntil(() -> position(a, 1003) < 0);
        assertEquals("-86", get("accAccounts", "str_desc", "冲账 3", "dec_TotalCharge"));
    }

    @Test
    public void transferMovesTheAccountToAnotherMaster() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        more(a, R.id.btn_transfer);
        pick(R.id.et_target, "8301");
        tap(R.id.btn_transfer);
        toast("转账成功");
        // Choosing 8301 as the target moves account 1003 to master 103.
        assertEquals("103", get("accAccounts", "Ing_Acc_Id", 1003, "Ing_Pk_MasterID"));
    }

    @Test
    public void splitCutsAnAccountInTwo() {
        AccountDealActivity a = deal(101);
        choose(a, 1001);
        more(a, R.id.btn_split);
        type(R.id.et_price, "100");
        tap(R.id.btn_split);
        toast("分账成功");
        // Splitting 100 off account 1001 leaves 188 on it and adds a new 100 row described as
        // 分账自1.
        assertEquals("188", get("accAccounts", "Ing_Acc_Id", 1001, "dec_TotalCharge"));
        assertEquals("100", get("accAccounts", "str_desc", "分账自1", "dec_TotalCharge"));
    }

    @Test
    public void accountsMoveToAnArAccount() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        more(a, R.id.btn_accToAr);
        // Both the AR list and the prefilled amount must be loaded before the first AR row is
        // picked.
        waitUntil(() -> ((ListView) v(R.id.arlist)).getCount() > 0 && ((EditText) v(R.id.et_je)).length() > 0);
        click(item((ListView) v(R.id.arlist), 0).findViewById(R.id.lin_view));
        String amount = ((EditText) v(R.id.et_je)).getText().toString();
        tap(R.id.btn_confirm);
        toast("转账成功");
        JsonArray ar = server.table("arEntries");
        JsonObject moved = ar.get(ar.size() - 1).getAsJsonObject();
        // The newest AR entry must belong to customer 1 and carry the amount read above at two
        // decimals, so a shown 86 is compared as 86.00.
        assertEquals("1 " + new BigDecimal(amount).setScale(2), StubServer.str(moved, "Ing_pk_Custid") + " " + StubServer.str(moved, "NowBalance"));
    }

    @Test
    public void settleClosesTheChosenAccounts() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        click(a.btnSettle);
        // Settling with only account 1003 chosen must show 86 pending; pay code 9000 then gives
        // that account checkout number C0002.
        waitUntil(() -> dialogTexts().contains("待结：86"));
        pick(R.id.et_pccode, "9000");
        tap(R.id.btn_checkout);
        toast("结账成功");
        assertEquals("C0002", get("accAccounts", "Ing_Acc_Id", 1003, "str_CheckoutNo"));
    }

    @Test
    public void settleWithATypedPayCode() {
        AccountDealActivity a = deal(101);
        choose(a, 1003);
        click(a.btnSettle);
        waitUntil(() -> dialogTexts().contains("待结：86"));
        // Pay code 9952 takes a code typed into the description instead of a scan; the settled row
        // found by that code has Ing_sta 0.
        pick(R.id.et_pccode, "9952");
        type(R.id.et_desc, "284567890123456789");
        tap(R.id.btn_checkout);
        toast("结账成功");
        assertEquals("0", get("accAccounts", "str_desc", "284567890123456789", "Ing_sta"));
    }

    @Test
    public void cancelSettlementReopensTheMaster() {
        AccountDealActivity a = deal(104);
        more(a, R.id.btn_revocation);
        // Master 104 is checked out. Cancelling before a settlement is picked is refused; picking
        // the first row and cancelling again reopens the master as I.
        tap(R.id.btn_cancel);
        toast("先选择需要撤销的账务");
        ListView list = inner(v(R.id.lv_cancel_list));
        list.performItemClick(item(list, 0), 0, 0);
        tap(R.id.btn_cancel);
        toast("撤销结账成功");
        assertEquals("I", get("masters", "Ing_Pk_MasterID", 104, "str_Sta"));
        waitUntil(() -> texts(item(a.lv_lst_detail, 0)).contains("状态：I"));
        // Once the master is reopened, the enter button must again open the posting dialog.
        click(a.btnEnter);
        assertTrue(v(R.id.et_pccode).isShown());
    }

    @Test
    public void lateDepartureAddsTheRoomRateThenChecksOut() {
        AccountDealActivity a = deal(103);
        click(a.btnSettle);
        // Master 103 is past its departure, so settling first offers an all-day rate of 300.
        // Confirming adds it: 300 already owed plus the added 300 makes 600 pending. The added row
        // has pay code 1002, and the master ends as O.
        waitUntil(() -> dialogTexts().contains("全天,金额:300"));
        tap(R.id.btn_ok);
        // The pay-code spinner must be filled too, because no code is picked before the checkout
        // tap.
        waitUntil(() -> dialogTexts().contains("待结：600") && ((Spinner) v(R.id.et_pccode)).getCount() > 0);
        tap(R.id.btn_checkout);
        toast("结账成功");
        assertEquals("300", get("accAccounts", "str_PcCode", 1002, "dec_TotalCharge"));
        assertEquals("O", get("masters", "Ing_Pk_MasterID", 103, "str_Sta"));
    }

    @Test
    public void waitingScanDepositIsReturned() {
        AccountDealActivity a = deal(107);
        click(a.btnSettle);
        // Master 107 has a waiting scan deposit of 280. Refunding the first return row marks QR
        // payment 2 returned, with ReturnStatu 1.
        waitUntil(() -> dialogTexts().contains("280"));
        click(item((ListView) v(R.id.returnlist), 0).findViewById(R.id.btn_cz));
        toast("退款成功");
        assertEquals("1", get("accQrPays", "Ing_PK_QRID", 2, "ReturnStatu"));
    }

    @Test
    public void smallItemsOfABillAreCutDown() {
        AccountDealActivity a = deal(101);
        waitUntil(() -> position(a, 1003) >= 0);
        // The small-items button on account 1003's row opens its three items. Setting the third to
        // a count of 1 and saving brings the account from 86 to 56.
        click(item(accounts(a), position(a, 1003)).findViewById(R.id.btn_xsp));
        waitUntil(() -> ((ListView) v(R.id.itemlist)).getCount() == 3);
        ((EditText) item((ListView) v(R.id.itemlist), 2).findViewById(R.id.tv_num)).setText("1");
        tap(R.id.btn_save);
        toast("修改成功");
        assertEquals("56", get("accAccounts", "Ing_Acc_Id", 1003, "dec_TotalCharge"));
    }

    @Test
    public void masterInfoShowsTheMaster() {
        AccountDealActivity a = deal(101);
        click(item(a.lv_lst_detail, 0).findViewById(R.id.tv_goindex));
        // The guest info dialog must show the master's name and the rate 288.
        assertTrue(dialogTexts().contains("姓名:张伟") && dialogTexts().contains("房价:288"));
    }

    @Test
    public void logsListTheMastersSteps() {
        AccountDealActivity a = deal(101);
        more(a, R.id.btn_log);
        MasterLogActivity log = next(a, MasterLogActivity.class);
        waitUntil(() -> texts(log.getWindow().getDecorView()).contains("描述:入住登记 8303"));
    }

    @Test
    public void detailItemsPostSmallGoods() {
        AccountDealActivity a = deal(101);
        more(a, R.id.btn_Item);
        MasterItemActivity items = next(a, MasterItemActivity.class);
        // The item list holds two goods; adding one of the first and posting gives a 5 charge
        // described as 矿泉水×1.
        waitUntil(() -> items.lv_item_list.getCount() == 2);
        idle(400); // the warehouse spinner may ask for the list twice
        click(item(items.lv_item_list, 0).findViewById(R.id.supple_plus));
        click(items.findViewById(R.id.button_enter));
        toast("入账成功");
        assertEquals("5", get("accAccounts", "str_desc", "矿泉水×1", "dec_TotalCharge"));
    }

    @Test
    public void leaseLendsGoods() {
        AccountDealActivity a = deal(101);
        more(a, R.id.btn_Lease);
        MasterLeaseActivity lease = next(a, MasterLeaseActivity.class);
        waitUntil(() -> lease.lv_good_list.getCount() == 2);
        idle(400); // the type spinner may ask for the list twice
        // Lending one of the second good, 充电器, opens a lease bill in status I.
        click(item(lease.lv_good_list, 1).findViewById(R.id.supple_plus));
        click(lease.findViewById(R.id.button_enter));
        toast("租赁成功");
        assertEquals("I", get("accLeaseBills", "str_LeaseGoods", "充电器", "str_Status"));
    }

    @Test
    public void leaseReturnTakesGoodsBack() {
        LeaseReturnActivity a = start(LeaseReturnActivity.class, "masterId", 108);
        // Master 108's single lease bill is returned from its row, and bill 1 ends as O.
        waitUntil(() -> a.lv_return_list.getCount() == 1);
        click(item(a.lv_return_list, 0).findViewById(R.id.btn_return));
        tap(R.id.btn_return);
        toast("归还成功");
        assertEquals("O", get("accLeaseBills", "Ing_Fid", 1, "str_Status"));
    }

    @Test
    public void connectedRoomsTakeInAnotherMaster() {
        MasterConnectActivity a = start(MasterConnectActivity.class, "masterId", 101, "roomNo", "8303");
        // Once ylfst holds 2 entries and dlfst holds 5, entering the first row of the dlf list and
        // saving sets master 103's str_pcrec to 101.
        waitUntil(() -> a.ylfst.size() == 2 && a.dlfst.size() == 5);
        click(item(a.lv_dlf_list, 0).findViewById(R.id.btn_enter));
        click(a.findViewById(R.id.button_save));
        toast("保存成功");
        assertEquals("101", get("masters", "Ing_Pk_MasterID", 103, "str_pcrec"));
    }
}
