/*
 * Binds six views of a StockCheckOutQueryActivity: the header's right-hand setting area, its icon
 * and title, the pull-to-refresh list, the date field and the search button. It returns an
 * unbinder that nulls those fields again. Each view is found by id as a required view and cast to
 * the field's type, with the field name given for error messages. The InnerUnbinder works only
 * once; a second unbind throws.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

public class StockCheckOutQueryActivity$$ViewBinder<T extends StockCheckOutQueryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and returned once all six fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.img_right_icon, "field 'img_right_icon'");
    target.img_right_icon = finder.castView(view, R.id.img_right_icon, "field 'img_right_icon'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tv_right_title'");
    target.tv_right_title = finder.castView(view, R.id.tv_right_title, "field 'tv_right_title'");
    // The list is cast to the custom PullToRefreshListView type, matching the field declared in
    // the activity.
    view = finder.findRequiredView(source, R.id.lv_stockcheckin_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_stockcheckin_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.et_sdate, "field 'etsdate'");
    target.etsdate = finder.castView(view, R.id.et_sdate, "field 'etsdate'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity so that unbind can clear its view fields.
   */
  protected static class InnerUnbinder<T extends StockCheckOutQueryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once the first call clears target, any later call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Has to mirror bind field for field, or a bound view would stay referenced after unbinding.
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
