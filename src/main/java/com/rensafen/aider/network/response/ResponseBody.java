/*
 * Generic envelope for API replies, with the payload typed as T. code is a primitive int, so a
 * reply whose code was never set reads as 0, the success value.
 */
package com.rensafen.aider.network.response;

/**
 * 接口响应数据
 * {"code":0,"description":"...","data":...}; code 为 0 表示成功, 其他值为错误码（403 表示登录失效）
 */
public class ResponseBody<T> {

    /**
     * Boxed, so null tells apart a reply that was never given an HTTP status.
     */
    private Integer statusCode; // HTTP状态码（本地生成的错误响应使用）
    private int code; // 响应码，0 成功
    private String description; // 响应描述
    private String result; // 响应结果
    private T data; // 响应数据

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * statusCode and result are left out of this output.
     */
    @Override
    public String toString() {
        return "ResponseBody{" +
                "code=" + code +
                ", description='" + description + '\'' +
                ", data=" + data +
                '}';
    }
}
