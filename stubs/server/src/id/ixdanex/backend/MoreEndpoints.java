// Stands in for the app's backend: the smaller endpoints — product reviews and discussions,
// banner details, store contact changes (with a code), trial quotas, photos and presence.
package id.ixdanex.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Endpoints the other groups leave out. */
final class MoreEndpoints {
    private static final String STORE_CONTACT = "store-contact";

    private final MemoryStore store;
    private final Views views;

    MoreEndpoints(MemoryStore store, Views views) {
        this.store = store;
        this.views = views;
    }

    Map<String, Object> productBySlug(String slug) {
        return store.table("product").first(row -> Endpoints.same(row.get("slug"), slug) || Endpoints.same(row.get("id"), slug));
    }

    Map<String, Object> reviewView(Map<String, Object> review) {
        Map<String, Object> view = Views.visible(review);
        Map<String, Object> user = store.table("user").get(Json.number(review.get("user_id"), -1));
        view.put("user", views.userBrief(user, null));
        view.put("product", views.product(store.table("product").get(Json.number(review.get("product_id"), -1)), null));
        return view;
    }

    void register(Router router) {
        // ---- reviews of a product, and of a store's products ----
        router.get("store/product/review/{slug}", request -> {
            Map<String, Object> product = productBySlug(request.path("slug"));
            if (product == null) {
                throw Endpoints.notFound("Produk");
            }
            String value = request.query("value");
            boolean withPhoto = "1".equals(request.query("photo")) || "true".equals(request.query("photo"));
            boolean withComment = "1".equals(request.query("comment")) || "true".equals(request.query("comment"));
            List<Map<String, Object>> all = store.table("review_product").where(row -> Endpoints.same(row.get("product_id"), product.get("id")));
            List<Object> reviews = new ArrayList<>();
            for (Map<String, Object> review : Endpoints.newestFirst(all)) {
                if ((value == null || Endpoints.same(review.get("value"), value)) && (!withPhoto || !Views.listOf(review.get("photo")).isEmpty())
                        && (!withComment || (review.get("text") != null && !Json.text(review.get("text")).isBlank()))) {
                    reviews.add(reviewView(review));
                }
            }
            Map<String, Object> count = Json.object("all", all.size(),
                    "with_comment", Endpoints.filter(all, review -> review.get("text") != null && !Json.text(review.get("text")).isBlank()).size(),
                    "with_photo", Endpoints.filter(all, review -> !Views.listOf(review.get("photo")).isEmpty()).size());
            for (int rating = 1; rating <= 5; rating++) {
                int wanted = rating;
                count.put("rating_" + rating, Endpoints.filter(all, review -> Json.number(review.get("value"), 0) == wanted).size());
            }
            return ApiAnswer.ok(Json.object("count", count, "query", Json.object("offset", request.offset(), "limit", request.limit()),
                    "result", Endpoints.slice(reviews, request)));
        });
        router.get("store/review/{slug}", request -> {
            Map<String, Object> shop = store.table("store").first(row -> Endpoints.same(row.get("slug"), request.path("slug")) || Endpoints.same(row.get("id"), request.path("slug")));
            if (shop == null) {
                throw Endpoints.notFound("Toko");
            }
            List<Object> reviews = new ArrayList<>();
            for (Map<String, Object> review : Endpoints.newestFirst(store.table("review_product").where(row -> Endpoints.same(row.get("store_id"), shop.get("id"))))) {
                reviews.add(reviewView(review));
            }
            return ApiAnswer.ok(Endpoints.page(reviews, request));
        });

        // ---- product discussions ----
        router.get("store/product/discussion/{slug}", request -> {
            Map<String, Object> product = productBySlug(request.path("slug"));
            if (product == null) {
                throw Endpoints.notFound("Produk");
            }
            List<Object> threads = new ArrayList<>();
            for (Map<String, Object> question : Endpoints.newestFirst(store.table("discussion").where(row -> Endpoints.same(row.get("product_id"), product.get("id"))
                    && row.get("parent_id") == null))) {
                Map<String, Object> view = discussionView(question);
                List<Object> replies = new ArrayList<>();
                for (Map<String, Object> reply : store.table("discussion").where(row -> Endpoints.same(row.get("parent_id"), question.get("id")))) {
                    replies.add(discussionView(reply));
                }
                view.put("reply", replies);
                threads.add(view);
            }
            return ApiAnswer.ok(Endpoints.page(threads, request));
        });
        router.post("store/product/discussion", request -> {
            long userId = request.userId();
            Map<String, Object> body = request.bodyMap();
            Object parentId = body.get("parent_id");
            Object productId = body.get("product_id");
            if (parentId != null) {
                Map<String, Object> parent = store.table("discussion").get(Json.number(parentId, -1));
                if (parent == null) {
                    throw Endpoints.notFound("Diskusi");
                }
                productId = parent.get("product_id");
            }
            Map<String, Object> product = store.table("product").get(Json.number(productId, -1));
            if (product == null) {
                throw Endpoints.notFound("Produk");
            }
            String content = Endpoints.require(Json.text(body.get("content")), "Pertanyaan wajib diisi");
            Map<String, Object> discussion = store.table("discussion").insert(Json.object("product_id", product.get("id"), "user_id", userId,
                    "parent_id", parentId == null ? null : Json.number(parentId, -1), "content", content, "created_at", Json.now(), "updated_at", Json.now()));
            return ApiAnswer.ok("Diskusi terkirim", discussionView(discussion));
        });

        // ---- banners ----
        router.get("user/promotion/detail/{slug}", request -> {
            Map<String, Object> banner = store.reference.find("promotions", "slug", request.path("slug"));
            if (banner == null) {
                throw Endpoints.notFound("Promo");
            }
            return ApiAnswer.ok(banner);
        });

        // ---- the store's own e-mail and phone, changed with a code sent to the phone or e-mail the app names (it asks without a session) ----
        router.get("store/otp/verification", request -> {
            store.sendCode(STORE_CONTACT, Endpoints.require(request.query("value"), "Nomor telepon atau email wajib diisi"));
            return ApiAnswer.ok("Kode verifikasi telah dikirim", null);
        });
        router.put("store/otp/confirm", request -> {
            String code = Endpoints.require(request.bodyText("code"), "Kode verifikasi wajib diisi");
            if (store.targetOfCode(STORE_CONTACT, code) == null) {
                throw Endpoints.invalid("Kode verifikasi salah");
            }
            return ApiAnswer.ok("Kode verifikasi benar", code);
        });
        router.put("store/update/email", request -> updateStoreContact(request, "email"));
        router.put("store/update/phone", request -> updateStoreContact(request, "phone"));

        // ---- trials: none is granted here, so every quota is zero ----
        router.get("user/trial-feature", request -> ApiAnswer.ok(Json.object("user_id", request.userId(), "request_quota", 0,
                "request_friend_quota", 0, "message_quota", 0)));
        router.post("user/trial-feature/{type}", request -> {
            request.user();
            throw new ApiException(403, "Kuota uji coba sudah habis");
        });

        // ---- user photos, presence, escrow profile ----
        router.get("user/{username}/photo", request -> {
            String name = request.path("username");
            Map<String, Object> user = store.table("user").first(row -> name.equalsIgnoreCase(Json.text(row.get("username"))) || name.equals(Json.text(row.get("id"))));
            if (user == null) {
                throw Endpoints.notFound("Pengguna");
            }
            List<String> types = request.queryAll("user_photo_type_id");
            List<Object> photos = views.userPhotos(user);
            photos.addAll(Views.listOf(user.get("_earlier_photos")));
            return ApiAnswer.ok(Endpoints.slice(Endpoints.filter(photos, photo -> types.isEmpty()
                    || types.contains(Json.text(((Map<?, ?>) photo).get("user_photo_type_id")))), request));
        });
        router.delete("user/photo", request -> {
            Map<String, Object> user = request.user();
            Object body = Json.plain(request.body);
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                Object id = item instanceof Map ? ((Map<?, ?>) item).get("id") : item;
                if (Endpoints.same(id, 1)) {
                    user.remove("_photo");
                } else if (Endpoints.same(id, 2)) {
                    user.remove("_cover");
                }
            }
            user.put("updated_at", Json.now());
            return ApiAnswer.ok("Foto dihapus", null);
        });
        router.put("user/update/online", request -> {
            Map<String, Object> user = request.user();
            user.put("_online", Json.number(request.bodyValue("value"), 0));
            return ApiAnswer.ok("Berhasil", null);
        });
        router.put("store/update/online", request -> {
            Map<String, Object> shop = views.storeOf(request.userId());
            if (shop != null) {
                shop.put("_online", Json.number(request.bodyValue("value"), 0));
            }
            return ApiAnswer.ok("Berhasil", null);
        });
        router.get("user/rekber/{username}", request -> {
            String name = request.path("username");
            Map<String, Object> user = store.table("user").first(row -> name.equalsIgnoreCase(Json.text(row.get("username"))));
            if (user == null) {
                throw Endpoints.notFound("Pengguna");
            }
            long deals = store.table("escrow_nego").where(row -> Endpoints.same(row.get("buyer_id"), user.get("id")) || Endpoints.same(row.get("seller_id"), user.get("id"))).size();
            return ApiAnswer.ok(Json.text(deals));
        });
        router.get("init/connection", request -> ApiAnswer.ok("Terhubung", null));
        router.get("static/report-reason", request -> ApiAnswer.ok(store.reference.list("report_reasons")));
        router.get("static/installment-duration", request -> ApiAnswer.ok(store.reference.list("installment_durations")));
        router.get("static/payment-type", request -> ApiAnswer.ok(store.reference.list("payment_types")));
        router.get("static/kemendag-commodity", request -> ApiAnswer.ok(store.reference.list("kemendag_commodities")));
        // A commodity's price history in one province (code, loc_code): its previous and latest price, oldest first.
        router.get("static/commodity-price/bappebti", request -> {
            for (Map<String, Object> price : store.reference.list("commodity_prices")) {
                if (Endpoints.same(price.get("code"), request.query("code")) && Endpoints.same(price.get("loc_code"), request.query("loc_code"))) {
                    return ApiAnswer.ok(Json.list(Json.object("price_sms", price.get("price_prev"), "datt", price.get("date_prev")),
                            Json.object("price_sms", price.get("price"), "datt", price.get("date"))));
                }
            }
            return ApiAnswer.ok(store.reference.list("commodity_prices_bappebti"));
        });
        // Prices by commodity and province; the change from the previous day is computed.
        router.get("static/commodity-price", request -> {
            String search = request.query("search");
            String province = request.query("province");
            String commodity = request.query("commodity");
            // The filter sheet sends the id of a commodity from static/kemendag-commodity.
            Map<String, Object> chosen = commodity == null ? null : store.reference.find("kemendag_commodities", "id", commodity);
            List<Object> prices = new ArrayList<>();
            for (Map<String, Object> price : store.reference.list("commodity_prices")) {
                if (Endpoints.matches(price.get("name"), search) && (province == null || Endpoints.same(price.get("loc_code"), province))
                        && (commodity == null || Endpoints.same(price.get("code"), commodity)
                        || (chosen != null && Json.text(chosen.get("name")).equalsIgnoreCase(Json.text(price.get("name")))))) {
                    double now = Json.decimal(price.get("price"), 0);
                    double before = Json.decimal(price.get("price_prev"), now);
                    price.put("PercentChange", before == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.2f", (now - before) * 100 / before));
                    prices.add(price);
                }
            }
            return ApiAnswer.ok(Json.object("count", prices.size(), "result", Endpoints.slice(prices, request)));
        });
        // Products the user bought in finished orders, newest first.
        router.get("transaction/user/done", request -> {
            long userId = request.userId();
            List<Map<String, Object>> bought = new ArrayList<>();
            for (Map<String, Object> order : Endpoints.newestFirst(store.table("transaction").where(row -> Endpoints.same(row.get("user_id"), userId)
                    && Json.number(row.get("transaction_status_id"), 0) == TransactionEndpoints.DONE))) {
                for (Map<String, Object> item : store.table("transaction_item").where(row -> Endpoints.same(row.get("transaction_id"), order.get("id")))) {
                    Map<String, Object> product = store.table("product").get(Json.number(item.get("product_id"), -1));
                    if (product != null && !bought.contains(product)) {
                        bought.add(product);
                    }
                }
            }
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> product : Endpoints.slice(bought, request)) {
                page.add(views.product(product, userId));
            }
            return ApiAnswer.ok(Json.object("count", bought.size(), "query", Json.object("offset", request.offset(), "limit", request.limit()), "result", page));
        });
        router.get("transaction/pending/rekber", request -> {
            long userId = request.userId();
            return ApiAnswer.ok(Json.text(store.table("escrow_nego").where(row -> (Endpoints.same(row.get("buyer_id"), userId)
                    || Endpoints.same(row.get("seller_id"), userId)) && row.get("payment_id") == null).size()));
        });
        router.get("store/me", request -> ApiAnswer.ok(views.shop(views.storeOf(request.userId()))));
        router.get("store/ads/credit/graph", request -> ApiAnswer.ok(Json.object("result", new ArrayList<>())));

        // ---- remaining lists ----
        router.get("static/demand-text", request -> ApiAnswer.ok(store.reference.list("demand_texts")));
        router.get("store/affiliate/withdraw", request -> {
            long userId = request.userId();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : Endpoints.newestFirst(store.table("withdraw").where(row -> Endpoints.same(row.get("user_id"), userId)
                    && "store/affiliate/withdraw".equals(row.get("owner"))))) {
                rows.add(Views.visible(row));
            }
            return ApiAnswer.ok(Endpoints.page(rows, request));
        });
        router.get("transaction/lionparcel/print-stt", request -> {
            request.user();
            return ApiAnswer.ok(PdfDocuments.base64("Label Pengiriman " + request.query("stt_no"), List.of("STT: " + request.query("stt_no"))));
        });
        router.put("transaction/qm/fb-event", request -> {
            request.user();
            return ApiAnswer.ok(Json.object("id", 1, "transaction_id", request.queryNumber("id", 0), "fb_event", 1));
        });
    }

    Map<String, Object> discussionView(Map<String, Object> discussion) {
        Map<String, Object> view = Views.visible(discussion);
        view.put("user", views.userBrief(Json.number(discussion.get("user_id"), -1), null));
        return view;
    }

    private ApiAnswer updateStoreContact(ApiRequest request, String field) {
        Map<String, Object> shop = views.storeOf(request.userId());
        if (shop == null) {
            throw new ApiException(404, "Anda belum memiliki toko");
        }
        String code = request.bodyText("code");
        if (code == null || store.targetOfCode(STORE_CONTACT, code) == null) {
            throw Endpoints.invalid("Kode verifikasi salah");
        }
        String value = Endpoints.require(request.bodyText(field), field.equals("email") ? "Email wajib diisi" : "Nomor telepon wajib diisi");
        shop.put(field, field.equals("phone") ? MemoryStore.normalizeContact(value) : value);
        shop.put("updated_at", Json.now());
        store.forgetCode(STORE_CONTACT, store.targetOfCode(STORE_CONTACT, code));
        return ApiAnswer.ok(field.equals("email") ? "Email toko diubah" : "Nomor toko diubah", null);
    }
}
