// Stand-in for the app's wallpaper API server (outside code, not to be had here): answers what the
// app asks, computed from the data file walls.tsv beside it, and serves plain generated images.
package wallserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class WallServer {
    static final int PAGE_SIZE = 100;

    record Wall(int id, String name, int category, String resolution, String size) {
    }

    private final Map<Integer, String> categories = new LinkedHashMap<>();
    private final List<Wall> walls = new ArrayList<>();
    private final Map<Integer, Integer> views = new HashMap<>();
    private final List<String> apps = new ArrayList<>();
    private final Random random = new Random();
    private HttpServer server;

    public WallServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split("\t");
            switch (f[0]) {
                case "C" -> categories.put(Integer.parseInt(f[1]), f[2]);
                case "W" -> {
                    Wall wall = new Wall(Integer.parseInt(f[1]), f[2], Integer.parseInt(f[3]), f[4], f[5]);
                    walls.add(0, wall); // newest first
                    views.put(wall.id, Integer.parseInt(f[6]));
                }
                case "A" -> apps.add(f[1]);
                default -> { }
            }
        }
    }

    /** Starts serving on 127.0.0.1 at this port (0 picks a free one). */
    public WallServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized int views(int id) {
        return views.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        try {
            if (path.startsWith("/img/")) {
                String[] p = path.split("/");
                reply(exchange, "image/png", image(p[2], Integer.parseInt(p[3].replace(".png", ""))));
            } else if (path.equals("/update_view")) {
                reply(exchange, updateView(Integer.parseInt(params(query).get("image_id"))));
            } else if (path.startsWith("/get_wallpapers")) {
                reply(exchange, randomWall(base));
            } else if (path.equals("/Wallreels/wall_reels_more.json")) {
                reply(exchange, moreApps(base));
            } else if (path.equals("/") && query != null && query.startsWith("get_category_details")) {
                Map<String, String> p = params(query);
                int category = Integer.parseInt(p.get("id"));
                reply(exchange, page(base, walls.stream().filter(w -> w.category == category).toList(), Integer.parseInt(p.get("page"))));
            } else if (path.equals("/")) {
                reply(exchange, categories(base));
            } else if (path.matches("/\\d+")) {
                reply(exchange, page(base, walls, Integer.parseInt(path.substring(1))));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private synchronized String updateView(int id) {
        views.computeIfPresent(id, (k, v) -> v + 1);
        return "{\"status\":\"ok\",\"count\":1}";
    }

    private String categories(String base) {
        StringBuilder json = new StringBuilder("{\"status\":\"ok\",\"count\":" + categories.size() + ",\"categories\":[");
        String sep = "";
        for (Map.Entry<Integer, String> c : categories.entrySet()) {
            long total = walls.stream().filter(w -> w.category == c.getKey()).count();
            json.append(sep).append("{\"category_id\":\"").append(c.getKey()).append("\",\"category_name\":").append(quote(c.getValue()))
                    .append(",\"category_image\":\"").append(base).append("img/cat/").append(c.getKey()).append(".png\"")
                    .append(",\"total_wallpaper\":\"").append(total).append("\"}");
            sep = ",";
        }
        return json.append("]}").toString();
    }

    /** One page of these wallpapers, PAGE_SIZE a page, counting from 1; past the end it is empty. */
    private String page(String base, List<Wall> list, int page) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        return posts(base, list.subList(from, Math.min(list.size(), from + PAGE_SIZE)), list.size());
    }

    private String randomWall(String base) {
        return posts(base, List.of(walls.get(random.nextInt(walls.size()))), walls.size());
    }

    private synchronized String posts(String base, List<Wall> page, int total) {
        StringBuilder json = new StringBuilder("{\"status\":\"ok\",\"count\":" + page.size() + ",\"count_total\":" + total + ",\"posts\":[");
        String sep = "";
        for (Wall w : page) {
            json.append(sep).append("{\"image_id\":\"").append(w.id).append("\",\"image_name\":").append(quote(w.name))
                    .append(",\"image_url\":\"").append(base).append("img/full/").append(w.id).append(".png\"")
                    .append(",\"thumb_url\":\"").append(base).append("img/thumb/").append(w.id).append(".png\"")
                    .append(",\"size\":\"").append(w.size).append("\",\"downloads\":").append(w.id % 50)
                    .append(",\"category_id\":").append(w.category).append(",\"views\":\"").append(views.get(w.id))
                    .append("\",\"category_name\":").append(quote(categories.get(w.category)))
                    .append(",\"resolution\":\"").append(w.resolution).append("\",\"mime\":\"image/png\"}");
            sep = ",";
        }
        return json.append("]}").toString();
    }

    private String moreApps(String base) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < apps.size(); i++) {
            json.append(i == 0 ? "" : ",").append("{\"name\":").append(quote(apps.get(i)))
                    .append(",\"img\":\"").append(base).append("img/app/").append(i + 1).append(".png\"}");
        }
        return json.append("]").toString();
    }

    /** A plain picture of one colour, told apart by kind and id; thumbnails are smaller. */
    static byte[] image(String kind, int id) throws IOException {
        int width = kind.equals("full") ? 360 : 90;
        int height = kind.equals("full") ? 640 : 160;
        float hue = (id * 0.137f + (kind.equals("cat") ? 0.5f : 0f)) % 1f;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, kind.equals("app") ? 0.4f : 0.7f, 0.85f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        reply(exchange, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        new WallServer(Path.of("stubs/wallserver/walls.tsv")).start(port);
        System.out.println("Wallpaper server at http://127.0.0.1:" + port + "/");
    }
}
