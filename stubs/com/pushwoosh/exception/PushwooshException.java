package com.pushwoosh.exception;

/**
 * Stand-in for the Pushwoosh SDK's error type: why a request to the push server failed.
 */
public class PushwooshException extends Exception {

    public PushwooshException(String message) {
        super(message);
    }
}
