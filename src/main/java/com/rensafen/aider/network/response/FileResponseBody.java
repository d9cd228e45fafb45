/*
 * Wraps an OkHttp ResponseBody so that reading a download reports progress. source() builds a
 * single BufferedSource over a ForwardingSource the first time it is called. Each read through it
 * adds the bytes read to a running total and passes that total, contentLength() and a done flag to
 * onProgress. Content type and length come straight from the wrapped body.
 */
package com.rensafen.aider.network.response;

import androidx.annotation.Nullable;

import com.rensafen.aider.network.callback.FiledownloadCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 文件下载响应体: 包装原响应体, 每读取一段数据就向 FiledownloadCallback 报告已读字节数与总字节数
 */
public class FileResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final FiledownloadCallback callback;
    /**
     * Built on the first source() call and reused, so a single counter covers the whole download.
     */
    private BufferedSource bufferedSource;

    public FileResponseBody(ResponseBody responseBody, FiledownloadCallback callback) {
        this.responseBody = responseBody;
        this.callback = callback;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // The counter belongs to this one ForwardingSource; a second wrapper would start again
            // at 0, which is why source() caches.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns -1 once the body is exhausted, which is reported as done.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // With a null callback the bytes pass through with no reporting.
                if (callback != null) {
                    // contentLength() is -1 when the size is unknown, so the total passed on can
                    // be -1. Reading a 12288-byte body in reads of 8192 and 4096 reports (12288,
                    // 12288, false) on the second read and (12288, 12288, true) on the next, which
                    // returns -1.
                    callback.onProgress(totalBytesRead, contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
