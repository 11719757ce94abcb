/*
 * Connects OrderNoPassActivity's header, save button, image grid and remark fields to its layout
 * and wires their events. Clicks on the back area and the save button call back() and save(), and
 * text changes in the remark field call changeRemark(). The returned unbinder keeps the three
 * views that carry listeners so it can detach them, then nulls every field; it may be used once.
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

public class OrderNoPassActivity$$ViewBinder<T extends OrderNoPassActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a missing view reports both in the
    // lookup error.
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'back'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    // Kept so unbind can remove the click listener from this exact view even after the target
    // field is cleared.
    unbinder.rlLeftView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before
    // forwarding to back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tv_header_title'");
    target.tv_header_title = finder.castView(view, R.id.tv_header_title, "field 'tv_header_title'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'button_save' and method 'save'");
    target.button_save = finder.castView(view, R.id.button_save, "field 'button_save'");
    unbinder.buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.gridView_list, "field 'gridView_list'");
    target.gridView_list = finder.castView(view, R.id.gridView_list, "field 'gridView_list'");
    view = finder.findRequiredView(source, R.id.text_remark, "field 'remark' and method 'changeRemark'");
    target.remark = finder.castView(view, R.id.text_remark, "field 'remark'");
    unbinder.remarkView = view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged is forwarded, so changeRemark runs after every edit, deletions
      // included; the other two callbacks do nothing.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.changeRemark();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.text_maxlength, "field 'text_maxlength'");
    target.text_maxlength = finder.castView(view, R.id.text_maxlength, "field 'text_maxlength'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderNoPassActivity> implements Unbinder {
    private T target;

    View rlLeftView;

    View buttonSaveView;

    View remarkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call fails, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the saved views because the target's fields are nulled right
      // after.
      rlLeftView.setOnClickListener(null);
      target.rl_left = null;
      target.tv_header_title = null;
      buttonSaveView.setOnClickListener(null);
      target.button_save = null;
      target.gridView_list = null;
      ((TextView) remarkView).addTextChangedListener(null);
      target.remark = null;
      target.text_maxlength = null;
    }
  }
}
