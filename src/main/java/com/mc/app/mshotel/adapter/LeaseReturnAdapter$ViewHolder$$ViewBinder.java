/*
 * Binds each view field of a LeaseReturnAdapter.ViewHolder to the view with the matching id in a
 * row layout, and returns an Unbinder that clears those fields again. bind looks up every required
 * view through the Finder, casts it to the field's declared type and stores it on the target. The
 * InnerUnbinder made by createUnbinder holds the target until its single allowed unbind call,
 * which nulls every field and then drops the target.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class LeaseReturnAdapter$ViewHolder$$ViewBinder<T extends LeaseReturnAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that the object returned at the end refers to the
    // same target that the lookups fill.
    LeaseReturnAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If the id is missing from source, the finder reports the failure using the quoted field
    // description, so each description names the field that is being bound.
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.str_LeaseGoods, "field 'str_LeaseGoods'");
    target.str_LeaseGoods = finder.castView(view, R.id.str_LeaseGoods, "field 'str_LeaseGoods'");
    view = finder.findRequiredView(source, R.id.str_Room, "field 'str_Room'");
    target.str_Room = finder.castView(view, R.id.str_Room, "field 'str_Room'");
    view = finder.findRequiredView(source, R.id.Ing_LeaseNum, "field 'Ing_LeaseNum'");
    target.Ing_LeaseNum = finder.castView(view, R.id.Ing_LeaseNum, "field 'Ing_LeaseNum'");
    view = finder.findRequiredView(source, R.id.Ing_BackNum, "field 'Ing_BackNum'");
    target.Ing_BackNum = finder.castView(view, R.id.Ing_BackNum, "field 'Ing_BackNum'");
    view = finder.findRequiredView(source, R.id.str_Status, "field 'str_Status'");
    target.str_Status = finder.castView(view, R.id.str_Status, "field 'str_Status'");
    view = finder.findRequiredView(source, R.id.str_EmpNo, "field 'str_EmpNo'");
    target.str_EmpNo = finder.castView(view, R.id.str_EmpNo, "field 'str_EmpNo'");
    view = finder.findRequiredView(source, R.id.dt_Createtime, "field 'dt_Createtime'");
    target.dt_Createtime = finder.castView(view, R.id.dt_Createtime, "field 'dt_Createtime'");
    view = finder.findRequiredView(source, R.id.str_BackMan, "field 'str_BackMan'");
    target.str_BackMan = finder.castView(view, R.id.str_BackMan, "field 'str_BackMan'");
    view = finder.findRequiredView(source, R.id.dt_BackTime, "field 'dt_BackTime'");
    target.dt_BackTime = finder.castView(view, R.id.dt_BackTime, "field 'dt_BackTime'");
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btn_return'");
    target.btn_return = finder.castView(view, R.id.btn_return, "field 'btn_return'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LeaseReturnAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a second unbind throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing makes the unbinder single-use and stops it from
      // keeping the holder reachable.
      target = null;
    }

    /**
     * This clears the same eleven fields that bind sets; a field added to one list must also be
     * added to the other.
     */
    protected void unbind(T target) {
      target.rlBg = null;
      target.str_LeaseGoods = null;
      target.str_Room = null;
      target.Ing_LeaseNum = null;
      target.Ing_BackNum = null;
      target.str_Status = null;
      target.str_EmpNo = null;
      target.dt_Createtime = null;
      target.str_BackMan = null;
      target.dt_BackTime = null;
      target.btn_return = null;
    }
  }
}
