package com.mc.app.mshotel.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mc.app.mshotel.bean.AllBySetIDParamBean;
import com.mc.app.mshotel.bean.AuditOrderI;
import com.mc.app.mshotel.bean.GetMsStoreArAccSearch;
import com.mc.app.mshotel.bean.SearchOrder;
import com.mc.app.mshotel.bean.publishOrder;
import com.mc.app.mshotel.common.util.SPerfUtil;

import java.util.HashMap;
import java.util.List;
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

    // in-house guests and departure

    // breakfast

    // cleaning orders and personal centre
    public static Map<String, Object> getRoomClearParams(String roomNo, String uid) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        params.put("Ing_uid", uid);
        return params;
    }

    public static Map<String, Object> getPublicRoomClearParams(publishOrder info) {
        return getParams(info);
    }

    public static Map<String, Object> getPublicOrderParams(SearchOrder info) {
        return getParams(info);
    }

    public static Map<String, Object> getOrderDetailParams(String orderNo) {
        Map<String, Object> params = getParams();
        params.put("OrderNo", orderNo);
        return params;
    }

    public static Map<String, Object> getCancleOrderParams(String orderNo, String reason) {
        Map<String, Object> params = getOrderDetailParams(orderNo);
        params.put("Reason", reason);
        return params;
    }

    public static Map<String, Object> getAuditOrderParams(List<AuditOrderI> rooms, String orderNo) {
        Map<String, Object> params = getOrderDetailParams(orderNo);
        params.put("Rooms", rooms);
        return params;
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

    /**
     * A page of limit rows; orderNo narrows it to one order when it is not blank.
     */
    public static Map<String, Object> getCommentHotelListParams(int limit, int page, String orderNo) {
        Map<String, Object> params = getOrderDetailParams(orderNo);
        params.put("limit", limit);
        params.put("page", page);
        return params;
    }

    public static Map<String, Object> getCommentUserListParams(int receiveId, int limit, int page) {
        Map<String, Object> params = getCommentHotelListParams(limit, page, "");
        params.put("ReceiveID", receiveId);
        return params;
    }

    public static Map<String, Object> getCommentUserParams(String mark, String star, String orderNo) {
        Map<String, Object> params = getOrderDetailParams(orderNo);
        params.put("CommentMark", mark);
        params.put("CommentStar", star);
        return params;
    }

    public static Map<String, Object> getComplaintUserParams(String mark, String orderNo, List<String> imgs, int parentId) {
        Map<String, Object> params = getOrderDetailParams(orderNo);
        params.put("ComplaintMark", mark);
        params.put("Imgs", imgs);
        params.put("ParentID", parentId);
        return params;
    }

    public static Map<String, Object> getHotelChargeParams(String money, String memo) {
        Map<String, Object> params = getParams();
        params.put("Money", money);
        params.put("Memo", memo);
        return params;
    }

    public static Map<String, Object> getGetHotelChargeParams(String orderNo) {
        return getOrderDetailParams(orderNo);
    }

    public static Map<String, Object> getGetMsStoreArAcc(GetMsStoreArAccSearch info) {
        return getParams(info);
    }

    public static Map<String, Object> getOneOrderMessageParams(int msgId) {
        Map<String, Object> params = getParams();
        params.put("MsgID", msgId);
        return params;
    }

    /**
     * msgIds: one or more message ids joined by commas; status 1 read, 2 deleted.
     */
    public static Map<String, Object> SetOrderMessageStatuParams(String msgIds, int status) {
        Map<String, Object> params = getParams();
        params.put("MsgIDs", msgIds);
        params.put("MsgStatu", status);
        return params;
    }

    // the start: login and the main tabs
}
