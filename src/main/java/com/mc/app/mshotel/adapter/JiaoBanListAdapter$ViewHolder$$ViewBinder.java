/*
 * Connects a JiaoBanListAdapter row holder to its layout: bind finds each of the seven TextViews
 * by id in the source view and stores it in the matching holder field. It then returns an
 * unbinder, which later sets those same fields back to null. createUnbinder is where the unbinder
 * is made.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class JiaoBanListAdapter$ViewHolder$$ViewBinder<T extends com.mc.app.mshotel.adapter.JiaoBanListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before the lookups and handed back only after every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_dt_Bdate, "field 'tv_dt_Bdate'");
    // castView turns the found View into the field's TextView type, reporting the same field name
    // if the cast fails.
    target.tv_dt_Bdate = finder.castView(view, R.id.tv_dt_Bdate, "field 'tv_dt_Bdate'");
    view = finder.findRequiredView(source, R.id.tv_str_ShiftName, "field 'tv_str_ShiftName'");
    target.tv_str_ShiftName = finder.castView(view, R.id.tv_str_ShiftName, "field 'tv_str_ShiftName'");
    view = finder.findRequiredView(source, R.id.tv_str_name, "field 'tv_str_name'");
    target.tv_str_name = finder.castView(view, R.id.tv_str_name, "field 'tv_str_name'");
    view = finder.findRequiredView(source, R.id.tv_str_Sta, "field 'tv_str_Sta'");
    target.tv_str_Sta = finder.castView(view, R.id.tv_str_Sta, "field 'tv_str_Sta'");
    view = finder.findRequiredView(source, R.id.tv_str_WHName, "field 'tv_str_WHName'");
    target.tv_str_WHName = finder.castView(view, R.id.tv_str_WHName, "field 'tv_str_WHName'");
    view = finder.findRequiredView(source, R.id.tv_str_E_Time, "field 'tv_str_E_Time'");
    target.tv_str_E_Time = finder.castView(view, R.id.tv_str_E_Time, "field 'tv_str_E_Time'");
    view = finder.findRequiredView(source, R.id.tv_str_saveTime, "field 'tv_str_saveTime'");
    target.tv_str_saveTime = finder.castView(view, R.id.tv_str_saveTime, "field 'tv_str_saveTime'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.adapter.JiaoBanListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; a second call throws because target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks the bindings as cleared and releases the holder.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, freeing the row's view references.
     */
    protected void unbind(T target) {
      target.tv_dt_Bdate = null;
      target.tv_str_ShiftName = null;
      target.tv_str_name = null;
      target.tv_str_Sta = null;
      target.tv_str_WHName = null;
      target.tv_str_E_Time = null;
      target.tv_str_saveTime = null;
    }
  }
}
