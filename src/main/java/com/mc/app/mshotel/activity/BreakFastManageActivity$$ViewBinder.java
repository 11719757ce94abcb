/*
 * Binds the three row views BreakFastManageActivity declares to their layout ids and returns an
 * unbinder that clears them again. bind fetches each required view through the Finder, casts it
 * and assigns it to the target. The InnerUnbinder keeps the target only until unbind nulls the
 * three fields and then forgets it.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class BreakFastManageActivity$$ViewBinder<T extends BreakFastManageActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.rl_swing_card, "field 'rl_swing_card'");
    target.rl_swing_card = finder.castView(view, R.id.rl_swing_card, "field 'rl_swing_card'");

    view = finder.findRequiredView(source, R.id.rl_swecard_lst, "field 'rl_swecard_lst'");
    target.rl_swecard_lst = finder.castView(view, R.id.rl_swecard_lst, "field 'rl_swecard_lst'");

    view = finder.findRequiredView(source, R.id.rl_account_lst, "field 'rl_account_lst'");
    target.rl_account_lst = finder.castView(view, R.id.rl_account_lst, "field 'rl_account_lst'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BreakFastManageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a repeated call throws here instead of clearing
      // fields on nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_swing_card = null;
      target.rl_swecard_lst = null;
      target.rl_account_lst = null;
    }
  }
}
