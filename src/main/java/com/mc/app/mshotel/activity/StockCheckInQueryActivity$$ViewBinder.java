/*
 * Binds the six views of a StockCheckInQueryActivity for ButterKnife. bind finds each required
 * view by resource id in the source, casts it to the target field's type and assigns it. It
 * returns an unbinder that keeps the target until unbind nulls those fields. A missing id makes
 * bind fail at that lookup, so the activity never runs with one of these fields null.
 */
package com.mc.app.mshotel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class StockCheckInQueryActivity$$ViewBinder<T extends com.mc.app.mshotel.activity.StockCheckInQueryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    StockCheckInQueryActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name appears in the error if ll_setting is absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.img_right_icon, "field 'img_right_icon'");
    target.img_right_icon = finder.castView(view, R.id.img_right_icon, "field 'img_right_icon'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tv_right_title'");
    target.tv_right_title = finder.castView(view, R.id.tv_right_title, "field 'tv_right_title'");
    view = finder.findRequiredView(source, R.id.lv_stockcheckin_list, "field 'mPullRefreshListView'");
    // This field is a PullToRefreshListView, and castView checks the found view against that type,
    // not a plain ListView.
    target.mPullRefreshListView = finder.castView(view, R.id.lv_stockcheckin_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.et_sdate, "field 'etsdate'");
    target.etsdate = finder.castView(view, R.id.et_sdate, "field 'etsdate'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.StockCheckInQueryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Guards against a second call: target is nulled after clearing, so calling unbind again
     * throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list exactly the fields bind assigns; any field left out keeps its view reference after
     * unbinding.
     */
    protected void unbind(T target) {
      target.llSetting = null;
      target.img_right_icon = null;
      target.tv_right_title = null;
      target.mPullRefreshListView = null;
      target.etsdate = null;
      target.btn_ok = null;
    }
  }
}
