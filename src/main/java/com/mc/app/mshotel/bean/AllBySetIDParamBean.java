/*
 * Carries query values: start and end strings, a status string and paging numbers, all set without
 * validation.
 */
package com.mc.app.mshotel.bean;

public class AllBySetIDParamBean {
	String start;
	String end;
	/**
	 * If the setters are never called, page size is 5 and page is 0. setLimit accepts any int,
	 * including 0 or a negative number.
	 */
	int limit = 5;
	int page ;
	String Ing_Sta;
	public void setIng_Sta(String ing_Sta) {
		Ing_Sta = ing_Sta;
	}
	public String getIng_Sta() {
		return Ing_Sta;
	}
	public String getEnd() {
		return end;
	}
	public int getLimit() {
		return limit;
	}
	public int getPage() {
		return page;
	}
	public String getStart() {
		return start;
	}
	public void setEnd(String end) {
		this.end = end;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setStart(String start) {
		this.start = start;
	}
	
}
