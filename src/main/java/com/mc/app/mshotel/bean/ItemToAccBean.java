/*
 * Holds an item id, a count and a retail price, all as Strings. Nothing here parses them or checks
 * that they are numeric, so callers do any conversion.
 */
package com.mc.app.mshotel.bean;

public class ItemToAccBean {

	private String Ing_Item_ID;
	private String  dec_num;
	private String  dec_Retailprice;
	public String getIng_Item_ID() {
		return Ing_Item_ID;
	}
	public void setIng_Item_ID(String ing_Item_ID) {
		Ing_Item_ID = ing_Item_ID;
	}
	public String getDec_num() {
		return dec_num;
	}
	public void setDec_num(String dec_num) {
		this.dec_num = dec_num;
	}
	public String getDec_Retailprice() {
		return dec_Retailprice;
	}
	public void setDec_Retailprice(String dec_Retailprice) {
		this.dec_Retailprice = dec_Retailprice;
	}
}
