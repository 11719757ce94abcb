/*
 * Shows a room-change dialog over a SearchCustomerActivity. The constructor creates and shows the
 * window, and setData must be called next: it binds the views, fills in the current room and
 * price, and loads the current room's folios (MasterBean list) as checkboxes. Checked folio ids
 * collect in masterids. getnewprice uses the first checked folio's fjm and the typed new room
 * number to fetch a rate into the new price field. The submit button validates input and asks
 * whether the target room already has guests, confirming with a SweetAlertDialog if so; changeRoom
 * then sends the change and, on success, closes the dialog and re-runs the activity's search on
 * the new room.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.SearchCustomerActivity;
import com.mc.app.mshotel.bean.CustomerInfo;
import com.mc.app.mshotel.bean.MasterBean;
import com.mc.app.mshotel.bean.RoomRateInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DialogExchangeRoom {
    private SearchCustomerActivity searchActivity;
    private AlertDialog dialog;
    private Window window;
    private CustomerInfo info;
    /**
     * Master ids of the checked checkboxes, in the order they were checked. They are joined with
     * commas for the change request, and the first entry picks the fjm used in getnewprice.
     */
    private List<Integer> masterids = new ArrayList<Integer>();
    /**
     * Folios last loaded for the current room by getTMasters; each load clears and refills it.
     */
    List<MasterBean> masterlist = new ArrayList<>();
    private EditText roomNum, roomPrice, new_roomNum, new_roomPrice;
    private Spinner roomReason;
    private LinearLayout checkBoxItem;
    private Button btn_search;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Labels shown in the reason spinner; the selected label is sent as-is as the change reason.
     */
    private String[] reasonList = new String[]{"工程维修", "客人要求", "共享房间", "酒店要求", "输入错误", "其他原因", "住不爽", "房间太暗", "房间噪音", "房间潮湿", "淋浴水温"};
    /**
     * Set only by the spinner's selection callback; while it is still empty, the submit check
     * rejects the request.
     */
    private String reason = "";
    private LinearLayout mainview;

    public DialogExchangeRoom(SearchCustomerActivity searchActivity) {
        try {
            // When the activity is null or finishing, nothing is created and window stays null, so
            // setData may only follow a constructor that passed this check.
            if (searchActivity != null && !searchActivity.isFinishing()) {
                this.searchActivity = searchActivity;
                View view = LayoutInflater.from(searchActivity).inflate(R.layout.dialog_exchange_room, null);
                dialog = new AlertDialog.Builder(searchActivity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                window = dialog.getWindow();
                // After show(), the window's content is replaced with a new inflation of the same
                // layout, so all views must be looked up through window rather than the inflated
                // view.
                window.setContentView(R.layout.dialog_exchange_room);
                window.setBackgroundDrawable(searchActivity.getResources().getDrawable(R.drawable.tr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run once after construction: it looks up views in window, wires the listeners, shows
     * info's room number and price, and starts loading that room's folios.
     */
    public void setData(CustomerInfo info) {
        this.info = info;

        mainview = (LinearLayout) window.findViewById(R.id.mainview);
        // Tapping the dialog background hides the keyboard when a focused view has a window token,
        // then refreshes the new price.
        mainview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (window.getCurrentFocus() != null && window.getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                getnewprice();
            }
        });
        roomNum = (EditText) window.findViewById(R.id.roomNum);
        roomPrice = (EditText) window.findViewById(R.id.roomPrice);
        new_roomNum = (EditText) window.findViewById(R.id.new_roomNum);
        new_roomPrice = (EditText) window.findViewById(R.id.new_roomPrice);
        roomReason = (Spinner) window.findViewById(R.id.roomReason);
        checkBoxItem = (LinearLayout) window.findViewById(R.id.checkBoxItem);
        btn_search = (Button) window.findViewById(R.id.btn_search);
        arrayAdapter = new ArrayAdapter<>(searchActivity, android.R.layout.simple_spinner_item, reasonList);
        roomReason.setAdapter(arrayAdapter);
        roomReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reason = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // When focus leaves the new room number field, a rate lookup runs for the typed room.
        new_roomNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    getnewprice();
                }
            }
        });
        roomNum.setText(info.getRoomNo());
        roomPrice.setText(info.getRoomPrice());
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit flow continues only when ButtonUtil.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (ButtonUtil.isFastClick()) {
                    if (masterids.size() == 0) {
                        searchActivity.showToast("请选择主单");
                        return;
                    }
                    // Joins the ids with commas, e.g. [12, 7] becomes "12,7".
                    int index = 0;
                    String masterids_str = "";
                    for (Integer masterid : masterids) {
                        if (index == 0) {
                            masterids_str = masterids_str + masterid;
                        } else {
                            masterids_str = masterids_str + "," + masterid;
                        }
                        index++;
                    }
                    // Appending an empty string turns the Editable into its String text.
                    final String new_RoomNo = new_roomNum.getText() + "";
                    final String new_price = new_roomPrice.getText() + "";
                    BigDecimal new_money = BigDecimal.ZERO;
                    try {
                        // The price is parsed only to validate it; the raw text, not new_money, is
                        // what changeRoom sends. Empty or non-numeric text lands in the catch and
                        // negatives are rejected, so "0" passes.
                        new_money = BigDecimal.valueOf(Double.parseDouble(new_price));
                        if (new_money.doubleValue() < 0) {
                            searchActivity.showToast("请输入正确的价格");
                            return;
                        }
                    } catch (Exception e) {
                        searchActivity.showToast("请输入正确的价格");
                        return;
                    }
                    if (reason.length() == 0) {
                        searchActivity.showToast("请输入换房理由");
                        return;
                    }

                    if (new_RoomNo.length() == 0) {
                        searchActivity.showToast("请输入房号");
                        return;
                    }
                    // Copied into a final local so the anonymous callbacks below can capture it.
                    final String finalMasterids_str = masterids_str;
                    // Looks up folios in the target room. A non-empty result means the room is
                    // occupied, so the change goes ahead only after the user confirms; an empty
                    // result goes straight to changeRoom.
                    Api.getInstance().mApiService.getTMasters(Params.getTMastersParams(new_RoomNo))
                            .compose(RxSubscribeThread.<List<MasterBean>>ioAndMain())
                            .subscribe(new RxSubscribeProgress<List<MasterBean>>(searchActivity, false) {
                                @Override
                                protected void onOverNext(List<MasterBean> list) {
                                    if (list != null && list.size() > 0) {
                                        new SweetAlertDialog(searchActivity, SweetAlertDialog.NORMAL_TYPE)
                                                .setTitleText("是否确认入住?")
                                                .setContentText("换入房间已存在在住客")
                                                .setCancelText("取消")
                                                .setConfirmText("确认")
                                                .showCancelButton(true)
                                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                    }
                                                })
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                        // reason is read from the field when confirm is
                                                        // tapped, not when submit was pressed.
                                                        changeRoom(finalMasterids_str, new_RoomNo, new_price, reason);
                                                    }
                                                })
                                                .show();
                                    } else {
                                        changeRoom(finalMasterids_str, new_RoomNo, new_price, reason);
                                    }
                                }

                                @Override
                                protected void onOverError(String message) {
                                    searchActivity.showToast(message);
                                }
                            });
                }
            }
        });
        // Loads the current room's folios to build the checkbox list.
        getTMasters(info.getRoomNo());
    }

    /**
     * Runs only when a new room number is typed and at least one folio is both checked and loaded.
     * It takes the first checked id, finds the matching MasterBean to read its fjm, and, if that
     * is non-blank, requests the rate for the new room and fjm. A non-null reply overwrites the
     * new price field.
     */
    public void getnewprice() {
        if (!StringUtil.isBlank(new_roomNum.getText().toString()) && masterids != null && masterids.size() != 0 && masterlist != null && masterlist.size() != 0) {
            int idtemp = masterids.get(0);
            String fjm = "";
            for (MasterBean tempbean : masterlist) {
                if (tempbean.getMasterId() == idtemp) {
                    fjm = tempbean.getFjm();
                    break;
                }
            }
            if (!StringUtil.isBlank(fjm)) {
                Api.getInstance().mApiService.GetRoomRateByFJM(Params.getGetRoomRateByFJMParams(new_roomNum.getText().toString(), fjm))
                        .compose(RxSubscribeThread.<RoomRateInfo>ioAndMain())
                        .subscribe(new RxSubscribeProgress<RoomRateInfo>(searchActivity, false) {
                            @Override
                            protected void onOverNext(RoomRateInfo roomRate) {
                                if (roomRate != null) {
                                    new_roomPrice.setText(roomRate.getRatePrice());
                                }
                            }

                            @Override
                            protected void onOverError(String message) {
                                searchActivity.showToast(message);
                            }
                        });
            }
        }
    }

    /**
     * Passes true to RxSubscribeProgress, while the lookups pass false. On success it closes the
     * dialog and has the activity search the new room, so the activity shows the result of the
     * change.
     */
    private void changeRoom(String masterids, final String new_RoomNo, String new_price, String reason) {
        Api.getInstance().mApiService.ChangeRoom(Params.getChangeRoomParams(masterids, new_RoomNo, new_price, reason))
                .compose(RxSubscribeThread.<String>ioAndMain())
                .subscribe(new RxSubscribeProgress<String>(searchActivity, true) {
                    @Override
                    protected void onOverNext(String result) {
                        searchActivity.showToast("换房成功");
                        dismiss();
                        searchActivity.searchCustData(new_RoomNo);
                    }

                    @Override
                    protected void onOverError(String message) {
                        searchActivity.showToast(message);
                    }
                });
    }

    /**
     * Rebuilds checkBoxItem from the returned folios. Each checkbox shows the guest name and uses
     * the master id as its view id. The folio matching info's master id starts checked and is
     * added to masterids.
     */
    private void getTMasters(String roomNo) {
        Api.getInstance().mApiService.getTMasters(Params.getTMastersParams(roomNo))
                .compose(RxSubscribeThread.<List<MasterBean>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<MasterBean>>(searchActivity, false) {
                    @Override
                    protected void onOverNext(List<MasterBean> list) {
                        masterlist.clear();
                        masterlist.addAll(list);
                        checkBoxItem.removeAllViews();
                        for (int i = 0; i < masterlist.size(); i++) {
                            final CheckBox checkBox = new CheckBox(searchActivity);
                            checkBox.setText(masterlist.get(i).getCustName());
                            checkBox.setId(masterlist.get(i).getMasterId());
                            checkBoxItem.addView(checkBox);
                            checkBox.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // By the time this click callback runs, the box has already
                                    // toggled. An unchecked state means the user just cleared it,
                                    // so that id's position in masterids is found and removed;
                                    // otherwise the id is appended.
                                    if (!checkBox.isChecked()) {
                                        int index = 0;
                                        for (Integer masterid : masterids) {
                                            if (masterid.intValue() == checkBox.getId()) {
                                                break;
                                            }
                                            index++;
                                        }
                                        if (masterids.size() > 0)
                                            masterids.remove(index);
                                        checkBox.setChecked(false);
                                    } else {
                                        masterids.add(checkBox.getId());
                                        checkBox.setChecked(true);
                                    }
                                }
                            });
                            // Preselection appends to masterids directly, because setChecked does
                            // not fire an OnClickListener.
                            if (masterlist.get(i).getMasterId() == info.getMasterId()) {
                                checkBox.setChecked(true);
                                masterids.add(checkBox.getId());
                            }
                        }
                    }

                    @Override
                    protected void onOverError(String message) {
                        searchActivity.showToast(message);
                    }
                });
    }

    public void dismiss() {
        try {
            if (searchActivity != null && !searchActivity.isFinishing()) {
                if (dialog != null) {
                    dialog.dismiss();
                    // Setting dialog to null makes any later dismiss call a no-op.
                    dialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies only while the activity is alive; any exception from the call is swallowed.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (searchActivity != null && !searchActivity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }
}
