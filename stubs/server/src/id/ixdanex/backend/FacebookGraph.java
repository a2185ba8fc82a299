// Stands in for Facebook's side of Facebook sign-in: the Facebook accounts (table
// "facebook_account": facebook_id, name and, when the account has one, email), the access token its
// login gives for the account the user picks, and the Graph API's "me" as the SDK asks it (under
// facebook/, where stubs/facebook's ServerProtocol points the served SDK).
package id.ixdanex.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FacebookGraph {
    private FacebookGraph() {
    }

    /** Signs in the account [facebookId] picked in Facebook's login: a fresh access token for it. */
    public static String logIn(MemoryStore store, String facebookId) {
        Map<String, Object> account = store.table("facebook_account").first(row -> facebookId.equals(row.get("facebook_id")));
        if (account == null) {
            throw new IllegalArgumentException("no Facebook account " + facebookId);
        }
        String token = UUID.randomUUID().toString();
        synchronized (account) {
            account.put("access_token", token);
        }
        return token;
    }

    /** The Graph answer for a path under /facebook/ ("me" in any API version), or null for any other path. */
    static Object answer(MemoryStore store, String path, Map<String, List<String>> query) {
        if (!path.matches("/facebook/(v[0-9.]+/)?me")) {
            return null;
        }
        String token = first(query, "access_token");
        Map<String, Object> account = token == null ? null
                : store.table("facebook_account").first(row -> token.equals(row.get("access_token")));
        if (account == null) {
            return Json.object("error", Json.object("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190));
        }
        String fields = first(query, "fields");
        Map<String, Object> me = new LinkedHashMap<>();
        for (String field : (fields == null || fields.isEmpty() ? "id,name" : fields).split(",")) {
            Object value = field.equals("id") ? account.get("facebook_id")
                    : field.equals("name") || field.equals("email") ? account.get(field) : null;
            if (value != null) {
                me.put(field, value);
            }
        }
        me.putIfAbsent("id", account.get("facebook_id"));
        return me;
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
