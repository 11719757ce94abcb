/*
 * Describes one search parameter of a report: its param key, paramname, defaultvalue, an int
 * paratype, and a list of ReportSearchParam entries.
 */
package com.mc.app.mshotel.bean;

import java.util.List;

public class ReportSearchInfo {
    String param;
    String paramname;
    String defaultvalue;
    int paratype;

    /**
     * The list is exposed as getList and setList although the field is named source. Code that
     * maps by field name therefore sees source, and code that maps by getter sees list. The list
     * is null until set.
     */
    List<ReportSearchParam> source;

    public List<ReportSearchParam> getList(){
        return  source;
    }

    public void setList(List<ReportSearchParam> list){
        this.source = list;
    }

    public String getParamName() {
        return paramname;
    }

    public void setParamName(String paramname) {
        this.paramname = paramname;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getDefaultValue() {
        return defaultvalue;
    }

    public void setDefaultValue(String defaultvalue) {
        this.defaultvalue = defaultvalue;
    }

    public int getParaType() {
        return paratype;
    }

    public void setParaType(int paratype) {
        this.paratype = paratype;
    }
}
