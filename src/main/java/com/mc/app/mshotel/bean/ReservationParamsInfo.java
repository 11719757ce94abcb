/*
 * Collects the filter and paging values for a reservation query, each with a getter and setter.
 * Every field starts with a value, so a new instance returns no nulls: most Strings start empty,
 * strsta starts as "R", strcusclass as "F", blnArr as the text "false", limit as 10 and page as 1.
 * Callers set only the filters they need and leave the rest at these defaults. Passing null to a
 * setter replaces the default, after which that getter returns null.
 */
package com.mc.app.mshotel.bean;

public class ReservationParamsInfo {
    String dt_arrdate="";
    String dt_depdate="";
    String channel="";
    String str_ApplName="";
    String resType="";
    String roomtype="";
    String strcusname="";
    String strsta="R";
    String str_Check_in="";
    String groupno="";
    String Check="";
    String strcusclass="F";
    /**
     * blnArr is a String, not a boolean, so it is compared as text. Boolean.parseBoolean on the
     * default "false" gives false, and so does any text other than "true" in any letter case.
     */
    String blnArr="false";
    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * The limit and page setters accept any int, including 0 or negative values, and store it
     * unchanged.
     */
    int limit =10;
    int page = 1;
    public String getCheck() {
        return Check;
    }

    public void setCheck(String check) {
        Check = check;
    }

    public String getStrcusclass() {
        return strcusclass;
    }

    public void setStrcusclass(String strcusclass) {
        this.strcusclass = strcusclass;
    }

    public String getBlnArr() {
        return blnArr;
    }

    public void setBlnArr(String blnArr) {
        this.blnArr = blnArr;
    }

    public String getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(String orderlist) {
        this.orderlist = orderlist;
    }

    /**
     * orderlist is declared after its accessors, but it still starts with a non-null default like
     * the other Strings.
     */
    String orderlist="";

    public String getGroupno() {
        return groupno;
    }

    public void setGroupno(String groupno) {
        this.groupno = groupno;
    }

    public String getDt_arrdate() {
        return dt_arrdate;
    }

    public void setDt_arrdate(String dt_arrdate) {
        this.dt_arrdate = dt_arrdate;
    }

    public String getDt_depdate() {
        return dt_depdate;
    }

    public void setDt_depdate(String dt_depdate) {
        this.dt_depdate = dt_depdate;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getStr_ApplName() {
        return str_ApplName;
    }

    public void setStr_ApplName(String str_ApplName) {
        this.str_ApplName = str_ApplName;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public String getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    public String getStrcusname() {
        return strcusname;
    }

    public void setStrcusname(String strcusname) {
        this.strcusname = strcusname;
    }

    public String getStrsta() {
        return strsta;
    }

    public void setStrsta(String strsta) {
        this.strsta = strsta;
    }

    public String getStr_Check_in() {
        return str_Check_in;
    }

    public void setStr_Check_in(String str_Check_in) {
        this.str_Check_in = str_Check_in;
    }


}
