/*
 * Binds the four views BalanceActivity declares to their layout ids and returns an unbinder that
 * clears them again. bind looks up each id in the source through the Finder, which requires the
 * view to exist, casts it to the field's type and stores it on the target. The returned
 * InnerUnbinder holds the target until unbind sets all four fields to null and then drops its own
 * reference.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class BalanceActivity$$ViewBinder<T extends BalanceActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.rl_wx, "field 'rl_wx'");
    target.rl_wx = finder.castView(view, R.id.rl_wx, "field 'rl_wx'");

    view = finder.findRequiredView(source, R.id.rl_money, "field 'rl_money'");
    target.rl_money = finder.castView(view, R.id.rl_money, "field 'rl_money'");

    view = finder.findRequiredView(source, R.id.rl_zfb, "field 'rl_zfb'");
    target.rl_zfb = finder.castView(view, R.id.rl_zfb, "field 'rl_zfb'");

    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BalanceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_wx = null;
      target.rl_money = null;
      target.rl_zfb = null;
      target.tv_money = null;
    }
  }
}
