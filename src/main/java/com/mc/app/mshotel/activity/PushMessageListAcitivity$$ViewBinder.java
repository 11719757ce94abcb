/*
 * Binds seven views of the push message list screen to the activity's fields and later clears
 * them. bind looks up each required view by resource id through the Finder, casts it to the
 * field's declared type, stores it on the target, and returns the unbinder from createUnbinder.
 * That unbinder holds the target until unbind runs and then nulls the same seven fields.
 * createUnbinder is protected, so a subclass can return its own InnerUnbinder.
 */
package com.mc.app.mshotel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class PushMessageListAcitivity$$ViewBinder<T extends com.mc.app.mshotel.activity.PushMessageListAcitivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error that findRequiredView raises when the id
    // is missing from the source.
    view = finder.findRequiredView(source, R.id.lv_message_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_message_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'rightTitle'");
    target.rightTitle = finder.castView(view, R.id.tv_right_title, "field 'rightTitle'");
    view = finder.findRequiredView(source, R.id.bt_button, "field 'bt_button'");
    target.bt_button = finder.castView(view, R.id.bt_button, "field 'bt_button'");
    view = finder.findRequiredView(source, R.id.rl_grid, "field 'rl_grid'");
    target.rl_grid = finder.castView(view, R.id.rl_grid, "field 'rl_grid'");
    view = finder.findRequiredView(source, R.id.bt_read, "field 'bt_read'");
    target.bt_read = finder.castView(view, R.id.bt_read, "field 'bt_read'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'bt_delete'");
    target.bt_delete = finder.castView(view, R.id.bt_delete, "field 'bt_delete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity only between bind and unbind. Its protected unbind(T) must null
   * exactly the fields that bind set.
   */
  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.PushMessageListAcitivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and releases the activity.
      target = null;
    }

    protected void unbind(T target) {
      target.mPullRefreshListView = null;
      target.llSetting = null;
      target.rightTitle = null;
      target.bt_button = null;
      target.rl_grid = null;
      target.bt_read = null;
      target.bt_delete = null;
    }
  }
}
