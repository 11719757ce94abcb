/*
 * Holds operation names as string constants, plus the service address. Every field except BASE_URL
 * is public static final with a literal value, so each is a compile-time constant that the Java
 * compiler copies into any class reading it. The address in use at run time is stored and fetched
 * through SPerfUtil by setBaseUrl and getBaseUrl, and neither method touches BASE_URL. Field names
 * and their string values often differ in spelling or case, so trace uses by the value, not the
 * name.
 */
package com.mc.app.mshotel.common.http;

import com.mc.app.mshotel.common.util.SPerfUtil;

/**
 * Only static members are declared and there is no explicit constructor, so the compiler supplies
 * a public no-argument one; an instance would hold no state, and all use goes through the class
 * name.
 */
public class HttpConstant {
    /**
     * Only the string value identifies an operation; the field name is just a Java identifier.
     * Renaming a field means updating its callers, while changing a value changes what every
     * reader receives once it is recompiled.
     */
    public static final String Ident_CHECK_IN = "FaceVerify"; //人脸识别入住
    public static final String No_Ident_CHECK_IN = "FaceVerify"; //人脸识别入住
    public static final String TCHECK_IN = "TCheckIn";//入住
    public static final String CHECK_IN = "CheckIn";
    public static final String URGEORDER = "UrgeOrder";
    public static final String WECORDERCHECKIN = "WecOrderCheckIn";
    public static final String TRANS_BILL = "TransBill";
    public static final String GET_RES_DETIAL = "GetResDetial";
    /**
     * The value is "GetTransBillDetail", while the field name ends in DETIAL; the constant just
     * above uses "GetResDetial" in its value, so the two are spelled differently.
     */
    public static final String GET_TRANSBILL_DETIAL = "GetTransBillDetail";
    public static final String CHECK_OUT = "CheckOut";
    public static final String ITEMTOACC = "ItemToAcc";
    public static final String ITEMTOACCADJUST = "ItemToAccAdjust";
    public static final String USER_LOGIN = "UserLogin"; //用户登录
    public static final String PAY = "Pay"; //支付
    public static final String ACCTOAR = "AccToAR"; //挂入AR结帐
    public static final String GET_REVERT_CHECKOUT = "GetRevertCheckOut"; //获取还原结帐定义
    public static final String REVERT_CHECKOUT = "RevertCheckOut"; //还原已结帐定义
    public static final String USE_CENTER = "UseCenter"; //用户中心
    public static final String GETROOMTYPE = "GetRoomType";//房型
    public static final String GET_CODE = "GetCode";//结帐码
    public static final String GET_REASON = "GetReason";//原因
    public static final String TOARACC = "ToArAcc";//转AR账
    public static final String GET_MASTER_INFO = "GetMasterInfo";//获取主单信息
    public static final String SET_ROOM_STATUS = "SetRoomStatus";//更改房态
    public static final String GET_PART_ACCLST = "GetPartAccList";//获取部分结帐信息
    public static final String PARTACC_CHECK_OUT = "PartAccCheckOut";//部分结帐
    /**
     * The value is "AccCancleOut", which differs from the field name ACC_CANCEL_OUT; a search for
     * the operation string must use the value as written.
     */
    public static final String ACC_CANCEL_OUT = "AccCancleOut";//取消结帐


    /**
     * Unlike most fields here, VerifyPwd uses the same mixed-case spelling for its field name and
     * its value.
     */
    public static final String VerifyPwd = "VerifyPwd";//验证密码
    public static final String USER_CHANGE_RANKPRE = "UserChangeRankpre"; //用户积分兑换
    /**
     * CANCELORDER holds "CancleOrder", so the field and its value differ in the middle letters.
     */
    public static final String CANCELORDER = "CancleOrder"; //取消订单


    public static final String GETCHANELLIST = "GetChanelList"; //获取渠道列表
    public static final String GETFEATURESLIST = "GetFeaturesList"; //特色标签
    public static final String GETORDERDETAIL = "GetOrderDetail"; //订单明细
    public static final String GETAPPVISON = "GetAppVison"; //获取更新版本
    public static final String SETTINGFITROOM = "SettingFitRoom"; //设置保留房

    /**
     * In this group, the user and store variants differ only in the middle word, for example
     * "CommentUserList" and "CommentStoreList", and no value repeats another within it.
     */
    public static final String GETHISORDER = "GetHisOrder"; //查询历史订单
    /**
     * COMPLAINUUSERLIST holds "ComplaintUserList"; the field name drops the t and doubles the U,
     * so search by the value when tracing callers.
     */
    public static final String COMPLAINUUSERLIST = "ComplaintUserList"; //客户投诉列表
    public static final String COMMENTSTORELIST = "CommentStoreList"; //门店点评列表
    public static final String COMPLAINSTORELIST = "ComplaintStoreList"; //门店投诉列表
    public static final String COMMENTUSERLIST = "CommentUserList"; //客户点评列表
    public static final String COMMENTUSER = "CommentUser"; //客户点评
    public static final String COMPLAINUSER = "ComplaintUser"; //客户端投诉
    public static final String GETALLSTORE = "GetAllStore"; //获取门店信息
    public static final String EXCHG_RANK = "ExchgRank"; //积分兑换
    public static final String GET_EXCHG_RANKINFO = "GetExchgRankInfo"; //获取兑换礼品信息
    /**
     * These two values are written with underscores between words, "Add_Register_Other" and
     * "Select_Register_In", unlike the camel-case values around them.
     */
    public static final String ADD_REGISTER_OTHER = "Add_Register_Other"; //添加其他登记
    public static final String SELECT_REGISTER_IN = "Select_Register_In"; //查询登记信息
    public static final String GET_ROW_HOUSE = "GetRowHouse"; //获取排房
    public static final String CONNECTROOMS = "ConnectRoomS"; //提交连房
    /**
     * The field name is a short form of the much longer value
     * "GetDefaultConnectRoomSWithMasterID".
     */
    public static final String GETDEFAULTCONNECT = "GetDefaultConnectRoomSWithMasterID";//获取默认连房
    public static final String SEARCHROOMS = "SearchRoomS"; //查询连房
    public static final String MARKMASTERCARD = "MarkMasterCard";//设置房卡接口
    /**
     * The value is spelled "PostPayMent" with a capital M, as is "GetPayMentType" two lines below;
     * Java string comparison with equals is case-sensitive.
     */
    public static final String POSTPAYMENT = "PostPayMent";//POST付款接口
    public static final String RETURNPAY = "ReturnPay";                                                       //POST退款接口
    public static final String GETPAYMENTTYPE = "GetPayMentType";//获取付款方式
    public static final String MARKMASTERFLOOR = "MarkMasterFloor";//标记主单楼层
    public static final String GET_NOTBALANCE_ACC = "GetNotBalanceAcc";//获取未平账务
    public static final String SEARCH_MASTERLOG_LIST = "SearchMasterLogList";//搜索主單操作日誌
     /**
      * GET_ACCOUNT_LIST holds "GetAllAccs", a value that shares no words with the field name.
      */
     public static final String GET_ACCOUNT_LIST = "GetAllAccs";//获取主账号子账号
    public static final String GET_CUST_LIST = "GetCustList";//获取客人信息
    public static final String GET_FACE = "GetFace";                               //获取人脸信息
    public static final String SEARCH_ACCLIST_SUM = "SearchAccListSum";//获取主账明细总金额
    public static final String GET_REPORTLIST_MOBILES = "GetReportListMobiles";//获取移动端报表列表
    /**
     * The value is "GetReportSearchParam", singular and spelled normally, unlike the SREARCH and
     * PARAMS in the field name.
     */
    public static final String GET_REPORT_SREARCH_PARAMS = "GetReportSearchParam";//获取报表查询条件
    public static final String GET_ITEMWAY = "GetItemWay";//获取营业点
    public static final String GETLEASEBILLSLIST = "GetLeaseBillsList";//获取租赁列表
    public static final String GETLEASETYPELIST = "GetLeaseTypeList";//获取租赁类型
    public static final String GETLEASEGOODSLIST = "GetLeaseGoodsList";//获取租赁物品
    public static final String MASTERLEASEBILL = "MasterLeaseBill";//租赁登记
    public static final String MASTERLEASEBACK = "MasterLeaseBack";//租赁退
    public static final String GET_STORE_LIST = "GetStoreList";//获取门店列表
    /**
     * GET_PAYWAY ("GetPayWay") and GETPAYMENTTYPE ("GetPayMentType") are distinct values, even
     * though both existing comments describe fetching payment methods.
     */
    public static final String GET_PAYWAY = "GetPayWay";//获取付款方式
    public static final String GET_ROOMTYPE_INCOUNT = "GetRoomTypeIncount";//获取房型可用房数
    public static final String GET_ROOM_INFO = "GetRoomInfo";//获取房间信息
    public static final String SEARVIPCARD = "SearVipCard";//查询会员卡
    public static final String GETPUBLICORDER = "GetPublicOrder";//获取公共区域可用订单
    public static final String GETITEMTYPELIST = "GetItemTypeList";//餐饮项目列表
    public static final String GETITEMDISHS = "GetItemDishS";//餐饮产品列表
    public static final String SET_MASTERS = "SetMasterS";
    public static final String GETMSFUNCTION = "GetMsFunction";
    public static final String GETITEMWITHWH = "GetItemWithWH";          //获取物品及仓库库存
    public static final String GETUSERWHLIST = "GetUserWhList";          //查询员工仓库
    public static final String GETWHLIST = "GetWhList";         //查询仓库
    public static final String GETJWTWHLIST = "GetJWTWHList";         //查询第三方仓库
    public static final String ITEMSTOCKSEARCHLIST = "ItemStockSearchList";        //物品库存查询
    /**
     * Operations for the two product kinds come in pairs whose values differ only by a final "Ps"
     * or "Pc", for example "SearchItemPs" and "SearchItemPc" or "UpdateItemPsSta" and
     * "UpdateItemPcSta", so a one-letter slip picks the other kind.
     */
    public static final String GETITEMPSVIEWMBYID = "GetItemPsViewMByID";                       //获取预惠券轮播
    public static final String GETITEMPSTYPELIST = "GetItemPsTypeList";             //获取预惠券分类
    public static final String GETITEMPCTYPELIST = "GetItemPcTypeList";              //获取餐饮分类
    public static final String GETITEMPCVIEWMBYID = "GetItemPcViewMByID";              //获取餐饮轮播
    public static final String GETSTOREMOUDEL = "GetStoreMoudel";              //获取平台服务
    public static final String SEARCHITEMPS = "SearchItemPs";              //获取预惠券商品
    public static final String SAVEITEMPS = "SaveItemPs";              //保存预惠卷
    public static final String SEARCHITEMPC = "SearchItemPc";              //获取订餐商品
    public static final String SAVEITEMPC = "SaveItemPc";              //保存订餐商品
    public static final String UPDATEITEMPSSTA = "UpdateItemPsSta";              //更改促销商品使用状态
    public static final String UPDATEITEMPCSTA = "UpdateItemPcSta";              //更改订餐商品使用状态
    public static final String GETHOTELCHARGE = "GetHotelCharge";              //查询线上账户是否可用
    public static final String HOTELCHARGE = "HotelCharge";              //订单代扣
    public static final String GETBDATECZL = "GetBdateCZL";                                                                                    //获取营业日出租率
    public static final String AUDITORDER = "AuditOrder";                                                                  //审核订单
    public static final String GET_REPORT = "GetReport";                                                                  //获取报表
    /**
     * SETORDERMESSAGESTATUS holds "SetOrderMessageStatu", one letter shorter than the field name
     * suggests.
     */
    public static final String SETORDERMESSAGESTATUS = "SetOrderMessageStatu";                                                                                //修改订单消息状态
    public static final String SAVETOKEN = "SaveToken";                                                                                //保存token
    public static final String GETMSSTOREASK = "GetMsStoreAsk";
    public static final String GETORDERMESSAGE = "GetOneOrderMessage";                                                                                //获取单条订单消息
    public static final String GETORDERMESSAGELIST = "GetOrderMessageList";                                                                                //获取订单消息列表
    public static final String ARHX = "ArHX";                                                                                //AR核销
    public static final String GETMSSTOREARACC = "GetMsStoreArAcc";

    public static final String BREAKFASTREADCARDLIST = "Breakfast_ReadCardList";                                                                                //早餐读卡记录
    public static final String BREAKFASTREADCARD = "Breakfast_ReadCard";                                                                                //早餐读卡
    public static final String BREAKFASTIACCLIST = "Breakfast_AccList";                                                                                //早餐账务列表
    public static final String BREAKFASTINSERTACC = "Breakfast_InsertAcc";                                                                                //早餐入账

    /**
     * The three values share the suffix "RoomTypeItem" and differ only in the leading verb;
     * CANCLEROOMTYPEITEM keeps the "Cancle" spelling in both its name and its value.
     */
    public static final String REPLENISHROOMTYPEITEM = "ReplenishRoomTypeItem";                                                               //双房补充
    public static final String CONFIRMROOMTYPEITEM = "ConfirmRoomTypeItem";                                                               //确认双房未入住
    public static final String CANCLEROOMTYPEITEM = "CancleRoomTypeItem";                                                               //取消双房
    /**
     * Get_TMasters ("GetTMasters") and GET_T_ALLMASTERS ("GetTAllMasters") are separate values
     * that differ only by the word "All".
     */
    public static final String Get_TMasters = "GetTMasters";
    public static final String GET_T_ALLMASTERS = "GetTAllMasters";//获取指定客户指定房间所有分单
    /**
     * The six stock-count values from here to GETWAITINGLSBC are grouped only by their comment
     * prefix; their strings share no common prefix.
     */
    public static final String GETWHPRDANDNUMMS = "GetWHPrdAndNumMs";//本地盘点：本地盘点设置
    public static final String SAVEWAITINGLSBC = "SaveWaitingLSBC";//本地盘点：生成盘点单
    public static final String GETWAITINGITEM = "GetWaitingItem";//本地盘点：查看类别实物
    public static final String GET_WAITINGRETURNLIST = "GetWaitingReturnList";//本地盘点：获取盘点单
    public static final String CHECKROUNDED = "CheckRounded";//本地盘点：扫码 产品验证
    public static final String GETWAITINGLSBC = "GetWaitingLSBC";//本地盘点：出库验证
    public static final String INITFITLIMIT = "InitFitLimit";              //初始化保留房限制
    public static final String GETFITROOMLIMITVIEW = "GetFitRoomLimitView";              //获取所有房间可保留列表
    public static final String GETFIRSTLEVELARTYPE = "GetFirstLevelArType";              //获取一级AR分类
    public static final String CHECK_ADDRATE = "CheckAddRate";              //查询单据是否可修改
    public static final String UPDATEARCUSTCREDIT = "UpdateArCustCredit";              //更新公司信用额度
    /**
     * Despite the field name, the value is "GetServiceList", an operation name like the others and
     * not an address; the address itself comes from getBaseUrl.
     */
    public static final String GET_URL = "GetServiceList";              //获取服务地址列表


    /**
     * CANCEL_CASHACC holds "CancleCashAcc", with the same "Cancle" spelling as "CancleOrder" and
     * "AccCancleOut" rather than the field name's CANCEL.
     */
    public static final String CANCEL_CASHACC = "CancleCashAcc";              //取消现金账
    public static final String HOURTOALL = "HourToAll";              //钟时变整天
    public static final String GETROOMITEM = "GetRoomItem";              //获取房间项目
    public static final String GET_NATION_LIST = "GetNationList";              //查询国籍
    public static final String SEARCHCUST = "SearchCust";              //查询客户
    public static final String SAVENOROOM = "SaveNoRoom";              //保存无房登记
    public static final String SAVESHIFLOG = "SaveShifLog";              //保存交班记录
    public static final String GETARPAYWAY = "GetARPayWay";              //获取AR付款方式
    public static final String SEARCHARCUSTLIST = "SearchArCustList";              //获取公司列表
    public static final String SAVEARCUST = "SaveArCust";              //保存公司
    public static final String ACC_ADJUST = "AccAdjust";              //调账
    /**
     * This value and GETALLBYSETID's are the only values in the class that start with a lowercase
     * letter.
     */
    public static final String GETRECORDBYSTOREID = "getRecordByStoreID";              //获取上次签退记录
    /**
     * The value is "getAllBySetID", lowercase-first.
     */
    public static final String GETALLBYSETID = "getAllBySetID";              //获取所有签退房态&账务记录
    public static final String SAVECLEARORDER = "SaveClearOrder";              //现金清点录入
    public static final String SEARCHCLEARORDER = "SearchClearOrder";              //查询清点录入
    public static final String SEARCHPUBLICORDER = "SearchPublicOrder";              //查询公共区域订单
    public static final String SEARCHYAACCLIST = "SearchYaAccList";              //查询押金账务
    public static final String PUBLICROOMCLEAR = "PublicRoomClear";              //公共区域清洁
    public static final String GETROOMRATEBYFJM = "GetRoomRateByFJM";              //根据房间获取房价
    public static final String GETARSUMMONEY = "GetArSumMoney";              //获取公司账务
    public static final String GETARSUMDETAIL = "GetArSumDetail";              //获取AR汇总明细
    public static final String GETARACCLISTDETAIL = "GetArAccListDetail";              //获取AR账务明细
    public static final String GETMONEYTOAR = "GetMoneyToAR";              //获取总转帐类型
    public static final String SAVEARTOARSUM = "SaveArtoArSum";              //保存转账
    public static final String ACCSPLITBILL = "AccSplitBill";              //分单
    public static final String UPLOADFILE = "UploadFile";              //上传文件
    public static final String ROOMPICDIRTYSET = "RoomPicDirtySet";              //更改房间卫生状况
    public static final String GET_ROOMANDAREAPIC = "GetRoomAndAreaPic";              //获取房间及区域图片
    /**
     * The value abbreviates status to "Sta", giving "GetRoomStaReason".
     */
    public static final String GET_ROOM_STATUS_REASON = "GetRoomStaReason";              //获取房态原因
    public static final String GETROOMRATE = "GetRoomRate";              //获取房价
    public static final String GETSTORESUM = "GetStoreSum";
    public static final String GETTIMEROOMRULE = "GetTimeRoomRule";//钟点房规则
    /**
     * The value "Update_sta" combines an underscore with a lowercase final word, so matching must
     * use exactly this form.
     */
    public static final String UPDATE_STA = "Update_sta"; //变更订单状态
    public static final String USER_LOG_OFF = "UserLogOff"; //登出

    /**
     * The constants from here to SEARCHROOMITEMLIST have no comment of their own, so only the
     * value strings describe them.
     */
    public static final String ACC_CHECK_IN = "AccCheckIn";
    public static final String CHECKACCTOAR = "CheckAccToAR";
    public static final String Change_Room = "ChangeRoom"; //换房
    public static final String Continue_Live = "ContinueLive"; //续住
    public static final String GET_LIST_DETAILS = "GetListDetails";
    public static final String GETARCUSTEXEC = "GetArCustExec";
    public static final String GETARCUSTLISTBYCHANNEL = "GetARCustListByChannel";
    public static final String GETCHANNELLISTBYSTOREID = "GetChannelListByStoreID";
    public static final String GETMARKETBYGRP = "GetMarketByGrp";
    public static final String GETPCCODEINGROUP = "GetPccodeinGroup";
    public static final String GETROOMCLEAR = "GetRoomClear";
    public static final String GETROOMITEMLIST = "GetRoomItemList";
    public static final String GETUSERSWITHADDRATE = "GetUsersWithAddRate";
    public static final String GET_CASHWAY = "GetCashWay";
    public static final String GET_ROOM_PIC = "GetRoomPic";
    public static final String GET_SEARCHBILL_CUST = "GetSearchBillCust";
    /**
     * GET_SEARCHROOM_PIC holds "SearchRoomPic", with no "Get" prefix, and is a different value
     * from GET_ROOM_PIC ("GetRoomPic").
     */
    public static final String GET_SEARCHROOM_PIC = "SearchRoomPic";
    public static final String SAVEROOMITEM = "SaveRoomItem";
    public static final String SEARCHARCHGLOGLIST = "SearchArChgLogList";
    public static final String SEARCHROOMITEMLIST = "SearchRoomItemList";

    /**
     * Not final, so unlike the constants above it is not inlined into callers and can be
     * reassigned at run time; assigning it changes nothing that getBaseUrl returns.
     */
    public static String BASE_URL = "http://service.example/rest/";

    // 服务地址保存在本地配置中
    public static void setBaseUrl(String url) {
        // Writes straight through to SPerfUtil.setUrl and keeps no copy in this class, so a later
        // getBaseUrl call returns whatever SPerfUtil then gives back.
        SPerfUtil.setUrl(url);
    }

    public static String getBaseUrl() {
        // Calls SPerfUtil.getUrl on each invocation with no caching here, so every call reflects
        // the current SPerfUtil value.
        return SPerfUtil.getUrl();
    }
}
