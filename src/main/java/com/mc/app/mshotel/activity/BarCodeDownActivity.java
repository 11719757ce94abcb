/*
 * Shows the layout activity_barcodedown and binds its views; it sets no title, listeners or data,
 * and calls only buckButton(true).
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.mc.app.mshotel.R;

public class BarCodeDownActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcodedown);
        ButterKnife.bind(this);

        buckButton(true);
    }
}
