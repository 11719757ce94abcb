/*
 * Pairs a type name with an int Ing_TypeID, which is 0 until set.
 */
package com.mc.app.mshotel.bean;

public class ItemTypeBean {
	String str_TypeName;

	int Ing_TypeID;
	public void setStr_TypeName(String str_TypeName) {
		this.str_TypeName = str_TypeName;
	}
	public String getStr_TypeName() {
		return str_TypeName;
	}

	public int getIng_TypeID() {
		return Ing_TypeID;
	}

	public void setIng_TypeID(int ing_TypeID) {
		Ing_TypeID = ing_TypeID;
	}
}
