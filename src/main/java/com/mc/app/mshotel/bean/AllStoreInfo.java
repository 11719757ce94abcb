/*
 * Holds a store's id, name and code through plain accessors.
 */
package com.mc.app.mshotel.bean;

public class AllStoreInfo {
	/**
	 * Kept as an int that defaults to 0, while ArChgLogBean and ArCustBean store the store id as a
	 * String.
	 */
	int Ing_StoreID;        //店id
	String str_StoreName;    //店名称
	String str_StoreNo;     //编码
	public int getIng_StoreID() {
		return Ing_StoreID;
	}
	public void setIng_StoreID(int ing_StoreID) {
		Ing_StoreID = ing_StoreID;
	}
	public String getStr_StoreName() {
		return str_StoreName;
	}
	public void setStr_StoreName(String str_StoreName) {
		this.str_StoreName = str_StoreName;
	}
	public String getStr_StoreNo() {
		return str_StoreNo;
	}
	public void setStr_StoreNo(String str_StoreNo) {
		this.str_StoreNo = str_StoreNo;
	}
	
}
