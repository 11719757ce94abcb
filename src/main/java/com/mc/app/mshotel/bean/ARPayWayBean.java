/*
 * Holds one settlement fee type as three strings (id, display name and code) through plain get/set
 * pairs, with no checks.
 */
package com.mc.app.mshotel.bean;

public class ARPayWayBean {
	/**
	 * Kept as a String despite the Ing prefix; until set it reads null.
	 */
	String Ing_Pk_ID;     //id
	String str_TypeName;   //结算费用类型名称
	String str_pccode;       //结算费用类型编码

	
	
	public void setStr_pccode(String str_pccode) {
		this.str_pccode = str_pccode;
	}
	public String getStr_pccode() {
		return str_pccode;
	}
	public void setStr_TypeName(String str_TypeName) {
		this.str_TypeName = str_TypeName;
	}
	public String getStr_TypeName() {
		return str_TypeName;
	}
	public String getIng_Pk_ID() {
		return Ing_Pk_ID;
	}
	public void setIng_Pk_ID(String ing_Pk_ID) {
		Ing_Pk_ID = ing_Pk_ID;
	}
	
}
