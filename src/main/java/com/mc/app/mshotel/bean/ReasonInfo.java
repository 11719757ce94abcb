/*
 * Holds one reason string through a single getter and setter.
 */
package com.mc.app.mshotel.bean;

public class ReasonInfo {
    String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
