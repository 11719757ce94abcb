/*
 * A form screen that creates or edits one record sent to the SaveNoRoom service. onCreate inflates
 * the layout, binds the views and calls init. init reads the optional JSON record and the TYPE_NO
 * mode from the intent, fills both date fields with today's date, wires the date pickers and the
 * save button, and starts two requests that fill the market and channel spinners. The shared type
 * field tells onDateSet which date field the open picker belongs to, and isoncl blocks a second
 * save while one is pending. In edit mode (typeno 1) the form fields are then overwritten from the
 * received record.
 */
package com.mc.app.mshotel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.ChannelBean;
import com.mc.app.mshotel.bean.MarketByGrpBean;
import com.mc.app.mshotel.bean.YFAccBean;
import com.mc.app.mshotel.bean.YFSaveNoRoomBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mic.etoast2.Toast;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own OnDateSetListener, so both date pickers report back to onDateSet, and
 * the type field decides which field receives the date.
 */
public class YFAccAddActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    private static final String TAG = "YFAccAddActivity";

    @BindView(R.id.et_strcusname)
    EditText et_strcusname;
    @BindView(R.id.et_accnt)
    TextView et_accnt;
    @BindView(R.id.et_arrdate)
    EditText et_arrdate;
    @BindView(R.id.et_depdate)
    EditText et_depdate;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.et_ky)
    Spinner et_ky;
    @BindView(R.id.et_cd)
    Spinner et_cd;
    @BindView(R.id.cb_gdzh)
    CheckBox cb_gdzh;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    public Toast toast;
    /**
     * Holds the market spinner's entries as "code,name" strings; filled in GetkyList.
     */
    private ArrayAdapter<String> arr_adapter;
    /**
     * Holds the channel spinner's entries as "code,name" strings; filled in getqdlist.
     */
    private ArrayAdapter<String> arr_adapter1;
    private int type = 0; //0 开始时间 1 结束时间
    /**
     * True while no save request is outstanding. It is cleared before SaveNoRoom is sent and set
     * back only on error, because success closes the screen.
     */
    private boolean isoncl=true;


    /**
     * 0 means add and 1 means edit, read from the TYPE_NO extra. Edit mode reads yfbean, so it
     * also needs the "all" extra.
     */
    int typeno = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yfacc_add);
        // Must come after setContentView, because the binder looks the views up in the inflated
        // layout and fails on any missing id.
        ButterKnife.bind(this);
        init();
        buckButton(true);
    }
    /**
     * The record being edited, parsed from the "all" extra.
     */
    YFAccBean yfbean;
    private void init() {
        // With no extras, yfbean stays null and typeno stays 0; so it does without "all" (adding),
        // and the spinner callbacks then preselect nothing.
        if(getIntent()!=null&&getIntent().getExtras()!=null) {
            Gson gs = new Gson();
            // Gson turns the JSON string into a YFAccBean. If the extra is absent, fromJson
            // receives null and returns null.
            yfbean = gs.fromJson(getIntent().getStringExtra("all"), YFAccBean.class);
            typeno = getIntent().getIntExtra("TYPE_NO", 0);
        }
        if(typeno==0)
           setTitle("哑房账新增");
        else
            setTitle("哑房账编辑");
        Calendar malendar = Calendar.getInstance(Locale.CHINA);
        int year = malendar.get(Calendar.YEAR);
        int monthOfYear = malendar.get(Calendar.MONTH);
        int dayOfMonth = malendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, so one is added, and one-digit values get a leading zero.
        // For example, month index 2 and day 5 give "03" and "05", so the text ends in "-03-05".
        String strmonth = (monthOfYear + 1) < 10 ? "0" + String.valueOf((monthOfYear + 1)) : String.valueOf((monthOfYear + 1));
        String strday = dayOfMonth < 10 ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
        // Both dates start as today; in edit mode they are replaced at the end of init.
        et_arrdate.setText(year + "-" + strmonth + "-" + strday);
        et_depdate.setText(year + "-" + strmonth + "-" + strday);

        et_arrdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when ButtonUtil.isFastClick() returns true.
                if(ButtonUtil.isFastClick()) {
                    // Marks the arrival field as the target before the dialog opens, because
                    // onDateSet receives only the date.
                    type = 0;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);

                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    // The dialog always opens on today's date, not on the date already in the
                    // field.
                    DatePickerDialog dpd = DatePickerDialog.newInstance(YFAccAddActivity.this, year, month, day);
                    dpd.vibrate(true);//允许振动
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));//设置主题颜色
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });
        et_depdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    // Works like the arrival picker, but type 1 sends the picked date to the
                    // departure field.
                    type = 1;
                    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);

                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(YFAccAddActivity.this, year, month, day);
                    dpd.vibrate(true);//允许振动
                    dpd.setAccentColor(Color.parseColor("#3F51B5"));//设置主题颜色
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtil.isFastClick()) {
                    // Spinner entries are "code,name". Splitting on commas and taking the first
                    // part keeps only the code, so "A1,Walk-in" becomes "A1". With no selection
                    // the string is empty, the split gives one empty part, and the blank check
                    // below rejects it.
                    String ky = et_ky.getSelectedItem() == null ? "" : et_ky.getSelectedItem().toString().trim();
                    List<String> kyLst = Arrays.asList(ky.split(","));
                    String new_ky = "" + kyLst.get(0).trim();

                    String qd = et_cd.getSelectedItem() == null ? "" : et_cd.getSelectedItem().toString().trim();
                    List<String> qdLst = Arrays.asList(qd.split(","));
                    String new_qd = "" + qdLst.get(0).trim();

                    // Prefixing "" turns the field's text into a String.
                    String sdate = "" + et_arrdate.getText();
                    String edate = "" + et_depdate.getText();

                    // The checks run in order and only the first failure is shown. The departure
                    // date is not checked here.
                    if (StringUtil.isBlank(sdate)) {
                        showToast("开始日期不能为空");
                    } else if (StringUtil.isBlank(et_strcusname.getText() + ""))
                        showToast("名称不能为空");
                    else if (StringUtil.isBlank(new_ky))
                        showToast("请选择客源");
                    else if (StringUtil.isBlank(new_qd))
                        showToast("请选择渠道");
                    else {
                        // Ignores taps while an earlier save is still pending.
                        if (!isoncl)
                            return;
                        isoncl = false;
                        YFSaveNoRoomBean bean = new YFSaveNoRoomBean();
                        // The checkbox is sent as the text "True" or "False".
                        bean.setCbNoDelAccnt(cb_gdzh.isChecked() ? "True" : "False");
                        bean.setDtEnd(edate);
                        bean.setDtStart(sdate);
                        // Only edit mode sends the record's master id; add mode leaves it unset.
                        if(typeno==1)//编辑的
                            bean.setIng_Pk_MasterID(yfbean.getIng_Pk_MasterID());
                        // Channel and market are sent as the codes validated above.
                        bean.setStrChannel(new_qd);
                        bean.setStrcusname(et_strcusname.getText() + "");
                        bean.setStrMarket(new_ky);
                        bean.setStrmemo(et_mark.getText() + "");
                        bean.setStrpkaccnt(et_accnt.getText() + "");
                        // Runs the request off the main thread and handles the result on it.
                        // Success closes the screen; an error re-enables saving and shows the
                        // message.
                        Api.getInstance().mApiService.SaveNoRoom(Params.saveNoRoomParams(bean))
                                .compose(RxSubscribeThread.ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(YFAccAddActivity.this, false) {
                                    @Override
                                    protected void onOverNext(String result) {
                                        showToast("保存成功");
                                        finish();
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        isoncl = true;
                                        showToast(message);
                                    }
                                });
                    }
                }
            }
        });
        // Both lists load asynchronously, and each callback selects the entry that matches
        // yfbean's code.
        GetkyList();
        getqdlist();
        // These setText calls run right after the requests start, so they replace today's dates
        // before any reply arrives. yfbean has to be non-null here.
        if(typeno==1)
        {
            et_depdate.setText(yfbean.getDepDate());
            et_arrdate.setText(yfbean.getArrDate());
            et_accnt.setText(yfbean.getStr_Pk_Accnt());
            et_mark.setText(yfbean.getStr_memo());
            et_strcusname.setText(yfbean.getStr_CusName());
        }
    }

    @Override
    public void showToast(String msg) {
        // Keeps the most recent toast in the public toast field.
        toast = Toast.makeText(this, msg, 0);
        toast.show();
    }

    private void GetkyList() {
        Api.getInstance().mApiService.GetMarketByGrp(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<MarketByGrpBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<MarketByGrpBean> t) {
                        // Stays 0 when yfbean is null or no code matches, so the first entry is
                        // selected. If several codes match, the last one wins.
                        int position=0;
                        arr_adapter = new ArrayAdapter<String>(YFAccAddActivity.this, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < t.size(); i++) {
                            // Entries are stored as "code,name" so the save handler can split the
                            // code back out.
                            arr_adapter.add(t.get(i).getStr_Mcode() + "," + t.get(i).getStr_Mname());
                            if(yfbean != null && t.get(i).getStr_Mcode().equals(yfbean.getStr_Markets()))
                                position=i;
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_ky.setAdapter(arr_adapter);
                        et_ky.setSelection(position);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    private void getqdlist() {
        Api.getInstance().mApiService.GetChanelList(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ChannelBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<ChannelBean> t) {
                        // Uses the same selection rule as the market list: position 0 by default,
                        // and the last matching channel code wins.
                        int position=0;
                        arr_adapter1 = new ArrayAdapter<String>(YFAccAddActivity.this, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < t.size(); i++) {
                            arr_adapter1.add(t.get(i).getStr_TypeCode() + "," + t.get(i).getStr_TypeName());
                            if(yfbean != null && t.get(i).getStr_TypeCode().equals(yfbean.getStr_Channel()))
                                position=i;
                        }
                        arr_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_cd.setAdapter(arr_adapter1);
                        et_cd.setSelection(position);

                    }
                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String strmonth = (monthOfYear + 1) < 10 ? "0" + String.valueOf((monthOfYear + 1)) : String.valueOf((monthOfYear + 1));
        String strday = dayOfMonth < 10 ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
        String returnValue = year + "-" + strmonth + "-" + strday;
        // type was set by whichever field opened the picker; any other value leaves both fields
        // unchanged.
        switch (type) {
            case 0:
                et_arrdate.setText(returnValue);
                break;
            case 1:
                et_depdate.setText(returnValue);
                break;
        }

    }
}
