/*
 * Binds the activity's only view field, lv_return_list, to the matching view in its layout and
 * clears it again on unbind. bind returns an InnerUnbinder holding the target. unbind nulls the
 * field and then its own target, so a second call throws IllegalStateException.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class LeaseReturnActivity$$ViewBinder<T extends LeaseReturnActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_return_list, "field 'lv_return_list'");
    target.lv_return_list = finder.<ListView>castView(view, R.id.lv_return_list, "field 'lv_return_list'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LeaseReturnActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and is refused.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_return_list = null;
    }
  }
}
