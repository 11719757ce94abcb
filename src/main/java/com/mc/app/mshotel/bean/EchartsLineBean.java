/*
 * Public-field holder for a line chart: int bounds maxValue and minValue, labels in times and an
 * int array steps.
 */
package com.mc.app.mshotel.bean;

import java.util.Arrays;

/**
 * 折线图
 */

public class EchartsLineBean {
    public String type;
    public String title;
    /**
     * Nothing checks that steps fall between minValue and maxValue, that minValue is below
     * maxValue, or that times and steps have the same length.
     */
    public int maxValue;
    public int minValue;
    public String imageUrl;
    public String times[];
    public int steps[];

    @Override
    public String toString() {
        return "EchartsLineBean{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", maxValue=" + maxValue +
                ", minValue=" + minValue +
                ", imageUrl='" + imageUrl + '\'' +
                ", times=" + Arrays.toString(times) +
                ", steps=" + Arrays.toString(steps) +
                '}';
    }
}
