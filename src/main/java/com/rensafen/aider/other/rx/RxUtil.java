/*
 * Small RxJava 2 helpers for Flowable streams: one subscribes on the io scheduler and delivers
 * results on the Android main thread, and the other wraps an existing value in a Flowable.
 */
package com.rensafen.aider.other.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 类名：RxUtil.java
 * 描述：RxJava 常用转换
 */
public class RxUtil {

    /**
     * 线程切换：在 io 线程订阅（请求），在主线程接收结果
     */
    public static <T> FlowableTransformer<T, T> rxSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 把一个现成的结果包装成 Flowable：发出该结果后完成
     */
    public static <T> Flowable<T> createFlowable(final T t) {
        // Each subscription emits t once and then completes; the BUFFER strategy holds the item
        // until the subscriber has requested it.
        return Flowable.create(emitter -> {
            try {
                emitter.onNext(t);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, BackpressureStrategy.BUFFER);
    }
}
