/*
 * Fills the view fields of a PublicOrderHisAdapter.ViewHolder from a row view and clears them
 * again. bind looks up each of ten views by resource id with ButterKnife's Finder, casts it to the
 * field's type and stores it on the holder. It then returns an unbinder that holds the holder
 * until unbind nulls those same ten fields.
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

public class PublicOrderHisAdapter$ViewHolder$$ViewBinder<T extends PublicOrderHisAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;

        // findRequiredView fails when the id is missing, and the quoted field name goes into that
        // failure's message. Every id below must therefore exist in the row layout.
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
        // No cast is needed because vDev is declared as a plain View.
        target.vDev = view;

        return unbinder;
    }

    /**
     * Kept as a separate protected step so a subclass can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PublicOrderHisAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first call clears the target reference
            // after nulling the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
            target = null;
        }

        /**
         * Must list the same fields that bind assigns, so that no view stays referenced after
         * unbinding.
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
        }
    }
}
