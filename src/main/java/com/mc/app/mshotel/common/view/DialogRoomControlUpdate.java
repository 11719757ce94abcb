/*
 * Builds and shows an editing dialog for one room-control entry: date, bookable count, channel and
 * room type. The constructor sets the date field to today and wires the date picker and the save
 * button. It then sends two requests whose results fill the channel and room-type spinners. The
 * spinner listeners store the selected codes in qudao and roomtype. On save, getInfo combines
 * those codes with the two text fields into a SettingFitRoomBean and posts it. On success the
 * dialog closes and the host activity reloads its data.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.RoomControlSettingActivity;
import com.mc.app.mshotel.bean.FitLimitChannelBean;
import com.mc.app.mshotel.bean.RoomTypeInfo;
import com.mc.app.mshotel.bean.SettingFitRoomBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the date-set listener for every picker it opens, so picked dates come back through
 * onDateSet.
 */
public class DialogRoomControlUpdate implements DatePickerDialog.OnDateSetListener {

    /**
     * Set to null by dismiss, so a second dismiss finds nothing to close.
     */
    private AlertDialog dialog;
    private ArrayAdapter<String> arr_adapterroomtype;
    private ArrayAdapter<String> arr_adapterqd;
    private RoomControlSettingActivity activity;//在这里声明一个Activity
    public EditText et_date;
    public EditText et_num;
    public Spinner et_qd;
    public Spinner et_roomtype;
    /**
     * Both lists keep the server order, and the spinner entries are added in that same order, so a
     * spinner position indexes straight into the list.
     */
    List<RoomTypeInfo> roomtypes=new ArrayList<RoomTypeInfo>();
    List<FitLimitChannelBean> qds=new ArrayList<FitLimitChannelBean>();
    /**
     * Codes of the current selections. They start empty, and getInfo leaves the matching bean
     * field unset while they are blank.
     */
    String roomtype="";
    String qudao="";
    public Button btn_save;

    public DialogRoomControlUpdate(RoomControlSettingActivity activity) {
        try {
            // Returning here leaves every field null. Later dismiss calls then return early
            // because activity is null.
            if(null==activity ||activity.isFinishing()){  //如果传人的activity是空或者已经关闭这防止报错
                return;
            }
            this.activity=activity;
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_roomcontrol_update,null);
            dialog = new AlertDialog.Builder(activity).setView(view).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);//设置点击空白处是否取消Dialog
            dialog.show();
            Window window = dialog.getWindow();
            // This replaces the builder's view with a fresh inflation of the same layout, so views
            // must be looked up through window and not through view.
            window.setContentView(R.layout.dialog_roomcontrol_update);
            window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
            et_qd=(Spinner)window.findViewById(R.id.et_qd);
            et_roomtype=(Spinner)window.findViewById(R.id.et_roomtype);
            et_num=(EditText)window.findViewById(R.id.et_num);
            et_date=(EditText)window.findViewById(R.id.et_date);
            Calendar mCalendar = Calendar. getInstance(Locale. CHINA);
            int year = mCalendar.get( Calendar. YEAR );        // 获取当前年份
            int month = mCalendar.get( Calendar. MONTH );        // 获取当前月份
            int day = mCalendar.get( Calendar. DAY_OF_MONTH );        // 获取当前月份的日期号码
            // MONTH is zero-based, so one is added before padding. For example, month index 2 and
            // day 5 give "-03-05", and the field reads yyyy-MM-dd.
            String strmonth = month+1 < 10 ? "0" + (month+1): (month+1)+"";
            String strday = day < 10 ? "0" + day : day + "";
            et_date.setText(year+"-"+ strmonth+"-"+ strday);
            et_date.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // The picker opens only when ButtonUtil.isFastClick returns true.
                    if (ButtonUtil.isFastClick()) {
                        Calendar mCalendar = Calendar. getInstance(Locale. CHINA);

                        int year = mCalendar.get( Calendar. YEAR );        // 获取当前年份
                        int month = mCalendar.get( Calendar. MONTH );        // 获取当前月份
                        int day = mCalendar.get( Calendar. DAY_OF_MONTH );        // 获取当前月份的日期号码

                        // The picker starts on today's date, not on the date already in the field.
                        // Its result arrives in onDateSet.
                        DatePickerDialog dpd = DatePickerDialog.newInstance(DialogRoomControlUpdate.this, year, month, day);

                        dpd.vibrate(true);
                        dpd.setAccentColor(Color. parseColor("#3F51B5"));//设置主题颜色
                        dpd.show(activity.getFragmentManager(), "Datepickerdialog");
                    }
                }
            });
            btn_save=(Button)window.findViewById(R.id.btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtil.isFastClick()) {
                        String num = et_num.getText()+"";

                        // The count is the only required input. A blank channel or room type is
                        // simply left out of the bean.
                        if (StringUtil.isBlank(num)){
                            activity.showToast("请输入可订数量!");
                            return;
                        }
                        // getInfo runs at click time, so the request carries the selections shown
                        // at that moment.
                        Api.getInstance().mApiService.SettingFitRoom(Params.getFitRoomLimitUpdateParams(getInfo()))
                                .compose(RxSubscribeThread.<String>ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(activity,false){

                                    @Override
                                    protected void onOverNext(String str) {
                                        activity.showToast("房控设置成功!");
                                        // The dialog closes first, then loadData refreshes the
                                        // host so its list shows the saved entry.
                                        DialogRoomControlUpdate.this.dismiss();
                                        activity.loadData();
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        activity.showToast(message);
                                    }
                                });
                    }
                }
            });
            // Both requests run independently and each fills only its own spinner, so they may
            // complete in either order.
            getlimitqd();
            getLimitRoomType();
        } catch (Exception e) {
            // A failure anywhere in setup is printed and swallowed, which can leave later widgets
            // unbound.
            e.printStackTrace();
            return;
        }
    }
    /**
     * Loads the store's channels into et_qd and keeps the bean list in qds for position lookups.
     */
    public void getlimitqd(){
        Api.getInstance().mApiService.GetChannelListByStoreID(Params.getParams())
                .compose(RxSubscribeThread.<List<FitLimitChannelBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<FitLimitChannelBean>>(activity,false) {
                    @Override
                    protected void onOverNext(List<FitLimitChannelBean> t) {
                        // A null response is treated as an empty list, which leaves the spinner
                        // with no entries.
                        if(null==t){
                            t=new ArrayList<FitLimitChannelBean>();
                        }
                        qds=t;
                        // Backing the adapter with a new ArrayList lets add append items. An
                        // adapter over a fixed-size array list would reject add.
                        arr_adapterqd = new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_item,new ArrayList<String>());
                        for(int i=0;i<qds.size();i++){ //下拉框数据添加
                            arr_adapterqd.add(qds.get(i).getStr_ChannelName().toString());
                        }
                        arr_adapterqd.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_qd.setAdapter(arr_adapterqd);
                        //绑定 Spinner 的监听器
                        et_qd.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view,
                                                       int position, long id) {
                                FitLimitChannelBean info = qds.get(position);
                                qudao = info.getStr_Channel();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        // On a reload, this restores the previously chosen channel by matching its
                        // code. On the first load qudao is empty, so the block is skipped.
                        if(!StringUtil.isBlank(qudao)){
                            for(int x=0;x<qds.size();x++){
                                if(qudao.equals(qds.get(x).getStr_Channel())){
                                    et_qd.setSelection(x);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
            });
    }

    /**
     * Mirrors getlimitqd for room types: it fills et_roomtype, keeps roomtypes for position
     * lookups, and writes the selected code to roomtype.
     */
    public void getLimitRoomType(){
        Api.getInstance().mApiService.GetRoomType(Params.getParams())
                .compose(RxSubscribeThread.<List<RoomTypeInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomTypeInfo>>(activity,false) {
                    @Override
                    protected void onOverNext(List<RoomTypeInfo> t) {
                        if(null==t){
                            t=new ArrayList<RoomTypeInfo>();
                        }
                        roomtypes=t;
                        arr_adapterroomtype = new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_item,new ArrayList<String>());
                        for(int i=0;i<roomtypes.size();i++){ //下拉框数据添加
                            arr_adapterroomtype.add(roomtypes.get(i).getRoomTypeName().toString());
                        }
                        arr_adapterroomtype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_roomtype.setAdapter(arr_adapterroomtype);
                        //绑定 Spinner 的监听器
                        et_roomtype.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view,
                                                       int position, long id) {
                                RoomTypeInfo info = roomtypes.get(position);
                                roomtype = info.getRoomType();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        // This restores the earlier room-type selection by code when the list is
                        // reloaded.
                        if(!StringUtil.isBlank(roomtype)){
                            for(int x=0;x<roomtypes.size();x++){
                                if(roomtype.equals(roomtypes.get(x).getRoomType())){
                                    et_roomtype.setSelection(x);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        activity.showToast(message);
                    }
                });
    }
    /**
     * Closing is skipped when the host is gone or finishing. Any exception from dismissing is
     * ignored.
     */
    public void dismiss(){
        try {
            if(null==activity ||activity.isFinishing()){  //如果传人的activity是空或者已经关闭这防止报错
                return;
            }
            if(dialog != null){
                dialog.dismiss();
                dialog = null;
            }
        }catch (Exception e){
            return;
        }
    }

    public void setCanceledOnTouchOutside(boolean flag){
        try {
            if(null==activity ||activity.isFinishing()){  //如果传人的activity是空或者已经关闭这防止报错
                return;
            }
            // After dismiss, dialog is null, and the resulting exception is caught, so the call
            // has no effect.
            dialog.setCanceledOnTouchOutside(flag);
        }catch (Exception e){
            return;
        }
    }

    /**
     * Each field is copied only when non-blank. Otherwise the bean keeps its own default for that
     * field.
     */
    public SettingFitRoomBean getInfo(){
        SettingFitRoomBean info = new SettingFitRoomBean();
        if(!StringUtil.isBlank(et_date.getText().toString()))
            info.setDate(et_date.getText().toString());
        if(!StringUtil.isBlank(et_num.getText().toString()))
            info.setIng_RoomNum(et_num.getText().toString());
        if(!StringUtil.isBlank(qudao))
            info.setStr_Channel(qudao);
        if(!StringUtil.isBlank(roomtype))
            info.setStr_RoomType(roomtype);
        return info;
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Same formatting as the constructor: monthOfYear 11 with day 9 gives "-12-09".
        String strmonth = monthOfYear+1 < 10 ? "0" + (monthOfYear+1): (monthOfYear+1)+"";
        String strday = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        String returnValue = year+"-"+strmonth+"-"+strday;
        et_date.setText(returnValue);
    }
}
