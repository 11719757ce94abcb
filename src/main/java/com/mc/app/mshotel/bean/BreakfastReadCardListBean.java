/*
 * Holds one list row made of an int PKID, a customer name, an int LastNum, three date Strings and
 * a room number, each kept in a private field with a getter/setter pair.
 */
package com.mc.app.mshotel.bean;

public class BreakfastReadCardListBean {
    /**
     * PKID and LastNum are primitives, so both read 0 until they are set and can never be null.
     */
    private int PKID;
    private String CustName;
    private int LastNum;
    /**
     * The three dates are stored as Strings and never parsed, so any comparison or formatting must
     * happen outside this class.
     */
    private String ArrDate; //辅助字段
    private String CreatDate; //辅助字段
    private String DepDate; //辅助字段

    private String RoomNo;


    public void setCustName(String CustName) {
        this.CustName = CustName;
    }
    public String getCustName() {
        return this.CustName;
    }

    public String getRoomNo() {
        return RoomNo;
    }

    public void setRoomNo(String roomNo) {
        RoomNo = roomNo;
    }
    public int getPKID() {
        return this.PKID;
    }

    public void setPKID(int PKID) {
        this.PKID = PKID;
    }

    public int getLastNum() {
        return this.LastNum;
    }

    public String getArrDate() {
        return ArrDate;
    }

    public String getCreatDate() {
        return CreatDate;
    }

    public String getDepDate() {
        return DepDate;
    }

    public void setArrDate(String arrDate) {
        ArrDate = arrDate;
    }

    public void setCreatDate(String creatDate) {
        CreatDate = creatDate;
    }

    public void setDepDate(String depDate) {
        DepDate = depDate;
    }

    public void setLastNum(int LastNum) {
        this.LastNum = LastNum;
    }


}
