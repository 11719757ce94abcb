/*
 * Looks up the six views of JiaoBanAddActivity by resource id and stores them in the activity's
 * fields: two date fields, three spinners and the confirm button. No listeners are set here,
 * because the activity attaches its own. The returned InnerUnbinder keeps the target so unbind can
 * null every bound field, and it refuses a second unbind.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class JiaoBanAddActivity$$ViewBinder<T extends com.mc.app.mshotel.activity.JiaoBanAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout missing any of these ids fails during bind rather than
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.et_Start, "field 'et_Start'");
    target.et_Start = finder.castView(view, R.id.et_Start, "field 'et_Start'");
    view = finder.findRequiredView(source, R.id.et_End, "field 'et_End'");
    target.et_End = finder.castView(view, R.id.et_End, "field 'et_End'");
    view = finder.findRequiredView(source, R.id.et_Ing_WHID, "field 'et_Ing_WHID'");
    target.et_Ing_WHID = finder.castView(view, R.id.et_Ing_WHID, "field 'et_Ing_WHID'");
    view = finder.findRequiredView(source, R.id.et_Ing_uid, "field 'et_Ing_uid'");
    target.et_Ing_uid = finder.castView(view, R.id.et_Ing_uid, "field 'et_Ing_uid'");
    view = finder.findRequiredView(source, R.id.et_Ing_Shift, "field 'et_Ing_Shift'");
    target.et_Ing_Shift = finder.castView(view, R.id.et_Ing_Shift, "field 'et_Ing_Shift'");
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btn_enter'");
    target.btn_enter = finder.castView(view, R.id.btn_enter, "field 'btn_enter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.JiaoBanAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so any repeated unbind throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_Start = null;
      target.et_End = null;
      target.et_Ing_WHID = null;
      target.et_Ing_uid = null;
      target.et_Ing_Shift = null;
      target.btn_enter = null;
    }
  }
}
