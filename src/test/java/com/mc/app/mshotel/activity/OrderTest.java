/*
 * Drives the room-cleaning order screens (publishing an order for chosen rooms, the current-orders
 * list and its search, order and room detail, passing or rejecting a cleaned room, rating the
 * cleaner and complaining) and checks the cleanOrders, cleanerComments and complaints tables the
 * server keeps. start and next build activities from intents, and click runs idle(600) before each
 * tap. pickPicture takes one picture through the photo picker and hands the picker's result back
 * to the screen that asked for it.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lidong.photopicker.PhotoPickerActivity;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;

import hotelstub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class OrderTest extends HostTestBase {

    /** Starts the screen with the extras its callers pass: key, value, key, value... */
    public static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent intent = new Intent();
        // Extras come in key/value pairs; an odd count makes extras[i + 1] run out of range, and a
        // value that is neither Integer nor String fails the cast.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                // An Integer goes in as an int extra, e.g. start(PublishOrderActivity.class,
                // "customer_status", 1) puts the int 1 under customer_status.
                intent.putExtra((String) extras[i], (int) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen that the last tap opened, with the intent the tap built. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Waits until the screen has started another activity; getNextStartedActivity then takes
        // that intent off the queue, while peek only looks at it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when the tap started a different screen than the caller expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void click(View view) {
        idle(600);
        view.performClick();
    }

    public static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    public static View row(ListView list, int position, int id) {
        // Builds a fresh row view with the list as its parent and returns the child with that id,
        // so a tap reaches only that child's own listener.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    /** Taps the grid's add tile and ticks a picture of the device's Pictures folder in the picker. */
    static void pickPicture(Activity host, AdapterView<?> grid) throws Exception {
        // A three-byte file named room.jpg is written to the public Pictures folder before the
        // picker opens.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "room.jpg").toPath(), new byte[]{1, 2, 3});
        // The last grid position is the add tile.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        // The picker was started for result, and its intent is kept so the result below answers
        // that same request.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        // In the picker's content root, child 0 is taken as a ListView and its first item is
        // clicked; child 1 is clicked after that.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(0)).performItemClick(null, 0, 0);
        root.getChildAt(1).performClick();
        // Delivers the picker's result intent to the host as RESULT_OK for the original request,
        // as if the picker had returned.
        shadowOf(host).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    JsonObject order(String no) {
        return StubServer.find(server.table("cleanOrders"), "OrderNo", no);
    }

    JsonObject room(String no, int i) {
        // Details holds one entry per room in order; in the tests below, index 1 is room 202.
        return order(no).getAsJsonArray("Details").get(i).getAsJsonObject();
    }

    @Test
    public void publishChosenRooms() {
        // roomNo lists two rooms joined by a comma, and both appear as rows in lv_data and as
        // entries in mListView.
        PublicRoomClearActivity a = start(PublicRoomClearActivity.class, "roomNo", "101,大堂");
        waitUntil(() -> a.lv_data != null && a.lv_data.getChildCount() == 2 && a.mListView.getCount() == 2);
        View before = a.lv_data.getChildAt(0);
        // Choosing entry 1 rebuilds the room rows, which shows as a new first child while the
        // count stays at two.
        a.mListView.performItemClick(null, 1, 1);
        waitUntil(() -> a.lv_data.getChildCount() == 2 && a.lv_data.getChildAt(0) != before);
        ((EditText) a.lv_data.getChildAt(1).findViewById(R.id.et_jiangli)).setText("10");
        a.etEndTime.setText("23:59:00");
        click(a.etArrTime);
        // Waits for the time picker fragment, then sets 09:05:00 through onTimeSet directly
        // instead of tapping the dialog.
        waitUntil(() -> a.getFragmentManager().findFragmentByTag("Timepickerdialog") != null);
        a.onTimeSet(null, 9, 5, 0);
        click(a.findViewById(R.id.btn_public));
        waitToast("发布成功!");
        JsonObject o = order("QJ1007");
        assertEquals("90.00", o.get("Money").getAsString());
        assertEquals("张伟", o.get("ReceiveName").getAsString());
        // BeginDate ends with the time set above.
        assertTrue(o.get("BeginDate").getAsString().endsWith(" 09:05:00"));
        // The screen finishes after publishing.
        waitUntil(a::isFinishing);
    }

    @Test
    public void aRecreatedPublishScreenKeepsItsRooms() {
        ActivityController<PublicRoomClearActivity> c = Robolectric.buildActivity(PublicRoomClearActivity.class,
                new Intent().putExtra("roomNo", "101,大堂")).setup();
        waitUntil(() -> c.get().lv_data != null && c.get().lv_data.getChildCount() == 2);
        // The room rows' texts are captured before recreation, and the recreated screen must show
        // the same rows.
        String rooms = texts(c.get().lv_data);
        c.recreate();
        waitUntil(() -> c.get().lv_data != null && c.get().lv_data.getChildCount() == 2);
        assertEquals(rooms, texts(c.get().lv_data));
    }

    @Test
    public void currentOrdersSearch() {
        // customer_status 1 lists three orders.
        PublishOrderActivity a = start(PublishOrderActivity.class, "customer_status", 1);
        waitUntil(() -> a.adapter.getCount() == 3);
        click(a.llSetting);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_orderno)).setText("QJ1003");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_search));
        // Searching for order QJ1003 leaves one order, shown as 待审核 (awaiting review).
        waitUntil(() -> a.adapter.getCount() == 1 && shows(a, "待审核"));
    }

    @Test
    public void orderDetailAndCleanPictures() {
        PublishOrderDetailActivity a = start(PublishOrderDetailActivity.class, "OrderNo", "QJ1003");
        // Order QJ1003 has two rooms.
        waitUntil(() -> shows(a, "订单号：QJ1003") && a.mPullRefreshListView.getCount() == 2);
        click(row(a.mPullRefreshListView, 0, R.id.btn_detail));
        ClearDetailActivity detail = next(a, ClearDetailActivity.class);
        assertTrue(shows(detail, "床品已更换"));
        // Position 1 is the second of two pictures, so the viewer shows 2/2.
        detail.mImageGridView.performItemClick(null, 1, 1);
        assertTrue(shows(next(detail, SecondActivity.class), "2/2"));
    }

    @Test
    public void passRoomThenComment() {
        PublishOrderDetailActivity a = start(PublishOrderDetailActivity.class, "OrderNo", "QJ1003");
        waitUntil(() -> a.mPullRefreshListView.getCount() == 2);
        click(row(a.mPullRefreshListView, 0, R.id.btn_pass));
        // Confirming the SweetAlert dialog passes the room and leads on to CommentActivity.
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        next(a, CommentActivity.class);
        // RoomStatu 6 marks the first room as passed.
        assertEquals("6", room("QJ1003", 0).get("RoomStatu").getAsString());
    }

    @Test
    public void notPassWithReasonAndPicture() throws Exception {
        OrderNoPassActivity a = start(OrderNoPassActivity.class, "OrderNo", "QJ1003", "roomNo", "202");
        // After one pick the grid counts 2: the picture and the add tile.
        pickPicture(a, a.gridView_list);
        assertEquals(2, a.gridView_list.getCount());
        a.remark.setText("地面有水渍");
        click(a.button_save);
        // RoomStatu 7 marks room 202 as rejected; the reason and one audit picture are stored, and
        // the order shows 已驳回 (rejected).
        waitUntil(() -> room("QJ1003", 1).get("RoomStatu").getAsString().equals("7"));
        assertEquals("地面有水渍", room("QJ1003", 1).get("AuditReason").getAsString());
        assertEquals(1, room("QJ1003", 1).getAsJsonArray("AuditPics").size());
        assertEquals("已驳回", order("QJ1003").get("StatuName").getAsString());
    }

    @Test
    public void notPassNeedsReason() {
        OrderNoPassActivity a = start(OrderNoPassActivity.class, "OrderNo", "QJ1003", "roomNo", "202");
        click(a.button_save);
        // Saving with no remark and no picture gives this toast, which asks for a remark or at
        // least two pictures.
        waitToast("备注不能为空,或者图片不能少于2张");
    }

    @Test
    public void commentWithStars() {
        CommentActivity a = start(CommentActivity.class, "OrderNo", "QJ1004");
        waitUntil(() -> shows(a, "姓名：王芳"));
        // Worked: at density 1, x = 3.5 × 28 = 98 px, halfway into the fourth 28-dp star, and
        // ReceiveEval comes back as 4.
        float x = 3.5f * 28 * a.getResources().getDisplayMetrics().density;
        a.mStar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        a.etCommit.setText("很干净");
        click(a.btnCommit);
        waitToast("评价成功!");
        assertEquals(4, order("QJ1004").get("ReceiveEval").getAsInt());
        // The comments table ends with three rows.
        assertEquals(3, server.table("cleanerComments").size());
    }

    @Test
    public void complainWithPicture() throws Exception {
        ComplainActivity a = start(ComplainActivity.class, "OrderNo", "QJ1003");
        pickPicture(a, a.gridView_list);
        a.remark.setText("毛巾未更换");
        click(a.button_save);
        // The new complaint is appended after the existing one, at index 1.
        waitUntil(() -> server.table("complaints").size() == 2);
        JsonObject c = server.table("complaints").get(1).getAsJsonObject();
        assertEquals("毛巾未更换", c.get("ComplaintMark").getAsString());
        assertEquals(1, c.getAsJsonArray("Imgs").size());
    }

    @Test
    public void aRefusedComplaintStaysOpenWithTheServersMessage() {
        // QJ9999 is not an order, so the server refuses the complaint.
        ComplainActivity a = start(ComplainActivity.class, "OrderNo", "QJ9999");
        a.remark.setText("毛巾未更换");
        click(a.button_save);
        waitToast("订单号不存在!");
        // After a short idle the same toast must still be the latest, so the screen raised no
        // other toast after the refusal.
        idle(100);
        assertEquals("订单号不存在!", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void complaintRecordFromDetail() {
        PublishOrderDetailActivity a = start(PublishOrderDetailActivity.class, "OrderNo", "QJ1005");
        waitUntil(() -> shows(a, "投诉"));
        click(a.findViewById(R.id.tv_right_title));
        OrderComplainActivity record = next(a, OrderComplainActivity.class);
        waitUntil(() -> shows(record, "卫生间未清理干净") && shows(record, "已安排返工"));
        // Opened from the order detail, the record screen hides llSetting as INVISIBLE, so it
        // still takes up its space.
        assertEquals(View.INVISIBLE, record.llSetting.getVisibility());
    }
}
