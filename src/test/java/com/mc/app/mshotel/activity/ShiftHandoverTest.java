/*
 * Covers the store info screen and the shift-handover list and add screens, including paging the
 * list with pull gestures. The add test hands the list's started intent to the add screen, pauses
 * the list while adding, then resumes it. That is how the list is expected to reload and show the
 * new entry. Other tests change or read the shiftLogs table directly, to seed pages or to show
 * that a refused save wrote nothing.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.common.util.DateUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ShiftHandoverTest extends HostTestBase {

    @Test
    public void storeInfoShowsTheServersStoreOnTheFirstVisit() {
        StoreInfoActivity activity = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        // The store name arrives from the server after setup, so the test polls before comparing
        // the phone number.
        waitUntil(() -> activity.tvHeotelName.getText().toString().equals("滨江店"));
        assertEquals("13800000001", activity.tvHeotelPhone.getText().toString());
    }

    @Test
    public void addedHandoverShowsInTheList() {
        ActivityController<JiaoBanListActivity> list = Robolectric.buildActivity(JiaoBanListActivity.class).setup();
        waitUntil(() -> list.get().lstM.size() == 1);
        list.get().tv_right_title.performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        // The list is paused while the add screen runs and resumed after it finishes, as if the
        // user came back. The resume is what must reload the list from one entry to two.
        list.pause();

        JiaoBanAddActivity add = Robolectric.buildActivity(JiaoBanAddActivity.class, next).setup().get();
        // Each of the three spinners is filled by its own request, so the test waits until all
        // three hold two items.
        waitUntil(() -> add.et_Ing_uid.getCount() == 2 && add.et_Ing_Shift.getCount() == 2 && add.et_Ing_WHID.getCount() == 2);
        add.et_Start.performClick();
        idle(10);
        DatePickerDialog picker = (DatePickerDialog) add.getFragmentManager().findFragmentByTag("Datepickerdialog");
        assertTrue(picker.isAdded());
        // The field is cleared and onDateSet is called directly with today's Calendar values. The
        // month stays zero-based as the picker passes it, and the text must then equal
        // DateUtil.GetNowDate().
        add.et_Start.setText("");
        Calendar today = Calendar.getInstance();
        add.onDateSet(picker, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals(DateUtil.GetNowDate(), add.et_Start.getText().toString());
        add.et_Ing_uid.setSelection(1);
        add.et_Ing_Shift.setSelection(1);
        idle(600);
        add.btn_enter.performClick();
        // A successful save closes the add screen, so its finishing marks the server's reply,
        // after which the toast is checked.
        waitUntil(add::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());

        list.resume();
        waitUntil(() -> list.get().lstM.size() == 2);
        assertTrue(texts(list.get().getWindow().getDecorView()).contains("张伟"));
    }

    @Test
    public void emptyStartDateIsRefused() {
        JiaoBanAddActivity add = Robolectric.buildActivity(JiaoBanAddActivity.class).setup().get();
        waitUntil(() -> add.et_Ing_uid.getCount() == 2 && add.et_Ing_Shift.getCount() == 2 && add.et_Ing_WHID.getCount() == 2);
        // A blank start date is refused before any request, so shiftLogs keeps its two seeded
        // rows.
        add.et_Start.setText("");
        idle(600);
        add.btn_enter.performClick();
        assertEquals("开始日期不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.table("shiftLogs").size());
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownStartsAgain() {
        // Adds five more logs dated today. The first load is expected to show five entries,
        // pulling up one more, and pulling down a fresh first page of five again.
        for (int i = 0; i < 5; i++) {
            JsonObject log = new JsonObject();
            log.addProperty("dt_Bdate", DateUtil.GetNowDate());
            log.addProperty("str_name", "记录" + i);
            server.table("shiftLogs").add(log);
        }
        JiaoBanListActivity activity = Robolectric.buildActivity(JiaoBanListActivity.class).setup().get();
        waitUntil(() -> activity.lstM.size() == 5);
        // The inner ListView sits at child 0 of child 1 of the pull-to-refresh view, so this
        // depends on that layout.
        ListView rows = (ListView) ((ViewGroup) activity.mPullRefreshListView.getChildAt(1)).getChildAt(0);
        // Selecting the last row puts the list at its bottom, so an upward drag counts as pulling
        // up. Selecting row 0 later puts it at the top for pulling down.
        rows.setSelection(4);
        idle(10);

        pull(activity.mPullRefreshListView, -200);
        waitUntil(() -> activity.lstM.size() == 6);
        rows.setSelection(0);
        idle(10);

        pull(activity.mPullRefreshListView, 200);
        waitUntil(() -> activity.lstM.size() == 5);
    }

    /**
     * Sends a drag made of one down event, two moves (half of dy, then all of it) and one up
     * event, 10 ms apart at x 50, starting at the view's vertical middle. For example, with a
     * height of 400 and dy of -200, y goes 200, 100, 0, 0.
     */
    private static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }
}
