/*
 * Builds the parameter map for each server operation. getParams() starts every map as a new
 * HashMap holding the token read from SPerfUtil's saved request info at call time. Each builder
 * then adds its own keys, or copies a bean's fields in through Gson. Some builders start from
 * another builder's map, so getOrderDetailParams, getMasterInfoParams and getSelectRegisterParams
 * put their keys into several other requests. getCommitParams alone turns the bean-based map into
 * plain strings.
 */
package com.mc.app.mshotel.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mc.app.mshotel.bean.AccountParamsInfo;
import com.mc.app.mshotel.bean.AllBySetIDParamBean;
import com.mc.app.mshotel.bean.RoomItemListSearch;
import com.mc.app.mshotel.bean.SaveRoomItemInfo;
import com.mc.app.mshotel.bean.SaveWaitingLSBCInfo;
import com.mc.app.mshotel.bean.SearchClearOrderParam;
import com.mc.app.mshotel.bean.SearchRoomItemListParam;
import com.mc.app.mshotel.bean.WaitingItemI;
import com.mc.app.mshotel.bean.SettingFitRoomBean;
import com.mc.app.mshotel.bean.CheckInInfo;
import com.mc.app.mshotel.bean.ReservationParamsInfo;
import com.mc.app.mshotel.bean.SearchChoseRoomBean;
import com.mc.app.mshotel.bean.AuditOrderI;
import com.mc.app.mshotel.bean.GetMsStoreArAccSearch;
import com.mc.app.mshotel.bean.SearchOrder;
import com.mc.app.mshotel.bean.publishOrder;
import com.mc.app.mshotel.bean.BreakfastSearchParam;
import com.mc.app.mshotel.bean.Breakfast_InsertAccBean;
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
        // A new map on each call, so keys one builder adds never appear in another request's map.
        Map<String, Object> params = new HashMap<>();
        // The token is read now, not cached, so a map carries whatever token is saved when it is
        // built. Login requests also carry this key, since getLoginParams starts here too.
        params.put("token", SPerfUtil.getReqBaseInfo().getToken());
        return params;
    }

    /**
     * The common fields and each field of the bean.
     */
    private static Map<String, Object> getParams(Object bean) {
        // The token goes in first, so a bean field that serializes under the name token would
        // replace it, because HashMap.put keeps the last value for a key.
        Map<String, Object> params = getParams();
        // Gson's toJsonTree names each key after the field or its serialized name. By default it
        // drops fields whose value is null, so a null field sends no key at all. A null bean
        // becomes JsonNull, and getAsJsonObject on it throws IllegalStateException, so every bean
        // passed here must be non-null and serialize to an object.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(bean).getAsJsonObject().entrySet()) {
            // Values stay as Gson JsonElements (primitives, arrays or nested objects), not Java
            // strings or numbers. Whatever writes the request sees them in that form, and
            // getCommitParams is the one builder that turns them into text.
            params.put(field.getKey(), field.getValue());
        }
        return params;
    }

    // shift handover
    public static Map<String, Object> getAllBySetIDParams(AllBySetIDParamBean info) {
        // Bean-based builders like this one pass the bean straight through, so the request keys
        // are exactly the bean's serialized field names plus token.
        return getParams(info);
    }

    public static Map<String, Object> getSaveShifLogParams(String start, String end, String whId, String shift, String uid) {
        Map<String, Object> params = getParams();
        params.put("start", start);
        params.put("end", end);
        // The warehouse id goes under Ing_WHID, the shift under Ing_Shift and the user under
        // Ing_uid. The keys are sent exactly as written, case included.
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
        // This key is spelt Ing_WhID, which differs in case from the Ing_WHID used by
        // getSaveShifLogParams and getItemParams. A HashMap treats these as two different keys.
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
        // sta is passed through as the caller's text. The same key name is used for the PS variant
        // below.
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
    public static Map<String, Object> getSaveClearOrderParam(String inputDate, String sendDate, List<WaitingItemI> items) {
        Map<String, Object> params = getParams();
        params.put("InputDate", inputDate);
        params.put("SendDate", sendDate);
        // The list is stored by reference, so anything the caller adds to it before the map is
        // sent shows up in the request.
        params.put("Items", items);
        return params;
    }

    public static Map<String, Object> getSearchClearOrderParams(SearchClearOrderParam info) {
        return getParams(info);
    }

    public static Map<String, Object> getGetRoomItemListParams(RoomItemListSearch info) {
        return getParams(info);
    }

    public static Map<String, Object> getSearchRoomItemListParams(SearchRoomItemListParam info) {
        return getParams(info);
    }

    public static Map<String, Object> getCancleRoomTypeItemParams(String id) {
        Map<String, Object> params = getParams();
        // The id goes in as text under Ing_PK_ID. The two builders below take int ids instead,
        // which are boxed to Integer under Ing_DetailID and PKID.
        params.put("Ing_PK_ID", id);
        return params;
    }

    public static Map<String, Object> getReplenishRoomTypeItemParam(int detailId) {
        Map<String, Object> params = getParams();
        params.put("Ing_DetailID", detailId);
        return params;
    }

    public static Map<String, Object> getConfirmRoomTypeItemParams(int id) {
        Map<String, Object> params = getParams();
        params.put("PKID", id);
        return params;
    }

    public static Map<String, Object> getGetRoomItemParams(String roomNo, int type) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        // Int_Type holds the caller's int unchanged, boxed to Integer.
        params.put("Int_Type", type);
        return params;
    }

    public static Map<String, Object> getSaveRoomItemParams(String roomNo, List<SaveRoomItemInfo> items) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        // The room number and its item list travel together. getSaveWaitingLSBCParams follows the
        // same shape with a list of another bean type.
        params.put("Items", items);
        return params;
    }

    public static Map<String, Object> getGetWaitingLSBCParams(String roomNo) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        return params;
    }

    public static Map<String, Object> getSaveWaitingLSBCParams(String roomNo, List<SaveWaitingLSBCInfo> items) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        params.put("Items", items);
        return params;
    }

    // guest accounts
    public static Map<String, Object> getMasterListParams(AccountParamsInfo info) {
        return getParams(info);
    }

    public static Map<String, Object> getMsFunctionParam(String code) {
        Map<String, Object> params = getParams();
        params.put("code", code);
        return params;
    }

    public static Map<String, Object> getTALLMastersParams(String masterId) {
        Map<String, Object> params = getParams();
        // Single guest-account ids go under lowercase masterid. Several ids go under masterids, as
        // one String in the builders that take a String and as a list where the builder takes
        // List<Integer>.
        params.put("masterid", masterId);
        return params;
    }

    public static Map<String, Object> getAllAccsParams(String masterIds, String type) {
        Map<String, Object> params = getParams();
        // masterIds is one String here, holding whatever joined form the caller built, and type is
        // passed alongside unchanged.
        params.put("masterids", masterIds);
        params.put("type", type);
        return params;
    }

    public static Map<String, Object> getAccCheckInParams(String masterId, String pcCode, BigDecimal price, String desc) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        params.put("pccode", pcCode);
        // price stays a BigDecimal, so its exact scale is kept until the map is serialized. For
        // example, 12.50 stays 12.50 and is not turned into a double.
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
        // The payment adds barcode to the usual masterid, pccode and price. Here masterid is an
        // int, while the check-in builder above takes it as a String.
        params.put("barcode", barCode);
        return params;
    }

    public static Map<String, Object> getAccAdjustParams(int masterId, String pcCode, BigDecimal price, String reason, String mark) {
        Map<String, Object> params = getParams();
        params.put("masterid", masterId);
        params.put("pccode", pcCode);
        params.put("price", price);
        params.put("reason", reason);
        // The caller's mark is sent under desc, and reason under its own key. Both are always
        // present, even when null.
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

    /**
     * This overload adds the settling payment code, name and amount to the two id strings. Its
     * reason argument is sent under desc, not under reason.
     */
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

    /**
     * price is a String here, unlike the BigDecimal in the pay and adjust builders, so the
     * caller's text is sent as is.
     */
    public static Map<String, Object> AccSplitBillParams(String accId, String price) {
        Map<String, Object> params = getParams();
        params.put("accid", accId);
        params.put("price", price);
        return params;
    }

    public static Map<String, Object> getCheckAccToARParams(List<Integer> accIds) {
        Map<String, Object> params = getParams();
        // Unlike the String accids elsewhere, this sends a List<Integer>, so the request holds a
        // list of numbers rather than one joined text.
        params.put("accids", accIds);
        return params;
    }

    public static Map<String, Object> GetMoneyToARParams(List<Integer> accIds, List<Integer> arAccIds) {
        Map<String, Object> params = getParams();
        params.put("accids", accIds);
        params.put("araccids", arAccIds);
        return params;
    }

    /**
     * Posting to accounts receivable sends both id lists plus customer, money and desc. money is a
     * String, so any formatting is the caller's.
     */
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
        // The password goes into the same plain map as the token, under pwd, next to uid.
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
        // The refund pairs the payment's qrid with an amount given as text.
        return params;
    }

    public static Map<String, Object> getCancleCashAccParams(int accId) {
        Map<String, Object> params = getParams();
        params.put("accid", accId);
        return params;
    }

    public static Map<String, Object> getRevert_CheckOutParams(String checkNos) {
        Map<String, Object> params = getParams();
        // The ids go under checknos, not masterids, even though getRevertCheckOutParams handles a
        // similar undo with masterids and type.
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
        // page and limit come straight from the caller. getArChgLogParams below fixes limit
        // instead.
        params.put("page", page);
        params.put("limit", limit);
        return params;
    }

    public static Map<String, Object> getItemParams(String whId, String zjm) {
        Map<String, Object> params = getParams();
        params.put("Ing_WHID", whId);
        // zjm is passed as the caller typed it, alongside the warehouse id. getItemToAccParams
        // reuses Ing_WHID and adds masterid, money and the item list.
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

    /**
     * All five filters are always put, so a filter the caller leaves null is still sent as a key
     * holding null.
     */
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

    /**
     * The payment keys start with capitals (PayMentType, PayMoney and so on). StoreID is a String
     * here, while getRoomDetialParams takes StoreID as an int.
     */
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
    public static Map<String, Object> getArListParams(com.mc.app.mshotel.bean.SearchARParamsInfo info) {
        return getParams(info);
    }

    public static Map<String, Object> getSaveArCust(com.mc.app.mshotel.bean.ArCustBean info) {
        return getParams(info);
    }

    public static Map<String, Object> getArAccListDetailParams(String custId) {
        Map<String, Object> params = getParams();
        // The customer id is text under Ing_pk_Custid. updateArCustCreditParams and
        // getArChgLogParams reuse this key.
        params.put("Ing_pk_Custid", custId);
        return params;
    }

    public static Map<String, Object> getArSumDetailParams(com.mc.app.mshotel.bean.ArSumDetailParamsBean info) {
        return getParams(info);
    }

    public static Map<String, Object> toArAccParams(com.mc.app.mshotel.bean.ToArAccBean info) {
        return getParams(info);
    }

    /**
     * The write-off: the entries' ids, their total (hxmoney) and the payment (the bean's fields).
     */
    public static Map<String, Object> arHxParams(java.util.List<String> ids, String hxmoney, com.mc.app.mshotel.bean.ArAccHxBean info) {
        // The bean's fields go in first, and ids and hxmoney are put after them. A bean field
        // serialized as ids or hxmoney would therefore be replaced by these arguments.
        Map<String, Object> params = getParams(info);
        params.put("ids", ids);
        params.put("hxmoney", hxmoney);
        return params;
    }

    public static Map<String, Object> updateArCustCreditParams(String credit, String remark, String custId) {
        Map<String, Object> params = getParams();
        // The credit amount is sent as the caller's text under dec_ArCreditAmount, and the
        // customer under Ing_pk_Custid.
        params.put("dec_ArCreditAmount", credit);
        params.put("remark", remark);
        params.put("Ing_pk_Custid", custId);
        return params;
    }

    public static Map<String, Object> GetArCustExecParams(String strfilter, boolean canUse) {
        Map<String, Object> params = getParams();
        params.put("strfilter", strfilter);
        // canUse is boxed to Boolean, so the map holds a boolean, not text.
        params.put("canUse", canUse);
        return params;
    }

    public static Map<String, Object> getArSumMoneyParams(java.util.List<String> ids) {
        Map<String, Object> params = getParams();
        params.put("ids", ids);
        return params;
    }

    public static Map<String, Object> saveArtoArSumParams(java.util.List<String> ids, String fromCustId, String toCustId, String remark) {
        Map<String, Object> params = getParams();
        params.put("ids", ids);
        params.put("fromCustid", fromCustId);
        params.put("toCustid", toCustId);
        // The move names both customers, fromCustid and toCustid, with the ids of the entries
        // being moved.
        params.put("remark", remark);
        return params;
    }

    public static Map<String, Object> getArChgLogParams(String custId, int page) {
        Map<String, Object> params = getParams();
        params.put("Ing_pk_Custid", custId);
        params.put("page", page);
        // Page size is fixed at 10 whatever the caller wants, so only page varies. For example,
        // page 3 asks for the third block of 10 rows.
        params.put("limit", 10);
        return params;
    }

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

    /**
     * The room status change sends its two dates as Strings under dt_SDate and dt_EDate, so their
     * format is set by the caller.
     */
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
    public static Map<String, Object> getResListParams(ReservationParamsInfo info) {
        return getParams(info);
    }

    public static Map<String, Object> getMasterInfoParams(String masterId) {
        Map<String, Object> params = getParams();
        // The key is camel-case masterId, unlike the lowercase masterid used by the account
        // builders. getUpdateStaParams and getFaceParams build on this map, so they send masterId
        // too.
        params.put("masterId", masterId);
        return params;
    }

    /**
     * Each field of the check-in as text.
     */
    public static Map<String, String> getCommitParams(CheckInInfo info) {
        // The result is a Map<String, String>, so every value, the token included, must end up as
        // text or null.
        Map<String, String> params = new HashMap<>();
        // The loop goes through getParams(info), so the token and every non-null bean field become
        // keys. Null bean fields were already dropped by Gson, so they do not appear here.
        for (Map.Entry<String, Object> field : getParams(info).entrySet()) {
            Object value = field.getValue();
            // JsonElement values become their text through getAsString, so a number 3 becomes "3"
            // and true becomes "true". A nested object throws, and so does an array that is not
            // exactly one element long, so every CheckInInfo field must serialize to a primitive
            // or a null. The token is a plain String, so toString keeps it unchanged, and a null
            // token stays null.
            params.put(field.getKey(), value instanceof JsonElement ? ((JsonElement) value).getAsString()
                    : value == null ? null : value.toString());
        }
        return params;
    }

    public static Map<String, Object> getUpdateStaParams(String masterId, String sta) {
        // The status is added on top of getMasterInfoParams, so the request holds token, masterId
        // and sta.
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
        // The identity code goes under IdentCode, the same key getSearchVipParam and
        // getAddRegisterOtherParams use for an id card number.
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
        // The int id is turned into text first. For example, 42 is sent as "42" under masterId,
        // just like a String id passed to getMasterInfoParams.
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
        // Both photos are passed as the caller's Strings, in whatever encoding the caller chose.
        params.put("scanPhoto", scanPhoto);
        return params;
    }

    // in-house guests and departure
    public static Map<String, Object> getCustListParams(int status, int police, String key) {
        Map<String, Object> params = getParams();
        // status and police are ints, boxed to Integer, and key is a free-text filter.
        params.put("status", status);
        params.put("police", police);
        params.put("key", key);
        return params;
    }

    public static Map<String, Object> getTMastersParams(String roomNo) {
        Map<String, Object> params = getParams();
        params.put("roomno", roomNo);
        return params;
    }

    public static Map<String, Object> getContinueLiveParams(String masterIds, String depDate) {
        Map<String, Object> params = getParams();
        params.put("masterids", masterIds);
        params.put("depdate", depDate);
        return params;
    }

    public static Map<String, Object> getGetRoomRateByFJMParams(String roomNo, String fjm) {
        Map<String, Object> params = getParams();
        params.put("roomno", roomNo);
        // The rate lookup uses lowercase roomno and fjm, unlike the RoomNo and IdentCode keys of
        // getGetRoomRateParams.
        params.put("fjm", fjm);
        return params;
    }

    public static Map<String, Object> getChangeRoomParams(String masterIds, String roomNo, String price, String reason) {
        Map<String, Object> params = getParams();
        params.put("masterids", masterIds);
        params.put("roomno", roomNo);
        // The new price is text here. masterids and roomno name the guests and the room they move
        // to.
        params.put("price", price);
        params.put("reason", reason);
        return params;
    }

    public static Map<String, Object> getCheckOutParams(String masterIds) {
        Map<String, Object> params = getParams();
        params.put("masterids", masterIds);
        return params;
    }

    // breakfast
    public static Map<String, Object> getBreakfast_ReadCardParams(String idNumber, String name) {
        Map<String, Object> params = getParams();
        // Breakfast card reads send IdNumber and Name, both with capitals.
        params.put("IdNumber", idNumber);
        params.put("Name", name);
        return params;
    }

    public static Map<String, Object> getBreakfast_InsertAccParams(Breakfast_InsertAccBean bean) {
        return getParams(bean);
    }

    public static Map<String, Object> getBreakfastParams(BreakfastSearchParam info) {
        return getParams(info);
    }

    // cleaning orders and personal centre
    public static Map<String, Object> getRoomClearParams(String roomNo, String uid) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        // The cleaning request reuses RoomNo and the Ing_uid key from the shift log.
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
        // Starts from getOrderDetailParams, so OrderNo is always present and Reason is added to
        // it.
        Map<String, Object> params = getOrderDetailParams(orderNo);
        params.put("Reason", reason);
        return params;
    }

    public static Map<String, Object> getAuditOrderParams(List<AuditOrderI> rooms, String orderNo) {
        Map<String, Object> params = getOrderDetailParams(orderNo);
        // The room list is stored by reference next to OrderNo.
        params.put("Rooms", rooms);
        return params;
    }

    /**
     * A page of limit rows; orderNo narrows it to one order when it is not blank.
     */
    public static Map<String, Object> getCommentHotelListParams(int limit, int page, String orderNo) {
        // OrderNo is put whatever the caller passes, so the key is always sent, holding an empty
        // string when the caller has no order.
        Map<String, Object> params = getOrderDetailParams(orderNo);
        params.put("limit", limit);
        params.put("page", page);
        return params;
    }

    public static Map<String, Object> getCommentUserListParams(int receiveId, int limit, int page) {
        // Reuses the hotel-list map with an empty order number, so the request carries OrderNo
        // with an empty string, plus limit, page and ReceiveID.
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
        // imgs is stored as a list reference, and parentId is boxed to Integer.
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
        // Returns exactly the order-detail map: token plus OrderNo.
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
        // The ids are one String joined by commas, for example "3,7,9". The status goes under
        // MsgStatu.
        params.put("MsgIDs", msgIds);
        params.put("MsgStatu", status);
        return params;
    }

    // the start: login and the main tabs
    public static Map<String, Object> getLoginParams(String userName, String password) {
        Map<String, Object> params = getParams();
        params.put("UserName", userName);
        // The token key from getParams is sent here as well, holding whatever is saved when login
        // starts.
        params.put("PassWord", password);
        return params;
    }

    public static Map<String, Object> getRoomStaParams(String roomNo, String roomType, String roomSta) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        params.put("RoomType", roomType);
        params.put("RoomSta", roomSta);
        return params;
    }

    public static Map<String, Object> getRoomDetialParams(String roomNo, int storeId) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        // storeId is an int here, boxed to Integer under StoreID.
        params.put("StoreID", storeId);
        return params;
    }

    public static Map<String, Object> getCheckRoundedParams(String roomNo) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        return params;
    }

    public static Map<String, Object> MarkMasterFloorParams(int masterId, String mobile, String phyIdCode) {
        Map<String, Object> params = getParams();
        // MasterID is capitalized here, a different key from masterId and masterid elsewhere.
        params.put("MasterID", masterId);
        params.put("Mobile", mobile);
        params.put("PhyIdCode", phyIdCode);
        return params;
    }

    public static Map<String, Object> getSelectRegisterParams(String roomNo, String mobile) {
        Map<String, Object> params = getParams();
        params.put("RoomNo", roomNo);
        params.put("Mobile", mobile);
        return params;
    }

    public static Map<String, Object> getAddRegisterOtherParams(CheckInInfo info, String mobile) {
        // Starts from getSelectRegisterParams with the check-in's room number, so RoomNo and
        // Mobile come first. info must be non-null, or the first getter call throws a
        // NullPointerException.
        Map<String, Object> params = getSelectRegisterParams(info.getRoomNo(), mobile);
        params.put("CusName", info.getCustomer());
        params.put("Sex", info.getSex());
        params.put("Nation", info.getNation());
        // The check-in's id card number goes under IdentCode. Each getter's value is stored as
        // returned, with no conversion to text.
        params.put("IdentCode", info.getIdCard());
        params.put("Address", info.getAddress());
        return params;
    }
}
