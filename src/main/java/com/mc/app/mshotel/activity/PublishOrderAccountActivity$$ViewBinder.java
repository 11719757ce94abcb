/*
 * Looks up the settings row and the pull-to-refresh list in the given source and stores them into
 * the matching fields of the account list activity. It returns an unbinder that later nulls those
 * same two fields. The unbinder keeps the target only until its first unbind call.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

public class PublishOrderAccountActivity$$ViewBinder<T extends PublishOrderAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the description used in the error if the view is missing, so layout
    // ids and field names must stay in step.
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.lv_publishorder_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_publishorder_list, "field 'mPullRefreshListView'");
    return unbinder;
  }

  /**
   * Protected so a subclass of the binder can return an unbinder that also clears fields it binds
   * itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PublishOrderAccountActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding a second time fails here, because the first call nulls target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llSetting = null;
      target.mPullRefreshListView = null;
    }
  }
}
