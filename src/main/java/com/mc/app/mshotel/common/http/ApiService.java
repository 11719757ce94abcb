package com.mc.app.mshotel.common.http;

import com.mc.app.mshotel.bean.AllBySetIDBean;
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
    @POST(HttpConstant.GETWHLIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.WhItemBean>>> GetWhList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETITEMTYPELIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ItemTypeBean>>> GetItemTypeList(@Body Map<String, Object> params);

    @POST(HttpConstant.ITEMSTOCKSEARCHLIST)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ItemStock>>> ItemStockSearchList(@Body Map<String, Object> params);

    @POST(HttpConstant.SEARCHITEMPC)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.SearchItemPcBean>>> SearchItemPc(@Body Map<String, Object> params);

    @POST(HttpConstant.GETITEMPCTYPELIST)
    Observable<HttpResult<List<String>>> GetItemPcTypeList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETITEMPCVIEWMBYID)
    Observable<HttpResult<com.mc.app.mshotel.bean.ItemPcViewMBean>> GetItemPcViewMByID(@Body Map<String, Object> params);

    @POST(HttpConstant.GETWHPRDANDNUMMS)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ItemPcDetailsBean>>> GetWHPrdAndNumMs(@Body Map<String, Object> params);

    @POST(HttpConstant.SAVEITEMPC)
    Observable<HttpResult<String>> SaveItemPc(@Body Map<String, Object> params);

    @POST(HttpConstant.UPDATEITEMPCSTA)
    Observable<HttpResult<String>> UpdateItemPcSta(@Body Map<String, Object> params);

    @POST(HttpConstant.SEARCHITEMPS)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.SearchItemPsBean>>> SearchItemPs(@Body Map<String, Object> params);

    @POST(HttpConstant.GETITEMPSTYPELIST)
    Observable<HttpResult<List<String>>> GetItemPsTypeList(@Body Map<String, Object> params);

    @POST(HttpConstant.GETITEMPSVIEWMBYID)
    Observable<HttpResult<com.mc.app.mshotel.bean.ItemPsViewMBean>> GetItemPsViewMByID(@Body Map<String, Object> params);

    @POST(HttpConstant.GETWHPRDANDNUMMS)
    Observable<HttpResult<List<com.mc.app.mshotel.bean.ItemPsDetailsBean>>> GetWHPrdAndNumMss(@Body Map<String, Object> params);

    @POST(HttpConstant.SAVEITEMPS)
    Observable<HttpResult<String>> SaveItemPs(@Body Map<String, Object> params);

    @POST(HttpConstant.UPDATEITEMPSSTA)
    Observable<HttpResult<String>> UpdateItemPsSta(@Body Map<String, Object> params);

    // linen and room check

    // guest accounts

    // accounts receivable

    // reports, room control, room status change

    // reservations and check-in

    // in-house guests and departure

    // breakfast

    // cleaning orders and personal centre

    // the start: login and the main tabs
}
