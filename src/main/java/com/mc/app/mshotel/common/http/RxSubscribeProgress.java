package com.mc.app.mshotel.common.http;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.IOException;

import rx.Subscriber;

/**
 * A request's subscriber: shows a progress dialog while it runs (unless told not to) and hands the
 * answer or the error's message on.
 */
public abstract class RxSubscribeProgress<T> extends Subscriber<T> {
    private ProgressDialog dialog;

    public RxSubscribeProgress(Context context) {
        this(context, true);
    }

    public RxSubscribeProgress(Context context, boolean showProgress) {
        if (showProgress) {
            // Built in the constructor, so the subscriber must be created on the main thread with
            // a context that can host a dialog.
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.show();
        }
    }

    protected abstract void onOverNext(T t);

    protected abstract void onOverError(String message);

    @Override
    public void onNext(T t) {
        // Leaves the dialog showing; only onError or onCompleted closes it.
        onOverNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // Any IOException, timeouts included, gets the fixed network text; other errors pass their
        // own message, which may be null.
        onOverError(e instanceof IOException ? "网络连接失败，请检查网络" : e.getMessage());
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    private void dismiss() {
        // The dialog is null when showProgress was false.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
