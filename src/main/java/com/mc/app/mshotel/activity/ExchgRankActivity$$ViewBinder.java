/*
 * Binds the list and hand-over button of ExchgRankActivity to its fields by resource id, and wires
 * the button's click to the activity's ExchgRank method. bind returns an InnerUnbinder that holds
 * the target and the clicked view, so unbind can later remove the listener and null the fields.
 * Unbinding is allowed once per bind.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

public class ExchgRankActivity$$ViewBinder<T extends com.mc.app.mshotel.activity.ExchgRankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_item_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_item_list, "field 'mPullRefreshListView'");
    // The button view is also kept in the unbinder so its click listener can still be removed on
    // unbind after the field is cleared.
    view = finder.findRequiredView(source, R.id.button_ExchgRank, "field 'button_ExchgRank' and method 'ExchgRank'");
    target.button_ExchgRank = finder.castView(view, R.id.button_ExchgRank, "field 'button_ExchgRank'");
    unbinder.exchgRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.ExchgRank();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.ExchgRankActivity> implements Unbinder {
    private T target;

    View exchgRankView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullRefreshListView = null;

      exchgRankView.setOnClickListener(null);
      target.button_ExchgRank = null;
    }
  }
}
