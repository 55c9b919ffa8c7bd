// Stands in for the app's backend (which cannot be had): the HTTP server the app reaches at ROOT_URL.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend, which cannot be had: an HTTP server on 127.0.0.1 at the port of
 * ROOT_URL (src/main/res/values/urls.xml, "http://127.0.0.1:8787/"). Every "app/..." path of
 * urls.xml answers a form POST with {"data", "msg", "flag"}: flag echoes the request's flag param
 * (null when none was sent), data holds the result, and a refused request gets data null and the
 * reason in msg. "page/..." paths answer plain HTML, "img/..." a placeholder PNG of one colour,
 * "upload/..." the uploaded bytes. State is seeded from stubs/server/seed.json (relative to the
 * working directory) and kept in memory; see {@link Store}.
 */
public final class BackendServer {
    public static final int PORT = 8787;
    /**
     * Where a running server leaves its control (a JDK type, so that a copy of this class loaded by
     * another class loader, such as a Robolectric sandbox, can reach the same server).
     */
    private static final String REGISTRY = "backend.server.control.";
    private static final Map<Integer, BackendServer> STARTED = new HashMap<>();

    private final int port;
    private final HttpServer http;
    private final Store store;
    private final Function<String, String> control;

    private BackendServer(int port) throws IOException {
        this.port = port;
        this.store = new Store(Paths.get("stubs/server/seed.json"));
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.http.createContext("/", this::handle);
        this.control = this::command;
    }

    /** A handle on a server that a copy of this class in another class loader started. */
    private BackendServer(int port, Function<String, String> control) {
        this.port = port;
        this.http = null;
        this.store = null;
        this.control = control;
    }

    /** The shared server on {@link #PORT}, started on first use. */
    public static BackendServer ensureStarted() {
        return start(PORT);
    }

    /** Starts the server on the port, or returns the one already running there. */
    @SuppressWarnings("unchecked")
    public static synchronized BackendServer start(int port) {
        BackendServer server = STARTED.get(port);
        if (server != null) {
            return server;
        }
        Object running = System.getProperties().get(REGISTRY + port);
        if (running instanceof Function) {
            server = new BackendServer(port, (Function<String, String>) running);
        } else {
            try {
                server = new BackendServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("backend: cannot start on port " + port, e);
            }
            server.http.start();
            System.getProperties().put(REGISTRY + port, server.control);
        }
        STARTED.put(port, server);
        return server;
    }

    public int getPort() {
        return port;
    }

    /** Reloads the seed state: orders, users, comments and the rest as in seed.json. */
    public void reset() {
        control.apply("reset");
    }

    /** The last login code issued for the phone (the one get_code printed), or null. */
    public String lastCode(String phone) {
        return control.apply("code:" + phone);
    }

    /** The stored user with that userId as JSON text (deviceToken included), or null. */
    public String user(String userId) {
        return control.apply("user:" + userId);
    }

    /** One list of the stored state ("orders", "releases", ...) as JSON text. */
    public String list(String key) {
        return control.apply("list:" + key);
    }

    private String command(String command) {
        try {
            if (command.equals("reset")) {
                store.reset();
            } else if (command.startsWith("code:")) {
                return store.lastCode(command.substring(5));
            } else if (command.startsWith("user:")) {
                return store.userJson(command.substring(5));
            } else if (command.startsWith("list:")) {
                return store.listJson(command.substring(5));
            }
            return null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // ROOT_URL ends with "/" and the app's paths start without one; any extra slashes go.
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Form form = Form.read(exchange);
            if (path.startsWith("app/")) {
                answerApi(exchange, path, form);
            } else if (path.startsWith("page/")) {
                answerPage(exchange, path, form);
            } else if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", placeholderPng(path));
            } else if (path.startsWith("upload/") && store.upload(path) != null) {
                send(exchange, 200, path.endsWith(".jpg") ? "image/jpeg" : "image/png", store.upload(path));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answerApi(HttpExchange exchange, String path, Form form) throws IOException {
        Object data;
        String msg;
        try {
            data = store.call(path, form);
            if (data == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            msg = "OK";
        } catch (Store.Refusal refusal) {
            data = null;
            msg = refusal.getMessage();
        }
        JSONObject reply = Store.obj("data", data, "msg", msg, "flag", form.params.get("flag"));
        String json = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
        System.out.println("[backend] " + path + " " + form.params + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** use_explain: how ordering works; device_explain?productId=: the product's text and devices. */
    private void answerPage(HttpExchange exchange, String path, Form form) throws IOException {
        StringBuilder body = new StringBuilder();
        if (path.equals("page/use_explain")) {
            body.append("<h2>使用说明</h2><ol>")
                    .append("<li>登录：输入手机号获取验证码，凭验证码登录。</li>")
                    .append("<li>下单：在首页选择拍摄类别、数量、日期与地址，提交订单后在订单页支付。</li>")
                    .append("<li>摄影师：在摄影师页浏览证书、作品、已约时间与评价，可直接向其下单。</li>")
                    .append("<li>订单：按订单状态确认摄影师、确认到达、确认拍摄完成、退单或评价。</li>")
                    .append("</ol>");
        } else if (path.equals("page/device_explain")) {
            JSONObject product = store.product(form.get("productId"));
            if (product == null) {
                body.append("<h2>器材说明</h2><p>未找到该产品。</p>");
            } else {
                body.append("<h2>").append(html(product.getString("pName"))).append("</h2><p>")
                        .append(html(product.getString("info"))).append("</p><ul>");
                for (Object device : store.productDevices(product.getString("pId"))) {
                    JSONObject d = (JSONObject) device;
                    body.append("<li>").append(html(d.getString("ePname"))).append("：").append(html(d.getString("eCname"))).append("</li>");
                }
                body.append("</ul>");
            }
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path.substring(5) + "</title></head><body>" + body + "</body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A solid PNG whose colour follows the path, so that different pictures tell apart; banners are wide. */
    private static byte[] placeholderPng(String path) throws IOException {
        boolean banner = path.startsWith("img/banner/");
        BufferedImage image = new BufferedImage(banner ? 640 : 160, banner ? 280 : 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server on 8787 (or the port given) and keeps it running until the process ends. */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("[backend] listening on http://127.0.0.1:" + server.getPort() + "/ (seed stubs/server/seed.json); Ctrl-C stops it");
    }
}
