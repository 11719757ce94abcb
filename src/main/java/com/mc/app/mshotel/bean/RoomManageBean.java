/*
 * Holds one room status entry whose fields follow the keys in the sample comment above: an int id
 * and sort value, plus code and name strings, each with a plain getter and setter.
 */
package com.mc.app.mshotel.bean;

/*
        "Ing_MsUpk_ID": 10,
            "Ing_Sort": 10,
            "str_MsUcode": "CX",
            "str_MsUname": "打扫中"*/

public class RoomManageBean {

    int Ing_MsUpk_ID;

    public int getIng_MsUpk_ID() {
        return Ing_MsUpk_ID;
    }

    public void setIng_MsUpk_ID(int ing_MsUpk_ID) {
        Ing_MsUpk_ID = ing_MsUpk_ID;
    }

    public int getIng_Sort() {
        return Ing_Sort;
    }

    public void setIng_Sort(int ing_Sort) {
        Ing_Sort = ing_Sort;
    }

    /**
     * Stored only; no ordering is done in this class.
     */
    int Ing_Sort;

    public String getStr_MsUcode() {
        return str_MsUcode;
    }

    public void setStr_MsUcode(String str_MsUcode) {
        this.str_MsUcode = str_MsUcode;
    }

    public String getStr_MsUname() {
        return str_MsUname;
    }

    public void setStr_MsUname(String str_MsUname) {
        this.str_MsUname = str_MsUname;
    }

    String str_MsUcode;

    String str_MsUname;
}
