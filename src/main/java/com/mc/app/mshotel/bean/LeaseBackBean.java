/*
 * Holds two String values, Ing_Fid and Ing_BackNum. Because the count is text, parsing it is left
 * to callers.
 */
package com.mc.app.mshotel.bean;

public class LeaseBackBean {
	public String getIng_Fid() {
		return Ing_Fid;
	}
	public void setIng_Fid(String ing_Fid) {
		Ing_Fid = ing_Fid;
	}
	public String getIng_BackNum() {
		return Ing_BackNum;
	}
	public void setIng_BackNum(String ing_BackNum) {
		Ing_BackNum = ing_BackNum;
	}
	private String Ing_Fid;
	private String Ing_BackNum;
}
