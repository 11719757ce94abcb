package com.mc.app.mshotel.common.http;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io thread, answers on the main thread, and unwraps the reply envelope.
 */
public class RxSubscribeThread {

    /**
     * Success needs the flag and an answer.
     */
    public static <T> Observable.Transformer<HttpResult<T>, T> ioAndMain() {
        return unwrap(true);
    }

    /**
     * Success needs the flag alone; the answer may be empty.
     */
    public static <T> Observable.Transformer<HttpResult<T>, T> ioAndMainByFlag() {
        return unwrap(false);
    }

    /**
     * An exception thrown in map ends the stream and reaches the subscriber's onError, so its
     * message becomes the text given to onOverError.
     */
    private static <T> Observable.Transformer<HttpResult<T>, T> unwrap(final boolean needData) {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> observable) {
                return observable.map(new Func1<HttpResult<T>, T>() {
                    @Override
                    public T call(HttpResult<T> result) {
                        if (!result.isSuccess()) {
                            throw new IllegalStateException(result.getMsg());
                        }
                        // With needData false, a successful reply with no data goes on to onNext
                        // as null.
                        if (needData && result.getData() == null) {
                            throw new IllegalStateException("暂无数据");
                        }
                        return result.getData();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
