// Stands in for the app's backend: the chat servers' Socket.IO, over Engine.IO 4 long-polling.
package id.ixdanex.backend;

import com.google.gson.JsonElement;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The parts of the Socket.IO 5 / Engine.IO 4 protocol that socket.io-client 2.x uses: handshake,
 * long-polling GET and POST, ping/pong, namespace connect/disconnect, events with
 * acknowledgements, and rooms. No upgrade to WebSocket is offered, so the client stays on polling.
 * Each chat server of the app is a namespace ("/ws-social", "/ws-store").
 */
public final class SocketIoServer {
    public static final long PING_INTERVAL = 25_000;
    public static final long PING_TIMEOUT = 20_000;
    private static final char SEPARATOR = '\u001e';

    /** What a chat server does with its connections and events. */
    public interface Listener {
        void onConnect(Connection connection);

        void onEvent(Connection connection, String event, List<Object> arguments);

        void onDisconnect(Connection connection);
    }

    /** One client connected to one namespace. */
    public final class Connection {
        public final String id;
        public final String namespace;
        public final Map<String, String> query;
        final Session session;
        /**
         * Starts empty. A Socket.IO server puts each socket in a room named by the socket's own
         * id, but here no room is joined until the listener calls join.
         */
        final Set<String> rooms = ConcurrentHashMap.newKeySet();
        /** Free for the listener (e.g. the signed-in user's id). */
        public final Map<String, Object> attributes = new ConcurrentHashMap<>();

        Connection(String id, String namespace, Session session) {
            this.id = id;
            this.namespace = namespace;
            this.session = session;
            this.query = session.query;
        }

        public void emit(String event, Object... arguments) {
            List<Object> packet = new ArrayList<>();
            packet.add(event);
            for (Object argument : arguments) {
                packet.add(argument instanceof JsonElement ? Json.plain((JsonElement) argument) : argument);
            }
            session.send("42" + prefix(namespace) + Json.writeKeepingNulls(packet));
        }

        public void join(String room) {
            rooms.add(room);
        }

        public void leave(String room) {
            rooms.remove(room);
        }

        public Set<String> rooms() {
            return rooms;
        }
    }

    final class Session {
        final String sid;
        final Map<String, String> query;
        final LinkedList<String> outbox = new LinkedList<>();
        final Map<String, Connection> connections = new ConcurrentHashMap<>();
        volatile long lastSeen = System.currentTimeMillis();
        volatile boolean closed;

        Session(String sid, Map<String, String> query) {
            this.sid = sid;
            this.query = query;
        }

        synchronized void send(String packet) {
            outbox.add(packet);
            notifyAll();
        }

        /** Waits for packets up to the ping interval; sends a ping when none came. */
        synchronized String poll(long waitMillis) throws InterruptedException {
            long until = System.currentTimeMillis() + waitMillis;
            while (outbox.isEmpty() && !closed) {
                long left = until - System.currentTimeMillis();
                if (left <= 0) {
                    outbox.add("2");
                    break;
                }
                wait(left);
            }
            if (closed && outbox.isEmpty()) {
                return "6";
            }
            StringBuilder payload = new StringBuilder();
            while (!outbox.isEmpty()) {
                if (payload.length() > 0) {
                    payload.append(SEPARATOR);
                }
                payload.append(outbox.removeFirst());
            }
            return payload.toString();
        }

        synchronized void close() {
            closed = true;
            notifyAll();
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Listener> namespaces = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile long pollWait = PING_INTERVAL;

    public void namespace(String name, Listener listener) {
        namespaces.put(name, listener);
    }

    /** For tests that want quick pings. */
    public void setPollWait(long millis) {
        // Any wait other than PING_INTERVAL makes pings arrive at a different interval than the
        // handshake announces. A Socket.IO server pings on the pingInterval it advertised.
        pollWait = millis;
    }

    /** Every connection of the namespace that joined the room. */
    public List<Connection> inRoom(String namespace, String room) {
        List<Connection> found = new ArrayList<>();
        for (Session session : sessions.values()) {
            Connection connection = session.connections.get(namespace);
            if (connection != null && connection.rooms.contains(room)) {
                found.add(connection);
            }
        }
        return found;
    }

    /** Every connection of the namespace. */
    public List<Connection> connections(String namespace) {
        List<Connection> found = new ArrayList<>();
        for (Session session : sessions.values()) {
            Connection connection = session.connections.get(namespace);
            if (connection != null) {
                found.add(connection);
            }
        }
        return found;
    }

    /** An HTTP answer of the polling transport: status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    public Reply handle(String method, Map<String, String> query, String body) throws InterruptedException {
        reap();
        if (!"4".equals(query.get("EIO")) || !"polling".equals(query.get("transport"))) {
            return new Reply(400, "{\"code\":0,\"message\":\"Transport unknown\"}");
        }
        String sid = query.get("sid");
        if (sid == null) {
            if (!method.equals("GET")) {
                return new Reply(400, "{\"code\":3,\"message\":\"Bad request\"}");
            }
            Session session = new Session(newId(), query);
            sessions.put(session.sid, session);
            Map<String, Object> open = new LinkedHashMap<>();
            open.put("sid", session.sid);
            open.put("upgrades", new ArrayList<>());
            open.put("pingInterval", PING_INTERVAL);
            open.put("pingTimeout", PING_TIMEOUT);
            open.put("maxPayload", 1_000_000);
            return new Reply(200, "0" + Json.write(open));
        }
        Session session = sessions.get(sid);
        if (session == null) {
            return new Reply(400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
        }
        session.lastSeen = System.currentTimeMillis();
        if (method.equals("GET")) {
            String payload = session.poll(pollWait);
            session.lastSeen = System.currentTimeMillis();
            return new Reply(200, payload);
        }
        for (String packet : body.split(String.valueOf(SEPARATOR))) {
            receive(session, packet);
        }
        return new Reply(200, "ok");
    }

    private void receive(Session session, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        switch (packet.charAt(0)) {
            case '1':
                closeSession(session);
                break;
            case '2':
                session.send("3" + packet.substring(1));
                break;
            case '4':
                receiveSocketPacket(session, packet.substring(1));
                break;
            default:
                // pong (3), upgrade (5) and noop (6) need nothing.
                break;
        }
    }

    private void receiveSocketPacket(Session session, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        char type = packet.charAt(0);
        int index = 1;
        String namespace = "/";
        if (index < packet.length() && packet.charAt(index) == '/') {
            int comma = packet.indexOf(',', index);
            namespace = comma < 0 ? packet.substring(index) : packet.substring(index, comma);
            index = comma < 0 ? packet.length() : comma + 1;
        }
        int ackStart = index;
        while (index < packet.length() && Character.isDigit(packet.charAt(index))) {
            index++;
        }
        String ackId = index > ackStart ? packet.substring(ackStart, index) : null;
        Object data = Json.plain(Json.parse(packet.substring(index)));
        Listener listener = namespaces.get(namespace);
        switch (type) {
            case '0': {
                if (listener == null) {
                    session.send("44" + prefix(namespace) + "{\"message\":\"Invalid namespace\"}");
                    return;
                }
                // Any auth object sent with the connect packet is parsed into data and then
                // dropped. A Socket.IO server keeps it for the socket's handlers.
                Connection connection = new Connection(newId(), namespace, session);
                session.connections.put(namespace, connection);
                session.send("40" + prefix(namespace) + "{\"sid\":\"" + connection.id + "\"}");
                listener.onConnect(connection);
                break;
            }
            case '1': {
                Connection connection = session.connections.remove(namespace);
                if (connection != null && listener != null) {
                    listener.onDisconnect(connection);
                }
                break;
            }
            case '2': {
                Connection connection = session.connections.get(namespace);
                if (connection == null || listener == null || !(data instanceof List) || ((List<?>) data).isEmpty()) {
                    return;
                }
                List<?> list = (List<?>) data;
                List<Object> arguments = new ArrayList<>(list.subList(1, list.size()));
                listener.onEvent(connection, String.valueOf(list.get(0)), arguments);
                if (ackId != null) {
                    // This empty acknowledgement goes out right after onEvent, whatever the
                    // listener does. A Socket.IO server sends an acknowledgement only when the
                    // handler calls its callback, and carries the values passed to that callback.
                    session.send("43" + prefix(namespace) + ackId + "[]");
                }
                break;
            }
            default:
                // Acknowledgements from the client (3) and binary packets (5, 6) are not used by the app.
                break;
        }
    }

    private static String prefix(String namespace) {
        return namespace.equals("/") ? "" : namespace + ",";
    }

    private void closeSession(Session session) {
        sessions.remove(session.sid);
        session.close();
        for (Connection connection : session.connections.values()) {
            Listener listener = namespaces.get(connection.namespace);
            if (listener != null) {
                listener.onDisconnect(connection);
            }
        }
        session.connections.clear();
    }

    /** Ends sessions whose client stopped polling. */
    private void reap() {
        // A session ends only when some later request reaches handle and finds it unseen for (25
        // 000 + 20 000) × 2 = 90 000 ms. Pongs are not checked. A Socket.IO server instead closes
        // a session whose pong does not come within pingTimeout of its ping.
        long limit = System.currentTimeMillis() - (PING_INTERVAL + PING_TIMEOUT) * 2;
        for (Session session : new ArrayList<>(sessions.values())) {
            if (session.lastSeen < limit) {
                closeSession(session);
            }
        }
    }

    public void stop() {
        for (Session session : new ArrayList<>(sessions.values())) {
            closeSession(session);
        }
    }

    private String newId() {
        byte[] bytes = new byte[15];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
