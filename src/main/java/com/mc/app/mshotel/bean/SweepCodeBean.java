/*
 * Holds a guest name, room number, room price string and master id for one account.
 */
package com.mc.app.mshotel.bean;

public class SweepCodeBean {
	
	String CusName;
	String RoomNo;
	String RoomPrice;
	/**
	 * Explicitly 0, which matches the int default; the strings start null.
	 */
	int MasterId = 0;
	
	public int getMasterId() {
		return MasterId;
	}
	
	public void setMasterId(int masterId) {
		MasterId = masterId;
	}
	
	public String getCusName() {
		return CusName;
	}
	
	public void setCusName(String cusName) {
		CusName = cusName;
	}

	public String getRoomNo() {
		return RoomNo;
	}

	public void setRoomNo(String roomNo) {
		RoomNo = roomNo;
	}
	
	public String getRoomPrice() {
		return RoomPrice;
	}
	
	public void setRoomPrice(String roomPrice) {
		RoomPrice = roomPrice;
	}
	
}
