/*
 * Pairs three text fields (str_PrdID, str_prdName, str_Unit) with three int fields (dec_Qty,
 * Ing_Item_ID, Ing_WhID) behind getters and setters. The fields have no access modifier, so
 * same-package code can bypass the accessors.
 */
package com.mc.app.mshotel.bean;

public class WHPrdAndNumMsBean {
	String str_PrdID ;
	public String getStr_PrdID() {
		return str_PrdID;
	}
	public void setStr_PrdID(String str_PrdID) {
		this.str_PrdID = str_PrdID;
	}
	String str_prdName;

	/**
	 * Despite its prefix, dec_Qty is an int, so it cannot hold fractional quantities. Like the
	 * other int fields, it reads 0 until set.
	 */
	int dec_Qty;
	
	int Ing_Item_ID;
	
	String str_Unit;
	
	int Ing_WhID;
	
	
	
	public void setIng_WhID(int ing_WhID) {
		Ing_WhID = ing_WhID;
	}
	public int getIng_WhID() {
		return Ing_WhID;
	}
	public int getDec_Qty() {
		return dec_Qty;
	}
	public String getStr_prdName() {
		return str_prdName;
	}
	public void setStr_prdName(String str_prdName) {
		this.str_prdName = str_prdName;
	}
	public void setDec_Qty(int dec_Qty) {
		this.dec_Qty = dec_Qty;
	}
	public int getIng_Item_ID() {
		return Ing_Item_ID;
	}

	public String getStr_Unit() {
		return str_Unit;
	}
	public void setIng_Item_ID(int ing_Item_ID) {
		Ing_Item_ID = ing_Item_ID;
	}

	public void setStr_Unit(String str_Unit) {
		this.str_Unit = str_Unit;
	}
	
	
	
	

}
