/*
 * Holds a QrCode string and its OrderNo, each set separately through plain accessors; nothing
 * links the two.
 */
package com.mc.app.mshotel.bean;

/**
 * 房租交租二维码实体类
 */
public class HotelChargePayR {

    String QrCode;
    String OrderNo;

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }
}
