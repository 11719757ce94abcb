/*
 * Lets the user build the list of folios to link to a main folio and submit it. The first ListView
 * shows ylfst, loaded from GetDefaultConnectRoomSWithMasterID for the master id in the intent. The
 * second shows dlfst, loaded from SearchRoomS using the room, name and pkaccnt fields, the
 * spinner's status code and the main room number. Both lists are public, and updatelist() pushes
 * their current contents into the two adapters. save() posts the master id of every ylfst entry to
 * ConnectRoomS, and on success sets result 1001 and finishes.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ConnectLstAdapter;
import com.mc.app.mshotel.bean.ConnectBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MasterConnectActivity extends BaseActivity {

    @BindView(R.id.et_roomno)
    EditText et_roomno;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_pkaccnt)
    EditText et_pkaccnt;
    @BindView(R.id.et_zt)
    Spinner et_zt;
    @BindView(R.id.button_search)
    Button button_search;
    @BindView(R.id.lv_ylf_list)
    ListView lv_ylf_list;
    @BindView(R.id.lv_dlf_list)
    ListView lv_dlf_list;
    @BindView(R.id.button_save)
    Button button_save;

    //已选列表
    public ConnectLstAdapter ylfadapter;
    /**
     * Replaced, not mutated, by getylf(); save() reads whatever list this field holds at click
     * time.
     */
    public List<ConnectBean> ylfst = new ArrayList<>();
    //待选列表
    public ConnectLstAdapter dlfadapter;
    /**
     * Replaced by each getdlf() response, so any earlier contents are discarded on every search.
     */
    public List<ConnectBean> dlfst = new ArrayList<>();

    /**
     * Stays 0 when the intent has no extras; it is then sent as the string "0".
     */
    int masterid = 0;
    /**
     * Starts as "I", the same code spinner position 0 maps to, so a search sends a status code
     * even before the spinner listener has run.
     */
    String sta = "I";
    /**
     * Stays "" without extras; with extras but no "roomNo", getStringExtra returns null and that
     * null goes into the search parameters.
     */
    String mainroomno = "";//主单房号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masterconnect);
        ButterKnife.bind(this);
        setTitle("联房");
        // Extras are read only when present, so a launch without them keeps the defaults above.
        if (getIntent() != null && getIntent().getExtras() != null) {
            masterid = getIntent().getIntExtra("masterId", 0);
            mainroomno = getIntent().getStringExtra("roomNo");
        }
        init();
        buckButton(true);
    }


    /**
     * Both fetches swap in new list objects, so the adapters must be handed the current fields
     * again for the views to show them.
     */
    public void updatelist() {
        ylfadapter.setData(ylfst);
        dlfadapter.setData(dlfst);
    }

    private ArrayAdapter<String> sta_adapter;

    private void init() {

        // The order of the six labels matters: onItemSelected converts the position, not the text,
        // into a status code.
        sta_adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, new ArrayList<String>());

        sta_adapter.add("在住");
        sta_adapter.add("挂账");
        sta_adapter.add("预订");
        sta_adapter.add("当天结账");
        sta_adapter.add("昨日结账");
        sta_adapter.add("预订取消");

        //调用 setDropDownViewResource(int resource)方法来指定样式
        sta_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        et_zt.setAdapter(sta_adapter);


        et_zt.setOnItemSelectedListener(new SpinnerSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The position picks the code: for example, the fourth entry (position 3) sets sta
                // to "O". The adapter has only positions 0 to 5, so the default branch only
                // repeats the "I" fallback.
                switch (arg2) {
                    case 0:
                        sta = "I";
                        break;
                    case 1:
                        sta = "S";
                        break;
                    case 2:
                        sta = "R";
                        break;
                    case 3:
                        sta = "O";
                        break;
                    case 4:
                        sta = "D";
                        break;
                    case 5:
                        sta = "X";
                        break;
                    default:
                        sta = "I";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Puts the spinner on the first entry, which matches the initial sta of "I".
        et_zt.setSelection(0);


        // Both adapters start on the empty field lists. The third argument is 0 for the ylf list
        // and 1 for the dlf list.
        ylfadapter = new ConnectLstAdapter(this, ylfst, 0);
        lv_ylf_list.setAdapter(ylfadapter);

        dlfadapter = new ConnectLstAdapter(this, dlfst, 1);
        lv_dlf_list.setAdapter(dlfadapter);
        //获取已选联房列表
        getylf();
        //获取待选联房列表
        getdlf();
    }

    @OnClick(R.id.button_search)
    public void search() {
        // Runs the same request init() makes, using whatever is in the text fields and sta at
        // click time.
        getdlf();
    }

    private void getdlf() {
        String roomno = StringUtil.getString(et_roomno.getText().toString());
        String pkaccnt = StringUtil.getString(et_pkaccnt.getText().toString());
        String name = StringUtil.getString(et_name.getText().toString());
        Api.getInstance().mApiService
                .SearchRoomS(Params.getSearchRoomSParams(roomno, name, pkaccnt, sta, mainroomno))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ConnectBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<ConnectBean> t) {
                        // A null response becomes an empty list, so the adapter and later reads of
                        // dlfst never see null.
                        if (t == null) {
                            t = new ArrayList<>();
                        }
                        // The field is replaced before setData, so dlfst and the adapter refer to
                        // the same new list.
                        dlfst = t;
                        dlfadapter.setData(dlfst);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    private void getylf() {
        // The int master id goes into the parameters as text.
        Api.getInstance().mApiService
                .GetDefaultConnectRoomSWithMasterID(Params.GetDefaultConnectRoomSWithMasterIDParams(String.valueOf(masterid)))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ConnectBean>>(this, false) {
                    @Override
                    protected void onOverNext(List<ConnectBean> t) {
                        // As with dlfst, null becomes an empty list; save() then shows its toast
                        // instead of sending an empty id list.
                        if (t == null) {
                            t = new ArrayList<>();
                        }
                        ylfst = t;
                        ylfadapter.setData(ylfst);
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }

    @OnClick(R.id.button_save)
    public void save() {
        // With nothing in ylfst no request is sent; the user only gets a toast.
        if (ylfst.size() < 1) {
            showToast("请选择至少1个主单进行联房");
        } else {
            // Ids are collected in list order, and duplicates in ylfst are sent as they are.
            Iterator<ConnectBean> iterator = ylfst.iterator();
            List<Integer> masterids = new ArrayList<>();
            while (iterator.hasNext()) {
                ConnectBean temp = iterator.next();
                masterids.add(temp.getIng_Pk_MasterID());
            }
            Api.getInstance().mApiService
                    .ConnectRoomS(Params.getConnectRoomSParams(masterids))
                    .compose(RxSubscribeThread.ioAndMainByFlag())
                    .subscribe(new RxSubscribeProgress<Object>(MasterConnectActivity.this, false) {
                        @Override
                        protected void onOverNext(Object t) {
                            showToast("保存成功");
                            // The result code 1001 tells the calling screen the link was saved
                            // before this activity closes.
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
}
