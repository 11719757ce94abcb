/*
 * Search criteria for orders: order number, state, a begin and end date and two user fields, plus
 * paging. Only the paging fields have defaults, page 1 and size 5; the rest stay null until set,
 * so a caller can tell an unset filter from an empty one.
 */
package com.mc.app.mshotel.bean;

public class SearchOrder {

	String OrderNo;//订单号
	String State;//状态
	String BeginDate;
	String EndDate;
	String PublicUser;
	String ReceiveUser;
	int pageIndex = 1;
	int pageSize = 5;

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	
	public int getPageIndex() {
		return pageIndex;
	}
	
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	public int getPageSize() {
		return pageSize;
	}
	
	
	/**
	 * The field and the parameter differ only in case, so no this is needed.
	 */
	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}
	public String getOrderNo() {
		return OrderNo;
	}
	
	public void setState(String state) {
		State = state;
	}

	public String getState() {
		return State;
	}
	
	public void setBeginDate(String beginDate) {
		BeginDate = beginDate;
	}
	
	public String getBeginDate() {
		return BeginDate;
	}
	
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	
	public String getEndDate() {
		return EndDate;
	}
	
	public void setPublicUser(String publicUser) {
		PublicUser = publicUser;
	}
	
	public String getPublicUser() {
		return PublicUser;
	}

	public void setReceiveUser(String receiveUser) {
		ReceiveUser = receiveUser;
	}
	
	public String getReceiveUser() {
		return ReceiveUser;
	}
   
	
	
}
