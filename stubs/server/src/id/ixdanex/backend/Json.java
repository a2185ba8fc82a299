// Stands in for the app's backend: JSON helpers shared by the stand-in's endpoints.
package id.ixdanex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** Maps and lists in the JSON shapes of the app's schema classes, and the conversions between them. */
public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from alternating keys and values; a null value leaves its key out. */
    public static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int index = 0; index + 1 < keysAndValues.length; index += 2) {
            if (keysAndValues[index + 1] != null) {
                map.put((String) keysAndValues[index], keysAndValues[index + 1]);
            }
        }
        return map;
    }

    public static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static String write(Object value) {
        return GSON.toJson(value);
    }

    /** As write, but a key whose value is null stays, as JSON null (the socket payloads need "parent": null). */
    public static String writeKeepingNulls(Object value) {
        return GSON_WITH_NULLS.toJson(value);
    }

    private static final Gson GSON_WITH_NULLS = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** A copy without the keys whose value is null, at every depth. */
    @SuppressWarnings("unchecked")
    public static Object withoutNulls(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                if (entry.getValue() != null) {
                    copy.put(entry.getKey(), withoutNulls(entry.getValue()));
                }
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(withoutNulls(item));
            }
            return copy;
        }
        return value;
    }

    public static JsonElement parse(String text) {
        if (text == null || text.isBlank()) {
            return JsonNull.INSTANCE;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException notJson) {
            return JsonNull.INSTANCE;
        }
    }

    /** A JSON tree as plain maps, lists, strings, numbers (Long or Double) and booleans. */
    public static Object plain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            element.getAsJsonArray().forEach(item -> list.add(plain(item)));
            return list;
        }
        if (element.getAsJsonPrimitive().isBoolean()) {
            return element.getAsBoolean();
        }
        if (element.getAsJsonPrimitive().isNumber()) {
            double number = element.getAsDouble();
            if (number == Math.rint(number) && Math.abs(number) < 9e15) {
                return (long) number;
            }
            return number;
        }
        return element.getAsString();
    }

    /** A deep copy, so a stored record is never changed through an answer. */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T value) {
        if (value == null) {
            return null;
        }
        return (T) plain(GSON.toJsonTree(value));
    }

    /** A string from a stored value, or null. */
    public static String text(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return Long.toString(((Double) value).longValue());
        }
        return value.toString();
    }

    /** A number from a stored value (number or numeric text), or the fallback. */
    public static long number(Object value, long fallback) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value != null) {
            try {
                return (long) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException notNumber) {
                return fallback;
            }
        }
        return fallback;
    }

    public static double decimal(Object value, double fallback) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value != null) {
            try {
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException notNumber) {
                return fallback;
            }
        }
        return fallback;
    }

    /** The time as the app reads created_at and updated_at ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"). */
    public static String timestamp(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public static String now() {
        return timestamp(System.currentTimeMillis());
    }

    /** A date as the app reads birth dates and due dates ("yyyy-MM-dd"). */
    public static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        return format.format(new Date(millis));
    }
}
