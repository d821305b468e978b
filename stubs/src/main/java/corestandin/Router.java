/*
 * Stand-in for the VPN core's router and outbounds (the Go libbox core): picks the outbound for a
 * connection from the route rules (inbound, domain, domain_suffix, domain_keyword, ip_cidr, port,
 * network, clash_mode; route and reject actions; final), and dials through it: direct, block,
 * socks (SOCKS5) and http (CONNECT) chains, selector (the selected member) and urltest (the member
 * with the lowest measured delay). Encrypted protocols have no stand-in: they are dialled directly
 * and a warning is logged once per type. Also measures URL-test latency through an outbound.
 */
package corestandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLSocketFactory;

final class Router {
    private static final int CONNECT_TIMEOUT_MS = 10_000;
    private static final Set<String> MATCH_KEYS = Set.of("inbound", "domain", "domain_suffix", "domain_keyword",
            "ip_cidr", "port", "network", "clash_mode");
    private static final Set<String> DESTINATION_KEYS = Set.of("domain", "domain_suffix", "domain_keyword",
            "ip_cidr");
    private static final Set<String> OPTION_KEYS = Set.of("outbound", "action", "invert", "type", "mode", "rules");

    record Decision(String outbound, String rule) {
    }

    private final BoxService service;
    private final Set<String> warnedTypes = ConcurrentHashMap.newKeySet();

    Router(BoxService service) {
        this.service = service;
    }

    Decision route(String inbound, String host, int port) {
        JsonObject route = service.config.has("route") ? service.config.getAsJsonObject("route") : null;
        if (route != null && route.has("rules")) {
            JsonArray rules = route.getAsJsonArray("rules");
            for (int i = 0; i < rules.size(); i++) {
                JsonObject rule = rules.get(i).getAsJsonObject();
                if (!matches(rule, inbound, host, port)) {
                    continue;
                }
                String action = rule.has("action") ? rule.get("action").getAsString() : "route";
                String name = "rules[" + i + "]";
                if (action.equals("route") && rule.has("outbound")) {
                    return new Decision(rule.get("outbound").getAsString(), name);
                }
                if (action.equals("reject") || action.equals("hijack-dns")) {
                    return new Decision(null, name + " " + action);
                }
            }
        }
        if (route != null && route.has("final")) {
            return new Decision(route.get("final").getAsString(), "final");
        }
        String first = service.outbounds.isEmpty() ? "direct" : service.outbounds.keySet().iterator().next();
        return new Decision(first, "final");
    }

    private boolean matches(JsonObject rule, String inbound, String host, int port) {
        boolean result;
        if ("logical".equals(rule.has("type") ? rule.get("type").getAsString() : null)) {
            boolean and = !"or".equals(rule.has("mode") ? rule.get("mode").getAsString() : "and");
            result = and;
            for (JsonElement nested : rule.getAsJsonArray("rules")) {
                boolean match = matches(nested.getAsJsonObject(), inbound, host, port);
                if (and && !match) {
                    result = false;
                    break;
                }
                if (!and && match) {
                    result = true;
                    break;
                }
            }
        } else {
            result = matchesDefault(rule, inbound, host, port);
        }
        boolean invert = rule.has("invert") && rule.get("invert").getAsBoolean();
        return result != invert;
    }

    private boolean matchesDefault(JsonObject rule, String inbound, String host, int port) {
        boolean hasDestination = false;
        boolean destinationMatch = false;
        for (String key : rule.keySet()) {
            if (OPTION_KEYS.contains(key)) {
                continue;
            }
            if (!MATCH_KEYS.contains(key)) {
                // a condition this stand-in cannot evaluate (rule sets, processes, sniffed protocols)
                return false;
            }
            String[] values = ConfigCheck.strings(rule.get(key));
            if (DESTINATION_KEYS.contains(key)) {
                hasDestination = true;
                destinationMatch |= matchesDestination(key, values, host);
                continue;
            }
            boolean match = switch (key) {
                case "inbound" -> contains(values, inbound);
                case "port" -> contains(values, Integer.toString(port));
                // Every connection is treated as TCP here, so a network condition listing only
                // "udp" never matches, while sing-box matches it against the connection's real
                // network (tcp or udp).
                case "network" -> contains(values, "tcp");
                case "clash_mode" -> containsIgnoreCase(values, service.clashMode);
                default -> false;
            };
            if (!match) {
                return false;
            }
        }
        return !hasDestination || destinationMatch;
    }

    private static boolean matchesDestination(String key, String[] values, String host) {
        String lower = host.toLowerCase(Locale.ROOT);
        for (String value : values) {
            String v = value.toLowerCase(Locale.ROOT);
            switch (key) {
                case "domain":
                    if (lower.equals(v)) {
                        return true;
                    }
                    break;
                case "domain_suffix":
                    String suffix = v.startsWith(".") ? v.substring(1) : v;
                    if (lower.equals(suffix) || lower.endsWith("." + suffix)) {
                        return true;
                    }
                    break;
                case "domain_keyword":
                    if (lower.contains(v)) {
                        return true;
                    }
                    break;
                case "ip_cidr":
                    if (inCidr(host, value)) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    private static boolean inCidr(String host, String cidr) {
        if (!isIpLiteral(host)) {
            return false;
        }
        try {
            int slash = cidr.indexOf('/');
            byte[] network = InetAddress.getByName(slash < 0 ? cidr : cidr.substring(0, slash)).getAddress();
            byte[] address = InetAddress.getByName(host).getAddress();
            if (network.length != address.length) {
                return false;
            }
            int bits = slash < 0 ? network.length * 8 : Integer.parseInt(cidr.substring(slash + 1));
            for (int i = 0; i < bits; i++) {
                int mask = 0x80 >> (i % 8);
                if ((network[i / 8] & mask) != (address[i / 8] & mask)) {
                    return false;
                }
            }
            return true;
        } catch (IOException | NumberFormatException e) {
            return false;
        }
    }

    static boolean isIpLiteral(String host) {
        return host.contains(":") || host.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }

    private static boolean contains(String[] values, String value) {
        for (String v : values) {
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsIgnoreCase(String[] values, String value) {
        for (String v : values) {
            if (v.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** The outbound a group tag currently resolves to (following selectors and urltests). */
    String resolve(String tag) {
        for (int depth = 0; depth < 8; depth++) {
            JsonObject outbound = service.outbounds.get(tag);
            if (outbound == null) {
                return tag;
            }
            String type = outbound.get("type").getAsString();
            if (type.equals("selector")) {
                tag = service.selectedOf(tag);
            } else if (type.equals("urltest")) {
                tag = service.bestOf(tag);
            } else {
                return tag;
            }
        }
        return tag;
    }

    Socket dial(String tag, String host, int port) throws IOException {
        String resolved = resolve(tag);
        JsonObject outbound = service.outbounds.get(resolved);
        String type = outbound == null ? "direct" : outbound.get("type").getAsString();
        switch (type) {
            case "block":
            // A dns outbound refuses the connection in this stub, whereas sing-box's dns outbound
            // answers the DNS queries sent through it.
            case "dns":
                throw new IOException("blocked by outbound " + resolved);
            case "socks":
            case "http": {
                String server = outbound.get("server").getAsString();
                int serverPort = outbound.get("server_port").getAsInt();
                Socket socket = outbound.has("detour")
                        ? dial(outbound.get("detour").getAsString(), server, serverPort)
                        : direct(server, serverPort);
                try {
                    if (type.equals("socks")) {
                        Socks.clientConnect(socket, host, port, string(outbound, "username"),
                                string(outbound, "password"));
                    } else {
                        httpConnect(socket, host, port, string(outbound, "username"), string(outbound, "password"));
                    }
                } catch (IOException e) {
                    socket.close();
                    throw e;
                }
                return socket;
            }
            case "direct":
                return direct(host, port);
            default:
                if (warnedTypes.add(type)) {
                    service.logs.write(Logs.WARN, "stand-in: " + type + " forwarded directly");
                }
                return direct(host, port);
        }
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }

    private static Socket direct(String host, int port) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    private static void httpConnect(Socket socket, String host, int port, String user, String password)
            throws IOException {
        String target = (host.contains(":") ? "[" + host + "]" : host) + ":" + port;
        StringBuilder request = new StringBuilder("CONNECT " + target + " HTTP/1.1\r\nHost: " + target + "\r\n");
        if (user != null) {
            String credentials = java.util.Base64.getEncoder().encodeToString(
                    (user + ":" + (password == null ? "" : password)).getBytes(StandardCharsets.UTF_8));
            request.append("Proxy-Authorization: Basic ").append(credentials).append("\r\n");
        }
        request.append("\r\n");
        OutputStream out = socket.getOutputStream();
        out.write(request.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        String status = readHead(socket.getInputStream()).split("\r\n", 2)[0];
        String[] parts = status.split(" ");
        if (parts.length < 2 || !parts[1].equals("200")) {
            throw new IOException("http proxy refused CONNECT: " + status);
        }
    }

    /** Reads an HTTP head up to and including the blank line, byte by byte (no read-ahead). */
    static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("connection closed before the end of the HTTP head");
            }
            head.write(b);
            matched = (b == '\r' && (matched == 0 || matched == 2)) || (b == '\n' && (matched == 1 || matched == 3))
                    ? matched + 1 : (b == '\r' ? 1 : 0);
            if (head.size() > 65536) {
                throw new IOException("HTTP head too large");
            }
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    /** Opens the URL through the outbound and returns the milliseconds until the response status line. */
    int urlTest(String tag, String url) throws IOException {
        URI uri = URI.create(url);
        boolean https = "https".equalsIgnoreCase(uri.getScheme());
        String host = uri.getHost();
        int port = uri.getPort() > 0 ? uri.getPort() : (https ? 443 : 80);
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            path += "?" + uri.getRawQuery();
        }
        long start = System.nanoTime();
        Socket socket = dial(tag, host, port);
        try {
            socket.setSoTimeout(CONNECT_TIMEOUT_MS);
            if (https) {
                socket = ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, host, port, true);
            }
            OutputStream out = socket.getOutputStream();
            out.write(("GET " + path + " HTTP/1.1\r\nHost: " + host + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            String status = readHead(socket.getInputStream()).split("\r\n", 2)[0];
            if (!status.startsWith("HTTP/")) {
                throw new IOException("not an HTTP response: " + status);
            }
            return (int) Math.max(1, (System.nanoTime() - start) / 1_000_000);
        } finally {
            socket.close();
        }
    }
}
