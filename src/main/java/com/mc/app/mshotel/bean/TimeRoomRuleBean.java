/*
 * Holds one rule record as thirteen text fields, each with a plain getter and setter and no other
 * logic. Every field is a String, including those whose prefixes suggest numbers or times. Nothing
 * here parses, converts or range-checks a value. Each field starts as null and returns exactly the
 * text last set.
 */
package com.mc.app.mshotel.bean;

public class TimeRoomRuleBean {
	private String Ing_PID;
	private String str_RoomType;
	private String Ing_VipCardType;
	/**
	 * CardTypeName is kept independently of Ing_VipCardType, so setting one never updates the
	 * other.
	 */
	private String CardTypeName;
	/**
	 * dt_BeginTime and dt_EndTime are separate strings. The class does not check that the begin
	 * value precedes the end value, or that either follows any time format.
	 */
	private String dt_BeginTime;
	private String dt_EndTime;
	/**
	 * dec_StepRate, Ing_StepHoure, Ing_DelayTime, dec_AddRateByHoure and Ing_MustChangeHoure are
	 * stored as text. Code that does arithmetic with them must parse them first and must handle
	 * null or malformed input itself.
	 */
	private String dec_StepRate;
	private String Ing_StepHoure;
	private String Ing_DelayTime;
	private String dec_AddRateByHoure;
	private String Ing_MustChangeHoure;
	private String Ing_Sta;
	private String str_Remark;
	
	
	
	public String getIng_PID() {
		return Ing_PID;
	}
	public void setIng_PID(String ing_PID) {
		Ing_PID = ing_PID;
	}
	public String getStr_RoomType() {
		return str_RoomType;
	}
	public void setStr_RoomType(String str_RoomType) {
		this.str_RoomType = str_RoomType;
	}
	public String getIng_VipCardType() {
		return Ing_VipCardType;
	}
	public void setIng_VipCardType(String ing_VipCardType) {
		Ing_VipCardType = ing_VipCardType;
	}
	public String getCardTypeName() {
		return CardTypeName;
	}
	public void setCardTypeName(String cardTypeName) {
		CardTypeName = cardTypeName;
	}
	public String getDt_BeginTime() {
		return dt_BeginTime;
	}
	public void setDt_BeginTime(String dt_BeginTime) {
		this.dt_BeginTime = dt_BeginTime;
	}
	public String getDt_EndTime() {
		return dt_EndTime;
	}
	public void setDt_EndTime(String dt_EndTime) {
		this.dt_EndTime = dt_EndTime;
	}
	public String getDec_StepRate() {
		return dec_StepRate;
	}
	public void setDec_StepRate(String dec_StepRate) {
		this.dec_StepRate = dec_StepRate;
	}
	public String getIng_StepHoure() {
		return Ing_StepHoure;
	}
	public void setIng_StepHoure(String ing_StepHoure) {
		Ing_StepHoure = ing_StepHoure;
	}
	public String getIng_DelayTime() {
		return Ing_DelayTime;
	}
	public void setIng_DelayTime(String ing_DelayTime) {
		Ing_DelayTime = ing_DelayTime;
	}
	public String getDec_AddRateByHoure() {
		return dec_AddRateByHoure;
	}
	public void setDec_AddRateByHoure(String dec_AddRateByHoure) {
		this.dec_AddRateByHoure = dec_AddRateByHoure;
	}
	public String getIng_MustChangeHoure() {
		return Ing_MustChangeHoure;
	}
	public void setIng_MustChangeHoure(String ing_MustChangeHoure) {
		Ing_MustChangeHoure = ing_MustChangeHoure;
	}
	public String getIng_Sta() {
		return Ing_Sta;
	}
	public void setIng_Sta(String ing_Sta) {
		Ing_Sta = ing_Sta;
	}
	public String getStr_Remark() {
		return str_Remark;
	}
	public void setStr_Remark(String str_Remark) {
		this.str_Remark = str_Remark;
	}
	
	
}
