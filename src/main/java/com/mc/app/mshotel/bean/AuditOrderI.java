/*
 * Holds one record made of a room number, a list of picture strings, a reason text and an integer
 * state, each with a getter and a setter that store and return values unchanged.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

public class AuditOrderI {
    String RoomNo;

    /**
     * setPics keeps the caller's list instance itself, not a copy, so later changes to that list
     * show through getPics; if never set, it is null.
     */
    List<String> Pics;

    String Reason;

    /**
     * State is an int, so it reads 0 until it is set; the class gives no meaning to particular
     * values.
     */
    int State;

    public void setRoomNo(String RoomNo) {
        this.RoomNo = RoomNo;
    }
    public String getRoomNo() {
        return this.RoomNo;
    }

    public void setState(int State) {
        this.State = State;
    }
    public int getState() {
        return this.State;
    }

    public List<String> getPics() {
        return this.Pics;
    }
    public void setPics(List<String> Pics) {
        this.Pics = Pics;
    }

    public String getReason() {
        return this.Reason;
    }
    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
