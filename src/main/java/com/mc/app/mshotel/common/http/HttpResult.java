package com.mc.app.mshotel.common.http;

/**
 * The reply envelope of every operation: flag 1 is success, msg says why not, data is the answer.
 */
public class HttpResult<T> {
    int flag;
    String msg;
    T data;

    public boolean isSuccess() {
        // Only flag 1 is success; any other value, including the default 0, is failure.
        return flag == 1;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
