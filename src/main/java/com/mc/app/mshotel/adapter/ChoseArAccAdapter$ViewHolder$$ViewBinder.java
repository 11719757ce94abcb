/*
 * Binds the five TextViews and the LinearLayout of a ChoseArAccAdapter.ViewHolder to the views
 * with matching ids inside a row. It returns an unbinder that clears those six fields again.
 * Lookup and cast both go through the Finder, which reports a missing view using the field
 * description string.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ChoseArAccAdapter$ViewHolder$$ViewBinder<T extends ChoseArAccAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Every field is required. The type each view is cast to comes from the field's declared type,
   * so lin_view must resolve to a LinearLayout and the others to TextViews.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tv_limit'");
    target.tv_limit = finder.castView(view, R.id.tv_limit, "field 'tv_limit'");
    view = finder.findRequiredView(source, R.id.tv_vaildlimit, "field 'tv_vaildlimit'");
    target.tv_vaildlimit = finder.castView(view, R.id.tv_vaildlimit, "field 'tv_vaildlimit'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.lin_view, "field 'lin_view'");
    target.lin_view = finder.castView(view, R.id.lin_view, "field 'lin_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChoseArAccAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws on a second call; nulling target after the fields are cleared is what marks the
     * unbinder as spent.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the holder's references to the row's views, so the holder no longer keeps them alive.
     */
    protected void unbind(T target) {
      target.tv_account = null;
      target.tv_name = null;
      target.tv_limit = null;
      target.tv_vaildlimit = null;
      target.tv_balance = null;
      target.lin_view = null;
    }
  }
}
