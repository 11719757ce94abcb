/*
 * Binds the eight annotated view fields of an AccountDealActivity to views found by id, and
 * returns an unbinder that nulls the same fields later. bind looks up each id through the Finder
 * and casts the view to the field's type. The returned InnerUnbinder holds the target until unbind
 * is called.
 */
package com.mc.app.mshotel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.view.ViewPagerTriangleIndicator;

/**
 * Generic over the target type, so subclasses of AccountDealActivity reuse the same bindings.
 */
public class AccountDealActivity$$ViewBinder<T extends com.mc.app.mshotel.activity.AccountDealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null, so every field is non-null
    // once bind returns. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.lv_lst_detail, "field 'lv_lst_detail'");
    target.lv_lst_detail = finder.castView(view, R.id.lv_lst_detail, "field 'lv_lst_detail'");

    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter'");
    target.btnEnter = finder.castView(view, R.id.btn_enter, "field 'btnEnter'");

    view = finder.findRequiredView(source, R.id.btn_settle, "field 'btnSettle'");
    target.btnSettle = finder.castView(view, R.id.btn_settle, "field 'btnSettle'");

    view = finder.findRequiredView(source, R.id.btn_other, "field 'btnother'");
    target.btnother = finder.castView(view, R.id.btn_other, "field 'btnother'");

    view = finder.findRequiredView(source, R.id.vpti_main_tab, "field 'vpti_main_tab'");
    target.vpti_main_tab = finder.castView(view, R.id.vpti_main_tab, "field 'vpti_main_tab'");

    view = finder.findRequiredView(source, R.id.vp_main_content, "field 'vp_main_content'");
    target.vp_main_content = finder.castView(view, R.id.vp_main_content, "field 'vp_main_content'");

    view = finder.findRequiredView(source, R.id.ll_visible, "field 'llVisible'");
    target.llVisible = finder.castView(view, R.id.ll_visible, "field 'llVisible'");

    view = finder.findRequiredView(source, R.id.layout_listview, "field 'layout_listview'");
    target.layout_listview = finder.castView(view, R.id.layout_listview, "field 'layout_listview'");

    return unbinder;
  }

  /**
   * Factory hook: a subclass binder can override it to return its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.AccountDealActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the activity no longer holds its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.lv_lst_detail = null;
      target.btnEnter = null;
      target.btnSettle = null;
      target.btnother = null;
      target.vpti_main_tab = null;
      target.vp_main_content = null;
      target.llVisible = null;
      target.layout_listview = null;
    }
  }
}
