package at.cyvovio.lib.config.model;

import java.io.Serializable;

/**
 * Where a request's document is loaded from and which handler parses it. The config names the
 * handler by key; Config.prepareConfig() replaces it by the handler's class name.
 */
public class LaolaContentParsingInfo implements Serializable {

    private String url;
    private String handlerClass;

    public LaolaContentParsingInfo(String url, String handlerClass) {
        this.url = url;
        this.handlerClass = handlerClass;
    }

    public String getUrl() {
        return url;
    }

    public String getHandlerClass() {
        return handlerClass;
    }

    public void setHandlerClass(String handlerClass) {
        this.handlerClass = handlerClass;
    }
}
