/*
 * Binds the view with id lv_breakfast_list into the activity's mPullRefreshListView field and
 * returns an unbinder that later clears that field; it must run after the activity's layout has
 * been set.
 */
package com.mc.app.mshotel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

public class BreakfastReadCardLstActivity$$ViewBinder<T extends BreakfastReadCardLstActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is Butter Knife's required lookup, so binding fails here when the layout has no view
    // with this id, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.lv_breakfast_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_breakfast_list, "field 'mPullRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BreakfastReadCardLstActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is nulled after the first unbind, so a second call is rejected rather than silently
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullRefreshListView = null;
    }
  }
}
