package com.mc.app.mshotel.bean;

/**
 * The current shift that a hand-over ends: its business day and name.
 */
public class ExchgRankBean {
    /**
     * Both are kept as text. No date parsing is done here.
     */
    String bdate;
    String shiftName;

    public String getBdate() {
        return bdate;
    }

    public String getShiftName() {
        return shiftName;
    }
}
