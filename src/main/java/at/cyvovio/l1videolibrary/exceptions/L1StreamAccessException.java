package at.cyvovio.l1videolibrary.exceptions;

/**
 * The stream access service could not be asked for a stream.
 */
public class L1StreamAccessException extends Exception {

    public L1StreamAccessException(String message) {
        super(message);
    }
}
