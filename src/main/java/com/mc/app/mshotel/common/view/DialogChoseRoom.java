/*
 * Shows a dialog over a SearchReservationActivity for choosing rooms for a reservation, listing
 * the rows returned by the GetRowHouse request through a ChoseRoomAdapter. The constructor takes
 * the reservation's room type as the first filter, builds and shows the dialog, then setData looks
 * up the views, wires the close and search buttons, and starts three asynchronous requests: room
 * types, features and a room search. The room type and feature spinners write their selected codes
 * into the roomtype and feature fields. searchData reads these fields together with three check
 * boxes and the reservation's arrival and departure dates, and each response replaces the rows in
 * the adapter.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.SearchReservationActivity;
import com.mc.app.mshotel.adapter.ChoseRoomAdapter;
import com.mc.app.mshotel.bean.ChoseRoomBean;
import com.mc.app.mshotel.bean.FeaturesBean;
import com.mc.app.mshotel.bean.ResBean;
import com.mc.app.mshotel.bean.RoomTypeInfo;
import com.mc.app.mshotel.bean.SearchChoseRoomBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DialogChoseRoom {

    private SearchReservationActivity activity;

    ChoseRoomAdapter choseRoomAdapter;

    ListView roomlist;

    /**
     * Rebuilt on each successful room type response; entry i shows the name of roomtypes.get(i).
     */
    private ArrayAdapter<String> arr_adapter;

    /**
     * Rebuilt on each successful feature response; entry i shows the name of featuresBeans.get(i).
     */
    private ArrayAdapter<String> fea_adapter;

    CheckBox check_kjf,check_kzf,check_zyf;

    Spinner et_roomtype;

    Spinner et_tz;

    /**
     * Feature code taken from the feature spinner; it is an empty string at first and for the
     * leading placeholder entry, so the first search sends an empty feature.
     */
    private String feature = "";

    /**
     * Starts as the reservation's room type and is overwritten by the room type spinner; picking
     * the leading placeholder entry sets it to an empty string.
     */
    private String roomtype = "";

    Button btn_close;

    Button btn_search;

    /**
     * Once loaded, index 0 holds a placeholder with an empty code, so spinner position i lines up
     * with index i here.
     */
    List<RoomTypeInfo> roomtypes = new ArrayList<>();

    List<FeaturesBean> featuresBeans = new ArrayList<>();

    /**
     * Replaced, not appended to, by each search response.
     */
    List<ChoseRoomBean> choseRoomBeans = new ArrayList<>();

    ResBean info;

    private AlertDialog dialog;

    Window window;

    public DialogChoseRoom(SearchReservationActivity activity, ResBean info) {
        try {
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;
                this.info = info;
                // info must be non-null here; otherwise the exception is caught below and no
                // dialog is built.
                roomtype = info.getStr_RoomType();
                //1.加载对话框布局
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_chose_room, null);
                //2.创建对话框
                dialog = new AlertDialog.Builder(activity)
                        .setView(view)
                        .create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                window = dialog.getWindow();
                // setData finds every view through window, so the window must hold this layout
                // before setData runs.
                window.setContentView(R.layout.dialog_chose_room);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                setData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show() {
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public void setData() {
        // The adapter starts with the shared empty choseRoomBeans list; each search later hands it
        // a new list through its setData.
        choseRoomAdapter = new ChoseRoomAdapter(activity, this, choseRoomBeans, info);
        roomlist = (ListView) window.findViewById(R.id.roomlist);
        roomlist.setAdapter(choseRoomAdapter);
        check_kjf = (CheckBox) window.findViewById(R.id.check_kjf);
        check_kzf = (CheckBox) window.findViewById(R.id.check_kzf);
        check_zyf = (CheckBox) window.findViewById(R.id.check_zyf);
        et_roomtype = (Spinner) window.findViewById(R.id.et_roomtype);
        et_tz = (Spinner) window.findViewById(R.id.et_tz);
        btn_search = (Button) window.findViewById(R.id.btn_search);
        btn_close  = (Button) window.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchData();
            }
        });
        // The three requests run asynchronously, so the first searchData goes out before either
        // spinner is filled: it uses the reservation's room type, an empty feature and the check
        // boxes' current states.
        getRoomType();
        getFeature();
        searchData();
    }

    public void getRoomType() {
        Api.getInstance().mApiService.GetRoomType(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<RoomTypeInfo>>(activity,false) {
                    @Override
                    protected void onOverNext(List<RoomTypeInfo> t) {
                        // A null response is treated as an empty list, which leaves only the
                        // placeholder entry in the spinner.
                        if(t == null){
                            t = new ArrayList<>();
                        }
                        // For example, if the server returns two room types, roomtypes holds three
                        // entries and spinner position 2 maps to the second server entry.
                        roomtypes = new ArrayList<>();
                        RoomTypeInfo temp = new RoomTypeInfo();
                        temp.setRoomType("");
                        temp.setRoomTypeName("全部");
                        roomtypes.add(temp);
                        roomtypes.addAll(t);
                        arr_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < roomtypes.size(); i++) {
                            arr_adapter.add(roomtypes.get(i).getRoomTypeName().toString());
                        }
                        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_roomtype.setAdapter(arr_adapter);
                        et_roomtype.setOnItemSelectedListener(new SpinnerSelectedListener(){

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                                       long id) {
                                // Position indexes roomtypes directly, which holds because the
                                // adapter was filled from this same list in the same order.
                                RoomTypeInfo info = roomtypes.get(position);
                                roomtype  = info.getRoomType();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        // 预选订单中的房型
                        if (!StringUtil.isBlank(roomtype)) {
                            // Selects the first entry whose code equals the current roomtype; if
                            // none matches, the spinner keeps its default position.
                            for (int i = 0; i < roomtypes.size(); i++) {
                                if (roomtype.equals(roomtypes.get(i).getRoomType())) {
                                    et_roomtype.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }

                    // Failures are ignored: the spinner keeps the adapter from an earlier load, or
                    // none on the first load, and roomtype keeps its value.
                    @Override
                    protected void onOverError(String message) {

                    }
                });

    }

    public void getFeature() {
        Api.getInstance().mApiService.GetFeaturesList(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<FeaturesBean>>(activity,false) {
                    @Override
                    protected void onOverNext(List<FeaturesBean> t) {
                        if(t == null){
                            t = new ArrayList<>();
                        }
                        // Built the same way as the room type list, with a placeholder of empty
                        // code at index 0; unlike room types, no entry is preselected.
                        featuresBeans = new ArrayList<>();
                        FeaturesBean temp = new FeaturesBean();
                        temp.setStr_TypeCode("");
                        temp.setStr_TypeName("全部");
                        featuresBeans.add(temp);
                        featuresBeans.addAll(t);
                        fea_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for (int i = 0; i < featuresBeans.size(); i++) {
                            fea_adapter.add(featuresBeans.get(i).getStr_TypeName().toString());
                        }
                        fea_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_tz.setAdapter(fea_adapter);
                        et_tz.setOnItemSelectedListener(new SpinnerSelectedListener(){

                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                                       long id) {
                                // Position indexes featuresBeans directly, since the adapter was
                                // filled from this list in order.
                                FeaturesBean info = featuresBeans.get(position);
                                feature = info.getStr_TypeCode();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                    // Failures are ignored; the feature spinner stays as it was and feature keeps
                    // its current value.
                    @Override
                    protected void onOverError(String message) {

                    }
                });

    }

    /**
     * Reads check_kjf, check_kzf and check_zyf, so it must run only after setData has looked them
     * up; each box is sent as its own flag, and the date range comes from the reservation's
     * arrival and departure dates.
     */
    public void searchData() {
        SearchChoseRoomBean searchChoseRoomBean = new SearchChoseRoomBean();
        searchChoseRoomBean.setFeature(feature);
        searchChoseRoomBean.setRoomtype(roomtype);
        searchChoseRoomBean.setVR(check_kjf.isChecked());
        searchChoseRoomBean.setVD(check_kzf.isChecked());
        searchChoseRoomBean.setOROD(check_zyf.isChecked());
        searchChoseRoomBean.setStarttime(info.getDt_ArrDate());
        searchChoseRoomBean.setEndtime(info.getDt_DepDate());

        Api.getInstance().mApiService.GetRowHouse(Params.getRowHouseParams(searchChoseRoomBean))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ChoseRoomBean>>(activity,false) {
                    @Override
                    protected void onOverNext(List<ChoseRoomBean> t) {
                        if(t == null){
                            t = new ArrayList<>();
                        }
                        // A null response becomes an empty list, which clears the shown rows.
                        choseRoomBeans = t;
                        choseRoomAdapter.setData(choseRoomBeans);
                    }

                    @Override
                    protected void onOverError(String message) {
                        // Unlike the spinner loads, a failed search is reported to the user by a
                        // toast, and the rows from the last successful search stay shown.
                        activity.showToast(message);
                    }
                });
    }

    /**
     * Keeps dialog after dismissing, so show can reopen the same dialog with its current filters
     * and rows; exceptions are swallowed.
     */
    public void dismiss() {
        try {
            if (!(activity == null || activity.isFinishing())) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies only while the activity is live; any exception, including one from a null dialog, is
     * swallowed.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (!(activity == null || activity.isFinishing())) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }

}
