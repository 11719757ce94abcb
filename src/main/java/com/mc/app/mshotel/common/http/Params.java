package com.mc.app.mshotel.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mc.app.mshotel.bean.AccountParamsInfo;
import com.mc.app.mshotel.bean.AllBySetIDParamBean;
import com.mc.app.mshotel.bean.ItemToAccAdjustBean;
import com.mc.app.mshotel.bean.ItemToAccBean;
import com.mc.app.mshotel.bean.LeaseBackBean;
import com.mc.app.mshotel.bean.LeaseToMasterBean;
import com.mc.app.mshotel.bean.SearchYFParamsInfo;
import com.mc.app.mshotel.bean.YFSaveNoRoomBean;
import com.mc.app.mshotel.common.util.SPerfUtil;

import java.math.BigDecimal;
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
    public static Map<String, Object> getMasterListParams(AccountParamsInfo info) {
        return getParams(info);
    }

    public static Map<String, Object> getMsFunctionParam(String code) {
        Map<String, Object> params = getParams();
        params.put("code", code);
        return params;
    }

    public static Map<String, Object> getMasterInfoParams(String masterId) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        return params;
    }

    public static Map<String, Object> getTALLMastersParams(String masterId) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        return params;
    }

    public static Map<String, Object> getAllAccsParams(String masterIds, String type) {
        Map<String, Object> params = getParams();
        params.put("masterids", masterIds);
        params.put("type", type);
        return params;
    }

    public static Map<String, Object> getAccCheckInParams(String masterId, String pcCode, BigDecimal price, String desc) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        params.put("pccode", pcCode);
        params.put("price", price);
        params.put("desc", desc);
        return params;
    }

    public static Map<String, Object> getPayParams(int masterId, String accIds, String pcCode, BigDecimal price, String barCode) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        params.put("accids", accIds);
        params.put("pccode", pcCode);
        params.put("price", price);
        params.put("barcode", barCode);
        return params;
    }

    public static Map<String, Object> getAccAdjustParams(int masterId, String pcCode, BigDecimal price, String reason, String mark) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        params.put("pccode", pcCode);
        params.put("price", price);
        params.put("reason", reason);
        params.put("desc", mark);
        return params;
    }

    public static Map<String, Object> getAccCancelOutParams(String accIds, String reason) {
        Map<String, Object> params = getParams();
        params.put("accids", accIds);
        params.put("reason", reason);
        return params;
    }

    public static Map<String, Object> getSettleAccountParams(String accIds, String masterIds) {
        Map<String, Object> params = getParams();
        params.put("accids", accIds);
        params.put("masterids", masterIds);
        return params;
    }

    public static Map<String, Object> getSettleAccountParams(String accIds, String masterIds, String pcCode, String pcName, BigDecimal price, String reason) {
        Map<String, Object> params = getParams();
        params.put("accids", accIds);
        params.put("masterids", masterIds);
        params.put("pccode", pcCode);
        params.put("pcname", pcName);
        params.put("price", price);
        params.put("desc", reason);
        return params;
    }

    public static Map<String, Object> getTransBillParams(String accIds, String account) {
        Map<String, Object> params = getParams();
        params.put("accids", accIds);
        params.put("accnt", account);
        return params;
    }

    public static Map<String, Object> AccSplitBillParams(String accId, String price) {
        Map<String, Object> params = getParams();
        params.put("accid", accId);
        params.put("price", price);
        return params;
    }

    public static Map<String, Object> getCheckAccToARParams(List<Integer> accIds) {
        Map<String, Object> params = getParams();
        params.put("accids", accIds);
        return params;
    }

    public static Map<String, Object> GetMoneyToARParams(List<Integer> accIds, List<Integer> arAccIds) {
        Map<String, Object> params = getParams();
        params.put("accids", accIds);
        params.put("araccids", arAccIds);
        return params;
    }

    public static Map<String, Object> GetArCustExecParams(String filter, boolean canUse) {
        Map<String, Object> params = getParams();
        params.put("filter", filter);
        params.put("canuse", canUse);
        return params;
    }

    public static Map<String, Object> AccToARParams(List<Integer> accIds, List<Integer> arAccIds, String custId, String money, String desc) {
        Map<String, Object> params = getParams();
        params.put("accids", accIds);
        params.put("araccids", arAccIds);
        params.put("custid", custId);
        params.put("money", money);
        params.put("desc", desc);
        return params;
    }

    public static Map<String, Object> getRevertCheckOutParams(String masterIds, String type) {
        Map<String, Object> params = getParams();
        params.put("masterids", masterIds);
        params.put("type", type);
        return params;
    }

    public static Map<String, Object> getVerifyPwdParams(String uid, String pwd) {
        Map<String, Object> params = getParams();
        params.put("uid", uid);
        params.put("pwd", pwd);
        return params;
    }

    public static Map<String, Object> getHourToAllParams(String masterId) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        return params;
    }

    public static Map<String, Object> getHangAccountParams(String masterIds) {
        Map<String, Object> params = getParams();
        params.put("masterids", masterIds);
        return params;
    }

    public static Map<String, Object> getWaitingReturnListParams(String masterIds) {
        Map<String, Object> params = getParams();
        params.put("masterids", masterIds);
        return params;
    }

    public static Map<String, Object> ReturnPayParams(String qrId, String amount) {
        Map<String, Object> params = getParams();
        params.put("qrid", qrId);
        params.put("amount", amount);
        return params;
    }

    public static Map<String, Object> getCancleCashAccParams(int accId) {
        Map<String, Object> params = getParams();
        params.put("accid", accId);
        return params;
    }

    public static Map<String, Object> getRevert_CheckOutParams(String checkNos) {
        Map<String, Object> params = getParams();
        params.put("checknos", checkNos);
        return params;
    }

    public static Map<String, Object> GetItemDishSParams(String singleNum) {
        Map<String, Object> params = getParams();
        params.put("singlenum", singleNum);
        return params;
    }

    public static Map<String, Object> getItemToAccAdjustParams(String singleNum, List<ItemToAccAdjustBean> items) {
        Map<String, Object> params = getParams();
        params.put("singlenum", singleNum);
        params.put("items", items);
        return params;
    }

    public static Map<String, Object> getMasterLogParams(int masterId, int page, int limit) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        params.put("page", page);
        params.put("limit", limit);
        return params;
    }

    public static Map<String, Object> getItemParams(String whId, String zjm) {
        Map<String, Object> params = getParams();
        params.put("Ing_WHID", whId);
        params.put("zjm", zjm);
        return params;
    }

    public static Map<String, Object> getItemToAccParams(String masterId, String whId, String money, List<ItemToAccBean> items) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        params.put("Ing_WHID", whId);
        params.put("money", money);
        params.put("items", items);
        return params;
    }

    public static Map<String, Object> getLeaseParams(String leaseTypeId) {
        Map<String, Object> params = getParams();
        params.put("Ing_LeaseTypeID", leaseTypeId);
        return params;
    }

    public static Map<String, Object> getMasterLeaseBillParams(String masterId, List<LeaseToMasterBean> items) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        params.put("items", items);
        return params;
    }

    public static Map<String, Object> GetLeaseBillsListParams(String masterId) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        return params;
    }

    public static Map<String, Object> MasterLeaseBackParams(List<LeaseBackBean> items) {
        Map<String, Object> params = getParams();
        params.put("items", items);
        return params;
    }

    public static Map<String, Object> GetDefaultConnectRoomSWithMasterIDParams(String masterId) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        return params;
    }

    public static Map<String, Object> getSearchRoomSParams(String roomNo, String name, String pkAccnt, String sta, String mainRoomNo) {
        Map<String, Object> params = getParams();
        params.put("roomno", roomNo);
        params.put("name", name);
        params.put("pkaccnt", pkAccnt);
        params.put("sta", sta);
        params.put("mainroomno", mainRoomNo);
        return params;
    }

    public static Map<String, Object> getConnectRoomSParams(List<Integer> masterIds) {
        Map<String, Object> params = getParams();
        params.put("masterids", masterIds);
        return params;
    }

    public static Map<String, Object> getYFListParams(SearchYFParamsInfo info) {
        return getParams(info);
    }

    public static Map<String, Object> saveNoRoomParams(YFSaveNoRoomBean bean) {
        return getParams(bean);
    }

    public static Map<String, Object> getPostPayMentParams(String payMentType, String money, String buyer, String remark, String authCode, String storeId) {
        Map<String, Object> params = getParams();
        params.put("PayMentType", payMentType);
        params.put("PayMoney", money);
        params.put("PayBuyer", buyer);
        params.put("Remark", remark);
        params.put("AuthCode", authCode);
        params.put("StoreID", storeId);
        return params;
    }


    // accounts receivable

    // reports, room control, room status change

    // reservations and check-in

    // in-house guests and departure

    // breakfast

    // cleaning orders and personal centre

    // the start: login and the main tabs
}
