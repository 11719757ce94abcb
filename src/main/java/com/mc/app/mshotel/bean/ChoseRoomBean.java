/*
 * Holds one room choice as seven String fields, each read and written through a plain getter and
 * setter with no checks, so any field stays null until its setter runs.
 */
package com.mc.app.mshotel.bean;

/**
 * 选择房间实体类
 */
public class ChoseRoomBean {

    /**
     * Capitalised, unlike the other fields here.
     */
    private String Feature;
    private String depdate;
    private String isZhan;
    private String rmsta;
    private String roomno;
    private String roomtype;
    private String rmtpname;

    public String getRoomno() {
        return roomno;
    }

    public void setRoomno(String roomno) {
        this.roomno = roomno;
    }

    public String getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    public String getRmsta() {
        return rmsta;
    }

    public void setRmsta(String rmsta) {
        this.rmsta = rmsta;
    }

    public String getIsZhan() {
        return isZhan;
    }

    public void setIsZhan(String isZhan) {
        this.isZhan = isZhan;
    }

    public String getFeature() {
        return Feature;
    }

    /**
     * Assigns without this because the parameter differs from the field only in case; renaming the
     * parameter to Feature would make the line assign to itself and leave the field unchanged.
     */
    public void setFeature(String feature) {
        Feature = feature;
    }

    public String getDepdate() {
        return depdate;
    }

    public void setDepdate(String depdate) {
        this.depdate = depdate;
    }

    public String getRmtpname() {
        return rmtpname;
    }

    public void setRmtpname(String rmtpname) {
        this.rmtpname = rmtpname;
    }
}
