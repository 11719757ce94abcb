/*
 * Holds one listed record for a room with its string id, status, user and creation fields plus its
 * RoomItemDetail rows. Accessors only store and return values; the details list is kept by
 * reference, so changes made to the list returned by getDetails show in this object.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

public class RoomItemListInfo {

    String Ing_PK_ID;

    String str_roomno;

    String Ing_sta;

    String Str_sta;

    String str_user;

    public String getDt_create() {
        return dt_create;
    }

    public void setDt_create(String dt_create) {
        this.dt_create = dt_create;
    }

    String dt_create;

    /**
     * Null until setDetails is called, so callers iterating it need to allow for that.
     */
    List<RoomItemDetail> details;
    /**
     * Exposed as the property canCancel through isCanCancel and setCanCancel, so the field's own
     * spelling never appears in an accessor name; false by default.
     */
    boolean CanCancle;

    public boolean isCanCancel() {
        return CanCancle;
    }

    public void setCanCancel(boolean canCancel) {
        CanCancle = canCancel;
    }

    public void setDetails(List<RoomItemDetail> details) {
        this.details = details;
    }

    public List<RoomItemDetail> getDetails() {
        return details;
    }

    public String getIng_PK_ID() {
        return Ing_PK_ID;
    }

    public void setIng_PK_ID(String ing_PK_ID) {
        Ing_PK_ID = ing_PK_ID;
    }

    public String getIng_sta() {
        return Ing_sta;
    }

    public void setIng_sta(String ing_sta) {
        Ing_sta = ing_sta;
    }

    public String getStr_roomno() {
        return str_roomno;
    }

    public void setStr_roomno(String str_roomno) {
        this.str_roomno = str_roomno;
    }

    public String getStr_sta() {
        return Str_sta;
    }

    public void setStr_sta(String str_sta) {
        Str_sta = str_sta;
    }

    public String getStr_user() {
        return str_user;
    }

    public void setStr_user(String str_user) {
        this.str_user = str_user;
    }
}
