/*
 * Reads an identity card over NFC and sends it to the server as a breakfast check, then shows the
 * server's verdict in dialogs. While the activity is resumed, NFC foreground dispatch routes NfcB
 * or IsoDep tags back to it; onNewIntent and onStart post each tag on EventBus, and
 * onEventReceiveNFCTag starts a read service with it. The service's finish broadcast, received
 * only between onStart and onStop, leads to readIDCardSuccess or readIDCardFailed. The success
 * flag stops new results from being handled while a server call or its dialog is pending; the
 * dialog buttons, cancel handlers and request errors reset it.
 */
package com.mc.app.mshotel.activity;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcB;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mellemex.cloud.common.entity.PersonInfo;
import com.mellemex.cloud.common.service.ReadCardService;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.Breakfast_ReadCardBean;
import com.mc.app.mshotel.common.facealignment.event.EventReceiveNFCTag;
import com.mc.app.mshotel.common.facealignment.util.PrefUtil;
import com.mc.app.mshotel.common.facealignment.util.ServiceUtil;
import com.mc.app.mshotel.common.facealignment.util.StateUtil;
import com.mc.app.mshotel.common.facealignment.view.ReadIDCardDialogFragment;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.view.DialogBreakFastAdd;
import com.mc.app.mshotel.common.voice.VoicePlayer;
import com.mc.app.mshotel.common.voice.VoiceUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BreakReadIdentActivity extends BaseActivity {
    private static final String TAG = BreakReadIdentActivity.class.getSimpleName();
    /**
     * The four NFC fields are filled by initNFC only when StateUtil.SupportNFC is true, and
     * onResume and onPause read them under the same check, so on devices without support they stay
     * null.
     */
    NfcAdapter nfcAdapter = null;
    PendingIntent nfcPi = null;
    IntentFilter[] nfcIfs = null;
    String[][] techLists = null;
    ReadIDCardDialogFragment readIDCardDialogFragment;
    Handler mainHandler;
    BroadcastReceiver idCardBroadcastReceiver;
    private VoicePlayer voicePlayer;
    /**
     * Becomes true once a card read yields a PersonInfo. While it is true, both readIDCardSuccess
     * and readIDCardFailed ignore incoming results, so one card cannot start a second server call.
     */
    boolean success = false;
    AlertDialog.Builder dialogBuilder;
    /**
     * Holds the DialogBreakFastAdd created for status 2 (mode 0) or status 3 (mode 1).
     */
    DialogBreakFastAdd dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakreadident);
        ButterKnife.bind(this);
        setTitle("早餐刷卡");
        // FLAG_KEEP_SCREEN_ON stops the display from timing out while this screen waits for cards.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (StateUtil.SupportNFC) {
            initNFC();
        } else {
            Toast.makeText(BreakReadIdentActivity.this, R.string.DO_NOT_SUPPORT_NFC, Toast.LENGTH_SHORT).show();
        }
        // One fragment instance is reused throughout: showFragment is called with 0 when a tag
        // arrives, 1 after a successful read and 2 after a failed one.
        readIDCardDialogFragment = ReadIDCardDialogFragment.newInstance();
        mainHandler = new Handler(Looper.getMainLooper());
        // The receiver is only built here; onStart registers it and onStop unregisters it. Any
        // other action is ignored, and a missing READ_IDCARD_RESULT extra counts as a failure.
        idCardBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action != null && action.equals("com.mellemex.cloud.FINISH_READ_IDCARD")) {
                    if (intent.getBooleanExtra("READ_IDCARD_RESULT", false)) {
                        readIDCardSuccess(intent);
                    } else {
                        readIDCardFailed(intent);
                    }
                }
            }
        };
        buckButton(true);
    }

    private void initNFC() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The not-enabled toast appears only when the saved link type is NFC; with any other link
        // type a disabled adapter goes unreported.
        if (PrefUtil.getLinkType().equals("NFC")) {
            if (!nfcAdapter.isEnabled()) {
                Toast.makeText(BreakReadIdentActivity.this, R.string.NFC_NOT_OPEN, Toast.LENGTH_SHORT).show();
            }
        }
        // The PendingIntent targets this same activity with FLAG_ACTIVITY_SINGLE_TOP, so a
        // discovered tag arrives through onNewIntent on the running instance; FLAG_MUTABLE lets
        // the system add the tag extra to it.
        nfcPi = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0x8000000 | PendingIntent.FLAG_MUTABLE);
        nfcIfs = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        // Each inner array is one tech combination, so a tag matches if it supports NfcB or if it
        // supports IsoDep.
        techLists = new String[][]{new String[]{NfcB.class.getName()}, new String[]{IsoDep.class.getName()}};
        // onNewIntent中会收到NFcTag
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch is enabled only while the activity is resumed and is disabled in
        // onPause before super.onPause, as NfcAdapter requires for this pair of calls.
        if (StateUtil.SupportNFC)
            nfcAdapter.enableForegroundDispatch(this, nfcPi, nfcIfs, techLists);
    }

    @Override
    protected void onPause() {
        if (StateUtil.SupportNFC)
            nfcAdapter.disableForegroundDispatch(this);
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // The tag takes the same EventBus path to onEventReceiveNFCTag that onStart uses for a
            // tag in the launch intent; a failed cast or post is only printed.
            EventBus.getDefault().post(new EventReceiveNFCTag((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // voicePlayer exists only after at least one successful read, hence the null check.
        if (voicePlayer != null) voicePlayer.destory();
        super.onDestroy();
    }

    private void readIDCardSuccess(Intent intent) {
        // While an earlier read is still being processed the whole result is dropped, including
        // the result fragment.
        if (!success) {
            // The fragment is shown in mode 1 and dismissed two seconds later, whether or not a
            // PersonInfo can be built from the intent.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    readIDCardDialogFragment.showFragment(getSupportFragmentManager(), 1);
                }
            });
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    readIDCardDialogFragment.dismiss();
                }
            }, 2000L);
            PersonInfo tmpPersonInfo = ServiceUtil.generatePersonInfoFromIntent(intent);
            Log.e(TAG, "读身份证成功 姓名:" + intent.getStringExtra("NAME"));
            // A null PersonInfo leaves success false and sends no request, so the next card is
            // handled as usual.
            if (tmpPersonInfo != null) {
                success = true;
                // Any earlier player is destroyed before a new one is fetched, and then the
                // success sound is queued and played on it.
                if (voicePlayer != null) voicePlayer.destory();
                voicePlayer = VoicePlayer.getInstance(this);
                voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.readidentsuccess}));
                voicePlayer.play();
                // The ID number and name from the card form the request. The status in the reply
                // picks the dialog: 1 shows the customer name, room number and remaining count,
                // while 2 and 3 each ask first and then build DialogBreakFastAdd with mode 0 or
                // mode 1 respectively.
                Api.getInstance().mApiService.Breakfast_ReadCard(Params.getBreakfast_ReadCardParams(tmpPersonInfo.getIdNumber(), tmpPersonInfo.getName())).compose(RxSubscribeThread.ioAndMain()).subscribe(new RxSubscribeProgress<Breakfast_ReadCardBean>(this, false) {
                    @Override
                    protected void onOverNext(Breakfast_ReadCardBean t) {

                        switch (t.getStatu()) {
                            case 1:
                                dialogBuilder = new AlertDialog.Builder(BreakReadIdentActivity.this);

                                dialogBuilder.setTitle("提示");

                                dialogBuilder.setMessage(t.getCustName().trim() + "刷卡成功!当前房间为:" + t.getRoomNo() + ",还有" + t.getLastNum() + "份早餐可用.");

                                dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // voicePlayer was assigned before this request was sent,
                                        // so it is set when this button runs and plays a second
                                        // sound.
                                        voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.breakfast_readident}));
                                        voicePlayer.play();
                                        dialog.dismiss();
                                        // Clearing success on confirm or cancel lets the next card
                                        // start a new request.
                                        success = false;
                                    }
                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        success = false;
                                    }
                                }).show();
                                break;
                            case 2:
                                dialogBuilder = new AlertDialog.Builder(BreakReadIdentActivity.this);

                                dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Built with mode 0 and the reply t; this handler only
                                        // constructs it and sets cancel-on-outside-touch, without
                                        // calling show.
                                        BreakReadIdentActivity.this.dialog = new DialogBreakFastAdd(BreakReadIdentActivity.this, 0, t);
                                        BreakReadIdentActivity.this.dialog.setCanceledOnTouchOutside(true);
                                        success = false;
                                    }
                                });
                                dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        success = false;
                                        dialog.dismiss();
                                    }
                                });
                                dialogBuilder.setMessage("没有可用早餐，是否入账使用早餐?");
                                dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        success = false;
                                    }
                                });
                                dialogBuilder.setTitle("提示");
                                dialogBuilder.show();

                                break;
                            case 3:
                                dialogBuilder = new AlertDialog.Builder(BreakReadIdentActivity.this);
                                dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Same as the status 2 branch but with mode 1, which is
                                        // how DialogBreakFastAdd tells the two cases apart.
                                        BreakReadIdentActivity.this.dialog = new DialogBreakFastAdd(BreakReadIdentActivity.this, 1, t);
                                        BreakReadIdentActivity.this.dialog.setCanceledOnTouchOutside(true);
                                        success = false;
                                    }
                                });
                                dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        success = false;
                                        dialog.dismiss();
                                    }
                                });
                                dialogBuilder.setMessage("房间已退房且没有可用早餐，是否付费使用早餐?");
                                dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        success = false;
                                    }
                                });
                                dialogBuilder.setTitle("提示");
                                dialogBuilder.show();
                                break;
                        }

                    }

                    @Override
                    protected void onOverError(String message) {
                        // A failed request releases the success lock so the same card can be read
                        // again.
                        showToast(message);
                        success = false;
                    }
                });

            }
        }
    }

    private void readIDCardFailed(Intent intent) {
        // Failures are also ignored while success is true, so a misread during a pending server
        // call does not lay the failure fragment over the dialog.
        if (!success) {
            success = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    readIDCardDialogFragment.showFragment(getSupportFragmentManager(), 2);
                }
            });
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // dismiss is wrapped because the fragment may no longer be showing or attached
                    // after two seconds; any exception is swallowed.
                    try {
                        readIDCardDialogFragment.dismiss();
                    } catch (Exception e) {
                    }
                }
            }, 2000L);
            Timber.
                    e("读身份证失败 " + intent.getStringExtra("ERROR_MESSAGE"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.e("onStart:");

        // Registering with EventBus has to come before the post below, or onEventReceiveNFCTag
        // would miss a tag carried by the launch intent.
        EventBus.getDefault().register(this);
        // From API 33 a receiver registered at runtime must state whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps other apps from sending it the finish action.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(idCardBroadcastReceiver, new IntentFilter("com.mellemex.cloud.FINISH_READ_IDCARD"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(idCardBroadcastReceiver, new IntentFilter("com.mellemex.cloud.FINISH_READ_IDCARD"));
        }
        // 直接点的图标开启该页面的话，intent会没有包含Tag，通过NFC开启该页面会有Tag
        try {
            // A null tag is still wrapped and posted, so onEventReceiveNFCTag runs on every start;
            // any exception is only printed.
            EventBus.getDefault().post(new EventReceiveNFCTag((Tag) getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        Timber.e("onStop:");
        try {
            // Unregistering both here mirrors onStart, so no broadcast or tag event reaches the
            // activity while it is stopped; errors are swallowed.
            unregisterReceiver(idCardBroadcastReceiver);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        // The read service is stopped on every onStop, so a read started before leaving the screen
        // is not finished for it.
        stopService(new Intent(this, ReadCardService.class));
        super.onStop();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the fragment and service calls below rely
     * on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveNFCTag(EventReceiveNFCTag event) {
        try {
            // Any earlier result fragment is closed first; then the read service starts with the
            // tag, and the fragment shows mode 0 while the read runs.
            readIDCardDialogFragment.dismiss();
        } catch (Exception e) {
        }
        Timber.e("onEventReceiveNFCTag:");
        Intent idcardIntent = ServiceUtil.buildReadIDCardIntent(BreakReadIdentActivity.this, event.getTag());
        startService(idcardIntent);
        readIDCardDialogFragment.showFragment(getSupportFragmentManager(), 0);
    }

}
