/*
 * Static factory methods, one per link type, each passing its arguments straight to that link's
 * constructor and returning the concrete class, so callers keep type-specific methods such as the
 * USB connect listener.
 */
package com.mellemex.cloud.common.link;

import android.content.Context;
import android.nfc.Tag;

import java.io.File;

/*
 *  用于产生不同类型的通信链路
 */
public class LinkFactory {
    /*
     *  创建新安卓类产品的链路
     */
    static public BluetoothTransport newAndroidLink(String macAddress) {
        return new BluetoothTransport(macAddress);
    }

    /*
     *  创建NFC链路，连接手机NFC模块
     */
    static public NfcTransport newNfcLink(Tag tag) {
        return new NfcTransport(tag);
    }

    /*
     *  创建USB链路
     */

    static public UsbLink newUsbLink(Context context) {
        return new UsbLink(context);
    }

    /*
     *  COM口串口链路
     */
    static public SerialLink newSerialLink(File file, int baudrate, int flags) {
        return new SerialLink(file, baudrate, flags);
    }
}
