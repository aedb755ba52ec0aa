package de.vallerio.data;

import de.vallerio.R;

/**
 * Why a page has no content, with the text its error row shows. The highest weight wins when
 * several requests fail.
 */
public enum ErrorReason {
    NO_CONNECTION(3, R.string.error_no_connection),
    TIMEOUT(2, R.string.error_timeout),
    UNKNOWN(1, R.string.error_unknown),
    NO_DATA(0, R.string.error_no_data);

    public final int weight;
    public final int stringResId;

    ErrorReason(int weight, int stringResId) {
        this.weight = weight;
        this.stringResId = stringResId;
    }
}
