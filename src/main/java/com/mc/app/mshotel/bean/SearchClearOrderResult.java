/*
 * One clear-order record from a search: its key, input and send times, the operator name and its
 * detail lines.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

public class SearchClearOrderResult {

	int PKID;
	String InputDate;// 录入时间
	String SendDate;// 派送时间
	String OptName;// 录入人
	List<ClearOrderDetailResult> Items;
	
	public int getPKID() {
		return PKID;
	}
	
	public void setPKID(int pKID) {
		PKID = pKID;
	}

	public String getInputDate() {
		return InputDate;
	}

	public String getSendDate() {
		return SendDate;
	}
	
	public void setSendDate(String sendDate) {
		SendDate = sendDate;
	}
	
	public void setInputDate(String inputDate) {
		InputDate = inputDate;
	}

	/**
	 * Exposed as details but stored in Items; the list is kept by reference, so later changes to
	 * the caller's list show here.
	 */
	public void setDetails(List<ClearOrderDetailResult> details) {
		Items = details;
	}

	public List<ClearOrderDetailResult> getDetails() {
		return Items;
	}

	public String getOptName() {
		return OptName;
	}

	public void setOptName(String optName) {
		OptName = optName;
	}
	
	
}
