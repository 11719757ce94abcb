/*
 * Holds one row of the result named by the class comment, with store id and name, guest, account,
 * arrival and departure, room, status and three amounts. Every field, including the amounts, is a
 * private String, so no number is parsed, rounded or checked. Balance is not computed from
 * totalcharge and credit here.
 */
package com.mc.app.mshotel.bean;

/**
 * 结账移动查询结果
 */
public class NotBalanceAccBean {


    /**
     * The store id is a String here but an int in MasterInfo and MasterInfoLst, so copying between
     * them needs Integer.parseInt or String.valueOf.
     */
    private String Ing_StoreID;
    private String str_StoreName;
    /**
     * These names are lower case (str_cusname, str_pk_accnt), where MasterInfo uses str_CusName
     * and str_Pk_Accnt, so the accessor names differ as well.
     */
    private String str_cusname;
    private String str_pk_accnt;
    private String  dt_ArrDate;
    private String dt_DepDate;
    private String str_RoomNo;
    private String str_Sta;
    private String totalcharge;
    private String credit;
    private String balance;

    public String getIng_StoreID() {
        return Ing_StoreID;
    }

    public void setIng_StoreID(String ing_StoreID) {
        Ing_StoreID = ing_StoreID;
    }

    public String getStr_StoreName() {
        return str_StoreName;
    }

    public void setStr_StoreName(String str_StoreName) {
        this.str_StoreName = str_StoreName;
    }

    public String getStr_cusname() {
        return str_cusname;
    }

    public void setStr_cusname(String str_cusname) {
        this.str_cusname = str_cusname;
    }

    public String getStr_pk_accnt() {
        return str_pk_accnt;
    }

    public void setStr_pk_accnt(String str_pk_accnt) {
        this.str_pk_accnt = str_pk_accnt;
    }

    public String getDt_ArrDate() {
        return dt_ArrDate;
    }

    public void setDt_ArrDate(String dt_ArrDate) {
        this.dt_ArrDate = dt_ArrDate;
    }

    public String getDt_DepDate() {
        return dt_DepDate;
    }

    public void setDt_DepDate(String dt_DepDate) {
        this.dt_DepDate = dt_DepDate;
    }

    public String getStr_RoomNo() {
        return str_RoomNo;
    }

    public void setStr_RoomNo(String str_RoomNo) {
        this.str_RoomNo = str_RoomNo;
    }

    public String getStr_Sta() {
        return str_Sta;
    }

    public void setStr_Sta(String str_Sta) {
        this.str_Sta = str_Sta;
    }

    public String getTotalcharge() {
        return totalcharge;
    }

    public void setTotalcharge(String totalcharge) {
        this.totalcharge = totalcharge;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
