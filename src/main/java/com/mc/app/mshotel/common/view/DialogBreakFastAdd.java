/*
 * Shows a form for posting a breakfast charge for the guest in a Breakfast_ReadCardBean, sends the
 * entered count and amount through Api, and reports success with a voice prompt and an alert. The
 * constructor shows the dialog, binds its views and wires the confirm button. type picks the
 * posting target: type 0 uses the guest's master ID, and any other type uses master ID 0, hides
 * the room row and changes the title. Because the isoncl flag is cleared on first use, only one
 * confirm tap per dialog sends a request. dismiss closes the dialog once and clears its reference.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.BreakReadIdentActivity;
import com.mc.app.mshotel.bean.Breakfast_InsertAccBean;
import com.mc.app.mshotel.bean.Breakfast_ReadCardBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.ButtonUtil;
import com.mc.app.mshotel.common.voice.VoicePlayer;
import com.mc.app.mshotel.common.voice.VoiceUnit;

public class DialogBreakFastAdd {
    /**
     * Stays null when the constructor skipped set-up, which makes setCanceledOnTouchOutside and
     * dismiss do nothing.
     */
    private BreakReadIdentActivity activity;
    private AlertDialog dialog;
    public TextView tv_tltie;
    public TextView tv_custName;
    public TextView tv_roomNo;
    public EditText et_allCount;
    public EditText et_allMoney;
    public Button btn_ok;
    public LinearLayout ll_custName;
    public LinearLayout ll_roomNo;
    /**
     * Supplies the name, room number and master ID, and is used without a null check. A null value
     * throws at the name lookup after the dialog is already shown, and the constructor's catch
     * swallows it.
     */
    private Breakfast_ReadCardBean data;
    /**
     * Rebuilt on each submit after destroying any earlier one, so at most one is held at a time.
     */
    private VoicePlayer voicePlayer;
    private int type = 0;//0 入账, 其他 入哑房账
    /**
     * Cleared on the first accepted confirm tap and never set back. Each dialog therefore sends at
     * most one insert request, whether that request succeeds or fails.
     */
    private boolean isoncl = true;

    public DialogBreakFastAdd(final BreakReadIdentActivity activity, final int type, final Breakfast_ReadCardBean data) {
        try {
            // On a null or finishing activity nothing is created and dialog stays null.
            if (null != activity && !activity.isFinishing()) {
                this.activity = activity;
                this.type = type;
                this.data = data;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_breakfast_add, null);
                dialog = new AlertDialog.Builder(activity).setView(view).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Window window = dialog.getWindow();
                // show runs first so that AlertDialog builds its own layout, which setContentView
                // then replaces with a fresh copy of the form. The views must therefore be looked
                // up from window, not from the view inflated above.
                window.setContentView(R.layout.dialog_breakfast_add);
                window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tr));
                ll_custName = window.findViewById(R.id.ll_custName);
                ll_roomNo = window.findViewById(R.id.ll_roomNo);
                tv_tltie = window.findViewById(R.id.tv_tltie);
                tv_custName = window.findViewById(R.id.tv_custName);
                tv_roomNo = window.findViewById(R.id.tv_roomNo);
                et_allCount = window.findViewById(R.id.et_allCount);
                et_allMoney = window.findViewById(R.id.et_allMoney);
                btn_ok = window.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes on only when ButtonUtil.isFastClick() returns true; the isoncl
                        // check below then blocks any later request.
                        if (ButtonUtil.isFastClick()) {
                            if (isoncl) {
                                isoncl = false;

                                Breakfast_InsertAccBean bean = new Breakfast_InsertAccBean();
                                // Count and amount are sent as the raw field text, with no parsing
                                // or empty check here.
                                bean.setBreakfastNum(et_allCount.getText().toString());
                                bean.setBreakMoney(et_allMoney.getText().toString());
                                // Mirrors the constructor's branch. Any type other than 0 sends
                                // master ID 0 and re-applies the alternate title and the hidden
                                // room row.
                                if (type == 0) {
                                    bean.setMasterID(data.getMasterID());
                                } else {
                                    bean.setMasterID(0);
                                    tv_tltie.setText("入哑房账");
                                    ll_roomNo.setVisibility(View.GONE);
                                }
                                if (voicePlayer != null) {
                                    voicePlayer.destory();
                                }
                                voicePlayer = VoicePlayer.getInstance(activity);
                                // Params builds the insert request from the bean and sends it
                                // through the shared Api service. The outcome arrives in
                                // onOverNext or onOverError below.
                                Api.getInstance().mApiService.Breakfast_InsertAcc(Params.getBreakfast_InsertAccParams(bean))
                                        .compose(RxSubscribeThread.<String>ioAndMain())
                                        .subscribe(new RxSubscribeProgress<String>(activity, false) {
                                            @Override
                                            protected void onOverNext(String t) {
                                                // On success a voice prompt plays and a confirmation
                                                // alert opens; this form stays open until that
                                                // alert's button is pressed.
                                                voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.breakfast_readident}));
                                                voicePlayer.play();
                                                AlertDialog.Builder inputDialog = new AlertDialog.Builder(activity);
                                                inputDialog.setTitle("提示");
                                                inputDialog.setMessage("入账成功!");
                                                inputDialog.setPositiveButton("确定",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // The alert's button stops the voice player and
                                                                // closes this form through dismiss.
                                                                voicePlayer.destory();
                                                                DialogBreakFastAdd.this.dismiss();
                                                            }
                                                        }).show();
                                            }

                                            @Override
                                            protected void onOverError(String message) {
                                                // On failure only the voice player is released. The
                                                // form stays open, but because isoncl stays false
                                                // the button sends nothing more.
                                                voicePlayer.destory();
                                            }
                                        });
                            }
                        }
                    }
                });
                // Initial display: type 0 fills in the room number and sets the posting title, and
                // other types hide the room row instead.
                tv_custName.setText(data.getCustName());
                if (type == 0) {
                    tv_roomNo.setText(data.getRoomNo());
                    tv_tltie.setText("入账");
                } else {
                    tv_tltie.setText("入哑房账");
                    ll_roomNo.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the constructor skipped set-up; any exception is ignored.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (null != activity && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Setting dialog to null makes any later call a no-op.
     */
    public void dismiss() {
        try {
            if (null != activity && !activity.isFinishing() && dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }
}
