/*
 * Collects the filter and paging values for a room item list query; each field is read and written
 * only through its plain accessor.
 */
package com.mc.app.mshotel.bean;

public class RoomItemListSearch {

    String InputEndDate;

    String OptDate;

    String RoomNo;

    /**
     * Five rows per page unless setPageSize changes it.
     */
    int PageSize=5;

    /**
     * Starts at 0 when not set.
     */
    int PageIndex;

    String UserName;

    /**
     * Starts at -1 rather than 0 and keeps that value until setInt_Type replaces it.
     */
    int Int_Type=-1;

    public String getInputEndDate() {
        return InputEndDate;
    }

    public void setInputEndDate(String inputEndDate) {
        InputEndDate = inputEndDate;
    }

    public void setInt_Type(int int_Type) {
        Int_Type = int_Type;
    }

    public int getInt_Type() {
        return Int_Type;
    }


    public String getRoomNo() {
        return RoomNo;
    }

    public void setOptDate(String optDate) {
        OptDate = optDate;
    }

    public void setRoomNo(String roomNo) {
        RoomNo = roomNo;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public String getOptDate() {
        return OptDate;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
