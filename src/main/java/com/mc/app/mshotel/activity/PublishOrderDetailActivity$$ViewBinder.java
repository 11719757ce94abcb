/*
 * Connects each view field of PublishOrderDetailActivity to its view in the layout, and later
 * releases them. bind runs the same two steps for all twenty-one fields: findRequiredView fetches
 * the view by id from source, then castView converts it to the field's declared type. The quoted
 * field name describes the failing field if an id is absent or has the wrong type. The returned
 * InnerUnbinder keeps the target, and on unbind it sets every bound field back to null, so bind
 * comes first and unbind may run once.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.view.StarBar;

public class PublishOrderDetailActivity$$ViewBinder<T extends PublishOrderDetailActivity> implements ViewBinder<T> {
  /**
   * finder decides how source is searched and target receives the views. Every lookup is required,
   * so a layout missing any of these ids fails the whole bind rather than leaving one field null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Going through the overridable createUnbinder lets a subclass binder return an unbinder that
    // also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One local view is reused: each pair of lines overwrites it with the next found view and then
    // casts it into the field.
    view = finder.findRequiredView(source, R.id.lv_order_detail, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_order_detail, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_orderno, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_publishdate, "field 'tvPublishDate'");
    target.tvPublishDate = finder.castView(view, R.id.tv_publishdate, "field 'tvPublishDate'");
    view = finder.findRequiredView(source, R.id.tv_arrivedate, "field 'tvArriveDate'");
    target.tvArriveDate = finder.castView(view, R.id.tv_arrivedate, "field 'tvArriveDate'");
    view = finder.findRequiredView(source, R.id.tv_depdate, "field 'tvDepDate'");
    target.tvDepDate = finder.castView(view, R.id.tv_depdate, "field 'tvDepDate'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_personal_icon, "field 'ivPersonalIcon'");
    target.ivPersonalIcon = finder.castView(view, R.id.iv_personal_icon, "field 'ivPersonalIcon'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
    target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    view = finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness'");
    target.tvBusiness = finder.castView(view, R.id.tv_business, "field 'tvBusiness'");
    view = finder.findRequiredView(source, R.id.ib_tel, "field 'ibTel'");
    target.ibTel = finder.castView(view, R.id.ib_tel, "field 'ibTel'");
    view = finder.findRequiredView(source, R.id.tv_skill, "field 'tvSkill'");
    target.tvSkill = finder.castView(view, R.id.tv_skill, "field 'tvSkill'");
    // The id tv_receiveeate feeds tvReceiveDate and tv_receivecdate feeds tvReceivecDate; the
    // names differ by one letter, so keep each id paired with its field exactly as here.
    view = finder.findRequiredView(source, R.id.tv_receiveeate, "field 'tvReceiveDate'");
    target.tvReceiveDate = finder.castView(view, R.id.tv_receiveeate, "field 'tvReceiveDate'");
    view = finder.findRequiredView(source, R.id.tv_receivecdate, "field 'tvReceivecDate'");
    target.tvReceivecDate = finder.castView(view, R.id.tv_receivecdate, "field 'tvReceivecDate'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_receiveclear, "field 'llReceiveClear'");
    target.llReceiveClear = finder.castView(view, R.id.ll_receiveclear, "field 'llReceiveClear'");
    // starBar is cast to the app's own StarBar type, so the view with this id must be a StarBar or
    // castView fails.
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.btn_LookCommit, "field 'btnLookCommit'");
    target.btnLookCommit = finder.castView(view, R.id.btn_LookCommit, "field 'btnLookCommit'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.img_right_icon, "field 'img_right_icon'");
    target.img_right_icon = finder.castView(view, R.id.img_right_icon, "field 'img_right_icon'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tv_right_title'");
    target.tv_right_title = finder.castView(view, R.id.tv_right_title, "field 'tv_right_title'");
    return unbinder;
  }

  /**
   * Hook for a subclass to supply its own InnerUnbinder; the default simply wraps target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Its generic bound matches the binder's, so unbind(T) reaches the activity's fields without a
   * cast.
   */
  protected static class InnerUnbinder<T extends PublishOrderDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so subclasses can't skip the guard or the reset of target: the first call clears the
     * fields and drops the reference, and a second call finds target null and throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same fields bind sets, in the same order; a field added to bind needs a matching
     * line here, or the activity keeps that view after unbind.
     */
    protected void unbind(T target) {
      target.mPullRefreshListView = null;
      target.tvOrderNo = null;
      target.tvStatus = null;
      target.tvPublishDate = null;
      target.tvArriveDate = null;
      target.tvDepDate = null;
      target.tvDesc = null;
      target.ivPersonalIcon = null;
      target.tvReceive = null;
      target.tvBusiness = null;
      target.ibTel = null;
      target.tvSkill = null;
      target.tvReceiveDate = null;
      target.tvReceivecDate = null;
      target.scrollView = null;
      target.llReceiveClear = null;
      target.starBar = null;
      target.btnLookCommit = null;
      target.ll_setting = null;
      target.img_right_icon = null;
      target.tv_right_title = null;
    }
  }
}
