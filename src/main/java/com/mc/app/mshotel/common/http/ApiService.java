package com.mc.app.mshotel.common.http;

import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.bean.AllBySetIDBean;
import com.mc.app.mshotel.bean.AllStoreInfo;
import com.mc.app.mshotel.bean.ArCustFindBean;
import com.mc.app.mshotel.bean.ChannelBean;
import com.mc.app.mshotel.bean.CheckAddRateInfo;
import com.mc.app.mshotel.bean.ConnectBean;
import com.mc.app.mshotel.bean.ItemDishBean;
import com.mc.app.mshotel.bean.ItemInfo;
import com.mc.app.mshotel.bean.JWTWHLBean;
import com.mc.app.mshotel.bean.LeaseInfo;
import com.mc.app.mshotel.bean.LeaseReturnInfo;
import com.mc.app.mshotel.bean.LeaseTypeInfo;
import com.mc.app.mshotel.bean.MarketByGrpBean;
import com.mc.app.mshotel.bean.MasterInfo;
import com.mc.app.mshotel.bean.MasterInfoLst;
import com.mc.app.mshotel.bean.MasterLogInfo;
import com.mc.app.mshotel.bean.MsStoreAskInfo;
import com.mc.app.mshotel.bean.PayMentType;
import com.mc.app.mshotel.bean.PcCodeInfo;
import com.mc.app.mshotel.bean.PersonBean;
import com.mc.app.mshotel.bean.ReasonInfo;
import com.mc.app.mshotel.bean.RevertCheckOut;
import com.mc.app.mshotel.bean.RoomManageBean;
import com.mc.app.mshotel.bean.SearchAccListSumInfo;
import com.mc.app.mshotel.bean.SearchBillCustI;
import com.mc.app.mshotel.bean.SettleAccountInfo;
import com.mc.app.mshotel.bean.ShiftRecordBean;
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
    @POST(HttpConstant.GETAKKBYSETID)
    Observable<HttpResult<List<AllBySetIDBean>>> getAllBySetID(@Body Map<String, Object> params);

    @POST(HttpConstant.SAVESHIFLOG)
    Observable<HttpResult<String>> SaveShifLog(@Body Map<String, Object> params);

    @POST(HttpConstant.GETJWIWHLIST)
    Observable<HttpResult<List<JWTWHLBean>>> GetJWTWHList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETRECORDBYSTOREID)
    Observable<HttpResult<List<ShiftRecordBean>>> getRecordByStoreID(@Body Map<String, Object> params);

    @POST(HttpConstant.GETMSSTOREASK)
    Observable<HttpResult<List<MsStoreAskInfo>>> GetMsStoreAsk(@Body Map<String, Object> params);

    // stock

    // linen and room check

    // guest accounts
    @POST(HttpConstant.GER_LIST_DETAILS)
    Observable<HttpResult<List<MasterInfoLst>>> getMasterList(@Body Map<String, Object> params);

    @POST(HttpConstant.SEARCH_ACCLIST_SUM)
    Observable<HttpResult<SearchAccListSumInfo>> SearchAccListSum(@Body Map<String, Object> params);

    @POST(HttpConstant.GETMSFUNCTION)
    Observable<HttpResult<List<RoomManageBean>>> GetMsFunction(@Body Map<String, Object> params);

    @POST(HttpConstant.GER_MASTER_INFO)
    Observable<HttpResult<MasterInfo>> getMasterInfo(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_T_ALLMASTERS)
    Observable<HttpResult<List<TMasterBean>>> GetTAllMasters(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_ACCOUNT_LIST)
    Observable<HttpResult<List<AccountInfo>>> GetAllAccs(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_ITEMWAY)
    Observable<HttpResult<List<PcCodeInfo>>> GetItemWay(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_PAYWAY)
    Observable<HttpResult<List<PcCodeInfo>>> GetPayWay(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_REASON)
    Observable<HttpResult<List<ReasonInfo>>> GetReason(@Body Map<String, Object> params);

    @POST(HttpConstant.ACC_CHECK_IN)
    Observable<HttpResult<String>> AccCheckIn(@Body Map<String, Object> params);

    @POST(HttpConstant.PAY)
    Observable<HttpResult<String>> Pay(@Body Map<String, Object> params);

    @POST(HttpConstant.ACC_ADJUST)
    Observable<HttpResult<String>> AccAdjust(@Body Map<String, Object> params);

    @POST(HttpConstant.ACC_CANCEL_OUT)
    Observable<HttpResult<String>> AccCancelOut(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_TRANSBILL_DETIAL)
    Observable<HttpResult<List<AccountInfo>>> GetTransBillDetail(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_SEARCHBILL_CUST)
    Observable<HttpResult<List<SearchBillCustI>>> GetSearchBillCust(@Body Map<String, Object> params);

    @POST(HttpConstant.TRANS_BILL)
    Observable<HttpResult<String>> TransBill(@Body Map<String, Object> params);

    @POST(HttpConstant.ACCSPLITBILL)
    Observable<HttpResult<Object>> AccSplitBill(@Body Map<String, Object> params);

    @POST(HttpConstant.CHECKACCTOAR)
    Observable<HttpResult<Object>> CheckAccToAR(@Body Map<String, Object> params);

    @POST(HttpConstant.GETMONEYTOAR)
    Observable<HttpResult<Object>> GetMoneyToAR(@Body Map<String, Object> params);

    @POST(HttpConstant.GETARCUSTEXEC)
    Observable<HttpResult<List<ArCustFindBean>>> GetArCustExec(@Body Map<String, Object> params);

    @POST(HttpConstant.ACCTOAR)
    Observable<HttpResult<Object>> AccToAR(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_PART_ACCLST)
    Observable<HttpResult<SettleAccountInfo>> GetPartAccList(@Body Map<String, Object> params);

    @POST(HttpConstant.PARTACC_CHECK_OUT)
    Observable<HttpResult<String>> SettleMasters(@Body Map<String, Object> params);

    @POST(HttpConstant.CHECK_ADDRATE)
    Observable<HttpResult<CheckAddRateInfo>> CheckAddRate(@Body Map<String, Object> params);

    @POST(HttpConstant.GETUSERSWITHADDRATE)
    Observable<HttpResult<List<UserBean>>> GetUsersWithAddRate(@Body Map<String, Object> params);

    @POST(HttpConstant.VerifyPwd)
    Observable<HttpResult<Object>> VerifyPwd(@Body Map<String, Object> params);

    @POST(HttpConstant.HOURTOALL)
    Observable<HttpResult<String>> HourToAll(@Body Map<String, Object> params);

    @POST(HttpConstant.SET_MASERTS)
    Observable<HttpResult<String>> HangAccount(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_WAITINGRETURNLIST)
    Observable<HttpResult<List<WaitingReturnBean>>> GetWaitingReturnList(@Body Map<String, Object> params);

    @POST(HttpConstant.RETURNPAY)
    Observable<HttpResult<Object>> ReturnPay(@Body Map<String, Object> params);

    @POST(HttpConstant.CANCEL_CASHACC)
    Observable<HttpResult<String>> CancleCashAcc(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_REVERT_CHECKOUT)
    Observable<HttpResult<List<RevertCheckOut>>> GetRevertCheckOut(@Body Map<String, Object> params);

    @POST(HttpConstant.REVERT_CHECKOUT)
    Observable<HttpResult<String>> RevertCheckOut(@Body Map<String, Object> params);

    @POST(HttpConstant.GETITEMDISHS)
    Observable<HttpResult<List<ItemDishBean>>> GetItemDishS(@Body Map<String, Object> params);

    @POST(HttpConstant.ITEMTOACCADJUST)
    Observable<HttpResult<Object>> ItemToAccAdjust(@Body Map<String, Object> params);

    @POST(HttpConstant.SEARCH_MASTERLOG_LIST)
    Observable<HttpResult<List<MasterLogInfo>>> SearchMasterLogList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETUSERWHLIST)
    Observable<HttpResult<List<WhBean>>> GetUserWhList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETITEMWITHWH)
    Observable<HttpResult<List<ItemInfo>>> GetItemWithWH(@Body Map<String, Object> params);

    @POST(HttpConstant.ITEMTOACC)
    Observable<HttpResult<Object>> ItemToAcc(@Body Map<String, Object> params);

    @POST(HttpConstant.GETLEASETYPELIST)
    Observable<HttpResult<List<LeaseTypeInfo>>> GetLeaseTypeList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETLEASEGOODSLIST)
    Observable<HttpResult<List<LeaseInfo>>> GetLeaseGoodsList(@Body Map<String, Object> params);

    @POST(HttpConstant.MASTERLEASEBILL)
    Observable<HttpResult<Object>> MasterLeaseBill(@Body Map<String, Object> params);

    @POST(HttpConstant.GETLEASEBILLSLIST)
    Observable<HttpResult<List<LeaseReturnInfo>>> GetLeaseBillsList(@Body Map<String, Object> params);

    @POST(HttpConstant.MASTERLEASEBACK)
    Observable<HttpResult<Object>> MasterLeaseBack(@Body Map<String, Object> params);

    @POST(HttpConstant.GETDEFAULTCONNECT)
    Observable<HttpResult<List<ConnectBean>>> GetDefaultConnectRoomSWithMasterID(@Body Map<String, Object> params);

    @POST(HttpConstant.SEARCHROOMS)
    Observable<HttpResult<List<ConnectBean>>> SearchRoomS(@Body Map<String, Object> params);

    @POST(HttpConstant.CONNECTROOMS)
    Observable<HttpResult<Object>> ConnectRoomS(@Body Map<String, Object> params);

    @POST(HttpConstant.SEARCHYAACCLIST)
    Observable<HttpResult<List<YFAccBean>>> SearchYaAccList(@Body Map<String, Object> params);

    @POST(HttpConstant.SAVENOROOM)
    Observable<HttpResult<String>> SaveNoRoom(@Body Map<String, Object> params);

    @POST(HttpConstant.GETMARKETBYGRP)
    Observable<HttpResult<List<MarketByGrpBean>>> GetMarketByGrp(@Body Map<String, Object> params);

    @POST(HttpConstant.GETCHANELLIST)
    Observable<HttpResult<List<ChannelBean>>> GetChanelList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETALLSTORE)
    Observable<HttpResult<List<AllStoreInfo>>> GetAllStore(@Body Map<String, Object> params);

    @POST(HttpConstant.GETPAYMENTTYPE)
    Observable<HttpResult<List<PayMentType>>> GetPayMentType(@Body Map<String, Object> params);

    @POST(HttpConstant.POSTPAUMENT)
    Observable<HttpResult<String>> PostPayMent(@Body Map<String, Object> params);


    // accounts receivable

    // reports, room control, room status change

    // reservations and check-in

    // in-house guests and departure

    // breakfast

    // cleaning orders and personal centre

    // the start: login and the main tabs
}
