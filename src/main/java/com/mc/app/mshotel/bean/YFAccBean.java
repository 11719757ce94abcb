/*
 * Holds one record of many String fields, each exposed through a getter and setter that store and
 * return the value unchanged. Every field starts as null. Declarations are scattered, and some
 * come after the accessors that use them, which has no effect on behaviour. No method validates,
 * converts or links fields, so amounts, dates and IDs keep whatever text was set.
 */
package com.mc.app.mshotel.bean;

public class YFAccBean {
	
	/**
	 * These three fields have no access modifier, unlike the private fields below, so same-package
	 * classes can assign them without the setters.
	 */
	String str_MarketName ; 
	String str_Markets;
	String str_StaTm;
	
	public String getStr_MarketName() {
		return str_MarketName;
	}
	public String getStr_StaTm() {
		return str_StaTm;
	}
	public String getStr_Markets() {
		return str_Markets;
	}
	public void setStr_MarketName(String str_MarketName) {
		this.str_MarketName = str_MarketName;
	}
	public void setStr_Markets(String str_Markets) {
		this.str_Markets = str_Markets;
	}
	public void setStr_StaTm(String str_StaTm) {
		this.str_StaTm = str_StaTm;
	}
	private String str_Sta;
	private String str_AgentID ; 
	private String str_AgreeCompnyID ; 
	private String AgreeCompnyName;
	private String str_Channel;
	/**
	 * ActualRate, limit, and the later Balance, charge and credit are all text. Any arithmetic,
	 * comparison or sum must parse them elsewhere. Null or non-numeric values are not rejected
	 * here.
	 */
	private String ActualRate;
	private String limit;
	private String str_ApplName;
	private String str_PayType;
	private String str_InterType;
	private String str_Packages;
	private String str_RmResCentre;
	private String str_VipCard;
	private String str_pcrec;
	/**
	 * ArrDate, DepDate and dt_OutBdate are plain Strings. The class does not check their format or
	 * that arrival precedes departure.
	 */
	private String ArrDate;
	private String DepDate;
	private String Balance;
	private String dt_OutBdate;
	/**
	 * str_parentAccnt is separate from str_Pk_Accnt below, and no link between the two is enforced
	 * here.
	 */
	private String str_parentAccnt;
	/**
	 * Ing_FK_CustID and str_CusName are stored independently, so setting the ID neither fills nor
	 * checks the name.
	 */
	private String Ing_FK_CustID;
	private String str_CusName;
	
	public String getStr_Pk_Accnt() {
		return str_Pk_Accnt;
	}
	public void setStr_Pk_Accnt(String str_Pk_Accnt) {
		this.str_Pk_Accnt = str_Pk_Accnt;
	}
	public String getStr_RoomType() {
		return str_RoomType;
	}
	public void setStr_RoomType(String str_RoomType) {
		this.str_RoomType = str_RoomType;
	}
	public String getStr_RoomNo() {
		return str_RoomNo;
	}
	public void setStr_RoomNo(String str_RoomNo) {
		this.str_RoomNo = str_RoomNo;
	}
	private String str_RoomType;
	private String str_RoomNo;
	public String getIng_StoreID() {
		return Ing_StoreID;
	}
	public void setIng_StoreID(String ing_StoreID) {
		Ing_StoreID = ing_StoreID;
	}
	public String getIng_Pk_MasterID() {
		return Ing_Pk_MasterID;
	}
	public void setIng_Pk_MasterID(String ing_Pk_MasterID) {
		Ing_Pk_MasterID = ing_Pk_MasterID;
	}
	/**
	 * Ing_Pk_MasterID, Ing_StoreID and str_Pk_Accnt are kept as text and set independently.
	 * Nothing here ties one to another.
	 */
	private String Ing_Pk_MasterID;
	
	private String Ing_StoreID;
	
	private String str_Pk_Accnt;

	
	public String getStr_Sta() {
		return str_Sta;
	}
	public void setStr_Sta(String str_Sta) {
		this.str_Sta = str_Sta;
	}
	public String getStr_AgentID() {
		return str_AgentID;
	}
	public void setStr_AgentID(String str_AgentID) {
		this.str_AgentID = str_AgentID;
	}
	public String getStr_AgreeCompnyID() {
		return str_AgreeCompnyID;
	}
	public void setStr_AgreeCompnyID(String str_AgreeCompnyID) {
		this.str_AgreeCompnyID = str_AgreeCompnyID;
	}
	public String getAgreeCompnyName() {
		return AgreeCompnyName;
	}
	public void setAgreeCompnyName(String agreeCompnyName) {
		AgreeCompnyName = agreeCompnyName;
	}
	public String getStr_Channel() {
		return str_Channel;
	}
	public void setStr_Channel(String str_Channel) {
		this.str_Channel = str_Channel;
	}
	
	
	public String getCharge() {
		return charge;
	}
	public void setCharge(String charge) {
		this.charge = charge;
	}
	public String getCredit() {
		return credit;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public String getActualRate() {
		return ActualRate;
	}
	public void setActualRate(String actualRate) {
		ActualRate = actualRate;
	}
	public String getLimit() {
		return limit;
	}
	public void setLimit(String limit) {
		this.limit = limit;
	}
	public String getStr_ApplName() {
		return str_ApplName;
	}
	public void setStr_ApplName(String str_ApplName) {
		this.str_ApplName = str_ApplName;
	}
	public String getStr_PayType() {
		return str_PayType;
	}
	public void setStr_PayType(String str_PayType) {
		this.str_PayType = str_PayType;
	}
	public String getStr_InterType() {
		return str_InterType;
	}
	public void setStr_InterType(String str_InterType) {
		this.str_InterType = str_InterType;
	}
	public String getStr_Packages() {
		return str_Packages;
	}
	public void setStr_Packages(String str_Packages) {
		this.str_Packages = str_Packages;
	}
	public String getStr_RmResCentre() {
		return str_RmResCentre;
	}
	public void setStr_RmResCentre(String str_RmResCentre) {
		this.str_RmResCentre = str_RmResCentre;
	}
	public String getStr_VipCard() {
		return str_VipCard;
	}
	public void setStr_VipCard(String str_VipCard) {
		this.str_VipCard = str_VipCard;
	}
	public String getStr_pcrec() {
		return str_pcrec;
	}
	public void setStr_pcrec(String str_pcrec) {
		this.str_pcrec = str_pcrec;
	}
	public String getArrDate() {
		return ArrDate;
	}
	public void setArrDate(String arrDate) {
		ArrDate = arrDate;
	}
	public String getDepDate() {
		return DepDate;
	}
	public void setDepDate(String depDate) {
		DepDate = depDate;
	}
	public String getBalance() {
		return Balance;
	}
	public void setBalance(String balance) {
		Balance = balance;
	}
	public String getDt_OutBdate() {
		return dt_OutBdate;
	}
	public void setDt_OutBdate(String dt_OutBdate) {
		this.dt_OutBdate = dt_OutBdate;
	}
	public String getStr_parentAccnt() {
		return str_parentAccnt;
	}
	public void setStr_parentAccnt(String str_parentAccnt) {
		this.str_parentAccnt = str_parentAccnt;
	}
	public String getIng_FK_CustID() {
		return Ing_FK_CustID;
	}
	public void setIng_FK_CustID(String ing_FK_CustID) {
		Ing_FK_CustID = ing_FK_CustID;
	}
	public String getStr_CusName() {
		return str_CusName;
	}
	public void setStr_CusName(String str_CusName) {
		this.str_CusName = str_CusName;
	}
	/**
	 * These fields back getCharge and getCredit, which are declared further up. They are separate
	 * from Balance, which is never recomputed from them.
	 */
	private String charge;
	private String credit;
	
	private String str_memo;
	public String getStr_memo() {
		return str_memo;
	}
	public void setStr_memo(String str_memo) {
		this.str_memo = str_memo;
	}
	public String getStr_GroupNo() {
		return str_GroupNo;
	}
	public void setStr_GroupNo(String str_GroupNo) {
		this.str_GroupNo = str_GroupNo;
	}
	/**
	 * str_GroupNo, str_ResNo, str_srqs and str_phone each follow the same store-and-return
	 * pattern, with no format checks.
	 */
	private String str_GroupNo;
	public String getStr_ResNo() {
		return str_ResNo;
	}
	public void setStr_ResNo(String str_ResNo) {
		this.str_ResNo = str_ResNo;
	}
	public String getStr_srqs() {
		return str_srqs;
	}
	public void setStr_srqs(String str_srqs) {
		this.str_srqs = str_srqs;
	}
	public String getStr_phone() {
		return str_phone;
	}
	public void setStr_phone(String str_phone) {
		this.str_phone = str_phone;
	}
	private String str_ResNo;
	private String str_srqs;
	private String str_phone;
	
	
}
