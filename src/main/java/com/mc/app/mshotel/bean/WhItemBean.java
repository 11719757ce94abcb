/*
 * Holds a name string and an int Ing_WHID with accessors. Unlike WhBean, whose Ing_WHID is a
 * String, this ID is an int that defaults to 0.
 */
package com.mc.app.mshotel.bean;

public class WhItemBean {
	
	String str_WhName;
	int Ing_WHID;
	public void setStr_WhName(String str_WhName) {
		this.str_WhName = str_WhName;
	}
	public String getStr_WhName() {
		return str_WhName;
	}
	public int getIng_WHID() {
		return Ing_WHID;
	}
	public void setIng_WHID(int ing_WHID) {
		Ing_WHID = ing_WHID;
	}
	
	
	

}
