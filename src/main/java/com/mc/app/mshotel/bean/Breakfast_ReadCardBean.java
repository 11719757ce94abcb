/*
 * Holds one card-read result: a customer name, a room number, an int MasterID and an int Statu,
 * LastNum and UseNum as Strings, and arrival and departure date Strings, each with its own
 * getter/setter pair.
 */
package com.mc.app.mshotel.bean;

public class Breakfast_ReadCardBean {
    String CustName;
    int MasterID;
    String RoomNo;
    /**
     * Statu and MasterID are ints that read 0 until set. LastNum and UseNum are Strings here,
     * unlike the int LastNum in BreakfastReadCardListBean, so moving a value between the two
     * classes needs a conversion.
     */
    int Statu;
    String LastNum;
    String UseNum;
    String ArrDate;
    String DepDate;

    public String getArrDate() {
        return this.ArrDate;
    }
    public String getDepDate() {
        return this.DepDate;
    }

    public void setArrDate(String ArrDate) {
        this.ArrDate = ArrDate;
    }
    public void setDepDate(String DepDate) {
        this.DepDate = DepDate;
    }
    public void setLastNum(String LastNum) {
        this.LastNum = LastNum;
    }
    public String getLastNum() {
        return this.LastNum;
    }

    public String getUseNum() {
        return this.UseNum;
    }
    public void setUseNum(String UseNum) {
        this.UseNum = UseNum;
    }


    public void setMasterID(int MasterID) {
        this.MasterID = MasterID;
    }
    public int getMasterID() {
        return this.MasterID;
    }
    public void setStatu(int Statu) {
        this.Statu = Statu;
    }
    public void setRoomNo(String RoomNo) {
        this.RoomNo = RoomNo;
    }
    public String getRoomNo() {
        return this.RoomNo;
    }
    public int getStatu() {
        return this.Statu;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }
}
