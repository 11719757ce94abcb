/*
 * Carries one guest's identity and stay details as Serializable fields, so a whole record can
 * travel as a single Intent extra between screens. Each field has a getter and a setter, except
 * rz, which has only a setter.
 */
package com.mc.app.mshotel.common.facealignment.model;

import java.io.Serializable;

/**
 * A guest handed to a check-in screen (extra "readIDCard"): who, and the stay a reservation holds.
 * rz: the guest is already authenticated.
 */
public class FaceRecord implements Serializable {
    private String name;
    private String sex;
    private String idNumber;
    private String address;
    private String nation;
    /**
     * Arrival and departure are kept as text in whatever format the sender wrote.
     */
    private String arriveDate;
    private String depDate;
    private String channel;
    /**
     * The price is text as well, so no arithmetic is done on it here.
     */
    private String roomPrice;
    private String masterID;
    /**
     * False unless set.
     */
    private boolean rz;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public String getMasterID() {
        return masterID;
    }

    public void setMasterID(String masterID) {
        this.masterID = masterID;
    }

    public void setRz(boolean rz) {
        this.rz = rz;
    }
}
