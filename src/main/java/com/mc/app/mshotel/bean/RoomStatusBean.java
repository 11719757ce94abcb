package com.mc.app.mshotel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms of the room status grid (or the public areas), empty until the server answers.
 */
public class RoomStatusBean {
    List<RoomStatusInfo> Rooms = new ArrayList<>();

    /**
     * The bean's own list is returned, so a caller that changes it changes this bean.
     */
    public List<RoomStatusInfo> getRooms() {
        return Rooms;
    }
}
