// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's own server (an ASP.NET site that cannot be had here): answers
 * /Api/&lt;Class&gt;/&lt;Op&gt; with the JSON envelope the app's Result reads, keeps a session per
 * ASP.NET_SessionId cookie, and holds its data in memory, loaded from the seed file.
 * Operations live in the *Area classes listed in the constructor.
 */
public class StubServer {

    static final String COOKIE = "ASP.NET_SessionId";

    /** The stub's own self-signed key for app.xkr.test and localhost; the tests' JVM trusts it. */
    static final String KEYSTORE = "stubs/server/stub.p12";
    static final char[] KEYSTORE_PASSWORD = "stubserver".toCharArray();

    /**
     * Wallet name (as the app sends it) → balance field in Balances, and its display name.
     * StaticBonus and Stock have no field in the app's Balances bean; they are kept in the row
     * beside the others and not sent by GetMemberBalance.
     */
    static final String[][] WALLETS = {
            {"Remitting", "RemittingBalance", "汇款钱包"},
            {"PersonalBonus", "PersonalBonusBalance", "个人奖金"},
            {"LimitedBonus", "LimitedBalance", "限制奖金"},
            {"Shopping", "ShoppingBalance", "购物钱包"},
            {"PV", "PVBalance", "PV钱包"},
            {"StaticBonus", "StaticBonusBalance", "资产积分"},
            {"Stock", "StockBalance", "增值积分"},
    };

    final JSONObject db;
    private final Map<String, Handler> ops = new HashMap<String, Handler>();
    private final Map<String, Handler> paths = new HashMap<String, Handler>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
    private final Map<String, Integer> counters = new HashMap<String, Integer>();
    private final SecureRandom random = new SecureRandom();
    volatile String lastCaptcha;
    private HttpServer http;

    public StubServer(String seedPath) {
        try {
            db = new JSONObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot load seed " + seedPath, e);
        }
        AuthArea.register(this);
        SystemArea.register(this);
        ProfileArea.register(this);
        QAArea.register(this);
        PageArea.register(this);
        RegionArea.register(this);
        RegisterArea.register(this);
        PasswordArea.register(this);
        CashArea.register(this);
        MemberArea.register(this);
        ProductArea.register(this);
        OrderArea.register(this);
        AddressArea.register(this);
        DeliveryArea.register(this);
        WalletArea.register(this);
        CommissionArea.register(this);
        UpgradeArea.register(this);
        RenewalMemberArea.register(this);
        StockArea.register(this);
        ActivateHistoryArea.register(this);
        AccountArea.register(this);
        MessageArea.register(this);
    }

    /** Registers an operation under "Class/Op", e.g. "Authentication/Authenticate". */
    public void on(String op, Handler h) {
        ops.put(op, h);
    }

    /** Registers a handler for an exact path outside /Api, e.g. "/Default.aspx". */
    public void onPath(String path, Handler h) {
        paths.put(path, h);
    }

    /** Binds 127.0.0.1 on port (0 = any free one), serving HTTPS with KEYSTORE, and returns the port. */
    public int start(int port) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http = https;
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get(KEYSTORE))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, KEYSTORE_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot load " + KEYSTORE, e);
        }
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        port = new StubServer(seed).start(port);
        System.out.println("stub server on https://app.xkr.test:" + port + " (127.0.0.1)");
    }

    /** The code drawn for a session's captcha, as a person reads it off the picture. */
    public String captchaOf(String sessionId) {
        Session s = sessions.get(sessionId);
        return s == null ? null : s.captcha;
    }

    /** The code of the captcha drawn last, for any session. */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    void endSession(Session s) {
        sessions.remove(s.id);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Call c = new Call(this, session(ex), ex.getRequestMethod(), path, params);
            int status = 200;
            JSONObject answer;
            synchronized (this) {
                Handler h = path.startsWith("/Api/") ? ops.get(path.substring(5)) : paths.get(path);
                if (h == null && !path.startsWith("/Api/")) {
                    h = this::file;
                }
                if (h == null) {
                    status = 404;
                    answer = c.fail("接口不存在：" + path);
                } else {
                    try {
                        answer = h.handle(c);
                    } catch (Fail f) {
                        answer = c.fail(f.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        answer = c.fail("服务器错误：" + e.getMessage());
                    }
                }
            }
            if (answer == null && c.replyBody == null) {
                status = 404;
                c.reply("text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
            if (answer != null) {
                // The app hands HeadImgUrl to its image views as it comes, so the stored path is
                // answered as a full address on the host that was asked, where file paths are served
                // (Android's org.json writes "/" as "\/").
                String json = answer.toString().replaceAll("\"HeadImgUrl\":\"(?=\\\\?/)",
                        "\"HeadImgUrl\":\"https://" + ex.getRequestHeaders().getFirst("Host"));
                c.reply("application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
            ex.getResponseHeaders().set("Content-Type", c.replyType);
            ex.sendResponseHeaders(status, c.replyBody.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(c.replyBody);
            }
        } finally {
            ex.close();
        }
    }

    private Session session(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE) && !kv[1].isEmpty()) {
                        return sessions.computeIfAbsent(kv[1], Session::new);
                    }
                }
            }
        }
        String id = code(24, "abcdefghijklmnopqrstuvwxyz012345");
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/");
        return sessions.computeIfAbsent(id, Session::new);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Files outside /Api: images as placeholders, version files as a package. */
    private JSONObject file(Call c) throws IOException {
        String p = c.path.toLowerCase();
        if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif")) {
            c.reply("image/png", png(48, 48, 0x808080 | (c.path.hashCode() & 0x7f7f7f)));
            return null;
        }
        if (find("Versions", "FilePath", c.path) != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(("stand-in for " + c.path).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            c.reply("application/vnd.android.package-archive", bytes.toByteArray());
        }
        return null;
    }

    // ---- helpers the areas share ----

    /** A table of the seed (created empty when missing); its rows are live. */
    public JSONArray rows(String table) {
        JSONArray a = db.optJSONArray(table);
        if (a == null) {
            a = new JSONArray();
            try {
                db.put(table, a);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return a;
    }

    /** The first row whose key equals value (member codes ignore case), or null. */
    public JSONObject find(String table, String key, String value) {
        JSONArray a = where(table, key, value);
        return a.length() == 0 ? null : a.optJSONObject(0);
    }

    /** The rows whose key equals value (member codes ignore case). */
    public JSONArray where(String table, String key, String value) {
        JSONArray out = new JSONArray();
        JSONArray a = rows(table);
        for (int i = 0; i < a.length(); i++) {
            JSONObject row = a.optJSONObject(i);
            String v = row.optString(key);
            if (key.endsWith("MemberCode") ? v.equalsIgnoreCase(value) : v.equals(value)) {
                out.put(row);
            }
        }
        return out;
    }

    /** The signed-in member's rows of a table (by MemberCode). */
    public JSONArray mine(String table, Call c) {
        return where(table, "MemberCode", c.memberCode());
    }

    /** Rows whose field (yyyy-MM-dd HH:mm:ss) falls in [start, end] by day; "" = no bound. */
    public static JSONArray byDate(JSONArray rows, String field, String start, String end) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (inDates(row.optString(field), start, end)) {
                out.put(row);
            }
        }
        return out;
    }

    public static boolean inDates(String time, String start, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** A copy of rows sorted by field, largest first (CreationTime: newest first). */
    public static JSONArray sortDesc(JSONArray rows, String field) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < rows.length(); i++) {
            list.add(rows.optJSONObject(i));
        }
        Collections.sort(list, (a, b) -> b.optString(field).compareTo(a.optString(field)));
        return new JSONArray(list);
    }

    /** A new row holding only the given keys (as strings, "" when absent). */
    public static JSONObject pick(JSONObject row, String... keys) {
        JSONObject out = new JSONObject();
        for (String k : keys) {
            try {
                out.put(k, row.optString(k));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return out;
    }

    /** A new code: prefix + yyyyMMdd + a 4-digit counter kept per prefix. */
    public synchronized String nextId(String prefix) {
        Integer n = counters.get(prefix);
        n = n == null ? 1 : n + 1;
        counters.put(prefix, n);
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", n);
    }

    /** A new numeric id: one more than the largest number in the table's field. */
    public String nextNumber(String table, String field) {
        long max = 0;
        JSONArray a = rows(table);
        for (int i = 0; i < a.length(); i++) {
            try {
                max = Math.max(max, Long.parseLong(a.optJSONObject(i).optString(field)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A system parameter's value, or null. */
    public String parameter(String key) {
        JSONObject row = find("SystemParameters", "ParameterKey", key);
        return row == null ? null : row.optString("ParameterValue");
    }

    public static BigDecimal decimal(String s) {
        return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    /** Money as a plain string with two decimals. */
    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The Balances field a wallet name is kept in; fails for an unknown wallet. */
    public static String balanceField(String wallet) {
        for (String[] w : WALLETS) {
            if (w[0].equals(wallet)) {
                return w[1];
            }
        }
        throw new Fail("钱包类型错误");
    }

    public String walletName(String wallet) {
        JSONObject row = find("WalletTypes", "WalletType", wallet);
        if (row != null) {
            return row.optString("WalletTypeName");
        }
        for (String[] w : WALLETS) {
            if (w[0].equals(wallet)) {
                return w[2];
            }
        }
        return wallet;
    }

    /**
     * Adds amount (negative = debit) to a member's wallet and writes the WalletBills row, which it
     * returns. A debit beyond the balance fails with "余额不足".
     */
    public JSONObject credit(String memberCode, String wallet, BigDecimal amount, String billType, String remark) {
        String field = balanceField(wallet);
        JSONObject balance = find("Balances", "MemberCode", memberCode);
        if (balance == null) {
            throw new Fail("没有查询到会员的钱包");
        }
        BigDecimal after = decimal(balance.optString(field)).add(amount);
        if (amount.signum() < 0 && after.signum() < 0) {
            throw new Fail("余额不足");
        }
        JSONObject type = find("BillTypes", "BillType", billType);
        JSONObject user = find("Users", "MemberCode", memberCode);
        JSONObject bill = new JSONObject();
        try {
            balance.put(field, money(after));
            bill.put("WalletBillId", nextNumber("WalletBills", "WalletBillId"));
            bill.put("WalletBillCode", nextId("WB"));
            bill.put("MemberCode", balance.optString("MemberCode"));
            bill.put("MemberName", balance.optString("MemberName"));
            bill.put("Amount", money(amount));
            bill.put("BillType", billType);
            bill.put("BillTypeName", type == null ? billType : type.optString("BillTypeName"));
            bill.put("WalletType", wallet);
            bill.put("WalletTypeName", walletName(wallet));
            bill.put("Remark", remark == null ? "" : remark);
            bill.put("CreatedByUserId", user == null ? "" : user.optString("UserId"));
            bill.put("CreationTime", now());
            bill.put("CurrentBalance", money(after));
            bill.put("OtherBillCode", "");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        rows("WalletBills").put(bill);
        return bill;
    }

    /** Random text of the given length drawn from chars. */
    public String code(int length, String chars) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** A solid-colour PNG. */
    public static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        return png(img);
    }

    public static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
