// Stands in for the app's backend: the static/* endpoints, answered from the reference data.
package id.ixdanex.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Version check, regions, categories, roles, units, banks, couriers, texts, promotions … */
final class StaticEndpoints {
    private final MemoryStore store;
    private final Views views;

    StaticEndpoints(MemoryStore store, Views views) {
        this.store = store;
        this.views = views;
    }

    void register(Router router) {
        router.get("static/version/android", request -> ApiAnswer.ok(store.reference.list("versions")));

        // Plain lists of the reference data.
        String[][] lists = {
                {"static/province", "provinces"}, {"static/commodity-role", "commodity_roles"}, {"static/unit", "units"},
                {"static/bank", "banks"}, {"static/store-type", "store_types"}, {"static/store-badge", "store_badges"},
                {"static/message-template", "message_templates"}, {"static/group-category", "group_categories"},
                {"static/escrow-text", "escrow_texts"}, {"static/escrow-bank-account", "escrow_banks"},
                {"static/escrow-fee", "escrow_fees"}, {"static/delete-reason", "delete_reasons"},
                {"static/delete-account", "delete_account_info"}, {"static/request-priority", "priority_demands"},
                {"static/shipping-expiry-day", "shipping_expiry_days"}, {"static/funding-partner", "funding_partners"},
                {"static/funding-type", "funding_types"}, {"static/funding-status", "funding_statuses"},
                {"static/funding-description", "funding_descriptions"}, {"static/bussiness-time", "business_times"},
                {"static/transaction-time", "transaction_times"}, {"static/loan-past-experience", "loan_types"},
                {"static/bsi-category", "bsi_categories"},
                {"static/package-subscriptions", "package_subscriptions"}, {"static/payment-method", "payment_methods"},
                {"static/user-guide-category", "user_guide_categories"}, {"static/credit-store-ads", "ads_credits"},
                {"static/participant", "participant_types"},
                {"static/investment-category", "investment_categories"}, {"static/qm-type", "quality_management_types"},
                {"static/thread-type", "thread_types"},
                {"static/popular-commodity", "popular_commodities"},
        };
        for (String[] entry : lists) {
            router.get(entry[0], request -> ApiAnswer.ok(store.reference.list(entry[1])));
        }
        // Videos (TrainingContent): the link, and its picture as a whole URL under the storage URL.
        for (String path : new String[]{"static/feature-video", "static/training-content"}) {
            router.get(path, request -> {
                List<Map<String, Object>> videos = store.reference.list("training_contents");
                for (Map<String, Object> video : videos) {
                    video.put("url", video.get("link"));
                    video.put("thumbnail", store.baseUrl + "storage/" + video.get("image"));
                }
                return ApiAnswer.ok(videos);
            });
        }
        // Whether a feature is open ("true"/"false", as the callers compare it).
        router.get("static/landing-feature", request -> ApiAnswer.ok(
                store.reference.find("landing_features", "id", request.query("feature_id")) != null ? "true" : "false"));
        router.get("static/shipping", request -> ApiAnswer.ok(couriers()));
        // Escrow shipping is booked by transport mode (the form's land, sea and air choices), not by courier service.
        router.get("static/escrow-shipping", request -> ApiAnswer.ok(Json.list(Json.object("id", 1, "name", "Moda transportasi",
                "packet", Json.list(Json.object("id", 65, "shipping_id", 1, "name", "Darat"), Json.object("id", 66, "shipping_id", 1, "name", "Laut"),
                        Json.object("id", 67, "shipping_id", 1, "name", "Udara"))))));
        router.get("static/time-interval", request -> ApiAnswer.ok(store.reference.object("interval_banner")));
        // The coffee event's running total: what the reference starts from plus every participant's count.
        router.get("static/time-event", request -> {
            Map<String, Object> event = store.reference.object("time_event");
            long total = Json.number(event.get("total_count"), 0);
            for (Map<String, Object> participant : store.table("participant").all()) {
                total += Json.number(participant.get("count"), 0);
            }
            event.put("total_count", total);
            return ApiAnswer.ok(event);
        });
        // Help topics; a search keeps the questions whose title or answer holds it, in the topics that have any.
        router.get("static/faq", request -> {
            String search = request.query("search");
            List<Map<String, Object>> topics = store.reference.list("faq");
            if (search == null || search.isBlank()) {
                return ApiAnswer.ok(topics);
            }
            String wanted = search.trim().toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> topic : topics) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> questions = topic.get("list") instanceof List ? (List<Map<String, Object>>) topic.get("list") : new ArrayList<>();
                List<Map<String, Object>> matching = Endpoints.filter(questions, question ->
                        (Json.text(question.get("title")) + " " + Json.text(question.get("description"))).toLowerCase().contains(wanted));
                if (!matching.isEmpty()) {
                    topic.put("list", matching);
                    found.add(topic);
                }
            }
            return ApiAnswer.ok(found);
        });
        router.get("static/mitra-wa", request -> ApiAnswer.ok(store.reference.object("mitra_wa")));
        router.get("static/mission", request -> ApiAnswer.ok(store.reference.object("missions")));
        router.get("static/testimony", request -> ApiAnswer.ok(store.reference.list("testimonies")));

        // Regions.
        router.get("static/regency", request -> ApiAnswer.ok(regencies(null, request.query("search"))));
        router.get("static/regency/{id}", request -> ApiAnswer.ok(regencies(request.path("id"), null)));
        router.get("static/district", request -> ApiAnswer.ok(searchDistricts(request.query("search"))));
        router.get("static/district/{id}", request -> ApiAnswer.ok(districtsOf(request.path("id"))));
        router.get("static/village/{id}", request -> ApiAnswer.ok(Endpoints.filter(store.reference.list("villages"),
                village -> Endpoints.same(village.get("district_id"), request.path("id")))));
        router.get("static/province-regency", request -> {
            List<Object> provinces = new ArrayList<>();
            for (Map<String, Object> province : store.reference.list("provinces")) {
                province.put("regency", regencies(Json.text(province.get("id")), null));
                provinces.add(province);
            }
            return ApiAnswer.ok(provinces);
        });

        // Categories: type 1 commodities, type 2 marketplace products, type 3 forum topics.
        router.get("static/category", request -> ApiAnswer.ok(categories(request)));
        router.get("static/category/all", request -> ApiAnswer.ok(allCategories(null, true)));
        router.get("static/category/sub", request -> {
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> top : store.reference.list("categories")) {
                if (request.query("category_type_id") == null || Endpoints.same(top.get("category_type_id"), request.query("category_type_id"))) {
                    subs.addAll(Views.listOf(top.get("sub_category")));
                }
            }
            return ApiAnswer.ok(subs);
        });
        router.get("static/category/random", request -> ApiAnswer.ok(Endpoints.slice(allCategories(request.query("category_type_id"), false), request)));
        router.get("static/category/{id}", request -> {
            Map<String, Object> category = views.category(request.path("id"));
            if (category == null) {
                throw Endpoints.notFound("Kategori");
            }
            return ApiAnswer.ok(Views.listOf(category.get("sub_category")));
        });
        router.get("static/category/detail/{slug}", request -> {
            for (Map<String, Object> top : store.reference.list("categories")) {
                if (Endpoints.same(top.get("slug"), request.path("slug")) || Endpoints.same(top.get("id"), request.path("slug"))) {
                    return ApiAnswer.ok(top);
                }
                for (Object sub : Views.listOf(top.get("sub_category"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> child = (Map<String, Object>) sub;
                    if (Endpoints.same(child.get("slug"), request.path("slug"))) {
                        return ApiAnswer.ok(child);
                    }
                }
            }
            throw Endpoints.notFound("Kategori");
        });

        // Promotions, commodities and news.
        router.get("static/promotion", request -> {
            String type = request.query("promotion_type_id");
            return ApiAnswer.ok(Endpoints.filter(store.reference.list("promotions"),
                    banner -> type == null || Endpoints.same(banner.get("promotion_type_id"), type)));
        });
        router.get("static/popular-commodity/graphic", request -> {
            Map<String, Object> commodity = store.reference.find("popular_commodities", "id", request.query("popular_commodity_id"));
            if (commodity == null) {
                throw Endpoints.notFound("Komoditas");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> graphic = (Map<String, Object>) commodity.remove("graphic");
            graphic.put("popular_commodity", commodity);
            return ApiAnswer.ok(graphic);
        });
        router.get("static/news", request -> {
            List<Map<String, Object>> news = store.reference.list("news");
            String type = request.query("news_type_id");
            return ApiAnswer.ok(Endpoints.page(Endpoints.filter(news, item -> type == null || Endpoints.same(item.get("news_type_id"), type)), request));
        });
        router.get("static/news/detail/{slug}", request -> {
            Map<String, Object> news = store.reference.find("news", "slug", request.path("slug"));
            if (news == null) {
                news = store.reference.find("news", "id", request.path("slug"));
            }
            if (news == null) {
                throw Endpoints.notFound("Berita");
            }
            return ApiAnswer.ok(news);
        });

        // Vouchers (claims are kept per user in the "user_voucher" table).
        router.get("static/voucher", request -> {
            List<Object> vouchers = new ArrayList<>();
            for (Map<String, Object> voucher : store.reference.list("vouchers")) {
                vouchers.add(voucher(voucher, Views.viewer(request)));
            }
            return ApiAnswer.ok(vouchers);
        });
        router.get("static/voucher/{id_voucher}", request -> {
            String key = request.path("id_voucher");
            Map<String, Object> voucher = store.reference.find("vouchers", "id", key);
            if (voucher == null) {
                voucher = store.reference.find("vouchers", "slug", key);
            }
            if (voucher == null) {
                throw Endpoints.notFound("Voucher");
            }
            return ApiAnswer.ok(voucher(voucher, Views.viewer(request)));
        });
    }

    /** A voucher with the viewer's claim, if any. */
    Map<String, Object> voucher(Map<String, Object> voucher, Long viewerId) {
        if (viewerId != null) {
            Map<String, Object> claim = store.table("user_voucher").first(row -> Endpoints.same(row.get("user_id"), viewerId)
                    && Endpoints.same(row.get("voucher_id"), voucher.get("id")));
            if (claim != null) {
                voucher.put("claimed", Views.visible(claim));
                voucher.put("user_voucher", Views.visible(claim));
            }
        }
        long used = store.table("user_voucher").where(row -> Endpoints.same(row.get("voucher_id"), voucher.get("id"))).size();
        voucher.put("quota", Math.max(0, Json.number(voucher.get("quota"), 0) - used));
        return voucher;
    }

    List<Map<String, Object>> couriers() {
        List<Map<String, Object>> couriers = store.reference.list("couriers");
        for (Map<String, Object> courier : couriers) {
            courier.remove("rates");
        }
        return couriers;
    }

    List<Map<String, Object>> regencies(String provinceId, String search) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> regency : store.reference.list("regencies")) {
            if ((provinceId == null || Endpoints.same(regency.get("province_id"), provinceId)) && Endpoints.matches(regency.get("name"), search)) {
                regency.put("province", views.province(regency.get("province_id")));
                found.add(regency);
            }
        }
        return found;
    }

    List<Map<String, Object>> districtsOf(String regencyId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> district : store.reference.list("districts")) {
            if (Endpoints.same(district.get("regency_id"), regencyId)) {
                found.add(views.district(district.get("id")));
            }
        }
        return found;
    }

    /** District search (model Address): district, regency and province of each match. */
    List<Map<String, Object>> searchDistricts(String search) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> district : store.reference.list("districts")) {
            Map<String, Object> regency = views.regency(district.get("regency_id"));
            String label = district.get("name") + " " + (regency == null ? "" : regency.get("name"));
            if (Endpoints.matches(label, search)) {
                Map<String, Object> address = Json.object("id", district.get("id"), "district_id", district.get("id"),
                        "regency_id", district.get("regency_id"), "name", district.get("name"));
                found.add(views.address(address));
            }
        }
        return found;
    }

    List<Map<String, Object>> allCategories(String type, boolean withSubs) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> category : store.reference.list("categories")) {
            if (type == null || Endpoints.same(category.get("category_type_id"), type)) {
                if (!withSubs) {
                    category.put("sub_category", new ArrayList<>());
                }
                found.add(category);
            }
        }
        return found;
    }

    /** static/category?sort=…&sub=…&category_type_id=…: one type, sub categories only when asked. */
    List<Map<String, Object>> categories(ApiRequest request) {
        String type = request.query("category_type_id");
        boolean withSubs = "true".equals(request.query("sub")) || "1".equals(request.query("sub"));
        List<Map<String, Object>> found = allCategories(type == null ? "1" : type, withSubs);
        for (Map<String, Object> category : found) {
            long id = Json.number(category.get("id"), -1);
            category.put("stats", Json.object("category_id", id,
                    "product", store.table("product").where(row -> Endpoints.same(row.get("category_id"), id)).size(),
                    "request", store.table("demand").where(row -> Endpoints.same(row.get("category_id"), id)).size(),
                    "thread", store.table("thread").where(row -> Endpoints.same(row.get("category_id"), id)).size(),
                    "user", store.table("user_commodity").where(row -> Endpoints.same(row.get("category_id"), id)).size()));
        }
        if (request.query.containsKey("limit")) {
            return Endpoints.slice(found, request);
        }
        return found;
    }
}
