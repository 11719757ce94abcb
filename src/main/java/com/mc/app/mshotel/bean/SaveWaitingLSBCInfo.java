/*
 * Holds a detail id with three integer values, all ints that read 0 until their setters are
 * called; the accessors do nothing else.
 */
package com.mc.app.mshotel.bean;

public class SaveWaitingLSBCInfo {

	int Ing_PK_DetailID;

	/**
	 * No range check, so negative values are stored as given.
	 */
	int Ing_Num1;

	int Ing_Num2;

	int Ing_Num3;

	public void setIng_PK_DetailID(int ing_PK_DetailID) {
		Ing_PK_DetailID = ing_PK_DetailID;
	}

	public int getIng_PK_DetailID() {
		return Ing_PK_DetailID;
	}

	public int getIng_Num1() {
		return Ing_Num1;
	}

	public int getIng_Num2() {
		return Ing_Num2;
	}


	public int getIng_Num3() {
		return Ing_Num3;
	}

	public void setIng_Num1(int ing_Num1) {
		Ing_Num1 = ing_Num1;
	}

	public void setIng_Num2(int ing_Num2) {
		Ing_Num2 = ing_Num2;
	}

	public void setIng_Num3(int ing_Num3) {
		Ing_Num3 = ing_Num3;
	}
}
