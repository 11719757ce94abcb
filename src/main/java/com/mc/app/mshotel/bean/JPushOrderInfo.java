/*
 * Holds message text, a room number kept as a String, and an int MasterID, which reads as 0 until
 * setMasterID is called.
 */
package com.mc.app.mshotel.bean;

public class JPushOrderInfo {
	String Msg;
	String RoomNo;
	int MasterID;

	public void setMasterID(int masterID) {
		MasterID = masterID;
	}

	public String getRoomNo() {
		return RoomNo;
	}

	public void setRoomNo(String roomNo) {
		RoomNo = roomNo;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public int getMasterID() {
		return MasterID;
	}


}
