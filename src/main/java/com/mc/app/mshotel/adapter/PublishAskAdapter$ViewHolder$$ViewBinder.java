/*
 * Binds the four row views of a PublishAskAdapter.ViewHolder from a source by resource id, and
 * returns an unbinder that clears them again. bind looks up each id with findRequiredView, casts
 * the result into the matching holder field, and returns an InnerUnbinder that keeps the target.
 * Calling unbind on that InnerUnbinder clears the fields through the overridable unbind(T).
 */
package com.mc.app.mshotel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class PublishAskAdapter$ViewHolder$$ViewBinder<T extends PublishAskAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the holder field that the lookup fills. It appears in the failure
    // message if the id cannot be found.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_no, "field 'tvPhoneNo'");
    target.tvPhoneNo = finder.castView(view, R.id.tv_phone_no, "field 'tvPhoneNo'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBG'");
    target.llBG = finder.castView(view, R.id.ll_bg, "field 'llBG'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PublishAskAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first call sets target to null, so a second call throws instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the four fields that bind set. A field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.checkbox = null;
      target.tvName = null;
      target.tvPhoneNo = null;
      target.llBG = null;
    }
  }
}
