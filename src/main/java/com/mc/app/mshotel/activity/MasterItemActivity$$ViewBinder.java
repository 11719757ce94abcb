/*
 * Binds MasterItemActivity's list, name label, search field and warehouse spinner by resource id
 * with ButterKnife, and sends clicks on the search and enter buttons to the activity's search()
 * and enter() methods. The two buttons are not assigned to target fields. Only the unbinder keeps
 * them, so it can detach their listeners. unbind() clears the four fields and both listeners, and
 * can run only once.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class MasterItemActivity$$ViewBinder<T extends MasterItemActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_item_list, "field 'lv_item_list'");
    target.lv_item_list = finder.castView(view, R.id.lv_item_list, "field 'lv_item_list'");
    view = finder.findRequiredView(source, R.id.mastername, "field 'mastername'");
    target.mastername = finder.castView(view, R.id.mastername, "field 'mastername'");
    view = finder.findRequiredView(source, R.id.et_zjm, "field 'et_zjm'");
    target.et_zjm = finder.castView(view, R.id.et_zjm, "field 'et_zjm'");
    view = finder.findRequiredView(source, R.id.spinner_wh, "field 'spinner_wh'");
    target.spinner_wh = finder.castView(view, R.id.spinner_wh, "field 'spinner_wh'");
    // This id is looked up only for its click handler, so there is no castView or field
    // assignment, and the description names just the method.
    view = finder.findRequiredView(source, R.id.button_search, "method 'search'");
    // The unbinder is the only holder of this view, since the activity has no field for the
    // button.
    unbinder.buttonSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.button_enter, "method 'enter'");
    unbinder.buttonEnterView = view;
    // Debouncing keeps a quick double tap from calling enter() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.enter();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MasterItemActivity> implements Unbinder {
    private T target;

    View buttonSearchView;

    View buttonEnterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated call fails fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_item_list = null;
      target.mastername = null;
      target.et_zjm = null;
      target.spinner_wh = null;
      // The listeners are removed through the stored views because the activity has no button
      // fields to clear.
      buttonSearchView.setOnClickListener(null);
      buttonEnterView.setOnClickListener(null);
    }
  }
}
