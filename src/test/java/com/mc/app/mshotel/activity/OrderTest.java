package com.mc.app.mshotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends HostTestBase {

    /** Starts the screen with the extras (key, value pairs) its callers pass. */
    public static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void click(View view) {
        idle(600);
        view.performClick();
        idle(10);
    }

    public static void waitToast(String text) {
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    public static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    JsonObject order(String no) {
        for (int i = 0; i < server.table("cleanOrders").size(); i++) {
            JsonObject o = server.table("cleanOrders").get(i).getAsJsonObject();
            if (o.get("OrderNo").getAsString().equals(no)) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void publishChosenRooms() {
        PublicRoomClearActivity a = start(PublicRoomClearActivity.class, "roomNo", "101,大堂");
        waitUntil(() -> a.lv_data != null && a.lv_data.getChildCount() == 2 && a.mListView.getCount() == 2);
        View before = a.lv_data.getChildAt(0);
        a.mListView.performItemClick(null, 1, 1);
        waitUntil(() -> a.lv_data.getChildCount() == 2 && a.lv_data.getChildAt(0) != before);
        ((EditText) a.lv_data.getChildAt(1).findViewById(R.id.et_jiangli)).setText("10");
        a.etMark.setText("先打扫大堂");
        click(a.findViewById(R.id.btn_public));
        waitToast("发布成功!");
        JsonObject o = order("QJ1007");
        assertEquals("90.00", o.get("Money").getAsString());
        assertEquals("101,大堂", o.get("RoomNos").getAsString());
        assertEquals("张伟", o.get("ReceiveName").getAsString());
        waitUntil(a::isFinishing);
    }
}
