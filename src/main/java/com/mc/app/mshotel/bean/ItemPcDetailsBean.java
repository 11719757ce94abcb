/*
 * Holds one detail row that ItemPcViewMBean keeps in its details list: two ids, product id and
 * name, quantity, price, unit and memo. The fields are package-private, so other classes in this
 * package can read or write them without going through the accessors.
 */
package com.mc.app.mshotel.bean;

public class ItemPcDetailsBean {
	public String getStr_memo() {
		return str_memo;
	}

	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}

	int Ing_T_Item_PcDetailsID;
	String str_PrdID;
	String str_prdName;
	int Ing_Item_ID;
	public String getStr_PrdID() {
		return str_PrdID;
	}

	public void setStr_PrdID(String str_PrdID) {
		this.str_PrdID = str_PrdID;
	}

	public String getStr_prdName() {
		return str_prdName;
	}

	public void setStr_prdName(String str_prdName) {
		this.str_prdName = str_prdName;
	}

	/**
	 * An int despite its prefix, while dec_price is a String. ItemPsDetailsBean keeps its price as
	 * a BigDecimal instead.
	 */
	int dec_Qty;
	String dec_price;
	String str_memo;
	String str_Unit;

	public void setDec_Qty(int dec_Qty) {
		this.dec_Qty = dec_Qty;
	}

	public int getIng_Item_ID() {
		return Ing_Item_ID;
	}

	public int getIng_T_Item_PcDetailsID() {
		return Ing_T_Item_PcDetailsID;
	}

	public String getDec_price() {
		return dec_price;
	}

	public int getDec_Qty() {
		return dec_Qty;
	}

	public String getStr_Unit() {
		return str_Unit;
	}

	public void setDec_price(String dec_price) {
		this.dec_price = dec_price;
	}

	public void setIng_Item_ID(int ing_Item_ID) {
		Ing_Item_ID = ing_Item_ID;
	}

	public void setIng_T_Item_PcDetailsID(int ing_T_Item_PcDetailsID) {
		Ing_T_Item_PcDetailsID = ing_T_Item_PcDetailsID;
	}

	public void setStr_Unit(String str_Unit) {
		this.str_Unit = str_Unit;
	}
}
