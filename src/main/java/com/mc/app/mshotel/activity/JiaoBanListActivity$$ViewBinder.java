/*
 * Connects the activity's view fields to views in its layout and later clears them. bind looks up
 * seven required views by resource id, casts each one to its field's widget type and stores it on
 * the target. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object sets the same seven fields back to null, and it works once only: a second call finds its
 * target already null and throws.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

public class JiaoBanListActivity$$ViewBinder<T extends JiaoBanListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The quoted text passed with each lookup and cast names the field in the error Butter Knife
    // raises when the id is absent from the layout or the view has another type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.<LinearLayout>castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.img_right_icon, "field 'img_right_icon'");
    target.img_right_icon = finder.<ImageView>castView(view, R.id.img_right_icon, "field 'img_right_icon'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tv_right_title'");
    target.tv_right_title = finder.<TextView>castView(view, R.id.tv_right_title, "field 'tv_right_title'");
    view = finder.findRequiredView(source, R.id.lv_jiaoban_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.<PullToRefreshListView>castView(view, R.id.lv_jiaoban_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.et_sdate, "field 'etsdate'");
    target.etsdate = finder.<EditText>castView(view, R.id.et_sdate, "field 'etsdate'");
    view = finder.findRequiredView(source, R.id.et_edate, "field 'etedate'");
    target.etedate = finder.<EditText>castView(view, R.id.et_edate, "field 'etedate'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.btn_ok = finder.<Button>castView(view, R.id.btn_ok, "field 'btn_ok'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JiaoBanListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes this check reject any later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind, so the activity no longer holds references to its
     * layout's views.
     */
    protected void unbind(T target) {
      target.llSetting = null;
      target.img_right_icon = null;
      target.tv_right_title = null;
      target.mPullRefreshListView = null;
      target.etsdate = null;
      target.etedate = null;
      target.btn_ok = null;
    }
  }
}
