package com.mc.app.mshotel.common.view.pulltoreflushgrid;

/**
 * The texts that a pull-to-refresh end shows while it is pulled, ready to release, and refreshing.
 */
public interface ILoadingLayout {
    /**
     * The text shown while the pull is still shorter than the release distance.
     */
    void setPullLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);

    /**
     * Shown once the pull reaches the release distance.
     */
    void setReleaseLabel(CharSequence label);

    /**
     * When the data was last refreshed, shown under the refreshing text.
     */
    void setLastUpdatedLabel(CharSequence label);
}
