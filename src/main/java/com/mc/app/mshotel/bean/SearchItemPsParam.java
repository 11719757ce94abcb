/*
 * Paged query parameters keyed by one operation-date string; paging starts at page 1 with 5 rows
 * per page unless set.
 */
package com.mc.app.mshotel.bean;

public class SearchItemPsParam {
	
	String OptDate;
	int PageSize = 5;
	int PageIndex = 1;
	
	public int getPageIndex() {
		return PageIndex;
	}
	
	
	public int getPageSize() {
		return PageSize;
	}
	
	public String getOptDate() {
		return OptDate;
	}
	
	
	public void setOptDate(String optDate) {
		OptDate = optDate;
	}
	
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}
	
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
}
