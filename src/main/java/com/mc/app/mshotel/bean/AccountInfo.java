/*
 * Carries one account row: master and account ids, account number, status, store, external code,
 * serial number, fee type, clearing number, charge amount, remarks and a selection flag. Most
 * accessors only copy values. getIngsta is the exception: it turns the numeric status into a text
 * label, so reading and writing the status use different types. Fields have no initializers, so
 * ints start at 0, the flag starts false and strings start null.
 */
package com.mc.app.mshotel.bean;

public class AccountInfo {
	int Ing_Pk_MasterID; // 主单据
	int Ing_Acc_Id;  //账号id
	String str_Pk_Accnt; // 账号
	/**
	 * getIngsta reads 0 as invalid and any other value as valid. The field is public, so code can
	 * also read the raw number directly.
	 */
	public int Ing_sta; // 账号状态
	int Ing_StoreID;      //店id
	String str_CheckoutNo; // 外部码
	int Ing_Serialnumber; // 序号
	int Ing_PcCodeType;  //结算费用类型
	String str_SingleNum;  //清机单号
	/**
	 * This pair and the Ing_PcCodeType pair keep the underscores of the field names.
	 * getStrCheckoutNo and the other accessors drop them, so derived property names differ in
	 * style within the bean.
	 */
	public String getStr_SingleNum() {
		return str_SingleNum;
	}
	public void setStr_SingleNum(String str_SingleNum) {
		this.str_SingleNum = str_SingleNum;
	}
	public int getIng_PcCodeType() {
		return Ing_PcCodeType;
	}
	public void setIng_PcCodeType(int ing_PcCodeType) {
		Ing_PcCodeType = ing_PcCodeType;
	}
	/**
	 * A selection flag with no tie to the account data. It stays false until setChecked is called.
	 */
	boolean isChecked;
	String str_Reason; // 结算原因
	// 结算原因不保存
	public void setStr_Reason(String str_Reason) {
	}
	public String getStr_Reason() {
		return str_Reason;
	}	
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	String str_cusname; // 顾客名
	String str_TypeName; // 账户类型
	String str_PcCode; // 账务码
	/**
	 * Held as a double, unlike the amount fields of the A/R beans, which are strings.
	 */
	double dec_TotalCharge; // 账务金额
	String str_desc; // 备注信息

	public String getStrCheckoutNo() {
		return str_CheckoutNo;
	}

	public void setStrCheckoutNo(String str_CheckoutNo) {
		this.str_CheckoutNo = str_CheckoutNo;
	}

	public int getIngStoreID() {
		return Ing_StoreID;
	}

	public void setIngStoreID(int ing_StoreID) {
		Ing_StoreID = ing_StoreID;
	}

	public int getIngAccId() {
		return Ing_Acc_Id;
	}

	public void setIngAccId(int ing_Acc_Id) {
		Ing_Acc_Id = ing_Acc_Id;
	}

	public String getStrPcCode() {
		return str_PcCode;
	}

	public void setStrPcCode(String str_PcCode) {
		this.str_PcCode = str_PcCode;
	}

	public int getIngPkMasterID() {
		return Ing_Pk_MasterID;
	}

	public void setIngPkMasterID(int ing_Pk_MasterID) {
		Ing_Pk_MasterID = ing_Pk_MasterID;
	}

	public String getStrPkAccnt() {
		return str_Pk_Accnt;
	}

	public void setStrPkAccnt(String str_Pk_Accnt) {
		this.str_Pk_Accnt = str_Pk_Accnt;
	}

	/**
	 * Returns a label instead of the stored int: 0 gives "无效" (invalid), and any other value, such
	 * as 1 or -1, gives "有效" (valid). Its result cannot go back into setIngsta without mapping the
	 * label to a number again.
	 */
	public String getIngsta() {
		if (Ing_sta == 0) {
			return "无效";
		} else {
			return "有效";
		}
	}

	public void setIngsta(int ing_sta) {
		Ing_sta = ing_sta;
	}

	public String getStrCusName() {
		return str_cusname;
	}

	public void setStrCusName(String str_cusname) {
		this.str_cusname = str_cusname;
	}

	public String getStrTypeName() {
		return str_TypeName;
	}

	public void setStrTypeName(String str_TypeName) {
		this.str_TypeName = str_TypeName;
	}

	public double getDecTotalCharge() {
		return dec_TotalCharge;
	}

	public void setDecTotalCharge(double dec_TotalCharge) {
		this.dec_TotalCharge = dec_TotalCharge;
	}

	public String getStrDesc() {
		return str_desc;
	}

	public void setStrDesc(String str_desc) {
		this.str_desc = str_desc;
	}

	// 结账时间
	String CreateDate;

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public int getIngSerialnumber() {
		return Ing_Serialnumber;
	}

	public void setIngSerialnumber(int ing_Serialnumber) {
		Ing_Serialnumber = ing_Serialnumber;
	}

}
