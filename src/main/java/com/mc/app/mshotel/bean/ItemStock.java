/*
 * Describes one product's stock in one warehouse. It holds stock and warehouse ids as Strings,
 * product id and name, current, maximum and minimum quantities as ints, a BigDecimal price, and
 * warehouse and type names. The fields are package-private with plain accessors.
 */
package com.mc.app.mshotel.bean;

import java.math.BigDecimal;

public class ItemStock {

	String Ing_Item_StockID;
	/**
	 * A String here, while ItemStockParam filters by an int Ing_WhID, so comparing the two needs a
	 * conversion.
	 */
	String Ing_WhID;
	String str_PrdID;
	String str_prdName;
	String str_memo;
	int dec_Qty;
	BigDecimal dec_Price;
	/**
	 * No method here checks that dec_MinQty is at most dec_MaxQty or that dec_Qty lies between
	 * them, so any such rule must be applied by callers. All three start at 0.
	 */
	int dec_MaxQty;
	int dec_MinQty;
	String str_WhName;
	String str_TypeName;
	public int getDec_MaxQty() {
		return dec_MaxQty;
	}
	public int getDec_MinQty() {
		return dec_MinQty;
	}
	public BigDecimal getDec_Price() {
		return dec_Price;
	}
	public int getDec_Qty() {
		return dec_Qty;
	}
	public String getIng_Item_StockID() {
		return Ing_Item_StockID;
	}
	public String getIng_WhID() {
		return Ing_WhID;
	}
	public String getStr_memo() {
		return str_memo;
	}
	public String getStr_PrdID() {
		return str_PrdID;
	}
	public String getStr_prdName() {
		return str_prdName;
	}
	public String getStr_TypeName() {
		return str_TypeName;
	}
	public String getStr_WhName() {
		return str_WhName;
	}
	public void setDec_MaxQty(int dec_MaxQty) {
		this.dec_MaxQty = dec_MaxQty;
	}
	public void setDec_MinQty(int dec_MinQty) {
		this.dec_MinQty = dec_MinQty;
	}
	public void setDec_Price(BigDecimal dec_Price) {
		this.dec_Price = dec_Price;
	}
	public void setDec_Qty(int dec_Qty) {
		this.dec_Qty = dec_Qty;
	}
	public void setIng_Item_StockID(String ing_Item_StockID) {
		Ing_Item_StockID = ing_Item_StockID;
	}
	public void setIng_WhID(String ing_WhID) {
		Ing_WhID = ing_WhID;
	}
	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}
	public void setStr_PrdID(String str_PrdID) {
		this.str_PrdID = str_PrdID;
	}
	public void setStr_prdName(String str_prdName) {
		this.str_prdName = str_prdName;
	}
	public void setStr_TypeName(String str_TypeName) {
		this.str_TypeName = str_TypeName;
	}
	public void setStr_WhName(String str_WhName) {
		this.str_WhName = str_WhName;
	}
}
