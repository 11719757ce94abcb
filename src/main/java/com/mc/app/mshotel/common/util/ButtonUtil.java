package com.mc.app.mshotel.common.util;

/**
 * Guards buttons against a double tap.
 */
public class ButtonUtil {
    private static final long MIN_DELAY = 500;
    /**
     * One time shared by every button, so a tap on one blocks another for 500 ms.
     */
    private static long lastClickTime;

    /**
     * True when the last accepted click is at least MIN_DELAY ms ago, so the click may go on.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY) {
            return false;
        }
        // Only accepted clicks move the time, so rejected taps don't stretch the wait.
        lastClickTime = now;
        return true;
    }
}
