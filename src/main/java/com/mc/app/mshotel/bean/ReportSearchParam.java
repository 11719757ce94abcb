package com.mc.app.mshotel.bean;

/**
 * One choice of a report's list parameter: the text shown and the value sent.
 */
public class ReportSearchParam {
    /**
     * text is what is shown, and value is what the request carries.
     */
    String text;
    String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
