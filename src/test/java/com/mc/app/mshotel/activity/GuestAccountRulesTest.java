/*
 * Checks two refusals when settling. Settling master 108, which has goods out on lease, must open
 * the lease-return screen for that master. Settling master 106, an hour room past its time, must
 * ask to turn it into an all-day room, and confirming sets Ing_IsHour to 0.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mc.app.mshotel.R;

import org.junit.Test;

/**
 * What the account jobs refuse, and where the stand-in's answers send them.
 */
public class GuestAccountRulesTest extends AccountTestBase {

    @Test
    public void goodsOutOnLeaseStopCheckOut() {
        AccountDealActivity a = deal(108);
        click(a.btnSettle);
        // Peeking leaves the started intent in place, so the next line can still take it.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LeaseReturnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(108, next.getIntExtra("masterId", 0));
    }

    @Test
    public void anOvertimeHourRoomTurnsAllDay() {
        AccountDealActivity a = deal(106);
        click(a.btnSettle);
        waitUntil(() -> dialogTexts().contains("超时需转成全天房"));
        tap(cn.pedant.SweetAlert.R.id.confirm_button);
        toast("转全天房成功");
        assertEquals("0", get("masters", "Ing_Pk_MasterID", 106, "Ing_IsHour"));
    }
}
