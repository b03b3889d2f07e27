/*
 * Stands in for the servers the app calls and no machine here reaches: the backend
 * (social-network.example), the live scores (www.lunosoftware.com), the news search (newsapi.org),
 * the video search (www.googleapis.com) and the RSS feeds (sports.yahoo.com, thehockeywriters.com).
 * The app rewrites https://HOST/PATH?QUERY to <this server>/HOST/PATH?QUERY, so the first path
 * segment names the host. Answers are built from the request and the files in the data folder,
 * which are read again on every request; times are stamped relative to the moment the server
 * started, so an item keeps its date from one request to the next.
 */
package rentalin.lf.com.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Create the server with a data folder, call start before any request and stop when done. On the
 * server's thread, handle sends each request to one responder, which reads its JSON file, builds
 * the answer and sends it.
 */
public class StandInServer {

    private static final String JSON = "application/json; charset=utf-8";
    private static final String RSS = "application/rss+xml; charset=utf-8";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Group 1 tells a list of games from a single game, and group 2 is the numeric league or game
     * id; matches() needs the whole path to fit.
     */
    private static final Pattern LIVESCORE =
            Pattern.compile("/sportsdata/sportsdataservice\\.svc/(games|game)/(\\d+)");

    private final Path dataDir;
    /**
     * Handler threads append to this list while receivedTokens may read it from the caller's
     * thread, which a copy-on-write list allows.
     */
    private final List<String> tokens = new CopyOnWriteArrayList<>();
    private HttpServer server;
    /**
     * Every generated time is counted from this instant, so repeated requests give the same
     * stamps.
     */
    private long startedAt;

    public StandInServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Binds 127.0.0.1:port (0 = any free port) and returns the base URL.
     */
    public String start(int port) throws IOException {
        // This is set before the server starts, so the first request already sees the baseline.
        startedAt = System.currentTimeMillis();
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        // The port is read back from the bound address, so a request for port 0 returns the port
        // actually chosen.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            // With a delay of 0 the server stops at once, without waiting for open exchanges to
            // finish.
            server.stop(0);
            server = null;
        }
    }

    /**
     * Tokens POSTed to tokenPush, in order of arrival.
     */
    public List<String> receivedTokens() {
        // The caller gets a copy, so later tokens do not change a list already returned.
        return new ArrayList<>(tokens);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        System.out.println("Stand-in server at " + new StandInServer(data).start(port));
        // Joining its own thread blocks main for good, which keeps the process serving until it is
        // killed.
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // For example, "/newsapi.org/v2/everything" splits into host "newsapi.org" and path
            // "/v2/everything"; a bare "/" gives host "", which falls to notFound.
            String[] parts = ex.getRequestURI().getRawPath().substring(1).split("/", 2);
            String host = parts[0];
            String path = "/" + (parts.length > 1 ? parts[1] : "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            switch (host) {
                case "social-network.example":
                    backend(ex, path, q);
                    break;
                case "www.lunosoftware.com":
                    livescore(ex, path, q);
                    break;
                case "newsapi.org":
                    news(ex, path, q);
                    break;
                case "www.googleapis.com":
                    videos(ex, path, q);
                    break;
                case "sports.yahoo.com":
                case "thehockeywriters.com":
                    // Feeds are keyed by host plus path, so both hosts share one lookup in
                    // feeds.json.
                    feed(ex, host + path);
                    break;
                default:
                    notFound(ex);
            }
        } catch (Exception e) {
            // Any failure, such as malformed data, a missing field or a non-numeric parameter,
            // becomes a 500 whose message is the exception text.
            send(ex, 500, JSON, GSON.toJson(error(e.toString())));
        } finally {
            // The exchange is closed on every path, including after an error.
            ex.close();
        }
    }

    private void backend(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        JsonObject data = read("backend.json").getAsJsonObject();
        if (path.equals("/versionCode")) {
            // String.valueOf turns a missing packageName into the key "null", and an unknown key
            // gives a 404.
            JsonElement version = data.getAsJsonObject("versions").get(String.valueOf(q.get("packageName")));
            if (version == null) {
                notFound(ex);
                return;
            }
            JsonObject answer = new JsonObject();
            answer.add("version", version);
            send(ex, 200, JSON, GSON.toJson(answer));
        } else if (path.equals("/orderBanners")) {
            // The most specific entry wins: "LEAGUE/TEAM", then "LEAGUE", then "default".
            JsonObject orders = data.getAsJsonObject("orderAds");
            // For league=L and team=T the first key tried is "L/T"; when either is absent, its
            // part reads "null".
            JsonElement order = orders.get(q.get("league") + "/" + q.get("team"));
            if (order == null) {
                order = orders.has(String.valueOf(q.get("league")))
                        ? orders.get(q.get("league")) : orders.get("default");
            }
            send(ex, 200, JSON, GSON.toJson(order));
        } else if (path.equals("/tokenPush") && ex.getRequestMethod().equals("POST")) {
            // An empty body parses to null, which falls into the 400 below, as does an absent or
            // JSON-null token.
            JsonObject body = GSON.fromJson(new InputStreamReader(ex.getRequestBody(),
                    StandardCharsets.UTF_8), JsonObject.class);
            JsonElement token = body == null ? null : body.get("token");
            if (token == null || token.isJsonNull()) {
                send(ex, 400, JSON, GSON.toJson(error("token missing")));
                return;
            }
            // A token that is an object or an array cannot be read as a string and ends in a 500.
            tokens.add(token.getAsString());
            send(ex, 200, JSON, "{}");
        } else {
            notFound(ex);
        }
    }

    /**
     * Each stored game starts startOffsetMinutes after the server started. games/{league} takes an
     * optional date (yyyy-MM-dd or yyyyMMdd, UTC day of the start); week is not used.
     */
    private void livescore(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        Matcher m = LIVESCORE.matcher(path);
        if (!m.matches()) {
            notFound(ex);
            return;
        }
        boolean list = m.group(1).equals("games");
        int id = Integer.parseInt(m.group(2));
        // Every non-digit is stripped, so yyyy-MM-dd and yyyyMMdd both reduce to the yyyyMMdd form
        // that the start day is compared against.
        String date = q.containsKey("date") ? q.get("date").replaceAll("\\D", "") : null;
        JsonArray games = new JsonArray();
        for (JsonElement e : read("games.json").getAsJsonArray()) {
            JsonObject game = e.getAsJsonObject().deepCopy();
            // startOffsetMinutes is replaced by startTime in epoch milliseconds; an offset of 90
            // gives startedAt + 5,400,000.
            long start = startedAt + game.remove("startOffsetMinutes").getAsLong() * 60000L;
            game.addProperty("startTime", start);
            // A list keeps games of league id that start on the requested UTC day (any day when no
            // date is given); a single lookup keeps the game whose gameId is id.
            if (list ? game.get("leagueId").getAsInt() == id
                    && (date == null || date.equals(utc("yyyyMMdd", start)))
                    : game.get("gameId").getAsInt() == id) {
                games.add(game);
            }
        }
        // A list always answers 200, even when empty; a single game gives a 404 when nothing
        // matches, otherwise the first match.
        if (list) {
            send(ex, 200, JSON, GSON.toJson(games));
        } else if (games.size() == 0) {
            notFound(ex);
        } else {
            send(ex, 200, JSON, GSON.toJson(games.get(0)));
        }
    }

    /**
     * Articles whose title or description holds every word of q, newest first.
     */
    private void news(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (!path.equals("/v2/everything")) {
            notFound(ex);
            return;
        }
        // Both an absent and an empty apiKey get the 401, which carries status and code fields as
        // well as the message.
        if (q.getOrDefault("apiKey", "").isEmpty()) {
            JsonObject answer = error("Your API key is missing.");
            answer.addProperty("status", "error");
            answer.addProperty("code", "apiKeyMissing");
            send(ex, 401, JSON, GSON.toJson(answer));
            return;
        }
        // An absent or blank q yields the single word "", which every text contains, so every
        // article passes the word test.
        String[] words = q.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        String language = q.get("language");
        // Source ids must match an entry of the comma-separated list exactly.
        List<String> sources = q.containsKey("sources") ? Arrays.asList(q.get("sources").split(",")) : null;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : read("news.json").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String id = a.getAsJsonObject("source").get("id").getAsString();
            // The language field is only used for filtering and is removed from the returned
            // article.
            String articleLanguage = a.remove("language").getAsString();
            if ((language == null || language.equals(articleLanguage))
                    && (sources == null || sources.contains(id))
                    && (hasAll(a.get("title"), words) || hasAll(a.get("description"), words))) {
                // ageMinutes is replaced by a publishedAt string that lies that many minutes
                // before the server started.
                a.addProperty("publishedAt", ago("yyyy-MM-dd'T'HH:mm:ss'Z'", a.remove("ageMinutes")));
                hits.add(a);
            }
        }
        // These fixed-width UTC strings sort in time order, so reversing the string order puts the
        // newest article first.
        hits.sort(Comparator.comparing((JsonObject a) -> a.get("publishedAt").getAsString()).reversed());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.addProperty("totalResults", hits.size());
        answer.add("articles", GSON.toJsonTree(hits));
        send(ex, 200, JSON, GSON.toJson(answer));
    }

    /**
     * The channel's videos, newest first, at most maxResults (default 5, as the real service).
     */
    private void videos(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (!path.equals("/youtube/v3/search")) {
            notFound(ex);
            return;
        }
        if (q.getOrDefault("key", "").isEmpty()) {
            send(ex, 403, JSON, GSON.toJson(error("The request is missing a valid API key.")));
            return;
        }
        // maxResults is clamped to 0..50: 80 gives 50 and -3 gives 0, while a non-number raises an
        // error that becomes a 500.
        int max = Math.max(0, Math.min(50, Integer.parseInt(q.getOrDefault("maxResults", "5"))));
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement e : read("videos.json").getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            // Without channelId, videos from every channel are kept.
            if (!q.containsKey("channelId") || q.get("channelId").equals(v.get("channelId").getAsString())) {
                videos.add(v);
            }
        }
        // The smallest age is the most recent, so ascending age means newest first.
        videos.sort(Comparator.comparingLong(v -> v.get("ageMinutes").getAsLong()));
        JsonArray items = new JsonArray();
        for (JsonObject v : videos.subList(0, Math.min(max, videos.size()))) {
            String videoId = v.get("videoId").getAsString();
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", videoId);
            JsonObject medium = new JsonObject();
            // The thumbnail URL is derived from the video id alone rather than read from the data.
            medium.addProperty("url", "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg");
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("medium", medium);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("publishedAt", ago("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", v.get("ageMinutes")));
            snippet.add("channelId", v.get("channelId"));
            snippet.add("title", v.get("title"));
            snippet.add("description", v.get("description"));
            snippet.add("thumbnails", thumbnails);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#searchResult");
            item.add("id", id);
            // The snippet is sent only when part names it, and part defaults to snippet; part=id
            // leaves only kind and id.
            if (q.getOrDefault("part", "snippet").contains("snippet")) {
                item.add("snippet", snippet);
            }
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", "youtube#searchListResponse");
        answer.add("items", items);
        send(ex, 200, JSON, GSON.toJson(answer));
    }

    /**
     * An RSS 2.0 document of the feed stored under HOST/PATH in feeds.json. The feed's dateFormat
     * (Locale.US, UTC) writes pubDate; imageTag is "enclosure" or "media:content".
     */
    private void feed(HttpExchange ex, String key) throws IOException {
        // An unknown HOST/PATH key yields null and a 404.
        JsonObject feed = read("feeds.json").getAsJsonObject().getAsJsonObject(key);
        if (feed == null) {
            notFound(ex);
            return;
        }
        // dateFormat and imageTag are required; a feed without them ends in a 500.
        String format = feed.get("dateFormat").getAsString();
        String imageTag = feed.get("imageTag").getAsString();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">\n<channel>\n");
        // text() leaves out any tag whose value is null, so missing titles or links produce no
        // empty element.
        text(xml, "title", str(feed.get("title")));
        text(xml, "link", str(feed.get("link")));
        for (JsonElement e : feed.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            xml.append("<item>\n");
            text(xml, "title", str(item.get("title")));
            text(xml, "link", str(item.get("link")));
            text(xml, "pubDate", ago(format, item.get("ageMinutes")));
            if (item.has("image")) {
                // The image URL is escaped because it sits inside a quoted attribute; enclosure
                // gets a MIME type, while media:content gets medium="image".
                xml.append("  <").append(imageTag).append(" url=\"")
                        .append(escape(item.get("image").getAsString()))
                        .append(imageTag.equals("enclosure") ? "\" type=\"image/jpeg\"/>\n" : "\" medium=\"image\"/>\n");
            }
            xml.append("</item>\n");
        }
        send(ex, 200, RSS, xml.append("</channel>\n</rss>\n").toString());
    }

    private JsonElement read(String name) throws IOException {
        // The file is read anew on each call, so edits in the data folder show up without a
        // restart.
        return GSON.fromJson(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8),
                JsonElement.class);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            // "a=1&b" gives a="1" and b=""; a repeated key keeps its last value, and URLDecoder
            // turns '+' into a space.
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static String str(JsonElement value) {
        // Both an absent field and JSON null come back as Java null.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean hasAll(JsonElement text, String[] words) {
        // A missing or null text counts as empty, which only the empty word can match.
        String lower = str(text) == null ? "" : str(text).toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!lower.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private String ago(String pattern, JsonElement ageMinutes) {
        // An age of 30 minutes stamps startedAt minus 1,800,000 ms.
        return utc(pattern, startedAt - ageMinutes.getAsLong() * 60000L);
    }

    private static String utc(String pattern, long time) {
        // Each call builds its own formatter, so no SimpleDateFormat is shared between request
        // threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }

    private static void text(StringBuilder xml, String tag, String value) {
        if (value != null) {
            xml.append("  <").append(tag).append('>').append(escape(value))
                    .append("</").append(tag).append(">\n");
        }
    }

    private static String escape(String s) {
        // The ampersand is replaced first, so the entities added afterwards are not escaped a
        // second time; "a<b" becomes "a&lt;b".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, JSON, GSON.toJson(error("not found")));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        // Headers must be sent before the body is written; the exact byte length fixes
        // Content-Length, though a length of 0 makes HttpServer use chunked encoding.
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
