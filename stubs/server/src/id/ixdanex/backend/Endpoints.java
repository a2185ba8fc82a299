// Stands in for the app's backend: registers every endpoint group, and helpers they share.
package id.ixdanex.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The endpoint groups, in APIHelper's paths; each group reads and writes the one MemoryStore. */
final class Endpoints {
    private Endpoints() {
    }

    static void registerAll(Router router, MemoryStore store, SocketIoServer socketIo) {
        Views views = new Views(store);
        new StaticEndpoints(store, views).register(router);
        AccountEndpoints accounts = new AccountEndpoints(store, views);
        accounts.register(router);
        // User 1 is the app's customer service: the help screens open their chat with it, and the
        // chat screens treat it as the assistant.
        accounts.createUser(Json.object("name", "Customer Service", "username", "customerservice"), null);
        new SocialEndpoints(store, views).register(router);
        new MarketEndpoints(store, views).register(router);
        new TransactionEndpoints(store, views).register(router);
        new ChatEndpoints(store, views, socketIo).register(router);
        new ForumEndpoints(store, views).register(router);
        new ServiceEndpoints(store, views).register(router);
        new MoreEndpoints(store, views).register(router);
    }

    /**
     * Notifies a user (model Notification): the type picks the screen a tap opens (2–4 timeline,
     * 7–11 thread, 12 account/transactions, 13 chat, 27 friends …); the reference names what it
     * is about (e.g. "timeline_id", 5).
     */
    static void notify(MemoryStore store, long userId, int type, String content, String referenceField, Object referenceId) {
        Map<String, Object> notification = Json.object("user_id", userId, "notification_type_id", type, "content", content,
                "read", 0, "created_at", Json.now(), "updated_at", Json.now());
        if (referenceField != null) {
            notification.put(referenceField, referenceId);
        }
        store.table("notification").insert(notification);
    }

    /** A page of a list as the app's *Data classes hold it: count, query and result. */
    static Map<String, Object> page(List<?> all, ApiRequest request) {
        int offset = Math.min(request.offset(), all.size());
        int end = Math.min(all.size(), offset + request.limit());
        return Json.object(
                "count", all.size(),
                "query", Json.object("offset", request.offset(), "limit", request.limit()),
                "result", new ArrayList<>(all.subList(offset, end)));
    }

    /** The slice of a list that offset and limit ask for. */
    static <T> List<T> slice(List<T> all, ApiRequest request) {
        int offset = Math.min(request.offset(), all.size());
        int end = Math.min(all.size(), offset + request.limit());
        return new ArrayList<>(all.subList(offset, end));
    }

    static <T> List<T> filter(List<T> all, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        for (T item : all) {
            if (test.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Newest first, by id. */
    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((Map<String, Object> row) -> Json.number(row.get("id"), 0)).reversed());
        return sorted;
    }

    static boolean matches(Object value, String search) {
        return search == null || search.isBlank()
                || (value != null && value.toString().toLowerCase().contains(search.trim().toLowerCase()));
    }

    static boolean same(Object left, Object right) {
        String a = Json.text(left);
        String b = Json.text(right);
        return a != null && a.equals(b);
    }

    static ApiException notFound(String what) {
        return new ApiException(404, what + " tidak ditemukan");
    }

    static ApiException invalid(String message) {
        return new ApiException(400, message);
    }

    static String require(String value, String message) {
        if (value == null || value.isBlank()) {
            throw invalid(message);
        }
        return value.trim();
    }

    /** Sets the fields of the body that are present onto the record (keys starting with '_' excepted). */
    static void merge(Map<String, Object> record, Map<String, Object> body, String... fields) {
        for (String field : fields) {
            if (body.containsKey(field) && body.get(field) != null) {
                record.put(field, body.get(field));
            }
        }
    }
}
