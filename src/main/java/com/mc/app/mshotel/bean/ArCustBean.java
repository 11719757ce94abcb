/*
 * Holds one A/R customer record: account link, names, store, status, validity dates, credit and
 * balance amounts, unit and contact details, market, channel and creation data. Every field except
 * Ing_sta is a String that starts empty, so getters return "" rather than null until a setter
 * runs, unless a caller passes null. The class implements Serializable, so a whole record can go
 * through Java serialization. No accessor converts or checks a value.
 */
package com.mc.app.mshotel.bean;

import java.io.Serializable;

public class ArCustBean implements Serializable {
	
	/**
	 * The customer id is text defaulting to "", so an unset id reads as empty rather than as 0.
	 */
	private String Ing_pk_Custid = "";
	private String str_pk_ARCusNo = ""; //编号
	private String str_fk_Araccnt = ""; //账户编号
	private String str_ARName = "";     //一般名称
	private String str_ARFullName = ""; //全名
	private String str_ARNameEng = "";  //英文名称
	private String Ing_StoreID = "";
	/**
	 * The only numeric field. It starts at 0 and is independent of str_sta.
	 */
	private int Ing_sta = 0;
	/**
	 * A status text kept next to Ing_sta. Setting one never updates the other, so code filling the
	 * bean must set both.
	 */
	private String str_sta = "";
	
	/**
	 * Held as a string rather than a boolean; no accepted values are enforced here.
	 */
	private String Ing_fixedAR = ""; //是否固定
	private String str_belong = "";
	private String str_Checkbelong = "";  //审核认归属
	/**
	 * Begin and end dates are plain strings. Nothing checks their format or that the end date
	 * falls after the begin date.
	 */
	private String dt_BeginDate = "";
	private String dt_EndDate = "";
	
	private String str_bigstype = "";
	private String str_smalsstype = "";
	private String str_ArCreditGrade = "";
	/**
	 * The credit amount, usable amount and balance are strings, so any comparison or arithmetic
	 * needs parsing first. The "" default must be handled before parsing.
	 */
	private String dec_ArCreditAmount = "";
	private String dec_ArCanAmount = "";  //额度
	
	private String dec_Balance = "";  //余额
	/**
	 * The unit fields here and the liaison fields below form two parallel groups, each a main
	 * string plus three related strings.
	 */
	private String str_unit = "";
	private String str_unitAdd = "";
	private String str_unitTel = "";
	private String str_unitFax = "";
	
	private String str_liason = "";
	private String str_LiasonType = "";
	private String str_liasonTel = "";
	private String str_liasonFax = "";
	
	/**
	 * Another customer id, separate from Ing_pk_Custid and Ing_UnitCustID; the bean does not
	 * relate the three.
	 */
	private String Ing_fk_CustId = "";
	private String str_market = "";
	private String str_Channels = "";
	private String str_memo = "";
	
	/**
	 * The creator and creation time are stored as given; nothing fills them automatically.
	 */
	private String str_crtby = "";
	private String dt_crttime = "";
	private String Ing_UnitCustID = "";
	
	public String getStr_ARNameEng() {
		return str_ARNameEng;
	}
	public void setStr_ARNameEng(String str_ARNameEng) {
		this.str_ARNameEng = str_ARNameEng;
	}
	public String getStr_ARFullName() {
		return str_ARFullName;
	}
	public void setStr_ARFullName(String str_ARFullName) {
		this.str_ARFullName = str_ARFullName;
	}
	public String getIng_pk_Custid() {
		return Ing_pk_Custid;
	}
	public void setIng_pk_Custid(String ing_pk_Custid) {
		Ing_pk_Custid = ing_pk_Custid;
	}
	public String getStr_pk_ARCusNo() {
		return str_pk_ARCusNo;
	}
	public void setStr_pk_ARCusNo(String str_pk_ARCusNo) {
		this.str_pk_ARCusNo = str_pk_ARCusNo;
	}
	public String getStr_fk_Araccnt() {
		return str_fk_Araccnt;
	}
	public void setStr_fk_Araccnt(String str_fk_Araccnt) {
		this.str_fk_Araccnt = str_fk_Araccnt;
	}
	public String getStr_ARName() {
		return str_ARName;
	}
	public void setStr_ARName(String str_ARName) {
		this.str_ARName = str_ARName;
	}
	public String getIng_StoreID() {
		return Ing_StoreID;
	}
	public void setIng_StoreID(String ing_StoreID) {
		Ing_StoreID = ing_StoreID;
	}
	/**
	 * Returns the raw int status and, unlike AccountInfo.getIngsta, does no mapping to a label.
	 */
	public int getIng_sta() {
		return Ing_sta;
	}
	public void setIng_sta(int ing_sta) {
		Ing_sta = ing_sta;
	}
	public String getStr_sta() {
		return str_sta;
	}
	public void setStr_sta(String str_sta) {
		this.str_sta = str_sta;
	}
	public String getIng_fixedAR() {
		return Ing_fixedAR;
	}
	public void setIng_fixedAR(String ing_fixedAR) {
		Ing_fixedAR = ing_fixedAR;
	}
	public String getStr_belong() {
		return str_belong;
	}
	public void setStr_belong(String str_belong) {
		this.str_belong = str_belong;
	}
	public String getStr_Checkbelong() {
		return str_Checkbelong;
	}
	public void setStr_Checkbelong(String str_Checkbelong) {
		this.str_Checkbelong = str_Checkbelong;
	}
	public String getDt_BeginDate() {
		return dt_BeginDate;
	}
	public void setDt_BeginDate(String dt_BeginDate) {
		this.dt_BeginDate = dt_BeginDate;
	}
	public String getDt_EndDate() {
		return dt_EndDate;
	}
	public void setDt_EndDate(String dt_EndDate) {
		this.dt_EndDate = dt_EndDate;
	}
	public String getStr_bigstype() {
		return str_bigstype;
	}
	public void setStr_bigstype(String str_bigstype) {
		this.str_bigstype = str_bigstype;
	}
	public String getStr_smalsstype() {
		return str_smalsstype;
	}
	public void setStr_smalsstype(String str_smalsstype) {
		this.str_smalsstype = str_smalsstype;
	}
	public String getStr_ArCreditGrade() {
		return str_ArCreditGrade;
	}
	public void setStr_ArCreditGrade(String str_ArCreditGrade) {
		this.str_ArCreditGrade = str_ArCreditGrade;
	}
	public String getDec_ArCreditAmount() {
		return dec_ArCreditAmount;
	}
	public void setDec_ArCreditAmount(String dec_ArCreditAmount) {
		this.dec_ArCreditAmount = dec_ArCreditAmount;
	}
	public String getDec_ArCanAmount() {
		return dec_ArCanAmount;
	}
	public void setDec_ArCanAmount(String dec_ArCanAmount) {
		this.dec_ArCanAmount = dec_ArCanAmount;
	}
	public String getDec_Balance() {
		return dec_Balance;
	}
	public void setDec_Balance(String dec_Balance) {
		this.dec_Balance = dec_Balance;
	}
	public String getStr_unit() {
		return str_unit;
	}
	public void setStr_unit(String str_unit) {
		this.str_unit = str_unit;
	}
	public String getStr_unitAdd() {
		return str_unitAdd;
	}
	public void setStr_unitAdd(String str_unitAdd) {
		this.str_unitAdd = str_unitAdd;
	}
	public String getStr_unitTel() {
		return str_unitTel;
	}
	public void setStr_unitTel(String str_unitTel) {
		this.str_unitTel = str_unitTel;
	}
	public String getStr_unitFax() {
		return str_unitFax;
	}
	public void setStr_unitFax(String str_unitFax) {
		this.str_unitFax = str_unitFax;
	}
	public String getStr_liason() {
		return str_liason;
	}
	public void setStr_liason(String str_liason) {
		this.str_liason = str_liason;
	}
	public String getStr_LiasonType() {
		return str_LiasonType;
	}
	public void setStr_LiasonType(String str_LiasonType) {
		this.str_LiasonType = str_LiasonType;
	}
	public String getStr_liasonTel() {
		return str_liasonTel;
	}
	public void setStr_liasonTel(String str_liasonTel) {
		this.str_liasonTel = str_liasonTel;
	}
	public String getStr_liasonFax() {
		return str_liasonFax;
	}
	public void setStr_liasonFax(String str_liasonFax) {
		this.str_liasonFax = str_liasonFax;
	}
	public String getIng_fk_CustId() {
		return Ing_fk_CustId;
	}
	public void setIng_fk_CustId(String ing_fk_CustId) {
		Ing_fk_CustId = ing_fk_CustId;
	}
	public String getStr_market() {
		return str_market;
	}
	public void setStr_market(String str_market) {
		this.str_market = str_market;
	}
	public String getStr_Channels() {
		return str_Channels;
	}
	public void setStr_Channels(String str_Channels) {
		this.str_Channels = str_Channels;
	}
	public String getStr_memo() {
		return str_memo;
	}
	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}
	public String getStr_crtby() {
		return str_crtby;
	}
	public void setStr_crtby(String str_crtby) {
		this.str_crtby = str_crtby;
	}
	public String getDt_crttime() {
		return dt_crttime;
	}
	public void setDt_crttime(String dt_crttime) {
		this.dt_crttime = dt_crttime;
	}
	public String getIng_UnitCustID() {
		return Ing_UnitCustID;
	}
	public void setIng_UnitCustID(String ing_UnitCustID) {
		Ing_UnitCustID = ing_UnitCustID;
	}
}
