/*
 * Holds fourteen text fields, each with a getter and setter that store and return the value
 * unchanged. Every field is null until set. No field depends on another, and no method validates,
 * converts or formats anything.
 */
package com.mc.app.mshotel.bean;

public class VipCardBean {
	private String VipCard;
	private String RoomRateCode;
	private String VipCardID;
	private String VipID;
	/**
	 * Balance and Jf are Strings, so any arithmetic on them needs parsing outside this class. Null
	 * or malformed text passes through unchecked.
	 */
	private String Balance;
	private String Jf;
	/**
	 * IsAuth is text rather than a boolean, and whatever value is set is returned as is.
	 */
	private String IsAuth;
	private String Mobile;
	private String IdentCode;
	private String str_gender;
	private String Nation;
	private String CustName;
	/**
	 * str_gender and str_gender_cn are independent, so setting one leaves the other unchanged.
	 * Code that updates one must set the other itself to keep them consistent.
	 */
	private String  str_gender_cn;
	private String Address;
   
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getStr_gender() {
		return str_gender;
	}
	public void setStr_gender(String str_gender) {
		this.str_gender = str_gender;
	}
	public String getIdentCode() {
		return IdentCode;
	}
	public void setIdentCode(String identCode) {
		IdentCode = identCode;
	}
	public String getNation() {
		return Nation;
	}
	public void setNation(String nation) {
		Nation = nation;
	}
	public String getCustName() {
		return CustName;
	}
	public void setCustName(String custName) {
		CustName = custName;
	}
	public String getStr_gender_cn() {
		return str_gender_cn;
	}
	public void setStr_gender_cn(String str_gender_cn) {
		this.str_gender_cn = str_gender_cn;
	}
	public String getIsAuth() {
		return IsAuth;
	}
	public void setIsAuth(String isAuth) {
		IsAuth = isAuth;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getVipCard() {
		return VipCard;
	}
	public void setVipCard(String vipCard) {
		VipCard = vipCard;
	}
	public String getRoomRateCode() {
		return RoomRateCode;
	}
	public void setRoomRateCode(String roomRateCode) {
		RoomRateCode = roomRateCode;
	}
	public String getVipCardID() {
		return VipCardID;
	}
	public void setVipCardID(String vipCardID) {
		VipCardID = vipCardID;
	}
	public String getVipID() {
		return VipID;
	}
	public void setVipID(String vipID) {
		VipID = vipID;
	}
	public String getBalance() {
		return Balance;
	}
	public void setBalance(String balance) {
		Balance = balance;
	}
	public String getJf() {
		return Jf;
	}
	public void setJf(String jf) {
		Jf = jf;
	}
	
	
	
	
}
