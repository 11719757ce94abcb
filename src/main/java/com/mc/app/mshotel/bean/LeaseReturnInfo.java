/*
 * Holds one lease-return record as plain text fields, with a getter and setter for each field.
 * Nothing is computed, checked or converted, so each getter returns exactly the last value set, or
 * null if none was set.
 */
package com.mc.app.mshotel.bean;

public class LeaseReturnInfo {
    private String Ing_Fid;

    private String str_Status;

    private String str_Room;

    private String str_LeaseID;

    private String str_LeaseGoods;

    /**
     * Both quantities are kept as String, so this class does no numeric parsing, range check or
     * comparison between the leased and returned counts. A caller that wants to subtract one from
     * the other must parse both first.
     */
    private String Ing_LeaseNum;

    private String Ing_BackNum;

    private String str_EmpNo;

    /**
     * Both timestamps are free text with no format enforced, so ordering them as dates needs
     * parsing by the caller.
     */
    private String dt_Createtime;

    private String str_BackMan;

    private String dt_BackTime;

	public String getIng_Fid() {
		return Ing_Fid;
	}

	/**
	 * Assigns without this. because the parameter name differs in case from the field name, so the
	 * two do not clash.
	 */
	public void setIng_Fid(String ing_Fid) {
		Ing_Fid = ing_Fid;
	}

	public String getStr_Status() {
		return str_Status;
	}

	public void setStr_Status(String str_Status) {
		this.str_Status = str_Status;
	}

	public String getStr_Room() {
		return str_Room;
	}

	public void setStr_Room(String str_Room) {
		this.str_Room = str_Room;
	}

	public String getStr_LeaseID() {
		return str_LeaseID;
	}

	public void setStr_LeaseID(String str_LeaseID) {
		this.str_LeaseID = str_LeaseID;
	}

	public String getStr_LeaseGoods() {
		return str_LeaseGoods;
	}

	public void setStr_LeaseGoods(String str_LeaseGoods) {
		this.str_LeaseGoods = str_LeaseGoods;
	}

	public String getIng_LeaseNum() {
		return Ing_LeaseNum;
	}

	public void setIng_LeaseNum(String ing_LeaseNum) {
		Ing_LeaseNum = ing_LeaseNum;
	}

	public String getIng_BackNum() {
		return Ing_BackNum;
	}

	public void setIng_BackNum(String ing_BackNum) {
		Ing_BackNum = ing_BackNum;
	}

	public String getStr_EmpNo() {
		return str_EmpNo;
	}

	public void setStr_EmpNo(String str_EmpNo) {
		this.str_EmpNo = str_EmpNo;
	}

	public String getDt_Createtime() {
		return dt_Createtime;
	}

	public void setDt_Createtime(String dt_Createtime) {
		this.dt_Createtime = dt_Createtime;
	}

	public String getStr_BackMan() {
		return str_BackMan;
	}

	public void setStr_BackMan(String str_BackMan) {
		this.str_BackMan = str_BackMan;
	}

	public String getDt_BackTime() {
		return dt_BackTime;
	}

	public void setDt_BackTime(String dt_BackTime) {
		this.dt_BackTime = dt_BackTime;
	}
    
}
