/*
 * Callback pair receiving either one result value or the failure.
 */
package com.belnono.network;

public interface ObserverOnNextListener<T> {
    void onNext(T t);
    void onError(Throwable e);
}
