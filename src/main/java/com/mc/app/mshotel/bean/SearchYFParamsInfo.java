/*
 * Query parameters for a paged account search: start date, account, guest name, an int flag, a
 * state string and a search type.
 */
package com.mc.app.mshotel.bean;

public class SearchYFParamsInfo
{
    private String dtStart;
    private String pkaccnt;
    private String strcusname;
    private int IsCbNoDelAccnt;
    private String strvirtualsta;
    private String searchtype;
    /**
     * page and limit have no access modifier, so other classes in this package can read and change
     * them without the getters.
     */
    int page;
    int limit;

    /**
     * Sets every default here rather than at the declarations: empty strings for the text filters,
     * -1 for IsCbNoDelAccnt, "2" for searchtype, and page 1 with limit 10. Because the text
     * filters start empty, not null, nothing here can tell an unset filter from one set to empty.
     */
    public SearchYFParamsInfo() {
        this.dtStart = "";
        this.pkaccnt = "";
        this.strcusname = "";
        this.IsCbNoDelAccnt = -1;
        this.strvirtualsta = "";
        this.searchtype = "2";
        this.limit = 10;
        this.page = 1;
    }

    public String getSearchtype() {
        return this.searchtype;
    }

    public void setSearchtype(final String searchtype) {
        this.searchtype = searchtype;
    }

    public String getDtStart() {
        return this.dtStart;
    }

    public void setDtStart(final String dtStart) {
        this.dtStart = dtStart;
    }

    public String getPkaccnt() {
        return this.pkaccnt;
    }

    public void setPkaccnt(final String pkaccnt) {
        this.pkaccnt = pkaccnt;
    }

    public String getStrcusname() {
        return this.strcusname;
    }

    public void setStrcusname(final String strcusname) {
        this.strcusname = strcusname;
    }

    public int getIsCbNoDelAccnt() {
        return this.IsCbNoDelAccnt;
    }

    public void setIsCbNoDelAccnt(final int isCbNoDelAccnt) {
        this.IsCbNoDelAccnt = isCbNoDelAccnt;
    }

    public String getStrvirtualsta() {
        return this.strvirtualsta;
    }

    public void setStrvirtualsta(final String strvirtualsta) {
        this.strvirtualsta = strvirtualsta;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(final int page) {
        this.page = page;
    }
}
