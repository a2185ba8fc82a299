// Stands in for the app's backend: the server itself, started in-process by tests or by main().
package id.ixdanex.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One HTTP server on 127.0.0.1 that answers, under its base URL:
 * <ul>
 * <li>{@code api/…} the app's API (APIHelper), computed from the in-memory store;</li>
 * <li>{@code storage/…} the uploaded files and the reference images (the app's storage URL);</li>
 * <li>{@code socket.io/} the two chat servers, as the Socket.IO namespaces {@code /ws-social} and
 * {@code /ws-store};</li>
 * <li>{@code maps/api/…}, {@code youtube/…}, {@code googleapis/youtube/…} and {@code rss2json/v1/…}
 * the outside APIs the app calls (static map pictures and video thumbnails among them), answered
 * from the reference data.</li>
 * </ul>
 * The app is pointed at it by the system property {@value #PROPERTY} (read in config/Constants).
 */
public final class BackendStandIn {
    public static final String PROPERTY = "ixdanex.backend";
    private static final Logger LOG = Logger.getLogger("backend-stand-in");

    private final HttpServer server;
    private final ExecutorService executor;
    private final MemoryStore store;
    private final Router router = new Router();
    private final SocketIoServer socketIo = new SocketIoServer();
    private final OutsideApis outsideApis;
    private final String url;

    private BackendStandIn(int port) throws IOException {
        store = new MemoryStore(ReferenceData.load());
        Endpoints.registerAll(router, store, socketIo);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store.baseUrl = url;
        outsideApis = new OutsideApis(store, url);
    }

    /** Starts a stand-in on the port (0 picks a free one). */
    public static BackendStandIn start(int port) {
        try {
            BackendStandIn standIn = new BackendStandIn(port);
            standIn.server.start();
            LOG.info("backend stand-in listening on " + standIn.url);
            return standIn;
        } catch (IOException cannotListen) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, cannotListen);
        }
    }

    /** Starts a stand-in and points the app at it (sets the system property) in this JVM. */
    public static BackendStandIn startForApp(int port) {
        BackendStandIn standIn = start(port);
        System.setProperty(PROPERTY, standIn.url);
        return standIn;
    }

    /** The base URL, e.g. "http://127.0.0.1:8080/", the value of the system property. */
    public String url() {
        return url;
    }

    public MemoryStore store() {
        return store;
    }

    public SocketIoServer socketIo() {
        return socketIo;
    }

    public void stop() {
        socketIo.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    /** Standalone start: {@code BackendStandIn [port]} (default 8080); runs until stopped. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStandIn standIn = start(port);
        System.out.println("Backend stand-in running at " + standIn.url);
        System.out.println("Point the app at it with -D" + PROPERTY + "=" + standIn.url);
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            String method = exchange.getRequestMethod();
            String body = readBody(exchange);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
                body = formAsJson(contentType, body);
            }
            if (path.startsWith("/api/")) {
                ApiAnswer answer = callApi(method, path.substring(5), rawQuery,
                        exchange.getRequestHeaders().getFirst("Authorization"), body);
                send(exchange, answer.status, "application/json; charset=utf-8",
                        Json.write(answer.body).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/storage/")) {
                serveFile(exchange, path.substring(9));
            } else if (path.startsWith("/socket.io")) {
                Map<String, String> query = new LinkedHashMap<>();
                ApiRequest.parseQuery(rawQuery).forEach((key, values) -> query.put(key, values.get(0)));
                SocketIoServer.Reply reply = socketIo.handle(method, query, body);
                send(exchange, reply.status, "text/plain; charset=UTF-8", reply.body.getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] image = outsideApis.image(path, ApiRequest.parseQuery(rawQuery));
                Object answer = image != null ? null : outsideApis.answer(path, ApiRequest.parseQuery(rawQuery));
                if (image != null) {
                    send(exchange, 200, "image/png", image);
                } else if (answer == null) {
                    send(exchange, 404, "application/json; charset=utf-8",
                            Json.write(Json.object("statusCode", 404, "message", "Not found")).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (InterruptedException stopping) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException | IOException failure) {
            LOG.log(Level.WARNING, "backend stand-in failed on " + exchange.getRequestURI(), failure);
            try {
                send(exchange, 500, "application/json; charset=utf-8",
                        Json.write(Json.object("statusCode", 500, "message", "Terjadi kesalahan pada server")).getBytes(StandardCharsets.UTF_8));
            } catch (IOException alreadyAnswered) {
                // The client went away; nothing more to tell it.
            }
        } finally {
            exchange.close();
        }
    }

    /** One API call, as the HTTP front calls it; tests may call it directly. */
    public ApiAnswer callApi(String method, String path, String rawQuery, String authorization, String body) {
        ApiRequest request = new ApiRequest(method, trimSlashes(path), rawQuery, authorization, body, store);
        Router.Handler handler = router.find(request);
        if (handler == null) {
            LOG.warning("backend stand-in has no endpoint " + method + " " + path);
            return ApiAnswer.fail(404, "Endpoint tidak ditemukan");
        }
        try {
            ApiAnswer answer = handler.handle(request);
            if (answer == null) {
                return ApiAnswer.fail(404, "Data tidak ditemukan");
            }
            return TextDataRoutes.holdsText(request.method, request.route) ? TextDataRoutes.asText(answer) : answer;
        } catch (ApiException refused) {
            return ApiAnswer.fail(refused.status, refused.getMessage());
        }
    }

    /**
     * A multipart form's text fields as one JSON object, which the handlers read like any body
     * (e.g. the product form's supplier sheet, NetworkCall.prepareData). File parts are left out.
     */
    static String formAsJson(String contentType, String body) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return body;
        }
        String boundary = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find() || headers.contains("filename=")) {
                continue;
            }
            String value = part.substring(split + 4);
            fields.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return Json.write(fields);
    }

    private static String trimSlashes(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        MemoryStore.StoredFile file = store.file(path);
        if (file == null) {
            byte[] image = ReferenceImages.imageFor(path);
            if (image == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", image);
            }
            return;
        }
        send(exchange, 200, file.contentType, file.content);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream stream = exchange.getRequestBody()) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(body);
            }
        }
    }
}
