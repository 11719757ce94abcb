package com.mc.app.mshotel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line under the tab titles that follows the pages as they scroll.
 */
public class VpSimpleIndicator extends View {
    public int titleCount = 1;
    private final Paint paint = new Paint();
    private int position;
    private float offset;

    public VpSimpleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#fc5f12"));
    }

    public void scroll(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (float) getWidth() / Math.max(titleCount, 1);
        float left = (position + offset) * width;
        canvas.drawRect(left, 0, left + width, getHeight(), paint);
    }
}
