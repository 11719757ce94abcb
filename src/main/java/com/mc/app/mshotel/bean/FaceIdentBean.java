/*
 * Holds two String values, Simi and WzNo, each set and read through a plain accessor pair with no
 * checks or defaults.
 */
package com.mc.app.mshotel.bean;

/**
 * 人脸识别实体类
 */
public class FaceIdentBean {

    private String Simi;
    private String WzNo;

    public String getSimi() {
        return Simi;
    }

    public void setSimi(String simi) {
        this.Simi = simi;
    }

    public String getWzNo() {
        return WzNo;
    }

    public void setWzNo(String wzNo) {
        this.WzNo = wzNo;
    }
}
