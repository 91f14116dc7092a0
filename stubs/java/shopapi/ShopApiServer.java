/*
 * Stand-in for the shop's API server, which can't be had here. It answers the app's form-encoded
 * POST calls from a JSON data file (drivers, customers, zones, products, orders with their lines),
 * keeps changes in memory and prints one line per request. It listens on loopback only.
 *
 * Run on its own as the README shows: shopapi.ShopApiServer stubs/data.json [port]
 */
package shopapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopApiServer {

    private static final String[] STATUS_TOTALS = {"total_pending", "total_inprocess", "total_outof_delivery", "total_complete", "total_cancel"};

    private final JsonObject data;
    private final HttpServer server;
    /** The path of every call answered, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public ShopApiServer(String dataJson, int port) throws IOException {
        data = new Gson().fromJson(dataJson, JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        ShopApiServer server = new ShopApiServer(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8), port);
        System.out.println("Shop API stub on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The data as it stands now, changes included. */
    public JsonObject data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        System.out.println("stub: " + exchange.getRequestMethod() + " " + path + " " + form);
        requests.add(call);

        JsonElement answer;
        synchronized (data) {
            answer = answer(call, form);
        }
        byte[] body = (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private JsonElement answer(String call, Map<String, String> form) {
        String driverId = form.get("driver_id");
        switch (call) {
            case "logindriver": {
                JsonObject driver = find("drivers", "mobile_no", form.get("mobile_no"));
                if (driver == null) {
                    return reply(false, "This mobile number is not registered");
                }
                JsonObject answer = reply(true, "Login successful");
                JsonObject loginData = new JsonObject();
                loginData.add("driver_id", driver.get("driver_id"));
                answer.add("data", loginData);
                return answer;
            }
            case "checkversion":
                return reply(true, "The app is up to date");
            case "gettotalorders": {
                int[] counts = new int[STATUS_TOTALS.length];
                for (JsonObject order : driverOrders(driverId)) {
                    counts[Integer.parseInt(text(order, "order_status"))]++;
                }
                JsonObject totals = new JsonObject();
                for (int i = 0; i < counts.length; i++) {
                    totals.addProperty(STATUS_TOTALS[i], String.valueOf(counts[i]));
                }
                JsonArray rows = new JsonArray();
                rows.add(totals);
                return withData(rows);
            }
            case "getdriverorderslist": {
                String date = form.get("order_date");
                String status = form.get("order_status");
                JsonArray rows = new JsonArray();
                for (JsonObject order : driverOrders(driverId)) {
                    if ((date == null || text(order, "order_date").startsWith(date))
                            && (status == null || text(order, "order_status").equals(status))) {
                        rows.add(header(order));
                    }
                }
                return withData(rows);
            }
            case "getorderdetails": {
                JsonObject order = driverOrder(driverId, form.get("order_id"));
                if (order == null) {
                    return reply(false, "Order not found");
                }
                JsonObject detail = new JsonObject();
                JsonArray headers = new JsonArray();
                headers.add(header(order));
                detail.add("order_detail", headers);
                JsonArray lines = new JsonArray();
                for (JsonElement line : order.getAsJsonArray("lines")) {
                    lines.add(line(order, line.getAsJsonObject(), lines.size()));
                }
                detail.add("order_product_detail", lines);
                return withData(detail);
            }
            case "ordercompleted":
                return close(find("orders", "order_id", form.get("order_id")), "3", "Order completed");
            case "cancelorder": {
                JsonObject order = driverOrder(driverId, form.get("order_id"));
                if (order != null) {
                    order.addProperty("cancellation_reason", form.get("cancellation_reason"));
                }
                return close(order, "4", "Order cancelled");
            }
            case "getproduct":
                return withData(data.getAsJsonArray("products"));
            case "updatedriverlocation": {
                JsonObject driver = find("drivers", "driver_id", driverId);
                if (driver == null) {
                    return reply(false, "Unknown driver");
                }
                driver.addProperty("latitude", form.get("latitude"));
                driver.addProperty("longitude", form.get("longitude"));
                return reply(true, "Location updated");
            }
            case "getcustomeraddress":
                return zonesOf(driverId);
            default:
                return null;
        }
    }

    /** The driver's orders grouped by the zone and location of their customers; empty groups are left out. */
    private JsonArray zonesOf(String driverId) {
        JsonArray zones = new JsonArray();
        List<JsonObject> driverOrders = driverOrders(driverId);
        for (JsonElement z : data.getAsJsonArray("zones")) {
            JsonObject zone = z.getAsJsonObject();
            JsonArray locations = new JsonArray();
            for (JsonElement l : zone.getAsJsonArray("locations")) {
                JsonObject location = l.getAsJsonObject().deepCopy();
                JsonArray orders = new JsonArray();
                for (JsonObject order : driverOrders) {
                    JsonObject customer = find("customers", "customer_id", text(order, "customer_id"));
                    if (text(customer, "zone_location_id").equals(text(location, "zone_location_id"))) {
                        JsonArray lines = order.getAsJsonArray("lines");
                        for (int i = 0; i < lines.size(); i++) {
                            JsonObject row = line(order, lines.get(i).getAsJsonObject(), i);
                            row.addProperty("orders_products_cid", text(order, "customer_id"));
                            row.addProperty("orders_cart_date", text(order, "order_date"));
                            row.addProperty("orders_products_status", text(order, "order_status"));
                            orders.add(row);
                        }
                    }
                }
                if (orders.size() > 0) {
                    location.add("orders", orders);
                    locations.add(location);
                }
            }
            if (locations.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("zone", zone.get("zone"));
                group.add("zone_location", locations);
                zones.add(group);
            }
        }
        return zones;
    }

    private JsonObject close(JsonObject order, String status, String msg) {
        if (order == null) {
            return reply(false, "Order not found");
        }
        order.addProperty("order_status", status);
        order.addProperty("order_completed_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return reply(true, msg);
    }

    /** An order's header: its own fields, its customer's, and the amounts worked out from its lines. */
    private JsonObject header(JsonObject order) {
        JsonObject header = new JsonObject();
        JsonObject customer = find("customers", "customer_id", text(order, "customer_id"));
        for (Map.Entry<String, JsonElement> field : customer.entrySet()) {
            header.add(field.getKey(), field.getValue());
        }
        header.addProperty("customer_order_customerid", text(order, "customer_id"));
        header.addProperty("customer_zone_location_id", text(customer, "zone_location_id"));
        for (Map.Entry<String, JsonElement> field : order.entrySet()) {
            if (!field.getKey().equals("lines")) {
                header.add(field.getKey(), field.getValue());
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement line : order.getAsJsonArray("lines")) {
            total = total.add(lineTotal(line.getAsJsonObject()));
        }
        header.addProperty("order_total_amount", total.toPlainString());
        header.addProperty("order_final_amount", total.add(new BigDecimal(text(order, "order_delivery_charge"))).toPlainString());
        return header;
    }

    /** One product line of an order, with the product's name, picture and rate. */
    private JsonObject line(JsonObject order, JsonObject line, int index) {
        JsonObject product = find("products", "product_id", text(line, "product_id"));
        JsonObject row = new JsonObject();
        row.addProperty("orders_productsid", text(order, "order_id") + "." + (index + 1));
        row.addProperty("orders_products_order_id", text(order, "order_id"));
        row.addProperty("orders_product_id", text(line, "product_id"));
        row.addProperty("orders_product_qty", text(line, "qty"));
        row.addProperty("orders_product_amount", text(product, "product_amount"));
        row.addProperty("orders_product_total_amount", lineTotal(line).toPlainString());
        row.addProperty("product_name", text(product, "product_name"));
        row.addProperty("product_pic", text(product, "product_pic"));
        row.addProperty("product_amount", text(product, "product_amount"));
        return row;
    }

    private BigDecimal lineTotal(JsonObject line) {
        JsonObject product = find("products", "product_id", text(line, "product_id"));
        return new BigDecimal(text(product, "product_amount")).multiply(new BigDecimal(text(line, "qty")));
    }

    private List<JsonObject> driverOrders(String driverId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : data.getAsJsonArray("orders")) {
            if (text(order.getAsJsonObject(), "driver_id").equals(driverId)) {
                orders.add(order.getAsJsonObject());
            }
        }
        return orders;
    }

    private JsonObject driverOrder(String driverId, String orderId) {
        for (JsonObject order : driverOrders(driverId)) {
            if (text(order, "order_id").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (text(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject reply(boolean status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject withData(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.add("data", value);
        return answer;
    }
}
