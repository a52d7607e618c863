// A stand-in for the app's server (the real backend is not available): it serves
// made-up data from stubs/data, for the tests and the launcher. JDK only.
package com.dalneza.shoppingguide.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Tiny HTTP server on 127.0.0.1 answering /categories, /goods, /img/*.png,
 * /version and /page/NAME. Data files are read on every request.
 */
public class StubServer {
    private static final int PAGE_SIZE = 20;
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    /** Columns of goods.tsv. */
    private static final int ID = 0, TITLE = 1, PRICE = 2, ORIGIN = 3, SALES = 4, CID = 5, TAG = 6, DDQ = 7, TIME = 8;

    private final HttpServer server;
    private final File dataDir;

    private StubServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts serving stubs/data (relative to the working directory). */
    public static StubServer start(int port) throws IOException {
        return start(port, new File("stubs/data"));
    }

    /** Starts serving the given data folder. */
    public static StubServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer stub = new StubServer(http, dataDir);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    /** Stops at once and frees the port. */
    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Stub server running at http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                host = "127.0.0.1:" + server.getAddress().getPort();
            }
            if (!"GET".equals(ex.getRequestMethod())) {
                notFound(ex);
            } else if (path.equals("/categories")) {
                send(ex, 200, JSON, categories());
            } else if (path.equals("/goods")) {
                goods(ex, host);
            } else if (path.equals("/version")) {
                send(ex, 200, JSON, version(host));
            } else if (path.startsWith("/img/") && path.endsWith(".png") && path.length() > 9
                    && path.indexOf('/', 5) < 0) {
                send(ex, 200, "image/png", Files.readAllBytes(new File(dataDir, "img.png").toPath()));
            } else if (path.startsWith("/page/")) {
                page(ex, path.substring(6));
            } else {
                notFound(ex);
            }
        } catch (Exception e) {
            try {
                send(ex, 500, JSON, "{\"error\":" + str(String.valueOf(e)) + "}");
            } catch (IOException ignored) {
                // headers were already sent
            }
        } finally {
            ex.close();
        }
    }

    private String categories() throws IOException {
        StringBuilder sb = new StringBuilder("{\"data\":[");
        List<String[]> rows = rows("categories.tsv", 0);
        for (int i = 0; i < rows.size(); i++) {
            sb.append(i > 0 ? "," : "").append("{\"cid\":").append(str(rows.get(i)[0]))
                    .append(",\"name\":").append(str(rows.get(i)[1])).append('}');
        }
        return sb.append("]}").toString();
    }

    private void goods(HttpExchange ex, String host) throws IOException {
        Map<String, String> params;
        try {
            params = query(ex.getRequestURI().getRawQuery());
        } catch (IllegalArgumentException e) {
            send(ex, 400, JSON, "{\"error\":\"bad query\"}");
            return;
        }
        int page;
        try {
            page = params.containsKey("page") ? Integer.parseInt(params.get("page").trim()) : 1;
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            send(ex, 400, JSON, "{\"error\":\"bad page\"}");
            return;
        }
        String cid = param(params, "cid"), tag = param(params, "tag"), ddq = param(params, "ddq");
        String q = param(params, "q");
        String key = q == null ? null : q.toLowerCase(Locale.ROOT);
        List<String[]> list = new ArrayList<>();
        for (String[] g : rows("goods.tsv", 1)) {
            if ((cid == null || cid.equals(g[CID])) && (tag == null || tag.equals(tagOf(g)))
                    && (ddq == null || ddq.equals(g[DDQ]))
                    && (key == null || g[TITLE].toLowerCase(Locale.ROOT).contains(key))) {
                list.add(g);
            }
        }
        String sort = params.get("sort");
        if ("latest".equals(sort)) {
            list.sort((a, b) -> b[TIME].compareTo(a[TIME]));
        } else if ("sell".equals(sort)) {
            list.sort((a, b) -> Integer.compare(Integer.parseInt(b[SALES]), Integer.parseInt(a[SALES])));
        } else if ("price".equals(sort)) {
            list.sort(Comparator.comparing((String[] g) -> new BigDecimal(g[PRICE])));
        }
        int from = (int) Math.min((long) (page - 1) * PAGE_SIZE, list.size());
        int to = Math.min(from + PAGE_SIZE, list.size());
        StringBuilder sb = new StringBuilder("{\"total\":").append(list.size())
                .append(",\"page\":").append(page).append(",\"data\":[");
        for (int i = from; i < to; i++) {
            String[] g = list.get(i);
            sb.append(i > from ? "," : "")
                    .append("{\"id\":").append(str(g[ID]))
                    .append(",\"title\":").append(str(g[TITLE]))
                    .append(",\"pic\":").append(str("//" + host + "/img/" + g[ID] + ".png"))
                    .append(",\"price\":").append(str(g[PRICE]))
                    .append(",\"origin_price\":").append(str(g[ORIGIN]))
                    .append(",\"sales\":").append(Integer.parseInt(g[SALES]))
                    .append(",\"cid\":").append(str(g[CID]))
                    .append(",\"tag\":").append(str(tagOf(g)))
                    .append(",\"ddq\":").append(Integer.parseInt(g[DDQ]))
                    .append(",\"time\":").append(str(g[TIME])).append('}');
        }
        send(ex, 200, JSON, sb.append("]}").toString());
    }

    private String version(String host) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(new File(dataDir, "version.properties").toPath(),
                StandardCharsets.UTF_8)) {
            p.load(r);
        }
        String url = p.getProperty("url", "");
        if (url.startsWith("/")) {
            url = "http://" + host + url;
        }
        return "{\"versionCode\":" + Integer.parseInt(p.getProperty("versionCode", "0").trim())
                + ",\"versionName\":" + str(p.getProperty("versionName", "")) + ",\"url\":" + str(url) + "}";
    }

    private void page(HttpExchange ex, String name) throws IOException {
        File f = new File(dataDir, "pages/" + name + ".html");
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") || !f.isFile()) {
            notFound(ex);
        } else {
            send(ex, 200, HTML, Files.readAllBytes(f.toPath()));
        }
    }

    /** Reads a TAB separated file, skipping the first lines and blank ones. */
    private List<String[]> rows(String name, int skip) throws IOException {
        List<String[]> rows = new ArrayList<>();
        List<String> lines = Files.readAllLines(new File(dataDir, name).toPath(), StandardCharsets.UTF_8);
        for (int i = skip; i < lines.size(); i++) {
            if (!lines.get(i).trim().isEmpty()) {
                rows.add(lines.get(i).split("\t", -1));
            }
        }
        return rows;
    }

    /** The goods' tag; "-" in the data means none. */
    private static String tagOf(String[] g) {
        return "-".equals(g[TAG]) ? "" : g[TAG];
    }

    /** Decodes a raw query string (UTF-8); throws IllegalArgumentException on bad escapes. */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String part : raw.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A filter parameter, or null when missing or empty. */
    private static String param(Map<String, String> params, String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** Quotes and escapes a string for JSON. */
    static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, JSON, "{\"error\":\"not found\"}");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
