package com.mc.app.mshotel.bean;

/**
 * A room type: its code and its name.
 */
public class RoomTypeInfo {
    String RoomType;
    String RoomTypeName;

    public String getRoomType() {
        return RoomType;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }
}
