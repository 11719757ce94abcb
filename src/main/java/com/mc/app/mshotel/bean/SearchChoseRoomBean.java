/*
 * Carries the filters for a room search: a start and end time, a feature string, a room-type
 * string and three on/off flags. Only the times start as null; the strings start empty and the
 * flags start false, so unset filters read as empty or false rather than null.
 */
package com.mc.app.mshotel.bean;

public class SearchChoseRoomBean {
    private String Starttime;
    private String Endtime;
    private String feature="";
    private String roomtype="";
    private boolean VR=false;
    private boolean VD=false;
    private boolean OROD=false;

    public String getStarttime() {
        return Starttime;
    }

    /**
     * The field and the parameter differ only in case, so the plain assignment reaches the field
     * without this.
     */
    public void setStarttime(String starttime) {
        Starttime = starttime;
    }

    public String getEndtime() {
        return Endtime;
    }

    public void setEndtime(String endtime) {
        Endtime = endtime;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    public boolean isVR() {
        return VR;
    }

    public void setVR(boolean VR) {
        this.VR = VR;
    }

    public boolean isVD() {
        return VD;
    }

    public void setVD(boolean VD) {
        this.VD = VD;
    }

    public boolean isOROD() {
        return OROD;
    }

    public void setOROD(boolean OROD) {
        this.OROD = OROD;
    }
}
