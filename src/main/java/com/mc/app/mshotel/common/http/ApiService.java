package com.mc.app.mshotel.common.http;

import com.mc.app.mshotel.bean.AllBySetIDBean;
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
import com.mc.app.mshotel.bean.JWTWHLBean;
import com.mc.app.mshotel.bean.MsStoreAskInfo;
import com.mc.app.mshotel.bean.PersonBean;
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

    // reservations and check-in
    @POST(HttpConstant.GET_RES_DETIAL)
    Observable<HttpResult<List<ResBean>>> GetResDetial(@Body Map<String, Object> params);

    @POST(HttpConstant.GETCHANELLIST)
    Observable<HttpResult<List<ChannelBean>>> GetChanelList(@Body Map<String, Object> params);

    @POST(HttpConstant.GER_MASTER_INFO)
    Observable<HttpResult<MasterInfo>> getMasterInfo(@Body Map<String, Object> params);

    @POST(HttpConstant.CHECK_IN)
    Observable<HttpResult<String>> commitCheckInMsg(@Body Map<String, String> params);

    @POST(HttpConstant.UPDATE_STA)
    Observable<HttpResult<String>> Update_sta(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_ROW_HOUSE)
    Observable<HttpResult<List<ChoseRoomBean>>> GetRowHouse(@Body Map<String, Object> params);

    @POST(HttpConstant.GETROOMTYPE)
    Observable<HttpResult<List<RoomTypeInfo>>> GetRoomType(@Body Map<String, Object> params);

    @POST(HttpConstant.GGETFEATURESLIST)
    Observable<HttpResult<List<FeaturesBean>>> GetFeaturesList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETROOMRATE)
    Observable<HttpResult<List<RoomRateInfo>>> GetRoomRate(@Body Map<String, Object> params);

    @POST(HttpConstant.SEARVIPCARD)
    Observable<HttpResult<List<VipCardBean>>> SearVipCard(@Body Map<String, Object> params);

    @POST(HttpConstant.GETARCUSTLISTBYCHANNEL)
    Observable<HttpResult<List<ArCustBean>>> GetARCustListByChannel(@Body Map<String, Object> params);

    @POST(HttpConstant.GETTIMEROOMRULE)
    Observable<HttpResult<List<TimeRoomRuleBean>>> GetTimeRoomRule(@Body Map<String, Object> params);

    @POST(HttpConstant.GET_FACE)
    Observable<HttpResult<ComparedFaceBean>> getGetFace(@Body Map<String, Object> params);

    @POST(HttpConstant.SEARCHCUST)
    Observable<HttpResult<List<SeachCustBean>>> SearchCust(@Body Map<String, Object> params);

    @POST(HttpConstant.Ident_CHECK_IN)
    Observable<HttpResult<ComparedFaceBean>> FaceVerify(@Body Map<String, Object> params);

    // in-house guests and departure

    // breakfast

    // cleaning orders and personal centre

    // the start: login and the main tabs
}
