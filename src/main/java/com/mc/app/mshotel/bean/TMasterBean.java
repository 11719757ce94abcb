package com.mc.app.mshotel.bean;

import android.support.annotation.NonNull;

import com.mc.app.mshotel.common.util.StringUtil;

public class TMasterBean implements Comparable<TMasterBean> {
    private String masterId;
    private String dec_Limit;
    private String dec_RoomPrice;
    private String dt_ArrDate;
    private String dt_DepDate;
    private String str_Mark;
    private String str_PK_Account;
    private String str_roomNo;
    private String str_sta;
    private String custName;

    /**
     * Has no access modifier, so code in this package can change it without going through
     * setChecked.
     */
    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getDec_Limit() {
        return dec_Limit;
    }

    public void setDec_Limit(String dec_Limit) {
        this.dec_Limit = dec_Limit;
    }

    public String getDec_RoomPrice() {
        return dec_RoomPrice;
    }

    public void setDec_RoomPrice(String dec_RoomPrice) {
        this.dec_RoomPrice = dec_RoomPrice;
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

    public String getStr_Mark() {
        return str_Mark;
    }

    public void setStr_Mark(String str_Mark) {
        this.str_Mark = str_Mark;
    }

    public String getStr_PK_Account() {
        return str_PK_Account;
    }

    public void setStr_PK_Account(String str_PK_Account) {
        this.str_PK_Account = str_PK_Account;
    }

    public String getStr_roomNo() {
        return str_roomNo;
    }

    public void setStr_roomNo(String str_roomNo) {
        this.str_roomNo = str_roomNo;
    }

    public String getStr_sta() {
        return str_sta;
    }

    public void setStr_sta(String str_sta) {
        this.str_sta = str_sta;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Compares o's price before this one, which reverses the natural order. With this at 100 and o
     * at 200, Double.compare(200, 100) is 1, so this sorts after o and the dearer room comes
     * first. A stable sort such as Collections.sort keeps equal-priced beans in their input order.
     */
    @Override
    public int compareTo(@NonNull TMasterBean o) {
        double dec_RoomPricethis = StringUtil.toDouble(this.dec_RoomPrice);
        double dec_RoomPrice = StringUtil.toDouble(o.dec_RoomPrice);
        // Returns 0 when both prices are equal.
        return Double.compare(dec_RoomPrice, dec_RoomPricethis);
    }
}
