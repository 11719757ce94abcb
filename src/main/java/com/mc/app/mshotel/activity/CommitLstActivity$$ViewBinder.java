/*
 * Binds the four view fields of a CommitLstActivity to views looked up by id, and returns an
 * unbinder that later clears them. Each view is required and cast to its field's type, and the
 * unbinder keeps the target only until its first unbind call.
 */
package com.mc.app.mshotel.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class CommitLstActivity$$ViewBinder<T extends com.mc.app.mshotel.activity.CommitLstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so it refers to the same target whose fields are assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // With Butter Knife a missing id makes findRequiredView throw, naming the quoted field in the
    // message.
    target.mPullRefreshListView = finder.castView(finder.findRequiredView(source, R.id.lv_commit_list, "field 'mPullRefreshListView'"), R.id.lv_commit_list, "field 'mPullRefreshListView'");
    target.starBar = finder.castView(finder.findRequiredView(source, R.id.starBar, "field 'starBar'"), R.id.starBar, "field 'starBar'");
    target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
    target.tv_storename = finder.castView(finder.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'"), R.id.tv_storename, "field 'tv_storename'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.CommitLstActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same four fields that bind set.
     */
    protected void unbind(T target) {
      target.mPullRefreshListView = null;
      target.starBar = null;
      target.tv_count = null;
      target.tv_storename = null;
    }
  }
}
