/*
 * Holds one mutable record of five identifier and name strings, three further text fields and
 * three BigDecimal amounts, each read and written through its own getter/setter pair. No method
 * validates, converts or derives anything, so whatever a caller stores, including null, comes back
 * unchanged from the matching getter.
 */
package com.mc.app.mshotel.bean;

import java.math.BigDecimal;

//结算总帐查询结果
public class ArCustFindBean {
	private String  str_pk_ARCusNo ;//总帐号
	private String  Ing_pk_Custid ;//总帐ID
	private String  str_fk_Araccnt ;//结算帐唯一号
	private String  str_ArName ;//结算帐简写
	private String  str_ARFullName ;//结算帐名称
	private String bigstype;
	private String staName;
	/**
	 * EndDate is a String, so its format is whatever the producer supplies and no date parsing
	 * happens in this class.
	 */
	private String EndDate;
	private String str_memo;
	/**
	 * The three amounts are BigDecimal, unlike the String amounts in the other beans, so callers
	 * can do exact decimal arithmetic on them; an amount that was never set stays null, not zero.
	 */
	private BigDecimal Balance;
	private BigDecimal ArCreditAmount;
	private BigDecimal ArCanAmount;
 
 

	
	public String getIng_pk_Custid() {
		return Ing_pk_Custid;
	}
	/**
	 * The assignment works without this. only because the parameter (ing_pk_Custid) differs in
	 * case from the field (Ing_pk_Custid); renaming the parameter to match would assign it to
	 * itself and leave the field unset. setEndDate, setBalance and the other amount setters rely
	 * on the same case difference.
	 */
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
	public String getStr_ArName() {
		return str_ArName;
	}
	public void setStr_ArName(String str_ArName) {
		this.str_ArName = str_ArName;
	}
	public String getStr_ARFullName() {
		return str_ARFullName;
	}
	public void setStr_ARFullName(String str_ARFullName) {
		this.str_ARFullName = str_ARFullName;
	}
	public String getBigstype() {
		return bigstype;
	}
	public void setBigstype(String bigstype) {
		this.bigstype = bigstype;
	}
	public String getStaName() {
		return staName;
	}
	public void setStaName(String staName) {
		this.staName = staName;
	}
	public String getStr_memo() {
		return str_memo;
	}
	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public BigDecimal getBalance() {
		return Balance;
	}
	public void setBalance(BigDecimal balance) {
		Balance = balance;
	}
	public BigDecimal getArCreditAmount() {
		return ArCreditAmount;
	}
	public void setArCreditAmount(BigDecimal arCreditAmount) {
		ArCreditAmount = arCreditAmount;
	}
	public BigDecimal getArCanAmount() {
		return ArCanAmount;
	}
	public void setArCanAmount(BigDecimal arCanAmount) {
		ArCanAmount = arCanAmount;
	}
	
	 
	
	

 
	
}
