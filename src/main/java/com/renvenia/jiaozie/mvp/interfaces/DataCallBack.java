package com.renvenia.jiaozie.mvp.interfaces;

/**
 * Result of a server call, delivered on the main thread.
 */
public interface DataCallBack<T> {
    void onSuccess(T data);

    void onError(String errorCode, String msg);
}
