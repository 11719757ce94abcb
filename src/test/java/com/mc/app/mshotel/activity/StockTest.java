/*
 * Robolectric tests of the stock screens: paged stock query with a warehouse filter, adding and
 * auditing stock-in and stock-out receipts, and two refused actions. Each test opens a screen,
 * follows the activity it starts through next(), and uses waitUntil on list rows, texts or toasts,
 * because the screens fill in after they open. The expected numbers are checked both on screen and
 * in the tables of the HostTestBase server, and they depend on the rows those tables start with.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class StockTest extends HostTestBase {

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen that the activity started last. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent from the shadow's queue of started activities and builds the target
        // from that same intent, so the extras the app set reach it. The assertion fails the test
        // before a wrong screen is opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /**
     * Searches depth first in child order and returns the first ListView found, or null when the
     * tree has none.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ListView list(Activity a) {
        return list(a.getWindow().getDecorView());
    }

    private static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * idle(600) lets time pass before the click, and idle(0) after it lets the work the click
     * posted run before the caller checks the result.
     */
    private static void click(View view) {
        idle(600);
        view.performClick();
        idle(0);
    }

    /** Presses 确定 on the SweetAlert dialog that is showing. */
    private static void confirm() {
        // Needs a SweetAlert dialog to be the latest dialog shown, as it is after each save or
        // audit tap here.
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    /**
     * getChildAt counts only the rows laid out on screen, so position names the same adapter row
     * only while the list is scrolled to its top.
     */
    private static void clickRow(ListView list, int position) {
        idle(600);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /**
     * Only the latest toast is compared, so an expected toast that another one replaces before the
     * check is not seen.
     */
    private static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns dec_Qty of the first stock row whose str_prdName equals product. A product that is
     * not in the table fails the test with its name.
     */
    private int stockOf(String product) {
        for (int i = 0; i < server.table("stock").size(); i++) {
            JsonObject row = server.table("stock").get(i).getAsJsonObject();
            if (row.get("str_prdName").getAsString().equals(product)) {
                return row.get("dec_Qty").getAsInt();
            }
        }
        throw new AssertionError(product);
    }

    @Test
    public void stockQueryPagesSearchesAndOpensItem() {
        StockQueryLstActivity a = open(StockQueryLstActivity.class, new Intent());
        waitUntil(() -> list(a).getCount() == 5);
        // The first page holds 5 rows, and pulling up appends the next page for 9 in all.
        a.onPullUpToRefresh(null);
        waitUntil(() -> list(a).getCount() == 9);

        click(a.findViewById(R.id.ll_setting));
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner wh = (Spinner) d.findViewById(R.id.et_whid);
        Spinner type = (Spinner) d.findViewById(R.id.et_type);
        // The dialog fills its spinners after it opens, so both must have their 2 entries before
        // position 1 can be chosen.
        waitUntil(() -> wh.getCount() == 2 && type.getCount() == 2);
        wh.setSelection(1);
        click(d.findViewById(R.id.btn_ok));
        waitUntil(() -> list(a).getCount() == 2 && texts(a).contains("浴巾"));

        clickRow(list(a), 0);
        StockItemActivity item = next(a, StockItemActivity.class);
        assertEquals("床单", ((TextView) item.findViewById(R.id.tv_prdname)).getText().toString());
        assertEquals("40", ((TextView) item.findViewById(R.id.tv_qty)).getText().toString());
    }

    @Test
    public void stockInAddedReceiptShowsInList() {
        StockCheckInQueryActivity q = open(StockCheckInQueryActivity.class, new Intent());
        waitUntil(() -> texts(q).contains("RK0001"));
        assertFalse(texts(q).contains("RK0002"));
        click(q.findViewById(R.id.et_sdate));
        LocalDate day = LocalDate.now().minusDays(1);
        // onDateSet takes a month counted from 0, as DatePickerDialog gives it: a day in March
        // passes 2. With the range starting a day earlier, RK0002 shows and RK0001 drops out.
        q.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(q.findViewById(R.id.btn_ok));
        waitUntil(() -> texts(q).contains("RK0002") && !texts(q).contains("RK0001"));

        click(q.findViewById(R.id.tv_right_title));
        StockCheckInAddActivity add = next(q, StockCheckInAddActivity.class);
        waitUntil(() -> list(add).getChildCount() > 2);
        View row = list(add).getChildAt(1);
        click(row.findViewById(R.id.sh_plus));
        // the row shown again, as scrolling back brings it, keeps its count
        list(add).getAdapter().getView(list(add).getPositionForView(row), row, list(add));
        // The second tap must bring the count to 2, which the saved detail checks. A re-bind of
        // the row that reset the count would save 1.
        click(row.findViewById(R.id.sh_plus));
        click(add.findViewById(R.id.tv_right_title));
        confirm();
        toast("操作成功");

        // Index 2 is the first row after the two receipts the table starts with, as the refusal
        // test's size check of 2 shows. Only the product that was ticked becomes a detail line.
        JsonObject saved = server.table("stockIns").get(2).getAsJsonObject();
        assertEquals("采购入库", saved.get("str_PcTypes").getAsString());
        JsonArray lines = saved.getAsJsonArray("details");
        assertEquals(1, lines.size());
        assertEquals("牙膏", lines.get(0).getAsJsonObject().get("str_prdName").getAsString());
        assertEquals(2, lines.get(0).getAsJsonObject().get("dec_Qty").getAsInt());
        StockCheckInQueryActivity again = open(StockCheckInQueryActivity.class, new Intent());
        waitUntil(() -> texts(again).contains("RK0003"));
    }

    @Test
    public void stockInAuditAddsToStock() {
        StockCheckInQueryActivity q = open(StockCheckInQueryActivity.class, new Intent());
        waitUntil(() -> texts(q).contains("RK0001"));
        click(list(q).getChildAt(0).findViewById(R.id.btn_commit));
        StockCheckInDetailActivity d = next(q, StockCheckInDetailActivity.class);
        waitUntil(() -> d.findViewById(R.id.btn_check).getVisibility() == View.VISIBLE);
        assertTrue(texts(d).contains("牙刷"));
        click(d.findViewById(R.id.btn_check));
        confirm();
        toast("操作成功");
        // The audit adds the receipt's quantity to stock, so 牙刷 must read 220.
        assertEquals(220, stockOf("牙刷"));
        assertEquals("已确认", server.table("stockIns").get(0).getAsJsonObject().get("str_sta").getAsString());
    }

    @Test
    public void stockOutAddedIssueShowsInListAndAuditTakesStock() {
        StockCheckOutQueryActivity q = open(StockCheckOutQueryActivity.class, new Intent());
        waitUntil(() -> texts(q).contains("CK0002"));
        click(q.findViewById(R.id.tv_right_title));
        StockCheckOutAddActivity add = next(q, StockCheckOutAddActivity.class);
        waitUntil(() -> list(add).getChildCount() > 2);
        click(list(add).getChildAt(2).findViewById(R.id.sh_plus));
        click(add.findViewById(R.id.tv_right_title));
        confirm();
        toast("操作成功");

        StockCheckOutQueryActivity again = open(StockCheckOutQueryActivity.class, new Intent());
        // The new issue is expected as the third row, and its audit must leave 拖鞋 at 59.
        waitUntil(() -> list(again).getCount() == 3);
        clickRow(list(again), 2);
        StockCheckOutDetailActivity d = next(again, StockCheckOutDetailActivity.class);
        waitUntil(() -> texts(d).contains("拖鞋"));
        click(d.findViewById(R.id.btn_check));
        confirm();
        toast("操作成功");
        assertEquals(59, stockOf("拖鞋"));
    }

    @Test
    public void stockInSaveWithoutQuantityIsRefused() {
        StockCheckInAddActivity add = open(StockCheckInAddActivity.class, new Intent());
        waitUntil(() -> list(add).getChildCount() > 2);
        click(add.findViewById(R.id.tv_right_title));
        confirm();
        toast("请填写入库数量");
        // The refused save writes nothing and leaves the screen open.
        assertEquals(2, server.table("stockIns").size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void stockOutAuditRefusedWhenStockIsShort() {
        // The detail screen loads the issue named by the masterId extra. Issue 2 asks for more 咖啡
        // than is in stock.
        Intent intent = new Intent().putExtra("masterId", "2");
        StockCheckOutDetailActivity d = open(StockCheckOutDetailActivity.class, intent);
        waitUntil(() -> d.findViewById(R.id.btn_check).getVisibility() == View.VISIBLE);
        click(d.findViewById(R.id.btn_check));
        confirm();
        toast("咖啡库存不足");
        // The refused audit leaves the stock of 咖啡 at 30 and the issue still 待确认.
        assertEquals(30, stockOf("咖啡"));
        assertEquals("待确认", server.table("stockOuts").get(1).getAsJsonObject().get("str_status").getAsString());
    }
}
