/*
 * Pairs an item name with three int counts, dec_Num1 to dec_Num3, through getters and setters that
 * store the values unchanged.
 */
package com.mc.app.mshotel.bean;

/**
 * 清洗订单详情实体类
 */
public class ClearOrderDetailResult {

    String ItemName;
    /**
     * The counts are primitive ints, so an unset count reads as 0 rather than null, and no setter
     * rejects negative values.
     */
    int dec_Num1;
    int dec_Num2;
    int dec_Num3;


    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getDec_Num1() {
        return dec_Num1;
    }

    public int getDec_Num2() {
        return dec_Num2;
    }

    public int getDec_Num3() {
        return dec_Num3;
    }

    public void setDec_Num1(int dec_Num1) {
        this.dec_Num1 = dec_Num1;
    }

    public void setDec_Num2(int dec_Num2) {
        this.dec_Num2 = dec_Num2;
    }

    public void setDec_Num3(int dec_Num3) {
        this.dec_Num3 = dec_Num3;
    }
}
