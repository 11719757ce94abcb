/*
 * Extends OrderBean with the detailed view of one order: a list of OrderClearInfo rows in Details,
 * begin and end dates, a memo and a group of Receive fields. Through the inheritance, one
 * OrderDetail also carries the order number, money, status and room fields of OrderBean. Every
 * member is a plain accessor pair. ReceiveID reads 0 and ReceiveEval reads 0.0 until set, and the
 * rest read null.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

public class OrderDetail extends OrderBean {
    public int getReceiveID() {
        return ReceiveID;
    }

    public void setReceiveID(int receiveID) {
        ReceiveID = receiveID;
    }

    int ReceiveID;
    /**
     * Details is null until setDetails runs, so a caller that iterates it should check for null
     * first. The setter keeps the caller's list rather than a copy.
     */
    List<OrderClearInfo> Details;
    public void setDetails(List<OrderClearInfo> details){
        Details = details;
    }
    public List<OrderClearInfo> getDetails(){
        return  Details;
    }

    /**
     * BeginDate and EndDate are Strings set separately, so their order is never checked here.
     */
    String BeginDate;
    public void setBeginDate(String beginDate){
        BeginDate = beginDate;
    }
    public String getBeginDate(){
        return BeginDate;
    }

    String Memo;
    public void setMemo(String memo){
        Memo = memo;
    }
    public String getMemo(){
        return Memo;
    }

    String EndDate;
    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    String ReceiveCDate;

    public String getReceiveCDate() {
        return ReceiveCDate;
    }

    public void setReceiveCDate(String receiveCDate) {
        ReceiveCDate = receiveCDate;
    }

    String ReceiveCom;

    public String getReceiveCom() {
        return ReceiveCom;
    }

    public void setReceiveCom(String receiveCom) {
        ReceiveCom = receiveCom;
    }

    String ReceiveDate;

    public String getReceiveDate() {
        return ReceiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        ReceiveDate = receiveDate;
    }

    /**
     * ReceiveEval is a float, unlike the String fields around it, so it holds a fractional value
     * such as 4.5 directly.
     */
    float ReceiveEval;

    public float getReceiveEval() {
        return ReceiveEval;
    }

    public void setReceiveEval(float receiveEval) {
        ReceiveEval = receiveEval;
    }

    String ReceiveName;

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String receiveName) {
        ReceiveName = receiveName;
    }

    String ReceivePic;

    public String getReceivePic() {
        return ReceivePic;
    }

    public void setReceivePic(String receivePic) {
        ReceivePic = receivePic;
    }

    String ReceiveSkill;

    public String getReceiveSkill() {
        return ReceiveSkill;
    }

    public void setReceiveSkill(String receiveSkill) {
        ReceiveSkill = receiveSkill;
    }

    String ReceiveTel;

    public String getReceiveTel() {
        return ReceiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        ReceiveTel = receiveTel;
    }

}
