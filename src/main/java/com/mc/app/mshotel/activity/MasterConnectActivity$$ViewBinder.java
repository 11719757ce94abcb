/*
 * Binds MasterConnectActivity's views by resource id with ButterKnife and routes clicks on the
 * search and save buttons to the activity's search() and save() methods. bind() finds each
 * required view in source, casts it into the matching target field, and keeps both clickable views
 * in an InnerUnbinder so their listeners can be removed later. The returned unbinder can be
 * unbound only once; a second unbind() throws.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class MasterConnectActivity$$ViewBinder<T extends MasterConnectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each button view can be stored in it as soon as
    // that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.et_roomno, "field 'et_roomno'");
    target.et_roomno = finder.castView(view, R.id.et_roomno, "field 'et_roomno'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_pkaccnt, "field 'et_pkaccnt'");
    target.et_pkaccnt = finder.castView(view, R.id.et_pkaccnt, "field 'et_pkaccnt'");
    view = finder.findRequiredView(source, R.id.et_zt, "field 'et_zt'");
    target.et_zt = finder.castView(view, R.id.et_zt, "field 'et_zt'");
    view = finder.findRequiredView(source, R.id.button_search, "field 'button_search' and method 'search'");
    target.button_search = finder.castView(view, R.id.button_search, "field 'button_search'");
    // The view is kept in the unbinder as well as on the target, so unbind() can remove the
    // listener without reading target.button_search.
    unbinder.buttonSearchView = view;
    // The ButterKnife debouncing listener ignores rapid repeat clicks, so one tap triggers at most
    // one search() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_ylf_list, "field 'lv_ylf_list'");
    target.lv_ylf_list = finder.castView(view, R.id.lv_ylf_list, "field 'lv_ylf_list'");
    view = finder.findRequiredView(source, R.id.lv_dlf_list, "field 'lv_dlf_list'");
    target.lv_dlf_list = finder.castView(view, R.id.lv_dlf_list, "field 'lv_dlf_list'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'button_save' and method 'save'");
    target.button_save = finder.castView(view, R.id.button_save, "field 'button_save'");
    // As with the search button, the unbinder holds its own reference to clear the listener later.
    unbinder.buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.save();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two clickable views between bind() and unbind(); target becomes null
   * once bindings are cleared.
   */
  protected static class InnerUnbinder<T extends MasterConnectActivity> implements Unbinder {
    private T target;

    View buttonSearchView;

    View buttonSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind() already ran, so a second call is rejected instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference lets the activity be collected and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.et_roomno = null;
      target.et_name = null;
      target.et_pkaccnt = null;
      target.et_zt = null;
      // Removing the listener drops the anonymous listener's capture of target, so the view no
      // longer holds a path back to the activity.
      buttonSearchView.setOnClickListener(null);
      target.button_search = null;
      target.lv_ylf_list = null;
      target.lv_dlf_list = null;
      buttonSaveView.setOnClickListener(null);
      target.button_save = null;
    }
  }
}
