package com.mellemex.cloud.common.api;

import android.content.Context;
import android.provider.Settings;

/*
 *  没有读卡器设备时(NFC), 以手机的ANDROID_ID作为设备号
 */
public class DeviceIdUtils {
    public static String generateDeviceId(Context context) {
        return "NFC-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
