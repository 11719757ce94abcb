/*
 * Holds a message's text, title and int MsgID as plain fields with accessors. MsgID is 0 and the
 * strings are null until set.
 */
package com.mc.app.mshotel.bean;

public class JPushMessageInfo {
	String Msg;
	String Title;
	int MsgID;

	public int getMsgID() {
		return MsgID;
	}

	public void setMsgID(int msgID) {
		MsgID = msgID;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getTitle() {
		return Title;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}


}
