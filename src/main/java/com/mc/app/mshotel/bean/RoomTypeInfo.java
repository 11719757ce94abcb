/*
 * A room type as the server lists it, with its code and its display name.
 */
package com.mc.app.mshotel.bean;

/**
 * 房型实体类
 */
public class RoomTypeInfo {

    /**
     * Capitalised field names match the JSON keys that fill them, since Gson maps keys by field
     * name.
     */
    private String RoomType;
    private String RoomTypeName;

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        this.RoomType = roomType;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.RoomTypeName = roomTypeName;
    }
}
