/*
 * Stores Ing_WHID and str_WhName as Strings and Ing_IsP as an int, each through a plain getter and
 * setter.
 */
package com.mc.app.mshotel.bean;

public class WhBean {
	
	private String Ing_WHID;
	public int getIng_IsP() {
		return Ing_IsP;
	}
	public void setIng_IsP(int ing_IsP) {
		Ing_IsP = ing_IsP;
	}
	private String str_WhName;
	/**
	 * Because Ing_IsP is an int, it reads 0 until set.
	 */
	private int Ing_IsP;
	
	public String getIng_WHID() {
		return Ing_WHID;
	}
	public void setIng_WHID(String ing_WHID) {
		Ing_WHID = ing_WHID;
	}
	public String getStr_WhName() {
		return str_WhName;
	}
	public void setStr_WhName(String str_WhName) {
		this.str_WhName = str_WhName;
	}
	
	
	
}
