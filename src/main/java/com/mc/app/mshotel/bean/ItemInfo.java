/*
 * Carries one item's catalogue data plus a chosen quantity: ids, names, unit, two prices and a
 * stored quantity, each as a plain field with accessors. The two prices and dec_Qty are Strings,
 * so any parsing or arithmetic on them happens outside this class.
 */
package com.mc.app.mshotel.bean;

public class ItemInfo {
	private int Ing_IsP;
	public int getIng_IsP() {
		return Ing_IsP;
	}

	public void setIng_IsP(int ing_IsP) {
		Ing_IsP = ing_IsP;
	}

	public String getIng_WhID() {
		return Ing_WhID;
	}

	public void setIng_WhID(String ing_WhID) {
		Ing_WhID = ing_WhID;
	}

	/**
	 * A String here, whereas ItemStockParam holds Ing_WhID as an int, so a value passed between
	 * the two must be converted.
	 */
	private String Ing_WhID;
	private String Ing_Item_ID;
	public String getIng_Item_ID() {
		return Ing_Item_ID;
	}

	public void setIng_Item_ID(String ing_Item_ID) {
		Ing_Item_ID = ing_Item_ID;
	}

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

	public String getStr_prdNameEng() {
		return str_prdNameEng;
	}

	public void setStr_prdNameEng(String str_prdNameEng) {
		this.str_prdNameEng = str_prdNameEng;
	}

	public String getDec_Retailprice() {
		return dec_Retailprice;
	}

	public void setDec_Retailprice(String dec_Retailprice) {
		this.dec_Retailprice = dec_Retailprice;
	}

	public String getDec_Purchasprice() {
		return dec_Purchasprice;
	}

	public void setDec_Purchasprice(String dec_Purchasprice) {
		this.dec_Purchasprice = dec_Purchasprice;
	}

	public String getStr_Unit() {
		return str_Unit;
	}

	public void setStr_Unit(String str_Unit) {
		this.str_Unit = str_Unit;
	}

	public String getStr_PcCode() {
		return str_PcCode;
	}

	public void setStr_PcCode(String str_PcCode) {
		this.str_PcCode = str_PcCode;
	}

	public String getDec_Qty() {
		return dec_Qty;
	}

	public void setDec_Qty(String dec_Qty) {
		this.dec_Qty = dec_Qty;
	}

	private String str_PrdID;
	private String str_prdName;
	private String str_prdNameEng;
	public int getChose_Qty() {
		return chose_Qty;
	}

	public void setChose_Qty(int chose_Qty) {
		this.chose_Qty = chose_Qty;
	}

	/**
	 * Separate from dec_Qty. It is an int that starts at 0, and no setter here limits it by the
	 * stored quantity.
	 */
	private int chose_Qty;
	private String  dec_Retailprice;//零售价
	private String  dec_Purchasprice;	//进货价
	private String   str_Unit;
	private String str_PcCode;
	private String dec_Qty;
}
