/*
 * Binds the three views a SendWashAddActivity needs into its fields: the item list, the date field
 * and the confirm button. Each view is looked up by id and cast to the field's type, with the
 * quoted field name passed along for error messages. The returned unbinder later sets those three
 * fields back to null.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class SendWashAddActivity$$ViewBinder<T extends SendWashAddActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.washlist, "field 'washlist'");
    target.washlist = (ListView) finder.castView(view, R.id.washlist, "field 'washlist'");
    view = finder.findRequiredView(source, R.id.et_date, "field 'et_date'");
    target.et_date = (EditText) finder.castView(view, R.id.et_date, "field 'et_date'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.btn_ok = (Button) finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendWashAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once: the first call clears the fields and drops the target, and a second
     * call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.washlist = null;
      target.et_date = null;
      target.btn_ok = null;
    }
  }
}
