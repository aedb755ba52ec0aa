package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

/**
 * Stand-in for the Pushwoosh SDK's request result: a success, or the exception of a failure.
 */
public class Result<T, E extends PushwooshException> {

    private final E mException;

    private Result(E exception) {
        mException = exception;
    }

    public static <T, E extends PushwooshException> Result<T, E> success() {
        return new Result<>(null);
    }

    public static <T, E extends PushwooshException> Result<T, E> failure(E exception) {
        return new Result<>(exception);
    }

    public boolean isSuccess() {
        return mException == null;
    }

    public E getException() {
        return mException;
    }
}
