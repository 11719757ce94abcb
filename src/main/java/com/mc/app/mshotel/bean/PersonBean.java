/*
 * Holds the store data of the logged-in person: store name, address, owner, phone, a police
 * officer and a list of stores. The class has only getters, so nothing here writes the fields.
 */
package com.mc.app.mshotel.bean;

/**
 * The logged-in person's store: its name, address, owner and phone.
 */
public class PersonBean {
    String StoreName;
    String Address;
    String ChargeName;
    String ChargePhone;

    public String getStoreName() {
        return StoreName;
    }

    public String getAddress() {
        return Address;
    }

    public String getChargeName() {
        return ChargeName;
    }

    public String getChargePhone() {
        return ChargePhone;
    }

    /**
     * Declared below the getters of the fields above, but read the same way.
     */
    String PoliceMan;
    java.util.List<String> StoresList;

    public String getPoliceMan() {
        return PoliceMan;
    }

    public java.util.List<String> getStoresList() {
        return StoresList;
    }
}
