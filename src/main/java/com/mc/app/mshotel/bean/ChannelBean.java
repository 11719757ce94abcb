/*
 * Holds a code and its name as two private Strings with plain getters and setters and no checks.
 */
package com.mc.app.mshotel.bean;

//理由码对象
public class ChannelBean {
	
	 private String  str_TypeCode;//编码
	 private String  str_TypeName;//名称
	public String getStr_TypeCode() {
		return str_TypeCode;
	}
	public void setStr_TypeCode(String str_TypeCode) {
		this.str_TypeCode = str_TypeCode;
	}
	public String getStr_TypeName() {
		return str_TypeName;
	}
	public void setStr_TypeName(String str_TypeName) {
		this.str_TypeName = str_TypeName;
	}
	 
	
	 
}
