/*
 * Binds the two views a SearchReservationActivity needs, its pull-to-refresh reservation list and
 * its settings row, into the activity's fields. Each view is looked up by id and then cast to the
 * field's type, and the quoted field name is passed along for use in error messages. The returned
 * unbinder later sets those same two fields back to null.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

public class SearchReservationActivity$$ViewBinder<T extends SearchReservationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_customer_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.lv_customer_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = (LinearLayout) finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchReservationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once: the first call clears the fields and drops the target, and any later
     * call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullRefreshListView = null;
      target.llSetting = null;
    }
  }
}
