package com.mc.app.mshotel.common.facealignment.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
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
        // A tag always leads to an NFC read, whatever the saved link. The NFC link without a tag
        // also reaches the NFC builder, with a null tag.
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

    /**
     * While the settings choose the NFC link, a card laid on the phone comes to the shown screen as a
     * new intent (on), or no longer does (off).
     */
    public static void nfcDispatch(Activity activity, boolean on) {
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(activity);
        // Without NFC hardware, or with another link chosen, both on and off do nothing.
        if (nfc == null || !NFC.equals(PrefUtil.getLinkType())) {
            return;
        }
        if (on) {
            // SINGLE_TOP delivers the tag to the running screen's onNewIntent instead of opening a
            // new copy. The intent must be mutable so the system can add the tag extras. The null
            // filters mean every tag is dispatched.
            nfc.enableForegroundDispatch(activity, PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE), null, null);
        } else {
            // Must run before the activity's onPause finishes.
            nfc.disableForegroundDispatch(activity);
        }
    }
}
