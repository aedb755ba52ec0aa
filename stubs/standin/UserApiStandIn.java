package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the club's user API (route "/user/"): login checks e-mail and password against the
 * users document /user/users.json of the stand-in server and issues a token; state, user ("me")
 * and logout take that token. A wrong password, an unknown user or token is answered with status
 * "error" and a message. None of its users has premium (paid) membership: only a test may serve a
 * users document that gives one.
 */
public class UserApiStandIn implements HttpHandler {

    private static final String USERS_DOCUMENT = "/user/users.json";

    private final StandInServer mServer;

    /** Issued tokens and the e-mail of the user each belongs to. */
    private final Map<String, String> mSessions = new ConcurrentHashMap<>();

    public UserApiStandIn(StandInServer server) {
        mServer = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parameters(exchange);
        String action = exchange.getRequestURI().getPath().substring("/user/".length());
        JsonObject answer;
        if (action.equals("login")) {
            JsonObject user = findUser(params.get("email"));
            if (user != null && user.get("password").getAsString().equals(params.get("password"))) {
                String token = UUID.randomUUID().toString();
                mSessions.put(token, user.get("email").getAsString());
                answer = success(token, user);
            } else {
                answer = error("E-Mail-Adresse oder Passwort ist falsch.");
            }
        } else {
            String token = params.get("token");
            String email = token == null ? null : mSessions.get(token);
            if (email == null) {
                answer = error("Die Sitzung ist nicht mehr gültig.");
            } else if (action.equals("state")) {
                answer = success(token, null);
            } else if (action.equals("me")) {
                answer = success(token, findUser(email));
            } else if (action.equals("logout")) {
                mSessions.remove(token);
                answer = success(null, null);
            } else {
                StandInServer.send(exchange, HttpURLConnection.HTTP_NOT_FOUND, new byte[0], null);
                return;
            }
        }
        StandInServer.send(exchange, HttpURLConnection.HTTP_OK, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static JsonObject success(String token, JsonObject user) {
        JsonObject data = new JsonObject();
        if (token != null) {
            data.addProperty("token", token);
        }
        if (user != null) {
            JsonObject publicUser = user.deepCopy();
            publicUser.remove("password");
            data.add("user", publicUser);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("message", message);
        return answer;
    }

    private JsonObject findUser(String email) throws IOException {
        if (email == null) {
            return null;
        }
        JsonArray users = new JsonParser().parse(new String(mServer.document(USERS_DOCUMENT), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement user : users) {
            if (email.equalsIgnoreCase(user.getAsJsonObject().get("email").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The query's and, for a form post, the body's parameters. */
    private static Map<String, String> parameters(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String text : new String[] {query, body}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }
}
