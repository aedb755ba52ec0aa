package at.cyvovio.l1videolibrary.exceptions;

/**
 * The token service blocked the stream (status -2 or -4), e.g. for the viewer's region.
 */
public class L1VideoBlockedException extends Exception {

    public L1VideoBlockedException(int status, String statustext, String comment) {
        super(statustext);
    }
}
