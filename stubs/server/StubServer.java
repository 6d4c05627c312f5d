// Stand-in for the app's server (not served anywhere): one HTTPS program that answers host fetching,
// the route databases, the public-IP lookup, ad pictures and every ApiService call, keeping accounts,
// tokens, devices, check-ins and passwords in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** The API host name that host fetching answers with. */
    public static final String API_HOST = "api.example.net";
    static final int MAX_DEVICES = 3;

    private static Connection data;
    private static byte[] dbGz;
    private static final Map<String, Account> accounts = new HashMap<>();

    static final class Account {
        String password;
        long endTime = System.currentTimeMillis() / 1000 + 3 * 86400;
        int checkIns;
        String lastCheckIn;
        final Map<String, Device> devices = new LinkedHashMap<>();
    }

    static final class Device {
        final String token = UUID.randomUUID().toString();
        long lastLogin;
        String remoteIp;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stub server up");
    }

    /**
     * Starts the server once per JVM (a system property marks it, whatever class loader runs this):
     * it binds port 443 of the address that the hosts file (-Djdk.net.hosts.file, else stubs/hosts)
     * gives its names, with a certificate for all of them made by keytool into the trust store file
     * (-Djavax.net.ssl.trustStore, else target/stub-server.p12).
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("stub.server.started") != null) {
            return;
        }
        InetAddress bind = null;
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("jdk.net.hosts.file", "stubs/hosts")))) {
            String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
            if (parts.length > 1) {
                if (bind == null) {
                    bind = InetAddress.getByName(parts[0]);
                }
                for (int i = 1; i < parts.length; i++) {
                    names.add(parts[i]);
                }
            }
        }
        Path store = Paths.get(System.getProperty("javax.net.ssl.trustStore", "target/stub-server.p12")).toAbsolutePath();
        Files.createDirectories(store.getParent());
        Files.deleteIfExists(store);
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + names.get(0), "-ext", "SAN=dns:" + String.join(",dns:", names),
                "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store.toFile())) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Sets the TLS classes up now: Robolectric adds its own security provider for each test,
        // which cannot set up the JDK's.
        ssl.createSSLEngine();

        String sql = new String(Files.readAllBytes(Paths.get("stubs/server/data.sql")), StandardCharsets.UTF_8);
        data = new org.sqlite.JDBC().connect("jdbc:sqlite::memory:", new Properties());
        run(data, sql);
        File db = File.createTempFile("srvs", ".db");
        db.delete();
        try (Connection c = new org.sqlite.JDBC().connect("jdbc:sqlite:" + db, new Properties())) {
            run(c, sql + ";DROP TABLE node_cfg;VACUUM");
        }
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(Files.readAllBytes(db.toPath()));
        }
        db.delete();
        dbGz = gz.toByteArray();

        HttpsServer server = HttpsServer.create(new InetSocketAddress(bind, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("stub.server.started", bind.getHostAddress());
    }

    private static void run(Connection c, String sql) throws SQLException {
        try (Statement st = c.createStatement()) {
            for (String s : sql.replaceAll("(?m)^--.*$", "").split(";")) {
                if (!s.trim().isEmpty()) {
                    st.executeUpdate(s);
                }
            }
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String remote = ex.getRemoteAddress().getAddress().getHostAddress();
            switch (path) {
                case "/host": {
                    JsonObject o = new JsonObject();
                    o.addProperty("ip", API_HOST);
                    o.addProperty("port", ex.getLocalAddress().getPort());
                    send(ex, 200, "application/json", o.toString());
                    return;
                }
                case "/srvs-en.db.gz":
                case "/srvs-red.db.gz":
                    send(ex, 200, "application/gzip", dbGz);
                    return;
                case "/cityjson":
                    send(ex, 200, "application/javascript", "var returnCitySN = {\"cip\": \"" + remote
                            + "\", \"cid\": \"\", \"cname\": \"\"};");
                    return;
                case "/ad.png":
                    send(ex, 200, "image/png", picture());
                    return;
                case "/help.html":
                case "/official.html":
                    send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>" + path.substring(1, path.length() - 5)
                            + "</h1><p>" + accounts.size() + " accounts</p></body></html>");
                    return;
                default:
            }
            JsonObject answer;
            synchronized (accounts) {
                if (path.equals("/api") && ex.getRequestMethod().equals("POST")) {
                    answer = api(new Gson().fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8),
                            JsonObject.class), remote);
                } else if (path.equals("/user_session")) {
                    answer = userSession(q.get("user"), q.get("device_id"), q.get("token"), remote);
                } else if (path.equals("/onlines")) {
                    answer = onlines(q.get("user"), q.get("device_id"), q.get("token"), remote);
                } else if (path.equals("/offline")) {
                    answer = offline(q.get("user"), q.get("pass"), q.get("device_id"), q.get("offline_id"));
                } else {
                    send(ex, 404, "text/plain", "not found");
                    return;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static JsonObject result(int err, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("err", err);
        if (msg != null) {
            o.addProperty("msg", msg);
        }
        return o;
    }

    /**
     * The device of an account, signing it in (accounts and devices are made on first use); null
     * when the token is not the device's or the account already has MAX_DEVICES other devices.
     */
    private static Device login(String user, String deviceId, String token, String remote) {
        if (user == null || deviceId == null) {
            return null;
        }
        Account account = accounts.computeIfAbsent(user, k -> new Account());
        Device device = account.devices.get(deviceId);
        if (device == null) {
            if (account.devices.size() >= MAX_DEVICES) {
                return null;
            }
            device = new Device();
            account.devices.put(deviceId, device);
        } else if (token != null && !token.equals(device.token)) {
            return null;
        }
        device.lastLogin = System.currentTimeMillis() / 1000;
        device.remoteIp = remote;
        return device;
    }

    private static JsonObject userSession(String user, String deviceId, String token, String remote) {
        Device device = login(user, deviceId, token, remote);
        if (device == null) {
            return result(2, "login failed");
        }
        Account account = accounts.get(user);
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = result(0, null);
        o.addProperty("token", device.token);
        o.addProperty("endtime", account.endTime);
        o.addProperty("dc", account.checkIns);
        o.addProperty("dc_ava", LocalDate.now().toString().equals(account.lastCheckIn) ? 0 : 1);
        o.addProperty("benefitsrv", account.endTime > now ? 1 : 0);
        o.addProperty("url_official", "https://" + API_HOST + "/official.html");
        o.addProperty("url_help", "https://" + API_HOST + "/help.html");
        JsonObject sessions = new JsonObject();
        sessions.addProperty("total", MAX_DEVICES);
        sessions.addProperty("used", account.devices.size());
        o.add("user_sessions", sessions);
        return o;
    }

    private static JsonObject onlines(String user, String deviceId, String token, String remote) {
        JsonObject o = new JsonObject();
        if (login(user, deviceId, token, remote) == null) {
            return o;
        }
        for (Map.Entry<String, Device> e : accounts.get(user).devices.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("token", e.getValue().token);
            d.addProperty("time_last_login", e.getValue().lastLogin);
            d.addProperty("device_type", "android");
            d.addProperty("dev_name", "Android " + e.getKey());
            long address = ip(e.getValue().remoteIp);
            d.addProperty("remote_ip", address);
            String[] region = region(address);
            d.addProperty("remote_nation", region[3]);
            d.addProperty("remote_province", region[5]);
            d.addProperty("remote_city", region[6]);
            d.addProperty("remote_isp", region[7]);
            o.add(e.getKey(), d);
        }
        return o;
    }

    private static JsonObject offline(String user, String pass, String deviceId, String offlineId) {
        Account account = accounts.get(user);
        if (account == null || !account.devices.containsKey(deviceId)
                || (pass != null && !pass.equals(account.password))) {
            return result(2, "login failed");
        }
        return account.devices.remove(offlineId) != null ? result(0, null) : result(1, "no such device");
    }

    private static JsonObject api(JsonObject body, String remote) throws Exception {
        String app = str(body, "app");
        String user = str(body, "user");
        if ("get_static_cfg2".equals(app)) {
            // The user is the MD5 of the account name and the pass the MD5 of that; the main tab
            // may ask before any session made the account.
            if (user != null && md5(user).equals(str(body, "pass"))) {
                return config(str(body, "target"));
            }
            return result(2, "login failed");
        }
        Device device = login(user, str(body, "device_id"), str(body, "token"), remote);
        if (device == null) {
            return result(2, "login failed");
        }
        Account account = accounts.get(user);
        if ("get_static_cfg".equals(app)) {
            return config(str(body, "target"));
        } else if ("get_dyn_cfg".equals(app)) {
            // 全国随机 (all random) takes any free dynamic route.
            try (PreparedStatement st = data.prepareStatement("SELECT desc_common, avable FROM dyn_tbl"
                    + " WHERE desc_common = ? OR (? = '全国随机' AND avable = 1) ORDER BY random() LIMIT 1")) {
                st.setString(1, str(body, "target"));
                st.setString(2, str(body, "target"));
                ResultSet rs = st.executeQuery();
                if (!rs.next() || rs.getInt(2) != 1) {
                    return result(1, "route busy");
                }
                return config(rs.getString(1));
            }
        } else if ("daily_checkin".equals(app)) {
            String today = LocalDate.now().toString();
            if (today.equals(account.lastCheckIn)) {
                JsonObject o = result(1, "今天已经签到过了");
                o.addProperty("err2", 251);
                return o;
            }
            account.lastCheckIn = today;
            account.checkIns++;
            account.endTime += 86400;
            JsonObject o = result(0, null);
            o.addProperty("dc", account.checkIns);
            o.addProperty("endtime", account.endTime);
            return o;
        } else if ("chpass".equals(app)) {
            String pass = str(body, "new_pass");
            if (pass == null || pass.isEmpty()) {
                return result(1, "empty password");
            }
            account.password = pass;
            return result(0, null);
        }
        return result(1, "unknown app " + app);
    }

    /** The cfgs of a route target, from node_cfg. */
    private static JsonObject config(String target) throws SQLException {
        try (PreparedStatement st = data.prepareStatement(
                "SELECT server, real_ip, ss_port, ss_key, dns FROM node_cfg WHERE target = ?")) {
            st.setString(1, target);
            ResultSet rs = st.executeQuery();
            if (!rs.next()) {
                return result(1, "no such route");
            }
            JsonObject cfg = new JsonObject();
            cfg.addProperty("server", ip(rs.getString(1)));
            cfg.addProperty("realip", ip(rs.getString(2)));
            cfg.addProperty("ca", "");
            cfg.addProperty("tcpdns", 0);
            cfg.addProperty("server_port", rs.getInt(3));
            cfg.addProperty("server_port_udp", rs.getInt(3));
            cfg.addProperty("ss_port", rs.getInt(3));
            cfg.addProperty("ss_key", rs.getString(4));
            JsonArray dns = new JsonArray();
            dns.add(ip(rs.getString(5)));
            cfg.add("dns", dns);
            JsonObject o = result(0, null);
            o.add("cfgs", cfg);
            return o;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** a.b.c.d as a << 24 | b << 16 | c << 8 | d. */
    private static long ip(String address) {
        long value = 0;
        for (String part : address.split("\\.")) {
            value = value << 8 | Long.parseLong(part);
        }
        return value;
    }

    /** The first row of ip_region.txt that holds the address (its last row holds all), "0" parts made empty. */
    private static String[] region(long address) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/ip_region.txt"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] parts = line.split("\\|");
                if (ip(parts[0]) <= address && address <= ip(parts[1])) {
                    for (int i = 0; i < parts.length; i++) {
                        parts[i] = parts[i].equals("0") ? "" : parts[i];
                    }
                    return parts;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("ip_region.txt has no catch-all row");
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** An ad picture: a banner in the colour of the hour. */
    private static byte[] picture() throws IOException {
        BufferedImage image = new BufferedImage(320, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(java.time.LocalTime.now().getHour() / 24f, 0.6f, 0.9f));
        g.fillRect(0, 0, 320, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
