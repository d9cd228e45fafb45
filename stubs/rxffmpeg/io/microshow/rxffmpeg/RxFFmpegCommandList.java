// Stand-in for io.microshow.rxffmpeg.RxFFmpegCommandList (library RxFFmpeg, not served): an FFmpeg
// command line built argument by argument; it starts with the program name.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        super();
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String s) {
        add(s);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
