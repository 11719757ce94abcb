/*
 * Carries five text values through getters and setters with no checks: pccode, desc, decMoney,
 * memo and Ing_pk_Custid. The fields have no access modifier, so code in the same package can read
 * or write them directly without the accessors.
 */
package com.mc.app.mshotel.bean;

public class ToArAccBean {
	
	String pccode;
	
	String desc;
	
	/**
	 * decMoney is kept as a String, and nothing here parses it or rejects null or non-numeric
	 * text.
	 */
	String decMoney ;
	String memo;
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setIng_pk_Custid(String ing_pk_Custid) {
		Ing_pk_Custid = ing_pk_Custid;
	}
	public String getIng_pk_Custid() {
		return Ing_pk_Custid;
	}
	String Ing_pk_Custid;

	public String getDecMoney() {
		return decMoney;
	}
	public String getDesc() {
		return desc;
	}
	
	public String getPccode() {
		return pccode;
	}
	public void setDecMoney(String decMoney) {
		this.decMoney = decMoney;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setPccode(String pccode) {
		this.pccode = pccode;
	}
	
	
	
	
	

}
