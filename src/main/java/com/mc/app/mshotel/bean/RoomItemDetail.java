/*
 * Maps one item detail record whose field names follow the JSON keys in the sample comment above,
 * through plain getters and setters. Ids, status and time are ints, while item id, item number and
 * type stay strings even where the sample shows digits, so callers compare or parse them as text.
 */
package com.mc.app.mshotel.bean;

/*	"Ing_DetailID": 11,
	"Ing_ItemID": "类型小计002",
	"Ing_ItemNum": "0",
	"Ing_Type": "1",
	"str_ItemName": "",
	"Str_TypeName": "低值品",
	"Ing_ItemStatu": 0,
	"Ing_RealTime": 0*/
public class RoomItemDetail {

    int Ing_DetailID;

    public int getIng_DetailID() {
        return Ing_DetailID;
    }

    public void setIng_DetailID(int ing_DetailID) {
        Ing_DetailID = ing_DetailID;
    }

    int Ing_ItemStatu;

    public int getIng_ItemStatu() {
        return Ing_ItemStatu;
    }

    public void setIng_ItemStatu(int ing_ItemStatu) {
        Ing_ItemStatu = ing_ItemStatu;
    }

    int Ing_RealTime;

    public int getIng_RealTime() {
        return Ing_RealTime;
    }

    public void setIng_RealTime(int ing_RealTime) {
        Ing_RealTime = ing_RealTime;
    }

    /**
     * Public, unlike the int fields above, so it can be set either directly or through
     * setIng_ItemID.
     */
    public String Ing_ItemID;

    public String getIng_ItemID() {
        return Ing_ItemID;
    }

    public void setIng_ItemID(String ing_ItemID) {
        Ing_ItemID = ing_ItemID;
    }

    /**
     * Numeric-looking text such as "0"; no parsing happens here.
     */
    public String Ing_ItemNum;

    public String getIng_ItemNum() {
        return Ing_ItemNum;
    }

    public void setIng_ItemNum(String ing_ItemNum) {
        Ing_ItemNum = ing_ItemNum;
    }

    public String  Ing_Type;

    public String getIng_Type() {
        return Ing_Type;
    }

    public void setIng_Type(String ing_Type) {
        Ing_Type = ing_Type;
    }

    public String str_ItemName;

    public String getStr_ItemName() {
        return str_ItemName;
    }

    public void setStr_ItemName(String str_ItemName) {
        this.str_ItemName = str_ItemName;
    }

    public String Str_TypeName;

    public String getStr_TypeName() {
        return Str_TypeName;
    }

    public void setStr_TypeName(String str_TypeName) {
        Str_TypeName = str_TypeName;
    }
}
