// Stand-in for the SPAC REST backend (webApi, PartsService) and the Firebase Realtime Database and
// Storage servers: one JSON data tree (parts, images, scanned) and one folder of stored files,
// served over HTTPS with a self-signed certificate for 127.0.0.1.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer implements AutoCloseable {
    private static final String PASSWORD = "changeit";
    private static final String ALIAS = "spac-stub";
    private static final String CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PART_COLUMNS = {"kanban_no", "part_no", "part_name", "qty", "supplier"};
    private static final String[] SCANNED_COLUMNS = {"kanban_no", "part_no", "part_name", "is_valid", "reason", "image_url"};

    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File folder;
    private JsonObject tree;

    private StubServer(int port, File json) throws IOException {
        tree = json == null ? new JsonObject()
                : JsonParser.parseString(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        folder = Files.createTempDirectory("spac-files").toFile();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on the port (0 = any free port) holding the JSON file's tree, or an empty one. */
    public static StubServer start(int port, File jsonOrNull) throws IOException {
        return new StubServer(port, jsonOrNull);
    }

    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String backendUrl() {
        return url() + "webApi/";
    }

    /** The folder that holds the stored files (Storage paths below it). */
    public File folder() {
        return folder;
    }

    /** JSON of the tree node at the path ("" = whole tree; "null" when absent). */
    public synchronized String get(String path) {
        JsonElement node = at(path);
        return node == null ? "null" : node.toString();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdown();
    }

    /**
     * Path of the JKS trust store holding this process's certificate (javax.net.ssl.trustStore).
     * The certificate is made once and kept in the folder named by the system property
     * spac.stub.certs (a new temporary folder if unset); a folder that already holds one is reused.
     */
    public static synchronized String trustStore() throws IOException {
        return new File(certs(), "truststore.jks").getPath();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? new File(args[1]) : null);
        System.out.println("Firebase (spac.firebase): " + server.url());
        System.out.println("Backend (spac.backend):   " + server.backendUrl());
        System.out.println("Trust store (javax.net.ssl.trustStore): " + trustStore());
        System.out.println("Stored files: " + server.folder());
    }

    private static synchronized File certs() throws IOException {
        String name = System.getProperty("spac.stub.certs");
        File dir = name != null ? new File(name) : Files.createTempDirectory("spac-certs").toFile();
        File keys = new File(dir, "server.p12");
        if (!keys.exists()) {
            dir.mkdirs();
            try {
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", ALIAS, "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
                        "-ext", "san=ip:127.0.0.1", "-validity", "3650", "-storetype", "PKCS12",
                        "-keystore", keys.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                        .redirectErrorStream(true).start();
                String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed: " + output);
                }
                KeyStore trust = KeyStore.getInstance("JKS");
                trust.load(null, null);
                trust.setCertificateEntry(ALIAS, keyStore(keys).getCertificate(ALIAS));
                try (OutputStream out = Files.newOutputStream(new File(dir, "truststore.jks").toPath())) {
                    trust.store(out, PASSWORD.toCharArray());
                }
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IOException(e);
            }
        }
        System.setProperty("spac.stub.certs", dir.getPath());
        return dir;
    }

    private static KeyStore keyStore(File file) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return store;
    }

    private static SSLContext sslContext() throws IOException {
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore(new File(certs(), "server.p12")), PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Reply reply;
        synchronized (this) {
            try {
                if (path.startsWith("/webApi/")) {
                    reply = backend(method, path.substring(8), body);
                } else if (path.startsWith("/db/")) {
                    // Database paths here take no .json suffix, unlike Firebase's REST API, which
                    // needs one on each path.
                    reply = database(method, path.substring(4), params(query), body);
                } else if (path.startsWith("/storage/")) {
                    reply = storage(method, path.substring(9), query, body);
                } else {
                    reply = message(404, "Not found.");
                }
            } catch (RuntimeException e) {
                reply = message(400, "Bad request: " + e.getMessage());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // REST backend: parts and scanned are the tree's nodes; a part carries its images records.

    private Reply backend(String method, String path, byte[] body) {
        String[] parts = path.split("/", 2);
        String id = parts.length > 1 ? parts[1] : null;
        switch (method + " " + parts[0] + (id == null ? "" : "/")) {
            case "GET parts": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> entry : children("parts").entrySet()) {
                    list.add(withImages(entry.getValue().getAsJsonObject()));
                }
                return data(200, "Parts data found.", list);
            }
            case "GET parts/": {
                String key = partKey(id);
                return key == null ? message(404, "No data available.")
                        : data(200, "Part data found.", withImages(children("parts").get(key).getAsJsonObject()));
            }
            case "POST parts": {
                JsonObject part = JsonParser.parseString(text(body)).getAsJsonObject();
                Reply invalid = checkPart(part, null);
                if (invalid != null) {
                    return invalid;
                }
                part.remove("images");
                put("parts/" + pushKey(), part);
                return message(201, "Part data added.");
            }
            case "PUT parts/": {
                String key = partKey(id);
                if (key == null) {
                    return message(404, "No data available.");
                }
                JsonObject part = JsonParser.parseString(text(body)).getAsJsonObject();
                Reply invalid = checkPart(part, key);
                if (invalid != null) {
                    return invalid;
                }
                part.remove("images");
                put("parts/" + key, part);
                return message(200, "Part data updated.");
            }
            case "GET scanned": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> entry : children("scanned").entrySet()) {
                    list.add(entry.getValue());
                }
                return data(200, "Scanned data found.", list);
            }
            case "POST scanned": {
                JsonObject scanned = JsonParser.parseString(text(body)).getAsJsonObject();
                if (string(scanned, "kanban_no").isEmpty()) {
                    return message(400, "kanban_no is required.");
                }
                put("scanned/" + pushKey(), scanned);
                return message(201, "Scan result data added.");
            }
            case "GET export/": {
                String[] columns = "parts".equals(id) ? PART_COLUMNS : "scanned".equals(id) ? SCANNED_COLUMNS : null;
                if (columns == null) {
                    return message(404, "No data available.");
                }
                StringBuilder csv = new StringBuilder(String.join(",", columns)).append('\n');
                for (Map.Entry<String, JsonElement> entry : children(id).entrySet()) {
                    for (int i = 0; i < columns.length; i++) {
                        csv.append(i == 0 ? "" : ",").append(csvField(string(entry.getValue().getAsJsonObject(), columns[i])));
                    }
                    csv.append('\n');
                }
                return new Reply(200, "text/csv; charset=utf-8", csv.toString().getBytes(StandardCharsets.UTF_8));
            }
            default:
                return message(404, "Not found.");
        }
    }

    /** The error for a part that lacks a required field or takes another part's kanban no, else null. */
    private Reply checkPart(JsonObject part, String ownKey) {
        for (String field : new String[]{"kanban_no", "part_no", "part_name"}) {
            if (string(part, field).trim().isEmpty()) {
                return message(400, field + " is required.");
            }
        }
        String other = partKey(string(part, "kanban_no"));
        return other != null && !other.equals(ownKey)
                ? message(409, "Kanban no " + string(part, "kanban_no") + " already exists.") : null;
    }

    private String partKey(String kanbanNo) {
        for (Map.Entry<String, JsonElement> entry : children("parts").entrySet()) {
            if (entry.getValue().isJsonObject() && string(entry.getValue().getAsJsonObject(), "kanban_no").equals(kanbanNo)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private JsonObject withImages(JsonObject part) {
        JsonObject copy = part.deepCopy();
        JsonArray images = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : children("images").entrySet()) {
            if (entry.getValue().isJsonObject() && string(entry.getValue().getAsJsonObject(), "kanban_no").equals(string(part, "kanban_no"))) {
                images.add(entry.getValue());
            }
        }
        copy.add("images", images);
        return copy;
    }

    private JsonObject children(String path) {
        JsonElement node = at(path);
        return node != null && node.isJsonObject() ? node.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static String csvField(String value) {
        return value.matches("(?s).*[,\"\r\n].*") ? "\"" + value.replace("\"", "\"\"") + "\"" : value;
    }

    // Realtime Database: GET (optionally orderBy + equalTo), PUT (set), POST (push), DELETE.

    private Reply database(String method, String path, Map<String, String> params, byte[] body) {
        switch (method) {
            case "GET": {
                JsonElement node = at(path);
                String orderBy = params.get("orderBy");
                // Unlike Firebase, which answers 400 unless the rules index the child and expects
                // orderBy and equalTo as quoted JSON, this takes both raw and needs no index; a
                // match compares string forms, so the number 5 and the text "5" both match
                // equalTo=5.
                if (orderBy != null && node != null && node.isJsonObject()) {
                    JsonObject matches = new JsonObject();
                    for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                        if (entry.getValue().isJsonObject() && entry.getValue().getAsJsonObject().has(orderBy)
                                && string(entry.getValue().getAsJsonObject(), orderBy).equals(params.get("equalTo"))) {
                            matches.add(entry.getKey(), entry.getValue());
                        }
                    }
                    node = matches;
                }
                return json(200, node == null ? JsonNull.INSTANCE : node);
            }
            case "PUT": {
                JsonElement value = JsonParser.parseString(text(body));
                put(path, value);
                return json(200, value);
            }
            case "POST": {
                String key = pushKey();
                put(path + "/" + key, JsonParser.parseString(text(body)));
                JsonObject name = new JsonObject();
                name.addProperty("name", key);
                return json(200, name);
            }
            case "DELETE":
                put(path, null);
                return json(200, JsonNull.INSTANCE);
            default:
                return message(405, "Method not allowed.");
        }
    }

    private JsonElement at(String path) {
        JsonElement node = tree;
        for (String key : keys(path)) {
            if (!node.isJsonObject() || (node = node.getAsJsonObject().get(key)) == null) {
                return null;
            }
        }
        return node;
    }

    /** Sets the node at the path; null or JSON null removes it, and emptied parents go too. */
    private void put(String path, JsonElement value) {
        JsonElement root = with(tree, keys(path), value);
        tree = root != null && root.isJsonObject() ? root.getAsJsonObject() : new JsonObject();
    }

    private static JsonElement with(JsonElement node, List<String> keys, JsonElement value) {
        if (keys.isEmpty()) {
            return value == null || value.isJsonNull() ? null : value;
        }
        JsonObject object = node != null && node.isJsonObject() ? node.getAsJsonObject() : new JsonObject();
        JsonElement child = with(object.get(keys.get(0)), keys.subList(1, keys.size()), value);
        if (child == null) {
            object.remove(keys.get(0));
        } else {
            object.add(keys.get(0), child);
        }
        return object.size() == 0 ? null : object;
    }

    /**
     * Keys are not checked, unlike Firebase, which refuses a key that holds . $ # [ or ].
     */
    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>(Arrays.asList(path.split("/")));
        keys.removeIf(String::isEmpty);
        return keys;
    }

    /** A 20-character push key: 8 characters of the time in milliseconds, then 12 random ones. */
    public static synchronized String pushKey() {
        long time = System.currentTimeMillis();
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        // Each key draws fresh random characters here, unlike Firebase's push IDs, where a key
        // made in the same millisecond as the last one increments its random part so keys keep
        // creation order.
        for (int i = 8; i < 20; i++) {
            key[i] = CHARS.charAt(RANDOM.nextInt(64));
        }
        return new String(key);
    }

    // Storage: PUT uploads, GET downloads (?meta: download URL, ?list: files in the folder), DELETE.

    private Reply storage(String method, String path, String query, byte[] body) {
        File file = new File(folder, path);
        try {
            // The request's content type is not stored, unlike Firebase Storage, which keeps it in
            // the object's metadata; a GET below guesses the type from the bytes instead.
            if ("PUT".equals(method)) {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), body);
                return json(200, meta(path));
            }
            // Only files directly in the folder are listed, with no prefixes for subfolders as a
            // Firebase Storage list result has.
            if ("GET".equals(method) && "list".equals(query)) {
                JsonArray items = new JsonArray();
                File[] files = file.listFiles(File::isFile);
                if (files != null) {
                    Arrays.sort(files);
                    for (File item : files) {
                        items.add(path.isEmpty() ? item.getName() : path.replaceAll("/$", "") + "/" + item.getName());
                    }
                }
                JsonObject list = new JsonObject();
                list.add("items", items);
                return json(200, list);
            }
            if (!file.isFile()) {
                return message(404, "Object does not exist.");
            }
            if ("GET".equals(method) && "meta".equals(query)) {
                return json(200, meta(path));
            }
            if ("GET".equals(method)) {
                byte[] bytes = Files.readAllBytes(file.toPath());
                String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
                return new Reply(200, type != null ? type : "application/octet-stream", bytes);
            }
            if ("DELETE".equals(method)) {
                Files.delete(file.toPath());
                return json(200, JsonNull.INSTANCE);
            }
            return message(405, "Method not allowed.");
        } catch (IOException e) {
            return message(500, e.toString());
        }
    }

    private JsonObject meta(String path) {
        JsonObject meta = new JsonObject();
        meta.addProperty("name", path);
        // This URL carries no access token, unlike a Firebase Storage download URL.
        meta.addProperty("downloadUrl", url() + "storage/" + path);
        return meta;
    }

    // Replies.

    private static Reply json(int status, JsonElement value) {
        return new Reply(status, "application/json; charset=utf-8", value.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply message(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("success", status < 400);
        reply.addProperty("message", message);
        return json(status, reply);
    }

    private static Reply data(int status, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("success", true);
        reply.addProperty("message", message);
        reply.add("data", data);
        return json(status, reply);
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }
}
