/*
 * Holds one mutable detail row of 21 String fields plus a boolean selection flag, each with its
 * own getter/setter pair in no particular order. Every amount and date, including dec_balance,
 * NowBalance, checkBlance, busdate and dt_CheckDate, is a String, so any arithmetic, range test or
 * date comparison must parse them outside this class. The fields have package-private access, so
 * other classes in this package can read or write them without the accessors.
 */
package com.mc.app.mshotel.bean;

//结算帐页面结算帐详情对象

public class ArSumDetailBean {
	String Ing_pk_id;          						//唯一号
	String Ing_pk_Custid;      						//结算帐id, 
	String Ing_pk_number;      						//单号, 
	String busdate;            						//业务日期, 
	String dec_balance;        						//到帐金额, 
	/**
	 * NowBalance, checkBlance, isaudit and needCharge are plain Strings with no fixed set of
	 * allowed values; the class accepts anything, including null or text that is not a number.
	 */
	String NowBalance;
	String checkBlance;
	String isaudit;
	String needCharge;
	/**
	 * A boolean field defaults to false, so a newly built row starts unselected until
	 * setChecked(true) is called.
	 */
	boolean isChecked;          					 	//是否被选中

	String Pk_audit;           						//对账人id, 所以要和str_guestname    ,str_empno一起显示
	String dt_CheckDate;       						//对账时间, 
	String str_desc;           						//对账说明, 
	String dt_Createdate;      						//创建时间
	String str_guestname;      						//所以要和str_guestname    ,str_empno一起显示
	String str_empno;
	String str_pk_ARCusNo;     						//客账号, 添加对账处理所用,
	String str_roomno;         						//房号, 
	String str_IsNeed;         						//是否需要对帐, 
	String str_reason;         						//客账未小于0原因
	String str_CheckOutNo; 							//对账时,房号不为空时,房态的走房流程所需导出的单号
	/**
	 * str_packageFlag is stored as given; the class enforces no particular values.
	 */
	String str_packageFlag;

	
	/**
	 * Because the reader is named isChecked rather than getIsChecked, JavaBeans introspection sees
	 * a boolean property called "checked", with setChecked as its writer.
	 */
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public String getStr_packageFlag() {
		return str_packageFlag;
	}
	public void setStr_packageFlag(String str_packageFlag) {
		this.str_packageFlag = str_packageFlag;
	}

	/**
	 * The setter relies on the parameter ing_pk_id differing in case from the field Ing_pk_id;
	 * setIng_pk_Custid, setIng_pk_number, setNowBalance and setPk_audit follow the same pattern,
	 * and a matching parameter name would make each assignment hit the parameter instead of the
	 * field.
	 */
	public void setIng_pk_id(String ing_pk_id) {
		Ing_pk_id = ing_pk_id;
	}
	public String getBusdate() {
		return busdate;
	}
	public String getDt_CheckDate() {
		return dt_CheckDate;
	}
	public String getCheckBlance() {
		return checkBlance;
	}
	public String getDec_balance() {
		return dec_balance;
	}
	 
	public String getDt_Createdate() {
		return dt_Createdate;
	}
	public String getIng_pk_Custid() {
		return Ing_pk_Custid;
	}
	
	public String getIng_pk_id() {
		return Ing_pk_id;
	}
	public String getIsaudit() {
		return isaudit;
	}
	public String getIng_pk_number() {
		return Ing_pk_number;
	}
	public String getNeedCharge() {
		return needCharge;
	}
	public String getNowBalance() {
		return NowBalance;
	}
 
	public String getPk_audit() {
		return Pk_audit;
	}
	public String getStr_CheckOutNo() {
		return str_CheckOutNo;
	}
	public String getStr_desc() {
		return str_desc;
	}
	public String getStr_empno() {
		return str_empno;
	}
	
	public String getStr_guestname() {
		return str_guestname;
	}
 
	 
	public String getStr_IsNeed() {
		return str_IsNeed;
	}
	
	
	public String getStr_pk_ARCusNo() {
		return str_pk_ARCusNo;
	}
	
	public String getStr_reason() {
		return str_reason;
	}
	public String getStr_roomno() {
		return str_roomno;
	}
	public void setBusdate(String busdate) {
		this.busdate = busdate;
	}
	 
	public void setCheckBlance(String checkBlance) {
		this.checkBlance = checkBlance;
	}
	public void setDec_balance(String dec_balance) {
		this.dec_balance = dec_balance;
	}
	public void setDt_CheckDate(String dt_CheckDate) {
		this.dt_CheckDate = dt_CheckDate;
	}
	public void setDt_Createdate(String dt_Createdate) {
		this.dt_Createdate = dt_Createdate;
	}
	public void setIng_pk_Custid(String ing_pk_Custid) {
		Ing_pk_Custid = ing_pk_Custid;
	}
	
	public void setIng_pk_number(String ing_pk_number) {
		Ing_pk_number = ing_pk_number;
	}
	 
	public void setIsaudit(String isaudit) {
		this.isaudit = isaudit;
	}
	public void setNeedCharge(String needCharge) {
		this.needCharge = needCharge;
	}
	public void setNowBalance(String nowBalance) {
		NowBalance = nowBalance;
	}
	
	public void setPk_audit(String pk_audit) {
		Pk_audit = pk_audit;
	}
	public void setStr_CheckOutNo(String str_CheckOutNo) {
		this.str_CheckOutNo = str_CheckOutNo;
	}
	public void setStr_desc(String str_desc) {
		this.str_desc = str_desc;
	}
	public void setStr_empno(String str_empno) {
		this.str_empno = str_empno;
	}
	public void setStr_guestname(String str_guestname) {
		this.str_guestname = str_guestname;
	}
	
	
	public void setStr_IsNeed(String str_IsNeed) {
		this.str_IsNeed = str_IsNeed;
	}
	 
	public void setStr_pk_ARCusNo(String str_pk_ARCusNo) {
		this.str_pk_ARCusNo = str_pk_ARCusNo;
	}
	public void setStr_reason(String str_reason) {
		this.str_reason = str_reason;
	}
	 
	public void setStr_roomno(String str_roomno) {
		this.str_roomno = str_roomno;
	}
 
 
}
