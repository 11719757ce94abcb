/*
 * Connects a StockCheckOutQueryAdapter.ViewHolder to the views of one inflated row, and later lets
 * go of them. bind finds each required view by id in the source, casts it to the type of the
 * matching holder field and stores it there. It then returns an InnerUnbinder that holds the same
 * holder. Calling unbind on that object sets every bound field back to null, and it may be called
 * only once per bind.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class StockCheckOutQueryAdapter$ViewHolder$$ViewBinder<T extends StockCheckOutQueryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it wraps the same target whose fields are
    // filled in below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes the field name so that, under ButterKnife's Finder, a missing id fails
    // with a message naming the field; castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_strID, "field 'tv_strID'");
    target.tv_strID = (TextView) finder.castView(view, R.id.tv_strID, "field 'tv_strID'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'");
    target.tv_name1 = (TextView) finder.castView(view, R.id.tv_name1, "field 'tv_name1'");
    view = finder.findRequiredView(source, R.id.tv_strType, "field 'tv_strType'");
    target.tv_strType = (TextView) finder.castView(view, R.id.tv_strType, "field 'tv_strType'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name2'");
    target.tv_name2 = (TextView) finder.castView(view, R.id.tv_name2, "field 'tv_name2'");
    view = finder.findRequiredView(source, R.id.tv_dtDate, "field 'tv_dtDate'");
    target.tv_dtDate = (TextView) finder.castView(view, R.id.tv_dtDate, "field 'tv_dtDate'");
    view = finder.findRequiredView(source, R.id.tv_strsta, "field 'tv_strsta'");
    target.tv_strsta = (TextView) finder.castView(view, R.id.tv_strsta, "field 'tv_strsta'");
    view = finder.findRequiredView(source, R.id.tv_strWhName, "field 'tv_strWhName'");
    target.tv_strWhName = (TextView) finder.castView(view, R.id.tv_strWhName, "field 'tv_strWhName'");
    view = finder.findRequiredView(source, R.id.btn_modify, "field 'btnModify'");
    target.btnModify = (Button) finder.castView(view, R.id.btn_modify, "field 'btnModify'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.rl_button, "field 'rlButton'");
    target.rlButton = (RelativeLayout) finder.castView(view, R.id.rl_button, "field 'rlButton'");
    // vDev is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_dev, "field 'vDev'");
    target.vDev = view;
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own InnerUnbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StockCheckOutQueryAdapter.ViewHolder> implements
      Unbinder {
    /**
     * Set to null after the first unbind, and that null is what marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call is refused rather than clearing an already-cleared holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all twelve fields that bind set, so the holder keeps no reference to the row's views.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_strID = null;
      target.tv_name1 = null;
      target.tv_strType = null;
      target.tv_name2 = null;
      target.tv_dtDate = null;
      target.tv_strsta = null;
      target.tv_strWhName = null;
      target.btnModify = null;
      target.btnCommit = null;
      target.rlButton = null;
      target.vDev = null;
    }
  }
}
