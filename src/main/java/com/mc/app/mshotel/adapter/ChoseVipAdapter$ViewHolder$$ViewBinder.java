/*
 * Binds the six TextView fields of a ChoseVipAdapter.ViewHolder to views found by id under a
 * source view, using ButterKnife's Finder, and returns an Unbinder that later nulls those same
 * fields. Binding must happen before the holder touches its fields, and the Unbinder works only
 * once.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ChoseVipAdapter$ViewHolder$$ViewBinder<T extends ChoseVipAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source; the quoted field name is used in
    // that error message.
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'tv_vip'");
    target.tv_vip = finder.castView(view, R.id.tv_vip, "field 'tv_vip'");
    view = finder.findRequiredView(source, R.id.tv_cusname, "field 'tv_cusname'");
    target.tv_cusname = finder.castView(view, R.id.tv_cusname, "field 'tv_cusname'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
    target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
    view = finder.findRequiredView(source, R.id.tv_zjh, "field 'tv_zjh'");
    target.tv_zjh = finder.castView(view, R.id.tv_zjh, "field 'tv_zjh'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tv_dz'");
    target.tv_dz = finder.castView(view, R.id.tv_dz, "field 'tv_dz'");
    view = finder.findRequiredView(source, R.id.tv_rz, "field 'tv_rz'");
    target.tv_rz = finder.castView(view, R.id.tv_rz, "field 'tv_rz'");
    return unbinder;
  }

  /**
   * Override point that lets a subclass supply its own Unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChoseVipAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once bindings are cleared, target is null, so a second unbind call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are nulled is what makes the guard above catch repeat
      // calls.
      target = null;
    }

    protected void unbind(T target) {
      target.tv_vip = null;
      target.tv_cusname = null;
      target.tv_gender = null;
      target.tv_zjh = null;
      target.tv_dz = null;
      target.tv_rz = null;
    }
  }
}
