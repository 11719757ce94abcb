package com.mc.app.mshotel.common.view.pulltoreflushgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that can be pulled to refresh and to load its next page.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The attributes are not passed on, so list attributes in the layout don't reach this
        // list; set them in code.
        return new ListView(context);
    }
}
