/*
 * Pairs a shift name with its int id, which reads 0 until set.
 */
package com.mc.app.mshotel.bean;

public class ShiftRecordBean {
	String str_ShiftName;
	int Ing_pk_id;
	
	/**
	 * One-line setters and getters with no checks.
	 */
	public void setStr_ShiftName(String str_ShiftName){this.str_ShiftName=str_ShiftName;}
	public void setIng_pk_id(int ing_pk_id){this.Ing_pk_id=ing_pk_id;}
	
	public String getStr_ShiftName(){return this.str_ShiftName;}
	public  int getIng_pk_id(){return this.Ing_pk_id;}
}
