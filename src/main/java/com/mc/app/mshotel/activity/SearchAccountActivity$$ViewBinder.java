/*
 * Connects the seven view fields of SearchAccountActivity to views in its layout and clears them
 * again afterwards. bind finds each view by id through the Finder, casts it to the field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds that target. Calling
 * unbind on it nulls the same seven fields and drops the target reference.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.view.pulltoreflushgrid.PullToRefreshListView;

public class SearchAccountActivity$$ViewBinder<T extends SearchAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for every id, so a layout that lacks any of these ids makes binding
    // fail rather than leave a null field. The quoted string names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = (LinearLayout) finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.lv_account_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.lv_account_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_prelicensingsum, "field 'tvPerliceSum'");
    target.tvPerliceSum = (TextView) finder.castView(view, R.id.tv_prelicensingsum, "field 'tvPerliceSum'");
    view = finder.findRequiredView(source, R.id.tv_depositsum, "field 'tvDepostSum'");
    target.tvDepostSum = (TextView) finder.castView(view, R.id.tv_depositsum, "field 'tvDepostSum'");
    view = finder.findRequiredView(source, R.id.tv_balancesum, "field 'tvBalanceSum'");
    target.tvBalanceSum = (TextView) finder.castView(view, R.id.tv_balancesum, "field 'tvBalanceSum'");
    view = finder.findRequiredView(source, R.id.tv_roonnum, "field 'tvRoomNum'");
    target.tvRoomNum = (TextView) finder.castView(view, R.id.tv_roonnum, "field 'tvRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_peoplenum, "field 'tvPeopleNum'");
    target.tvPeopleNum = (TextView) finder.castView(view, R.id.tv_peoplenum, "field 'tvPeopleNum'");
    return unbinder;
  }

  /**
   * Kept as a separate step so a subclass of this binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchAccountActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag. It is nulled after the first unbind, so a second
      // call throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets. A field set in bind but missing here would keep
     * its view after unbind.
     */
    protected void unbind(T target) {
      target.llSetting = null;
      target.mPullRefreshListView = null;
      target.tvPerliceSum = null;
      target.tvDepostSum = null;
      target.tvBalanceSum = null;
      target.tvRoomNum = null;
      target.tvPeopleNum = null;
    }
  }
}
