package com.mc.app.mshotel.bean;

/**
 * The fields that every request carries, as the log-in saved them.
 */
public class ReqBaseBean {
    /**
     * There is no setter, so the token stays null until the fields are filled from outside.
     */
    String token;

    public String getToken() {
        return token;
    }
}
