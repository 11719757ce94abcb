/*
 * Holds eight text fields describing a payment and its return, each with a getter and setter that
 * store and return the value unchanged. Nothing here links the fields or checks them.
 */
package com.mc.app.mshotel.bean;

public class WaitingReturnBean {
	/**
	 * PayDate is stored as a String with no date format check.
	 */
	private String PayDate;
	private String Ing_PK_QRID;
	private String Ing_Fk_MasterID;
	private String PayType;
	/**
	 * PayAmount and ReturnAmount are separate Strings. The class neither parses them nor enforces
	 * any relation between them, such as the return not exceeding the payment.
	 */
	private String PayAmount;
	private String PayTradNo;
	/**
	 * ReturnStatu is free text, and no set of allowed values is enforced here.
	 */
	private String ReturnStatu;
	private String ReturnAmount;
	
	
	
	
	
	public String getIng_PK_QRID() {
		return Ing_PK_QRID;
	}
	public void setIng_PK_QRID(String ing_PK_QRID) {
		Ing_PK_QRID = ing_PK_QRID;
	}
	
	public String getIng_Fk_MasterID() {
		return Ing_Fk_MasterID;
	}
	public void setIng_Fk_MasterID(String ing_Fk_MasterID) {
		Ing_Fk_MasterID = ing_Fk_MasterID;
	}
	public String getPayType() {
		return PayType;
	}
	public void setPayType(String payType) {
		PayType = payType;
	}
	public String getPayAmount() {
		return PayAmount;
	}
	public void setPayAmount(String payAmount) {
		PayAmount = payAmount;
	}
	public String getPayTradNo() {
		return PayTradNo;
	}
	public void setPayTradNo(String payTradNo) {
		PayTradNo = payTradNo;
	}
	public String getReturnStatu() {
		return ReturnStatu;
	}
	public void setReturnStatu(String returnStatu) {
		ReturnStatu = returnStatu;
	}
	public String getReturnAmount() {
		return ReturnAmount;
	}
	public void setReturnAmount(String returnAmount) {
		ReturnAmount = returnAmount;
	}
	public String getPayDate() {
		return PayDate;
	}
	public void setPayDate(String payDate) {
		PayDate = payDate;
	}
	
	

}
