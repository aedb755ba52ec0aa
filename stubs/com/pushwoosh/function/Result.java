package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

/**
 * Stand-in for the Pushwoosh SDK's request result: data on success, else the exception.
 */
public class Result<T, E extends PushwooshException> {

    private final T mData;
    private final E mException;

    private Result(T data, E exception) {
        mData = data;
        mException = exception;
    }

    public static <T, E extends PushwooshException> Result<T, E> success(T data) {
        return new Result<>(data, null);
    }

    public static <T, E extends PushwooshException> Result<T, E> failure(E exception) {
        return new Result<>(null, exception);
    }

    public boolean isSuccess() {
        return mException == null;
    }

    public T getData() {
        return mData;
    }

    public E getException() {
        return mException;
    }
}
