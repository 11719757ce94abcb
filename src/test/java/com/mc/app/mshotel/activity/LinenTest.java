/*
 * Tests the linen screens (send to wash, wash list, receiving, room checks, linen supplements and
 * extra linen) against the server's tables. Screens are built by start, either from an empty
 * intent or from the intent a previous screen started. List rows are reached with row, which waits
 * for the server's answer to fill them. After each save the test reads the first or last row of
 * the affected table and checks the counts and statuses written.
 */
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
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LinenTest extends HostTestBase {

    /**
     * A null extras gives an empty intent. Either way the intent is pointed at cls and run through
     * setup, so the extras of an intent taken from getNextStartedActivity reach the new screen.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The list's row at the index, once the server's answer has filled it. */
    private static View row(ListView list, int index) {
        // This counts laid-out child views, not adapter items, so the row exists as a view when it
        // is returned.
        waitUntil(() -> list.getChildCount() > index);
        return list.getChildAt(index);
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle(10);
    }

    /** A click on a view that ButtonUtil guards against double taps. */
    private static void tap(View view) {
        // The pause comes before the click, so a click made just before cannot turn this one into
        // a refused double tap.
        idle(600);
        view.performClick();
        idle(10);
    }

    /** The list inside a pull-to-refresh list. */
    private static ListView listIn(View view) {
        // The list is taken to be child 0 of child 1 of the pull-to-refresh view; any change to
        // that view's layout breaks every caller.
        return (ListView) ((ViewGroup) ((ViewGroup) view).getChildAt(1)).getChildAt(0);
    }

    /** Types the room into the list's search dialog and searches. */
    private static void searchRoom(ConsumableRecActivity list, String room) {
        list.findViewById(R.id.ll_setting).performClick();
        // The search dialog is taken as the latest dialog shown, so this must run right after
        // ll_setting opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_roomno)).setText(room);
        tap(dialog.findViewById(R.id.btn_search));
    }

    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private JsonObject last(String table) {
        // Reads the table's final element, which the tests treat as the row a save has just added.
        return server.table(table).get(server.table(table).size() - 1).getAsJsonObject();
    }

    @Test
    public void menuOpensEachLinenJob() {
        ClothManageActivity menu = start(ClothManageActivity.class, null);
        int[] rows = {R.id.rl_cloth_add, R.id.rl_cloth_lst, R.id.rl_supplement_cloth, R.id.rl_receiv_add};
        Class<?>[] screens = {SendWashAddActivity.class, SendWashLstActivity.class, ConsumableRecActivity.class,
                ReceiveWashActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees the screen
            // its own row opened. Only the third row, the supplement list, must carry TYPE_NO 2.
            menu.findViewById(rows[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 2) {
                assertEquals(2, next.getIntExtra("TYPE_NO", 0));
            }
        }
    }

    @Test
    public void sendToWashSavesTheOrder() {
        SendWashAddActivity send = start(SendWashAddActivity.class, null);
        // Plus on the second row, 被套, makes dec_Num2 1 beside its dec_Num1 of 8. The saved order
        // has 2 items, the first waiting row drops to ItemNum 0, and the screen finishes.
        click(row(send.washlist, 1), R.id.tx_plus);
        send.btn_ok.performClick();
        waitForToast("保存成功!");
        JsonObject order = last("linenOrders");
        assertEquals(2, order.getAsJsonArray("Items").size());
        JsonObject duvet = order.getAsJsonArray("Items").get(1).getAsJsonObject();
        assertEquals("被套", duvet.get("ItemName").getAsString());
        assertEquals(8, duvet.get("dec_Num1").getAsInt());
        assertEquals(1, duvet.get("dec_Num2").getAsInt());
        assertEquals(0, server.table("linenWaiting").get(0).getAsJsonObject().get("ItemNum").getAsInt());
        waitUntil(send::isFinishing);
    }

    @Test
    public void sendToWashRefusesAnEmptyDateAndNoItems() {
        SendWashAddActivity send = start(SendWashAddActivity.class, null);
        row(send.washlist, 0);
        // An empty date is refused within the click itself, so the toast is read without waiting.
        send.et_date.setText("");
        send.btn_ok.performClick();
        assertEquals("送洗日期不能为空!", ShadowToast.getTextOfLatestToast());
        // Zeroing every waiting count leaves a new screen with nothing to send; that is refused,
        // and linenOrders still holds one row.
        server.table("linenWaiting").forEach(e -> e.getAsJsonObject().addProperty("ItemNum", 0));
        SendWashAddActivity empty = start(SendWashAddActivity.class, null);
        row(empty.washlist, 0);
        empty.btn_ok.performClick();
        assertEquals("送洗数据为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("linenOrders").size());
    }

    @Test
    public void washListOpensTheDetailAndSearchesByDate() {
        SendWashLstActivity list = start(SendWashLstActivity.class, null);
        ListView lv = listIn(list.mPullRefreshListView);
        idle(600);
        lv.performItemClick(row(lv, 0), 0, 0);
        // The detail screen is built from the intent started by the item click, and it must list
        // 枕套 with 20.
        SendWashLstDetailActivity detail = start(SendWashLstDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitUntil(() -> shown(detail).contains("枕套\n20\n"));

        assertTrue(shown(list).contains("张伟"));
        list.findViewById(R.id.ll_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sx_start_day)).setText(java.time.LocalDate.now().toString());
        tap(dialog.findViewById(R.id.btn_search));
        waitUntil(() -> !shown(list).contains("张伟"));
    }

    @Test
    public void receiveWashRecordsWhatCameBack() {
        ReceiveWashActivity receive = start(ReceiveWashActivity.class, null);
        // Two plus taps on the third row, 浴巾, give a received dec_Num3 of 2 in the last saved
        // order.
        click(row(receive.washlist, 2), R.id.hs_plus);
        click(row(receive.washlist, 2), R.id.hs_plus);
        receive.btn_ok.performClick();
        waitForToast("保存成功!");
        JsonObject towels = last("linenOrders").getAsJsonArray("Items").get(2).getAsJsonObject();
        assertEquals("浴巾", towels.get("ItemName").getAsString());
        assertEquals(2, towels.get("dec_Num3").getAsInt());
    }

    @Test
    public void roomCheckListSearchesAndReplenishesAnItem() {
        ConsumableRecActivity list = start(ConsumableRecActivity.class, null);
        waitUntil(() -> shown(list).contains("8202"));
        // Room 8999 matches nothing, so 8202 leaves the list; searching 8202 brings it back, and
        // its row opens the detail.
        searchRoom(list, "8999");
        waitUntil(() -> !shown(list).contains("8202"));
        searchRoom(list, "8202");
        tap(row(listIn(list.mPullRefreshListView), 0).findViewById(R.id.ll_all));

        ConsumableDetailActivity detail = start(ConsumableDetailActivity.class, shadowOf(list).getNextStartedActivity());
        View item = row(detail.mListView, 0);
        assertTrue(shown(detail).contains("矿泉水"));
        // Marking the first item and confirming the alert turns its button to 已补货. It also sets
        // Ing_ItemStatu to 1 on the first detail of the first check.
        item.findViewById(R.id.btn_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TextView status = item.findViewById(R.id.btn_status);
        waitUntil(() -> "已补货".contentEquals(status.getText()));
        assertEquals(1, server.table("roomChecks").get(0).getAsJsonObject().getAsJsonArray("details")
                .get(0).getAsJsonObject().get("Ing_ItemStatu").getAsInt());
    }

    @Test
    public void linenSupplementListConfirmsAndSearchesByType() {
        // TYPE_NO 2 opens the same list screen as the linen supplement list.
        ConsumableRecActivity list = start(ConsumableRecActivity.class, new Intent().putExtra("TYPE_NO", 2));
        ListView lv = listIn(list.mPullRefreshListView);
        // Confirming the first row's supplement sets Ing_Statu to 1 and hides that row's
        // ll_cancel.
        tap(row(lv, 0).findViewById(R.id.btn_cancel));
        assertTrue(shown(list).contains("8202"));
        waitForToast("提交成功!");
        assertEquals(1, server.table("linenSupples").get(0).getAsJsonObject().get("Ing_Statu").getAsInt());
        waitUntil(() -> row(lv, 0).findViewById(R.id.ll_cancel).getVisibility() == View.GONE);

        list.findViewById(R.id.ll_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.et_status)).setSelection(2);
        tap(dialog.findViewById(R.id.btn_search));
        waitUntil(() -> !shown(list).contains("8202"));
    }

    @Test
    public void roomCheckSubmitsTheThreeTabsAndShowsInTheList() {
        ConsumableSupplementActivity check = start(ConsumableSupplementActivity.class,
                new Intent().putExtra("roomNo", "8201"));
        // One plus on the damaged tab, three on the dirty-linen tab and one on the goods tab's
        // second row are all saved together.
        click(row((ListView) check.defectiveFragment.getView().findViewById(R.id.goodslist), 0), R.id.sh_plus);
        View sheet = row((ListView) check.clothFragment.getView().findViewById(R.id.goodslist), 0);
        for (int i = 0; i < 3; i++) {
            click(sheet, R.id.zbc_plus);
        }
        // Three taps show 2, and 2 is also the dec_Num of the first item in the last linen supply.
        assertEquals("2", ((TextView) sheet.findViewById(R.id.zbc_num)).getText().toString());
        click(row((ListView) check.goodsFragment.getView().findViewById(R.id.goodslist), 1), R.id.supple_plus);
        check.buttonSave.performClick();
        waitForToast("提交成功!");

        JsonObject saved = last("roomChecks");
        assertEquals("8201", saved.get("str_roomno").getAsString());
        StringBuilder types = new StringBuilder();
        saved.getAsJsonArray("details").forEach(d -> types.append(d.getAsJsonObject().get("Str_TypeName").getAsString()).append(' '));
        // The details come back as damaged, goods, dirty linen, which is not the order in which
        // the tabs were filled.
        assertEquals("损坏 补充商品 脏布草 ", types.toString());
        assertEquals(2, last("linenSupples").getAsJsonArray("Items").get(0).getAsJsonObject()
                .get("dec_Num").getAsInt());
        ConsumableRecActivity list = start(ConsumableRecActivity.class, null);
        // A fresh check list must show room 8201 after the save.
        waitUntil(() -> shown(list).contains("8201"));
    }

    @Test
    public void roomCheckWithoutARoomIsRefused() {
        // Without a roomNo extra the screen refuses as soon as it starts.
        start(ConsumableSupplementActivity.class, null);
        waitForToast("房号不能为空");
    }

    @Test
    public void pendingExtraLinenOpensAndSaves() {
        ConsumableSupplementActivity check = start(ConsumableSupplementActivity.class,
                new Intent().putExtra("roomNo", "8203"));
        // For room 8203 the check screen opens the extra-linen screen on its own, and that intent
        // is used to start it here.
        waitUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        TemporaryIncreaseClothActivity extra = start(TemporaryIncreaseClothActivity.class,
                shadowOf(check).getNextStartedActivity());
        View towel = row(extra.mListView, 0);
        assertTrue(shown(extra).contains("浴巾"));
        click(towel, R.id.gh_plus);
        extra.btnsave.performClick();
        waitForToast("提交成功!");
        // One towel given out is saved on the first waiting row with Ing_Sta 1 and Ing_Num1 1.
        JsonObject saved = server.table("lsbcWaiting").get(0).getAsJsonObject();
        assertEquals(1, saved.get("Ing_Sta").getAsInt());
        assertEquals(1, saved.get("Ing_Num1").getAsInt());
    }
}
