package com.mc.app.mshotel.common.http;

import com.mc.app.mshotel.bean.AllBySetIDBean;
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
import com.mc.app.mshotel.bean.PublicRoomInfo;
import com.mc.app.mshotel.bean.ShiftRecordBean;
import com.mc.app.mshotel.bean.StoreSumInfo;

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

    // in-house guests and departure

    // breakfast

    // cleaning orders and personal centre
    @POST(HttpConstant.GETROOMCLEAR)
    Observable<HttpResult<List<PublicRoomInfo>>> GetRoomClear(@Body Map<String, Object> params);

    @POST(HttpConstant.PUBLICROOMCLEAR)
    Observable<HttpResult<String>> PublicRoomClear(@Body Map<String, Object> params);

    @POST(HttpConstant.GETPUBLICORDER)
    Observable<HttpResult<List<OrderBean>>> GetPublicOrder(@Body Map<String, Object> params);

    @POST(HttpConstant.GETHISORDER)
    Observable<HttpResult<List<OrderBean>>> GetHisOrder(@Body Map<String, Object> params);

    @POST(HttpConstant.SEARCHPUBLICORDER)
    Observable<HttpResult<List<OrderBean>>> SearchPublicOrder(@Body Map<String, Object> params);

    @POST(HttpConstant.GETORDERDETAIL)
    Observable<HttpResult<OrderDetail>> GetOrderDetail(@Body Map<String, Object> params);

    @POST(HttpConstant.URGEORDER)
    Observable<HttpResult<String>> UrgeOrder(@Body Map<String, Object> params);

    @POST(HttpConstant.CANCELORDER)
    Observable<HttpResult<String>> CancleOrder(@Body Map<String, Object> params);

    @POST(HttpConstant.AUDITORDER)
    Observable<HttpResult<String>> AuditOrder(@Body Map<String, Object> params);

    @POST(HttpConstant.SET_ROOM_STATUS)
    Observable<HttpResult<String>> SetRoomStatus(@Body Map<String, Object> params);

    @POST(HttpConstant.COMMENTUSER)
    Observable<HttpResult<String>> CommentUser(@Body Map<String, Object> params);

    @POST(HttpConstant.COMMENTUSERLIST)
    Observable<HttpResult<CommentUserListResult>> CommentUserList(@Body Map<String, Object> params);

    @POST(HttpConstant.COMMENTSTORELIST)
    Observable<HttpResult<CommentUserListResult>> CommentStoreList(@Body Map<String, Object> params);

    @POST(HttpConstant.COMPLAINUSER)
    Observable<HttpResult<String>> ComplaintUser(@Body Map<String, Object> params);

    @POST(HttpConstant.COMPLAINUUSERLIST)
    Observable<HttpResult<List<ComplainLstInfo>>> ComplaintUserList(@Body Map<String, Object> params);

    @POST(HttpConstant.COMPLAINSTORELIST)
    Observable<HttpResult<List<ComplainLstInfo>>> ComplaintStoreList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETSTORESUM)
    Observable<HttpResult<StoreSumInfo>> GetStoreSum(@Body Map<String, Object> params);

    @POST(HttpConstant.HOTELCHARGE)
    Observable<HttpResult<HotelChargePayR>> HotelCharge(@Body Map<String, Object> params);

    @POST(HttpConstant.GETHOTELCHARGE)
    Observable<HttpResult<String>> GetHotelCharge(@Body Map<String, Object> params);

    @POST(HttpConstant.GETMSSTOREARACC)
    Observable<HttpResult<List<MsStoreArAcc>>> GetMsStoreArAcc(@Body Map<String, Object> params);

    @POST(HttpConstant.GETORDERMESSAGELIST)
    Observable<HttpResult<List<OrderMessageList>>> GetOrderMessageList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETORDERMESSAGE)
    Observable<HttpResult<OneOrderMessage>> GetOneOrderMessage(@Body Map<String, Object> params);

    @POST(HttpConstant.SETORDERMESSAGESTATUS)
    Observable<HttpResult<String>> SetOrderMessageStatu(@Body Map<String, Object> params);

    // the start: login and the main tabs
}
