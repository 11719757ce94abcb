/*
 * Carries the details of one room's stay, mostly as strings returned exactly as they were set.
 * Only getArriveDate and getLeaveDate do work: they turn the stored full timestamp into a shorter
 * month-day and hour-minute string, and fall back to the stored text when that is not possible.
 */
package com.mc.app.mshotel.bean;

import com.mc.app.mshotel.common.util.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RoomDetialInfo {

    /**
     * Primitive, so it reads 0 until setMasterId is called.
     */
    int masterId;

    String customer;

    String arriveDate;

    String leaveDate;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    String money;

    String mobile;

    String sex;

    String nation;

    String address;

    String	mark;

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    String roomNo;

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * Returns the stored value unchanged when StringUtil.isBlank reports it blank. Otherwise it
     * parses the value as year-month-day with seconds and formats it without year or seconds, and
     * any parse failure returns the raw text. The setter keeps the full form, so copying this
     * value through getter and setter would store the short form and lose the year.
     */
    public String getArriveDate() {
        String result = arriveDate;
        if (StringUtil.isBlank(arriveDate)){
            result = arriveDate;
        }else {
            try{
                // Built on each call rather than shared, so no SimpleDateFormat instance is used
                // by two threads at once.
                DateFormat temp1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DateFormat temp2 = new SimpleDateFormat("MM-dd HH:mm");
                Date date = temp1.parse(arriveDate);
                result = temp2.format(date);
            }catch(Exception ex){
                result = arriveDate;
            }
        }
        return result;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    /**
     * Same conversion and fallback as getArriveDate, applied to leaveDate.
     */
    public String getLeaveDate() {
        String result = leaveDate;
        if (StringUtil.isBlank(result)){
            result = leaveDate;
        }else {
            try{
                DateFormat temp1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DateFormat temp2 = new SimpleDateFormat("MM-dd HH:mm");
                Date date = temp1.parse(leaveDate);
                result = temp2.format(date);
            }catch(Exception ex){
                result = leaveDate;
            }
        }
        return result;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    String idCard;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
