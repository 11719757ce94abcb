/*
 * Publishes a room-cleaning order for the room number passed in the intent extras. The screen
 * first loads the rooms to clean from the server, and only then binds the form in initView and
 * fills the row container with one ItemFragment per room. The list size sets the default and
 * minimum time window, at half an hour per room. The shared type field records which date or time
 * field opened a picker, so the single onDateSet and onTimeSet callbacks know which text to
 * update. Publishing reads each fragment's value back into a publishOrder. Success and load
 * failure both close the screen through MyHandler.
 */
package com.mc.app.mshotel.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mc.app.mshotel.Fragment.ItemFragment;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.PublishAskAdapter;
import com.mc.app.mshotel.bean.MsStoreAskInfo;
import com.mc.app.mshotel.bean.PublicRoomInfo;
import com.mc.app.mshotel.bean.publishOrder;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.NoscrollListView;
import com.mc.app.mshotel.view.SyncHorizontalScrollView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the listener for every date and time picker it opens. That is why the shared type
 * field must be set before each picker is shown.
 */
public class PublicRoomClearActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener
{
    private Button btn_public;
    public EditText etArrDate;
    public EditText etEndDate;
    public EditText etArrTime;
    public EditText etEndTime;
    public EditText etMark;

    public RadioGroup rgType;
    public RadioGroup rgMan;
    public RadioButton rbAll;
    public RadioButton rbSingle;
    public RadioButton rbMan;
    public RadioButton rbBus;

    private SyncHorizontalScrollView mHeaderHorizontal;
    private SyncHorizontalScrollView mDataHorizontal;

    /**
     * Container that the room ItemFragments are added into. It is bound in initView, so it stays
     * null until the room list has loaded.
     */
    LinearLayout lv_data;


    FragmentManager manager;
    FragmentTransaction tx;
    /**
     * Holds one ItemFragment per loaded room, in the same order as publicRoomInfos. The publish
     * click walks it to collect the room values.
     */
    private  ArrayList<Fragment> fragments;
    /**
     * Its size is the room count behind every end-time estimate. It must be assigned before
     * initView runs, or the default window would be computed for zero rooms.
     */
    private List<PublicRoomInfo> publicRoomInfos = new ArrayList<>();

    int type = 0; // 0:到达日期；1:结束日期；2：到达时间；3：结束时间；

    int publishtype = 1; // 1:整体发布 2:单独发布
    int receivetype = 1; // 1:个人 2:公司

    /**
     * The click listener indexes into this list, so it is reassigned together with the adapter's
     * data in GetAskLst to keep positions in step.
     */
    List<MsStoreAskInfo> lstAsk = new ArrayList<>();
    NoscrollListView mListView;
    PublishAskAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_public_roomclear);
        setTitle("发布订单");

        mListView = (NoscrollListView) findViewById(R.id.lv_ask_list);
        adapter = new PublishAskAdapter(this, lstAsk);
        mListView.setAdapter(adapter);

        // Toggles selection on the tapped entry. The publish step later reads the selection back
        // through adapter.getSelectUid().
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MsStoreAskInfo squadron = lstAsk.get(position);
                adapter.toggleItemSeleted(squadron);
            }
        });

        initData();
        buckButton(true);
    }

    /**
     * Makes no request when the intent carries no extras. In that case initView is never called
     * and the form listeners are never attached.
     */
    public void initData() {
        if(getIntent() != null) {
            if(getIntent().getExtras() != null) {
                String roomNo = getIntent().getStringExtra("roomNo");

                // The ask list has not been fetched yet at this point, so a blank selection is
                // sent as "0" rather than left empty.
                String uid = adapter.getSelectUid();
                if(StringUtil.isBlank(uid)) {
                    uid = "0";
                }
                Api.getInstance().mApiService.GetRoomClear(Params.getRoomClearParams(roomNo, uid))
                        .compose(RxSubscribeThread.ioAndMain())
                        .subscribe(new RxSubscribeProgress<List<PublicRoomInfo>>(this, false) {
                            @Override
                            protected void onOverNext(final List<PublicRoomInfo> t) {

                                // Stored before initView because initView reads the list size to
                                // set the default end time.
                                publicRoomInfos = t;
                                initView();

                                manager = getFragmentManager();
                                tx = manager.beginTransaction();
                                // Clears any child views already in the container before the new
                                // fragments are added to it.
                                lv_data.removeAllViews();
                                fragments = new ArrayList<Fragment>();

                                for(int i = 0; i < publicRoomInfos.size(); i++) {
                                    ItemFragment mFOne = ItemFragment.getInstance(publicRoomInfos.get(i));
                                    fragments.add(mFOne);
                                }

                                // All fragments go into one transaction, so they appear together
                                // after the single commit below, in list order.
                                for(int i = 0; i < fragments.size(); i++) {
                                    ItemFragment fragment = (ItemFragment) fragments.get(i);
                                    tx.add(R.id.lv_data, fragment);
                                }
                                // 设置要显示的Fragment
                                tx.commit();
                            }
                            @Override
                            protected void onOverError(String message) {
                                showToast(message);
                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("command", "finish");
                                msg.setData(bundle);
                                myHandler.sendMessage(msg);
                            }
                        });
            }
        }
    }

    /**
     * Fetches the ask entries for the selection list. It is called from initView, so it only runs
     * after the rooms have loaded.
     */
    public void GetAskLst(){
        Api.getInstance().mApiService.GetMsStoreAsk(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<MsStoreAskInfo>>(this, false) {
                    @Override
                    protected void onOverNext(List<MsStoreAskInfo> t) {
                        lstAsk = t;
                        adapter.setData(lstAsk);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Runs once per successful room load, from the load callback. It binds the views, wires the
     * listeners and the publish action, starts the ask-list request and fills in default times.
     */
    private void initView() {
        btn_public = (Button) findViewById(R.id.btn_public);
        etArrDate = (EditText) findViewById(R.id.et_arrdate);
        etEndDate = (EditText) findViewById(R.id.et_enddate);
        etArrTime = (EditText) findViewById(R.id.arr_time);
        etEndTime = (EditText) findViewById(R.id.end_time);
        etMark = (EditText) findViewById(R.id.et_mark);

        rgType = (RadioGroup) findViewById((R.id.rg_type));
        rgMan = (RadioGroup) findViewById((R.id.rg_man));
        rbAll = (RadioButton) findViewById((R.id.rb_all));
        rbSingle = (RadioButton) findViewById((R.id.rb_single));
        rbMan = (RadioButton) findViewById((R.id.rb_man));
        rbBus = (RadioButton) findViewById((R.id.rb_bus));


        mDataHorizontal  = (SyncHorizontalScrollView)findViewById(R.id.data_horizontal);
        mHeaderHorizontal  = (SyncHorizontalScrollView)findViewById(R.id.header_horizontal);
        // Each scroll view is given the other so the header and data rows are linked in both
        // directions.
        mDataHorizontal.setScrollView(mHeaderHorizontal);     //关联起来
        mHeaderHorizontal.setScrollView(mDataHorizontal);


        lv_data = (LinearLayout) findViewById((R.id.lv_data));

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The choice is mapped from the checked button's label text, not from its id.
                RadioButton radioButton = (RadioButton) findViewById(rgType.getCheckedRadioButtonId());
                selectRadioButton(radioButton);
            }
        });

        rgMan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton radioButton = (RadioButton) findViewById(rgMan.getCheckedRadioButtonId());
                selectRadioButtonRev(radioButton);
            }
        });

        // Started only after the room list is known, so the ask list cannot be chosen before then.
        GetAskLst();
        //到达日期
        Calendar malendar = Calendar.getInstance(Locale.CHINA);
        int year = malendar.get(Calendar.YEAR);
        int month = malendar.get(Calendar.MONTH);
        int day = malendar.get(Calendar.DAY_OF_MONTH);
        month = month +1;
        String strmonth;
        // Pads single-digit months and days to two digits. For example, 5 March becomes
        // "2024-03-05" in the yyyy-MM-dd form used by the parser in onDateSet.
        if(month < 10) {
            strmonth = "0" + String.valueOf(month);
        }
        else {
            strmonth = String.valueOf(month);
        }
        String strday;
        if(day < 10) {
            strday = "0" + String.valueOf(day);
        }
        else {
            strday = String.valueOf(day);
        }
        etArrDate.setText(year + "-" + strmonth + "-" + strday);
        etEndDate.setText(year + "-" + strmonth + "-" + strday);

        // The date text set just above is overwritten with the date of now plus 30 minutes. A
        // start shortly before midnight therefore shows the next day's date.
        malendar.add(Calendar.MINUTE, 30); // 到达时间 = 当前时间 +0.5小时
        etArrDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(malendar.getTime()));
        int hourCurr = malendar.get(Calendar.HOUR_OF_DAY);
        int minuteCurr = malendar.get(Calendar.MINUTE);
        // Hour and minute are not zero-padded here. For example, 09:05 is written as "9:5:00",
        // unlike the padded output of onTimeSet.
        etArrTime.setText(hourCurr + ":" + minuteCurr + ":00");

        // The calendar already holds the arrival time, so this adds half an hour per room on top
        // of it. For example, arrival 10:40 with 3 rooms gives an end of 12:10, written as
        // "12:10:00".
        malendar.add(Calendar.MINUTE, publicRoomInfos.size() * 30); // 结束时间 = 到达时间 + 要清扫房间 * 0.5小时
        etEndDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(malendar.getTime()));
        int hourCurr1 = malendar.get(Calendar.HOUR_OF_DAY);
        int minuteCurr1 = malendar.get(Calendar.MINUTE);
        etEndTime.setText(hourCurr1 + ":" + minuteCurr1 + ":00");



        etArrDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when ButtonUtil.isFastClick() returns true, and type is
                // set only in that case.
                if (ButtonUtil.isFastClick()) {
                    type = 0;

                    // The picker always opens on today's date, not on the date already shown in
                    // the field.
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog dpd = DatePickerDialog.newInstance(PublicRoomClearActivity.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }

            }
        });

        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    type = 1;

                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog dpd = DatePickerDialog.newInstance(PublicRoomClearActivity.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }

            }
        });

        etArrTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // Type 2 tells onTimeSet to treat the chosen time as the arrival time and to
                    // push the end time later if needed.
                    type = 2;

                    //到达时间
                    Calendar time_Calendar = Calendar.getInstance(Locale.CHINA);
                    int hour = time_Calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = time_Calendar.get(Calendar.MINUTE);
                    // The final true argument opens the picker in 24-hour mode, matching the HH
                    // pattern used when the result is parsed.
                    TimePickerDialog tpd = TimePickerDialog.newInstance(PublicRoomClearActivity.this, time_Calendar.get(Calendar.HOUR_OF_DAY),
                            time_Calendar.get(Calendar.MINUTE), true);
                    tpd.vibrate(true);

                    tpd.setAccentColor(Color.parseColor("#3F51B5"));
                    tpd.show(getFragmentManager(), "Timepickerdialog");
                }

            }
        });

        etEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // Type 3 routes the chosen time to the end-time check in onTimeSet.
                    type = 3;
                    //结束时间
                    Calendar time_Calendar = Calendar.getInstance(Locale.CHINA);
                    int hour = time_Calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = time_Calendar.get(Calendar.MINUTE);
                    TimePickerDialog tpd = TimePickerDialog.newInstance(PublicRoomClearActivity.this, time_Calendar.get(Calendar.HOUR_OF_DAY),
                            time_Calendar.get(Calendar.MINUTE), true);
                    tpd.vibrate(true);

                    tpd.setAccentColor(Color.parseColor("#3F51B5"));
                    tpd.show(getFragmentManager(), "Timepickerdialog");
                }

            }
        });

        btn_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()) {
                    // The button is hidden for the duration of the request and shown again only on
                    // error. This prevents a second submission while one is in flight.
                    btn_public.setVisibility(View.GONE);
                    publishOrder info = new publishOrder();
                    info.setPublishType(publishtype + "");
                    info.setReceiveType(receivetype + "");
                    // The begin and end values are the raw field texts joined by a space, in the
                    // form date then time.
                    info.setBegintime(etArrDate.getText() + " " + etArrTime.getText());
                    info.setEndtime(etEndDate.getText() + " " + etEndTime.getText());
                    info.setMemo(etMark.getText() + "");

                    String uid = adapter.getSelectUid();
                    if(!StringUtil.isBlank(uid)) {
                        // A selected uid greater than zero assigns the order to that entry with
                        // ing_way 1. A blank or non-positive uid leaves it unassigned with ing_way
                        // 0.
                        if(Integer.parseInt(uid) > 0) {
                            info.setIng_uid(Integer.parseInt(uid));
                            info.setIng_way(1);
                        }
                        else {
                            info.setIng_way(0);
                        }
                    }
                    else {
                        info.setIng_way(0);
                    }

                    List<PublicRoomInfo> lst = new ArrayList<>();
                    // Room values are taken from the fragments at publish time, so any edits made
                    // in each row are included, in the order the rooms were loaded.
                    for(int i =0; i < fragments.size(); i++ ) {
                        lst.add(((ItemFragment)fragments.get(i)).getValue());
                    }
                    info.setRooms(lst);

                    Api.getInstance().mApiService.PublicRoomClear(Params.getPublicRoomClearParams(info))
                            .compose(RxSubscribeThread.ioAndMain())
                            .subscribe(new RxSubscribeProgress<String>(PublicRoomClearActivity.this, false) {
                                @Override
                                protected void onOverNext(String str) {
                                    // On success the screen is closed through the handler. The
                                    // button stays hidden because the activity is finishing.
                                    showToast("发布成功!");

                                    Message msg = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("command", "finish");
                                    msg.setData(bundle);
                                    myHandler.sendMessage(msg);
                                }

                                @Override
                                protected void onOverError(String message) {
                                    showToast(message);
                                    btn_public.setVisibility(View.VISIBLE);
                                }
                            });
                }

            }
        });
    }

    /**
     * A label that matches neither case leaves publishtype unchanged. Renaming the radio texts in
     * the layout would silently stop the mapping.
     */
    private void selectRadioButton(RadioButton rb){
        switch (rb.getText().toString()) {
            case "整体发布":
                publishtype = 1;
                break;
            case "单独发布":
                publishtype = 2;
                break;
        }
    }

    /**
     * Works the same way as selectRadioButton, but for receivetype. An unmatched label keeps the
     * previous value.
     */
    private void selectRadioButtonRev(RadioButton rb){
        switch (rb.getText().toString()) {
            case "个人":
                receivetype = 1;
                break;
            case "公司":
                receivetype = 2;
                break;
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

        String strHour;
        if(hourOfDay < 10){
            strHour = "0"+String.valueOf(hourOfDay);
        }
        else{
            strHour = String.valueOf(hourOfDay);
        }
        String strMin;
        if(minute < 10){
            strMin = "0"+String.valueOf(minute);
        }
        else{
            strMin = String.valueOf(minute);
        }
        String strSec;
        if(second < 10){
            strSec = "0"+String.valueOf(second);
        }
        else{
            strSec = String.valueOf(second);
        }
        String returnValue = strHour+":"+strMin+":"+strSec;
        switch (type){
            case 2: //到达时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Parses the current end and the candidate arrival. The arrival candidate then
                    // has half an hour per room added to find the earliest allowed end.
                    Date d = sdf1.parse(etEndDate.getText().toString()+" "+ etEndTime.getText());
                    Date e = sdf1.parse(etArrDate.getText().toString()+" "+ returnValue );
                    Calendar malendar = dataToCalendar(e);
                    malendar.add(Calendar.MINUTE, publicRoomInfos.size() * 30); // 所选到达时间 + 要清扫房间 * 0.5小时
                    // Only the end time text is moved forward, never the end date. For example,
                    // arrival 14:00 with 2 rooms needs 15:00; if the end was 14:30, it becomes
                    // "15:0:00".
                    if(d.before(malendar.getTime())){
                        int hourCurr1 = malendar.get(Calendar.HOUR_OF_DAY);
                        int minuteCurr1 = malendar.get(Calendar.MINUTE);
                        etEndTime.setText(hourCurr1 + ":" + minuteCurr1 + ":00");
                        etArrTime.setText(returnValue);
                    }
                    else{
                        etArrTime.setText(returnValue);
                    }
                } catch (ParseException pe) {
                    System.out.println(pe.getMessage());
                }
                break;
            case 3: //结束时间
                //结束时间不能早于到达时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // An end time cannot be checked without an arrival, so a blank arrival date or
                    // time rejects the pick.
                    if(StringUtil.isBlank(etArrDate.getText().toString()) || StringUtil.isBlank(etArrTime.getText().toString())) {
                        showToast("请先选择要求到达时间");
                        return;
                    }
                    Date d = sdf.parse(etEndDate.getText().toString()+" "+ returnValue);
                    Date e = sdf.parse(etArrDate.getText().toString()+" "+ etArrTime.getText().toString());
                    // The comparison uses before, so an end exactly equal to the arrival is
                    // accepted. Only a strictly earlier end is rejected.
                    if(d.before(e)){
                        showToast("请先选择要求结束时间不能早于要求到达时间");
                        return;
                    }
                } catch (ParseException pe) {
                    System.out.println(pe.getMessage());
                    return;
                }
                etEndTime.setText(returnValue);
                break;

            default:
                break;

        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker reports months counted from zero, the same way the calendar month passed to
        // newInstance is counted. One is added for display, so a monthOfYear of 0 is written as
        // "01".
        int month = monthOfYear +1;
        String strmonth;
        if(month < 10){
            strmonth = "0"+String.valueOf(month);
        }
        else {
            strmonth = String.valueOf(month);
        }
        String strday;
        if(dayOfMonth < 10){
            strday = "0"+String.valueOf(dayOfMonth);
        }
        else {
            strday = String.valueOf(dayOfMonth);
        }
        String returnValue = year+"-"+strmonth+"-"+strday;
        switch (type){
            case 0:
                // The arrival date is taken without any check against the end date. Only changes
                // to the end date are validated.
                etArrDate.setText(returnValue);
                break;
            case 1:
                //结束时间不能早于到达时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    if(StringUtil.isBlank(etArrDate.getText().toString())) {
                        showToast("请先选择要求到达时间");
                        return;
                    }
                    Date d = sdf.parse(returnValue);
                    Date e = sdf.parse(etArrDate.getText().toString());
                    if(d.before(e)){
                        showToast("请先选择要求结束时间不能早于要求到达时间");
                        return;
                    }
                } catch (ParseException pe) {
                    System.out.println(pe.getMessage());
                    return;
                }
                etEndDate.setText(returnValue);
                break;
            default:
                break;

        }

    }

    /**
     * date类型转换为Calendar类型
     */
    public static Calendar dataToCalendar(Date date) {
        // Uses the default time zone and locale, not the China locale used elsewhere in this
        // screen. It is used here only for minute arithmetic.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public void back() {
        finish();
    }

    /**
     * Created as a field during construction, so it is bound to the main thread's looper.
     * Finishing through a message posts the call to the UI queue instead of running it inside the
     * network callback.
     */
    private MyHandler myHandler = new MyHandler();
    class MyHandler extends  Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the "finish" command is acted on. Any other value is ignored.
            if(msg.getData().getString("command").equals("finish")) {
                back();
            }
        }
    }
}
