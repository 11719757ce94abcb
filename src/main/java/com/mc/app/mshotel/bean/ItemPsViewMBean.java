/*
 * Mirrors ItemPcViewMBean for Ps records. It holds a header with ids, warehouse id and name,
 * types, status, a date and a memo, plus a list of ItemPsDetailsBean rows.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

public class ItemPsViewMBean {

	int Ing_Item_PSID;
	/**
	 * This int and str_status are stored independently, and setting one leaves the other
	 * unchanged, so callers must keep them in step.
	 */
	int Ing_status;
	String str_PsID;
	int Ing_WhID;
	String str_memo;
	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}

	public String getStr_memo() {
		return str_memo;
	}

	String str_WhName;
	String str_PsTypes;
	String str_status;

	public void setStr_status(String str_status) {
		this.str_status = str_status;
	}

	public void setStr_PsTypes(String str_PsTypes) {
		this.str_PsTypes = str_PsTypes;
	}

	public void setStr_PsID(String str_PsID) {
		this.str_PsID = str_PsID;
	}

	public void setIng_status(int ing_status) {
		Ing_status = ing_status;
	}

	public void setIng_Item_PSID(int ing_Item_PSID) {
		Ing_Item_PSID = ing_Item_PSID;
	}

	public void setDt_PsDate(String dt_PsDate) {
		this.dt_PsDate = dt_PsDate;
	}

	public String getStr_status() {
		return str_status;
	}

	public String getStr_PsTypes() {
		return str_PsTypes;
	}

	public String getStr_PsID() {
		return str_PsID;
	}

	public String getDt_PsDate() {
		return dt_PsDate;
	}

	public int getIng_status() {
		return Ing_status;
	}

	public int getIng_Item_PSID() {
		return Ing_Item_PSID;
	}


	/**
	 * Kept as text, and no format is enforced.
	 */
	String dt_PsDate;
	/**
	 * Null until setDetails runs. The same list object is stored and returned, so edits made to it
	 * after setDetails show up through getDetails.
	 */
	List<ItemPsDetailsBean> details;

	public void setDetails(List<ItemPsDetailsBean> details) {
		this.details = details;
	}

	public String getStr_WhName() {
		return str_WhName;
	}

	public void setStr_WhName(String str_WhName) {
		this.str_WhName = str_WhName;
	}

	public int getIng_WhID() {
		return Ing_WhID;
	}

	public void setIng_WhID(int ing_WhID) {
		Ing_WhID = ing_WhID;
	}

	public List<ItemPsDetailsBean> getDetails() {
		return details;
	}

}
