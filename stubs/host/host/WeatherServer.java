// Host stand-in for the Yahoo weather service (yahoo/ExampleRequest's forecastrss): an HTTP server on 127.0.0.1 inside
// the test JVM. It answers a request for a city ("location=city[,state]") from the cities in weather.json beside this
// file, in the shape that bean/weather reads (current_observation, forecasts dated from today), in Celsius.
package host;

import com.belnono.yahoo.ExampleRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WeatherServer {
    private static WeatherServer current;

    /** City name -> {region, country, humidity %, chill °C, days: [code, high, low] from today on}. */
    private final JsonObject cities;
    private final HttpServer server;
    /** The location of every request, in order. */
    public final List<String> asked = new ArrayList<>();

    private WeatherServer() throws IOException {
        cities = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/host/host/weather.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** A fresh service (the previous one stops) that ExampleRequest now asks. */
    public static synchronized WeatherServer start() throws IOException {
        if (current != null) {
            current.server.stop(0);
        }
        current = new WeatherServer();
        System.setProperty(ExampleRequest.WEATHER_URL_PROPERTY, "http://127.0.0.1:" + current.server.getAddress().getPort() + "/forecastrss");
        return current;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String location = "";
        String query = exchange.getRequestURI().getRawQuery();
        // Only the location parameter is read. The Yahoo forecastrss service also takes u to pick
        // the unit and checks an OAuth signature, while this server ignores both, answers every
        // request in Celsius and needs no credentials.
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("location=")) {
                location = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
            }
        }
        asked.add(location);
        String name = location.split(",")[0].trim();
        JsonObject city = null;
        for (String known : cities.keySet()) {
            if (known.equalsIgnoreCase(name)) {
                city = cities.getAsJsonObject(known);
                name = known;
            }
        }
        if (city == null) {
            send(exchange, 404, "{\"error\":\"no such location: " + name.replace("\"", "") + "\"}");
            return;
        }
        JsonArray days = city.getAsJsonArray("days");
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        List<Map<String, Object>> forecasts = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            JsonArray d = days.get(i).getAsJsonArray();
            Map<String, Object> forecast = new LinkedHashMap<>();
            forecast.put("date", day.getTimeInMillis() / 1000);
            forecast.put("low", d.get(2).getAsInt());
            forecast.put("high", d.get(1).getAsInt());
            forecast.put("code", d.get(0).getAsInt());
            forecasts.add(forecast);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("city", name);
        place.put("region", city.get("region").getAsString());
        place.put("country", city.get("country").getAsString());
        Map<String, Object> observation = new LinkedHashMap<>();
        observation.put("wind", Map.of("chill", city.get("chill").getAsInt()));
        observation.put("atmosphere", Map.of("humidity", city.get("humidity").getAsInt()));
        observation.put("condition", Map.of("code", days.get(0).getAsJsonArray().get(0).getAsInt(), "temperature", city.get("chill").getAsInt()));
        observation.put("pubdate", System.currentTimeMillis() / 1000);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("location", place);
        body.put("current_observation", observation);
        body.put("forecasts", forecasts);
        send(exchange, 200, new Gson().toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
