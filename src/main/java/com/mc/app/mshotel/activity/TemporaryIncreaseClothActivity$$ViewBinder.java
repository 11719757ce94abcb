/*
 * Connects the clothing screen's list view and save button to the activity's fields by id, and
 * returns an unbinder that sets both fields back to null. A missing id stops binding with an error
 * naming the field.
 */
package com.mc.app.mshotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mc.app.mshotel.R;

public class TemporaryIncreaseClothActivity$$ViewBinder<T extends TemporaryIncreaseClothActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.goodslist, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.goodslist, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnsave'");
    target.btnsave = finder.castView(view, R.id.btn_save, "field 'btnsave'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TemporaryIncreaseClothActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after clearing is what makes a repeated unbind fail fast with an
     * exception.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.btnsave = null;
    }
  }
}
