/*
 * Query parameters for a paged room item list search by room number, input date and end date.
 */
package com.mc.app.mshotel.bean;

public class SearchRoomItemListParam {
	
	String RoomNo;//房号
	String InputDate;//录入日期
	String OptEndDate;
	/**
	 * Starts at -1 rather than 0, so an unset type stays distinct from a type of 0; the page index
	 * starts at 0 and the page size at 5.
	 */
	int Int_Type=-1;//查询类型
	int PageIndex;//页码
	int PageSize = 5;

	public void setInputDate(String inputDate) {
		InputDate = inputDate;
	}
	public String getInputDate() {
		return InputDate;
	}

	
	public String getOptEndDate() {
		return OptEndDate;
	}
	
	public void setOptEndDate(String optEndDate) {
		OptEndDate = optEndDate;
	}
	
	public int getPageIndex() {
		return PageIndex;
	}
	
	public int getPageSize() {
		return PageSize;
	}
	
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
	
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}
	
	public void setRoomNo(String roomNo) {
		RoomNo = roomNo;
	}
	public String getRoomNo() {
		return RoomNo;
	}
	
	
	public int getInt_Type() {
		return Int_Type;
	}
	
	public void setInt_Type(int int_Type) {
		Int_Type = int_Type;
	}


}
