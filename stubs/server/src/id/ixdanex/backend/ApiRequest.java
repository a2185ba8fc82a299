// Stands in for the app's backend: one call to the stand-in's API, as its handlers read it.
package id.ixdanex.backend;

import com.google.gson.JsonElement;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Method, path, query, path parameters, the Authorization header and the JSON body of a call. */
public final class ApiRequest {
    public final String method;
    public final String path;
    public final Map<String, List<String>> query;
    public final Map<String, String> pathParameters = new LinkedHashMap<>();
    /** The route that answered, as APIHelper declares its path (e.g. "user/{name}/profile"). */
    public String route;
    public final String authorization;
    public final JsonElement body;
    private final MemoryStore store;

    public ApiRequest(String method, String path, String rawQuery, String authorization, String bodyText,
                      MemoryStore store) {
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.authorization = authorization;
        this.body = Json.parse(bodyText);
        this.store = store;
    }

    static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = decode(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            if (key.endsWith("[]")) {
                key = key.substring(0, key.length() - 2);
            }
            query.computeIfAbsent(key, unused -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException malformed) {
            return text;
        }
    }

    /** A query value; "null" (as Retrofit writes a null Long into a string) and blanks count as absent. */
    public String query(String key) {
        List<String> values = query.get(key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        String value = values.get(0);
        return value == null || value.isEmpty() || value.equals("null") ? null : value;
    }

    public List<String> queryAll(String key) {
        List<String> values = new ArrayList<>();
        for (String value : query.getOrDefault(key, Collections.emptyList())) {
            for (String part : value.split(",")) {
                String trimmed = part.replace("[", "").replace("]", "").trim();
                if (!trimmed.isEmpty() && !trimmed.equals("null")) {
                    values.add(trimmed);
                }
            }
        }
        return values;
    }

    public long queryNumber(String key, long fallback) {
        return Json.number(query(key), fallback);
    }

    public int offset() {
        return (int) Math.max(0, queryNumber("offset", 0));
    }

    public int limit() {
        long limit = queryNumber("limit", 20);
        return (int) (limit <= 0 ? 20 : Math.min(limit, 1000));
    }

    public String path(String name) {
        return pathParameters.get(name);
    }

    public long pathNumber(String name) {
        return Json.number(pathParameters.get(name), -1);
    }

    /** The body as plain maps and lists. */
    public Map<String, Object> bodyMap() {
        Object plain = Json.plain(body);
        if (plain instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) plain;
            return map;
        }
        return new LinkedHashMap<>();
    }

    public Object bodyValue(String key) {
        return bodyMap().get(key);
    }

    public String bodyText(String key) {
        return Json.text(bodyMap().get(key));
    }

    public long bodyNumber(String key, long fallback) {
        return Json.number(bodyMap().get(key), fallback);
    }

    /** The signed-in user, or null for a guest call. */
    public Map<String, Object> userOrNull() {
        return store.userForToken(authorization);
    }

    /** The signed-in user; a missing or unknown token ends the call with 401. */
    public Map<String, Object> user() {
        Map<String, Object> user = userOrNull();
        if (user == null) {
            throw new ApiException(401, "Sesi Anda telah berakhir, silakan masuk kembali");
        }
        return user;
    }

    public long userId() {
        return Json.number(user().get("id"), -1);
    }
}
