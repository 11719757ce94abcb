/*
 * Carries search filters (a customer name, a room number and start and end date strings) together
 * with paging values, all exposed through getter/setter pairs with no checks.
 */
package com.mc.app.mshotel.bean;

public class BreakfastSearchParam {

    private String CustName;
    private String RoomNo;
    /**
     * PageSize starts at 5, so a search built without setPageSize asks for five rows; PageIndex
     * has no initializer and therefore starts at 0.
     */
    private int PageSize = 5;
    private int PageIndex;
    private String StrEndDate;
    private String StrStartDate;


    public void setCustName(String CustName) {
        this.CustName = CustName;
    }
    public String getCustName() {
        return this.CustName;
    }
    public String getRoomNo() {
        return RoomNo;
    }
    public void setRoomNo(String roomNo) {
        RoomNo = roomNo;
    }
    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }
    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
    public int getPageSize(){
        return  this.PageSize;
    }
    public int getPageIndex(){
        return this.PageIndex ;
    }

    public String getStrEndDate() {
        return StrEndDate;
    }

    public String getStrStartDate() {
        return StrStartDate;
    }

    public void setStrEndDate(String strEndDate) {
        StrEndDate = strEndDate;
    }

    public void setStrStartDate(String strStartDate) {
        StrStartDate = strStartDate;
    }

}
