/*
 * Binds the seven text views of BreakFastAccAdapter.ViewHolder. bind finds each required view by
 * id in source, casts it to the field's type and assigns it straight into the holder. Because of
 * this, those fields cannot be private. bind returns an InnerUnbinder that sets the same seven
 * fields back to null.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class  BreakFastAccAdapter$ViewHolder$$ViewBinder<T extends BreakFastAccAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that it holds the target while the fields are filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string names the field and is used only to describe the failure when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_custName, "field 'tv_custName'");
    target.tv_custName = finder.castView(view, R.id.tv_custName, "field 'tv_custName'");
    view = finder.findRequiredView(source, R.id.tv_roonno, "field 'tv_roonno'");
    target.tv_roonno = finder.castView(view, R.id.tv_roonno, "field 'tv_roonno'");
    view = finder.findRequiredView(source, R.id.tv_rcount, "field 'tv_rcount'");
    target.tv_rcount = finder.castView(view, R.id.tv_rcount, "field 'tv_rcount'");
    view = finder.findRequiredView(source, R.id.tv_sdate, "field 'tv_sdate'");
    target.tv_sdate = finder.castView(view, R.id.tv_sdate, "field 'tv_sdate'");
    view = finder.findRequiredView(source, R.id.tv_edate, "field 'tv_edate'");
    target.tv_edate = finder.castView(view, R.id.tv_edate, "field 'tv_edate'");
    view = finder.findRequiredView(source, R.id.tv_cdate, "field 'tv_cdate'");
    target.tv_cdate = finder.castView(view, R.id.tv_cdate, "field 'tv_cdate'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BreakFastAccAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails because the first call already dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target lets the holder be collected and marks this unbinder as used.
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigned; a field added to bind but left out here
     * would keep its view alive.
     */
    protected void unbind(T target) {
      target.tv_money = null;
      target.tv_custName = null;
      target.tv_roonno = null;
      target.tv_rcount = null;
      target.tv_sdate = null;
      target.tv_edate = null;
      target.tv_cdate = null;
    }
  }
}
