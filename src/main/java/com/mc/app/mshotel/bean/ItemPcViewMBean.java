/*
 * Groups a header record with its list of ItemPcDetailsBean rows. The header keeps ids, a
 * warehouse id and name, types, status text, a date and a memo. The rows are attached separately
 * through setDetails.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

public class ItemPcViewMBean {
	int Ing_Item_PCID;
	int Ing_CloseID;
	String str_PcID;
	int Ing_WhID;
	String str_memo;

	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}

	public String getStr_memo() {
		return str_memo;
	}

	/**
	 * Kept beside Ing_WhID with no check that the two refer to the same thing, so callers must set
	 * both.
	 */
	String str_WhName;
	String str_PcTypes;
	String str_sta;

	public void setStr_sta(String str_sta) {
		this.str_sta = str_sta;
	}

	public void setStr_PcTypes(String str_PcTypes) {
		this.str_PcTypes = str_PcTypes;
	}

	public void setStr_PcID(String str_PcID) {
		this.str_PcID = str_PcID;
	}

	public void setIng_Item_PCID(int ing_Item_PCID) {
		Ing_Item_PCID = ing_Item_PCID;
	}

	public void setIng_CloseID(int ing_CloseID) {
		Ing_CloseID = ing_CloseID;
	}

	public void setDt_PcDate(String dt_PcDate) {
		this.dt_PcDate = dt_PcDate;
	}

	public String getStr_sta() {
		return str_sta;
	}

	public String getStr_PcTypes() {
		return str_PcTypes;
	}

	public String getStr_PcID() {
		return str_PcID;
	}

	public String getDt_PcDate() {
		return dt_PcDate;
	}

	public int getIng_Item_PCID() {
		return Ing_Item_PCID;
	}

	public int getIng_CloseID() {
		return Ing_CloseID;
	}

	/**
	 * Kept as text and not parsed.
	 */
	String dt_PcDate;
	/**
	 * Null until setDetails is called. The setter stores the caller's list reference, and
	 * getDetails returns that same object, so changes made through either side are shared.
	 */
	List<ItemPcDetailsBean> details;

	public void setIng_WhID(int ing_WhID) {
		Ing_WhID = ing_WhID;
	}

	public int getIng_WhID() {
		return Ing_WhID;
	}

	public void setStr_WhName(String str_WhName) {
		this.str_WhName = str_WhName;
	}

	public String getStr_WhName() {
		return str_WhName;
	}

	public List<ItemPcDetailsBean> getDetails() {
		return details;
	}

	public void setDetails(List<ItemPcDetailsBean> details) {
		this.details = details;
	}

}
