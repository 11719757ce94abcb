/*
 * Pairs an int Ing_WHID with a name. The accessors spell it WHID, unlike the Ing_WhID used by
 * other classes in this package.
 */
package com.mc.app.mshotel.bean;

public class JWTWHLBean {
	int Ing_WHID;
	String str_WhName;

	public void setStr_WhName(String str_WhName) {
		this.str_WhName = str_WhName;
	}

	public String getStr_WhName() {
		return str_WhName;
	}

	public void setIng_WHID(int ing_WHID) {
		Ing_WHID = ing_WHID;
	}

	public int getIng_WHID() {
		return Ing_WHID;
	}
}
