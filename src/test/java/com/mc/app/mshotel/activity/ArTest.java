/*
 * Drives the receivable-account screens against seeded StubServer data: the paged and searchable
 * list, editing and creating an account, and the detail screen's actions. Those actions are
 * posting, write-off, changing the credit limit, transfer to another account and the log. Most
 * tests start from detail(), which opens customer 1 and waits until its two entries and account
 * number are loaded. press() then reaches an action through the btnother button dialog. Each test
 * checks both the screen's texts and toasts and, through row(), the values the server stored. The
 * idle(600) pauses before clicks keep consecutive clicks apart for the app's double-tap guard.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import hotelstub.StubServer;

public class ArTest extends HostTestBase {

    /**
     * Waiting for both the two entries and the account label makes sure the page and the header
     * answers have both arrived before a test acts on them.
     */
    private ArSumDetailActivity detail() {
        Intent intent = new Intent().putExtra("custId", "1");
        ArSumDetailActivity a = Robolectric.buildActivity(ArSumDetailActivity.class, intent).setup().get();
        waitUntil(() -> a.lvLstdetail.getCount() == 2 && a.tv_account.getText().toString().equals("帐号:A001"));
        return a;
    }

    /** Opens the account's button dialog and clicks one of its buttons; answers the dialog it opened. */
    private static Dialog press(ArSumDetailActivity a, int button) {
        // The 600 ms pause lets the button dialog appear and clears the click guard before its
        // inner button is clicked; the dialog returned is whatever is latest afterwards.
        a.btnother.performClick();
        idle(600);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle(10);
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /**
     * The extra 600 ms after the spinner fills keeps the following click from counting as a double
     * tap.
     */
    private static void waitForItems(Dialog d, int spinner) {
        waitUntil(() -> ((Spinner) d.findViewById(spinner)).getCount() > 0);
        idle(600);
    }

    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Looks up the row of a StubServer table by a field's value, so a test can check what a save
     * actually stored.
     */
    private JsonObject row(String table, String field, String value) {
        return StubServer.find(server.table(table), field, value);
    }

    @Test
    public void listPagesAndSearches() {
        ArLstActivity a = Robolectric.buildActivity(ArLstActivity.class).setup().get();
        // Pages come 10 at a time: the first load gives 10 rows and a pull-up adds the 11th.
        waitUntil(() -> a.lst.size() == 10);
        a.onPullUpToRefresh(a.mPullRefreshListView);
        waitUntil(() -> a.lst.size() == 11);
        a.findViewById(R.id.ll_setting).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The search dialog's spinner is filled from the server; typing and searching before that
        // would race its load.
        waitForItems(d, R.id.et_xz);
        type(d, R.id.et_search, "途牛");
        d.findViewById(R.id.btn_search).performClick();
        // A matching search replaces the list with its single hit and closes the dialog.
        waitUntil(() -> a.lst.size() == 1 && !d.isShowing());
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("名称:途牛旅游"));
    }

    @Test
    public void editAccountFromItsRow() {
        ArLstActivity list = Robolectric.buildActivity(ArLstActivity.class).setup().get();
        waitUntil(() -> list.lst.size() == 10);
        idle(100);
        // findViewById returns the first edit button in the tree, which belongs to the first row;
        // the intent it starts is then replayed into ArSetActivity.
        list.findViewById(R.id.btn_edit).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ArSetActivity a = Robolectric.buildActivity(ArSetActivity.class, intent).setup().get();
        // The edit screen is ready once both spinners are filled: 2 big types and 4 channels.
        waitUntil(() -> a.et_bigstype.getCount() == 2 && a.et_Channels.getCount() == 4);
        assertEquals("A001", a.et_ARCusNo.getText().toString());
        a.et_ARName.setText("华为技术");
        a.et_ArCreditAmount.setText("6000");
        a.et_EndDate.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 with day 31 becomes 2099-01-31 in the
        // field.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2099, 0, 31);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("2099-01-31", a.et_EndDate.getText().toString());
        a.btn_commit.performClick();
        waitForToast("保存成功");
        JsonObject c = row("arCusts", "Ing_pk_Custid", "1");
        assertEquals("华为技术", c.get("str_ARName").getAsString());
        // The server stores the typed 6000 as "6000.00".
        assertEquals("6000.00", c.get("dec_ArCreditAmount").getAsString());
        assertEquals("2099-01-31", c.get("dt_EndDate").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void newAccountNeedsItsNameThenSaves() {
        // Started with no intent extras, so the screen creates an account; the first commit, with
        // no name, is refused by a toast before anything is saved.
        ArSetActivity a = Robolectric.buildActivity(ArSetActivity.class).setup().get();
        a.et_ARCusNo.setText("A100");
        a.btn_commit.performClick();
        waitForToast("名称不能为空");
        a.et_ARName.setText("新公司");
        a.btn_commit.performClick();
        waitForToast("保存成功");
        assertEquals("新公司", row("arCusts", "str_pk_ARCusNo", "A100").get("str_ARName").getAsString());
    }

    @Test
    public void accountEntriesFilteredBySearchDialog() {
        ArSumDetailActivity a = detail();
        assertEquals("应收合计:1100.00", a.tv_yshj.getText().toString());
        a.findViewById(R.id.ll_setting).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((Spinner) d.findViewById(R.id.et_isaudit)).setSelection(2);
        idle(600);
        d.findViewById(R.id.btn_search).performClick();
        waitUntil(() -> a.lvLstdetail.getCount() == 3 && !d.isShowing());
    }

    @Test
    public void postToAccount() {
        ArSumDetailActivity a = detail();
        Dialog d = press(a, R.id.btn_accin);
        waitForItems(d, R.id.et_pccode);
        // Saving with no amount is refused first; the 600 ms pause keeps the second save click
        // from being a double tap.
        d.findViewById(R.id.btn_save).performClick();
        waitForToast("金额不能为空");
        idle(600);
        type(d, R.id.et_price, "150");
        type(d, R.id.et_desc, "会议室");
        d.findViewById(R.id.btn_save).performClick();
        waitForToast("入账成功");
        waitUntil(() -> a.lvLstdetail.getCount() == 3);
        // The new entry is found by its description; the list grows from 2 to 3.
        assertEquals("150.00", row("arEntries", "str_desc", "会议室").get("NowBalance").getAsString());
    }

    @Test
    public void writeOffNeedsSelectedEntries() {
        ArSumDetailActivity a = detail();
        press(a, R.id.btn_check);
        // With nothing ticked, the write-off button only toasts, so no dialog needs answering.
        assertEquals("请选择需要核销的账务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeOffSelectedEntry() {
        ArSumDetailActivity a = detail();
        // Clicking position 0 ticks the first entry, whose 800.00 the write-off dialog prefills.
        a.lvLstdetail.performItemClick(null, 0, 0);
        Dialog d = press(a, R.id.btn_check);
        assertEquals("800.00", ((EditText) d.findViewById(R.id.et_decmoney)).getText().toString());
        waitForItems(d, R.id.et_pccode);
        type(d, R.id.et_price, "900");
        d.findViewById(R.id.btn_save).performClick();
        // The 900 > 800 check toasts at once, so it is read without waiting; 800 then passes.
        assertEquals("付款金额不能大于核销金额", ShadowToast.getTextOfLatestToast());
        idle(600);
        type(d, R.id.et_price, "800");
        d.findViewById(R.id.btn_save).performClick();
        waitForToast("核销成功");
        waitUntil(() -> a.lvLstdetail.getCount() == 1);
        assertEquals("0", row("arEntries", "Ing_pk_id", "1").get("isaudit").getAsString());
    }

    @Test
    public void changeCreditLimit() {
        ArSumDetailActivity a = detail();
        Dialog d = press(a, R.id.btn_xypriced);
        assertEquals("5000.00", ((TextView) d.findViewById(R.id.tv_yed)).getText().toString());
        idle(600);
        type(d, R.id.et_price, "8000");
        d.findViewById(R.id.btn_save).performClick();
        waitForToast("修改成功");
        waitUntil(() -> a.tv_xyprice.getText().toString().equals("信用额度:8000.00"));
        // The new available limit is 8000 − 1100 (the receivable total shown by detail()) =
        // 6900.00.
        assertEquals("可用额度:6900.00", a.tv_price.getText().toString());
    }

    @Test
    public void transferSelectedEntryToAnotherAccount() {
        ArSumDetailActivity detail = detail();
        detail.lvLstdetail.performItemClick(null, 0, 0);
        press(detail, R.id.btn_adjust);
        // The transfer screen is started with "all" = "1" and prefills the ticked entry's 800.00.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("all"));
        ArTransferActivity a = Robolectric.buildActivity(ArTransferActivity.class, intent).setup().get();
        waitUntil(() -> a.et_price.getText().toString().equals("800.00"));
        a.et_strfilter.setText("途牛");
        a.btn_search.performClick();
        waitUntil(() -> a.lvlstdetail.getCount() == 1);
        idle(600);
        // Picking the single search hit fills in its account number; saving moves entry 1 to
        // customer 2.
        a.lvlstdetail.performItemClick(null, 0, 0);
        assertEquals("A002", a.et_account.getText().toString());
        a.btn_save.performClick();
        waitForToast("转账成功!");
        assertEquals("2", row("arEntries", "Ing_pk_id", "1").get("Ing_pk_Custid").getAsString());
    }

    @Test
    public void accountLogShowsWhatWasDone() {
        ArSumDetailActivity detail = detail();
        press(detail, R.id.btn_log);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ArDetailLogActivity a = Robolectric.buildActivity(ArDetailLogActivity.class, intent).setup().get();
        // The log screen shows one record, of the posting type.
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("账务类型:挂账"));
        assertEquals(1, a.dataLst.size());
    }

    /**
     * Depth-first search that returns the first view of the type, or null when there is none; the
     * instanceof test in the loop condition stops leaf views from being walked.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
