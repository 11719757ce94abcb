/*
 * Carries a single error message string, set and read through accessors.
 */
package com.mc.app.mshotel.common.http;

public class ErrorHttpEvent {
    String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
