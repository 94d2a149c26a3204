package com.library.net.bean;

/** The server's envelope: code 200 on success, a message, and the data. */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
