// Stands in for the app's backend: stores, products, wishlists, carts and product searches.
package id.ixdanex.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The store/* endpoints of the marketplace and of running a store. */
final class MarketEndpoints {
    static final int GOODS = 1;
    static final int ACTIVE = 1;
    static final int INACTIVE = 2;

    private final MemoryStore store;
    private final Views views;

    MarketEndpoints(MemoryStore store, Views views) {
        this.store = store;
        this.views = views;
    }

    Map<String, Object> myStore(ApiRequest request) {
        Map<String, Object> shop = views.storeOf(request.userId());
        if (shop == null) {
            throw new ApiException(404, "Anda belum memiliki toko");
        }
        return shop;
    }

    Map<String, Object> storeBySlug(String slug) {
        return store.table("store").first(row -> Endpoints.same(row.get("slug"), slug) || Endpoints.same(row.get("id"), slug));
    }

    Map<String, Object> productBySlug(String slug) {
        return store.table("product").first(row -> Endpoints.same(row.get("slug"), slug) || Endpoints.same(row.get("id"), slug));
    }

    static String slugOf(String text, long id) {
        String base = text == null ? "item" : text.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        return (base.isEmpty() ? "item" : base) + "-" + id;
    }

    boolean visible(Map<String, Object> product) {
        Map<String, Object> shop = store.table("store").get(Json.number(product.get("store_id"), -1));
        return Json.number(product.get("status_id"), ACTIVE) == ACTIVE && shop != null && shop.get("_closed") == null;
    }

    /** Marketplace product search with the filters the app's lists send. */
    List<Map<String, Object>> searchProducts(ApiRequest request, List<Map<String, Object>> from) {
        String search = request.query("search");
        String category = first(request.query("category"), request.query("category_id"));
        String subCategory = first(request.query("sub_category"), request.query("sub_category_id"));
        String type = request.query("product_type_id");
        List<String> provinces = request.queryAll("province");
        List<String> storeTypes = request.queryAll("store_type");
        String regency = request.query("regency");
        String po = request.query("po");
        String qmType = request.query("qm_type_id");
        String fundingType = request.query("funding_type_id");
        long minPrice = request.queryNumber("min_price", -1);
        long maxPrice = request.queryNumber("max_price", -1);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> product : from) {
            if (!Endpoints.matches(product.get("title"), search)) {
                continue;
            }
            if (category != null && !Endpoints.same(product.get("category_id"), category)
                    && !Endpoints.same(slugOfCategory(product.get("category_id")), category)) {
                continue;
            }
            if (subCategory != null && !Endpoints.same(product.get("sub_category_id"), subCategory)
                    && !Endpoints.same(slugOfCategory(product.get("sub_category_id")), subCategory)) {
                continue;
            }
            if (!Endpoints.same(product.get("product_type_id"), type == null ? String.valueOf(GOODS) : type)) {
                continue;
            }
            if (po != null && !Endpoints.same(product.get("po"), po)) {
                continue;
            }
            if (qmType != null && !Endpoints.same(product.get("qm_type_id"), qmType)) {
                continue;
            }
            if (fundingType != null && !Endpoints.same(product.get("funding_type_id"), fundingType)) {
                continue;
            }
            long price = Json.number(product.get("price"), 0);
            if ((minPrice >= 0 && price < minPrice) || (maxPrice >= 0 && price > maxPrice)) {
                continue;
            }
            Map<String, Object> shop = store.table("store").get(Json.number(product.get("store_id"), -1));
            Map<String, Object> address = shop == null ? null : store.table("store_address").first(row -> Endpoints.same(row.get("store_id"), shop.get("id")));
            Map<String, Object> addressView = address == null ? null : views.address(address);
            if (!provinces.isEmpty() && (addressView == null || !provinces.contains(Json.text(addressView.get("province_id"))))) {
                continue;
            }
            if (regency != null && (addressView == null || !Endpoints.same(addressView.get("regency_id"), regency))) {
                continue;
            }
            if (!storeTypes.isEmpty() && (shop == null || !storeTypes.contains(Json.text(Json.number(shop.get("store_type_id"), 1))))) {
                continue;
            }
            found.add(product);
        }
        String sort = request.query("sort");
        if ("price_asc".equals(sort) || "lowest".equals(sort)) {
            found.sort(Comparator.comparingLong(product -> Json.number(product.get("price"), 0)));
        } else if ("price_desc".equals(sort) || "highest".equals(sort)) {
            found.sort(Comparator.comparingLong((Map<String, Object> product) -> Json.number(product.get("price"), 0)).reversed());
        } else {
            found = Endpoints.newestFirst(found);
        }
        return found;
    }

    private Object slugOfCategory(Object id) {
        Map<String, Object> category = views.category(id);
        return category == null ? null : category.get("slug");
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }

    Map<String, Object> productPage(List<Map<String, Object>> products, ApiRequest request, Long viewer) {
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> product : Endpoints.slice(products, request)) {
            page.add(views.product(product, viewer));
        }
        Map<String, Object> data = Json.object("count", products.size(),
                "query", Json.object("offset", request.offset(), "limit", request.limit(),
                        "product_type_id", request.queryNumber("product_type_id", GOODS)),
                "result", page);
        return data;
    }

    List<Map<String, Object>> liveProducts() {
        return store.table("product").where(this::visible);
    }

    List<Object> keepProductPhotos(Object photos, List<Object> current) {
        List<Object> paths = new ArrayList<>(current);
        for (Object photo : Views.listOf(photos)) {
            if (!(photo instanceof Map)) {
                continue;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> item = (Map<String, Object>) photo;
            boolean delete = Boolean.TRUE.equals(item.get("delete")) || Boolean.TRUE.equals(item.get("isDelete"));
            if (delete) {
                paths.remove(item.get("url"));
                continue;
            }
            if (item.get("src") != null) {
                String path = store.keepFile("product", Json.text(item.get("src")), Json.text(item.get("extension")));
                if (Json.number(item.get("primary"), 0) == 1) {
                    paths.add(0, path);
                } else {
                    paths.add(path);
                }
            } else if (item.get("url") != null && !paths.contains(item.get("url"))) {
                paths.add(item.get("url"));
            }
        }
        return paths;
    }

    void applyProduct(Map<String, Object> product, Map<String, Object> body) {
        Endpoints.merge(product, body, "title", "description", "video", "length", "width", "height", "alt_price", "normal_price",
                "insurance", "packet", "po", "qm_type_id", "funding_type_id", "user_traceability_id", "farmer_id");
        for (String field : new String[]{"category_id", "sub_category_id", "unit_id", "product_type_id", "status_id", "is_alive"}) {
            if (body.get(field) != null) {
                product.put(field, Json.number(body.get(field), 0));
            }
        }
        for (String field : new String[]{"price", "stock", "weight"}) {
            if (body.get(field) != null) {
                product.put(field, Json.text(Json.number(body.get(field), 0)));
            }
        }
        if (body.get("min_purchase") != null) {
            product.put("min_purchase", Json.text(Json.number(body.get("min_purchase"), 1)));
        }
        if (body.get("discount") != null) {
            product.put("discount", Json.decimal(body.get("discount"), 0));
        }
        // The price before the discount (the product forms send it; otherwise worked out from the price and the discount).
        double discount = Json.decimal(product.get("discount"), 0);
        if (body.get("normal_price") == null && (body.get("price") != null || body.get("discount") != null)) {
            product.put("normal_price", discount > 0 && discount < 100
                    ? Json.text(Math.round(Json.number(product.get("price"), 0) * 100 / (100 - discount))) : "0");
        }
        if (body.get("photo") != null) {
            product.put("_photos", keepProductPhotos(body.get("photo"), Views.listOf(product.get("_photos"))));
        }
        if (body.get("supplier") instanceof Map && Json.number(((Map<?, ?>) body.get("supplier")).get("supplier_id"), 0) > 0) {
            Map<?, ?> link = (Map<?, ?>) body.get("supplier");
            Map<String, Object> supplier = store.table("supplier").get(Json.number(link.get("supplier_id"), -1));
            if (supplier == null || !Endpoints.same(supplier.get("store_id"), product.get("store_id"))) {
                throw Endpoints.invalid("Pemasok tidak dikenal");
            }
            views.setProductSupplier(product, supplier, link.get("supplier_address_id"), link.get("price"));
        }
        if (body.get("shipping") != null) {
            List<Object> couriers = new ArrayList<>();
            for (Object shipping : Views.listOf(body.get("shipping"))) {
                @SuppressWarnings("unchecked")
                Object courierId = ((Map<String, Object>) shipping).get("shipping_id");
                if (courierId != null && !couriers.contains(Json.number(courierId, -1))) {
                    couriers.add(Json.number(courierId, -1));
                }
            }
            product.put("_shipping_ids", couriers);
        }
        product.put("updated_at", Json.now());
    }

    Map<String, Object> ownProduct(ApiRequest request, Object id) {
        Map<String, Object> shop = myStore(request);
        Map<String, Object> product = id == null ? null : store.table("product").get(Json.number(id, -1));
        if (product == null || !Endpoints.same(product.get("store_id"), shop.get("id"))) {
            throw Endpoints.notFound("Produk");
        }
        return product;
    }

    Map<String, Object> createProduct(ApiRequest request, Map<String, Object> body) {
        Map<String, Object> shop = myStore(request);
        Endpoints.require(Json.text(body.get("title")), "Nama produk wajib diisi");
        if (Json.number(body.get("price"), -1) < 0) {
            throw Endpoints.invalid("Harga wajib diisi");
        }
        if (views.category(body.get("category_id")) == null) {
            throw Endpoints.invalid("Kategori wajib dipilih");
        }
        Map<String, Object> product = store.table("product").insert(Json.object("store_id", shop.get("id"),
                "product_type_id", GOODS, "status_id", ACTIVE, "po", 0, "discount", 0.0, "min_purchase", "1", "stock", "0",
                "weight", "1000", "created_at", Json.now()));
        applyProduct(product, body);
        product.put("slug", slugOf(Json.text(product.get("title")), Json.number(product.get("id"), 0)));
        if (product.get("_shipping_ids") == null) {
            List<Object> couriers = new ArrayList<>();
            for (Map<String, Object> row : store.table("store_shipping").where(row -> Endpoints.same(row.get("store_id"), shop.get("id")))) {
                if (!couriers.contains(row.get("shipping_id"))) {
                    couriers.add(row.get("shipping_id"));
                }
            }
            product.put("_shipping_ids", couriers);
        }
        return product;
    }

    void addStoreShipping(Map<String, Object> shop, Object shippings) {
        for (Object item : Views.listOf(shippings)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> shipping = (Map<String, Object>) item;
            Object courierId = shipping.get("shipping_id");
            if (views.courier(courierId) == null) {
                throw Endpoints.invalid("Kurir tidak dikenal");
            }
            Object packetId = shipping.get("shipping_packet_id");
            if (store.table("store_shipping").first(row -> Endpoints.same(row.get("store_id"), shop.get("id"))
                    && Endpoints.same(row.get("shipping_id"), courierId) && Endpoints.same(row.get("shipping_packet_id"), packetId)) == null) {
                store.table("store_shipping").insert(Json.object("store_id", shop.get("id"), "shipping_id", Json.number(courierId, -1),
                        "shipping_packet_id", packetId == null ? null : Json.number(packetId, -1), "created_at", Json.now(), "updated_at", Json.now()));
            }
        }
    }

    void register(Router router) {
        // ---- my store ----
        router.get("store/me/info", request -> ApiAnswer.ok(views.shop(views.storeOf(request.userId()))));
        router.get("store/name/{name}", request -> store.table("store").first(row -> request.path("name").equalsIgnoreCase(Json.text(row.get("name")))) != null
                ? ApiAnswer.fail(400, "Nama toko sudah digunakan") : ApiAnswer.ok("Nama toko dapat digunakan", null));
        router.get("store/email/{email}", request -> store.table("store").first(row -> request.path("email").equalsIgnoreCase(Json.text(row.get("email")))) != null
                ? ApiAnswer.fail(400, "Email toko sudah digunakan") : ApiAnswer.ok("Email dapat digunakan", null));
        router.get("store/phone/{phone}", request -> store.table("store").first(row -> MemoryStore.sameContact(request.path("phone"), Json.text(row.get("phone")))) != null
                ? ApiAnswer.fail(400, "Nomor toko sudah digunakan") : ApiAnswer.ok("Nomor dapat digunakan", null));
        router.post("store/create", request -> {
            Map<String, Object> user = request.user();
            long userId = Json.number(user.get("id"), -1);
            if (views.storeOf(userId) != null) {
                throw Endpoints.invalid("Anda sudah memiliki toko");
            }
            Map<String, Object> body = request.bodyMap();
            String name = Endpoints.require(Json.text(body.get("name")), "Nama toko wajib diisi");
            if (store.table("store").first(row -> name.equalsIgnoreCase(Json.text(row.get("name")))) != null) {
                throw Endpoints.invalid("Nama toko sudah digunakan");
            }
            Map<String, Object> shop = store.table("store").insert(Json.object("user_id", userId, "name", name,
                    "description", Json.text(body.get("description")),
                    "phone", body.get("phone") != null ? Json.text(body.get("phone")) : user.get("phone"),
                    "email", body.get("email") != null ? Json.text(body.get("email")) : user.get("email"),
                    "status_id", 1, "store_type_id", 1, "created_at", Json.now(), "updated_at", Json.now()));
            shop.put("slug", slugOf(name, Json.number(shop.get("id"), 0)));
            for (Object photo : Views.listOf(body.get("photo"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>) photo;
                shop.put("_photo", store.keepFile("store", Json.text(item.get("src")), Json.text(item.get("extension"))));
            }
            addStoreShipping(shop, body.get("shipping"));
            if (body.get("address") instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> address = (Map<String, Object>) body.get("address");
                saveStoreAddress(shop, address);
            }
            return ApiAnswer.ok("Toko berhasil dibuat", views.shop(shop));
        });
        router.put("store/update", request -> {
            Map<String, Object> shop = myStore(request);
            Map<String, Object> body = request.bodyMap();
            String name = Json.text(body.get("name"));
            if (name != null && !name.equalsIgnoreCase(Json.text(shop.get("name")))
                    && store.table("store").first(row -> name.equalsIgnoreCase(Json.text(row.get("name")))) != null) {
                throw Endpoints.invalid("Nama toko sudah digunakan");
            }
            Endpoints.merge(shop, body, "name", "description");
            for (Object photo : Views.listOf(body.get("photo"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>) photo;
                if (item.get("src") != null) {
                    shop.put("_photo", store.keepFile("store", Json.text(item.get("src")), Json.text(item.get("extension"))));
                }
            }
            shop.put("updated_at", Json.now());
            return ApiAnswer.ok("Toko berhasil diubah", views.shop(shop));
        });
        router.put("store/photo/add", request -> {
            Map<String, Object> shop = myStore(request);
            Object body = Json.plain(request.body);
            for (Object photo : body instanceof List ? (List<?>) body : Json.list(body)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>) photo;
                if (item != null && item.get("src") != null) {
                    shop.put("_photo", store.keepFile("store", Json.text(item.get("src")), Json.text(item.get("extension"))));
                }
            }
            shop.put("updated_at", Json.now());
            return ApiAnswer.ok("Foto toko berhasil diubah", views.shop(shop));
        });
        router.put("store/address/update", request -> {
            Map<String, Object> shop = myStore(request);
            saveStoreAddress(shop, request.bodyMap());
            return ApiAnswer.ok("Alamat toko berhasil diubah", views.shop(shop));
        });
        router.put("store/shipping/add", request -> {
            Map<String, Object> shop = myStore(request);
            Object body = Json.plain(request.body);
            addStoreShipping(shop, body instanceof List ? body : Json.list(body));
            return ApiAnswer.ok("Kurir berhasil ditambahkan", views.shop(shop));
        });
        router.delete("store/shipping/delete", request -> {
            Map<String, Object> shop = myStore(request);
            Object body = Json.plain(request.body);
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> shipping = (Map<String, Object>) item;
                store.table("store_shipping").removeWhere(row -> Endpoints.same(row.get("store_id"), shop.get("id"))
                        && (Endpoints.same(row.get("id"), shipping.get("id")) || (shipping.get("id") == null
                        && Endpoints.same(row.get("shipping_id"), shipping.get("shipping_id")))));
            }
            return ApiAnswer.ok("Kurir berhasil dihapus", views.shop(shop));
        });
        router.get("store/statistics", request -> {
            Map<String, Object> shop = myStore(request);
            Object storeId = shop.get("id");
            List<Map<String, Object>> orders = store.table("transaction").where(row -> Endpoints.same(row.get("store_id"), storeId));
            long carts = 0;
            long wishes = 0;
            for (Map<String, Object> product : store.table("product").where(row -> Endpoints.same(row.get("store_id"), storeId))) {
                carts += store.table("cart").where(row -> Endpoints.same(row.get("product_id"), product.get("id"))).size();
                wishes += store.table("wishlist").where(row -> Endpoints.same(row.get("product_id"), product.get("id"))).size();
            }
            return ApiAnswer.ok(Json.object(
                    "new_transaction", Endpoints.filter(orders, row -> Json.number(row.get("transaction_status_id"), 0) == TransactionEndpoints.WAITING_CONFIRMATION).size(),
                    "processed_transaction", Endpoints.filter(orders, row -> Json.number(row.get("transaction_status_id"), 0) == TransactionEndpoints.PROCESSED).size(),
                    "new_message", 0, "new_review", store.table("review_store").where(row -> Endpoints.same(row.get("store_id"), storeId)).size(),
                    "store_view", Json.number(shop.get("_views"), 0), "cart", carts, "wishlist", wishes));
        });
        router.get("store/upgrade", request -> {
            Map<String, Object> shop = myStore(request);
            Map<String, Object> upgrade = store.table("store_upgrade").first(row -> Endpoints.same(row.get("store_id"), shop.get("id")));
            // No request yet: no data, which the seller page reads as "not upgraded".
            return upgrade == null ? ApiAnswer.ok("Belum ada pengajuan upgrade", null) : ApiAnswer.ok(Views.visible(upgrade));
        });
        router.post("store/upgrade", request -> {
            Map<String, Object> shop = myStore(request);
            store.table("store_upgrade").removeWhere(row -> Endpoints.same(row.get("store_id"), shop.get("id")));
            Map<String, Object> body = request.bodyMap();
            Map<String, Object> upgrade = store.table("store_upgrade").insert(Json.object("store_id", shop.get("id"),
                    "store_type_id", Json.number(body.get("store_type_id"), 2), "upgrade_status_id", 1,
                    "document", keepDocuments(body), "created_at", Json.now()));
            return ApiAnswer.ok("Pengajuan upgrade toko terkirim", Views.visible(upgrade));
        });

        // ---- stores as buyers see them ----
        router.get("store/detail/{slug}", request -> {
            Map<String, Object> shop = storeBySlug(request.path("slug"));
            if (shop == null) {
                throw Endpoints.notFound("Toko");
            }
            shop.put("_views", Json.number(shop.get("_views"), 0) + 1);
            Map<String, Object> view = views.shop(shop);
            view.put("user", views.userBrief(Json.number(shop.get("user_id"), -1), Views.viewer(request)));
            return ApiAnswer.ok(view);
        });
        router.get("store/{username}/info", request -> {
            String name = request.path("username");
            Map<String, Object> user = store.table("user").first(row -> name.equalsIgnoreCase(Json.text(row.get("username"))) || name.equals(Json.text(row.get("id"))));
            return ApiAnswer.ok(user == null ? null : views.shop(views.storeOf(Json.number(user.get("id"), -1))));
        });
        router.get("store/{slug}/product", request -> {
            Map<String, Object> shop = storeBySlug(request.path("slug"));
            if (shop == null) {
                throw Endpoints.notFound("Toko");
            }
            List<Map<String, Object>> products = searchProducts(request, store.table("product").where(row -> Endpoints.same(row.get("store_id"), shop.get("id")) && visible(row)));
            return ApiAnswer.ok(productPage(products, request, Views.viewer(request)));
        });
        router.get("store/list", request -> ApiAnswer.ok(storePage(request)));
        router.get("store/suggestion", request -> ApiAnswer.ok(storePage(request)));
        router.get("store/recommendation", request -> {
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> shops = store.table("store").where(row -> row.get("_closed") == null);
            shops.sort(Comparator.comparingLong((Map<String, Object> shop) -> store.table("product").where(row -> Endpoints.same(row.get("store_id"), shop.get("id"))).size()).reversed());
            for (Map<String, Object> shop : shops.subList(0, Math.min(10, shops.size()))) {
                list.add(Json.object("id", shop.get("id"), "store_id", shop.get("id"), "store", views.shop(shop)));
            }
            return ApiAnswer.ok(Json.object("list", list));
        });
        router.get("store/home/shortcut", request -> {
            List<Object> shortcuts = new ArrayList<>();
            for (Map<String, Object> category : store.reference.list("categories")) {
                if (Json.number(category.get("category_type_id"), 0) == 2) {
                    // The home shows each shortcut as a section of its products (list).
                    List<Object> products = new ArrayList<>();
                    for (Map<String, Object> product : liveProducts()) {
                        if (Endpoints.same(product.get("category_id"), category.get("id")) && products.size() < 6) {
                            products.add(views.product(product, Views.viewer(request)));
                        }
                    }
                    shortcuts.add(Json.object("id", category.get("id"), "name", category.get("name"), "title", category.get("name"),
                            "image", category.get("image"), "slug", category.get("slug"), "category_id", category.get("id"), "action", "category",
                            "product_type_id", GOODS, "list", products));
                }
            }
            return ApiAnswer.ok(shortcuts);
        });

        // ---- product lists ----
        router.get("store/product", request -> ApiAnswer.ok(productPage(searchProducts(request, liveProducts()), request, Views.viewer(request))));
        router.get("store/product/suggestion", request -> ApiAnswer.ok(productPage(searchProducts(request, liveProducts()), request, Views.viewer(request))));
        router.get("store/product/nearby", request -> {
            double lat = Json.decimal(request.query("lat"), -6.2);
            double lng = Json.decimal(request.query("lng"), 106.8);
            List<Map<String, Object>> products = searchProducts(request, liveProducts());
            products.sort(Comparator.comparingDouble(product -> distance(product, lat, lng)));
            return ApiAnswer.ok(productPage(products, request, Views.viewer(request)));
        });
        router.get("store/product/similar/{slug}", request -> {
            Map<String, Object> product = productBySlug(request.path("slug"));
            if (product == null) {
                throw Endpoints.notFound("Produk");
            }
            List<Map<String, Object>> similar = searchProducts(request, store.table("product").where(row -> visible(row)
                    && !Endpoints.same(row.get("id"), product.get("id")) && Endpoints.same(row.get("category_id"), product.get("category_id"))));
            return ApiAnswer.ok(productPage(similar, request, Views.viewer(request)));
        });
        router.get("store/product/promotion", request -> {
            List<Map<String, Object>> discounted = searchProducts(request, store.table("product").where(row -> visible(row) && Json.decimal(row.get("discount"), 0) > 0));
            return ApiAnswer.ok(productPage(discounted, request, Views.viewer(request)));
        });
        // The flash sale's items (ResponseProductFlashsale): each discounted product within its sale entry.
        router.get("store/flashsale", request -> {
            List<Map<String, Object>> discounted = searchProducts(request, store.table("product").where(row -> visible(row) && Json.decimal(row.get("discount"), 0) > 0));
            Map<String, Object> page = productPage(discounted, request, Views.viewer(request));
            List<Object> items = new ArrayList<>();
            for (Object product : Views.listOf(page.get("result"))) {
                Map<?, ?> view = (Map<?, ?>) product;
                items.add(Json.object("id", view.get("id"), "flashsale_id", 1, "product_id", view.get("id"), "product", view,
                        "quota", Json.number(view.get("stock"), 0), "transaction_count", ((Map<?, ?>) view.get("stats")).get("transaction")));
            }
            page.put("result", items);
            return ApiAnswer.ok(page);
        });
        router.get("store/recent/product", request -> {
            long userId = request.userId();
            List<Map<String, Object>> seen = new ArrayList<>();
            for (Map<String, Object> row : Endpoints.newestFirst(store.table("product_view").where(row -> Endpoints.same(row.get("user_id"), userId)))) {
                Map<String, Object> product = store.table("product").get(Json.number(row.get("product_id"), -1));
                if (product != null && visible(product) && !seen.contains(product)) {
                    seen.add(product);
                }
            }
            List<Map<String, Object>> filtered = new ArrayList<>();
            List<Map<String, Object>> matching = searchProducts(request, seen);
            for (Map<String, Object> product : seen) {
                if (matching.contains(product)) {
                    filtered.add(product);
                }
            }
            return ApiAnswer.ok(productPage(filtered, request, userId));
        });
        router.get("store/product/detail/{slug}", request -> {
            Map<String, Object> product = productBySlug(request.path("slug"));
            if (product == null || Json.number(product.get("status_id"), ACTIVE) == 3) {
                throw Endpoints.notFound("Produk");
            }
            Long viewer = Views.viewer(request);
            product.put("_views", Json.number(product.get("_views"), 0) + 1);
            if (viewer != null) {
                store.table("product_view").insert(Json.object("user_id", viewer, "product_id", product.get("id"), "created_at", Json.now()));
            }
            return ApiAnswer.ok(views.product(product, viewer));
        });
        router.get("store/product/shipping/{slug}", request -> {
            Map<String, Object> product = productBySlug(request.path("slug"));
            if (product == null) {
                throw Endpoints.notFound("Produk");
            }
            return ApiAnswer.ok(views.product(product, null).get("shipping"));
        });

        // ---- my products ----
        router.get("store/me/product", request -> {
            Map<String, Object> shop = myStore(request);
            String status = request.query("status_id");
            String type = request.query("product_type_id");
            List<Map<String, Object>> products = Endpoints.newestFirst(store.table("product").where(row -> Endpoints.same(row.get("store_id"), shop.get("id"))
                    && Json.number(row.get("status_id"), ACTIVE) != 3
                    && (status == null || Endpoints.same(row.get("status_id"), status))
                    && (type == null || Endpoints.same(row.get("product_type_id"), type))
                    && Endpoints.matches(row.get("title"), request.query("search"))));
            return ApiAnswer.ok(productPage(products, request, request.userId()));
        });
        router.get("store/product/update/{slug}", request -> {
            Map<String, Object> product = productBySlug(request.path("slug"));
            if (product == null) {
                throw Endpoints.notFound("Produk");
            }
            ownProduct(request, product.get("id"));
            return ApiAnswer.ok(views.product(product, request.userId()));
        });
        router.post("store/product/create", request -> ApiAnswer.ok("Produk berhasil ditambahkan", views.product(createProduct(request, request.bodyMap()), request.userId())));
        router.post("store/product/partner", request -> ApiAnswer.ok("Produk berhasil ditambahkan", views.product(createProduct(request, request.bodyMap()), request.userId())));
        router.post("store/product/partner/agent", request -> ApiAnswer.ok("Produk berhasil ditambahkan", views.product(createProduct(request, request.bodyMap()), request.userId())));
        router.put("store/product/update", request -> {
            Map<String, Object> body = request.bodyMap();
            Map<String, Object> product = ownProduct(request, body.get("id"));
            applyProduct(product, body);
            return ApiAnswer.ok("Produk berhasil diubah", views.product(product, request.userId()));
        });
        router.put("store/product/partner", request -> {
            Map<String, Object> body = request.bodyMap();
            Map<String, Object> product = ownProduct(request, body.get("id"));
            applyProduct(product, body);
            return ApiAnswer.ok("Produk berhasil diubah", views.product(product, request.userId()));
        });
        router.put("store/product/active/update", request -> {
            Map<String, Object> body = request.bodyMap();
            Map<String, Object> product = ownProduct(request, body.get("id"));
            long alive = body.get("is_alive") != null ? Json.number(body.get("is_alive"), 1)
                    : Json.number(body.get("status_id"), ACTIVE) == ACTIVE ? 1 : 0;
            product.put("status_id", alive == 1 ? ACTIVE : INACTIVE);
            product.put("updated_at", Json.now());
            return ApiAnswer.ok(alive == 1 ? "Produk diaktifkan" : "Produk dinonaktifkan", views.product(product, request.userId()));
        });
        router.delete("store/product/delete", request -> {
            Map<String, Object> product = ownProduct(request, request.bodyValue("id"));
            product.put("status_id", 3);
            store.table("cart").removeWhere(row -> Endpoints.same(row.get("product_id"), product.get("id")));
            return ApiAnswer.ok("Produk dihapus", null);
        });
        router.put("store/product/shipping/add", request -> {
            Map<String, Object> body = request.bodyMap();
            Map<String, Object> product = ownProduct(request, body.get("product_id") != null ? body.get("product_id") : body.get("id"));
            List<Object> couriers = Views.listOf(product.get("_shipping_ids"));
            Object courierId = Json.number(body.get("shipping_id"), -1);
            if (views.courier(courierId) == null) {
                throw Endpoints.invalid("Kurir tidak dikenal");
            }
            if (!couriers.contains(courierId)) {
                couriers.add(courierId);
            }
            product.put("_shipping_ids", couriers);
            return ApiAnswer.ok("Kurir produk ditambahkan", views.product(product, request.userId()));
        });
        router.delete("store/product/shipping/delete", request -> {
            Object body = Json.plain(request.body);
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> shipping = (Map<String, Object>) item;
                Map<String, Object> product = ownProduct(request, shipping.get("product_id"));
                List<Object> couriers = Views.listOf(product.get("_shipping_ids"));
                couriers.remove((Object) Json.number(shipping.get("shipping_id"), -1));
                product.put("_shipping_ids", couriers);
            }
            return ApiAnswer.ok("Kurir produk dihapus", null);
        });
        router.post("store/product-log/create", request -> {
            Map<String, Object> body = request.bodyMap();
            body.put("user_id", Views.viewer(request));
            body.put("created_at", Json.now());
            store.table("product_log").insert(body);
            return ApiAnswer.ok("Berhasil", null);
        });

        // ---- wishlist ----
        router.get("store/wishlist", request -> {
            long userId = request.userId();
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> wish : Endpoints.newestFirst(store.table("wishlist").where(row -> Endpoints.same(row.get("user_id"), userId)))) {
                Map<String, Object> product = store.table("product").get(Json.number(wish.get("product_id"), -1));
                if (product != null && Json.number(product.get("status_id"), ACTIVE) != 3) {
                    products.add(product);
                }
            }
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> product : products) {
                if (Endpoints.matches(product.get("title"), request.query("search"))
                        && (request.query("category") == null || Endpoints.same(product.get("category_id"), request.query("category")))) {
                    matching.add(product);
                }
            }
            return ApiAnswer.ok(productPage(matching, request, userId));
        });
        router.put("store/wishlist", request -> {
            long userId = request.userId();
            Object productId = request.bodyValue("product_id");
            if (store.table("product").get(Json.number(productId, -1)) == null) {
                throw Endpoints.notFound("Produk");
            }
            Map<String, Object> wish = store.table("wishlist").first(row -> Endpoints.same(row.get("user_id"), userId) && Endpoints.same(row.get("product_id"), productId));
            if (wish == null) {
                wish = store.table("wishlist").insert(Json.object("user_id", userId, "product_id", Json.number(productId, -1), "created_at", Json.now()));
            }
            return ApiAnswer.ok("Ditambahkan ke wishlist", Views.visible(wish));
        });
        router.delete("store/wishlist", request -> {
            long userId = request.userId();
            Object body = Json.plain(request.body);
            int removed = 0;
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                Map<?, ?> wish = item instanceof Map ? (Map<?, ?>) item : Json.object();
                Object id = wish.get("id");
                Object productId = wish.get("product_id");
                removed += store.table("wishlist").removeWhere(row -> Endpoints.same(row.get("user_id"), userId)
                        && (Endpoints.same(row.get("id"), id) || Endpoints.same(row.get("product_id"), productId)));
            }
            if (removed == 0) {
                throw Endpoints.notFound("Wishlist");
            }
            return ApiAnswer.ok("Dihapus dari wishlist", null);
        });

        // ---- cart ----
        router.get("store/cart", request -> {
            long userId = request.userId();
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> cart : store.table("cart").where(row -> Endpoints.same(row.get("user_id"), userId))) {
                Map<String, Object> product = store.table("product").get(Json.number(cart.get("product_id"), -1));
                if (product != null) {
                    products.add(product);
                }
            }
            return ApiAnswer.ok(productPage(products, request, userId));
        });
        router.get("store/cart/count", request -> {
            Map<String, Object> user = request.userOrNull();
            long count = user == null ? 0 : store.table("cart").where(row -> Endpoints.same(row.get("user_id"), user.get("id"))).size();
            return ApiAnswer.ok(count);
        });
        router.get("store/cart/{slug}", request -> {
            long userId = request.userId();
            Map<String, Object> product = productBySlug(request.path("slug"));
            if (product == null) {
                throw Endpoints.notFound("Produk");
            }
            return ApiAnswer.ok(views.product(product, userId));
        });
        router.post("store/cart/add", request -> ApiAnswer.ok("Produk ditambahkan ke keranjang", Views.visible(addToCart(request.userId(), request.bodyMap()))));
        router.post("store/cart/add/many", request -> {
            long userId = request.userId();
            List<Object> added = new ArrayList<>();
            Object body = Json.plain(request.body);
            for (Object item : body instanceof List ? (List<?>) body : Views.listOf(((Map<?, ?>) body).get("cart"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> line = (Map<String, Object>) item;
                added.add(Views.visible(addToCart(userId, line)));
            }
            return ApiAnswer.ok("Produk ditambahkan ke keranjang", added);
        });
        router.put("store/cart/update", request -> {
            long userId = request.userId();
            Object body = Json.plain(request.body);
            List<Object> updated = new ArrayList<>();
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> line = (Map<String, Object>) item;
                Map<String, Object> cart = store.table("cart").first(row -> Endpoints.same(row.get("user_id"), userId)
                        && (Endpoints.same(row.get("id"), line.get("id")) || (line.get("id") == null && Endpoints.same(row.get("product_id"), line.get("product_id")))));
                if (cart == null) {
                    throw Endpoints.notFound("Keranjang");
                }
                if (line.get("quantity") != null) {
                    cart.put("quantity", checkQuantity(store.table("product").get(Json.number(cart.get("product_id"), -1)), Json.number(line.get("quantity"), 1)));
                }
                if (line.get("note") != null) {
                    cart.put("note", Json.text(line.get("note")));
                }
                if (line.get("status_id") != null) {
                    cart.put("status_id", Json.number(line.get("status_id"), 1));
                }
                cart.put("updated_at", Json.now());
                updated.add(Views.visible(cart));
            }
            return ApiAnswer.ok("Keranjang diperbarui", updated.size() == 1 ? updated.get(0) : updated);
        });
        router.delete("store/cart/delete", request -> {
            long userId = request.userId();
            Object body = Json.plain(request.body);
            int removed = 0;
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> line = (Map<String, Object>) item;
                removed += store.table("cart").removeWhere(row -> Endpoints.same(row.get("user_id"), userId)
                        && (Endpoints.same(row.get("id"), line.get("id")) || Endpoints.same(row.get("product_id"), line.get("product_id"))));
            }
            if (removed == 0) {
                throw Endpoints.notFound("Keranjang");
            }
            return ApiAnswer.ok("Produk dihapus dari keranjang", null);
        });

        // ---- recent product searches ----
        router.get("store/recent/search", request -> {
            long userId = request.userId();
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> row : Endpoints.newestFirst(store.table("recent_product_search").where(row -> Endpoints.same(row.get("user_id"), userId)))) {
                found.add(Json.object("id", row.get("id"), "query", row.get("query")));
            }
            return ApiAnswer.ok(Endpoints.slice(found, request));
        });
        router.post("store/recent/search/create", request -> {
            long userId = request.userId();
            String query = Endpoints.require(first(request.bodyText("query"), request.bodyText("search")), "Kata kunci wajib diisi");
            store.table("recent_product_search").removeWhere(row -> Endpoints.same(row.get("user_id"), userId) && query.equalsIgnoreCase(Json.text(row.get("query"))));
            Map<String, Object> row = store.table("recent_product_search").insert(Json.object("user_id", userId, "query", query, "created_at", Json.now()));
            return ApiAnswer.ok("Berhasil", Json.object("id", row.get("id"), "query", query));
        });
        router.delete("store/recent/search/delete", request -> {
            long userId = request.userId();
            Object id = request.bodyValue("id");
            store.table("recent_product_search").removeWhere(row -> Endpoints.same(row.get("user_id"), userId) && (id == null || Endpoints.same(row.get("id"), id)));
            return ApiAnswer.ok("Berhasil", null);
        });
    }

    Map<String, Object> storePage(ApiRequest request) {
        String search = request.query("search");
        List<String> provinces = request.queryAll("province");
        Long viewer = Views.viewer(request);
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> shop : Endpoints.newestFirst(store.table("store").where(row -> row.get("_closed") == null))) {
            if (!Endpoints.matches(shop.get("name"), search) || (viewer != null && Endpoints.same(shop.get("user_id"), viewer) && search == null)) {
                continue;
            }
            Map<String, Object> view = views.shop(shop);
            @SuppressWarnings("unchecked")
            Map<String, Object> address = (Map<String, Object>) view.get("store_address");
            if (!provinces.isEmpty() && (address == null || !provinces.contains(Json.text(address.get("province_id"))))) {
                continue;
            }
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> product : store.table("product").where(row -> Endpoints.same(row.get("store_id"), shop.get("id")) && visible(row))) {
                if (products.size() < 3) {
                    products.add(views.product(product, viewer));
                }
            }
            view.put("products", products);
            found.add(view);
        }
        return Endpoints.page(found, request);
    }

    void saveStoreAddress(Map<String, Object> shop, Map<String, Object> body) {
        Map<String, Object> address = store.table("store_address").first(row -> Endpoints.same(row.get("store_id"), shop.get("id")));
        if (address == null) {
            address = store.table("store_address").insert(Json.object("store_id", shop.get("id"), "primary", 1, "created_at", Json.now()));
        }
        Endpoints.merge(address, body, "street", "coordinate_detail", "postal_code", "district_id", "regency_id", "province_id", "village_id", "lat", "lng", "name");
        for (String level : new String[]{"province", "regency", "district"}) {
            if (body.get(level) instanceof Map && ((Map<?, ?>) body.get(level)).get("id") != null) {
                address.put(level + "_id", Json.text(((Map<?, ?>) body.get(level)).get("id")));
            }
        }
        Map<String, Object> district = views.district(address.get("district_id"));
        if (district != null) {
            address.put("regency_id", district.get("regency_id"));
            Map<String, Object> regency = views.regency(district.get("regency_id"));
            address.put("province_id", regency == null ? address.get("province_id") : regency.get("province_id"));
        }
        address.put("updated_at", Json.now());
    }

    List<Object> keepDocuments(Map<String, Object> body) {
        List<Object> paths = new ArrayList<>();
        for (String field : new String[]{"document", "photo", "documents", "ktp"}) {
            // A list of files, or one file (the upgrade form sends photo and ktp one each).
            for (Object item : body.get(field) instanceof Map ? Json.list(body.get(field)) : Views.listOf(body.get(field))) {
                if (item instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> file = (Map<String, Object>) item;
                    String path = store.keepFile("document", Json.text(file.get("src")), Json.text(file.get("extension")));
                    if (path != null) {
                        paths.add(Json.object("url", path, "type", file.get("type") != null ? file.get("type") : field, "document_type_id", file.get("document_type_id")));
                    }
                }
            }
        }
        return paths;
    }

    double distance(Map<String, Object> product, double lat, double lng) {
        Map<String, Object> address = store.table("store_address").first(row -> Endpoints.same(row.get("store_id"), product.get("store_id")));
        if (address == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Json.decimal(address.get("lat"), 0) - lat;
        double dLng = Json.decimal(address.get("lng"), 0) - lng;
        return dLat * dLat + dLng * dLng;
    }

    long checkQuantity(Map<String, Object> product, long quantity) {
        if (product == null || !visible(product)) {
            throw Endpoints.notFound("Produk");
        }
        long minimum = Math.max(1, Json.number(product.get("min_purchase"), 1));
        if (quantity < minimum) {
            throw Endpoints.invalid("Jumlah minimal pembelian " + minimum);
        }
        if (Json.number(product.get("po"), 0) != 1 && quantity > Json.number(product.get("stock"), 0)) {
            throw Endpoints.invalid("Stok tidak mencukupi");
        }
        return quantity;
    }

    Map<String, Object> addToCart(long userId, Map<String, Object> line) {
        Map<String, Object> product = store.table("product").get(Json.number(line.get("product_id"), -1));
        if (product == null) {
            throw Endpoints.notFound("Produk");
        }
        Map<String, Object> shop = store.table("store").get(Json.number(product.get("store_id"), -1));
        if (shop != null && Endpoints.same(shop.get("user_id"), userId)) {
            throw Endpoints.invalid("Tidak dapat membeli produk sendiri");
        }
        Map<String, Object> cart = store.table("cart").first(row -> Endpoints.same(row.get("user_id"), userId) && Endpoints.same(row.get("product_id"), product.get("id")));
        long quantity = Json.number(line.get("quantity"), 1);
        if (cart == null) {
            cart = store.table("cart").insert(Json.object("user_id", userId, "product_id", product.get("id"), "quantity", checkQuantity(product, quantity),
                    "note", Json.text(line.get("note")), "status_id", 1, "affiliate_code", Json.text(line.get("affiliate_code")),
                    "store_message_history_id", line.get("store_message_history_id"), "created_at", Json.now(), "updated_at", Json.now()));
        } else {
            cart.put("quantity", checkQuantity(product, Json.number(cart.get("quantity"), 0) + quantity));
            if (line.get("note") != null) {
                cart.put("note", Json.text(line.get("note")));
            }
            cart.put("updated_at", Json.now());
        }
        return cart;
    }
}
