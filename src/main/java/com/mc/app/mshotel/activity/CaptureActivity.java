/*
 * Takes one camera frame each time the screen resumes and decodes it with ZXing's
 * MultiFormatReader. On success it returns the text with result code 161 and closes; on any
 * failure it shows a toast and stays open.
 */
package com.mc.app.mshotel.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码: reads the QR or bar code in the camera's frame and hands its text back to the screen that
 * opened it, as "qr_scan_result" with result code 161.
 */
public class CaptureActivity extends BaseActivity {
    /**
     * The screen that opened this one checks the result code against 161, so both values must stay
     * the same.
     */
    private int SCAN_OK = 161;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setTitle("扫一扫");
        buckButton(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scan runs on every resume, so coming back to this screen after a failed read tries
        // again.
        scan();
    }

    private void scan() {
        String text;
        try {
            CameraManager camera = CameraManager.open();
            CameraManager.Frame frame = camera.takeFrame();
            // The camera is released before decoding, so the slow decode does not hold it.
            camera.release();
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            // TRY_HARDER makes ZXing spend more time per frame in return for better recognition.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.width, frame.height, frame.pixels))), hints);
            text = result.getText();
        } catch (Exception e) {
            showToast("未识别到二维码或条形码");
            return;
        }
        Intent data = new Intent();
        data.putExtra("qr_scan_result", text);
        setResult(SCAN_OK, data);
        finish();
    }
}
