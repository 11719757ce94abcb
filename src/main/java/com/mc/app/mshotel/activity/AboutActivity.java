/*
 * Shows the app's name and build version and opens the download-code screen when its text is
 * tapped.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mc.app.mshotel.BuildConfig;
import com.mc.app.mshotel.R;

/**
 * 关于我们: the app's name and version, and the code to download it (BarCodeDownActivity).
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Shows the title bar's back button, which closes this screen.
        buckButton(true);
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + "  版本 " + BuildConfig.VERSION_NAME);
        findViewById(R.id.tv_barcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(BarCodeDownActivity.class);
            }
        });
    }
}
