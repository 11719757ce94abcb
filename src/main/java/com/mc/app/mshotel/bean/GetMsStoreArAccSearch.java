package com.mc.app.mshotel.bean;

/**
 * Search of the order accounts: a date range and the page to load.
 */
public class GetMsStoreArAccSearch {
    /**
     * The first page is 1. Both dates are text and stay null until set.
     */
    int pageindex = 1;
    String BeginDate;
    String EndDate;

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}
