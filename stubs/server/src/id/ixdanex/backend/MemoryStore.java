// Stands in for the app's backend: everything the stand-in knows, held in memory.
package id.ixdanex.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.logging.Logger;

/**
 * Tables of records (plain maps with an "id"), the tokens of signed-in users, the one-time codes
 * sent, the uploaded files and the reference data. Tests reach it through BackendStandIn.store(),
 * e.g. to mark a payment paid, which no endpoint does.
 */
public final class MemoryStore {
    private static final Logger LOG = Logger.getLogger("backend-stand-in");

    /** One table: records by id, in the order they were added. */
    public static final class Table {
        private final Map<Long, Map<String, Object>> rows = new LinkedHashMap<>();
        private long nextId = 1;

        public synchronized Map<String, Object> insert(Map<String, Object> row) {
            long id = nextId++;
            Map<String, Object> stored = new LinkedHashMap<>();
            stored.put("id", id);
            stored.putAll(row);
            stored.put("id", id);
            rows.put(id, stored);
            return stored;
        }

        public synchronized Map<String, Object> get(long id) {
            return rows.get(id);
        }

        public synchronized Map<String, Object> remove(long id) {
            return rows.remove(id);
        }

        public synchronized List<Map<String, Object>> all() {
            return new ArrayList<>(rows.values());
        }

        public synchronized List<Map<String, Object>> where(Predicate<Map<String, Object>> test) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : rows.values()) {
                if (test.test(row)) {
                    found.add(row);
                }
            }
            return found;
        }

        public synchronized Map<String, Object> first(Predicate<Map<String, Object>> test) {
            for (Map<String, Object> row : rows.values()) {
                if (test.test(row)) {
                    return row;
                }
            }
            return null;
        }

        public synchronized int removeWhere(Predicate<Map<String, Object>> test) {
            int before = rows.size();
            rows.values().removeIf(test);
            return before - rows.size();
        }

        public synchronized int size() {
            return rows.size();
        }
    }

    /** A file kept from an upload, served back under the storage URL. */
    public static final class StoredFile {
        public final byte[] content;
        public final String contentType;

        StoredFile(byte[] content, String contentType) {
            this.content = content;
            this.contentType = contentType;
        }
    }

    public final ReferenceData reference;
    /** The stand-in's base URL, for the few answers that carry whole links (set once it listens). */
    volatile String baseUrl = "";
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final List<String> gatewayMessages = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public MemoryStore(ReferenceData reference) {
        this.reference = reference;
    }

    public Table table(String name) {
        return tables.computeIfAbsent(name, unused -> new Table());
    }

    // ---- tokens ----

    public String issueToken(long userId) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, userId);
        return token;
    }

    public void revokeToken(String token) {
        if (token != null) {
            tokens.remove(stripBearer(token));
        }
    }

    public void revokeTokensOf(long userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    public Map<String, Object> userForToken(String token) {
        if (token == null) {
            return null;
        }
        Long userId = tokens.get(stripBearer(token));
        return userId == null ? null : table("user").get(userId);
    }

    private static String stripBearer(String token) {
        String trimmed = token.trim();
        return trimmed.regionMatches(true, 0, "bearer ", 0, 7) ? trimmed.substring(7).trim() : trimmed;
    }

    // ---- one-time codes, delivered through the log as a message gateway would ----

    /** Makes a 4-digit code for the purpose and target, "sends" it and returns it. */
    public String sendCode(String purpose, String target) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(purpose + ":" + normalizeContact(target), code);
        String message = "Kode verifikasi Anda: " + code + " (untuk " + target + ")";
        synchronized (gatewayMessages) {
            gatewayMessages.add(target + " <- " + message);
        }
        LOG.info("message gateway: to " + target + ": " + message);
        return code;
    }

    public boolean checkCode(String purpose, String target, String code) {
        String expected = codes.get(purpose + ":" + normalizeContact(target));
        return expected != null && expected.equals(code == null ? null : code.trim());
    }

    /** The target whose code for the purpose is this one, or null. */
    public String targetOfCode(String purpose, String code) {
        for (Map.Entry<String, String> entry : codes.entrySet()) {
            if (entry.getKey().startsWith(purpose + ":") && entry.getValue().equals(code)) {
                return entry.getKey().substring(purpose.length() + 1);
            }
        }
        return null;
    }

    public void forgetCode(String purpose, String target) {
        codes.remove(purpose + ":" + normalizeContact(target));
    }

    /** What the message gateway delivered, oldest first ("target <- text"). */
    public List<String> gatewayMessages() {
        synchronized (gatewayMessages) {
            return new ArrayList<>(gatewayMessages);
        }
    }

    /** Whether two phone numbers or e-mail addresses name the same contact (blanks name none). */
    public static boolean sameContact(String left, String right) {
        String a = normalizeContact(left);
        return !a.isEmpty() && a.equals(normalizeContact(right));
    }

    /** A phone number in its 08… form; an e-mail address in lower case. */
    public static String normalizeContact(String value) {
        if (value == null) {
            return "";
        }
        String trimmed = value.trim();
        if (trimmed.contains("@")) {
            return trimmed.toLowerCase();
        }
        String digits = trimmed.replaceAll("[^0-9]", "");
        if (digits.startsWith("62")) {
            digits = "0" + digits.substring(2);
        } else if (!digits.startsWith("0") && !digits.isEmpty()) {
            digits = "0" + digits;
        }
        return digits;
    }

    // ---- files ----

    /**
     * Keeps an upload (base64 text, with or without a data: prefix) under folder/ and returns its
     * path relative to the storage URL; text that is already such a path is returned as it is.
     */
    public String keepFile(String folder, String base64OrPath, String extension) {
        if (base64OrPath == null || base64OrPath.isBlank()) {
            return null;
        }
        String text = base64OrPath.trim();
        String contentType = "image/jpeg";
        if (text.startsWith("data:")) {
            int comma = text.indexOf(',');
            String header = text.substring(5, Math.max(5, comma));
            contentType = header.split(";")[0];
            text = text.substring(comma + 1);
        }
        byte[] content;
        try {
            content = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException notBase64) {
            return base64OrPath.trim();
        }
        if (content.length < 4 || text.length() < 16) {
            return base64OrPath.trim();
        }
        String type = sniff(content, contentType);
        String ext = extension != null && !extension.isBlank() ? extension.trim().replaceFirst("^\\.", "") : extensionOf(type);
        String path = folder + "/" + Long.toString(System.nanoTime(), 36) + random.nextInt(1000) + "." + ext;
        files.put(path, new StoredFile(content, type));
        return path;
    }

    public StoredFile file(String path) {
        return files.get(path);
    }

    private static String sniff(byte[] content, String fallback) {
        if (content[0] == (byte) 0x89 && content[1] == 'P') {
            return "image/png";
        }
        if (content[0] == (byte) 0xFF && content[1] == (byte) 0xD8) {
            return "image/jpeg";
        }
        if (content[0] == '%' && content[1] == 'P') {
            return "application/pdf";
        }
        if (content[0] == 'G' && content[1] == 'I') {
            return "image/gif";
        }
        return fallback;
    }

    private static String extensionOf(String contentType) {
        switch (contentType) {
            case "image/png":
                return "png";
            case "application/pdf":
                return "pdf";
            case "image/gif":
                return "gif";
            case "image/jpeg":
                return "jpg";
            default:
                return "bin";
        }
    }
}
