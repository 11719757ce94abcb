/*
 * Binds the six view fields of a StockCheckOutAddActivity by resource id and returns an unbinder
 * that clears them again. bind looks up each view as required, casts it to the field's type and
 * assigns it, then returns the InnerUnbinder made by createUnbinder. That unbinder works once: it
 * drops its target afterwards, and a second unbind call throws IllegalStateException.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class StockCheckOutAddActivity$$ViewBinder<T extends StockCheckOutAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder is protected, so a subclass can
    // return its own InnerUnbinder with extra clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so each
    // of these six views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.checkinoutlist, "field 'checkinoutlist'");
    target.checkinoutlist = finder.castView(view, R.id.checkinoutlist, "field 'checkinoutlist'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'rightTitle'");
    target.rightTitle = finder.castView(view, R.id.tv_right_title, "field 'rightTitle'");
    view = finder.findRequiredView(source, R.id.img_right_icon, "field 'img_right_icon'");
    target.img_right_icon = finder.castView(view, R.id.img_right_icon, "field 'img_right_icon'");
    view = finder.findRequiredView(source, R.id.et_yyd, "field 'et_yyd'");
    target.et_yyd = finder.castView(view, R.id.et_yyd, "field 'et_yyd'");
    view = finder.findRequiredView(source, R.id.et_type, "field 'et_type'");
    target.et_type = finder.castView(view, R.id.et_type, "field 'et_type'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StockCheckOutAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a repeated call throws instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned; a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.checkinoutlist = null;
      target.llSetting = null;
      target.rightTitle = null;
      target.img_right_icon = null;
      target.et_yyd = null;
      target.et_type = null;
    }
  }
}
