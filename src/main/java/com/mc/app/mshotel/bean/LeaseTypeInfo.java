/*
 * Pairs a lease type id with its type name as text; both start null and are stored and returned
 * unchanged.
 */
package com.mc.app.mshotel.bean;

public class LeaseTypeInfo {
	
    private String Ing_LeaseTypeID;
    
    private String str_TypeName;

	public String getIng_LeaseTypeID() {
		return Ing_LeaseTypeID;
	}

	public void setIng_LeaseTypeID(String ing_LeaseTypeID) {
		Ing_LeaseTypeID = ing_LeaseTypeID;
	}

	public String getStr_TypeName() {
		return str_TypeName;
	}

	public void setStr_TypeName(String str_TypeName) {
		this.str_TypeName = str_TypeName;
	}
}
