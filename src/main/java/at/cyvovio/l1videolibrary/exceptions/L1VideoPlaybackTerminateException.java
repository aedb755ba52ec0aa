package at.cyvovio.l1videolibrary.exceptions;

/**
 * A playback error after which the manager does not move on to the next item.
 */
public class L1VideoPlaybackTerminateException extends Exception {

    public L1VideoPlaybackTerminateException(String message, Throwable cause) {
        super(message, cause);
    }
}
