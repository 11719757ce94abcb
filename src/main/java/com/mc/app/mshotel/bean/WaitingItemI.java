/*
 * Holds an item's ID, name and count plus three extra int numbers, each with a getter and setter.
 * Only getNum1 adds logic.
 */
package com.mc.app.mshotel.bean;

public class WaitingItemI {

	
	int ItemID; 
	String ItemName;
	int ItemNum; 
	
	public int getItemNum() { 
		return ItemNum;
	}
	public void setItemNum(int itemNum) {
		ItemNum = itemNum;
	}
	int dec_Num1;
	public void setNum3(int num3) {
		this.dec_Num3 = num3;
	}

	public int getNum3() { 
		return dec_Num3;
	}

	public void setNum2(int num2) {
		this.dec_Num2 = num2;
	}
	public int getNum2() {
		return dec_Num2;
	}

	/**
	 * getNum2, getNum3 and their setters read and write these fields directly, with no fallback.
	 */
	int dec_Num2;
    int dec_Num3;
    
	/**
	 * getNum1 returns ItemNum unless dec_Num1 is positive. With dec_Num1 at its default 0 and
	 * ItemNum 3, it returns 3. With dec_Num1 set to 5, it returns 5. A negative dec_Num1 such as
	 * -2 also yields ItemNum.
	 */
	public int getNum1() {
		return this.dec_Num1>0?this.dec_Num1:this.ItemNum;
	}  
 

	public void setNum1(int num1) {
		this.dec_Num1 = num1;
	}

	

	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public String getItemName() {
		return ItemName;
	}
	 
  
	public int getItemID() {
		return  ItemID;
	}

	public void setItemID(int itemID) {
		 this.ItemID = itemID;
	}
	
	
	
}
