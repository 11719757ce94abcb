/*
 * Carries five String fields, two ints and a list of PublicRoomInfo, each with a getter and setter
 * and no other logic.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

public class publishOrder {
    /**
     * begintime and endtime are kept as text, with no format or ordering check.
     */
    String begintime;
    String endtime;
    String publishType;
    String receiveType;

    String memo;
    /**
     * Ing_way and ing_uid read 0 until set. Their prefixes differ in case, so the accessors are
     * getIng_way and getIng_uid.
     */
    int Ing_way;
    int ing_uid;

    public int getIng_uid() {
        return ing_uid;
    }

    public void setIng_uid(int ing_uid) {
        this.ing_uid = ing_uid;
    }

    public int getIng_way() {
        return Ing_way;
    }

    public void setIng_way(int ing_way) {
        Ing_way = ing_way;
    }

    /**
     * getRooms returns the stored list reference itself, and setRooms keeps the list it is given.
     * Changes a caller makes to that list therefore show up in this object. The list is null until
     * set.
     */
    public List<PublicRoomInfo> getRooms() {
        return rooms;
    }

    public void setRooms(List<PublicRoomInfo> rooms) {
        this.rooms = rooms;
    }

    List<PublicRoomInfo> rooms;

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }
}
