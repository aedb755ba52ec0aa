package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

/**
 * Stand-in for the Pushwoosh SDK's callback: gets the result of one request, on the main thread.
 */
public interface Callback<T, E extends PushwooshException> {

    void onResult(Result<T, E> result);
}
