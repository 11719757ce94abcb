package com.mc.app.mshotel.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mc.app.mshotel.bean.AllBySetIDParamBean;
import com.mc.app.mshotel.bean.CheckInInfo;
import com.mc.app.mshotel.bean.ReservationParamsInfo;
import com.mc.app.mshotel.bean.SearchChoseRoomBean;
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

    // linen and room check

    // guest accounts

    // accounts receivable

    // reports, room control, room status change

    // reservations and check-in
    public static Map<String, Object> getResListParams(ReservationParamsInfo info) {
        return getParams(info);
    }

    public static Map<String, Object> getMasterInfoParams(String masterId) {
        Map<String, Object> params = getParams();
        params.put("masterId", masterId);
        return params;
    }

    /**
     * Each field of the check-in as text.
     */
    public static Map<String, String> getCommitParams(CheckInInfo info) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> field : getParams(info).entrySet()) {
            Object value = field.getValue();
            params.put(field.getKey(), value instanceof JsonElement ? ((JsonElement) value).getAsString()
                    : value == null ? null : value.toString());
        }
        return params;
    }

    public static Map<String, Object> getUpdateStaParams(String masterId, String sta) {
        Map<String, Object> params = getMasterInfoParams(masterId);
        params.put("sta", sta);
        return params;
    }

    public static Map<String, Object> getRowHouseParams(SearchChoseRoomBean info) {
        return getParams(info);
    }

    public static Map<String, Object> getGetRoomRateParams(String roomNo, String roomType, String ident) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        params.put("RoomType", roomType);
        params.put("IdentCode", ident);
        return params;
    }

    public static Map<String, Object> getSearchVipParam(String idCard) {
        Map<String, Object> params = getParams();
        params.put("IdentCode", idCard);
        return params;
    }

    public static Map<String, Object> getArCustParam(String channel) {
        Map<String, Object> params = getParams();
        params.put("Channel", channel);
        return params;
    }

    public static Map<String, Object> getFaceParams(int masterId) {
        return getMasterInfoParams(String.valueOf(masterId));
    }

    public static Map<String, Object> getTimeRoomRuleParams(String vipCard, String roomNo) {
        Map<String, Object> params = getParams();
        params.put("VipCard", vipCard);
        params.put("RoomNo", roomNo);
        return params;
    }

    public static Map<String, Object> getSearchCustParams(String key) {
        Map<String, Object> params = getParams();
        params.put("key", key);
        return params;
    }

    public static Map<String, Object> getFaceVerifyParams(String idCardPhoto, String scanPhoto) {
        Map<String, Object> params = getParams();
        params.put("idCardPhoto", idCardPhoto);
        params.put("scanPhoto", scanPhoto);
        return params;
    }

    // in-house guests and departure

    // breakfast

    // cleaning orders and personal centre

    // the start: login and the main tabs
}
