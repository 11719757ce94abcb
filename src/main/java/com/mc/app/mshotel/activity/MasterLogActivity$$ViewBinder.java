/*
 * Binds MasterLogActivity's pull-to-refresh list to the view with id lv_log_list and returns an
 * unbinder that sets that field back to null. unbind works once, and a second call throws because
 * the stored target is cleared after the first.
 */
package com.mc.app.mshotel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

public class MasterLogActivity$$ViewBinder<T extends MasterLogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing view or one of the wrong type produces
    // a readable error.
    view = finder.findRequiredView(source, R.id.lv_log_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_log_list, "field 'mPullRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MasterLogActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullRefreshListView = null;
    }
  }
}
