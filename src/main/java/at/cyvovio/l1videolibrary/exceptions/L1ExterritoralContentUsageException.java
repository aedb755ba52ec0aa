package at.cyvovio.l1videolibrary.exceptions;

/**
 * The stream access service refused the stream for the viewer's country (HTTP 403).
 */
public class L1ExterritoralContentUsageException extends Exception {

    public L1ExterritoralContentUsageException(String message, int code) {
        super(message);
    }
}
