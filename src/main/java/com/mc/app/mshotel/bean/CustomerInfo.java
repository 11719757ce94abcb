package com.mc.app.mshotel.bean;

/**
 * A guest of the in-house or history list: the master, its room and price, and the stay
 * ("yyyy-MM-dd HH:mm:ss").
 */
public class CustomerInfo {
    /**
     * The id is an int, so an entry that has none reads as 0.
     */
    private int masterId;
    private String roomNo;
    private String custName;
    /**
     * The price is kept as text, as it arrives, and is not parsed here.
     */
    private String roomPrice;
    private String arriveDate;
    private String leaveDate;

    public int getMasterId() {
        return masterId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getCustName() {
        return custName;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }
}
