/*
 * The innermost level: one date with RoomNum, RoomOverNum and DateName, all Strings with plain
 * accessors.
 */
package com.mc.app.mshotel.bean;

/**
 * 控房时间实体类
 */
public class FitRoomLimitDateBean {

    String Date;
    /**
     * RoomNum and RoomOverNum are Strings, so no arithmetic between them happens here, and a
     * caller doing any must parse both first.
     */
    String RoomNum;
    String RoomOverNum;
    String DateName;

    public String getDateName() {
        return DateName;
    }

    public void setDateName(String dateName) {
        DateName = dateName;
    }


    public void setRoomNum(String roomNum) {
        RoomNum = roomNum;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDate() {
        return Date;
    }

    public String getRoomNum() {
        return RoomNum;
    }

    public String getRoomOverNum() {
        return RoomOverNum;
    }

    public void setRoomOverNum(String roomOverNum) {
        RoomOverNum = roomOverNum;
    }
}
