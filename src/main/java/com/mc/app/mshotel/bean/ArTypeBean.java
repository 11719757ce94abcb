/*
 * Holds one type entry made of an id, a code and a name, all Strings that are set and read through
 * plain accessors with no validation.
 */
package com.mc.app.mshotel.bean;

//结算帐类型
public class ArTypeBean {
	private String  Ing_pk_typeId ;//类型ID
	private String  str_typecode ;//类型码
	private String  str_typename ;//类型名称
	
	public String getIng_pk_typeId() {
		return Ing_pk_typeId;
	}
	/**
	 * The assignment works without this. only because the parameter's lower-case first letter
	 * keeps it distinct from the field.
	 */
	public void setIng_pk_typeId(String ing_pk_typeId) {
		Ing_pk_typeId = ing_pk_typeId;
	}
	public String getStr_typecode() {
		return str_typecode;
	}
	public void setStr_typecode(String str_typecode) {
		this.str_typecode = str_typecode;
	}
	public String getStr_typename() {
		return str_typename;
	}
	public void setStr_typename(String str_typename) {
		this.str_typename = str_typename;
	}
	
	
	 
 
	 
}
