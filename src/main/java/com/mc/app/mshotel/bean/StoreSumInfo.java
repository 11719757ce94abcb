/*
 * Holds three store totals, all as strings: stored money, today's order money and today's order
 * count.
 */
package com.mc.app.mshotel.bean;

public class StoreSumInfo {
	String StroeMoney;
	String TodayOrderMoney;
	/**
	 * The order count is also a string, so it must be parsed before any arithmetic.
	 */
	String TodayOrderNum;

	public String getStroeMoney() {
		return StroeMoney;
	}
	
	public void setStroeMoney(String stroeMoney) {
		StroeMoney = stroeMoney;
	}
	
	public String getTodayOrderMoney() {
		return TodayOrderMoney;
	}
	
	public void setTodayOrderMoney(String todayOrderMoney) {
		TodayOrderMoney = todayOrderMoney;
	}

	public String getTodayOrderNum() {
		return TodayOrderNum;
	}
	
	public void setTodayOrderNum(String todayOrderNum) {
		TodayOrderNum = todayOrderNum;
	}

}
