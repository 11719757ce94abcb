/*
 * Connects the payment screen's layout views to the activity's fields, and returns an object that
 * later disconnects them. bind looks up each of the eight views by id in source, casts it to its
 * field's type and stores it on target. InnerUnbinder clears those same fields, so the two lists
 * must stay in step: a field added to bind but not to unbind would keep its view after unbinding.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class SweepCodeCollectionActivity$$ViewBinder<T extends SweepCodeCollectionActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids stops binding with an error that
   * names the field given in the message string. The cast depends on the layout giving each id the
   * widget type its field declares.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_StoreID, "field 'etStoreID'");
    target.etStoreID = finder.castView(view, R.id.et_StoreID, "field 'etStoreID'");
    view = finder.findRequiredView(source, R.id.et_PayMentType, "field 'etPayMentType'");
    target.etPayMentType = finder.castView(view, R.id.et_PayMentType, "field 'etPayMentType'");
    view = finder.findRequiredView(source, R.id.et_PayMoney, "field 'etPayMoney'");
    target.etPayMoney = finder.castView(view, R.id.et_PayMoney, "field 'etPayMoney'");
    view = finder.findRequiredView(source, R.id.et_PayBuyer, "field 'etPayBuyer'");
    target.etPayBuyer = finder.castView(view, R.id.et_PayBuyer, "field 'etPayBuyer'");
    view = finder.findRequiredView(source, R.id.et_AuthCode, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_AuthCode, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.et_Remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_Remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.et_Storeno, "field 'etStoreno'");
    target.etStoreno = finder.castView(view, R.id.et_Storeno, "field 'etStoreno'");
    view = finder.findRequiredView(source, R.id.btn_payment, "field 'btnpayment'");
    target.btnpayment = finder.castView(view, R.id.btn_payment, "field 'btnpayment'");
    return unbinder;
  }

  /**
   * Being protected, this can be overridden by a subclass to return its own unbinder that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SweepCodeCollectionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields once and then drops the target, so a second call finds target null and
     * throws instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etStoreID = null;
      target.etPayMentType = null;
      target.etPayMoney = null;
      target.etPayBuyer = null;
      target.etAuthCode = null;
      target.etRemark = null;
      target.etStoreno = null;
      target.btnpayment = null;
    }
  }
}
