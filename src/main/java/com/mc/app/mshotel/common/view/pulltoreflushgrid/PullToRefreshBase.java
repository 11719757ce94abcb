/*
 * Puts an AbsListView made by the subclass in a vertical LinearLayout between two hidden text
 * rows, and turns vertical drags into pull-to-refresh gestures. onInterceptTouchEvent records each
 * press. It takes the touch stream from the list once startPull sees a drag past the slop, toward
 * an end the Mode allows, with that end of the list fully in view. onTouchEvent then switches the
 * row between the pull and release labels. On a lift past the release distance it calls refresh(),
 * which notifies the listener. The caller must call onRefreshComplete() afterwards, because pulls
 * are refused while mRefreshing is set.
 */
package com.mc.app.mshotel.common.view.pulltoreflushgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list or grid that refreshes when it is pulled down from its first row and loads more when it is
 * pulled up from its last row, as its Mode allows. A text above or below it says what a release does.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {

    /**
     * DISABLED refuses every pull, and BOTH allows pulls at either end.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean fromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean fromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends AbsListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final FrameLayout mFrame;
    private final LoadingLayout mHeader;
    private final LoadingLayout mFooter;
    /**
     * mReleaseDistance (60 dp) is the drag at which lifting starts a refresh, and mTouchSlop (8
     * dp) is how far a drag must go before it counts as a pull; at density 2 these are 120 px and
     * 16 px.
     */
    private final float mReleaseDistance;
    private final float mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    /**
     * The row of the pull in progress, mHeader or mFooter, or null when there is no pull.
     */
    private LoadingLayout mPulling;
    /**
     * Y of the last press; every dy is measured from here.
     */
    private float mDownY;
    /**
     * Set by refresh() and cleared only by onRefreshComplete(); while it is set, no pull can
     * start.
     */
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        mReleaseDistance = 60 * density;
        mTouchSlop = 8 * density;
        mHeader = new LoadingLayout(context);
        mFooter = new LoadingLayout(context);
        mFrame = new FrameLayout(context);
        // This is called from the base constructor, so it runs before the subclass's own field
        // initializers and constructor body.
        mRefreshableView = createRefreshableView(context, attrs);
        mFrame.addView(mRefreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The frame has height 0 and weight 1, so it takes all the height the two rows leave; the
        // rows are GONE until a pull and take no space.
        addView(mFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    /**
     * Shows the view in the list's place while the list is empty; it can be pulled like the list.
     */
    public void setEmptyView(View emptyView) {
        if (emptyView == null) {
            return;
        }
        // An empty view already in the frame is not added again; one held by another parent is
        // moved here, because a view can have only one parent.
        if (emptyView.getParent() != mFrame) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            mFrame.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // AdapterView then switches between the list and this view as the adapter empties or
        // fills; both fill the same frame.
        mRefreshableView.setEmptyView(emptyView);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /**
     * The labels of the start end, the end end, both, or neither.
     */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // The chosen rows are fixed when the proxy is made. Setting a label only changes the
        // stored field, which is used the next time a pull or refresh sets the row's text.
        final List<LoadingLayout> layouts = new ArrayList<>();
        if (includeStart) {
            layouts.add(mHeader);
        }
        if (includeEnd) {
            layouts.add(mFooter);
        }
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                for (LoadingLayout l : layouts) {
                    l.pullLabel = label;
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                for (LoadingLayout l : layouts) {
                    l.refreshingLabel = label;
                }
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                for (LoadingLayout l : layouts) {
                    l.releaseLabel = label;
                }
            }

            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                for (LoadingLayout l : layouts) {
                    // Only a row that is showing now is changed, and its text is rewritten at once
                    // as the refreshing label with the given text beneath it. The given text is
                    // not stored, so a later refresh() shows the refreshing label alone.
                    if (l.getVisibility() == VISIBLE) {
                        l.setText(l.refreshingLabel + "\n" + label);
                    }
                }
            }
        };
    }

    /**
     * Ends a refresh or a load: the pulled end's text goes away.
     */
    public void onRefreshComplete() {
        // Both rows are hidden whichever end was pulled, and the pull is cleared so a new press
        // can start another; a lift short of the release distance also ends up here.
        mRefreshing = false;
        mPulling = null;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A press is never taken from the list, so taps and scrolling still reach it; the press
        // only resets the origin and any pull.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = null;
            return false;
        }
        // A move is taken from the list only when it starts a pull; after that, events go to
        // onTouchEvent, which measures from the same mDownY.
        return ev.getAction() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While refreshing or disabled, touches are refused, so the gesture is not handled here.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the press, such as over an empty area; the origin is
                // reset as in onInterceptTouchEvent.
                mDownY = ev.getY();
                mPulling = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A pull that has started keeps its row even if the finger moves back, because the
                // label uses the absolute distance: at density 2, a 130 px drag shows releaseLabel
                // and a 100 px drag shows pullLabel.
                if (mPulling != null || startPull(dy)) {
                    mPulling.setText(Math.abs(dy) >= mReleaseDistance ? mPulling.releaseLabel : mPulling.pullLabel);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting at or past the release distance starts a refresh. Because the top of the
                // method returns while mRefreshing is set, every other lift hides the rows again.
                if (mPulling != null && Math.abs(dy) >= mReleaseDistance) {
                    refresh();
                } else if (!mRefreshing) {
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Begins a pull when the move is past the slop, in a direction the mode allows, at that end.
     */
    private boolean startPull(float dy) {
        // At density 2, a 10 px drag is under the 16 px slop and starts nothing.
        if (mRefreshing || mMode == Mode.DISABLED || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        // A downward drag (dy > 0) pulls the header only when the list is at its top, and an
        // upward drag pulls the footer only at its bottom; any other drag is left to the list to
        // scroll.
        if (dy > 0 && mMode.fromStart() && isFirstItemVisible()) {
            mPulling = mHeader;
        } else if (dy < 0 && mMode.fromEnd() && isLastItemVisible()) {
            mPulling = mFooter;
        } else {
            return false;
        }
        mPulling.setText(mPulling.pullLabel);
        mPulling.setVisibility(VISIBLE);
        return true;
    }

    /**
     * The row shows the refreshing label until the caller calls onRefreshComplete(). With no
     * listener set, nothing reloads, but the refresh still lasts until that call.
     */
    private void refresh() {
        mRefreshing = true;
        mPulling.setText(mPulling.refreshingLabel);
        if (mListener != null) {
            if (mPulling == mHeader) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    private boolean isFirstItemVisible() {
        T view = mRefreshableView;
        // An empty list, or one with no child views laid out yet, counts as being at its top, so
        // it can still be pulled.
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        // The first visible child must be adapter position 0 and start at or below the top
        // padding, meaning the list is scrolled fully up.
        return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }

    private boolean isLastItemVisible() {
        T view = mRefreshableView;
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        View last = view.getChildAt(view.getChildCount() - 1);
        // The last child must be the adapter's last item and end within the bottom padding; with
        // 20 items, position 19 must be fully in view.
        return view.getLastVisiblePosition() == view.getCount() - 1
                && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }

    /**
     * A centred text row with 12 dp of padding that holds the three labels for one end. It starts
     * GONE and shows only during a pull or refresh. Its labels start empty, so it shows no text
     * until the proxy sets them.
     */
    private static class LoadingLayout extends TextView {
        CharSequence pullLabel = "";
        CharSequence refreshingLabel = "";
        CharSequence releaseLabel = "";

        LoadingLayout(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setVisibility(GONE);
        }
    }

    /**
     * The labels of both ends.
     */
    public ILoadingLayout getLoadingLayoutProxy() {
        // The same as asking for both the start and end rows.
        return getLoadingLayoutProxy(true, true);
    }
}
