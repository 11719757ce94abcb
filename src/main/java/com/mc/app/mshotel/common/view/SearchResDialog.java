package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.SearchReservationActivity;
import com.mc.app.mshotel.bean.ChannelBean;
import com.mc.app.mshotel.bean.ReservationParamsInfo;
import com.mc.app.mshotel.common.facealignment.util.DateUtils;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.view.SpinnerSelectedListener;
import com.mc.app.mshotel.view.MyTimeSelect;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 高级搜索
 */
public class SearchResDialog {
    /**
     * Null whenever the constructor skipped or failed before create(); show() checks for that, and
     * setCanceledOnTouchOutside relies on its catch instead.
     */
    private AlertDialog dialog;
    /**
     * Spinners are public so the host activity can reach them directly; their selections are
     * copied into the str_ fields by listeners set in the get* methods.
     */
    public Spinner et_channel, et_type, et_checkin, et_strsta;
    public EditText et_arrdate;
    public EditText et_appname, et_cusname;
    public Button btnSearch;
    private SearchReservationActivity activity;
    /**
     * Each code string starts empty, which getSearchInfo passes on as "all" until a spinner
     * reports a selection.
     */
    public String str_Channel = "";
    public String type = "";
    public String str_CheckIn = "";
    public String str_sta = "";
    private ArrayAdapter<String> type_adapter, channel_adapter, checkin_adapter, sta_adapter;
    /**
     * Index i here matches spinner position i, with the "全部" entry at 0, so the channel listener
     * can look a code up by position.
     */
    List<ChannelBean> channelBeans = new ArrayList<>();

    /**
     * Shows the dialog at once; if the activity is null or finishing, nothing is built and every
     * view field stays null, so getSearchInfo would throw.
     */
    public SearchResDialog(SearchReservationActivity activity) {
        //判断Activity是否存活
        if (activity != null && !activity.isFinishing()) {
            try {
                this.activity = activity;
                // This inflated layout is only a placeholder for the builder; the real content is
                // replaced at 64 by a different layout.
                View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_search_cust, null);
                dialog = new AlertDialog.Builder(activity).setView(layout).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // show() must come before getWindow().setContentView, because the window content
                // is only set up once the dialog is shown.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_search_res);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                et_arrdate = (EditText) window.findViewById(R.id.et_arrdate);
                et_channel = (Spinner) window.findViewById(R.id.et_channel);
                et_type = (Spinner) window.findViewById(R.id.et_type);
                et_checkin = (Spinner) window.findViewById(R.id.et_checkin);
                et_appname = (EditText) window.findViewById(R.id.et_appname);
                et_cusname = (EditText) window.findViewById(R.id.et_cusname);
                et_strsta = (Spinner) window.findViewById(R.id.et_strsta);
                btnSearch = (Button) window.findViewById(R.id.btn_search);

                // Any exception in these setup calls is caught below, leaving the dialog shown
                // with only the listeners set up so far.
                setArriveDay();
                // Asynchronous: the channel spinner stays empty, and str_Channel stays "", until
                // the request returns.
                getChannel();  //渠道
                getType(); //预订方式
                getCheckIn();  //入账方式
                getSta();   //活动状态
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 显示dialog
     */
    public void show() {
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * 预抵日期
     */
    private void setArriveDay() {
        // throttleFirst drops clicks within two seconds of the last one that got through, so one
        // tap cannot open several pickers.
        RxView.clicks(et_arrdate)
                .throttleFirst(2, TimeUnit.SECONDS)  //两秒之内只执行一次点击事件
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // The picker's range runs from the current time to the fixed upper bound
                        // passed below.
                        MyTimeSelect myTimeSelect = new MyTimeSelect(activity, new MyTimeSelect.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                // The picker result is parsed and reformatted so only the
                                // yyyy-MM-dd part is kept, for example "2024-05-01 13:30" becomes
                                // "2024-05-01".
                                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String format = time;
                                try {
                                    Date parse = sdf.parse(time);
                                    format = sdf.format(parse);
                                } catch (ParseException e) {
                                }
                                et_arrdate.setText(format);
                            }
                        }, DateUtils.getCurrentFormateTime(), "2030-12-30 23:59");

                        myTimeSelect.show();
                    }
                });
    }

    private void getType() {
        type_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
        type_adapter.add("全部");
        type_adapter.add("普通预订");
        type_adapter.add("付费预订");
        type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        et_type.setAdapter(type_adapter);
        et_type.setOnItemSelectedListener(new SpinnerSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions must stay in step with the adapter order above: 0 全部 -> "", 1 -> "CR",
                // other -> "PC".
                if (position == 0) {
                    type = "";
                } else if (position == 1) {
                    type = "CR";
                } else {
                    type = "PC";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void getSta() {
        sta_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
        sta_adapter.add("全部");
        sta_adapter.add("预订");
        sta_adapter.add("应到未到");
        sta_adapter.add("预订取消");

        sta_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        et_strsta.setAdapter(sta_adapter);
        et_strsta.setOnItemSelectedListener(new SpinnerSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 maps to "R", 2 to "N", 3 to "X"; adding an entry to the adapter
                // without a branch here leaves str_sta at its previous value.
                if (position == 0) {
                    str_sta = "";
                } else if (position == 1) {
                    str_sta = "R";
                } else if (position == 2) {
                    str_sta = "N";
                } else if (position == 3) {
                    str_sta = "X";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Defaults the status filter to position 1 ("R"), not "all", so an untouched search is
        // limited to this status.
        et_strsta.setSelection(1);
    }

    private void getCheckIn() {
        checkin_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
        checkin_adapter.add("全部");
        checkin_adapter.add("前台");
        checkin_adapter.add("自助机");
        checkin_adapter.add("移动客房");
        checkin_adapter.add("微信");
        checkin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        et_checkin.setAdapter(checkin_adapter);
        et_checkin.setOnItemSelectedListener(new SpinnerSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Codes differ in letter case between entries ("pms" versus "WEC"); they are
                // passed on exactly as written.
                if (position == 0) {
                    str_CheckIn = "";
                } else if (position == 1) {
                    str_CheckIn = "pms";
                } else if (position == 2) {
                    str_CheckIn = "kfj";
                } else if (position == 3) {
                    str_CheckIn = "ydkf";
                } else if (position == 4) {
                    str_CheckIn = "WEC";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void getChannel() {
        Api.getInstance().mApiService.GetChanelList(Params.getParams())
                .compose(RxSubscribeThread.<List<ChannelBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ChannelBean>>(activity, false) {
                    @Override
                    protected void onOverNext(List<ChannelBean> list) {
                        // Cleared before rebuilding so a repeated response does not stack
                        // duplicate entries.
                        channelBeans.clear();

                        // A leading entry with an empty code stands for "all channels" and keeps
                        // position 0 free of server data.
                        ChannelBean bean = new ChannelBean();
                        bean.setStr_TypeCode("");
                        bean.setStr_TypeName("全部");
                        channelBeans.add(bean);
                        channelBeans.addAll(list);

                        channel_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < channelBeans.size(); i++) {
                            channel_adapter.add(channelBeans.get(i).getStr_TypeName());
                        }
                        channel_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_channel.setAdapter(channel_adapter);
                        et_channel.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Safe only because channel_adapter was filled from channelBeans
                                // in the same order; changing one list without the other shifts
                                // every code.
                                ChannelBean channelBean = channelBeans.get(position);
                                str_Channel = channelBean.getStr_TypeCode();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                    @Override
                    protected void onOverError(String message) {
                        // Errors only raise a toast; the channel spinner is left without an
                        // adapter, and str_Channel stays "".
                        activity.showToast(message);
                    }
                });
    }


    /**
     * Skips dismissal while the activity is finishing; any exception from dismiss is swallowed.
     */
    public void dismiss() {
        try {
            //判断Activity是否存活
            if (activity != null && !activity.isFinishing()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置点击空白之处，对话框是否消失
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        try {
            //判断Activity是否存活
            if (activity != null && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
        } catch (Exception e) {
        }
    }


    /**
     * 设置dialog的监听事件
     */
    public void setOnDialogListeners(View.OnClickListener listeners) {
        try {
            //判断Activity是否存活
            if (activity != null && !activity.isFinishing()) {
                btnSearch.setOnClickListener(listeners);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 拿到dialog的数据
     */
    public ReservationParamsInfo getSearchInfo() {
        // Reads the current field values into a new parameter object each call; text fields are
        // trimmed, and empty strings mean "no filter".
        ReservationParamsInfo info = new ReservationParamsInfo();
        String dt_arrdate = this.et_arrdate.getText().toString().trim();
        info.setDt_arrdate(dt_arrdate);
        info.setChannel(this.str_Channel);
        info.setResType(this.type);
        info.setStr_Check_in(this.str_CheckIn);
        String appname = this.et_appname.getText().toString().trim();
        info.setStr_ApplName(appname);
        String cusname = this.et_cusname.getText().toString().trim();
        info.setStrcusname(cusname);
        info.setStrsta(this.str_sta);

        return info;
    }
}
