/*
 * Holds one rate option as three strings, code, name and price, matching the sample keys above.
 */
package com.mc.app.mshotel.bean;

/*
"RateCode": "原价",
        "RateName": "",
        "RatePrice": "188"*/

public class RoomRateInfo {

    String RateCode;
    String RateName;

    public String getRateCode() {
        return RateCode;
    }

    public void setRateCode(String rateCode) {
        RateCode = rateCode;
    }

    public String getRateName() {
        return RateName;
    }

    public void setRateName(String rateName) {
        RateName = rateName;
    }

    public String getRatePrice() {
        return RatePrice;
    }

    public void setRatePrice(String ratePrice) {
        RatePrice = ratePrice;
    }

    /**
     * Price is text, such as the sample's "188", so callers must parse it before any arithmetic.
     */
    String RatePrice;

}
