/*
 * Holds one guest account row for a bill search: arrival date, group and guest names, room number,
 * state, account key and three money figures. All values are strings except the integer master
 * key, and they pass through plain getters and setters with no checks or conversion.
 */
package com.mc.app.mshotel.bean;

public class SearchBillCustI {

	String dt_ArrDate;// 到店时间
	String str_GroupName;// 团队名

	/**
	 * An int, so it reads 0 until set; every other field starts null.
	 */
	int Ing_Pk_MasterID;// 主键
	String str_Pk_Accnt;// 账号
	String str_Sta;// 状态
	String str_cusname;// 客人名
	String str_RoomNo; // 房号
	/**
	 * The three money fields are strings, so callers must parse them before doing any arithmetic.
	 */
	String dec_credit;//联房费用
	String dec_charge;//消费
	String dec_balance;//余额


	/**
	 * Accessor names drop the field underscores, so code that maps by field name and code that
	 * maps by bean property see different keys.
	 */
	public String getStrRoomNo() {
		return str_RoomNo;
	}

	public void setStrRoomNo(String str_RoomNo) {
		this.str_RoomNo = str_RoomNo;
	}


	public String getDecCredit() {
		return dec_credit;
	}

	public void setDecCredit(String dec_credit) {
		this.dec_credit = dec_credit;
	}

	public String getDecCharge() {
		return dec_charge;
	}

	public void setDecCharge(String dec_charge) {
		this.dec_charge = dec_charge;
	}

	public String getDecBalance() {
		return dec_balance;
	}

	public void setDecBalance(String dec_balance) {
		this.dec_balance = dec_balance;
	}

	public int getIngPkMasterID() {
		return Ing_Pk_MasterID;
	}

	public void setIngPkMasterID(int Ing_Pk_MasterID) {
		this.Ing_Pk_MasterID = Ing_Pk_MasterID;
	}

	public String getStrPkAccnt() {
		return str_Pk_Accnt;
	}

	public void setStrPkAccnt(String str_Pk_Accnt) {
		this.str_Pk_Accnt = str_Pk_Accnt;
	}

	public String getStrSta() {
		return str_Sta;
	}

	public void setStrSta(String str_Sta) {
		this.str_Sta = str_Sta;
	}

	public String getStrCusName() {
		return str_cusname;
	}

	public void setStrCusName(String str_cusname) {
		this.str_cusname = str_cusname;
	}

	public String getStrGroupName() {
		return str_GroupName;
	}

	public void setStrGroupName(String str_GroupName) {
		this.str_GroupName = str_GroupName;
	}

	public String getDtArrDate() {
		return dt_ArrDate;

	}


	public void setDtArrDate(String dt_ArrDate) {
		this.dt_ArrDate = dt_ArrDate;
	}

}
