/*
 * Binds NoBalanceActivity's account list and continue button, and makes a debounced click on that
 * button call gonext. The returned unbinder keeps the button view so unbind can remove its click
 * listener before clearing both fields. A second unbind call throws.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class NoBalanceActivity$$ViewBinder<T extends NoBalanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nobananceacc_list, "field 'nobananceacc_list'");
    target.nobananceacc_list = finder.castView(view, R.id.nobananceacc_list, "field 'nobananceacc_list'");
    // One lookup serves both the field binding and the click listener, so the same view is cast
    // into the field and also stored on the unbinder.
    view = finder.findRequiredView(source, R.id.button_continue, "field 'button_continue' and method 'gonext'");
    target.button_continue = finder.castView(view, R.id.button_continue, "field 'button_continue'");
    unbinder.button_continue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonext();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NoBalanceActivity> implements Unbinder {
    private T target;

    View button_continue;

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
      target.nobananceacc_list = null;
      // The listener is removed through the view held by the unbinder, before
      // target.button_continue is nulled.
      button_continue.setOnClickListener(null);
      target.button_continue = null;
    }
  }
}
