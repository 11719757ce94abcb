/*
 * Binds MasterLeaseActivity's goods list, name label and type spinner to views found in source,
 * and wires its two buttons to the log and enter methods through debouncing click listeners. bind
 * returns an InnerUnbinder that keeps both button views, so unbind can later remove their
 * listeners and null the activity's fields. A second unbind call throws, because the stored target
 * is cleared after the first.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class MasterLeaseActivity$$ViewBinder<T extends MasterLeaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each button view can be stored on it as soon as that view
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_good_list, "field 'lv_good_list'");
    target.lv_good_list = finder.castView(view, R.id.lv_good_list, "field 'lv_good_list'");
    view = finder.findRequiredView(source, R.id.mastername, "field 'mastername'");
    target.mastername = finder.castView(view, R.id.mastername, "field 'mastername'");
    view = finder.findRequiredView(source, R.id.spinner_type, "field 'spinner_type'");
    target.spinner_type = finder.castView(view, R.id.spinner_type, "field 'spinner_type'");
    // findRequiredView is used for the buttons as well, so a layout lacking either id fails at
    // bind time rather than at click time.
    view = finder.findRequiredView(source, R.id.button_log, "method 'log'");
    unbinder.button_log = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.log();
      }
    });
    view = finder.findRequiredView(source, R.id.button_enter, "method 'enter'");
    unbinder.button_enter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MasterLeaseActivity> implements Unbinder {
    private T target;

    View button_log;

    View button_enter;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag, and it becomes null only after the first unbind
      // finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Button views are kept on the unbinder rather than on the target because the activity has no
     * fields for them; listeners are detached through those stored views.
     */
    protected void unbind(T target) {
      target.lv_good_list = null;
      target.mastername = null;
      target.spinner_type = null;
      button_log.setOnClickListener(null);
      button_enter.setOnClickListener(null);
    }
  }
}
