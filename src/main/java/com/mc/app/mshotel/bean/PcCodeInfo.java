/*
 * Pairs a PcCode value with its PcCodeName text. The two are set separately and are not checked
 * against each other.
 */
package com.mc.app.mshotel.bean;

public class PcCodeInfo {
    String PcCode;

    public String getPcCode() {
        return PcCode;
    }

    public void setPcCode(String pcCode) {
        PcCode = pcCode;
    }

    String PcCodeName;

    public String getPcCodeName() {
        return PcCodeName;
    }

    public void setPcCodeName(String pcCodeName) {
        PcCodeName = pcCodeName;
    }
}
