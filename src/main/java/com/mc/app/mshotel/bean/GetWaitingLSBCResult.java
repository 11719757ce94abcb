/*
 * Holds an item name, Ing_Num, Ing_PK_DetailID and three counters, num, num2 and num3, that start
 * at 0, all with plain accessors.
 */
package com.mc.app.mshotel.bean;

/**
 * 清洗订单，获取各种送、取数量
 */
public class GetWaitingLSBCResult {

    String ItemName;
    int Ing_Num;
    /**
     * The explicit 0 matches the int default, so each counter reads 0 until its setter runs;
     * nothing caps the counters or sums them.
     */
    int num = 0;
    int num2 = 0;
    int num3 = 0;
    int Ing_PK_DetailID;

    public int getNum3() {
        return num3;
    }

    public void setNum3(int num3) {
        this.num3 = num3;
    }

    public int getNum2() {
        return num2;
    }

    public void setNum2(int num2) {
        this.num2 = num2;
    }

    /**
     * Overwrites rather than adds, so a caller keeping a running count must read it, change it and
     * set it back.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getIng_Num() {
        return Ing_Num;
    }

    public void setIng_Num(int ing_Num) {
        Ing_Num = ing_Num;
    }

    public int getIng_PK_DetailID() {
        return Ing_PK_DetailID;
    }

    public void setIng_PK_DetailID(int ing_PK_DetailID) {
        Ing_PK_DetailID = ing_PK_DetailID;
    }
}
