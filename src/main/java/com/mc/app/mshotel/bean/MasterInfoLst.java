/*
 * Holds a shorter master row with store, room, account, guest name, status, arrival and departure,
 * plus limit, credit and balance amounts. It has only camel-style accessors such as getStrRoomNo
 * and getIngPkMasterID. Values are stored as given, and balance is not derived from limit or
 * credit here.
 */
package com.mc.app.mshotel.bean;

public class MasterInfoLst {

    int Ing_Pk_MasterID;
    int Ing_StoreID;//门店id
    /**
     * The three amounts are doubles that default to 0.0, and this class does no rounding or
     * cross-check between them.
     */
    double limit;
    double Balance;
    double credit; 
    String  str_RoomNo;
    String  str_Pk_Accnt;
    String  str_CusName;
    /**
     * These fields are named ArrDate and DepDate, without the dt_ prefix that MasterInfo uses in
     * dt_ArrDate and dt_DepDate, so copying between the two classes must map the names by hand.
     */
    String  ArrDate;
    String  DepDate;
    
    String  str_Sta;

    public int getIngStoreID() {
        return Ing_StoreID;
    }

    public void setIngStoreID(int ing_StoreID) {
        Ing_StoreID = ing_StoreID;
    }

    public String getStrRoomNo() {
        return str_RoomNo;
    }

    public void setStrRoomNo(String str_RoomNo) {
        this.str_RoomNo = str_RoomNo;
    }

    public int getIngPkMasterID() {
        return Ing_Pk_MasterID;
    }

    public void setIngPkMasterID(int ing_Pk_MasterID) {
        Ing_Pk_MasterID = ing_Pk_MasterID;
    }

    public String getStrPkAccnt() {
        return str_Pk_Accnt;
    }

    public void setStrPkAccnt(String str_Pk_Accnt) {
        this.str_Pk_Accnt = str_Pk_Accnt;
    }

    public String getStrSta() {
        return str_Sta;
    }

    public void setStrSta(String str_Sta) {
        this.str_Sta = str_Sta;
    }

    public String getStrCusName() {
        return str_CusName;
    }

    public void setStrCusName(String str_CusName) {
        this.str_CusName = str_CusName;
    }

    public String getArrDate() {
        return ArrDate;
    }

    public void setArrDate(String arrDate) {
        ArrDate = arrDate;
    }

    public String getDepDate() {
        return DepDate;
    }

    public void setDepDate(String depDate) {
        DepDate = depDate;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }
}
