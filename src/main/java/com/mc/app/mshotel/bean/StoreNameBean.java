/*
 * Holds a single store name string, which is null until set.
 */
package com.mc.app.mshotel.bean;

public class StoreNameBean {
	String storeName;

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
}
