/*
 * Runs a two-step identity check before the inherited check-in form can be sent. A card read fills
 * the form and keeps the card photo, then a camera photo is sent with it to the server for
 * comparison. Read results come back as broadcasts from the reader service to a receiver that is
 * registered only between onStart and onStop. NFC cards arrive through onNewIntent while the
 * screen is resumed. The fields person, idCardPhoto, scanPhoto and face carry the state from step
 * to step, and getInfo refuses until a card is read and the comparison has passed.
 */
package com.mc.app.mshotel.common.facealignment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.WltHelper;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.NoIdentActivity;
import com.mc.app.mshotel.bean.CheckInInfo;
import com.mc.app.mshotel.bean.ComparedFaceBean;
import com.mc.app.mshotel.common.facealignment.util.BitmapUtil;
import com.mc.app.mshotel.common.facealignment.util.PrefUtil;
import com.mc.app.mshotel.common.facealignment.util.ServiceUtil;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mellemex.cloud.common.entity.PersonInfo;
import com.mellemex.cloud.common.service.ReadCardService;

/**
 * 识别入住: the check-in of NoIdentActivity, with the guest read from the ID card by the card reader
 * (ReadCardService, linked as the reader settings say) and the face photo compared with the card's
 * photo by the server before the stay is saved. From visitor registration ("from" DialogVisitorRegister)
 * the card's visitor is registered to the room's guest of the mobile "MOBILE" instead.
 */
public class FaceAilgmentActivity extends NoIdentActivity {
    /**
     * Request code checked in onActivityResult, so results from any other started activity are
     * ignored here.
     */
    private static final int TAKE_PHOTO = 1;
    ImageView imgvIDPic, imgvFacePic;
    TextView tvReadState, tvEnd;
    /**
     * Created once in onCreate but registered only between onStart and onStop, so a read that
     * finishes while the screen is stopped is not delivered here.
     */
    BroadcastReceiver idCardBroadcastReceiver;
    /**
     * Guest from the last successful read; it stays null until then, and getInfo checks it first.
     */
    PersonInfo person;
    /**
     * Base64 PNG text of the card photo and of the camera photo. idCardPhoto stays null when the
     * card photo could not be turned into a picture, and that blocks taking a photo.
     */
    String idCardPhoto, scanPhoto;
    /**
     * Server comparison for the current pair of photos; it is null until a comparison answers.
     */
    ComparedFaceBean face;
    /**
     * Read once from the starting intent: from selects the visitor branch of commit, and mobile
     * goes into that request.
     */
    String from, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("识别入住");
        // Null when the starter sets no "from", so commit falls back to the ordinary check-in.
        from = getIntent().getStringExtra("from");
        mobile = getIntent().getStringExtra("MOBILE");
        findViewById(R.id.ll_card).setVisibility(View.VISIBLE);
        imgvIDPic = (ImageView) findViewById(R.id.imgv_id_pic);
        imgvFacePic = (ImageView) findViewById(R.id.imgv_face_pic);
        tvReadState = (TextView) findViewById(R.id.tv_read_state);
        tvEnd = (TextView) findViewById(R.id.tv_end);
        findViewById(R.id.btn_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readCard();
            }
        });
        findViewById(R.id.btn_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        // Each finished read, whether it succeeded or failed, arrives here as one broadcast
        // carrying ServiceUtil's extras.
        idCardBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing result extra counts as false, so such a broadcast is shown as a
                // failure. A missing error message then appears as the text "null" through string
                // concatenation.
                if (intent.getBooleanExtra(ServiceUtil.READ_IDCARD_RESULT, false)) {
                    showCard(ServiceUtil.generatePersonInfoFromIntent(intent));
                } else {
                    tvReadState.setText("读卡失败：" + intent.getStringExtra(ServiceUtil.ERROR_MESSAGE));
                }
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(ServiceUtil.FINISH_READ_IDCARD);
        // From API 33 the flag form exists; marking the receiver not exported means no other app's
        // broadcast can reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(idCardBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Older versions take no export flag, so the receiver is registered without one.
            registerReceiver(idCardBroadcastReceiver, filter);
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException. Stopping the service ends any read still running once
        // the screen leaves view.
        unregisterReceiver(idCardBroadcastReceiver);
        stopService(new Intent(this, ReadCardService.class));
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android allows foreground dispatch only while the activity is resumed, so it is enabled
        // here and turned off in onPause before super. nfcDispatch does nothing unless the saved
        // link is NFC and the phone has an adapter.
        ServiceUtil.nfcDispatch(this, true);
    }

    @Override
    protected void onPause() {
        ServiceUtil.nfcDispatch(this, false);
        super.onPause();
    }

    /**
     * The NFC link: a card laid on the phone comes as a tag.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The dispatch PendingIntent reopens this same activity with SINGLE_TOP, so the tag lands
        // here instead of opening a new screen; intents without a tag are ignored.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            tvReadState.setText("正在读卡...");
            // Passing a non-null tag makes buildReadIDCardIntent choose the NFC read whatever link
            // is saved.
            startService(ServiceUtil.buildReadIDCardIntent(this, tag));
        }
    }

    /**
     * Starts a read over the saved serial port, OTG or Bluetooth link; the result comes back
     * through the receiver.
     */
    private void readCard() {
        // With the NFC link there is nothing to start yet, because the read begins when a card
        // touches the phone and onNewIntent gets its tag.
        if (ServiceUtil.NFC.equals(PrefUtil.getLinkType())) {
            showToast("请将身份证贴近手机NFC感应区");
            return;
        }
        tvReadState.setText("正在读卡...");
        startService(ServiceUtil.buildReadIDCardIntent(this, null));
    }

    /**
     * The card's guest into the form, its photo beside the face photo to come.
     */
    private void showCard(PersonInfo info) {
        person = info;
        // Clearing the old result and its text means this card needs its own photo and comparison
        // before getInfo accepts it.
        face = null;
        tvEnd.setText("");
        tvReadState.setText("读卡成功：" + info.getName());
        etRoomName.setText(info.getName());
        etRoomSex.setText(info.getSex());
        etNation.setText(info.getNation());
        etIdCard.setText(info.getIdNumber());
        etAddress.setText(info.getAddress());
        // When WltHelper.decode gives null, the card picture stays empty and idCardPhoto becomes
        // null.
        Bitmap photo = WltHelper.decode(info.getPhoto());
        imgvIDPic.setImageBitmap(photo);
        idCardPhoto = photo == null ? null : BitmapUtil.bitmapToBase64(photo);
    }

    private void takePhoto() {
        // The comparison needs the card photo, so no camera photo is taken until a read has
        // produced one.
        if (idCardPhoto == null) {
            showToast("请先读取身份证");
            return;
        }
        try {
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the
            // "data" extra, and that is what onActivityResult reads.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            showToast("没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one that returns no data, changes nothing: the earlier photo and
        // comparison stay.
        if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            Bitmap photo = (Bitmap) data.getParcelableExtra("data");
            imgvFacePic.setImageBitmap(photo);
            // bitmapToBase64 answers null for a null picture, so a result without a thumbnail
            // gives a null scanPhoto.
            scanPhoto = BitmapUtil.bitmapToBase64(photo);
            // Each accepted photo is compared at once; nothing else on this screen starts a
            // comparison.
            compareFace();
        }
    }

    /**
     * 人脸比对: the server compares the face photo with the card's photo.
     */
    private void compareFace() {
        // Both Base64 photos are sent in one body, and the answer is handled by the two callbacks
        // below.
        Api.getInstance().mApiService
                .FaceVerify(Params.getFaceVerifyParams(idCardPhoto, scanPhoto))
                .compose(RxSubscribeThread.<ComparedFaceBean>ioAndMain())
                .subscribe(new RxSubscribeProgress<ComparedFaceBean>(this) {
                    @Override
                    protected void onOverNext(ComparedFaceBean t) {
                        // Only a successful answer sets face; getInfo then requires its FaceResult
                        // to be exactly "通过".
                        face = t;
                        tvEnd.setText("对比结果：" + t.getFaceResult() + "（" + t.getFaceDegree() + "）");
                    }

                    @Override
                    protected void onOverError(String message) {
                        // A failed request shows only the server's message.
                        showToast(message);
                    }
                });
    }

    /**
     * The check-in needs the card read and the face compared with a pass.
     */
    @Override
    protected CheckInInfo getInfo() {
        // The card check comes first, so a missing card is reported before a missing comparison.
        if (person == null) {
            showToast("请先读取身份证");
            return null;
        }
        // Any other FaceResult, or no comparison at all, blocks the check-in.
        if (face == null || !"通过".equals(face.getFaceResult())) {
            showToast("人脸比对未通过");
            return null;
        }
        // The inherited form checks run only after both gates pass; a null from them (a failed
        // form check) is returned unchanged.
        CheckInInfo info = super.getInfo();
        if (info != null) {
            info.setGuid(person.getGuid());
            // The card's term is joined as begin-end: a begin of 20150101 and an end of 20250101
            // give "20150101-20250101".
            info.setExprDate(person.getTermBegin() + "-" + person.getTermEnd());
            info.setIdCardPhoto(idCardPhoto);
            info.setScanPhoto(scanPhoto);
            info.setFaceResult(face.getFaceResult());
            info.setFaceDegree(face.getFaceDegree());
        }
        return info;
    }

    /**
     * 访客登记: the visitor of the card, once the face passed, to the room's guest of the mobile.
     */
    @Override
    protected void commit() {
        // Any other starter, including one that set no "from", gets the inherited check-in
        // unchanged.
        if (!"DialogVisitorRegister".equals(from)) {
            super.commit();
            return;
        }
        // Uses the same gates and form as a check-in, so a visitor must also pass the face
        // comparison.
        CheckInInfo info = getInfo();
        if (info == null) {
            return;
        }
        // The visitor goes to the server together with the mobile from the starting intent.
        Api.getInstance().mApiService
                .Add_Register_Other(Params.getAddRegisterOtherParams(info, mobile))
                .compose(RxSubscribeThread.<String>ioAndMain())
                .subscribe(new RxSubscribeProgress<String>(this) {
                    @Override
                    protected void onOverNext(String t) {
                        showToast("访客登记成功");
                        // The screen closes only on success; a failure leaves the form open for
                        // another try.
                        finish();
                    }

                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }
}
