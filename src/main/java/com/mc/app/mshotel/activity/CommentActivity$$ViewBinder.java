/*
 * Binds the six view fields of a CommentActivity to views looked up by id in the source, and
 * returns an unbinder that later clears the same fields. Each view is found as a required view and
 * cast to its field's declared type. The returned InnerUnbinder keeps the target only until its
 * first unbind call.
 */
package com.mc.app.mshotel.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class CommentActivity$$ViewBinder<T extends com.mc.app.mshotel.activity.CommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is set, so it already refers to the target that the
    // following lines fill in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // With Butter Knife, findRequiredView throws if the id is absent from the source, and the
    // quoted field description appears in that error.
    target.ivPersonalIcon = finder.castView(finder.findRequiredView(source, R.id.iv_personal_icon, "field 'ivPersonalIcon'"), R.id.iv_personal_icon, "field 'ivPersonalIcon'");
    target.tvReceive = finder.castView(finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'"), R.id.tv_receive, "field 'tvReceive'");
    target.tvBusiness = finder.castView(finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness'"), R.id.tv_business, "field 'tvBusiness'");
    target.mStar = finder.castView(finder.findRequiredView(source, R.id.starBar, "field 'mStar'"), R.id.starBar, "field 'mStar'");
    target.etCommit = finder.castView(finder.findRequiredView(source, R.id.et_commit, "field 'etCommit'"), R.id.et_commit, "field 'etCommit'");
    target.btnCommit = finder.castView(finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'"), R.id.btn_commit, "field 'btnCommit'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return an InnerUnbinder subclass whose unbind(T) clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.CommentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so any later call fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity holds no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.ivPersonalIcon = null;
      target.tvReceive = null;
      target.tvBusiness = null;
      target.mStar = null;
      target.etCommit = null;
      target.btnCommit = null;
    }
  }
}
