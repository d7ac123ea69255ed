// Stand-in for the servers the app calls over HTTP (none of them is reached from this machine):
//  - the app update query   GET  http://api.example/cp/system/appUpdate/queryNewVersion?name=&type=  (MainActivity)
//  - the Home banner list   GET  http://www.labelcloud.example/cp/system/mainViewPic/queryList?useModel=  (HomeFragment)
//  - the manual lookup      GET  http://www.vendor.example/cp/api/convert/common/getInfo?fileName=  (FromUrlPdfActivity)
//    and the PDFs           GET  http://www.vendor.example/images/useDesc/<...>/<file name>
//  - the firmware server    POST http://ota-server.example:19900/api/app/printerUpgrade/getPath  (form field "" = the
//                                printer's firmware id; OTAHelper) and GET .../downloadFile?Id=  (FirmwareUpdateActivity)
//  - the icon cloud         GET  http://203.0.113.10:8081/cp/category/category/list?type=  and
//                           GET  http://203.0.113.10:8081/cp/template/commonTemplate/list?type=&categoryId=  (LabelIconDialog)
// The app reaches it as its HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=<port>): requests arrive in absolute
// form and are routed on the URI's path. Every answer is built from the data folder (default stubs/standin/data):
//   apps/<app name>/<versionCode>.apk (+ <versionCode>.txt, the remark)  newest = highest versionCode
//   banners/<useModel>/<image> (+ <image base name>.txt, its redirectUrl: a web address or {"Android":"<screen>"})
//   docs/<file name>                                  manuals ("<model> User Manual.pdf") and policy/agreement PDFs
//   firmware/<firmware id>/<version>.bin              newest = highest version (numbers compared as numbers)
//   icons/<categoryId>-<name>/<iconId>-<name>.png     icon categories and their icons
// The JSON has the shapes the app's beans read (AppUpdateBean/BaseBean {isSuccess, message, result}, BannerBean
// {success, message, result}, OtaFilePathBaseBean {success, message, data}, BorderTypeListBean/BorderListBean); a name
// with no data gets isSuccess/success false. URLs in answers point back at this server under the host the request
// named, and files are sent with Content-Length (missing file: 404).
// Start: java -cp target/classes standin.StandInServer [dataDir]   (port: system property standin.server.port, 18080)
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StandInServer {
    private static final Pattern NUMBERED = Pattern.compile("(\\d+)-(.*)");
    private static final Pattern CHUNK = Pattern.compile("\\d+|\\D+");

    private final Path data;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Data folder from the system property standin.server.data (default stubs/standin/data). */
    public StandInServer() {
        this(Paths.get(System.getProperty("standin.server.data", "stubs/standin/data")));
    }

    public StandInServer(Path data) {
        this.data = data;
    }

    /** Starts listening on 127.0.0.1; port 0 = any free port (see port()). */
    public synchronized StandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Starts on the port from standin.server.port (default 18080). */
    public StandInServer start() throws IOException {
        return start(Integer.getInteger("standin.server.port", 18080));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Path dataDir() {
        return data;
    }

    /** The requests answered so far, oldest first: "METHOD uri -> status". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            Map<String, String> q = form(uri.getRawQuery());
            if (ex.getRequestMethod().equals("POST")) {
                try (InputStream in = ex.getRequestBody()) {
                    q.putAll(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            }
            String base = base(ex);
            switch (path) {
                case "/cp/system/appUpdate/queryNewVersion":
                    json(ex, appUpdate(base, q.getOrDefault("name", "")));
                    break;
                case "/cp/system/mainViewPic/queryList":
                    json(ex, banners(base, q.getOrDefault("useModel", "")));
                    break;
                case "/cp/api/convert/common/getInfo":
                    json(ex, manual(base, q.getOrDefault("fileName", "")));
                    break;
                case "/api/app/printerUpgrade/getPath":
                    json(ex, firmwarePath(q.getOrDefault("", "")));
                    break;
                case "/api/app/printerUpgrade/downloadFile":
                    file(ex, data.resolve("firmware"), q.getOrDefault("Id", ""));
                    break;
                case "/cp/category/category/list":
                    json(ex, iconCategories(q.getOrDefault("type", "")));
                    break;
                case "/cp/template/commonTemplate/list":
                    json(ex, icons(base, q.getOrDefault("type", ""), q.getOrDefault("categoryId", "")));
                    break;
                default:
                    if (path.startsWith("/images/useDesc/")) {
                        file(ex, data.resolve("docs"), path.substring(path.lastIndexOf('/') + 1));
                    } else if (path.startsWith("/apps/") || path.startsWith("/banners/") || path.startsWith("/icons/")) {
                        file(ex, data, path.substring(1));
                    } else {
                        send(ex, 404, "text/plain", ("no route for " + path).getBytes(StandardCharsets.UTF_8));
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The newest package of the app: {isSuccess, message, result: {version, pathUrl, remark} or null}. */
    private Map<String, Object> appUpdate(String base, String name) throws IOException {
        Path dir = child(data.resolve("apps"), name);
        if (dir == null || !Files.isDirectory(dir)) return reply("isSuccess", false, "no app named " + name);
        Map<String, Object> r = reply("isSuccess", true, "");
        Optional<Path> newest = newest(dir, ".apk");
        if (newest.isPresent()) {
            String version = baseName(newest.get());
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("version", version);
            v.put("pathUrl", base + "/apps/" + enc(name) + "/" + enc(newest.get().getFileName().toString()));
            v.put("remark", text(dir.resolve(version + ".txt")));
            r.put("result", v);
        } else {
            r.put("result", null);
        }
        return r;
    }

    /** The banners of the model: {success, message, result: [{picUrl, redirectUrl}]}, in file name order. */
    private Map<String, Object> banners(String base, String model) throws IOException {
        Path dir = child(data.resolve("banners"), model);
        if (dir == null || !Files.isDirectory(dir)) return reply("success", false, "no banners for " + model);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Path img : list(dir)) {
            if (img.getFileName().toString().endsWith(".txt")) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("picUrl", base + "/banners/" + enc(model) + "/" + enc(img.getFileName().toString()));
            item.put("redirectUrl", text(dir.resolve(baseName(img) + ".txt")));
            list.add(item);
        }
        Map<String, Object> r = reply("success", true, "");
        r.put("result", list);
        return r;
    }

    /** The manual's address: {isSuccess, message: its URL}. */
    private Map<String, Object> manual(String base, String fileName) {
        Path pdf = child(data.resolve("docs"), fileName);
        if (pdf == null || !Files.isRegularFile(pdf)) return reply("isSuccess", false, "no file named " + fileName);
        return reply("isSuccess", true, base + "/images/useDesc/" + enc(fileName));
    }

    /** The newest firmware for the printer's firmware id: {success, message, data: {state, upgradeFileId, version}}. */
    private Map<String, Object> firmwarePath(String firmwareId) throws IOException {
        Path dir = child(data.resolve("firmware"), firmwareId);
        Optional<Path> newest = dir == null || !Files.isDirectory(dir) ? Optional.empty() : newest(dir, ".bin");
        if (newest.isEmpty()) return reply("success", false, "no firmware for " + firmwareId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("state", true);
        d.put("upgradeFileId", enc(firmwareId) + "/" + enc(newest.get().getFileName().toString()));
        d.put("version", baseName(newest.get()));
        Map<String, Object> r = reply("success", true, "");
        r.put("data", d);
        return r;
    }

    /** The icon categories: {isSuccess, message, result: [{id, name, nameEn, type, showIndex, isShow}]}. */
    private Map<String, Object> iconCategories(String type) throws IOException {
        Path dir = data.resolve("icons");
        if (!Files.isDirectory(dir)) {
            Map<String, Object> r = reply("isSuccess", false, "no icons");
            r.put("result", List.of());
            return r;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Path cat : numbered(dir)) {
            Matcher m = NUMBERED.matcher(cat.getFileName().toString());
            m.matches();
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", Integer.parseInt(m.group(1)));
            c.put("name", m.group(2));
            c.put("nameEn", m.group(2));
            c.put("type", number(type));
            c.put("showIndex", list.size());
            c.put("isShow", 1);
            list.add(c);
        }
        Map<String, Object> r = reply("isSuccess", true, "");
        r.put("result", list);
        return r;
    }

    /** The icons of a category: {isSuccess, message, result: [{id, name, url, categoryId, categoryName, type, width, height}]}. */
    private Map<String, Object> icons(String base, String type, String categoryId) throws IOException {
        Path dir = null;
        if (Files.isDirectory(data.resolve("icons"))) {
            for (Path cat : numbered(data.resolve("icons"))) {
                if (cat.getFileName().toString().startsWith(categoryId + "-")) dir = cat;
            }
        }
        if (dir == null) {
            Map<String, Object> r = reply("isSuccess", false, "no category " + categoryId);
            r.put("result", List.of());
            return r;
        }
        String catName = dir.getFileName().toString();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Path icon : numbered(dir)) {
            Matcher m = NUMBERED.matcher(baseName(icon));
            if (!m.matches()) continue;
            byte[] head = readHead(icon);
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", Integer.parseInt(m.group(1)));
            i.put("name", m.group(2));
            i.put("url", base + "/icons/" + enc(catName) + "/" + enc(icon.getFileName().toString()));
            i.put("categoryId", number(categoryId));
            i.put("categoryName", catName.substring(catName.indexOf('-') + 1));
            i.put("type", number(type));
            i.put("width", pngInt(head, 16));
            i.put("height", pngInt(head, 20));
            list.add(i);
        }
        Map<String, Object> r = reply("isSuccess", true, "");
        r.put("result", list);
        return r;
    }

    /** Sends a file below root (404 when it is missing or outside root). */
    private void file(HttpExchange ex, Path root, String relative) throws IOException {
        Path f = child(root, relative);
        if (f == null || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", ("no file " + relative).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.getFileName().toString();
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''" + enc(name));
        send(ex, 200, contentType(name), Files.readAllBytes(f));
    }

    private void json(HttpExchange ex, Object value) throws IOException {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, value);
        send(ex, 200, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        String line = ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code;
        System.out.println("standin server: " + line);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        requests.add(line);
    }

    private static Map<String, Object> reply(String successKey, boolean success, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(successKey, success);
        r.put("message", message);
        return r;
    }

    private static void writeJson(StringBuilder sb, Object v) {
        if (v == null || v instanceof Boolean || v instanceof Number) {
            sb.append(v);
        } else if (v instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep);
                writeJson(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object o : (List<?>) v) {
                sb.append(sep);
                writeJson(sb, o);
                sep = ",";
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    /** scheme://host[:port] as the request named it (the absolute URI a proxy gets, else the Host header). */
    private static String base(HttpExchange ex) {
        URI uri = ex.getRequestURI();
        if (uri.getScheme() != null && uri.getRawAuthority() != null) return uri.getScheme() + "://" + uri.getRawAuthority();
        return "http://" + ex.getRequestHeaders().getFirst("Host");
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** root/relative if that stays inside root, else null. */
    private static Path child(Path root, String relative) {
        if (relative.isEmpty()) return null;
        Path r = root.toAbsolutePath().normalize();
        Path p = r.resolve(relative).normalize();
        return p.startsWith(r) && !p.equals(r) ? p : null;
    }

    private static List<Path> list(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> !p.getFileName().toString().startsWith(".")).sorted().collect(Collectors.toList());
        }
    }

    /** Entries named "<number>-<name>", by number. */
    private static List<Path> numbered(Path dir) throws IOException {
        return list(dir).stream().filter(p -> NUMBERED.matcher(p.getFileName().toString()).matches())
                .sorted(Comparator.comparingLong(p -> Long.parseLong(p.getFileName().toString().split("-", 2)[0])))
                .collect(Collectors.toList());
    }

    /** The file with this extension whose base name is the highest version. */
    private static Optional<Path> newest(Path dir, String ext) throws IOException {
        return list(dir).stream().filter(p -> p.getFileName().toString().endsWith(ext))
                .max((a, b) -> compareVersions(baseName(a), baseName(b)));
    }

    /** Compares version strings piece by piece, runs of digits as numbers ("V1.10" is above "V1.9"). */
    static int compareVersions(String a, String b) {
        Matcher ma = CHUNK.matcher(a), mb = CHUNK.matcher(b);
        while (true) {
            boolean ha = ma.find(), hb = mb.find();
            if (!ha || !hb) return Boolean.compare(ha, hb);
            String x = ma.group(), y = mb.group();
            int c = Character.isDigit(x.charAt(0)) && Character.isDigit(y.charAt(0))
                    ? new BigInteger(x).compareTo(new BigInteger(y)) : x.compareTo(y);
            if (c != 0) return c;
        }
    }

    private static String baseName(Path p) {
        String n = p.getFileName().toString();
        int dot = n.lastIndexOf('.');
        return dot > 0 ? n.substring(0, dot) : n;
    }

    private static String text(Path p) throws IOException {
        return Files.isRegularFile(p) ? Files.readString(p).trim() : "";
    }

    private static byte[] readHead(Path p) throws IOException {
        try (InputStream in = Files.newInputStream(p)) {
            return in.readNBytes(24);
        }
    }

    /** A big-endian int of a PNG header (width at 16, height at 20); 0 for other files. */
    private static int pngInt(byte[] head, int at) {
        if (head.length < 24 || head[1] != 'P' || head[2] != 'N' || head[3] != 'G') return 0;
        return ((head[at] & 0xff) << 24) | ((head[at + 1] & 0xff) << 16) | ((head[at + 2] & 0xff) << 8) | (head[at + 3] & 0xff);
    }

    private static Object number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer(args.length > 0 ? Paths.get(args[0])
                : Paths.get(System.getProperty("standin.server.data", "stubs/standin/data"))).start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stand-in server: http 127.0.0.1:" + s.port() + " (use it as the HTTP proxy), data "
                + s.dataDir().toAbsolutePath());
        Thread.currentThread().join();
    }
}
