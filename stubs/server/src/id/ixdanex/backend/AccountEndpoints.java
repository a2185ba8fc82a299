// Stands in for the app's backend: accounts — sign-up with OTP, log-in, tokens, profile, roles.
package id.ixdanex.backend;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/** auth/* and the user/* endpoints of the account itself. */
final class AccountEndpoints {
    private static final String REGISTER = "register";
    private static final String RECOVER = "recover";

    private final MemoryStore store;
    private final Views views;

    AccountEndpoints(MemoryStore store, Views views) {
        this.store = store;
        this.views = views;
    }

    static String hash(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest(("stand-in:" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException missing) {
            throw new IllegalStateException(missing);
        }
    }

    Map<String, Object> userByLogin(String login) {
        if (login == null) {
            return null;
        }
        return store.table("user").first(user -> login.trim().equalsIgnoreCase(Json.text(user.get("username")))
                || MemoryStore.sameContact(login, Json.text(user.get("email"))) || MemoryStore.sameContact(login, Json.text(user.get("phone"))));
    }

    boolean phoneTaken(String phone) {
        return store.table("user").first(user -> MemoryStore.sameContact(phone, Json.text(user.get("phone")))) != null;
    }

    boolean emailTaken(String email) {
        return store.table("user").first(user -> MemoryStore.sameContact(email, Json.text(user.get("email")))) != null;
    }

    boolean usernameTaken(String username) {
        return username != null && store.table("user").first(user -> username.trim().equalsIgnoreCase(Json.text(user.get("username")))) != null;
    }

    /** The answer of a successful log-in (model Token: the token itself is "data"). */
    Map<String, Object> tokenAnswer(Map<String, Object> user) {
        String token = store.issueToken(Json.number(user.get("id"), -1));
        return Json.object("statusCode", 200, "message", "Berhasil masuk", "data", token,
                "additionalData", Json.object("userType", Json.number(user.get("user_type_id"), 1)));
    }

    Map<String, Object> createUser(Map<String, Object> body, String password) {
        String now = Json.now();
        String username = Json.text(body.get("username"));
        if (username == null || username.isBlank()) {
            String base = Json.text(body.get("name")) == null ? "pengguna" : Json.text(body.get("name")).toLowerCase().replaceAll("[^a-z0-9]", "");
            username = base.isEmpty() ? "pengguna" : base;
            String candidate = username;
            for (int suffix = 2; usernameTaken(candidate); suffix++) {
                candidate = username + suffix;
            }
            username = candidate;
        }
        Map<String, Object> user = Json.object(
                "name", Json.text(body.get("name")),
                "username", username,
                "email", Json.text(body.get("email")) == null || Json.text(body.get("email")).isBlank() ? null : Json.text(body.get("email")).trim(),
                "phone", Json.text(body.get("phone")) == null || Json.text(body.get("phone")).isBlank() ? null : MemoryStore.normalizeContact(Json.text(body.get("phone"))),
                "gender", body.get("gender") == null ? null : Json.number(body.get("gender"), 0),
                "birth_date", Json.text(body.get("birth_date")),
                "about", "",
                "status", "",
                "official", 0,
                "user_type_id", "1",
                "language", "id",
                "created_at", now,
                "updated_at", now,
                "_password", password == null ? null : hash(password),
                "_province_id", Json.text(body.get("province_id")),
                "_regency_id", Json.text(body.get("regency_id")),
                "_install_source", Json.text(body.get("install_source")),
                "_referral_code", null);
        Map<String, Object> stored = store.table("user").insert(user);
        stored.put("_referral_code", ("TANI" + stored.get("id") + username.toUpperCase()).replaceAll("[^A-Z0-9]", ""));
        return stored;
    }

    void register(Router router) {
        // ---- availability checks: 200 when free ----
        router.get("user/phone/{number}", request -> {
            if (phoneTaken(request.path("number"))) {
                throw Endpoints.invalid("Nomor telepon sudah terdaftar");
            }
            return ApiAnswer.ok("Nomor telepon dapat digunakan", null);
        });
        router.get("user/username/{name}", request -> {
            if (usernameTaken(request.path("name"))) {
                throw Endpoints.invalid("Username sudah digunakan");
            }
            return ApiAnswer.ok("Username dapat digunakan", null);
        });
        // 200: the address is new (sign up); 201: it is registered (log in).
        router.get("user/email/{email}", request -> emailTaken(request.path("email"))
                ? ApiAnswer.status(201, "Email sudah terdaftar", null)
                : ApiAnswer.ok("Email belum terdaftar", null));

        // ---- sign-up: the code goes out through the gateway; the app compares it with "data" ----
        router.get("user/otp", request -> {
            String target = Endpoints.require(request.query("value"), "Nomor telepon atau email wajib diisi");
            if (target.contains("@") ? emailTaken(target) : phoneTaken(target)) {
                throw Endpoints.invalid(target.contains("@") ? "Email sudah terdaftar" : "Nomor telepon sudah terdaftar");
            }
            return ApiAnswer.ok("Kode verifikasi telah dikirim", store.sendCode(REGISTER, target));
        });
        router.put("user/register/verification/update", request -> {
            String target = request.bodyText("value");
            if (!store.checkCode(REGISTER, target, request.bodyText("code"))) {
                throw Endpoints.invalid("Kode verifikasi salah");
            }
            return ApiAnswer.ok("Berhasil", null);
        });
        router.post("user/register", request -> {
            Map<String, Object> body = request.bodyMap();
            String phone = Json.text(body.get("phone"));
            String email = Json.text(body.get("email"));
            if ((phone == null || phone.isBlank()) && (email == null || email.isBlank())) {
                throw Endpoints.invalid("Nomor telepon atau email wajib diisi");
            }
            if (phoneTaken(phone)) {
                throw Endpoints.invalid("Nomor telepon sudah terdaftar");
            }
            if (emailTaken(email)) {
                throw Endpoints.invalid("Email sudah terdaftar");
            }
            if (usernameTaken(Json.text(body.get("username")))) {
                throw Endpoints.invalid("Username sudah digunakan");
            }
            String password = Json.text(body.get("password"));
            if (password == null || password.length() < 6) {
                throw Endpoints.invalid("Kata sandi minimal 6 karakter");
            }
            Endpoints.require(Json.text(body.get("name")), "Nama wajib diisi");
            Map<String, Object> user = createUser(body, password);
            return ApiAnswer.ok("Pendaftaran berhasil", views.user(user));
        });
        router.post("user/register/social", request -> {
            Map<String, Object> body = request.bodyMap();
            @SuppressWarnings("unchecked")
            Map<String, Object> social = body.get("social") instanceof Map ? (Map<String, Object>) body.get("social") : Json.object();
            String email = Endpoints.require(Json.text(body.get("email")), "Email wajib diisi");
            if (emailTaken(email)) {
                throw Endpoints.invalid("Email sudah terdaftar");
            }
            if (phoneTaken(Json.text(body.get("phone")))) {
                throw Endpoints.invalid("Nomor telepon sudah terdaftar");
            }
            Map<String, Object> user = createUser(body, null);
            user.put("_social_type", Json.text(social.get("type")));
            user.put("_social_id", Json.text(social.get("social_id")));
            return ApiAnswer.ok("Pendaftaran berhasil", views.user(user));
        });

        // ---- log-in ----
        router.post("auth/login", request -> {
            Map<String, Object> user = userByLogin(request.bodyText("login"));
            String password = request.bodyText("password");
            if (user == null || user.get("_password") == null || password == null || !hash(password).equals(user.get("_password"))) {
                throw new ApiException(401, "Username atau kata sandi salah");
            }
            if (user.get("_deleted") != null) {
                throw new ApiException(401, "Akun sudah ditutup");
            }
            return ApiAnswer.raw(tokenAnswer(user));
        });
        router.post("auth/login/social", request -> {
            String login = request.bodyText("login");
            String socialId = request.bodyText("social_id");
            String type = request.bodyText("type");
            Map<String, Object> user = store.table("user").first(row -> socialId != null && socialId.equals(row.get("_social_id"))
                    && (type == null || type.equals(row.get("_social_type"))));
            if (user == null && login != null && login.contains("@")) {
                user = userByLogin(login);
                if (user != null) {
                    user.put("_social_type", type);
                    user.put("_social_id", socialId);
                }
            }
            if (user == null || user.get("_deleted") != null) {
                throw new ApiException(404, "Akun belum terdaftar");
            }
            return ApiAnswer.raw(tokenAnswer(user));
        });
        // Ending a session that is already over (the account was just closed) still logs out.
        router.put("user/logout", request -> {
            store.revokeToken(request.authorization);
            return ApiAnswer.ok("Berhasil keluar", null);
        });

        // ---- forgotten password: code → confirm (gives a token) → new password ----
        router.get("user/otp/verification", request -> {
            String target = Endpoints.require(request.query("value"), "Nomor telepon atau email wajib diisi");
            Map<String, Object> user = userByLogin(target);
            if (user == null) {
                throw Endpoints.notFound("Akun");
            }
            store.sendCode(RECOVER, contactOf(user, target));
            return ApiAnswer.ok("Kode verifikasi telah dikirim", null);
        });
        router.put("user/otp/confirm", request -> {
            String code = Endpoints.require(request.bodyText("code"), "Kode verifikasi wajib diisi");
            String target = store.targetOfCode(RECOVER, code);
            Map<String, Object> user = target == null ? null : userByLogin(target);
            if (user == null) {
                throw Endpoints.invalid("Kode verifikasi salah");
            }
            return ApiAnswer.ok("Kode verifikasi benar", store.issueToken(Json.number(user.get("id"), -1)));
        });
        router.put("user/profile/password", request -> {
            Map<String, Object> user = request.user();
            String code = request.bodyText("code");
            String target = contactOf(user, null);
            if (!store.checkCode(RECOVER, target, code)) {
                throw Endpoints.invalid("Kode verifikasi salah");
            }
            String password = request.bodyText("password");
            if (password == null || password.length() < 6) {
                throw Endpoints.invalid("Kata sandi minimal 6 karakter");
            }
            user.put("_password", hash(password));
            user.put("updated_at", Json.now());
            store.forgetCode(RECOVER, target);
            return ApiAnswer.ok("Kata sandi berhasil diubah", null);
        });
        // Changing e-mail or phone: a code sent (user/otp/verification) to the current contact.
        router.put("user/profile/email", request -> {
            Map<String, Object> user = request.user();
            if (!store.checkCode(RECOVER, contactOf(user, null), request.bodyText("code"))) {
                throw Endpoints.invalid("Kode verifikasi salah");
            }
            String email = Endpoints.require(request.bodyText("email"), "Email wajib diisi");
            if (emailTaken(email)) {
                throw Endpoints.invalid("Email sudah terdaftar");
            }
            user.put("email", email);
            user.put("updated_at", Json.now());
            return ApiAnswer.ok("Email berhasil diubah", views.user(user));
        });
        router.put("user/profile/phone", request -> {
            Map<String, Object> user = request.user();
            if (!store.checkCode(RECOVER, contactOf(user, null), request.bodyText("code"))) {
                throw Endpoints.invalid("Kode verifikasi salah");
            }
            String phone = Endpoints.require(request.bodyText("phone"), "Nomor telepon wajib diisi");
            if (phoneTaken(phone)) {
                throw Endpoints.invalid("Nomor telepon sudah terdaftar");
            }
            user.put("phone", MemoryStore.normalizeContact(phone));
            user.put("updated_at", Json.now());
            return ApiAnswer.ok("Nomor telepon berhasil diubah", views.user(user));
        });

        // ---- profile ----
        router.get("user/profile", request -> {
            // The session's own profile carries its paid subscription (User.subscription), which the premium gates read.
            Map<String, Object> profile = views.user(request.user());
            profile.put("subscription", subscriptionOf(request.userId()));
            return ApiAnswer.ok(profile);
        });
        router.put("user/profile", request -> {
            Map<String, Object> user = request.user();
            Map<String, Object> body = request.bodyMap();
            String username = Json.text(body.get("username"));
            if (username != null && !username.equalsIgnoreCase(Json.text(user.get("username"))) && usernameTaken(username)) {
                throw Endpoints.invalid("Username sudah digunakan");
            }
            Endpoints.merge(user, body, "name", "username", "about", "birth_date", "attach_store", "status", "description");
            if (body.get("gender") != null) {
                user.put("gender", Json.number(body.get("gender"), 0));
            }
            user.put("updated_at", Json.now());
            return ApiAnswer.ok("Profil berhasil diubah", views.user(user));
        });
        router.put("user/profile/photo", request -> updatePhoto(request, "_photo"));
        router.put("user/profile/cover", request -> updatePhoto(request, "_cover"));
        router.get("user/{name}/profile", request -> {
            String name = request.path("name");
            Map<String, Object> user = store.table("user").first(row -> name.equalsIgnoreCase(Json.text(row.get("username")))
                    || name.equals(Json.text(row.get("id"))));
            if (user == null || user.get("_deleted") != null) {
                throw Endpoints.notFound("Pengguna");
            }
            Long viewer = Views.viewer(request);
            Map<String, Object> view = views.user(user);
            view.remove("email");
            view.remove("phone");
            view.putAll(views.userBrief(user, viewer));
            view.put("store", views.shop(views.storeOf(Json.number(user.get("id"), -1))));
            return ApiAnswer.ok(view);
        });

        // ---- roles and commodities ----
        router.get("user/newrole", request -> ApiAnswer.ok(views.roles(request.userId())));
        router.put("user/newrole", request -> {
            long userId = request.userId();
            for (Object item : Views.listOf(Json.plain(request.body))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> change = (Map<String, Object>) item;
                long id = Json.number(change.get("id"), 0);
                boolean delete = Boolean.TRUE.equals(change.get("delete")) || Boolean.TRUE.equals(change.get("isDelete"));
                if (delete) {
                    Map<String, Object> role = store.table("user_role").get(id);
                    if (role != null && Json.number(role.get("user_id"), -1) == userId) {
                        store.table("user_role").remove(id);
                        store.table("user_commodity").removeWhere(row -> Json.number(row.get("user_newrole_id"), -1) == id);
                    }
                } else if (id == 0 && change.get("commodity_role_id") != null) {
                    Object roleId = change.get("commodity_role_id");
                    if (views.commodityRole(roleId) == null) {
                        throw Endpoints.invalid("Peran tidak dikenal");
                    }
                    if (store.table("user_role").first(row -> Json.number(row.get("user_id"), -1) == userId && Endpoints.same(row.get("commodity_role_id"), roleId)) == null) {
                        store.table("user_role").insert(Json.object("user_id", userId, "commodity_role_id", Json.number(roleId, 0),
                                "created_at", Json.now(), "updated_at", Json.now()));
                    }
                }
            }
            return ApiAnswer.ok("Peran berhasil disimpan", views.roles(userId));
        });
        router.put("user/newcommodity", request -> {
            long userId = request.userId();
            for (Object item : Views.listOf(Json.plain(request.body))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> change = (Map<String, Object>) item;
                long id = Json.number(change.get("id"), 0);
                boolean delete = Boolean.TRUE.equals(change.get("delete")) || Boolean.TRUE.equals(change.get("isDelete"));
                if (delete) {
                    Map<String, Object> commodity = store.table("user_commodity").get(id);
                    if (commodity != null && Json.number(commodity.get("user_id"), -1) == userId) {
                        store.table("user_commodity").remove(id);
                        store.table("user_commodity").removeWhere(row -> Json.number(row.get("parent_id"), -1) == id);
                    }
                    continue;
                }
                Object categoryId = change.get("category_id");
                if (views.category(categoryId) == null) {
                    throw Endpoints.invalid("Komoditas tidak dikenal");
                }
                Object parentId = change.get("parent_id");
                Object roleId = change.get("user_newrole_id");
                if (parentId != null) {
                    Map<String, Object> parent = store.table("user_commodity").get(Json.number(parentId, -1));
                    if (parent == null || Json.number(parent.get("user_id"), -1) != userId) {
                        throw Endpoints.invalid("Komoditas induk tidak ditemukan");
                    }
                    roleId = parent.get("user_newrole_id");
                }
                Map<String, Object> role = store.table("user_role").get(Json.number(roleId, -1));
                if (role == null || Json.number(role.get("user_id"), -1) != userId) {
                    throw Endpoints.invalid("Peran tidak ditemukan");
                }
                Object finalRoleId = role.get("id");
                if (id == 0 && store.table("user_commodity").first(row -> Endpoints.same(row.get("user_newrole_id"), finalRoleId)
                        && Endpoints.same(row.get("category_id"), categoryId) && Endpoints.same(row.get("parent_id"), parentId)) == null) {
                    store.table("user_commodity").insert(Json.object("user_id", userId, "user_newrole_id", finalRoleId,
                            "category_id", Json.number(categoryId, 0), "parent_id", parentId == null ? null : Json.number(parentId, 0),
                            "show", Json.number(change.get("show"), 1), "created_at", Json.now(), "updated_at", Json.now()));
                } else if (id != 0) {
                    Map<String, Object> commodity = store.table("user_commodity").get(id);
                    if (commodity != null && Json.number(commodity.get("user_id"), -1) == userId) {
                        commodity.put("show", Json.number(change.get("show"), 1));
                    }
                }
            }
            return ApiAnswer.ok("Komoditas berhasil disimpan", views.roles(userId));
        });
        router.get("user/commodity", request -> ApiAnswer.ok(views.roles(request.userId())));
        // Buy/sell interests picked in the pop-ups (categories).
        router.post("user/category", request -> saveInterests(request));
        router.put("user/category", request -> saveInterests(request));
        router.post("user/user-guide", request -> {
            Map<String, Object> user = request.user();
            user.put("_user_guide", request.bodyMap());
            return ApiAnswer.ok("Berhasil", null);
        });
        router.get("user/user-guide", request -> ApiAnswer.ok(Views.listOf(request.user().get("_user_guide_list"))));

        // ---- home: boarding guides, landing features, ratings ----
        // Guide steps (reference "boardings"), each with the user's record of having seen it.
        router.get("user/boarding", request -> {
            long userId = request.userId();
            String type = request.query("type");
            List<Object> steps = new ArrayList<>();
            for (Map<String, Object> step : store.reference.list("boardings")) {
                if (type != null && !type.equalsIgnoreCase(Json.text(step.get("board_type")))) {
                    continue;
                }
                List<Object> seen = new ArrayList<>();
                for (Map<String, Object> row : store.table("boarding").where(row -> Endpoints.same(row.get("user_id"), userId)
                        && Endpoints.same(row.get("boarding_id"), step.get("id")))) {
                    seen.add(Views.visible(row));
                }
                step.put("user_boardings", seen);
                step.remove("board_type");
                steps.add(step);
            }
            return ApiAnswer.ok(Json.object("count", steps.size(), "result", steps));
        });
        router.post("user/boarding", request -> {
            long userId = request.userId();
            Object boardingId = request.bodyValue("boarding_id");
            if (store.reference.find("boardings", "id", boardingId) == null) {
                throw Endpoints.notFound("Panduan");
            }
            Map<String, Object> row = store.table("boarding").insert(Json.object("user_id", userId,
                    "boarding_id", boardingId, "type", request.bodyValue("type"), "created_at", Json.now()));
            return ApiAnswer.ok("Berhasil", Views.visible(row));
        });
        // A feature's landing page shows once: data "true" the first time, "false" after. Feature
        // 7 (the subscription offer) answers its offer window instead.
        router.get("user/check/landing-feature", request -> {
            long userId = request.userId();
            String feature = request.query("feature_id");
            Map<String, Object> seen = store.table("landing_seen").first(row -> Endpoints.same(row.get("user_id"), userId)
                    && Endpoints.same(row.get("feature_id"), feature));
            boolean first = seen == null;
            if (first) {
                seen = store.table("landing_seen").insert(Json.object("user_id", userId, "feature_id", feature, "created_at", Json.now(),
                        "_millis", System.currentTimeMillis()));
            }
            if ("7".equals(feature)) {
                long since = Json.number(seen.get("_millis"), System.currentTimeMillis());
                return ApiAnswer.ok(Json.object("created_at", seen.get("created_at"), "expired_at", Json.timestamp(since + 24L * 3600 * 1000),
                        "server_date", Json.now()));
            }
            return ApiAnswer.ok(first ? "true" : "false");
        });
        router.get("user/rate-playstore", request -> {
            Map<String, Object> user = request.user();
            boolean asked = user.get("_rate_asked") != null;
            user.put("_rate_asked", true);
            return asked ? ApiAnswer.status(201, "Sudah diminta", null) : ApiAnswer.ok("Minta penilaian", null);
        });
        // Ad slots: the Business hub reads "status" ("success": it keeps its slot), the other screens read
        // "data" ("inactive": no ad slot). The ad library stand-in loads no ad.
        router.get("user/check/google-ads", request -> {
            request.user();
            return ApiAnswer.raw(Json.object("statusCode", 200, "message", "Berhasil", "status", "success", "data", "inactive"));
        });

        // ---- subscriptions: a purchase stays unpaid; nothing here pays it ----
        router.get("user/subscriptions", request -> {
            Map<String, Object> user = request.userOrNull();
            return ApiAnswer.ok(user == null ? null : subscriptionOf(Json.number(user.get("id"), -1)));
        });
        router.get("user/subscriptions/{username}", request -> {
            String name = request.path("username");
            Map<String, Object> user = store.table("user").first(row -> name.equalsIgnoreCase(Json.text(row.get("username"))));
            return ApiAnswer.ok(user == null ? null : subscriptionOf(Json.number(user.get("id"), -1)));
        });
        router.get("user/subscriptions/detail/{id}", request -> {
            // The app asks by the packet whose quota it meters (15 contacting buyers, 26 friend requests …): the viewer's
            // own subscription with that packet's quota, none for a free account.
            Map<String, Object> user = request.userOrNull();
            Map<String, Object> subscription = user == null ? null : subscriptionOf(Json.number(user.get("id"), -1));
            if (subscription != null) {
                subscription.put("subscriptions_package", Endpoints.filter(Views.listOf(subscription.get("subscriptions_package")),
                        packet -> Endpoints.same(((Map<?, ?>) packet).get("subscriptions_packet_id"), request.path("id"))));
            }
            return ApiAnswer.ok(subscription);
        });
        router.get("user/subscriptions/history", request -> {
            long userId = request.userId();
            List<Object> history = new ArrayList<>();
            for (Map<String, Object> subscription : Endpoints.newestFirst(store.table("subscription").where(row -> Endpoints.same(row.get("user_id"), userId)))) {
                history.add(subscriptionView(subscription));
            }
            return ApiAnswer.ok(history);
        });
        router.put("user/subscriptions/fb-event", request -> {
            request.user();
            return ApiAnswer.ok("Berhasil", null);
        });
        // Quotas belong to a paid package; without one there is none to use.
        router.put("user/subscriptions/{id}", request -> quotaUse(request, true));
        router.put("user/subscriptions/package/increase/{id}", request -> quotaUse(request, false));

        // ---- closing the account ----
        router.get("user/check/delete", request -> {
            Map<String, Object> user = request.user();
            long userId = Json.number(user.get("id"), -1);
            List<String> reasons = new ArrayList<>();
            Map<String, Object> shop = views.storeOf(userId);
            if (shop != null && !store.table("transaction").where(row -> Endpoints.same(row.get("store_id"), shop.get("id"))
                    && TransactionEndpoints.isOpen(row)).isEmpty()) {
                reasons.add("Masih ada pesanan toko yang belum selesai");
            }
            if (!store.table("transaction").where(row -> Endpoints.same(row.get("user_id"), userId) && TransactionEndpoints.isOpen(row)
                    && Json.number(row.get("transaction_status_id"), 0) != TransactionEndpoints.WAITING_PAYMENT).isEmpty()) {
                reasons.add("Masih ada pembelian yang belum selesai");
            }
            // Unmet conditions come back as 400 with the reasons, as the settings screen reads them.
            Map<String, Object> body = Json.object("statusCode", reasons.isEmpty() ? 200 : 400,
                    "message", reasons.isEmpty() ? "Akun dapat ditutup" : "Akun belum dapat ditutup",
                    "reason", reasons.isEmpty() ? null : String.join("\n", reasons));
            return ApiAnswer.raw(body);
        });
        router.put("user/delete", request -> {
            Map<String, Object> user = request.user();
            long userId = Json.number(user.get("id"), -1);
            user.put("_deleted", Json.now());
            user.put("_delete_reason", request.bodyMap());
            user.put("_password", null);
            user.put("phone", null);
            user.put("email", null);
            store.revokeTokensOf(userId);
            return ApiAnswer.ok("Akun berhasil ditutup", null);
        });
    }

    private ApiAnswer quotaUse(ApiRequest request, boolean countDown) {
        Map<String, Object> subscription = subscriptionOf(request.userId());
        if (subscription == null || !TransactionEndpoints.isPaid(subscription.get("transaction"))) {
            throw new ApiException(403, "Fitur ini membutuhkan paket langganan aktif");
        }
        // One use of the subscription's quota {id}.
        Map<String, Object> quota = store.table("subscription_packet").get(request.pathNumber("id"));
        if (countDown && quota != null && Endpoints.same(quota.get("subscriptions_id"), subscription.get("id")) && Json.number(quota.get("value"), 0) > 0) {
            quota.put("value", Json.number(quota.get("value"), 0) - 1);
            quota.put("updated_at", Json.now());
        }
        return ApiAnswer.ok("Berhasil", null);
    }

    private ApiAnswer saveInterests(ApiRequest request) {
        Map<String, Object> user = request.user();
        user.put("_interests", Json.plain(request.body));
        return ApiAnswer.ok("Berhasil", null);
    }

    private ApiAnswer updatePhoto(ApiRequest request, String field) {
        Map<String, Object> user = request.user();
        String path = store.keepFile("user", request.bodyText("src"), request.bodyText("extension"));
        if (path == null) {
            throw Endpoints.invalid("Foto wajib diisi");
        }
        if (user.get(field) != null) {
            // The photo it replaces stays among the user's photos (user/{username}/photo), newest first.
            @SuppressWarnings("unchecked")
            List<Object> earlier = (List<Object>) user.computeIfAbsent("_earlier_photos", key -> new ArrayList<>());
            earlier.add(0, Json.object("id", 3 + earlier.size(), "url", user.get(field), "user_photo_type_id", "_photo".equals(field) ? 1 : 2,
                    "updated_at", user.get("updated_at"), "created_at", user.get("updated_at")));
        }
        user.put(field, path);
        user.put("updated_at", Json.now());
        return ApiAnswer.ok("Foto berhasil diubah", views.user(user));
    }

    /** The contact to send a recovery code to: the one the user typed, else phone, else e-mail. */
    private static String contactOf(Map<String, Object> user, String typed) {
        if (typed != null && !typed.isBlank()) {
            return typed;
        }
        return user.get("phone") != null ? Json.text(user.get("phone")) : Json.text(user.get("email"));
    }

    /** The user's subscription: the latest purchase whose payment went through, or null. */
    Map<String, Object> subscriptionOf(long userId) {
        for (Map<String, Object> subscription : Endpoints.newestFirst(store.table("subscription").where(row -> Endpoints.same(row.get("user_id"), userId)))) {
            if (TransactionEndpoints.isPaid(store.table("transaction").get(Json.number(subscription.get("transaction_id"), -1)))) {
                return subscriptionView(subscription);
            }
        }
        return null;
    }

    Map<String, Object> subscriptionView(Map<String, Object> subscription) {
        Map<String, Object> view = Views.visible(subscription);
        Map<String, Object> packet = store.reference.find("package_subscriptions", "id", subscription.get("subscriptions_package_id"));
        List<Object> quotas = new ArrayList<>();
        for (Map<String, Object> quota : store.table("subscription_packet").where(row -> Endpoints.same(row.get("subscriptions_id"), subscription.get("id")))) {
            quotas.add(Views.visible(quota));
        }
        view.put("subscriptions_package", quotas);
        view.put("plan_tier", packet == null ? null : packet.get("plan_tier"));
        view.put("plan_tier_id", packet == null ? null : packet.get("plan_tier_id"));
        Map<String, Object> transaction = store.table("transaction").get(Json.number(subscription.get("transaction_id"), -1));
        view.put("transaction", transaction == null ? null : Views.visible(transaction));
        if (TransactionEndpoints.isPaid(transaction)) {
            String start = Json.text(transaction.get("updated_at"));
            view.put("starts_at", start);
            long months = packet == null ? 1 : Json.number(packet.get("month_duration"), 1);
            try {
                java.time.Instant begin = java.time.Instant.parse(start);
                view.put("expires_at", Json.timestamp(begin.atZone(java.time.ZoneOffset.UTC).plusMonths(months).toInstant().toEpochMilli()));
            } catch (RuntimeException unparsable) {
                view.put("expires_at", null);
            }
        }
        return view;
    }
}
