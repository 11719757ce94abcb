/*
 * Carries one A/R change-log entry through plain get/set pairs. Every value is a String, including
 * the ids, the money amount and both dates, so no conversion or validation happens in the bean. A
 * value never set reads null.
 */
package com.mc.app.mshotel.bean;

/*
 * 用于存储A/R变更记录
 */
public class ArChgLogBean {
	String Ing_logid;  //记录id
	String str_ArCusName; // 账号名称
	String str_ArRemark; // 账号说明
	/**
	 * A String here, whereas AccountInfo and AllStoreInfo keep the store id as an int, so matching
	 * stores across these beans needs a conversion.
	 */
	String Ing_StoreID;    //店id
	String str_ArTypeCode; // 业务类型编码
	String str_ArTypeName; // 业务类型名字
	/**
	 * Text, not a number. Summing log amounts means parsing each one and handling null for entries
	 * where it was never set.
	 */
	String dec_ArMoney;  //业务操作金额
	/**
	 * The operation time and the business date are two separate strings; nothing in the bean ties
	 * one to the other.
	 */
	String dt_ArCreateTime;  //操作时间
	String dt_ArBdate;  //业务日期
	String str_billNo;  //账单号
	String str_pk_araccnt;  //账户号
	String str_ReasonDesc;  //原因描述
	String str_roomno;     //房号
	/**
	 * Kept as a plain string flag; no allowed values are enforced here.
	 */
	String str_ArPackFlag;   //分账标志
	
	String str_ArDoEmpno;    //员工号
	
	
	public String getStr_ArDoEmpno() {
		return str_ArDoEmpno;
	}
	public void setStr_ArDoEmpno(String str_ArDoEmpno) {
		this.str_ArDoEmpno = str_ArDoEmpno;
	}
	public String getStr_ArPackFlag() {
		return str_ArPackFlag;
	}
	public void setStr_ArPackFlag(String str_ArPackFlag) {
		this.str_ArPackFlag = str_ArPackFlag;
	}
	public void setStr_roomno(String str_roomno) {
		this.str_roomno = str_roomno;
	}
	public String getStr_roomno() {
		return str_roomno;
	}
	public void setIng_StoreID(String ing_StoreID) {
		Ing_StoreID = ing_StoreID;
	}
	public String getDec_ArMoney() {
		return dec_ArMoney;
	}
	public String getDt_ArBdate() {
		return dt_ArBdate;
	}
	public String getDt_ArCreateTime() {
		return dt_ArCreateTime;
	}
	public String getIng_logid() {
		return Ing_logid;
	}
	public String getIng_StoreID() {
		return Ing_StoreID;
	}
	public String getStr_ArCusName() {
		return str_ArCusName;
	}
	public String getStr_ArRemark() {
		return str_ArRemark;
	}
	public String getStr_ArTypeCode() {
		return str_ArTypeCode;
	}
	public String getStr_ArTypeName() {
		return str_ArTypeName;
	}
	public String getStr_billNo() {
		return str_billNo;
	}
	public String getStr_pk_araccnt() {
		return str_pk_araccnt;
	}
	public String getStr_ReasonDesc() {
		return str_ReasonDesc;
	}
	public void setDec_ArMoney(String dec_ArMoney) {
		this.dec_ArMoney = dec_ArMoney;
	}
	public void setDt_ArBdate(String dt_ArBdate) {
		this.dt_ArBdate = dt_ArBdate;
	}
	public void setDt_ArCreateTime(String dt_ArCreateTime) {
		this.dt_ArCreateTime = dt_ArCreateTime;
	}
	public void setIng_logid(String ing_logid) {
		Ing_logid = ing_logid;
	}
	public void setStr_ArCusName(String str_ArCusName) {
		this.str_ArCusName = str_ArCusName;
	}
	public void setStr_ArRemark(String str_ArRemark) {
		this.str_ArRemark = str_ArRemark;
	}
	public void setStr_ArTypeCode(String str_ArTypeCode) {
		this.str_ArTypeCode = str_ArTypeCode;
	}
	public void setStr_ArTypeName(String str_ArTypeName) {
		this.str_ArTypeName = str_ArTypeName;
	}
	public void setStr_billNo(String str_billNo) {
		this.str_billNo = str_billNo;
	}
	public void setStr_pk_araccnt(String str_pk_araccnt) {
		this.str_pk_araccnt = str_pk_araccnt;
	}
	public void setStr_ReasonDesc(String str_ReasonDesc) {
		this.str_ReasonDesc = str_ReasonDesc;
	}
}
