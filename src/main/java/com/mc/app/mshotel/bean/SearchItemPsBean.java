/*
 * Describes one item application row with key, number, type, date, storage point id and name,
 * status and memo, each passed straight through a getter and setter.
 */
package com.mc.app.mshotel.bean;

public class SearchItemPsBean {

	int Ing_Item_PSID;//主键
	String str_PsID;//编号
	String str_PsTypes;//申请类型
	String dt_PsDate;//申请时间
	int Ing_WhID;//库点ID
	String str_WhName;//库点
	/**
	 * The status appears twice, as an int id and as a string. Each setter changes only its own
	 * field, so a caller that updates one must update the other to keep them matching.
	 */
	int Ing_status;//状态ID
	String str_status;//状态

	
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

	/**
	 * Declared after the first accessors; where it sits in the class does not affect it.
	 */
	String str_memo;//备注

	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}

	public String getStr_memo() {
		return str_memo;
	}

	public int getIng_Item_PSID() {
		return Ing_Item_PSID;
	}

	public int getIng_status() {
		return Ing_status;
	}

	public String getDt_PsDate() {
		return dt_PsDate;
	}

	public String getStr_PsID() {
		return str_PsID;
	}

	public String getStr_PsTypes() {
		return str_PsTypes;
	}

	public String getStr_status() {
		return str_status;
	}

	public void setDt_PsDate(String dt_PsDate) {
		this.dt_PsDate = dt_PsDate;
	}

	public void setIng_Item_PSID(int ing_Item_PSID) {
		Ing_Item_PSID = ing_Item_PSID;
	}

	public void setIng_status(int ing_status) {
		Ing_status = ing_status;
	}

	public void setStr_PsID(String str_PsID) {
		this.str_PsID = str_PsID;
	}

	public void setStr_PsTypes(String str_PsTypes) {
		this.str_PsTypes = str_PsTypes;
	}

	public void setStr_status(String str_status) {
		this.str_status = str_status;
	}

}
