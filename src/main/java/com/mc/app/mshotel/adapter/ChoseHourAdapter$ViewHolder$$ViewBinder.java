/*
 * Binds the five TextView fields of a ChoseHourAdapter.ViewHolder to a row's views by resource id,
 * and returns an unbinder that nulls them again. Those fields include tv_pid, whose text the
 * holder later reads back on click.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ChoseHourAdapter$ViewHolder$$ViewBinder<T extends ChoseHourAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and the quoted field description tells which id was
   * missing.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_viptype, "field 'tv_viptype'");
    target.tv_viptype = finder.castView(view, R.id.tv_viptype, "field 'tv_viptype'");
    view = finder.findRequiredView(source, R.id.tv_hourprice, "field 'tv_hourprice'");
    target.tv_hourprice = finder.castView(view, R.id.tv_hourprice, "field 'tv_hourprice'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_js, "field 'tv_js'");
    target.tv_js = finder.castView(view, R.id.tv_js, "field 'tv_js'");
    view = finder.findRequiredView(source, R.id.tv_pid, "field 'tv_pid'");
    target.tv_pid = finder.castView(view, R.id.tv_pid, "field 'tv_pid'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChoseHourAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws. target is nulled only after the fields are cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_viptype = null;
      target.tv_hourprice = null;
      target.tv_time = null;
      target.tv_js = null;
      target.tv_pid = null;
    }
  }
}
