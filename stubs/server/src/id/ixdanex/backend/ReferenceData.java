// Stands in for the app's backend: the reference data it serves (regions, categories, texts …).
package id.ixdanex.backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** reference.json (stubs/server/data), read from the class path or from the folder beside the sources. */
public final class ReferenceData {
    private final Map<String, Object> data;

    private ReferenceData(Map<String, Object> data) {
        this.data = data;
    }

    public static ReferenceData load() {
        try (InputStream stream = ReferenceData.class.getResourceAsStream("/reference.json")) {
            if (stream != null) {
                return read(new InputStreamReader(stream, StandardCharsets.UTF_8));
            }
        } catch (IOException unreadable) {
            throw new IllegalStateException(unreadable);
        }
        for (Path candidate : new Path[]{Path.of("stubs/server/data/reference.json"), Path.of("data/reference.json")}) {
            if (Files.exists(candidate)) {
                try (Reader reader = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                    return read(reader);
                } catch (IOException unreadable) {
                    throw new IllegalStateException(unreadable);
                }
            }
        }
        throw new IllegalStateException("reference.json is neither on the class path nor in stubs/server/data");
    }

    private static ReferenceData read(Reader reader) {
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) Json.plain(com.google.gson.JsonParser.parseReader(reader));
        return new ReferenceData(data);
    }

    /** A list of records, each a fresh copy. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        Object value = data.get(name);
        List<Map<String, Object>> copy = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<Object>) value) {
                copy.add(Json.copy((Map<String, Object>) item));
            }
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> object(String name) {
        Object value = data.get(name);
        return value instanceof Map ? Json.copy((Map<String, Object>) value) : new LinkedHashMap<>();
    }

    public Object value(String name) {
        return Json.copy(data.get(name));
    }

    /** The record of the list whose field equals the value (compared as text), or null. */
    public Map<String, Object> find(String name, String field, Object value) {
        String wanted = Json.text(value);
        for (Map<String, Object> item : list(name)) {
            if (wanted != null && wanted.equals(Json.text(item.get(field)))) {
                return item;
            }
        }
        return null;
    }
}
