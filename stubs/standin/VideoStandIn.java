package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the video platform, which can't be had here (route "/video/", reached over HTTPS
 * like the real services):
 * - "access/ID": the stream access service. It answers with the token request for the stream,
 *   signed by itself as a member's, or 403 with code and message when the stream is not available
 *   in this server's country.
 * - "unas/TYPE/FOLDER/ID.xml": the token service. It checks the auth hash (MD5 of stream id,
 *   partner id, timestamp and the secret of the config's misc entries) and answers
 *   &lt;data&gt;&lt;token .../&gt;&lt;/data&gt; with status 0 and the stream URL, -3 for a wrong hash,
 *   -1 for a paid stream without "klub=1", -2 for a blocked stream and -4 outside its countries.
 * - "stream/ID/...": the HLS stream the token unlocks ("hdnea" parameter): a playlist with two
 *   variants, whose segments hold no media.
 * The streams and their restrictions are listed in the server's document /video/streams.json; a
 * stream not listed is free everywhere.
 */
public class VideoStandIn implements HttpHandler {

    public static final String PREFIX = "/video/";

    private static final String STREAMS_DOCUMENT = "/video/streams.json";
    private static final String CONFIG_DOCUMENT = "/data/android/2_0_4/config.json";
    private static final String KEY_STORE = "stubs/standin/standin.p12";
    private static final char[] KEY_STORE_PASSWORD = "standin".toCharArray();

    private final StandInServer mServer;

    public VideoStandIn(StandInServer server) {
        mServer = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
        Map<String, String> params = parameters(exchange.getRequestURI().getRawQuery());
        JsonObject misc = read(CONFIG_DOCUMENT).getAsJsonObject("misc");
        String secret = misc.get("video_unas_secret").getAsString();
        String host = "https://" + exchange.getRequestHeaders().getFirst("Host");

        if (path.length == 2 && path[0].equals("access")) {
            JsonObject stream = stream(path[1]);
            if (!availableHere(stream)) {
                send(exchange, HttpURLConnection.HTTP_FORBIDDEN, "{\"code\": 403, \"message\": \"Dieser Stream ist in deinem Land nicht verfügbar.\"}", "application/json; charset=utf-8");
                return;
            }
            String partnerId = misc.get("video_partner_id").getAsString();
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String tokenUrl = host + PREFIX + "unas/live/" + misc.get("video_folder").getAsString() + "/" + path[1] + ".xml?format=iphone&streamid=" + path[1]
                    + "&partnerid=" + partnerId + "&klub=1&timestamp=" + timestamp + "&auth=" + md5(path[1] + partnerId + timestamp + secret);
            send(exchange, HttpURLConnection.HTTP_OK, "{\"data\": {\"stream-access\": [\"" + tokenUrl + "\"]}}", "application/json; charset=utf-8");
        } else if (path.length == 4 && path[0].equals("unas") && path[3].endsWith(".xml")) {
            String id = path[3].substring(0, path[3].length() - ".xml".length());
            JsonObject stream = stream(id);
            String expected = md5(id + params.get("partnerid") + params.get("timestamp") + secret);
            String token;
            if (!expected.equals(params.get("auth"))) {
                token = "status=\"-3\" statustext=\"restricted\" comment=\"invalid auth\"";
            } else if (stream.has("blocked")) {
                token = "status=\"-2\" statustext=\"blocked\" comment=\"stream blocked\"";
            } else if (!availableHere(stream)) {
                token = "status=\"-4\" statustext=\"blocked\" comment=\"not available in this country\"";
            } else if (stream.has("pay") && !"1".equals(params.get("klub"))) {
                token = "status=\"-1\" statustext=\"restricted\" comment=\"club members only\"";
            } else {
                token = "status=\"0\" statustext=\"ok\" comment=\"\" auth=\"" + streamToken(id, secret) + "\" stream=\"" + id
                        + "\" url=\"" + host + PREFIX + "stream/" + id + "/master.m3u8\"";
            }
            send(exchange, HttpURLConnection.HTTP_OK, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<data><token " + token + "/></data>", "text/xml; charset=utf-8");
        } else if (path.length == 3 && path[0].equals("stream") && streamToken(path[1], secret).equals(params.get("hdnea"))) {
            send(exchange, HttpURLConnection.HTTP_OK, hls(path[1], path[2], params.get("hdnea")), "application/vnd.apple.mpegurl");
        } else {
            StandInServer.send(exchange, path[0].equals("stream") ? HttpURLConnection.HTTP_FORBIDDEN : HttpURLConnection.HTTP_NOT_FOUND, new byte[0], null);
        }
    }

    /**
     * The multivariant playlist, a variant's media playlist (a live stream's has no end) or an
     * empty segment.
     */
    private String hls(String id, String file, String token) throws IOException {
        if (file.equals("master.m3u8")) {
            return "#EXTM3U\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\"\nvideo_360.m3u8?hdnea=" + token + "\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f,mp4a.40.2\"\nvideo_720.m3u8?hdnea=" + token + "\n";
        } else if (file.endsWith(".m3u8")) {
            return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:10.0,\nsegment0.ts?hdnea=" + token + "\n#EXTINF:10.0,\nsegment1.ts?hdnea=" + token + "\n"
                    + (stream(id).has("live") ? "" : "#EXT-X-ENDLIST\n");
        }
        return "";
    }

    private static String streamToken(String id, String secret) {
        return md5("hdnea" + id + secret);
    }

    private JsonObject stream(String id) throws IOException {
        JsonObject stream = read(STREAMS_DOCUMENT).getAsJsonObject("streams").getAsJsonObject(id);
        return stream != null ? stream : new JsonObject();
    }

    private boolean availableHere(JsonObject stream) throws IOException {
        if (!stream.has("countries")) {
            return true;
        }
        String country = read(STREAMS_DOCUMENT).get("country").getAsString();
        for (JsonElement allowed : stream.getAsJsonArray("countries")) {
            if (allowed.getAsString().equals(country)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject read(String document) throws IOException {
        return new JsonParser().parse(new String(mServer.document(document), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> parameters(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        StandInServer.send(exchange, status, body.getBytes(StandardCharsets.UTF_8), type);
    }

    /**
     * An HTTPS listener on 127.0.0.1 with the stand-in's own certificate (stubs/standin/standin.p12,
     * for IP 127.0.0.1), which HTTPS connections of this JVM are then set to trust.
     */
    public static HttpsServer createSecureServer(int port) throws IOException {
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEY_STORE_PASSWORD);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore);
            Provider conscrypt = conscrypt();
            SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
            return server;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * Under Robolectric, which puts Conscrypt before the JDK's providers, the JDK's own TLS fails,
     * so both ends use Conscrypt when it is there.
     */
    private static Provider conscrypt() {
        try {
            return (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
