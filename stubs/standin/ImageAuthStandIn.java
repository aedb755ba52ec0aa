package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the image server's htaccess protection (HTTP basic auth): the images under PREFIX
 * are served only to requests that carry USER and PASSWORD, others get 401.
 */
public class ImageAuthStandIn implements HttpHandler {

    public static final String PREFIX = "/data/images/protected/";
    public static final String USER = "vallerio";
    public static final String PASSWORD = "htaccess";

    private final StandInServer mServer;

    public ImageAuthStandIn(StandInServer server) {
        mServer = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String expected = "Basic " + Base64.getEncoder().encodeToString((USER + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8));
        // The header must match this exact text, so a scheme written in another case is refused
        // here, although HTTP basic auth treats the scheme name case-insensitively.
        if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"images\"");
            StandInServer.send(exchange, HttpURLConnection.HTTP_UNAUTHORIZED, new byte[0], null);
            return;
        }
        byte[] image = mServer.document(exchange.getRequestURI().getPath());
        if (image == null) {
            StandInServer.send(exchange, HttpURLConnection.HTTP_NOT_FOUND, new byte[0], null);
            return;
        }
        StandInServer.send(exchange, HttpURLConnection.HTTP_OK, image, "image/png");
    }
}
