/*
 * Holds one log entry tied to a master record. It stores the master id, room, account and guest
 * name, plus the log date, thread, level, message, logger, exception text, IP and a str_FunC
 * value. Every field is a String with no validation, and each accessor passes its value through
 * unchanged.
 */
package com.mc.app.mshotel.bean;

public class MasterLogInfo {

    /**
     * The master id is a String here, while MasterInfo keeps Ing_Pk_MasterID as int, so matching
     * the two needs a conversion such as String.valueOf.
     */
    String  Ing_Fk_MasterID;
    String  str_RoomNo;
    String  str_Pk_Accnt;
    String  str_CusName;

    String  dt_LogDate;
    String  str_FunC;
    String  str_LogThread;
    String  str_LogLevel;
    /**
     * Three fields are declared in one statement, and each still has its own accessor pair below.
     */
    String  str_LogMessage,str_Logger,str_LogException;
    String  str_LogIP;

    public String getStrFunC() {
        return str_FunC;
    }

    public void setStrFunC(String str_FunC) {
        this.str_FunC = str_FunC;
    }

    public String getStrLogThread() {
        return str_LogThread;
    }

    public void setStrLogThread(String str_LogThread) {
        this.str_LogThread = str_LogThread;
    }

    public String getStrLogLevel() {
        return str_LogLevel;
    }

    public void setStrLogLevel(String str_LogLevel) {
        this.str_LogLevel = str_LogLevel;
    }

    public String getStrLogMessage() {
        return str_LogMessage;
    }

    public void setStrLogMessage(String str_LogMessage) {
        this.str_LogMessage = str_LogMessage;
    }

    public String getStrLogger() {
        return str_Logger;
    }

    public void setStrLogger(String str_Logger) {
        this.str_Logger = str_Logger;
    }

    public String getStrPkAccnt() {
        return str_Pk_Accnt;
    }

    public void setStrPkAccnt(String str_Pk_Accnt) {
        this.str_Pk_Accnt = str_Pk_Accnt;
    }

    public String getDtLogDate() {
        return dt_LogDate;
    }

    public void setDtLogDate(String dt_LogDate) {
        this.dt_LogDate = dt_LogDate;
    }

    public String getStrRoomNo() {
        return str_RoomNo;
    }

    public void setStrRoomNo(String str_RoomNo) {
        this.str_RoomNo = str_RoomNo;
    }

    /**
     * The accessor names here and in getStrLogIp end in Id and Ip, while the fields end in ID and
     * IP, so callers must use the method names exactly as written.
     */
    public String getIngFkMasterId() {
        return Ing_Fk_MasterID;
    }

    public void setIngFkMasterId(String ing_Fk_MasterID) {
        Ing_Fk_MasterID = ing_Fk_MasterID;
    }

    public String getStrCusName() {
        return str_CusName;
    }

    public void setStrCusName(String str_CusName) {
        this.str_CusName = str_CusName;
    }

    public String getStrLogException() {
        return str_LogException;
    }

    public void setStrLogException(String str_LogException) {
        this.str_LogException = str_LogException;
    }

    public String getStrLogIp() {
        return str_LogIP;
    }

    public void setStrLogIp(String str_LogIP) {
        this.str_LogIP = str_LogIP;
    }
}
