/*
 * Binds the nine stock-detail TextView fields of a StockItemActivity to views found by id in a
 * source. It returns an unbinder that later clears the same fields. bind looks up, casts and
 * assigns every field before returning. The InnerUnbinder holds the target only until its first
 * unbind.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class StockItemActivity$$ViewBinder<T extends StockItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_whid, "field 'tv_whid'");
    target.tv_whid = finder.castView(view, R.id.tv_whid, "field 'tv_whid'");
    view = finder.findRequiredView(source, R.id.tv_whname, "field 'tv_whname'");
    target.tv_whname = finder.castView(view, R.id.tv_whname, "field 'tv_whname'");
    view = finder.findRequiredView(source, R.id.tv_prdid, "field 'tv_prdid'");
    target.tv_prdid = finder.castView(view, R.id.tv_prdid, "field 'tv_prdid'");
    view = finder.findRequiredView(source, R.id.tv_prdname, "field 'tv_prdname'");
    target.tv_prdname = finder.castView(view, R.id.tv_prdname, "field 'tv_prdname'");
    view = finder.findRequiredView(source, R.id.tv_pric, "field 'tv_pric'");
    target.tv_pric = finder.castView(view, R.id.tv_pric, "field 'tv_pric'");
    view = finder.findRequiredView(source, R.id.tv_qty, "field 'tv_qty'");
    target.tv_qty = finder.castView(view, R.id.tv_qty, "field 'tv_qty'");
    view = finder.findRequiredView(source, R.id.tv_maxqty, "field 'tv_maxqty'");
    target.tv_maxqty = finder.castView(view, R.id.tv_maxqty, "field 'tv_maxqty'");
    view = finder.findRequiredView(source, R.id.tv_minqty, "field 'tv_minqty'");
    target.tv_minqty = finder.castView(view, R.id.tv_minqty, "field 'tv_minqty'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass of this binder can return its own unbinder, for
   * example one that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StockItemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target was nulled by the first call, so a second unbind ends here and is reported instead
      // of silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null the same nine fields that bind sets. A field assigned in bind but missing
     * here would keep its view reachable after unbind.
     */
    protected void unbind(T target) {
      target.tv_whid = null;
      target.tv_whname = null;
      target.tv_prdid = null;
      target.tv_prdname = null;
      target.tv_pric = null;
      target.tv_qty = null;
      target.tv_maxqty = null;
      target.tv_minqty = null;
      target.tv_mark = null;
    }
  }
}
