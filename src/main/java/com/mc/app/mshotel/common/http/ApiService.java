package com.mc.app.mshotel.common.http;

import com.mc.app.mshotel.bean.AllBySetIDBean;
import com.mc.app.mshotel.bean.FitLimitChannelBean;
import com.mc.app.mshotel.bean.FitRoomLimitViewBean;
import com.mc.app.mshotel.bean.JWTWHLBean;
import com.mc.app.mshotel.bean.MsStoreAskInfo;
import com.mc.app.mshotel.bean.PersonBean;
import com.mc.app.mshotel.bean.ReasonInfo;
import com.mc.app.mshotel.bean.ReportInfo;
import com.mc.app.mshotel.bean.ReportSearchInfo;
import com.mc.app.mshotel.bean.RoomTypeInfo;
import com.mc.app.mshotel.bean.ShiftRecordBean;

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

    // accounts receivable

    // reports, room control, room status change
    @POST(HttpConstant.GET_REPORTLIST_MOBILES)
    Observable<HttpResult<List<ReportInfo>>> GetReportListMobiles(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_REPORT_SREARCH_PARAMS)
    Observable<HttpResult<List<ReportSearchInfo>>> GetReportSearchParam(@Body Map<String, Object> params);

    @POST(HttpConstant.GETFITROOMLIMITVIEW)
    Observable<HttpResult<FitRoomLimitViewBean>> GetFitRoomLimitView(@Body Map<String, Object> params);

    @POST(HttpConstant.INITFITLIMIT)
    Observable<HttpResult<String>> InitFitLimit(@Body Map<String, Object> params);

    @POST(HttpConstant.SETTINGFITROOM)
    Observable<HttpResult<String>> SettingFitRoom(@Body Map<String, Object> params);

    @POST(HttpConstant.GETCHANNELLISTBYSTOREID)
    Observable<HttpResult<List<FitLimitChannelBean>>> GetChannelListByStoreID(@Body Map<String, Object> params);

    @POST(HttpConstant.GETROOMTYPE)
    Observable<HttpResult<List<RoomTypeInfo>>> GetRoomType(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_ROOM_STATUS_REASON)
    Observable<HttpResult<List<ReasonInfo>>> GetRoomStaReason(@Body Map<String, Object> params);

    @POST(HttpConstant.SET_ROOM_STATUS)
    Observable<HttpResult<String>> SetRoomStatus(@Body Map<String, Object> params);

    // reservations and check-in

    // in-house guests and departure

    // breakfast

    // cleaning orders and personal centre

    // the start: login and the main tabs
}
