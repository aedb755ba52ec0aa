package at.cyvovio.l1videolibrary.exceptions;

/**
 * The token service restricted the stream (status -1 or -3), e.g. for a missing subscription.
 */
public class L1VideoRestrictedException extends Exception {

    public L1VideoRestrictedException(int status, String statustext, String comment) {
        super(statustext);
    }
}
