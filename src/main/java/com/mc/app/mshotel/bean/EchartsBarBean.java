/*
 * Public-field holder for a bar chart: two type strings, a title, an image URL, label strings in
 * times and two float series.
 */
package com.mc.app.mshotel.bean;

import java.util.Arrays;

/**
 * 柱状图
 */

public class EchartsBarBean {
    public String type1; //接口返回类型
    public String type2; //按钮返回类型
    public String title;
    public String imageUrl;
    public String times[];
    public float[] data1;
    public float[] data2;

    /**
     * Arrays.toString prints each array's elements, and a null array prints as null instead of
     * throwing.
     */
    @Override
    public String toString() {
        return "EchartsBarBean{" +
                "type1='" + type1 + '\'' +
                ", type2='" + type2 + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", times=" + Arrays.toString(times) +
                ", data1=" + Arrays.toString(data1) +
                ", data2=" + Arrays.toString(data2) +
                '}';
    }
}
