/*
 * Holds one checkout row as plain string fields plus a checked flag, with getters and setters that
 * do no checking or conversion. Most accessor names differ from their fields (getStrCheckoutNo
 * reads str_CheckoutNo), so renaming a field does not rename its accessor.
 */
package com.mc.app.mshotel.bean;

public class RevertCheckOut {

    /**
     * Starts false for every new instance and changes only through setChecked.
     */
    boolean isChecked;
    //付款方式
    String  str_CheckoutNo;

    String  str_PcCode;

    String  str_TypeName;

    String  str_desc;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getStrCheckoutNo() {
        return str_CheckoutNo;
    }

    public void setStrCheckoutNo(String str_CheckoutNo) {
        this.str_CheckoutNo = str_CheckoutNo;
    }

    public String getSingleNum() {
        return SingleNum;
    }

    public void setSingleNum(String singleNum) {
        SingleNum = singleNum;
    }
    //消费项目
    String  SingleNum;


    public String getStrPcCode() {
        return str_PcCode;
    }

    public void setStrPcCode(String str_PcCode) {
        this.str_PcCode = str_PcCode;
    }

    /**
     * Kept as text; nothing in this class parses or validates it.
     */
    String  credit;

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    //Modifydate  String 消费日期
    String  Modifydate;

    public String getModifydate() {
        return Modifydate;
    }

    public void setModifydate(String modifydate) {
        Modifydate = modifydate;
    }

    public String getStrTypeName() {
        return str_TypeName;
    }

    public void setStrTypeName(String str_TypeName) {
        this.str_TypeName = str_TypeName;
    }

    public String getStrDesc() {
        return str_desc;
    }

    public void setStrDesc(String str_desc) {
        this.str_desc = str_desc;
    }

}
