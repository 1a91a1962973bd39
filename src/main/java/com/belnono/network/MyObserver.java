package com.belnono.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that hands each result and each failure to an ObserverOnNextListener. Subscription and
 * completion need no action.
 */
public class MyObserver<T> implements Observer<T> {

    private ObserverOnNextListener<T> listener;

    public MyObserver(ObserverOnNextListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
