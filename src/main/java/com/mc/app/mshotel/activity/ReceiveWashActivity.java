/*
 * Loads the items waiting to be received into a list, lets the user pick a date, and saves an
 * order with today's date, the picked date and the adapter's items. onCreate binds the views and
 * calls init, which fills the date field with today's date, wires the date picker and starts the
 * load; Confrim then installs the confirm handler. The isoncl flag lets only one save request
 * start; an error sets it back so the user can retry. After a successful save, a "finish" message
 * goes through MyHandler, which closes the activity.
 */
package com.mc.app.mshotel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ReceiveWashAdapter;
import com.mc.app.mshotel.bean.WaitingItemI;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.DateUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ReceiveWashActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.washlist)
    ListView washlist;
    @BindView(R.id.et_date)
    EditText et_date;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    /**
     * getData appends to this list without clearing it; init loads it once.
     */
    List<WaitingItemI> dataitem=new ArrayList<>();
    ReceiveWashAdapter adapter;
    /**
     * True while a save may be started. It is set to false when a request is sent and stays false
     * after a success.
     */
    private boolean isoncl=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_wash_add);
        ButterKnife.bind(this);
        setTitle("布草回收");
        init();
        buckButton(true);
        Confrim();
    }

    private void init(){
        et_date.setText(DateUtil.GetNowDate());
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ButtonUtil.isFastClick()) {
                    // The picker opens on today's date; Calendar.MONTH is 0-based, which is the
                    // form newInstance takes.
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(mCalendar.YEAR);
                    int month = mCalendar.get(mCalendar.MONTH);
                    int day = mCalendar.get(mCalendar.DAY_OF_MONTH);

                    DatePickerDialog dpd = DatePickerDialog.newInstance(ReceiveWashActivity.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        adapter = new ReceiveWashAdapter(this,dataitem);
        washlist.setAdapter(adapter);
        getData();
    }

    public void getData(){
        Api.getInstance()
                .mApiService
                .GetWaitingItem(com.mc.app.mshotel.common.http.Params.getParams())
                .compose(RxSubscribeThread.<List<WaitingItemI>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<WaitingItemI>>(this,false) {
                    @Override
                    protected void onOverNext(List<WaitingItemI> t) {
                        dataitem.addAll(t);
                        adapter.setData(dataitem);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * The picker reports a 0-based month, so 1 is added, and month and day are zero-padded to two
     * digits. For example, monthOfYear 2 and dayOfMonth 7 give the suffix "-03-07".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String returnValue;
        String strmonth="";
        monthOfYear = monthOfYear+1;
        if(monthOfYear<10){
            strmonth="0"+String.valueOf(monthOfYear);
        }else{
            strmonth=String.valueOf(monthOfYear);
        }
        String strday="";
        if(dayOfMonth<10){
            strday="0"+String.valueOf(dayOfMonth);
        }else{
            strday=String.valueOf(dayOfMonth);
        }
        returnValue =  year + "-"+ strmonth +"-"+ strday;
        et_date.setText(returnValue);
    }

    public void Confrim(){
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the Editable into a String for the blank check.
                if(StringUtil.isBlank(et_date.getText()+"")){
                    showToast("送洗日期不能为空!");
                }else{
                    List<WaitingItemI> Items = adapter.getAllThings();
                    // A null or empty item list stops the save with a toast.
                    if(Items!=null&&Items.size()!=0){
                        // The flag is cleared before the request starts, so taps while it runs
                        // send nothing.
                        if(isoncl){
                            isoncl=false;
                            Api.getInstance()
                                    .mApiService
                                    .SaveClearOrder(Params.getSaveClearOrderParam(DateUtil.GetNowDate(),et_date.getText().toString(),Items))
                                    .compose(RxSubscribeThread.<String>ioAndMain())
                                    .subscribe(new RxSubscribeProgress<String>(ReceiveWashActivity.this,false) {
                                        @Override
                                        protected void onOverNext(String t) {
                                            showToast("保存成功!");
                                            // Closing goes through myHandler, so back runs on the
                                            // thread that created the activity in a later pass of
                                            // its message loop.
                                            Message message = new Message();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("command","finish");
                                            message.setData(bundle);
                                            myHandler.sendMessage(message);
                                        }

                                        @Override
                                        protected void onOverError(String message) {
                                            isoncl=true;
                                            showToast(message);
                                        }
                                    });
                        }

                    }else{
                        showToast("送洗数据为空");
                    }
                }
            }
        });
    }
    class MyHandler extends Handler {
        public MyHandler() {
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the "finish" command is acted on, and it is the only message this class sends.
            if(msg.getData().getString("command").equals("finish")){
                back();
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity.
     */
    private MyHandler myHandler = new MyHandler();

    public void back(){
        this.finish();
    }
}
