/*
 * Holds one lease item's id, name, type, status and goods id, its total and used counts, and a
 * chosen quantity. Every field except chose_Qty is a String, so numeric checks happen outside this
 * class.
 */
package com.mc.app.mshotel.bean;

public class LeaseInfo {
	private String str_LeaseID;
	private String str_LeaseName;
	private String Ing_LeaseType;
	private String Ing_Status;
	private String Ing_LeaseGoodsID;

	public String getDec_UseNumber() {
		return dec_UseNumber;
	}
	public void setDec_UseNumber(String dec_UseNumber) {
		this.dec_UseNumber = dec_UseNumber;
	}
	public String getDec_Number() {
		return dec_Number;
	}
	public void setDec_Number(String dec_Number) {
		this.dec_Number = dec_Number;
	}
	public String getIng_LeaseGoodsID() {
		return Ing_LeaseGoodsID;
	}
	public void setIng_LeaseGoodsID(String ing_LeaseGoodsID) {
		Ing_LeaseGoodsID = ing_LeaseGoodsID;
	}
	/**
	 * The two counts are stored as separate text values, and no relation between them is enforced
	 * here.
	 */
	private String dec_Number;			// 总数
	private String dec_UseNumber;		//使用总数
	
	public String getStr_LeaseID() {
		return str_LeaseID;
	}
	public void setStr_LeaseID(String str_LeaseID) {
		this.str_LeaseID = str_LeaseID;
	}
	public String getStr_LeaseName() {
		return str_LeaseName;
	}
	public void setStr_LeaseName(String str_LeaseName) {
		this.str_LeaseName = str_LeaseName;
	}
	public String getIng_LeaseType() {
		return Ing_LeaseType;
	}
	public void setIng_LeaseType(String ing_LeaseType) {
		Ing_LeaseType = ing_LeaseType;
	}
	public String getIng_Status() {
		return Ing_Status;
	}
	public void setIng_Status(String ing_Status) {
		Ing_Status = ing_Status;
	}
	
	public int getChose_Qty() {
		return chose_Qty;
	}
	public void setChose_Qty(int chose_Qty) {
		this.chose_Qty = chose_Qty;
	}
	/**
	 * An int that starts at 0, kept apart from the String counts. No setter limits it by
	 * dec_Number or dec_UseNumber.
	 */
	private int chose_Qty;
}
