// Stands in for the app's backend: the forum — threads, votes, comments and replies.
package id.ixdanex.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** thread/* and user/photo (thread pictures uploaded before the thread is posted). */
final class ForumEndpoints {
    static final int UP = 1;
    static final int DOWN = 2;

    private final MemoryStore store;
    private final Views views;

    ForumEndpoints(MemoryStore store, Views views) {
        this.store = store;
        this.views = views;
    }

    Map<String, Object> author(long userId) {
        Map<String, Object> user = store.table("user").get(userId);
        if (user == null) {
            return null;
        }
        Map<String, Object> shop = views.storeOf(userId);
        return Json.object("id", userId, "name", user.get("name"), "username", user.get("username"),
                "photo", user.get("_photo") == null ? null : Json.object("url", user.get("_photo"), "updated_at", user.get("updated_at")),
                "store_user", shop == null ? null : Json.object("id", shop.get("id"), "name", shop.get("name"), "slug", shop.get("slug")));
    }

    long score(String table, String field, Object id) {
        long score = 0;
        for (Map<String, Object> vote : store.table(table).where(row -> Endpoints.same(row.get(field), id))) {
            score += Json.number(vote.get("thread_vote_type_id"), UP) == UP ? 1 : -1;
        }
        return score;
    }

    Map<String, Object> voted(String table, String field, Object id, Long viewer) {
        if (viewer == null) {
            return null;
        }
        Map<String, Object> vote = store.table(table).first(row -> Endpoints.same(row.get(field), id) && Endpoints.same(row.get("user_id"), viewer));
        return vote == null ? null : Views.visible(vote);
    }

    List<Object> photos(Object paths, Object ownerId) {
        List<Object> photos = new ArrayList<>();
        int index = 1;
        for (Object url : Views.listOf(paths)) {
            photos.add(Json.object("id", Json.number(ownerId, 0) * 100 + index++, "url", url));
        }
        return photos;
    }

    Map<String, Object> thread(Map<String, Object> thread, Long viewer, boolean detail) {
        Map<String, Object> view = Views.visible(thread);
        Object id = thread.get("id");
        view.put("user", author(Json.number(thread.get("user_id"), -1)));
        List<Object> photos = photos(thread.get("_photos"), id);
        view.put("photos", photos);
        view.put("photo", photos.isEmpty() ? null : photos.get(0));
        List<Object> tags = new ArrayList<>();
        int index = 1;
        for (Object tagObject : Views.listOf(thread.get("_tags"))) {
            Map<?, ?> tag = (Map<?, ?>) tagObject;
            Map<String, Object> category = views.categoryBrief(tag.get("category_id"));
            tags.add(Json.object("id", Json.number(id, 0) * 100 + index++, "thread_id", id, "category_id", tag.get("category_id"),
                    "value", tag.get("value") != null ? tag.get("value") : category == null ? null : category.get("name"),
                    "category", category == null ? null : Json.object("name", category.get("name"))));
        }
        view.put("tag", tags);
        Map<String, Object> type = store.reference.find("thread_types", "id", thread.get("thread_type_id"));
        view.put("type", type);
        view.put("status", Json.object("id", Json.number(thread.get("status_id"), 1), "name", "Aktif"));
        List<Map<String, Object>> comments = store.table("thread_comment").where(row -> Endpoints.same(row.get("thread_id"), id) && row.get("parent_id") == null);
        view.put("stats", Json.object("thread_id", id, "comment", comments.size(), "view", Json.number(thread.get("_views"), 0),
                "vote", score("thread_vote", "thread_id", id)));
        view.put("voted", voted("thread_vote", "thread_id", id, viewer));
        if (thread.get("product_id") != null) {
            view.put("product", views.product(store.table("product").get(Json.number(thread.get("product_id"), -1)), viewer));
        }
        view.put("mention", mentions(thread.get("_mentions")));
        if (detail) {
            List<Object> commentViews = new ArrayList<>();
            for (Map<String, Object> comment : comments) {
                commentViews.add(comment(comment, viewer));
            }
            view.put("comment", commentViews);
        }
        return view;
    }

    List<Object> mentions(Object userIds) {
        List<Object> mentions = new ArrayList<>();
        for (Object userId : Views.listOf(userIds)) {
            Map<String, Object> user = store.table("user").get(Json.number(userId, -1));
            if (user != null) {
                mentions.add(Json.object("user_id", userId, "user", Json.object("id", userId, "user_id", userId, "username", user.get("username"))));
            }
        }
        return mentions;
    }

    Map<String, Object> comment(Map<String, Object> comment, Long viewer) {
        Map<String, Object> view = Views.visible(comment);
        Object id = comment.get("id");
        view.put("user", author(Json.number(comment.get("user_id"), -1)));
        view.put("photo", photos(comment.get("_photos"), id));
        view.put("mention", mentions(comment.get("_mentions")));
        List<Object> replies = new ArrayList<>();
        for (Map<String, Object> reply : store.table("thread_comment").where(row -> Endpoints.same(row.get("parent_id"), id))) {
            Map<String, Object> replyView = Views.visible(reply);
            replyView.put("user", author(Json.number(reply.get("user_id"), -1)));
            replyView.put("photo", photos(reply.get("_photos"), reply.get("id")));
            replyView.put("mention", mentions(reply.get("_mentions")));
            replyView.put("voted", voted("thread_comment_vote", "comment_id", reply.get("id"), viewer));
            replyView.put("stats", Json.object("thread_id", reply.get("thread_id"), "comment", 0, "view", 0,
                    "vote", score("thread_comment_vote", "comment_id", reply.get("id"))));
            replies.add(replyView);
        }
        view.put("reply", replies);
        view.put("voted", voted("thread_comment_vote", "comment_id", id, viewer));
        view.put("stats", Json.object("thread_id", comment.get("thread_id"), "comment", replies.size(), "view", 0,
                "vote", score("thread_comment_vote", "comment_id", id)));
        return view;
    }

    List<Map<String, Object>> filtered(List<Map<String, Object>> threads, ApiRequest request) {
        String type = request.query("thread_type_id");
        String tag = request.query("tag");
        String status = request.query("status_id");
        String search = request.query("search");
        return Endpoints.filter(threads, thread -> (type == null || Endpoints.same(thread.get("thread_type_id"), type))
                && (status == null || Endpoints.same(thread.get("status_id"), status))
                && (search == null || Endpoints.matches(thread.get("title"), search) || Endpoints.matches(thread.get("content"), search))
                && (tag == null || hasTag(thread, tag)));
    }

    static boolean hasTag(Map<String, Object> thread, String tag) {
        for (Object item : Views.listOf(thread.get("_tags"))) {
            Map<?, ?> entry = (Map<?, ?>) item;
            if (Endpoints.same(entry.get("category_id"), tag) || tag.equalsIgnoreCase(Json.text(entry.get("value")))) {
                return true;
            }
        }
        return false;
    }

    Map<String, Object> page(List<Map<String, Object>> threads, ApiRequest request) {
        Long viewer = Views.viewer(request);
        List<Object> views = new ArrayList<>();
        for (Map<String, Object> thread : filtered(threads, request)) {
            views.add(thread(thread, viewer, false));
        }
        return Endpoints.page(views, request);
    }

    List<Object> keepPhotos(Object photos) {
        List<Object> paths = new ArrayList<>();
        for (Object item : Views.listOf(photos)) {
            if (item instanceof Map) {
                Map<?, ?> photo = (Map<?, ?>) item;
                if (Boolean.TRUE.equals(photo.get("delete"))) {
                    continue;
                }
                String path = photo.get("src") != null ? store.keepFile("thread", Json.text(photo.get("src")), Json.text(photo.get("extension")))
                        : Json.text(photo.get("url"));
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    static List<Object> tags(Object tags) {
        List<Object> kept = new ArrayList<>();
        for (Object item : Views.listOf(tags)) {
            if (item instanceof Map && !Boolean.TRUE.equals(((Map<?, ?>) item).get("delete"))) {
                kept.add(Json.object("category_id", ((Map<?, ?>) item).get("category_id"), "value", ((Map<?, ?>) item).get("value")));
            }
        }
        return kept;
    }

    Map<String, Object> ownThread(ApiRequest request, Object id) {
        Map<String, Object> thread = store.table("thread").get(Json.number(id, -1));
        if (thread == null) {
            throw Endpoints.notFound("Thread");
        }
        if (!Endpoints.same(thread.get("user_id"), request.userId())) {
            throw new ApiException(403, "Thread ini bukan milik Anda");
        }
        return thread;
    }

    ApiAnswer vote(ApiRequest request, String table, String field, String parent, int direction) {
        long userId = request.userId();
        Object id = request.bodyValue("id");
        Map<String, Object> target = store.table(parent).get(Json.number(id, -1));
        if (target == null) {
            throw Endpoints.notFound(parent.equals("thread") ? "Thread" : "Komentar");
        }
        Map<String, Object> vote = store.table(table).first(row -> Endpoints.same(row.get(field), target.get("id")) && Endpoints.same(row.get("user_id"), userId));
        if (vote != null && Json.number(vote.get("thread_vote_type_id"), 0) == direction) {
            store.table(table).remove(Json.number(vote.get("id"), -1));
        } else if (vote != null) {
            vote.put("thread_vote_type_id", direction);
            vote.put("updated_at", Json.now());
        } else {
            store.table(table).insert(Json.object(field, target.get("id"), "thread_id", target.get(parent.equals("thread") ? "id" : "thread_id"),
                    "user_id", userId, "thread_vote_type_id", direction, "created_at", Json.now(), "updated_at", Json.now()));
        }
        Long viewer = userId;
        Map<String, Object> view = parent.equals("thread") ? thread(target, viewer, false) : comment(target, viewer);
        return ApiAnswer.ok(direction == UP ? "Vote naik" : "Vote turun", view);
    }

    ApiAnswer postComment(ApiRequest request) {
        long userId = request.userId();
        Map<String, Object> body = request.bodyMap();
        Object parentId = body.get("parent_id");
        Object threadId = body.get("id") != null ? body.get("id") : body.get("thread_id");
        if (parentId != null && Json.number(parentId, 0) > 0) {
            Map<String, Object> parent = store.table("thread_comment").get(Json.number(parentId, -1));
            if (parent == null) {
                throw Endpoints.notFound("Komentar");
            }
            threadId = parent.get("thread_id");
        } else {
            parentId = null;
        }
        Map<String, Object> thread = store.table("thread").get(Json.number(threadId, -1));
        if (thread == null) {
            throw Endpoints.notFound("Thread");
        }
        String content = Json.text(body.get("content"));
        List<Object> photos = keepPhotos(body.get("photo"));
        if ((content == null || content.isBlank()) && photos.isEmpty()) {
            throw Endpoints.invalid("Komentar tidak boleh kosong");
        }
        Map<String, Object> comment = store.table("thread_comment").insert(Json.object("thread_id", thread.get("id"), "user_id", userId,
                "parent_id", parentId == null ? null : Json.number(parentId, -1), "content", content, "_photos", photos,
                "_mentions", SocialEndpoints.ids(body.get("mention"), "user_id"), "created_at", Json.now(), "updated_at", Json.now()));
        if (!Endpoints.same(thread.get("user_id"), userId)) {
            Endpoints.notify(store, Json.number(thread.get("user_id"), -1), 8, "Seseorang mengomentari thread Anda", "thread_id", thread.get("id"));
        }
        return ApiAnswer.ok("Komentar terkirim", comment(comment, userId));
    }

    void register(Router router) {
        router.get("thread/newest", request -> ApiAnswer.ok(page(Endpoints.newestFirst(store.table("thread").where(row -> Json.number(row.get("status_id"), 1) == 1)), request)));
        router.get("thread/hot", request -> {
            List<Map<String, Object>> threads = store.table("thread").where(row -> Json.number(row.get("status_id"), 1) == 1);
            threads.sort((a, b) -> Long.compare(score("thread_vote", "thread_id", b.get("id")) + store.table("thread_comment").where(row -> Endpoints.same(row.get("thread_id"), b.get("id"))).size(),
                    score("thread_vote", "thread_id", a.get("id")) + store.table("thread_comment").where(row -> Endpoints.same(row.get("thread_id"), a.get("id"))).size()));
            return ApiAnswer.ok(page(threads, request));
        });
        router.get("thread/me", request -> {
            long userId = request.userId();
            return ApiAnswer.ok(page(Endpoints.newestFirst(store.table("thread").where(row -> Endpoints.same(row.get("user_id"), userId))), request));
        });
        router.get("thread/{username}", request -> {
            String name = request.path("username");
            Map<String, Object> user = store.table("user").first(row -> name.equalsIgnoreCase(Json.text(row.get("username"))) || name.equals(Json.text(row.get("id"))));
            if (user == null) {
                throw Endpoints.notFound("Pengguna");
            }
            return ApiAnswer.ok(page(Endpoints.newestFirst(store.table("thread").where(row -> Endpoints.same(row.get("user_id"), user.get("id"))
                    && Json.number(row.get("status_id"), 1) == 1)), request));
        });
        router.get("thread/detail/{slug_thread}", request -> {
            String slug = request.path("slug_thread");
            Map<String, Object> thread = store.table("thread").first(row -> Endpoints.same(row.get("slug"), slug) || Endpoints.same(row.get("id"), slug));
            if (thread == null) {
                throw Endpoints.notFound("Thread");
            }
            thread.put("_views", Json.number(thread.get("_views"), 0) + 1);
            // The comments come a page at a time, from offset and limit, as the detail screen asks.
            Map<String, Object> view = thread(thread, Views.viewer(request), true);
            view.put("comment", Endpoints.slice(Views.listOf(view.get("comment")), request));
            return ApiAnswer.ok(view);
        });
        router.get("thread/comment/reply/{id_comment}", request -> {
            Long viewer = Views.viewer(request);
            long id = request.pathNumber("id_comment");
            List<Object> replies = new ArrayList<>();
            for (Object reply : Views.listOf(comment(store.table("thread_comment").get(id) == null ? Json.object("id", id) : store.table("thread_comment").get(id), viewer).get("reply"))) {
                replies.add(reply);
            }
            return ApiAnswer.ok(Endpoints.page(replies, request));
        });
        router.post("thread/create", request -> {
            long userId = request.userId();
            Map<String, Object> body = request.bodyMap();
            String title = Endpoints.require(Json.text(body.get("title")), "Judul thread wajib diisi");
            Map<String, Object> thread = store.table("thread").insert(Json.object("user_id", userId, "title", title, "content", Json.text(body.get("content")),
                    "thread_type_id", Json.number(body.get("thread_type_id"), 1), "product_id", body.get("product_id"),
                    "attach_store", Json.number(body.get("attach_store"), 0), "status_id", 1,
                    "_photos", keepPhotos(body.get("photo")), "_tags", tags(body.get("tag")), "_mentions", SocialEndpoints.ids(body.get("mention"), "user_id"),
                    "created_at", Json.now(), "updated_at", Json.now()));
            thread.put("slug", MarketEndpoints.slugOf(title, Json.number(thread.get("id"), 0)));
            Object firstTag = Views.listOf(thread.get("_tags")).isEmpty() ? null : ((Map<?, ?>) Views.listOf(thread.get("_tags")).get(0)).get("category_id");
            thread.put("category_id", firstTag);
            return ApiAnswer.ok("Thread dibuat", Json.text(thread.get("slug")));
        });
        router.put("thread/update", request -> {
            Map<String, Object> body = request.bodyMap();
            Map<String, Object> thread = ownThread(request, body.get("id"));
            Endpoints.merge(thread, body, "title", "content", "thread_type_id", "product_id", "attach_store");
            if (body.get("photo") != null) {
                List<Object> kept = new ArrayList<>();
                for (Object item : Views.listOf(body.get("photo"))) {
                    Map<?, ?> photo = (Map<?, ?>) item;
                    if (!Boolean.TRUE.equals(photo.get("delete"))) {
                        kept.add(item);
                    }
                }
                thread.put("_photos", keepPhotos(kept));
            }
            if (body.get("tag") != null) {
                thread.put("_tags", tags(body.get("tag")));
            }
            if (body.get("mention") != null) {
                thread.put("_mentions", SocialEndpoints.ids(body.get("mention"), "user_id"));
            }
            thread.put("updated_at", Json.now());
            return ApiAnswer.ok("Thread diperbarui", Json.text(thread.get("slug")));
        });
        router.delete("thread/delete", request -> {
            Map<String, Object> thread = ownThread(request, request.bodyValue("id"));
            store.table("thread").remove(Json.number(thread.get("id"), -1));
            store.table("thread_comment").removeWhere(row -> Endpoints.same(row.get("thread_id"), thread.get("id")));
            return ApiAnswer.ok("Thread dihapus", null);
        });
        router.post("thread/vote/up", request -> vote(request, "thread_vote", "thread_id", "thread", UP));
        router.post("thread/vote/down", request -> vote(request, "thread_vote", "thread_id", "thread", DOWN));
        router.post("thread/comment/vote/up", request -> vote(request, "thread_comment_vote", "comment_id", "thread_comment", UP));
        router.post("thread/comment/vote/down", request -> vote(request, "thread_comment_vote", "comment_id", "thread_comment", DOWN));
        router.post("thread/comment", this::postComment);
        router.delete("thread/comment", request -> {
            long userId = request.userId();
            Map<String, Object> comment = store.table("thread_comment").get(request.bodyNumber("id", -1));
            if (comment == null) {
                throw Endpoints.notFound("Komentar");
            }
            Map<String, Object> thread = store.table("thread").get(Json.number(comment.get("thread_id"), -1));
            if (!Endpoints.same(comment.get("user_id"), userId) && (thread == null || !Endpoints.same(thread.get("user_id"), userId))) {
                throw new ApiException(403, "Komentar ini bukan milik Anda");
            }
            store.table("thread_comment").remove(Json.number(comment.get("id"), -1));
            store.table("thread_comment").removeWhere(row -> Endpoints.same(row.get("parent_id"), comment.get("id")));
            return ApiAnswer.ok("Komentar dihapus", null);
        });
        router.post("thread/report", request -> report(request, "thread"));
        router.post("thread/comment/report", request -> report(request, "thread_comment"));
        router.post("user/photo", request -> {
            request.user();
            List<Object> uploaded = new ArrayList<>();
            Object body = Json.plain(request.body);
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                Map<?, ?> photo = (Map<?, ?>) item;
                String path = store.keepFile("thread", Json.text(photo.get("src")), Json.text(photo.get("extension")));
                if (path != null) {
                    uploaded.add(Json.object("id", uploaded.size() + 1, "url", path, "created_at", Json.now(), "updated_at", Json.now()));
                }
            }
            return ApiAnswer.ok("Foto terunggah", uploaded);
        });
    }

    private ApiAnswer report(ApiRequest request, String kind) {
        store.table("report").insert(Json.object("user_id", request.userId(), "kind", kind, "detail", request.bodyMap(), "created_at", Json.now()));
        return ApiAnswer.ok("Laporan terkirim", null);
    }
}
