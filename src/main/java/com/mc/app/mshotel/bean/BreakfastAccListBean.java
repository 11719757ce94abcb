/*
 * Holds one list row: a customer name, a money amount and a count as Strings, an int AccID, three
 * date Strings and a room number, each kept in a private field behind a getter/setter pair. Dates
 * and amounts are never parsed here, so their format is whatever the code filling the row
 * supplies.
 */
package com.mc.app.mshotel.bean;

public class BreakfastAccListBean {
    private String CustName;
    private String Money;
    private String Nums;
    /**
     * AccID is a primitive int, so an unset row reports 0 rather than null, and a caller cannot
     * tell a missing id from an id of 0.
     */
    private int AccID;
    private String DepDate;
    private String ArrDate;
    private String CreatDate;

    private String RoomNo;


    public void setDepDate(String depDate) {
        DepDate = depDate;
    }

    public void setCreatDate(String creatDate) {
        CreatDate = creatDate;
    }

    public void setArrDate(String arrDate) {
        ArrDate = arrDate;
    }

    public String getDepDate() {
        return DepDate;
    }

    public String getCreatDate() {
        return CreatDate;
    }

    public String getArrDate() {
        return ArrDate;
    }

    public void setRoomNo(String roomNo) {
        RoomNo = roomNo;
    }

    public String getRoomNo() {
        return RoomNo;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public void setMoney(String money) {
        Money = money;
    }
    public String getMoney() {
        return Money;
    }

    public String getNums() {
        return Nums;
    }
    public int getAccID() {
        return AccID;
    }
    public void setAccID(int AccID) {
        this.AccID = AccID;
    }
    public void setNums(String nums) {
        Nums = nums;
    }
}
