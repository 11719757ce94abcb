package com.mc.app.mshotel.common.facealignment.event;

import android.nfc.Tag;

/**
 * An ID card laid on the phone's NFC: its tag, for the screen that reads it (null when the screen
 * was not opened by a card).
 */
public class EventReceiveNFCTag {
    private Tag tag;

    /**
     * tag may be null, so callers of getTag must check it.
     */
    public EventReceiveNFCTag(Tag tag) {
        this.tag = tag;
    }

    public Tag getTag() {
        return tag;
    }
}
