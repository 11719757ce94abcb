/*
 * Connects the add screen's layout views to the fields of YFAccAddActivity, and later detaches
 * them. bind looks up each of the nine views by id in the source, casts it to the field's declared
 * type and stores it on the target. The returned InnerUnbinder keeps the target so that unbind can
 * later null the same nine fields. bind has to run after the layout is inflated, because every
 * lookup is required.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class YFAccAddActivity$$ViewBinder<T extends YFAccAddActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is missing from source. The description string
   * names the field in that failure message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_strcusname, "field 'et_strcusname'");
    target.et_strcusname = finder.castView(view, R.id.et_strcusname, "field 'et_strcusname'");
    view = finder.findRequiredView(source, R.id.et_accnt, "field 'et_accnt'");
    target.et_accnt = finder.castView(view, R.id.et_accnt, "field 'et_accnt'");
    view = finder.findRequiredView(source, R.id.et_arrdate, "field 'et_arrdate'");
    target.et_arrdate = finder.castView(view, R.id.et_arrdate, "field 'et_arrdate'");
    view = finder.findRequiredView(source, R.id.et_depdate, "field 'et_depdate'");
    target.et_depdate = finder.castView(view, R.id.et_depdate, "field 'et_depdate'");
    view = finder.findRequiredView(source, R.id.et_mark, "field 'et_mark'");
    target.et_mark = finder.castView(view, R.id.et_mark, "field 'et_mark'");
    view = finder.findRequiredView(source, R.id.et_ky, "field 'et_ky'");
    target.et_ky = finder.castView(view, R.id.et_ky, "field 'et_ky'");
    view = finder.findRequiredView(source, R.id.et_cd, "field 'et_cd'");
    target.et_cd = finder.castView(view, R.id.et_cd, "field 'et_cd'");
    view = finder.findRequiredView(source, R.id.cb_gdzh, "field 'cb_gdzh'");
    target.cb_gdzh = finder.castView(view, R.id.cb_gdzh, "field 'cb_gdzh'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends YFAccAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields once. A second call finds target null and throws, so each binding can be
     * released only one time.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the activity stops holding its views. Any field
     * added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.et_strcusname = null;
      target.et_accnt = null;
      target.et_arrdate = null;
      target.et_depdate = null;
      target.et_mark = null;
      target.et_ky = null;
      target.et_cd = null;
      target.cb_gdzh = null;
      target.btn_ok = null;
    }
  }
}
