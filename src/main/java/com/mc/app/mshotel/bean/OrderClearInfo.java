/*
 * Describes one room entry within an order: room number, prices, status fields, task text, an
 * audit reason and two lists of PicUrl pictures. OrderDetail keeps a list of these in its Details
 * field. Apart from isChecked, which a caller toggles through setChecked, the class only stores
 * what its setters receive.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

public class OrderClearInfo {
    String RoomNo;
    String RoomPrice;
    String RoomStaName;
    String RoomStatu;
    String RoomType;
    String TaskDetail;

    /**
     * Both picture lists are null until set. The setters store the list reference they are given,
     * so later changes made through that reference show up in the getter's result.
     */
    List<PicUrl> AuditPics;
    List<PicUrl> TaskPics;

    String AuditReason;
    /**
     * RoomAddPrice, like RoomPrice, is a String, so a total of the two prices needs parsing by the
     * caller.
     */
    String RoomAddPrice;

    /**
     * The getter is isChecked and the setter is setChecked, so bean-style tools see a property
     * named checked. The field defaults to false.
     */
    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<PicUrl> getAuditPics() {
        return AuditPics;
    }

    public void setAuditPics(List<PicUrl> auditPics) {
        AuditPics = auditPics;
    }

    public List<PicUrl> getTaskPics() {
        return TaskPics;
    }

    public void setTaskPics(List<PicUrl> taskPics) {
        TaskPics = taskPics;
    }

    public void setAuditReason(String auditReason){
        AuditReason = auditReason;
    }

    public String getAuditReason(){
        return AuditReason;
    }

    public void setRoomAddPrice(String roomAddPrice){
        RoomAddPrice = roomAddPrice;
    }
    public String getRoomAddPrice(){
        return  RoomAddPrice;
    }


    public String getRoomNo() {
        return RoomNo;
    }

    public void setRoomNo(String roomNo) {
        RoomNo = roomNo;
    }

    public String getRoomPrice() {
        return RoomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        RoomPrice = roomPrice;
    }

    public String getRoomStaName() {
        return RoomStaName;
    }

    public void setRoomStaName(String roomStaName) {
        RoomStaName = roomStaName;
    }

    public String getRoomStatu() {
        return RoomStatu;
    }

    public void setRoomStatu(String roomStatu) {
        RoomStatu = roomStatu;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getTaskDetail() {
        return TaskDetail;
    }

    public void setTaskDetail(String taskDetail) {
        TaskDetail = taskDetail;
    }
}
