package com.mc.app.mshotel.common.facealignment.util;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;

/**
 * The card reader service's actions, extras and intent builders, as the screens name them.
 */
public class ServiceUtil extends com.mellemex.cloud.common.service.ServiceUtil {

    /**
     * Reads the ID card of the NFC tag; without a tag, by the link of the reader settings.
     */
    public static Intent buildReadIDCardIntent(Context context, Tag tag) {
        String link = PrefUtil.getLinkType();
        boolean server = PrefUtil.getUseSpecificServer();
        String address = PrefUtil.getSpecificServerAddress();
        int port = PrefUtil.getSpecificServerPort();
        if (tag == null && SERIALPORT.equals(link)) {
            return buildSerialPortReadIDCardIntent(context, server, address, port, PrefUtil.getSerialPortPath(),
                    PrefUtil.getSerialPortBaudRate(), 0);
        } else if (tag == null && OTG.equals(link)) {
            return buildOtgReadIDCardIntent(context, server, address, port);
        } else if (tag == null && BLUETOOTH.equals(link)) {
            return buildBluetoothReadIDCardIntent(context, server, address, port, PrefUtil.getBluetoothMac());
        }
        return buildNfcReadIDCardIntent(context, server, address, port, tag);
    }
}
