// Stand-in for io.microshow.rxffmpeg.RxFFmpegSubscriber (library RxFFmpeg, not served): the subscriber
// the app extends; the command's progress reports go to onProgress, its end to onFinish and a failure
// to onError with its message. onCancel is for a command stopped from outside, which nothing here does.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress progress) {
        onProgress(progress.progress, progress.progressTime);
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage() != null ? t.getMessage() : t.toString());
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
