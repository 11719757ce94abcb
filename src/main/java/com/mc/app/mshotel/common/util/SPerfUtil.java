package com.mc.app.mshotel.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mc.app.mshotel.bean.PersonBean;
import com.mc.app.mshotel.bean.ReqBaseBean;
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

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> cls) {
        String json = sp().getString(key, null);
        return json == null ? null : new Gson().fromJson(json, cls);
    }

    private static void save(String key, Object value) {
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
        String[] saved = read("nation", String[].class);
        return Arrays.asList(saved == null ? IdCardParser.NATIONS : saved);
    }
}
