/*
 * Binds the six room-row TextViews of a ChoseRoom01Adapter.ViewHolder and returns an Unbinder that
 * clears them. Each view is found by resource id, cast and stored on the holder. The InnerUnbinder
 * keeps the holder so unbind can null those fields.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ChoseRoom01Adapter$ViewHolder$$ViewBinder<T extends ChoseRoom01Adapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Holds the target from the start; returned after all six assignments succeed.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the field name when the id is not in the source view, so a
    // mismatched layout fails here.
    view = finder.findRequiredView(source, R.id.tv_roomno, "field 'tv_roomno'");
    target.tv_roomno = finder.castView(view, R.id.tv_roomno, "field 'tv_roomno'");
    view = finder.findRequiredView(source, R.id.tv_roomtype, "field 'tv_roomtype'");
    target.tv_roomtype = finder.castView(view, R.id.tv_roomtype, "field 'tv_roomtype'");
    view = finder.findRequiredView(source, R.id.tv_roomsta, "field 'tv_roomsta'");
    target.tv_roomsta = finder.castView(view, R.id.tv_roomsta, "field 'tv_roomsta'");
    view = finder.findRequiredView(source, R.id.tv_zy, "field 'tv_zy'");
    target.tv_zy = finder.castView(view, R.id.tv_zy, "field 'tv_zy'");
    view = finder.findRequiredView(source, R.id.tv_tz, "field 'tv_tz'");
    target.tv_tz = finder.castView(view, R.id.tv_tz, "field 'tv_tz'");
    view = finder.findRequiredView(source, R.id.tv_lq, "field 'tv_lq'");
    target.tv_lq = finder.castView(view, R.id.tv_lq, "field 'tv_lq'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChoseRoom01Adapter.ViewHolder> implements
      Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a repeated call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields bind set; extend both methods together.
     */
    protected void unbind(T target) {
      target.tv_roomno = null;
      target.tv_roomtype = null;
      target.tv_roomsta = null;
      target.tv_zy = null;
      target.tv_tz = null;
      target.tv_lq = null;
    }
  }
}
