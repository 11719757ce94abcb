/*
 * Shows one cleaning record as a text note and a grid of photos, both read from the launching
 * Intent. onCreate reads the extras, parses the "all" JSON into PicUrl entries and fills the note.
 * initview then turns those entries into the imageUrls array, feeds it to ImageViewAdapter, and
 * opens SecondActivity at the tapped picture. Scroll callbacks keep mIsGridViewIdle current and
 * refresh the grid when scrolling stops.
 */
package com.mc.app.mshotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.adapter.ImageViewAdapter;
import com.mc.app.mshotel.bean.PicUrl;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.view.McGridView;

import java.util.List;

public class ClearDetailActivity extends BaseActivity implements AbsListView.OnScrollListener {
    private static final String TAG = "ClearDetailActivity";
    /**
     * Read from the "from" extra: 0, also the default, gives the cleaning-details title, and any
     * other value gives the rejection-reason title.
     */
    int type = 0;
    String description;
    @BindView(R.id.tv_mark)
    public TextView tvMark;
    @BindView(R.id.gridView)
    public McGridView mImageGridView;
    private ImageViewAdapter mImageAdapter;
    private boolean mIsGridViewIdle = true;
    /**
     * Starts empty, so the adapter and the SecondActivity extra get a non-null array when no
     * pictures were passed.
     */
    private String[] imageUrls = new String[0];
    List<PicUrl> orderClearInfo;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_detail);
        ButterKnife.bind(this);

        // With no extras, type stays 0 and description and orderClearInfo stay null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getIntExtra("from", 0);
            description = getIntent().getStringExtra("history");
            String urls = getIntent().getStringExtra("all");
            // A blank or missing "all" leaves orderClearInfo null. The TypeToken subclass keeps
            // the List<PicUrl> element type for Gson, so a two-element JSON array gives two PicUrl
            // objects.
            if (!StringUtil.isBlank(urls)) {
                Gson gson = new Gson();
                orderClearInfo = gson.fromJson(urls, new TypeToken<List<PicUrl>>() {
                }.getType());
            }
        }
        tvMark.setText(description);
        if (type == 0) {
            setTitle("打扫详情");
        } else {
            setTitle("不通过理由");
        }
        // Must come after the parsing above, because updateImageUrl reads orderClearInfo.
        initview();
        buckButton(true);
    }

    public void initview() {
        // updateImageUrl may replace imageUrls, so it runs before the adapter is built with that
        // array.
        updateImageUrl();
        mImageAdapter = new ImageViewAdapter(ClearDetailActivity.this, 0, imageUrls, mImageGridView);
        mImageGridView.setAdapter(mImageAdapter);
        mImageGridView.setOnScrollListener(this);
        mImageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ClearDetailActivity.this, SecondActivity.class);
                Bundle b = new Bundle();
                // The whole URL array plus the tapped position is passed, so the next screen can
                // open at that picture. The position indexes the same array the adapter was built
                // from.
                b.putStringArray("imageUrls", imageUrls);
                intent.putExtras(b);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle sets the flag and redraws the grid; any other scroll state only clears the flag.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            mIsGridViewIdle = true;
            mImageAdapter.notifyDataSetChanged();
        } else {
            mIsGridViewIdle = false;
        }
    }

    /**
     * Required by OnScrollListener; nothing is done for each scroll step.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public void updateImageUrl() {
        // A null or empty list keeps the current array. Three entries give a length-3 array
        // holding their URLs in list order.
        if (orderClearInfo != null && orderClearInfo.size() > 0) {
            imageUrls = new String[orderClearInfo.size()];
            int i = 0;
            for (PicUrl url : orderClearInfo) {
                imageUrls[i] = url.getPicUrl();
                i++;
            }
        }
    }
}
