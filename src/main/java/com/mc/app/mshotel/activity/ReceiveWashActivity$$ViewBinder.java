/*
 * Binds the list, date field and confirm button of the wash receiving screen to the activity's
 * fields and clears them again. bind finds each required view by id, casts it to the field's type
 * and stores it on the target, then returns the unbinder from createUnbinder. Calling unbind nulls
 * the same three fields, and calling it a second time throws.
 */
package com.mc.app.mshotel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ReceiveWashActivity$$ViewBinder<T extends com.mc.app.mshotel.activity.ReceiveWashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.washlist, "field 'washlist'");
    target.washlist = finder.castView(view, R.id.washlist, "field 'washlist'");
    view = finder.findRequiredView(source, R.id.et_date, "field 'et_date'");
    target.et_date = finder.castView(view, R.id.et_date, "field 'et_date'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.ReceiveWashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a previous unbind, so this rejects a repeat call.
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
