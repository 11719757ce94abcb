/*
 * Holds one detail row that ItemPsViewMBean keeps in its details list: detail and item ids,
 * product id and name, quantities, a BigDecimal price, unit and memo. These are package-private
 * fields with plain accessors.
 */
package com.mc.app.mshotel.bean;

import java.math.BigDecimal;

public class ItemPsDetailsBean {
	/**
	 * Ing_Qty and dec_Qty are two separate int quantities. Neither setter touches the other, and
	 * both start at 0.
	 */
	int Ing_Qty;

	public int getIng_Qty() {
		return Ing_Qty;
	}

	public void setIng_Qty(int ing_Qty) {
		Ing_Qty = ing_Qty;
	}

	public String getStr_memo() {
		return str_memo;
	}

	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}

	int Ing_Item_PsDetailsID;
	String str_PrdID;

	public void setStr_Unit(String str_Unit) {
		this.str_Unit = str_Unit;
	}

	String str_prdName;
	int Ing_Item_ID;

	public void setIng_Item_ID(int ing_Item_ID) {
		Ing_Item_ID = ing_Item_ID;
	}

	public void setDec_price(BigDecimal dec_price) {
		this.dec_price = dec_price;
	}

	public String getStr_Unit() {
		return str_Unit;
	}

	public int getIng_Item_ID() {
		return Ing_Item_ID;
	}


	int dec_Qty;
	public void setDec_Qty(int dec_Qty) {
		this.dec_Qty = dec_Qty;
	}

	public void setStr_prdName(String str_prdName) {
		this.str_prdName = str_prdName;
	}

	public String getStr_prdName() {
		return str_prdName;
	}

	public void setStr_PrdID(String str_PrdID) {
		this.str_PrdID = str_PrdID;
	}

	public String getStr_PrdID() {
		return str_PrdID;
	}

	/**
	 * Unlike the String price in ItemPcDetailsBean, this is a BigDecimal. It stays null until set
	 * and keeps its decimal scale as given.
	 */
	BigDecimal dec_price;
	String str_memo;
	String str_Unit;

	public int getDec_Qty() {
		return dec_Qty;
	}

	public BigDecimal getDec_price() {
		return dec_price;
	}

	public int getIng_Item_PsDetailsID() {
		return Ing_Item_PsDetailsID;
	}

	public void setIng_Item_PsDetailsID(int ing_Item_PsDetailsID) {
		Ing_Item_PsDetailsID = ing_Item_PsDetailsID;
	}

}
