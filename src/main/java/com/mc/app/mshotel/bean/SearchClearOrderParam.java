/*
 * Query parameters for a paged clear-order search by send-date and input-date ranges. The dates
 * are stored as strings, with no check that a start comes before its end.
 */
package com.mc.app.mshotel.bean;

public class SearchClearOrderParam {

	/**
	 * Starts at 0 unless set, unlike SearchItemPsParam and SearchOrder, which start at page 1; the
	 * page size starts at 5.
	 */
	int PageIndex;
	int PageSize = 5;
	String Start_SendDate;// 派送开始时间
	String End_SendDate;// 派送结束时间
	String Start_InputDate;// 录入开始时间
	String End_InputDate;// 录入结束时间
	
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	public int getPageSize() {
		return PageSize;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public String getEnd_InputDate() {
		return End_InputDate;
	}
	
	public String getEnd_SendDate() {
		return End_SendDate;
	}
	
	public String getStart_InputDate() {
		return Start_InputDate;
	}
	
	public String getStart_SendDate() {
		return Start_SendDate;
	}
	
	public void setEnd_InputDate(String end_InputDate) {
		End_InputDate = end_InputDate;
	}

	public void setEnd_SendDate(String end_SendDate) {
		End_SendDate = end_SendDate;
	}

	public void setStart_InputDate(String start_InputDate) {
		Start_InputDate = start_InputDate;
	}
	

	public void setStart_SendDate(String start_SendDate) {
		Start_SendDate = start_SendDate;

	}

}
