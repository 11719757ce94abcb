/*
 * One room item list from a search: its key, room number, input time, operator, int status and its
 * detail lines.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

public class SearchRoomItemListResult {
	int PKID; // 物品单编号
	String RoomNo;// 房间号
	String InputDate;// 录入时间
	String OptName;// 录入人
	int Ing_Statu;//状态
	List<SearchRoomItemListDetailResult> Items;

	public int getIng_Statu() {
		return Ing_Statu;
	}
	
	public void setIng_Statu(int ing_Statu) {
		Ing_Statu = ing_Statu;
	}
	
	/**
	 * Stored in Items under the details name; the caller's list is kept by reference, not copied,
	 * and reads null until set.
	 */
	public void setDetails(List<SearchRoomItemListDetailResult> details) {
		Items = details;
	}
	
	public List<SearchRoomItemListDetailResult> getDetails() {
		return Items;
	}
	
	public String getRoomNo() {
		return RoomNo;
	}
	
	public void setRoomNo(String roomNo) {
		RoomNo = roomNo;
	}

	public String getInputDate() {
		return InputDate;
	}

	public void setInputDate(String inputDate) {
		InputDate = inputDate;
	}

	public void setOptName(String optName) {
		OptName = optName;
	}
	public String getOptName() {
		return OptName;
	}
	
	public void setPKID(int pKID) {
		PKID = pKID;
	}
	public int getPKID() {
		return PKID;
	}
}
