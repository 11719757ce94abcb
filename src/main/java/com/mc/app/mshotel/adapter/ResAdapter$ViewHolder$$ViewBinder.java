/*
 * Attaches every view field of a ResAdapter.ViewHolder to the view with the matching resource id
 * inside the given source, then hands back an unbinder that later sets those same fields to null.
 * bind looks up and casts one id after another into the target, and creates the unbinder before
 * the first lookup. Because each id goes through findRequiredView, a row layout without one of
 * these ids fails during bind instead of leaving a field null. The unbinder keeps the target only
 * until unbind is called, so it can be used once.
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

/**
 * Binder for the list-row holder; it fills all 19 holder fields, 13 text or layout views and 6
 * buttons.
 */
public class ResAdapter$ViewHolder$$ViewBinder<T extends ResAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each field takes two finder calls, a required lookup by id and then a cast to the field's
   * declared type; the quoted field name only labels the error if either call fails.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so the returned unbinder refers to the same target that the lines
    // below fill in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, since each found view is needed only until it is cast
    // and stored.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_no, "field 'tvPhoneNo'");
    target.tvPhoneNo = finder.castView(view, R.id.tv_phone_no, "field 'tvPhoneNo'");
    view = finder.findRequiredView(source, R.id.tv_room_no, "field 'tvRoomNo'");
    target.tvRoomNo = finder.castView(view, R.id.tv_room_no, "field 'tvRoomNo'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_nation, "field 'tvNation'");
    target.tvNation = finder.castView(view, R.id.tv_nation, "field 'tvNation'");
    view = finder.findRequiredView(source, R.id.tv_id_number, "field 'tvIdNumber'");
    target.tvIdNumber = finder.castView(view, R.id.tv_id_number, "field 'tvIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_arrive_day, "field 'tvArriveDay'");
    target.tvArriveDay = finder.castView(view, R.id.tv_arrive_day, "field 'tvArriveDay'");
    view = finder.findRequiredView(source, R.id.tv_leave_day, "field 'tvLeaveDay'");
    target.tvLeaveDay = finder.castView(view, R.id.tv_leave_day, "field 'tvLeaveDay'");
    // rlBg is cast to the holder's LinearLayout type, so the view with id rl_bg must be a
    // LinearLayout or the cast fails here.
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.tv_room_price, "field 'tvRoomPrice'");
    target.tvRoomPrice = finder.castView(view, R.id.tv_room_price, "field 'tvRoomPrice'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_resBy, "field 'tv_resBy'");
    target.tv_resBy = finder.castView(view, R.id.tv_resBy, "field 'tv_resBy'");
    view = finder.findRequiredView(source, R.id.btn_checkin, "field 'btn_checkin'");
    target.btn_checkin = finder.castView(view, R.id.btn_checkin, "field 'btn_checkin'");
    view = finder.findRequiredView(source, R.id.btn_updatex, "field 'btn_updatex'");
    target.btn_updatex = finder.castView(view, R.id.btn_updatex, "field 'btn_updatex'");
    view = finder.findRequiredView(source, R.id.btn_recovery, "field 'btn_recovery'");
    target.btn_recovery = finder.castView(view, R.id.btn_recovery, "field 'btn_recovery'");
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btn_enter'");
    target.btn_enter = finder.castView(view, R.id.btn_enter, "field 'btn_enter'");
    view = finder.findRequiredView(source, R.id.btn_masterinfo, "field 'btn_masterinfo'");
    target.btn_masterinfo = finder.castView(view, R.id.btn_masterinfo, "field 'btn_masterinfo'");
    view = finder.findRequiredView(source, R.id.btn_checkinsg, "field 'btn_checkinsg'");
    target.btn_checkinsg = finder.castView(view, R.id.btn_checkinsg, "field 'btn_checkinsg'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return an unbinder that clears extra fields while bind
   * stays the same.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder so that unbind can clear exactly the fields bind filled.
   */
  protected static class InnerUnbinder<T extends ResAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so every unbind passes the null check and then drops the target; a second call throws
     * IllegalStateException because the target is already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference both marks the bindings as cleared and releases the holder from
      // this unbinder.
      target = null;
    }

    /**
     * Nulls the same 19 fields that bind assigns; a field added to bind also has to be cleared
     * here.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.tvPhoneNo = null;
      target.tvRoomNo = null;
      target.tvSex = null;
      target.tvNation = null;
      target.tvIdNumber = null;
      target.tvAddress = null;
      target.tvArriveDay = null;
      target.tvLeaveDay = null;
      target.rlBg = null;
      target.tvRoomPrice = null;
      target.tvBirthday = null;
      target.tv_resBy = null;
      target.btn_checkin = null;
      target.btn_updatex = null;
      target.btn_recovery = null;
      target.btn_enter = null;
      target.btn_masterinfo = null;
      target.btn_checkinsg = null;
    }
  }
}
