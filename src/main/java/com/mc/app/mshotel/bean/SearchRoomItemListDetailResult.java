/*
 * One line of a room item list: item name, count and unit.
 */
package com.mc.app.mshotel.bean;

public class SearchRoomItemListDetailResult {

	String ItemName;// 物品名称
	/**
	 * An int despite its prefix, so fractional quantities cannot be held.
	 */
	int dec_Num;// 数量
	String TypeName;//	单位
	
	
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public String getItemName() {
		return ItemName;
	}
	
	
	public int getDec_Num() {
		return dec_Num;
	}
	public String getTypeName() {
		return TypeName;
	}
	
	
	public void setDec_Num(int dec_Num) {
		this.dec_Num = dec_Num;
	}
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
	
	
}
