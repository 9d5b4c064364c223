// Stand-in for the maker's client: a server reply (code 0 = success, message, data).
package com.viewstreetvr.net.net;

public class DataResponse<T> {
    private final int code;
    private final String msg;
    private final T data;

    public DataResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> DataResponse<T> ok(T data) {
        return new DataResponse<>(0, "", data);
    }

    public static <T> DataResponse<T> fail(String msg) {
        return new DataResponse<>(1, msg, null);
    }

    public boolean success() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
