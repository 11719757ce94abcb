/*
 * Finds the four RelativeLayout rows of a ClothManageActivity by resource id, assigns them to its
 * fields, and returns an Unbinder that nulls the same four fields. The ids here have to match both
 * the @BindView fields and the layout, because each required lookup fails during bind when its
 * view is absent.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ClothManageActivity$$ViewBinder<T extends ClothManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups; it keeps the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_cloth_add, "field 'rl_cloth_add'");
    target.rl_cloth_add = finder.castView(view, R.id.rl_cloth_add, "field 'rl_cloth_add'");
    view = finder.findRequiredView(source, R.id.rl_cloth_lst, "field 'rl_cloth_lst'");
    target.rl_cloth_lst = finder.castView(view, R.id.rl_cloth_lst, "field 'rl_cloth_lst'");
    view = finder.findRequiredView(source, R.id.rl_supplement_cloth, "field 'rl_supplement_cloth'");
    target.rl_supplement_cloth = finder.castView(view, R.id.rl_supplement_cloth, "field 'rl_supplement_cloth'");
    view = finder.findRequiredView(source, R.id.rl_receiv_add, "field 'rl_receiv_add'");
    target.rl_receiv_add = finder.castView(view, R.id.rl_receiv_add, "field 'rl_receiv_add'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClothManageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbinding one-shot: after the first call target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears every field set in bind, in the same order.
     */
    protected void unbind(T target) {
      target.rl_cloth_add = null;
      target.rl_cloth_lst = null;
      target.rl_supplement_cloth = null;
      target.rl_receiv_add = null;
    }
  }
}
