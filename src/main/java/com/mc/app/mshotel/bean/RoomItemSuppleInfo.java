/*
 * Pairs a room item from the server (id, name and configured maximum) with three counts entered on
 * the device. Only the three counts have setters, and each starts at zero.
 */
package com.mc.app.mshotel.bean;

/**
 * 查房物品：房间内一项物品及其配置数量，num、num2、num3 为本地录入的数量
 */
public class RoomItemSuppleInfo {

    int PKID;
    String ItemName;
    /**
     * Kept as a string, so any comparison with the entered counts needs it parsed first.
     */
    String MaxNum;
    int num = 0;
    int num2 = 0;
    int num3 = 0;

    public int getPKID() {
        return PKID;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getMaxNum() {
        return MaxNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum2() {
        return num2;
    }

    public void setNum2(int num2) {
        this.num2 = num2;
    }

    public int getNum3() {
        return num3;
    }

    public void setNum3(int num3) {
        this.num3 = num3;
    }
}
