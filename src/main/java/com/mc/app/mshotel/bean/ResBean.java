/*
 * Holds one reservation record as private String fields, each read and written through its own
 * getter and setter, with no constructor and no logic. Every field is a String, including ones
 * whose values look numeric, such as Ing_RoomNum, Ing_GstNum and the dec_ fields, so parsing and
 * formatting are left to callers. All fields start null. Fields are declared in scattered places
 * before or after their accessors, which in Java has no effect on access.
 */
package com.mc.app.mshotel.bean;

/**
 * The class defines no equals or hashCode, so two ResBean objects with the same field values
 * compare unequal and act as different keys in a HashSet or HashMap.
 */
public class ResBean {




    /**
     * str_GroupNo, str_RoomType and str_TypeName are independent. Setting the type code does not
     * update the type name, so callers that change one must set the other themselves.
     */
    private String str_GroupNo;
    private String str_RoomType;
    private String str_TypeName;

    public String getStr_Pk_Accnt() {
        return str_Pk_Accnt;
    }

    public void setStr_Pk_Accnt(String str_Pk_Accnt) {
        this.str_Pk_Accnt = str_Pk_Accnt;
    }

    private String str_Pk_Accnt;


    public String getIng_Pk_Masterid() {
        return Ing_Pk_Masterid;
    }

    public void setIng_Pk_Masterid(String ing_Pk_Masterid) {
        Ing_Pk_Masterid = ing_Pk_Masterid;
    }

    /**
     * Ing_Pk_Masterid is a String, so two ids are compared with equals. Using == would compare
     * references instead.
     */
    private String Ing_Pk_Masterid;


    public String getDec_balance() {
        return dec_balance;
    }

    public void setDec_balance(String dec_balance) {
        this.dec_balance = dec_balance;
    }

    /**
     * dec_balance is stored exactly as set. A caller summing balances must parse it and handle
     * null or non-numeric text itself.
     */
    private String dec_balance;

    public String getStr_GroupNo() {
        return str_GroupNo;
    }

    public void setStr_GroupNo(String str_GroupNo) {
        this.str_GroupNo = str_GroupNo;
    }

    public String getStr_RoomType() {
        return str_RoomType;
    }

    public void setStr_RoomType(String str_RoomType) {
        this.str_RoomType = str_RoomType;
    }

    public String getStr_TypeName() {
        return str_TypeName;
    }

    public void setStr_TypeName(String str_TypeName) {
        this.str_TypeName = str_TypeName;
    }

    public String getStr_RoomNo() {
        return str_RoomNo;
    }

    public void setStr_RoomNo(String str_RoomNo) {
        this.str_RoomNo = str_RoomNo;
    }

    public String getDt_OperatDate() {
        return dt_OperatDate;
    }

    public void setDt_OperatDate(String dt_OperatDate) {
        this.dt_OperatDate = dt_OperatDate;
    }

    public String getStr_Sta() {
        return str_Sta;
    }

    public void setStr_Sta(String str_Sta) {
        this.str_Sta = str_Sta;
    }

    /**
     * str_RoomNo, dt_OperatDate and str_Sta start null. A caller that branches on str_Sta should
     * allow for a record where it was never set.
     */
    private String str_RoomNo;
    private String dt_OperatDate;
    private String str_Sta;

        /**
         * These fields are set one by one, and nothing checks that dt_DepDate follows dt_ArrDate
         * or that dt_ResDep agrees with either.
         */
        private String dt_ArrDate;
        private String dt_DepDate;
        private String dt_ResDep;
        private String str_Source;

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

    public String getDt_ResDep() {
        return dt_ResDep;
    }

    public void setDt_ResDep(String dt_ResDep) {
        this.dt_ResDep = dt_ResDep;
    }

    public String getStr_Source() {
        return str_Source;
    }

    public void setStr_Source(String str_Source) {
        this.str_Source = str_Source;
    }

    public String getStr_Markets() {
        return str_Markets;
    }

    public void setStr_Markets(String str_Markets) {
        this.str_Markets = str_Markets;
    }

    public String getStr_Channel() {
        return str_Channel;
    }

    public void setStr_Channel(String str_Channel) {
        this.str_Channel = str_Channel;
    }

    public String getIng_RoomNum() {
        return Ing_RoomNum;
    }

    public void setIng_RoomNum(String ing_RoomNum) {
        Ing_RoomNum = ing_RoomNum;
    }

    public String getIng_GstNum() {
        return Ing_GstNum;
    }

    public void setIng_GstNum(String ing_GstNum) {
        Ing_GstNum = ing_GstNum;
    }

    public String getStr_RateID() {
        return str_RateID;
    }

    public void setStr_RateID(String str_RateID) {
        this.str_RateID = str_RateID;
    }

    public String getDec_StandardRate() {
        return dec_StandardRate;
    }

    public void setDec_StandardRate(String dec_StandardRate) {
        this.dec_StandardRate = dec_StandardRate;
    }

    public String getDec_ActualRate() {
        return dec_ActualRate;
    }

    public void setDec_ActualRate(String dec_ActualRate) {
        this.dec_ActualRate = dec_ActualRate;
    }

    /**
     * str_Markets and str_Channel are stored and returned unchanged, and no set of allowed values
     * is enforced.
     */
    private String str_Markets;
    private String str_Channel;

    /**
     * Ing_RoomNum and Ing_GstNum are Strings, so a value such as "2" must go through
     * Integer.parseInt before arithmetic. That call throws NumberFormatException on null and on
     * non-numeric text.
     */
    private String Ing_RoomNum;
    private String Ing_GstNum;

    private String str_RateID;

    /**
     * dec_StandardRate and dec_ActualRate are separate Strings, and nothing here derives one from
     * the other. A difference shows only to code that parses both; for example, "300" and "268"
     * give 32.
     */
    private String dec_StandardRate;
    private String dec_ActualRate;

    public String getStr_ResNo() {
        return str_ResNo;
    }

    public void setStr_ResNo(String str_ResNo) {
        this.str_ResNo = str_ResNo;
    }

    public String getStr_memo() {
        return str_memo;
    }

    public void setStr_memo(String str_memo) {
        this.str_memo = str_memo;
    }

    public String getStr_ciby() {
        return str_ciby;
    }

    public void setStr_ciby(String str_ciby) {
        this.str_ciby = str_ciby;
    }

    public String getDt_citime() {
        return dt_citime;
    }

    public void setDt_citime(String dt_citime) {
        this.dt_citime = dt_citime;
    }

    public String getDt_deptime() {
        return dt_deptime;
    }

    public void setDt_deptime(String dt_deptime) {
        this.dt_deptime = dt_deptime;
    }

    public String getStr_Modify() {
        return str_Modify;
    }

    public void setStr_Modify(String str_Modify) {
        this.str_Modify = str_Modify;
    }

    /**
     * No relation is enforced among str_ResNo, str_memo, str_ciby, dt_citime, dt_deptime and
     * str_Modify. Each setter replaces only its own field.
     */
    private String str_ResNo;
    private String str_memo;
    private String str_ciby;
    private String dt_citime;
    private String dt_deptime;
    private String str_Modify;

    public String getStr_feature() {
        return str_feature;
    }

    public void setStr_feature(String str_feature) {
        this.str_feature = str_feature;
    }

    private String str_feature;


    /**
     * Ing_Pk_CustID, str_CustomerNo and str_CusName start a group of person fields that continues
     * at the end of the class. They are set separately, so str_CusName is not built from
     * str_FCusName and str_LCusName.
     */
    private String Ing_Pk_CustID;
    private String str_CustomerNo;
    private String str_CusName;

    public String getIng_Pk_CustID() {
        return Ing_Pk_CustID;
    }

    public void setIng_Pk_CustID(String ing_Pk_CustID) {
        Ing_Pk_CustID = ing_Pk_CustID;
    }

    public String getStr_CustomerNo() {
        return str_CustomerNo;
    }

    public void setStr_CustomerNo(String str_CustomerNo) {
        this.str_CustomerNo = str_CustomerNo;
    }

    public String getStr_CusName() {
        return str_CusName;
    }

    public void setStr_CusName(String str_CusName) {
        this.str_CusName = str_CusName;
    }

    public String getStr_FCusName() {
        return str_FCusName;
    }

    public void setStr_FCusName(String str_FCusName) {
        this.str_FCusName = str_FCusName;
    }

    public String getStr_LCusName() {
        return str_LCusName;
    }

    public void setStr_LCusName(String str_LCusName) {
        this.str_LCusName = str_LCusName;
    }

    public String getStr_grade() {
        return str_grade;
    }

    public void setStr_grade(String str_grade) {
        this.str_grade = str_grade;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStr_ident() {
        return str_ident;
    }

    public void setStr_ident(String str_ident) {
        this.str_ident = str_ident;
    }

    public String getStr_street() {
        return str_street;
    }

    public void setStr_street(String str_street) {
        this.str_street = str_street;
    }

    public String getStr_mobile() {
        return str_mobile;
    }

    public void setStr_mobile(String str_mobile) {
        this.str_mobile = str_mobile;
    }

    public String getStr_secret() {
        return str_secret;
    }

    public void setStr_secret(String str_secret) {
        this.str_secret = str_secret;
    }

    public String getStr_resby() {
        return str_resby;
    }

    public void setStr_resby(String str_resby) {
        this.str_resby = str_resby;
    }

    public String getDt_restime() {
        return dt_restime;
    }

    public void setDt_restime(String dt_restime) {
        this.dt_restime = dt_restime;
    }

    /**
     * The class never masks, trims or checks these values. Each getter returns exactly the
     * reference last passed to its setter, or null.
     */
    private String str_FCusName;
    private String str_LCusName;
    private String str_grade;
    private String gender;
    private String str_ident;
    private String str_street;
    private String str_mobile;
    private String str_secret;
    private String str_resby;
    private String dt_restime;


}
