/*
 * Stand-in for the readings server, which can't be reached from here. It takes DeviceInfoApi's
 * POST of a JSON array of readings on this machine's loopback, keeps every reading and answers one
 * {"serial_number", "result"} object per reading, the result computed from what it received.
 * Run alone: java -cp <gson jar>:<classes> com.mobile.niklogger.stubserver.DeviceInfoServer [port]
 */
package com.mobile.niklogger.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceInfoServer implements AutoCloseable {
    public static final String PATH = "/v2/device_info";
    private static final String[] FIELDS =
            {"serial_number", "type_meter", "manufacturer", "version_meter", "time_stamp", "data"};

    private final HttpServer server;
    private final List<JsonObject> readings = new CopyOnWriteArrayList<>();

    public DeviceInfoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** The base URL to give the app's niklogger.server.url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/";
    }

    /** Every reading received so far, as sent. */
    public List<JsonObject> readings() {
        return readings;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"error\":\"POST only\"}");
            return;
        }
        JsonArray request;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = new Gson().fromJson(reader, JsonArray.class);
        } catch (JsonParseException | IllegalStateException e) {
            answer(exchange, 400, "{\"error\":\"a JSON array of readings is expected\"}");
            return;
        }
        JsonArray response = new JsonArray();
        for (JsonElement element : request == null ? new JsonArray() : request) {
            JsonObject reading = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            readings.add(reading);
            JsonObject result = new JsonObject();
            JsonElement serial = reading.get("serial_number");
            result.addProperty("serial_number", serial == null || serial.isJsonNull() ? "" : serial.getAsString());
            result.addProperty("result", check(reading));
            response.add(result);
        }
        answer(exchange, 200, response.toString());
    }

    /** "stored" for a complete reading, else the fields it lacks. */
    private static String check(JsonObject reading) {
        StringBuilder missing = new StringBuilder();
        for (String field : FIELDS) {
            JsonElement value = reading.get(field);
            if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
                missing.append(missing.length() == 0 ? "" : ",").append(field);
            }
        }
        return missing.length() == 0 ? "stored" : "missing " + missing;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DeviceInfoServer server = new DeviceInfoServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Readings server on " + server.baseUrl());
    }
}
