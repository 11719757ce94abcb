/*
 * Holds one message record as plain fields, with a getter and setter for each field and no logic
 * between them. MsgTypeID, MsgStatu and MsgID are ints, so they read 0 until set, while MsgTitle,
 * MsgDate and MsgContent read null.
 */
package com.mc.app.mshotel.bean;

public class OneOrderMessage {
    String MsgTitle;
    int MsgTypeID;
    public void setMsgTitle(String msgTitle){
        MsgTitle = msgTitle;
    }

    public void setMsgTypeID(int msgTypeID){
        MsgTypeID = msgTypeID;
    }

    public int getMsgTypeID(){
        return  MsgTypeID;
    }

    public String getMsgTitle(){
        return  MsgTitle;
    }

    /**
     * OrderMessageList keeps the status and type as Strings, but this class keeps them as ints, so
     * copying between the two needs a conversion in each direction.
     */
    int MsgStatu;
    public void setMsgStatu(int msgStatu){
        MsgStatu = msgStatu;
    }
    public int getMsgStatu(){
        return MsgStatu;
    }

    String MsgDate;
    public void setMsgDate(String msgDate){
        MsgDate = msgDate;
    }
    public String getMsgDate(){
        return MsgDate;
    }

    String MsgContent;
    public void setMsgContent(String msgContent){
        MsgContent = msgContent;
    }
    public String getMsgContent(){
        return MsgContent;
    }

    int MsgID;
    public void setMsgID(int msgID){
        MsgID = msgID;
    }
    public int getMsgID(){
        return MsgID;
    }
}
