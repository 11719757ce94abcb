package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertTrue;

import com.mc.app.mshotel.HostTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShiftHandoverTest extends HostTestBase {

    @Test
    public void listShowsTodaysRecords() {
        JiaoBanListActivity activity = Robolectric.buildActivity(JiaoBanListActivity.class).setup().get();
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("李娜"));
    }
}
