/*
 * Pairs an Ing_Item_DishID with an int dec_number. Both fields are public, so they can be changed
 * without using the accessors.
 */
package com.mc.app.mshotel.bean;

public class ItemToAccAdjustBean {
	public int getIng_Item_DishID() {
		return Ing_Item_DishID;
	}
	public void setIng_Item_DishID(int ing_Item_DishID) {
		Ing_Item_DishID = ing_Item_DishID;
	}
	public int getDec_number() {
		return dec_number;
	}
	public void setDec_number(int dec_number) {
		this.dec_number = dec_number;
	}
	public int Ing_Item_DishID;
	public int dec_number;
}
