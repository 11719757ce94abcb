/*
 * Finds the two views a ClearDetailActivity needs by resource id, stores them in its tvMark and
 * mImageGridView fields, and returns an Unbinder that later sets the same two fields back to null.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.view.McGridView;

public class ClearDetailActivity$$ViewBinder<T extends ClearDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target from the start, so the fields filled below can be cleared
    // through it later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark'");
    target.tvMark = finder.castView(view, R.id.tv_mark, "field 'tvMark'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'mImageGridView'");
    target.mImageGridView = finder.castView(view, R.id.gridView, "field 'mImageGridView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClearDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once only: the first call nulls target on the line after the hook, so any
      // repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook that clears exactly the fields assigned in bind; subclasses can override it to clear
     * more.
     */
    protected void unbind(T target) {
      target.tvMark = null;
      target.mImageGridView = null;
    }
  }
}
