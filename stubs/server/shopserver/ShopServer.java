/*
 * Stand-in for the shop's server, which is not available here: a small HTTP server on this machine
 * with the two calls the app makes. It holds the data of shop-data.json beside it and the sales it
 * has taken.
 *   POST /login  (form: email, password) -> {status, msg, data: {user, outlet, categories, products,
 *                payment_methods, sales_types, sales_payments, promos}}, or status false and a message
 *   POST /sales  (JSON list of sales)     -> {status, msg}: keeps them all, or none when a sale has
 *                no kode
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {
    private static HttpServer server;
    private static JsonObject data;
    private static final JsonArray sales = new JsonArray();

    /** Starts the server on the loopback address once; later calls do nothing. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        data = JsonParser.parseReader(new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shop-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", exchange -> answer(exchange, login(form(body(exchange)))));
        server.createContext("/sales", exchange -> answer(exchange, takeSales(JsonParser.parseString(body(exchange)).getAsJsonArray())));
        server.start();
    }

    /** The sales taken so far. */
    public static synchronized JsonArray sales() {
        return sales.deepCopy();
    }

    private static JsonObject login(Map<String, String> form) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(form.getOrDefault("email", ""))
                    && user.get("password").getAsString().equals(form.get("password"))) {
                JsonObject payload = data.deepCopy();
                payload.remove("users");
                JsonObject shown = user.deepCopy();
                shown.remove("password");
                payload.add("user", shown);
                return result(true, "Login berhasil", payload);
            }
        }
        return result(false, "Email atau password salah", null);
    }

    private static synchronized JsonObject takeSales(JsonArray posted) {
        for (JsonElement element : posted) {
            JsonObject sale = element.getAsJsonObject();
            if (!sale.has("kode") || sale.get("kode").getAsString().isEmpty()) {
                return result(false, "Sales tanpa kode ditolak", null);
            }
        }
        sales.addAll(posted);
        return result(true, posted.size() + " sales diterima", null);
    }

    private static JsonObject result(boolean status, String msg, JsonObject payload) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("msg", msg);
        if (payload != null) json.add("data", payload);
        return json;
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void answer(HttpExchange exchange, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
