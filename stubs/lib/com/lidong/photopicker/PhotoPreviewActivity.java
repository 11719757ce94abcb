package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the photopicker library (not served): shows the chosen pictures one by one; "删除"
 * drops the one shown, and leaving hands the paths left back under "preview_result".
 */
public class PhotoPreviewActivity extends Activity {
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_RESULT = "preview_result";

    private ArrayList<String> paths;
    private int current;
    private ImageView image;
    private TextView index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        index = new TextView(this);
        image = new ImageView(this);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current++;
                show();
            }
        });
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current < paths.size()) {
                    paths.remove(current);
                }
                show();
            }
        });
        root.addView(index);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(delete);
        setContentView(root);
        show();
    }

    private void show() {
        if (paths.isEmpty()) {
            onBackPressed();
            return;
        }
        current = current % paths.size();
        index.setText((current + 1) + "/" + paths.size());
        image.setImageURI(Uri.fromFile(new File(paths.get(current))));
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }
}
