/*
 * Shows one image from a URL array at full size, loaded with Glide, with an index label, and each
 * tap on the image moves to the next one, wrapping around at the end.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mc.app.mshotel.R;

/**
 * One picture of a list at full size ("imageUrls", "position"); a tap shows the next one.
 */
public class SecondActivity extends BaseActivity {
    private String[] imageUrls = new String[0];
    private int position;
    private ImageView ivPicture;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        setTitle("查看图片");
        buckButton(true);
        // Without extras the empty array stays in place, and showPicture returns early, so no
        // picture or label is set.
        if (getIntent() != null && getIntent().getExtras() != null) {
            imageUrls = getIntent().getStringArrayExtra("imageUrls");
            position = getIntent().getIntExtra("position", 0);
        }
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageUrls != null && imageUrls.length > 0) {
                    // The modulo wraps the last picture back to the first: with 3 URLs, position 2
                    // becomes (2+1)%3 = 0.
                    position = (position + 1) % imageUrls.length;
                    showPicture();
                }
            }
        });
        showPicture();
    }

    private void showPicture() {
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }
        // The label counts from 1, so position 0 of 4 URLs reads 1/4.
        tvIndex.setText((position + 1) + "/" + imageUrls.length);
        Glide.with(this).load(imageUrls[position]).placeholder(R.drawable.ic_loading).into(ivPicture);
    }
}
