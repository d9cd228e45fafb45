// Stand-in for io.microshow.rxffmpeg.RxFFmpegProgress (library RxFFmpeg, not served): one progress
// report of a running command, delivered to RxFFmpegSubscriber.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {

    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
