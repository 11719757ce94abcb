/*
 * Holds one master record's full detail, covering room, account, status, guest identity, dates,
 * limit, rate, remaining money and channel, as package-private fields. Most fields have an
 * underscore-style accessor pair such as getStr_RoomNo. Twelve of them also have a second,
 * camel-style pair such as getStrRoomNo near the end of the class, and both pairs read and write
 * the same field, so a value set through one is read back through the other. Nothing is validated
 * or derived, and each getter returns what was last stored or the Java default.
 */
package com.mc.app.mshotel.bean;

public class MasterInfo {
    /**
     * Both ids are int and read as 0 until set, so the getters cannot tell 0 apart from a value
     * that was never set.
     */
    int Ing_Pk_MasterID;
    int Ing_StoreID;
    String str_RoomNo;
    String str_Pk_Accnt;
    String str_Sta;
    String str_CusName;
    String dt_ArrDate;
    String dt_DepDate;
    /**
     * The three amounts are doubles stored exactly as given, with no rounding or scale applied;
     * each defaults to 0.0.
     */
    double dec_limit;
    double dec_ActualRate;
    double dec_SurplusMoney;
    String str_memo;

    /**
     * Unlike the int ids above, this id is a String, so it starts as null rather than 0.
     */
    String Ing_Fk_VipCardID;
    
    
    String str_InterType;
    String str_VipCard;
    String str_RoomType;
    String str_RateID;
    /**
     * Ing_IsHour, and further down Ing_breakfast and ing_ischina, are Strings rather than int like
     * the Ing_ ids at the top of the class, so any numeric comparison needs parsing first.
     */
    String Ing_IsHour;
    String str_idcls;
    
    
    String  Ing_breakfast;
    String  str_CarNo;
    String  ing_ischina;
    String  str_ident;
    String  str_gender;
    String  str_street;
    String  str_nation;
    /**
     * The birth date and ID start and end dates are text with no format enforced, so comparing
     * them as dates is left to the caller.
     */
    String  dt_birth;
    String  dt_IdStartDate;
    String  dt_IdEndDate;
    
    String str_Mobile;
    
    String str_priceMemo;
    
    String IsAuth;
    public String getDt_IdStartDate() {
		return dt_IdStartDate;
	}

	public void setDt_IdStartDate(String dt_IdStartDate) {
		this.dt_IdStartDate = dt_IdStartDate;
	}

	public String getDt_IdEndDate() {
		return dt_IdEndDate;
	}

	public void setDt_IdEndDate(String dt_IdEndDate) {
		this.dt_IdEndDate = dt_IdEndDate;
	}

	public String getIsAuth() {
		return IsAuth;
	}

	public void setIsAuth(String isAuth) {
		IsAuth = isAuth;
	}

	//	 true:有套账户,false:无套账户
	boolean HasAcc;
	
    
    /**
     * Uses the is prefix for a boolean getter; HasAcc reads false until setHasAcc is called.
     */
    public boolean isHasAcc() {
		return HasAcc;
	}

	public void setHasAcc(boolean hasAcc) {
		HasAcc = hasAcc;
	}


	String str_ApplName;
    
    
    String str_Channel;//渠道Code
    
    
    public String getStr_ApplName() {
		return str_ApplName;
	}

	public void setStr_ApplName(String str_ApplName) {
		this.str_ApplName = str_ApplName;
	}

	/**
	 * str_phone is declared below these accessors, which has no effect because a Java field is in
	 * scope across its whole class. It is a separate field from str_Mobile, and the class does not
	 * keep the two in sync.
	 */
	public String getStr_phone() {
		return str_phone;
	}

	public void setStr_phone(String str_phone) {
		this.str_phone = str_phone;
	}

	String     str_phone;
    
    public String getIng_breakfast() {
		return Ing_breakfast;
	}

	public void setIng_breakfast(String ing_breakfast) {
		Ing_breakfast = ing_breakfast;
	}

	public String getStr_CarNo() {
		return str_CarNo;
	}

	public void setStr_CarNo(String str_CarNo) {
		this.str_CarNo = str_CarNo;
	}

	public String getIng_ischina() {
		return ing_ischina;
	}

	public void setIng_ischina(String ing_ischina) {
		this.ing_ischina = ing_ischina;
	}

	public String getStr_idcls() {
		return str_idcls;
	}

	public void setStr_idcls(String str_idcls) {
		this.str_idcls = str_idcls;
	}

	public String getStr_ident() {
		return str_ident;
	}

	public void setStr_ident(String str_ident) {
		this.str_ident = str_ident;
	}

	public String getStr_gender() {
		return str_gender;
	}

	public void setStr_gender(String str_gender) {
		this.str_gender = str_gender;
	}

	public String getStr_street() {
		return str_street;
	}

	public void setStr_street(String str_street) {
		this.str_street = str_street;
	}

	public String getStr_nation() {
		return str_nation;
	}

	public void setStr_nation(String str_nation) {
		this.str_nation = str_nation;
	}

	public String getDt_birth() {
		return dt_birth;
	}

	public void setDt_birth(String dt_birth) {
		this.dt_birth = dt_birth;
	}

	
    public String getStr_Channel() {
		return str_Channel;
	}

	public void setStr_Channel(String str_Channel) {
		this.str_Channel = str_Channel;
	}

	/**
	 * The matching setter sits further down the class, but the pair still covers the single field
	 * str_VipCard, which is independent of Ing_Fk_VipCardID.
	 */
	public String getStr_VipCard() {
        return str_VipCard;
    }

    public String getStr_priceMemo() {
		return str_priceMemo;
	}

	public void setStr_priceMemo(String str_priceMemo) {
		this.str_priceMemo = str_priceMemo;
	}

	public String getStr_Mobile() {
		return str_Mobile;
	}

	public void setStr_Mobile(String str_Mobile) {
		this.str_Mobile = str_Mobile;
	}

	public void setStr_VipCard(String str_VipCard) {
        this.str_VipCard = str_VipCard;
    }

    public String getStr_RoomType() {
        return str_RoomType;
    }

    public void setStr_RoomType(String str_RoomType) {
        this.str_RoomType = str_RoomType;
    }



    public String getIng_IsHour() {
        return Ing_IsHour;
    }

    public void setIng_IsHour(String ing_IsHour) {
        Ing_IsHour = ing_IsHour;
    }


    public int getIng_StoreID() {
        return Ing_StoreID;
    }

    public void setIng_StoreID(int ing_StoreID) {
        Ing_StoreID = ing_StoreID;
    }

    public String getStr_RoomNo() {
        return str_RoomNo;
    }

    public void setStr_RoomNo(String str_RoomNo) {
        this.str_RoomNo = str_RoomNo;
    }


    public int getIng_Pk_MasterID() {
        return Ing_Pk_MasterID;
    }

    public void setIng_Pk_MasterID(int ing_Pk_MasterID) {
        Ing_Pk_MasterID = ing_Pk_MasterID;
    }

    public String getStr_Pk_Accnt() {
        return str_Pk_Accnt;
    }

    public void setStr_Pk_Accnt(String str_Pk_Accnt) {
        this.str_Pk_Accnt = str_Pk_Accnt;
    }

    public String getStr_CusName() {
        return str_CusName;
    }

    public void setStr_CusName(String str_CusName) {
        this.str_CusName = str_CusName;
    }

    public String getStr_Sta() {
        return str_Sta;
    }

    public void setStr_Sta(String str_Sta) {
        this.str_Sta = str_Sta;
    }

    public String getDt_ArrDate() {
        return dt_ArrDate;
    }

    public void setDt_ArrDate(String dt_ArrDate) {
        this.dt_ArrDate = dt_ArrDate;
    }

    public String getDt_DepDate() {
        return dt_DepDate;
    }

    public void setDt_DepDate(String dt_DepDate) {
        this.dt_DepDate = dt_DepDate;
    }

    public double getDec_limit() {
        return dec_limit;
    }

    public void setDec_limit(double dec_limit) {
        this.dec_limit = dec_limit;
    }

    public double getDec_ActualRate() {
        return dec_ActualRate;
    }

    public void setDec_ActualRate(double dec_ActualRate) {
        this.dec_ActualRate = dec_ActualRate;
    }

    public double getDec_SurplusMoney() {
        return dec_SurplusMoney;
    }

    public void setDec_SurplusMoney(double dec_SurplusMoney) {
        this.dec_SurplusMoney = dec_SurplusMoney;
    }

    public String getStr_memo() {
        return str_memo;
    }

    public void setStr_memo(String str_memo) {
        this.str_memo = str_memo;
    }

    public String getIng_Fk_VipCardID() {
        return Ing_Fk_VipCardID;
    }

    public void setIng_Fk_VipCardID(String ing_Fk_VipCardID) {
        Ing_Fk_VipCardID = ing_Fk_VipCardID;
    }

    public String getStr_InterType() {
        return str_InterType;
    }

    public void setStr_InterType(String str_InterType) {
        this.str_InterType = str_InterType;
    }

    public String getStr_RateID() {
        return str_RateID;
    }

    public void setStr_RateID(String str_RateID) {
        this.str_RateID = str_RateID;
    }

    /**
     * This is the second accessor pair for Ing_StoreID and shares that field with getIng_StoreID
     * and setIng_StoreID. For example, setIngStoreID(3) followed by getIng_StoreID() returns 3.
     * Renaming or retyping the field means updating both pairs.
     */
    public int getIngStoreID() {
        return Ing_StoreID;
    }

    public void setIngStoreID(int ing_StoreID) {
        Ing_StoreID = ing_StoreID;
    }

    public String getStrRoomNo() {
        return str_RoomNo;
    }

    public void setStrRoomNo(String str_RoomNo) {
        this.str_RoomNo = str_RoomNo;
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

    public String getStrSta() {
        return str_Sta;
    }

    public void setStrSta(String str_Sta) {
        this.str_Sta = str_Sta;
    }

    public String getStrCusName() {
        return str_CusName;
    }

    public void setStrCusName(String str_CusName) {
        this.str_CusName = str_CusName;
    }

    public String getDtArrDate() {
        return dt_ArrDate;
    }

    public void setDtArrDate(String dt_ArrDate) {
        this.dt_ArrDate = dt_ArrDate;
    }

    public String getDtDepDate() {
        return dt_DepDate;
    }

    public void setDtDepDate(String dt_DepDate) {
        this.dt_DepDate = dt_DepDate;
    }

    /**
     * The lower-case l in getDeclimit follows the field name dec_limit; the method returns the
     * same value as getDec_limit.
     */
    public double getDeclimit() {
        return dec_limit;
    }

    public void setDeclimit(double dec_limit) {
        this.dec_limit = dec_limit;
    }

    public double getDecActualRate() {
        return dec_ActualRate;
    }

    public void setDecActualRate(double dec_ActualRate) {
        this.dec_ActualRate = dec_ActualRate;
    }

    public double getDecSurplusMoney() {
        return dec_SurplusMoney;
    }

    public void setDecSurplusMoney(double dec_SurplusMoney) {
        this.dec_SurplusMoney = dec_SurplusMoney;
    }

    public String getStrMemo() {
        return str_memo;
    }

    public void setStrMemo(String str_memo) {
        this.str_memo = str_memo;
    }
}
