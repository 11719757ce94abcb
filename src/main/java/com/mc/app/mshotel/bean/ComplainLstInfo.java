/*
 * Models a complaint record that can nest further ComplainLstInfo records in Child, so one object
 * can be the root of a tree. The constructor starts Child as an empty list, so callers can add
 * children without a null check. setChild can still replace that list, even with null. PKID and
 * ParentID are plain ints that this class never compares with each other. isOpen is the only field
 * given an explicit starting value.
 */
package com.mc.app.mshotel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉建议List实体类
 */
public class ComplainLstInfo {


    String ComplaintDate;
    String ComplaintMark;
    String HandleMark;
    String StatsName;
    String OrderNo;
    String ReceiveName;
    /**
     * Left null until setImgs is called, unlike Child, so callers must check it before iterating.
     */
    List<String> Imgs;


    int PKID;
    int ParentID;
    int Statu;
    List<ComplainLstInfo> Child;
    /**
     * Starts false for each new object; setOpen and isOpen are its only accessors.
     */
    boolean isOpen = false;

    public ComplainLstInfo() {
        Child = new ArrayList<>();
    }

    public List<ComplainLstInfo> getChild() {
        return Child;
    }

    /**
     * Replaces the list made in the constructor, so passing null here brings back the null case
     * that the constructor avoids.
     */
    public void setChild(List<ComplainLstInfo> child) {
        Child = child;
    }

    public void setPKID(int PKID) {
        this.PKID = PKID;
    }

    public int getPKID() {
        return PKID;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getOrderNo() {
        return OrderNo;
    }


    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setReceiveName(String receiveName) {
        ReceiveName = receiveName;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setStatu(int statu) {
        Statu = statu;
    }

    public int getStatu() {
        return Statu;
    }

    public List<String> getImgs() {
        return Imgs;
    }

    public void setImgs(List<String> imgs) {
        Imgs = imgs;
    }

    public String getComplaintDate() {
        return ComplaintDate;
    }

    public void setComplaintDate(String complaintDate) {
        ComplaintDate = complaintDate;
    }

    public String getComplaintMark() {
        return ComplaintMark;
    }

    public void setComplaintMark(String complaintMark) {
        ComplaintMark = complaintMark;
    }

    public String getHandleMark() {
        return HandleMark;
    }

    public void setHandleMark(String handleMark) {
        HandleMark = handleMark;
    }

    public String getStatsName() {
        return StatsName;
    }

    public void setStatsName(String statsName) {
        StatsName = statsName;
    }
}
