/*
 * Collects the values for one check-in request: room and price, guest identity and contact data,
 * stay dates, photo and face-match strings, card and account numbers, and rate, source and
 * hourly-stay codes. Every field is a String, and all fields except MasterID are stored through
 * getter/setter pairs with no validation or conversion, so numbers and dates keep whatever format
 * the producer used. Two fields start with values: OptType starts as "I" and MasterID starts as
 * "0". MasterID is public and has no accessors, so callers read and write it directly.
 */
package com.mc.app.mshotel.bean;

public class CheckInInfo {
	//房号
	String roomNo;
	//房价
	String roomPrice;
	//客人
	String customer;
	//性别
	String sex;
	//联系电话
	String mobile;
	//民族
	String nation;
	//地址
	String address;
	//证件有效期
	String exprDate;
	//离店日期
	String leaveDate;
	//入住日期
	String arriveDate;
	/**
	 * birthDate, like every date in this class, is a String that is never parsed; no ordering
	 * between arriveDate and leaveDate is checked here either.
	 */
	String birthDate;

	//身份证GUID
	String guid;

	String checkInType;

	String wzNo;
	//是否有早餐
	String breakfast;

	String RateCode;

	/**
	 * idCardPhoto and scanPhoto are plain Strings; this class sets no encoding or size limit, so
	 * large values pass through unchanged.
	 */
	String idCardPhoto;

	String scanPhoto;

	/**
	 * faceResult and faceDegree are Strings, so any threshold test on the degree needs parsing
	 * outside this class.
	 */
	String faceResult;

	String faceDegree;
	//身份证
	String idCard;
	//无卡入住标记
	String Mark;
	//卡号
	String CartNo;
	//客账号
	String str_FK_ARCustAccnt;

	/**
	 * Because OptType starts as "I", a request built without calling setOptType still carries that
	 * value; call setOptType to send a different one.
	 */
	String OptType = "I";
	/**
	 * MasterID starts as the string "0" rather than null; with no getMasterID or setMasterID in
	 * this class, it can be changed only by direct field access.
	 */
	public String MasterID = "0";
	//房价码说明
	String str_priceMemo;
	//VIP卡
	String VipCardID;

	//来源码
	String Channel;
	//时租房时
	String HourID;
	//接口房
	String InterType;

	// 联系人电话
	String str_phone;



	String str_ApplName;//接口业务号




	public String getStr_ApplName() {
		return str_ApplName;
	}

	public void setStr_ApplName(String str_ApplName) {
		this.str_ApplName = str_ApplName;
	}

	public String getStr_phone() {
		return str_phone;
	}

	public void setStr_phone(String str_phone) {
		this.str_phone = str_phone;
	}

	public String getOptType() {
		return OptType;
	}

	public void setOptType(String optType) {
		OptType = optType;
	}



	public String getHourID() {
		return HourID;
	}

	public void setHourID(String hourID) {
		HourID = hourID;
	}


	public String getInterType() {
		return InterType;
	}

	public void setInterType(String interType) {
		InterType = interType;
	}

	public String getChannel() {
		return Channel;
	}

	public void setChannel(String channel) {
		Channel = channel;
	}


	public String getVipCardID() {
		return VipCardID;
	}

	public void setVipCardID(String vipCardID) {
		VipCardID = vipCardID;
	}

	public String getStr_priceMemo() {
		return str_priceMemo;
	}

	public void setStr_priceMemo(String str_priceMemo) {
		this.str_priceMemo = str_priceMemo;
	}

	public String getStr_FK_ARCustAccnt() {
		return str_FK_ARCustAccnt;
	}

	public void setStr_FK_ARCustAccnt(String str_FK_ARCustAccnt) {
		this.str_FK_ARCustAccnt = str_FK_ARCustAccnt;
	}

	public String getMark() {
		return Mark;
	}

	/**
	 * setMark, like setOptType, setChannel, setHourID, setInterType and setVipCardID, assigns
	 * without this. because the parameter starts lower-case while the field starts upper-case;
	 * giving both the same name would make the assignment target the parameter.
	 */
	public void setMark(String mark) {
		Mark = mark;
	}

	public String getCartNo() {
		return this.CartNo;
	}

	public void setCartNo(String CartNo) {
		this.CartNo = CartNo;
	}

	public String getCheckInType() {
		return checkInType;
	}

	public void setCheckInType(String checkInType) {
		this.checkInType = checkInType;
	}

	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}

	public String getBreakfast() {
		return this.breakfast;
	}

	public void setRateCode(String str) {
		this.RateCode = str;
	}
	public String getRateCode() {
		return this.RateCode;
	}

	public String getWzNo() {
		return wzNo;
	}

	public void setWzNo(String wzNo) {
		this.wzNo = wzNo;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public String getRoomPrice() {
		return roomPrice;
	}

	public void setRoomPrice(String roomPrice) {
		this.roomPrice = roomPrice;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getExprDate() {
		return exprDate;
	}

	public void setExprDate(String exprDate) {
		this.exprDate = exprDate;
	}

	public String getArriveDate() {
		return arriveDate;
	}

	public void setArriveDate(String arriveDate) {
		this.arriveDate = arriveDate;
	}

	public String getLeaveDate() {
		return leaveDate;
	}

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	public String getIdCardPhoto() {
		return idCardPhoto;
	}

	public void setIdCardPhoto(String idCardPhoto) {
		this.idCardPhoto = idCardPhoto;
	}

	public String getScanPhoto() {
		return scanPhoto;
	}

	public void setScanPhoto(String scanPhoto) {
		this.scanPhoto = scanPhoto;
	}

	/**
	 * The one-line face and idCard accessors behave like the others, storing and returning the
	 * value unchanged.
	 */
	public String getFaceResult() {return faceResult;}
	public void setFaceResult(String faceResult) {this.faceResult = faceResult;}

	public String getFaceDegree() {return faceDegree;}
	public void setFaceDegree(String faceDegree) {this.faceDegree = faceDegree;}

	public String getIdCard() {return idCard;}
	public void setIdCard(String idCard) {this.idCard = idCard;}
}
