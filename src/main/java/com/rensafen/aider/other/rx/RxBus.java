/*
 * Provides one app-wide event bus: post pushes any object into a single PublishProcessor, and
 * subscribers filter events by class, seeing only events posted after they subscribed.
 */
package com.rensafen.aider.other.rx;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {

    public static class RxBusHolder {
        private static final RxBus sInstance = new RxBus();

        private RxBusHolder() {
        }
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    private RxBus() {
    }

    /**
     * toSerialized lets post be called from several threads at once without breaking the
     * processor's ordering rules.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    /**
     * 发布事件
     */
    public void post(Object o) {
        bus.onNext(o);
    }

    /**
     * 返回指定类型 Flowable
     */
    public <T> Flowable<T> toFlowable(Class<T> clazz) {
        return bus.ofType(clazz);
    }

    /**
     * 返回指定类型 Flowable
     */
    public <T> Disposable toDefaultFlowable(Class<T> clazz, Consumer<T> consumer) {
        return bus.ofType(clazz).compose(RxUtil.<T>rxSchedulers()).subscribe(consumer);
    }
}
