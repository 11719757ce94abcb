/*
 * Connects ArSumDetailActivity's view fields to the views of its inflated layout and later
 * releases them. bind looks up each id in the source, casts the view to the field's declared type
 * and assigns it. It then returns an unbinder that holds the activity until unbind clears every
 * field, and unbind may run only once per bind.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ArSumDetailActivity$$ViewBinder<T extends ArSumDetailActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field name when an id is absent, and castView throws
   * when the view is not of the field's type. A layout change that drops or retypes any of these
   * nine ids therefore fails here rather than as a null field later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_xyprice, "field 'tv_xyprice'");
    target.tv_xyprice = finder.castView(view, R.id.tv_xyprice, "field 'tv_xyprice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_yshj, "field 'tv_yshj'");
    target.tv_yshj = finder.castView(view, R.id.tv_yshj, "field 'tv_yshj'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    // The id lv_lst_detail is stored in lvLstdetail; the quoted description names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.lv_lst_detail, "field 'lvLstdetail'");
    target.lvLstdetail = finder.castView(view, R.id.lv_lst_detail, "field 'lvLstdetail'");
    view = finder.findRequiredView(source, R.id.cb_select_all, "field 'all_CheckBox'");
    target.all_CheckBox = finder.castView(view, R.id.cb_select_all, "field 'all_CheckBox'");
    view = finder.findRequiredView(source, R.id.btn_other, "field 'btnother'");
    target.btnother = finder.castView(view, R.id.btn_other, "field 'btnother'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass may return its own InnerUnbinder in place of this one.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArSumDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released, so a second unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling each field drops the activity's references to the views it was bound to.
     */
    protected void unbind(T target) {
      target.tv_account = null;
      target.tv_name = null;
      target.tv_xyprice = null;
      target.tv_price = null;
      target.tv_yshj = null;
      target.tv_mark = null;
      target.lvLstdetail = null;
      target.all_CheckBox = null;
      target.btnother = null;
    }
  }
}
