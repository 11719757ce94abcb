/*
 * Collects the filter values for a detail query: an id, an audit flag, two date ranges and a
 * balance range, all kept as Strings with getter/setter pairs. Nothing here checks that a start
 * comes before its end or that minBalance is at most maxBalance, so any such ordering must be
 * enforced by the caller or by the query that consumes these values.
 */
package com.mc.app.mshotel.bean;

public class ArSumDetailParamsBean {
	String  Ing_pk_Custid ;//总帐ID
	/**
	 * isaudit has no listed values and is passed through exactly as given, including null.
	 */
	String  isaudit ;
	String  checkstart ;	// 对帐时间起始
	String  checkdtend ;	// 对账时间结束
	String  dtstart ;		// 业务日期起始
	String  dtend ;		// 业务日期结束
	String  minBalance;// 客帐金额最小值
	String  maxBalance;// 客帐金额最大值
	
	public String getIng_pk_Custid() {
		return Ing_pk_Custid;
	}
	public void setIng_pk_Custid(String ing_pk_Custid) {
		Ing_pk_Custid = ing_pk_Custid;
	}
	public void setIsaudit(String isaudit) {
		this.isaudit = isaudit;
	}
	public String getIsaudit() {
		return isaudit;
	}
	public String getCheckdtend() {
		return checkdtend;
	}
	public String getCheckstart() {
		return checkstart;
	}
	public String getDtend() {
		return dtend;
	}
	public String getDtstart() {
		return dtstart;
	}
	public String getMaxBalance() {
		return maxBalance;
	}
	public String getMinBalance() {
		return minBalance;
	}
	public void setCheckdtend(String checkdtend) {
		this.checkdtend = checkdtend;
	}
	public void setCheckstart(String checkstart) {
		this.checkstart = checkstart;
	}
	public void setDtend(String dtend) {
		this.dtend = dtend;
	}
	public void setDtstart(String dtstart) {
		this.dtstart = dtstart;
	}

	public void setMaxBalance(String maxBalance) {
		this.maxBalance = maxBalance;
	}

	 
	public void setMinBalance(String minBalance) {
		this.minBalance = minBalance;
	}
}
