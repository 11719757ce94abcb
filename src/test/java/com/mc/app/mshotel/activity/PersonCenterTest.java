/*
 * Tests the personal-center screens (store comments, complaints, balance and top-up, account
 * history and push messages), using the start, click, next, shows and waitToast helpers from
 * OrderTest. The message tests read MsgStatu from orderMessages: it is 1 after a message is marked
 * read and 2 after a delete.
 */
package com.mc.app.mshotel.activity;

import static com.mc.app.mshotel.activity.OrderTest.click;
import static com.mc.app.mshotel.activity.OrderTest.next;
import static com.mc.app.mshotel.activity.OrderTest.shows;
import static com.mc.app.mshotel.activity.OrderTest.start;
import static com.mc.app.mshotel.activity.OrderTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import hotelstub.OrderOps;

import java.time.LocalDate;

public class PersonCenterTest extends HostTestBase {

    /** Taps the complaint row's title to open it, and reads it. */
    static String expanded(View row) {
        row.findViewById(R.id.rl_title).performClick();
        return texts(row);
    }

    int msgStatu(int i) {
        // The index is a position in the server's table, not in the adapter, since the adapter
        // drops deleted rows.
        return server.table("orderMessages").get(i).getAsJsonObject().get("MsgStatu").getAsInt();
    }

    @Test
    public void storeComments() {
        CommitLstActivity a = start(CommitLstActivity.class, "TYPE_NO", 1);
        waitUntil(() -> shows(a, "滨江店") && shows(a, "结算及时") && shows(a, "打扫: 2 次"));
    }

    @Test
    public void complaintTabs() {
        ComplainLstActivity a = start(ComplainLstActivity.class);
        // fromFragment's adapter is null until its answer comes, so it is checked before either
        // count is read.
        waitUntil(() -> a.fromFragment.adapter != null && a.fromFragment.adapter.getCount() == 1
                && a.toFragment.adapter.getCount() == 1);
        // getView with no old view and no parent builds a fresh row to open and read.
        assertTrue(expanded(a.toFragment.adapter.getView(0, null, null)).contains("卫生间未清理干净"));
        assertTrue(expanded(a.fromFragment.adapter.getView(0, null, null)).contains("结算延迟"));
    }

    @Test
    public void balanceOpensTopUp() {
        BalanceActivity a = start(BalanceActivity.class);
        waitUntil(() -> a.tv_money.getText().toString().equals("1200.00"));
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // A package with that name is registered with the package manager before the top-up row is
        // clicked, and the click must then open PayAcvitity.
        shadowOf(a.getPackageManager()).installPackage(alipay);
        click(a.rl_money);
        next(a, PayAcvitity.class);
    }

    @Test
    public void topUpStaysUnpaidUntilMarkedPaid() {
        PayAcvitity a = start(PayAcvitity.class);
        a.etMoney.setText("100");
        click(a.btnPay);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Paying opens a view intent; after 1500 of idle time there is still no success message
        // while the order is unpaid.
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        idle(1500);
        assertNotEquals("充值成功!", ShadowToast.getTextOfLatestToast());
        // Once a.OrderNo is marked paid on the server, success shows and the balance screen opens,
        // with the stored sum grown from 1200.00 by 100 to 1300.00.
        OrderOps.markPaid(server, a.OrderNo);
        waitToast("充值成功!");
        next(a, BalanceActivity.class);
        assertEquals("1300.00", server.data.getAsJsonObject("storeSum").get("StroeMoney").getAsString());
    }

    @Test
    public void topUpNeedsAmount() {
        PayAcvitity a = start(PayAcvitity.class);
        click(a.btnPay);
        waitToast("金额不能为空!");
    }

    @Test
    public void accountsSearch() {
        PublishOrderAccountActivity a = start(PublishOrderAccountActivity.class);
        waitUntil(() -> a.adapter.getCount() == 3);
        click(a.llSetting);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_sdate)).setText(LocalDate.now().minusDays(4).toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitUntil(() -> a.adapter.getCount() == 1 && shows(a, "订单支付 QJ1005"));
    }

    @Test
    public void markMessageRead() {
        PushMessageListAcitivity a = start(PushMessageListAcitivity.class);
        waitUntil(() -> a.adapter.getCount() == 3);
        // llSetting switches the list to selection so the second row's box can be ticked; marking
        // it read then sets that message's MsgStatu to 1.
        click(a.llSetting);
        click(a.adapter.getView(1, null, null).findViewById(R.id.isCheckBox));
        click(a.bt_read);
        waitToast("已标记为已读");
        assertEquals(1, msgStatu(1));
    }

    @Test
    public void swipeDelete() {
        PushMessageListAcitivity a = start(PushMessageListAcitivity.class);
        waitUntil(() -> a.adapter.getCount() == 3);
        // The swipe delete drops the first row from the adapter and sets its MsgStatu to 2.
        click(a.adapter.getView(0, null, null).findViewById(R.id.swipe_delete));
        waitToast("已删除");
        waitUntil(() -> a.adapter.getCount() == 2);
        assertEquals(2, msgStatu(0));
    }

    @Test
    public void messageDetailMarksRead() {
        PushMessageDetailActivity a = start(PushMessageDetailActivity.class, "MSGID", 2);
        // Opening message 2 shows its text and sets MsgStatu to 1 on the second stored message.
        waitUntil(() -> shows(a, "王芳已完成201、202的清扫") && msgStatu(1) == 1);
    }
}
