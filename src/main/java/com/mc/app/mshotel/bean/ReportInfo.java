/*
 * Describes one report entry: its name, several int ids and an Ing_Order value, each with a plain
 * accessor pair. The accessor names drop the underscores of the fields, for example
 * getIngFKReportID reads Ing_FK_ReportID. As a result, a mapper keyed on fields and one keyed on
 * getters see different names.
 */
package com.mc.app.mshotel.bean;

public class ReportInfo {
    String str_ReportName;

    public int getIngFKReportID() {
        return Ing_FK_ReportID;
    }

    public void setIngFKReportID(int ing_FK_ReportID) {
        Ing_FK_ReportID = ing_FK_ReportID;
    }

    int Ing_FK_ReportID;

    public String getStrReportName() {
        return str_ReportName;
    }

    public void setStrReportName(String str_ReportName) {
        this.str_ReportName = str_ReportName;
    }

    int Ing_Order;

    public int getIngOrder() {
        return Ing_Order;
    }

    public void setIngOrder(int ing_Order) {
        Ing_Order = ing_Order;
    }

    int Ing_PK_ID;

    public int getIngPkId() {
        return Ing_PK_ID;
    }

    public void setIngPkId(int ing_PK_ID) {
        Ing_PK_ID = ing_PK_ID;
    }

    int Ing_StoreID;

    public int getIngStoreID() {
        return Ing_StoreID;
    }

    public void setIngStoreID(int ing_StoreID) {
        Ing_StoreID = ing_StoreID;
    }
}
