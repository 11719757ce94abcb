/*
 * Holds paging and filter values for a search and starts from defaults, so an unchanged instance
 * still carries a limit of 10, page 1, Ing_sta 1, empty strings rather than nulls, and ContainZero
 * true.
 */
package com.mc.app.mshotel.bean;

public class SearchARParamsInfo {

    int limit=10;

    /**
     * No lower bound is checked; 0 or negative pages are stored as given.
     */
    int page=1;

    int Ing_sta=1;

    String str_typecode="";

    String str_ArName="";

    /**
     * Boxed Boolean, so setContainZero(null) is accepted, and unboxing the getter's result to
     * boolean would then throw a NullPointerException.
     */
    Boolean ContainZero=true;

    String str_Channel="";

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIng_sta() {
        return Ing_sta;
    }

    public void setIng_sta(int ing_sta) {
        Ing_sta = ing_sta;
    }

    public String getStr_typecode() {
        return str_typecode;
    }

    public void setStr_typecode(String str_typecode) {
        this.str_typecode = str_typecode;
    }

    public String getStr_ArName() {
        return str_ArName;
    }

    public void setStr_ArName(String str_ArName) {
        this.str_ArName = str_ArName;
    }

    public Boolean getContainZero() {
        return ContainZero;
    }

    public void setContainZero(Boolean containZero) {
        ContainZero = containZero;
    }

    public String getStr_Channel() {
        return str_Channel;
    }

    public void setStr_Channel(String str_Channel) {
        this.str_Channel = str_Channel;
    }
}
