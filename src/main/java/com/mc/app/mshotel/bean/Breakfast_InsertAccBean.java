/*
 * Holds a MasterID together with a breakfast count and an amount for one insert request; the count
 * and the amount are kept as Strings.
 */
package com.mc.app.mshotel.bean;

public class Breakfast_InsertAccBean {
    /**
     * All three fields are public, so callers can skip the accessors and read or assign them
     * directly.
     */
    public int MasterID;

    public String BreakfastNum;

    public String BreakMoney;


    public int getMasterID() {
        return this.MasterID;
    }

    public void setMasterID(int MasterID) {
        this.MasterID = MasterID;
    }

    public String getBreakMoney() {
        return this.BreakMoney;
    }
    public String getBreakfastNum() {
        return this.BreakfastNum;
    }



    public void setBreakfastNum(String BreakfastNum) {
        this.BreakfastNum = BreakfastNum;
    }

    public void setBreakMoney(String BreakMoney) {
        this.BreakMoney = BreakMoney;
    }
}
