package com.mc.app.mshotel.bean;

import java.util.List;

/**
 * Same structure as SaveItemPcBean, but with PS-type details and a warehouse type string.
 */
public class SaveItemPsBean {
	/*
	 Ing_PK_ID	int	表ID
     ING_HID	int	房间ID（账户表）
     Ing_WhID	int	部门仓ID（无请传0）
     Str_WhAccountCode	string	部门仓科目编号（无请传空字符串）
     Details	JSonObject[]	收费明细列表
     */
	public void setDetails(List<ItemPsDetailsBean> details) {
		this.details = details;
	}

	/**
	 * Null until setDetails is called.
	 */
	List<ItemPsDetailsBean> details;

	public int getIng_Item_PSID() {
		return Ing_Item_PSID;
	}

	public String getStr_PsTypes() {
		return str_PsTypes;
	}


	public void setIng_Item_PSID(int ing_Item_PSID) {
		Ing_Item_PSID = ing_Item_PSID;
	}

	public void setStr_PsTypes(String str_PsTypes) {
		this.str_PsTypes = str_PsTypes;
	}

	int	Ing_Item_PSID;	//表ID

	public List<ItemPsDetailsBean> getDetails() {
		return details;
	}

	public int getIng_WhID() {
		return Ing_WhID;
	}

	public void setIng_WhID(int ing_WhID) {
		Ing_WhID = ing_WhID;
	}

	/**
	 * 0 means there is no department warehouse, and 0 is also the default when unset.
	 */
	int		Ing_WhID;	//部门仓ID（无请传0）

	String	str_PsTypes;	//仓库类型串

}
