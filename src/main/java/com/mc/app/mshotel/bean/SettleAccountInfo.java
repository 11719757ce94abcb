/*
 * Holds the figures for settling one account: master id, account, charge, credit, room, guest,
 * room price, amount to pay and two code strings. Every field is a string that is only stored and
 * returned; nothing here derives the amount to pay from charge and credit.
 */
package com.mc.app.mshotel.bean;

public class SettleAccountInfo {
    String MasterID;
    String pk_accnt;
    String charge;
    String credit;
    String roomno;
    String cust;
    String roomprice;
    String needpay;
    String strbigpccode;
    String strsmallpccode;

    public String getStrbigpccode() {
        return this.strbigpccode;
    }

    public void setStrbigpccode(final String strbigpccode) {
        this.strbigpccode = strbigpccode;
    }

    public String getStrsmallpccode() {
        return this.strsmallpccode;
    }

    public void setStrsmallpccode(final String strsmallpccode) {
        this.strsmallpccode = strsmallpccode;
    }

    public String getMasterID() {
        return this.MasterID;
    }

    public void setMasterID(final String masterID) {
        this.MasterID = masterID;
    }

    /**
     * Several accessors differ from their fields: getPkAccnt reads pk_accnt, getCust reads cust
     * and getRoomPrice reads roomprice. Mapping by field name and mapping by bean property
     * therefore give different keys.
     */
    public String getPkAccnt() {
        return this.pk_accnt;
    }

    /**
     * The parameter name differs from the field it fills; the value is stored in pk_accnt.
     */
    public void setPkAccnt(final String str_PK_Account) {
        this.pk_accnt = str_PK_Account;
    }

    public String getCharge() {
        return this.charge;
    }

    public void setCharge(final String dec_Charge) {
        this.charge = dec_Charge;
    }

    public String getCredit() {
        return this.credit;
    }

    public void setCredit(final String dec_Credit) {
        this.credit = dec_Credit;
    }

    public String getRoomNo() {
        return this.roomno;
    }

    public void setRoomNo(final String str_RoomNo) {
        this.roomno = str_RoomNo;
    }

    public String getCust() {
        return this.cust;
    }

    public void setCust(final String str_CustName) {
        this.cust = str_CustName;
    }

    public String getRoomPrice() {
        return this.roomprice;
    }

    public void setRoomPrice(final String dec_roomprice) {
        this.roomprice = dec_roomprice;
    }

    public String getNeedpay() {
        return this.needpay;
    }

    public void setNeedpay(final String dec_needpay) {
        this.needpay = dec_needpay;
    }
}
