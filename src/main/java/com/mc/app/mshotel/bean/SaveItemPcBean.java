package com.mc.app.mshotel.bean;

import java.util.List;

/**
 * Request body for saving billing items; the block comment lists the fields of each detail entry
 * and the time rounding rules for each calculation mode.
 */
public class SaveItemPcBean {
	/*
	Ing_PK_ID	int	表ID
	ING_HID	int	房间ID（账户表）
	Ing_WhID	int	部门仓ID（无请传0）
	Str_WhAccountCode	string	科目编号
	Details	JSonObject[]	收费明细列表
		List<ItemPcDetailsBean>
				Ing_TypeID	int	类型ID
				Ing_SubtID	int	小类ID
				Predictoryside	string	收费原因标识
				Str_CName	string	名称
				Str_ENName	string	UA
				Dec_PriceClass	decimal	单价
				str_NumOptions	string	是否录入数量：0-没有 1-有
				Ing_NumUnitType	int	（string）计算方式：0-定额 1-分钟 2-小时   3-挂牌房价 4-半小时
					0按下表计算小时分钟时间怎么算：
						小于1分钟，最少算 1分钟。
						1分钟-20分钟，按半小时算
						21分钟-50 分钟，按1小时算
						51分钟, 按1.5 小时算
						60分钟，按1小时算。
						61分钟 ，按1.5小时算。
						…………
						为此推类。
					1 按分钟算， 最后分钟数出现变化就按 1分钟算。



					2 按小时算， 最后分钟数出现变化就按 1小时算。

					3 因为是自动计算房费项目已经存在，所以不用传递。


	details:[{"Ing_TypeID":"","Ing_SubtID":"","Predictoryside":"","Str_CName":"","Str_ENName":"","Dec_PriceClass":"","str_NumOptions":"","Ing_NumUnitType":""},...]*/

	public void setDetails(List<ItemPcDetailsBean> details) {
		this.details = details;
	}

	/**
	 * Stays null until setDetails is called; the list is stored as given, not copied.
	 */
	List<ItemPcDetailsBean> details;

	public int getIng_Item_PCID() {
		return Ing_Item_PCID;
	}

	public String getStr_PcTypes() {
		return str_PcTypes;
	}


	public void setIng_Item_PCID(int ing_Item_PCID) {
		Ing_Item_PCID = ing_Item_PCID;
	}

	public void setStr_PcTypes(String str_PcTypes) {
		this.str_PcTypes = str_PcTypes;
	}

	/**
	 * Holds the table ID that the comment calls Ing_PK_ID, but it is exposed as Ing_Item_PCID.
	 */
	int	Ing_Item_PCID;	//表ID

	public List<ItemPcDetailsBean> getDetails() {
		return details;
	}

	public int getIng_WhID() {
		return Ing_WhID;
	}

	public void setIng_WhID(int ing_WhID) {
		Ing_WhID = ing_WhID;
	}

	/**
	 * Per the comment, 0 means there is no department warehouse, which is also the int default.
	 */
	int		Ing_WhID;	//部门仓ID（无请传0）

	/**
	 * Combined string of type and subtype.
	 */
	String	str_PcTypes;	//类型小类串

}
