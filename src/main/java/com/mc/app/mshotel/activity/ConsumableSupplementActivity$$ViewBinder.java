/*
 * Binds five views of ConsumableSupplementActivity by id: the tab indicator, the pager, the save
 * button, the settings layout and the right title text. It returns an unbinder that sets the same
 * five fields back to null.
 */
package com.mc.app.mshotel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.view.ViewPagerTriangleIndicator;

public class ConsumableSupplementActivity$$ViewBinder<T extends ConsumableSupplementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned only after all five fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks the id, so the activity never receives a partly
    // bound set of fields.
    view = finder.findRequiredView(source, R.id.vpti_main_tab, "field 'vpti_main_tab'");
    target.vpti_main_tab = finder.castView(view, R.id.vpti_main_tab, "field 'vpti_main_tab'");
    view = finder.findRequiredView(source, R.id.vp_main_content, "field 'vp_main_content'");
    target.vp_main_content = finder.castView(view, R.id.vp_main_content, "field 'vp_main_content'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    // The rightTitle field is filled from tv_right_title.
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'rightTitle'");
    target.rightTitle = finder.castView(view, R.id.tv_right_title, "field 'rightTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsumableSupplementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws rather than clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.vpti_main_tab = null;
      target.vp_main_content = null;
      target.buttonSave = null;
      target.llSetting = null;
      target.rightTitle = null;
    }
  }
}
