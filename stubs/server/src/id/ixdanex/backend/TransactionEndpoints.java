// Stands in for the app's backend: transactions — checkout, payments (left unpaid), shipping
// prices from the rate table, order status changes by buyer and seller, reviews and vouchers.
package id.ixdanex.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * transaction/*. A payment the server creates stays unpaid (status 2, "Menunggu Pembayaran"):
 * nothing here pays it. A test that wants a paid order sets the transaction's
 * transaction_status_id to 1 (goods: "Menunggu Konfirmasi") or 4 (subscription, ads credit,
 * training: "Diproses"), and the payment record's "status" to "paid", in the store.
 */
final class TransactionEndpoints {
    static final int WAITING_CONFIRMATION = 1;
    static final int WAITING_PAYMENT = 2;
    static final int PAYMENT_VERIFYING = 3;
    static final int PROCESSED = 4;
    static final int CANCELLED = 5;
    static final int DONE = 6;
    static final int SHIPPED = 11;
    static final int ARRIVED = 12;

    static final int TYPE_GOODS = 1;
    static final int TYPE_SUBSCRIPTION = 2;
    static final int TYPE_ADS_CREDIT = 3;
    static final int TYPE_QUALITY_MANAGEMENT = 4;
    static final int TYPE_ESCROW = 5;

    private final MemoryStore store;
    private final Views views;

    TransactionEndpoints(MemoryStore store, Views views) {
        this.store = store;
        this.views = views;
    }

    static String statusName(long status) {
        switch ((int) status) {
            case WAITING_CONFIRMATION:
                return "Menunggu Konfirmasi";
            case WAITING_PAYMENT:
                return "Menunggu Pembayaran";
            case PAYMENT_VERIFYING:
                return "Verifikasi Pembayaran";
            case PROCESSED:
                return "Diproses";
            case CANCELLED:
                return "Dibatalkan";
            case DONE:
                return "Selesai";
            case SHIPPED:
                return "Dikirim";
            case ARRIVED:
                return "Sampai Tujuan";
            default:
                return "Status " + status;
        }
    }

    /** Paid: any status after payment but cancelled (accepts a stored record or its view). */
    @SuppressWarnings("unchecked")
    static boolean isPaid(Object transaction) {
        if (!(transaction instanceof Map)) {
            return false;
        }
        long status = Json.number(((Map<String, Object>) transaction).get("transaction_status_id"), WAITING_PAYMENT);
        return status != WAITING_PAYMENT && status != PAYMENT_VERIFYING && status != CANCELLED;
    }

    static boolean isOpen(Map<String, Object> transaction) {
        long status = Json.number(transaction.get("transaction_status_id"), WAITING_PAYMENT);
        return status != DONE && status != CANCELLED;
    }

    // ---- shipping prices: weight × the courier's rate for the distance class ----

    /** Prices of every service of the courier from the origin regency to the destination district. */
    List<Object> shippingPrices(String courierCode, Object originRegency, Object destinationDistrict, long weightGrams) {
        Map<String, Object> courier = store.reference.find("couriers", "code", courierCode);
        if (courier == null) {
            throw Endpoints.notFound("Kurir");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> rates = (Map<String, Object>) courier.get("rates");
        Map<String, Object> destination = views.district(destinationDistrict);
        Map<String, Object> origin = views.regency(originRegency);
        String destinationRegency = destination == null ? Json.text(destinationDistrict) : Json.text(destination.get("regency_id"));
        Map<String, Object> destinationRegencyRecord = views.regency(destinationRegency);
        String perKey = origin != null && Endpoints.same(origin.get("id"), destinationRegency) ? "same_regency_per_kg"
                : origin != null && destinationRegencyRecord != null && Endpoints.same(origin.get("province_id"), destinationRegencyRecord.get("province_id"))
                ? "same_province_per_kg" : "base_per_kg";
        long kilograms = Math.max(Json.number(rates.get("minimum_kg"), 1), (weightGrams + 999) / 1000);
        double perKg = Json.decimal(rates.get(perKey), 0);
        @SuppressWarnings("unchecked")
        Map<String, Object> services = (Map<String, Object>) rates.get("services");
        List<Object> prices = new ArrayList<>();
        for (Object packetObject : Views.listOf(courier.get("packet"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> packet = (Map<String, Object>) packetObject;
            double factor = Json.decimal(services.get(Json.text(packet.get("code"))), 1);
            long price = Math.round(kilograms * perKg * factor / 100.0) * 100;
            if (Json.number(rates.get("per_km"), 0) > 0) {
                price = Json.number(rates.get("per_km"), 0) * ("same_regency_per_kg".equals(perKey) ? 10 : 0);
                if (price == 0) {
                    continue;
                }
            }
            String etd = packet.get("min") + "-" + packet.get("max");
            prices.add(Json.object("code", packet.get("code"), "name", packet.get("name"), "service", packet.get("code"),
                    "shipping_id", courier.get("id"), "shipping_packet_id", packet.get("id"), "price", price,
                    "etd", etd, "etd_from", packet.get("min"), "etd_thru", packet.get("max"), "weight", kilograms));
        }
        return prices;
    }

    // ---- views ----

    Map<String, Object> transaction(Map<String, Object> transaction) {
        Map<String, Object> view = Views.visible(transaction);
        long id = Json.number(transaction.get("id"), -1);
        long status = Json.number(transaction.get("transaction_status_id"), WAITING_PAYMENT);
        view.put("status", Json.object("id", status, "name", statusName(status)));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : store.table("transaction_item").where(row -> Endpoints.same(row.get("transaction_id"), id))) {
            Map<String, Object> itemView = Views.visible(item);
            Map<String, Object> product = store.table("product").get(Json.number(item.get("product_id"), -1));
            Map<String, Object> productView = views.product(product, null);
            if (productView != null) {
                // The review form finds the line it reviews through the product (product.transaction_item_id).
                productView.put("transaction_item_id", item.get("id"));
            }
            itemView.put("product", productView);
            itemView.put("user_traceability", product == null ? null : views.traceabilityRecord(product.get("user_traceability_id")));
            Map<String, Object> review = store.table("review_product").first(row -> Endpoints.same(row.get("transaction_item_id"), item.get("id")));
            itemView.put("review", review == null ? null : Views.visible(review));
            items.add(itemView);
        }
        view.put("items", items);
        view.put("store", views.shop(store.table("store").get(Json.number(transaction.get("store_id"), -1))));
        view.put("user", views.userBrief(Json.number(transaction.get("user_id"), -1), null));
        Map<String, Object> payment = store.table("payment").first(row -> Endpoints.same(row.get("payment_id"), transaction.get("payment_id")));
        if (payment != null) {
            Map<String, Object> paymentView = Views.visible(payment);
            paymentView.put("payment_method", store.reference.find("payment_methods", "id", payment.get("payment_method_id")));
            paymentView.put("transaction_id", id);
            view.put("payment", paymentView);
            // The total before the payment's discounts, points and balance, which the screens take off it.
            long gross = Json.number(payment.get("billed"), 0);
            for (String taken : new String[]{"discount", "shipping_discount", "point", "balance"}) {
                gross += Json.number(payment.get(taken), 0);
            }
            view.put("payment_total", Json.text(gross));
        }
        if (transaction.get("_shipping") != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> shipping = Json.copy((Map<String, Object>) transaction.get("_shipping"));
            shipping.put("detail", views.courier(shipping.get("shipping_id")));
            Map<String, Object> courier = store.reference.find("couriers", "id", shipping.get("shipping_id"));
            for (Object packet : courier == null ? new ArrayList<>() : Views.listOf(courier.get("packet"))) {
                if (Endpoints.same(((Map<?, ?>) packet).get("id"), shipping.get("shipping_packet_id"))) {
                    shipping.put("packet", packet);
                }
            }
            shipping.put("transaction_id", id);
            view.put("shipping", shipping);
        }
        List<Object> history = new ArrayList<>();
        for (Map<String, Object> row : store.table("transaction_history").where(row -> Endpoints.same(row.get("transaction_id"), id))) {
            Map<String, Object> rowView = Views.visible(row);
            long rowStatus = Json.number(row.get("transaction_status_id"), 0);
            rowView.put("status", Json.object("id", rowStatus, "name", statusName(rowStatus)));
            history.add(rowView);
        }
        view.put("status_history", history);
        view.put("child", new ArrayList<>());
        view.put("payment_action", Json.list(Json.object("name", "Cara Pembayaran", "action", "Bayar melalui " +
                (payment == null ? "metode pilihan" : payment.get("payment_method_name")) + " dengan kode " + (payment == null ? "-" : payment.get("payment_code")))));
        return view;
    }

    void setStatus(Map<String, Object> transaction, int status) {
        transaction.put("transaction_status_id", status);
        transaction.put("updated_at", Json.now());
        store.table("transaction_history").insert(Json.object("transaction_id", transaction.get("id"), "transaction_status_id", status,
                "created_at", Json.now(), "updated_at", Json.now()));
    }

    Map<String, Object> ownedBy(ApiRequest request, Object id, boolean asSeller) {
        Map<String, Object> transaction = store.table("transaction").get(Json.number(id, -1));
        if (transaction == null) {
            throw Endpoints.notFound("Transaksi");
        }
        long userId = request.userId();
        boolean buyer = Endpoints.same(transaction.get("user_id"), userId);
        Map<String, Object> shop = views.storeOf(userId);
        boolean seller = shop != null && Endpoints.same(transaction.get("store_id"), shop.get("id"));
        if (asSeller ? !seller : !(buyer || seller)) {
            throw new ApiException(403, "Transaksi ini bukan milik Anda");
        }
        return transaction;
    }

    /** The payment every new order of one checkout shares; it stays unpaid. */
    Map<String, Object> newPayment(long userId, long total, Object methodId) {
        Map<String, Object> method = store.reference.find("payment_methods", "id", methodId == null ? 1 : methodId);
        if (method == null) {
            throw Endpoints.invalid("Metode pembayaran tidak dikenal");
        }
        long fee = Json.number(method.get("fee"), 0);
        String paymentId = "PAY" + System.currentTimeMillis() + store.table("payment").size();
        String code = "8808" + String.format("%012d", Math.abs(paymentId.hashCode()) % 1_000_000_000_000L);
        return store.table("payment").insert(Json.object("payment_id", paymentId, "user_id", userId,
                "payment_method_id", method.get("id"), "payment_method_name", method.get("name"), "payment_code", code,
                "billed", Json.text(total + fee), "fee", Json.text(fee), "discount", "0", "shipping_discount", "0", "balance", "0", "point", "0",
                "status", "unpaid", "expired", Json.timestamp(System.currentTimeMillis() + 24L * 3600 * 1000), "created_at", Json.now()));
    }

    long subscriptionFee(Object methodId) {
        Map<String, Object> method = store.reference.find("payment_methods", "id", methodId);
        for (Object entry : Views.listOf(method == null ? null : method.get("payment_method_fee"))) {
            if (entry instanceof Map && Json.number(((Map<?, ?>) entry).get("is_subscription"), 0) == 1 && ((Map<?, ?>) entry).get("fee") != null) {
                return Json.number(((Map<?, ?>) entry).get("fee"), 0);
            }
        }
        return 0;
    }

    static Map<String, Object> paymentAnswer(Map<String, Object> payment) {
        Object id = payment.get("payment_id");
        return Json.object("payment_id", id, "trx_id", id, "bill_no", id, "order_id", id, "created_at", payment.get("created_at"),
                "va_number", payment.get("payment_code"), "payment_code", payment.get("payment_code"), "billed", payment.get("billed"),
                "expired", payment.get("expired"));
    }

    /** Checkout of goods: one order per store, one shared unpaid payment. */
    Map<String, Object> checkout(ApiRequest request) {
        long userId = request.userId();
        Map<String, Object> body = request.bodyMap();
        Map<String, Object> address = store.table("user_address").get(Json.number(body.get("user_address_id"), -1));
        if (address == null || !Endpoints.same(address.get("user_id"), userId)) {
            throw Endpoints.invalid("Alamat pengiriman wajib dipilih");
        }
        List<Object> items = Views.listOf(body.get("items"));
        if (items.isEmpty()) {
            throw Endpoints.invalid("Tidak ada produk yang dibeli");
        }
        List<Map<String, Object>> orders = new ArrayList<>();
        long total = 0;
        long goods = 0;
        long carriage = 0;
        for (Object shippingObject : Views.listOf(body.get("shipping"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> shipping = (Map<String, Object>) shippingObject;
            Object storeId = shipping.get("store_id");
            Map<String, Object> shop = store.table("store").get(Json.number(storeId, -1));
            if (shop == null) {
                throw Endpoints.notFound("Toko");
            }
            long value = 0;
            long weight = 0;
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Object itemObject : items) {
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>) itemObject;
                Map<String, Object> product = store.table("product").get(Json.number(item.get("product_id"), -1));
                if (product == null || !Endpoints.same(product.get("store_id"), storeId)) {
                    continue;
                }
                long quantity = Json.number(item.get("quantity"), 1);
                if (Json.number(product.get("status_id"), 1) != MarketEndpoints.ACTIVE) {
                    throw Endpoints.invalid("Produk " + product.get("title") + " tidak tersedia");
                }
                if (Json.number(product.get("po"), 0) != 1 && quantity > Json.number(product.get("stock"), 0)) {
                    throw Endpoints.invalid("Stok " + product.get("title") + " tidak mencukupi");
                }
                long price = Json.number(product.get("price"), 0);
                value += price * quantity;
                weight += Json.number(product.get("weight"), 1000) * quantity;
                lines.add(Json.object("product", product, "quantity", quantity, "price", price, "note", Json.text(item.get("note"))));
            }
            if (lines.isEmpty()) {
                continue;
            }
            Object courierId = shipping.get("shipping_id");
            Map<String, Object> courier = store.reference.find("couriers", "id", courierId);
            if (courier == null) {
                throw Endpoints.invalid("Kurir wajib dipilih");
            }
            Map<String, Object> shopAddress = store.table("store_address").first(row -> Endpoints.same(row.get("store_id"), storeId));
            Map<String, Object> shopAddressView = shopAddress == null ? null : views.address(shopAddress);
            // The price of the courier's service that the app chose and sent; priced here only when none was sent.
            long shippingPrice = Json.number(shipping.get("price"), -1);
            for (Object priceObject : shippingPrices(Json.text(courier.get("code")), shopAddressView == null ? null : shopAddressView.get("regency_id"),
                    address.get("district_id"), weight)) {
                Map<?, ?> price = (Map<?, ?>) priceObject;
                if (shippingPrice < 0 && (shipping.get("shipping_packet_id") == null || Endpoints.same(price.get("shipping_packet_id"), shipping.get("shipping_packet_id")))) {
                    shippingPrice = Json.number(price.get("price"), 0);
                    break;
                }
            }
            shippingPrice = Math.max(0, shippingPrice);
            long insurance = Boolean.TRUE.equals(shipping.get("insurance")) ? insurance(value) : 0;
            Map<String, Object> addressView = views.address(address);
            Map<String, Object> order = store.table("transaction").insert(Json.object("user_id", userId, "store_id", Json.number(storeId, -1),
                    "transaction_type_id", TYPE_GOODS, "payment_type_id", Json.number(body.get("payment_type_id"), 1),
                    "kredivo_installment", body.get("kredivo_installment"), "value", Json.text(value), "created_at", Json.now(), "updated_at", Json.now(),
                    "_shipping", Json.object("shipping_id", courier.get("id"), "shipping_packet_id", shipping.get("shipping_packet_id"),
                            "price", Json.text(shippingPrice), "insurance", Json.text(insurance), "ins_price", Json.text(insurance),
                            "weight", Json.text(weight), "origin", shopAddressView == null ? null : shopAddressView.get("regency_name"),
                            "destination", addressView.get("district_name"), "d_name", address.get("name"), "d_phone", address.get("phone"),
                            "d_district_id", address.get("district_id"), "d_postal_code", address.get("postal_code"), "d_lat", addressView.get("lat"),
                            "d_lng", addressView.get("lng"), "name", shop.get("name"), "phone", shop.get("phone"),
                            "district_id", shopAddressView == null ? null : shopAddressView.get("district_id"), "created_at", Json.now())));
            order.put("code", "INV/" + Json.date(System.currentTimeMillis()).replace("-", "") + "/" + order.get("id"));
            setStatus(order, WAITING_PAYMENT);
            for (Map<String, Object> line : lines) {
                @SuppressWarnings("unchecked")
                Map<String, Object> product = (Map<String, Object>) line.get("product");
                store.table("transaction_item").insert(Json.object("transaction_id", order.get("id"), "product_id", product.get("id"),
                        "quantity", line.get("quantity"), "value", Json.text(line.get("price")), "note", line.get("note"), "created_at", Json.now()));
                if (Json.number(product.get("po"), 0) != 1) {
                    product.put("stock", Json.text(Json.number(product.get("stock"), 0) - Json.number(line.get("quantity"), 0)));
                }
                store.table("cart").removeWhere(row -> Endpoints.same(row.get("user_id"), userId) && Endpoints.same(row.get("product_id"), product.get("id")));
            }
            total += value + shippingPrice + insurance;
            goods += value;
            carriage += shippingPrice + insurance;
            orders.add(order);
        }
        if (orders.isEmpty()) {
            throw Endpoints.invalid("Tidak ada pesanan yang dapat dibuat");
        }
        long discount = checkoutVoucher(userId, body.get("user_voucher_id"), goods, carriage);
        Map<String, Object> payment = newPayment(userId, total - discount, body.get("payment_method_id"));
        payment.put(shippingVoucher(body.get("user_voucher_id")) ? "shipping_discount" : "discount", Json.text(discount));
        for (Map<String, Object> order : orders) {
            order.put("payment_id", payment.get("payment_id"));
        }
        return payment;
    }

    long applyVoucher(long userId, Object userVoucherId, long total) {
        if (userVoucherId == null) {
            return 0;
        }
        Map<String, Object> voucher = useVoucher(userId, userVoucherId, total);
        long type = Json.number(voucher.get("voucher_type_id"), 1);
        long value = Json.number(voucher.get("value"), 0);
        // A package voucher (type 7), as the package's bill counts it: a value is a percentage, none means the max.
        if (type == 7 && value == 0) {
            return Json.number(voucher.get("max"), 0);
        }
        long discount = type == 1 || type == 7 ? total * value / 100 : value;
        return Math.min(discount, Json.number(voucher.get("max"), discount));
    }

    /** The voucher of the buyer's unused claim {@code userVoucherId}, whose minimum {@code total} reaches; the claim is then used. */
    private Map<String, Object> useVoucher(long userId, Object userVoucherId, long total) {
        Map<String, Object> claim = store.table("user_voucher").get(Json.number(userVoucherId, -1));
        if (claim == null || !Endpoints.same(claim.get("user_id"), userId) || Json.number(claim.get("status_id"), 1) != 1) {
            throw Endpoints.invalid("Voucher tidak dapat digunakan");
        }
        Map<String, Object> voucher = store.reference.find("vouchers", "id", claim.get("voucher_id"));
        if (voucher == null || total < Json.number(voucher.get("min"), 0)) {
            throw Endpoints.invalid("Belanja belum mencapai minimal voucher");
        }
        claim.put("status_id", 2);
        return voucher;
    }

    /**
     * A checkout's voucher as the checkout counts it: the minimum is of the goods; a value is a percentage (of the
     * shipping with its insurance for type 2, else of the goods), none a flat discount of the maximum; types 2, 3 and
     * 8 come off the bill, the others are bonus points.
     */
    long checkoutVoucher(long userId, Object userVoucherId, long goods, long carriage) {
        if (userVoucherId == null) {
            return 0;
        }
        Map<String, Object> voucher = useVoucher(userId, userVoucherId, goods);
        long type = Json.number(voucher.get("voucher_type_id"), 1);
        long max = Json.number(voucher.get("max"), 0);
        long percent = Json.number(voucher.get("value"), 0);
        long discount = percent != 0 ? (type == 2 ? carriage : goods) * percent / 100 : max;
        return type == 2 || type == 3 || type == 8 ? Math.min(discount, max) : 0;
    }

    /** Whether the claimed voucher takes its discount off the shipping (voucher type 2, "Potongan Ongkir"). */
    boolean shippingVoucher(Object userVoucherId) {
        Map<String, Object> claim = userVoucherId == null ? null : store.table("user_voucher").get(Json.number(userVoucherId, -1));
        Map<String, Object> voucher = claim == null ? null : store.reference.find("vouchers", "id", claim.get("voucher_id"));
        return voucher != null && Json.number(voucher.get("voucher_type_id"), 1) == 2;
    }

    static long insurance(long value) {
        return Math.max(1000, Math.round(value * 0.002 / 100.0) * 100);
    }

    /** A purchase of something digital (subscription, ads credit, training): one order, unpaid. */
    Map<String, Object> digitalPurchase(ApiRequest request, int type, long value, Map<String, Object> extra) {
        long userId = request.userId();
        Map<String, Object> order = store.table("transaction").insert(Json.object("user_id", userId, "transaction_type_id", type,
                "value", Json.text(value), "created_at", Json.now(), "updated_at", Json.now()));
        order.putAll(extra);
        order.put("code", "INV/" + Json.date(System.currentTimeMillis()).replace("-", "") + "/" + order.get("id"));
        setStatus(order, WAITING_PAYMENT);
        Map<String, Object> payment = newPayment(userId, value, request.bodyValue("payment_method_id"));
        order.put("payment_id", payment.get("payment_id"));
        return payment;
    }

    List<Object> listFor(List<Map<String, Object>> rows, ApiRequest request) {
        List<String> statuses = request.queryAll("transaction_status_id");
        List<String> types = request.queryAll("transaction_type_id");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> row : Endpoints.newestFirst(rows)) {
            if ((statuses.isEmpty() || statuses.contains(Json.text(row.get("transaction_status_id"))))
                    && (types.isEmpty() || types.contains(Json.text(row.get("transaction_type_id"))))) {
                Map<String, Object> view = transaction(row);
                if (request.query("search") == null || Endpoints.matches(Json.write(view.get("items")), request.query("search"))) {
                    found.add(view);
                }
            }
        }
        return found;
    }

    void register(Router router) {
        // ---- shipping ----
        String[][] couriers = {{"jne", "origin", "destination"}, {"sicepat", "origin", "destination"}, {"anteraja", "origin", "destination"},
                {"gosend", "origin", "destination"}, {"paxel", "origin_regency", "destination_district"},
                {"indah", "origin_city", "destination_district"}, {"lionparcel", "origin_district", "destination_district"}};
        for (String[] courier : couriers) {
            String code = courier[0].equals("lionparcel") ? "lion" : courier[0];
            router.get("transaction/" + courier[0] + "/price", request -> {
                request.user();
                Object origin = request.query(courier[1]);
                if (courier[1].endsWith("district")) {
                    Map<String, Object> district = views.district(origin);
                    origin = district == null ? origin : district.get("regency_id");
                }
                if (request.query("store_id") != null && origin == null) {
                    Map<String, Object> shopAddress = store.table("store_address").first(row -> Endpoints.same(row.get("store_id"), request.query("store_id")));
                    origin = shopAddress == null ? null : views.address(shopAddress).get("regency_id");
                }
                Object destination = request.query(courier[2]) != null ? request.query(courier[2]) : request.query("destination_district");
                // The shipping screen sends the weight in kilograms ("3", "1.50").
                List<Object> prices = shippingPrices(code, origin, destination, Math.round(Json.decimal(request.query("weight"), 1) * 1000));
                if (code.equals("lion")) {
                    List<Object> results = new ArrayList<>();
                    int row = 1;
                    for (Object priceObject : prices) {
                        Map<?, ?> price = (Map<?, ?>) priceObject;
                        results.add(Json.object("product", price.get("code"), "service_type", price.get("name"), "ETD", price.get("etd") + " hari",
                                "total_tariff", price.get("price"), "total_normal_tariff", Json.text(price.get("price")),
                                "total_basic_tariff", Json.text(price.get("price")), "publish_rate", price.get("price"), "row", row++));
                    }
                    return ApiAnswer.ok(Json.object("result", results));
                }
                return ApiAnswer.ok(prices);
            });
        }
        router.get("transaction/insurance", request -> ApiAnswer.ok(insurance(request.queryNumber("price", 0))));
        router.get("transaction/insurance/cermati", request -> ApiAnswer.ok(insurance(request.queryNumber("price", 0))));
        router.get("transaction/shipping/active", request -> {
            request.user();
            Map<String, Object> product = store.table("product").get(request.queryNumber("id", -1));
            return ApiAnswer.ok(product == null ? new ArrayList<>() : views.product(product, null).get("shipping"));
        });

        // ---- vouchers ----
        router.post("transaction/voucher/claim", request -> {
            long userId = request.userId();
            Object givenId = request.bodyValue("voucher_id") != null ? request.bodyValue("voucher_id") : request.bodyValue("id");
            String code = request.bodyText("code");
            // By id, or by the code a user typed (the cart's voucher chooser sends only the code).
            Map<String, Object> voucher = givenId != null ? store.reference.find("vouchers", "id", givenId)
                    : Endpoints.filter(store.reference.list("vouchers"), row -> code != null && code.trim().equalsIgnoreCase(Json.text(row.get("code"))))
                    .stream().findFirst().orElse(null);
            if (voucher == null) {
                throw Endpoints.notFound("Voucher");
            }
            Object voucherId = voucher.get("id");
            if (store.table("user_voucher").first(row -> Endpoints.same(row.get("user_id"), userId) && Endpoints.same(row.get("voucher_id"), voucherId)) != null) {
                throw Endpoints.invalid("Voucher sudah diklaim");
            }
            if (store.table("user_voucher").where(row -> Endpoints.same(row.get("voucher_id"), voucherId)).size() >= Json.number(voucher.get("quota"), 0)) {
                throw Endpoints.invalid("Kuota voucher habis");
            }
            Map<String, Object> claim = store.table("user_voucher").insert(Json.object("user_id", userId, "voucher_id", voucher.get("id"),
                    "status_id", 1, "created_at", Json.now(), "updated_at", Json.now()));
            return ApiAnswer.ok("Voucher berhasil diklaim", Views.visible(claim));
        });
        router.get("transaction/voucher", request -> {
            long userId = request.userId();
            List<Object> vouchers = new ArrayList<>();
            for (Map<String, Object> claim : store.table("user_voucher").where(row -> Endpoints.same(row.get("user_id"), userId) && Json.number(row.get("status_id"), 1) == 1)) {
                Map<String, Object> voucher = store.reference.find("vouchers", "id", claim.get("voucher_id"));
                if (voucher != null) {
                    voucher.put("user_voucher", Views.visible(claim));
                    voucher.put("claimed", Views.visible(claim));
                    vouchers.add(voucher);
                }
            }
            return ApiAnswer.ok(vouchers);
        });
        router.get("transaction/voucher/default", request -> {
            long userId = request.userId();
            long price = request.queryNumber("price", 0);
            for (Map<String, Object> claim : store.table("user_voucher").where(row -> Endpoints.same(row.get("user_id"), userId) && Json.number(row.get("status_id"), 1) == 1)) {
                Map<String, Object> voucher = store.reference.find("vouchers", "id", claim.get("voucher_id"));
                // Only a voucher the checkout applies by itself (type 4 bonus points, 5 free shipping, 6 free goods);
                // the others are chosen by the buyer.
                long type = voucher == null ? 0 : Json.number(voucher.get("voucher_type_id"), 0);
                if (voucher != null && (type == 4 || type == 5 || type == 6) && price >= Json.number(voucher.get("min"), 0)) {
                    voucher.put("user_voucher", Views.visible(claim));
                    return ApiAnswer.ok(voucher);
                }
            }
            return ApiAnswer.ok(null);
        });

        // ---- checkout and payments ----
        router.post("transaction/create", request -> ApiAnswer.ok("Transaksi berhasil dibuat", paymentAnswer(checkout(request))));
        router.post("transaction/create/subscription", request -> {
            Object tier = request.bodyValue("plan_tier_id");
            long months = request.bodyNumber("month_duration", 0);
            Map<String, Object> packet = null;
            for (Map<String, Object> candidate : store.reference.list("package_subscriptions")) {
                if (Endpoints.same(candidate.get("plan_tier_id"), tier) && (months <= 0 || Json.number(candidate.get("month_duration"), 0) == months)) {
                    packet = candidate;
                }
            }
            if (packet == null) {
                throw Endpoints.notFound("Paket langganan");
            }
            // The package's total as its screens show it: the promo price, else the monthly price; less the chosen voucher.
            long shown = Json.number(packet.get("price_promo") != null ? packet.get("price_promo") : packet.get("price_per_month"), 0)
                    * Math.max(1, request.bodyNumber("quantity", 1));
            long discount = applyVoucher(request.userId(), request.bodyValue("user_voucher_id"), shown);
            long value = shown - discount;
            Map<String, Object> payment = digitalPurchase(request, TYPE_SUBSCRIPTION, value, Json.object());
            // The fee is the method's fee for subscriptions (its fee entry with is_subscription 1), as the payment screen shows it.
            long fee = subscriptionFee(payment.get("payment_method_id"));
            // The voucher's cut is already off the price, so it is kept aside (not as a discount the screens take off payment_total again).
            payment.putAll(Json.object("fee", Json.text(fee), "billed", Json.text(value + fee), "_voucher_discount", Json.text(discount)));
            Map<String, Object> order = store.table("transaction").first(row -> Endpoints.same(row.get("payment_id"), payment.get("payment_id")));
            Map<String, Object> subscription = store.table("subscription").insert(Json.object("user_id", request.userId(), "subscriptions_package_id", packet.get("id"),
                    "transaction_id", order.get("id"), "created_at", Json.now(), "updated_at", Json.now()));
            // The quotas the package gives (friend requests …), each counted down as it is used.
            for (Object quota : Views.listOf(packet.get("packet_quotas"))) {
                store.table("subscription_packet").insert(Json.object("subscriptions_id", subscription.get("id"), "plan_tier_id", packet.get("plan_tier_id"),
                        "subscriptions_packet_id", ((Map<?, ?>) quota).get("subscriptions_packet_id"), "value", ((Map<?, ?>) quota).get("value"),
                        "created_at", Json.now(), "updated_at", Json.now()));
            }
            return ApiAnswer.ok("Transaksi berhasil dibuat", paymentAnswer(payment));
        });
        router.post("transaction/create/ads-balance", request -> {
            long value = request.bodyNumber("value", 0);
            if (value <= 0) {
                throw Endpoints.invalid("Nominal kredit iklan wajib dipilih");
            }
            return ApiAnswer.ok("Transaksi berhasil dibuat", paymentAnswer(digitalPurchase(request, TYPE_ADS_CREDIT, value, Json.object("_credit", value))));
        });
        router.post("transaction/create/qm", request -> {
            long total = 0;
            List<Object> products = new ArrayList<>();
            for (Object itemObject : Views.listOf(request.bodyValue("items"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>) itemObject;
                Map<String, Object> product = store.table("product").get(Json.number(item.get("product_id"), -1));
                if (product == null) {
                    throw Endpoints.notFound("Produk");
                }
                total += Json.number(product.get("price"), 0) * Math.max(1, Json.number(item.get("quantity"), 1));
                products.add(product.get("id"));
            }
            if (products.isEmpty()) {
                throw Endpoints.invalid("Tidak ada pelatihan yang dipilih");
            }
            return ApiAnswer.ok("Transaksi berhasil dibuat", paymentAnswer(digitalPurchase(request, TYPE_QUALITY_MANAGEMENT, total, Json.object("_products", products))));
        });
        router.post("transaction/create/rekber", request -> {
            Object negotiationId = request.bodyValue("escrow_negotiation_id");
            Map<String, Object> negotiation = store.table("escrow_nego").get(Json.number(negotiationId, -1));
            if (negotiation == null || !Endpoints.same(negotiation.get("buyer_id"), request.userId())) {
                throw Endpoints.notFound("Rekber");
            }
            if (Json.number(negotiation.get("status"), 0) != 1) {
                throw Endpoints.invalid("Rekber belum disetujui");
            }
            long value = Json.number(negotiation.get("_total"), 0) + Json.number(negotiation.get("escrow_fee_cost"), 0);
            Map<String, Object> payment = digitalPurchase(request, TYPE_ESCROW, value, Json.object("_escrow_nego_id", negotiation.get("id")));
            negotiation.put("payment_id", payment.get("payment_id"));
            return ApiAnswer.ok("Transaksi berhasil dibuat", paymentAnswer(payment));
        });
        router.get("transaction/{payment_id}/payment", request -> paymentOrders(request));
        router.get("transaction/{payment_id}/payment/subscription", request -> paymentOrders(request));
        // Asks the wallet to charge: the wallet answers that the payment is awaiting the user.
        router.get("transaction/faspay/ovo-direct/{payment_id}", request -> {
            request.user();
            Map<String, Object> payment = store.table("payment").first(row -> Endpoints.same(row.get("payment_id"), request.path("payment_id")));
            if (payment == null) {
                throw Endpoints.notFound("Pembayaran");
            }
            return ApiAnswer.ok("Menunggu pembayaran di aplikasi dompet", Json.object("status", payment.get("status")));
        });

        // ---- orders: lists and details ----
        router.get("transaction/user", request -> {
            long userId = request.userId();
            return ApiAnswer.ok(Endpoints.page(listFor(store.table("transaction").where(row -> Endpoints.same(row.get("user_id"), userId)
                    && Json.number(row.get("transaction_status_id"), 0) != WAITING_PAYMENT), request), request));
        });
        router.get("transaction/user/waiting", request -> {
            long userId = request.userId();
            return ApiAnswer.ok(Endpoints.page(listFor(store.table("transaction").where(row -> Endpoints.same(row.get("user_id"), userId)
                    && Json.number(row.get("transaction_status_id"), 0) == WAITING_PAYMENT), request), request));
        });
        router.get("transaction/store", request -> {
            Map<String, Object> shop = views.storeOf(request.userId());
            if (shop == null) {
                throw new ApiException(404, "Anda belum memiliki toko");
            }
            return ApiAnswer.ok(Endpoints.page(listFor(store.table("transaction").where(row -> Endpoints.same(row.get("store_id"), shop.get("id"))
                    && Json.number(row.get("transaction_status_id"), 0) != WAITING_PAYMENT), request), request));
        });
        router.get("transaction/detail/{id}", request -> ApiAnswer.ok(transaction(ownedBy(request, request.path("id"), false))));
        // The review screens ask for an order by its code (INV/<date>/<number>), which the path splits.
        router.get("transaction/detail/INV/{date}/{number}", request -> {
            String code = "INV/" + request.path("date") + "/" + request.path("number");
            Map<String, Object> order = store.table("transaction").first(row -> code.equals(row.get("code")));
            return ApiAnswer.ok(transaction(ownedBy(request, order == null ? -1 : order.get("id"), false)));
        });
        router.get("transaction/status-history/{id}", request -> ApiAnswer.ok(transaction(ownedBy(request, request.path("id"), false)).get("status_history")));
        router.get("transaction/invoice/{id}", request -> ApiAnswer.ok(PdfDocuments.base64("Invoice " + ownedBy(request, request.path("id"), false).get("code"),
                documentLines(ownedBy(request, request.path("id"), false)))));
        router.get("transaction/qrcode/generate/{id}", request -> {
            Map<String, Object> transaction = ownedBy(request, request.path("id"), false);
            if (transaction.get("_qr") == null) {
                transaction.put("_qr", Long.toString(System.nanoTime(), 36) + transaction.get("id"));
            }
            // The seller's scanner reads "code: …, token: …" from it.
            return ApiAnswer.ok(QrCodes.base64Png("code: " + transaction.get("code") + ", token: " + transaction.get("_qr")));
        });

        // ---- status changes: seller confirms, ships or rejects; buyer completes ----
        router.put("transaction/confirm", request -> {
            Map<String, Object> transaction = ownedBy(request, request.bodyValue("transaction_id"), true);
            requireStatus(transaction, WAITING_CONFIRMATION);
            setStatus(transaction, PROCESSED);
            notifyBuyer(transaction, "Pesanan diproses", "Pesanan " + transaction.get("code") + " sedang diproses penjual");
            return ApiAnswer.ok("Pesanan dikonfirmasi", transaction(transaction));
        });
        router.put("transaction/reject", request -> {
            Map<String, Object> transaction = ownedBy(request, request.bodyValue("transaction_id"), true);
            requireStatus(transaction, WAITING_CONFIRMATION);
            setStatus(transaction, CANCELLED);
            restock(transaction);
            long refund = Json.number(transaction.get("value"), 0) + Json.number(((Map<?, ?>) transaction.get("_shipping")).get("price"), 0);
            store.table("balance").insert(Json.object("user_id", transaction.get("user_id"), "amount", refund, "type", "refund",
                    "transaction_id", transaction.get("id"), "created_at", Json.now()));
            notifyBuyer(transaction, "Pesanan ditolak", "Pesanan " + transaction.get("code") + " ditolak penjual; dana dikembalikan ke saldo");
            return ApiAnswer.ok("Pesanan ditolak", transaction(transaction));
        });
        router.put("transaction/shipping/request", request -> {
            Map<String, Object> transaction = ownedBy(request, request.bodyValue("transaction_id"), true);
            requireStatus(transaction, PROCESSED);
            @SuppressWarnings("unchecked")
            Map<String, Object> shipping = (Map<String, Object>) transaction.get("_shipping");
            shipping.put("resi", "RESI" + transaction.get("id") + String.format("%06d", Math.abs(shipping.hashCode()) % 1_000_000));
            shipping.put("updated_at", Json.now());
            setStatus(transaction, SHIPPED);
            notifyBuyer(transaction, "Pesanan dikirim", "Pesanan " + transaction.get("code") + " dikirim dengan resi " + shipping.get("resi"));
            return ApiAnswer.ok("Permintaan pengiriman berhasil", transaction(transaction));
        });
        router.put("transaction/qrcode/validate", request -> {
            Object code = request.bodyValue("code");
            Object token = request.bodyValue("token");
            Map<String, Object> shop = views.storeOf(request.userId());
            Map<String, Object> transaction = store.table("transaction").first(row -> token != null && token.equals(row.get("_qr"))
                    && (code == null || code.equals(row.get("code"))));
            if (transaction == null || shop == null || !Endpoints.same(transaction.get("store_id"), shop.get("id"))) {
                throw Endpoints.invalid("Kode QR tidak valid");
            }
            requireStatus(transaction, PROCESSED);
            setStatus(transaction, ARRIVED);
            return ApiAnswer.ok("Pesanan telah diambil pembeli", transaction(transaction));
        });
        router.put("transaction/complete", request -> {
            Map<String, Object> transaction = ownedBy(request, request.bodyValue("transaction_id"), false);
            if (!Endpoints.same(transaction.get("user_id"), request.userId())) {
                throw new ApiException(403, "Hanya pembeli yang dapat menyelesaikan pesanan");
            }
            long status = Json.number(transaction.get("transaction_status_id"), 0);
            if (status != SHIPPED && status != ARRIVED) {
                throw Endpoints.invalid("Pesanan belum dikirim");
            }
            setStatus(transaction, DONE);
            store.table("store_balance").insert(Json.object("store_id", transaction.get("store_id"), "amount", Json.number(transaction.get("value"), 0),
                    "type", "sale", "transaction_id", transaction.get("id"), "created_at", Json.now()));
            return ApiAnswer.ok("Pesanan selesai", transaction(transaction));
        });
        router.put("transaction/gosend/cancel", request -> {
            Map<String, Object> transaction = ownedBy(request, request.bodyValue("transaction_id"), true);
            requireStatus(transaction, SHIPPED);
            setStatus(transaction, PROCESSED);
            return ApiAnswer.ok("Pengiriman dibatalkan", transaction(transaction));
        });
        router.get("transaction/shipping/label/{id}", request -> {
            Map<String, Object> transaction = ownedBy(request, request.path("id"), true);
            List<String> lines = documentLines(transaction);
            lines.add(0, "Resi: " + ((Map<?, ?>) transaction.get("_shipping")).get("resi"));
            if (request.query("note") != null) {
                lines.add("Catatan: " + request.query("note"));
            }
            return ApiAnswer.ok(PdfDocuments.base64("Label Pengiriman " + transaction.get("code"), lines));
        });
        router.get("transaction/jne/track/{id}", request -> ApiAnswer.ok(jneTracking(request.path("id"))));
        for (String courier : new String[]{"sicepat", "anteraja", "paxel", "indah"}) {
            router.get("transaction/" + courier + "/track/{id}", request -> ApiAnswer.ok(tracking(request.path("id"))));
        }
        router.get("transaction/lionparcel/stt-track", request -> {
            List<Object> history = Views.listOf(tracking(request.query("stt_no")).get("history"));
            // A waybill with no step yet is answered as Lion Parcel does: the waybill itself, its history empty.
            return ApiAnswer.ok(history.isEmpty() ? List.of(Json.object("stt_no", request.query("stt_no"), "history", history)) : history);
        });

        // ---- reviews ----
        router.get("transaction/review", request -> {
            long userId = request.userId();
            List<Object> waiting = new ArrayList<>();
            for (Map<String, Object> transaction : store.table("transaction").where(row -> Endpoints.same(row.get("user_id"), userId)
                    && Json.number(row.get("transaction_status_id"), 0) == DONE)) {
                for (Map<String, Object> item : store.table("transaction_item").where(row -> Endpoints.same(row.get("transaction_id"), transaction.get("id")))) {
                    if (store.table("review_product").first(row -> Endpoints.same(row.get("transaction_item_id"), item.get("id"))) == null) {
                        Map<String, Object> view = Views.visible(item);
                        view.put("product", views.product(store.table("product").get(Json.number(item.get("product_id"), -1)), null));
                        // The waiting list dates each row by the order's status history.
                        view.put("transaction", Json.object("id", transaction.get("id"), "code", transaction.get("code"), "updated_at", transaction.get("updated_at"),
                                "status_history", transaction(transaction).get("status_history")));
                        waiting.add(view);
                    }
                }
            }
            return ApiAnswer.ok(Endpoints.page(waiting, request));
        });
        router.get("transaction/review/history", request -> {
            long userId = request.userId();
            List<Object> done = new ArrayList<>();
            for (Map<String, Object> review : Endpoints.newestFirst(store.table("review_product").where(row -> Endpoints.same(row.get("user_id"), userId)))) {
                // Each row is the reviewed order line, as in the waiting list, with its product and its review.
                Map<String, Object> item = store.table("transaction_item").get(Json.number(review.get("transaction_item_id"), -1));
                Map<String, Object> view = item == null ? Json.object("id", review.get("id")) : Views.visible(item);
                view.put("product", views.product(store.table("product").get(Json.number(review.get("product_id"), -1)), null));
                Map<String, Object> reviewView = Views.visible(review);
                if (reviewView.get("photo") == null) {
                    reviewView.put("photo", new ArrayList<>());
                }
                view.put("review", reviewView);
                done.add(view);
            }
            return ApiAnswer.ok(Endpoints.page(done, request));
        });
        router.post("transaction/review/product", request -> saveProductReview(request, true));
        router.put("transaction/review/product", request -> saveProductReview(request, false));
        router.post("transaction/review/store", request -> saveStoreReview(request));
        router.put("transaction/review/store", request -> saveStoreReview(request));
        router.get("transaction/review/store/{idTransaction}", request -> {
            Map<String, Object> transaction = ownedBy(request, request.path("idTransaction"), false);
            Map<String, Object> review = store.table("review_store").first(row -> Endpoints.same(row.get("transaction_id"), transaction.get("id")));
            if (review == null) {
                return ApiAnswer.ok(null);
            }
            // The review detail and its edit form show the reviewed store (ResponseReviewStore.store).
            Map<String, Object> view = Views.visible(review);
            view.put("store", views.shop(store.table("store").get(Json.number(review.get("store_id"), -1))));
            return ApiAnswer.ok(view);
        });
        router.get("transaction/pending/rekber-list", request -> {
            long userId = request.userId();
            List<Object> pending = new ArrayList<>();
            for (Map<String, Object> negotiation : store.table("escrow_nego").where(row -> (Endpoints.same(row.get("buyer_id"), userId)
                    || Endpoints.same(row.get("seller_id"), userId)) && row.get("payment_id") == null)) {
                pending.add(Views.visible(negotiation));
            }
            return ApiAnswer.ok(Endpoints.page(pending, request));
        });
    }

    /** The lines of an order's invoice or label: parties, items, shipping and total. */
    List<String> documentLines(Map<String, Object> transaction) {
        Map<String, Object> view = transaction(transaction);
        List<String> lines = new ArrayList<>();
        Map<?, ?> shop = (Map<?, ?>) view.get("store");
        Map<?, ?> buyer = (Map<?, ?>) view.get("user");
        lines.add("Tanggal: " + transaction.get("created_at"));
        lines.add("Penjual: " + (shop == null ? "-" : shop.get("name")));
        lines.add("Pembeli: " + (buyer == null ? "-" : buyer.get("name")));
        for (Object item : Views.listOf(view.get("items"))) {
            Map<?, ?> line = (Map<?, ?>) item;
            Map<?, ?> product = (Map<?, ?>) line.get("product");
            lines.add(line.get("quantity") + " x " + (product == null ? "-" : product.get("title")) + " @ Rp" + line.get("value"));
        }
        Map<?, ?> shipping = (Map<?, ?>) view.get("shipping");
        if (shipping != null) {
            Map<?, ?> courier = (Map<?, ?>) shipping.get("detail");
            lines.add("Kurir: " + (courier == null ? "-" : courier.get("name")) + ", ongkir Rp" + shipping.get("price"));
            lines.add("Tujuan: " + shipping.get("d_name") + ", " + shipping.get("destination"));
        }
        lines.add("Status: " + statusName(Json.number(transaction.get("transaction_status_id"), 0)));
        lines.add("Total barang: Rp" + transaction.get("value"));
        return lines;
    }

    private ApiAnswer paymentOrders(ApiRequest request) {
        long userId = request.userId();
        String paymentId = request.path("payment_id");
        List<Object> orders = new ArrayList<>();
        for (Map<String, Object> order : store.table("transaction").where(row -> Endpoints.same(row.get("payment_id"), paymentId)
                && Endpoints.same(row.get("user_id"), userId))) {
            orders.add(transaction(order));
        }
        if (orders.isEmpty()) {
            throw Endpoints.notFound("Pembayaran");
        }
        return ApiAnswer.ok(orders);
    }

    private void requireStatus(Map<String, Object> transaction, int status) {
        if (Json.number(transaction.get("transaction_status_id"), 0) != status) {
            throw Endpoints.invalid("Status pesanan tidak sesuai (" + statusName(Json.number(transaction.get("transaction_status_id"), 0)) + ")");
        }
    }

    private void restock(Map<String, Object> transaction) {
        for (Map<String, Object> item : store.table("transaction_item").where(row -> Endpoints.same(row.get("transaction_id"), transaction.get("id")))) {
            Map<String, Object> product = store.table("product").get(Json.number(item.get("product_id"), -1));
            if (product != null && Json.number(product.get("po"), 0) != 1) {
                product.put("stock", Json.text(Json.number(product.get("stock"), 0) + Json.number(item.get("quantity"), 0)));
            }
        }
    }

    private void notifyBuyer(Map<String, Object> transaction, String title, String content) {
        Endpoints.notify(store, Json.number(transaction.get("user_id"), -1), 12, title + ": " + content, "transaction_id", transaction.get("id"));
    }

    /** The tracking history of a shipment, from the order's status history. */
    private Map<String, Object> tracking(String resi) {
        Map<String, Object> transaction = store.table("transaction").first(row -> row.get("_shipping") instanceof Map
                && Endpoints.same(((Map<?, ?>) row.get("_shipping")).get("resi"), resi));
        if (transaction == null) {
            transaction = store.table("transaction").get(Json.number(resi, -1));
        }
        if (transaction == null) {
            throw Endpoints.notFound("Resi");
        }
        Object transactionId = transaction.get("id");
        List<Object> history = new ArrayList<>();
        for (Map<String, Object> row : store.table("transaction_history").where(row -> Endpoints.same(row.get("transaction_id"), transactionId))) {
            long status = Json.number(row.get("transaction_status_id"), 0);
            if (status == SHIPPED || status == ARRIVED || status == DONE) {
                history.add(Json.object("date", row.get("created_at"), "desc", statusName(status), "description", statusName(status),
                        "status", statusName(status), "location", "", "created_at", row.get("created_at")));
            }
        }
        Object resiValue = ((Map<?, ?>) transaction.get("_shipping")).get("resi");
        return Json.object("resi", resiValue, "waybill", resiValue, "status", statusName(Json.number(transaction.get("transaction_status_id"), 0)),
                "history", history, "result", history, "manifest", history);
    }

    /**
     * The tracking history in JNE's shape (ResponseTrackingJNE): the waybill ("cnote") with its last status as
     * "STATUS [CITY]", and each step dated "dd-MM-yyyy HH:mm".
     */
    private Map<String, Object> jneTracking(String resi) {
        Map<String, Object> tracking = tracking(resi);
        Map<?, ?> shipping = (Map<?, ?>) store.table("transaction").first(row -> row.get("_shipping") instanceof Map
                && Endpoints.same(((Map<?, ?>) row.get("_shipping")).get("resi"), tracking.get("resi"))).get("_shipping");
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat out = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        out.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<Object> history = new ArrayList<>();
        String lastStatus = null;
        String firstDate = null;
        for (Object stepObject : Views.listOf(tracking.get("history"))) {
            Map<?, ?> step = (Map<?, ?>) stepObject;
            String date;
            try {
                date = out.format(in.parse(Json.text(step.get("date"))));
            } catch (ParseException e) {
                date = Json.text(step.get("date"));
            }
            boolean shipped = statusName(SHIPPED).equals(step.get("status"));
            String status = shipped ? "SHIPMENT RECEIVED BY JNE COUNTER OFFICER AT [" + Json.text(shipping.get("origin")).toUpperCase() + "]"
                    : "DELIVERED TO [" + Json.text(shipping.get("destination")).toUpperCase() + "]";
            history.add(Json.object("date", date, "desc", status, "code", shipped ? "RC" : "D01"));
            lastStatus = status;
            firstDate = firstDate == null ? date : firstDate;
        }
        return Json.object("cnote", Json.object("cnote_no", tracking.get("resi"), "cnote_date", firstDate == null ? "" : firstDate, "last_status", lastStatus == null ? "" : lastStatus),
                "detail", new ArrayList<>(), "history", history);
    }

    private ApiAnswer saveProductReview(ApiRequest request, boolean create) {
        long userId = request.userId();
        Map<String, Object> body = request.bodyMap();
        Map<String, Object> item = store.table("transaction_item").get(Json.number(body.get("transaction_item_id"), -1));
        Map<String, Object> transaction = item == null ? null : store.table("transaction").get(Json.number(item.get("transaction_id"), -1));
        if (create && (transaction == null || !Endpoints.same(transaction.get("user_id"), userId) || Json.number(transaction.get("transaction_status_id"), 0) != DONE)) {
            throw Endpoints.invalid("Pesanan belum selesai");
        }
        long value = Json.number(body.get("value"), 0);
        if (value < 1 || value > 5) {
            throw Endpoints.invalid("Nilai ulasan 1 sampai 5");
        }
        Map<String, Object> review = create ? null : store.table("review_product").get(Json.number(body.get("id"), -1));
        if (!create && (review == null || !Endpoints.same(review.get("user_id"), userId))) {
            throw Endpoints.notFound("Ulasan");
        }
        if (create) {
            if (store.table("review_product").first(row -> Endpoints.same(row.get("transaction_item_id"), item.get("id"))) != null) {
                throw Endpoints.invalid("Produk sudah diulas");
            }
            review = store.table("review_product").insert(Json.object("user_id", userId, "transaction_item_id", item.get("id"),
                    "product_id", item.get("product_id"), "store_id", transaction.get("store_id"), "created_at", Json.now()));
        }
        review.put("value", value);
        review.put("rating", value);
        review.put("text", Json.text(body.get("text")));
        List<Object> photos = new ArrayList<>();
        for (Object photo : Views.listOf(body.get("photo"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> file = (Map<String, Object>) photo;
            if (!Boolean.TRUE.equals(file.get("delete"))) {
                String path = file.get("src") != null ? store.keepFile("review", Json.text(file.get("src")), Json.text(file.get("extension"))) : Json.text(file.get("url"));
                photos.add(Json.object("url", path));
            }
        }
        review.put("photo", photos);
        review.put("user", views.userBrief(userId, null));
        // A new review is as old as its last change: the review page offers one edit while they are the same.
        review.put("updated_at", create ? review.get("created_at") : Json.now());
        return ApiAnswer.ok("Ulasan tersimpan", Views.visible(review));
    }

    private ApiAnswer saveStoreReview(ApiRequest request) {
        long userId = request.userId();
        Map<String, Object> body = request.bodyMap();
        // An edit names the review by its id only (the edit form sends id, text and value).
        Map<String, Object> edited = body.get("transaction_id") == null ? store.table("review_store").get(Json.number(body.get("id"), -1)) : null;
        Map<String, Object> transaction = ownedBy(request, edited != null ? edited.get("transaction_id") : body.get("transaction_id"), false);
        if (!Endpoints.same(transaction.get("user_id"), userId) || Json.number(transaction.get("transaction_status_id"), 0) != DONE) {
            throw Endpoints.invalid("Pesanan belum selesai");
        }
        Map<String, Object> review = store.table("review_store").first(row -> Endpoints.same(row.get("transaction_id"), transaction.get("id")));
        if (review == null) {
            review = store.table("review_store").insert(Json.object("user_id", userId, "transaction_id", transaction.get("id"),
                    "store_id", transaction.get("store_id"), "created_at", Json.now()));
        }
        long value = Json.number(body.get("value"), 0);
        if (value < 1 || value > 5) {
            throw Endpoints.invalid("Nilai ulasan 1 sampai 5");
        }
        review.put("value", value);
        review.put("rating", value);
        review.put("text", Json.text(body.get("text")));
        review.put("updated_at", Json.now());
        return ApiAnswer.ok("Ulasan toko tersimpan", Views.visible(review));
    }
}
