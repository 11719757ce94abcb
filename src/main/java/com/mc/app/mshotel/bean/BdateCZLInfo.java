/*
 * Holds two String values, charge and roomcz, exposed through compact one-line getters and setters
 * with no conversion.
 */
package com.mc.app.mshotel.bean;

public class BdateCZLInfo {
    String charge;
    String roomcz;

    public String getCharge() { return charge; }
    public String getRoomcz() { return roomcz; }
    public void setCharge(String v) { charge = v; }
    public void setRoomcz(String v) { roomcz = v; }
}
