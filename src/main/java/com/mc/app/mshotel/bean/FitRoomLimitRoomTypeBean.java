/*
 * The middle level: one room type with its name and a list of FitRoomLimitDateBean entries, while
 * FitRoomLimitChannelBean holds lists of these.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

/**
 * 控房房型实体类
 */
public class FitRoomLimitRoomTypeBean {

    String RoomType; //房型号码
    String RoomTypeName;
    /**
     * Lower-case unlike the other fields, and it holds the list passed to setDate itself, null
     * until that call.
     */
    List<FitRoomLimitDateBean> date;

    public void setDate(List<FitRoomLimitDateBean> date) {
        this.date = date;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getRoomType() {
        return RoomType;
    }

    public List<FitRoomLimitDateBean> getDate() {
        return date;
    }


    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        RoomTypeName = roomTypeName;
    }
}
