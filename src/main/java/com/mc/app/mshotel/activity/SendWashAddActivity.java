/*
 * Builds a linen washing order. It loads the waiting items into a list, fills the date field with
 * today's date and lets the user change it through a date picker. The confirm button checks that
 * the date is not blank and the adapter has items, then submits them with today's date and the
 * chosen date. On success a "finish" message goes through MyHandler, which closes the screen. The
 * flag isoncl stops repeat submits: it is cleared when a request starts and set again only on
 * error.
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
import com.mc.app.mshotel.adapter.SendWashAddAdapter;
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

public class SendWashAddActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.washlist)
    ListView washlist;
    @BindView(R.id.et_date)
    EditText et_date;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    SendWashAddAdapter adapter;
    List<WaitingItemI> dataitem=new ArrayList<WaitingItemI>();
    // 防止重复提交
    private boolean isoncl=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_wash_add);
        ButterKnife.bind(this);
        setTitle("布草送洗单");
        init();
        buckButton(true);
        // Wires the submit button; this needs btn_ok, so it must run after ButterKnife.bind.
        Confrim();
    }


    private void init() {
        et_date.setText(DateUtil.GetNowDate());
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when ButtonUtil.isFastClick returns true.
                if(ButtonUtil.isFastClick()) {
                    // The picker opens on today's date; Calendar.MONTH is zero-based, and the
                    // dialog takes it in that same form.
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(SendWashAddActivity.this, year, month, day);
                    dpd.vibrate(true);
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        adapter=new SendWashAddAdapter(this,dataitem);
        washlist.setAdapter(adapter);
        getData();
    }

    public void getData() {
        Api.getInstance().mApiService.GetWaitingItem(Params.getParams()).compose(RxSubscribeThread.ioAndMain()).
                subscribe(new RxSubscribeProgress<List<WaitingItemI>>(this,false) {
            @Override
            protected void onOverNext(List<WaitingItemI> t) {
                // Rows are appended without clearing dataitem; getData is called once, from init.
                dataitem.addAll(t);
                adapter.setData(dataitem);
            }

            @Override
            protected void onOverError(String message) {
                showToast(message);
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String strmonth;
        // The picker's month is zero-based, so 1 is added, and month and day are zero-padded. For
        // example, monthOfYear 2 and dayOfMonth 5 become "03" and "05", giving year-03-05.
        int month=monthOfYear+1;
        if (month<10){
            strmonth="0"+String.valueOf(month);
        }else{
            strmonth=String.valueOf(month);
        }
        String strday;
        if (dayOfMonth<10){
            strday="0"+String.valueOf(dayOfMonth);
        }else{
            strday= String.valueOf(dayOfMonth);
        }
        String returnValue=year+"-"+strmonth+"-"+strday;
        et_date.setText(returnValue);
    }


    public void Confrim(){
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the field's Editable into a String for the blank
                // check.
                if (StringUtil.isBlank(""+et_date.getText())){
                    showToast("送洗日期不能为空!");
                }
                else{
                    // The items submitted come from the adapter's getAllThings, not directly from
                    // dataitem.
                    List<WaitingItemI> Items=adapter.getAllThings();
                    if((Items !=null ) &&( Items.size()!=0)){
                        // The flag is cleared before the request, so further taps do nothing. It
                        // is set again only in onOverError; on success the screen finishes.
                        if(isoncl){
                            isoncl=false;
                            // The first date argument is today's date; the second is the date the
                            // user picked.
                            Api.getInstance().mApiService.SaveClearOrder(Params.getSaveClearOrderParam(DateUtil.GetNowDate(),et_date.getText().toString(),Items))
                                    .compose(RxSubscribeThread.ioAndMain()).
                                    subscribe(new RxSubscribeProgress<String>(SendWashAddActivity.this,false) {
                                        @Override
                                        protected void onOverNext(String t) {
                                            showToast("保存成功!");
                                            // Success goes through myHandler with command
                                            // "finish", which calls back().
                                            Message message = new Message();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("command", "finish");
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

    /**
     * The handler is created in a field initializer while the activity is being built on the main
     * thread, so handleMessage runs on the main looper.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) { // handler接收到消息后就会执行此方法
            super.handleMessage(msg);
            String key=msg.getData().getString("command");
            if(key.equals("finish")) back();
        }
    }
    private MyHandler myHandler = new MyHandler();

    /**
     * Closes this screen; it is called when the handler gets the "finish" command.
     */
    public void back() {
        this.finish();
    }
}
