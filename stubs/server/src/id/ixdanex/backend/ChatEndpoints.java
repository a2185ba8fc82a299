// Stands in for the app's backend: chats — social (one-to-one, groups, escrow) and with stores,
// over HTTP (lists, history, read, send files) and over Socket.IO (live messages, typing, online).
package id.ixdanex.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * messaging/* and the Socket.IO namespaces "/ws-social" (social, group and escrow chats) and
 * "/ws-store" (store chats). A client connects with the query "auth=TOKEN" ("&is_store=1" when it
 * speaks for its store), emits "join" with a room id, then "send_message"; every member in the
 * room gets "receive_message". "start_typing", "stop_typing" and "online" are passed on to the
 * others in the room; "delete_message" answers "message_deleted".
 */
final class ChatEndpoints {
    static final String SOCIAL = "/ws-social";
    static final String STORE = "/ws-store";
    static final int PRIVATE = 1;
    static final int GROUP = 2;
    static final int ESCROW = 3;
    static final int ADMIN_CHAT = 4;
    /** A member whose request to join a closed group waits for an admin. */
    static final int PENDING = 3;

    private final MemoryStore store;
    private final Views views;
    private final SocketIoServer socketIo;

    ChatEndpoints(MemoryStore store, Views views, SocketIoServer socketIo) {
        this.store = store;
        this.views = views;
        this.socketIo = socketIo;
    }

    // ---- social rooms ----

    Map<String, Object> membership(Object roomId, long userId) {
        return store.table("room_member").first(row -> Endpoints.same(row.get("room_id"), roomId) && Endpoints.same(row.get("user_id"), userId));
    }

    List<Map<String, Object>> members(Object roomId) {
        return store.table("room_member").where(row -> Endpoints.same(row.get("room_id"), roomId) && Json.number(row.get("status_id"), 1) == 1);
    }

    Map<String, Object> addMember(Object roomId, long userId, int admin, int status) {
        Map<String, Object> member = membership(roomId, userId);
        if (member == null) {
            String[] colors = {"#2E7D32", "#1565C0", "#AD1457", "#EF6C00", "#6A1B9A"};
            member = store.table("room_member").insert(Json.object("room_id", roomId, "message_id", roomId, "user_id", userId, "admin", admin,
                    "status_id", status, "color", colors[(int) (userId % colors.length)], "user_guide", 0, "last_read", 0L,
                    "created_at", Json.now(), "updated_at", Json.now()));
        }
        return member;
    }

    /** The private room of two users, made on first use. */
    Map<String, Object> privateRoom(long userId, long otherId) {
        for (Map<String, Object> member : store.table("room_member").where(row -> Endpoints.same(row.get("user_id"), userId))) {
            Map<String, Object> room = store.table("room").get(Json.number(member.get("room_id"), -1));
            if (room != null && Json.number(room.get("group"), 0) == 0 && Json.number(room.get("group_type_id"), 0) == PRIVATE && membership(room.get("id"), otherId) != null) {
                return room;
            }
        }
        Map<String, Object> room = store.table("room").insert(Json.object("group", 0, "group_type_id", PRIVATE, "created_at", Json.now(), "updated_at", Json.now()));
        addMember(room.get("id"), userId, 0, 1);
        addMember(room.get("id"), otherId, 0, 1);
        return room;
    }

    Map<String, Object> profile(long userId) {
        Map<String, Object> user = store.table("user").get(userId);
        if (user == null) {
            return null;
        }
        Map<String, Object> view = views.userBrief(user, null);
        view.put("stats", Json.object("online", 1, "last_active", user.get("updated_at")));
        return view;
    }

    Map<String, Object> messageView(Map<String, Object> message) {
        Map<String, Object> view = Views.visible(message);
        view.put("message_id", message.get("room_id"));
        Map<String, Object> user = profile(Json.number(message.get("user_id"), -1));
        Map<String, Object> member = membership(message.get("room_id"), Json.number(message.get("user_id"), -1));
        if (user != null && member != null) {
            user.put("member_detail", Json.object("color", member.get("color")));
        }
        view.put("user", user);
        if (message.get("parent_id") != null) {
            Map<String, Object> parent = store.table("message").get(Json.number(message.get("parent_id"), -1));
            if (parent != null) {
                Map<String, Object> parentView = Views.visible(parent);
                parentView.put("user", profile(Json.number(parent.get("user_id"), -1)));
                view.put("parent", parentView);
            }
        }
        if (message.get("store_id") != null) {
            view.put("store", views.shop(store.table("store").get(Json.number(message.get("store_id"), -1))));
        }
        if (message.get("product_id") != null) {
            view.put("product", views.product(store.table("product").get(Json.number(message.get("product_id"), -1)), null));
        }
        if (message.get("escrow_nego_id") != null) {
            Map<String, Object> negotiation = store.table("escrow_nego").get(Json.number(message.get("escrow_nego_id"), -1));
            view.put("escrow_negotiation", negotiation == null ? null : negotiationView(negotiation));
        }
        return view;
    }

    /** An escrow deal as the chat cards read it: its parties, unit and the escrow account the buyer pays to. */
    Map<String, Object> negotiationView(Map<String, Object> negotiation) {
        Map<String, Object> view = Views.visible(negotiation);
        view.put("buyer", profile(Json.number(negotiation.get("buyer_id"), -1)));
        view.put("seller", profile(Json.number(negotiation.get("seller_id"), -1)));
        view.put("unit", views.unit(negotiation.get("unit_id")));
        view.put("escrow_bank_account", store.reference.find("escrow_banks", "id", negotiation.get("escrow_bank_account_id")));
        view.put("is_escrow_created", negotiation.get("payment_id") != null);
        return view;
    }

    List<Map<String, Object>> messagesOf(Object roomId) {
        return store.table("message").where(row -> Endpoints.same(row.get("room_id"), roomId) && row.get("deleted_at") == null);
    }

    Map<String, Object> roomView(Map<String, Object> room, long viewerId, boolean allMembers, List<Object> messages) {
        Map<String, Object> view = Views.visible(room);
        Object roomId = room.get("id");
        long type = Json.number(room.get("group_type_id"), PRIVATE);
        // A group's type is 2 (public) or 1 (private, joined by invitation or approval); a one-to-one room has group 0.
        boolean oneToOne = Json.number(room.get("group"), 0) == 0;
        view.put("group_type", Json.object("id", type, "name", oneToOne ? "Pribadi" : type == PRIVATE ? "Privat" : type == GROUP ? "Publik" : type == ESCROW ? "Rekber" : "Admin"));
        view.put("group_category", store.reference.find("group_categories", "id", room.get("group_category_id")));
        Map<String, Object> self = membership(roomId, viewerId);
        view.put("self", self == null ? null : Views.visible(self));
        List<Map<String, Object>> members = members(roomId);
        view.put("member_count", members.size());
        if (oneToOne) {
            for (Map<String, Object> member : members) {
                if (!Endpoints.same(member.get("user_id"), viewerId)) {
                    Map<String, Object> receiver = Views.visible(member);
                    receiver.put("user", profile(Json.number(member.get("user_id"), -1)));
                    view.put("receiver", receiver);
                    view.put("user", receiver.get("user"));
                    @SuppressWarnings("unchecked")
                    Map<String, Object> other = (Map<String, Object>) receiver.get("user");
                    if (other != null && room.get("title") == null) {
                        view.put("title", other.get("name"));
                    }
                }
            }
        }
        if (allMembers) {
            List<Object> memberViews = new ArrayList<>();
            for (Map<String, Object> member : members) {
                Map<String, Object> memberView = Views.visible(member);
                memberView.put("user", profile(Json.number(member.get("user_id"), -1)));
                memberViews.add(memberView);
            }
            view.put("member", memberViews);
        }
        long lastRead = self == null ? 0 : Json.number(self.get("last_read"), 0);
        List<Map<String, Object>> all = messagesOf(roomId);
        view.put("unread", Endpoints.filter(all, message -> Json.number(message.get("id"), 0) > lastRead && !Endpoints.same(message.get("user_id"), viewerId)).size());
        view.put("muted", self != null && self.get("muted") != null ? Json.object("id", self.get("id"), "message_id", roomId) : null);
        if (messages == null) {
            messages = new ArrayList<>();
            if (!all.isEmpty()) {
                messages.add(messageView(all.get(all.size() - 1)));
            }
        }
        view.put("messages", messages);
        return view;
    }

    List<Object> roomsOf(long userId, ApiRequest request) {
        List<String> types = request.queryAll("group_type_id");
        String category = request.query("group_category_id");
        String search = request.query("search");
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> member : store.table("room_member").where(row -> Endpoints.same(row.get("user_id"), userId) && Json.number(row.get("status_id"), 1) == 1)) {
            Map<String, Object> room = store.table("room").get(Json.number(member.get("room_id"), -1));
            if (room != null && (types.isEmpty() || types.contains(Json.text(room.get("group_type_id"))))
                    && (category == null || Endpoints.same(room.get("group_category_id"), category))) {
                rooms.add(room);
            }
        }
        rooms.sort((a, b) -> String.valueOf(b.get("updated_at")).compareTo(String.valueOf(a.get("updated_at"))));
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> room : rooms) {
            Map<String, Object> view = roomView(room, userId, false, null);
            if (Endpoints.matches(view.get("title"), search)) {
                found.add(view);
            }
        }
        return found;
    }

    Map<String, Object> requireMember(ApiRequest request, Object roomId) {
        Map<String, Object> room = store.table("room").get(Json.number(roomId, -1));
        if (room == null) {
            throw Endpoints.notFound("Percakapan");
        }
        Map<String, Object> member = membership(room.get("id"), request.userId());
        if (member == null || Json.number(member.get("status_id"), 1) != 1) {
            throw new ApiException(403, "Anda bukan anggota percakapan ini");
        }
        return room;
    }

    Map<String, Object> requireAdmin(ApiRequest request, Object roomId) {
        Map<String, Object> room = requireMember(request, roomId);
        if (Json.number(membership(room.get("id"), request.userId()).get("admin"), 0) != 1) {
            throw new ApiException(403, "Hanya admin grup yang dapat melakukan ini");
        }
        return room;
    }

    /** Stores a social message and hands it to every connection in the room. */
    Map<String, Object> postMessage(Object roomId, long userId, Map<String, Object> payload) {
        String url = null;
        if (payload.get("src") != null) {
            url = store.keepFile("message", Json.text(payload.get("src")), Json.text(payload.get("file_type")));
        }
        Map<String, Object> message = store.table("message").insert(Json.object("room_id", Json.number(roomId, -1), "user_id", userId,
                "group", Json.number(store.table("room").get(Json.number(roomId, -1)).get("group"), 0),
                "content", Json.text(payload.get("content")), "message_type_id", Json.number(payload.get("message_type_id"), 1),
                "url", url != null ? url : Json.text(payload.get("url")), "size", Json.text(payload.get("size")), "file_type", Json.text(payload.get("file_type")),
                "parent_id", payload.get("parent_id") == null ? null : Json.number(payload.get("parent_id"), -1),
                "store_id", payload.get("store_id") == null ? null : Json.number(payload.get("store_id"), -1),
                "product_id", payload.get("product_id") == null ? null : Json.number(payload.get("product_id"), -1),
                "escrow_nego_id", payload.get("escrow_nego_id"), "message_status_id", 1, "read", 0,
                "created_at", Json.now(), "updated_at", Json.now()));
        Map<String, Object> room = store.table("room").get(Json.number(roomId, -1));
        room.put("updated_at", Json.now());
        Map<String, Object> sender = membership(roomId, userId);
        if (sender != null) {
            sender.put("last_read", message.get("id"));
        }
        Map<String, Object> live = socketMessage(messageView(message));
        for (SocketIoServer.Connection connection : socketIo.inRoom(SOCIAL, "room:" + roomId)) {
            connection.emit("receive_message", live);
        }
        return message;
    }

    /**
     * The message as the chat screens read a live one: nested objects, and "parent" always present
     * (null when it replies to nothing), since some screens read it with getString("parent") and
     * others parse the whole payload as MessageSocial, whose parent is an object.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> socketMessage(Map<String, Object> view) {
        Map<String, Object> live = (Map<String, Object>) Json.withoutNulls(view);
        live.putIfAbsent("parent", null);
        live.put("room", view.get("message_id"));
        return live;
    }

    // ---- store rooms ----

    Map<String, Object> storeRoom(long userId, Object storeId) {
        Map<String, Object> room = store.table("store_room").first(row -> Endpoints.same(row.get("user_id"), userId) && Endpoints.same(row.get("store_id"), storeId));
        if (room == null) {
            room = store.table("store_room").insert(Json.object("user_id", userId, "store_id", Json.number(storeId, -1), "user_read", 0L, "store_read", 0L,
                    "created_at", Json.now(), "updated_at", Json.now()));
        }
        return room;
    }

    Map<String, Object> storeMessageView(Map<String, Object> message) {
        Map<String, Object> view = Views.visible(message);
        Map<String, Object> room = store.table("store_room").get(Json.number(message.get("room_id"), -1));
        view.put("store_message_id", message.get("room_id"));
        if (room != null && Json.number(message.get("from_store"), 0) == 1) {
            view.put("store_id", room.get("store_id"));
            view.remove("user_id");
        }
        if (message.get("product_id") != null) {
            view.put("product", views.product(store.table("product").get(Json.number(message.get("product_id"), -1)), null));
        }
        if (message.get("parent_id") != null) {
            Map<String, Object> parent = store.table("store_message").get(Json.number(message.get("parent_id"), -1));
            view.put("parent", parent == null ? null : Views.visible(parent));
        }
        if (message.get("transaction_id") != null) {
            Map<String, Object> transaction = store.table("transaction").get(Json.number(message.get("transaction_id"), -1));
            view.put("transaction", transaction == null ? null : Views.visible(transaction));
        }
        return view;
    }

    Map<String, Object> storeRoomView(Map<String, Object> room, boolean asStore, List<Object> messages) {
        Map<String, Object> view = Views.visible(room);
        view.put("store", views.shop(store.table("store").get(Json.number(room.get("store_id"), -1))));
        view.put("user", profile(Json.number(room.get("user_id"), -1)));
        Object roomId = room.get("id");
        List<Map<String, Object>> all = store.table("store_message").where(row -> Endpoints.same(row.get("room_id"), roomId) && row.get("deleted_at") == null);
        long lastRead = Json.number(room.get(asStore ? "store_read" : "user_read"), 0);
        view.put("unread", Endpoints.filter(all, message -> Json.number(message.get("id"), 0) > lastRead
                && Json.number(message.get("from_store"), 0) == (asStore ? 0 : 1)).size());
        if (messages == null) {
            messages = new ArrayList<>();
            if (!all.isEmpty()) {
                messages.add(storeMessageView(all.get(all.size() - 1)));
            }
        }
        view.put("messages", messages);
        return view;
    }

    Map<String, Object> postStoreMessage(Map<String, Object> room, long senderId, boolean fromStore, Map<String, Object> payload) {
        String url = payload.get("src") == null ? Json.text(payload.get("url")) : store.keepFile("message", Json.text(payload.get("src")), Json.text(payload.get("file_type")));
        Object nego = payload.get("nego");
        Map<String, Object> message = store.table("store_message").insert(Json.object("room_id", room.get("id"), "user_id", senderId,
                "from_store", fromStore ? 1 : 0, "content", Json.text(payload.get("content")), "message_type_id", Json.number(payload.get("message_type_id"), 1),
                "url", url, "size", Json.text(payload.get("size")), "file_type", Json.text(payload.get("file_type")),
                "product_id", payload.get("product_id") == null ? null : Json.number(payload.get("product_id"), -1),
                "transaction_id", payload.get("transaction_id") == null ? null : Json.number(payload.get("transaction_id"), -1),
                "parent_id", payload.get("parent_id") == null ? null : Json.number(payload.get("parent_id"), -1),
                "nego", nego instanceof Map ? Json.object("price", Json.text(((Map<?, ?>) nego).get("price")), "quantity", ((Map<?, ?>) nego).get("quantity"),
                        "nego_status_id", 1, "status", Json.object("id", 1, "name", "Menunggu")) : null,
                "message_status_id", 1, "read", 0, "created_at", Json.now(), "updated_at", Json.now()));
        if (message.get("nego") != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> negoRecord = (Map<String, Object>) message.get("nego");
            negoRecord.put("store_message_history_id", message.get("id"));
        }
        room.put("updated_at", Json.now());
        room.put(fromStore ? "store_read" : "user_read", message.get("id"));
        Map<String, Object> live = storeMessageView(message);
        live.putIfAbsent("parent", null);
        for (SocketIoServer.Connection connection : socketIo.inRoom(STORE, "store-room:" + room.get("id"))) {
            connection.emit("receive_message", live);
        }
        return message;
    }

    void register(Router router) {
        registerSocial(router);
        registerGroups(router);
        registerStoreChat(router);
        registerSockets();
    }

    private void registerSocial(Router router) {
        router.get("messaging/social", request -> ApiAnswer.ok(Endpoints.slice(roomsOf(request.userId(), request), request)));
        router.get("messaging/social/share/group", request -> ApiAnswer.ok(Endpoints.filter(roomsOf(request.userId(), request),
                room -> Json.number(((Map<?, ?>) room).get("group"), 0) == 1)));
        router.get("messaging/social/share/non-group", request -> ApiAnswer.ok(Endpoints.filter(roomsOf(request.userId(), request),
                room -> Json.number(((Map<?, ?>) room).get("group"), 0) == 0)));
        router.get("messaging/social/search", request -> {
            List<Object> rooms = roomsOf(request.userId(), request);
            return ApiAnswer.ok(Json.object("pm", Endpoints.filter(rooms, room -> Json.number(((Map<?, ?>) room).get("group"), 0) == 0),
                    "group", Endpoints.filter(rooms, room -> Json.number(((Map<?, ?>) room).get("group"), 0) == 1)));
        });
        router.get("messaging/social/count", request -> {
            long userId = request.userId();
            long unread = 0;
            for (Object room : roomsOf(userId, request)) {
                unread += Json.number(((Map<?, ?>) room).get("unread"), 0);
            }
            return ApiAnswer.ok(unread);
        });
        router.get("messaging/count/message", request -> {
            long userId = request.userId();
            return ApiAnswer.ok(store.table("message").where(row -> Endpoints.same(row.get("user_id"), userId)).size());
        });
        router.post("messaging/social/create", request -> {
            long userId = request.userId();
            long otherId = request.bodyNumber("receiver_id", request.bodyNumber("user_id", -1));
            if (store.table("user").get(otherId) == null || otherId == userId) {
                throw Endpoints.notFound("Pengguna");
            }
            return ApiAnswer.ok("Percakapan dibuat", Json.text(privateRoom(userId, otherId).get("id")));
        });
        router.post("messaging/social/demand/create", request -> {
            long userId = request.userId();
            // The demand page sends the buyer as receiver_id (CreateMessageSocialSchema); a demand id may come instead.
            Map<String, Object> demand = store.table("demand").get(request.bodyNumber("request_id", request.bodyNumber("id", -1)));
            long otherId = demand != null ? Json.number(demand.get("user_id"), -1) : request.bodyNumber("receiver_id", -1);
            if (store.table("user").get(otherId) == null || otherId == userId) {
                throw Endpoints.notFound(demand == null ? "Pembeli" : "Permintaan");
            }
            Map<String, Object> room = privateRoom(userId, otherId);
            if (demand != null) {
                postMessage(room.get("id"), userId, Json.object("message_type_id", 9, "content", "Menanggapi permintaan " + demand.get("title")));
            }
            return ApiAnswer.ok("Percakapan dibuat", Json.text(room.get("id")));
        });
        router.post("messaging/social/create/bulk", request -> {
            long userId = request.userId();
            List<Object> ids = new ArrayList<>();
            Object body = Json.plain(request.body);
            for (Object item : body instanceof List ? (List<?>) body : Views.listOf(((Map<?, ?>) body).get("receiver_id"))) {
                Object otherId = item instanceof Map ? ((Map<?, ?>) item).get("receiver_id") : item;
                if (store.table("user").get(Json.number(otherId, -1)) != null) {
                    ids.add(privateRoom(userId, Json.number(otherId, -1)).get("id"));
                }
            }
            return ApiAnswer.ok(ids);
        });
        router.get("messaging/social/history/{id}", request -> {
            long userId = request.userId();
            // A public group may be read by a user who has not joined it (the group preview); it sends nothing.
            Map<String, Object> group = store.table("room").get(request.pathNumber("id"));
            Map<String, Object> joined = group == null ? null : membership(group.get("id"), userId);
            Map<String, Object> room = group != null && Json.number(group.get("group_type_id"), 0) == GROUP && (joined == null || Json.number(joined.get("status_id"), 1) != 1)
                    ? group : requireMember(request, request.path("id"));
            List<Map<String, Object>> all = Endpoints.newestFirst(messagesOf(room.get("id")));
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> message : Endpoints.slice(all, request)) {
                page.add(messageView(message));
            }
            return ApiAnswer.ok(roomView(room, userId, true, page));
        });
        router.get("messaging/social/history/all/{id}", request -> {
            long userId = request.userId();
            Map<String, Object> room = requireMember(request, request.path("id"));
            long after = request.queryNumber("after", 0);
            List<Object> newer = new ArrayList<>();
            for (Map<String, Object> message : messagesOf(room.get("id"))) {
                if (Json.number(message.get("id"), 0) > after) {
                    newer.add(messageView(message));
                }
            }
            return ApiAnswer.ok(roomView(room, userId, true, newer));
        });
        router.post("messaging/social/send", request -> {
            long userId = request.userId();
            Map<String, Object> body = request.bodyMap();
            Object roomId = body.get("room") != null ? body.get("room") : body.get("message_id");
            requireMember(request, roomId);
            return ApiAnswer.ok(messageView(postMessage(roomId, userId, body)));
        });
        router.post("messaging/social/send/bulk", request -> {
            long userId = request.userId();
            Object body = Json.plain(request.body);
            int sent = 0;
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> payload = (Map<String, Object>) item;
                for (Object roomId : payload.get("message_id") instanceof List ? (List<?>) payload.get("message_id") : Json.list(payload.get("message_id"))) {
                    if (membership(roomId, userId) != null) {
                        postMessage(roomId, userId, payload);
                        sent++;
                    }
                }
            }
            return ApiAnswer.ok("Pesan terkirim", Json.text(sent));
        });
        router.delete("messaging/social/delete", request -> {
            long userId = request.userId();
            Object body = Json.plain(request.body);
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                Object id = item instanceof Map ? ((Map<?, ?>) item).get("id") : item;
                Map<String, Object> message = store.table("message").get(Json.number(id, -1));
                if (message == null || !Endpoints.same(message.get("user_id"), userId)) {
                    throw Endpoints.notFound("Pesan");
                }
                message.put("deleted_at", Json.now());
                for (SocketIoServer.Connection connection : socketIo.inRoom(SOCIAL, "room:" + message.get("room_id"))) {
                    connection.emit("message_deleted", Json.text(id));
                }
            }
            return ApiAnswer.ok("Pesan dihapus", null);
        });
        router.put("messaging/social/read", request -> {
            long userId = request.userId();
            Object roomId = request.bodyValue("id") != null ? request.bodyValue("id") : request.bodyValue("message_id");
            Map<String, Object> member = membership(roomId, userId);
            if (member == null) {
                throw Endpoints.notFound("Percakapan");
            }
            List<Map<String, Object>> all = messagesOf(roomId);
            member.put("last_read", all.isEmpty() ? 0L : Json.number(all.get(all.size() - 1).get("id"), 0));
            return ApiAnswer.ok("Pesan dibaca", null);
        });
        router.post("messaging/social/mute", request -> {
            Object body = Json.plain(request.body);
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                Object roomId = item instanceof Map ? ((Map<?, ?>) item).get("id") : item;
                Map<String, Object> member = membership(roomId, request.userId());
                if (member != null) {
                    member.put("muted", Json.now());
                }
            }
            return ApiAnswer.ok("Percakapan dibisukan", null);
        });
        router.delete("messaging/social/mute", request -> {
            Map<String, Object> member = membership(request.bodyValue("id"), request.userId());
            if (member == null) {
                throw Endpoints.notFound("Percakapan");
            }
            member.remove("muted");
            return ApiAnswer.ok("Notifikasi percakapan aktif", null);
        });
        router.post("messaging/guide/member", request -> {
            Map<String, Object> member = membership(request.bodyValue("id") != null ? request.bodyValue("id") : request.bodyValue("message_id"), request.userId());
            if (member != null) {
                member.put("user_guide", 1);
            }
            return ApiAnswer.ok("Berhasil", null);
        });
        router.post("messaging/escrow-nego/create", request -> {
            long userId = request.userId();
            Map<String, Object> body = request.bodyMap();
            long otherId = Json.number(body.get("user_profile_id"), -1);
            if (store.table("user").get(otherId) == null || otherId == userId) {
                throw Endpoints.notFound("Pengguna");
            }
            boolean creatorBuys = Json.number(body.get("is_buyer"), 1) == 1;
            long quantity = Math.max(1, Json.number(body.get("quantity"), 1));
            long shipping = Json.number(body.get("is_shipping"), 1) == 0 ? Json.number(body.get("shipping_cost"), 0) : 0;
            long price = Json.number(body.get("price"), 0) * quantity + shipping;
            if (price <= 0) {
                throw Endpoints.invalid("Harga wajib diisi");
            }
            long fee = 0;
            for (Map<String, Object> rule : store.reference.list("escrow_fees")) {
                // The fee tiers (static/escrow-fee) as the form reads them: a flat fee_cost for totals from minimum to maximum.
                if (price >= Json.number(rule.get("minimum"), 0) && price <= Json.number(rule.get("maximum"), Long.MAX_VALUE)) {
                    fee = Json.number(rule.get("fee_cost"), 0);
                }
            }
            Map<String, Object> room = store.table("room").insert(Json.object("group", 1, "group_type_id", ESCROW, "title", "Rekber " + Json.text(body.get("title")),
                    "created_at", Json.now(), "updated_at", Json.now()));
            addMember(room.get("id"), userId, 0, 1);
            addMember(room.get("id"), otherId, 0, 1);
            Map<String, Object> negotiation = store.table("escrow_nego").insert(Json.object("room_id", room.get("id"),
                    "buyer_id", creatorBuys ? userId : otherId, "seller_id", creatorBuys ? otherId : userId,
                    "title", Json.text(body.get("title")), "description", Json.text(body.get("description")), "product_name", Json.text(body.get("product_name")),
                    // price is a unit's; the deal's total (_total) adds the shipping cost, and the buyer pays the fee on top.
                    "quantity", quantity, "unit_id", body.get("unit_id"), "price", Json.number(body.get("price"), 0), "shipping_cost", shipping,
                    "_total", price, "escrow_fee_cost", fee, "escrow_fee_id", body.get("escrow_fee_id"), "is_buyer", creatorBuys ? 1 : 0,
                    "escrow_bank_account_id", body.get("bank_id"), "user_bank_id", body.get("user_bank_id"),
                    // 0 waits for the other party, 1 accepted, 2 rejected
                    "status", 0, "is_buyer_confirm", creatorBuys ? 1 : 0, "is_seller_confirm", creatorBuys ? 0 : 1,
                    "created_at", Json.now(), "updated_at", Json.now()));
            postMessage(room.get("id"), userId, Json.object("message_type_id", 10, "content", "Pengajuan rekber", "escrow_nego_id", negotiation.get("id")));
            return ApiAnswer.ok("Rekber dibuat", Json.text(room.get("id")));
        });
    }

    private void registerGroups(Router router) {
        router.post("messaging/group/create", request -> createGroup(request, GROUP));
        router.post("messaging/group/create/admin-chat", request -> createGroup(request, ADMIN_CHAT));
        router.put("messaging/group/update", request -> {
            Map<String, Object> body = request.bodyMap();
            Map<String, Object> room = requireAdmin(request, body.get("id"));
            Endpoints.merge(room, body, "title", "description", "group_category_id", "group_type_id");
            if (body.get("image") instanceof Map) {
                room.put("image", store.keepFile("group", Json.text(((Map<?, ?>) body.get("image")).get("src")), Json.text(((Map<?, ?>) body.get("image")).get("extension"))));
            }
            room.put("updated_at", Json.now());
            return ApiAnswer.ok("Grup diperbarui", null);
        });
        router.get("messaging/social/group/{id}", request -> {
            long userId = request.userId();
            Map<String, Object> room = store.table("room").get(request.pathNumber("id"));
            if (room == null) {
                throw Endpoints.notFound("Grup");
            }
            return ApiAnswer.ok(roomView(room, userId, true, new ArrayList<>()));
        });
        router.get("messaging/social/group", request -> ApiAnswer.ok(Endpoints.page(groups(request), request)));
        // Groups the viewer (or a guest) has not joined; for a popular commodity, the groups that name it.
        router.get("messaging/social/group/suggestion", request -> {
            Long viewer = Views.viewer(request);
            Map<String, Object> commodity = store.reference.find("popular_commodities", "id", request.query("popular_commodity_id"));
            return ApiAnswer.ok(Endpoints.page(Endpoints.filter(groups(request), group -> (viewer == null || membership(((Map<?, ?>) group).get("id"), viewer) == null)
                    && (commodity == null || Endpoints.matches(((Map<?, ?>) group).get("title") + " " + ((Map<?, ?>) group).get("description"), Json.text(commodity.get("name"))))), request));
        });
        router.get("messaging/popular-commodity/group/suggestion", request -> ApiAnswer.ok(Endpoints.page(groups(request), request)));
        router.get("messaging/group/category-group", request -> ApiAnswer.ok(store.reference.list("group_categories")));
        router.get("messaging/group/join/{id}", request -> {
            long userId = request.userId();
            Map<String, Object> room = store.table("room").get(request.pathNumber("id"));
            if (room == null || Json.number(room.get("group"), 0) != 1) {
                throw Endpoints.notFound("Grup");
            }
            boolean closed = Json.number(room.get("approval"), 0) == 1 || Json.number(room.get("group_type_id"), GROUP) == PRIVATE;
            // A request to a closed group waits for an admin (member status 3, the join requests the admins list);
            // the answer then carries group_type_id 1, which the link handler reads as "wait for the admin".
            Map<String, Object> member = addMember(room.get("id"), userId, 0, closed ? PENDING : 1);
            boolean waiting = Json.number(member.get("status_id"), 1) == PENDING;
            return ApiAnswer.ok(waiting ? "Permintaan bergabung dikirim" : "Berhasil bergabung", Json.object("message_id", room.get("id"),
                    "title", room.get("title"), "status_id", member.get("status_id"), "group_type_id", waiting ? 1 : room.get("group_type_id")));
        });
        router.get("messaging/group/link/{id}", request -> {
            Map<String, Object> room = requireMember(request, request.path("id"));
            return ApiAnswer.ok("agrohub://join/" + room.get("id"));
        });
        router.get("messaging/group/member/{id}", request -> {
            Map<String, Object> room = requireMember(request, request.path("id"));
            String status = request.query("status_id");
            String admin = request.query("admin");
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> member : store.table("room_member").where(row -> Endpoints.same(row.get("room_id"), room.get("id"))
                    && (status == null ? Json.number(row.get("status_id"), 1) == 1 : Endpoints.same(row.get("status_id"), status))
                    && (admin == null || Endpoints.same(row.get("admin"), admin)))) {
                Map<String, Object> view = Views.visible(member);
                view.put("user", profile(Json.number(member.get("user_id"), -1)));
                if (Endpoints.matches(((Map<?, ?>) view.get("user")).get("name"), request.query("search"))) {
                    found.add(view);
                }
            }
            return ApiAnswer.ok(Endpoints.page(found, request));
        });
        router.post("messaging/group/member/add", request -> {
            Map<String, Object> body = request.bodyMap();
            Object roomId = body.get("message_id") != null ? body.get("message_id") : body.get("id");
            requireMember(request, roomId);
            for (Object userId : body.get("user_id") instanceof List ? (List<?>) body.get("user_id") : Json.list(body.get("user_id"))) {
                Object id = userId instanceof Map ? ((Map<?, ?>) userId).get("user_id") : userId;
                if (store.table("user").get(Json.number(id, -1)) != null) {
                    addMember(roomId, Json.number(id, -1), 0, 1);
                }
            }
            return ApiAnswer.ok("Anggota ditambahkan", null);
        });
        router.put("messaging/group/member/update", request -> {
            Map<String, Object> body = request.bodyMap();
            Object roomId = body.get("message_id");
            requireAdmin(request, roomId);
            Map<String, Object> member = membership(roomId, Json.number(body.get("user_id"), -1));
            if (member == null) {
                throw Endpoints.notFound("Anggota");
            }
            member.put("admin", Json.number(body.get("admin"), 0));
            return ApiAnswer.ok("Anggota diperbarui", null);
        });
        router.delete("messaging/group/member/remove", request -> {
            Map<String, Object> body = request.bodyMap();
            Object roomId = body.get("message_id");
            requireAdmin(request, roomId);
            store.table("room_member").removeWhere(row -> Endpoints.same(row.get("room_id"), roomId) && Endpoints.same(row.get("user_id"), body.get("user_id")));
            return ApiAnswer.ok("Anggota dikeluarkan", null);
        });
        router.put("messaging/group/approve", request -> memberRequest(request, true));
        router.put("messaging/group/reject", request -> memberRequest(request, false));
        router.delete("messaging/group/exit", request -> {
            Object roomId = request.bodyValue("id") != null ? request.bodyValue("id") : request.bodyValue("message_id");
            long userId = request.userId();
            if (store.table("room_member").removeWhere(row -> Endpoints.same(row.get("room_id"), roomId) && Endpoints.same(row.get("user_id"), userId)) == 0) {
                throw Endpoints.notFound("Grup");
            }
            return ApiAnswer.ok("Anda keluar dari grup", null);
        });
        router.post("messaging/group/report", request -> {
            store.table("report").insert(Json.object("user_id", request.userId(), "kind", "group", "detail", request.bodyMap(), "created_at", Json.now()));
            return ApiAnswer.ok("Laporan terkirim", null);
        });
        router.post("messaging/rate/member", request -> {
            Map<String, Object> body = request.bodyMap();
            Map<String, Object> member = store.table("room_member").get(Json.number(body.get("id"), -1));
            if (member == null) {
                member = membership(body.get("message_id"), Json.number(body.get("user_id"), -1));
            }
            if (member == null) {
                throw Endpoints.notFound("Anggota");
            }
            // One vote a rater (is_like 1 or 0, as RateGroupMemberSchema sends it); a new vote replaces the old one.
            long raterId = request.userId();
            long like = Json.number(body.get("is_like"), Json.number(body.get("rate"), Json.number(body.get("like"), 1))) > 0 ? 1 : 0;
            Object memberId = member.get("id");
            store.table("member_rate").removeWhere(row -> Endpoints.same(row.get("member_id"), memberId) && Endpoints.same(row.get("user_id"), raterId));
            store.table("member_rate").insert(Json.object("member_id", memberId, "user_id", raterId, "is_like", like, "created_at", Json.now()));
            List<Map<String, Object>> votes = store.table("member_rate").where(row -> Endpoints.same(row.get("member_id"), memberId));
            member.put("like_count", votes.stream().filter(row -> Json.number(row.get("is_like"), 0) == 1).count());
            member.put("dislike_count", votes.stream().filter(row -> Json.number(row.get("is_like"), 0) == 0).count());
            Map<String, Object> view = Views.visible(member);
            view.put("user", profile(Json.number(member.get("user_id"), -1)));
            return ApiAnswer.ok("Penilaian tersimpan", view);
        });
    }

    private ApiAnswer memberRequest(ApiRequest request, boolean accept) {
        Map<String, Object> body = request.bodyMap();
        Object roomId = body.get("message_id");
        requireAdmin(request, roomId);
        for (Object userId : body.get("user_id") instanceof List ? (List<?>) body.get("user_id") : Json.list(body.get("user_id"))) {
            Map<String, Object> member = membership(roomId, Json.number(userId, -1));
            if (member != null) {
                if (accept) {
                    member.put("status_id", 1);
                } else {
                    store.table("room_member").remove(Json.number(member.get("id"), -1));
                }
            }
        }
        return ApiAnswer.ok(accept ? "Permintaan diterima" : "Permintaan ditolak", null);
    }

    private ApiAnswer createGroup(ApiRequest request, int type) {
        long userId = request.userId();
        Map<String, Object> body = request.bodyMap();
        String title = type == ADMIN_CHAT ? "Admin " + (body.get("title") == null ? "Muatan" : body.get("title")) : Endpoints.require(Json.text(body.get("title")), "Nama grup wajib diisi");
        String image = body.get("image") instanceof Map ? store.keepFile("group", Json.text(((Map<?, ?>) body.get("image")).get("src")),
                Json.text(((Map<?, ?>) body.get("image")).get("extension"))) : null;
        Map<String, Object> room = store.table("room").insert(Json.object("group", 1, "group_type_id", type == ADMIN_CHAT ? ADMIN_CHAT : Json.number(body.get("group_type_id"), GROUP),
                "title", title, "description", Json.text(body.get("description")), "image", image,
                "group_category_id", body.get("group_category_id"), "created_at", Json.now(), "updated_at", Json.now()));
        addMember(room.get("id"), userId, 1, 1);
        Object other = body.get("user_profile_id") != null ? body.get("user_profile_id") : body.get("admin_id");
        if (other != null && store.table("user").get(Json.number(other, -1)) != null) {
            addMember(room.get("id"), Json.number(other, -1), type == ADMIN_CHAT ? 1 : 0, 1);
        }
        return ApiAnswer.ok("Grup dibuat", Json.text(room.get("id")));
    }

    List<Object> groups(ApiRequest request) {
        Long viewer = Views.viewer(request);
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> room : Endpoints.newestFirst(store.table("room").where(row -> Json.number(row.get("group_type_id"), 0) == GROUP))) {
            if (Endpoints.matches(room.get("title"), request.query("search"))) {
                found.add(roomView(room, viewer == null ? -1 : viewer, false, new ArrayList<>()));
            }
        }
        return found;
    }

    private void registerStoreChat(Router router) {
        router.post("messaging/store/create", request -> {
            long userId = request.userId();
            Map<String, Object> shop = store.table("store").get(request.bodyNumber("store_id", -1));
            if (shop == null) {
                throw Endpoints.notFound("Toko");
            }
            if (Endpoints.same(shop.get("user_id"), userId)) {
                throw Endpoints.invalid("Tidak dapat mengirim pesan ke toko sendiri");
            }
            return ApiAnswer.ok("Percakapan dibuat", Json.text(storeRoom(userId, shop.get("id")).get("id")));
        });
        router.get("messaging/store/user", request -> {
            long userId = request.userId();
            List<Object> rooms = new ArrayList<>();
            for (Map<String, Object> room : Endpoints.newestFirst(store.table("store_room").where(row -> Endpoints.same(row.get("user_id"), userId)))) {
                rooms.add(storeRoomView(room, false, null));
            }
            return ApiAnswer.ok(Endpoints.slice(rooms, request));
        });
        router.get("messaging/store", request -> {
            Map<String, Object> shop = views.storeOf(request.userId());
            List<Object> rooms = new ArrayList<>();
            if (shop != null) {
                for (Map<String, Object> room : Endpoints.newestFirst(store.table("store_room").where(row -> Endpoints.same(row.get("store_id"), shop.get("id"))))) {
                    rooms.add(storeRoomView(room, true, null));
                }
            }
            return ApiAnswer.ok(Endpoints.slice(rooms, request));
        });
        router.get("messaging/store/history/{id}", request -> {
            Map<String, Object> room = storeRoomFor(request, request.path("id"));
            boolean asStore = !Endpoints.same(room.get("user_id"), request.userId());
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> message : Endpoints.slice(Endpoints.newestFirst(store.table("store_message").where(row ->
                    Endpoints.same(row.get("room_id"), room.get("id")) && row.get("deleted_at") == null)), request)) {
                page.add(storeMessageView(message));
            }
            return ApiAnswer.ok(storeRoomView(room, asStore, page));
        });
        router.get("messaging/store/history/all/{id}", request -> {
            Map<String, Object> room = storeRoomFor(request, request.path("id"));
            boolean asStore = !Endpoints.same(room.get("user_id"), request.userId());
            long after = request.queryNumber("after", 0);
            List<Object> newer = new ArrayList<>();
            for (Map<String, Object> message : store.table("store_message").where(row -> Endpoints.same(row.get("room_id"), room.get("id"))
                    && row.get("deleted_at") == null && Json.number(row.get("id"), 0) > after)) {
                newer.add(storeMessageView(message));
            }
            return ApiAnswer.ok(storeRoomView(room, asStore, newer));
        });
        router.put("messaging/store/read", request -> {
            Map<String, Object> room = storeRoomFor(request, request.bodyValue("id") != null ? request.bodyValue("id") : request.bodyValue("store_message_id"));
            boolean asStore = !Endpoints.same(room.get("user_id"), request.userId());
            List<Map<String, Object>> all = store.table("store_message").where(row -> Endpoints.same(row.get("room_id"), room.get("id")));
            room.put(asStore ? "store_read" : "user_read", all.isEmpty() ? 0L : Json.number(all.get(all.size() - 1).get("id"), 0));
            return ApiAnswer.ok("Pesan dibaca", null);
        });
        router.delete("messaging/store/delete", request -> {
            Map<String, Object> message = store.table("store_message").get(request.bodyNumber("id", -1));
            if (message == null || !Endpoints.same(message.get("user_id"), request.userId())) {
                throw Endpoints.notFound("Pesan");
            }
            message.put("deleted_at", Json.now());
            return ApiAnswer.ok("Pesan dihapus", null);
        });
        router.get("messaging/store/count", request -> ApiAnswer.ok(unreadStore(request, true)));
        router.get("messaging/store/user/count", request -> ApiAnswer.ok(unreadStore(request, false)));
        router.get("messaging/store/count/total", request -> ApiAnswer.ok(unreadStore(request, true) + unreadStore(request, false)));
    }

    private long unreadStore(ApiRequest request, boolean asStore) {
        long userId = request.userId();
        Map<String, Object> shop = views.storeOf(userId);
        long unread = 0;
        for (Map<String, Object> room : store.table("store_room").where(row -> asStore ? shop != null && Endpoints.same(row.get("store_id"), shop.get("id"))
                : Endpoints.same(row.get("user_id"), userId))) {
            unread += Json.number(storeRoomView(room, asStore, new ArrayList<>()).get("unread"), 0);
        }
        return unread;
    }

    private Map<String, Object> storeRoomFor(ApiRequest request, Object id) {
        Map<String, Object> room = store.table("store_room").get(Json.number(id, -1));
        long userId = request.userId();
        Map<String, Object> shop = views.storeOf(userId);
        if (room == null || !(Endpoints.same(room.get("user_id"), userId) || (shop != null && Endpoints.same(room.get("store_id"), shop.get("id"))))) {
            throw Endpoints.notFound("Percakapan");
        }
        return room;
    }

    // ---- Socket.IO ----

    private void registerSockets() {
        socketIo.namespace(SOCIAL, new SocketIoServer.Listener() {
            @Override
            public void onConnect(SocketIoServer.Connection connection) {
                Map<String, Object> user = store.userForToken(connection.query.get("auth"));
                if (user != null) {
                    connection.attributes.put("user_id", Json.number(user.get("id"), -1));
                }
            }

            @Override
            public void onEvent(SocketIoServer.Connection connection, String event, List<Object> arguments) {
                Long userId = (Long) connection.attributes.get("user_id");
                Object argument = arguments.isEmpty() ? null : arguments.get(0);
                if (userId == null) {
                    connection.emit("send_error", Json.object("error", "Sesi Anda telah berakhir", "data", argument));
                    return;
                }
                switch (event) {
                    case "join": {
                        Object roomId = argument instanceof Map ? ((Map<?, ?>) argument).get("room") : argument;
                        Map<String, Object> room = store.table("room").get(Json.number(roomId, -1));
                        // Members join; anyone may listen in on a public group (its preview), sending stays for members.
                        if (membership(roomId, userId) != null || (room != null && Json.number(room.get("group_type_id"), 0) == GROUP)) {
                            connection.join("room:" + Json.text(roomId));
                            connection.attributes.put("room", Json.text(roomId));
                        }
                        break;
                    }
                    case "send_message": {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> payload = argument instanceof Map ? (Map<String, Object>) argument : Json.object();
                        Object roomId = payload.get("room") != null ? payload.get("room") : payload.get("message_id");
                        Map<String, Object> member = membership(roomId, userId);
                        if (member == null || Json.number(member.get("status_id"), 1) != 1) {
                            connection.emit("send_error", Json.object("error", "Anda bukan anggota percakapan ini", "data", payload));
                            return;
                        }
                        if (payload.get("escrow_confirmation") != null && payload.get("escrow_negotiation_id") != null) {
                            confirmDeal(connection, roomId, userId, payload);
                            return;
                        }
                        postMessage(roomId, userId, payload);
                        break;
                    }
                    case "delete_message": {
                        Object id = argument instanceof Map ? ((Map<?, ?>) argument).get("id") : argument;
                        Map<String, Object> message = store.table("message").get(Json.number(id, -1));
                        if (message == null || !Endpoints.same(message.get("user_id"), userId)) {
                            connection.emit("delete_error", Json.object("error", "Pesan tidak ditemukan", "data", argument));
                            return;
                        }
                        message.put("deleted_at", Json.now());
                        for (SocketIoServer.Connection other : socketIo.inRoom(SOCIAL, "room:" + message.get("room_id"))) {
                            other.emit("message_deleted", Json.text(id));
                        }
                        break;
                    }
                    case "online":
                    case "start_typing":
                    case "stop_typing":
                        relay(SOCIAL, connection, event, event.equals("online") ? Json.object("id", userId) : typing(argument, userId));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDisconnect(SocketIoServer.Connection connection) {
                // Nothing is kept per connection beyond the rooms it joined.
            }
        });
        socketIo.namespace(STORE, new SocketIoServer.Listener() {
            @Override
            public void onConnect(SocketIoServer.Connection connection) {
                Map<String, Object> user = store.userForToken(connection.query.get("auth"));
                if (user != null) {
                    connection.attributes.put("user_id", Json.number(user.get("id"), -1));
                    connection.attributes.put("is_store", "1".equals(connection.query.get("is_store")));
                }
            }

            @Override
            public void onEvent(SocketIoServer.Connection connection, String event, List<Object> arguments) {
                Long userId = (Long) connection.attributes.get("user_id");
                Object argument = arguments.isEmpty() ? null : arguments.get(0);
                if (userId == null) {
                    connection.emit("send_error", Json.object("error", "Sesi Anda telah berakhir", "data", argument));
                    return;
                }
                boolean asStore = Boolean.TRUE.equals(connection.attributes.get("is_store"));
                switch (event) {
                    case "join": {
                        Object roomId = argument instanceof Map ? ((Map<?, ?>) argument).get("room") : argument;
                        Map<String, Object> room = store.table("store_room").get(Json.number(roomId, -1));
                        if (room != null && allowedInStoreRoom(room, userId, asStore)) {
                            connection.join("store-room:" + room.get("id"));
                        }
                        break;
                    }
                    case "send_message": {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> payload = argument instanceof Map ? (Map<String, Object>) argument : Json.object();
                        Object roomId = payload.get("room") != null ? payload.get("room") : payload.get("store_message_id");
                        Map<String, Object> room = store.table("store_room").get(Json.number(roomId, -1));
                        if (room == null || !allowedInStoreRoom(room, userId, asStore)) {
                            connection.emit("send_error", Json.object("error", "Percakapan tidak ditemukan", "data", payload));
                            return;
                        }
                        postStoreMessage(room, userId, asStore, payload);
                        break;
                    }
                    case "approve_nego":
                    case "decline_nego": {
                        Map<?, ?> payload = argument instanceof Map ? (Map<?, ?>) argument : Json.object();
                        Map<String, Object> message = store.table("store_message").get(Json.number(payload.get("store_message_history_id"), -1));
                        if (message == null || !(message.get("nego") instanceof Map) || !asStore) {
                            connection.emit("send_error", Json.object("error", "Negosiasi tidak ditemukan", "data", payload));
                            return;
                        }
                        @SuppressWarnings("unchecked")
                        Map<String, Object> nego = (Map<String, Object>) message.get("nego");
                        boolean approve = event.equals("approve_nego");
                        nego.put("nego_status_id", approve ? 2 : 3);
                        nego.put("status", Json.object("id", approve ? 2 : 3, "name", approve ? "Disetujui" : "Ditolak"));
                        Map<String, Object> room = store.table("store_room").get(Json.number(message.get("room_id"), -1));
                        postStoreMessage(room, userId, true, Json.object("message_type_id", 7, "content", approve ? "Negosiasi disetujui" : "Negosiasi ditolak",
                                "parent_id", message.get("id"), "product_id", message.get("product_id")));
                        break;
                    }
                    case "delete_message": {
                        Object id = argument instanceof Map ? ((Map<?, ?>) argument).get("id") : argument;
                        Map<String, Object> message = store.table("store_message").get(Json.number(id, -1));
                        if (message == null || !Endpoints.same(message.get("user_id"), userId)) {
                            connection.emit("delete_error", Json.object("error", "Pesan tidak ditemukan", "data", argument));
                            return;
                        }
                        message.put("deleted_at", Json.now());
                        for (SocketIoServer.Connection other : socketIo.inRoom(STORE, "store-room:" + message.get("room_id"))) {
                            other.emit("message_deleted", Json.text(id));
                        }
                        break;
                    }
                    case "online":
                    case "start_typing":
                    case "stop_typing":
                        // "online" names who came online (the chat reads "name"): the store on its side, else the buyer.
                        Map<String, Object> named = asStore && views.storeOf(userId) != null ? views.storeOf(userId) : store.table("user").get(userId);
                        relay(STORE, connection, event, event.equals("online") ? Json.object("id", userId, "name", named == null ? "" : named.get("name"))
                                : typing(argument, userId));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDisconnect(SocketIoServer.Connection connection) {
                // Nothing is kept per connection beyond the rooms it joined.
            }
        });
    }

    /**
     * The party that did not propose an escrow deal accepts (1) or rejects (2) it in the deal's room;
     * the room then gets the deal's card again, with its new status.
     */
    private void confirmDeal(SocketIoServer.Connection connection, Object roomId, long userId, Map<String, Object> payload) {
        Map<String, Object> negotiation = store.table("escrow_nego").get(Json.number(payload.get("escrow_negotiation_id"), -1));
        boolean buyer = negotiation != null && Endpoints.same(negotiation.get("buyer_id"), userId);
        boolean seller = negotiation != null && Endpoints.same(negotiation.get("seller_id"), userId);
        long answer = Json.number(payload.get("escrow_confirmation"), 0);
        if (negotiation == null || !Endpoints.same(negotiation.get("room_id"), roomId) || !(buyer || seller)
                || Json.number(negotiation.get(buyer ? "is_buyer_confirm" : "is_seller_confirm"), 0) == 1 || (answer != 1 && answer != 2)) {
            connection.emit("send_error", Json.object("error", "Rekber tidak dapat dikonfirmasi", "data", payload));
            return;
        }
        negotiation.put(buyer ? "is_buyer_confirm" : "is_seller_confirm", 1);
        negotiation.put("status", answer);
        if (seller && payload.get("user_bank_id") != null) {
            negotiation.put("user_bank_id", payload.get("user_bank_id"));
        }
        if (buyer && payload.get("bank_id") != null) {
            negotiation.put("escrow_bank_account_id", payload.get("bank_id"));
        }
        negotiation.put("updated_at", Json.now());
        postMessage(roomId, userId, Json.object("message_type_id", 10, "content", answer == 1 ? "Rekber diterima" : "Rekber ditolak",
                "escrow_nego_id", negotiation.get("id"), "parent_id", payload.get("message_history_id")));
        if (answer == 1) {
            // The payment notice (type 13) carries the pay button for the buyer.
            postMessage(roomId, userId, Json.object("message_type_id", 13, "content", "Rekber <b>" + negotiation.get("product_name")
                    + "</b> disetujui. Pembeli dapat melakukan pembayaran.", "escrow_nego_id", negotiation.get("id")));
        }
    }

    private boolean allowedInStoreRoom(Map<String, Object> room, long userId, boolean asStore) {
        if (!asStore) {
            return Endpoints.same(room.get("user_id"), userId);
        }
        Map<String, Object> shop = views.storeOf(userId);
        return shop != null && Endpoints.same(room.get("store_id"), shop.get("id"));
    }

    private static Object typing(Object argument, long userId) {
        if (argument instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> payload = Json.copy((Map<String, Object>) argument);
            payload.putIfAbsent("id", userId);
            payload.putIfAbsent("user_id", userId);
            return payload;
        }
        return Json.object("id", userId, "user_id", userId, "room", argument);
    }

    /** Passes an event on to the others in the sender's rooms. */
    private void relay(String namespace, SocketIoServer.Connection sender, String event, Object payload) {
        for (String room : sender.rooms()) {
            for (SocketIoServer.Connection other : socketIo.inRoom(namespace, room)) {
                if (other != sender) {
                    other.emit(event, payload);
                }
            }
        }
    }
}
