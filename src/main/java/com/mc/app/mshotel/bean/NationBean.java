/*
 * Wraps a single nation String with a plain getter and setter.
 */
package com.mc.app.mshotel.bean;

public class NationBean {
    String nation;

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }
}
