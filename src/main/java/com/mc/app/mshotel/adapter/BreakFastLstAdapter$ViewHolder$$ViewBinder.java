/*
 * Connects the seven TextView fields of a BreakFastLstAdapter.ViewHolder to views found in a row
 * by resource id, and later clears them. bind looks up each id in the source through the Finder,
 * casts the view to the field's type and stores it on the target. It then returns an InnerUnbinder
 * that holds the target, and whose unbind nulls the same seven fields.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class BreakFastLstAdapter$ViewHolder$$ViewBinder<T extends BreakFastLstAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView fails when the id is absent from the source, and the
   * quoted text names the field in that error. The unbinder is created first so that it is ready
   * to return once every field is set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_sno, "field 'tv_sno'");
    target.tv_sno = finder.castView(view, R.id.tv_sno, "field 'tv_sno'");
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind; a null target also marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends BreakFastLstAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target was set to null after the first. The fields are cleared
     * before the reference is dropped, so the protected unbind(T) always receives a live target.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_sno = null;
      target.tv_custName = null;
      target.tv_roonno = null;
      target.tv_rcount = null;
      target.tv_sdate = null;
      target.tv_edate = null;
      target.tv_cdate = null;
    }
  }
}
