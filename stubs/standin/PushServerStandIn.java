package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the push service's server (route "/pushwoosh/"), which the Pushwoosh stand-in talks
 * to: "register" stores a device's push token, "tags" the tags (its subscribed channels) of a
 * registered device and answers them; tags of a device that never registered are refused.
 */
public class PushServerStandIn implements HttpHandler {

    private final Map<String, String> mTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> mTags = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring("/pushwoosh/".length());
        JsonObject request = new JsonParser().parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String hwid = request.get("hwid").getAsString();
        JsonObject answer = new JsonObject();
        int status = HttpURLConnection.HTTP_OK;
        if (action.equals("register")) {
            mTokens.put(hwid, request.get("token").isJsonNull() ? "" : request.get("token").getAsString());
            answer.addProperty("status", "ok");
        } else if (action.equals("tags") && mTokens.containsKey(hwid)) {
            mTags.put(hwid, request.getAsJsonObject("tags"));
            answer.addProperty("status", "ok");
            answer.add("tags", mTags.get(hwid));
        } else if (action.equals("tags")) {
            status = HttpURLConnection.HTTP_BAD_REQUEST;
            answer.addProperty("status", "error");
            answer.addProperty("message", "unknown device " + hwid);
        } else {
            StandInServer.send(exchange, HttpURLConnection.HTTP_NOT_FOUND, new byte[0], null);
            return;
        }
        StandInServer.send(exchange, status, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }
}
