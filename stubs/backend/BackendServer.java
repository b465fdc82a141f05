// Stand-in for the app's backend (https://www.server.example/app-sports/..., the /img/ file hosts, and the body-test report page
// http://weixin.acmeway.com/healthWeb/sdk/web/getReportList):
// an HTTPS server on 127.0.0.1 that keeps its state in memory, seeded from stubs/backend/seed.json.
// Payment is a billing service: the pay paths answer unpaid; only markPaid(orderId) marks an order paid.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    static final String TOKEN_MSG = "token失效，请重新登录";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"), TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
    static final Random RND = new SecureRandom();
    private static HttpsServer https;
    private static HttpServer http;
    private static BackendServer store;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in: https://127.0.0.1:" + https.getAddress().getPort() + "/app-sports/ (http proxy port " + http.getAddress().getPort() + ")");
    }

    /** Starts the HTTPS server (port backend.port, 443) and the plain HTTP one (backend.httpPort, 80); idempotent. */
    public static synchronized void start() throws Exception {
        if (https != null) return;
        BackendServer s = new BackendServer(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        char[] pass = System.getProperty("backend.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend/server.p12"))) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer hs = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.port", 443)), 50);
        hs.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.httpPort", 80)), 50);
        for (HttpServer x : new HttpServer[]{hs, h}) {
            x.createContext("/", s::serve);
            x.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
            x.start();
        }
        store = s; https = hs; http = h;
    }

    public static synchronized void stop() {
        if (https != null) { https.stop(0); http.stop(0); }
        https = null; http = null; store = null;
    }

    /** The billing service reports a payment made: the order and its items become paid, its enrolments entered. */
    public static boolean markPaid(String orderId) {
        BackendServer s = store;
        if (s == null) return false;
        synchronized (s) {
            M o = s.byId("orders", orderId);
            if (o == null || o.i("order_status") != 0) return false;
            o.put("order_status", 1);
            for (M it : s.where("items", "order_id", orderId)) { it.put("state", 1); if (!it.s("enroll_id").isEmpty()) s.byId("enrolls", it.s("enroll_id")).put("state", 1); }
            return true;
        }
    }

    /** An operator publishes a result in a match group (results list, the entrant's own result, the group shown as published). */
    public static void publishResult(int groupId, String name, String result, int sort) {
        BackendServer s = store;
        if (s != null) synchronized (s) { s.t("results").add(m("group_id", groupId, "name", name, "result", result, "sort", sort)); }
    }

    /** An operator publishes a release: /system/androidVersion offers it to older installs (0 = none). */
    public static void release(int version, int lowest, int force, String notes) {
        BackendServer s = store;
        if (s != null) synchronized (s) { s.db.m("version").with("server_version", version, "build_version", version, "build_lowest", lowest, "force_update", force, "update_content", notes); }
    }

    /** An operator grants a red packet (money in fen; state 1 usable, 2 used) to a user: the only way packets are issued. */
    public static void grantRedpacket(String userId, String title, int money, String code, int state) {
        BackendServer s = store;
        if (s != null) synchronized (s) { s.t("redpackets").add(m("user_id", userId, "title", title, "money", money, "code", code, "state", state, "create_time", now())); }
    }

    /** An operator's review: kind "coach" (id = user id, state 2 approved / 3 rejected), "party" (id = "party id:user id", 2 / 3), "repair" (repair id, 0-3), "booking" (body-test booking id, 1 = tested). */
    public static boolean review(String kind, String id, int state) {
        BackendServer s = store;
        if (s == null) return false;
        synchronized (s) {
            String[] pu = (id + ":").split(":");
            M r = kind.equals("coach") ? s.first("coaches", "user_id", id) : kind.equals("party") ? s.first("joins", "party_id", pu[0], "user_id", pu[1]) : s.byId(kind.equals("booking") ? "bookings" : "repairs", id);
            if (r == null) return false;
            r.put(kind.equals("coach") ? "is_coach" : "state", kind.equals("party") ? (Object) ("" + state) : state);
            return true;
        }
    }

    // ---------------------------------------------------------------- store

    static class M extends LinkedHashMap<String, Object> {
        M() { }
        M(Map<String, Object> m) { super(m); }
        M with(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]); return this; }
        String s(String k) { return str(get(k)); }
        int i(String k) { return (int) d(k); }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }
        @SuppressWarnings("unchecked") List<M> l(String k) { return (List<M>) computeIfAbsent(k, x -> new ArrayList<M>()); }
        M m(String k) { return (M) computeIfAbsent(k, x -> new M()); }
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static M m(Object... kv) { return new M().with(kv); }
    static Fail fail(String msg) { return new Fail(0, msg); }
    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((Double) v).isInfinite()) return "" + ((Double) v).longValue();
        return v.toString();
    }
    static String money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }
    static String now() { return LocalDateTime.now().format(TIME); }
    static long ms() { return new Date().getTime(); }
    static String digits(int n) { StringBuilder b = new StringBuilder(); while (b.length() < n) b.append(RND.nextInt(10)); return b.toString(); }
    static double num(String v, double def) { try { return Double.parseDouble(v.trim()); } catch (Exception e) { return def; } }

    final M db;
    final Map<String, Integer> ids = new HashMap<>();
    final Map<String, M> sessions = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Set<String>> thumbs = new HashMap<>();
    final Map<String, List<M>> slotsByDay = new HashMap<>();
    final Map<String, M> slots = new HashMap<>();

    BackendServer(String seedPath) throws Exception {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            db = (M) conv(GSON.fromJson(r, Object.class));
        }
        byte[] png = Base64.getDecoder().decode(db.s("imageData"));
        int n = 0;
        for (Object name : (List<?>) db.get("images")) { files.put((String) name, png); db.l("files").add(m("id", ++n, "url", name)); }
    }

    /** Seed maps become M; "@N" / "@N HH:mm" strings become today+N days. */
    static Object conv(Object o) {
        if (o instanceof Map) { M r = new M(); for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) r.put((String) e.getKey(), conv(e.getValue())); return r; }
        if (o instanceof List) { List<Object> r = new ArrayList<>(); for (Object x : (List<?>) o) r.add(conv(x)); return r; }
        if (o instanceof String && ((String) o).matches("@[+-]?\\d+( \\d\\d:\\d\\d)?")) {
            String[] p = ((String) o).substring(1).split(" ");
            String day = LocalDate.now().plusDays(Integer.parseInt(p[0])).format(DAY);
            return p.length > 1 ? day + " " + p[1] + ":00" : day;
        }
        return o;
    }

    List<M> t(String table) { return db.l(table); }
    List<M> where(String table, Object... kv) {
        List<M> r = new ArrayList<>();
        outer:
        for (M row : t(table)) {
            for (int i = 0; i < kv.length; i += 2) if (!row.s((String) kv[i]).equals(str(kv[i + 1]))) continue outer;
            r.add(row);
        }
        return r;
    }
    M first(String table, Object... kv) { List<M> r = where(table, kv); return r.isEmpty() ? null : r.get(0); }
    M byId(String table, Object id) { return first(table, "id", id); }
    M need(String table, Object id, String what) { M r = str(id).isEmpty() ? null : byId(table, id); if (r == null) throw fail(what + "不存在"); return r; }
    int next(String table) {
        Integer n = ids.get(table);
        if (n == null) { n = 0; for (M r : t(table)) n = Math.max(n, r.i("id")); }
        ids.put(table, ++n);
        return n;
    }
    M insert(String table, M row) { row.put("id", next(table)); t(table).add(row); return row; }

    // ---------------------------------------------------------------- http

    void serve(HttpExchange x) {
        try {
            String path = x.getRequestURI().getPath();
            int img = path.indexOf("/img/");
            if (img >= 0) {
                byte[] b = files.get(URLDecoder.decode(path.substring(img + 5), "UTF-8"));
                String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
                x.getResponseHeaders().set("Content-Type", ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg");
                reply(x, b == null ? 404 : 200, b == null ? new byte[0] : b);
                return;
            }
            if (path.equals("/healthWeb/sdk/web/getReportList")) { report(x); return; }
            if (!path.startsWith("/app-sports/")) { reply(x, 404, new byte[0]); return; }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = x.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
            Map<String, String> p = new HashMap<>();
            List<byte[]> parts = new ArrayList<>();
            parse(x.getRequestURI().getRawQuery(), p);
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(ct, body.toByteArray(), p, parts);
            else parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
            M out;
            synchronized (this) {
                try { out = handle(path.substring("/app-sports".length()), p, parts); }
                catch (Fail f) { out = m("success", f.code, "msg", f.getMessage()); }
            }
            x.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            reply(x, out == null ? 404 : 200, (out == null ? "{\"success\":0,\"msg\":\"接口不存在\"}" : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { reply(x, 500, ("{\"success\":0,\"msg\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    /** The body-test report page: the bookings of the phone between start_time and end_time that the operator marked tested. */
    void report(HttpExchange x) throws Exception {
        Map<String, String> p = new HashMap<>();
        parse(x.getRequestURI().getRawQuery(), p);
        StringBuilder b = new StringBuilder();
        synchronized (this) {
            for (M bk : where("bookings", "mobile", q(p, "phone"), "state", 1)) {
                if (bk.s("booking_time").compareTo(q(p, "start_time")) < 0 || bk.s("booking_time").compareTo(q(p, "end_time")) > 0) continue;
                List<String> items = new ArrayList<>();
                for (M it : where("testItems", "test_id", bk.get("test_id"))) items.add(it.s("name"));
                b.append("<li>").append(byId("bodyTests", bk.get("test_id")).s("name")).append(" ").append(bk.s("booking_time"))
                        .append(bk.s("is_morning").equals("1") ? " 上午：" : " 下午：").append(String.join("、", items)).append("</li>");
            }
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>体测报告</title></head><body>" + (b.length() == 0 ? "<p>暂无体测报告</p>" : "<ul>" + b + "</ul>") + "</body></html>";
        x.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        reply(x, 200, page.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange x, int code, byte[] b) throws Exception {
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
        x.close();
    }

    static void parse(String form, Map<String, String> p) throws Exception {
        if (form == null || form.isEmpty()) return;
        for (String kv : form.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    static void multipart(String ct, byte[] body, Map<String, String> p, List<byte[]> parts) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find() || part.length() < h + 6) continue;
            byte[] value = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, h).contains("filename=")) parts.add(value);
            else p.put(name.group(1), new String(value, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- rules

    static String q(Map<String, String> p, String k) { String v = p.get(k); return v == null || v.trim().equals("null") ? "" : v.trim(); }

    M optUser(Map<String, String> p) {
        String token = q(p, "token");
        if (token.isEmpty()) return null;
        M s = sessions.get(token);
        if (s == null || ms() > s.d("expires")) throw fail(TOKEN_MSG);
        M u = byId("users", s.get("user_id"));
        if (!s.s("uuid").equals(u.s("uuid"))) throw new Fail(-1, "您的账号已在其他设备登录");
        return u;
    }
    M user(Map<String, String> p) { M u = optUser(p); if (u == null) throw fail(TOKEN_MSG); return u; }

    M userView(M u) {
        M c = first("coaches", "user_id", u.get("id"));
        return m("id", u.get("id"), "name", u.s("name"), "mobile", u.s("mobile"), "idcard", u.s("idcard"), "real_name", u.s("real_name"),
                "is_real_name", u.i("is_real_name"), "sex", u.i("sex"), "is_coach", c == null ? "0" : c.s("is_coach"),
                "pic_url", u.s("pic_url"), "photo", u.s("photo"), "height", u.s("height"), "weight", u.s("weight"));
    }

    M page(List<M> rows, Map<String, String> p, String pnKey, String psKey) {
        int pn = (int) num(q(p, pnKey), 1), ps = (int) num(q(p, psKey), 10);
        pn = Math.max(1, pn); ps = Math.max(1, ps);
        int total = rows.size(), pages = (total + ps - 1) / ps;
        return m("list", new ArrayList<>(rows.subList(Math.min(total, (pn - 1) * ps), Math.min(total, pn * ps))),
                "pageNumber", pn, "pageSize", ps, "totalPage", pages, "totalRow", total, "firstPage", pn == 1, "lastPage", pn >= pages);
    }

    static M ok(Object... kv) { return m("success", 1).with(kv); }
    static boolean has(String v, String part) { return part.isEmpty() || v.contains(part); }
    static boolean eq(String v, String filter) { return filter.isEmpty() || v.equals(filter); }

    List<String> urls(String fileIds) {
        List<String> r = new ArrayList<>();
        for (String id : fileIds.split(",")) { M f = id.trim().isEmpty() ? null : byId("files", id.trim()); if (f != null) r.add(f.s("url")); }
        return r;
    }

    /** Kilometres between two points, or null when the caller sent no usable position. */
    static String km(Map<String, String> p, String latKey, String lngKey, M row) {
        double lat = num(q(p, latKey), Double.NaN), lng = num(q(p, lngKey), Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) return null;
        double la = Math.toRadians(lat), lb = Math.toRadians(row.d("latitude")), dl = Math.toRadians(row.d("longitude") - lng);
        double a = Math.pow(Math.sin((lb - la) / 2), 2) + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(dl / 2), 2);
        return String.format(Locale.ROOT, "%.2f", 6371.0088 * 2 * Math.asin(Math.sqrt(a)));
    }

    /** Situation of a match, activity or training from its dates: 1 not open, 2 open (报名中), 3 closed, 4 running, 5 over. */
    static M event(M e, int what) {
        String now = now();
        int code = now.compareTo(e.s("enroll_begin")) < 0 ? 1 : now.compareTo(e.s("enroll_end")) <= 0 ? 2
                : now.compareTo(e.s("begin_time")) < 0 ? 3 : now.compareTo(e.s("end_time")) <= 0 ? 4 : 5;
        return new M(e).with("situationCode", code, "situation", new String[]{"", "未开始报名", "报名中", "未开始", "进行中", "已结束"}[code], "what", what);
    }

    List<M> events(String table, int what, Map<String, String> p) {
        List<M> r = new ArrayList<>();
        for (M e : t(table)) {
            M v = event(e, what);
            if (eq(v.s("region_id"), q(p, "region_id")) && eq(v.s("type"), q(p, "type")) && eq(v.s("situationCode"), q(p, "situation")) && has(v.s("name"), q(p, "name"))) r.add(v);
        }
        return r;
    }

    M detail(String kind, String table, String id, M u) {
        M e = event(need(table, id, "该项目"), table.equals("matches") ? 1 : 2);
        Set<String> th = thumbs.computeIfAbsent(kind + ":" + id, k -> new HashSet<>());
        return e.with("isThumb", u != null && th.contains(u.s("id")) ? "1" : "0", "thumbNum", "" + th.size());
    }

    M thumb(String kind, String table, Map<String, String> p, String key) {
        M u = user(p);
        need(table, q(p, key), "该项目");
        Set<String> th = thumbs.computeIfAbsent(kind + ":" + q(p, key), k -> new HashSet<>());
        if (!th.remove(u.s("id"))) th.add(u.s("id"));
        return ok("isThumb", th.contains(u.s("id")) ? "1" : "0", "thumbNum", "" + th.size());
    }

    int enrollState(String kind, String refId, M u) {
        int st = 0;
        if (u != null) for (M e : where("enrolls", "kind", kind, "ref_id", refId, "user_id", u.get("id"))) st = st == 1 ? 1 : e.i("state");
        return st;
    }

    M order(M u, int type, List<M> items, String url, double poundage) {
        double total = 0;
        for (M it : items) total += it.d("price");
        M o = insert("orders", m("order_sn", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + digits(4), "user_id", u.get("id"),
                "type", type, "order_status", 0, "totalprice", money(total), "create_time", now(), "created", ms(), "commented", 0));
        for (M it : items) insert("items", it.with("order_id", o.get("id"), "qrcode", digits(10), "state", 0, "url", url, "poundage", poundage, "remark", ""));
        return o;
    }

    /** Enrols the user (sign-up forms of matches, activities and trainings); charged events get an unpaid order. */
    M enroll(String kind, M ev, M u, M group, M row, int members) {
        if (event(ev, 1).i("situationCode") != 2) throw fail("当前不在报名时间内");
        if (!where("enrolls", "kind", kind, "ref_id", ev.get("id"), "group_id", group == null ? "" : group.get("id"), "user_id", u.get("id")).isEmpty()) throw fail("您已报名，请勿重复报名");
        M limitRow = group == null ? ev : group;
        int taken = where("enrolls", "kind", kind, "ref_id", ev.get("id"), "group_id", group == null ? "" : group.get("id")).size();
        if (limitRow.i("limit") > 0 && taken >= limitRow.i("limit")) throw fail("报名人数已满");
        boolean charged = ev.i("ischarge") == 1 && ev.d("charge") > 0;
        M e = insert("enrolls", row.with("kind", kind, "ref_id", ev.get("id"), "group_id", group == null ? "" : group.get("id"), "user_id", u.get("id"),
                "state", charged ? 2 : 1, "create_time", now()));
        if (!charged) return ok("order_id", "", "price", "0", "msg", "报名成功");
        String name = ev.s("name") + (group == null ? "" : " " + group.s("name"));
        int type = kind.equals("match") ? 1 : kind.equals("activity") ? 2 : 3;
        M o = order(u, type, new ArrayList<>(Collections.singletonList(m("name", name, "price", money(ev.d("charge") * members), "type", "" + type, "enroll_id", e.get("id"), "ref_id", ev.get("id")))),
                ev.s("urls").split(",")[0], ev.d("poundage"));
        e.put("order_id", o.get("id"));
        return ok("order_id", o.s("id"), "price", o.s("totalprice"));
    }

    /** Unpaid orders close after 20 minutes, like the client's countdown. */
    void sweep() {
        for (M o : t("orders")) if (o.i("order_status") == 0 && ms() - o.d("created") > 20 * 60 * 1000L) close(o);
    }

    void close(M o) {
        o.put("order_status", 2);
        for (M it : where("items", "order_id", o.get("id"))) { it.put("state", 4); release(it); }
    }

    void release(M it) {
        M slot = slots.get(it.s("slot_id"));
        if (slot != null) slot.with("state", 0, "user_id", null, "user_name", null, "mobile", null);
        if (!it.s("enroll_id").isEmpty()) t("enrolls").remove(byId("enrolls", it.s("enroll_id")));
        if (!it.s("spec_id").isEmpty()) byId("specs", it.get("spec_id")).put("stock", byId("specs", it.get("spec_id")).i("stock") + 1);
    }

    static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    static final String[] ITEM_STATE = {"待支付", "可使用", "退款中", "已退款", "已关闭"}, ORDER_STATE = {"待支付", "已支付", "已关闭"};

    M orderView(M o, boolean detail) {
        List<M> items = new ArrayList<>();
        for (M it : where("items", "order_id", o.get("id"))) {
            items.add(detail ? m("id", it.get("id"), "name", it.s("name"), "price", it.s("price"), "qrcode", it.s("qrcode"), "remark", it.s("remark"),
                    "state", it.i("state"), "stateDesc", ITEM_STATE[it.i("state")], "type", it.s("type"), "url", it.s("url"))
                    : m("item_id", it.get("id"), "item_name", it.s("name"), "item_price", it.s("price"), "item_qrcode", it.s("qrcode"), "item_state", it.i("state"), "item_url", it.s("url")));
        }
        boolean commentable = o.i("order_status") == 1 && o.i("type") == 0 && o.i("commented") == 0;
        return m("id", o.get("id"), "order_sn", o.s("order_sn"), "type", o.i("type"), "order_status", o.i("order_status"), "order_status_desc", ORDER_STATE[o.i("order_status")],
                "totalprice", o.s("totalprice"), "create_time", o.s("create_time"), "comment", commentable ? "1" : "0",
                "item_name", items.isEmpty() ? "" : items.get(0).s(detail ? "name" : "item_name"), "itemList", items);
    }

    List<M> slotsOf(M area, LocalDate day) {
        return slotsByDay.computeIfAbsent(area.s("id") + "|" + day, k -> {
            List<M> r = new ArrayList<>();
            M venue = byId("venues", area.get("venue_id"));
            String[] fields = area.s("fields").split(",");
            for (int f = 0; f < fields.length; f++)
                for (String time : area.s("times").split(",")) {
                    String[] be = time.split("-");
                    M s = m("id", next("slots"), "field_id", area.i("id") * 100 + f + 1, "field_name", fields[f], "begin_time", be[0], "end_time", be[1],
                            "price", money(area.d("price")), "state", 0, "_date", day.format(DAY), "venue_id", venue.get("id"), "venue_area", area.get("id"),
                            "business_id", "", "create_time", now(), "modify_time", now(), "mobile", null, "user_id", null, "user_name", null);
                    r.add(s);
                    slots.put(s.s("id"), s);
                }
            return r;
        });
    }

    /** A slot whose start has passed can no longer be booked (state 2). */
    static M slotView(M s) {
        boolean past = (s.s("_date") + " " + s.s("begin_time")).compareTo(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))) <= 0;
        return new M(s).with("state", s.i("state") == 0 && past ? 2 : s.i("state"));
    }

    List<M> pickSlots(Map<String, String> p) {
        List<M> r = new ArrayList<>();
        for (String id : q(p, "selling_id").split(",")) {
            M s = slots.get(id.trim());
            if (s == null) throw fail("场次不存在");
            if (slotView(s).i("state") != 0) throw fail(s.s("_date") + " " + s.s("begin_time") + " " + s.s("field_name") + " 已被预订或已过期");
            r.add(s);
        }
        if (r.isEmpty()) throw fail("请选择场次");
        return r;
    }

    M walk(M u, String day) {
        M w = first("walks", "user_id", u.get("id"), "day", day);
        return w != null ? w : insert("walks", m("user_id", u.get("id"), "day", day, "distance", 0, "seconds", 0, "likes", ""));
    }

    List<M> rank(String day, M me) {
        List<M> rows = where("walks", "day", day);
        rows.sort((a, b) -> Double.compare(b.d("distance"), a.d("distance")));
        List<M> r = new ArrayList<>();
        for (M w : rows) {
            M u = byId("users", w.get("user_id"));
            if (u.containsKey("isShow") && u.i("isShow") == 0 && (me == null || !u.s("id").equals(me.s("id")))) continue; // hidden from others (changeNotShow)
            List<String> likes = new ArrayList<>(Arrays.asList(w.s("likes").split(",")));
            likes.remove("");
            r.add(m("rank_id", w.get("id"), "rownum", r.size() + 1, "user_id", u.get("id"), "nikename", u.s("name"), "pic_url", u.s("pic_url"), "distance", money(w.d("distance")),
                    "seconds", w.i("seconds"), "likecount", likes.size(), "myLike", me != null && likes.contains(me.s("id")) ? 1 : 0));
        }
        return r;
    }

    M coachView(M c) {
        M u = byId("users", c.get("user_id"));
        String pic = c.s("pic").isEmpty() && u != null ? u.s("pic_url") : c.s("pic");
        return new M(c).with("name", c.s("name").isEmpty() && u != null ? u.s("real_name") : c.s("name"), "sex", u != null && c.s("sex").isEmpty() ? u.i("sex") : c.i("sex"),
                "pic", pic, "picUrl", pic, "certificateUrls", String.join(",", urls(c.s("certificate"))), "albumUrls", String.join(",", urls(c.s("album"))));
    }

    List<M> members(String partyId) {
        List<M> r = new ArrayList<>();
        for (M mm : where("partyMembers", "party_id", partyId)) r.add(m("name", mm.s("name"), "sex", mm.i("sex"), "picUrl", mm.s("picUrl")));
        for (M j : where("joins", "party_id", partyId, "state", "2")) { M u = byId("users", j.get("user_id")); r.add(m("name", u.s("name"), "sex", u.i("sex"), "picUrl", u.s("pic_url"))); }
        return r;
    }

    M partyView(M pt) { return new M(pt).with("memberCount", members(pt.s("id")).size()); }

    static final String[] JOIN_STATE = {"", "审核中", "已加入", "未通过"};

    M myEvent(M e) {
        String kind = e.s("kind");
        M ev = event(byId(kind.equals("match") ? "matches" : kind.equals("activity") ? "activities" : "trainings", e.get("ref_id")), 1);
        M g = byId("groups", e.get("group_id"));
        return new M(ev).with("id", e.get("id"), "matchId", ev.get("id"), "activity_id", ev.get("id"), "training_id", ev.get("id"), "titleName", ev.s("name"),
                "groupId", g == null ? 0 : g.i("id"), "groupName", g == null ? "" : g.s("name"), "create_time", e.s("create_time"), "name", e.s("name"),
                "mobile", e.s("mobile"), "state", e.i("state"), "stateValue", e.i("state") == 1 ? "已报名" : "待支付", "address", kind.equals("match") ? e.s("address") : ev.s("address"),
                "contacts", e.s("contacts"), "contacts_mobile", e.s("contacts_mobile"), "idcard", e.s("idcard"));
    }

    M handle(String path, Map<String, String> p, List<byte[]> parts) {
        sweep();
        M u;
        switch (path) {
            // ---- login, register, account
            case "/login/loginAPP": {
                String name = q(p, "username");
                M found = first("users", "name", name);
                if (found == null && !name.isEmpty()) found = first("users", "mobile", name);
                if (found == null || !found.s("password").equals(q(p, "password"))) throw fail("用户名或密码错误");
                found.put("uuid", q(p, "uuid"));
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, m("user_id", found.get("id"), "uuid", q(p, "uuid"), "expires", ms() + Long.getLong("backend.tokenHours", 24L * 7) * 3600_000L));
                return ok("msg", "登录成功", "token", token, "user", userView(found));
            }
            case "/login/loginAppBySelf": {
                u = optUser(p);
                if (u == null) return ok();
                if (!q(p, "uuid").isEmpty() && !q(p, "uuid").equals(u.s("uuid"))) throw new Fail(-1, "您的账号已在其他设备登录");
                return ok("token", q(p, "token"), "user", userView(u));
            }
            case "/login/getSmsCode": {
                if (!q(p, "mobile").matches("1\\d{10}")) throw fail("手机号格式不正确");
                String code = digits(6);
                sms.put(q(p, "mobile"), code);
                return ok("msg", "验证码已发送：" + code);
            }
            case "/login/register": {
                String name = q(p, "name"), mobile = q(p, "mobile");
                if (name.isEmpty() || q(p, "password").length() < 6) throw fail("用户名不能为空，密码至少6位");
                if (first("users", "name", name) != null) throw fail("用户名已存在");
                if (first("users", "mobile", mobile) != null) throw fail("该手机号已注册");
                checkCode(p);
                insert("users", m("name", name, "password", q(p, "password"), "mobile", mobile, "sex", 0, "is_real_name", 0, "create_time", now()));
                return ok("msg", "注册成功");
            }
            case "/login/validName":
                if (q(p, "name").isEmpty() || first("users", "name", q(p, "name")) != null) throw fail("昵称不可用");
                return ok("msg", "昵称可用");
            case "/login/validateMobile":
                if (first("users", "mobile", q(p, "mobile")) != null) throw fail("该手机号已注册");
                return ok("msg", "手机号可用");
            case "/login/editPassword": {
                M found = first("users", "mobile", q(p, "mobile"));
                if (found == null) throw fail("该手机号未注册");
                if (q(p, "password").length() < 6) throw fail("密码至少6位");
                checkCode(p);
                found.put("password", q(p, "password"));
                sessions.values().removeIf(s -> s.s("user_id").equals(found.s("id")));
                return ok("msg", "密码修改成功");
            }
            case "/login/realName": {
                u = user(p);
                if (!q(p, "id").isEmpty() && !q(p, "id").equals(u.s("id"))) throw fail("只能认证自己的账号");
                String idcard = q(p, "idcard");
                if (q(p, "real_name").isEmpty() || !idcard.matches("\\d{17}[\\dXx]")) throw fail("请填写正确的姓名和身份证号");
                u.with("real_name", q(p, "real_name"), "idcard", idcard, "is_real_name", 2, "sex", (idcard.charAt(16) - '0') % 2 == 1 ? 1 : 2);
                return ok("msg", "实名认证成功");
            }
            case "/login/editUserInfo": {
                u = user(p);
                if (!q(p, "id").isEmpty() && !q(p, "id").equals(u.s("id"))) throw fail("只能修改自己的资料");
                if (!q(p, "name").isEmpty()) {
                    M other = first("users", "name", q(p, "name"));
                    if (other != null && other != u) throw fail("昵称不可用");
                    u.put("name", q(p, "name"));
                }
                if (!q(p, "pic").isEmpty()) u.with("photo", q(p, "pic"), "pic_url", need("files", q(p, "pic"), "图片").s("url"));
                if (!q(p, "sex").isEmpty()) u.put("sex", (int) num(q(p, "sex"), 0));
                for (String k : new String[]{"height", "weight"}) if (!q(p, k).isEmpty()) u.put(k, q(p, k));
                return ok("msg", "设置成功", "user", userView(u));
            }
            // ---- venues and look-ups
            case "/venue/pageVenue": {
                optUser(p);
                List<M> rows = new ArrayList<>();
                for (M v : t("venues")) {
                    String km = km(p, "_latitude", "_longitude", v);
                    if (!has(v.s("name"), q(p, "name")) || !eq(v.s("area_id"), q(p, "area_id")) || !eq(v.s("category"), q(p, "category"))) continue;
                    if (km != null && !q(p, "_distance").isEmpty() && Double.parseDouble(km) > num(q(p, "_distance"), 1e9)) continue;
                    rows.add(new M(v).with("distance", km, "hot", where("slotsTaken", "venue_id", v.get("id")).size()));
                }
                String by = q(p, "order_by");
                rows.sort(by.equals("1") ? (a, b) -> Double.compare(b.d("grade"), a.d("grade")) : by.equals("2") ? (a, b) -> b.i("hot") - a.i("hot")
                        : by.equals("3") ? Comparator.comparingDouble(a -> a.get("distance") == null ? 1e9 : a.d("distance")) : Comparator.comparingInt(a -> a.i("id")));
                return ok("records", page(rows, p, "pageNumber", "pageSize"));
            }
            case "/venue/getParaList": {
                optUser(p);
                List<M> rows = db.m("dicts").l(q(p, "column"));
                if (rows.isEmpty()) db.m("dicts").remove(q(p, "column"));
                return ok("records", rows);
            }
            case "/area/getAreaList":
                optUser(p);
                return ok("records", t("areas"));
            case "/venue/venueDetail": {
                optUser(p);
                M v = need("venues", q(p, "id"), "场馆");
                List<M> images = new ArrayList<>(), areas = new ArrayList<>();
                for (String img : v.s("images").split(",")) if (!img.isEmpty()) images.add(m("url", img));
                for (M a : where("venueAreas", "venue_id", v.get("id"))) areas.add(m("id", a.get("id"), "name", a.s("name")));
                return ok("venue", v, "images", images, "venueArea", areas);
            }
            case "/venue/venueSellings": {
                optUser(p);
                M v = need("venues", q(p, "venue_id"), "场馆");
                List<M> records = new ArrayList<>();
                for (M a : where("venueAreas", "venue_id", v.get("id"))) {
                    List<M> days = new ArrayList<>();
                    for (int d = 0; d < 8; d++) {
                        LocalDate day = LocalDate.now().plusDays(d);
                        boolean free = false;
                        for (M s : slotsOf(a, day)) free |= slotView(s).i("state") == 0;
                        days.add(m("day", day.format(DAY), "dayInWeek", day.getDayOfWeek().getValue(), "reservations", free));
                    }
                    records.add(m("id", a.get("id"), "name", a.s("name"), "list", days));
                }
                return ok("records", records);
            }
            case "/selling/getSellings": {
                optUser(p);
                M a = need("venueAreas", q(p, "venue_area"), "场地");
                String[] keys = {"today", "todayAddOne", "todayAddTwo", "todayAddThree", "todayAddFour", "todayAddFive", "todayAddSix", "todayAddSeven"};
                List<String> begins = new ArrayList<>();
                for (String time : a.s("times").split(",")) begins.add(time.split("-")[0]);
                M out = ok("begintimeList", begins);
                for (int d = 0; d < 8; d++) {
                    Map<Integer, M> byField = new LinkedHashMap<>();
                    for (M s : slotsOf(a, LocalDate.now().plusDays(d)))
                        byField.computeIfAbsent(s.i("field_id"), f -> m("fieldId", f)).l("list").add(slotView(s));
                    out.put(keys[d], new ArrayList<>(byField.values()));
                }
                return out;
            }
            // ---- bookings, orders, payment
            case "/selling/info": {
                user(p);
                List<M> records = new ArrayList<>();
                for (M s : pickSlots(p)) {
                    M a = byId("venueAreas", s.get("venue_area")), v = byId("venues", s.get("venue_id"));
                    records.add(m("id", s.get("id"), "venue_id", v.get("id"), "venue_name", v.s("name"), "venue_area", a.get("id"), "area_name", a.s("name"), "field_name", s.s("field_name"),
                            "begin_time", s.s("begin_time"), "end_time", s.s("end_time"), "price", s.s("price"), "_date", s.s("_date")));
                }
                return ok("records", records);
            }
            case "/selling/create": {
                u = user(p);
                List<M> picked = pickSlots(p), items = new ArrayList<>();
                M v = byId("venues", picked.get(0).get("venue_id"));
                for (M s : picked) {
                    M a = byId("venueAreas", s.get("venue_area"));
                    s.with("state", 1, "user_id", u.get("id"), "user_name", u.s("name"), "mobile", u.s("mobile"), "modify_time", now());
                    t("slotsTaken").add(m("venue_id", s.get("venue_id"), "slot_id", s.get("id")));
                    items.add(m("name", s.s("_date") + " " + s.s("begin_time") + "-" + s.s("end_time") + " " + byId("venues", s.get("venue_id")).s("name") + " " + a.s("name") + " " + s.s("field_name"),
                            "price", s.s("price"), "type", "0", "slot_id", s.s("id"), "ref_id", s.get("venue_id")));
                }
                M o = order(u, 0, items, v.s("url"), v.d("poundage"));
                return ok("order_id", o.s("id"), "totalPrice", o.s("totalprice"));
            }
            case "/alipayPay/pay":
            case "/pay/appPay": {
                M o = myOrder(p);
                if (o.i("order_status") != 0) throw fail("订单不是待支付状态");
                if (path.startsWith("/alipay"))
                    return ok("orderinfo", "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + GSON.toJson(m("out_trade_no", o.s("order_sn"), "total_amount", o.s("totalprice"), "subject", "洛阳体育订单")) + "&sign=" + digits(16));
                return ok("sign", digits(32), "timestamp", "" + ms() / 1000, "noncestr", digits(16), "partnerid", "stand-in", "prepayid", "wx" + o.s("order_sn"));
            }
            case "/order/cancel": {
                M o = myOrder(p);
                if (o.i("order_status") != 0) throw fail("只能取消待支付的订单");
                close(o);
                return ok("msg", "订单已取消");
            }
            case "/order/getList": {
                u = user(p);
                List<M> rows = new ArrayList<>();
                for (M o : where("orders", "user_id", u.get("id"))) {
                    M v = orderView(o, false);
                    boolean refund = false;
                    for (M it : where("items", "order_id", o.get("id"))) refund |= it.i("state") == 2 || it.i("state") == 3;
                    if (eq(v.s("type"), q(p, "type")) && eq(v.s("order_status"), q(p, "order_status")) && (!q(p, "refund").equals("1") || refund) && eq(v.s("comment"), q(p, "comment"))) rows.add(0, v);
                }
                return ok("recors", page(rows, p, "pageNumber", "pageSize"));
            }
            case "/order/getItemList":
                return ok("order", orderView(myOrder(p), true));
            case "/order/queryFee": {
                M it = myItem(p);
                return ok("fee", Double.valueOf(money(it.d("price") * it.d("poundage") / 100)), "price", it.s("price"));
            }
            case "/order/refund": {
                M it = myItem(p);
                List<M> reasons = db.m("dicts").l("app_order_item.refund_reason");
                int r = (int) num(q(p, "refund_reason"), -1);
                double fee = Double.parseDouble(money(it.d("price") * it.d("poundage") / 100));
                it.with("state", 2, "refund_reason", r >= 0 && r < reasons.size() ? reasons.get(r).s("value_desc") : q(p, "refund_reason"), "refund_money", money(it.d("price") - fee));
                release(it);
                return ok("msg", "退款申请已提交，退款金额" + it.s("refund_money") + "元");
            }
            case "/comment/orderComment": {
                M o = myOrder(p);
                if (o.i("order_status") != 1 || o.i("commented") == 1) throw fail("该订单不能评价");
                if (q(p, "content").isEmpty()) throw fail("请填写评价内容");
                o.put("commented", 1);
                M it = where("items", "order_id", o.get("id")).get(0);
                if (o.i("type") == 0) addComment(byId("users", o.get("user_id")), "0", it.s("ref_id"), q(p, "content"), (int) num(q(p, "grade"), 5), String.join(",", urls(q(p, "fileId"))));
                return ok("msg", "评论成功");
            }
            // ---- matches, activities, sign-up
            case "/match/getTypeList": {
                int tab = (int) num(q(p, "type"), 0);
                List<M> rows = new ArrayList<>();
                for (M d : db.m("dicts").l("app_match.type")) {
                    int n = 0;
                    if (tab != 2) n += where("matches", "type", d.s("value")).size();
                    if (tab != 1) n += where("activities", "type", d.s("value")).size();
                    rows.add(new M(d).with("num", n));
                }
                return ok("records", rows);
            }
            case "/activity/getAcAndMa": {
                optUser(p);
                List<M> rows = events("matches", 1, p);
                rows.addAll(events("activities", 2, p));
                rows.sort(Comparator.comparing(a -> a.s("begin_time")));
                return ok("records", page(rows, p, "pageNumber", "pageSize"));
            }
            case "/match/getMatch":
                u = optUser(p);
                if (!q(p, "id").isEmpty()) return ok("match", detail("match", "matches", q(p, "id"), u));
                return ok("list", page(events("matches", 1, p), p, "pageNumber", "pageSize"));
            case "/activity/getActivity":
                u = optUser(p);
                if (!q(p, "id").isEmpty()) return ok("activity", detail("activity", "activities", q(p, "id"), u));
                return ok("records", page(events("activities", 2, p), p, "pageNumber", "pageSize"));
            case "/matchGroup/getMatchGroup": {
                u = optUser(p);
                need("matches", q(p, "match_id"), "赛事");
                List<M> rows = new ArrayList<>();
                for (M g : where("groups", "match_id", q(p, "match_id"))) {
                    int st = 0;
                    if (u != null) for (M e : where("enrolls", "kind", "match", "group_id", g.get("id"), "user_id", u.get("id"))) st = e.i("state") == 1 ? 2 : 1;
                    rows.add(new M(g).with("enrollNum", "" + where("enrolls", "kind", "match", "group_id", g.get("id")).size(), "enroll_state", "" + st,
                            "enroll_state_desc", new String[]{"可报名", "待支付", "已报名"}[st]));
                }
                return ok("list", page(rows, p, "pageNumber", "pageSize"));
            }
            case "/matchEnroll/enrollNoGroupLimit": {
                u = user(p);
                M ev = need("matches", q(p, "match_id"), "赛事"), g = need("groups", q(p, "group_id"), "组别");
                if (!g.s("match_id").equals(ev.s("id"))) throw fail("组别不属于该赛事");
                for (String k : new String[]{"name", "idcard", "mobile"}) p.put(k, q(p, k).replaceAll("[\\s,]+", ","));
                String[] names = q(p, "name").split(",");
                if (q(p, "name").isEmpty() || names.length != q(p, "idcard").split(",").length || names.length != q(p, "mobile").split(",").length) throw fail("请完整填写队员信息");
                return enroll("match", ev, u, g, m("name", q(p, "name"), "idcard", q(p, "idcard"), "mobile", q(p, "mobile"), "address", q(p, "address"),
                        "contacts", q(p, "contacts"), "contacts_mobile", q(p, "contacts_mobile")), names.length);
            }
            case "/myMatch/checkEnroll":
                return ok("state", enrollState("match", q(p, "match_id"), optUser(p)));
            case "/myActivity/checkEnroll":
                return ok("state", enrollState("activity", q(p, "activity_id"), optUser(p)));
            case "/myTraining/checkEnroll":
                return ok("state", enrollState("training", q(p, "training_id"), optUser(p)));
            case "/activityEnroll/saveEnroll":
            case "/trainingEnroll/saveEnroll": {
                u = user(p);
                boolean act = path.startsWith("/activity");
                M ev = need(act ? "activities" : "trainings", q(p, act ? "activity_id" : "training_id"), act ? "活动" : "培训");
                if (q(p, "name").isEmpty() || q(p, "mobile").isEmpty()) throw fail("请填写姓名和手机号");
                return enroll(act ? "activity" : "training", ev, u, null, m("name", q(p, "name"), "mobile", q(p, "mobile")), 1);
            }
            case "/match/thumbUp":
                return thumb("match", "matches", p, "match_id");
            case "/activity/thumbUp":
                return thumb("activity", "activities", p, "activity_id");
            case "/training/thumbUp":
                return thumb("training", "trainings", p, "training_id");
            case "/myMatch/enrolledMatches":
            case "/myMatch/getMyMatch":
            case "/myActivity/getMyActivity":
            case "/myTraining/getMyTraining": {
                u = user(p);
                String kind = path.contains("Match") ? "match" : path.contains("Activity") ? "activity" : "training";
                List<M> rows = new ArrayList<>();
                for (M e : where("enrolls", "kind", kind, "user_id", u.get("id"))) { M v = myEvent(e); if (has(v.s("titleName"), q(p, "matchName"))) rows.add(0, v); }
                return ok("list", page(rows, p, "pageNumber", "pageSize"));
            }
            case "/myMatch/groupsInMatchE": {
                u = user(p);
                List<M> rows = new ArrayList<>();
                for (M e : where("enrolls", "kind", "match", "ref_id", q(p, "match_id"), "user_id", u.get("id"))) {
                    M g = byId("groups", e.get("group_id"));
                    rows.add(m("groupId", g.get("id"), "groupName", g.s("name"), "name", g.s("name"), "enroll_state_desc", e.i("state") == 1 ? "已报名" : "待支付",
                            "result", where("results", "group_id", g.get("id")).isEmpty() ? "0" : "1"));
                }
                return ok("list", rows);
            }
            case "/myMatch/getMyEnroll": {
                u = user(p);
                List<M> rows = new ArrayList<>();
                for (M e : where("enrolls", "kind", "match", "user_id", u.get("id")))
                    if (eq(e.s("ref_id"), q(p, "match_id")) && eq(e.s("group_id"), q(p, "group_id"))) rows.add(myEvent(e));
                return ok("list", rows);
            }
            case "/myMatch/playersInGroupE": {
                u = user(p);
                M e = first("enrolls", "kind", "match", "group_id", q(p, "group_id"), "user_id", u.get("id"));
                if (e == null) throw fail("您未报名该组别");
                List<M> players = new ArrayList<>();
                String[] names = e.s("name").split(","), ids = e.s("idcard").split(","), mobiles = e.s("mobile").split(",");
                for (int i = 0; i < names.length; i++)
                    players.add(m("name", names[i], "idcard", i < ids.length ? ids[i] : "", "mobile", i < mobiles.length ? mobiles[i] : "", "contacts", e.s("contacts"),
                            "contacts_mobile", e.s("contacts_mobile"), "create_time", e.s("create_time")));
                return ok("contacts_address", e.s("address"), "enroll_time", e.s("create_time"), "list", players);
            }
            case "/myMatch/getGroupResult": {
                u = user(p);
                M g = need("groups", q(p, "group_id"), "组别"), e = first("enrolls", "kind", "match", "group_id", g.get("id"), "user_id", u.get("id"));
                List<M> rows = new ArrayList<>();
                // the user's own result: rows named after the entry or one of its players
                for (M r : where("results", "group_id", g.get("id")))
                    if (e != null && (e.s("name").equals(r.s("name")) || Arrays.asList(e.s("name").split(",")).contains(r.s("name")))) rows.add(m("name", r.s("name"), "result", r.s("result"), "sort", r.i("sort")));
                if (rows.isEmpty()) return ok("names", g.s("name"), "msg", where("results", "group_id", g.get("id")).isEmpty() ? "成绩尚未公布" : "暂无您的成绩");
                return ok("names", e.s("name"), "result", rows);
            }
            case "/myMatch/getResultListNew": {
                user(p);
                List<M> rows = new ArrayList<>();
                for (M r : where("results", "group_id", q(p, "group_id"))) rows.add(m("name", r.s("name"), "result", r.s("result"), "sort", r.i("sort")));
                rows.sort(Comparator.comparingInt(a -> a.i("sort")));
                return ok("result", rows);
            }
            // ---- training and coaches
            case "/training/getTraining":
                u = optUser(p);
                if (!q(p, "id").isEmpty()) return ok("training", detail("training", "trainings", q(p, "id"), u));
                return ok("records", page(events("trainings", 2, p), p, "pageNumber", "pageSize"));
            case "/coach/getCoach": {
                optUser(p);
                if (!q(p, "user_id").isEmpty()) {
                    M c = first("coaches", "user_id", q(p, "user_id"), "is_coach", 2);
                    if (c == null) throw fail("教练不存在");
                    return ok("coach", coachView(c));
                }
                List<M> rows = new ArrayList<>();
                for (M c : where("coaches", "is_coach", 2)) {
                    M v = coachView(c);
                    if (eq(v.s("sex"), q(p, "sex")) && eq(v.s("project"), q(p, "project")) && eq(v.s("region_id"), q(p, "region_id"))) rows.add(v);
                }
                return ok("list", page(rows, p, "pageNumber", "pageSize"));
            }
            case "/coach/getMeCoach": {
                u = user(p);
                M c = first("coaches", "user_id", u.get("id"));
                return c == null ? ok("type", 0, "coach", m("is_coach", 0, "album", "", "albumUrls", "")) : ok("type", 1, "coach", coachView(c));
            }
            case "/coach/apply": {
                u = user(p);
                if (u.i("is_real_name") != 2) throw fail("请先实名认证");
                M c = first("coaches", "user_id", u.get("id"));
                if (c != null && c.i("is_coach") != 3) throw fail(c.i("is_coach") == 1 ? "申请审核中" : "您已是教练");
                if (c == null) t("coaches").add(c = m("user_id", u.get("id"), "album", ""));
                M d = null;
                for (M s : db.m("dicts").l("app_temper.sports")) if (s.s("value").equals(q(p, "project"))) d = s;
                c.with("is_coach", 1, "project", q(p, "project"), "projectName", d == null ? "" : d.s("value_desc"), "honor", q(p, "honor"), "certificate", q(p, "certificate"),
                        "coaching_year", q(p, "coaching_year"), "idcard_photo", q(p, "idcard_photo"), "description", q(p, "description"), "coach_address", q(p, "coach_address"),
                        "region_id", q(p, "region_id"), "mobile", u.s("mobile"), "name", u.s("real_name"), "sex", u.i("sex"), "pic", u.s("pic_url"), "create_time", now());
                return ok("message", "申请已提交，请等待审核");
            }
            case "/coach/manageAlbum": {
                u = user(p);
                M c = first("coaches", "user_id", u.get("id"));
                if (c == null) throw fail("您还不是教练");
                for (String id : q(p, "album").split(",")) if (!id.trim().isEmpty()) need("files", id.trim(), "图片");
                c.put("album", q(p, "album"));
                return ok("message", "相册已保存");
            }
            // ---- body test
            case "/bodyTest/getBodyTest":
                optUser(p);
                if (!q(p, "id").isEmpty()) return ok("bodyTest", need("bodyTests", q(p, "id"), "体测点"));
                return ok("list", page(t("bodyTests"), p, "pageNumber", "pageSize"));
            case "/bodyTest/getTestItem":
                optUser(p);
                return ok("items", page(where("testItems", "test_id", q(p, "test_id")), p, "pageNumber", "pageSize"));
            case "/bodyTest/bookingTest": {
                u = user(p);
                M bt = need("bodyTests", q(p, "test_id"), "体测点");
                LocalDate day;
                try { day = LocalDate.parse(q(p, "booking_time")); } catch (Exception e) { throw fail("请选择预约日期"); }
                if (day.isBefore(LocalDate.now()) || !day.isBefore(LocalDate.now().plusDays(bt.i("limit_day")))) throw fail("只能预约" + bt.i("limit_day") + "天内的日期");
                if (!bt.s("work_day").contains(WEEK[day.getDayOfWeek().getValue() % 7])) throw fail("该日不开放预约");
                String[] half = bt.s(q(p, "is_morning").equals("1") ? "am_business" : "pm_business").split("-");
                if (!q(p, "is_morning").matches("[01]") || half.length < 2 || half[0].equals(half[1])) throw fail("该时段不营业");
                if (q(p, "name").isEmpty() || q(p, "mobile").isEmpty() || q(p, "idcard").isEmpty()) throw fail("请填写姓名、手机号和身份证号");
                if (where("bookings", "test_id", bt.get("id"), "booking_time", day.format(DAY), "is_morning", q(p, "is_morning"), "state", 0).size() >= bt.i("slot_limit")) throw fail("该时段预约已满");
                if (first("bookings", "test_id", bt.get("id"), "user_id", u.get("id"), "booking_time", day.format(DAY), "state", 0) != null) throw fail("您已预约该日期");
                insert("bookings", m("test_id", bt.get("id"), "user_id", u.get("id"), "name", q(p, "name"), "mobile", q(p, "mobile"), "idcard", q(p, "idcard"),
                        "booking_time", day.format(DAY), "is_morning", q(p, "is_morning"), "code", digits(8), "state", 0, "address", bt.s("address"), "create_time", now()));
                return ok("msg", "预约成功");
            }
            case "/myBodyTest/getMyBooking": {
                u = user(p);
                List<M> rows = where("bookings", "user_id", u.get("id"));
                Collections.reverse(rows);
                return ok("list", page(rows, p, "pageNumber", "pageSize"));
            }
            // ---- shop
            case "/product/pageProducts": {
                optUser(p);
                List<M> rows = new ArrayList<>();
                for (M pr : t("products"))
                    if (has(pr.s("name"), q(p, "name")) && eq(pr.s("type"), q(p, "type")) && within(pr.s("start_time"), q(p, "start_time"))) rows.add(product(pr));
                // order_by: 1 best-selling, 2 newest listed, 3 starting soonest
                if (q(p, "order_by").equals("1")) rows.sort(Comparator.comparingInt(a -> -a.i("sold")));
                if (q(p, "order_by").equals("2")) rows.sort((a, b) -> b.s("create_time").compareTo(a.s("create_time")));
                if (q(p, "order_by").equals("3")) rows.sort(Comparator.comparing(a -> a.s("start_time")));
                return ok("records", page(rows, p, "pageNumber", "pageSize"));
            }
            case "/product/productDetail": {
                optUser(p);
                M pr = need("products", q(p, "id"), "商品");
                return ok("product", product(pr), "specList", where("specs", "product_id", pr.get("id")));
            }
            case "/product/info":
            case "/product/create": {
                u = user(p);
                M sp = need("specs", q(p, "specification_id"), "规格"), pr = byId("products", sp.get("product_id"));
                int n = (int) num(q(p, "num"), 0);
                if (n < 1 || n > 99) throw fail("购买数量须在1至99之间");
                if (pr.i("state") != 1) throw fail("商品已下架");
                if (n > sp.i("stock")) throw fail("库存不足，仅剩" + sp.i("stock") + "件");
                if (path.endsWith("info"))
                    return ok("name", pr.s("name") + " " + sp.s("name"), "num", n, "price", money(sp.d("price")), "performances_address", pr.s("performances_address"),
                            "start_time", pr.s("start_time"), "ticket_address", pr.s("ticket_address"), "totalPrice", money(sp.d("price") * n));
                List<M> items = new ArrayList<>();
                for (int i = 0; i < n; i++) items.add(m("name", pr.s("name") + " " + sp.s("name"), "price", money(sp.d("price")), "type", "9", "ref_id", pr.get("id"), "spec_id", sp.get("id")));
                sp.put("stock", sp.i("stock") - n);
                M o = order(u, 9, items, pr.s("pic_url"), pr.d("poundage"));
                for (M it : where("items", "order_id", o.get("id"))) it.put("remark", q(p, "remark"));
                return ok("order_id", o.s("id"), "totalPrice", o.s("totalprice"));
            }
            // ---- equipment
            case "/equipment/getAreaList": {
                optUser(p);
                List<M> rows = new ArrayList<>();
                for (M a : t("equipAreas"))
                    if (eq(a.s("app_area_id"), q(p, "app_area_id")) && has(a.s("name"), q(p, "name"))) {
                        String km = km(p, "latitude", "longitude", a); // the equipment screens read metres; "" = no position
                        rows.add(new M(a).with("distance", km == null ? "" : "" + Math.round(Double.parseDouble(km) * 1000)));
                    }
                if (!q(p, "latitude").isEmpty()) rows.sort(Comparator.comparingDouble(a -> a.get("distance") == null ? 1e9 : a.d("distance")));
                return ok("areas", page(rows, p, "pn", "ps"));
            }
            case "/equipment/getEquipmentList":
                optUser(p);
                return ok("equipments", where("equipments", "area_id", q(p, "area_id")));
            case "/equipment/getEquipmentInfo": {
                optUser(p);
                M e = need("equipments", q(p, "id"), "器材"), a = byId("equipAreas", e.get("area_id"));
                return ok("equipment", new M(e).with("address", a.s("address"), "area_name", a.s("name")));
            }
            case "/equipment/getEquipmentInfoByQRCode": {
                optUser(p);
                M e = first("equipments", "qrcode", q(p, "qrcode"));
                if (e == null) throw fail("未找到该器材");
                return ok("equipment", m("id", e.get("id"), "typeimage", e.s("typeimage")));
            }
            case "/equipment/deviceOperation": {
                user(p);
                M d = first("devices", "qrcode", q(p, "qrcode"));
                if (d == null) throw fail("未找到该设备");
                if (!q(p, "order").matches("[12]")) throw fail("指令错误");
                d.put("state", q(p, "order"));
                return ok("msg", "操作成功");
            }
            case "/equipment/needRepair": {
                u = user(p);
                M e = need("equipments", q(p, "id"), "器材");
                if (q(p, "remark").isEmpty()) throw fail("请描述故障");
                M r = insert("repairs", m("equipment_id", e.get("id"), "user_id", u.get("id"), "remark", q(p, "remark"), "pic", q(p, "pic"), "imageUrls", String.join(",", urls(q(p, "pic"))),
                        "repair_channel", q(p, "repair_channel"), "state", 0, "create_time", now()));
                r.put("repair_id", r.get("id"));
                return ok("msg", "报修成功", "repair_id", r.get("id"));
            }
            case "/equipment/getMyRepair": {
                u = user(p);
                List<M> rows = new ArrayList<>();
                for (M r : where("repairs", "user_id", u.get("id"))) {
                    M e = byId("equipments", r.get("equipment_id")), a = byId("equipAreas", e.get("area_id"));
                    rows.add(0, new M(r).with("type_name", e.s("type_name"), "address", a.s("address"), "area_name", a.s("name")));
                }
                return ok("equipments", rows);
            }
            case "/equipment/getCamera":
                optUser(p);
                return ok("cameras", where("cameras", "area_id", q(p, "area_id")));
            case "/comment/tipOff": {
                u = user(p);
                need("comments", q(p, "comment_id"), "评论");
                insert("reports", m("comment_id", q(p, "comment_id"), "type", q(p, "type"), "user_id", u.get("id"), "create_time", now()));
                return ok("msg", "举报成功");
            }
            // ---- clubs
            case "/party/getParty": {
                optUser(p);
                if (!q(p, "id").isEmpty()) return ok("party", partyView(need("parties", q(p, "id"), "组织")));
                List<M> rows = new ArrayList<>();
                for (M pt : t("parties")) if (has(pt.s("name"), q(p, "name")) && eq(pt.s("type"), q(p, "type"))) rows.add(partyView(pt));
                return ok("list", page(rows, p, "pageNumber", "pageSize"));
            }
            case "/partyMember/getPartyMember":
                optUser(p);
                need("parties", q(p, "party_id"), "组织");
                return ok("list", page(members(q(p, "party_id")), p, "pageNumber", "pageSize"));
            case "/myParty/checkJoin": {
                u = optUser(p);
                M j = u == null ? null : first("joins", "party_id", q(p, "party_id"), "user_id", u.get("id"));
                return j == null ? ok("isJoin", 0, "state", "0", "stateValue", "") : ok("isJoin", 1, "state", j.s("state"), "stateValue", JOIN_STATE[j.i("state")]);
            }
            case "/party/joinParty": {
                u = user(p);
                need("parties", q(p, "id"), "组织");
                if (u.i("is_real_name") != 2) throw fail("请先实名认证");
                M j = first("joins", "party_id", q(p, "id"), "user_id", u.get("id"));
                if (j != null && !j.s("state").equals("3")) throw fail(j.s("state").equals("1") ? "申请审核中" : "您已加入该组织");
                if (j == null) insert("joins", m("party_id", q(p, "id"), "user_id", u.get("id"), "state", "1", "create_time", now()));
                else j.put("state", "1");
                return ok("msg", "申请已提交，请等待审核");
            }
            case "/myParty/getMyParty": {
                u = user(p);
                List<M> rows = new ArrayList<>();
                for (M j : where("joins", "user_id", u.get("id"))) rows.add(partyView(byId("parties", j.get("party_id"))).with("joinState", j.s("state"), "joinStateValue", JOIN_STATE[j.i("state")]));
                return ok("list", page(rows, p, "pageNumber", "pageSize"));
            }
            // ---- walkways and runs
            case "/walkway/getWalkwayList":
                optUser(p);
                return ok("walkways", page(t("walkways"), p, "pageNumber", "pageSize"));
            case "/walkway/listBluetooth": {
                optUser(p);
                M w = need("walkways", q(p, "walkway_id"), "步道");
                List<M> rows = new ArrayList<>();
                for (M b : where("beacons", "walkway_id", w.get("id"))) rows.add(new M(b).with("walkway_name", w.s("name")));
                return ok("walkway_bluetooth", rows);
            }
            case "/walkway/updateData": {
                u = user(p);
                M b = first("beacons", "major", q(p, "major"), "minor", q(p, "minor"));
                if (b == null) throw fail("未知的步道信标");
                M w = walk(u, LocalDate.now().format(DAY));
                boolean same = b.s("walkway_id").equals(w.s("last_walkway")) && b.s("minor").equals(w.s("last_minor")) && b.s("major").equals(w.s("last_major"));
                if (!same && b.s("walkway_id").equals(w.s("last_walkway")))
                    w.with("distance", w.d("distance") + Math.abs(b.d("pos") - w.d("last_pos")), "seconds", w.i("seconds") + (int) ((ms() - (long) w.d("last_time")) / 1000));
                if (!same) w.with("last_walkway", b.s("walkway_id"), "last_major", b.s("major"), "last_minor", b.s("minor"), "last_pos", b.d("pos"), "last_time", ms());
                return ok("distance", w.d("distance"), "seconds", w.i("seconds"), "giveup", same ? "1" : "0");
            }
            case "/walkway/updateDataFromAPP": {
                u = user(p);
                M w = walk(u, LocalDate.now().format(DAY));
                w.with("distance", w.d("distance") + Math.max(0, num(q(p, "distance"), 0)), "seconds", w.i("seconds") + (int) Math.max(0, num(q(p, "seconds"), 0)));
                return ok("distance", w.d("distance"), "seconds", w.i("seconds"));
            }
            case "/walkway/getMyToday":
            case "/walkway/getMyNow": {
                u = user(p);
                String day = q(p, "theDay").isEmpty() ? LocalDate.now().format(DAY) : q(p, "theDay");
                M mine = m("rownum", 0, "distance", "0", "seconds", 0);
                for (M r : rank(day, u)) if (r.s("user_id").equals(u.s("id"))) mine = r;
                return ok(path.endsWith("Today") ? "myToday" : "myNow", mine);
            }
            case "/walkway/getRankToday":
            case "/walkway/getRankNow":
                u = user(p);
                return ok("list", rank(q(p, "theDay").isEmpty() ? LocalDate.now().format(DAY) : q(p, "theDay"), u));
            case "/walkway/Ilike": {
                u = user(p);
                M w = need("walks", q(p, "rank_id"), "排名");
                List<String> likes = new ArrayList<>(Arrays.asList(w.s("likes").split(",")));
                if (!likes.remove(u.s("id"))) likes.add(u.s("id"));
                likes.remove("");
                w.put("likes", String.join(",", likes));
                return ok("likecount", likes.size());
            }
            case "/walkway/get7DaysRank": {
                u = user(p);
                M who = q(p, "user_id").isEmpty() ? u : need("users", q(p, "user_id"), "用户");
                List<M> rows = new ArrayList<>();
                for (int d = 6; d >= 0; d--) {
                    String day = LocalDate.now().minusDays(d).format(DAY);
                    M w = first("walks", "user_id", who.get("id"), "day", day);
                    rows.add(m("the_date", day, "distance", w == null ? "0" : money(w.d("distance"))));
                }
                return ok("7daysRank", rows, "_7daysRank", rows);
            }
            case "/walkway/getDaysRank": {
                u = user(p);
                M who = q(p, "user_id").isEmpty() ? u : need("users", q(p, "user_id"), "用户");
                List<M> rows = new ArrayList<>();
                for (M w : where("walks", "user_id", who.get("id"))) rows.add(0, m("create_time", w.s("day"), "distance", money(w.d("distance")), "seconds", w.i("seconds")));
                return ok("daysRank", page(rows, p, "pn", "ps"));
            }
            case "/walkway/getNotShow":
                u = user(p);
                return ok("isShow", u.containsKey("isShow") ? u.i("isShow") : 1);
            case "/walkway/changeNotShow":
                u = user(p);
                if (!q(p, "isShow").matches("[01]")) throw fail("参数错误");
                u.put("isShow", Integer.parseInt(q(p, "isShow")));
                return ok("msg", "设置成功");
            case "/walkrun/upload": {
                u = user(p);
                if (num(q(p, "distance"), -1) < 0) throw fail("跑步数据无效");
                List<?> pts; // the trail is a JSON list without its brackets: [lng,lat,speed,state],[...]
                try { pts = GSON.getAdapter(List.class).read(new com.google.gson.stream.JsonReader(new java.io.StringReader("[" + q(p, "trail") + "]"))); }
                catch (Exception e) { throw fail("轨迹数据格式错误"); }
                M run = insert("runs", m("user_id", u.get("id"), "distance", q(p, "distance"), "calories", q(p, "calories"), "average_speed", q(p, "average_speed"),
                        "time_spent", q(p, "time_spent"), "time_start", q(p, "time_start"), "create_time", now()));
                for (Object o : pts) { List<?> pt = (List<?>) o; insert("trails", m("run_id", run.get("id"), "longtiude", str(pt.get(0)), "latitude", str(pt.get(1)), "real_time_speed", str(pt.get(2)), "run_state", str(pt.get(3)))); }
                return ok("msg", "上传成功");
            }
            case "/walkrun/history": {
                u = user(p);
                List<M> rows = where("runs", "user_id", u.get("id"));
                double km = 0, pace = 0;
                int paced = 0;
                for (M r : rows) {
                    km += r.d("distance");
                    Matcher s = Pattern.compile("(\\d+)'(\\d+)").matcher(r.s("average_speed"));
                    if (s.find()) { pace += Integer.parseInt(s.group(1)) * 60 + Integer.parseInt(s.group(2)); paced++; }
                }
                int avg = paced == 0 ? 0 : (int) Math.round(pace / paced);
                Collections.reverse(rows);
                return ok("average_speed", String.format(Locale.ROOT, "%d'%02d\"", avg / 60, avg % 60), "totalNum", rows.size(), "totalDistance", money(km),
                        "records", page(rows, p, "pageNumber", "pageSize"));
            }
            case "/walkrun/getTrails": {
                u = user(p);
                M run = need("runs", q(p, "walk_run_id"), "跑步记录");
                if (!run.s("user_id").equals(u.s("id"))) throw fail("跑步记录不存在");
                return ok("list", where("trails", "run_id", run.get("id")));
            }
            // ---- home: news, banners, icons, comments
            case "/journalism/inquire": {
                optUser(p);
                List<M> rows = new ArrayList<>(t("news"));
                rows.sort((a, b) -> b.s("create_time").compareTo(a.s("create_time")));
                return ok("activity", page(rows, p, "pn", "ps"));
            }
            case "/journalism/inquir_details":
                optUser(p);
                return ok("activity", need("news", q(p, "id"), "新闻"));
            case "/focus/inquire_optimize":
                optUser(p);
                return ok("activity", where("banners", "type", q(p, "type").isEmpty() ? "0" : q(p, "type")));
            case "/focus/focus_details": {
                optUser(p);
                M b = need("banners", q(p, "id"), "内容");
                return ok("activity", m("name", b.s("name"), "details", b.s("file_details"), "create_time", b.s("create_time")));
            }
            case "/file/getIconList": {
                List<M> rows = where("icons", "position", q(p, "position"));
                rows.sort(Comparator.comparingInt(a -> a.i("xh")));
                return ok("iconList", rows);
            }
            case "/contacts/getContacts": {
                String phone = db.m("contacts").s(q(p, "id"));
                if (phone.isEmpty()) throw fail("暂无联系方式");
                return ok("contacts", phone);
            }
            case "/comment/commentList": {
                u = optUser(p);
                List<M> rows = new ArrayList<>();
                for (M c : where("comments", "type", q(p, "type"), "product_id", q(p, "product_id"))) {
                    Set<String> th = thumbs.computeIfAbsent("comment:" + c.s("id"), k -> new HashSet<>());
                    rows.add(0, new M(c).with("had_thumb_up", u != null && th.contains(u.s("id")), "thumbNum", th.size()));
                }
                return ok("records", page(rows, p, "pageNumber", "pageSize"));
            }
            case "/comment/comment": {
                u = user(p);
                if (q(p, "content").isEmpty()) throw fail("请输入评论内容");
                if (!q(p, "type").matches("[0-3]")) throw fail("评论类型错误");
                need(new String[]{"venues", "matches", "activities", "trainings"}[Integer.parseInt(q(p, "type"))], q(p, "product_id"), "评论对象");
                addComment(u, q(p, "type"), q(p, "product_id"), q(p, "content"), 5, "");
                return ok("msg", "评论成功");
            }
            case "/comment/thumbUp": {
                u = user(p);
                need("comments", q(p, "comment_id"), "评论");
                Set<String> th = thumbs.computeIfAbsent("comment:" + q(p, "comment_id"), k -> new HashSet<>());
                if (!th.remove(u.s("id"))) th.add(u.s("id"));
                return ok("had_thumb_up", th.contains(u.s("id")), "thumbNum", th.size());
            }
            // ---- mine, platform, uploads
            case "/system/androidVersion": {
                M v = db.m("version");
                return ok("server_version", v.i("server_version"), "force_update", v.i("force_update"), "update_content", v.s("update_content"),
                        "version", m("build_version", v.i("build_version"), "build_lowest", v.i("build_lowest"), "update_content", v.s("update_content")));
            }
            case "/platform/about_look":
            case "/platform/examine":
                return ok("activity", db.m("platform"));
            case "/redpacket/getRedpacket":
                return ok("redpacket", where("redpackets", "user_id", user(p).get("id")));
            case "/file/add": {
                u = user(p);
                byte[] data;
                if (!parts.isEmpty()) data = parts.get(0);
                else {
                    String b64 = q(p, "base64").replaceFirst("^data:[^,]*,", "").replaceAll("\\s", "");
                    try { data = Base64.getDecoder().decode(b64); } catch (IllegalArgumentException e) { throw fail("图片数据无效"); }
                }
                if (data.length == 0) throw fail("图片数据无效");
                String ext = data.length > 3 && data[0] == (byte) 0x89 && data[1] == 'P' ? "png" : data.length > 3 && data[0] == 'G' && data[1] == 'I' ? "gif" : "jpg";
                int id = next("files");
                String name = "u" + u.s("id") + "_" + id + "_" + digits(6) + "." + ext;
                files.put(name, data);
                t("files").add(m("id", id, "url", name, "module", q(p, "module"), "user_id", u.get("id")));
                return ok("fileId", "" + id, "url", name);
            }
            default:
                return null;
        }
    }

    void checkCode(Map<String, String> p) {
        String code = sms.get(q(p, "mobile"));
        if (code == null || !code.equals(q(p, "valid_code"))) throw fail("验证码错误");
        sms.remove(q(p, "mobile"));
    }

    M myOrder(Map<String, String> p) {
        M u = user(p), o = need("orders", q(p, "order_id"), "订单");
        if (!o.s("user_id").equals(u.s("id"))) throw fail("订单不存在");
        return o;
    }

    M myItem(Map<String, String> p) {
        M u = user(p), it = need("items", q(p, "order_item_id"), "订单项");
        if (!byId("orders", it.get("order_id")).s("user_id").equals(u.s("id"))) throw fail("订单项不存在");
        if (it.i("state") != 1) throw fail("该订单项不能退款");
        return it;
    }

    M product(M pr) {
        double min = Double.MAX_VALUE, max = 0;
        for (M s : where("specs", "product_id", pr.get("id"))) { min = Math.min(min, s.d("price")); max = Math.max(max, s.d("price")); }
        int sold = 0;
        for (M it : where("items", "type", "9", "ref_id", pr.get("id"))) if (it.i("state") == 1) sold++;
        return new M(pr).with("minPrice", money(min == Double.MAX_VALUE ? 0 : min), "maxPrice", money(max), "sold", sold);
    }

    /** The shop list's time filter: 0 today, 1 tomorrow, 2 within a week, 3 within a month (else a date prefix). */
    static boolean within(String start, String filter) {
        if (!filter.matches("[0-3]")) return start.startsWith(filter);
        LocalDate d = LocalDate.parse(start.substring(0, 10)), today = LocalDate.now();
        if (filter.equals("0") || filter.equals("1")) return d.equals(today.plusDays(Integer.parseInt(filter)));
        return !d.isBefore(today) && d.isBefore(filter.equals("2") ? today.plusDays(7) : today.plusMonths(1));
    }

    void addComment(M u, String type, String productId, String content, int grade, String fileUrls) {
        insert("comments", m("type", type, "product_id", productId, "user_id", u.get("id"), "user_name", u.s("name"), "pic_url", u.s("pic_url"),
                "content", content, "grade", Math.max(1, Math.min(5, grade)), "create_time", now(), "file_urls", fileUrls, "reply", ""));
    }
}
