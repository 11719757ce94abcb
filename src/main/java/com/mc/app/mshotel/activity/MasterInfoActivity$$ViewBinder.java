/*
 * Connects each required view of the stay-record screen to the matching field on the activity, and
 * clears those fields again on unbind. bind looks up every view by its resource id through the
 * Finder, casts it to the field's declared type and stores it on the target. It then returns an
 * InnerUnbinder that holds the target. Calling unbind on that object nulls the same fields and
 * drops the target, so a second unbind call throws. bind has to run after the activity's layout is
 * set, because every lookup is a required one.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

/**
 * The binder sits in the activity's package because it writes package-private fields directly. The
 * type parameter lets it accept any subclass of the activity as the target.
 */
public class MasterInfoActivity$$ViewBinder<T extends com.mc.app.mshotel.activity.MasterInfoActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after the last field is
    // assigned. If any lookup fails, bind ends with that exception and the fields bound before it
    // stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines finds one view and casts it. The quoted text names the field and is used
    // only in the error message when the id is missing or the view has the wrong type. The id is
    // not always the field's name: et_room_no lands in tvRoomNo.
    view = finder.findRequiredView(source, R.id.et_room_no, "field 'tvRoomNo'");
    target.tvRoomNo = (EditText) finder.castView(view, R.id.et_room_no, "field 'tvRoomNo'");
    view = finder.findRequiredView(source, R.id.et_room_price, "field 'etRoomPrice'");
    target.etRoomPrice = (EditText) finder.castView(view, R.id.et_room_price, "field 'etRoomPrice'");
    view = finder.findRequiredView(source, R.id.tv_room_price, "field 'tv_room_price'");
    target.tv_room_price = (TextView) finder.castView(view, R.id.tv_room_price, "field 'tv_room_price'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etreason'");
    target.etreason = (EditText) finder.castView(view, R.id.et_reason, "field 'etreason'");
    view = finder.findRequiredView(source, R.id.et_room_name, "field 'etRoomName'");
    target.etRoomName = (EditText) finder.castView(view, R.id.et_room_name, "field 'etRoomName'");
    view = finder.findRequiredView(source, R.id.et_vipno, "field 'etvipno'");
    target.etvipno = (EditText) finder.castView(view, R.id.et_vipno, "field 'etvipno'");
    view = finder.findRequiredView(source, R.id.et_room_sex, "field 'etRoomSex'");
    target.etRoomSex = (EditText) finder.castView(view, R.id.et_room_sex, "field 'etRoomSex'");
    view = finder.findRequiredView(source, R.id.et_nation, "field 'etNation'");
    target.etNation = (EditText) finder.castView(view, R.id.et_nation, "field 'etNation'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = (EditText) finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.et_channel, "field 'etchannel'");
    // Spinners are cast to Spinner. If the view behind this id has another type, castView fails
    // and names the field, so the layout and the field type must change together.
    target.etchannel = (Spinner) finder.castView(view, R.id.et_channel, "field 'etchannel'");
    view = finder.findRequiredView(source, R.id.et_aracc, "field 'etaracc'");
    target.etaracc = (Spinner) finder.castView(view, R.id.et_aracc, "field 'etaracc'");
    view = finder.findRequiredView(source, R.id.et_in_fromday, "field 'etFromDay'");
    target.etFromDay = (EditText) finder.castView(view, R.id.et_in_fromday, "field 'etFromDay'");
    view = finder.findRequiredView(source, R.id.et_in_today, "field 'etToDay'");
    target.etToDay = (EditText) finder.castView(view, R.id.et_in_today, "field 'etToDay'");
    view = finder.findRequiredView(source, R.id.et_id_addr, "field 'etAddress'");
    target.etAddress = (EditText) finder.castView(view, R.id.et_id_addr, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_birthday, "field 'etBirthday'");
    target.etBirthday = (EditText) finder.castView(view, R.id.et_birthday, "field 'etBirthday'");
    view = finder.findRequiredView(source, R.id.et_phone_no, "field 'etPhoneNo'");
    target.etPhoneNo = (EditText) finder.castView(view, R.id.et_phone_no, "field 'etPhoneNo'");
    view = finder.findRequiredView(source, R.id.et_arrive_day, "field 'etArriveDay'");
    // The arrival and departure ids are bound as TextView rather than EditText, so the activity
    // can only set their text from code and pickers, not treat them as editable fields.
    target.etArriveDay = (TextView) finder.castView(view, R.id.et_arrive_day, "field 'etArriveDay'");
    view = finder.findRequiredView(source, R.id.et_leave_day, "field 'etLeaveDay'");
    target.etLeaveDay = (TextView) finder.castView(view, R.id.et_leave_day, "field 'etLeaveDay'");
    // The two image views receive the ID-card photo and the live scan once the face request
    // returns.
    view = finder.findRequiredView(source, R.id.imgv_id_pic, "field 'imgvIDPic'");
    target.imgvIDPic = (ImageView) finder.castView(view, R.id.imgv_id_pic, "field 'imgvIDPic'");
    view = finder.findRequiredView(source, R.id.imgv_face_pic, "field 'imgvFacePic'");
    target.imgvFacePic = (ImageView) finder.castView(view, R.id.imgv_face_pic, "field 'imgvFacePic'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = (TextView) finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.et_fjm, "field 'etFjm'");
    target.etFjm = (Spinner) finder.castView(view, R.id.et_fjm, "field 'etFjm'");
    view = finder.findRequiredView(source, R.id.tv_fjmprice, "field 'tvFjmPrice'");
    target.tvFjmPrice = (TextView) finder.castView(view, R.id.tv_fjmprice, "field 'tvFjmPrice'");
    view = finder.findRequiredView(source, R.id.et_breakfast, "field 'etBreakFast'");
    target.etBreakFast = (EditText) finder.castView(view, R.id.et_breakfast, "field 'etBreakFast'");
    view = finder.findRequiredView(source, R.id.et_cardNo, "field 'etcardNo'");
    target.etcardNo = (EditText) finder.castView(view, R.id.et_cardNo, "field 'etcardNo'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etremark'");
    target.etremark = (EditText) finder.castView(view, R.id.et_remark, "field 'etremark'");
    // The submit button is bound like any other view; its click handling is attached in the
    // activity with RxView, not here.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.et_InterType, "field 'etInterType'");
    target.etInterType = (Spinner) finder.castView(view, R.id.et_InterType, "field 'etInterType'");
    view = finder.findRequiredView(source, R.id.et_HourID, "field 'et_HourID'");
    target.et_HourID = (EditText) finder.castView(view, R.id.et_HourID, "field 'et_HourID'");
    // The LinearLayout fields are whole rows that the activity shows or hides as a block, for
    // example layout_hour against layout_rateprice when the stay type changes.
    view = finder.findRequiredView(source, R.id.layout_hour, "field 'layout_hour'");
    target.layout_hour = (LinearLayout) finder.castView(view, R.id.layout_hour, "field 'layout_hour'");
    view = finder.findRequiredView(source, R.id.layout_rateprice, "field 'layout_rateprice'");
    target.layout_rateprice = (LinearLayout) finder.castView(view, R.id.layout_rateprice, "field 'layout_rateprice'");
    view = finder.findRequiredView(source, R.id.layout_reason, "field 'layout_reason'");
    target.layout_reason = (LinearLayout) finder.castView(view, R.id.layout_reason, "field 'layout_reason'");
    view = finder.findRequiredView(source, R.id.layout_InterType, "field 'layout_InterType'");
    target.layout_InterType = (LinearLayout) finder.castView(view, R.id.layout_InterType, "field 'layout_InterType'");
    view = finder.findRequiredView(source, R.id.layout_channel, "field 'layout_channel'");
    target.layout_channel = (LinearLayout) finder.castView(view, R.id.layout_channel, "field 'layout_channel'");
    view = finder.findRequiredView(source, R.id.layout_phone, "field 'layout_phone'");
    target.layout_phone = (LinearLayout) finder.castView(view, R.id.layout_phone, "field 'layout_phone'");
    // The status view is bound as a TextView and only ever shows text.
    view = finder.findRequiredView(source, R.id.et_strsta, "field 'et_strsta'");
    target.et_strsta = (TextView) finder.castView(view, R.id.et_strsta, "field 'et_strsta'");
    view = finder.findRequiredView(source, R.id.et_ApplName, "field 'et_ApplName'");
    target.et_ApplName = (EditText) finder.castView(view, R.id.et_ApplName, "field 'et_ApplName'");
    view = finder.findRequiredView(source, R.id.et_ApplPhone, "field 'et_ApplPhone'");
    target.et_ApplPhone = (EditText) finder.castView(view, R.id.et_ApplPhone, "field 'et_ApplPhone'");
    // All 38 fields are now assigned, so the returned unbinder can clear exactly these.
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own InnerUnbinder that also clears its
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The class is static, so it keeps no reference to the binder, only to the one target it must
   * clear.
   */
  protected static class InnerUnbinder<T extends com.mc.app.mshotel.activity.MasterInfoActivity> implements Unbinder {
    /**
     * Non-null until unbind runs, after which this unbinder is spent.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran. The target is cleared only after the per-field
      // nulling, so a repeat call fails here instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The per-field work is delegated so that subclasses can extend it while keeping the
      // single-use check above.
      unbind(target);
      this.target = null;
    }

    /**
     * This must null every field that bind wrote. A field added to bind but not here keeps its
     * view reference after unbind.
     */
    protected void unbind(T target) {
      target.tvRoomNo = null;
      target.etRoomPrice = null;
      target.tv_room_price = null;
      target.etreason = null;
      target.etRoomName = null;
      target.etvipno = null;
      target.etRoomSex = null;
      target.etNation = null;
      target.etIdCard = null;
      target.etchannel = null;
      target.etaracc = null;
      target.etFromDay = null;
      target.etToDay = null;
      target.etAddress = null;
      target.etBirthday = null;
      target.etPhoneNo = null;
      target.etArriveDay = null;
      target.etLeaveDay = null;
      target.imgvIDPic = null;
      target.imgvFacePic = null;
      target.tvEnd = null;
      target.etFjm = null;
      target.tvFjmPrice = null;
      target.etBreakFast = null;
      target.etcardNo = null;
      target.etremark = null;
      target.btnCommit = null;
      target.etInterType = null;
      target.et_HourID = null;
      target.layout_hour = null;
      target.layout_rateprice = null;
      target.layout_reason = null;
      target.layout_InterType = null;
      target.layout_channel = null;
      target.layout_phone = null;
      target.et_strsta = null;
      target.et_ApplName = null;
      target.et_ApplPhone = null;
    }
  }
}
