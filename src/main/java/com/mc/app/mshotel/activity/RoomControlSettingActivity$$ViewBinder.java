/*
 * Binds the seven required views of RoomControlSettingActivity by id into its fields and returns
 * an unbinder that clears them again. bind() looks each id up in the source, casts it to the
 * field's widget type and stores it on the target. createUnbinder supplies the InnerUnbinder that
 * holds on to the target. Calling unbind() nulls every bound field and then drops the target, so a
 * second call throws IllegalStateException.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class RoomControlSettingActivity$$ViewBinder<T extends com.mc.app.mshotel.activity.RoomControlSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id goes through findRequiredView and then castView; the quoted field name only appears
    // in the error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.btn_init, "field 'btn_init'");
    target.btn_init = (Button) finder.castView(view, R.id.btn_init, "field 'btn_init'");
    view = finder.findRequiredView(source, R.id.btn_push, "field 'btn_push'");
    target.btn_push = (Button) finder.castView(view, R.id.btn_push, "field 'btn_push'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add'");
    target.btn_add = (Button) finder.castView(view, R.id.btn_add, "field 'btn_add'");
    view = finder.findRequiredView(source, R.id.eList, "field 'eList'");
    target.eList = (ExpandableListView) finder.castView(view, R.id.eList, "field 'eList'");
    view = finder.findRequiredView(source, R.id.et_startdate, "field 'et_startdate'");
    target.et_startdate = (EditText) finder.castView(view, R.id.et_startdate, "field 'et_startdate'");
    view = finder.findRequiredView(source, R.id.et_enddate, "field 'et_enddate'");
    target.et_enddate = (EditText) finder.castView(view, R.id.et_enddate, "field 'et_enddate'");
    view = finder.findRequiredView(source, R.id.btn_query, "field 'btn_query'");
    target.btn_query = (Button) finder.castView(view, R.id.btn_query, "field 'btn_query'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.RoomControlSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same seven fields that bind() assigned; unbind() calls it once before dropping its
     * reference to the target.
     */
    protected void unbind(T target) {
      target.btn_init = null;
      target.btn_push = null;
      target.btn_add = null;
      target.eList = null;
      target.et_startdate = null;
      target.et_enddate = null;
      target.btn_query = null;
    }
  }
}
