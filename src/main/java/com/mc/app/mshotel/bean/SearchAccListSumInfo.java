/*
 * Holds summary figures for an account list: room and person counts plus string values named
 * credit, cash, cost and last. No totals are calculated here; every value is stored and returned
 * exactly as given.
 */
package com.mc.app.mshotel.bean;

public class SearchAccListSumInfo {

    String roomnum;
    String personnum;
    String credit;

    String cash;

    String cost;

    String last;

    /**
     * Accessors use camel case (getRoomNum, getPersonNum) while the fields are lower case, so
     * JavaBeans property names differ from field names.
     */
    public String getRoomNum() {
        return roomnum;
    }

    public void setRoomNum(String roomnum) {
        this.roomnum = roomnum;
    }

    public String getPersonNum() {
        return personnum;
    }

    public void setPersonNum(String personnum) {
        this.personnum = personnum;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

}
