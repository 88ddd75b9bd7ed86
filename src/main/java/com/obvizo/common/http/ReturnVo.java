package com.obvizo.common.http;

/**
 * The backend's envelope: code 1000 is success, 1011 an expired token, any other code an error
 * whose text is in msg.
 */
public class ReturnVo<T> {
    public static final int SUCCESS = 1000;
    public static final int TOKEN_EXPIRED = 1011;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
