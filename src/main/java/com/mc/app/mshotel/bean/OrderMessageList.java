/*
 * Holds one entry of a message list, with the same message fields as OneOrderMessage plus an
 * isChoose flag for selection. Here MsgStatu and MsgTypeID are Strings rather than ints.
 */
package com.mc.app.mshotel.bean;

public class OrderMessageList {
    int MsgID;

    /**
     * isChoose is a boxed Boolean set to false, so getChoose returns false rather than null until
     * setChoose is called. Passing null to setChoose makes any later unboxing of the result throw
     * NullPointerException.
     */
    private Boolean isChoose=false;

    public Boolean getChoose() {
        return isChoose;
    }
    public void setChoose(Boolean choose) {
        isChoose = choose;
    }

    public int getMsgID() {
        return MsgID;
    }

    public void setMsgID(int msgID) {
        MsgID = msgID;
    }

    String MsgContent;

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    String MsgDate;

    public String getMsgDate() {
        return MsgDate;
    }

    public void setMsgDate(String msgDate) {
        MsgDate = msgDate;
    }

    String MsgStatu;

    public String getMsgStatu() {
        return MsgStatu;
    }

    public void setMsgStatu(String msgStatu) {
        MsgStatu = msgStatu;
    }

    String MsgTitle;

    public String getMsgTitle() {
        return MsgTitle;
    }

    String MsgTypeID;

    public String getMsgTypeID() {
        return MsgTypeID;
    }

    public void setMsgTypeID(String msgTypeID) {
        MsgTypeID = msgTypeID;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

}
