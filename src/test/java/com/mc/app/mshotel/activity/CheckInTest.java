/*
 * Drives the reservation list, the check-in form for guests without an ID card and the
 * guest-master detail screen through Robolectric, then reads the server's masters table to prove
 * what each screen saved. Each test starts an activity, waits on its lists or toasts, taps rows
 * and dialog buttons, and reads the stored master back by id with master(). The static helpers
 * row, dialogList, text and list find views by text, id or type, so the tests do not depend on row
 * positions.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.facealignment.model.FaceRecord;

import hotelstub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CheckInTest extends HostTestBase {

    /** The view of the adapter's row that shows the text. */
    public static View row(Adapter adapter, String text) {
        // Each row is built fresh by getView with no recycled view and no parent, so the returned
        // view belongs to no ListView; a click on it reaches only listeners set on the row itself,
        // not the list's item listener.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, null);
            if (texts(view).contains(text)) {
                return view;
            }
        }
        // The first row whose texts contain the text is returned; failing here names the missing
        // row instead of letting a later call hit null.
        throw new AssertionError("no row " + text);
    }

    public static void waitToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text that a newer
        // one replaced no longer matches.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list of the latest dialog, once it shows rows. */
    static ListView dialogList(int id) {
        // The wait needs both the list and a non-empty adapter, so a dialog that is shown with an
        // empty list does not end it.
        waitUntil(() -> {
            ListView list = ShadowDialog.getLatestDialog().findViewById(id);
            return list != null && list.getAdapter().getCount() > 0;
        });
        // The list is looked up again in whichever dialog is latest now, which is the one the wait
        // saw unless another dialog opened in between.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    public static String text(android.app.Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the activity has no view with that id.
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    JsonObject master(int id) {
        // The id is passed as its decimal string, so master(301) looks for Ing_Pk_MasterID "301".
        return StubServer.find(server.table("masters"), "Ing_Pk_MasterID", String.valueOf(id));
    }

    @Test
    public void reservationListSearchesAndAssignsARoom() {
        SearchReservationActivity activity = Robolectric.buildActivity(SearchReservationActivity.class).setup().get();
        // The list starts with two reservations; the search below narrows it to one.
        waitUntil(() -> activity.custList.size() == 2);
        activity.findViewById(R.id.ll_setting).performClick();
        // Tapping ll_setting opens the search dialog, which is then taken as the latest dialog.
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_cusname)).setText("王");
        search.findViewById(R.id.btn_search).performClick();
        // Waits both for the narrowed list and for the search dialog to close, so the next row
        // lookup sees the filtered adapter.
        waitUntil(() -> activity.custList.size() == 1 && !search.isShowing());
        // btn_enter on the row opens the room dialog for that reservation.
        row(activity.adapter, "王芳").findViewById(R.id.btn_enter).performClick();
        ListView rooms = dialogList(R.id.roomlist);
        assertEquals(2, rooms.getAdapter().getCount());
        row(rooms.getAdapter(), "8102").performClick();
        // The SweetAlert confirm button commits the assignment; the server record is read only
        // after the success toast.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitToast("排房成功");
        // Master 301 is the reservation tapped above, and its stored room number becomes 8102.
        assertEquals("8102", StubServer.str(master(301), "str_RoomNo"));
    }

    @Test
    public void roomAssignmentIsForTheReservationTapped() {
        SearchReservationActivity activity = Robolectric.buildActivity(SearchReservationActivity.class).setup().get();
        waitUntil(() -> activity.custList.size() == 2);
        // This reservation's room dialog is opened and closed unused, so the later assignment must
        // not go to it.
        row(activity.adapter, "王芳").findViewById(R.id.btn_enter).performClick();
        dialogList(R.id.roomlist);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        // idle(600) comes before the next tap, as OrderTest.click does before every tap.
        idle(600);
        row(activity.adapter, "李强").findViewById(R.id.btn_enter).performClick();
        row(dialogList(R.id.roomlist).getAdapter(), "8201").performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitToast("排房成功");
        // Master 302 gets 8201 while master 301 stays at 8101, which shows the room went to the
        // reservation tapped second and not to the one whose dialog was closed.
        assertEquals("8201 8101", StubServer.str(master(302), "str_RoomNo") + " " + StubServer.str(master(301), "str_RoomNo"));
    }

    @Test
    public void checkInWithoutIdCardFromAReservation() {
        SearchReservationActivity list = Robolectric.buildActivity(SearchReservationActivity.class).setup().get();
        waitUntil(() -> list.custList.size() == 2);
        // btn_checkinsg starts NoIdentActivity; the test captures that intent and builds the
        // activity itself.
        row(list.adapter, "王芳").findViewById(R.id.btn_checkinsg).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Building from the captured intent carries the reservation's extras, which is why the ID
        // card field is already filled.
        NoIdentActivity activity = Robolectric.buildActivity(NoIdentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("110101199005121222", text(activity, R.id.et_id_card));
        // The room, hour and VIP fields each open a picker dialog, and each choice is found in
        // that dialog's list by its text.
        activity.findViewById(R.id.et_room_no).performClick();
        row(dialogList(R.id.roomlist).getAdapter(), "8102").performClick();
        activity.findViewById(R.id.et_HourID).performClick();
        row(dialogList(R.id.hourlist).getAdapter(), "88").performClick();
        activity.findViewById(R.id.et_vipno).performClick();
        row(dialogList(R.id.viplist).getAdapter(), "V0009001").performClick();
        idle(600);
        activity.findViewById(R.id.btn_commit).performClick();
        waitToast("入住成功");
        JsonObject m = master(301);
        // Worked result: status I, room 8102 from the room dialog, type 钟点房 (hourly room), VIP
        // card id 9001 from the row V0009001, and rate 88, matching the hour row tapped.
        assertEquals("I 8102 钟点房 9001 88", StubServer.str(m, "str_Sta") + " " + StubServer.str(m, "str_RoomNo") + " "
                + StubServer.str(m, "str_InterType") + " " + StubServer.str(m, "Ing_Fk_VipCardID") + " " + StubServer.str(m, "dec_ActualRate"));
    }

    @Test
    public void checkInRefusesWrongInputAndATakenRoom() {
        // Starts the form for room 8101 directly, without going through the reservation list.
        Intent intent = new Intent().putExtra("TYPE_NO", 0).putExtra("roomNo", "8101");
        NoIdentActivity activity = Robolectric.buildActivity(NoIdentActivity.class, intent).setup().get();
        idle(600);
        activity.findViewById(R.id.btn_commit).performClick();
        // This is read right after the click with no wait, so the name check must raise its toast
        // during the click itself.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_room_name)).setText("周杰");
        ((EditText) activity.findViewById(R.id.et_room_sex)).setText("男");
        ((EditText) activity.findViewById(R.id.et_id_card)).setText("110101199005121223");
        idle(600);
        activity.findViewById(R.id.btn_commit).performClick();
        // This number differs from the accepted one only in its last digit, and it is refused.
        assertEquals("请填写正确身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_id_card)).setText("110101199005121222");
        idle(600);
        activity.findViewById(R.id.btn_commit).performClick();
        // The occupied-room refusal is waited for, unlike the two checks above, because its toast
        // does not appear during the click.
        waitToast("房间8101已被占用");
        // The masters table must still hold 12 rows after all three refusals, so none of them
        // added a master.
        assertEquals(12, server.table("masters").size());
    }

    @Test
    public void masterDetailShowsTheFaceAndSavesChanges() {
        MasterInfoActivity activity = Robolectric.buildActivity(MasterInfoActivity.class,
                new Intent().putExtra("masterId", 304)).setup().get();
        // Waits until the face comparison line reads 通过 (pass) and the guest name has loaded, so
        // the form is filled before it is changed.
        waitUntil(() -> text(activity, R.id.tv_end).equals("对比结果：通过") && text(activity, R.id.et_room_name).equals("陈刚"));
        activity.findViewById(R.id.et_nation).performClick();
        // The nation dialog's list has no id to look up, so the first ListView in its window's
        // view tree is used.
        ListView nations = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Position 2, the third entry, is the nation saved as 回 below.
        nations.performItemClick(null, 2, 2);
        activity.findViewById(R.id.et_room_no).performClick();
        row(dialogList(R.id.roomlist).getAdapter(), "8102").performClick();
        idle(100);
        activity.findViewById(R.id.btn_commit).performClick();
        // The screen finishes after a successful save, so this wait marks the commit as done
        // before the server is read.
        waitUntil(activity::isFinishing);
        // Worked result: nation 回 from position 2 and room 8102 from the room dialog.
        assertEquals("回 8102", StubServer.str(master(304), "str_nation") + " " + StubServer.str(master(304), "str_RoomNo"));
    }

    static MasterInfoActivity detail(int masterId) {
        return Robolectric.buildActivity(MasterInfoActivity.class, new Intent().putExtra("masterId", masterId)).setup().get();
    }

    @Test
    public void anHourlyStayKeepsItsSavedTimes() {
        MasterInfoActivity activity = detail(106);
        // 时长 (duration) at the start of the hour field shows that the hourly stay has loaded.
        waitUntil(() -> text(activity, R.id.et_HourID).startsWith("时长"));
        // The arrive and leave fields must equal master 106's stored dt_ArrDate and dt_DepDate
        // exactly, so the screen did not recompute the times of the hourly stay.
        assertEquals(StubServer.str(master(106), "dt_ArrDate") + " " + StubServer.str(master(106), "dt_DepDate"),
                text(activity, R.id.et_arrive_day) + " " + text(activity, R.id.et_leave_day));
    }

    @Test
    public void commitAfterAFailedLoadStaysOnTheScreen() {
        // This handler replaces the detail load and refuses it, so the screen never receives the
        // master's data.
        server.on("GetMasterInfo", p -> {
            throw new StubServer.Refusal("主单不存在");
        });
        MasterInfoActivity activity = detail(304);
        // The refusal's message is the toast the screen shows.
        waitToast("主单不存在");
        activity.findViewById(R.id.btn_commit).performClick();
        // With no master loaded, commit must leave the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aChannelWithoutUnitsSendsNoUnit() {
        MasterInfoActivity activity = detail(304);
        // Waits for the unit spinner etaracc to fill, then idles before the channel changes.
        waitUntil(() -> activity.etaracc.getCount() > 0);
        idle(100);
        // Channel index 2 has no units, so the unit spinner empties.
        activity.etchannel.setSelection(2);
        waitUntil(() -> activity.etaracc.getCount() == 0);
        activity.findViewById(R.id.btn_commit).performClick();
        waitUntil(activity::isFinishing);
        // "WEC " ends with a space because the channel is WEC and str_FK_ARCustAccnt is stored
        // empty, which means no unit was sent.
        assertEquals("WEC ", StubServer.str(master(304), "str_Channel") + " " + StubServer.str(master(304), "str_FK_ARCustAccnt"));
    }

    @Test
    public void theRoomDialogSearchesWithTheCurrentDates() {
        MasterInfoActivity activity = detail(304);
        waitUntil(() -> text(activity, R.id.et_room_name).equals("陈刚"));
        activity.findViewById(R.id.et_room_no).performClick();
        // With the loaded dates, room 8101 is marked 占用 (occupied).
        assertTrue(texts(row(dialogList(R.id.roomlist).getAdapter(), "8101")).contains("占用"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        ((TextView) activity.findViewById(R.id.et_arrive_day)).setText(java.time.LocalDate.now().plusDays(3) + " 14:00:00");
        ((TextView) activity.findViewById(R.id.et_leave_day)).setText(java.time.LocalDate.now().plusDays(4) + " 12:00:00");
        // The dates were moved to three and four days ahead, and the dialog is opened again with
        // them.
        activity.findViewById(R.id.et_room_no).performClick();
        // 8101 loses its occupied mark for the later dates, which proves the dialog searches with
        // the current field values and not the loaded dates.
        waitUntil(() -> !texts(row(dialogList(R.id.roomlist).getAdapter(), "8101")).contains("占用"));
    }

    static ListView list(View view) {
        // Depth-first with children in index order: the first ListView met is returned, and null
        // when the tree has none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
