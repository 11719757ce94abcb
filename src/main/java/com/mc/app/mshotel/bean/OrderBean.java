/*
 * Carries the summary of one order as String and int fields, each read and written through its own
 * getter and setter. OrderDetail extends this class and so inherits every field and accessor here.
 * Nothing is validated or computed: Strings start null and Ing_StoreComment starts at 0.
 */
package com.mc.app.mshotel.bean;

public class OrderBean {
    int Ing_StoreComment;
    public String getRoomNos() {
        return RoomNos;
    }

    public void setRoomNos(String roomNos) {
        RoomNos = roomNos;
    }

    /**
     * RoomNos and RoomNum are separate fields, and setting one leaves the other unchanged.
     */
    String RoomNos;
    public void setIng_StoreComment(int ing_StoreComment){
        Ing_StoreComment = ing_StoreComment;
    }
    public int getIng_StoreComment(){
        return Ing_StoreComment;
    }
    String OrderNo;
    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    /**
     * Money is held as text, so any arithmetic on it needs parsing by the caller, and text that is
     * not a number is stored as given.
     */
    String Money;
    String PublicDate;
    String RoomNum;
    /**
     * Statu and StatuName are set independently, and nothing here keeps the name in step with the
     * status value.
     */
    String Statu;
    String StatuName;

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getPublicDate() {
        return PublicDate;
    }

    public void setPublicDate(String publicDate) {
        PublicDate = publicDate;
    }

    public String getRoomNum() {
        return RoomNum;
    }

    public void setRoomNum(String roomNum) {
        RoomNum = roomNum;
    }

    public String getStatu() {
        return Statu;
    }

    public void setStatu(String statu) {
        Statu = statu;
    }

    public String getStatuName() {
        return StatuName;
    }

    public void setStatuName(String statuName) {
        StatuName = statuName;
    }
}
