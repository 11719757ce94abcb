/*
 * Describes one item application row with its key, application type and date, number, storage
 * point id and name, memo and state. Field declarations are spread between the methods, which Java
 * allows because fields are visible to the whole class whatever their order.
 */
package com.mc.app.mshotel.bean;

public class SearchItemPcBean {

	int Ing_CloseID;//主键
	String str_PcTypes;//申请类型
	int Ing_WhID;//库点ID
	String dt_PcDate;//申请时间
	String str_PcID;//编号
	String str_WhName;//库点
	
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
	 * Declared mid-class, like str_sta and Ing_Item_PCID; the placement has no effect on
	 * initialization because none of these fields has an initializer.
	 */
	String str_memo;//备注

	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}

	public String getStr_memo() {
		return str_memo;
	}

	String str_sta;//状态

	public int getIng_CloseID() {
		return Ing_CloseID;
	}

	public int getIng_Item_PCID() {
		return Ing_Item_PCID;
	}

	public String getDt_PcDate() {
		return dt_PcDate;
	}

	public String getStr_PcID() {
		return str_PcID;
	}

	public String getStr_PcTypes() {
		return str_PcTypes;
	}

	public String getStr_sta() {
		return str_sta;
	}

	public void setDt_PcDate(String dt_PcDate) {
		this.dt_PcDate = dt_PcDate;
	}

	public void setIng_CloseID(int ing_CloseID) {
		Ing_CloseID = ing_CloseID;
	}

	public void setIng_Item_PCID(int ing_Item_PCID) {
		Ing_Item_PCID = ing_Item_PCID;
	}

	public void setStr_PcID(String str_PcID) {
		this.str_PcID = str_PcID;
	}

	public void setStr_PcTypes(String str_PcTypes) {
		this.str_PcTypes = str_PcTypes;
	}

	public void setStr_sta(String str_sta) {
		this.str_sta = str_sta;
	}

	/**
	 * Read by getIng_Item_PCID above; it is an int, so it reads 0 until set.
	 */
	int Ing_Item_PCID;//编号id
	
	
}
