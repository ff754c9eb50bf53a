package stubs.backend;

// Stand-in for the app's servers: the API-gateway operations of WolfeapivproductionClient, served
// under /gateway. JSON names are those of com.ixdador.model.model (field name = getter name minus get).
// A group's changes are also written into the Realtime Database the app reads them from (GroupNodes).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Store.array;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class Gateway {
    final BackendServer.Routes routes = new BackendServer.Routes();
    private final Store s;
    /** Writes each group, as it changes, into the Realtime Database the app reads its groups from. */
    private final GroupNodes groupNodes;
    /** The company of the code the app looked up last (GET /corp/{key}), the one a registration is for. */
    private volatile JsonElement codeCompany;
    /** Users registered without a company id, by id: the company of the code looked up before. */
    private final Map<String, JsonElement> registeredFor = new java.util.concurrent.ConcurrentHashMap<>();

    Gateway(Store store) {
        this.s = store;
        this.groupNodes = new GroupNodes(store, this::totalScore);
        // users and sign-in
        routes.add("GET /users", this::userByEmail);
        routes.add("POST /users", this::register);
        routes.add("POST /users/corpsignin", this::corpSignIn);
        routes.add("PUT /users/{id}", this::updateUser);
        routes.add("GET /users/reset", this::resetPassword);
        routes.add("GET /users/fetchreferalcode", this::referralCode);
        routes.add("GET /users/verifyreferralcode", this::verifyReferralCode);
        routes.add("GET /users/referralusers", this::referralUsers);
        routes.add("POST /sms", this::sms);
        routes.add("POST /sendmail", this::sendMail);
        routes.add("POST /firebasecustomtoken", this::firebaseToken);
        // company
        routes.add("GET /corp/company/{idCorporate}", r -> company(s.company("idCorporate", r.p("idCorporate"))));
        routes.add("GET /corp/{key}", r -> {
            JsonObject c = s.company("code", r.p("key"));
            if (c != null) codeCompany = c.getAsJsonObject("data").get("idCorporate");
            return company(c);
        });
        // sync
        routes.add("PUT /progress/{iduser}", r -> put(s.progress, r.p("iduser"), r.json()));
        routes.add("PUT /sessions/{idUser}", r -> put(s.sessions, r.p("idUser"), r.json()));
        routes.add("POST /sync/{id}", this::sync);
        // coins, products, payments
        routes.add("POST /cointracker", this::coinTracker);
        routes.add("POST /products/redeemcoins", this::redeemCoins);
        routes.add("GET /products", this::products);
        routes.add("GET /coupons/{code}", this::coupon);
        routes.add("POST /giftcard/apply", this::giftCard);
        routes.add("POST /certificates/transaction", this::transaction);
        routes.add("GET /transaction/status", this::transactions);
        // tests and certificates
        routes.add("POST /certificates/adaptive", r -> newTest(r, r.json(), str(r.json(), "career"), str(r.json(), "type")));
        routes.add("POST /corp/adaptivetest", r -> newTest(r, r.json(), str(r.json(), "career"), str(r.json(), "type") != null ? str(r.json(), "type") : "MIDTEST"));
        routes.add("GET /certificates/questions", r -> newTest(r, setIn(uid(r), r.q("level")), r.q("level"), "CERTIFICATE"));
        routes.add("POST /certificates/test_details", r -> testDetails(r, null));
        routes.add("PUT /certificates/test_details/{id}", r -> testDetails(r, r.p("id")));
        routes.add("GET /certificates/endtest", r -> testStatus(r, "END", r.q("career")));
        routes.add("GET /certificates/midtest", r -> testStatus(r, "MID", null));
        routes.add("GET /certificates/teststatus", r -> testStatus(r, null, null));
        routes.add("GET /certificates/user/{iduser}", this::certificateList);
        routes.add("GET /certificates/generate", this::generateCertificate);
        routes.add("GET /course/certificate/status", this::courseCertificateStatus);
        // jobs, resume, interview
        routes.add("GET /certificates/jobs", this::jobs);
        routes.add("POST /certificates/jobs/user", this::applyJob);
        routes.add("POST /resume", this::resume);
        routes.add("GET /resume/status", this::resumeStatus);
        routes.add("POST /interview/schedule", r -> record(r, "schedules"));
        routes.add("POST /interview/game", this::interviewGame);
        routes.add("GET /course/email/status", this::emailStatus);
        routes.add("PUT /course/email/{id}", this::emailUpdate);
        routes.add("GET /course/videocourse/signedurl", this::signedUrl);
        // leaderboard and groups
        routes.add("GET /leaderboard", this::leaderboard);
        routes.add("GET /leaderboard/percentage", this::percentages);
        routes.add("POST /multiplayer/group", this::createGroup);
        routes.add("GET /multiplayer/group", r -> groupAnswer(groupByCode(r.q("access_code")), "No group with this code"));
        routes.add("PUT /multiplayer/group/{id}", this::editGroup);
        routes.add("GET /multiplayer/group/join", this::joinGroup);
        routes.add("POST /multiplayer/group/leave", this::leaveGroup);
        routes.add("GET /multiplayer/group/delete", this::deleteGroup);
        routes.add("GET /multiplayer/user", this::groupUser);
        // e-books
        routes.add("GET /ebook/category", r -> ok(ebooks().has("catalogue") ? ebooks().get("catalogue") : new JsonObject()));
        routes.add("GET /ebook/plandetails", r -> ok(array(ebooks(), "plans")));
        routes.add("GET /ebook/userstatus", this::ebookUserStatus);
        routes.add("PUT /ebook/updatestatus", this::ebookUpdateStatus);
        routes.add("GET /ebook/audio", this::ebookAudio);
        routes.add("PUT /ebook/audio", this::ebookAudioUpdate);
        routes.add("GET /ebook/{id}", this::ebook);
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = status("success");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        return BackendServer.error(message);
    }

    /** The calling user: the User-Id header (any letter case), else idUser of the query or body. */
    private static String uid(BackendServer.Req r) {
        String id = r.header("User-Id");
        if (id == null || id.isEmpty()) id = r.q("idUser");
        if ((id == null || id.isEmpty()) && r.body.length > 0) id = str(r.json(), "idUser");
        return id;
    }

    private JsonObject user(String id) {
        return id == null ? null : s.users.get(id);
    }

    private static JsonObject signedIn(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("idUser", str(user, "idUser"));
        data.addProperty("firstName", str(user, "firstName"));
        data.addProperty("email", str(user, "email"));
        data.add("user", Store.publicUser(user));
        return ok(data);
    }

    private JsonObject ebooks() {
        return s.seed.has("ebooks") ? s.seed.getAsJsonObject("ebooks") : new JsonObject();
    }

    private JsonObject put(Map<String, JsonObject> map, String idUser, JsonObject update) {
        if (user(idUser) == null) return fail("unknown user " + idUser);
        Store.merge(map.computeIfAbsent(idUser, k -> new JsonObject()), update);
        s.touch(idUser);
        return status("success");
    }

    private JsonObject record(BackendServer.Req r, String outbox) {
        JsonObject item = r.json().deepCopy();
        item.addProperty("idUser", uid(r));
        item.addProperty("createdAt", Store.now());
        s.outbox(outbox).add(item);
        BackendServer.log(outbox + ": " + item);
        return status("success");
    }

    // ------------------------------------------------------------------ users

    private Object userByEmail(BackendServer.Req r) {
        JsonObject u = s.userByEmail(r.q("email"));
        return u != null ? signedIn(u) : fail("No user with this email");
    }

    /**
     * Registration. A phone sign-in (phone, no password) or a social sign-in (no password) of a
     * known phone/mail gets that account; a known mail with a password is refused.
     */
    private Object register(BackendServer.Req r) {
        JsonObject body = r.json();
        String email = str(body, "email");
        String phone = str(body, "phoneNumber");
        String password = str(body, "password");
        JsonObject known = s.userByEmail(email);
        if (known == null && password == null) known = s.userByPhone(phone);
        if (known != null) {
            if (password != null) return fail("An account with this email already exists");
            return signedIn(known);
        }
        if ((email == null || email.isEmpty()) && (phone == null || phone.isEmpty())) return fail("An email or a phone number is needed");
        String idCorporate = str(body, "idCorporate");
        if (idCorporate != null && s.company("idCorporate", idCorporate) == null) return fail("Unknown company");
        JsonObject user = body.deepCopy();
        String id = "U" + System.currentTimeMillis() + s.nextNumber("user");
        user.addProperty("idUser", id);
        user.addProperty("isAuthenticated", true);
        if (!user.has("phoneVerified")) user.addProperty("phoneVerified", phone != null && password == null);
        s.users.put(id, user);
        if (idCorporate == null && codeCompany != null) registeredFor.put(id, codeCompany);
        s.touch(id);
        BackendServer.log("registered user " + id + " (" + (email != null ? email : phone) + ")");
        return signedIn(user);
    }

    private Object corpSignIn(BackendServer.Req r) {
        JsonObject u = s.userByEmail(str(r.json(), "email"));
        String password = str(r.json(), "password");
        if (u == null || password == null || !password.equals(str(u, "password"))) return fail("Wrong email or password");
        return signedIn(u);
    }

    private Object updateUser(BackendServer.Req r) {
        JsonObject u = user(r.p("id"));
        if (u == null) return fail("unknown user " + r.p("id"));
        JsonObject update = r.json().deepCopy();
        update.remove("idUser");
        Store.merge(u, update);
        s.touch(r.p("id"));
        return status("success");
    }

    private Object resetPassword(BackendServer.Req r) {
        JsonObject u = s.userByEmail(r.q("email"));
        if (u == null) return fail("No user with this email");
        String token = Store.uuid();
        u.addProperty("resetToken", token);
        BackendServer.log("password reset mail to " + r.q("email") + ": reset token " + token);
        return status("success");
    }

    private String referralCodeOf(String idUser) {
        return s.referralCodes.computeIfAbsent(idUser, id -> {
            JsonObject u = user(id);
            String name = u != null && str(u, "firstName") != null ? str(u, "firstName") : "USER";
            String letters = name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ENGLISH);
            return (letters + "XXXX").substring(0, 4) + (1000 + s.nextNumber("referral"));
        });
    }

    private String ownerOfCode(String code) {
        for (Map.Entry<String, String> e : s.referralCodes.entrySet()) if (e.getValue().equalsIgnoreCase(code)) return e.getKey();
        return null;
    }

    private List<JsonObject> referralUses(String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject use : s.outbox("referrals")) if (value != null && value.equalsIgnoreCase(str(use, field))) out.add(use);
        return out;
    }

    private Object referralCode(BackendServer.Req r) {
        String id = uid(r);
        if (user(id) == null) return fail("unknown user");
        String code = referralCodeOf(id);
        List<JsonObject> uses = referralUses("referralCode", code);
        int days = 0;
        for (JsonObject use : uses) days += num(use, "days", 0);
        JsonObject data = new JsonObject();
        data.addProperty("referralCode", code);
        data.addProperty("noReferrals", uses.size());
        data.addProperty("totalRewardDays", days);
        data.add("rewards", s.seed.has("referralRewards") ? s.seed.get("referralRewards") : new JsonObject());
        return ok(data);
    }

    private int rewardDays(String product) {
        JsonObject rewards = s.seed.has("referralRewards") ? s.seed.getAsJsonObject("referralRewards") : new JsonObject();
        return product != null && rewards.has(product) ? rewards.get(product).getAsInt() : num(rewards, "default", 0);
    }

    private Object verifyReferralCode(BackendServer.Req r) {
        String code = r.q("referral_code");
        String owner = code == null ? null : ownerOfCode(code);
        if (owner == null) return fail("Invalid referral code");
        if (owner.equals(uid(r))) return fail("You cannot use your own referral code");
        if (!referralUses("idUser", uid(r)).isEmpty()) return fail("You have already used a referral code");
        JsonObject data = new JsonObject();
        data.addProperty("referralCode", code);
        data.addProperty("noReferrals", rewardDays(r.q("product")));
        return ok(data);
    }

    private Object referralUsers(BackendServer.Req r) {
        String key = r.q("key");
        List<JsonObject> uses = "idUser".equalsIgnoreCase(key) ? referralUses("idUser", r.q("value")) : referralUses("referralCode", r.q("value"));
        JsonArray results = new JsonArray();
        for (JsonObject use : uses) results.add(use);
        JsonObject data = new JsonObject();
        data.add("results", results);
        return ok(data);
    }

    /** Sends an SMS: written to the log and the outbox; the message never goes back to the app. */
    private Object sms(BackendServer.Req r) {
        JsonObject body = r.json();
        if (str(body, "phoneNumber") == null || str(body, "message") == null) return fail("phone number and message are needed");
        JsonObject sent = body.deepCopy();
        sent.addProperty("sentAt", Store.now());
        s.outbox("sms").add(sent);
        String cc = str(body, "countryCode");
        BackendServer.log("SMS to " + (cc != null ? "+" + cc.replace("+", "") + " " : "") + str(body, "phoneNumber") + ": " + str(body, "message"));
        JsonObject out = status("success");
        out.addProperty("idUser", str(body, "idUser"));
        out.addProperty("phoneNumber", str(body, "phoneNumber"));
        out.addProperty("countryCode", cc);
        return out;
    }

    private Object sendMail(BackendServer.Req r) {
        return record(r, "mails");
    }

    /** A custom sign-in token (unsigned JWT) naming the user. */
    private Object firebaseToken(BackendServer.Req r) {
        String id = uid(r);
        if (user(id) == null) return fail("unknown user");
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("uid", id);
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        JsonObject out = status("success");
        out.addProperty("token", token);
        return out;
    }

    private Object company(JsonObject c) {
        return c != null ? ok(c.getAsJsonObject("data")) : fail("Invalid access code");
    }

    // ------------------------------------------------------------------ sync

    private Object sync(BackendServer.Req r) {
        String id = r.p("id");
        JsonObject u = user(id);
        if (u == null) return fail("unknown user " + id);
        JsonObject data = new JsonObject();
        data.addProperty("lastUpdated", s.lastUpdated.getOrDefault(id, Store.now()));
        data.add("user", Store.publicUser(u));
        data.add("progress", s.progress.getOrDefault(id, new JsonObject()).deepCopy());
        data.add("sessions", s.sessions.getOrDefault(id, new JsonObject()).deepCopy());
        data.add("coinTracker", s.coinTrackers.getOrDefault(id, new JsonObject()).deepCopy());
        return ok(data);
    }

    // ------------------------------------------------------------------ coins, products, payments

    private JsonObject coinsAnswer(String id) {
        JsonObject out = status("success");
        out.addProperty("idUser", id);
        out.addProperty("coins", s.balance(id));
        return out;
    }

    /** Appends the wallet ledger entries; each entry's coins count towards the balance. */
    private Object coinTracker(BackendServer.Req r) {
        String id = uid(r);
        if (user(id) == null) return fail("unknown user");
        JsonObject ledger = s.coinTrackers.computeIfAbsent(id, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("idUser", k);
            o.add("details", new JsonArray());
            return o;
        });
        for (JsonElement e : array(r.json(), "details")) {
            ledger.getAsJsonArray("details").add(e.deepCopy());
            s.addCoins(id, num(e.getAsJsonObject(), "coins", 0));
        }
        s.touch(id);
        return coinsAnswer(id);
    }

    private JsonObject transactionAnswer(String status, String id, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("transactionId", id);
        JsonObject out = status(status);
        out.add("data", data);
        if (message != null) {
            JsonObject err = new JsonObject();
            err.addProperty("message", message);
            out.add("error", err);
        }
        return out;
    }

    private void walletFigures(JsonObject answer, String idUser) {
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("coinsAvailable", s.balance(idUser));
        data.addProperty("coinsRedeemed", s.coinsRedeemed.getOrDefault(idUser, 0));
    }

    private Object redeemCoins(BackendServer.Req r) {
        String id = uid(r);
        int amount = num(r.json(), "coins", 0);
        if (user(id) == null) return fail("unknown user");
        if (amount <= 0 || amount > s.balance(id)) {
            JsonObject out = transactionAnswer("failed", null, "Not enough coins");
            walletFigures(out, id);
            return out;
        }
        s.addCoins(id, -amount);
        s.coinsRedeemed.merge(id, amount, Integer::sum);
        JsonObject t = new JsonObject();
        t.addProperty("idUser", id);
        t.addProperty("transactionId", "R" + s.nextNumber("transaction"));
        t.addProperty("type", str(r.json(), "type"));
        t.addProperty("name", str(r.json(), "type"));
        t.addProperty("amount", String.valueOf(amount));
        t.addProperty("gateway", "coins");
        t.addProperty("status", "success");
        t.addProperty("validity", str(r.json(), "validity"));
        t.addProperty("createdAt", Store.now());
        s.transactions.add(t);
        JsonObject out = transactionAnswer("success", str(t, "transactionId"), null);
        walletFigures(out, id);
        return out;
    }

    private Object products(BackendServer.Req r) {
        JsonArray all = array(s.seed, "products");
        int page = r.q("page") != null ? Integer.parseInt(r.q("page")) : 1;
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * 50; i < Math.min(all.size(), page * 50); i++) results.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("results", results);
        return ok(data);
    }

    private JsonObject couponFor(String code) {
        for (JsonElement e : array(s.seed, "coupons")) if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }

    /** The amount to pay after the coupon, or null when the coupon does not apply. */
    private BigDecimal afterCoupon(JsonObject coupon, BigDecimal amount, String product) {
        if (coupon == null || amount == null) return null;
        JsonArray products = array(coupon, "products");
        if (products.size() > 0 && (product == null || !products.contains(new com.google.gson.JsonPrimitive(product)))) return null;
        BigDecimal off = coupon.has("percent")
                ? amount.multiply(coupon.get("percent").getAsBigDecimal()).divide(BigDecimal.valueOf(100))
                : coupon.has("flat") ? coupon.get("flat").getAsBigDecimal() : BigDecimal.ZERO;
        BigDecimal rest = amount.subtract(off);
        return rest.signum() < 0 ? BigDecimal.ZERO : rest.setScale(0, java.math.RoundingMode.HALF_UP);
    }

    private Object coupon(BackendServer.Req r) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.q("amount"));
        } catch (RuntimeException e) {
            return fail("amount is needed");
        }
        BigDecimal rest = afterCoupon(couponFor(r.p("code")), amount, r.q("product"));
        if (rest == null) return fail("Invalid coupon code");
        JsonObject data = new JsonObject();
        data.addProperty("amount", rest);
        return ok(data);
    }

    private Object giftCard(BackendServer.Req r) {
        String id = uid(r);
        JsonObject card = s.giftCards.get(String.valueOf(str(r.json(), "code")));
        if (user(id) == null) return fail("unknown user");
        if (card == null) return fail("Invalid gift card");
        synchronized (card) {
            if (str(card, "redeemedBy") != null) return fail("This gift card has already been used");
            card.addProperty("redeemedBy", id);
        }
        int amount = num(card, "coins", 0);
        s.addCoins(id, amount);
        JsonObject out = status("success");
        out.addProperty("idUser", id);
        out.addProperty("code", str(card, "code"));
        out.addProperty("coins", amount);
        return out;
    }

    /**
     * Payment verification. Paid only when a test marked the transaction id paid, or when nothing
     * is to be paid (gateway "none", amount 0 after a valid coupon). Paid coin bundles credit their
     * coins; a referral code given as coupon is recorded for its owner.
     */
    private Object transaction(BackendServer.Req r) {
        String id = uid(r);
        JsonObject body = r.json();
        String txn = str(body, "transactionId");
        String gateway = str(body, "gateway");
        String type = str(body, "type");
        BigDecimal amount = body.has("amount") && !body.get("amount").isJsonNull() ? body.get("amount").getAsBigDecimal() : null;
        BigDecimal total = body.has("totalAmount") && !body.get("totalAmount").isJsonNull() ? body.get("totalAmount").getAsBigDecimal() : null;
        String couponCode = str(body, "couponCode");
        boolean free = "none".equals(gateway) && amount != null && amount.signum() == 0
                && couponCode != null && BigDecimal.ZERO.equals(afterCoupon(couponFor(couponCode), total, type));
        boolean paid = free || (s.isPaid(txn) && !s.consumed.contains(txn));
        if (txn == null) txn = "F" + s.nextNumber("transaction");
        String status = paid ? "success" : "pending";
        JsonObject t = null;
        synchronized (s.transactions) {
            for (JsonObject old : s.transactions) if (txn.equals(str(old, "transactionId"))) t = old;
        }
        if (t == null) {
            t = new JsonObject();
            s.transactions.add(t);
        }
        boolean wasPaid = "success".equals(str(t, "status"));
        t.addProperty("idUser", id);
        t.addProperty("transactionId", txn);
        t.addProperty("type", type);
        t.addProperty("name", type);
        t.addProperty("level", type);
        t.addProperty("amount", amount != null ? amount.toPlainString() : null);
        t.addProperty("gateway", gateway);
        t.addProperty("couponCode", couponCode);
        t.addProperty("status", paid || wasPaid ? "success" : status);
        if (!t.has("createdAt")) t.addProperty("createdAt", Store.now());
        if (paid && !wasPaid) applyPurchase(id, t, total);
        JsonObject out = transactionAnswer(paid || wasPaid ? "success" : status, txn, paid || wasPaid ? null : "Payment not verified yet");
        walletFigures(out, id);
        if (str(t, "resumeId") != null) out.getAsJsonObject("data").addProperty("resumeId", str(t, "resumeId"));
        return out;
    }

    private void applyPurchase(String id, JsonObject t, BigDecimal total) {
        String type = String.valueOf(str(t, "type")).toLowerCase(Locale.ENGLISH);
        if (type.equals("coins")) {
            for (JsonElement e : array(s.seed, "products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("coins") && p.has("amount") && total != null && p.get("amount").getAsBigDecimal().compareTo(total) == 0) {
                    s.addCoins(id, p.get("coins").getAsInt());
                    break;
                }
            }
        }
        if (type.contains("resume")) t.addProperty("resumeId", "RES" + s.nextNumber("resume"));
        if (type.contains("certificate") || type.contains("verified")) {
            JsonObject cert = new JsonObject();
            cert.addProperty("testId", "C" + s.nextNumber("test"));
            cert.addProperty("idUser", id);
            cert.addProperty("type", "CERTIFICATE");
            cert.addProperty("level", str(t, "type"));
            cert.addProperty("status", "success");
            cert.addProperty("time", Store.now());
            cert.addProperty("transactionId", str(t, "transactionId"));
            cert.addProperty("isSuperverified", type.contains("super"));
            s.tests.put(str(cert, "testId"), cert);
        }
        String code = str(t, "couponCode");
        String owner = code != null ? ownerOfCode(code) : null;
        if (owner != null && !owner.equals(id)) {
            JsonObject use = new JsonObject();
            JsonObject buyer = user(id);
            use.addProperty("idUser", id);
            use.addProperty("firstName", buyer != null ? str(buyer, "firstName") : null);
            use.addProperty("referralCode", code);
            use.addProperty("referredBy", owner);
            use.addProperty("product", str(t, "type"));
            use.addProperty("days", rewardDays(str(t, "type")));
            use.addProperty("type", "referral");
            use.addProperty("createdAt", Store.now());
            s.outbox("referrals").add(use);
        }
    }

    private Object transactions(BackendServer.Req r) {
        String id = uid(r);
        JsonArray list = new JsonArray();
        synchronized (s.transactions) {
            for (JsonObject t : s.transactions) if (id != null && id.equals(str(t, "idUser"))) list.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    // ------------------------------------------------------------------ tests and certificates

    /**
     * The paid certificate test's level: the user's set in the career asked (e.g. GEEL01), as the
     * currentSet of the progress the app sent holds it.
     */
    private JsonObject setIn(String idUser, String career) {
        JsonObject body = new JsonObject();
        for (JsonElement e : array(idUser != null ? s.progress.get(idUser) : null, "currentSet")) {
            String set = str(e.getAsJsonObject(), "value");
            if (career != null && set != null && set.startsWith(career)) body.addProperty("level", set);
        }
        return body;
    }

    /** A new test for the user with questions from the seed bank (by career or level), grouped by level. */
    private Object newTest(BackendServer.Req r, JsonObject body, String career, String type) {
        String id = uid(r);
        if (user(id) == null) return fail("unknown user");
        Map<String, JsonArray> byLevel = new LinkedHashMap<>();
        for (JsonElement e : array(s.seed, "questions")) {
            JsonObject q = e.getAsJsonObject();
            String qc = str(q, "career");
            if (career != null && qc != null && !qc.equalsIgnoreCase(career) && !career.equalsIgnoreCase(str(q, "level"))) continue;
            byLevel.computeIfAbsent(String.valueOf(str(q, "level")), k -> new JsonArray()).add(q);
        }
        if (byLevel.isEmpty()) return fail("No questions for " + career);
        JsonObject test = new JsonObject();
        String testId = "T" + s.nextNumber("test");
        test.addProperty("testId", testId);
        test.addProperty("idUser", id);
        test.addProperty("type", type);
        test.addProperty("career", career);
        test.addProperty("level", str(body, "level") != null ? str(body, "level") : career);
        test.addProperty("status", "question_sent");
        test.addProperty("time", Store.now());
        s.tests.put(testId, test);
        JsonArray sets = new JsonArray();
        byLevel.values().forEach(sets::add);
        JsonObject data = new JsonObject();
        data.addProperty("testId", testId);
        data.add("questionSet", sets);
        JsonObject out = ok(data);
        out.addProperty("idUser", id);
        out.addProperty("career", career);
        out.addProperty("type", type);
        return out;
    }

    /** Records a test result: a new record (POST) or an update of a known one (PUT, or POST naming one). */
    private Object testDetails(BackendServer.Req r, String pathId) {
        String id = uid(r);
        JsonObject body = r.json();
        String testId = pathId != null ? pathId : str(body, "testId");
        JsonObject test = testId != null ? s.tests.get(testId) : null;
        if (pathId != null && test == null) return fail("unknown test " + pathId);
        if (test == null) {
            testId = "T" + s.nextNumber("test");
            test = new JsonObject();
            test.addProperty("testId", testId);
            test.addProperty("idUser", id);
            test.addProperty("time", Store.now());
            test.addProperty("level", str(body, "type"));
            s.tests.put(testId, test);
        }
        JsonObject update = body.deepCopy();
        update.remove("testId");
        update.remove("testData");
        Store.merge(test, update);
        if (body.has("testData") && body.get("testData").isJsonArray()) {
            JsonArray answers = body.getAsJsonArray("testData");
            test.add("testData", answers.deepCopy());
            int total = 0, correct = 0;
            for (JsonElement a : answers) {
                total++;
                if ("correct".equalsIgnoreCase(str(a.getAsJsonObject(), "result"))) correct++;
            }
            int percent = total == 0 ? 0 : correct * 100 / total;
            test.addProperty("score", percent);
            test.addProperty("grade", percent >= 80 ? "A" : percent >= 60 ? "B" : percent >= 40 ? "C" : "D");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", testId);
        return ok(data);
    }

    private List<JsonObject> testsOf(String idUser) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.tests.values()) if (idUser != null && idUser.equals(str(t, "idUser"))) out.add(t);
        out.sort(Comparator.comparing(t -> String.valueOf(str(t, "time"))));
        return out;
    }

    /** Tests of the user: END (end assessments of a career), MID (mid tests) or all. */
    private Object testStatus(BackendServer.Req r, String kind, String career) {
        JsonArray list = new JsonArray();
        for (JsonObject t : testsOf(uid(r))) {
            String type = String.valueOf(str(t, "type")).toUpperCase(Locale.ENGLISH);
            if ("MID".equals(kind) && !type.startsWith("MID")) continue;
            if ("END".equals(kind) && (type.startsWith("MID") || type.startsWith("PLACEMENT") || type.startsWith("CERTIFICATE")
                    || (career != null && str(t, "career") != null && !career.equalsIgnoreCase(str(t, "career"))))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("idTest", str(t, "testId"));
            item.addProperty("level", type.startsWith("PLACEMENT") ? "PLTEST" : type);
            item.addProperty("status", str(t, "status"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private Object certificateList(BackendServer.Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject t : testsOf(r.p("iduser"))) {
            if (!"CERTIFICATE".equalsIgnoreCase(str(t, "type"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("testId", str(t, "testId"));
            item.addProperty("level", str(t, "level"));
            item.addProperty("status", str(t, "status"));
            item.addProperty("time", str(t, "time"));
            item.addProperty("grade", str(t, "grade"));
            item.addProperty("isSuperverified", t.has("isSuperverified") && t.get("isSuperverified").getAsBoolean());
            data.add(item);
        }
        return ok(data);
    }

    private Object generateCertificate(BackendServer.Req r) {
        JsonObject t = s.tests.get(String.valueOf(r.q("id")));
        if (t == null || !String.valueOf(uid(r)).equals(str(t, "idUser"))) return fail("Unknown test");
        if (str(t, "grade") == null) return fail("The test has no result yet");
        t.addProperty("certificateGenerated", Store.now());
        JsonObject u = user(uid(r));
        BackendServer.log("certificate of test " + r.q("id") + " (grade " + str(t, "grade") + ") mailed to " + (u != null ? str(u, "email") : "?"));
        return status("success");
    }

    /** Per career: "success" when the user holds a paid certificate purchase naming that career. */
    private Object courseCertificateStatus(BackendServer.Req r) {
        String career = r.q("career");
        String id = uid(r);
        String status = "not_bought";
        synchronized (s.transactions) {
            for (JsonObject t : s.transactions) {
                String type = String.valueOf(str(t, "type")).toLowerCase(Locale.ENGLISH);
                if (String.valueOf(id).equals(str(t, "idUser")) && "success".equals(str(t, "status")) && type.contains("certificate")
                        && career != null && type.contains(career.toLowerCase(Locale.ENGLISH))) status = "success";
            }
        }
        JsonArray list = new JsonArray();
        if (career != null) {
            JsonObject item = new JsonObject();
            item.addProperty("career", career);
            item.addProperty("status", status);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("certificateCourseList", list);
        return ok(data);
    }

    // ------------------------------------------------------------------ jobs, resume, interview

    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || (value != null && value.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH)));
    }

    private Object jobs(BackendServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(s.seed, "jobs")) {
            JsonObject j = e.getAsJsonObject();
            JsonObject c = j.has("company") ? j.getAsJsonObject("company") : null;
            if (matches(r.q("company"), str(c, "companyName")) && matches(r.q("zensatraCareer"), str(j, "zensatraCareer"))
                    && matches(r.q("level"), str(j, "level")) && matches(r.q("location"), str(j, "location"))
                    && matches(r.q("title"), str(j, "title"))) found.add(j);
        }
        int page = r.q("page") != null && !r.q("page").isEmpty() ? Math.max(1, Integer.parseInt(r.q("page"))) : 1;
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) results.add(found.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.add("results", results);
        return ok(data);
    }

    private Object applyJob(BackendServer.Req r) {
        String jobId = str(r.json(), "jobId");
        boolean known = false;
        for (JsonElement e : array(s.seed, "jobs")) known |= String.valueOf(jobId).equals(str(e.getAsJsonObject(), "id"));
        if (!known) return fail("Unknown job");
        for (JsonObject a : s.outbox("applications")) {
            if (jobId.equals(str(a, "jobId")) && String.valueOf(uid(r)).equals(str(a, "idUser"))) return fail("You have already applied for this job");
        }
        return record(r, "applications");
    }

    private Object resume(BackendServer.Req r) {
        if (!s.hasObject(str(r.json(), "s3Key"))) return fail("The resume file was not uploaded");
        return record(r, "resumes");
    }

    private Object resumeStatus(BackendServer.Req r) {
        String id = uid(r);
        String type = r.q("type");
        JsonObject last = null;
        for (JsonObject res : s.outbox("resumes")) {
            if (String.valueOf(id).equals(str(res, "idUser")) && (type == null || "all".equals(type) || type.equals(str(res, "from")))) last = res;
        }
        String resumeId = null;
        synchronized (s.transactions) {
            for (JsonObject t : s.transactions) if (String.valueOf(id).equals(str(t, "idUser")) && str(t, "resumeId") != null) resumeId = str(t, "resumeId");
        }
        JsonObject out = status("success");
        out.addProperty("uploaded", last != null);
        out.addProperty("resumeId", resumeId);
        return out;
    }

    private Object interviewGame(BackendServer.Req r) {
        if (!s.hasObject(str(r.json(), "s3Key"))) return fail("The recording was not uploaded");
        record(r, "interviews");
        JsonObject data = new JsonObject();
        data.addProperty("level", str(r.json(), "level"));
        return ok(data);
    }

    private JsonObject emailRecord(String idUser, String course) {
        return s.emailStatus.computeIfAbsent(idUser + "|" + course, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", "E" + s.nextNumber("email"));
            o.addProperty("status", "inactive");
            o.addProperty("idUser", idUser);
            o.addProperty("course", course);
            return o;
        });
    }

    private Object emailStatus(BackendServer.Req r) {
        JsonObject e = emailRecord(uid(r), r.q("course"));
        JsonObject data = new JsonObject();
        data.addProperty("id", str(e, "id"));
        data.addProperty("status", str(e, "status"));
        return ok(data);
    }

    private Object emailUpdate(BackendServer.Req r) {
        for (JsonObject e : s.emailStatus.values()) {
            if (r.p("id").equals(str(e, "id"))) {
                if (str(r.json(), "status") != null) e.addProperty("status", str(r.json(), "status"));
                JsonObject data = new JsonObject();
                data.addProperty("id", str(e, "id"));
                data.addProperty("status", str(e, "status"));
                return ok(data);
            }
        }
        return fail("unknown record " + r.p("id"));
    }

    /** A time-limited link to the file on this server (stored objects and the storage folder). */
    private Object signedUrl(BackendServer.Req r) {
        String url = r.q("url");
        if (url == null || url.isEmpty()) return fail("url is needed");
        String path = url.replaceFirst("^https?://[^/]+/", "");
        JsonObject out = new JsonObject();
        out.addProperty("url", r.host + "/storage/" + path + "?Expires=" + (System.currentTimeMillis() / 1000 + 3600));
        return out;
    }

    // ------------------------------------------------------------------ leaderboard and groups

    private int totalScore(String idUser) {
        int total = 0;
        for (JsonElement e : array(s.progress.get(idUser), "scores")) total += num(e.getAsJsonObject(), "value", 0);
        return total;
    }

    private List<JsonObject> ranking(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            if (!filter.test(u)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("idUser", str(u, "idUser"));
            row.addProperty("firstName", str(u, "firstName"));
            row.addProperty("profilePic", str(u, "profilePic"));
            row.addProperty("totalScore", totalScore(str(u, "idUser")));
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> -o.get("totalScore").getAsInt()).thenComparing(o -> String.valueOf(str(o, "idUser"))));
        return rows;
    }

    private static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(rows.size(), page * size); i++) out.add(rows.get(i));
        return out;
    }

    private static int intOr(String v, int fallback) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private Object leaderboard(BackendServer.Req r) {
        String id = uid(r);
        JsonObject me = user(id);
        String corp = r.q("corp") != null && !r.q("corp").isEmpty() ? r.q("corp") : me != null ? str(me, "idCorporate") : null;
        int page = intOr(r.q("page"), 1);
        int size = intOr(r.q("pagesize"), 20);
        List<JsonObject> corpRows = ranking(u -> corp != null && corp.equals(str(u, "idCorporate")));
        List<String> fb = r.q("facebookids") != null ? List.of(r.q("facebookids").split(",")) : List.of();
        JsonObject data = new JsonObject();
        data.add("general", page(ranking(u -> true), page, size));
        data.add("idCorporateList", page(corpRows, page, size));
        data.add("facebookList", page(ranking(u -> fb.contains(str(u, "idUser"))), 1, Integer.MAX_VALUE));
        for (int i = 0; i < corpRows.size(); i++) if (String.valueOf(id).equals(str(corpRows.get(i), "idUser"))) data.addProperty("corpRank", i + 1);
        return ok(data);
    }

    /** Score needed to be in the top 5, 10, 20, 25, 30, 40 and 50 percent, overall and per company. */
    private static JsonObject thresholds(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        for (int pct : new int[]{5, 10, 20, 25, 30, 40, 50}) {
            int index = Math.max(0, (int) Math.ceil(rows.size() * pct / 100.0) - 1);
            o.addProperty(String.valueOf(pct), rows.isEmpty() ? 0 : rows.get(Math.min(index, rows.size() - 1)).get("totalScore").getAsInt());
        }
        return o;
    }

    private Object percentages(BackendServer.Req r) {
        JsonObject percentage = new JsonObject();
        percentage.add("General", thresholds(ranking(u -> true)));
        JsonObject corp = new JsonObject();
        for (JsonObject c : s.companies) {
            String idc = str(c.getAsJsonObject("data"), "idCorporate");
            corp.add(idc, thresholds(ranking(u -> idc != null && idc.equals(str(u, "idCorporate")))));
        }
        percentage.add("Corp", corp);
        JsonObject data = new JsonObject();
        data.add("percentage", percentage);
        return ok(data);
    }

    private JsonObject groupByCode(String code) {
        for (JsonObject g : s.groups.values()) if (code != null && code.equalsIgnoreCase(str(g, "accessCode"))) return g;
        return null;
    }

    private Object groupAnswer(JsonObject g, String missing) {
        if (g == null) return fail(missing);
        JsonObject data = new JsonObject();
        data.addProperty("idGroup", str(g, "idGroup"));
        data.addProperty("name", str(g, "name"));
        data.addProperty("image", str(g, "image"));
        data.addProperty("accessCode", str(g, "accessCode"));
        data.addProperty("members", g.getAsJsonArray("members").size());
        data.add("memberIds", g.getAsJsonArray("members").deepCopy());
        return ok(data);
    }

    private Object createGroup(BackendServer.Req r) {
        String id = uid(r);
        if (user(id) == null) return fail("unknown user");
        JsonObject body = r.json();
        if (str(body, "name") == null || str(body, "name").isEmpty()) return fail("A group needs a name");
        JsonObject g = new JsonObject();
        // the group's id is the code it is joined by
        String gid = Long.toString(Math.abs(("G" + s.nextNumber("group") + System.nanoTime()).hashCode()) % 1679616 + 1679616, 36).toUpperCase(Locale.ENGLISH);
        g.addProperty("idGroup", gid);
        g.addProperty("name", str(body, "name"));
        g.addProperty("image", str(body, "image"));
        g.addProperty("admin", id);
        g.addProperty("accessCode", gid);
        JsonArray members = new JsonArray();
        members.add(id);
        for (JsonElement f : array(body, "friends")) if (!members.contains(f)) members.add(f);
        g.add("members", members);
        s.groups.put(gid, g);
        groupNodes.sync(gid, id);
        return groupAnswer(g, null);
    }

    private Object editGroup(BackendServer.Req r) {
        JsonObject g = s.groups.get(r.p("id"));
        if (g == null) return fail("No such group");
        if (!String.valueOf(uid(r)).equals(str(g, "admin"))) return fail("Only the admin can change the group");
        JsonObject body = r.json();
        if (str(body, "name") != null) g.addProperty("name", str(body, "name"));
        if (str(body, "image") != null) g.addProperty("image", str(body, "image"));
        // friends given without a new name/image are the members to remove
        if (body.has("friends") && str(body, "name") == null && str(body, "image") == null) {
            for (JsonElement f : array(body, "friends")) if (!f.getAsString().equals(str(g, "admin"))) g.getAsJsonArray("members").remove(f);
        }
        groupNodes.sync(r.p("id"), uid(r));
        return groupAnswer(g, null);
    }

    private Object joinGroup(BackendServer.Req r) {
        JsonObject g = groupByCode(r.q("access_code"));
        String id = uid(r);
        if (g == null) return fail("No group with this code");
        if (user(id) == null) return fail("unknown user");
        JsonArray members = g.getAsJsonArray("members");
        if (members.contains(new com.google.gson.JsonPrimitive(id))) return fail("You are already in this group");
        members.add(id);
        groupNodes.sync(str(g, "idGroup"), id);
        JsonObject out = status("success");
        out.addProperty("message", "Joined " + str(g, "name"));
        return out;
    }

    private Object leaveGroup(BackendServer.Req r) {
        JsonObject g = s.groups.get(String.valueOf(str(r.json(), "idGroup")));
        if (g == null) return fail("No such group");
        if (!g.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(String.valueOf(uid(r))))) return fail("You are not in this group");
        if (g.getAsJsonArray("members").size() == 0) s.groups.remove(str(g, "idGroup"));
        else if (String.valueOf(uid(r)).equals(str(g, "admin"))) g.addProperty("admin", g.getAsJsonArray("members").get(0).getAsString());
        groupNodes.sync(str(g, "idGroup"), uid(r));
        return status("success");
    }

    private Object deleteGroup(BackendServer.Req r) {
        JsonObject g = s.groups.get(String.valueOf(r.q("idGroup")));
        if (g == null) return fail("No such group");
        if (!String.valueOf(uid(r)).equals(str(g, "admin"))) return fail("Only the admin can delete the group");
        s.groups.remove(str(g, "idGroup"));
        groupNodes.sync(str(g, "idGroup"), uid(r));
        return status("success");
    }

    /** A member's badges and skill points: scores of comprehensions (reading), games (listening), conversations (speaking) and question sets (writing). */
    private Object groupUser(BackendServer.Req r) {
        String id = r.q("idUser") != null ? r.q("idUser") : uid(r);
        JsonObject p = s.progress.getOrDefault(id, new JsonObject());
        JsonObject data = new JsonObject();
        data.add("badges", array(p, "badges").deepCopy());
        data.addProperty("reading", sum(p, "comprehensions"));
        data.addProperty("listening", sum(p, "games"));
        data.addProperty("speaking", sum(p, "conversations"));
        data.addProperty("writing", sum(p, "questionSet"));
        return ok(data);
    }

    private static int sum(JsonObject progress, String list) {
        int total = 0;
        for (JsonElement e : array(progress, list)) total += num(e.getAsJsonObject(), "score", 0);
        return total;
    }

    // ------------------------------------------------------------------ e-books

    private JsonObject bookById(String id) {
        for (JsonElement e : array(ebooks(), "books")) {
            JsonObject b = e.getAsJsonObject();
            if (String.valueOf(id).equals(str(b, "id")) || String.valueOf(id).equals(str(b, "slug"))) return b;
        }
        return null;
    }

    private Object ebook(BackendServer.Req r) {
        JsonObject b = bookById(r.p("id"));
        return b != null ? ok(b) : fail("No such book");
    }

    /** The user's e-book plan: paid when a verified transaction bought one of the plans. */
    private JsonObject ebookSubscription(String idUser) {
        JsonObject sub = new JsonObject();
        sub.addProperty("paid", false);
        sub.addProperty("max_no_books", 0);
        synchronized (s.transactions) {
            for (JsonObject t : s.transactions) {
                if (!String.valueOf(idUser).equals(str(t, "idUser")) || !"success".equals(str(t, "status"))) continue;
                for (JsonElement e : array(ebooks(), "plans")) {
                    JsonObject plan = e.getAsJsonObject();
                    String type = str(t, "type");
                    if (type != null && (type.equals(str(plan, "product_id")) || type.equals(str(plan, "Name")))) {
                        int days = num(plan, "validity ", 30);
                        sub.addProperty("paid", true);
                        sub.addProperty("plan", str(plan, "Name"));
                        sub.addProperty("plan_text", str(plan, "Name"));
                        sub.addProperty("max_no_books", num(plan, "Max_checkout", 1));
                        sub.addProperty("end_date", Store.isoTime(System.currentTimeMillis() + days * 86400000L).substring(0, 10));
                    }
                }
            }
        }
        int used = s.myBooks.getOrDefault(idUser, List.of()).size();
        sub.addProperty("no_books_used", used);
        sub.addProperty("no_of_swap_left", Math.max(0, num(sub, "max_no_books", 0) - used));
        return sub;
    }

    /**
     * Answers only users of a company that has the books (ebooks.companies of the seed). A user just
     * registered, whose company id comes in a later PUT /users, is of the company whose code the app
     * looked up to register.
     */
    private Object ebookUserStatus(BackendServer.Req r) {
        String id = uid(r);
        JsonObject u = user(id);
        JsonElement company = u == null ? null : u.has("idCorporate") ? u.get("idCorporate") : registeredFor.get(id);
        if (!array(ebooks(), "companies").contains(company)) return fail("No books for this user's company");
        JsonArray books = new JsonArray();
        for (JsonObject b : s.myBooks.getOrDefault(id, List.of())) books.add(b);
        JsonObject data = new JsonObject();
        data.add("subscription", ebookSubscription(id));
        data.add("books", books);
        return ok(data);
    }

    /** "open" checks a book out (within the plan's book count), "update" records progress on a held book. */
    private Object ebookUpdateStatus(BackendServer.Req r) {
        JsonObject d = r.json().has("data") && r.json().get("data").isJsonObject() ? r.json().getAsJsonObject("data") : new JsonObject();
        String id = str(d, "idUser") != null ? str(d, "idUser") : uid(r);
        String bookId = str(d, "book_id");
        if (bookById(bookId) == null) return fail("No such book");
        List<JsonObject> mine = s.myBooks.computeIfAbsent(id, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        JsonObject held = null;
        for (JsonObject b : mine) if (bookId.equals(str(b, "bookid"))) held = b;
        if (held == null) {
            JsonObject sub = ebookSubscription(id);
            if (!sub.get("paid").getAsBoolean()) return fail("No e-book plan bought");
            if (mine.size() >= num(sub, "max_no_books", 0)) return fail("No books left in your plan");
            held = new JsonObject();
            held.addProperty("bookid", bookId);
            held.addProperty("created_at", Store.now());
            held.addProperty("progress", 0);
            held.addProperty("page_no", 0);
            mine.add(held);
        }
        held.addProperty("status", str(d, "action"));
        held.addProperty("current_device", str(d, "device"));
        if (d.has("progress")) held.addProperty("progress", num(d, "progress", 0));
        if (str(d, "licence_id") != null) held.addProperty("licence_id", str(d, "licence_id"));
        return ok(held);
    }

    private Object ebookAudio(BackendServer.Req r) {
        String id = uid(r);
        String bookId = r.q("book_id");
        JsonArray out = new JsonArray();
        JsonObject audio = ebooks().has("audio") ? ebooks().getAsJsonObject("audio") : new JsonObject();
        for (JsonElement e : array(audio, String.valueOf(bookId))) {
            JsonObject ch = e.getAsJsonObject().deepCopy();
            // the app names the chapter it heard by the chapter's id
            String st = s.audioStatus.get(id + "|" + bookId + "|" + str(ch, "id"));
            if (st == null) st = s.audioStatus.get(id + "|" + bookId + "|" + str(ch, "chapter"));
            if (st != null) ch.addProperty("audio_progress", st);
            out.add(ch);
        }
        return ok(out);
    }

    private Object ebookAudioUpdate(BackendServer.Req r) {
        JsonObject d = r.json().has("data") && r.json().get("data").isJsonObject() ? r.json().getAsJsonObject("data") : new JsonObject();
        String id = str(d, "idUser") != null ? str(d, "idUser") : uid(r);
        if (bookById(str(d, "book_id")) == null) return fail("No such book");
        s.audioStatus.put(id + "|" + str(d, "book_id") + "|" + str(d, "chapter"), String.valueOf(str(d, "status")));
        return ok(d);
    }
}
