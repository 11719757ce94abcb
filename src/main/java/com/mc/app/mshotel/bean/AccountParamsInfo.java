/*
 * Holds the filters and paging of an account-list search, filled through setters. Every filter
 * except status starts out null, and paging starts at page 1 with 10 rows per page.
 */
package com.mc.app.mshotel.bean;

/**
 * Search parameters of the account list. Only the status has a default ("" until the list screen
 * makes it "I"); a filter left null is not sent.
 */
public class AccountParamsInfo {
    String roomNo;
    String custName;
    /**
     * The balance bounds are boxed so they can stay null; the setters take a primitive double, so
     * once set, a bound cannot be cleared back to null.
     */
    Double balanceStart;
    Double balanceEnd;
    String checkinStartDay;
    String checkinEndDay;
    String leaveStartDay;
    String leaveEndDay;
    String status = "";
    /**
     * Starts at page 1; setPageIndex moves it when further pages are loaded.
     */
    int pageIndex = 1;
    /**
     * Has no setter, so the page size stays 10 for every request built from this object.
     */
    int pageSize = 10;

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * The double is boxed into the Double field here.
     */
    public void setBalanceStart(double balanceStart) {
        this.balanceStart = balanceStart;
    }

    public void setBalanceEnd(double balanceEnd) {
        this.balanceEnd = balanceEnd;
    }

    public void setCheckinStartDay(String checkinStartDay) {
        this.checkinStartDay = checkinStartDay;
    }

    public void setCheckinEndDay(String checkinEndDay) {
        this.checkinEndDay = checkinEndDay;
    }

    public void setLeaveStartDay(String leaveStartDay) {
        this.leaveStartDay = leaveStartDay;
    }

    public void setLeaveEndDay(String leaveEndDay) {
        this.leaveEndDay = leaveEndDay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
