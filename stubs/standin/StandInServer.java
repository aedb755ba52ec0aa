package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the club's servers, which can't be had here: the content server (config and feeds)
 * and the user API. It runs in-process on 127.0.0.1 at a free port and serves the documents under
 * stubs/server, where "{{host}}" is replaced by its own base URL so that the config's URLs point
 * back at it. The system property HOST_PROPERTY, which the app reads for its hosts, is set to
 * that URL. Paths with their own logic are registered as routes.
 */
public class StandInServer {

    /** The setting that points the app's hosts at this server. */
    public static final String HOST_PROPERTY = "vallerio.host";

    private static final String DOCUMENT_ROOT = "stubs/server";

    private final Map<String, byte[]> mOverrides = new ConcurrentHashMap<>();
    private final Map<String, Integer> mFailures = new ConcurrentHashMap<>();
    private final Map<String, HttpHandler> mRoutes = new ConcurrentHashMap<>();
    private HttpServer mServer;
    private int mPort;
    private HttpsServer mSecureServer;
    private int mSecurePort;

    /**
     * Starts a server on a free port and points the app at it.
     */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.route(ImageAuthStandIn.PREFIX, new ImageAuthStandIn(server));
        server.route("/user/", new UserApiStandIn(server));
        server.route("/pushwoosh/", new PushServerStandIn());
        server.route(VideoStandIn.PREFIX, new VideoStandIn(server));
        server.listen(0);
        return server;
    }

    private void listen(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.setExecutor(Executors.newCachedThreadPool());
        mServer.createContext("/", this::handle);
        mServer.start();
        mPort = mServer.getAddress().getPort();
        mSecureServer = VideoStandIn.createSecureServer(mSecurePort);
        mSecureServer.setExecutor(Executors.newCachedThreadPool());
        mSecureServer.createContext("/", this::handle);
        mSecureServer.start();
        mSecurePort = mSecureServer.getAddress().getPort();
        System.setProperty(HOST_PROPERTY, getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mPort;
    }

    /** Stops answering; restart() listens on the same port again. */
    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
            mSecureServer.stop(0);
        }
    }

    /** Starts again on the same port, as a server that comes back. */
    public void restart() throws IOException {
        stop();
        listen(mPort);
    }

    /** Serves the given text instead of the document at this path ("{{host}}" is replaced). */
    public void override(String path, String document) {
        mOverrides.put(path, document.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers this path with the given HTTP status and no document. */
    public void fail(String path, int status) {
        mFailures.put(path, status);
    }

    /** Drops all overrides and failures. */
    public void reset() {
        mOverrides.clear();
        mFailures.clear();
    }

    /** Lets the handler answer every path that starts with this prefix. */
    public void route(String pathPrefix, HttpHandler handler) {
        mRoutes.put(pathPrefix, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Integer failure = mFailures.get(path);
            if (failure != null) {
                send(exchange, failure, new byte[0], null);
                return;
            }
            for (Map.Entry<String, HttpHandler> route : mRoutes.entrySet()) {
                if (path.startsWith(route.getKey())) {
                    route.getValue().handle(exchange);
                    return;
                }
            }
            byte[] document = document(path);
            if (document == null) {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, new byte[0], null);
                return;
            }
            String type = contentType(path);
            if (type.startsWith("text/") || type.startsWith("application/")) {
                document = new String(document, StandardCharsets.UTF_8).replace("{{host}}", getBaseUrl()).replace("{{secure}}", "https://127.0.0.1:" + mSecurePort).getBytes(StandardCharsets.UTF_8);
            }
            send(exchange, HttpURLConnection.HTTP_OK, document, type);
        } finally {
            exchange.close();
        }
    }

    /**
     * The document at this path under stubs/server, or the text a test put in its place; null
     * when there is none. Routes read their data through it too.
     */
    public byte[] document(String path) throws IOException {
        byte[] document = mOverrides.get(path);
        if (document == null) {
            File file = new File(DOCUMENT_ROOT, path);
            if (!file.isFile() || !file.getCanonicalPath().startsWith(new File(DOCUMENT_ROOT).getCanonicalPath())) {
                return null;
            }
            document = Files.readAllBytes(file.toPath());
        }
        return document;
    }

    /** Writes a whole answer; routes use it too. */
    public static void send(HttpExchange exchange, int status, byte[] body, String contentType) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (path.endsWith(".xml")) {
            return "text/xml; charset=utf-8";
        } else if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (path.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }
}
