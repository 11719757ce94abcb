/*
 * Shows a dialog over AccountDealActivity for reversing the account entries named by accIds. It
 * loads a reason list into a spinner, and choosing a reason copies its text into the description
 * field, which the user can still edit. The strike button sends AccCancelOut with accIds and the
 * description text; on success it shows a toast, refreshes the activity through searchData and
 * closes the dialog, and on error it shows the message and leaves the dialog open.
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
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.bean.ReasonInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.view.SpinnerSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DialogStrikeAccount {
    /**
     * Holds only the reason texts, so a selection carries no separate id.
     */
    private ArrayAdapter<String> arr_adapter;
    private AccountDealActivity activity;
    private AlertDialog dialog;

    /**
     * Views are public and bound in setData; they are null if the constructor returned early.
     */
    public Spinner etReason;
    public EditText etDes;
    public Button btnStrike;
    /**
     * Passed unchanged to Params.getAccCancelOutParams on each strike request.
     */
    private String accIds;

    public DialogStrikeAccount(AccountDealActivity activity, String accIds) {
        try {
            // A null or finishing activity leaves the object with no dialog and null views.
            if (null != activity && !activity.isFinishing()) {
                this.activity = activity;
                this.accIds = accIds;

                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_strike_balance, null);
                this.dialog = new AlertDialog.Builder(activity).setView(view).create();
                this.dialog.setCancelable(true);
                this.dialog.setCanceledOnTouchOutside(true);
                this.dialog.show();
                Window window = this.dialog.getWindow();
                // Content is replaced after show, so setData reads its views from this layout.
                window.setContentView(R.layout.dialog_strike_balance);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                setData(window);
                // Reasons load after setData because the callback sets the adapter on etReason and
                // writes into etDes.
                getReasonList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the reasons with the shared params, with the result delivered on the main thread,
     * and fills a fresh spinner adapter with each reason's text.
     */
    private void getReasonList(){
        Api.getInstance().mApiService.GetReason(Params.getParams()).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<List<ReasonInfo>>(activity, false) {
            @Override
            protected void onOverNext(List<ReasonInfo> t) {
                arr_adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, new ArrayList<String>());
                for(int i = 0;i<t.size();i++){
                    arr_adapter.add(t.get(i).getReason().toString());
                }
                arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                etReason.setAdapter(arr_adapter);
                // This listener replaces the plain SpinnerSelectedListener behaviour so that each
                // selection overwrites etDes with the chosen reason, replacing anything typed
                // there before.
                etReason.setOnItemSelectedListener(new SpinnerSelectedListener(){
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {
                        etDes.setText(etReason.getSelectedItem().toString());// 显示选中的菜单title
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            }

            @Override
            protected void onOverError(String message) {
                // On failure the spinner stays empty; the description can still be typed by hand.
                activity.showToast(message);
            }
        });
    }

    /**
     * Binds the three views from the dialog window and wires the strike button.
     */
    public void setData(Window window) {
        etReason =  (Spinner) window.findViewById(R.id.et_reason);
        etDes =  (EditText) window.findViewById(R.id.et_desc);
        btnStrike = (Button) window.findViewById(R.id.btn_strike);
        btnStrike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ButtonUtil.isFastClick()){
                    // The text sent is the description field's current text, whatever reason the
                    // spinner shows, so a hand-edited description is what goes to the server.
                    String reason = etDes.getText()+"";

                    // The server's string reply is not read; reaching onOverNext counts as
                    // success.
                    Api.getInstance().mApiService.AccCancelOut(Params.getAccCancelOutParams(accIds,reason)).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<String>(activity, false) {
                        @Override
                        protected void onOverNext(String str) {
                            activity.showToast("冲账成功");
                            // Refreshes the activity's list so the reversed entries show their new
                            // state before the dialog closes.
                            activity.searchData();
                            dismiss();
                        }

                        @Override
                        protected void onOverError(String message) {
                            // The dialog stays open on error, so another click sends the same
                            // accIds again.
                            activity.showToast(message);
                        }
                    });
                }
            }
        });
    }

    /**
     * Closes only while the activity is alive and nulls the dialog so repeat calls do nothing;
     * exceptions are swallowed.
     */
    public void dismiss() {
        try {
            if (null != activity && !activity.isFinishing() && null != this.dialog) {
                this.dialog.dismiss();
                this.dialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * After dismiss the dialog is null and the exception is swallowed.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (null != activity && !activity.isFinishing()) {
                this.dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }

}
