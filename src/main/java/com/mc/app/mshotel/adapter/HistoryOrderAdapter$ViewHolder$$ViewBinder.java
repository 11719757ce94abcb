/*
 * Binds the eleven view fields of a HistoryOrderAdapter.ViewHolder from a row view by id and
 * returns an Unbinder that clears the same fields. Each id is looked up with findRequiredView, so
 * a layout without one of these ids fails during bind instead of leaving a null field. castView
 * then converts each view to its field's type, except vDev, which is stored as a plain View. The
 * unbinder holds the target until unbind is called once.
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class HistoryOrderAdapter$ViewHolder$$ViewBinder<T extends HistoryOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the same target whose fields are
    // filled below.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_orderno, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_roomnum, "field 'tvRoomNum'");
    target.tvRoomNum = finder.castView(view, R.id.tv_roomnum, "field 'tvRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_roomNos, "field 'tvRoomNos'");
    target.tvRoomNos = finder.castView(view, R.id.tv_roomNos, "field 'tvRoomNos'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.v_dev, "field 'vDev'");
    target.vDev = view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so a subclass can return its own unbinder for the same
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind runs; after that the holder can no longer be cleared
   * through this object.
   */
  protected static class InnerUnbinder<T extends HistoryOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once: the target is set to null afterwards, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns, so that no reference to the row's views
     * remains after unbinding.
     */
    protected void unbind(T target) {
      target.tvOrderNo = null;
      target.tvRoomNum = null;
      target.tvRoomNos = null;
      target.tvDate = null;
      target.tvMoney = null;
      target.tvStatus = null;
      target.btnCancel = null;
      target.btnCall = null;
      target.llAll = null;
      target.vDev = null;
      target.btnCommit = null;
    }
  }
}
