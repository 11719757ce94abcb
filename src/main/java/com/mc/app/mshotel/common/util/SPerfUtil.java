package com.mc.app.mshotel.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mc.app.mshotel.bean.GetStoreMoudel;
import com.mc.app.mshotel.bean.NationBean;
import com.mc.app.mshotel.bean.PersonBean;
import com.mc.app.mshotel.bean.ReqBaseBean;
import com.mc.app.mshotel.bean.UserInfo;
import com.mc.app.mshotel.common.App;
import com.mc.app.mshotel.common.http.HttpConstant;
import com.mellemex.cloud.common.api.IdCardParser;

import java.util.Arrays;
import java.util.List;

/**
 * Local settings: the service address, and what the log-in leaves for the other screens.
 */
public class SPerfUtil {
    private static final String NAME = "mshotel";
    private static final String URL = "url";
    private static final String PERSON = "person";
    private static final String REQ_BASE = "reqBase";

    /**
     * Each call asks the App instance for the same file; private mode keeps it to this app.
     */
    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Gives null when the key was never saved, so each getter below can hand back an empty bean
     * instead.
     */
    private static <T> T read(String key, Class<T> cls) {
        String json = sp().getString(key, null);
        return json == null ? null : new Gson().fromJson(json, cls);
    }

    private static void save(String key, Object value) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        sp().edit().putString(key, new Gson().toJson(value)).apply();
    }

    public static void setUrl(String url) {
        sp().edit().putString(URL, url).apply();
    }

    /**
     * The saved service address, or HttpConstant.BASE_URL before one is saved.
     */
    public static String getUrl() {
        return sp().getString(URL, HttpConstant.BASE_URL);
    }

    /**
     * The person saved by the last visit, or an empty one on the first visit.
     */
    public static PersonBean getPerson() {
        PersonBean person = read(PERSON, PersonBean.class);
        return person == null ? new PersonBean() : person;
    }

    public static void savePerson(PersonBean person) {
        save(PERSON, person);
    }

    public static ReqBaseBean getReqBaseInfo() {
        ReqBaseBean base = read(REQ_BASE, ReqBaseBean.class);
        return base == null ? new ReqBaseBean() : base;
    }

    /**
     * The nations the forms offer: the saved list, or else the nations an ID card names.
     */
    public static List<String> readNation() {
        // Written by saveNation as a JSON array of names.
        String[] saved = read("nation", String[].class);
        // Arrays.asList gives a fixed-size list, so callers can't add or remove entries.
        return Arrays.asList(saved == null ? IdCardParser.NATIONS : saved);
    }

    private static final String AGREE = "isagree";
    private static final String USER = "user";
    private static final String MOUDEL = "moudel";

    /**
     * 1 once the user agreed to the user agreement, else 0.
     */
    public static void setIsagree(int agree) {
        sp().edit().putInt(AGREE, agree).apply();
    }

    public static int getIsagree() {
        return sp().getInt(AGREE, 0);
    }

    /**
     * The user that logged in; the user's token is also the request base info.
     */
    public static void saveUserInfo(UserInfo user) {
        save(USER, user);
        // Gson fills the ReqBaseBean read back from this from the UserInfo fields of the same
        // names.
        save(REQ_BASE, user);
    }

    public static UserInfo getUserInfo() {
        UserInfo user = read(USER, UserInfo.class);
        return user == null ? new UserInfo() : user;
    }

    public static void saveStoreMoudel(GetStoreMoudel moudel) {
        save(MOUDEL, moudel);
    }

    public static GetStoreMoudel readStoreMoudel() {
        GetStoreMoudel moudel = read(MOUDEL, GetStoreMoudel.class);
        return moudel == null ? new GetStoreMoudel() : moudel;
    }

    public static void saveNation(List<NationBean> nations) {
        // An empty list saves an empty array, which readNation then returns instead of
        // IdCardParser.NATIONS.
        String[] names = new String[nations.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nations.get(i).getNation();
        }
        save("nation", names);
    }

    /**
     * Forgets what the log-in saved; the service address and the agreement stay.
     */
    public static void reset() {
        // One apply, so the five keys go together.
        sp().edit().remove(USER).remove(PERSON).remove(REQ_BASE).remove(MOUDEL).remove("nation").apply();
    }
}
