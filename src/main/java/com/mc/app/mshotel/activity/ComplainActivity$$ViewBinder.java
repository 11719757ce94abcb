/*
 * Wires the complaint screen's views and callbacks for Butter Knife. bind looks up each required
 * view in source, casts it into the matching public field of the activity, and attaches listeners
 * that forward to back, save and changeRemark. The views that carry listeners are also kept in the
 * returned InnerUnbinder, whose unbind detaches those listeners and nulls every bound field.
 * unbind may run once per bind, and a second call throws.
 */
package com.mc.app.mshotel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ComplainActivity$$ViewBinder<T extends ComplainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from the
    // layout, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'back'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    unbinder.rlLeftView = view;
    // DebouncingOnClickListener drops a click that arrives in the same main-loop pass as the
    // previous one, so a quick double tap reaches back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tv_header_title'");
    target.tv_header_title = finder.castView(view, R.id.tv_header_title, "field 'tv_header_title'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'button_save' and method 'save'");
    target.button_save = finder.castView(view, R.id.button_save, "field 'button_save'");
    unbinder.saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.gridView_list, "field 'gridView_list'");
    target.gridView_list = finder.castView(view, R.id.gridView_list, "field 'gridView_list'");
    view = finder.findRequiredView(source, R.id.text_remark, "field 'remark' and method 'changeRemark'");
    target.remark = finder.castView(view, R.id.text_remark, "field 'remark'");
    unbinder.remarkView = view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards, so changeRemark runs after every edit, deletions included.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changeRemark();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.text_maxlength, "field 'text_maxlength'");
    target.text_maxlength = finder.castView(view, R.id.text_maxlength, "field 'text_maxlength'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ComplainActivity> implements Unbinder {
    private T target;

    View rlLeftView;

    View saveButtonView;

    View remarkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a repeated call
      // is rejected here instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      rlLeftView.setOnClickListener(null);
      target.rl_left = null;
      target.tv_header_title = null;
      saveButtonView.setOnClickListener(null);
      target.button_save = null;
      target.gridView_list = null;
      ((TextView) remarkView).addTextChangedListener(null);
      target.remark = null;
      target.text_maxlength = null;
    }
  }
}
