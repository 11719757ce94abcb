/*
 * Connects ArDetailLogActivity's list field to its layout through Butter Knife. bind looks up the
 * required view lv_arlog_list in the source, casts it, stores it in the target's
 * mPullRefreshListView field and returns an InnerUnbinder that holds the target. Calling unbind on
 * that object sets the field back to null and drops the target.
 */
package com.mc.app.mshotel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

public class ArDetailLogActivity$$ViewBinder<T extends ArDetailLogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_arlog_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_arlog_list, "field 'mPullRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArDetailLogActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so unbind works once per bind and a
      // second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullRefreshListView = null;
    }
  }
}
