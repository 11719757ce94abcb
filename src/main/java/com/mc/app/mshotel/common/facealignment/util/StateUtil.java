package com.mc.app.mshotel.common.facealignment.util;

import android.nfc.NfcAdapter;

import com.mc.app.mshotel.common.App;

/**
 * What the phone can do for reading ID cards.
 */
public class StateUtil {
    /**
     * Whether the phone has NFC, so that a card can be laid on it.
     */
    public static boolean SupportNFC = NfcAdapter.getDefaultAdapter(App.getInstance()) != null;
}
