/*
 * Binds the six row views of a ChoseReturnAdapter.ViewHolder and returns an Unbinder that releases
 * them. Each view is found by its resource id, cast to the field's type and assigned to the
 * holder. The InnerUnbinder keeps the holder so unbind can clear those same fields once.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ChoseReturnAdapter$ViewHolder$$ViewBinder<T extends ChoseReturnAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so it already holds the target; handed back after the last field
    // is set.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A missing id throws from findRequiredView with the field name in the message, so binding
    // never leaves a field silently null.
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tv_paytype'");
    target.tv_paytype = finder.castView(view, R.id.tv_paytype, "field 'tv_paytype'");
    view = finder.findRequiredView(source, R.id.tv_payno, "field 'tv_payno'");
    target.tv_payno = finder.castView(view, R.id.tv_payno, "field 'tv_payno'");
    view = finder.findRequiredView(source, R.id.tv_paymoney, "field 'tv_paymoney'");
    target.tv_paymoney = finder.castView(view, R.id.tv_paymoney, "field 'tv_paymoney'");
    view = finder.findRequiredView(source, R.id.tv_returnmoney, "field 'tv_returnmoney'");
    target.tv_returnmoney = finder.castView(view, R.id.tv_returnmoney, "field 'tv_returnmoney'");
    view = finder.findRequiredView(source, R.id.btn_cz, "field 'btn_cz'");
    target.btn_cz = finder.castView(view, R.id.btn_cz, "field 'btn_cz'");
    view = finder.findRequiredView(source, R.id.tv_qrid, "field 'tv_qrid'");
    target.tv_qrid = finder.castView(view, R.id.tv_qrid, "field 'tv_qrid'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChoseReturnAdapter.ViewHolder> implements
      Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field; keep the two lists in step when the holder changes.
     */
    protected void unbind(T target) {
      target.tv_paytype = null;
      target.tv_payno = null;
      target.tv_paymoney = null;
      target.tv_returnmoney = null;
      target.btn_cz = null;
      target.tv_qrid = null;
    }
  }
}
