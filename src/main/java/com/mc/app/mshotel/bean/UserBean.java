/*
 * Holds three text values, Ing_pk_UID, str_UserName and str_RealName, each with a getter and
 * setter that store and return it unchanged. All three start as null.
 */
package com.mc.app.mshotel.bean;

public class UserBean {
	/**
	 * The ID is a String, so no numeric validation happens here.
	 */
	private String Ing_pk_UID;
	private String str_UserName;
	private String str_RealName;
	public String getIng_pk_UID() {
		return Ing_pk_UID;
	}
	public void setIng_pk_UID(String ing_pk_UID) {
		Ing_pk_UID = ing_pk_UID;
	}
	public String getStr_UserName() {
		return str_UserName;
	}
	public void setStr_UserName(String str_UserName) {
		this.str_UserName = str_UserName;
	}
	public String getStr_RealName() {
		return str_RealName;
	}
	public void setStr_RealName(String str_RealName) {
		this.str_RealName = str_RealName;
	}
	
	

}
