package com.mc.app.mshotel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5; while isEdit, a touch on the n-th star sets the mark to n.
 */
public class StarBar extends View {
    private static final int COUNT = 5;
    public boolean isEdit = true;
    private final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint off = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float starSize;
    private float mark;
    private OnStarChangeListener listener;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = 28 * context.getResources().getDisplayMetrics().density;
        on.setColor(Color.parseColor("#FFB300"));
        off.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setStarMark(float mark) {
        this.mark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (starSize * COUNT), widthMeasureSpec),
                resolveSize((int) starSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEdit) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            setStarMark((float) Math.ceil(event.getX() / starSize));
            if (listener != null) {
                listener.onStarChange(mark);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            canvas.drawPath(star(i * starSize + starSize / 2, starSize / 2, starSize / 2 - 2), i < mark ? on : off);
        }
    }

    private static Path star(float cx, float cy, float r) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
