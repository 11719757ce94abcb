/*
 * One cell of the room status grid, read through getters. The choose flag is the only field with a
 * setter; every other value comes in with the object and stays as it is here.
 */
package com.mc.app.mshotel.bean;

/**
 * One room (or public area) of the room status grid: its state, the guest, the flags that pick the
 * popup's buttons, and the choose flag of the cleaning selection.
 */
public class RoomStatusInfo {
    String RoomNo;
    String RoomTypeName;
    String RoomSta;
    String RoomColor;
    int StoreId;
    int MasterID;
    int WecResMasterID;
    /**
     * HasRes, IsWecRes and HasOrder are ints, so a flag that is never filled in reads as 0.
     */
    int HasRes;
    int IsWecRes;
    int HasOrder;
    String Rounded;
    /**
     * The balance is held as text, so any sum or comparison needs it parsed.
     */
    String Dec_Balance;
    String CustName_1;
    String CustName_2;
    String Borrowing;
    String UnitFlag;
    /**
     * Starts false and changes only through setChoose, so whoever builds a cleaning selection has
     * to reset it.
     */
    boolean choose;

    public String getRoomNo() {
        return RoomNo;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public String getRoomSta() {
        return RoomSta;
    }

    public String getRoomColor() {
        return RoomColor;
    }

    public int getStoreId() {
        return StoreId;
    }

    public int getMasterID() {
        return MasterID;
    }

    public int getWecResMasterID() {
        return WecResMasterID;
    }

    public int getHasRes() {
        return HasRes;
    }

    public int getIsWecRes() {
        return IsWecRes;
    }

    public int getHasOrder() {
        return HasOrder;
    }

    public String getRounded() {
        return Rounded;
    }

    public String getDec_Balance() {
        return Dec_Balance;
    }

    public String getCustName_1() {
        return CustName_1;
    }

    public String getCustName_2() {
        return CustName_2;
    }

    public String getBorrowing() {
        return Borrowing;
    }

    public String getUnitFlag() {
        return UnitFlag;
    }

    /**
     * Named with get rather than is, although the field is a boolean.
     */
    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
