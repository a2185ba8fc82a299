// Stands in for the app's backend: addresses, balances and points, bank accounts and
// withdrawals, notifications, referrals, demands, shipping demands, funding submissions,
// invoices, suppliers, affiliate, ads and the smaller services.
package id.ixdanex.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The remaining user/*, store/*, escrow/* and invoice/* endpoints. */
final class ServiceEndpoints {
    private final MemoryStore store;
    private final Views views;

    ServiceEndpoints(MemoryStore store, Views views) {
        this.store = store;
        this.views = views;
    }

    /** Records of one owner (a user, or the user's store) in one table, with create/update/delete by id. */
    final class Owned {
        final String table;
        final boolean byStore;
        final Function<Map<String, Object>, Map<String, Object>> view;

        Owned(String table, boolean byStore, Function<Map<String, Object>, Map<String, Object>> view) {
            this.table = table;
            this.byStore = byStore;
            this.view = view;
        }

        Object owner(ApiRequest request) {
            if (!byStore) {
                return request.userId();
            }
            Map<String, Object> shop = views.storeOf(request.userId());
            if (shop == null) {
                throw new ApiException(404, "Anda belum memiliki toko");
            }
            return shop.get("id");
        }

        String ownerField() {
            return byStore ? "store_id" : "user_id";
        }

        List<Map<String, Object>> mine(ApiRequest request) {
            Object owner = owner(request);
            return store.table(table).where(row -> Endpoints.same(row.get(ownerField()), owner));
        }

        List<Object> views(List<Map<String, Object>> rows) {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                found.add(view.apply(row));
            }
            return found;
        }

        Map<String, Object> one(ApiRequest request, Object id) {
            Object owner = owner(request);
            Map<String, Object> row = store.table(table).first(candidate -> (Endpoints.same(candidate.get("id"), id) || Endpoints.same(candidate.get("slug"), id))
                    && Endpoints.same(candidate.get(ownerField()), owner));
            if (row == null) {
                throw Endpoints.notFound("Data");
            }
            return row;
        }

        Map<String, Object> create(ApiRequest request, Map<String, Object> body) {
            Map<String, Object> row = store.table(table).insert(body);
            row.put(ownerField(), owner(request));
            row.put("created_at", Json.now());
            row.put("updated_at", Json.now());
            if (row.get("slug") == null) {
                row.put("slug", table.replace('_', '-') + "-" + row.get("id"));
            }
            return row;
        }

        Map<String, Object> update(ApiRequest request, Map<String, Object> body) {
            Map<String, Object> row = one(request, body.get("id"));
            for (Map.Entry<String, Object> entry : body.entrySet()) {
                if (!entry.getKey().equals("id") && !entry.getKey().startsWith("_") && entry.getValue() != null) {
                    row.put(entry.getKey(), entry.getValue());
                }
            }
            row.put("updated_at", Json.now());
            return row;
        }

        void delete(ApiRequest request, Object body) {
            for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                Object id = item instanceof Map ? ((Map<?, ?>) item).get("id") : item;
                store.table(table).remove(Json.number(one(request, id).get("id"), -1));
            }
        }
    }

    Map<String, Object> plainView(Map<String, Object> row) {
        Map<String, Object> view = Views.visible(row);
        if (row.get("district_id") != null || row.get("regency_id") != null) {
            Map<String, Object> regions = views.address(row);
            view.put("district", regions.get("district"));
            view.put("regency", regions.get("regency"));
            view.put("province", regions.get("province"));
        }
        if (row.get("village_id") != null) {
            view.put("village", store.reference.find("villages", "id", row.get("village_id")));
        }
        return view;
    }

    Map<String, Object> bankView(Map<String, Object> row) {
        Map<String, Object> view = Views.visible(row);
        view.put("detail", store.reference.find("banks", "id", row.get("bank_id")));
        // The invoice bank account list reads the bank as "bank".
        view.put("bank", view.get("detail"));
        return view;
    }

    long userBalance(long userId) {
        long balance = 0;
        for (Map<String, Object> row : store.table("balance").where(row -> Endpoints.same(row.get("user_id"), userId))) {
            balance += Json.number(row.get("amount"), 0);
        }
        return balance;
    }

    long storeBalance(Object storeId) {
        long balance = 0;
        for (Map<String, Object> row : store.table("store_balance").where(row -> Endpoints.same(row.get("store_id"), storeId))) {
            balance += Json.number(row.get("amount"), 0);
        }
        return balance;
    }

    long points(long userId) {
        long points = 0;
        for (Map<String, Object> row : store.table("point").where(row -> Endpoints.same(row.get("user_id"), userId))) {
            points += Json.number(row.get("point"), 0);
        }
        return points;
    }

    void register(Router router) {
        registerAddresses(router);
        registerMoney(router);
        registerNotifications(router);
        registerReferralAndPoints(router);
        registerDemands(router);
        registerFunding(router);
        registerInvoices(router);
        registerSuppliers(router);
        registerAffiliateAndAds(router);
        registerSmallServices(router);
    }

    // ---- addresses ----
    private void registerAddresses(Router router) {
        Owned addresses = new Owned("user_address", false, this::addressView);
        router.get("user/address", request -> {
            List<Map<String, Object>> mine = addresses.mine(request);
            mine.sort((a, b) -> Long.compare(Json.number(b.get("primary"), 0), Json.number(a.get("primary"), 0)));
            return ApiAnswer.ok(addresses.views(mine));
        });
        router.get("user/address/{name}", request -> {
            Map<String, Object> user = store.table("user").first(row -> request.path("name").equalsIgnoreCase(Json.text(row.get("username"))));
            if (user == null) {
                throw Endpoints.notFound("Pengguna");
            }
            return ApiAnswer.ok(views.userAddress(user));
        });
        router.post("user/address", request -> {
            Map<String, Object> body = request.bodyMap();
            Endpoints.require(Json.text(body.get("street")), "Alamat wajib diisi");
            if (views.district(body.get("district_id")) == null) {
                throw Endpoints.invalid("Kecamatan wajib dipilih");
            }
            body.remove("id");
            boolean first = addresses.mine(request).isEmpty();
            Map<String, Object> row = addresses.create(request, body);
            if (first || Json.number(body.get("primary"), 0) == 1) {
                makePrimary(addresses, request, row);
            }
            return ApiAnswer.ok("Alamat tersimpan", addressView(row));
        });
        router.put("user/address", request -> ApiAnswer.ok("Alamat diperbarui", addressView(addresses.update(request, request.bodyMap()))));
        router.put("user/address/primary", request -> {
            Map<String, Object> row = addresses.one(request, request.bodyValue("id"));
            makePrimary(addresses, request, row);
            return ApiAnswer.ok("Alamat utama diperbarui", addressView(row));
        });
        router.delete("user/address", request -> {
            addresses.delete(request, Json.plain(request.body));
            return ApiAnswer.ok("Alamat dihapus", null);
        });
    }

    private void makePrimary(Owned addresses, ApiRequest request, Map<String, Object> chosen) {
        for (Map<String, Object> row : addresses.mine(request)) {
            row.put("primary", row == chosen ? 1 : 0);
        }
    }

    Map<String, Object> addressView(Map<String, Object> row) {
        return views.address(row);
    }

    // ---- balances, bank accounts and withdrawals (confirmed with a code sent through the gateway) ----
    private void registerMoney(Router router) {
        router.get("user/balance", request -> ApiAnswer.ok(userBalance(request.userId())));
        router.get("store/me/balance", request -> {
            Map<String, Object> shop = views.storeOf(request.userId());
            if (shop == null) {
                throw new ApiException(404, "Anda belum memiliki toko");
            }
            return ApiAnswer.ok(storeBalance(shop.get("id")));
        });
        router.get("store/funding/balance", request -> ApiAnswer.ok(Json.object("balance", 0, "provider", null)));
        router.get("store/funding/history", request -> ApiAnswer.ok(Endpoints.page(new ArrayList<>(), request)));
        for (String owner : new String[]{"user", "store"}) {
            boolean byStore = owner.equals("store");
            Owned banks = new Owned(owner + "_bank", byStore, this::bankView);
            router.get(owner + "/bank", request -> ApiAnswer.ok(banks.views(banks.mine(request))));
            router.put(owner + "/bank/add", request -> {
                Object body = Json.plain(request.body);
                List<Object> added = new ArrayList<>();
                for (Object item : body instanceof List ? (List<?>) body : Json.list(body)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> account = (Map<String, Object>) item;
                    if (store.reference.find("banks", "id", account.get("bank_id")) == null) {
                        throw Endpoints.invalid("Bank tidak dikenal");
                    }
                    Endpoints.require(Json.text(account.get("number")), "Nomor rekening wajib diisi");
                    account.remove("id");
                    added.add(bankView(banks.create(request, account)));
                }
                return ApiAnswer.ok("Rekening tersimpan", added);
            });
            router.delete(owner + "/bank/delete", request -> {
                banks.delete(request, Json.plain(request.body));
                return ApiAnswer.ok("Rekening dihapus", null);
            });
            String prefix = owner.equals("user") ? "user/withdraw" : "store/withdraw";
            registerWithdraw(router, prefix, byStore, owner + "_bank");
        }
        registerWithdraw(router, "store/affiliate/withdraw", false, "user_bank");
    }

    private void registerWithdraw(Router router, String prefix, boolean byStore, String bankTable) {
        String purpose = "withdraw:" + prefix;
        router.post(prefix, request -> {
            Map<String, Object> user = request.user();
            long amount = request.bodyNumber("value", 0);
            Object owner = byStore ? views.storeOf(request.userId()) == null ? null : views.storeOf(request.userId()).get("id") : user.get("id");
            if (owner == null) {
                throw new ApiException(404, "Anda belum memiliki toko");
            }
            long available = byStore ? storeBalance(owner) : prefix.contains("affiliate") ? affiliateBalance(request.userId()) : userBalance(request.userId());
            if (amount <= 0 || amount > available) {
                throw Endpoints.invalid("Saldo tidak mencukupi");
            }
            Object bankId = request.bodyValue(byStore ? "store_bank_id" : "user_bank_id");
            Map<String, Object> bank = store.table(bankTable).get(Json.number(bankId, -1));
            if (bank == null) {
                throw Endpoints.invalid("Rekening tujuan wajib dipilih");
            }
            Map<String, Object> withdraw = store.table("withdraw").insert(Json.object("owner", prefix, "owner_id", owner, "user_id", user.get("id"),
                    "amount", amount, "bank", bankView(bank), "refund_status_id", 1, "status_id", 1, "created_at", Json.now()));
            store.sendCode(purpose, Json.text(user.get("phone") != null ? user.get("phone") : user.get("email")));
            return ApiAnswer.ok("Kode verifikasi telah dikirim", Views.visible(withdraw));
        });
        router.put(prefix + "/resend", request -> {
            Map<String, Object> user = request.user();
            store.sendCode(purpose, Json.text(user.get("phone") != null ? user.get("phone") : user.get("email")));
            return ApiAnswer.ok("Kode verifikasi telah dikirim ulang", null);
        });
        router.put(prefix + "/confirm", request -> {
            Map<String, Object> user = request.user();
            if (!store.checkCode(purpose, Json.text(user.get("phone") != null ? user.get("phone") : user.get("email")), request.bodyText("confirmation"))) {
                throw Endpoints.invalid("Kode verifikasi salah");
            }
            Map<String, Object> withdraw = store.table("withdraw").first(row -> Endpoints.same(row.get("user_id"), user.get("id"))
                    && prefix.equals(row.get("owner")) && Json.number(row.get("status_id"), 0) == 1
                    && (request.bodyValue("id") == null || Endpoints.same(row.get("id"), request.bodyValue("id"))));
            if (withdraw == null) {
                throw Endpoints.notFound("Penarikan");
            }
            withdraw.put("status_id", 2);
            withdraw.put("refund_status_id", 2);
            long amount = -Json.number(withdraw.get("amount"), 0);
            if (byStore) {
                store.table("store_balance").insert(Json.object("store_id", withdraw.get("owner_id"), "amount", amount, "type", "withdraw", "created_at", Json.now()));
            } else if (prefix.contains("affiliate")) {
                store.table("affiliate_balance").insert(Json.object("user_id", user.get("id"), "amount", amount, "type", "withdraw", "created_at", Json.now()));
            } else {
                store.table("balance").insert(Json.object("user_id", user.get("id"), "amount", amount, "type", "withdraw", "created_at", Json.now()));
            }
            return ApiAnswer.ok("Penarikan sedang diproses", Views.visible(withdraw));
        });
        router.get(prefix.replace("/withdraw", "") + "/withdraw/history", request -> {
            long userId = request.userId();
            List<Object> rows = new ArrayList<>();
            // The app reads each row as a balance entry (value, taken off as negative, status and type
            // ids) and asks for lists of both ids: a withdrawal is type 3 of the store's, 2 of the user's.
            String typeKey = byStore ? "transaction_type_id" : "refund_type_id";
            String type = byStore ? "3" : "2";
            List<String> statuses = request.queryAll(byStore ? "transaction_status_id" : "refund_status_id");
            List<String> types = request.queryAll(typeKey);
            for (Map<String, Object> row : Endpoints.newestFirst(store.table("withdraw").where(row -> Endpoints.same(row.get("user_id"), userId) && prefix.equals(row.get("owner"))))) {
                Object status = row.get(byStore ? "status_id" : "refund_status_id");
                if ((statuses.isEmpty() || statuses.contains(Json.text(status))) && (types.isEmpty() || types.contains(type))) {
                    Map<String, Object> entry = Views.visible(row);
                    entry.put("value", -Json.number(row.get("amount"), 0));
                    entry.put("status", Json.object("id", status));
                    entry.put(typeKey, Integer.valueOf(type));
                    rows.add(entry);
                }
            }
            return ApiAnswer.ok(Endpoints.page(rows, request));
        });
    }

    long affiliateBalance(long userId) {
        long balance = 0;
        for (Map<String, Object> row : store.table("affiliate_balance").where(row -> Endpoints.same(row.get("user_id"), userId))) {
            balance += Json.number(row.get("amount"), 0);
        }
        return balance;
    }

    // ---- notifications ----
    private void registerNotifications(Router router) {
        for (String owner : new String[]{"user", "store"}) {
            router.get(owner + "/notification", request -> {
                long userId = request.userId();
                // The lists ask for several types at once (notification_type_id repeated).
                List<String> types = request.queryAll("notification_type_id");
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> row : Endpoints.newestFirst(store.table("notification").where(row -> Endpoints.same(row.get("user_id"), userId)
                        && (types.isEmpty() || types.contains(Json.text(row.get("notification_type_id"))))
                        && owner.equals(row.get("owner") == null ? "user" : row.get("owner"))))) {
                    Map<String, Object> view = Views.visible(row);
                    if (row.get("friend_id") != null) {
                        view.put("friend", views.userBrief(Json.number(row.get("friend_id"), -1), userId));
                    }
                    rows.add(view);
                }
                return ApiAnswer.ok(Json.object("count", Json.object("unread", Endpoints.filter(rows, row -> Json.number(((Map<?, ?>) row).get("read"), 0) == 0).size()),
                        "result", Endpoints.slice(rows, request)));
            });
            router.put(owner + "/notification", request -> {
                long userId = request.userId();
                Map<String, Object> row = store.table("notification").first(candidate -> Endpoints.same(candidate.get("id"), request.bodyValue("id"))
                        && Endpoints.same(candidate.get("user_id"), userId));
                if (row == null) {
                    throw Endpoints.notFound("Notifikasi");
                }
                row.put("read", 1);
                return ApiAnswer.ok("Notifikasi dibaca", Views.visible(row));
            });
            router.put(owner + "/notification/all", request -> {
                long userId = request.userId();
                for (Map<String, Object> row : store.table("notification").where(row -> Endpoints.same(row.get("user_id"), userId))) {
                    row.put("read", 1);
                }
                return ApiAnswer.ok("Semua notifikasi dibaca", null);
            });
        }
        router.get("user/fcm/history", request -> ApiAnswer.ok(new ArrayList<>()));
        router.put("user/fcm", request -> {
            request.user().put("_fcm", request.bodyMap());
            return ApiAnswer.ok("Berhasil", null);
        });
    }

    // ---- referral codes, QR, check-in and points ----
    private void registerReferralAndPoints(Router router) {
        router.post("user/referral", request -> {
            Map<String, Object> user = request.user();
            String code = Endpoints.require(request.bodyText("code") != null ? request.bodyText("code") : request.bodyText("referral_code"), "Kode referral wajib diisi");
            // The app shows, copies and shares the username as the user's referral code.
            Map<String, Object> referrer = store.table("user").first(row -> code.equalsIgnoreCase(Json.text(row.get("_referral_code")))
                    || code.equalsIgnoreCase(Json.text(row.get("username"))));
            if (referrer == null || referrer == user) {
                throw Endpoints.invalid("Kode referral tidak valid");
            }
            if (user.get("_referrer_id") != null) {
                throw Endpoints.invalid("Anda sudah memakai kode referral");
            }
            user.put("_referrer_id", referrer.get("id"));
            store.table("point").insert(Json.object("user_id", referrer.get("id"), "point", 100, "point_type_id", 4, "description", "Referral " + user.get("username"), "created_at", Json.now()));
            return ApiAnswer.ok("Kode referral berhasil dipakai", null);
        });
        router.get("user/referral/referrer", request -> {
            Map<String, Object> user = request.user();
            List<Object> rows = new ArrayList<>();
            // A row is the referral (UserReferrer): its id, dates and the user it links.
            if (user.get("_referrer_id") != null) {
                rows.add(Json.object("id", user.get("_referrer_id"), "active", 1, "user", views.userBrief(Json.number(user.get("_referrer_id"), -1), null),
                        "created_at", user.get("created_at"), "updated_at", user.get("updated_at")));
            }
            Map<String, Object> page = Endpoints.page(rows, request);
            page.put("code", user.get("_referral_code"));
            return ApiAnswer.ok(page);
        });
        router.get("user/referral/member", request -> {
            Map<String, Object> user = request.user();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> member : store.table("user").where(row -> Endpoints.same(row.get("_referrer_id"), user.get("id")))) {
                rows.add(Json.object("id", member.get("id"), "active", 1, "user", views.userBrief(member, null),
                        "created_at", member.get("created_at"), "updated_at", member.get("updated_at")));
            }
            Map<String, Object> page = Endpoints.page(rows, request);
            page.put("code", user.get("_referral_code"));
            return ApiAnswer.ok(page);
        });
        router.get("user/qrcode", request -> ApiAnswer.ok(QrCodes.base64Png(Json.text(request.user().get("_referral_code")))));
        router.get("user/point", request -> ApiAnswer.ok(points(request.userId())));
        router.get("user/point/history", request -> {
            long userId = request.userId();
            String type = request.query("point_type_id");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : Endpoints.newestFirst(store.table("point").where(row -> Endpoints.same(row.get("user_id"), userId)
                    && (type == null || Endpoints.same(row.get("point_type_id"), type))))) {
                // The history rows carry the points as "value" and their kind as "point_type" (PointHistory).
                Map<String, Object> view = Views.visible(row);
                view.put("value", row.get("point"));
                view.put("point_type", Json.object("id", row.get("point_type_id"), "name", row.get("description")));
                rows.add(view);
            }
            return ApiAnswer.ok(Endpoints.page(rows, request));
        });
        router.get("user/checkin/check", request -> {
            long userId = request.userId();
            String today = Json.date(System.currentTimeMillis());
            if (store.table("checkin").first(row -> Endpoints.same(row.get("user_id"), userId) && today.equals(row.get("date"))) != null) {
                throw Endpoints.invalid("Anda sudah absen hari ini");
            }
            return ApiAnswer.ok("Belum absen hari ini", null);
        });
        router.get("user/checkin", request -> {
            long userId = request.userId();
            String today = Json.date(System.currentTimeMillis());
            if (store.table("checkin").first(row -> Endpoints.same(row.get("user_id"), userId) && today.equals(row.get("date"))) != null) {
                throw Endpoints.invalid("Anda sudah absen hari ini");
            }
            Map<String, Object> row = store.table("checkin").insert(Json.object("user_id", userId, "date", today, "point", 10, "created_at", Json.now()));
            store.table("point").insert(Json.object("user_id", userId, "point", 10, "point_type_id", 1, "description", "Absen harian", "created_at", Json.now()));
            // The check-in screen shows the data as the points just earned.
            return ApiAnswer.ok("Absen berhasil, +10 poin", row.get("point"));
        });
        router.get("user/checkin/history", request -> {
            long userId = request.userId();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table("checkin").where(row -> Endpoints.same(row.get("user_id"), userId))) {
                rows.add(Views.visible(row));
            }
            return ApiAnswer.ok(rows);
        });
    }

    // ---- buyers' demands and shipping demands ----
    private void registerDemands(Router router) {
        Owned demands = new Owned("demand", false, this::demandView);
        router.get("store/request", request -> {
            Long viewer = Views.viewer(request);
            // The board's filter sends each chosen category and province as a repeated parameter.
            List<String> categories = request.queryAll("category_id");
            List<String> provinces = request.queryAll("province_id");
            List<Map<String, Object>> rows = Endpoints.newestFirst(store.table("demand").where(row -> Json.number(row.get("status_id"), 1) == 1
                    && (categories.isEmpty() || categories.stream().anyMatch(category -> Endpoints.same(row.get("category_id"), category)))
                    && (provinces.isEmpty() || provinces.stream().anyMatch(province -> views.regency(row.get("regency_id")) != null
                            && Endpoints.same(views.regency(row.get("regency_id")).get("province_id"), province)))
                    && Endpoints.matches(row.get("title"), request.query("search"))));
            return ApiAnswer.ok(Endpoints.page(demandViews(rows, viewer), request));
        });
        router.get("store/request/count", request -> ApiAnswer.ok(Json.object("id", 1,
                "count", Json.text(store.table("demand").where(row -> Json.number(row.get("status_id"), 1) == 1).size()))));
        router.get("store/me/request", request -> {
            // status_id may be repeated (the add check asks for approved 1 and pending 3 at once).
            List<String> statuses = request.queryAll("status_id");
            List<Map<String, Object>> rows = Endpoints.newestFirst(Endpoints.filter(demands.mine(request), row -> (statuses.isEmpty()
                    || statuses.stream().anyMatch(status -> Endpoints.same(row.get("status_id"), status)))
                    && Endpoints.matches(row.get("title"), request.query("search"))));
            return ApiAnswer.ok(Endpoints.page(demandViews(rows, request.userId()), request));
        });
        router.get("store/request/detail/{slug}", request -> {
            Map<String, Object> demand = store.table("demand").first(row -> Endpoints.same(row.get("slug"), request.path("slug")) || Endpoints.same(row.get("id"), request.path("slug")));
            if (demand == null) {
                throw Endpoints.notFound("Permintaan");
            }
            return ApiAnswer.ok(demandView(demand));
        });
        router.post("store/request/create", request -> {
            Map<String, Object> body = request.bodyMap();
            Endpoints.require(Json.text(body.get("title")), "Judul permintaan wajib diisi");
            if (views.category(body.get("category_id")) == null) {
                throw Endpoints.invalid("Kategori wajib dipilih");
            }
            List<Object> photos = keepFiles(body.remove("photo"), "demand");
            body.remove("id");
            body.put("status_id", 1);
            body.put("_photos", photos);
            Map<String, Object> demand = demands.create(request, body);
            demand.put("slug", MarketEndpoints.slugOf(Json.text(demand.get("title")), Json.number(demand.get("id"), 0)));
            return ApiAnswer.ok("Permintaan dibuat", demandView(demand));
        });
        router.put("store/request/update", request -> {
            Map<String, Object> body = request.bodyMap();
            Object photos = body.remove("photo");
            Map<String, Object> demand = demands.update(request, body);
            if (photos != null) {
                // The edit form sends only its changes: the removed photos (isDelete) and the new ones.
                List<Object> kept = new ArrayList<>(Views.listOf(demand.get("_photos")));
                for (Object item : Views.listOf(photos)) {
                    if (item instanceof Map && (Boolean.TRUE.equals(((Map<?, ?>) item).get("isDelete")) || Boolean.TRUE.equals(((Map<?, ?>) item).get("delete")))) {
                        kept.remove(Json.text(((Map<?, ?>) item).get("url")));
                    }
                }
                kept.addAll(keepFiles(photos, "demand"));
                demand.put("_photos", kept);
            }
            return ApiAnswer.ok("Permintaan diperbarui", demandView(demand));
        });
        router.delete("store/request/delete", request -> {
            demands.delete(request, Json.plain(request.body));
            return ApiAnswer.ok("Permintaan dihapus", null);
        });
        router.post("store/report/request", request -> {
            store.table("report").insert(Json.object("user_id", request.userId(), "kind", "demand", "detail", request.bodyMap(), "created_at", Json.now()));
            return ApiAnswer.ok("Laporan terkirim", null);
        });

        Owned shippingDemands = new Owned("shipping_demand", false, this::shippingDemandView);
        router.get("escrow/shipping/all", request -> {
            String packet = request.query("shipping_packet_id");
            List<Map<String, Object>> rows = Endpoints.newestFirst(store.table("shipping_demand").where(row -> (packet == null || hasPacket(row, packet))
                    && Endpoints.matches(Json.write(Views.visible(row)), request.query("search"))));
            return ApiAnswer.ok(Endpoints.page(withOwner(shippingDemands.views(rows)), request));
        });
        router.get("escrow/shipping/me", request -> {
            String packet = request.query("shipping_packet_id");
            List<Map<String, Object>> rows = Endpoints.newestFirst(Endpoints.filter(shippingDemands.mine(request), row -> (packet == null || hasPacket(row, packet))
                    && Endpoints.matches(Json.write(Views.visible(row)), request.query("search"))));
            return ApiAnswer.ok(Endpoints.page(withOwner(shippingDemands.views(rows)), request));
        });
        router.get("escrow/shipping", request -> ApiAnswer.ok(Endpoints.page(new Owned("escrow_shipping", false, this::escrowShippingView).views(
                Endpoints.newestFirst(new Owned("escrow_shipping", false, this::escrowShippingView).mine(request))), request)));
        router.get("escrow/shipping/{id}", request -> {
            // A shipping demand is opened by its slug, the viewer's own escrow shipping request by its id.
            Map<String, Object> row = store.table("shipping_demand").first(candidate -> Endpoints.same(candidate.get("slug"), request.path("id")));
            if (row == null) {
                row = store.table("escrow_shipping").first(candidate -> Endpoints.same(candidate.get("id"), request.path("id"))
                        && Endpoints.same(candidate.get("user_id"), Views.viewer(request)));
            }
            if (row == null) {
                row = store.table("shipping_demand").first(candidate -> Endpoints.same(candidate.get("id"), request.path("id")));
            }
            if (row == null) {
                throw Endpoints.notFound("Muatan");
            }
            Map<String, Object> view = store.table("shipping_demand").get(Json.number(row.get("id"), -1)) == row ? shippingDemandView(row) : escrowShippingView(row);
            view.put("user", views.userBrief(Json.number(row.get("user_id"), -1), Views.viewer(request)));
            return ApiAnswer.ok(view);
        });
        router.post("escrow/shipping/create", request -> {
            Map<String, Object> body = request.bodyMap();
            body.remove("id");
            body.put("_photos", keepFiles(body.remove("photos"), "shipping"));
            // A shipping demand names its sender and goods category; an escrow shipping request does not.
            boolean escrow = !body.containsKey("sender_name") && !body.containsKey("category_id");
            // A new escrow shipping request waits for the offer (3); a shipping demand is active (1).
            body.put("status_id", escrow ? 3 : 1);
            Map<String, Object> row = new Owned(escrow ? "escrow_shipping" : "shipping_demand", false, this::plainView).create(request, body);
            if (!escrow) {
                // The board and the owner's list open a shipping demand's detail by its slug.
                row.put("slug", MarketEndpoints.slugOf(Json.text(row.get("product_name")), Json.number(row.get("id"), 0)));
            }
            return ApiAnswer.ok("Muatan tersimpan", escrow ? escrowShippingView(row) : shippingDemandView(row));
        });
        router.put("escrow/shipping/update", request -> {
            Map<String, Object> body = request.bodyMap();
            if (body.get("photos") != null) {
                body.put("_photos", keepFiles(body.remove("photos"), "shipping"));
            }
            return ApiAnswer.ok("Muatan diperbarui", shippingDemandView(shippingDemands.update(request, body)));
        });
        router.delete("escrow/shipping/update", request -> {
            shippingDemands.delete(request, Json.plain(request.body));
            return ApiAnswer.ok("Muatan dihapus", null);
        });
    }

    /** The transport modes of an escrow shipping request (static/escrow-shipping). */
    static final Map<Long, String> TRANSPORT_MODES = Map.of(65L, "Darat", 66L, "Laut", 67L, "Udara");

    /** An escrow shipping request as its history and detail read it: both ends' regions, unit, modes and status. */
    Map<String, Object> escrowShippingView(Map<String, Object> row) {
        Map<String, Object> view = plainView(row);
        Map<String, Object> destination = views.address(Json.object("district_id", row.get("d_district_id"), "regency_id", row.get("d_regency_id")));
        view.put("d_district", destination.get("district"));
        view.put("d_regency", destination.get("regency"));
        view.put("d_village", store.reference.find("villages", "id", row.get("d_village_id")));
        view.put("unit", views.unit(row.get("unit_id")));
        List<Object> modes = new ArrayList<>();
        for (Object packetId : Views.listOf(row.get("shipping_packet_id"))) {
            long id = Json.number(packetId, 0);
            modes.add(Json.object("id", id, "shipping_packet_id", id, "shipping_packet", Json.object("id", id, "name", TRANSPORT_MODES.get(id))));
        }
        view.put("shipping_detail", modes);
        long status = Json.number(row.get("status_id"), 3);
        view.put("status", Json.object("id", status, "name", status == 1 ? "Penawaran Dikirim" : status == 3 ? "Menunggu Penawaran" : "Ditolak"));
        return view;
    }

    /** Whether a shipping demand asks for the packet (its shipping_packet_id is a list of packet ids). */
    static boolean hasPacket(Map<String, Object> row, String packet) {
        Object packets = row.get("shipping_packet_id");
        return packets instanceof List ? ((List<?>) packets).stream().anyMatch(id -> Endpoints.same(id, packet)) : Endpoints.same(packets, packet);
    }

    /** A shipping demand as DemandShippingDetail reads it: both ends' regions, packets, photos, status and expiry. */
    Map<String, Object> shippingDemandView(Map<String, Object> row) {
        Map<String, Object> view = plainView(row);
        Map<String, Object> destination = views.address(Json.object("district_id", row.get("d_district_id"), "regency_id", row.get("d_regency_id")));
        view.put("d_district", destination.get("district"));
        view.put("d_regency", destination.get("regency"));
        view.put("village", store.reference.find("villages", "id", row.get("village_id")));
        view.put("d_village", store.reference.find("villages", "id", row.get("d_village_id")));
        List<Object> packets = new ArrayList<>();
        Object ids = row.get("shipping_packet_id");
        for (Object packetId : ids instanceof List ? (List<?>) ids : Views.listOf(null)) {
            Map<String, Object> packet = null;
            for (Map<String, Object> courier : store.reference.list("couriers")) {
                for (Object candidate : Views.listOf(courier.get("packet"))) {
                    if (Endpoints.same(((Map<?, ?>) candidate).get("id"), packetId)) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> found = (Map<String, Object>) candidate;
                        packet = found;
                    }
                }
            }
            // The shipping demand forms offer the transport modes (land, sea, air), not courier services.
            if (packet == null && TRANSPORT_MODES.containsKey(Json.number(packetId, 0))) {
                packet = Json.object("id", Json.number(packetId, 0), "name", TRANSPORT_MODES.get(Json.number(packetId, 0)));
            }
            packets.add(Json.object("id", Json.number(packetId, 0), "shipping_packet_id", Json.number(packetId, 0), "shipping_packet", packet));
        }
        view.put("shipping_detail", packets);
        List<Object> photos = new ArrayList<>();
        for (Object path : Views.listOf(row.get("_photos"))) {
            photos.add(Json.object("url", path, "updated_at", row.get("updated_at")));
        }
        view.put("shipping_photos", photos);
        view.put("shipping_photo", photos.isEmpty() ? null : photos.get(0));
        view.put("unit", views.unit(row.get("unit_id")));
        view.put("category", views.categoryBrief(row.get("category_id")));
        long status = Json.number(row.get("status_id"), 1);
        view.put("status", Json.object("id", status, "name", status == 1 ? "Aktif" : status == 2 ? "Selesai" : "Ditutup"));
        Map<String, Object> expiry = store.reference.find("shipping_expiry_days", "id", row.get("shipping_expiry_day_id"));
        view.put("expiry_day", expiry);
        if (expiry != null) {
            try {
                long created = java.time.Instant.parse(Json.text(row.get("created_at"))).toEpochMilli();
                view.put("expired_at", Json.timestamp(created + Json.number(expiry.get("value"), 0) * 24L * 3600 * 1000));
            } catch (RuntimeException unparsable) {
                view.put("expired_at", null);
            }
        }
        return view;
    }

    List<Object> withOwner(List<Object> rows) {
        for (Object row : rows) {
            @SuppressWarnings("unchecked")
            Map<String, Object> view = (Map<String, Object>) row;
            view.put("user", views.userBrief(Json.number(view.get("user_id"), -1), null));
        }
        return rows;
    }

    List<Object> demandViews(List<Map<String, Object>> rows, Long viewer) {
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            found.add(demandView(row));
        }
        return found;
    }

    Map<String, Object> demandView(Map<String, Object> demand) {
        Map<String, Object> view = plainView(demand);
        view.put("category", views.categoryBrief(demand.get("category_id")));
        view.put("sub_category", views.categoryBrief(demand.get("sub_category_id")));
        view.put("unit", views.unit(demand.get("unit_id")));
        view.put("user", views.userBrief(Json.number(demand.get("user_id"), -1), null));
        List<Object> photos = new ArrayList<>();
        for (Object url : Views.listOf(demand.get("_photos"))) {
            photos.add(Json.object("id", photos.size() + 1, "url", url, "updated_at", demand.get("updated_at")));
        }
        view.put("photo", photos.isEmpty() ? null : photos.get(0));
        view.put("photos", photos);
        view.put("request_priority", store.reference.find("priority_demands", "id", demand.get("request_priority_id")));
        view.put("priority", view.get("request_priority"));
        return view;
    }

    List<Object> keepFiles(Object files, String folder) {
        List<Object> paths = new ArrayList<>();
        for (Object item : Views.listOf(files)) {
            if (item instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> file = (Map<String, Object>) item;
                if (Boolean.TRUE.equals(file.get("delete")) || Boolean.TRUE.equals(file.get("isDelete"))) {
                    continue;
                }
                String path = file.get("src") != null ? store.keepFile(folder, Json.text(file.get("src")), Json.text(file.get("extension"))) : Json.text(file.get("url"));
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    // ---- funding submissions ----
    private void registerFunding(Router router) {
        Owned submissions = new Owned("funding_submission", false, this::plainView);
        router.post("store/submission/create", request -> createSubmission(request, submissions));
        router.post("store/short-submission/create", request -> createSubmission(request, submissions));
        router.get("store/submission", request -> ApiAnswer.ok(Endpoints.page(submissions.views(Endpoints.newestFirst(submissions.mine(request))), request)));
        router.get("store/submission/{id}", request -> ApiAnswer.ok(plainView(submissions.one(request, request.path("id")))));
        router.put("store/submission/upload", request -> {
            Map<String, Object> body = request.bodyMap();
            Object id = body.get("id") != null ? body.get("id") : body.get("submission_id");
            Map<String, Object> submission = submissions.one(request, id);
            List<Object> documents = Views.listOf(submission.get("document"));
            for (Object path : keepFiles(body.get("document") != null ? body.get("document") : body.get("documents"), "funding")) {
                documents.add(Json.object("url", path, "created_at", Json.now()));
            }
            submission.put("document", documents);
            submission.put("updated_at", Json.now());
            return ApiAnswer.ok("Dokumen terunggah", plainView(submission));
        });
        router.get("store/product/check", request -> {
            request.user();
            Map<String, Object> product = store.table("product").get(request.queryNumber("product_id", -1));
            if (product == null) {
                throw Endpoints.notFound("Produk");
            }
            return ApiAnswer.ok(Json.object("id", product.get("id")));
        });
    }

    private ApiAnswer createSubmission(ApiRequest request, Owned submissions) {
        Map<String, Object> body = request.bodyMap();
        List<Object> documents = new ArrayList<>();
        for (Object path : keepFiles(body.remove("document"), "funding")) {
            documents.add(Json.object("url", path, "created_at", Json.now()));
        }
        body.remove("id");
        body.put("document", documents);
        body.put("funding_status_id", 1);
        body.put("status", store.reference.find("funding_statuses", "id", 1));
        body.put("submission_category", store.reference.find("funding_types", "id", body.get("submission_category_id")));
        Map<String, Object> submission = submissions.create(request, body);
        // The app reads the answer's data as text: the new submission's id.
        return ApiAnswer.ok("Pengajuan pendanaan terkirim", Json.text(submission.get("id")));
    }

    // ---- invoices ----
    private void registerInvoices(Router router) {
        Owned invoices = new Owned("invoice", false, this::invoiceView);
        Owned banks = new Owned("invoice_bank", false, this::bankView);
        Owned companies = new Owned("invoice_company", false, this::plainView);
        Owned customers = new Owned("invoice_customer", false, this::plainView);
        router.get("invoice/list", request -> {
            String status = request.query("status_id");
            List<Map<String, Object>> rows = Endpoints.newestFirst(Endpoints.filter(invoices.mine(request), row -> (status == null || Endpoints.same(row.get("status_id"), status))
                    && Endpoints.matches(row.get("invoice_number"), request.query("search"))));
            return ApiAnswer.ok(Endpoints.page(invoices.views(rows), request));
        });
        router.post("invoice/create", request -> {
            Map<String, Object> body = request.bodyMap();
            body.remove("id");
            // The app's numbering (AdapterInvoice, FilterInvoiceActivity): 3 a draft, 1 saved (sent), 0 deleted.
            body.put("status_id", Json.number(body.get("is_draft"), 0) == 1 ? 3 : 1);
            keepInvoicePhoto(body, "signature_img");
            Map<String, Object> invoice = invoices.create(request, body);
            if (Json.text(invoice.get("invoice_number")) == null || Json.text(invoice.get("invoice_number")).isBlank()) {
                invoice.put("invoice_number", "INV-" + Json.date(System.currentTimeMillis()).replace("-", "") + "-" + invoice.get("id"));
            }
            invoice.put("slug", "faktur-" + invoice.get("id") + "-" + Long.toString(System.nanoTime(), 36));
            computeInvoice(invoice);
            return ApiAnswer.ok("Faktur dibuat", invoiceView(invoice));
        });
        router.put("invoice/update", request -> {
            Map<String, Object> body = request.bodyMap();
            if (body.get("is_draft") != null) {
                body.put("status_id", Json.number(body.get("is_draft"), 0) == 1 ? 3 : 1);
            }
            keepInvoicePhoto(body, "signature_img");
            Map<String, Object> invoice = invoices.update(request, body);
            computeInvoice(invoice);
            return ApiAnswer.ok("Faktur diperbarui", invoiceView(invoice));
        });
        router.delete("invoice", request -> {
            // A deleted invoice stays listed as deleted (status 0), which the list's filter offers.
            invoices.one(request, request.bodyMap().get("id")).put("status_id", 0);
            return ApiAnswer.ok("Faktur dihapus", null);
        });
        router.get("invoice/detail/{slug}", request -> {
            Map<String, Object> invoice = store.table("invoice").first(row -> Endpoints.same(row.get("slug"), request.path("slug")) || Endpoints.same(row.get("id"), request.path("slug")));
            if (invoice == null) {
                throw Endpoints.notFound("Faktur");
            }
            return ApiAnswer.ok(invoiceView(invoice));
        });
        router.get("invoice/generate/{slug}", request -> {
            Map<String, Object> invoice = store.table("invoice").first(row -> Endpoints.same(row.get("slug"), request.path("slug")) || Endpoints.same(row.get("id"), request.path("slug")));
            if (invoice == null) {
                throw Endpoints.notFound("Faktur");
            }
            List<String> lines = new ArrayList<>();
            Map<String, Object> view = invoiceView(invoice);
            Map<?, ?> customer = (Map<?, ?>) view.get("customer");
            lines.add("Kepada: " + (customer == null ? "-" : customer.get("name")));
            for (Object item : Views.listOf(invoice.get("products"))) {
                Map<?, ?> product = (Map<?, ?>) item;
                lines.add(product.get("quantity") + " x " + product.get("name") + " @ Rp" + product.get("price"));
            }
            lines.add("Subtotal: Rp" + invoice.get("sub_total"));
            lines.add("Pajak: Rp" + invoice.get("tax_amount"));
            lines.add("Total: Rp" + invoice.get("total_cost"));
            return ApiAnswer.ok(PdfDocuments.base64("Faktur " + invoice.get("invoice_number"), lines));
        });
        Object[][] parts = {{"bank", banks}, {"company", companies}, {"customer", customers}};
        for (Object[] part : parts) {
            String name = (String) part[0];
            Owned owned = (Owned) part[1];
            router.get("invoice/" + name, request -> {
                List<Object> rows = owned.views(Endpoints.newestFirst(Endpoints.filter(owned.mine(request),
                        row -> Endpoints.matches(row.get("name"), request.query("search")))));
                return ApiAnswer.ok(Endpoints.page(rows, request));
            });
            router.post("invoice/" + name + "/create", request -> {
                Map<String, Object> body = request.bodyMap();
                body.remove("id");
                keepInvoicePhoto(body, "image_logo");
                return ApiAnswer.ok("Tersimpan", owned.view.apply(owned.create(request, body)));
            });
            router.put("invoice/" + name + "/update", request -> {
                Map<String, Object> body = request.bodyMap();
                keepInvoicePhoto(body, "image_logo");
                return ApiAnswer.ok("Diperbarui", owned.view.apply(owned.update(request, body)));
            });
            router.delete("invoice/" + name, request -> {
                owned.delete(request, Json.plain(request.body));
                return ApiAnswer.ok("Dihapus", null);
            });
        }
    }

    /**
     * The invoice's sums from its lines: a line counts its total_price (price × quantity less its
     * discount); the tax is the amount the form worked out from its percent, which is not sent.
     */
    void computeInvoice(Map<String, Object> invoice) {
        long subTotal = 0;
        long gross = 0;
        List<Object> lines = new ArrayList<>();
        long nextLineId = Json.number(invoice.get("id"), 0) * 1000;
        for (Object item : Views.listOf(invoice.get("products"))) {
            nextLineId = Math.max(nextLineId, Json.number(((Map<?, ?>) item).get("id"), 0));
        }
        for (Object item : Views.listOf(invoice.get("products"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> product = (Map<String, Object>) item;
            if (Boolean.TRUE.equals(product.get("is_delete"))) {
                continue;
            }
            lines.add(product);
            if (product.get("id") == null) {
                product.put("id", ++nextLineId);
            }
            long lineGross = Json.number(product.get("price"), 0) * Math.max(1, Json.number(product.get("quantity"), 1));
            gross += lineGross;
            subTotal += Json.number(product.get("total_price"), lineGross);
        }
        long tax = Json.number(invoice.get("is_tax"), 0) == 1 ? Json.number(invoice.get("tax_amount"), 0) : 0;
        long total = subTotal + tax + Json.number(invoice.get("shipping_cost"), 0) + Json.number(invoice.get("other_cost"), 0);
        invoice.put("products", lines);
        invoice.put("sub_total", Json.text(subTotal));
        invoice.put("discount_total", Json.text(gross - subTotal));
        invoice.put("tax_amount", Json.text(tax));
        invoice.put("total_cost", Json.text(total));
    }

    /** Keeps a signature or logo sent as base64 (InvoiceSignaturePhoto) under the field given; returns the path or null. */
    String keepInvoicePhoto(Map<String, Object> body, String field) {
        Object photo = body.remove("photo");
        List<Object> paths = keepFiles(photo instanceof List ? photo : Json.list(photo), "invoice");
        if (!paths.isEmpty()) {
            body.put(field, paths.get(0));
            return Json.text(paths.get(0));
        }
        return null;
    }

    Map<String, Object> invoiceView(Map<String, Object> invoice) {
        Map<String, Object> view = Views.visible(invoice);
        view.put("company", plainOrNull("invoice_company", invoice.get("company_id")));
        view.put("customer", plainOrNull("invoice_customer", invoice.get("user_customer_id") != null ? invoice.get("user_customer_id") : invoice.get("customer_id")));
        view.put("installment_duration", store.reference.find("installment_durations", "id", invoice.get("installment_duration_id")));
        Map<String, Object> bank = store.table("invoice_bank").get(Json.number(invoice.get("invoice_bank_id"), -1));
        view.put("invoice_bank", bank == null ? null : bankView(bank));
        long status = Json.number(invoice.get("status_id"), 1);
        view.put("status", Json.object("id", status, "name", status == 3 ? "Draft" : status == 0 ? "Dihapus" : "Tersimpan"));
        // The form sends the day ("yyyy-MM-dd"); the list reads it as a timestamp of that day.
        String day = Json.text(invoice.get("invoice_date"));
        if (day != null && day.length() == 10) view.put("invoice_date", day + "T00:00:00.000Z");
        return view;
    }

    private Map<String, Object> plainOrNull(String table, Object id) {
        Map<String, Object> row = store.table(table).get(Json.number(id, -1));
        return row == null ? null : plainView(row);
    }

    // ---- suppliers ----
    private void registerSuppliers(Router router) {
        Owned suppliers = new Owned("supplier", true, this::supplierView);
        router.get("store/supplier", request -> ApiAnswer.ok(Endpoints.page(suppliers.views(Endpoints.newestFirst(Endpoints.filter(suppliers.mine(request),
                row -> Endpoints.matches(row.get("name"), request.query("search"))))), request)));
        router.get("store/supplier/{slug}", request -> ApiAnswer.ok(supplierView(suppliers.one(request, request.path("slug")))));
        router.get("store/supplier/address/{id}", request -> ApiAnswer.ok(supplierView(suppliers.one(request, request.path("id"))).get("address")));
        // The app asks without a session (the edit screen asks for the supplier's own stored number as it loads), so the
        // lookup can't tell whose supplier asks: it refuses a number that an account holds; a number another supplier holds
        // is refused as the supplier is saved.
        router.get("store/supplier/phone/{phone}", request -> store.table("user").first(row -> MemoryStore.sameContact(request.path("phone"), Json.text(row.get("phone")))) != null
                ? ApiAnswer.fail(400, "Nomor pemasok sudah terdaftar") : ApiAnswer.ok("Nomor dapat digunakan", null));
        router.post("store/supplier/create", request -> {
            Map<String, Object> body = request.bodyMap();
            Endpoints.require(Json.text(body.get("name")), "Nama pemasok wajib diisi");
            phoneFreeForSupplier(body.get("phone"), null);
            body.remove("id");
            body.remove("password");
            return ApiAnswer.ok("Pemasok tersimpan", supplierView(suppliers.create(request, body)));
        });
        router.put("store/supplier/update", request -> {
            Map<String, Object> body = request.bodyMap();
            body.remove("password");
            phoneFreeForSupplier(body.get("phone"), suppliers.one(request, body.get("id")).get("id"));
            return ApiAnswer.ok("Pemasok diperbarui", supplierView(suppliers.update(request, body)));
        });
        // Sets a product's supplier (a multipart form: product_id, supplier, supplier_address); both must be the store's.
        router.put("store/product/supplier/update", request -> {
            Map<String, Object> body = request.bodyMap();
            Map<String, Object> shop = views.storeOf(request.userId());
            Map<String, Object> product = store.table("product").get(Json.number(body.get("product_id"), -1));
            if (shop == null || product == null || !Endpoints.same(product.get("store_id"), shop.get("id"))) {
                throw Endpoints.notFound("Produk");
            }
            Map<String, Object> supplier = suppliers.one(request, body.get("supplier"));
            views.setProductSupplier(product, supplier, body.get("supplier_address"), null);
            product.put("updated_at", Json.now());
            return ApiAnswer.ok("Pemasok produk diperbarui", null);
        });
        router.delete("store/supplier/delete", request -> {
            suppliers.delete(request, Json.plain(request.body));
            return ApiAnswer.ok("Pemasok dihapus", null);
        });
    }

    /** An affiliate's code for a product. */
    static String affiliateCode(long userId, Object productId) {
        return "AFF" + userId + "P" + productId;
    }

    /** Refuses a phone that a supplier other than {@code self} holds. */
    private void phoneFreeForSupplier(Object phone, Object self) {
        if (store.table("supplier").first(row -> !Endpoints.same(row.get("id"), self) && MemoryStore.sameContact(Json.text(phone), Json.text(row.get("phone")))) != null) {
            throw Endpoints.invalid("Nomor pemasok sudah terdaftar");
        }
    }

    Map<String, Object> supplierView(Map<String, Object> supplier) {
        return views.supplier(supplier);
    }

    // ---- affiliate and ads (ads run on bought credit, which only a test can mark paid) ----
    private void registerAffiliateAndAds(Router router) {
        router.get("store/affiliate/dashboard", request -> {
            long userId = request.userId();
            return ApiAnswer.ok(Json.object("balance", affiliateBalance(userId),
                    "product", store.table("affiliate_link").where(row -> Endpoints.same(row.get("user_id"), userId)).size(),
                    "click", 0, "checkout", 0, "income", affiliateBalance(userId)));
        });
        router.get("store/affiliate/balance", request -> ApiAnswer.ok(affiliateBalance(request.userId())));
        router.get("store/affiliate/products", request -> {
            Long viewer = Views.viewer(request);
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> product : store.table("product").where(row -> Json.number(row.get("status_id"), 1) == 1 && row.get("_commission") != null)) {
                Map<String, Object> row = views.product(product, viewer);
                // The viewer's code for the product, the one store/affiliate/generate gives (the shared link carries it).
                row.put("affiliate_code", viewer == null ? null : affiliateCode(viewer, product.get("id")));
                products.add(row);
            }
            return ApiAnswer.raw(Json.object("statusCode", 200, "message", "Berhasil", "result", products, "data", Json.object("result", products)));
        });
        router.post("store/affiliate/generate", request -> {
            long userId = request.userId();
            Object productId = request.bodyValue("product_id");
            Map<String, Object> product = store.table("product").get(Json.number(productId, -1));
            if (product == null) {
                throw Endpoints.notFound("Produk");
            }
            Map<String, Object> link = store.table("affiliate_link").first(row -> Endpoints.same(row.get("user_id"), userId) && Endpoints.same(row.get("product_id"), productId));
            if (link == null) {
                link = store.table("affiliate_link").insert(Json.object("user_id", userId, "product_id", product.get("id"),
                        "affiliate_code", affiliateCode(userId, product.get("id")), "created_at", Json.now()));
            }
            return ApiAnswer.ok("Tautan afiliasi dibuat", Views.visible(link));
        });
        // The affiliate's commission per item sold of a product (the share dialog reads the data as a number).
        router.post("store/affiliate/product/commission", request -> {
            Map<String, Object> product = store.table("product").get(Json.number(request.bodyValue("product_id"), -1));
            return ApiAnswer.ok(product == null ? 0 : Json.number(product.get("_commission"), 0));
        });
        router.get("store/affiliate/checkouts", request -> ApiAnswer.ok(Endpoints.page(new ArrayList<>(), request)));
        router.get("store/ads", request -> {
            String status = request.query("status_id");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> ad : Endpoints.newestFirst(myAds(request))) {
                if ((status == null || Endpoints.same(ad.get("status_id"), status)) && Endpoints.matches(ad.get("title"), request.query("search"))) {
                    rows.add(adView(ad));
                }
            }
            return ApiAnswer.raw(Json.object("statusCode", 200, "message", "Berhasil", "result", Endpoints.slice(rows, request)));
        });
        router.get("store/ads/history", request -> adEvents(request, myAds(request)));
        router.get("store/ads/{ads_id}/history", request -> adEvents(request, Endpoints.filter(myAds(request),
                ad -> Endpoints.same(ad.get("id"), request.path("ads_id")))));
        router.get("store/ads/balance", request -> ApiAnswer.ok(adsCredit(request.userId())));
        router.get("store/ads/bonus/balance", request -> ApiAnswer.ok(0));
        router.get("store/ads/balance/history", request -> {
            long userId = request.userId();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> transaction : store.table("transaction").where(row -> Endpoints.same(row.get("user_id"), userId)
                    && Json.number(row.get("transaction_type_id"), 0) == TransactionEndpoints.TYPE_ADS_CREDIT)) {
                rows.add(Json.object("id", transaction.get("id"), "value", transaction.get("value"), "created_at", transaction.get("created_at"),
                        "status", TransactionEndpoints.statusName(Json.number(transaction.get("transaction_status_id"), 0))));
            }
            return ApiAnswer.raw(Json.object("statusCode", 200, "message", "Berhasil", "result", rows, "data", Json.object("result", rows)));
        });
        router.post("store/ads/create", request -> {
            long credit = adsCredit(request.userId());
            if (credit <= 0) {
                throw new ApiException(403, "Saldo kredit iklan tidak mencukupi");
            }
            Map<String, Object> shop = views.storeOf(request.userId());
            if (shop == null) {
                throw new ApiException(404, "Anda belum memiliki toko");
            }
            Map<String, Object> body = request.bodyMap();
            String title = Endpoints.require(Json.text(body.get("title")), "Judul iklan wajib diisi");
            Map<String, Object> ad = store.table("store_ads").insert(Json.object("store_id", shop.get("id"), "title", title, "status_id", 1,
                    "regency_ids", Views.listOf(body.get("regency_ids")), "commodity_role_ids", Views.listOf(body.get("commodity_role_ids")),
                    "commodity_ids", Views.listOf(body.get("commodity_ids")), "created_at", Json.now(), "updated_at", Json.now()));
            return ApiAnswer.ok("Iklan dibuat", Json.object("id", ad.get("id"), "title", title, "store_id", shop.get("id")));
        });
        router.put("store/ads/status/update", request -> {
            if (adsCredit(request.userId()) <= 0) {
                throw new ApiException(403, "Saldo kredit iklan tidak mencukupi");
            }
            Object id = request.bodyValue("store_ads_id");
            Map<String, Object> ad = Endpoints.filter(myAds(request), row -> Endpoints.same(row.get("id"), id)).stream().findFirst()
                    .orElseThrow(() -> Endpoints.notFound("Iklan"));
            ad.put("status_id", Json.number(request.bodyValue("status_id"), 1) == 1 ? 1 : 2);
            ad.put("updated_at", Json.now());
            return ApiAnswer.ok("Status iklan diperbarui", null);
        });
        // A visit to a store opened from its ad counts as a click; an ad shown to a user counts as a view.
        router.post("store/ads/stats", request -> {
            Map<String, Object> ad = store.table("store_ads").get(Json.number(request.bodyValue("store_ads_id"), -1));
            if (ad != null) {
                adEvent(ad, CLICK, Views.viewer(request));
            }
            return ApiAnswer.ok("Berhasil", null);
        });
        router.get("store/ads/user", request -> {
            Long viewer = Views.viewer(request);
            Map<String, Object> own = viewer == null ? null : views.storeOf(viewer);
            List<Map<String, Object>> running = store.table("store_ads").where(ad -> Json.number(ad.get("status_id"), 0) == 1
                    && (own == null || !Endpoints.same(ad.get("store_id"), own.get("id"))) && adsCreditOfStore(ad.get("store_id")) > 0);
            if (running.isEmpty()) {
                return ApiAnswer.ok(null);
            }
            // The ads take turns: the one shown least often comes first.
            running.sort(java.util.Comparator.comparingLong(ad -> adCount(ad, VIEW)));
            Map<String, Object> ad = running.get(0);
            adEvent(ad, VIEW, viewer);
            Map<String, Object> view = adView(ad);
            @SuppressWarnings("unchecked")
            Map<String, Object> shop = (Map<String, Object>) view.get("store");
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> product : store.table("product").where(row -> Endpoints.same(row.get("store_id"), ad.get("store_id"))
                    && Json.number(row.get("status_id"), 1) == 1)) {
                products.add(views.product(product, viewer));
            }
            shop.put("products", products);
            return ApiAnswer.ok(view);
        });
        router.get("store/ads/stats/graph", request -> {
            // A user without a store has no ads, so nothing to chart.
            List<Map<String, Object>> mine = views.storeOf(request.userId()) == null ? new ArrayList<>() : myAds(request);
            String start = request.query("start_date");
            String end = request.query("end_date");
            Map<String, Object> answer = Json.object("statusCode", 200, "message", "Berhasil");
            for (int kind : new int[]{VIEW, CLICK}) {
                java.util.TreeMap<String, Long> perDay = new java.util.TreeMap<>();
                for (Map<String, Object> event : store.table("store_ads_event").where(row -> Json.number(row.get("store_ads_type_id"), 0) == kind
                        && mine.stream().anyMatch(ad -> Endpoints.same(ad.get("id"), row.get("store_ads_id"))))) {
                    String day = Json.text(event.get("date"));
                    if ((start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                        perDay.merge(day, 1L, Long::sum);
                    }
                }
                List<Object> points = new ArrayList<>();
                perDay.forEach((day, total) -> points.add(Json.object("date", day, "total", total)));
                answer.put(kind == VIEW ? "view" : "click", points);
            }
            return ApiAnswer.raw(answer);
        });
        router.post("store/create/broadcast", request -> {
            if (adsCredit(request.userId()) <= 0) {
                throw new ApiException(403, "Saldo kredit iklan tidak mencukupi");
            }
            return ApiAnswer.ok("Promosi dikirim", null);
        });
        router.get("store/broadcast/history", request -> ApiAnswer.ok(Endpoints.page(new ArrayList<>(), request)));
        router.get("store/partner/category", request -> ApiAnswer.ok(Json.object("result", new ArrayList<>())));
        router.get("store/product/partner/agent", request -> ApiAnswer.ok(Json.object("result", new ArrayList<>())));
    }

    static final int VIEW = 1;
    static final int CLICK = 2;

    /** The ads of the signed-in user's store. */
    List<Map<String, Object>> myAds(ApiRequest request) {
        Map<String, Object> shop = views.storeOf(request.userId());
        if (shop == null) {
            throw new ApiException(404, "Anda belum memiliki toko");
        }
        return store.table("store_ads").where(ad -> Endpoints.same(ad.get("store_id"), shop.get("id")));
    }

    long adCount(Map<String, Object> ad, int kind) {
        return store.table("store_ads_event").where(row -> Endpoints.same(row.get("store_ads_id"), ad.get("id"))
                && Json.number(row.get("store_ads_type_id"), 0) == kind).size();
    }

    void adEvent(Map<String, Object> ad, int kind, Long userId) {
        store.table("store_ads_event").insert(Json.object("store_ads_id", ad.get("id"), "store_ads_type_id", kind, "user_id", userId,
                "date", Json.date(System.currentTimeMillis()), "created_at", Json.now(), "updated_at", Json.now()));
    }

    /** An ad as AdsHistory reads it: its store, targets and counts (ads are not charged per view or click here). */
    Map<String, Object> adView(Map<String, Object> ad) {
        Map<String, Object> view = Json.object("id", ad.get("id"), "title", ad.get("title"), "status_id", ad.get("status_id"),
                "store", views.shop(store.table("store").get(Json.number(ad.get("store_id"), -1))),
                "view", adCount(ad, VIEW), "click", adCount(ad, CLICK), "expense", "0",
                "created_at", ad.get("created_at"), "updated_at", ad.get("updated_at"));
        List<Object> locations = new ArrayList<>();
        for (Object item : Views.listOf(ad.get("regency_ids"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> target = (Map<String, Object>) item;
            locations.add(Json.object("regency_id", Json.text(target.get("regency_id")), "regency", views.regency(target.get("regency_id")),
                    "province_id", Json.text(target.get("province_id")), "province", views.province(target.get("province_id"))));
        }
        view.put("store_ads_location", locations);
        for (Object item : Views.listOf(ad.get("commodity_role_ids"))) {
            view.put("store_ads_commodity_role", views.commodityRole(((Map<?, ?>) item).get("commodity_role_id")));
        }
        for (Object item : Views.listOf(ad.get("commodity_ids"))) {
            Object categoryId = ((Map<?, ?>) item).get("commodity_id");
            view.put("store_ads_category", Json.object("id", categoryId, "category_id", categoryId, "category", views.categoryBrief(categoryId),
                    "detail", views.categoryBrief(categoryId)));
        }
        return view;
    }

    /** The views and clicks of some ads (AdsHistoryClickSchema: the events and their totals). */
    ApiAnswer adEvents(ApiRequest request, List<Map<String, Object>> ads) {
        List<Object> events = new ArrayList<>();
        long viewCount = 0;
        long clickCount = 0;
        for (Map<String, Object> event : Endpoints.newestFirst(store.table("store_ads_event").where(row ->
                ads.stream().anyMatch(ad -> Endpoints.same(ad.get("id"), row.get("store_ads_id")))))) {
            long kind = Json.number(event.get("store_ads_type_id"), 0);
            if (kind == VIEW) {
                viewCount++;
            } else {
                clickCount++;
            }
            Map<String, Object> ad = store.table("store_ads").get(Json.number(event.get("store_ads_id"), -1));
            events.add(Json.object("id", event.get("id"), "store_ads_type", Json.object("id", kind, "value", kind == VIEW ? "view" : "click",
                            "description", kind == VIEW ? "Dilihat" : "Diklik"),
                    "store_ads", adView(ad), "created_at", event.get("created_at"), "updated_at", event.get("updated_at")));
        }
        return ApiAnswer.raw(Json.object("statusCode", 200, "message", "Berhasil", "result", Endpoints.slice(events, request),
                "view", viewCount, "click", clickCount, "expense", "0"));
    }

    /** The ads credit of a store's owner. */
    long adsCreditOfStore(Object storeId) {
        Map<String, Object> shop = store.table("store").get(Json.number(storeId, -1));
        return shop == null ? 0 : adsCredit(Json.number(shop.get("user_id"), -1));
    }

    /** Ads credit: what paid ads-credit purchases added (nothing, until a test marks one paid). */
    long adsCredit(long userId) {
        long credit = 0;
        for (Map<String, Object> transaction : store.table("transaction").where(row -> Endpoints.same(row.get("user_id"), userId)
                && Json.number(row.get("transaction_type_id"), 0) == TransactionEndpoints.TYPE_ADS_CREDIT && TransactionEndpoints.isPaid(row))) {
            credit += Json.number(transaction.get("_credit"), 0);
        }
        return credit;
    }

    // ---- investment, training, events, questionnaire, traceability ----
    private void registerSmallServices(Router router) {
        router.get("user/investment", request -> {
            request.user();
            String category = request.query("category_id");
            List<Map<String, Object>> rows = Endpoints.filter(store.reference.list("investment_products"), row -> (category == null || Endpoints.same(row.get("category_id"), category))
                    && Endpoints.matches(row.get("title"), request.query("search")));
            for (Map<String, Object> row : rows) {
                row.put("location", views.address(Json.object("regency_id", row.get("regency_id"))));
                row.put("category", store.reference.find("investment_categories", "id", row.get("category_id")));
            }
            return ApiAnswer.ok(Endpoints.page(rows, request));
        });
        router.get("user/investment/detail/{slug}", request -> {
            Map<String, Object> row = store.reference.find("investment_products", "slug", request.path("slug"));
            if (row == null) {
                throw Endpoints.notFound("Investasi");
            }
            row.put("location", views.address(Json.object("regency_id", row.get("regency_id"))));
            return ApiAnswer.ok(row);
        });
        router.post("user/workshop/create", request -> {
            store.table("workshop").insert(Json.object("user_id", request.userId(), "detail", request.bodyMap(), "created_at", Json.now()));
            return ApiAnswer.ok("Pendaftaran pelatihan berhasil", null);
        });
        router.post("user/workshop/expert/register", request -> {
            Map<String, Object> body = request.bodyMap();
            body.put("_documents", keepFiles(body.remove("photo"), "document"));
            store.table("trainer").insert(Json.object("user_id", request.userId(), "detail", body, "status_id", 1, "created_at", Json.now()));
            return ApiAnswer.ok("Pendaftaran pelatih terkirim", null);
        });
        router.get("user/workshop/expert", request -> {
            long userId = request.userId();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table("trainer").where(row -> Endpoints.same(row.get("user_id"), userId))) {
                rows.add(Views.visible(row));
            }
            return ApiAnswer.ok(Endpoints.page(rows, request));
        });
        router.get("user/participant", request -> {
            long userId = request.userId();
            Map<String, Object> row = store.table("participant").first(candidate -> Endpoints.same(candidate.get("user_id"), userId));
            return ApiAnswer.ok(row == null ? null : Views.visible(row));
        });
        router.post("user/participant/create", request -> {
            Map<String, Object> body = request.bodyMap();
            body.put("user_id", request.userId());
            body.put("created_at", Json.now());
            return ApiAnswer.ok("Pendaftaran acara berhasil", Views.visible(store.table("participant").insert(body)));
        });
        router.post("user/questionnaire", request -> {
            store.table("questionnaire").insert(Json.object("user_id", request.userId(), "answers", request.bodyMap(), "created_at", Json.now()));
            return ApiAnswer.ok("Terima kasih atas jawaban Anda", null);
        });
        router.get("user/traceability", request -> ApiAnswer.ok(Endpoints.page(views.traceability(request.userId()), request)));
        router.get("user/traceability/farmer", request -> {
            long agentId = request.userId();
            List<Object> farmers = new ArrayList<>();
            for (Map<String, Object> user : store.table("user").all()) {
                long id = Json.number(user.get("id"), -1);
                if (id != agentId && !views.traceability(id).isEmpty() && Endpoints.matches(user.get("name"), request.query("search"))) {
                    farmers.add(Json.object("id", id, "name", user.get("name"), "phone", user.get("phone")));
                }
            }
            return ApiAnswer.ok(Endpoints.page(farmers, request));
        });
        router.get("user/traceability/{id}", request -> {
            request.user();
            return ApiAnswer.ok(Endpoints.page(views.traceability(request.pathNumber("id")), request));
        });
    }
}
