package com.mc.app.mshotel.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mc.app.mshotel.bean.AllBySetIDParamBean;
import com.mc.app.mshotel.common.util.SPerfUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds each operation's request: the common fields that the log-in saved, plus the operation's own.
 */
public class Params {

    /**
     * The common fields alone.
     */
    public static Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", SPerfUtil.getReqBaseInfo().getToken());
        return params;
    }

    /**
     * The common fields and each field of the bean.
     */
    private static Map<String, Object> getParams(Object bean) {
        Map<String, Object> params = getParams();
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(bean).getAsJsonObject().entrySet()) {
            params.put(field.getKey(), field.getValue());
        }
        return params;
    }

    // shift handover
    public static Map<String, Object> getAllBySetIDParams(AllBySetIDParamBean info) {
        return getParams(info);
    }

    public static Map<String, Object> getSaveShifLogParams(String start, String end, String whId, String shift, String uid) {
        Map<String, Object> params = getParams();
        params.put("start", start);
        params.put("end", end);
        params.put("Ing_WHID", whId);
        params.put("Ing_Shift", shift);
        params.put("Ing_uid", uid);
        return params;
    }

    // stock
    public static Map<String, Object> getItemStockParams(com.mc.app.mshotel.bean.ItemStockParam info) {
        return getParams(info);
    }

    public static Map<String, Object> getSearchItemParams(com.mc.app.mshotel.bean.SearchItemPsParam info) {
        return getParams(info);
    }

    public static Map<String, Object> getItemDetailParams(String pcId) {
        Map<String, Object> params = getParams();
        params.put("Ing_Item_PCID", pcId);
        return params;
    }

    public static Map<String, Object> getItemsDetailParams(String psId) {
        Map<String, Object> params = getParams();
        params.put("Ing_Item_PSID", psId);
        return params;
    }

    public static Map<String, Object> getWHPrdAndNumMsParams(String whId, String prdName) {
        Map<String, Object> params = getParams();
        params.put("Ing_WhID", whId);
        params.put("str_prdName", prdName);
        return params;
    }

    public static Map<String, Object> getSavePcItemParams(com.mc.app.mshotel.bean.SaveItemPcBean info) {
        return getParams(info);
    }

    public static Map<String, Object> getSavePsItemParams(com.mc.app.mshotel.bean.SaveItemPsBean info) {
        return getParams(info);
    }

    public static Map<String, Object> getUpdateItemPcStaParams(String pcId, String sta) {
        Map<String, Object> params = getParams();
        params.put("Ing_Item_PCID", pcId);
        params.put("sta", sta);
        return params;
    }

    public static Map<String, Object> getUpdateItemPsStaParams(String psId, String sta) {
        Map<String, Object> params = getParams();
        params.put("Ing_Item_PSID", psId);
        params.put("sta", sta);
        return params;
    }

    // linen and room check

    // guest accounts

    // accounts receivable

    // reports, room control, room status change

    // reservations and check-in

    // in-house guests and departure

    // breakfast

    // cleaning orders and personal centre

    // the start: login and the main tabs
}
