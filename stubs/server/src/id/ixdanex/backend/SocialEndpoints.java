// Stands in for the app's backend: people — friends, the timeline, search, reports and blocks.
package id.ixdanex.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** social/* and the user/* endpoints about other people (search, recent searches, directory). */
final class SocialEndpoints {
    private final MemoryStore store;
    private final Views views;

    SocialEndpoints(MemoryStore store, Views views) {
        this.store = store;
        this.views = views;
    }

    List<Map<String, Object>> liveUsers() {
        return store.table("user").where(user -> user.get("_deleted") == null);
    }

    Map<String, Object> userNamed(String name) {
        return store.table("user").first(user -> name != null && (name.equalsIgnoreCase(Json.text(user.get("username")))
                || name.equals(Json.text(user.get("id")))) && user.get("_deleted") == null);
    }

    boolean blocked(long userId, long otherId) {
        return store.table("block").first(row -> (Endpoints.same(row.get("user_id"), userId) && Endpoints.same(row.get("blocked_id"), otherId))
                || (Endpoints.same(row.get("user_id"), otherId) && Endpoints.same(row.get("blocked_id"), userId))) != null;
    }

    List<Long> friendIds(long userId) {
        List<Long> ids = new ArrayList<>();
        for (Map<String, Object> row : store.table("friend").where(row -> Json.number(row.get("confirmed"), 0) == 1)) {
            if (Json.number(row.get("user_id"), -1) == userId) {
                ids.add(Json.number(row.get("friend_id"), -1));
            } else if (Json.number(row.get("friend_id"), -1) == userId) {
                ids.add(Json.number(row.get("user_id"), -1));
            }
        }
        return ids;
    }

    long mutualCount(long userId, long otherId) {
        List<Long> mine = friendIds(userId);
        long count = 0;
        for (Long id : friendIds(otherId)) {
            if (mine.contains(id)) {
                count++;
            }
        }
        return count;
    }

    /** People the user is not yet linked with, most mutual friends first. */
    List<Object> suggestions(long userId, String search) {
        List<Object> found = new ArrayList<>();
        List<Map<String, Object>> candidates = new ArrayList<>();
        for (Map<String, Object> other : liveUsers()) {
            long otherId = Json.number(other.get("id"), -1);
            if (otherId != userId && views.friendship(userId, otherId) == null && !blocked(userId, otherId)
                    && (Endpoints.matches(other.get("name"), search) || Endpoints.matches(other.get("username"), search))) {
                candidates.add(other);
            }
        }
        candidates.sort((a, b) -> Long.compare(mutualCount(userId, Json.number(b.get("id"), -1)), mutualCount(userId, Json.number(a.get("id"), -1))));
        for (Map<String, Object> other : candidates) {
            long otherId = Json.number(other.get("id"), -1);
            found.add(Json.object("friend_id", otherId, "mutual_friend", mutualCount(userId, otherId), "user", views.userBrief(other, userId)));
        }
        return found;
    }

    /** One friendship row as AllFriend reads it (the other person in "user"). */
    Map<String, Object> friendRow(Map<String, Object> row, long perspective, Long viewerId) {
        long otherId = Json.number(row.get("user_id"), -1) == perspective ? Json.number(row.get("friend_id"), -1) : Json.number(row.get("user_id"), -1);
        Map<String, Object> view = Views.visible(row);
        view.put("user", views.userBrief(otherId, viewerId));
        view.put("initiator_id", row.get("user_id"));
        view.put("mutual_friend", viewerId == null ? 0 : mutualCount(viewerId, otherId));
        return view;
    }

    List<Object> friendsOf(long userId, String search, Long viewerId) {
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> row : store.table("friend").where(row -> Json.number(row.get("confirmed"), 0) == 1
                && (Json.number(row.get("user_id"), -1) == userId || Json.number(row.get("friend_id"), -1) == userId))) {
            Map<String, Object> view = friendRow(row, userId, viewerId);
            @SuppressWarnings("unchecked")
            Map<String, Object> user = (Map<String, Object>) view.get("user");
            if (user != null && (Endpoints.matches(user.get("name"), search) || Endpoints.matches(user.get("username"), search))) {
                found.add(view);
            }
        }
        return found;
    }

    void notify(long userId, int type, String content, String referenceField, Object referenceId) {
        Endpoints.notify(store, userId, type, content, referenceField, referenceId);
    }

    // ---- timeline ----

    boolean canSee(Map<String, Object> post, Long viewerId) {
        long ownerId = Json.number(post.get("user_id"), -1);
        if (viewerId != null && (ownerId == viewerId)) {
            return true;
        }
        if (viewerId != null && blocked(viewerId, ownerId)) {
            return false;
        }
        long visibility = Json.number(post.get("timeline_visibility_id"), 1);
        return visibility == 1 || (visibility == 2 && viewerId != null && friendIds(ownerId).contains(viewerId));
    }

    Map<String, Object> post(Map<String, Object> post, Long viewerId, boolean withComments) {
        Map<String, Object> view = Views.visible(post);
        long id = Json.number(post.get("id"), -1);
        List<Object> photos = new ArrayList<>();
        for (Object url : Views.listOf(post.get("_photos"))) {
            photos.add(Json.object("url", url, "created_at", post.get("created_at")));
        }
        view.put("photo", photos);
        view.put("user", views.userBrief(Json.number(post.get("user_id"), -1), viewerId));
        // Who may see the post, as TimelineDetail reads it (the edit form starts from it).
        long visibility = Json.number(post.get("timeline_visibility_id"), 1);
        view.put("visibility", Json.object("id", visibility, "name", visibility == 1 ? "Publik" : visibility == 2 ? "Teman Saya" : "Hanya Saya"));
        List<Map<String, Object>> likes = store.table("timeline_like").where(row -> Endpoints.same(row.get("timeline_id"), id));
        List<Object> likedBy = new ArrayList<>();
        for (Map<String, Object> like : likes) {
            likedBy.add(Views.visible(like));
            if (viewerId != null && Endpoints.same(like.get("user_id"), viewerId)) {
                view.put("liked", Views.visible(like));
            }
        }
        view.put("liked_by", likedBy);
        List<Map<String, Object>> comments = store.table("timeline_comment").where(row -> Endpoints.same(row.get("timeline_id"), id)
                && row.get("parent_id") == null);
        view.put("stats", Json.object("timeline_id", id, "like", likes.size(), "comment", comments.size(), "view", Json.number(post.get("_views"), 0)));
        List<Object> products = new ArrayList<>();
        for (Object productId : Views.listOf(post.get("_product_ids"))) {
            Map<String, Object> product = store.table("product").get(Json.number(productId, -1));
            if (product != null) {
                products.add(Json.object("id", productId, "product_id", productId, "timeline_id", id, "detail", views.product(product, viewerId)));
            }
        }
        view.put("product", products);
        List<Object> mentions = new ArrayList<>();
        for (Object mentioned : Views.listOf(post.get("_mentions"))) {
            long userId = Json.number(mentioned, -1);
            mentions.add(Json.object("timeline_id", id, "user_id", userId, "user", views.userBrief(userId, null)));
        }
        view.put("mention", mentions);
        if (withComments) {
            List<Object> commentViews = new ArrayList<>();
            for (Map<String, Object> comment : comments) {
                commentViews.add(comment(comment, viewerId));
            }
            view.put("comment", commentViews);
        }
        return view;
    }

    Map<String, Object> comment(Map<String, Object> comment, Long viewerId) {
        Map<String, Object> view = Views.visible(comment);
        long id = Json.number(comment.get("id"), -1);
        List<Object> photos = new ArrayList<>();
        for (Object url : Views.listOf(comment.get("_photos"))) {
            photos.add(Json.object("url", url, "created_at", comment.get("created_at")));
        }
        view.put("photo", photos);
        view.put("user", views.userBrief(Json.number(comment.get("user_id"), -1), viewerId));
        List<Map<String, Object>> likes = store.table("timeline_comment_like").where(row -> Endpoints.same(row.get("comment_id"), id));
        for (Map<String, Object> like : likes) {
            if (viewerId != null && Endpoints.same(like.get("user_id"), viewerId)) {
                view.put("liked", Views.visible(like));
            }
        }
        List<Object> replies = new ArrayList<>();
        for (Map<String, Object> reply : store.table("timeline_comment").where(row -> Endpoints.same(row.get("parent_id"), id))) {
            Map<String, Object> replyView = Views.visible(reply);
            replyView.put("user", views.userBrief(Json.number(reply.get("user_id"), -1), viewerId));
            replies.add(replyView);
        }
        view.put("reply", replies);
        view.put("stats", Json.object("timeline_id", comment.get("timeline_id"), "like", likes.size(), "comment", replies.size(), "view", 0));
        List<Object> mentions = new ArrayList<>();
        for (Object mentioned : Views.listOf(comment.get("_mentions"))) {
            long userId = Json.number(mentioned, -1);
            mentions.add(Json.object("timeline_id", comment.get("timeline_id"), "user_id", userId, "user", views.userBrief(userId, null)));
        }
        view.put("mention", mentions);
        return view;
    }

    List<Object> timeline(List<Map<String, Object>> posts, ApiRequest request, Long viewerId) {
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> post : Endpoints.slice(Endpoints.newestFirst(posts), request)) {
            found.add(post(post, viewerId, false));
        }
        return found;
    }

    List<Object> keepPhotos(Object photos, String folder) {
        List<Object> paths = new ArrayList<>();
        for (Object photo : Views.listOf(photos)) {
            if (photo instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>) photo;
                if (Boolean.TRUE.equals(item.get("isDelete")) || Boolean.TRUE.equals(item.get("delete"))) {
                    continue;
                }
                String path = item.get("src") != null ? store.keepFile(folder, Json.text(item.get("src")), Json.text(item.get("extension")))
                        : Json.text(item.get("url"));
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    static List<Object> ids(Object items, String field) {
        List<Object> ids = new ArrayList<>();
        for (Object item : Views.listOf(items)) {
            if (item instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String, Object>) item;
                if (!Boolean.TRUE.equals(map.get("delete")) && map.get(field) != null) {
                    ids.add(Json.number(map.get(field), -1));
                }
            }
        }
        return ids;
    }

    Map<String, Object> ownPost(ApiRequest request, long id) {
        Map<String, Object> post = store.table("timeline").get(id);
        if (post == null) {
            throw Endpoints.notFound("Status");
        }
        if (Json.number(post.get("user_id"), -1) != request.userId()) {
            throw new ApiException(403, "Status ini bukan milik Anda");
        }
        return post;
    }

    void register(Router router) {
        // ---- friends ----
        router.get("social/friend/suggestion", request -> {
            long userId = request.userId();
            return ApiAnswer.ok(Endpoints.slice(suggestions(userId, request.query("search")), request));
        });
        router.post("social/friend/suggestion/contact", request -> {
            long userId = request.userId();
            List<String> phones = new ArrayList<>();
            for (Object phone : Views.listOf(request.bodyValue("phone"))) {
                phones.add(MemoryStore.normalizeContact(Json.text(phone)));
            }
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> other : liveUsers()) {
                long otherId = Json.number(other.get("id"), -1);
                String phone = MemoryStore.normalizeContact(Json.text(other.get("phone")));
                if (otherId != userId && !phone.isEmpty() && phones.contains(phone)
                        && views.friendship(userId, otherId) == null) {
                    found.add(views.userBrief(other, userId));
                }
            }
            return ApiAnswer.ok(Endpoints.slice(found, request));
        });
        router.post("social/friend/add", request -> {
            long userId = request.userId();
            long otherId = request.bodyNumber("user_id", -1);
            Map<String, Object> other = store.table("user").get(otherId);
            if (other == null || otherId == userId) {
                throw Endpoints.notFound("Pengguna");
            }
            if (blocked(userId, otherId)) {
                throw new ApiException(403, "Tidak dapat menambahkan pengguna ini");
            }
            Map<String, Object> existing = views.friendship(userId, otherId);
            if (existing != null) {
                if (Json.number(existing.get("confirmed"), 0) == 0 && Endpoints.same(existing.get("friend_id"), userId)) {
                    existing.put("confirmed", 1);
                    existing.put("updated_at", Json.now());
                    return ApiAnswer.ok("Pertemanan diterima", Views.visible(existing));
                }
                return ApiAnswer.ok("Permintaan pertemanan sudah dikirim", Views.visible(existing));
            }
            Map<String, Object> row = store.table("friend").insert(Json.object("user_id", userId, "friend_id", otherId, "confirmed", 0,
                    "created_at", Json.now(), "updated_at", Json.now()));
            notify(otherId, 27, store.table("user").get(userId).get("name") + " ingin berteman dengan Anda", "friend_id", userId);
            return ApiAnswer.ok("Permintaan pertemanan terkirim", Views.visible(row));
        });
        router.put("social/friend/confirm", request -> {
            long userId = request.userId();
            long id = request.bodyNumber("id", -1);
            Map<String, Object> row = store.table("friend").get(id);
            if (row == null) {
                row = views.friendship(userId, id);
            }
            if (row == null || !Endpoints.same(row.get("friend_id"), userId)) {
                throw Endpoints.notFound("Permintaan pertemanan");
            }
            row.put("confirmed", 1);
            row.put("updated_at", Json.now());
            return ApiAnswer.ok("Pertemanan diterima", Views.visible(row));
        });
        router.delete("social/friend/remove", request -> {
            long userId = request.userId();
            long id = request.bodyNumber("id", -1);
            Map<String, Object> row = store.table("friend").get(id);
            if (row == null || !(Endpoints.same(row.get("user_id"), userId) || Endpoints.same(row.get("friend_id"), userId))) {
                row = views.friendship(userId, id);
            }
            if (row == null) {
                throw Endpoints.notFound("Pertemanan");
            }
            store.table("friend").remove(Json.number(row.get("id"), -1));
            return ApiAnswer.ok("Pertemanan dihapus", null);
        });
        router.get("social/friend/0", request -> {
            long userId = request.userId();
            List<Object> pending = new ArrayList<>();
            for (Map<String, Object> row : Endpoints.newestFirst(store.table("friend").where(row -> Json.number(row.get("confirmed"), 0) == 0
                    && Endpoints.same(row.get("friend_id"), userId)))) {
                pending.add(friendRow(row, userId, userId));
            }
            return ApiAnswer.ok(Endpoints.slice(pending, request));
        });
        router.get("social/{name}/friend", request -> {
            Map<String, Object> user = "me".equals(request.path("name")) ? request.user() : userNamed(request.path("name"));
            if (user == null) {
                throw Endpoints.notFound("Pengguna");
            }
            return ApiAnswer.ok(Endpoints.slice(friendsOf(Json.number(user.get("id"), -1), request.query("search"), Views.viewer(request)), request));
        });
        router.get("social/{name}/friend/mutual", request -> {
            Long viewer = Views.viewer(request);
            Map<String, Object> user = userNamed(request.path("name"));
            if (user == null) {
                throw Endpoints.notFound("Pengguna");
            }
            long otherId = Json.number(user.get("id"), -1);
            List<Object> mutual = new ArrayList<>();
            if (viewer != null) {
                List<Long> mine = friendIds(viewer);
                for (Object row : friendsOf(otherId, request.query("search"), viewer)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> user2 = (Map<String, Object>) ((Map<String, Object>) row).get("user");
                    if (mine.contains(Json.number(user2.get("id"), -1))) {
                        mutual.add(row);
                    }
                }
            }
            return ApiAnswer.ok(Endpoints.slice(mutual, request));
        });
        router.get("social/friend/exclude/{group_id}", request -> {
            long userId = request.userId();
            String groupId = request.path("group_id");
            List<Object> found = new ArrayList<>();
            for (Object row : friendsOf(userId, request.query("search"), userId)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> user = (Map<String, Object>) ((Map<String, Object>) row).get("user");
                boolean member = store.table("room_member").first(member2 -> Endpoints.same(member2.get("room_id"), groupId)
                        && Endpoints.same(member2.get("user_id"), user.get("id"))) != null;
                if (!member) {
                    found.add(row);
                }
            }
            return ApiAnswer.ok(Endpoints.slice(found, request));
        });
        router.post("social/user/block", request -> {
            long userId = request.userId();
            long otherId = request.bodyNumber("user_id", -1);
            if (store.table("user").get(otherId) == null) {
                throw Endpoints.notFound("Pengguna");
            }
            if (!blocked(userId, otherId)) {
                store.table("block").insert(Json.object("user_id", userId, "blocked_id", otherId, "created_at", Json.now()));
            }
            Map<String, Object> friendship = views.friendship(userId, otherId);
            if (friendship != null) {
                store.table("friend").remove(Json.number(friendship.get("id"), -1));
            }
            return ApiAnswer.ok("Pengguna diblokir", null);
        });
        router.post("social/user/report", request -> report(request, "user"));
        router.post("social/timeline/report", request -> report(request, "timeline"));
        router.post("social/timeline/comment/report", request -> report(request, "timeline_comment"));

        // ---- timeline ----
        router.get("social/timeline", request -> {
            long userId = request.userId();
            List<Map<String, Object>> posts = store.table("timeline").where(post -> canSee(post, userId));
            return ApiAnswer.ok(timeline(posts, request, userId));
        });
        router.get("social/me/timeline", request -> {
            long userId = request.userId();
            return ApiAnswer.ok(timeline(store.table("timeline").where(post -> Endpoints.same(post.get("user_id"), userId)), request, userId));
        });
        router.get("social/{username}/timeline", request -> {
            Long viewer = Views.viewer(request);
            Map<String, Object> user = userNamed(request.path("username"));
            if (user == null) {
                throw Endpoints.notFound("Pengguna");
            }
            return ApiAnswer.ok(timeline(store.table("timeline").where(post -> Endpoints.same(post.get("user_id"), user.get("id"))
                    && canSee(post, viewer)), request, viewer));
        });
        router.get("social/timeline/detail/{id_timeline}", request -> {
            Long viewer = Views.viewer(request);
            Map<String, Object> post = store.table("timeline").get(request.pathNumber("id_timeline"));
            if (post == null || !canSee(post, viewer)) {
                throw Endpoints.notFound("Status");
            }
            post.put("_views", Json.number(post.get("_views"), 0) + 1);
            // The comments come a page at a time, from offset and limit, as the detail screen asks.
            Map<String, Object> view = post(post, viewer, true);
            view.put("comment", Endpoints.slice(Views.listOf(view.get("comment")), request));
            return ApiAnswer.ok(view);
        });
        router.post("social/timeline", request -> {
            long userId = request.userId();
            Map<String, Object> body = request.bodyMap();
            List<Object> photos = keepPhotos(body.get("photo"), "timeline");
            String content = Json.text(body.get("content"));
            if ((content == null || content.isBlank()) && photos.isEmpty()) {
                throw Endpoints.invalid("Status tidak boleh kosong");
            }
            Map<String, Object> post = store.table("timeline").insert(Json.object("user_id", userId, "content", content,
                    "timeline_visibility_id", Json.number(body.get("timeline_visibility_id"), 1), "location", body.get("location"),
                    "created_at", Json.now(), "updated_at", Json.now(), "_photos", photos,
                    "_product_ids", ids(body.get("product"), "product_id"), "_mentions", ids(body.get("mention"), "user_id")));
            for (Object mentioned : Views.listOf(post.get("_mentions"))) {
                notify(Json.number(mentioned, -1), 2, "Anda disebut dalam sebuah status", "timeline_id", post.get("id"));
            }
            return ApiAnswer.ok("Status berhasil dibuat", post(post, userId, false));
        });
        router.put("social/timeline", request -> {
            long userId = request.userId();
            Map<String, Object> body = request.bodyMap();
            Map<String, Object> post = ownPost(request, Json.number(body.get("id"), -1));
            post.put("content", Json.text(body.get("content")));
            post.put("timeline_visibility_id", Json.number(body.get("timeline_visibility_id"), 1));
            post.put("location", body.get("location"));
            post.put("_photos", keepPhotos(body.get("photo"), "timeline"));
            post.put("_product_ids", ids(body.get("product"), "product_id"));
            post.put("_mentions", ids(body.get("mention"), "user_id"));
            post.put("updated_at", Json.now());
            return ApiAnswer.ok("Status berhasil diubah", post(post, userId, false));
        });
        router.delete("social/timeline", request -> {
            Map<String, Object> post = ownPost(request, request.bodyNumber("id", -1));
            long id = Json.number(post.get("id"), -1);
            store.table("timeline").remove(id);
            store.table("timeline_comment").removeWhere(row -> Endpoints.same(row.get("timeline_id"), id));
            store.table("timeline_like").removeWhere(row -> Endpoints.same(row.get("timeline_id"), id));
            return ApiAnswer.ok("Status dihapus", null);
        });
        router.post("social/timeline/like", request -> {
            long userId = request.userId();
            long id = request.bodyNumber("id", -1);
            Map<String, Object> post = store.table("timeline").get(id);
            if (post == null) {
                throw Endpoints.notFound("Status");
            }
            Map<String, Object> like = store.table("timeline_like").first(row -> Endpoints.same(row.get("timeline_id"), id)
                    && Endpoints.same(row.get("user_id"), userId));
            if (like != null) {
                store.table("timeline_like").remove(Json.number(like.get("id"), -1));
                return ApiAnswer.ok("Postingan timeline batal disukai.", Json.object("liked", 0, "stats", ((Map<?, ?>) post(post, userId, false)).get("stats")));
            }
            store.table("timeline_like").insert(Json.object("timeline_id", id, "user_id", userId, "active", 1,
                    "created_at", Json.now(), "updated_at", Json.now()));
            if (!Endpoints.same(post.get("user_id"), userId)) {
                notify(Json.number(post.get("user_id"), -1), 3, "Seseorang menyukai status Anda", "timeline_id", id);
            }
            return ApiAnswer.ok("Disukai", Json.object("liked", 1, "stats", ((Map<?, ?>) post(post, userId, false)).get("stats")));
        });
        router.post("social/timeline/comment", request -> {
            long userId = request.userId();
            Map<String, Object> body = request.bodyMap();
            Object parentId = body.get("comment_id") != null ? body.get("comment_id") : body.get("parent_id");
            // RequestPostCommentReplySchema sends 0 for an id it was not given.
            if (Json.number(parentId, 0) <= 0) {
                parentId = null;
            }
            long timelineId = Json.number(body.get("timeline_id"), -1);
            if (parentId != null && timelineId <= 0) {
                Map<String, Object> parent = store.table("timeline_comment").get(Json.number(parentId, -1));
                timelineId = parent == null ? -1 : Json.number(parent.get("timeline_id"), -1);
            }
            Map<String, Object> post = store.table("timeline").get(timelineId);
            if (post == null) {
                throw Endpoints.notFound("Status");
            }
            String content = Json.text(body.get("content"));
            List<Object> photos = keepPhotos(body.get("photo"), "timeline");
            if ((content == null || content.isBlank()) && photos.isEmpty()) {
                throw Endpoints.invalid("Komentar tidak boleh kosong");
            }
            Map<String, Object> comment = store.table("timeline_comment").insert(Json.object("timeline_id", timelineId, "user_id", userId,
                    "parent_id", parentId == null ? null : Json.number(parentId, -1), "content", content,
                    "created_at", Json.now(), "updated_at", Json.now(), "_photos", photos, "_mentions", ids(body.get("mention"), "user_id")));
            if (!Endpoints.same(post.get("user_id"), userId)) {
                notify(Json.number(post.get("user_id"), -1), 4, "Seseorang mengomentari status Anda", "timeline_id", timelineId);
            }
            for (Object mentioned : Views.listOf(comment.get("_mentions"))) {
                notify(Json.number(mentioned, -1), 4, "Anda disebut dalam sebuah komentar", "timeline_id", timelineId);
            }
            return ApiAnswer.ok("Komentar terkirim", comment(comment, userId));
        });
        router.get("social/timeline/comment/reply/{id_comment}", request -> {
            Long viewer = Views.viewer(request);
            long id = request.pathNumber("id_comment");
            List<Object> replies = new ArrayList<>();
            for (Map<String, Object> reply : store.table("timeline_comment").where(row -> Endpoints.same(row.get("parent_id"), id))) {
                replies.add(comment(reply, viewer));
            }
            return ApiAnswer.ok(Endpoints.page(replies, request));
        });
        router.post("social/timeline/comment/like", request -> {
            long userId = request.userId();
            long id = request.bodyNumber("id", -1);
            if (store.table("timeline_comment").get(id) == null) {
                throw Endpoints.notFound("Komentar");
            }
            Map<String, Object> like = store.table("timeline_comment_like").first(row -> Endpoints.same(row.get("comment_id"), id)
                    && Endpoints.same(row.get("user_id"), userId));
            if (like != null) {
                store.table("timeline_comment_like").remove(Json.number(like.get("id"), -1));
                return ApiAnswer.ok("Komentar batal disukai", Json.object("liked", 0));
            }
            store.table("timeline_comment_like").insert(Json.object("comment_id", id, "user_id", userId, "created_at", Json.now()));
            return ApiAnswer.ok("Disukai", Json.object("liked", 1));
        });
        router.delete("social/timeline/comment", request -> {
            long userId = request.userId();
            long id = request.bodyNumber("id", -1);
            Map<String, Object> comment = store.table("timeline_comment").get(id);
            if (comment == null) {
                throw Endpoints.notFound("Komentar");
            }
            Map<String, Object> post = store.table("timeline").get(Json.number(comment.get("timeline_id"), -1));
            if (!Endpoints.same(comment.get("user_id"), userId) && (post == null || !Endpoints.same(post.get("user_id"), userId))) {
                throw new ApiException(403, "Komentar ini bukan milik Anda");
            }
            store.table("timeline_comment").remove(id);
            store.table("timeline_comment").removeWhere(row -> Endpoints.same(row.get("parent_id"), id));
            return ApiAnswer.ok("Komentar dihapus", null);
        });

        // ---- people search and recent searches ----
        router.get("user/search", request -> {
            long userId = request.userId();
            String search = request.query("search");
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> other : liveUsers()) {
                long otherId = Json.number(other.get("id"), -1);
                if (otherId != userId && !blocked(userId, otherId)
                        && (Endpoints.matches(other.get("name"), search) || Endpoints.matches(other.get("username"), search))) {
                    Map<String, Object> brief = views.userBrief(other, userId);
                    brief.put("mutual_friend", mutualCount(userId, otherId));
                    found.add(brief);
                }
            }
            return ApiAnswer.ok(Endpoints.page(found, request));
        });
        router.get("user/recent/search", request -> {
            long userId = request.userId();
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> row : Endpoints.newestFirst(store.table("recent_user_search").where(row -> Endpoints.same(row.get("user_id"), userId)))) {
                Map<String, Object> view = Views.visible(row);
                if (row.get("search_user_id") != null) {
                    view.put("user", views.userBrief(Json.number(row.get("search_user_id"), -1), userId));
                }
                found.add(view);
            }
            return ApiAnswer.ok(Endpoints.slice(found, request));
        });
        router.post("user/recent/search/create", request -> {
            long userId = request.userId();
            Map<String, Object> body = request.bodyMap();
            Object searchUserId = body.get("search_user_id") != null ? body.get("search_user_id") : body.get("user_id");
            String value = Json.text(body.get("value") != null ? body.get("value") : body.get("search"));
            store.table("recent_user_search").removeWhere(row -> Endpoints.same(row.get("user_id"), userId)
                    && ((searchUserId != null && Endpoints.same(row.get("search_user_id"), searchUserId)) || (value != null && value.equals(row.get("value")))));
            Map<String, Object> row = store.table("recent_user_search").insert(Json.object("user_id", userId,
                    "search_user_id", searchUserId == null ? null : Json.number(searchUserId, -1), "value", value, "created_at", Json.now()));
            return ApiAnswer.ok("Berhasil", Views.visible(row));
        });
        router.delete("user/recent/search/delete", request -> {
            long userId = request.userId();
            Object id = request.bodyValue("id");
            store.table("recent_user_search").removeWhere(row -> Endpoints.same(row.get("user_id"), userId)
                    && (id == null || Endpoints.same(row.get("id"), id)));
            return ApiAnswer.ok("Berhasil", null);
        });

        // ---- directory of users ----
        router.get("user/directory", request -> {
            Long viewer = Views.viewer(request);
            String search = request.query("search");
            String province = request.query("province_id");
            // The role filter comes as newrole_id (getDirectoryUser, a commodity role) or is_buyer (the directory
            // screen's getNewDirectoryUser: its filter's two roles, 0 = Penjual, a user with a store; 1 = Pembeli,
            // one without); the commodity as category_id or user_category_id.
            String role = request.query("newrole_id");
            String buyer = request.query("is_buyer");
            String category = request.query("category_id") != null ? request.query("category_id") : request.query("user_category_id");
            // The home's "sultan" row asks for the members of one premium tier (plan_tier_id).
            String planTier = request.query("plan_tier_id");
            AccountEndpoints accounts = new AccountEndpoints(store, views);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> other : liveUsers()) {
                long otherId = Json.number(other.get("id"), -1);
                Map<String, Object> subscription = planTier == null ? null : accounts.subscriptionOf(otherId);
                if (planTier != null && (subscription == null || !Endpoints.same(subscription.get("plan_tier_id"), planTier))) {
                    continue;
                }
                if ((viewer == null || otherId != viewer) && Endpoints.matches(other.get("name"), search)
                        && (province == null || Endpoints.same(other.get("_province_id"), province))
                        && (role == null || store.table("user_role").first(row -> Endpoints.same(row.get("user_id"), otherId)
                        && Endpoints.same(row.get("commodity_role_id"), role)) != null)
                        && (buyer == null || (views.storeOf(otherId) == null) == buyer.equals("1"))
                        && (category == null || store.table("user_commodity").first(row -> Endpoints.same(row.get("user_id"), otherId)
                        && Endpoints.same(row.get("category_id"), category)) != null)) {
                    Map<String, Object> brief = views.userBrief(other, viewer);
                    brief.put("store", views.shop(views.storeOf(otherId)));
                    found.add(brief);
                }
            }
            return ApiAnswer.ok(Endpoints.page(found, request));
        });
    }

    private ApiAnswer report(ApiRequest request, String kind) {
        long userId = request.userId();
        Map<String, Object> row = store.table("report").insert(Json.object("user_id", userId, "kind", kind,
                "detail", request.bodyMap(), "created_at", Json.now()));
        return ApiAnswer.ok("Laporan terkirim", Json.object("id", row.get("id")));
    }
}
