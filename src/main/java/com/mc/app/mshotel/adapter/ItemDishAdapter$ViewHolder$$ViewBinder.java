/*
 * Binds ItemDishAdapter.ViewHolder's five views (name, editable quantity, unit price, total price
 * and unit) by id and returns an Unbinder that clears them. Required lookups make a layout missing
 * any of these ids fail during bind, and castView turns each view into its field's type, so tv_num
 * must be an EditText in the layout.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ItemDishAdapter$ViewHolder$$ViewBinder<T extends ItemDishAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so it refers to the same target whose fields are filled below.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_singleprice, "field 'tv_singleprice'");
    target.tv_singleprice = finder.castView(view, R.id.tv_singleprice, "field 'tv_singleprice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only until the first unbind.
   */
  protected static class InnerUnbinder<T extends ItemDishAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws IllegalStateException because the target has already been cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigns, so the holder keeps no reference to the row's
     * views.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_num = null;
      target.tv_singleprice = null;
      target.tv_price = null;
      target.tv_unit = null;
    }
  }
}
