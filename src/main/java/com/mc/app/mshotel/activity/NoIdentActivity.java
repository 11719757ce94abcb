/*
 * Collects a guest's details and stay by hand and posts the check-in. The form starts from the
 * intent's FaceRecord and room number, with a default stay from now until the next day. Pickers
 * fill in sex, nation, room, times, hourly plan and member, and some are dialogs that call back
 * into the public methods selectRoom, choseHour and selectVip. Screen state shared by these paths
 * is the master id, channel, rate code, stay type ("ALL" or "Hour"), hourly plan id and member
 * card. getInfo checks and builds the CheckInInfo, and commit posts it and closes the screen on
 * success.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.CheckInInfo;
import com.mc.app.mshotel.bean.RoomRateInfo;
import com.mc.app.mshotel.bean.SeachCustBean;
import com.mc.app.mshotel.bean.TimeRoomRuleBean;
import com.mc.app.mshotel.common.Constants;
import com.mc.app.mshotel.common.facealignment.model.FaceRecord;
import com.mc.app.mshotel.common.facealignment.util.DateUtils;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.Identity;
import com.mc.app.mshotel.common.util.SPerfUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.view.DialogChoseHour;
import com.mc.app.mshotel.common.view.DialogChoseRoom01;
import com.mc.app.mshotel.common.view.DialogChoseVip;
import com.mc.app.mshotel.common.view.DialogListView;
import com.mc.app.mshotel.common.view.MyTimeSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * 无证入住: checks a guest in without reading an ID card. Started from the room menu or a
 * reservation row with the extras roomNo and readIDCard (a FaceRecord with the guest and stay).
 */
public class NoIdentActivity extends BaseActivity {
    protected EditText etRoomName, etRoomSex, etNation, etIdCard, etAddress, etPhoneNo, etRoomNo, etRoomPrice, etHourID, etVipNo;
    protected TextView etArriveDay, etLeaveDay;
    DialogListView dialog;
    List<TimeRoomRuleBean> timeRoomRuleBeans = new ArrayList<>();
    /**
     * "0" stays unless the starting record carries a master id.
     */
    String MasterID = "0";
    String Channel = "";
    String RateCode = "";
    /**
     * Starts as "ALL" and turns into "Hour" once a plan is picked; nothing here sets it back, so
     * the stay stays hourly for the rest of this screen.
     */
    String InterType = "ALL";
    String HourID = "";
    String VipCardID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        setTitle("无证入住");
        buckButton(true);
        initView();
        initData();
    }

    private void initView() {
        etRoomName = (EditText) findViewById(R.id.et_room_name);
        etRoomSex = (EditText) findViewById(R.id.et_room_sex);
        etNation = (EditText) findViewById(R.id.et_nation);
        etIdCard = (EditText) findViewById(R.id.et_id_card);
        etAddress = (EditText) findViewById(R.id.et_id_addr);
        etPhoneNo = (EditText) findViewById(R.id.et_phone_no);
        etRoomNo = (EditText) findViewById(R.id.et_room_no);
        etRoomPrice = (EditText) findViewById(R.id.et_room_price);
        etHourID = (EditText) findViewById(R.id.et_HourID);
        etVipNo = (EditText) findViewById(R.id.et_vipno);
        etArriveDay = (TextView) findViewById(R.id.et_arrive_day);
        etLeaveDay = (TextView) findViewById(R.id.et_leave_day);
        etRoomSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One dialog field is shared by the sex and nation pickers, so the item handler
                // dismisses the dialog that is open.
                dialog = new DialogListView(NoIdentActivity.this, Constants.getSexLset(), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        etRoomSex.setText(Constants.getSexLset().get(position));
                        dialog.dismiss();
                    }
                });
            }
        });
        etNation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nation list comes from preferences saved at log-in, and the list is read
                // again to find the picked row.
                dialog = new DialogListView(NoIdentActivity.this, SPerfUtil.readNation(), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        etNation.setText(SPerfUtil.readNation().get(position));
                        dialog.dismiss();
                    }
                });
            }
        });
        etRoomNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room dialog is given the current arrive and leave text, so it offers rooms
                // for the stay as it stands.
                new DialogChoseRoom01(NoIdentActivity.this, etArriveDay.getText().toString(),
                        etLeaveDay.getText().toString(), "").setCanceledOnTouchOutside(true);
            }
        });
        etHourID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHourList();
            }
        });
        etVipNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchVip();
            }
        });
        etArriveDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arrival can be picked from the current time up to the fixed upper limit.
                new MyTimeSelect(NoIdentActivity.this, new MyTimeSelect.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        etArriveDay.setText(time);
                    }
                }, DateUtils.getCurrentFormateTime(), "2030-12-30 23:59").show();
            }
        });
        etLeaveDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Departure starts from DateUtils.getNextDay() rather than from the arrival
                // already chosen.
                new MyTimeSelect(NoIdentActivity.this, new MyTimeSelect.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        etLeaveDay.setText(time);
                    }
                }, DateUtils.getNextDay(), "2030-12-30 23:59").show();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit runs only when ButtonUtil.isFastClick() returns true.
                if (ButtonUtil.isFastClick()) {
                    commit();
                }
            }
        });
    }

    /**
     * Fills the form from the reservation or room that started the screen; a stay without dates
     * runs from now until this time tomorrow.
     */
    private void initData() {
        // The record is optional; without it only the defaults below fill the form.
        FaceRecord record = (FaceRecord) getIntent().getSerializableExtra("readIDCard");
        if (record != null) {
            etRoomName.setText(StringUtil.getString(record.getName()));
            etRoomSex.setText(StringUtil.getString(record.getSex()));
            etNation.setText(StringUtil.getString(record.getNation()));
            etIdCard.setText(StringUtil.getString(record.getIdNumber()));
            etAddress.setText(StringUtil.getString(record.getAddress()));
            etRoomPrice.setText(StringUtil.getString(record.getRoomPrice()));
            etArriveDay.setText(DateUtils.string2stringNoS(StringUtil.getString(record.getArriveDate())));
            etLeaveDay.setText(DateUtils.string2stringNoS(StringUtil.getString(record.getDepDate())));
            Channel = StringUtil.getString(record.getChannel());
            // A blank master id in the record keeps the default "0".
            if (!StringUtil.isBlank(record.getMasterID())) {
                MasterID = record.getMasterID();
            }
        }
        // Defaults are set only for fields still blank after the record.
        if (StringUtil.isBlank(etArriveDay.getText().toString())) {
            etArriveDay.setText(DateUtils.getCurrentFormateTime());
        }
        if (StringUtil.isBlank(etLeaveDay.getText().toString())) {
            etLeaveDay.setText(DateUtils.getNextDay());
        }
        String roomNo = getIntent().getStringExtra("roomNo");
        if (!StringUtil.isBlank(roomNo)) {
            // The room is chosen last, so the rate request includes the ID number from the record
            // and the record's price can be kept.
            selectRoom(roomNo);
        }
    }

    /**
     * 设置选中的房号, and the room's first rate as its price.
     */
    public void selectRoom(String roomNo) {
        // True only when a different room replaces one already shown: field "101" and pick "102"
        // gives true, while an empty field gives false.
        final boolean roomChanged = !StringUtil.isBlank(etRoomNo.getText().toString()) && !roomNo.equals(etRoomNo.getText().toString());
        etRoomNo.setText(roomNo);
        Api.getInstance().mApiService
                .GetRoomRate(Params.getGetRoomRateParams(roomNo, "", etIdCard.getText().toString().trim()))
                .compose(RxSubscribeThread.<List<RoomRateInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomRateInfo>>(this, false) {
                    @Override
                    protected void onOverNext(List<RoomRateInfo> t) {
                        // An hourly stay keeps its plan's price and rate code, so a room picked
                        // after a plan changes neither.
                        if (t.size() > 0 && "ALL".equals(InterType)) {
                            RateCode = t.get(0).getRateCode();
                            // The first rate's price is used when the room changed or the price is
                            // blank or "0"; a record price of "199" on the first room is kept.
                            if (roomChanged || StringUtil.isBlank(etRoomPrice.getText().toString()) || "0".equals(etRoomPrice.getText().toString())) {
                                etRoomPrice.setText(t.get(0).getRatePrice());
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
     * 获取钟点房策略列表 for the room, and offers it to choose from.
     */
    private void getHourList() {
        Api.getInstance().mApiService
                .GetTimeRoomRule(Params.getTimeRoomRuleParams(etVipNo.getText().toString().trim(), etRoomNo.getText().toString().trim()))
                .compose(RxSubscribeThread.<List<TimeRoomRuleBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<TimeRoomRuleBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<TimeRoomRuleBean> t) {
                        // Kept so that choseHour can look up the plan the dialog returns.
                        timeRoomRuleBeans = t;
                        if (t.isEmpty()) {
                            showToast("没有可用的钟点房方案");
                        } else {
                            new DialogChoseHour(NoIdentActivity.this, t).setCanceledOnTouchOutside(true);
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 选择钟点房策略: the stay becomes an hourly one from now, at the plan's price.
     */
    public void choseHour(String hourID) {
        // A plan id that matches no plan changes nothing; the first match wins.
        for (TimeRoomRuleBean info : timeRoomRuleBeans) {
            if (info.getIng_PID().equals(hourID)) {
                HourID = hourID;
                InterType = "Hour";
                etHourID.setText("时长:" + info.getIng_StepHoure() + "小时,价格:" + info.getDec_StepRate());
                etRoomPrice.setText(info.getDec_StepRate());
                etArriveDay.setText(DateUtils.getCurrentFormateTime());
                // Departure is now plus the plan's hours, converted with StringUtil.toInt: a step
                // of "3" gives three hours from now.
                etLeaveDay.setText(DateUtils.getHourTime(StringUtil.toInt(info.getIng_StepHoure())));
                break;
            }
        }
    }

    /**
     * Looks members up by the ID number, the phone or the name typed, and offers them.
     */
    private void searchVip() {
        // The lookup key comes from the first field that is not empty: the ID number, then the
        // phone, then the name.
        String key = etIdCard.getText().toString().trim();
        if (key.isEmpty()) {
            key = etPhoneNo.getText().toString().trim();
        }
        if (key.isEmpty()) {
            key = etRoomName.getText().toString().trim();
        }
        if (key.isEmpty()) {
            showToast("请先填写身份证号、手机号或姓名");
            return;
        }
        Api.getInstance().mApiService
                .SearchCust(Params.getSearchCustParams(key))
                .compose(RxSubscribeThread.<List<SeachCustBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<SeachCustBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<SeachCustBean> t) {
                        // An empty answer gets a message rather than an empty chooser.
                        if (t.isEmpty()) {
                            showToast("未找到会员");
                        } else {
                            new DialogChoseVip(NoIdentActivity.this, t).setCanceledOnTouchOutside(true);
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 选择会员卡: the card, and the member's details where the form has none.
     */
    public void selectVip(SeachCustBean info) {
        // The card id and number are always replaced, while the guest details below fill only
        // empty fields.
        VipCardID = StringUtil.getString(info.getIng_Pk_VipCardId());
        etVipNo.setText(StringUtil.getString(info.getVipCardNo()));
        fillIfBlank(etRoomName, info.getStr_CusName());
        // Any gender value other than "1", null included, gives 女.
        fillIfBlank(etRoomSex, "1".equals(info.getStr_gender()) ? "男" : "女");
        fillIfBlank(etNation, info.getStr_Nation());
        fillIfBlank(etIdCard, info.getStr_ident());
        fillIfBlank(etPhoneNo, info.getStr_mobile());
        fillIfBlank(etAddress, info.getStr_street());
    }

    private void fillIfBlank(EditText view, String value) {
        // A field is set only when it is blank and the new value is not, so typed input is never
        // overwritten.
        if (StringUtil.isBlank(view.getText().toString()) && !StringUtil.isBlank(value)) {
            view.setText(value);
        }
    }

    /**
     * The check-in from the form, or null (with a message) when a field is missing or wrong.
     */
    protected CheckInInfo getInfo() {
        // Upper-cased so that a lower-case x check letter passes Identity.checkIDCard and is saved
        // the same way.
        String idCard = etIdCard.getText().toString().trim().toUpperCase();
        if (StringUtil.isBlank(etRoomNo.getText().toString())) {
            showToast("请选择房间");
        } else if (StringUtil.isBlank(etRoomName.getText().toString())) {
            showToast("请填写姓名");
        } else if (StringUtil.isBlank(etRoomSex.getText().toString())) {
            showToast("请选择性别");
        } else if (!Identity.checkIDCard(idCard)) {
            showToast("请填写正确身份证号码");
        } else if (etLeaveDay.getText().toString().compareTo(etArriveDay.getText().toString()) <= 0) {
            showToast("离店时间须晚于到店时间");
        } else {
            CheckInInfo info = new CheckInInfo();
            // MasterID is written to the public field directly, as no setter is used for it.
            info.MasterID = MasterID;
            info.setRoomNo(etRoomNo.getText().toString().trim());
            info.setRoomPrice(etRoomPrice.getText().toString().trim());
            info.setCustomer(etRoomName.getText().toString().trim());
            info.setSex(etRoomSex.getText().toString().trim());
            info.setNation(etNation.getText().toString().trim());
            info.setIdCard(idCard);
            // The birth date is taken from the checked ID number rather than asked for.
            info.setBirthDate(Identity.getIDDate(idCard));
            info.setAddress(etAddress.getText().toString().trim());
            info.setMobile(etPhoneNo.getText().toString().trim());
            info.setArriveDate(etArriveDay.getText().toString().trim());
            info.setLeaveDate(etLeaveDay.getText().toString().trim());
            info.setChannel(Channel);
            info.setRateCode(RateCode);
            info.setInterType(InterType);
            info.setHourID(HourID);
            info.setVipCardID(VipCardID);
            return info;
        }
        // Reached after any failed check, with its message already shown.
        return null;
    }

    protected void commit() {
        // Nothing is posted when getInfo returns null; its message has already been shown.
        CheckInInfo info = getInfo();
        if (info == null) {
            return;
        }
        Api.getInstance().mApiService
                .commitCheckInMsg(Params.getCommitParams(info))
                .compose(RxSubscribeThread.<String>ioAndMain())
                .subscribe(new RxSubscribeProgress<String>(this) {
                    @Override
                    protected void onOverNext(String t) {
                        // The screen closes only after the server accepts the check-in; on an
                        // error the form stays filled.
                        showToast("入住成功");
                        finish();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }
}
