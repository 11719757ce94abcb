/*
 * Holds one result made of a master id, a code, name and total-amount trio, a matching Half trio,
 * a default type and a NeedAdd flag; every value except the flag is a String. The setters store
 * values unchanged, so nothing here relates AllMoney to HalfMoney or checks NeedAdd against the
 * amounts.
 */
package com.mc.app.mshotel.bean;

public class CheckAddRateInfo {
  String MasterID;
  //pcCode
  String PcCode;
  //需要收取追加费
  boolean NeedAdd;
  //pcName
  String PcName;
  //合计追加费
  String AllMoney;
  String HalfPcCode;
  String HalfPcName;
  String HalfMoney;
  String DefaultAddType;


  public String getMasterID() {
    return MasterID;
  }

  public void setMasterID(String masterID) {
    MasterID = masterID;
  }

  public void setPcCode(String PcCode) {
    this.PcCode = PcCode;
  }
  public String getPcCode() {
    return this.PcCode;
  }

  /**
   * NeedAdd is a primitive boolean, so it is false until setNeedAdd(true) is called; its reader is
   * named getNeedAdd rather than isNeedAdd.
   */
  public boolean getNeedAdd() {
    return this.NeedAdd;
  }
  public void setNeedAdd(boolean NeedAdd) {
    this.NeedAdd = NeedAdd;
  }

  public String getPcName() {
    return PcName;
  }

  public void setPcName(String pcName) {
    PcName = pcName;
  }

  public String getAllMoney() {
    return AllMoney;
  }

  public void setAllMoney(String allMoney) {
    AllMoney = allMoney;
  }

  public String getHalfPcCode() {
    return HalfPcCode;
  }

  public void setHalfPcCode(String halfPcCode) {
    HalfPcCode = halfPcCode;
  }

  public String getHalfPcName() {
    return HalfPcName;
  }

  public void setHalfPcName(String halfPcName) {
    HalfPcName = halfPcName;
  }

  public String getHalfMoney() {
    return HalfMoney;
  }

  public void setHalfMoney(String halfMoney) {
    HalfMoney = halfMoney;
  }

  public String getDefaultAddType() {
    return DefaultAddType;
  }

  public void setDefaultAddType(String defaultAddType) {
    DefaultAddType = defaultAddType;
  }
}
