/*
 * Keeps the card reader's settings in a private SharedPreferences file named "reader". The reader
 * screens and ServiceUtil's intent builder read it one key at a time, and save writes all the keys
 * together. Every getter has a default, so a fresh install reads over a serial port at /dev/ttyS1
 * and 115200 baud, with the specific server ticked but with an empty address and port 0.
 */
package com.mc.app.mshotel.common.facealignment.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mc.app.mshotel.common.App;

/**
 * The card reader's settings (SettingActivity): how the reader is linked and which decoding server
 * it uses.
 */
public class PrefUtil {
    private static final String NAME = "reader";

    /**
     * Goes through App.getInstance(), so it only works after the application's onCreate has set
     * the instance.
     */
    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * One of ServiceUtil.SERIALPORT, OTG, BLUETOOTH, NFC.
     */
    public static String getLinkType() {
        // The default is the serial port, which matches position 0 in SettingActivity's spinner.
        return sp().getString("linkType", ServiceUtil.SERIALPORT);
    }

    public static String getSerialPortPath() {
        return sp().getString("serialPortPath", "/dev/ttyS1");
    }

    public static int getSerialPortBaudRate() {
        return sp().getInt("serialPortBaudRate", 115200);
    }

    public static String getBluetoothMac() {
        return sp().getString("bluetoothMac", "");
    }

    public static boolean getUseSpecificServer() {
        return sp().getBoolean("useSpecificServer", true);
    }

    public static String getSpecificServerAddress() {
        return sp().getString("serverAddress", "");
    }

    public static int getSpecificServerPort() {
        // 0 stands for no port saved; SettingActivity shows it as an empty field.
        return sp().getInt("serverPort", 0);
    }

    public static void save(String linkType, String serialPortPath, int baudRate, String bluetoothMac,
                            boolean useSpecificServer, String serverAddress, int serverPort) {
        // apply writes to disk in the background, but later getter calls see the new values at
        // once.
        sp().edit().putString("linkType", linkType).putString("serialPortPath", serialPortPath)
                .putInt("serialPortBaudRate", baudRate).putString("bluetoothMac", bluetoothMac)
                .putBoolean("useSpecificServer", useSpecificServer).putString("serverAddress", serverAddress)
                .putInt("serverPort", serverPort).apply();
    }
}
