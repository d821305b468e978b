/*
 * Stand-in for the VPN core's clash API server (the Go libbox core's experimental.clash_api): an
 * HTTP server on the controller port, bound to loopback, serving the connections list
 * (GET /connections), closing one (DELETE /connections/{id}) or all (DELETE /connections), and the
 * mode (GET and PATCH /configs). A configured secret is required as "Authorization: Bearer".
 */
package corestandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

final class ClashApi {
    private final BoxService service;
    private final String secret;
    private final HttpServer server;

    ClashApi(BoxService service, String controller, String secret) throws IOException {
        this.service = service;
        this.secret = secret;
        int port = Integer.parseInt(controller.substring(controller.lastIndexOf(':') + 1));
        // The host part of the controller address is dropped here and the server always binds
        // loopback, while the real clash API listens on the address the controller gives.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(service.workers);
        server.createContext("/", this::handle);
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!secret.isEmpty()
                    && !("Bearer " + secret).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "{\"message\":\"Unauthorized\"}");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.equals("/connections") && method.equals("GET")) {
                send(exchange, 200, connections().toString());
            } else if (path.equals("/connections") && method.equals("DELETE")) {
                service.tracker.closeAll();
                send(exchange, 204, null);
            } else if (path.startsWith("/connections/") && method.equals("DELETE")) {
                service.tracker.close(path.substring("/connections/".length()));
                send(exchange, 204, null);
            } else if (path.equals("/configs") && method.equals("GET")) {
                JsonObject configs = new JsonObject();
                configs.addProperty("mode", service.clashMode);
                send(exchange, 200, configs.toString());
            } else if (path.equals("/configs") && method.equals("PATCH")) {
                JsonObject body = JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (body.has("mode")) {
                    try {
                        service.setClashMode(body.get("mode").getAsString());
                    } catch (Exception e) {
                        send(exchange, 400, "{\"message\":\"" + e.getMessage() + "\"}");
                        return;
                    }
                }
                send(exchange, 204, null);
            } else {
                // Routes that the real clash API also serves, such as /proxies, /traffic, /logs
                // and /version, get this 404 in the stub.
                send(exchange, 404, "{\"message\":\"Resource not found\"}");
            }
        }
    }

    private JsonObject connections() {
        JsonObject root = new JsonObject();
        root.addProperty("downloadTotal", service.tracker.downlinkTotal.get());
        root.addProperty("uploadTotal", service.tracker.uplinkTotal.get());
        JsonArray list = new JsonArray();
        for (Data.Connection connection : service.tracker.list()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", connection.id());
            JsonObject metadata = new JsonObject();
            metadata.addProperty("network", connection.network());
            metadata.addProperty("type", connection.inbound());
            int sourceColon = connection.source().lastIndexOf(':');
            metadata.addProperty("sourceIP", connection.source().substring(0, sourceColon));
            metadata.addProperty("sourcePort", connection.source().substring(sourceColon + 1));
            int destinationColon = connection.destination().lastIndexOf(':');
            String destinationHost = connection.destination().substring(0, destinationColon);
            metadata.addProperty("destinationIP", Router.isIpLiteral(destinationHost) ? destinationHost : "");
            metadata.addProperty("destinationPort", connection.destination().substring(destinationColon + 1));
            metadata.addProperty("host", Router.isIpLiteral(destinationHost) ? "" : destinationHost);
            item.add("metadata", metadata);
            item.addProperty("upload", connection.upload());
            item.addProperty("download", connection.download());
            item.addProperty("start", Instant.ofEpochMilli(connection.startedAt()).toString());
            JsonArray chains = new JsonArray();
            chains.add(connection.outbound());
            item.add("chains", chains);
            item.addProperty("rule", connection.rule());
            item.addProperty("rulePayload", "");
            list.add(item);
        }
        root.add("connections", list);
        root.addProperty("memory", Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
        return root;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
