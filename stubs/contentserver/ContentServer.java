/*
 * Stand-in for the app's content server, which can't be had. It answers the app's own client
 * (app.remote.dataset.DatasetRemoteDataSource and the download code) from the JSON lists and files
 * in a data folder (stubs/server-data):
 *
 *   GET /api/<list>/<key>?offset=&limit=&<field>=<value>   (or page=&size=, offset being page * size)
 *       reads <data>/<list>/<key>.json. An array is filtered by every other query parameter but
 *       the client's "sign" (items whose field has that value) and paged by offset and limit into
 *       {"offset": next offset or -1 (a negative offset answers no items), "total": count, "items": [...]}; an object is answered as it is.
 *       An unknown list or key answers 404, a data file that can't be read 500. The key "all",
 *       where no all.json is, stands for the items of every list in <data>/<list>/.
 *   GET /files/<path>
 *       the file <data>/files/<path>, with its length.
 *
 * String values that start with "/files/" are answered as full addresses on the host the request
 * came to, so the data names no address. Start it from a command with
 *   java -cp <gson jar> stubs/contentserver/ContentServer.java [data folder] [port]
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContentServer {
    private final File dataFolder;
    private final HttpServer server;

    public ContentServer(File dataFolder, int port) throws IOException {
        this.dataFolder = dataFolder.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::answerList);
        server.createContext("/files/", this::answerFile);
    }

    public ContentServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void answerList(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
        File file = parts.length == 2 ? dataFile(parts[0] + "/" + parts[1] + ".json") : null;
        boolean all = file != null && !file.isFile() && parts[1].equals("all") && file.getParentFile().isDirectory();
        if (file == null || !file.isFile() && !all) {
            send(exchange, 404, "{\"error\":\"unknown key\"}");
            return;
        }
        JsonElement data;
        try {
            data = file.isFile() ? read(file) : all(file.getParentFile());
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error\":\"bad data\"}");
            return;
        }
        if (data.isJsonArray()) {
            data = page(data.getAsJsonArray(), query(exchange.getRequestURI().getRawQuery()));
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        send(exchange, 200, withAddresses(data, "http://" + host).toString());
    }

    private static JsonElement read(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** The items of every list in a folder, in the order of their file names. */
    private static JsonArray all(File folder) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        JsonArray items = new JsonArray();
        for (File file : files) {
            JsonElement list = read(file);
            if (list.isJsonArray()) {
                items.addAll(list.getAsJsonArray());
            }
        }
        return items;
    }

    private JsonObject page(JsonArray items, Map<String, String> query) {
        int limit = Integer.parseInt(query.getOrDefault("limit", query.getOrDefault("size", String.valueOf(Integer.MAX_VALUE))));
        int offset = query.containsKey("page")
                ? Integer.parseInt(query.get("page")) * limit
                : Integer.parseInt(query.getOrDefault("offset", "0"));
        query.remove("offset");
        query.remove("limit");
        query.remove("page");
        query.remove("size");
        query.remove("sign");
        JsonArray matching = new JsonArray();
        for (JsonElement item : items) {
            boolean matches = true;
            for (Map.Entry<String, String> filter : query.entrySet()) {
                JsonElement value = item.getAsJsonObject().get(filter.getKey());
                matches &= value != null && filter.getValue().equals(value.getAsString());
            }
            if (matches) {
                matching.add(item);
            }
        }
        JsonArray slice = new JsonArray();
        int end = offset < 0 ? 0 : (int) Math.min((long) offset + limit, matching.size());
        for (int i = Math.max(offset, 0); i < end; i++) {
            slice.add(matching.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("offset", offset >= 0 && end < matching.size() ? end : -1);
        answer.addProperty("total", matching.size());
        answer.add("items", slice);
        return answer;
    }

    private JsonElement withAddresses(JsonElement element, String origin) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(withAddresses(entry.getValue(), origin));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, withAddresses(array.get(i), origin));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(origin + element.getAsString());
        }
        return element;
    }

    private void answerFile(HttpExchange exchange) throws IOException {
        File file = dataFile(exchange.getRequestURI().getPath().substring(1));
        if (file == null || !file.isFile()) {
            send(exchange, 404, "{\"error\":\"no such file\"}");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream body = exchange.getResponseBody()) {
            Files.copy(file.toPath(), body);
        }
    }

    /** A file inside the data folder, or null for a path that leads out of it. */
    private File dataFile(String path) throws IOException {
        File file = new File(dataFolder, path).getCanonicalFile();
        return file.getPath().startsWith(dataFolder.getPath() + File.separator) ? file : null;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        File dataFolder = new File(args.length > 0 ? args[0] : "stubs/server-data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        ContentServer contentServer = new ContentServer(dataFolder, port).start();
        System.out.println("Content server stand-in on port " + contentServer.getPort() + ", data in " + dataFolder);
    }
}
