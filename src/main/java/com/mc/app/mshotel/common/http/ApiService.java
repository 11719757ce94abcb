/*
 * Declares the hotel server calls as Retrofit POSTs, each with a relative path from HttpConstant
 * resolved against the base URL that Api builds the service with. Gson turns the Map body into
 * JSON and parses the answer into HttpResult of the declared type, with field names deciding which
 * JSON keys are read. Each method returns a cold RxJava 1 Observable: nothing is sent until it is
 * subscribed, and each subscription sends the request again. FaceAilgmentActivity shows the usual
 * use: it takes the service from Api.getInstance().mApiService, composes
 * RxSubscribeThread.ioAndMain and subscribes with an RxSubscribeProgress.
 */
package com.mc.app.mshotel.common.http;

import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.bean.AllBySetIDBean;
import com.mc.app.mshotel.bean.GetWaitingLSBCResult;
import com.mc.app.mshotel.bean.ArCustBean;
import com.mc.app.mshotel.bean.ChannelBean;
import com.mc.app.mshotel.bean.ChoseRoomBean;
import com.mc.app.mshotel.bean.ComparedFaceBean;
import com.mc.app.mshotel.bean.FeaturesBean;
import com.mc.app.mshotel.bean.MasterInfo;
import com.mc.app.mshotel.bean.ResBean;
import com.mc.app.mshotel.bean.RoomRateInfo;
import com.mc.app.mshotel.bean.RoomTypeInfo;
import com.mc.app.mshotel.bean.SeachCustBean;
import com.mc.app.mshotel.bean.TimeRoomRuleBean;
import com.mc.app.mshotel.bean.VipCardBean;
import com.mc.app.mshotel.bean.CommentUserListResult;
import com.mc.app.mshotel.bean.ComplainLstInfo;
import com.mc.app.mshotel.bean.HotelChargePayR;
import com.mc.app.mshotel.bean.JWTWHLBean;
import com.mc.app.mshotel.bean.MsStoreArAcc;
import com.mc.app.mshotel.bean.MsStoreAskInfo;
import com.mc.app.mshotel.bean.OneOrderMessage;
import com.mc.app.mshotel.bean.OrderBean;
import com.mc.app.mshotel.bean.OrderDetail;
import com.mc.app.mshotel.bean.OrderMessageList;
import com.mc.app.mshotel.bean.PersonBean;
import com.mc.app.mshotel.bean.RoomItemListInfo;
import com.mc.app.mshotel.bean.RoomItemSuppleInfo;
import com.mc.app.mshotel.bean.SearchClearOrderResult;
import com.mc.app.mshotel.bean.SearchRoomItemListResult;
import com.mc.app.mshotel.bean.FitLimitChannelBean;
import com.mc.app.mshotel.bean.FitRoomLimitViewBean;
import com.mc.app.mshotel.bean.ReasonInfo;
import com.mc.app.mshotel.bean.ReportInfo;
import com.mc.app.mshotel.bean.ReportSearchInfo;
import com.mc.app.mshotel.bean.ShiftRecordBean;
import com.mc.app.mshotel.bean.WaitingItemI;
import com.mc.app.mshotel.bean.PublicRoomInfo;
import com.mc.app.mshotel.bean.StoreSumInfo;
import com.mc.app.mshotel.bean.BreakfastAccListBean;
import com.mc.app.mshotel.bean.BreakfastReadCardListBean;
import com.mc.app.mshotel.bean.Breakfast_ReadCardBean;
import com.mc.app.mshotel.bean.AllStoreInfo;
import com.mc.app.mshotel.bean.ArCustFindBean;
import com.mc.app.mshotel.bean.CheckAddRateInfo;
import com.mc.app.mshotel.bean.ConnectBean;
import com.mc.app.mshotel.bean.ItemDishBean;
import com.mc.app.mshotel.bean.ItemInfo;
import com.mc.app.mshotel.bean.LeaseInfo;
import com.mc.app.mshotel.bean.LeaseReturnInfo;
import com.mc.app.mshotel.bean.LeaseTypeInfo;
import com.mc.app.mshotel.bean.MarketByGrpBean;
import com.mc.app.mshotel.bean.MasterInfoLst;
import com.mc.app.mshotel.bean.MasterLogInfo;
import com.mc.app.mshotel.bean.PayMentType;
import com.mc.app.mshotel.bean.PcCodeInfo;
import com.mc.app.mshotel.bean.RevertCheckOut;
import com.mc.app.mshotel.bean.RoomManageBean;
import com.mc.app.mshotel.bean.SearchAccListSumInfo;
import com.mc.app.mshotel.bean.SearchBillCustI;
import com.mc.app.mshotel.bean.SettleAccountInfo;
import com.mc.app.mshotel.bean.TMasterBean;
import com.mc.app.mshotel.bean.UserBean;
import com.mc.app.mshotel.bean.WaitingReturnBean;
import com.mc.app.mshotel.bean.WhBean;
import com.mc.app.mshotel.bean.YFAccBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The hotel service: one POST a operation, named as HttpConstant names it, with the request's
 * fields as a JSON object (Params builds them).
 */
public interface ApiService {
    @POST(HttpConstant.USE_CENTER)
    Observable<HttpResult<PersonBean>> getPersonInfo(@Body Map<String, Object> params);

    // shift handover
    @POST(HttpConstant.GETALLBYSETID)
    Observable<HttpResult<List<AllBySetIDBean>>> getAllBySetID(@Body Map<String, Object> params);

    /**
     * The answer's data is read as one String, so a JSON object in its place would make Gson's
     * parse fail.
     */
    @POST(HttpConstant.SAVESHIFLOG)
    Observable<HttpResult<String>> SaveShifLog(@Body Map<String, Object> params);

    /**
     * A list of JWTWHLBean, with one element for each item of the JSON array.
     */
    @POST(HttpConstant.GETJWTWHLIST)
    Observable<HttpResult<List<JWTWHLBean>>> GetJWTWHList(@Body Map<String, Object> params);

    /**
     * Records as ShiftRecordBean items; an empty JSON array gives an empty list, not null.
     */
    @POST(HttpConstant.GETRECORDBYSTOREID)
    Observable<HttpResult<List<ShiftRecordBean>>> getRecordByStoreID(@Body Map<String, Object> params);

    /**
     * A list of MsStoreAskInfo from the same kind of map body.
     */
    @POST(HttpConstant.GETMSSTOREASK)
    Observable<HttpResult<List<MsStoreAskInfo>>> GetMsStoreAsk(@Body Map<String, Object> params);

    // stock
    @POST(HttpConstant.GETWHLIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.WhItemBean>>> GetWhList(@Body Map<String, Object> params);

    /**
     * Item types as ItemTypeBean, written with the full name because that class is not imported.
     */
    @POST(HttpConstant.GETITEMTYPELIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ItemTypeBean>>> GetItemTypeList(@Body Map<String, Object> params);

    /**
     * One ItemStock for each array element.
     */
    @POST(HttpConstant.ITEMSTOCKSEARCHLIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ItemStock>>> ItemStockSearchList(@Body Map<String, Object> params);

    /**
     * Search rows as SearchItemPcBean.
     */
    @POST(HttpConstant.SEARCHITEMPC)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.SearchItemPcBean>>> SearchItemPc(@Body Map<String, Object> params);

    /**
     * A plain list of strings; a JSON ["a","b"] gives two entries.
     */
    @POST(HttpConstant.GETITEMPCTYPELIST)
    Observable<HttpResult<List<String>>> GetItemPcTypeList(@Body Map<String, Object> params);

    /**
     * A single ItemPcViewMBean object rather than a list.
     */
    @POST(HttpConstant.GETITEMPCVIEWMBYID)
    Observable<HttpResult<com.mc.app.mshotel.bean.ItemPcViewMBean>> GetItemPcViewMByID(@Body Map<String, Object> params);

    /**
     * Reads the GETWHPRDANDNUMMS answer as ItemPcDetailsBean; GetWHPrdAndNumMss posts to the same
     * path.
     */
    @POST(HttpConstant.GETWHPRDANDNUMMS)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ItemPcDetailsBean>>> GetWHPrdAndNumMs(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SAVEITEMPC)
    Observable<HttpResult<String>> SaveItemPc(@Body Map<String, Object> params);

    /**
     * Same answer shape as SaveItemPc: a single string.
     */
    @POST(HttpConstant.UPDATEITEMPCSTA)
    Observable<HttpResult<String>> UpdateItemPcSta(@Body Map<String, Object> params);

    /**
     * Search rows as SearchItemPsBean.
     */
    @POST(HttpConstant.SEARCHITEMPS)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.SearchItemPsBean>>> SearchItemPs(@Body Map<String, Object> params);

    /**
     * A list of strings, like GetItemPcTypeList.
     */
    @POST(HttpConstant.GETITEMPSTYPELIST)
    Observable<HttpResult<List<String>>> GetItemPsTypeList(@Body Map<String, Object> params);

    /**
     * A single ItemPsViewMBean object.
     */
    @POST(HttpConstant.GETITEMPSVIEWMBYID)
    Observable<HttpResult<com.mc.app.mshotel.bean.ItemPsViewMBean>> GetItemPsViewMByID(@Body Map<String, Object> params);

    /**
     * Same path as GetWHPrdAndNumMs, but here Gson fills ItemPsDetailsBean, so only JSON keys that
     * match that class's field names are kept.
     */
    @POST(HttpConstant.GETWHPRDANDNUMMS)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ItemPsDetailsBean>>> GetWHPrdAndNumMss(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SAVEITEMPS)
    Observable<HttpResult<String>> SaveItemPs(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.UPDATEITEMPSSTA)
    Observable<HttpResult<String>> UpdateItemPsSta(@Body Map<String, Object> params);

    // linen and room check
    @POST(HttpConstant.GETWAITINGITEM)
    Observable<HttpResult<List<WaitingItemI>>> GetWaitingItem(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SAVECLEARORDER)
    Observable<HttpResult<String>> SaveClearOrder(@Body Map<String, Object> params);

    /**
     * A list of SearchClearOrderResult.
     */
    @POST(HttpConstant.SEARCHCLEARORDER)
    Observable<HttpResult<List<SearchClearOrderResult>>> SearchClearOrder(@Body Map<String, Object> params);

    /**
     * A list of RoomItemListInfo.
     */
    @POST(HttpConstant.GETROOMITEMLIST)
    Observable<HttpResult<List<RoomItemListInfo>>> GetRoomItemList(@Body Map<String, Object> params);

    /**
     * A list of SearchRoomItemListResult.
     */
    @POST(HttpConstant.SEARCHROOMITEMLIST)
    Observable<HttpResult<List<SearchRoomItemListResult>>> SearchRoomItemList(@Body Map<String, Object> params);

    /**
     * Answers one string, as do the two calls after it.
     */
    @POST(HttpConstant.CANCLEROOMTYPEITEM)
    Observable<HttpResult<String>> CancleRoomTypeItem(@Body Map<String, Object> params);

    @POST(HttpConstant.REPLENISHROOMTYPEITEM)
    Observable<HttpResult<String>> ReplenishRoomTypeItem(@Body Map<String, Object> params);

    @POST(HttpConstant.CONFIRMROOMTYPEITEM)
    Observable<HttpResult<String>> ConfirmRoomTypeItem(@Body Map<String, Object> params);

    /**
     * A list of RoomItemSuppleInfo.
     */
    @POST(HttpConstant.GETROOMITEM)
    Observable<HttpResult<List<RoomItemSuppleInfo>>> GetRoomItem(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SAVEROOMITEM)
    Observable<HttpResult<String>> SaveRoomItem(@Body Map<String, Object> params);

    /**
     * A list of GetWaitingLSBCResult.
     */
    @POST(HttpConstant.GETWAITINGLSBC)
    Observable<HttpResult<List<GetWaitingLSBCResult>>> GetWaitingLSBC(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SAVEWAITINGLSBC)
    Observable<HttpResult<String>> SaveWaitingLSBC(@Body Map<String, Object> params);

    // guest accounts
    @POST(HttpConstant.GET_LIST_DETAILS)
    Observable<HttpResult<List<MasterInfoLst>>> getMasterList(@Body Map<String, Object> params);

    /**
     * One SearchAccListSumInfo object, not a list.
     */
    @POST(HttpConstant.SEARCH_ACCLIST_SUM)
    Observable<HttpResult<SearchAccListSumInfo>> SearchAccListSum(@Body Map<String, Object> params);

    /**
     * A list of RoomManageBean.
     */
    @POST(HttpConstant.GETMSFUNCTION)
    Observable<HttpResult<List<RoomManageBean>>> GetMsFunction(@Body Map<String, Object> params);

    /**
     * A list of TMasterBean.
     */
    @POST(HttpConstant.GET_T_ALLMASTERS)
    Observable<HttpResult<List<TMasterBean>>> GetTAllMasters(@Body Map<String, Object> params);

    /**
     * A list of AccountInfo, the same type that GetTransBillDetail answers.
     */
    @POST(HttpConstant.GET_ACCOUNT_LIST)
    Observable<HttpResult<List<AccountInfo>>> GetAllAccs(@Body Map<String, Object> params);

    /**
     * A list of PcCodeInfo; GetPayWay and GetCashWay answer the same type.
     */
    @POST(HttpConstant.GET_ITEMWAY)
    Observable<HttpResult<List<PcCodeInfo>>> GetItemWay(@Body Map<String, Object> params);

    /**
     * A list of PcCodeInfo.
     */
    @POST(HttpConstant.GET_PAYWAY)
    Observable<HttpResult<List<PcCodeInfo>>> GetPayWay(@Body Map<String, Object> params);

    /**
     * A list of ReasonInfo, the same type as GetRoomStaReason.
     */
    @POST(HttpConstant.GET_REASON)
    Observable<HttpResult<List<ReasonInfo>>> GetReason(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.ACC_CHECK_IN)
    Observable<HttpResult<String>> AccCheckIn(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.PAY)
    Observable<HttpResult<String>> Pay(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.ACC_ADJUST)
    Observable<HttpResult<String>> AccAdjust(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.ACC_CANCEL_OUT)
    Observable<HttpResult<String>> AccCancelOut(@Body Map<String, Object> params);

    /**
     * A list of AccountInfo.
     */
    @POST(HttpConstant.GET_TRANSBILL_DETIAL)
    Observable<HttpResult<List<AccountInfo>>> GetTransBillDetail(@Body Map<String, Object> params);

    /**
     * A list of SearchBillCustI.
     */
    @POST(HttpConstant.GET_SEARCHBILL_CUST)
    Observable<HttpResult<List<SearchBillCustI>>> GetSearchBillCust(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.TRANS_BILL)
    Observable<HttpResult<String>> TransBill(@Body Map<String, Object> params);

    /**
     * The data is typed Object, so Gson gives a map for a JSON object, a list for an array, a
     * String, a Boolean, or a Double for any number; 5 arrives as 5.0.
     */
    @POST(HttpConstant.ACCSPLITBILL)
    Observable<HttpResult<Object>> AccSplitBill(@Body Map<String, Object> params);

    /**
     * Object data, read as described for AccSplitBill.
     */
    @POST(HttpConstant.CHECKACCTOAR)
    Observable<HttpResult<Object>> CheckAccToAR(@Body Map<String, Object> params);

    /**
     * Object data as well; a numeric answer such as 120 arrives as the Double 120.0.
     */
    @POST(HttpConstant.GETMONEYTOAR)
    Observable<HttpResult<Object>> GetMoneyToAR(@Body Map<String, Object> params);

    /**
     * Object data.
     */
    @POST(HttpConstant.ACCTOAR)
    Observable<HttpResult<Object>> AccToAR(@Body Map<String, Object> params);

    /**
     * One SettleAccountInfo object.
     */
    @POST(HttpConstant.GET_PART_ACCLST)
    Observable<HttpResult<SettleAccountInfo>> GetPartAccList(@Body Map<String, Object> params);

    /**
     * Posts to PARTACC_CHECK_OUT and answers one string.
     */
    @POST(HttpConstant.PARTACC_CHECK_OUT)
    Observable<HttpResult<String>> SettleMasters(@Body Map<String, Object> params);

    /**
     * One CheckAddRateInfo object.
     */
    @POST(HttpConstant.CHECK_ADDRATE)
    Observable<HttpResult<CheckAddRateInfo>> CheckAddRate(@Body Map<String, Object> params);

    /**
     * A list of UserBean.
     */
    @POST(HttpConstant.GETUSERSWITHADDRATE)
    Observable<HttpResult<List<UserBean>>> GetUsersWithAddRate(@Body Map<String, Object> params);

    /**
     * Object data; callers must check its runtime type before using it.
     */
    @POST(HttpConstant.VerifyPwd)
    Observable<HttpResult<Object>> VerifyPwd(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.HOURTOALL)
    Observable<HttpResult<String>> HourToAll(@Body Map<String, Object> params);

    /**
     * Posts to SET_MASTERS and answers one string.
     */
    @POST(HttpConstant.SET_MASTERS)
    Observable<HttpResult<String>> HangAccount(@Body Map<String, Object> params);

    /**
     * A list of WaitingReturnBean.
     */
    @POST(HttpConstant.GET_WAITINGRETURNLIST)
    Observable<HttpResult<List<WaitingReturnBean>>> GetWaitingReturnList(@Body Map<String, Object> params);

    /**
     * Object data.
     */
    @POST(HttpConstant.RETURNPAY)
    Observable<HttpResult<Object>> ReturnPay(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.CANCEL_CASHACC)
    Observable<HttpResult<String>> CancleCashAcc(@Body Map<String, Object> params);

    /**
     * A list of the RevertCheckOut bean.
     */
    @POST(HttpConstant.GET_REVERT_CHECKOUT)
    Observable<HttpResult<List<RevertCheckOut>>> GetRevertCheckOut(@Body Map<String, Object> params);

    /**
     * Named like the RevertCheckOut bean, but it answers a String, not that bean.
     */
    @POST(HttpConstant.REVERT_CHECKOUT)
    Observable<HttpResult<String>> RevertCheckOut(@Body Map<String, Object> params);

    /**
     * A list of ItemDishBean.
     */
    @POST(HttpConstant.GETITEMDISHS)
    Observable<HttpResult<List<ItemDishBean>>> GetItemDishS(@Body Map<String, Object> params);

    /**
     * Object data.
     */
    @POST(HttpConstant.ITEMTOACCADJUST)
    Observable<HttpResult<Object>> ItemToAccAdjust(@Body Map<String, Object> params);

    /**
     * A list of MasterLogInfo.
     */
    @POST(HttpConstant.SEARCH_MASTERLOG_LIST)
    Observable<HttpResult<List<MasterLogInfo>>> SearchMasterLogList(@Body Map<String, Object> params);

    /**
     * A list of WhBean.
     */
    @POST(HttpConstant.GETUSERWHLIST)
    Observable<HttpResult<List<WhBean>>> GetUserWhList(@Body Map<String, Object> params);

    /**
     * A list of ItemInfo.
     */
    @POST(HttpConstant.GETITEMWITHWH)
    Observable<HttpResult<List<ItemInfo>>> GetItemWithWH(@Body Map<String, Object> params);

    /**
     * Object data.
     */
    @POST(HttpConstant.ITEMTOACC)
    Observable<HttpResult<Object>> ItemToAcc(@Body Map<String, Object> params);

    /**
     * A list of LeaseTypeInfo.
     */
    @POST(HttpConstant.GETLEASETYPELIST)
    Observable<HttpResult<List<LeaseTypeInfo>>> GetLeaseTypeList(@Body Map<String, Object> params);

    /**
     * A list of LeaseInfo.
     */
    @POST(HttpConstant.GETLEASEGOODSLIST)
    Observable<HttpResult<List<LeaseInfo>>> GetLeaseGoodsList(@Body Map<String, Object> params);

    /**
     * Object data.
     */
    @POST(HttpConstant.MASTERLEASEBILL)
    Observable<HttpResult<Object>> MasterLeaseBill(@Body Map<String, Object> params);

    /**
     * A list of LeaseReturnInfo.
     */
    @POST(HttpConstant.GETLEASEBILLSLIST)
    Observable<HttpResult<List<LeaseReturnInfo>>> GetLeaseBillsList(@Body Map<String, Object> params);

    /**
     * Object data.
     */
    @POST(HttpConstant.MASTERLEASEBACK)
    Observable<HttpResult<Object>> MasterLeaseBack(@Body Map<String, Object> params);

    /**
     * A list of ConnectBean, the same type that SearchRoomS answers.
     */
    @POST(HttpConstant.GETDEFAULTCONNECT)
    Observable<HttpResult<List<ConnectBean>>> GetDefaultConnectRoomSWithMasterID(@Body Map<String, Object> params);

    /**
     * A list of ConnectBean.
     */
    @POST(HttpConstant.SEARCHROOMS)
    Observable<HttpResult<List<ConnectBean>>> SearchRoomS(@Body Map<String, Object> params);

    /**
     * Object data.
     */
    @POST(HttpConstant.CONNECTROOMS)
    Observable<HttpResult<Object>> ConnectRoomS(@Body Map<String, Object> params);

    /**
     * A list of YFAccBean.
     */
    @POST(HttpConstant.SEARCHYAACCLIST)
    Observable<HttpResult<List<YFAccBean>>> SearchYaAccList(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SAVENOROOM)
    Observable<HttpResult<String>> SaveNoRoom(@Body Map<String, Object> params);

    /**
     * A list of MarketByGrpBean.
     */
    @POST(HttpConstant.GETMARKETBYGRP)
    Observable<HttpResult<List<MarketByGrpBean>>> GetMarketByGrp(@Body Map<String, Object> params);

    /**
     * A list of AllStoreInfo.
     */
    @POST(HttpConstant.GETALLSTORE)
    Observable<HttpResult<List<AllStoreInfo>>> GetAllStore(@Body Map<String, Object> params);

    /**
     * A list of PayMentType.
     */
    @POST(HttpConstant.GETPAYMENTTYPE)
    Observable<HttpResult<List<PayMentType>>> GetPayMentType(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.POSTPAYMENT)
    Observable<HttpResult<String>> PostPayMent(@Body Map<String, Object> params);


    // accounts receivable
    @POST(HttpConstant.SEARCHARCUSTLIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ArCustBean>>> SearchArCustList(@Body Map<String, Object> params);

    /**
     * A list of ArTypeBean.
     */
    @POST(HttpConstant.GETFIRSTLEVELARTYPE)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ArTypeBean>>> GetFirstLevelArType(@Body Map<String, Object> params);

    /**
     * ChannelBean is written with its full name although it is also imported; both refer to the
     * same class.
     */
    @POST(HttpConstant.GETCHANELLIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ChannelBean>>> GetChanelList(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SAVEARCUST)
    Observable<HttpResult<String>> SaveArCust(@Body Map<String, Object> params);

    /**
     * A single ArAccListDetailBean object.
     */
    @POST(HttpConstant.GETARACCLISTDETAIL)
    Observable<HttpResult<com.mc.app.mshotel.bean.ArAccListDetailBean>> GetArAccListDetail(@Body Map<String, Object> params);

    /**
     * A list of ArSumDetailBean.
     */
    @POST(HttpConstant.GETARSUMDETAIL)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ArSumDetailBean>>> GetArSumDetail(@Body Map<String, Object> params);

    /**
     * A list of GetPcCodeBean.
     */
    @POST(HttpConstant.GETPCCODEINGROUP)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.GetPcCodeBean>>> GetPccodeinGroup(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.TOARACC)
    Observable<HttpResult<String>> ToArAcc(@Body Map<String, Object> params);

    /**
     * A list of ARPayWayBean.
     */
    @POST(HttpConstant.GETARPAYWAY)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ARPayWayBean>>> GetARPayWay(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.ARHX)
    Observable<HttpResult<String>> ArHX(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.UPDATEARCUSTCREDIT)
    Observable<HttpResult<String>> UpdateArCustCredit(@Body Map<String, Object> params);

    /**
     * A list of ArCustFindBean, written with its full name although it is also imported.
     */
    @POST(HttpConstant.GETARCUSTEXEC)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ArCustFindBean>>> GetArCustExec(@Body Map<String, Object> params);

    /**
     * A single ArSumMoneyBean object.
     */
    @POST(HttpConstant.GETARSUMMONEY)
    Observable<HttpResult<com.mc.app.mshotel.bean.ArSumMoneyBean>> GetArSumMoney(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SAVEARTOARSUM)
    Observable<HttpResult<String>> SaveArtoArSum(@Body Map<String, Object> params);

    /**
     * A list of ArChgLogBean.
     */
    @POST(HttpConstant.SEARCHARCHGLOGLIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ArChgLogBean>>> SearchArChgLogList(@Body Map<String, Object> params);

    // reports, room control, room status change
    @POST(HttpConstant.GET_REPORTLIST_MOBILES)
    Observable<HttpResult<List<ReportInfo>>> GetReportListMobiles(@Body Map<String, Object> params);

    /**
     * A list of ReportSearchInfo.
     */
    @POST(HttpConstant.GET_REPORT_SREARCH_PARAMS)
    Observable<HttpResult<List<ReportSearchInfo>>> GetReportSearchParam(@Body Map<String, Object> params);

    /**
     * A single FitRoomLimitViewBean object.
     */
    @POST(HttpConstant.GETFITROOMLIMITVIEW)
    Observable<HttpResult<FitRoomLimitViewBean>> GetFitRoomLimitView(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.INITFITLIMIT)
    Observable<HttpResult<String>> InitFitLimit(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SETTINGFITROOM)
    Observable<HttpResult<String>> SettingFitRoom(@Body Map<String, Object> params);

    /**
     * A list of FitLimitChannelBean.
     */
    @POST(HttpConstant.GETCHANNELLISTBYSTOREID)
    Observable<HttpResult<List<FitLimitChannelBean>>> GetChannelListByStoreID(@Body Map<String, Object> params);

    /**
     * Room types as RoomTypeInfo, so each JSON item must use the keys RoomType and RoomTypeName,
     * matching its field names exactly.
     */
    @POST(HttpConstant.GETROOMTYPE)
    Observable<HttpResult<List<RoomTypeInfo>>> GetRoomType(@Body Map<String, Object> params);

    /**
     * A list of ReasonInfo, the same type as GetReason.
     */
    @POST(HttpConstant.GET_ROOM_STATUS_REASON)
    Observable<HttpResult<List<ReasonInfo>>> GetRoomStaReason(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SET_ROOM_STATUS)
    Observable<HttpResult<String>> SetRoomStatus(@Body Map<String, Object> params);

    // reservations and check-in
    @POST(HttpConstant.GET_RES_DETIAL)
    Observable<HttpResult<List<ResBean>>> GetResDetial(@Body Map<String, Object> params);

    /**
     * A single MasterInfo object.
     */
    @POST(HttpConstant.GET_MASTER_INFO)
    Observable<HttpResult<MasterInfo>> getMasterInfo(@Body Map<String, Object> params);

    /**
     * The only body typed Map<String, String>, so every value must already be text; numbers and
     * flags go as strings, for example 2 as "2".
     */
    @POST(HttpConstant.CHECK_IN)
    Observable<HttpResult<String>> commitCheckInMsg(@Body Map<String, String> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.UPDATE_STA)
    Observable<HttpResult<String>> Update_sta(@Body Map<String, Object> params);

    /**
     * A list of ChoseRoomBean.
     */
    @POST(HttpConstant.GET_ROW_HOUSE)
    Observable<HttpResult<List<ChoseRoomBean>>> GetRowHouse(@Body Map<String, Object> params);

    /**
     * A list of FeaturesBean.
     */
    @POST(HttpConstant.GETFEATURESLIST)
    Observable<HttpResult<List<FeaturesBean>>> GetFeaturesList(@Body Map<String, Object> params);

    /**
     * A list of RoomRateInfo, whereas GetRoomRateByFJM answers a single one.
     */
    @POST(HttpConstant.GETROOMRATE)
    Observable<HttpResult<List<RoomRateInfo>>> GetRoomRate(@Body Map<String, Object> params);

    /**
     * A list of VipCardBean.
     */
    @POST(HttpConstant.SEARVIPCARD)
    Observable<HttpResult<List<VipCardBean>>> SearVipCard(@Body Map<String, Object> params);

    /**
     * A list of ArCustBean.
     */
    @POST(HttpConstant.GETARCUSTLISTBYCHANNEL)
    Observable<HttpResult<List<ArCustBean>>> GetARCustListByChannel(@Body Map<String, Object> params);

    /**
     * A list of TimeRoomRuleBean.
     */
    @POST(HttpConstant.GETTIMEROOMRULE)
    Observable<HttpResult<List<TimeRoomRuleBean>>> GetTimeRoomRule(@Body Map<String, Object> params);

    /**
     * Answers the same ComparedFaceBean type as FaceVerify, but under GET_FACE.
     */
    @POST(HttpConstant.GET_FACE)
    Observable<HttpResult<ComparedFaceBean>> getGetFace(@Body Map<String, Object> params);

    /**
     * A list of SeachCustBean.
     */
    @POST(HttpConstant.SEARCHCUST)
    Observable<HttpResult<List<SeachCustBean>>> SearchCust(@Body Map<String, Object> params);

    /**
     * FaceAilgmentActivity sends both photos here as Base64 PNG text through
     * Params.getFaceVerifyParams, and reads FaceResult and FaceDegree from the answer.
     */
    @POST(HttpConstant.Ident_CHECK_IN)
    Observable<HttpResult<ComparedFaceBean>> FaceVerify(@Body Map<String, Object> params);

    // in-house guests and departure
    @POST(HttpConstant.GET_CUST_LIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.CustomerInfo>>> GetCustList(@Body Map<String, Object> params);

    /**
     * A list of MasterBean.
     */
    @POST(HttpConstant.Get_TMasters)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.MasterBean>>> getTMasters(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.Continue_Live)
    Observable<HttpResult<String>> ContinueLive(@Body Map<String, Object> params);

    /**
     * A single RoomRateInfo object.
     */
    @POST(HttpConstant.GETROOMRATEBYFJM)
    Observable<HttpResult<RoomRateInfo>> GetRoomRateByFJM(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.Change_Room)
    Observable<HttpResult<String>> ChangeRoom(@Body Map<String, Object> params);

    /**
     * A list of PcCodeInfo, like GetItemWay and GetPayWay.
     */
    @POST(HttpConstant.GET_CASHWAY)
    Observable<HttpResult<List<PcCodeInfo>>> GetCashWay(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.CHECK_OUT)
    Observable<HttpResult<String>> checkOut(@Body Map<String, Object> params);

    // breakfast
    @POST(HttpConstant.BREAKFASTREADCARD)
    Observable<HttpResult<Breakfast_ReadCardBean>> Breakfast_ReadCard(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.BREAKFASTINSERTACC)
    Observable<HttpResult<String>> Breakfast_InsertAcc(@Body Map<String, Object> params);

    /**
     * A list of BreakfastReadCardListBean.
     */
    @POST(HttpConstant.BREAKFASTREADCARDLIST)
    Observable<HttpResult<List<BreakfastReadCardListBean>>> Breakfast_ReadCardList(@Body Map<String, Object> params);

    /**
     * A list of BreakfastAccListBean.
     */
    @POST(HttpConstant.BREAKFASTIACCLIST)
    Observable<HttpResult<List<BreakfastAccListBean>>> Breakfast_AccList(@Body Map<String, Object> params);

    // cleaning orders and personal centre
    @POST(HttpConstant.GETROOMCLEAR)
    Observable<HttpResult<List<PublicRoomInfo>>> GetRoomClear(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.PUBLICROOMCLEAR)
    Observable<HttpResult<String>> PublicRoomClear(@Body Map<String, Object> params);

    /**
     * A list of OrderBean; GetHisOrder and SearchPublicOrder answer the same type.
     */
    @POST(HttpConstant.GETPUBLICORDER)
    Observable<HttpResult<List<OrderBean>>> GetPublicOrder(@Body Map<String, Object> params);

    /**
     * A list of OrderBean.
     */
    @POST(HttpConstant.GETHISORDER)
    Observable<HttpResult<List<OrderBean>>> GetHisOrder(@Body Map<String, Object> params);

    /**
     * A list of OrderBean.
     */
    @POST(HttpConstant.SEARCHPUBLICORDER)
    Observable<HttpResult<List<OrderBean>>> SearchPublicOrder(@Body Map<String, Object> params);

    /**
     * A single OrderDetail object.
     */
    @POST(HttpConstant.GETORDERDETAIL)
    Observable<HttpResult<OrderDetail>> GetOrderDetail(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.URGEORDER)
    Observable<HttpResult<String>> UrgeOrder(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.CANCELORDER)
    Observable<HttpResult<String>> CancleOrder(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.AUDITORDER)
    Observable<HttpResult<String>> AuditOrder(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.COMMENTUSER)
    Observable<HttpResult<String>> CommentUser(@Body Map<String, Object> params);

    /**
     * A single CommentUserListResult object, the same type as CommentStoreList.
     */
    @POST(HttpConstant.COMMENTUSERLIST)
    Observable<HttpResult<CommentUserListResult>> CommentUserList(@Body Map<String, Object> params);

    /**
     * A single CommentUserListResult object.
     */
    @POST(HttpConstant.COMMENTSTORELIST)
    Observable<HttpResult<CommentUserListResult>> CommentStoreList(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.COMPLAINUSER)
    Observable<HttpResult<String>> ComplaintUser(@Body Map<String, Object> params);

    /**
     * A list of ComplainLstInfo, the same type as ComplaintStoreList.
     */
    @POST(HttpConstant.COMPLAINUUSERLIST)
    Observable<HttpResult<List<ComplainLstInfo>>> ComplaintUserList(@Body Map<String, Object> params);

    /**
     * A list of ComplainLstInfo.
     */
    @POST(HttpConstant.COMPLAINSTORELIST)
    Observable<HttpResult<List<ComplainLstInfo>>> ComplaintStoreList(@Body Map<String, Object> params);

    /**
     * A single StoreSumInfo object.
     */
    @POST(HttpConstant.GETSTORESUM)
    Observable<HttpResult<StoreSumInfo>> GetStoreSum(@Body Map<String, Object> params);

    /**
     * A single HotelChargePayR object.
     */
    @POST(HttpConstant.HOTELCHARGE)
    Observable<HttpResult<HotelChargePayR>> HotelCharge(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.GETHOTELCHARGE)
    Observable<HttpResult<String>> GetHotelCharge(@Body Map<String, Object> params);

    /**
     * A list of MsStoreArAcc.
     */
    @POST(HttpConstant.GETMSSTOREARACC)
    Observable<HttpResult<List<MsStoreArAcc>>> GetMsStoreArAcc(@Body Map<String, Object> params);

    /**
     * A list of OrderMessageList.
     */
    @POST(HttpConstant.GETORDERMESSAGELIST)
    Observable<HttpResult<List<OrderMessageList>>> GetOrderMessageList(@Body Map<String, Object> params);

    /**
     * A single OneOrderMessage object.
     */
    @POST(HttpConstant.GETORDERMESSAGE)
    Observable<HttpResult<OneOrderMessage>> GetOneOrderMessage(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SETORDERMESSAGESTATUS)
    Observable<HttpResult<String>> SetOrderMessageStatu(@Body Map<String, Object> params);

    // the start: login and the main tabs
    @POST(HttpConstant.USER_LOGIN)
    Observable<HttpResult<com.mc.app.mshotel.bean.UserInfo>> UserLogin(@Body Map<String, Object> params);

    /**
     * A single GetStoreMoudel object.
     */
    @POST(HttpConstant.GETSTOREMOUDEL)
    Observable<HttpResult<com.mc.app.mshotel.bean.GetStoreMoudel>> GetStoreMoudel(@Body Map<String, Object> params);

    /**
     * A list of NationBean.
     */
    @POST(HttpConstant.GET_NATION_LIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.NationBean>>> GetNationList(@Body Map<String, Object> params);

    /**
     * A single RoomStatusBean; getSearchRoomStatus and GetRoomAndAreaPic answer the same type.
     */
    @POST(HttpConstant.GET_ROOM_PIC)
    Observable<HttpResult<com.mc.app.mshotel.bean.RoomStatusBean>> getRoomStatus(@Body Map<String, Object> params);

    /**
     * A single RoomStatusBean.
     */
    @POST(HttpConstant.GET_SEARCHROOM_PIC)
    Observable<HttpResult<com.mc.app.mshotel.bean.RoomStatusBean>> getSearchRoomStatus(@Body Map<String, Object> params);

    /**
     * A single RoomStatusBean.
     */
    @POST(HttpConstant.GET_ROOMANDAREAPIC)
    Observable<HttpResult<com.mc.app.mshotel.bean.RoomStatusBean>> GetRoomAndAreaPic(@Body Map<String, Object> params);

    /**
     * A list of RoomTypeIncountBean.
     */
    @POST(HttpConstant.GET_ROOMTYPE_INCOUNT)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.RoomTypeIncountBean>>> GetRoomTypeIncount(@Body Map<String, Object> params);

    /**
     * A single RoomDetialBean object.
     */
    @POST(HttpConstant.GET_ROOM_INFO)
    Observable<HttpResult<com.mc.app.mshotel.bean.RoomDetialBean>> getRoomDetial(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.CHECKROUNDED)
    Observable<HttpResult<String>> CheckRounded(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.MARKMASTERFLOOR)
    Observable<HttpResult<String>> MarkMasterFloor(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.MARKMASTERCARD)
    Observable<HttpResult<String>> MarkMasterCard(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.SELECT_REGISTER_IN)
    Observable<HttpResult<String>> Select_Register_In(@Body Map<String, Object> params);

    /**
     * FaceAilgmentActivity's visitor registration posts the form and the mobile here; on success
     * it shows its own message and ignores the answer text.
     */
    @POST(HttpConstant.ADD_REGISTER_OTHER)
    Observable<HttpResult<String>> Add_Register_Other(@Body Map<String, Object> params);

    /**
     * A single BdateCZLInfo object.
     */
    @POST(HttpConstant.GETBDATECZL)
    Observable<HttpResult<com.mc.app.mshotel.bean.BdateCZLInfo>> GetBdateCZL(@Body Map<String, Object> params);

    /**
     * Answers one string.
     */
    @POST(HttpConstant.ROOMPICDIRTYSET)
    Observable<HttpResult<String>> RoomPicDirtySet(@Body Map<String, Object> params);

    /**
     * A list of NotBalanceAccBean.
     */
    @POST(HttpConstant.GET_NOTBALANCE_ACC)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.NotBalanceAccBean>>> GetNotBalanceAcc(@Body Map<String, Object> params);

    /**
     * A list of ExchgRankInfo.
     */
    @POST(HttpConstant.USER_CHANGE_RANKPRE)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ExchgRankInfo>>> UserChangeRankpre(@Body Map<String, Object> params);

    /**
     * A single ExchgRankBean object.
     */
    @POST(HttpConstant.GET_EXCHG_RANKINFO)
    Observable<HttpResult<com.mc.app.mshotel.bean.ExchgRankBean>> GetExchgRankInfo(@Body Map<String, Object> params);

    /**
     * Object data.
     */
    @POST(HttpConstant.EXCHG_RANK)
    Observable<HttpResult<Object>> ExchgRank(@Body Map<String, Object> params);

    /**
     * Posts to USER_LOG_OFF and answers one string.
     */
    @POST(HttpConstant.USER_LOG_OFF)
    Observable<HttpResult<String>> getExit(@Body Map<String, Object> params);
}
