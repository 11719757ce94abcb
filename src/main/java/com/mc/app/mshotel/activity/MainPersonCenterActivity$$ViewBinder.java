/*
 * Binds the eight annotated view fields of the person-center activity from a view source, then
 * clears them again on unbind. `bind` looks up each required view by resource id, casts it to the
 * field's declared type and assigns it to the target. It then returns an unbinder that holds the
 * target. That unbinder's `unbind` nulls the same eight fields and drops the target, so it works
 * only once.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class MainPersonCenterActivity$$ViewBinder<T extends com.mc.app.mshotel.activity.MainPersonCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so the error raised for a missing required view says
    // which field could not be bound.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = finder.castView(view, R.id.ll_normal, "field 'llNormal'");
    view = finder.findRequiredView(source, R.id.ll_police, "field 'llPolice'");
    target.llPolice = finder.castView(view, R.id.ll_police, "field 'llPolice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_aera, "field 'tvAera'");
    target.tvAera = finder.castView(view, R.id.tv_aera, "field 'tvAera'");
    view = finder.findRequiredView(source, R.id.ll_store_info, "field 'll_store_info'");
    target.ll_store_info = finder.castView(view, R.id.ll_store_info, "field 'll_store_info'");
    view = finder.findRequiredView(source, R.id.ll_about_me, "field 'll_about_me'");
    target.ll_about_me = finder.castView(view, R.id.ll_about_me, "field 'll_about_me'");
    view = finder.findRequiredView(source, R.id.ll_setting_sys, "field 'll_setting_sys'");
    target.ll_setting_sys = finder.castView(view, R.id.ll_setting_sys, "field 'll_setting_sys'");
    return unbinder;
  }

  /**
   * Kept protected and separate so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.MainPersonCenterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call lands here and throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigned, so the activity keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.btnExit = null;
      target.llNormal = null;
      target.llPolice = null;
      target.tvName = null;
      target.tvAera = null;
      target.ll_store_info = null;
      target.ll_about_me = null;
      target.ll_setting_sys = null;
    }
  }
}
