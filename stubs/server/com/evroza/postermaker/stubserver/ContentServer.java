package com.evroza.postermaker.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Stands in for the app's content servers, which can't be had here: the content host
 * (content.example: version files, template list, trending, top banner, ad config, events,
 * common version, stickers, backgrounds, crop shapes, frames, text effects, fonts, audio,
 * translations), the template host (templates.example: template json, thumbnails, video previews)
 * and the purchase-record server the code names by a fixed IP; the image services (Unsplash,
 * Pixabay, background removal, in-paint) and the feedback's mail API (Mailgun). One JDK HTTP
 * server on 127.0.0.1 and a free port, serving
 * its folder of data files (stubs/server/data, relative to the project root) in the shapes the app
 * parses.
 *
 * <ul>
 * <li>{@code GET /<path>}: the data file {@code data/<path>}. In JSON files {@code {{base}}} is
 * replaced by this server's base URL, {@code {{date:MM-dd}}} by the next such day from today
 * (today included) and {@code {{date:+N}}} by today plus N days, both as Gson writes a LocalDate:
 * {@code {"year":..,"month":..,"day":..}}.</li>
 * <li>{@code GET /result/<path>}: the same JSON, in the form the content host sends its larger
 * lists: {@code {"result": base64(gzip(json))}} (top banner, ad config, templates).</li>
 * <li>{@code POST /record-poster} (purchase records) and {@code POST /data} (usage records): the
 * request's query is recorded ({@link #records()}) and answered with 200.</li>
 * <li>The services it does the work of: Unsplash's photo search ({@code GET
 * /api.unsplash.com/search/photos}) and Pixabay's image search ({@code GET /pixabay.com/api}) over
 * its own catalogue (data/search/catalogue.json: every word of the query among an entry's tags),
 * paged, in each API's JSON shape; background removal ({@code POST /api/rmbg/}, the image as a data
 * URL or base64 in a text body: the colour of its top-left pixel is cleared to transparent, and
 * the result is served at the {@code {"url": "/removebg/<n>.png"}} it answers); object removal
 * ({@code POST /api/inpaint}, form fields input_image and mask_image in base64: each pixel under
 * the mask's light strokes takes the colours of the nearest unmasked pixels of its row, answered as
 * {@code {"image": base64 PNG}}); Mailgun's message sending ({@code POST
 * /api.mailgun.net/v3/<domain>/messages}, Basic authorization, from, to, subject and text as form
 * fields or query parameters: each mail is kept ({@link #mails()}) and answered with its id).</li>
 * </ul>
 * {@link #publish} replaces a file's content in memory (a test publishing a new version).
 *
 * The app reads every remote URL through Firebase Remote Config; {@link #pointRemoteConfigHere}
 * writes the properties file that the Remote Config stand-in activates (system property
 * {@value #REMOTE_CONFIG_FILE_PROPERTY}) with each URL key pointing here.
 */
public final class ContentServer implements AutoCloseable {

    public static final String REMOTE_CONFIG_FILE_PROPERTY = "firebase.remoteconfig.file";
    /** The app's setting (ApiClient) naming the server that stands in for the hosts it names by fixed URLs. */
    public static final String API_HOST_PROPERTY = "postermaker.api.host";

    /** The app's remote URL keys (AppConstants.getFirebaseConfigDefaults) and the path each gets here. */
    private static final Map<String, String> REMOTE_URL_PATHS = new LinkedHashMap<>();

    static {
        REMOTE_URL_PATHS.put("templateSource", "result/templates-v3.json");
        REMOTE_URL_PATHS.put("templateVersionSource", "version-v3.json");
        // the app replaces "country" by the user's country code when trending_countries lists it
        REMOTE_URL_PATHS.put("trendingSource", "trendingcountry.json");
        REMOTE_URL_PATHS.put("trendingVersionSource", "trendingversion.json");
        REMOTE_URL_PATHS.put("topBannerSource", "result/topbanner.json");
        REMOTE_URL_PATHS.put("topBannerVersionSource", "topbanner-version.json");
        REMOTE_URL_PATHS.put("adConfigSource", "result/adconfig.json");
        REMOTE_URL_PATHS.put("adConfigVersionSource", "adconfig-version.json");
        REMOTE_URL_PATHS.put("event_path", "event.json");
        REMOTE_URL_PATHS.put("event_version_path", "event_version.json");
        REMOTE_URL_PATHS.put("common_version_path", "common_version.json");
        REMOTE_URL_PATHS.put("sticker_path", "stickers-v2.json");
        REMOTE_URL_PATHS.put("sticker_version_path", "stickers_version.json");
        REMOTE_URL_PATHS.put("bg_path", "bg.json");
        REMOTE_URL_PATHS.put("bg_version_path", "bg_version.json");
        REMOTE_URL_PATHS.put("crop_path", "crop.json");
        REMOTE_URL_PATHS.put("crop_version_path", "crop_version.json");
        REMOTE_URL_PATHS.put("frame_path_new", "frame_new.json");
        REMOTE_URL_PATHS.put("frame_version_path_new", "frame_version_new.json");
        REMOTE_URL_PATHS.put("text_effect_path", "texteffects-v3.json");
        REMOTE_URL_PATHS.put("text_effect_image_path", "texteffectimages/");
        REMOTE_URL_PATHS.put("font_path_new", "fonts.json");
        REMOTE_URL_PATHS.put("font_version_path_new", "fonts_version.json");
        REMOTE_URL_PATHS.put("audio_path", "audio.json");
        REMOTE_URL_PATHS.put("translation_path", "translations.zip");
        REMOTE_URL_PATHS.put("translation_version_path", "translations_version.json");
        // background removal and in-paint (their endpoints below); the removal's image base is this host
        REMOTE_URL_PATHS.put("remove_bg_url", "api/rmbg/");
        REMOTE_URL_PATHS.put("remove_bg_image_url", "");
        REMOTE_URL_PATHS.put("inpaint_url", "api/inpaint");
        REMOTE_URL_PATHS.put("purchase_data_url", "record-poster");
        REMOTE_URL_PATHS.put("data_url", "data");
    }

    private static final Pattern DATE = Pattern.compile("\\{\\{date:(\\+\\d+|\\d\\d-\\d\\d)}}");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    private final String base;
    private final Map<String, byte[]> published = new ConcurrentHashMap<>();
    private final List<String> records = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger removedBackgrounds = new AtomicInteger();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> mails = Collections.synchronizedList(new ArrayList<>());
    private Path remoteConfigFile;

    /** Starts on a free port, serving stubs/server/data of the project (the working directory). */
    public static ContentServer start() throws IOException {
        return start(Paths.get("stubs", "server", "data"));
    }

    public static ContentServer start(Path dataDir) throws IOException {
        return new ContentServer(dataDir);
    }

    private ContentServer(Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        if (!Files.isDirectory(this.dataDir)) {
            throw new IOException("no data folder " + this.dataDir);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        // parallel requests (image loads, the downloader's two connections); daemon threads
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "content-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String baseUrl() {
        return base;
    }

    public String url(String path) {
        return base + "/" + path;
    }

    /** Each remote URL key of the app and its URL on this server. */
    public Map<String, String> remoteConfigValues() {
        Map<String, String> values = new LinkedHashMap<>();
        REMOTE_URL_PATHS.forEach((key, path) -> values.put(key, path.isEmpty() ? base : url(path)));
        return values;
    }

    /**
     * Writes the Remote Config stand-in's values file (every remote URL key pointing here, plus
     * {@code extra} key=value pairs, e.g. flags a test turns on) and names it in the system
     * property the stand-in reads; the app's next fetchAndActivate takes them.
     */
    public Path pointRemoteConfigHere(Map<String, String> extra) throws IOException {
        Properties values = new Properties();
        values.putAll(remoteConfigValues());
        values.putAll(extra);
        if (remoteConfigFile == null) {
            remoteConfigFile = Files.createTempFile("remote-config", ".properties");
        }
        try (Writer out = Files.newBufferedWriter(remoteConfigFile, StandardCharsets.UTF_8)) {
            values.store(out, "Remote Config values: the local content server " + base);
        }
        System.setProperty(REMOTE_CONFIG_FILE_PROPERTY, remoteConfigFile.toString());
        return remoteConfigFile;
    }

    public Path pointRemoteConfigHere() throws IOException {
        return pointRemoteConfigHere(Collections.emptyMap());
    }

    /**
     * Points the app's outside APIs named by fixed URLs (Unsplash, Pixabay, Mailgun) here: sets the
     * app's setting {@value #API_HOST_PROPERTY} (ApiClient) to this server, until closed.
     */
    public void pointOutsideApisHere() {
        System.setProperty(API_HOST_PROPERTY, base);
    }

    /** Serves {@code content} at {@code path} instead of the data file, until closed. */
    public void publish(String path, String content) {
        published.put(path, content.getBytes(StandardCharsets.UTF_8));
    }

    /** The recorded POSTs, oldest first, each as "path?query". */
    public List<String> records() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    /** The mails sent through the mail API, oldest first, each as its fields (from, to, subject, text). */
    public List<Map<String, String>> mails() {
        synchronized (mails) {
            return new ArrayList<>(mails);
        }
    }

    /** The path of every request, oldest first (what the app fetched). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Stops the server and withdraws the Remote Config values file it wrote. */
    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
        if (base.equals(System.getProperty(API_HOST_PROPERTY))) {
            System.clearProperty(API_HOST_PROPERTY);
        }
        if (remoteConfigFile != null) {
            if (remoteConfigFile.toString().equals(System.getProperty(REMOTE_CONFIG_FILE_PROPERTY))) {
                System.clearProperty(REMOTE_CONFIG_FILE_PROPERTY);
            }
            try {
                Files.deleteIfExists(remoteConfigFile);
            } catch (IOException ignored) {
                // a temp file left behind
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath().replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            requests.add(path);
            if ("POST".equals(method) && (path.equals("record-poster") || path.equals("data"))) {
                records.add(path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
                send(exchange, 200, "application/json", new byte[0]);
            } else if ("POST".equals(method) && MAIL.matcher(path).matches()) {
                mail(exchange, path, uri);
            } else if (SERVICES.contains(path)) {
                service(exchange, path, uri);
            } else if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(exchange, 405, "text/plain", new byte[0]);
            } else if (path.startsWith("result/")) {
                byte[] json = read(path.substring("result/".length()));
                if (json == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    String result = "{\"result\":\"" + Base64.getEncoder().encodeToString(gzip(json)) + "\"}";
                    send(exchange, 200, "application/json", result.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                byte[] body = read(path);
                if (body == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, contentType(path), body);
                }
            }
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The published or data file at path (JSON with its placeholders filled), or null. */
    private byte[] read(String path) throws IOException {
        byte[] bytes = published.get(path);
        if (bytes == null) {
            Path file = dataDir.resolve(path).normalize();
            if (!file.startsWith(dataDir) || !Files.isRegularFile(file)) {
                return null;
            }
            bytes = Files.readAllBytes(file);
        }
        return path.endsWith(".json") ? fill(new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8) : bytes;
    }

    private String fill(String json) {
        json = json.replace("{{base}}", base);
        LocalDate today = LocalDate.now();
        Matcher m = DATE.matcher(json);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String spec = m.group(1);
            LocalDate date;
            if (spec.startsWith("+")) {
                date = today.plusDays(Long.parseLong(spec.substring(1)));
            } else {
                date = MonthDay.parse("--" + spec).atYear(today.getYear());
                if (date.isBefore(today)) {
                    date = MonthDay.parse("--" + spec).atYear(today.getYear() + 1);
                }
            }
            m.appendReplacement(out, "{\"year\":" + date.getYear() + ",\"month\":" + date.getMonthValue()
                    + ",\"day\":" + date.getDayOfMonth() + "}");
        }
        m.appendTail(out);
        return out.toString();
    }

    private static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(bytes);
        }
        return out.toByteArray();
    }

    private static final String UNSPLASH = "api.unsplash.com/search/photos";
    private static final String PIXABAY = "pixabay.com/api";
    private static final String REMOVE_BG = "api/rmbg/";
    private static final String INPAINT = "api/inpaint";
    private static final List<String> SERVICES = List.of(UNSPLASH, PIXABAY, REMOVE_BG, INPAINT);
    private static final Pattern MAIL = Pattern.compile("api\\.mailgun\\.net/v3/([^/]+)/messages");
    private static final Gson GSON = new Gson();

    private void service(HttpExchange exchange, String path, URI uri) throws IOException {
        Map<String, String> query = form(uri.getRawQuery());
        Object answer;
        switch (path) {
            case UNSPLASH:
                answer = query.getOrDefault("client_id", "").isEmpty() ? null : unsplash(query);
                break;
            case PIXABAY:
                answer = query.getOrDefault("key", "").isEmpty() ? null : pixabay(query);
                break;
            case REMOVE_BG:
                answer = removeBackground(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                break;
            default:
                Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer = Map.of("image", Base64.getEncoder().encodeToString(inpaint(fields.get("input_image"), fields.get("mask_image"))));
        }
        if (answer == null) {
            send(exchange, 401, "application/json", "{\"errors\":[\"The API key is missing\"]}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Keeps the mail and answers as Mailgun does: its id, or 401 without credentials. */
    private void mail(HttpExchange exchange, String path, URI uri) throws IOException {
        Map<String, String> fields = form(uri.getRawQuery());
        fields.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            send(exchange, 401, "text/plain", "Forbidden".getBytes(StandardCharsets.UTF_8));
            return;
        }
        mails.add(fields);
        Matcher domain = MAIL.matcher(path);
        domain.matches();
        Map<String, String> answer = Map.of("id", "<" + mails.size() + "@" + domain.group(1) + ">", "message", "Queued. Thank you.");
        send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The catalogue entries whose tags hold every word of q, for the page asked (1-based). */
    private List<Map<String, Object>> search(String q, boolean transparentOnly) throws IOException {
        List<Map<String, Object>> catalogue = GSON.fromJson(new String(read("search/catalogue.json"), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> entry : catalogue) {
            List<String> tags = List.of(String.valueOf(entry.get("tags")).toLowerCase().split("[ ,]+"));
            boolean all = !q.isBlank();
            for (String word : q.toLowerCase().trim().split("\\s+")) {
                all &= tags.contains(word);
            }
            if (all && (!transparentOnly || Boolean.TRUE.equals(entry.get("transparent")))) {
                found.add(entry);
            }
        }
        return found;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> found, Map<String, String> query) {
        int perPage = Math.max(1, Integer.parseInt(query.getOrDefault("per_page", "10")));
        int from = Math.max(0, Integer.parseInt(query.getOrDefault("page", "1")) - 1) * perPage;
        return found.subList(Math.min(from, found.size()), Math.min(from + perPage, found.size()));
    }

    private Map<String, Object> unsplash(Map<String, String> query) throws IOException {
        List<Map<String, Object>> found = search(query.getOrDefault("query", ""), false);
        int perPage = Math.max(1, Integer.parseInt(query.getOrDefault("per_page", "10")));
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> entry : page(found, query)) {
            String image = url(String.valueOf(entry.get("image")));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", entry.get("id"));
            result.put("created_at", "2024-01-01T00:00:00Z");
            result.put("width", entry.get("width"));
            result.put("height", entry.get("height"));
            result.put("color", entry.get("color"));
            result.put("description", entry.get("tags"));
            result.put("urls", Map.of("raw", image, "full", image, "regular", image, "small", image, "thumb", image));
            result.put("user", Map.of("username", entry.get("user")));
            results.add(result);
        }
        return Map.of("total", found.size(), "total_pages", (found.size() + perPage - 1) / perPage, "results", results);
    }

    private Map<String, Object> pixabay(Map<String, String> query) throws IOException {
        List<Map<String, Object>> found = search(query.getOrDefault("q", ""), "transparent".equals(query.get("colors")));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> entry : page(found, query)) {
            String image = url(String.valueOf(entry.get("image")));
            Map<String, Object> hit = new LinkedHashMap<>();
            hit.put("id", found.indexOf(entry) + 1);
            hit.put("pageURL", image);
            hit.put("type", "photo");
            hit.put("tags", entry.get("tags"));
            for (String size : new String[]{"preview", "webformat"}) {
                hit.put(size + "URL", image);
                hit.put(size + "Width", entry.get("width"));
                hit.put(size + "Height", entry.get("height"));
            }
            hit.put("largeImageURL", image);
            hit.put("imageWidth", entry.get("width"));
            hit.put("imageHeight", entry.get("height"));
            hit.put("user", entry.get("user"));
            hit.put("user_id", 1);
            hits.add(hit);
        }
        return Map.of("total", found.size(), "totalHits", found.size(), "hits", hits);
    }

    /** Clears the top-left pixel's colour (the background) and serves the result; answers its path. */
    private Map<String, String> removeBackground(String dataUrl) throws IOException {
        BufferedImage image = image(dataUrl);
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int background = image.getRGB(0, 0);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int pixel = image.getRGB(x, y);
                out.setRGB(x, y, pixel == background ? 0 : pixel);
            }
        }
        String path = "removebg/" + removedBackgrounds.incrementAndGet() + ".png";
        published.put(path, png(out));
        return Map.of("url", "/" + path);
    }

    private static byte[] inpaint(String input, String mask) throws IOException {
        BufferedImage image = image(input);
        BufferedImage strokes = image(mask);
        int w = image.getWidth();
        int h = image.getHeight();
        boolean[][] masked = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int m = strokes.getRGB(x * strokes.getWidth() / w, y * strokes.getHeight() / h);
                masked[y][x] = (m >>> 24) > 127 && Math.max(m >> 16 & 255, Math.max(m >> 8 & 255, m & 255)) > 127;
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int l = x;
                int r = x;
                while (l >= 0 && masked[y][l]) l--;
                while (r < w && masked[y][r]) r++;
                int[] sides = l >= 0 && r < w ? new int[]{image.getRGB(l, y), image.getRGB(r, y)}
                        : l >= 0 ? new int[]{image.getRGB(l, y)} : r < w ? new int[]{image.getRGB(r, y)} : new int[]{image.getRGB(x, y)};
                int colour = 0;
                for (int shift = 0; shift < 32; shift += 8) {
                    int sum = 0;
                    for (int side : sides) sum += side >>> shift & 255;
                    colour |= sum / sides.length << shift;
                }
                out.setRGB(x, y, colour);
            }
        }
        return png(out);
    }

    private static BufferedImage image(String dataUrl) throws IOException {
        String base64 = dataUrl == null ? "" : dataUrl.substring(dataUrl.indexOf(',') + 1).trim();
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        if (image == null) {
            throw new IOException("not an image");
        }
        return image;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The fields of a query string or a url-encoded form. */
    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String contentType(String path) {
        String name = path.toLowerCase();
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        // a fixed length: the app's downloader divides by Content-Length for its progress
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
