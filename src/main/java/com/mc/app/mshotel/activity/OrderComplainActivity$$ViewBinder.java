/*
 * Looks up the four views an OrderComplainActivity layout must contain and stores them in the
 * activity's fields. It returns an unbinder that can null those fields exactly once. bind has to
 * run after the content view is set, because each lookup searches the source for its id and fails
 * when the id is absent.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

public class OrderComplainActivity$$ViewBinder<T extends OrderComplainActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails when its id is missing, naming the quoted field in the error.
   * castView then converts the found view to the field's declared type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_complain_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_complain_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.img_right_icon, "field 'img_right_icon'");
    target.img_right_icon = finder.castView(view, R.id.img_right_icon, "field 'img_right_icon'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tv_right_title'");
    target.tv_right_title = finder.castView(view, R.id.tv_right_title, "field 'tv_right_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderComplainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call is rejected, since the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullRefreshListView = null;
      target.llSetting = null;
      target.img_right_icon = null;
      target.tv_right_title = null;
    }
  }
}
