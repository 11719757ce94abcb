/*
 * Holds one customer search result: VIP card id, card number and rate code, name, discount flag
 * and personal details, all as strings with plain getters and setters and null until set.
 */
package com.mc.app.mshotel.bean;

public class SeachCustBean {
	/**
	 * A String despite its Ing_ prefix, so id comparisons are text comparisons.
	 */
	private String Ing_Pk_VipCardId;//VIP卡ID

	public String getIng_Pk_VipCardId() {
		return Ing_Pk_VipCardId;
	}

	public void setIng_Pk_VipCardId(String ing_Pk_VipCardId) {
		Ing_Pk_VipCardId = ing_Pk_VipCardId;
	}
	/**
	 * Stored as text and not checked against any list of codes here.
	 */
	private String RateCode;//会员类型

	public String getRateCode() {
		return RateCode;
	}

	public void setRateCode(String rateCode) {
		RateCode = rateCode;
	}

	private String VipCardNo;//卡号
	public String getVipCardNo() {
		return VipCardNo;
	}

	public void setVipCardNo(String vipCardNo) {
		VipCardNo = vipCardNo;
	}
	private String str_CusName;//客户姓名

	public String getStr_CusName() {
		return str_CusName;
	}

	public void setStr_CusName(String str_CusName) {
		this.str_CusName = str_CusName;
	}
	/**
	 * Kept as text rather than boolean; callers must interpret the string value themselves, since
	 * no conversion happens here.
	 */
	private String Ing_IsAuth;//是否享受优惠价格

	public String getIng_IsAuth() {
		return Ing_IsAuth;
	}

	public void setIng_IsAuth(String ing_IsAuth) {
		Ing_IsAuth = ing_IsAuth;
	}
	private String str_Nation;

	public String getStr_Nation() {
		return str_Nation;
	}

	public void setStr_Nation(String str_Nation) {
		this.str_Nation = str_Nation;
	}
	private String str_gender;

	public String getStr_gender() {
		return str_gender;
	}

	public void setStr_gender(String str_gender) {
		this.str_gender = str_gender;
	}
	private String str_ident;

	public String getStr_ident() {
		return str_ident;
	}

	public void setStr_ident(String str_ident) {
		this.str_ident = str_ident;
	}
	private String str_mobile;

	public String getStr_mobile() {
		return str_mobile;
	}

	public void setStr_mobile(String str_mobile) {
		this.str_mobile = str_mobile;
	}
	private String str_street;

	public String getStr_street() {
		return str_street;
	}

	public void setStr_street(String str_street) {
		this.str_street = str_street;
	}
}
