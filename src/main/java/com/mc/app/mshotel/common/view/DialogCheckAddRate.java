/*
 * Shows a checkout dialog where the user picks an extra room charge (none, full day or half day),
 * posts that charge to the server and then continues checkout in the activity. If the option
 * chosen is the server's default, the charge is posted at once. Any other option first needs an
 * operator, picked from a list loaded from the server, and a password checked by VerifyPwd. The
 * constructor builds and shows the dialog, and setData() wires the views and starts the operator
 * load. The fields type and lngUserID carry the current choice from the listeners to the OK
 * handler.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.CheckOutActivity;
import com.mc.app.mshotel.bean.CheckAddRateInfo;
import com.mc.app.mshotel.bean.UserBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance shows its own dialog as soon as it is constructed, so there is no separate show
 * call.
 */
public class DialogCheckAddRate {

    RadioButton rbAll, rbMiddle, rbNo;
    RadioGroup radioGroup;
    Button btnOk;

    LinearLayout layout_user, layout_pwd;
    Spinner et_user;
    EditText et_pwd;

    /**
     * dismiss() sets this to null, so a second dismiss() does nothing.
     */
    private AlertDialog dialog;
    Window window;
    /**
     * This stays null when the constructor got a null or finishing activity; dismiss() and
     * setCanceledOnTouchOutside() then do nothing.
     */
    private com.mc.app.mshotel.activity.CheckOutActivity activity;

    CheckAddRateInfo addInfo;
    List<UserBean> userBeans = new ArrayList<>();
    /**
     * This stays empty until the operator spinner reports a selection; the OK handler treats empty
     * as no operator chosen.
     */
    String lngUserID = "";
    private ArrayAdapter<String> user_adapter;
    /**
     * Values are 0 for none, 1 for full day and 2 for half day. It is compared as a string with
     * addInfo's default type to decide whether a password check is needed.
     */
    int type;

    /**
     * Nothing is built when the activity is null or finishing. Any exception raised while
     * building, including one from setData(), is printed and swallowed, which can leave the dialog
     * partly set up.
     */
    public DialogCheckAddRate(CheckOutActivity activity, CheckAddRateInfo addInfo) {
        try {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    this.activity = activity;
                    this.addInfo = addInfo;
                    // This matches the full-day option. setData() replaces it with the server's
                    // default option when that option is one of the known values.
                    type = 1;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_check_addrate, null);
                    dialog = new AlertDialog.Builder(activity).setView(view).create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    window = dialog.getWindow();
                    // This runs after show() and replaces the content the dialog installed. All
                    // view lookups in setData() go through window, so they find the views of this
                    // layout.
                    window.setContentView(R.layout.dialog_check_addrate);
                    window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                    setData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData() {
        rbAll = window.findViewById(R.id.rb_all);
        rbMiddle = window.findViewById(R.id.rb_middle);
        rbNo = window.findViewById(R.id.rb_no);
        radioGroup = window.findViewById(R.id.radioGroup);
        btnOk = window.findViewById(R.id.btn_ok);

        layout_user = window.findViewById(R.id.layout_user);
        layout_pwd = window.findViewById(R.id.layout_pwd);
        et_user = window.findViewById(R.id.et_user);
        et_pwd = window.findViewById(R.id.et_pwd);


        // If the default type is not "0", "1" or "2", no button is checked and type stays 1. For
        // example, with default "3", pressing OK compares "1" with "3" and takes the operator
        // path.
        switch (addInfo.getDefaultAddType()) {
            case "0":
                rbNo.setChecked(true);
                type = 0;
                break;
            case "1":
                rbAll.setChecked(true);
                type = 1;
                break;
            case "2":
                rbMiddle.setChecked(true);
                type = 2;
                break;
        }


        // This is registered after the default is checked, so the initial check does not run
        // selectRadioButton() or update the operator panels.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is found by id through the window and passed on, so its id
                // decides the new type.
                RadioButton rb = window.findViewById(radioGroup.getCheckedRadioButtonId());
                selectRadioButton(rb);
            }
        });
        // The amounts are shown exactly as the strings addInfo returns; the same strings are
        // parsed into prices when posting.
        rbAll.setText("全天,金额:"+addInfo.getAllMoney());
        rbMiddle.setText("半天,金额:"+addInfo.getHalfMoney());
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored unless ButtonUtil.isFastClick() returns true.
                if(!ButtonUtil.isFastClick()){return;}
                if(String.valueOf(type).equals(addInfo.getDefaultAddType())){// default option needs no operator verification
                    BigDecimal price = BigDecimal.ZERO;
                    // The master ID must be an integer string, because parseInt throws otherwise;
                    // it is then turned back into a string for the request.
                    int masterid = Integer.parseInt(addInfo.getMasterID());
                    String new_PcCode;
                    if(type == 1){
                        new_PcCode = addInfo.getPcCode();
                        price = BigDecimal.valueOf(Double.parseDouble(addInfo.getAllMoney()));
                    }else if(type ==2){
                        new_PcCode = addInfo.getHalfPcCode();
                        price = BigDecimal.valueOf(Double.parseDouble(addInfo.getHalfMoney()));
                    }else{

                        // For type 0 the price stays zero and the half-day code is sent, so the
                        // server gets a zero-amount posting.
                        new_PcCode = addInfo.getHalfPcCode();
                    }
                    // A negative server amount blocks the post. For example, an all-day amount of
                    // "-50" shows a toast and sends no request.
                    if(price.doubleValue() <0){
                        activity.showToast("加收的价格不能为负");
                    }else{
                        // On success this shows a toast, closes the dialog and then calls
                        // btnCheckOutClick() to go on with checkout. On error the message is shown
                        // and the dialog stays open, so the user can retry.
                        Api.getInstance().mApiService
                                .AccCheckIn(Params.getAccCheckInParams(String.valueOf(masterid), new_PcCode, price,""))
                                .compose(RxSubscribeThread.ioAndMain())
                                .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                    @Override
                                    protected void onOverNext(String str) {
                                        activity.showToast("入账成功");
                                        dismiss();
                                        activity.btnCheckOutClick();
                                    }

                                    @Override
                                    protected void onOverError(String message) {
                                        activity.showToast(message);
                                    }
                                });
                    }

                }else{

                    // lngUserID is set only by the spinner listener, so this toast appears if OK
                    // is pressed before the operator list arrives or when that list is empty.
                    if(lngUserID == null || lngUserID.equals("")){
                        activity.showToast("请选择操作员");
                    }else{
                        String pwd = et_pwd.getText().toString();
                        // The trim check rejects a blank or whitespace-only entry, but the
                        // untrimmed text is what gets sent.
                        if(pwd == null || pwd.trim().equals("")){
                            activity.showToast("请输入密码");
                        }else{
                            // The charge is posted only after the server accepts the password. A
                            // wrong password just shows the error message and the dialog stays
                            // open.
                            Api.getInstance().mApiService
                                    .VerifyPwd(Params.getVerifyPwdParams(lngUserID, pwd))
                                    .compose(RxSubscribeThread.ioAndMain())
                                    .subscribe(new RxSubscribeProgress<Object>(activity, false) {
                                        @Override
                                        protected void onOverNext(Object str) {

                                            // This repeats the direct path's code-and-price
                                            // choice, so any change to one must be made in both.
                                            // type is read when the verification response arrives,
                                            // so it reflects the option checked at that moment.
                                            BigDecimal price = BigDecimal.ZERO;
                                            int masterid = Integer.parseInt(addInfo.getMasterID());
                                            String new_PcCode;
                                            if(type == 1){
                                                new_PcCode = addInfo.getPcCode();
                                                price = BigDecimal.valueOf(Double.parseDouble(addInfo.getAllMoney()));
                                            }else if(type ==2){
                                                new_PcCode = addInfo.getHalfPcCode();
                                                price = BigDecimal.valueOf(Double.parseDouble(addInfo.getHalfMoney()));
                                            }else{

                                                new_PcCode = addInfo.getHalfPcCode();
                                            }
                                            if(price.doubleValue() <0){
                                                activity.showToast("加收的价格不能为负");
                                            }else{
                                                Api.getInstance().mApiService
                                                        .AccCheckIn(Params.getAccCheckInParams(String.valueOf(masterid), new_PcCode, price,""))
                                                        .compose(RxSubscribeThread.ioAndMain())
                                                        .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                                            @Override
                                                            protected void onOverNext(String str) {
                                                                activity.showToast("入账成功");
                                                                dismiss();
                                                                activity.btnCheckOutClick();
                                                            }

                                                            @Override
                                                            protected void onOverError(String message) {
                                                                activity.showToast(message);
                                                            }
                                                        });
                                            }
                                        }

                                        @Override
                                        protected void onOverError(String message) {

                                            activity.showToast(message);
                                        }
                                    });
                        }
                    }
                }
            }
        });
        // The operator list is loaded every time, even when the default option is later posted
        // without a password.
        getUser();
    }

    /**
     * Fills the operator spinner from GetUsersWithAddRate. Names are added in response order, so
     * each spinner position matches the same index in userBeans.
     */
    private void getUser( ) {
        Api.getInstance().mApiService.GetUsersWithAddRate(Params.getParams())
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<UserBean>>(activity, false) {
                    @Override
                    protected void onOverNext(List<UserBean> t) {
                        // The list is replaced by the response so that the position given to
                        // onItemSelected indexes the same entries.
                        userBeans = t;
                        user_adapter = new ArrayAdapter<>(activity,
                                android.R.layout.simple_spinner_item, new ArrayList<String>());
                        for(int i=0;i<t.size();i++) {
                            user_adapter.add(t.get(i).getStr_UserName());
                        }
                        user_adapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        et_user.setAdapter(user_adapter);
                        // A Spinner reports its first item once an adapter with items is set, so
                        // lngUserID normally becomes the first operator's ID even if the user
                        // never touches the spinner.
                        et_user.setOnItemSelectedListener(new SpinnerSelectedListener(){

                            @Override
                            public void onItemSelected(AdapterView<?> arg0,
                                                       View arg1, int arg2, long arg3) {
                                UserBean info = userBeans.get(arg2);
                                lngUserID = info.getIng_pk_UID();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {

                            }
                        });
                    }

                    @Override
                    protected void onOverError(String message) {

                        activity.showToast(message);
                    }

                });


    }

    /**
     * Sets type from the checked button and shows the operator and password panels only when that
     * option differs from the server default. For example, with default "1", choosing half day
     * sets type 2 and shows the panels, and choosing full day again hides them. With an unknown
     * default, panel visibility is left unchanged.
     */
    private void selectRadioButton(RadioButton rb) {

        switch (rb.getId()) {

            case R.id.rb_no:
                type = 0;
                switch (addInfo.getDefaultAddType()) {
                    case "0":
                        layout_user.setVisibility(View.GONE);
                        layout_pwd.setVisibility(View.GONE);
                        break;
                    case "1":
                        layout_user.setVisibility(View.VISIBLE);
                        layout_pwd.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        layout_user.setVisibility(View.VISIBLE);
                        layout_pwd.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case R.id.rb_all:
                type = 1;
                switch (addInfo.getDefaultAddType()) {
                    case "0":
                        layout_user.setVisibility(View.VISIBLE);
                        layout_pwd.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        layout_user.setVisibility(View.GONE);
                        layout_pwd.setVisibility(View.GONE);
                        break;
                    case "2":
                        layout_user.setVisibility(View.VISIBLE);
                        layout_pwd.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case R.id.rb_middle:
                type = 2;
                switch (addInfo.getDefaultAddType()) {
                    case "0":
                        layout_user.setVisibility(View.VISIBLE);
                        layout_pwd.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        layout_user.setVisibility(View.VISIBLE);
                        layout_pwd.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        layout_user.setVisibility(View.GONE);
                        layout_pwd.setVisibility(View.GONE);
                        break;
                }
                break;

        }
    }

    /**
     * This does nothing once the dialog has been dismissed or the activity is finishing.
     * Exceptions are ignored.
     */
    public void dismiss(){
        try {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if(dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * After dismiss() the dialog is null, so this call throws; that exception is caught and
     * ignored.
     */
    public void setCanceledOnTouchOutside(boolean  flag){
        try {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    dialog.setCanceledOnTouchOutside(flag);
                }
            }
        } catch (Exception e) {
        }
    }
}
