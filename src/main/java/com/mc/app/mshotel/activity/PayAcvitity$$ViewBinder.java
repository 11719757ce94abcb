/*
 * Binds the pay screen's amount field, remark field and pay button onto a PayAcvitity instance,
 * and returns an unbinder that later nulls those same three fields.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class PayAcvitity$$ViewBinder<T extends com.mc.app.mshotel.activity.PayAcvitity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up as required in source and then cast to the field's type. The quoted
    // text names the field in any error the finder reports.
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.et_mark, "field 'etMark'");
    target.etMark = finder.castView(view, R.id.et_mark, "field 'etMark'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.PayAcvitity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once: target is cleared after the fields are nulled, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etMoney = null;
      target.etMark = null;
      target.btnPay = null;
    }
  }
}
