/*
 * Holds one item-dish record as a mutable set of fields: an id, a foliono value, price, number,
 * unit, two date values kept as text, a content string and two codes. Each field is set and read
 * through its own accessor, except ing_number. No method derives one field from another.
 */
package com.mc.app.mshotel.bean;

import java.math.BigDecimal;

public class ItemDishBean {
	/**
	 * Stored exactly as given. Nothing here multiplies dec_price by dec_number, so whoever fills
	 * the record must keep this amount consistent with them.
	 */
	private BigDecimal dec_AmountPrice;
	public BigDecimal getDec_AmountPrice() {
		return dec_AmountPrice;
	}
	public void setDec_AmountPrice(BigDecimal dec_AmountPrice) {
		this.dec_AmountPrice = dec_AmountPrice;
	}
	public String getStr_BosContent() {
		return str_BosContent;
	}
	public void setStr_BosContent(String str_BosContent) {
		this.str_BosContent = str_BosContent;
	}
	private int Ing_Item_DishID;
	private String str_pk_foliono;
	private BigDecimal dec_price;
	private BigDecimal dec_number;
	private String str_unit;
	/**
	 * Kept as a String, so no date parsing or format check happens here. dt_BusinessTime is
	 * handled the same way.
	 */
	private String  dt_Createdate;
	private String str_BosContent;
	public int getIng_Item_DishID() {
		return Ing_Item_DishID;
	}
	public void setIng_Item_DishID(int ing_Item_DishID) {
		Ing_Item_DishID = ing_Item_DishID;
	}
	public String getStr_pk_foliono() {
		return str_pk_foliono;
	}
	public void setStr_pk_foliono(String str_pk_foliono) {
		this.str_pk_foliono = str_pk_foliono;
	}
	
	public BigDecimal getDec_price() {
		return dec_price;
	}
	public void setDec_price(BigDecimal dec_price) {
		this.dec_price = dec_price;
	}
	public BigDecimal getDec_number() {
		return dec_number;
	}
	public void setDec_number(BigDecimal dec_number) {
		this.dec_number = dec_number;
	}
	public String getStr_unit() {
		return str_unit;
	}
	public void setStr_unit(String str_unit) {
		this.str_unit = str_unit;
	}
	public String getDt_Createdate() {
		return dt_Createdate;
	}
	public void setDt_Createdate(String dt_Createdate) {
		this.dt_Createdate = dt_Createdate;
	}
	public String getDt_BusinessTime() {
		return dt_BusinessTime;
	}
	public void setDt_BusinessTime(String dt_BusinessTime) {
		this.dt_BusinessTime = dt_BusinessTime;
	}
	private String dt_BusinessTime;
	
	private String str_PcCode;
	private String str_GoodsCode;
	public String getStr_PcCode() {
		return str_PcCode;
	}
	public void setStr_PcCode(String str_PcCode) {
		this.str_PcCode = str_PcCode;
	}
	public String getStr_GoodsCode() {
		return str_GoodsCode;
	}
	public void setStr_GoodsCode(String str_GoodsCode) {
		this.str_GoodsCode = str_GoodsCode;
	}
	/**
	 * Public with no accessors, so callers read and write it directly. As an int it starts at 0
	 * rather than null, unlike the BigDecimal fields.
	 */
	public int ing_number;
	
}
