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
    public void enterRefusesAnEmptyAmount() {
        AccountDealActivity a = deal(101);
        click(a.btnEnter);
        pick(R.id.et_pccode, "2000");
        tap(R.id.btn_enter);
        toast("请输入正确的价格");
    }

    @Test
    public void scanPayWithoutACameraIsRefused() {
        AccountDealActivity a = deal(101);
        click(a.btnEnter);
        pick(R.id.et_pccode, "9951");
        type(R.id.et_balance, "10");
        tap(R.id.btn_enter);
        toast("请打开此应用的摄像头权限！");
    }

    @Test
    public void cancelSettlementNeedsAChoice() {
        AccountDealActivity a = deal(104);
        more(a, R.id.btn_revocation);
        tap(R.id.btn_cancel);
        toast("先选择需要撤销的账务");
    }

    @Test
    public void goodsOutOnLeaseStopCheckOut() {
        AccountDealActivity a = deal(108);
        click(a.btnSettle);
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
        assertEquals("0", get("accMasters", "Ing_Pk_MasterID", 106, "Ing_IsHour"));
    }

    @Test
    public void aDummyRoomNeedsAName() {
        YFAccAddActivity a = start(YFAccAddActivity.class, "TYPE_NO", 0);
        waitUntil(() -> a.et_ky.getCount() > 0 && a.et_cd.getCount() > 0);
        click(a.btn_ok);
        toast("名称不能为空");
    }
}
