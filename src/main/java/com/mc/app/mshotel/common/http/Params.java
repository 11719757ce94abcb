package com.mc.app.mshotel.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mc.app.mshotel.bean.AllBySetIDParamBean;
import com.mc.app.mshotel.bean.SettingFitRoomBean;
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
    public static Map<String, Object> getSearchReportParams(int reportId) {
        Map<String, Object> params = getParams();
        params.put("ReportID", reportId);
        return params;
    }

    public static Map<String, Object> getFitRoomLimitViewParams(String start, String end) {
        Map<String, Object> params = getParams();
        params.put("Start", start);
        params.put("End", end);
        return params;
    }

    public static Map<String, Object> getFitRoomLimitUpdateParams(SettingFitRoomBean info) {
        return getParams(info);
    }

    public static Map<String, Object> SetRoomStatus(String roomNo, String status, String reason, String mark, String sdate, String edate) {
        Map<String, Object> params = getParams();
        params.put("str_RoomNo", roomNo);
        params.put("str_Sta", status);
        params.put("str_Reason", reason);
        params.put("str_Mark", mark);
        params.put("dt_SDate", sdate);
        params.put("dt_EDate", edate);
        return params;
    }

    // reservations and check-in

    // in-house guests and departure

    // breakfast

    // cleaning orders and personal centre

    // the start: login and the main tabs
}
