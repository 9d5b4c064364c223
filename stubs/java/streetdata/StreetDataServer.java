// Stand-in for Baidu's street-data service (sv.map.baidu.com/?qt=qsdata&x=..&y=..): an HTTP server on this
// machine that answers the id of the panorama point in street_panoramas.json nearest to (x, y).
package streetdata;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reached as the HTTP proxy: set http.proxyHost to 127.0.0.1 and http.proxyPort to {@link #getPort()}. */
public class StreetDataServer {
    /** Farthest a panorama point may be from the query, in Mercator metres. */
    private static final double NEAR = 200;

    private static class Point {
        String id;
        double x, y;
    }

    private static class Data {
        List<Point> panoramas;
    }

    private final List<Point> points;
    private final HttpServer server;

    public StreetDataServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(StreetDataServer.class.getClassLoader()
                .getResourceAsStream("street_panoramas.json"), StandardCharsets.UTF_8)) {
            points = new Gson().fromJson(in, Data.class).panoramas;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        double x = Double.parseDouble(query.get("x")), y = Double.parseDouble(query.get("y"));
        Point nearest = null;
        double best = NEAR;
        for (Point p : points) {
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) {
                best = d;
                nearest = p;
            }
        }
        String body = nearest == null ? "{\"content\":[]}" : "{\"content\":[{\"ID\":\"" + nearest.id + "\"}]}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
