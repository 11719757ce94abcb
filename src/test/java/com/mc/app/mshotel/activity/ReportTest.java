/*
 * Runs the report, room-limit and room-state screens as a user would, and checks both what the
 * screens show and what reaches the server's tables. Each test builds its activity with
 * Robolectric, then polls with waitUntil, because the screens fill their lists and dialogs only
 * after server replies. A screen that another one starts is built from the intent taken from the
 * starter's shadow, so it gets the same extras. The private helpers wait until a dialog or its
 * spinners are filled before a test touches them. The last helper, first, finds the report list
 * inside the window's view tree.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.common.view.DialogReportSearch;
import com.mc.app.mshotel.common.view.DialogRoomControlUpdate;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import hotelstub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

/**
 * Reports, room control settings and room status change, each from its screen's start.
 */
public class ReportTest extends HostTestBase {

    @Test
    public void reportIsOpenedSearchedAndShown() throws Exception {
        ReportActivity list = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Waiting for the report name in the window's text ensures the list adapter is filled
        // before row 0 is clicked.
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("房态统计表"));
        ListView rows = first(list.getWindow().getDecorView(), ListView.class);
        idle(600);
        // The row click starts the PDF screen, and getNextStartedActivity hands that intent to the
        // next builder. If no screen were started, the builder would get null and lose the
        // report's extras.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ReportPdfShowActivity pdf = Robolectric.buildActivity(ReportPdfShowActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        DialogReportSearch search = searchDialog(pdf);
        // The first date label shows that the dialog was laid out for this report's parameters.
        assertEquals("开始日期", search.tvTextDate.getText().toString());
        search.etDateName.setText("2024-03-01");
        idle(600);
        search.etDateName2.performClick();
        idle(10);
        // Clicking the second date field shows the picker as a fragment tagged "Datepickerdialog",
        // and the short idle lets it attach before the lookup.
        DatePickerDialog picker = (DatePickerDialog) pdf.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The month argument is zero-based, so (2024, 2, 31) picks the 31st of the third month,
        // which the OK click writes as "2024-03-31".
        picker.onDayOfMonthSelected(2024, 2, 31);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        assertEquals("2024-03-31", search.etDateName2.getText().toString());
        search.etStatusName.setSelection(1);
        search.etTime.setText("08:30:00");
        search.etTextName.setText("lina");
        idle(600);
        search.btnSearch.performClick();
        // The result appears as a ViewPager added to pdf_root, so waiting for a child keeps the
        // test from reading before the report download ends.
        waitUntil(() -> pdf.pdf_root.getChildCount() > 0);
        ViewPager pager = (ViewPager) pdf.pdf_root.getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
        // The downloaded request is found in the cache directory by its name prefix, and [0]
        // throws if nothing matched. That fails the test when no request was saved.
        String file = new String(Files.readAllBytes(new File(pdf.getCacheDir(),
                pdf.getCacheDir().list((dir, name) -> name.startsWith("GetReport?ReportID=1"))[0]).toPath()));
        // The file text is the assertion message, so a failure prints every parameter that was
        // sent. Spinner position 1 must come out as "Shift = AM".
        assertTrue(file, file.contains("BeginDate = 2024-03-01") && file.contains("EndDate = 2024-03-31") && file.contains("Shift = AM")
                && file.contains("BeginTime = 08:30:00") && file.contains("Operator = lina"));
    }

    @Test
    public void blankRequiredReportDateIsRefused() {
        // This builds the PDF screen straight from extras for report 2, with no list screen in
        // front of it.
        ReportPdfShowActivity pdf = Robolectric.buildActivity(ReportPdfShowActivity.class,
                new Intent().putExtra("reportNo", 2).putExtra("reportName", "房态统计表")).setup().get();
        DialogReportSearch search = searchDialog(pdf);
        // With the required start date blank, the search must end in the load-error toast and add
        // nothing to pdf_root.
        search.etDateName.setText("");
        idle(600);
        search.btnSearch.performClick();
        waitUntil(() -> "数据加载错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, pdf.pdf_root.getChildCount());
    }

    @Test
    public void roomLimitIsShownAndUpdated() {
        RoomControlSettingActivity activity = Robolectric.buildActivity(RoomControlSettingActivity.class).setup().get();
        // The seeded limits form two groups, and expanding group 0 makes its child rows render so
        // their text can be read.
        waitUntil(() -> activity.eList.getExpandableListAdapter().getGroupCount() == 2);
        activity.eList.expandGroup(0);
        idle(10);
        // substring(5) drops the year and its dash from the ISO date, so "2024-03-01" becomes
        // "03-01", the form the row shows before its figures line.
        String today = LocalDate.now().toString().substring(5);
        assertTrue(texts(activity.eList).contains(today + "\n5/3"));
        DialogRoomControlUpdate dialog = updateDialog(activity);
        dialog.et_qd.setSelection(1);
        dialog.et_num.setText("4");
        idle(600);
        dialog.btn_save.performClick();
        waitUntil(() -> "房控设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The saved limit is expected at index 2, after the two seeded rows. Ing_RoomNum is joined
        // through JsonElement.toString, so a numeric 4 prints as 4, while a string value would
        // print in quotes.
        JsonObject saved = server.table("fitLimits").get(2).getAsJsonObject();
        assertEquals("XC KB " + LocalDate.now() + " 4", saved.get("str_Channel").getAsString() + " "
                + saved.get("str_RoomType").getAsString() + " " + saved.get("date").getAsString() + " " + saved.get("Ing_RoomNum"));
    }

    @Test
    public void blankLimitCountIsRefused() {
        RoomControlSettingActivity activity = Robolectric.buildActivity(RoomControlSettingActivity.class).setup().get();
        DialogRoomControlUpdate dialog = updateDialog(activity);
        // With no count typed, the save is refused by the screen itself. The table keeps its two
        // seeded rows, so nothing was sent.
        idle(600);
        dialog.btn_save.performClick();
        assertEquals("请输入可订数量!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.table("fitLimits").size());
    }

    @Test
    public void allLimitsAreResetAfterConfirmation() {
        RoomControlSettingActivity activity = Robolectric.buildActivity(RoomControlSettingActivity.class).setup().get();
        // btn_init only asks for confirmation. The limits are cleared only after the positive
        // button, which is why the table is checked after that click.
        activity.btn_init.performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否需要初始化!", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "初始化成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.table("fitLimits").size());
    }

    @Test
    public void roomStateIsChangedAndSaved() {
        RoomStaChangeActivity activity = roomStaChange();
        activity.etRoomNo.setText("8102");
        // In the saved record, rbClear must map to str_Sta "_R" and reason position 1 to its
        // reason text.
        activity.rbClear.performClick();
        activity.etReason.setSelection(1);
        activity.etMark.setText("已打扫");
        idle(600);
        activity.btnOk.performClick();
        waitUntil(() -> "设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save closes the screen, so isFinishing must be true.
        assertTrue(activity.isFinishing());
        JsonObject room = StubServer.find(server.table("roomStatus"), "str_RoomNo", "8102");
        assertEquals("_R", room.get("str_Sta").getAsString());
        assertEquals("设备维修", room.get("str_Reason").getAsString());
        assertEquals("已打扫", room.get("str_Mark").getAsString());
    }

    @Test
    public void roomStateNeedsRoomAndState() {
        RoomStaChangeActivity activity = roomStaChange();
        // The checks run in order: first the room number, then the state radio. So the state
        // message shows only once a room number is filled in.
        activity.btnOk.performClick();
        assertEquals("请输入房号", ShadowToast.getTextOfLatestToast());
        activity.etRoomNo.setText("8102");
        idle(600);
        activity.btnOk.performClick();
        assertEquals("请选择状态", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownRoomIsRefused() {
        RoomStaChangeActivity activity = roomStaChange();
        // The room 8199 is not in the roomStatus table, so the server's refusal comes back as a
        // toast and the screen stays open.
        activity.etRoomNo.setText("8199");
        activity.rbLock.performClick();
        activity.btnOk.performClick();
        waitUntil(() -> "房号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    private static DialogReportSearch searchDialog(ReportPdfShowActivity pdf) {
        // The PDF screen sets its dialog field only after it has started, so the field is polled
        // rather than read at once.
        waitUntil(() -> pdf.dialog != null);
        return pdf.dialog;
    }

    private static DialogRoomControlUpdate updateDialog(RoomControlSettingActivity activity) {
        activity.btn_add.performClick();
        // The channel and room-type spinners are filled from the server, and both adapters must
        // exist before a test selects an item in them.
        waitUntil(() -> activity.dialog.et_qd.getAdapter() != null && activity.dialog.et_roomtype.getAdapter() != null);
        return activity.dialog;
    }

    private static RoomStaChangeActivity roomStaChange() {
        RoomStaChangeActivity activity = Robolectric.buildActivity(RoomStaChangeActivity.class).setup().get();
        // The reason spinner is filled asynchronously, so tests wait for its adapter before
        // calling setSelection on it.
        waitUntil(() -> activity.etReason.getAdapter() != null);
        idle(600);
        return activity;
    }

    /**
     * Searches depth-first in pre-order: it returns the view itself if it matches, otherwise the
     * first match among its children in order, or null if there is none. The loop condition
     * rechecks instanceof, so a plain view ends at once.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
