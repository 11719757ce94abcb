/*
 * Robolectric tests of ID card check-in, card reading and reader settings. Before each test a
 * local DecodeServer starts and a CardReaderStandIn is plugged in at /dev/ttyS1, and both are
 * undone after it. read() opens the face check-in screen for room 8102, taps read, runs the
 * ReadCardService the activity asked for and waits for the read state. The tests check the fields
 * read from the card and the saved guest and face rows, or the toast that refuses the action.
 */
package com.mc.app.mshotel.common.facealignment;

import static com.mc.app.mshotel.activity.CheckInTest.text;
import static com.mc.app.mshotel.activity.CheckInTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.WltHelper;
import com.google.gson.JsonObject;
import com.mc.app.mshotel.HostTestBase;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.facealignment.util.PrefUtil;
import com.mc.app.mshotel.common.facealignment.util.ServiceUtil;
import com.mellemex.cloud.common.service.ReadCardService;

import android_serialport_api.SerialPort;
import hotelstub.CardReaderStandIn;
import hotelstub.DecodeServer;
import hotelstub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class IdCardCheckInTest extends HostTestBase {
    DecodeServer decoder;
    CardReaderStandIn reader = new CardReaderStandIn();

    @Before
    public void plugReader() {
        decoder = DecodeServer.start();
        // SerialPort keeps its plugged devices in a static map, so any port opened at this path
        // during the test reaches this reader. The @After unplug keeps later tests from reaching
        // it.
        SerialPort.plug("/dev/ttyS1", reader);
    }

    @After
    public void unplugReader() {
        SerialPort.plug("/dev/ttyS1", null);
        decoder.stop();
    }

    /** Opens the check-in of a room and reads the card as the settings say; the host runs the service. */
    FaceAilgmentActivity read(String expected) {
        FaceAilgmentActivity activity = Robolectric.buildActivity(FaceAilgmentActivity.class,
                new Intent().putExtra("TYPE_NO", 0).putExtra("roomNo", "8102")).setup().get();
        activity.findViewById(R.id.btn_read).performClick();
        // Robolectric only records the service the activity started, so the test builds that
        // service from the recorded intent and delivers one start command (flags 0, id 1) itself.
        Robolectric.buildService(ReadCardService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        waitUntil(() -> text(activity, R.id.tv_read_state).startsWith(expected));
        return activity;
    }

    @Test
    public void checkInWithIdCardReadsComparesAndSaves() {
        JsonObject card = server.table("idCards").get(0).getAsJsonObject();
        reader.putCard(card);
        // Points the reader settings at /dev/ttyS1 and at the local decoder's port, so the read
        // goes through the plugged reader and this decoder.
        PrefUtil.save(ServiceUtil.SERIALPORT, "/dev/ttyS1", 115200, "", true, "127.0.0.1", decoder.port());
        FaceAilgmentActivity activity = read("读卡成功：刘洋");
        assertEquals("44010619880808123X 男 汉", text(activity, R.id.et_id_card) + " " + text(activity, R.id.et_room_sex)
                + " " + text(activity, R.id.et_nation));
        activity.findViewById(R.id.btn_photo).performClick();
        // Answers the photo request with a picture decoded from the face bytes CardReaderStandIn
        // gives for this ID number, and the test expects the comparison to pass.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", WltHelper.decode(CardReaderStandIn.face("44010619880808123X"))));
        waitUntil(() -> text(activity, R.id.tv_end).startsWith("对比结果：通过"));
        idle(600);
        activity.findViewById(R.id.btn_commit).performClick();
        waitToast("入住成功");
        JsonObject guest = StubServer.find(server.table("masters"), "str_ident", "44010619880808123X");
        assertEquals("I 8102", StubServer.str(guest, "str_Sta") + " " + StubServer.str(guest, "str_RoomNo"));
        assertEquals("通过", StubServer.str(server.table("faces").get(1).getAsJsonObject(), "FaceResult"));
    }

    @Test
    public void readerSettingsAreUsedByTheNextRead() {
        reader.putCard(server.table("idCards").get(0).getAsJsonObject());
        SerialPort.plug("/dev/ttyS3", reader);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The first save is expected to fail because the decoder address and port are still empty.
        settings.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写解码服务器的地址和端口", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) settings.findViewById(R.id.et_serial_path)).setText("/dev/ttyS3");
        ((EditText) settings.findViewById(R.id.et_server_address)).setText("127.0.0.1");
        ((EditText) settings.findViewById(R.id.et_server_port)).setText(String.valueOf(decoder.port()));
        settings.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        read("读卡成功：刘洋");
        // Only /dev/ttyS1 is unplugged after each test, so this extra path is unplugged here.
        SerialPort.plug("/dev/ttyS3", null);
    }

    @Test
    public void readWithoutACardFailsAndCheckInNeedsTheCard() {
        PrefUtil.save(ServiceUtil.SERIALPORT, "/dev/ttyS1", 115200, "", true, "127.0.0.1", decoder.port());
        // No card was put in the reader, so the read is expected to fail.
        FaceAilgmentActivity activity = read("读卡失败：未检测到身份证");
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请先读取身份证", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
