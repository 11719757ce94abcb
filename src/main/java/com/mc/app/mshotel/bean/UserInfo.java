package com.mc.app.mshotel.bean;

/**
 * The user that logged in: the token every request carries, the name, mobile and user type
 * (0 a hotel's staff, else the police).
 */
public class UserInfo {
    /**
     * Gson fills these fields by name from the UserLogin reply; there are no setters.
     */
    String token;
    String strUserName;
    String strRealName;
    String strMobile;
    int userType;

    public String getToken() {
        return token;
    }

    public String getStrMobile() {
        return strMobile;
    }

    public int getUserType() {
        return userType;
    }
}
