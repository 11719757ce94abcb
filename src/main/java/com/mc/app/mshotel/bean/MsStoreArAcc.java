/*
 * Keeps one titled row with money, total and date values, all stored as Strings. No arithmetic
 * happens here, so a caller adding dec_Money into dec_Total must parse both itself.
 */
package com.mc.app.mshotel.bean;

public class MsStoreArAcc {

    String title;
    String dec_Money;
    String dec_Total;
    String dt_date;

    public String getDec_Money() {
        return dec_Money;
    }

    public String getDec_Total() {
        return dec_Total;
    }

    public String getDt_date() {
        return dt_date;
    }

    public String getTitle() {
        return title;
    }

    public void setDec_Money(String dec_Money) {
        this.dec_Money = dec_Money;
    }

    public void setDec_Total(String dec_Total) {
        this.dec_Total = dec_Total;
    }

    public void setDt_date(String dt_date) {
        this.dt_date = dt_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
