package de.vallerio.utils;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;

import de.vallerio.data.ErrorReason;
import de.vallerio.data.feed.ApiFeed;
import de.vallerio.data.feed.IFeed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ErrorUtils {

    /**
     * Prüft optionale die Errors und wandelt diese in ErrorReasons um. Dann sortiert er die Errors nach Priorisierung
     * (weight) und dann gibt er den Error mit der höchsten Priorisierung zurück
     *
     * z.B.:
     *
     * aus NoConnectionError wird NO_CONNECTION als ErrorReason
     * aus TimeoutError wird TIMEOUT als ErrorReason
     *
     * @param errors Liste mit Error´s
     * @return errorReason
     */
    public static ErrorReason checkErrors(List<Exception> errors) {
        List<ErrorReason> allErrorReasons = new ArrayList<>();
        // A null or empty list yields null, meaning no error.
        if (errors != null) {
            for (Exception e : errors) {
                allErrorReasons.add(getErrorReason(e));
            }
        }

        // Sorts by weight, highest first. The sort is stable, so among equal weights the earliest
        // error wins.
        Collections.sort(allErrorReasons, new Comparator<ErrorReason>() {
            @Override
            public int compare(ErrorReason er1, ErrorReason er2) {
                return Integer.compare(er2.weight, er1.weight);
            }
        });
        if (!allErrorReasons.isEmpty()) {
            return allErrorReasons.get(0);
        }
        return null;
    }

    /**
     * prüft on ein Feed ein Error enthalten ist
     * @param feed Feed
     * @return ErrorReason
     */
    public static ErrorReason checkFeedError(IFeed feed) {
        // null means the feed has data. A null feed or an empty collection counts as NO_DATA.
        if (feed == null) {
            return ErrorReason.NO_DATA;
        } else {
            // A feed that is itself a Collection is checked directly. An ApiFeed is judged by its
            // data; other feeds always pass.
            if (feed instanceof Collection) {
                if (((Collection)feed).isEmpty()) {
                    return ErrorReason.NO_DATA;
                }
            } else if (feed instanceof ApiFeed) {
                Object apiData = ((ApiFeed) feed).getData();
                if (apiData == null) {
                    return ErrorReason.NO_DATA;
                } else if (apiData instanceof Collection && ((Collection)apiData).isEmpty()) {
                    return ErrorReason.NO_DATA;
                }
            }
        }
        return null;
    }

    /**
     * konvertiert ein Errror in ein ErrorReason
     * @param error Error
     * @return ErrorReason
     */
    private static ErrorReason getErrorReason(Exception error) {
        if (error instanceof NoConnectionError) {
            return ErrorReason.NO_CONNECTION;
        } else if (error instanceof TimeoutError) {
            return ErrorReason.TIMEOUT;
        } else {
            // Every other exception, including other Volley errors, maps to UNKNOWN.
            return ErrorReason.UNKNOWN;
        }
    }
}
