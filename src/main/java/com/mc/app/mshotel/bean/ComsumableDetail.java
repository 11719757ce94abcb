/*
 * Describes one consumable line through five String fields, with getters and setters that store
 * the values exactly as given.
 */
package com.mc.app.mshotel.bean;

/**
 * 耗材明细实体类
 */
public class ComsumableDetail {

    String Ing_ItemID;
    String Ing_ItemNum;
    /**
     * Ing_Type and Ing_ItemNum are Strings, not ints, so nothing here checks that they hold
     * numbers, and a caller that needs a number must parse them first.
     */
    String Ing_Type;
    String Str_TypeName;
    String str_ItemName;

    /**
     * The field is capitalised and assigned without this; the lower-case parameter name is what
     * keeps this line from assigning to itself.
     */
    public void setStr_TypeName(String str_TypeName) {
        Str_TypeName = str_TypeName;
    }

    public String getStr_TypeName() {
        return Str_TypeName;
    }

    public void setStr_ItemName(String str_ItemName) {
        this.str_ItemName = str_ItemName;
    }

    public String getStr_ItemName() {
        return str_ItemName;
    }

    public void setIng_Type(String ing_Type) {
        Ing_Type = ing_Type;
    }

    public String getIng_Type() {
        return Ing_Type;
    }

    public void setIng_ItemNum(String ing_ItemNum) {
        Ing_ItemNum = ing_ItemNum;
    }

    public String getIng_ItemNum() {
        return Ing_ItemNum;
    }

    public void setIng_ItemID(String ing_ItemID) {
        Ing_ItemID = ing_ItemID;
    }

    public String getIng_ItemID() {
        return Ing_ItemID;
    }
}
