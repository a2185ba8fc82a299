// Stands in for the app's backend: stored records shaped as the app's model classes read them.
package id.ixdanex.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stored records keep their own fields plus internal ones whose names start with '_'; a view
 * leaves those out and adds the nested objects (region, photos, roles, store, stats …) that the
 * app's models hold.
 */
final class Views {
    private final MemoryStore store;

    Views(MemoryStore store) {
        this.store = store;
    }

    /** The record without its internal ('_') fields. */
    static Map<String, Object> visible(Map<String, Object> record) {
        Map<String, Object> copy = new LinkedHashMap<>();
        if (record == null) {
            return copy;
        }
        for (Map.Entry<String, Object> entry : record.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                copy.put(entry.getKey(), Json.copy(entry.getValue()));
            }
        }
        return copy;
    }

    // ---- regions ----

    Map<String, Object> province(Object id) {
        return store.reference.find("provinces", "id", id);
    }

    Map<String, Object> regency(Object id) {
        Map<String, Object> regency = store.reference.find("regencies", "id", id);
        if (regency != null) {
            regency.put("province", province(regency.get("province_id")));
        }
        return regency;
    }

    Map<String, Object> district(Object id) {
        Map<String, Object> district = store.reference.find("districts", "id", id);
        if (district != null) {
            district.put("regency", store.reference.find("regencies", "id", district.get("regency_id")));
        }
        return district;
    }

    /** An address record (user, store or supplier address) with its province, regency and district. */
    Map<String, Object> address(Map<String, Object> address) {
        Map<String, Object> view = visible(address);
        Object districtId = address.get("district_id");
        Map<String, Object> district = district(districtId);
        Object regencyId = address.get("regency_id") != null ? address.get("regency_id")
                : district != null ? district.get("regency_id") : null;
        Map<String, Object> regency = regency(regencyId);
        Object provinceId = address.get("province_id") != null ? address.get("province_id")
                : regency != null ? regency.get("province_id") : null;
        Map<String, Object> province = province(provinceId);
        view.put("district", district);
        view.put("regency", regency);
        view.put("province", province);
        view.put("district_id", Json.text(districtId));
        view.put("regency_id", Json.text(regencyId));
        view.put("province_id", Json.text(provinceId));
        view.put("district_name", district == null ? null : district.get("name"));
        view.put("regency_name", regency == null ? null : regency.get("name"));
        view.put("province_name", province == null ? null : province.get("name"));
        view.put("lat", Json.decimal(address.get("lat"), -6.2));
        view.put("lng", Json.decimal(address.get("lng"), 106.8));
        return view;
    }

    // ---- categories and roles ----

    Map<String, Object> category(Object id) {
        for (Map<String, Object> top : store.reference.list("categories")) {
            if (Endpoints.same(top.get("id"), id)) {
                return top;
            }
            for (Object sub : listOf(top.get("sub_category"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> child = (Map<String, Object>) sub;
                if (Endpoints.same(child.get("id"), id)) {
                    child.put("parent_id", top.get("id"));
                    Map<String, Object> parent = new LinkedHashMap<>(top);
                    parent.remove("sub_category");
                    child.put("parent", parent);
                    return child;
                }
            }
        }
        return null;
    }

    /** A category without its sub categories (as it appears inside another record). */
    Map<String, Object> categoryBrief(Object id) {
        Map<String, Object> category = category(id);
        if (category != null) {
            category.remove("sub_category");
        }
        return category;
    }

    Map<String, Object> commodityRole(Object id) {
        return store.reference.find("commodity_roles", "id", id);
    }

    /** The user's roles, each with its commodities and their children (User.newrole). */
    List<Object> roles(long userId) {
        List<Object> roles = new ArrayList<>();
        for (Map<String, Object> role : store.table("user_role").where(row -> Json.number(row.get("user_id"), -1) == userId)) {
            Map<String, Object> view = visible(role);
            Map<String, Object> detail = commodityRole(role.get("commodity_role_id"));
            view.put("detail", detail);
            view.put("commodity_role", detail);
            if (detail != null) {
                view.put("name", detail.get("name"));
                view.put("image", detail.get("image"));
                view.put("image_alt", detail.get("image_alt"));
            }
            List<Object> commodities = new ArrayList<>();
            long roleId = Json.number(role.get("id"), -1);
            for (Map<String, Object> commodity : store.table("user_commodity").where(row ->
                    Json.number(row.get("user_newrole_id"), -1) == roleId && row.get("parent_id") == null)) {
                commodities.add(commodity(commodity));
            }
            view.put("newcommodity", commodities);
            roles.add(view);
        }
        return roles;
    }

    Map<String, Object> commodity(Map<String, Object> commodity) {
        Map<String, Object> view = visible(commodity);
        Map<String, Object> category = categoryBrief(commodity.get("category_id"));
        view.put("detail", category);
        view.put("category", category);
        view.put("commodity_type_id", 1);
        long id = Json.number(commodity.get("id"), -1);
        List<Object> children = new ArrayList<>();
        for (Map<String, Object> child : store.table("user_commodity").where(row -> Json.number(row.get("parent_id"), -2) == id)) {
            children.add(commodity(child));
        }
        view.put("child", children);
        view.put("roles", new ArrayList<>());
        return view;
    }

    /** The roles whose members produce (farmer, breeder, fisher): their commodities are traced. */
    static final List<Long> PRODUCER_ROLES = List.of(2L, 3L, 4L);

    /**
     * A producer's production records (ResponseProductUserTraceability): one per commodity that the
     * user declared under a producer role, named by the commodity, with its sub commodity as the
     * process and the user's regency as the place.
     */
    List<Object> traceability(long userId) {
        List<Object> records = new ArrayList<>();
        Map<String, Object> user = store.table("user").get(userId);
        if (user == null) {
            return records;
        }
        for (Map<String, Object> role : store.table("user_role").where(row -> Json.number(row.get("user_id"), -1) == userId
                && PRODUCER_ROLES.contains(Json.number(row.get("commodity_role_id"), -1)))) {
            long roleId = Json.number(role.get("id"), -1);
            for (Map<String, Object> commodity : store.table("user_commodity").where(row ->
                    Json.number(row.get("user_newrole_id"), -1) == roleId && row.get("parent_id") == null)) {
                Map<String, Object> category = categoryBrief(commodity.get("category_id"));
                if (category == null) {
                    continue;
                }
                long id = Json.number(commodity.get("id"), -1);
                Map<String, Object> child = store.table("user_commodity").first(row -> Json.number(row.get("parent_id"), -2) == id);
                records.add(Json.object("id", id, "name", category.get("name") + " - " + user.get("name"),
                        "user", userBrief(user, null), "category", category,
                        "process", child == null ? null : categoryBrief(child.get("category_id")),
                        "created_at", commodity.get("created_at")));
            }
        }
        return records;
    }

    /** The production record a product or order item names, or null. */
    Map<String, Object> traceabilityRecord(Object id) {
        Map<String, Object> commodity = id == null ? null : store.table("user_commodity").get(Json.number(id, -1));
        if (commodity == null) {
            return null;
        }
        Map<String, Object> role = store.table("user_role").get(Json.number(commodity.get("user_newrole_id"), -1));
        for (Object record : traceability(role == null ? -1 : Json.number(role.get("user_id"), -1))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> found = (Map<String, Object>) record;
            if (Endpoints.same(found.get("id"), id)) {
                return found;
            }
        }
        return null;
    }

    // ---- users ----

    List<Object> userPhotos(Map<String, Object> user) {
        List<Object> photos = new ArrayList<>();
        if (user.get("_photo") != null) {
            photos.add(Json.object("id", 1, "url", user.get("_photo"), "user_photo_type_id", 1, "updated_at", user.get("updated_at"),
                    "created_at", user.get("updated_at")));
        }
        if (user.get("_cover") != null) {
            photos.add(Json.object("id", 2, "url", user.get("_cover"), "user_photo_type_id", 2, "updated_at", user.get("updated_at"),
                    "created_at", user.get("updated_at")));
        }
        return photos;
    }

    Map<String, Object> userAddress(Map<String, Object> user) {
        Map<String, Object> regency = regency(user.get("_regency_id"));
        return Json.object("regency_id", Json.text(user.get("_regency_id")), "regency", regency,
                "province_id", Json.text(user.get("_province_id")), "province", province(user.get("_province_id")));
    }

    int friendCount(long userId) {
        return store.table("friend").where(row -> Json.number(row.get("confirmed"), 0) == 1
                && (Json.number(row.get("user_id"), -1) == userId || Json.number(row.get("friend_id"), -1) == userId)).size();
    }

    Map<String, Object> friendship(long userId, long otherId) {
        return store.table("friend").first(row ->
                (Json.number(row.get("user_id"), -1) == userId && Json.number(row.get("friend_id"), -1) == otherId)
                        || (Json.number(row.get("user_id"), -1) == otherId && Json.number(row.get("friend_id"), -1) == userId));
    }

    /** The signed-in user's own profile (User). */
    Map<String, Object> user(Map<String, Object> user) {
        Map<String, Object> view = visible(user);
        long id = Json.number(user.get("id"), -1);
        int friends = friendCount(id);
        int threads = store.table("thread").where(row -> Json.number(row.get("user_id"), -1) == id).size();
        view.put("photos", userPhotos(user));
        view.put("address", userAddress(user));
        view.put("interest", new ArrayList<>());
        view.put("commodity", new ArrayList<>());
        view.put("newrole", roles(id));
        view.put("friend_count", friends);
        view.put("thread_count", threads);
        view.put("stats", Json.object("friend", friends, "thread", threads, "transaction_value", 0));
        Map<String, Object> ownStore = storeOf(id);
        view.put("attach_store", ownStore != null && Json.number(user.get("attach_store"), 1) == 1 ? 1 : 0);
        view.put("official", Json.number(user.get("official"), 0));
        return view;
    }

    /** A user as others see them (TimelineFriend and the like), relative to the viewer. */
    Map<String, Object> userBrief(Map<String, Object> user, Long viewerId) {
        if (user == null) {
            return null;
        }
        long id = Json.number(user.get("id"), -1);
        Map<String, Object> view = Json.object(
                "id", id,
                "user_id", id,
                "name", user.get("name"),
                "username", user.get("username"),
                "official", Json.number(user.get("official"), 0),
                "photos", userPhotos(user),
                "photo", user.get("_photo") == null ? null : Json.object("url", user.get("_photo"), "updated_at", user.get("updated_at")),
                "address", userAddress(user),
                "newrole", roles(id),
                "updated_at", user.get("updated_at"),
                "created_at", user.get("created_at"));
        if (viewerId != null) {
            Map<String, Object> friendship = friendship(viewerId, id);
            if (friendship != null) {
                Map<String, Object> state = Json.object("id", friendship.get("id"), "confirmed", friendship.get("confirmed"),
                        "initiator_id", friendship.get("user_id"));
                view.put("is_friend", state);
                view.put("mutual", state);
            }
        }
        return view;
    }

    Map<String, Object> userBrief(long userId, Long viewerId) {
        return userBrief(store.table("user").get(userId), viewerId);
    }

    // ---- stores and products ----

    Map<String, Object> storeOf(long userId) {
        return store.table("store").first(row -> Json.number(row.get("user_id"), -1) == userId);
    }

    Map<String, Object> storeType(Object id) {
        return store.reference.find("store_types", "id", id == null ? 1 : id);
    }

    /** A store as the app's Store and ResponseStore read it. */
    Map<String, Object> shop(Map<String, Object> shop) {
        if (shop == null) {
            return null;
        }
        Map<String, Object> view = visible(shop);
        long id = Json.number(shop.get("id"), -1);
        Map<String, Object> photo = shop.get("_photo") == null ? null : Json.object("id", 1, "store_id", id, "primary", 1,
                "store_photo_type_id", 1, "url", shop.get("_photo"), "src", shop.get("_photo"), "updated_at", shop.get("updated_at"));
        view.put("photo", photo);
        view.put("photos", photo == null ? new ArrayList<>() : Json.list(photo));
        view.put("store_type", storeType(shop.get("store_type_id")));
        view.put("store_badge", store.reference.find("store_badges", "id", Json.number(shop.get("store_type_id"), 1)));
        Map<String, Object> address = store.table("store_address").first(row -> Endpoints.same(row.get("store_id"), id));
        view.put("store_address", address == null ? null : address(address));
        List<Object> shipping = new ArrayList<>();
        for (Map<String, Object> row : store.table("store_shipping").where(row -> Endpoints.same(row.get("store_id"), id))) {
            Map<String, Object> item = visible(row);
            item.put("shipping", courier(row.get("shipping_id")));
            shipping.add(item);
        }
        view.put("store_shipping", shipping);
        int products = store.table("product").where(row -> Endpoints.same(row.get("store_id"), id)
                && Json.number(row.get("status_id"), 1) != 3).size();
        int sold = store.table("transaction").where(row -> Endpoints.same(row.get("store_id"), id)
                && Json.number(row.get("transaction_status_id"), 0) == 7).size();
        List<Map<String, Object>> reviews = store.table("review_store").where(row -> Endpoints.same(row.get("store_id"), id));
        double rating = 0;
        for (Map<String, Object> review : reviews) {
            rating += Json.decimal(review.get("rating"), 0);
        }
        view.put("stats", Json.object("store_id", id, "product", products, "transaction", sold, "review", reviews.size(),
                "rating", reviews.isEmpty() ? 0.0 : rating / reviews.size(), "view", Json.number(shop.get("_views"), 0),
                "online", 1, "msg_sent", 0, "msg_receive", 0, "last_active", shop.get("updated_at")));
        view.put("enable_funding", Json.number(shop.get("enable_funding"), 0));
        return view;
    }

    Map<String, Object> courier(Object id) {
        Map<String, Object> courier = store.reference.find("couriers", "id", id);
        if (courier != null) {
            courier.remove("rates");
        }
        return courier;
    }

    Map<String, Object> unit(Object id) {
        return store.reference.find("units", "id", id);
    }

    List<Object> productPhotos(Map<String, Object> product) {
        List<Object> photos = new ArrayList<>();
        int index = 1;
        for (Object url : listOf(product.get("_photos"))) {
            photos.add(Json.object("id", Json.number(product.get("id"), 0) * 100 + index++, "product_id", product.get("id"),
                    "url", url, "created_at", product.get("created_at"), "updated_at", product.get("updated_at")));
        }
        return photos;
    }

    /** A product as ResponseProduct reads it, with its store and, for a viewer, cart and wishlist. */
    Map<String, Object> product(Map<String, Object> product, Long viewerId) {
        if (product == null) {
            return null;
        }
        Map<String, Object> view = visible(product);
        long id = Json.number(product.get("id"), -1);
        // A training or certification service names its kind (ResponseProduct.quality_management.type).
        if (product.get("qm_type_id") != null) {
            view.put("quality_management", Json.object("qm_type_id", product.get("qm_type_id"),
                    "type", store.reference.find("quality_management_types", "id", product.get("qm_type_id"))));
        }
        List<Object> photos = productPhotos(product);
        view.put("photos", photos);
        view.put("photo", photos.isEmpty() ? null : photos.get(0));
        view.put("category", categoryBrief(product.get("category_id")));
        view.put("sub_category", categoryBrief(product.get("sub_category_id")));
        view.put("unit", unit(product.get("unit_id")));
        Map<String, Object> shop = store.table("store").get(Json.number(product.get("store_id"), -1));
        Map<String, Object> shopView = shop(shop);
        view.put("store", shopView);
        if (shopView != null && shopView.get("store_address") != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> address = (Map<String, Object>) shopView.get("store_address");
            view.put("location", Json.object("product_id", id, "street", address.get("street"), "district_id", address.get("district_id"),
                    "district", address.get("district"), "regency_id", address.get("regency_id"), "regency", address.get("regency"),
                    "province_id", address.get("province_id"), "lat", address.get("lat"), "lng", address.get("lng")));
        }
        List<Object> shipping = new ArrayList<>();
        for (Object courierId : listOf(product.get("_shipping_ids"))) {
            Map<String, Object> courier = courier(courierId);
            shipping.add(Json.object("id", courierId, "product_id", id, "shipping_id", courierId, "shipping", courier));
        }
        view.put("shipping", shipping);
        List<Map<String, Object>> reviews = store.table("review_product").where(row -> Endpoints.same(row.get("product_id"), id));
        double rating = 0;
        for (Map<String, Object> review : reviews) {
            rating += Json.decimal(review.get("rating"), 0);
        }
        long sold = 0;
        for (Map<String, Object> item : store.table("transaction_item").where(row -> Endpoints.same(row.get("product_id"), id))) {
            Map<String, Object> transaction = store.table("transaction").get(Json.number(item.get("transaction_id"), -1));
            if (transaction != null && Json.number(transaction.get("transaction_status_id"), 0) == 7) {
                sold += Json.number(item.get("quantity"), 0);
            }
        }
        view.put("stats", Json.object("product_id", id, "view", Json.number(product.get("_views"), 0), "transaction", sold,
                "review", reviews.size(), "rating", reviews.isEmpty() ? 0.0 : rating / reviews.size(),
                "discussion", (double) store.table("discussion").where(row -> Endpoints.same(row.get("product_id"), id)).size()));
        // A live animal (1 on land, 2 in water; 0 none), as the product forms send it; not the sale status.
        view.put("is_alive", Json.number(product.get("is_alive"), 0));
        view.put("user_traceability", traceabilityRecord(product.get("user_traceability_id")));
        view.put("supplier", productSupplier(product));
        if (viewerId != null) {
            Map<String, Object> cart = store.table("cart").first(row -> Endpoints.same(row.get("product_id"), id)
                    && Endpoints.same(row.get("user_id"), viewerId));
            view.put("cart", cart == null ? null : visible(cart));
            Map<String, Object> wish = store.table("wishlist").first(row -> Endpoints.same(row.get("product_id"), id)
                    && Endpoints.same(row.get("user_id"), viewerId));
            view.put("wishlist", wish == null ? null : visible(wish));
        }
        return view;
    }

    /** A supplier of a store (ResponseSupplier): its addresses with their regions, each with an id, and its bank. */
    Map<String, Object> supplier(Map<String, Object> supplier) {
        Map<String, Object> view = Views.visible(supplier);
        List<Object> addresses = new ArrayList<>();
        int index = 1;
        for (Object item : Views.listOf(supplier.get("address"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> address = (Map<String, Object>) item;
            if (Boolean.TRUE.equals(address.get("isDelete"))) {
                continue;
            }
            Map<String, Object> addressView = address(address);
            if (addressView.get("id") == null) {
                addressView.put("id", Json.number(supplier.get("id"), 0) * 100 + index);
            }
            index++;
            addresses.add(addressView);
        }
        view.put("address", addresses);
        if (supplier.get("bank") instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> bank = Json.copy((Map<String, Object>) supplier.get("bank"));
            bank.put("detail", store.reference.find("banks", "id", bank.get("bank_id")));
            view.put("bank", bank);
        }
        return view;
    }

    /**
     * Records a product's supplier (ResponseSupplierProduct): the supplier, one of its addresses
     * (by the id its view gives) and the buying price; an address it does not have is refused.
     */
    void setProductSupplier(Map<String, Object> product, Map<String, Object> supplier, Object addressId, Object price) {
        if (addressId != null && !Json.text(addressId).isBlank() && Json.number(addressId, 0) > 0) {
            boolean known = false;
            for (Object address : listOf(supplier(supplier).get("address"))) {
                known |= Endpoints.same(((Map<?, ?>) address).get("id"), addressId);
            }
            if (!known) {
                throw Endpoints.invalid("Alamat pemasok tidak dikenal");
            }
        }
        product.put("_supplier", Json.object("supplier_id", supplier.get("id"),
                "supplier_address_id", Json.number(addressId, 0) > 0 ? Json.number(addressId, 0) : null,
                "price", price == null ? null : Json.text(price), "created_at", Json.now(), "updated_at", Json.now()));
    }

    /** The product's supplier as ResponseSupplierProduct reads it, or null. */
    Map<String, Object> productSupplier(Map<String, Object> product) {
        if (!(product.get("_supplier") instanceof Map)) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> link = Json.copy((Map<String, Object>) product.get("_supplier"));
        Map<String, Object> supplier = store.table("supplier").get(Json.number(link.get("supplier_id"), -1));
        if (supplier == null) {
            return null;
        }
        Map<String, Object> detail = supplier(supplier);
        link.put("id", product.get("id"));
        link.put("product_id", product.get("id"));
        link.put("detail", detail);
        for (Object address : listOf(detail.get("address"))) {
            if (Endpoints.same(((Map<?, ?>) address).get("id"), link.get("supplier_address_id"))) {
                link.put("address", address);
            }
        }
        return link;
    }

    static List<Object> listOf(Object value) {
        List<Object> list = new ArrayList<>();
        if (value instanceof List) {
            list.addAll((List<?>) value);
        }
        return list;
    }

    static Long viewer(ApiRequest request) {
        Map<String, Object> user = request.userOrNull();
        return user == null ? null : Json.number(user.get("id"), -1);
    }
}
