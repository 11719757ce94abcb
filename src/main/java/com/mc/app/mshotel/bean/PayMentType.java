package com.mc.app.mshotel.bean;

/**
 * A collection item of the scan-code payment: its id and name.
 */
public class PayMentType {
    /**
     * The id is text, not a number, so compare it with equals.
     */
    String TypeID;
    String TypeName;

    public String getTypeID() {
        return TypeID;
    }

    public String getTypeName() {
        return TypeName;
    }
}
