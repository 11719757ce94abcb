/*
 * Groups nine String fields, with no access modifier, behind getters and setters that store and
 * return values unchanged. Nothing is validated or derived.
 */
package com.mc.app.mshotel.bean;

public class YFSaveNoRoomBean {
	/**
	 * Ing_Pk_MasterID and strpkaccnt are separate fields, so setting one does not update the
	 * other.
	 */
	String Ing_Pk_MasterID ;
	
	/**
	 * dtStart and dtEnd are text. The class does not parse them or check that the start precedes
	 * the end.
	 */
	String dtStart;
	  
	String dtEnd; 
	 
	/**
	 * CbNoDelAccnt is a String, not a boolean, so whatever text is set is returned as is.
	 */
	String CbNoDelAccnt ;
	
	String strMarket ; // 所属市场

	String strChannel ;// 所属渠道

	String strmemo ; // 备注

	String strpkaccnt ;//订单主表的pk
	

	String strcusname;
	
	public String getStrcusname() {
		return strcusname;
	}

	public void setStrcusname(String strcusname) {
		this.strcusname = strcusname;
	}

	public String getIng_Pk_MasterID() {
		return Ing_Pk_MasterID;
	}

	public void setIng_Pk_MasterID(String ing_Pk_MasterID) {
		Ing_Pk_MasterID = ing_Pk_MasterID;
	}

	public String getDtStart() {
		return dtStart;
	}

	public void setDtStart(String dtStart) {
		this.dtStart = dtStart;
	}

	public String getDtEnd() {
		return dtEnd;
	}

	public void setDtEnd(String dtEnd) {
		this.dtEnd = dtEnd;
	}

	public String getCbNoDelAccnt() {
		return CbNoDelAccnt;
	}

	public void setCbNoDelAccnt(String cbNoDelAccnt) {
		CbNoDelAccnt = cbNoDelAccnt;
	}

	public String getStrMarket() {
		return strMarket;
	}

	public void setStrMarket(String strMarket) {
		this.strMarket = strMarket;
	}

	public String getStrChannel() {
		return strChannel;
	}

	public void setStrChannel(String strChannel) {
		this.strChannel = strChannel;
	}

	public String getStrmemo() {
		return strmemo;
	}

	public void setStrmemo(String strmemo) {
		this.strmemo = strmemo;
	}

	public String getStrpkaccnt() {
		return strpkaccnt;
	}

	public void setStrpkaccnt(String strpkaccnt) {
		this.strpkaccnt = strpkaccnt;
	}  
	
	

}
