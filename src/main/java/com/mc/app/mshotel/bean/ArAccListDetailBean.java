/*
 * Holds one A/R account detail row: account number, customer id, name, usable and credit amounts,
 * status, due date, balance and memo. Every field is a String copied as given by its accessor.
 */
package com.mc.app.mshotel.bean;

public class ArAccListDetailBean {
	String str_pk_Araccnt; // 账户号
	String Ing_pk_Custid;   //顾客id
	String str_ARFullName; // 账号名称
	/**
	 * The usable amount, credit amount and balance are independent strings. Nothing here computes
	 * one from the others, so whoever fills the bean keeps them consistent.
	 */
	String dec_ArCanAmount; // 可用金额
	String dec_ArCreditAmount; // 信用金额
	String sta; // 账户状态
	/**
	 * Unset fields read null here, unlike ArCustBean, whose fields start as empty strings.
	 */
	String EndDate;// 到期日
	String dec_balance;   //余额
	String str_memo;    //备注
	

	public void setIng_pk_Custid(String ing_pk_Custid) {
		Ing_pk_Custid = ing_pk_Custid;
	}
	public void setDec_balance(String dec_balance) {
		this.dec_balance = dec_balance;
	}
	
	public String getIng_pk_Custid() {
		return Ing_pk_Custid;
	}
	public String getDec_balance() {
		return dec_balance;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public String getStr_memo() {
		return str_memo;
	}
	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}
	public String getDec_ArCanAmount() {
		return dec_ArCanAmount;
	}
	public String getDec_ArCreditAmount() {
		return dec_ArCreditAmount;
	}
	public String getSta() {
		return sta;
	}
	public String getStr_ARFullName() {
		return str_ARFullName;
	}
	public String getStr_pk_Araccnt() {
		return str_pk_Araccnt;
	}
	public void setDec_ArCanAmount(String dec_ArCanAmount) {
		this.dec_ArCanAmount = dec_ArCanAmount;
	}
	public void setDec_ArCreditAmount(String dec_ArCreditAmount) {
		this.dec_ArCreditAmount = dec_ArCreditAmount;
	}
	public void setSta(String sta) {
		this.sta = sta;
	}
	public void setStr_ARFullName(String str_ARFullName) {
		this.str_ARFullName = str_ARFullName;
	}
	public void setStr_pk_Araccnt(String str_pk_Araccnt) {
		this.str_pk_Araccnt = str_pk_Araccnt;
	}

}
