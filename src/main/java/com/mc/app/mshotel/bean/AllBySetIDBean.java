/*
 * Holds one row of the shift-handover list: record and user ids, business date, end time, shift
 * name, name, save time, str_WHName, and a status kept both as an int and as a string. The
 * accessors copy values without checks. Ints read 0 and strings read null until set.
 */
package com.mc.app.mshotel.bean;

/*
 * 交接班－未交Bean
 */
public class AllBySetIDBean {
	int Ing_pk_id;
	int Ing_fk_uid;
	/**
	 * A String despite the dt prefix; no date parsing happens here.
	 */
	String dt_Bdate;
	String str_E_Time;
	String str_ShiftName;
	String str_name;
	String str_saveTime;
	String str_WHName;
	/**
	 * Ing_Sta and str_Sta are set separately and nothing derives one from the other, so whoever
	 * fills the bean must keep them consistent.
	 */
	int Ing_Sta;
	String str_Sta;

	public String getDt_Bdate() {
		return dt_Bdate;
	}

	public int getIng_fk_uid() {
		return Ing_fk_uid;
	}

	public int getIng_pk_id() {
		return Ing_pk_id;
	}

	public int getIng_Sta() {
		return Ing_Sta;
	}

	public String getStr_E_Time() {
		return str_E_Time;
	}

	public String getStr_name() {
		return str_name;
	}

	public String getStr_saveTime() {
		return str_saveTime;
	}

	public String getStr_ShiftName() {
		return str_ShiftName;
	}

	public String getStr_Sta() {
		return str_Sta;
	}

	public String getStr_WHName() {
		return str_WHName;
	}

	public void setDt_Bdate(String dt_Bdate) {
		this.dt_Bdate = dt_Bdate;
	}

	public void setIng_fk_uid(int ing_fk_uid) {
		Ing_fk_uid = ing_fk_uid;
	}

	public void setIng_pk_id(int ing_pk_id) {
		Ing_pk_id = ing_pk_id;
	}

	public void setIng_Sta(int ing_Sta) {
		Ing_Sta = ing_Sta;
	}

	public void setStr_E_Time(String str_E_Time) {
		this.str_E_Time = str_E_Time;
	}

	public void setStr_name(String str_name) {
		this.str_name = str_name;
	}

	public void setStr_saveTime(String str_saveTime) {
		this.str_saveTime = str_saveTime;
	}

	public void setStr_ShiftName(String str_ShiftName) {
		this.str_ShiftName = str_ShiftName;
	}

	public void setStr_Sta(String str_Sta) {
		this.str_Sta = str_Sta;
	}

	public void setStr_WHName(String str_WHName) {
		this.str_WHName = str_WHName;
	}
}
