/*
 * Binds eight views of a StockCheckOutDetailActivity to its fields and returns an unbinder that
 * clears those same fields again. bind makes a required lookup for each view id, casts it to the
 * field's type, and passes the field's name as the description used in error messages. The
 * returned InnerUnbinder keeps the activity only until unbind is first called. A second call
 * throws.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class StockCheckOutDetailActivity$$ViewBinder<T extends StockCheckOutDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first, through the overridable createUnbinder. It is handed back only
    // after all eight fields have been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is a pair of calls: a required find by id, then a cast to the field's declared
    // type, both tagged with the field name.
    view = finder.findRequiredView(source, R.id.lv_item_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_item_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_whname, "field 'tv_whname'");
    target.tv_whname = finder.castView(view, R.id.tv_whname, "field 'tv_whname'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'");
    target.tv_name1 = finder.castView(view, R.id.tv_name1, "field 'tv_name1'");
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btn_check'");
    target.btn_check = finder.castView(view, R.id.btn_check, "field 'btn_check'");
    view = finder.findRequiredView(source, R.id.btn_cancelcheck, "field 'btn_cancelcheck'");
    target.btn_cancelcheck = finder.castView(view, R.id.btn_cancelcheck, "field 'btn_cancelcheck'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity so that unbind can null its view fields later.
   */
  protected static class InnerUnbinder<T extends StockCheckOutDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind is one-shot: target is set to null after the first call, so any further call fails
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns. A view added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mPullRefreshListView = null;
      target.tv_whname = null;
      target.tv_name = null;
      target.tv_date = null;
      target.tv_name1 = null;
      target.btn_check = null;
      target.btn_cancelcheck = null;
      target.tv_type = null;
    }
  }
}
