/*
 * Holds a name, a mobile number, a uid, a message status and a message type id, each with plain
 * accessors.
 */
package com.mc.app.mshotel.bean;

public class MsStoreAskInfo {

	

	String str_name;
    /**
     * MsgStatu is declared below its accessors, which has no effect because field order does not
     * matter in Java.
     */
    public String getMsgStatu() {
		return MsgStatu;
	}

	public void setMsgStatu(String msgStatu) {
		MsgStatu = msgStatu;
	}

	String str_mobile;
    /**
     * Ing_uid and MsgTypeID are int and read as 0 until set, while MsgStatu is a String that
     * starts as null.
     */
    int  Ing_uid;
    String MsgStatu;
    int  MsgTypeID;

    public void setIng_uid(int ing_uid) {
        Ing_uid = ing_uid;
    }

    public int getIng_uid() {
        return Ing_uid;
    }

    public void setMsgTypeID(int msgTypeID) {
        MsgTypeID = msgTypeID;
    }

    public int getMsgTypeID() {
        return MsgTypeID;
    }


    public String getStr_mobile() {
        return str_mobile;
    }

    public String getStr_name() {
        return str_name;
    }

    public void setStr_mobile(String str_mobile) {
        this.str_mobile = str_mobile;
    }

    public void setStr_name(String str_name) {
        this.str_name = str_name;
    }
}
