/*
 * Keeps a master id together with a customer name and a fjm value; the int id reads as 0 and the
 * Strings read as null until they are set.
 */
package com.mc.app.mshotel.bean;

public class MasterBean {
    private int masterId;
    private String custName;
    private String fjm;

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

	public String getFjm() {
		return fjm;
	}

	public void setFjm(String fjm) {
		this.fjm = fjm;
	}
    
}
