package com.mc.app.mshotel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A room's detail: the room and the guests staying in it.
 */
public class RoomDetialBean {
    String RoomNo;
    String RoomTypeName;
    String RoomSta;
    /**
     * The list starts empty, so a room whose details were never filled gives an empty list, not
     * null.
     */
    List<RoomDetialInfo> Details = new ArrayList<>();

    public String getRoomNo() {
        return RoomNo;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public String getRoomSta() {
        return RoomSta;
    }

    public List<RoomDetialInfo> getDetails() {
        return Details;
    }
}
