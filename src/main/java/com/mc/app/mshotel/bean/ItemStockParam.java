/*
 * Carries the filter and paging values for a stock query: product name and id, warehouse id,
 * product type id, page size and page index.
 */
package com.mc.app.mshotel.bean;

public class ItemStockParam {
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
	public int getPageSize() {
		return PageSize;
	}
	public int getPageIndex() {
		return PageIndex;
	}
	String str_prdName;
	String str_PrdID;
	/**
	 * Both int ids read as 0 when never set, while the two String filters stay null.
	 */
	int Ing_WhID;
	int Ing_PrdTypeID;
	/**
	 * Defaults to 5 rows per page, and PageIndex defaults to 0. The setters accept any int without
	 * a range check, so zero or negative values pass through unchanged.
	 */
	private int PageSize=5;
	private int PageIndex;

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
	public void setIng_WhID(int ing_WhID) {
		Ing_WhID = ing_WhID;
	}
	public int getIng_WhID() {
		return Ing_WhID;
	}
	public int getIng_PrdTypeID() {
		return Ing_PrdTypeID;
	}
	public void setIng_PrdTypeID(int ing_PrdTypeID) {
		Ing_PrdTypeID = ing_PrdTypeID;
	}
}
