/*
 * Carries one entry as an int Ing_Pk_MasterID, six String fields and an int RemoveFlag, each
 * behind a getter and setter that pass the value in or out unchanged. str_Sta and str_StaCN are
 * stored side by side, but the class keeps no link between them, so a caller must set both to keep
 * them consistent.
 */
package com.mc.app.mshotel.bean;

/**
 * 钥匙连单实体类
 */
public class ConnectBean {

    private int Ing_Pk_MasterID;
    private String str_Pk_Accnt;
    private String str_RoomNo;
    private String str_pcrec;
    private String str_cusname;
    private String str_Sta;  //房间状态
    private String str_StaCN;
    /**
     * An int, so an object that never received setRemoveFlag reports 0; this class gives no value
     * any special meaning.
     */
    private int RemoveFlag;

    public int getIng_Pk_MasterID() {
        return Ing_Pk_MasterID;
    }

    public void setIng_Pk_MasterID(int ing_Pk_MasterID) {
        this.Ing_Pk_MasterID = ing_Pk_MasterID;
    }

    public String getStr_Pk_Accnt() {
        return str_Pk_Accnt;
    }

    public void setStr_Pk_Accnt(String str_Pk_Accnt) {
        this.str_Pk_Accnt = str_Pk_Accnt;
    }

    public String getStr_RoomNo() {
        return str_RoomNo;
    }

    public void setStr_RoomNo(String str_RoomNo) {
        this.str_RoomNo = str_RoomNo;
    }

    public String getStr_pcrec() {
        return str_pcrec;
    }

    public void setStr_pcrec(String str_pcrec) {
        this.str_pcrec = str_pcrec;
    }

    public String getStr_cusname() {
        return str_cusname;
    }

    public void setStr_cusname(String str_cusname) {
        this.str_cusname = str_cusname;
    }

    public String getStr_Sta() {
        return str_Sta;
    }

    public void setStr_Sta(String str_Sta) {
        this.str_Sta = str_Sta;
    }

    public String getStr_StaCN() {
        return str_StaCN;
    }

    public void setStr_StaCN(String str_StaCN) {
        this.str_StaCN = str_StaCN;
    }

    public int getRemoveFlag() {
        return RemoveFlag;
    }

    /**
     * Assigns without this; it works only because removeFlag and RemoveFlag are distinct names in
     * Java.
     */
    public void setRemoveFlag(int removeFlag) {
        RemoveFlag = removeFlag;
    }
}
