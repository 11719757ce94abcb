/*
 * Butter Knife binder for the complaint list screen. bind finds the tab indicator and the pager by
 * id and stores them in the activity's fields, and the returned unbinder nulls both. No listeners
 * are attached, so unbind only clears fields.
 */
package com.mc.app.mshotel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.view.ViewPagerTriangleIndicator;

public class ComplainLstActivity$$ViewBinder<T extends ComplainLstActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both views are required; an id absent from the layout makes bind throw.
    view = finder.findRequiredView(source, R.id.vpti_main_tab, "field 'vpti_main_tab'");
    target.vpti_main_tab = finder.castView(view, R.id.vpti_main_tab, "field 'vpti_main_tab'");
    view = finder.findRequiredView(source, R.id.vp_main_content, "field 'vp_main_content'");
    target.vp_main_content = finder.castView(view, R.id.vp_main_content, "field 'vp_main_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ComplainLstActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vpti_main_tab = null;
      target.vp_main_content = null;
    }
  }
}
