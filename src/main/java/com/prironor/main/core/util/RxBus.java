package com.prironor.main.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: events go to the current subscribers; a sticky event is also kept (one per event
 * class) for subscribers that come later.
 */
public class RxBus {

    private static volatile RxBus sInstance;

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> mStickyEventMap = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void postSticky(Object event) {
        mStickyEventMap.put(event.getClass(), event);
        mBus.onNext(event);
    }
}
