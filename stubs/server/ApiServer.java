package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's sign-in and config server: the four calls of network.ApiInterface, on
 * loopback only, with users and their OpenVPN client configs kept in memory. JDK only; run it alone
 * with `java stubs/server/ApiServer.java PORT`.
 */
public final class ApiServer {

    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final HttpServer server;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the loopback port (0 picks a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(port);
        apiServer.server.start();
        return apiServer;
    }

    /** The base URL that the app's API setting takes. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/vpnlocal/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        String email = form.getOrDefault("email", form.getOrDefault("username", ""));
        Map<String, String> user = users.get(email);
        switch (call) {
            case "register" -> {
                if (email.isEmpty() || form.getOrDefault("password", "").isEmpty()) {
                    answer(exchange, 200, status("failed", "E-mail and password are required"));
                } else if (user != null) {
                    answer(exchange, 200, status("error", "User already exists"));
                } else {
                    Map<String, String> created = new HashMap<>(form);
                    created.put("id", String.valueOf(users.size() + 1));
                    created.put("regdate", LocalDate.now().toString());
                    users.put(email, created);
                    answer(exchange, 200, withUser("success", "User created", created));
                }
            }
            case "login" -> {
                if (user == null || !user.get("password").equals(form.get("password"))) {
                    answer(exchange, 200, status("error", "Wrong e-mail or password"));
                } else {
                    answer(exchange, 200, withUser("success", "Logged in", user));
                }
            }
            case "createkeystore" -> {
                if (user == null) {
                    answer(exchange, 404, status("error", "No such user"));
                } else {
                    configs.put(email, clientConfig(email));
                    answer(exchange, 200, status("success", "Keystore created"));
                }
            }
            case "getkeystore" -> {
                String config = configs.get(email);
                if (config == null) {
                    answer(exchange, 404, status("error", "No keystore"));
                } else {
                    answer(exchange, 200, "{\"data\":[{\"server_openvpn\":" + quote(config) + "}]}");
                }
            }
            default -> answer(exchange, 404, status("error", "No such call"));
        }
    }

    private String clientConfig(String email) {
        return "# OpenVPN client config for " + email + "\n"
                + "client\ndev tun\nproto udp\n"
                + "remote " + server.getAddress().getAddress().getHostAddress() + " 1194\n"
                + "resolv-retry infinite\nnobind\npersist-key\npersist-tun\nremote-cert-tls server\nverb 3\n";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim());
            }
        }
        return form;
    }

    private static String status(String status, String message) {
        return "{\"status\":" + quote(status) + ",\"message\":" + quote(message) + "}";
    }

    private static String withUser(String status, String message, Map<String, String> user) {
        return "{\"status\":" + quote(status) + ",\"message\":" + quote(message)
                + ",\"user\":{\"id\":" + user.get("id")
                + ",\"email\":" + quote(user.get("email"))
                + ",\"firstname\":" + quote(user.getOrDefault("firstname", ""))
                + ",\"lastname\":" + quote(user.getOrDefault("lastname", ""))
                + ",\"country\":" + quote(user.getOrDefault("country", ""))
                + ",\"mobile\":" + quote(user.getOrDefault("phone", ""))
                + ",\"regdate\":" + quote(user.get("regdate"))
                + ",\"activestatus\":true,\"subscriber_paid\":false,\"serveruser\":0}}";
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\n' -> out.append("\\n");
                default -> out.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return out.append('"').toString();
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = start(Integer.parseInt(args[0]));
        System.out.println("API server stand-in at " + apiServer.baseUrl());
    }
}
