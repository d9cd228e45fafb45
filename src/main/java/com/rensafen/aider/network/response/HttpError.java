/*
 * Represents request failures as one exception type: either a code with a description, or a
 * wrapped transport Throwable whose message becomes the description.
 */
package com.rensafen.aider.network.response;

/**
 * 网络请求错误
 * 服务端或 HTTP 返回的错误码及描述（描述同时作为异常信息）; 传输层异常（连接失败、超时等）经 getException() 取得
 */
public class HttpError extends Exception {

    private int code;               // 错误码
    private String description;     // 错误描述
    private Throwable exception;    // 传输层异常

    public HttpError(int code, String description) {
        // Code-based errors have no cause, so getException() returns null for them.
        super(description);
        this.code = code;
        this.description = description;
    }

    /**
     * Here code stays 0 and description copies getMessage(), which is null when the cause is null
     * or has no message.
     */
    public HttpError(Throwable exception) {
        super(exception == null ? null : exception.getMessage(), exception);
        this.exception = exception;
        this.description = getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "HttpError{" +
                "code=" + code +
                ", description='" + description + '\'' +
                ", exception=" + exception +
                '}';
    }
}
