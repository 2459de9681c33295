/*
 * Stand-in for the office's server (the complaints and suggestions portal behind BuildConfig.URL),
 * which cannot be had. A small JDK HTTP server with its state in memory: accounts with passwords and
 * tokens, image captchas it draws and checks, SMS codes it makes and prints (there is no SMS gateway),
 * complaints and suggestions it numbers, lists, details, evaluations and attachments, and the
 * certificate types, region tree and seed accounts read from /officeserver/*.json on the class path.
 * It also stands in for the photo-text OCR service (path /gettptextbyocr).
 *
 * Run: java officeserver.OfficeServer [port]   (default 8899, bound to 127.0.0.1)
 * In tests: OfficeServer.start(port) ... stop(); lastSmsCode(phone), captchaText(key),
 * lastCaptchaText(), queryCode(xfjbh), handle(...), seed(record), uploaded(fjid).
 * Point the app at it with -Doffice.url=http://127.0.0.1:PORT/wstsqts_hlw6/ and
 * -Docr.url=http://127.0.0.1:PORT/
 */
package officeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OfficeServer {

    /** Path prefix of every office call (BuildConfig.URL ends with it). */
    public static final String PREFIX = "/wstsqts_hlw6/";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static volatile OfficeServer current;

    private final HttpServer server;
    private final ExecutorService pool;
    final Office office = new Office();

    private OfficeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::serve);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8899;
        start(port);
        System.out.println("office stand-in: http://127.0.0.1:" + port + PREFIX);
    }

    /** Starts a server with fresh state (seed data only) on 127.0.0.1:port (0 = any free port). */
    public static synchronized OfficeServer start(int port) {
        try {
            OfficeServer s = new OfficeServer(port);
            s.server.start();
            current = s;
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base the app is pointed at (value for -Doffice.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    // ---- accessors for tests (they read the last started server) ----

    /** The last SMS code made for this phone (any purpose), or null. */
    public static String lastSmsCode(String phone) {
        return current.office.lastSms.get(phone);
    }

    /** The bytes uploaded as the attachment of this fjid, or null. */
    public static byte[] uploaded(String fjid) {
        Office.Fj f = current.office.files.get(fjid);
        return f == null ? null : f.bytes;
    }

    /** The text drawn in the captcha of this key, or null when unknown or already used. */
    public static String captchaText(String key) {
        return current.office.captchas.get(key);
    }

    /** The text of the captcha issued last. */
    public static String lastCaptchaText() {
        return current.office.lastCaptcha;
    }

    /** The query code (查询码) of a record, or null. */
    public static String queryCode(String xfjbh) {
        synchronized (current.office) {
            Office.Xfj x = current.office.records.get(xfjbh);
            return x == null ? null : x.code;
        }
    }

    /**
     * Handles a record as the office would: adds a handling step (blfsList); clyj sets the result
     * text; finish closes the record (已办结) and makes it evaluable. Returns null, or the refusal.
     * Same as POST {PREFIX}standin/handle with {xfjbh, blfsmc, hfgznr, bljg, qxjg, clyj, finish}.
     */
    public static String handle(String xfjbh, String blfsmc, String hfgznr, String bljg, String qxjg,
                                String clyj, boolean finish) {
        synchronized (current.office) {
            return current.office.handle(xfjbh, blfsmc, hfgznr, bljg, qxjg, clyj, null, finish);
        }
    }

    /** As handle(...), the step carrying one office file (wjm, bytes) in its fjList. */
    public static String handle(String xfjbh, String blfsmc, String hfgznr, String bljg, String qxjg,
                                String clyj, boolean finish, String wjm, byte[] bytes) {
        synchronized (current.office) {
            String refusal = current.office.handle(xfjbh, blfsmc, hfgznr, bljg, qxjg, clyj, null, finish);
            if (refusal == null) current.office.attachToLastStep(xfjbh, wjm, bytes);
            return refusal;
        }
    }

    /**
     * Adds an earlier record, written as seed.json's "records" are ({"owner","daysAgo","xfxs",
     * "xfxsmc","tszt","zyss",…,"steps":[…]}): the daily limit keeps a test from filing a history.
     * Returns its xfjbh.
     */
    public static String seed(String record) {
        synchronized (current.office) {
            return current.office.seedRecord(GSON.fromJson(record, JsonObject.class));
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            String path = ex.getRequestURI().getPath();
            Object out;
            if (path.equals("/gettptextbyocr")) {
                out = Office.ocr(r);
            } else if (path.startsWith(PREFIX)) {
                synchronized (office) {
                    out = office.call(path.substring(PREFIX.length()), r);
                }
            } else {
                out = null;
            }
            if (out == null) {
                sendJson(ex, 404, Office.fail(404, "接口不存在"));
            } else if (out instanceof Office.FileOut) {
                Office.FileOut f = (Office.FileOut) out;
                ex.getResponseHeaders().set("Content-Type", f.type);
                ex.getResponseHeaders().set("Content-Disposition",
                        "attachment; filename*=UTF-8''" + URLEncoder.encode(f.name, "UTF-8").replace("+", "%20"));
                ex.sendResponseHeaders(200, f.bytes.length == 0 ? -1 : f.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(f.bytes);
                }
            } else {
                sendJson(ex, 200, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, Office.fail(500, "服务器内部错误"));
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        r.headerToken = ex.getRequestHeaders().getFirst("token");
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) {
            return r;
        }
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.form);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) r.json = GSON.fromJson(text, JsonObject.class);
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (filename != null) {
                r.fileName = filename;
                r.fileBytes = content;
            } else if (name != null) {
                r.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** What a call was sent: query parameters, form fields or a JSON body, the token, one file. */
    static class Req {
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        JsonObject json = new JsonObject();
        String headerToken;
        String fileName;
        byte[] fileBytes;

        /** The value sent under k (JSON body, then form, then query), or null. */
        String s(String k) {
            JsonElement e = json.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (form.containsKey(k)) return form.get(k);
            return query.get(k);
        }

        /** The value sent under k, trimmed, "" when absent. */
        String t(String k) {
            String v = s(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return s(k) != null;
        }

        JsonArray arr(String k) {
            JsonElement e = json.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
        }

        String token() {
            if (headerToken != null && !headerToken.isEmpty()) return headerToken;
            return query.get("token");
        }
    }
}
