/*
 * Connects the PDF activity's three LinearLayout fields, the PDF container, the settings bar and
 * the left area, to views in its layout by id. Each lookup fails with the quoted field name if its
 * id is absent from source. The returned unbinder nulls all three fields, and only one unbind call
 * is allowed.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class ReportPdfShowActivity$$ViewBinder<T extends ReportPdfShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.remote_pdf_root, "field 'pdf_root'");
    target.pdf_root = finder.castView(view, R.id.remote_pdf_root, "field 'pdf_root'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlleft'");
    target.rlleft = finder.castView(view, R.id.rl_left, "field 'rlleft'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReportPdfShowActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws rather than clearing
      // fields on a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pdf_root = null;
      target.llSetting = null;
      target.rlleft = null;
    }
  }
}
