/*
 * Extends CheckInInfo with one int masterID field and its accessors. The ID reads 0 until set.
 */
package com.mc.app.mshotel.bean;

public class WecOrderCheckInInfo extends CheckInInfo {
	
	int masterID ;

	public int getMasterID() {
		return masterID;
	}

	public void setMasterID(int masterID) {
		this.masterID = masterID;
	}
	
	

}
