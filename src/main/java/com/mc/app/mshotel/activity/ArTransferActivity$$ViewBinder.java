/*
 * Assigns ArTransferActivity's nine view fields from its inflated layout and clears them again on
 * unbind. bind looks up each id in the source and casts it to the field's type. It returns an
 * unbinder that keeps the activity until its single permitted unbind nulls every field.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ArTransferActivity$$ViewBinder<T extends ArTransferActivity> implements ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw with the quoted field name, and a view of the wrong
   * type makes castView throw. For et_account, et_price and et_name the field type is TextView,
   * even though the ids carry the et_ prefix.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_strfilter, "field 'et_strfilter'");
    target.et_strfilter = finder.castView(view, R.id.et_strfilter, "field 'et_strfilter'");
    view = finder.findRequiredView(source, R.id.cb_canUse, "field 'cb_canUse'");
    target.cb_canUse = finder.castView(view, R.id.cb_canUse, "field 'cb_canUse'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    // lv_lst_detail is stored in the field lvlstdetail.
    view = finder.findRequiredView(source, R.id.lv_lst_detail, "field 'lvlstdetail'");
    target.lvlstdetail = finder.castView(view, R.id.lv_lst_detail, "field 'lvlstdetail'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'et_account'");
    target.et_account = finder.castView(view, R.id.et_account, "field 'et_account'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArTransferActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the released marker: after the first unbind it is null, and any repeat
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields lets the activity drop its references to the views.
     */
    protected void unbind(T target) {
      target.et_strfilter = null;
      target.cb_canUse = null;
      target.btn_search = null;
      target.lvlstdetail = null;
      target.et_account = null;
      target.et_price = null;
      target.et_name = null;
      target.et_remark = null;
      target.btn_save = null;
    }
  }
}
