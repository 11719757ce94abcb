/*
 * Fills the scan-to-pay form and takes the pay code from a scan on the first tap. A second tap
 * collects the payment, and the test checks the collection saved on the server.
 */
package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Scan-code payment, started as the room-management tile starts it.
 */
public class SweepCodeCollectionTest extends AccountTestBase {

    @Test
    public void collectsWithAScannedPayCode() throws Exception {
        SweepCodeCollectionActivity a = start(SweepCodeCollectionActivity.class);
        waitUntil(() -> a.etStoreID.getCount() == 3);
        a.etStoreno.setText("S002");
        pick(a.etPayMentType, "1,");
        assertEquals(2, a.etStoreID.getSelectedItemPosition());
        a.etPayMoney.setText("88");
        a.etPayBuyer.setText("张三");
        // The code is queued before the first tap and scan(a) runs after it, so that tap fills
        // etAuthCode instead of paying.
        camera("134567890123456780");
        click(a.btnpayment);
        scan(a);
        assertEquals("134567890123456780", a.etAuthCode.getText().toString());
        idle(2000); // the button takes one tap in two seconds
        click(a.btnpayment);
        toast("收款成功!");
        assertEquals("88", get("accCollections", "AuthCode", "134567890123456780", "PayMoney"));
    }
}
