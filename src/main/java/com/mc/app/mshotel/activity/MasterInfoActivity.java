/*
 * Shows one stay record, fetched by the id passed in the intent, and lets staff edit and resubmit
 * it. onCreate binds the views, reads the id and a history flag, wires the click handlers, and
 * starts two requests: one for the record and one for the face-comparison photos. When the record
 * arrives, its values fill the form and seed the shared fields RateCode, str_Channel, InterType,
 * HourID and VipCardID. Only after that are the stay-type spinner, channel list and rate list
 * built and the text watchers attached, so the spinners' preselection can match those saved codes.
 * On submit, getInfo validates the form and copies views and shared fields into a CheckInInfo; a
 * successful upload sets result 1001 and closes the screen.
 */
package com.mc.app.mshotel.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.ArCustBean;
import com.mc.app.mshotel.bean.ChannelBean;
import com.mc.app.mshotel.bean.CheckInInfo;
import com.mc.app.mshotel.bean.ComparedFaceBean;
import com.mc.app.mshotel.bean.MasterInfo;
import com.mc.app.mshotel.bean.RoomRateInfo;
import com.mc.app.mshotel.bean.TimeRoomRuleBean;
import com.mc.app.mshotel.bean.VipCardBean;
import com.mc.app.mshotel.common.Constants;
import com.mc.app.mshotel.common.facealignment.util.BitmapUtil;
import com.mc.app.mshotel.common.facealignment.util.DateUtils;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.Identity;
import com.mc.app.mshotel.common.util.SPerfUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.util.WidgetUtils;
import com.mc.app.mshotel.common.view.DialogChoseHour;
import com.mc.app.mshotel.common.view.DialogChoseRoom01;
import com.mc.app.mshotel.common.view.DialogListView;
import com.mc.app.mshotel.common.view.MyTimeSelect;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Screen state is split between the bound views and the plain fields below. Request callbacks and
 * spinner listeners both read and write those fields, so each value reflects whichever callback
 * ran last.
 */
public class MasterInfoActivity extends BaseActivity {
    private static final String TAG = "MasterInfoActivity";

    /**
     * Field names do not always follow the ids: et_room_no is held in tvRoomNo, and some fields
     * named et are TextViews set only from code.
     */
    @BindView(R.id.et_room_no)
    EditText tvRoomNo;
    @BindView(R.id.et_room_price)
    EditText etRoomPrice;
    @BindView(R.id.tv_room_price)
    TextView tv_room_price;
    @BindView(R.id.et_reason)
    EditText etreason;
    @BindView(R.id.et_room_name)
    EditText etRoomName;
    @BindView(R.id.et_vipno)
    EditText etvipno;
    @BindView(R.id.et_room_sex)
    EditText etRoomSex;
    @BindView(R.id.et_nation)
    EditText etNation;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_channel)
    Spinner etchannel;
    @BindView(R.id.et_aracc)
    Spinner etaracc;
    @BindView(R.id.et_in_fromday)
    EditText etFromDay;
    @BindView(R.id.et_in_today)
    EditText etToDay;
    @BindView(R.id.et_id_addr)
    EditText etAddress;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.et_arrive_day)
    TextView etArriveDay;
    @BindView(R.id.et_leave_day)
    TextView etLeaveDay;
    @BindView(R.id.imgv_id_pic)
    ImageView imgvIDPic;
    @BindView(R.id.imgv_face_pic)
    ImageView imgvFacePic;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.et_fjm)
    Spinner etFjm;
    @BindView(R.id.tv_fjmprice)
    TextView tvFjmPrice;
    @BindView(R.id.et_breakfast)
    EditText etBreakFast;
    @BindView(R.id.et_cardNo)
    EditText etcardNo;
    @BindView(R.id.et_remark)
    EditText etremark;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_InterType)
    Spinner  etInterType;
    @BindView(R.id.et_HourID)
    EditText et_HourID;
    @BindView(R.id.layout_hour)
    LinearLayout layout_hour;
    @BindView(R.id.layout_rateprice)
    LinearLayout layout_rateprice;
    @BindView(R.id.layout_reason)
    LinearLayout layout_reason;
    @BindView(R.id.layout_InterType)
    LinearLayout layout_InterType;
    @BindView(R.id.layout_channel)
    LinearLayout layout_channel;
    @BindView(R.id.layout_phone)
    LinearLayout layout_phone;
    @BindView(R.id.et_strsta)
    TextView et_strsta;
    @BindView(R.id.et_ApplName)
    EditText et_ApplName;
    @BindView(R.id.et_ApplPhone)
    EditText et_ApplPhone;
    /**
     * Adapter for the rate-plan spinner etFjm. It is rebuilt from scratch on every rate fetch, so
     * its positions match lstRate one to one.
     */
    private ArrayAdapter<String> arr_adapter;
    /**
     * Holds the most recent sex or nation list dialog. The item listeners dismiss whatever this
     * field holds, so opening a new dialog replaces the reference to the earlier one.
     */
    DialogListView dialog;
    /**
     * Channel adapter. It is rebuilt from channelBeans in the same order, so a spinner position
     * indexes straight into that list.
     */
    private ArrayAdapter<String> channel_adapter;
    /**
     * Unit adapter. It is rebuilt together with arCustBeans each time a channel's unit list
     * arrives.
     */
    private ArrayAdapter<String> arCust_adapter;
    private ArrayAdapter<String> interType_adapter;
    private ArrayAdapter<String> hour_adapter;
    MasterInfo masterInfo;
    /**
     * Rate plans in the order shown in etFjm. Each fetch replaces the list rather than merging
     * into it, and the selection listeners index it by spinner position.
     */
    List<RoomRateInfo> lstRate = new ArrayList<>();

    List<ChannelBean> channelBeans = new ArrayList<>();//通道列表
    List<ArCustBean> arCustBeans = new ArrayList<>();//协议单位列表
    List<String> interTypes = new ArrayList<>();//入住方式列表
    /**
     * Hourly rules from the latest getHourList response. They are read by getHourList's own
     * default pick, by choseHour, and by the rule dialog.
     */
    List<TimeRoomRuleBean> timeRoomRuleBeans=new ArrayList<>();//钟点房策略列表

    /**
     * Code of the chosen rate plan. It is seeded from the record and used to preselect the
     * matching row after each fetch. A later user pick changes it only while canChangePrice holds,
     * and it is sent on submit.
     */
    String RateCode = "";
    /**
     * Channel code sent on submit. It starts as the record's channel so getChannel can preselect
     * it, then follows the channel spinner.
     */
    String str_Channel = "";
    String str_MasterChannel = "";
    /**
     * Account of the selected unit under the current channel. getArCust empties it whenever a new
     * unit list arrives.
     */
    String ARCustAccnt = "";
    /**
     * Internal stay-type code, one of ALL, Hour, HU, COM or Long once the record has loaded. It is
     * empty before that, and getInfo rejects an empty value.
     */
    String InterType = "";
    /**
     * Id of the chosen hourly rule. It is required on submit when InterType is Hour and cleared
     * whenever a non-hourly stay type is picked.
     */
    String HourID = "";
    /**
     * Card id sent on submit. It comes from the record, or from the first card found by ID number
     * when no card was saved.
     */
    String VipCardID = "";
    /**
     * Room type of the record. It drives getFjmListByRoomType and is passed to the room dialog
     * when that dialog is first built.
     */
    String str_RoomType = "";
    /**
     * Turned off when the record reports accounts. While off, neither a rate pick nor an hourly
     * rule writes a new price into the price fields.
     */
    boolean canChangePrice = true;
    boolean hasAcc = false; //是否已经生成账务单，生成后不允许改房价
    /**
     * False when the record already has a card id, so the ID-number lookup cannot replace the
     * saved card or phone.
     */
    boolean canChangeVipCard = true;
    /**
     * 1 means read-only: initView disables the inputs after the handlers are wired.
     */
    int isHis = 0;//是否是历史不可编辑
    /**
     * Record id from the intent, or 0 when the extra is missing. It is sent unchanged to both the
     * record and the face requests.
     */
    int MasterID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_info);
        ButterKnife.bind(this);
        // The thread policy only logs disk and network access on the calling thread. The VM policy
        // logs leaked SQLite and closable objects and also ends the process when one is found.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
        // initData must come first, because initView starts the requests that send MasterID and
        // checks isHis.
        initData();
        initView();
    }

    private void initData() {
        // Both extras default to 0 when absent. With no extras at all the fields keep their
        // initial 0, so the record request asks for id 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            MasterID = getIntent().getIntExtra("masterId", 0);
            isHis = getIntent().getIntExtra("history", 0);
        }
    }

    /**
     * Fetches rate plans for the room number in the form and the guest ID from the loaded record,
     * then rebuilds the rate spinner. It dereferences masterInfo, so it is only reached after the
     * record loads: from the room-number watcher attached in getMaster, or from the stay-type
     * listener.
     */
    private void getFjmList() {
        Api.getInstance().mApiService
                .GetRoomRate(Params.getGetRoomRateParams(tvRoomNo.getText() + "", "",
                        masterInfo.getStr_ident()))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomRateInfo>>(this, false) {

                    @Override
                    protected void onOverNext(final List<RoomRateInfo> t) {
                        // The list is kept so the selection listener can map a spinner position
                        // back to its rate. The adapter below is filled from the same list in the
                        // same order.
                        lstRate = t;
                        arr_adapter = new ArrayAdapter<String>(MasterInfoActivity.this,
                                android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < t.size(); i++) {
                            arr_adapter.add(t.get(i).getRateName());
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etFjm.setAdapter(arr_adapter);
                        // Both rate fetches install a listener like this one, and they share
                        // isfirst. The first selection in the screen's life only shows the plan's
                        // price in tvFjmPrice and keeps the saved room price and RateCode. Later
                        // picks copy the plan price into etRoomPrice and take its code, unless
                        // accounts lock the price.
                        etFjm.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                       int arg2, long arg3) {
                                Log.e(TAG, "getFjmList");
                                RoomRateInfo info = lstRate.get(arg2);
                                // Example: a record saved at 300 on a plan now priced 280 shows
                                // 280 beside the unchanged 300. getInfo will then ask for a price
                                // reason, unless the record's saved reason already fills etreason.
                                if (isfirst) {
                                    tvFjmPrice.setText(info.getRatePrice());
                                    isfirst = false;
                                } else {
                                    if (canChangePrice) {
                                        etRoomPrice.setText(info.getRatePrice());
                                        tvFjmPrice.setText(info.getRatePrice());
                                        RateCode = info.getRateCode();
                                    }

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
                        // Preselects the row whose code equals RateCode. If no row matches, the
                        // spinner stays on its default row.
                        if (arr_adapter != null && arr_adapter.getCount() > 0) {
                            for (int i = 0; i < t.size(); i++) {
                                if (RateCode.equals(t.get(i).getRateCode())) {
                                    etFjm.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }


    /**
     * Same as getFjmList, but queries by the record's room type with an empty room number.
     * getMaster fills the room number before attaching the room-number watcher, so the first rate
     * list on load comes from here. Whichever of the two fetches returns last owns lstRate and the
     * adapter.
     */
    private void getFjmListByRoomType() {
        Api.getInstance().mApiService
                .GetRoomRate(Params.getGetRoomRateParams("", str_RoomType,
                        masterInfo.getStr_ident()))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomRateInfo>>(this, false) {

                    @Override
                    protected void onOverNext(final List<RoomRateInfo> t) {
                        lstRate = t;
                        arr_adapter = new ArrayAdapter<String>(MasterInfoActivity.this,
                                android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < t.size(); i++) {
                            arr_adapter.add(t.get(i).getRateName());
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etFjm.setAdapter(arr_adapter);
                        etFjm.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                       int arg2, long arg3) {
                                Log.e(TAG, "getFjmListByRoomType");
                                RoomRateInfo info = lstRate.get(arg2);
                                if (isfirst) {
                                    tvFjmPrice.setText(info.getRatePrice());
                                    isfirst = false;
                                } else {
                                    if (canChangePrice) {
                                        etRoomPrice.setText(info.getRatePrice());
                                        tvFjmPrice.setText(info.getRatePrice());
                                        RateCode = info.getRateCode();
                                    }

                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
                        // Preselection uses the code saved on the record, so the saved plan is
                        // shown when the list contains it.
                        if (arr_adapter != null && arr_adapter.getCount() > 0) {
                            for (int i = 0; i < t.size(); i++) {
                                if (RateCode.equals(t.get(i).getRateCode())) {
                                    etFjm.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 获取通道
     */
    private void getChannel() {
        // Rebuilds the channel spinner and preselects the record's channel. Each selection stores
        // the code in str_Channel and reloads that channel's units.
        Api.getInstance().mApiService
                .GetChanelList(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ChannelBean>>(this, false) {

                    @Override
                    protected void onOverNext(List<ChannelBean> t) {
                        channelBeans = t;
                        channel_adapter = new ArrayAdapter<String>(MasterInfoActivity.this,
                                android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < t.size(); i++) {
                            channel_adapter.add(t.get(i).getStr_TypeName());
                        }
                        channel_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etchannel.setAdapter(channel_adapter);
                        etchannel.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                       int arg2, long arg3) {
                                // The position indexes channelBeans, which was replaced together
                                // with the adapter, so the two stay in step.
                                ChannelBean info = channelBeans.get(arg2);
                                str_Channel = info.getStr_TypeCode();
                                getArCust(info.getStr_TypeCode());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
                        // The match is on the exact code. A record channel missing from the list
                        // leaves the spinner on its default row.
                        if (channelBeans != null && masterInfo != null) {
                            for (int i = 0; i < channelBeans.size(); i++) {
                                if (channelBeans.get(i).getStr_TypeCode()
                                        .equals(str_Channel)) {
                                    etchannel.setSelection(i);
                                    break;
                                }
                            }
                        }

                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 获取动态会员卡号
     */
    public void getVipCard() {
        // Called when the ID field loses focus, using the trimmed ID text. An empty field is still
        // sent to the lookup.
        String idCard = etIdCard.getText().toString().trim();
        Api.getInstance().mApiService
                .SearVipCard(Params.getSearchVipParam(idCard))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<VipCardBean>>(this, false) {

                    @Override
                    protected void onOverNext(List<VipCardBean> t) {
                        // Only the first card found is used, and only when the record had no card.
                        // Its mobile replaces the phone field only when it is not blank.
                        if (t != null && t.size() > 0 && canChangeVipCard) {
                            etvipno.setText(t.get(0).getVipCard());
                            if (!StringUtil.isBlank(t.get(0).getMobile())) {
                                etPhoneNo.setText(t.get(0).getMobile());
                            }
                            VipCardID = t.get(0).getVipCardID();
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 获取协议单位
     *
     * @param channel
     */
    public void getArCust(String channel) {
        // Called from the channel listener each time a channel is selected, with that channel's
        // code.
        Api.getInstance().mApiService
                .GetARCustListByChannel(Params.getArCustParam(channel))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ArCustBean>>(this, false) {

                    @Override
                    protected void onOverNext(List<ArCustBean> t) {
                        // A null response leaves the previous adapter and ARCustAccnt in place.
                        // A new list clears ARCustAccnt, so a channel without units keeps none
                        // from the previous channel; selecting a unit sets it.
                        if (t != null) {
                            ARCustAccnt = "";
                            arCustBeans = t;
                            arCust_adapter = new ArrayAdapter<String>(MasterInfoActivity.this,
                                    android.R.layout.simple_spinner_item, new ArrayList<String>());
                            for (int i = 0; i < t.size(); i++) {
                                arCust_adapter.add(t.get(i).getStr_ARName());
                            }
                            arCust_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            etaracc.setAdapter(arCust_adapter);
                            etaracc.setOnItemSelectedListener(new SpinnerSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                           int arg2, long arg3) {
                                    // The position indexes arCustBeans, which is replaced together
                                    // with the adapter.
                                    ArCustBean info = arCustBeans.get(arg2);
                                    ARCustAccnt = info.getStr_fk_Araccnt();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Starts the click handlers and the record and face requests. The text watchers are attached
     * later in getMaster, after the record's values are written, so filling the form does not
     * trigger them.
     */
    private void initView() {
        setTitle("主单详情");
        buckButton(true);
        // Sex and nation are chosen from dialogs, so the fields take no focus. getInfo turns focus
        // back on only to show an error on them.
        etRoomSex.setFocusable(false);//无焦点
        etNation.setFocusable(false);//无焦点
        // A null key listener blocks typing but keeps the field clickable, which is how the room
        // dialog opens.
        tvRoomNo.setKeyListener(null);//不能编辑
        commit();
        setArriveDay();
        setLeaveDay();
        selectNation();
        selectSex();
        getMaster();
        getCustomerList();
        // Disabling after wiring leaves the handlers attached while the views stop responding.
        // getMaster also calls disableEdit for records whose status is neither R nor I.
        if (isHis == 1) { //历史不可编辑
            disableEdit();
        }
    }

    /**
     * Disables each input, spinner and the submit button. The row containers, the photos and the
     * status view are not touched.
     */
    public void disableEdit() {
        tvRoomNo.setEnabled(false);
        etRoomPrice.setEnabled(false);//无焦点
        etreason.setEnabled(false);
        etRoomName.setEnabled(false);
        etvipno.setEnabled(false);
        etRoomSex.setEnabled(false);//无焦点
        etNation.setEnabled(false);//无焦点
        etIdCard.setEnabled(false);
        etchannel.setEnabled(false);
        etaracc.setEnabled(false);
        etFromDay.setEnabled(false);
        etToDay.setEnabled(false);
        etAddress.setEnabled(false);
        etBirthday.setEnabled(false);
        etPhoneNo.setEnabled(false);
        etArriveDay.setEnabled(false);
        etLeaveDay.setEnabled(false);
        etFjm.setEnabled(false);
        etBreakFast.setEnabled(false);
        etcardNo.setEnabled(false);
        etremark.setEnabled(false);
        btnCommit.setEnabled(false);
        etInterType.setEnabled(false);
        et_HourID.setEnabled(false);
        tvFjmPrice.setEnabled(false);
        et_ApplName.setEnabled(false);
        et_ApplPhone.setEnabled(false);
    }

    //获取顾客信息
    private void getCustomerList() {
        // Loads the ID-card photo and the live scan for this record and shows the comparison
        // result. A photo that BitmapUtil cannot turn into a bitmap leaves its view as it was, and
        // request errors are ignored without a toast.
        Api.getInstance().mApiService
                .getGetFace(Params.getFaceParams(MasterID))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<ComparedFaceBean>(this, false) {


                    @Override
                    protected void onOverNext(final ComparedFaceBean t) {
                        Bitmap idCardPhoto, scanPhoto;
                        idCardPhoto = BitmapUtil.getBitmap(t.getIdCardPhoto());
                        scanPhoto = BitmapUtil.getBitmap(t.getScanPhoto());
                        if (null != idCardPhoto) {
                            imgvIDPic.setImageBitmap(idCardPhoto);
                        }
                        if (null != scanPhoto) {
                            imgvFacePic.setImageBitmap(scanPhoto);
                        }
                        // The result text is shown after a fixed label, even when neither photo
                        // could be decoded.
                        tvEnd.setText("对比结果：" + t.getFaceResult());
                    }

                    @Override
                    protected void onOverError(String message) {

                    }
                });
    }

    /**
     * Attached once, from getMaster after the form is filled. Any later change to the room number
     * text refetches both the rate plans and the hourly rules for that room.
     */
    private void initListener() {
        tvRoomNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getFjmList();
                getHourList();
            }

        });
        tvRoomNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoseRoomDialog();
            }
        });

        // Leaving the ID field triggers the card lookup with whatever number it holds at that
        // moment.
        etIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    getVipCard();
                }
            }
        });
        //EditText转换为大写
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher removes itself before rewriting the text, so setText does not call
                // it again. The cursor then goes to start + count, the end of the inserted text.
                // Example: typing x at position 17 gives start 17 and count 1, so the cursor lands
                // at 18 after the now upper-case X.
                etIdCard.removeTextChangedListener(this);
                etIdCard.setText(s.toString().toUpperCase());
                etIdCard.setSelection(start+count);
                etIdCard.addTextChangedListener(this);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The birthday is derived only when the text is exactly 18 characters long. Any
                // other length leaves the birthday field as it is.
                if (s.length()==18) {
                    etBirthday.setText(Identity.getIDDate(s.toString()));
                }
            }
        });          
        // The rule field cannot be typed into. A click builds the rule dialog from
        // timeRoomRuleBeans as fetched by the last getHourList.
        et_HourID.setKeyListener(null);
        et_HourID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogChoseHour dialog = new DialogChoseHour(MasterInfoActivity.this, timeRoomRuleBeans);
                dialog.setCanceledOnTouchOutside(true);

            }
        });
    }

    /**
     * 获取主单信息
     */
    private void getMaster() {
        // Loads the stay record, fills the form from it, and then builds everything that depends
        // on its saved codes. Blank values leave the matching field empty rather than clearing it.
        Api.getInstance().mApiService
                .getMasterInfo(Params.getMasterInfoParams(String.valueOf(MasterID)))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<MasterInfo>(this, false) {
                    @Override
                    protected void onOverNext(final MasterInfo t) {
                        if (t != null) {
                            // masterInfo is needed later by getFjmList, the stay-type listener and
                            // getInfo, so it is stored before anything else uses it.
                            masterInfo = t;
                            etRoomPrice.setText(String.valueOf(t.getDec_ActualRate()));
                            if (!StringUtil.isBlank(t.getStr_VipCard())) {
                                etvipno.setText(t.getStr_VipCard());
                            }
                            if (!StringUtil.isBlank(t.getStr_Mobile())) {
                                etPhoneNo.setText(t.getStr_Mobile());
                            }
                            if (!StringUtil.isBlank(t.getStr_priceMemo())) {
                                etreason.setText(t.getStr_priceMemo());
                            }
                            if (!StringUtil.isBlank(t.getStr_memo())) {
                                etremark.setText(t.getStr_memo());
                            }
                            // The room number is written before initListener runs, so this does
                            // not start the rate or hourly fetch.
                            if (!StringUtil.isBlank(t.getStrRoomNo())) {
                                tvRoomNo.setText(t.getStr_RoomNo());
                            }
                            if (!StringUtil.isBlank(t.getStr_Sta())) {
                                et_strsta.setText(t.getStr_Sta().toUpperCase());
                                if (!t.getStr_Sta().toUpperCase().equals("R")&&!t.getStr_Sta().toUpperCase().equals("I")){
                                    disableEdit();
                                }
                            }
                            if (!StringUtil.isBlank(t.getStr_VipCard())) {
                                etvipno.setText(t.getStr_VipCard());
                            }
                            if (!StringUtil.isBlank(t.getStr_CusName())) {
                                etRoomName.setText(t.getStr_CusName());
                            }
                            if (!StringUtil.isBlank(t.getStr_gender())) {

                                // Gender code 1, after trimming, shows the first label. Any other
                                // non-blank code shows the second.
                                if (t.getStr_gender().trim().equals("1")) {
                                    etRoomSex.setText("男");
                                } else {
                                    etRoomSex.setText("女");
                                }
                            }
                            if (!StringUtil.isBlank(t.getStr_nation())) {
                                etNation.setText(t.getStr_nation());
                            }
                            if (!StringUtil.isBlank(t.getStr_ident())) {
                                // The ID is written before the ID watcher exists, so here it is
                                // neither upper-cased nor used to fill the birthday.
                                etIdCard.setText(t.getStr_ident());
                            }
                            if (!StringUtil.isBlank(t.getStr_street())) {
                                etAddress.setText(t.getStr_street());
                            }
                            if (!StringUtil.isBlank(t.getStr_Mobile())) {
                                etPhoneNo.setText(t.getStr_Mobile());
                            }

                            if (!StringUtil.isBlank(t.getDt_ArrDate())) {
                                etArriveDay.setText(t.getDt_ArrDate());
                            }
                            if (!StringUtil.isBlank(t.getDt_DepDate())) {
                                etLeaveDay.setText(t.getDt_DepDate());
                            }
                            if (!StringUtil.isBlank(t.getDt_birth())) {
                                etBirthday.setText(t.getDt_birth());
                            }
                            if (!StringUtil.isBlank(t.getIng_breakfast())) {
                                etBreakFast.setText(t.getIng_breakfast());
                            }
                            if (!StringUtil.isBlank(t.getStr_CarNo())) {
                                etcardNo.setText(t.getStr_CarNo());
                            }
                            if (!StringUtil.isBlank(t.getStr_ApplName())) {
                                et_ApplName.setText(t.getStr_ApplName());
                            }
                            if (!StringUtil.isBlank(t.getStr_phone())) {
                                et_ApplPhone.setText(t.getStr_phone());
                            }
                            // Maps the record's stay-type label to the code that selectInterType
                            // and submit use. An unknown or missing label falls back to ALL.
                            if ("钟点房".equals(t.getStr_InterType())) {
                                InterType = "Hour";
                            } else if ("全天房".equals(t.getStr_InterType())) {
                                InterType = "ALL";
                            } else if ("自用房".equals(t.getStr_InterType())) {
                                InterType = "HU";
                            } else if ("免费房".equals(t.getStr_InterType())) {
                                InterType = "COM";
                            } else if ("长租房".equals(t.getStr_InterType())) {
                                InterType = "Long";
                            } else
                                InterType = "ALL";

                            // These saved values seed the shared fields before the spinners are
                            // built, because each spinner's preselection matches against them.
                            HourID = t.getIng_IsHour();
                            RateCode = t.getStr_RateID();
                            str_RoomType = t.getStr_RoomType();
                            str_Channel = t.getStr_Channel();
                            str_MasterChannel = t.getStr_Channel();
                            hasAcc = t.isHasAcc();
                            // Once the record has accounts, the price and rate fields are
                            // disabled. canChangePrice also stops later rate or hourly picks from
                            // writing a price.
                            if (hasAcc) {
                                canChangePrice = false;
                                tvFjmPrice.setEnabled(false);
                                etRoomPrice.setEnabled(false);
                                etFjm.setEnabled(false);
                            }
                            VipCardID = t.getIng_Fk_VipCardID();
                            // A record with a saved card id blocks getVipCard from replacing the
                            // card and phone.
                            if (!StringUtil.isBlank(VipCardID)) {
                                canChangeVipCard = false;
                            } else {
                                canChangeVipCard = true;
                            }
                            // Order matters here. selectInterType needs InterType, getChannel
                            // needs str_Channel, and the rate fetch needs str_RoomType and
                            // RateCode. initListener comes last so the values written above do not
                            // fire its watchers.
                            selectInterType();
                            getChannel();
                            if (!StringUtil.isBlank(str_RoomType)) {
                                getFjmListByRoomType();
                            }

                            initListener();
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 选择入住方式
     */
    private void selectInterType() {

        // The order of the labels fixes the spinner positions used at the end: ALL 0, Hour 1, HU
        // 2, COM 3, Long 4.
        interTypes.add("全天房");
        interTypes.add("钟点房");
        interTypes.add("自用房");
        interTypes.add("免费房");
        interTypes.add("长租房");
        interType_adapter = new ArrayAdapter<String>(MasterInfoActivity.this,
                android.R.layout.simple_spinner_item, new ArrayList<String>());
        for (int i = 0; i < interTypes.size(); i++) {
            interType_adapter.add(interTypes.get(i));
        }
        interType_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        etInterType.setAdapter(interType_adapter);
        etInterType.setOnItemSelectedListener(new SpinnerSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // The label is looked up by position in interTypes. Each branch sets InterType and
                // toggles the hourly and rate rows; every branch except the hourly one also clears
                // HourID.
                String temp = interTypes.get(arg2);
                if (temp.equals("全天房")) {
                    // Rates and dates are reloaded only when switching to all-day from another
                    // type. When an ALL record is first preselected, InterType is already ALL, so
                    // this block is skipped.
                    if (!InterType.equals("ALL")) {     //换房型重新获取房价
                        if (!StringUtil.isBlank(masterInfo.getStrRoomNo())) {
                            getFjmList();
                        }
                        if (!StringUtil.isBlank(masterInfo.getDt_ArrDate())) {
                            etArriveDay.setText(masterInfo.getDt_ArrDate());
                        }
                        if (!StringUtil.isBlank(masterInfo.getDt_DepDate())) {
                            etLeaveDay.setText(masterInfo.getDt_DepDate());
                        }
                    }
                    InterType = "ALL";
                    layout_hour.setVisibility(View.GONE);
                    layout_rateprice.setVisibility(View.VISIBLE);
                    HourID = "";              //更换房型要清空
                    et_HourID.setEnabled(false);

                } else if (temp.equals("钟点房")) {
                    // The hourly branch keeps HourID, so a saved rule survives. getHourList then
                    // shows that rule, or picks the first rule when none is set.
                    layout_hour.setVisibility(View.VISIBLE);
                    layout_rateprice.setVisibility(View.GONE);
                    InterType = "Hour";
                    et_HourID.setEnabled(true);
                    //默认第一个钟点房选项
                    getHourList();


                } else if (temp.equals("自用房")) {
                    InterType = "HU";
                    // A zero price differs from the plan price in tvFjmPrice. Example: plan 280
                    // against price 0 means getInfo asks for a price reason before submitting.
                    etRoomPrice.setText("0");           //自用房固定为0
                    layout_hour.setVisibility(View.GONE);
                    layout_rateprice.setVisibility(View.VISIBLE);
                    HourID = "";              //更换房型要清空
                    et_HourID.setEnabled(false);

                } else if (temp.equals("免费房")) {
                    InterType = "COM";
                    etRoomPrice.setText("0");           //免费房固定为0
                    layout_hour.setVisibility(View.GONE);
                    layout_rateprice.setVisibility(View.VISIBLE);
                    HourID = "";              //更换房型要清空
                    et_HourID.setEnabled(false);
                } else if (temp.equals("长租房")) {
                    InterType = "Long";
                    layout_hour.setVisibility(View.GONE);
                    layout_rateprice.setVisibility(View.VISIBLE);
                    HourID = "";              //更换房型要清空
                    et_HourID.setEnabled(false);
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Preselects the row for the record's stay type using the positions set above. For
        // example, HU selects row 2 and an unknown code selects row 0.
        if ("Hour".equals(InterType)) {
            etInterType.setSelection(1);
        } else if ("HU".equals(InterType)) {
            etInterType.setSelection(2);
        } else if ("COM".equals(InterType)) {
            etInterType.setSelection(3);
        } else if ("Long".equals(InterType)) {
            etInterType.setSelection(4);
        } else {
            etInterType.setSelection(0);
        }
    }

    /**
     * 选择钟点房策略
     */
    public void choseHour(String hourID) {


        // Applies the rule whose id matches. Unlike a saved rule in getHourList, it always resets
        // arrival to the current time and derives departure from the rule's hours, and it sets the
        // price when allowed. An id that matches no rule changes nothing.
        for (int i = 0; i < timeRoomRuleBeans.size(); i++) {
            if (timeRoomRuleBeans.get(i).getIng_PID().equals(hourID)) {
                TimeRoomRuleBean info = timeRoomRuleBeans.get(i);
                HourID = info.getIng_PID();
                // The label shows the rule's hours and step price. HourID is taken from the
                // matched rule, so it equals the id passed in.
                et_HourID.setText("时长:"+info.getIng_StepHoure()+"小时,价格:"+info.getDec_StepRate());

                if (canChangePrice) {
                    etRoomPrice.setText(info.getDec_StepRate());
                    tvFjmPrice.setText(info.getDec_StepRate());
                }
                etArriveDay.setText(DateUtils.getCurrentFormateTime());
                // The rule's hours must be a whole-number string, because Integer.parseInt rejects
                // anything else.
                etLeaveDay.setText(DateUtils.getHourTime(Integer.parseInt(info.getIng_StepHoure())));
                break;
            }
        }
    }
    /**
     * 获取钟点房策略列表
     */

    private void getHourList(){

        // Fetches hourly rules for the card and room number currently in the form. It runs when
        // hourly is selected and on every room-number change, and the stored list feeds choseHour
        // and the rule dialog.
        String VipCard= etvipno.getText().toString().trim();
        String RoomNo=tvRoomNo.getText().toString().trim();
        Api.getInstance().mApiService
                .GetTimeRoomRule(Params.getTimeRoomRuleParams(VipCard,RoomNo))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<TimeRoomRuleBean>>(this, false) {

                    @Override
                    protected void onOverNext(List<TimeRoomRuleBean> t) {
                        // The response replaces the stored rules before the checks below, so the
                        // dialog always sees the latest response.
                        timeRoomRuleBeans=t;
                        if (t != null && t.size()>0) {
                            // Only a rule chosen here by default resets the price and the times;
                            // a saved rule keeps the stay's own.
                            boolean isDefault = "Hour".equals(InterType)&& StringUtil.isBlank(HourID);
                            //钟点房默认选择第一条策略
                            if (isDefault) {
                                // Example: hourly is chosen with no saved rule, so the first
                                // rule's id is taken. The loop below finds it at index 0 and
                                // applies its price and times.
                                HourID = t.get(0).getIng_PID();
                            }
                            for( int i = 0; i < t.size(); i++){
                                if (t.get(i).getIng_PID().equals(HourID)){
                                    TimeRoomRuleBean info = timeRoomRuleBeans.get(i);
                                    HourID = info.getIng_PID();
                                    et_HourID.setText("时长:"+info.getIng_StepHoure()+"小时,价格:"+info.getDec_StepRate());

                                    // For a saved rule only the label is refreshed; the stay keeps
                                    // its own price and dates.
                                    if (!isDefault) {
                                        break;
                                    }
                                    if (canChangePrice) {
                                        etRoomPrice.setText(info.getDec_StepRate());
                                        tvFjmPrice.setText(info.getDec_StepRate());
                                    }
                                    etArriveDay.setText(DateUtils.getCurrentFormateTime());
                                    etLeaveDay.setText(DateUtils.getHourTime(Integer.parseInt(info.getIng_StepHoure())));
                                    break;
                                }
                            }



                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });



    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, focusing that field,
     * showing an error and returning null. On success it returns a filled CheckInInfo. For status
     * R it skips the room, name, sex, nation, phone, ID and address checks, but still requires
     * arrival and departure and also requires the booker's phone.
     */
    private CheckInInfo getInfo() {
        CheckInInfo info = new CheckInInfo();
        String str;
        str = tvRoomNo.getText().toString().trim();
        // The comparison ignores case, matching the upper-cased status shown in et_strsta.
        boolean isR = masterInfo != null && "R".equalsIgnoreCase(masterInfo.getStr_Sta());
        if (isR || (str != null && !str.equals(""))) {
            str = etRoomName.getText().toString().trim();
            if (isR || (str != null && !str.equals(""))) {
                str = etRoomSex.getText().toString().trim();
                if (isR || (str != null && !str.equals(""))) {
                    str = etNation.getText().toString().trim();
                    if (isR || (str != null && !str.equals(""))) {
                        // The price is read here but only checked later, against the plan price.
                        String roomPay = etRoomPrice.getText().toString().trim();
                        str = etPhoneNo.getText().toString().trim();
                        if (isR || (str != null && !str.equals(""))) {
                            str = etArriveDay.getText().toString().trim();
                            if (str != null && !str.equals("")) {
                                str = etLeaveDay.getText().toString().trim();
                                if (str != null && !str.equals("")) {
                                    str = etIdCard.getText().toString().trim();
                                    // Records other than R need an ID number that
                                    // Identity.checkIDCard accepts.
                                    if (isR || Identity.checkIDCard(str)) {

                                        str = etAddress.getText().toString().trim();
                                        if (isR || (str != null && !str.equals(""))) {
                                            String str_ApplName = et_ApplName.getText().toString().trim();
                                            String str_ApplPhone = et_ApplPhone.getText().toString().trim();
                                            if (isR && (str_ApplPhone == null || str_ApplPhone.equals(""))) {
                                                et_ApplPhone.requestFocus();
                                                et_ApplPhone.setError(Html.fromHtml("<font color=#8EE5EE>请填写预订人手机号</font>"));
                                                info = null;
                                            } else {

                                                // The document validity dates fall back to fixed
                                                // defaults when blank or badly formed, and the end
                                                // date also accepts the permanent label as it is.
                                                // Example: a blank start and end give
                                                // 20150101-20250101.
                                                String exprFDate = etFromDay.getText().toString().trim();
                                                if (exprFDate == null || exprFDate.equals("") || !DateUtils.dateFormatRight(exprFDate))
                                                    exprFDate = "20150101";
                                                String exprTDate = etToDay.getText().toString().trim();
                                                if (exprTDate == null || exprTDate.equals("") || (!DateUtils.dateFormatRight(exprTDate) && !exprTDate.equals("永久")))
                                                    exprTDate = "20250101";
                                                String exprDate = exprFDate + "-" + exprTDate;

                                                // A blank breakfast count is sent as 0.
                                                if (StringUtil.isBlank(etBreakFast.getText().toString())) {
                                                    info.setBreakfast("0");
                                                } else {
                                                    info.setBreakfast(etBreakFast.getText().toString());
                                                }

                                                str = etcardNo.getText().toString().trim();
                                                String remark = etremark.getText().toString().trim();
                                                double FjmPrice = StringUtil.toDouble(tvFjmPrice.getText().toString());
                                                double RoomPrice = StringUtil.toDouble(etRoomPrice.getText().toString());
                                                String pricereason = etreason.getText().toString().trim();

                                                // Example: plan 280, entered 250 and an empty reason
                                                // stop here. A reason loaded from the record into
                                                // etreason satisfies this check.
                                                if (FjmPrice != RoomPrice && (pricereason == null || pricereason.equals(""))) {
                                                    etreason.requestFocus();
                                                    etreason.setError(Html.fromHtml("<font color=#8EE5EE>请填写变价理由</font>"));
                                                    info = null;
                                                } else if (InterType == null || InterType.equals("")) {
                                                    showToast("请选择入住方式");
                                                    info = null;
                                                } else if (InterType.equals("Hour") && (HourID == null || HourID.equals(""))) {
                                                    showToast("请选择钟点房方案");
                                                    info = null;
                                                } else {
                                                    // The rate, channel, unit, stay type, rule and card
                                                    // come from the shared fields rather than from the
                                                    // views.
                                                    info.MasterID = String.valueOf(MasterID);
                                                    info.setVipCardID(VipCardID);
                                                    info.setHourID(HourID);
                                                    info.setInterType(InterType);
                                                    info.setMark(remark);
                                                    // At this point str holds the car number field read
                                                    // above.
                                                    info.setCartNo(str);
                                                    info.setStr_priceMemo(pricereason);
                                                    info.setChannel(str_Channel);
                                                    info.setStr_FK_ARCustAccnt(ARCustAccnt);
                                                    info.setRateCode(RateCode);
                                                    info.setIdCard(etIdCard.getText().toString().trim());
                                                    info.setCustomer(etRoomName.getText().toString().trim());
                                                    info.setExprDate(exprDate);
                                                    info.setAddress(etAddress.getText().toString().trim());
                                                    info.setNation(etNation.getText().toString().trim());
                                                    info.setSex(etRoomSex.getText().toString().trim());
                                                    info.setArriveDate(etArriveDay.getText().toString().trim());
                                                    info.setLeaveDate(etLeaveDay.getText().toString().trim());
                                                    info.setMobile(etPhoneNo.getText().toString().trim());
                                                    info.setRoomNo(tvRoomNo.getText().toString().trim());
                                                    info.setRoomPrice(roomPay);
                                                    info.setStr_ApplName(str_ApplName);
                                                    info.setStr_phone(str_ApplPhone);
                                                }
                                            }
                                        } else {
                                            etAddress.requestFocus();
                                            etAddress.setError(Html.fromHtml("<font color=#8EE5EE>请填写地址</font>"));
                                            info = null;
                                        }
                                    } else {
                                        etIdCard.requestFocus();
                                        etIdCard.setError(Html.fromHtml("<font color=#8EE5EE>请填写正确身份证号码</font>"));
                                        info = null;
                                    }

                                } else {
                                    etLeaveDay.requestFocus();
                                    etLeaveDay.setError(Html.fromHtml("<font color=#8EE5EE>请填写离店日期</font>"));
                                    info = null;
                                }
                            } else {
                                etArriveDay.requestFocus();
                                etArriveDay.setError(Html.fromHtml("<font color=#8EE5EE>请填写到店日期</font>"));
                                info = null;
                            }
                        } else {
                            etPhoneNo.requestFocus();
                            etPhoneNo.setError(Html.fromHtml("<font color=#8EE5EE>请填写手机号</font>"));
                            info = null;
                        }

                    } else {
                        // Nation and sex become focusable only so the error can be shown on them.
                        // The keyboard is hidden because their values come from a dialog.
                        etNation.setFocusable(true);//启用焦点
                        etNation.setFocusableInTouchMode(true);
                        WidgetUtils.hideKeyBoard(MasterInfoActivity.this, etNation);//隐藏虚拟键盘
                        etNation.requestFocus();
                        etNation.setError(Html.fromHtml("<font color=#8EE5EE>请填写民族</font>"));
                        info = null;
                    }
                } else {
                    etRoomSex.setFocusable(true);//启用焦点
                    etRoomSex.setFocusableInTouchMode(true);
                    WidgetUtils.hideKeyBoard(MasterInfoActivity.this, etRoomSex);//隐藏虚拟键盘
                    etRoomSex.requestFocus();
                    etRoomSex.setError(Html.fromHtml("<font color=#8EE5EE>请填写性别</font>"));
                    info = null;
                }
            } else {
                etRoomName.requestFocus();
                etRoomName.setError(Html.fromHtml("<font color=#8EE5EE>请填写姓名</font>"));
                info = null;
            }
        } else {
            tvRoomNo.requestFocus();
            tvRoomNo.setError(Html.fromHtml("<font color=#8EE5EE>请填写房间号</font>"));
            info = null;
        }
        // Null means a check failed and a message is already shown, so the caller sends nothing.
        return info;
    }

    /**
     * 设置选中的房号
     *
     * @param roomNo
     */
    public void selectRoom(String roomNo) {
        try {
            // Setting the text fires the room-number watcher once initListener has run, which
            // refetches rates and hourly rules for the new room. Any exception is swallowed.
            tvRoomNo.setText(roomNo);
        } catch (Exception e) {
        }
    }

    /**
     * 选择房间
     */
    DialogChoseRoom01 choseRoomDialog;

    /**
     * The first click only builds the dialog; later clicks reuse it with the room type captured at
     * creation and search again with the current dates.
     */
    private void showChoseRoomDialog() {
        String arriveDay = etArriveDay.getText().toString().trim();
        String leaveDay = etLeaveDay.getText().toString().trim();
        if (choseRoomDialog == null) {
            choseRoomDialog = new DialogChoseRoom01(this, arriveDay, leaveDay, str_RoomType);
            choseRoomDialog.setCanceledOnTouchOutside(true);
        } else {
            choseRoomDialog.arriveDate = arriveDay;
            choseRoomDialog.depDate = leaveDay;
            choseRoomDialog.show();
            choseRoomDialog.searchData();
        }
    }

    /**
     * 选择民族
     */
    private void selectNation() {
        // throttleFirst passes the first click and drops further clicks for two seconds, so a
        // double tap opens one dialog. The nation list is read from SPerfUtil each time.
        RxView.clicks(etNation)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dialog = new DialogListView(MasterInfoActivity.this, SPerfUtil.readNation(), new OnItemCilckEvent());
                        dialog.setCanceledOnTouchOutside(true);
                    }
                });
    }

    /**
     * 选择性别
     */
    private void selectSex() {
        RxView.clicks(etRoomSex)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The dialog lists Constants.getSexLset, the same list OnItemSexCilckEvent
                        // indexes when an item is picked.
                        dialog = new DialogListView(MasterInfoActivity.this, Constants.getSexLset(), new OnItemSexCilckEvent());
                        dialog.setCanceledOnTouchOutside(true);
                    }
                });

    }

    /**
     * 到店时间
     */
    private void setArriveDay() {
        RxView.clicks(etArriveDay)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The picker starts at the current time and ends at a fixed limit. The
                        // chosen string replaces the arrival text unchanged.
                        MyTimeSelect timeSelector = new MyTimeSelect(MasterInfoActivity.this, new MyTimeSelect.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                etArriveDay.setText(time);
                            }
                        }, DateUtils.getCurrentFormateTime(), "2030-12-30 23:59");
                        timeSelector.show();
                    }
                });
    }

    /**
     * 离店时间
     */
    private void setLeaveDay() {
        RxView.clicks(etLeaveDay)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MyTimeSelect timeSelector = new MyTimeSelect(MasterInfoActivity.this, new MyTimeSelect.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                etLeaveDay.setText(time);
                            }
                        }, DateUtils.getNextDay(), "2030-12-30 23:59");
                        timeSelector.show();
                    }
                });
    }

    /**
     * 点击提交事件
     */
    private void commit() {
        RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A null result means getInfo has already shown the error, so no request
                        // is made.
                        CheckInInfo info = getInfo();    //数据基本数据校验
                        if (info != null) {
                            // Operation type R is set here on every submit from this screen.
                            info.setOptType("R");
                            Map<String, String> map = Params.getCommitParams(info);
                            Api.getInstance().mApiService
                                    .commitCheckInMsg(map)
                                    .compose(RxSubscribeThread.ioAndMain())
                                    .subscribe(new RxSubscribeProgress<String>(MasterInfoActivity.this) {
                                        @Override
                                        protected void onOverNext(String t) {
                                            // Result 1001 is set only after the server accepts the
                                            // update. A failure shows the message and keeps the
                                            // screen open for another try.
                                            setResult(1001);
                                            finish();
                                        }

                                        @Override
                                        protected void onOverError(String message) {
                                            showToast(message);
                                        }
                                    });

                        }
                    }
                });
    }

    /**
     * Shared by both rate-spinner listeners. It starts true, is set false on the first rate
     * selection and is never reset, so only that first selection keeps the saved price and code.
     */
    public boolean isfirst = true;

    /**
     * 性别选择事件监听
     */
    class OnItemSexCilckEvent implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the same list the dialog was built from. Focus is turned off
            // again after the error that getInfo may have set is cleared.
            etRoomSex.setText((CharSequence) Constants.getSexLset().get(position));
            etRoomSex.setError(null);
            etRoomSex.setFocusable(false);//禁止焦点
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 民族选择事件监听
     */
    class OnItemCilckEvent implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The nation list is read again here, so it must return the same order as when the
            // dialog was built, or a different entry is taken.
            etNation.setText((CharSequence) SPerfUtil.readNation().get(position));
            etNation.setError(null);
            etNation.setFocusable(false);//禁止焦点
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
