/*
 * Connects the thirteen widget fields of RoomStaChangeActivity to views in the inflated layout and
 * later clears them. bind looks each view up by resource id through the Finder, casts it to the
 * field's declared type and stores it on the target. It then returns an InnerUnbinder holding that
 * target. Calling unbind on it nulls the same thirteen fields and drops the target, so it can run
 * only once.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class RoomStaChangeActivity$$ViewBinder<T extends RoomStaChangeActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id makes the whole bind fail instead of
   * leaving a field null. The quoted field name only labels the view in that failure message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is handed back only after all thirteen
    // fields are set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_roomno, "field 'etRoomNo'");
    target.etRoomNo = (EditText) finder.castView(view, R.id.et_roomno, "field 'etRoomNo'");
    view = (View) finder.findRequiredView(source, R.id.et_sdate, "field 'etSDate'");
    target.etSDate = (EditText) finder.castView(view, R.id.et_sdate, "field 'etSDate'");
    view = (View) finder.findRequiredView(source, R.id.et_edate, "field 'etEDate'");
    target.etEDate = (EditText) finder.castView(view, R.id.et_edate, "field 'etEDate'");
    view = (View) finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    // The reason field is cast to Spinner to match its declared type in the activity, so the
    // layout must put a Spinner under this id.
    target.etReason = (Spinner) finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = (View) finder.findRequiredView(source, R.id.et_mark, "field 'etMark'");
    target.etMark = (EditText) finder.castView(view, R.id.et_mark, "field 'etMark'");
    view = (View) finder.findRequiredView(source, R.id.rg_status, "field 'rgStatus'");
    target.rgStatus = (RadioGroup) finder.castView(view, R.id.rg_status, "field 'rgStatus'");
    view = (View) finder.findRequiredView(source, R.id.rb_linshi, "field 'rbLinShi'");
    target.rbLinShi = (RadioButton) finder.castView(view, R.id.rb_linshi, "field 'rbLinShi'");
    view = (View) finder.findRequiredView(source, R.id.rb_weixiu, "field 'rbWeiXiu'");
    target.rbWeiXiu = (RadioButton) finder.castView(view, R.id.rb_weixiu, "field 'rbWeiXiu'");
    view = (View) finder.findRequiredView(source, R.id.rb_dirty, "field 'rbDirty'");
    target.rbDirty = (RadioButton) finder.castView(view, R.id.rb_dirty, "field 'rbDirty'");
    view = (View) finder.findRequiredView(source, R.id.rb_clear, "field 'rbClear'");
    target.rbClear = (RadioButton) finder.castView(view, R.id.rb_clear, "field 'rbClear'");
    view = (View) finder.findRequiredView(source, R.id.rb_lock, "field 'rbLock'");
    target.rbLock = (RadioButton) finder.castView(view, R.id.rb_lock, "field 'rbLock'");
    view = (View) finder.findRequiredView(source, R.id.rb_close, "field 'rbClose'");
    target.rbClose = (RadioButton) finder.castView(view, R.id.rb_close, "field 'rbClose'");
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    return unbinder;
  }

  /**
   * This is a protected hook: a subclass binder can override it to return its own InnerUnbinder
   * subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RoomStaChangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed; a second call finds target already null and
     * throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same thirteen fields that bind set, so the activity no longer holds the views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.etRoomNo = null;
      target.etSDate = null;
      target.etEDate = null;
      target.etReason = null;
      target.etMark = null;
      target.rgStatus = null;
      target.rbLinShi = null;
      target.rbWeiXiu = null;
      target.rbDirty = null;
      target.rbClear = null;
      target.rbLock = null;
      target.rbClose = null;
      target.btnOk = null;
    }
  }
}
