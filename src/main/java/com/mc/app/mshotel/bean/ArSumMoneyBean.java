/*
 * Wraps a single money amount, kept as a String, with one getter and one setter.
 */
package com.mc.app.mshotel.bean;

/*公共对帐（结算帐）金额*/
public class ArSumMoneyBean {
	String money;
	public void setMoney(String money) {
		this.money = money;
	}
	public String getMoney() {
		return money;
	}
}
