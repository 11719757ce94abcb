/*
 * Tests the in-house and history guest lists and the departure screen against the server's tables.
 * The list helper opens SearchCustomerActivity with a status (1 in-house, 2 history). The row
 * helper taps a button on a room's row, and checkOut ticks masters on CheckOutActivity and taps
 * checkout. Each test then follows the resulting dialog and reads the changed master, room or
 * account row back by key.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.CustomerInfo;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.LocalDate;

import org.junit.Test;

/**
 * The in-house and history lists (extend the stay, change room, post to a guest) and the
 * departure screen, started as the room-management tiles start them.
 */
public class InHouseTest extends AccountTestBase {

    /**
     * Opens the list with the given status and customer_police 0, and returns once at least one
     * row has loaded.
     */
    static SearchCustomerActivity list(int status) {
        SearchCustomerActivity a = start(SearchCustomerActivity.class, "customer_status", status, "customer_police", 0);
        waitUntil(() -> a.lvCustomer.getCount() > 0);
        return a;
    }

    /** The rooms of the list, one after another. */
    static String rooms(ListView list) {
        // Each room is followed by a space, so two rows give "8401 8101 ", and tests compare the
        // whole string, order included.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            out.append(((CustomerInfo) list.getItemAtPosition(i)).getRoomNo()).append(' ');
        }
        return out.toString();
    }

    /** Taps the button of the guest's row, once the dialog's masters are there. */
    static void row(SearchCustomerActivity a, String roomNo, int button) {
        // Scans from the top for the first row with that room, so the room must be among the
        // loaded rows.
        int i = 0;
        while (!roomNo.equals(((CustomerInfo) a.lvCustomer.getItemAtPosition(i)).getRoomNo())) {
            i++;
        }
        click(item(a.lvCustomer, i).findViewById(button));
        // The posting dialog is used at once; the other buttons open a dialog whose checkBoxItem
        // must get its children first.
        if (button != R.id.btn_enter) {
            waitUntil(() -> ((LinearLayout) v(R.id.checkBoxItem)).getChildCount() > 0);
        }
    }

    /** The departure screen with the masters ticked and 结账退房 tapped. */
    static CheckOutActivity checkOut(int... masterIds) {
        CheckOutActivity a = start(CheckOutActivity.class);
        waitUntil(() -> a.lvMaster.getCount() > 0);
        // Every row whose master id matches is ticked. With no ids nothing is ticked, and the
        // checkout tap is made with an empty pick.
        for (int id : masterIds) {
            for (int i = 0; i < a.lvMaster.getCount(); i++) {
                if (((CustomerInfo) a.lvMaster.getItemAtPosition(i)).getMasterId() == id) {
                    click(item(a.lvMaster, i).findViewById(R.id.checkbox));
                }
            }
        }
        click(a.findViewById(R.id.btn_checkout));
        return a;
    }

    @Test
    public void inHouseListIsSearched() {
        SearchCustomerActivity a = list(1);
        assertEquals("在住列表", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Status 1 lists room 8303 but not 8302, which appears in the history list; searching 陈
        // leaves 8401 and 8101, in that order.
        assertTrue(rooms(a.lvCustomer).contains("8303") && !rooms(a.lvCustomer).contains("8302"));
        ((EditText) a.findViewById(R.id.et_search)).setText("陈");
        click(a.findViewById(R.id.btn_search));
        waitUntil(() -> rooms(a.lvCustomer).equals("8401 8101 "));
    }

    @Test
    public void historyListShowsCheckedOutGuests() {
        SearchCustomerActivity a = list(2);
        assertEquals("8302 ", rooms(a.lvCustomer));
        // History rows hide their operation buttons.
        assertEquals(android.view.View.GONE, item(a.lvCustomer, 0).findViewById(R.id.ll_operate).getVisibility());
    }

    @Test
    public void extendStay() {
        SearchCustomerActivity a = list(1);
        row(a, "8401", R.id.btn_continue);
        click(v(R.id.new_leave_day));
        LocalDate day = LocalDate.now().plusDays(4);
        DatePickerDialog picker = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The picker takes a zero-based month, hence the minus one: a day in May goes in as 4. The
        // new departure is stored on master 107 at 12:00:00.
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        tap(R.id.btn_search);
        toast("续住成功");
        assertEquals(day + " 12:00:00", get("masters", "Ing_Pk_MasterID", 107, "dt_DepDate"));
        waitUntil(() -> dialogTexts().contains("姓名：陈静"));
    }

    @Test
    public void extendStayRefusesAnEarlierDayAndAHeldRoom() {
        row(list(1), "8101", R.id.btn_continue);
        type(R.id.new_leave_day, LocalDate.now().minusDays(1).toString());
        tap(R.id.btn_search);
        // A departure earlier than the current one is refused. A later one is then refused because
        // room 8101 is held by another guest.
        toast("续住日期不得小于原离期");
        type(R.id.new_leave_day, LocalDate.now().plusDays(3).toString());
        tap(R.id.btn_search);
        toast("房间8101已被王芳占用");
    }

    @Test
    public void changeRoom() {
        SearchCustomerActivity a = list(1);
        row(a, "8101", R.id.btn_exchange);
        type(R.id.new_roomNum, "8102");
        click(v(R.id.mainview));
        // The test waits for room 8102's rate of 228 only after the click on mainview. The change
        // then moves master 304 to 8102 at 228, leaving 8101 VD and 8102 OC.
        waitUntil(() -> "228".equals(((EditText) v(R.id.new_roomPrice)).getText().toString()));
        pick(R.id.roomReason, "客人要求");
        tap(R.id.btn_search);
        toast("换房成功");
        assertEquals("8102", get("masters", "Ing_Pk_MasterID", 304, "str_RoomNo"));
        assertEquals("228", get("masters", "Ing_Pk_MasterID", 304, "dec_ActualRate"));
        assertEquals("VD", get("rooms", "roomno", "8101", "rmsta"));
        assertEquals("OC", get("rooms", "roomno", "8102", "rmsta"));
        waitUntil(() -> rooms(a.lvCustomer).equals("8102 "));
    }

    @Test
    public void changeRoomNeedsAKnownRoom() {
        row(list(1), "8101", R.id.btn_exchange);
        type(R.id.new_roomPrice, "200");
        pick(R.id.roomReason, "客人要求");
        tap(R.id.btn_search);
        // A blank room is refused before any lookup; after that, 9999 is refused as unknown.
        toast("请输入房号");
        type(R.id.new_roomNum, "9999");
        tap(R.id.btn_search);
        toast("房间不存在");
    }

    @Test
    public void postToGuest() {
        row(list(1), "8401", R.id.btn_enter);
        pick(R.id.et_pccode, "9000");
        tap(R.id.btn_enter);
        // With pay code 9000 and no amount the post is refused. A 200 under that code is stored as
        // -200 on master 107, the master of room 8401.
        toast("请输入正确的价格");
        type(R.id.et_balance, "200");
        type(R.id.et_desc, "续住押金");
        tap(R.id.btn_enter);
        toast("入账成功");
        assertEquals("-200", get("accAccounts", "str_desc", "续住押金", "dec_TotalCharge"));
        assertEquals("107", get("accAccounts", "str_desc", "续住押金", "Ing_Pk_MasterID"));
    }

    @Test
    public void postByScanningAPayCode() throws Exception {
        SearchCustomerActivity a = list(1);
        row(a, "8401", R.id.btn_enter);
        pick(R.id.et_pccode, "9951");
        type(R.id.et_balance, "100");
        // The code is handed to camera before the tap, so the first tap already scans, and the 100
        // lands in accQrPays under that code.
        camera("134567890123456700");
        tap(R.id.btn_enter);
        scan(a);
        toast("入账成功");
        assertEquals("100", get("accQrPays", "PayTradNo", "134567890123456700", "PayAmount"));
    }

    @Test
    public void checkOutPickedMasters() {
        CheckOutActivity a = checkOut(101, 304);
        // Masters 101 and 304 together leave -126 pending. Settling closes both and frees room
        // 8101. Rooms 8101 and 8303 leave the list, and the adapter's selected ids become an empty
        // string.
        waitUntil(() -> dialogTexts().contains("待结：-126"));
        pick(R.id.et_pccode, "9000");
        tap(R.id.btn_checkout);
        toast("结账成功");
        waitUntil(() -> "VD".equals(get("rooms", "roomno", "8101", "rmsta")));
        assertEquals("O", get("masters", "Ing_Pk_MasterID", 101, "str_Sta"));
        assertEquals("O", get("masters", "Ing_Pk_MasterID", 304, "str_Sta"));
        waitUntil(() -> !rooms(a.lvMaster).contains("8101") && !rooms(a.lvMaster).contains("8303"));
        assertEquals("", a.adapter.getSelectMasterid());
    }

    @Test
    public void checkOutRefusesNoPickAndAnotherAmount() {
        checkOut();
        toast("请选择主单");
        checkOut(304);
        // Master 304 alone has 0 pending, so a typed amount of 10 is refused and the master stays
        // I.
        waitUntil(() -> dialogTexts().contains("待结：0"));
        pick(R.id.et_pccode, "9000");
        type(R.id.et_balance, "10");
        tap(R.id.btn_checkout);
        toast("结账金额与待结金额不一致");
        assertEquals("I", get("masters", "Ing_Pk_MasterID", 304, "str_Sta"));
    }

    @Test
    public void addedRoomRateIsPostedBeforeSettling() {
        checkOut(103);
        // Confirming the 300 all-day rate posts it first, so the pending amount then reads 600 and
        // the posted row has pay code 1002.
        waitUntil(() -> dialogTexts().contains("全天,金额:300"));
        tap(R.id.btn_ok);
        toast("入账成功");
        waitUntil(() -> dialogTexts().contains("待结：600"));
        assertEquals("300", get("accAccounts", "str_PcCode", 1002, "dec_TotalCharge"));
    }

    @Test
    public void waitingReturnIsReturnedBeforeCheckOut() {
        checkOut(107);
        // Master 107's waiting return of 280 is refunded from the departure screen, and its row
        // then leaves the return list.
        waitUntil(() -> dialogTexts().contains("280"));
        ListView returns = (ListView) v(R.id.returnlist);
        click(item(returns, 0).findViewById(R.id.btn_cz));
        toast("退款成功");
        assertEquals("1", get("accQrPays", "Ing_PK_QRID", 2, "ReturnStatu"));
        waitUntil(() -> returns.getCount() == 0);
    }
}
