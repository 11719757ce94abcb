/*
 * Carries a room count, room type, date and channel, all as strings with no parsing or checks.
 */
package com.mc.app.mshotel.bean;

public class SettingFitRoomBean {

	/**
	 * A string despite its prefix, so callers must parse it before using it as a count.
	 */
	String Ing_RoomNum;
	String str_RoomType;
	String date;
	String str_Channel;

	public void setStr_Channel(String str_Channel) {
		this.str_Channel = str_Channel;
	}
	public String getStr_Channel() {
		return str_Channel;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public String getDate() {
		return date;
	}

	public String getIng_RoomNum() {
		return Ing_RoomNum;
	}

	public String getStr_RoomType() {
		return str_RoomType;
	}

	public void setIng_RoomNum(String ing_RoomNum) {
		Ing_RoomNum = ing_RoomNum;
	}

	public void setStr_RoomType(String str_RoomType) {
		this.str_RoomType = str_RoomType;
	}
}
