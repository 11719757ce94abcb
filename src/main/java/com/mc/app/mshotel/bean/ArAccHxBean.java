/*
 * Holds one write-off line as four strings: fee type code, type name, amount and remark.
 */
package com.mc.app.mshotel.bean;

public class ArAccHxBean {
	String pccode;       //结算费用类型编码
	String typename;     //结算费用类型名称
	/**
	 * Kept as text, so code that totals these lines must parse it. Nothing here checks that the
	 * value is numeric.
	 */
	String decmoney;    //冲销金额
	String remark;       //备注
	
	
	public void setPccode(String pccode) {
		this.pccode = pccode;
	}
	public String getPccode() {
		return pccode;
	}
	public String getDecmoney() {
		return decmoney;
	}
	public String getRemark() {
		return remark;
	}
	public String getTypename() {
		return typename;
	}
	public void setDecmoney(String decmoney) {
		this.decmoney = decmoney;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	
}
