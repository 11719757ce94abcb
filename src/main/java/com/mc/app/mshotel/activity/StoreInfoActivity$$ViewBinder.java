/*
 * Binds the four store-information TextViews of a StoreInfoActivity by id and returns an unbinder
 * that nulls them again. bind assigns each field after a required lookup and cast. The
 * InnerUnbinder drops its target on the first unbind, so a later call throws.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class StoreInfoActivity$$ViewBinder<T extends StoreInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, findRequiredView fails during bind. The quoted field name only
    // labels that error.
    view = finder.findRequiredView(source, R.id.tv_heotel_name, "field 'tvHeotelName'");
    target.tvHeotelName = finder.castView(view, R.id.tv_heotel_name, "field 'tvHeotelName'");
    view = finder.findRequiredView(source, R.id.tv_heotel_address, "field 'tvHeotelAddress'");
    target.tvHeotelAddress = finder.castView(view, R.id.tv_heotel_address, "field 'tvHeotelAddress'");
    view = finder.findRequiredView(source, R.id.tv_heotel_own, "field 'tvHeotelOwn'");
    target.tvHeotelOwn = finder.castView(view, R.id.tv_heotel_own, "field 'tvHeotelOwn'");
    view = finder.findRequiredView(source, R.id.tv_heotel_phone, "field 'tvHeotelPhone'");
    target.tvHeotelPhone = finder.castView(view, R.id.tv_heotel_phone, "field 'tvHeotelPhone'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StoreInfoActivity> implements Unbinder {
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

    /**
     * This mirrors the four assignments in bind, so both lists must change together.
     */
    protected void unbind(T target) {
      target.tvHeotelName = null;
      target.tvHeotelAddress = null;
      target.tvHeotelOwn = null;
      target.tvHeotelPhone = null;
    }
  }
}
