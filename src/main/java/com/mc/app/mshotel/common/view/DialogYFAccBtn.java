/*
 * Shows a two-button menu over YFAccLstActivity. The search button closes the menu and opens a
 * SearchYFAccDialog, whose confirm passes its input to the activity's searchData. The add button
 * closes the menu and starts YFAccAddActivity with TYPE_NO set to 0. dismiss keeps the dialog
 * object, so show can bring the same menu back.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.YFAccAddActivity;
import com.mc.app.mshotel.activity.YFAccLstActivity;
import com.mc.app.mshotel.common.util.ButtonUtil;

public class DialogYFAccBtn {
    private AlertDialog dialog;
    /**
     * Kept as a field because setData looks the buttons up in it after the constructor has set the
     * content view.
     */
    Window window;
    private Button btnsearch,btn_add;
    private YFAccLstActivity activity;
    /**
     * Holds the search dialog so its listener can read getSearchInfo when it fires.
     */
    SearchYFAccDialog sdialog;
    public DialogYFAccBtn(YFAccLstActivity activity) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            this.activity = activity;
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_yfacc_btn, null);
            dialog = new AlertDialog.Builder(activity).setView(view).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            window = dialog.getWindow();
            window.setContentView(R.layout.dialog_yfacc_btn);
            window.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tr));
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Reopens the dialog that dismiss kept, and restores cancelling by the back key and by an
     * outside touch.
     */
    public void show(){
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
    public void setData() {
        btnsearch = (Button) window.findViewById(R.id.btn_search);
        btn_add = (Button) window.findViewById(R.id.btn_add);


        btnsearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastClick()) {
                    return;
                }
                dismiss();
                // A new search dialog is created on every tap of the search button.
                sdialog=new SearchYFAccDialog(activity);
                sdialog.setCanceledOnTouchOutside(true);
                sdialog.setOnDialogListeners(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Runs when the search dialog's listener fires, and hands its search info
                        // to the list activity.
                        activity.searchData(sdialog.getSearchInfo());
                    }
                });
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastClick()) {
                    return;
                }
                dismiss();
                Intent intent = new Intent(activity, YFAccAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE_NO", 0);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

    }


    public void dismiss() {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // The field is not cleared here, which is what lets show reopen it.
            if (dialog != null) {
                dialog.dismiss();
            }

        } catch (Exception e) {
        }
    }

    //設置dialog是否可以通過點擊對話框外部而關閉對話框
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            dialog.setCanceledOnTouchOutside(flag);
        } catch (Exception e) {

        }
    }
}
