/*
 * Holds one market entry together with its group code and group name; every field is a String and
 * is stored unchanged by its setter.
 */
package com.mc.app.mshotel.bean;

public class MarketByGrpBean {
	/**
	 * These fields have no access modifier, so other classes in this package can read or write
	 * them directly and bypass the setters.
	 */
	String Ing_Pk_Mid;
	String Ing_Seq;
	String str_Mcode;
	String str_Mname;
	String str_grp;
	String str_grpName;
	
	public String getIng_Pk_Mid() {
		return Ing_Pk_Mid;
	}
	
	public String getIng_Seq() {
		return Ing_Seq;
	}
	
	public String getStr_grp() {
		return str_grp;
	}
	
	public String getStr_grpName() {
		return str_grpName;
	}
	
	public String getStr_Mcode() {
		return str_Mcode;
	}
	
	public String getStr_Mname() {
		return str_Mname;
	}
	
	public void setIng_Pk_Mid(String ing_Pk_Mid) {
		Ing_Pk_Mid = ing_Pk_Mid;
	}
	
	public void setIng_Seq(String ing_Seq) {
		Ing_Seq = ing_Seq;
	}
	
	public void setStr_grp(String str_grp) {
		this.str_grp = str_grp;
	}
	
	public void setStr_grpName(String str_grpName) {
		this.str_grpName = str_grpName;
	}
	
	public void setStr_Mcode(String str_Mcode) {
		this.str_Mcode = str_Mcode;
	}
	
	public void setStr_Mname(String str_Mname) {
		this.str_Mname = str_Mname;
	}
}
