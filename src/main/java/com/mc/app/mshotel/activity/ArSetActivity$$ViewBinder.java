/*
 * Binds the account edit form's layout views onto the package-private fields of ArSetActivity and
 * later clears them again. bind looks up each id in the source through the Finder, casts it to the
 * field's widget type and stores it on the target. It then returns an InnerUnbinder holding that
 * target, and calling unbind on it nulls the same fields. bind must run after the layout is in
 * place, since every lookup is required.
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

/**
 * Each lookup is required: findRequiredView throws an exception naming the field if the id is
 * absent from the source, and castView throws the same way if the view is not the declared widget
 * type. The layout ids and the field types in ArSetActivity must therefore change together.
 */
public class ArSetActivity$$ViewBinder<T extends ArSetActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup, but it is only returned at the end; if a lookup
   * throws midway, the fields already assigned stay set on the target.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ArSetActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_ARCusNo, "field 'et_ARCusNo'");
    target.et_ARCusNo = (EditText) finder.castView(view, R.id.et_ARCusNo, "field 'et_ARCusNo'");
    view = finder.findRequiredView(source, R.id.et_sta, "field 'et_sta'");
    target.et_sta = (Spinner) finder.castView(view, R.id.et_sta, "field 'et_sta'");
    view = finder.findRequiredView(source, R.id.et_ARName, "field 'et_ARName'");
    target.et_ARName = (EditText) finder.castView(view, R.id.et_ARName, "field 'et_ARName'");
    view = finder.findRequiredView(source, R.id.et_BeginDate, "field 'et_BeginDate'");
    target.et_BeginDate = (EditText) finder.castView(view, R.id.et_BeginDate, "field 'et_BeginDate'");
    view = finder.findRequiredView(source, R.id.et_EndDate, "field 'et_EndDate'");
    target.et_EndDate = (EditText) finder.castView(view, R.id.et_EndDate, "field 'et_EndDate'");
    view = finder.findRequiredView(source, R.id.et_bigstype, "field 'et_bigstype'");
    target.et_bigstype = (Spinner) finder.castView(view, R.id.et_bigstype, "field 'et_bigstype'");
    view = finder.findRequiredView(source, R.id.et_ArCreditAmount, "field 'et_ArCreditAmount'");
    target.et_ArCreditAmount = (EditText) finder.castView(view, R.id.et_ArCreditAmount, "field 'et_ArCreditAmount'");
    view = finder.findRequiredView(source, R.id.et_Channels, "field 'et_Channels'");
    target.et_Channels = (Spinner) finder.castView(view, R.id.et_Channels, "field 'et_Channels'");
    view = finder.findRequiredView(source, R.id.et_memo, "field 'et_memo'");
    target.et_memo = (EditText) finder.castView(view, R.id.et_memo, "field 'et_memo'");
    view = finder.findRequiredView(source, R.id.et_unit, "field 'et_unit'");
    target.et_unit = (EditText) finder.castView(view, R.id.et_unit, "field 'et_unit'");
    view = finder.findRequiredView(source, R.id.et_unitTel, "field 'et_unitTel'");
    target.et_unitTel = (EditText) finder.castView(view, R.id.et_unitTel, "field 'et_unitTel'");
    view = finder.findRequiredView(source, R.id.et_unitFax, "field 'et_unitFax'");
    target.et_unitFax = (EditText) finder.castView(view, R.id.et_unitFax, "field 'et_unitFax'");
    view = finder.findRequiredView(source, R.id.et_unitAdd, "field 'et_unitAdd'");
    target.et_unitAdd = (EditText) finder.castView(view, R.id.et_unitAdd, "field 'et_unitAdd'");
    view = finder.findRequiredView(source, R.id.et_liason, "field 'et_liason'");
    target.et_liason = (EditText) finder.castView(view, R.id.et_liason, "field 'et_liason'");
    view = finder.findRequiredView(source, R.id.et_LiasonType, "field 'et_LiasonType'");
    target.et_LiasonType = (EditText) finder.castView(view, R.id.et_LiasonType, "field 'et_LiasonType'");
    view = finder.findRequiredView(source, R.id.et_liasonTel, "field 'et_liasonTel'");
    target.et_liasonTel = (EditText) finder.castView(view, R.id.et_liasonTel, "field 'et_liasonTel'");
    view = finder.findRequiredView(source, R.id.et_liasonFax, "field 'et_liasonFax'");
    target.et_liasonFax = (EditText) finder.castView(view, R.id.et_liasonFax, "field 'et_liasonFax'");
    // The commit button is only bound here; its click handling is attached later by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = (Button) finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    return unbinder;
  }

  /**
   * Protected hook, so a binder for a subclass can return an unbinder that also clears the
   * subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the activity only until unbind runs, after which the unbinder no longer
   * reaches it.
   */
  protected static class InnerUnbinder<T extends ArSetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the already-cleared check and the dropping of the target always wrap the field
     * clearing; a second call throws IllegalStateException because target is null by then.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the 18 fields that bind assigns, so a field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.et_ARCusNo = null;
      target.et_sta = null;
      target.et_ARName = null;
      target.et_BeginDate = null;
      target.et_EndDate = null;
      target.et_bigstype = null;
      target.et_ArCreditAmount = null;
      target.et_Channels = null;
      target.et_memo = null;
      target.et_unit = null;
      target.et_unitTel = null;
      target.et_unitFax = null;
      target.et_unitAdd = null;
      target.et_liason = null;
      target.et_LiasonType = null;
      target.et_liasonTel = null;
      target.et_liasonFax = null;
      target.btn_commit = null;
    }
  }
}
