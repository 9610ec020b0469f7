/*
 * Stand-in for the ad server (an ad service that can't be had here): a small HTTP server on this
 * machine. POST /api/config with app_id answers that app's ad config, in the ApiResponse envelope,
 * from a data file (a JSON object: app id to config); GET /files/<name> serves the files beside
 * the data file. "${server}" in the data stands for this server's base URL. POST /api/v2 is an
 * ad request of the in-house network (form fields pos and media, JSON): it answers the first
 * pos.ad_count ads of the slot pos.id from the "slots" of the app media.app_id. GET /track/...
 * (the ads' report links) is kept in tracked().
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AdServer {
    private final HttpServer server;
    private final File data;
    private final List<String> tracked = new ArrayList<>();

    /**
     * Serves data on port of the loopback address (0: any free port).
     */
    public AdServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/config", this::config);
        server.createContext("/files/", this::file);
        server.createContext("/api/v2", this::ads);
        server.createContext("/track/", this::track);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("ad server at " + server.url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void config(HttpExchange exchange) throws IOException {
        String appId = formValue(read(exchange.getRequestBody()), "app_id");
        JsonObject answer = new JsonObject();
        try {
            JsonObject configs = configs();
            JsonElement config = appId == null ? null : configs.get(appId);
            answer.addProperty("errCode", config == null ? 1 : 0);
            answer.addProperty("errMsg", config == null ? "unknown app id " + appId : "");
            answer.add("data", config == null ? JsonNull.INSTANCE : config);
        } catch (JsonParseException | IllegalStateException e) {
            throw new IOException(data + " is not valid", e);
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject configs() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8).replace("${server}", url())).getAsJsonObject();
    }

    private void ads(HttpExchange exchange) throws IOException {
        String form = read(exchange.getRequestBody());
        JsonObject answer = new JsonObject();
        JsonObject pos = JsonParser.parseString(formValue(form, "pos")).getAsJsonObject();
        String appId = JsonParser.parseString(formValue(form, "media")).getAsJsonObject().get("app_id").getAsString();
        String slot = pos.get("id").getAsString();
        JsonObject config = configs().getAsJsonObject(appId);
        JsonObject slots = config == null ? null : config.getAsJsonObject("slots");
        JsonArray ads = slots == null ? null : slots.getAsJsonArray(slot);
        if (ads == null) {
            answer.addProperty("ret", 1);
            answer.addProperty("msg", "no ads for slot " + slot + " of " + appId);
        } else {
            JsonArray list = new JsonArray();
            for (int i = 0; i < ads.size() && i < pos.get("ad_count").getAsInt(); i++) {
                list.add(ads.get(i));
            }
            JsonObject group = new JsonObject();
            group.add("list", list);
            JsonObject groups = new JsonObject();
            groups.add(slot, group);
            answer.addProperty("ret", 0);
            answer.addProperty("msg", "");
            answer.add("data", groups);
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void track(HttpExchange exchange) throws IOException {
        synchronized (tracked) {
            tracked.add(exchange.getRequestURI().toString());
        }
        send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The report links requested so far (path and query).
     */
    public List<String> tracked() {
        synchronized (tracked) {
            return new ArrayList<>(tracked);
        }
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(data.getParentFile(), exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!file.isFile() || file.getName().startsWith(".")) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private static String formValue(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
