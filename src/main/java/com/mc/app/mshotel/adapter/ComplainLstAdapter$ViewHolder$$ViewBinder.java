/*
 * Wires the views of one complaint-list row into a ComplainLstAdapter.ViewHolder and later clears
 * them. bind looks up each of the thirteen views by resource id in the source view, casts it to
 * the field's declared type and stores it on the holder. It then returns an unbinder tied to that
 * holder. The unbinder nulls the same thirteen fields, so bind and unbind must be kept in step
 * whenever a field is added to or removed from the holder.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.view.McGridView;
import com.mc.app.mshotel.view.NoscrollListView;

public class ComplainLstAdapter$ViewHolder$$ViewBinder<T extends ComplainLstAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and wraps the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a view that must exist and then casts it. The quoted text names the holder
    // field, including renamed ones such as llAll, mImageGridView and lvAdd, for the error
    // reported when the id or type does not match.
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tv_user'");
    target.tv_user = (TextView) finder.castView(view, R.id.tv_user, "field 'tv_user'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'iv_down'");
    target.iv_down = (ImageView) finder.castView(view, R.id.iv_down, "field 'iv_down'");
    view = finder.findRequiredView(source, R.id.ll_allcontent, "field 'll_allcontent'");
    target.ll_allcontent = (LinearLayout) finder.castView(view, R.id.ll_allcontent, "field 'll_allcontent'");
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno'");
    target.tv_orderno = (TextView) finder.castView(view, R.id.tv_orderno, "field 'tv_orderno'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = (TextView) finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
    target.tv_result = (TextView) finder.castView(view, R.id.tv_result, "field 'tv_result'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.gridView_list, "field 'mImageGridView'");
    target.mImageGridView = (McGridView) finder.castView(view, R.id.gridView_list, "field 'mImageGridView'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.lv_Add, "field 'lvAdd'");
    target.lvAdd = (NoscrollListView) finder.castView(view, R.id.lv_Add, "field 'lvAdd'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    target.ll_order = (LinearLayout) finder.castView(view, R.id.ll_order, "field 'll_order'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass supply its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ComplainLstAdapter.ViewHolder> implements Unbinder {
    /**
     * Set to null after the first unbind, which is what marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder fails here instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_user = null;
      target.tv_date = null;
      target.iv_down = null;
      target.ll_allcontent = null;
      target.tv_orderno = null;
      target.tv_content = null;
      target.tv_status = null;
      target.tv_result = null;
      target.llAll = null;
      target.mImageGridView = null;
      target.rl_title = null;
      target.lvAdd = null;
      target.ll_order = null;
    }
  }
}
