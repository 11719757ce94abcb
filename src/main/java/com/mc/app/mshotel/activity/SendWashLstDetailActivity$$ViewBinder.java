/*
 * Binds the single ListView of SendWashLstDetailActivity, found by the goodslist ID, into its
 * mListView field, and returns an unbinder that clears that field.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class SendWashLstDetailActivity$$ViewBinder<T extends SendWashLstDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup throws with the quoted field name when the inflated layout has no goodslist view.
    view = finder.findRequiredView(source, R.id.goodslist, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.goodslist, "field 'mListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendWashLstDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works once: target is nulled after the field is cleared, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
    }
  }
}
