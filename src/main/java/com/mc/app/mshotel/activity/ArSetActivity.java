package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.ArCustBean;
import com.mc.app.mshotel.bean.ArTypeBean;
import com.mc.app.mshotel.bean.ChannelBean;
import com.mc.app.mshotel.common.facealignment.util.DateUtils;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.MyTimeSelect;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 应收账户编辑
 */
public class ArSetActivity extends BaseActivity {
    @BindView(R.id.et_ARCusNo)
    EditText et_ARCusNo;
    @BindView(R.id.et_sta)
    Spinner et_sta;//状态
    @BindView(R.id.et_ARName)
    EditText et_ARName;
    @BindView(R.id.et_BeginDate)
    EditText et_BeginDate;
    @BindView(R.id.et_EndDate)
    EditText et_EndDate;
    @BindView(R.id.et_bigstype)
    Spinner et_bigstype;
    @BindView(R.id.et_ArCreditAmount)
    EditText et_ArCreditAmount;
    @BindView(R.id.et_Channels)
    Spinner et_Channels;
    @BindView(R.id.et_memo)
    EditText et_memo;
    @BindView(R.id.et_unit)
    EditText et_unit;
    @BindView(R.id.et_unitTel)
    EditText et_unitTel;
    @BindView(R.id.et_unitFax)
    EditText et_unitFax;
    @BindView(R.id.et_unitAdd)
    EditText et_unitAdd;
    @BindView(R.id.et_liason)
    EditText et_liason;
    @BindView(R.id.et_LiasonType)
    EditText et_LiasonType;
    @BindView(R.id.et_liasonTel)
    EditText et_liasonTel;
    @BindView(R.id.et_liasonFax)
    EditText et_liasonFax;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    /**
     * 状态
     */
    private ArrayAdapter<String> status_adapter;
    private ArrayAdapter<String> arType_adapter;
    private ArrayAdapter<String> channel_adapter;
    ArCustBean arCustBean=null;
    /**
     * 应收分类
     */
    List<ArTypeBean> arTypeBeans = new ArrayList<>();
    /**
     * 渠道
     */
    List<ChannelBean> channelBeans = new ArrayList<>();

    /**
     * Builds the edit screen for one receivable account; the bean passed in under the "readIDCard"
     * extra is edited in place and sent back on commit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_set);
        ButterKnife.bind(this);
        setTitle("应收账编辑");
        // Runs after ButterKnife.bind so every bound view exists before init reads or writes it.
        init();
        buckButton(true);
    }
    /**
     * Order matters: initdata must run first because the status, type and channel setups all read
     * and write arCustBean, which initdata creates.
     */
    private void init() {
        //初始化 赋值
        initdata();
        //初始化状态
        initStatus();
        //初始化时间
        initdate();
        //初始化应收分类
        initbigtype();
        //初始化渠道
        initChannel();
    }

    /**
     * 初始化 赋值
     */
    private void initdata() {
        // With no extra, a fresh ArCustBean is used, so the same screen serves for creating a new
        // account as well as editing one.
        arCustBean = (ArCustBean) getIntent().getSerializableExtra("readIDCard");
        if (arCustBean == null) {
            arCustBean = new ArCustBean();
        }
        et_ARCusNo.setText(StringUtil.getString(arCustBean.getStr_pk_ARCusNo()));
        et_ARName.setText(StringUtil.getString(arCustBean.getStr_ARName()));
        et_BeginDate.setText(StringUtil.getString(arCustBean.getDt_BeginDate()));
        et_EndDate.setText(StringUtil.getString(arCustBean.getDt_EndDate()));
        et_ArCreditAmount.setText(StringUtil.getString(arCustBean.getDec_ArCreditAmount()));
        et_memo.setText(StringUtil.getString(arCustBean.getStr_memo()));

        et_unit.setText(StringUtil.getString(arCustBean.getStr_unit()));
        et_unitTel.setText(StringUtil.getString(arCustBean.getStr_unitTel()));
        et_unitFax.setText(StringUtil.getString(arCustBean.getStr_unitFax()));
        et_unitAdd.setText(StringUtil.getString(arCustBean.getStr_unitAdd()));
        et_liason.setText(StringUtil.getString(arCustBean.getStr_liason()));
        et_LiasonType.setText(StringUtil.getString(arCustBean.getStr_LiasonType()));
        et_liasonTel.setText(StringUtil.getString(arCustBean.getStr_liasonTel()));
        et_liasonFax.setText(StringUtil.getString(arCustBean.getStr_liasonFax()));

        // The commit handler copies only the text fields back into the bean. Status, type, channel
        // and both dates are written into the bean as the user picks them, so they are not read
        // from their views here.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arCustBean.setStr_pk_ARCusNo(et_ARCusNo.getText().toString());
                arCustBean.setStr_ARName(et_ARName.getText().toString());
                arCustBean.setDec_ArCreditAmount(et_ArCreditAmount.getText().toString());
                arCustBean.setStr_memo(et_memo.getText().toString());
                arCustBean.setStr_unit(et_unit.getText().toString());
                arCustBean.setStr_unitTel(et_unitTel.getText().toString());
                arCustBean.setStr_unitFax(et_unitFax.getText().toString());
                arCustBean.setStr_unitAdd(et_unitAdd.getText().toString());
                arCustBean.setStr_liason(et_liason.getText().toString());
                arCustBean.setStr_LiasonType(et_LiasonType.getText().toString());
                arCustBean.setStr_liasonTel(et_liasonTel.getText().toString());
                arCustBean.setStr_liasonFax(et_liasonFax.getText().toString());

                // On success the screen closes; on error it stays open with the message shown, so
                // the user can correct and resubmit the same bean.
                Api.getInstance().mApiService.SaveArCust(Params.getSaveArCust(arCustBean))
                        .compose(RxSubscribeThread.ioAndMainByFlag())
                        .subscribe(new RxSubscribeProgress<Object>(ArSetActivity.this, false) {
                            @Override
                            protected void onOverNext(Object t) {
                                showToast("保存成功");
                                finish();
                            }

                            @Override
                            protected void onOverError(String message) {
                                showToast(message);
                            }
                        });
            }
        });
    }
    /**
     * 初始化状态
     */
    private void initStatus() {
        // The spinner order does not match the stored status codes: position 0 maps to 1, position
        // 1 to 0, and position 2 to 2.
        status_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new ArrayList<String>());
        status_adapter.add("在用");
        status_adapter.add("停用");
        status_adapter.add("注销");
        status_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        et_sta.setAdapter(status_adapter);
        et_sta.setOnItemSelectedListener(new SpinnerSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keep this mapping in step with the reverse mapping below, or saving will store a
                // different status from the one shown.
                if (position == 0) {
                    arCustBean.setIng_sta(1);
                } else if (position == 1) {
                    arCustBean.setIng_sta(0);
                } else if (position == 2) {
                    arCustBean.setIng_sta(2);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Reverse of the listener mapping: stored code 1 selects position 0, 0 selects 1, and 2
        // selects 2.
        if (arCustBean.getIng_sta() == 1) {
            et_sta.setSelection(0);
        } else if (arCustBean.getIng_sta() == 0) {
            et_sta.setSelection(1);
        } else if (arCustBean.getIng_sta() == 2) {
            et_sta.setSelection(2);
        } else {
            et_sta.setSelection(-1);
        }
    }
    /**
     * 初始化时间
     */
    private void initdate() {
        // throttleFirst ignores further taps within 2 seconds of the first one, so a double tap
        // opens only one picker.
        RxView.clicks(et_BeginDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyTimeSelect timeSelector = new MyTimeSelect(ArSetActivity.this, new MyTimeSelect.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                try {
                                    // The picker returns "yyyy-MM-dd HH:mm"; only the date part is
                                    // kept. For example, "2030-05-01 08:30" becomes "2030-05-01".
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    SimpleDateFormat sdf01 = new SimpleDateFormat("yyyy-MM-dd");
                                    Date sdfdate = sdf.parse(time);
                                    et_BeginDate.setText(sdf01.format(sdfdate));
                                    // The view and the bean get the same formatted string, so what
                                    // is shown is what gets saved.
                                    arCustBean.setDt_BeginDate(sdf01.format(sdfdate));
                                } catch (Exception e) {
                                }
                            }
                        }
                        , DateUtils.getCurrentFormateTime(), "2099-12-30 23:59");
                // YMD mode shows only year, month and day, although the result string still
                // carries a time part.
                timeSelector.setMode(MyTimeSelect.MODE.YMD);
                timeSelector.show();
            }
        });
        // Same flow as the begin date, but it writes the end date. There is no check here that the
        // end date falls after the begin date.
        RxView.clicks(et_EndDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyTimeSelect timeSelector = new MyTimeSelect(ArSetActivity.this, new MyTimeSelect.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                try {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    SimpleDateFormat sdf01 = new SimpleDateFormat("yyyy-MM-dd");
                                    Date sdfdate = sdf.parse(time);
                                    et_EndDate.setText(sdf01.format(sdfdate));
                                    arCustBean.setDt_EndDate(sdf01.format(sdfdate));
                                } catch (Exception e) {
                                }
                            }
                        }
                        , DateUtils.getCurrentFormateTime(), "2099-12-30 23:59");
                timeSelector.setMode(MyTimeSelect.MODE.YMD);
                timeSelector.show();
            }
        });
    }
    /**
     * 初始化应收分类
     */
    private void initbigtype() {
        // Loaded asynchronously, so the type spinner is empty until this call returns; a selection
        // made earlier cannot be set.
        Api.getInstance().mApiService.GetFirstLevelArType(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ArTypeBean>>(ArSetActivity.this, false) {

                    @Override
                    protected void onOverNext(List<ArTypeBean> t) {
                        // The listener below indexes this list by spinner position, so the adapter
                        // must be filled from the same list in the same order.
                        arTypeBeans = t;
                        arType_adapter = new ArrayAdapter<>(ArSetActivity.this, android.R.layout.simple_spinner_item, new ArrayList());
                        for (int i = 0; i < t.size(); i++) {
                            arType_adapter.add(t.get(i).getStr_typename());
                        }
                        arType_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_bigstype.setAdapter(arType_adapter);
                        et_bigstype.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                ArTypeBean info = arTypeBeans.get(position);
                                arCustBean.setStr_bigstype(info.getStr_typecode());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                        if (arTypeBeans != null) {
                            for (int i = 0; i < arTypeBeans.size(); i++) {
                                // The server type code is trimmed before it is compared with the
                                // bean's stored code; the bean's own value is not trimmed.
                                if (arTypeBeans.get(i).getStr_typecode().trim().equals(arCustBean.getStr_bigstype())) {
                                    et_bigstype.setSelection(i);
                                    // Returns once the first match is found, which skips the
                                    // fallback selection below.
                                    return;
                                }
                            }
                        }
                        et_bigstype.setSelection(-1);

                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }
    /**
     * 初始化渠道
     */
    private void initChannel() {
        // Same pattern as the type list: the spinner positions line up one to one with
        // channelBeans.
        Api.getInstance().mApiService.GetChanelList(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ChannelBean>>(ArSetActivity.this, false) {

                    @Override
                    protected void onOverNext(List<ChannelBean> t) {
                        channelBeans = t;
                        channel_adapter = new ArrayAdapter<>(ArSetActivity.this, android.R.layout.simple_spinner_item, new ArrayList());
                        for (int i = 0; i < t.size(); i++) {
                            channel_adapter.add(t.get(i).getStr_TypeName());
                        }
                        channel_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_Channels.setAdapter(channel_adapter);
                        et_Channels.setOnItemSelectedListener(new SpinnerSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                ChannelBean info = channelBeans.get(position);
                                arCustBean.setStr_Channels(info.getStr_TypeCode());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                        if (channelBeans != null) {
                            for (int i = 0; i < channelBeans.size(); i++) {
                                // Unlike the type lookup, channel codes are compared without
                                // trimming, so any surrounding whitespace will prevent a match.
                                if (channelBeans.get(i).getStr_TypeCode().equals(arCustBean.getStr_Channels())) {
                                    et_Channels.setSelection(i);
                                    return;
                                }
                            }
                        }
                        et_Channels.setSelection(-1);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }
}
