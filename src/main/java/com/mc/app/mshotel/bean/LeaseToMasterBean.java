/*
 * Carries a lease id and a lease count as two String fields, each with a plain getter and setter
 * and no validation.
 */
package com.mc.app.mshotel.bean;

//租借转归账对象bean
public class LeaseToMasterBean {
	
	private String Ing_LeaseID;
	
	private String Ing_LeaseNum;
	
	public String getIng_LeaseID() {
		return Ing_LeaseID;
	}
	
	public void setIng_LeaseID(String ing_LeaseID) {
		Ing_LeaseID = ing_LeaseID;
	}
	
	public String getIng_LeaseNum() {
		return Ing_LeaseNum;
	}
	
	public void setIng_LeaseNum(String ing_LeaseNum) {
		Ing_LeaseNum = ing_LeaseNum;
	}
	

}
