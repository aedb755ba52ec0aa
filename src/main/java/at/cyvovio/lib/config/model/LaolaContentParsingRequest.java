package at.cyvovio.lib.config.model;

import java.io.Serializable;

/**
 * A request of a content page; its key names a parsing info.
 */
public class LaolaContentParsingRequest implements Serializable {

    private String requestKey;

    public LaolaContentParsingRequest(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getRequestKey() {
        return requestKey;
    }
}
