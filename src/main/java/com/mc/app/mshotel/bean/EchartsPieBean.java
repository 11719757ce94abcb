/*
 * Public-field holder for a pie chart: String labels in names and a List of nested Value entries,
 * each an int with its own name.
 */
package com.mc.app.mshotel.bean;

import java.util.Arrays;
import java.util.List;

/**
 * 饼状图
 */

public class EchartsPieBean {

    public String type;
    public String title;
    public String[] names; //图例
    /**
     * Nothing ties this list to names; their lengths and order are not checked against each other.
     */
    public List<Value> values;

    @Override
    public String toString() {
        return "EchartsPieBean{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", names=" + Arrays.toString(names) +
                ", values=" + values +
                '}';
    }

    public static class Value {
        public int value;
        public String name;

        /**
         * Prints value inside quotes although it is an int, so 5 shows as value='5'.
         */
        @Override
        public String toString() {
            return "Values{" +
                    "value='" + value + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

    }
}
