/*
 * Stand-in for the VPN core's mixed, socks and http inbounds (the Go libbox core): listens on its
 * port, always on loopback, and serves SOCKS5 (CONNECT) and HTTP proxy requests (CONNECT and
 * absolute-URI requests), routing each connection and relaying it with byte counting.
 */
package corestandin;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

/**
 * Binds a loopback TCP listener in the constructor; start then runs an accept loop on the
 * service's worker pool and hands each client to its own worker. serve peeks at the first byte. A
 * 5 on a non-http inbound starts a SOCKS5 handshake, any other case on a non-socks inbound is
 * replayed into HTTP parsing, and the rest are closed. Both paths call open, which registers the
 * connection with the tracker, asks the router for a decision and dials, returning null when the
 * route rejects or the dial fails. relay copies remote-to-client on another worker and
 * client-to-remote on the current one, counting bytes on the tracked connection. The tracked
 * connection closes both sockets once the remote-to-client copy ends or fails.
 */
final class ProxyInbound {
    final String tag;
    final String type;
    private final BoxService service;
    private final ServerSocket server;

    ProxyInbound(BoxService service, String tag, String type, int port) throws IOException {
        this.service = service;
        this.tag = tag;
        this.type = type;
        ServerSocket socket = new ServerSocket();
        try {
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        } catch (IOException e) {
            socket.close();
            throw new IOException("inbound/" + type + "[" + tag + "]: listen tcp 127.0.0.1:" + port + ": "
                    + e.getMessage(), e);
        }
        this.server = socket;
    }

    int port() {
        return server.getLocalPort();
    }

    void start() {
        service.workers.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    try {
                        service.workers.execute(() -> serve(client));
                    } catch (RejectedExecutionException e) {
                        closeQuietly(client);
                    }
                } catch (IOException e) {
                    if (!server.isClosed()) {
                        service.logs.write(Logs.ERROR, "inbound/" + type + "[" + tag + "]: " + e.getMessage());
                    }
                }
            }
        });
        service.logs.write(Logs.INFO, "inbound/" + type + "[" + tag + "]: tcp server started at 127.0.0.1:" + port());
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
            // nothing left to release
        }
    }

    private void serve(Socket client) {
        String source = client.getInetAddress().getHostAddress() + ":" + client.getPort();
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            in.mark(1);
            int first = in.read();
            if (first < 0) {
                client.close();
                return;
            }
            if (first == 5 && !type.equals("http")) {
                Socks.Target target = Socks.serverHandshake(in, out);
                Opened remote = open(client, source, target.host(), target.port());
                if (remote == null) {
                    Socks.reply(out, 2);
                    client.close();
                    return;
                }
                Socks.reply(out, 0);
                relay(client, in, remote, null);
            } else if (!type.equals("socks")) {
                in.reset();
                serveHttp(client, in, out, source);
            } else {
                client.close();
            }
        } catch (IOException e) {
            service.logs.write(Logs.DEBUG, "inbound/" + type + "[" + tag + "]: " + source + ": " + e.getMessage());
            closeQuietly(client);
        }
    }

    private void serveHttp(Socket client, InputStream in, OutputStream out, String source) throws IOException {
        String head = Router.readHead(in);
        String[] lines = head.split("\r\n");
        String[] request = lines[0].split(" ");
        if (request.length < 3) {
            out.write("HTTP/1.1 400 Bad Request\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            client.close();
            return;
        }
        if (request[0].equalsIgnoreCase("CONNECT")) {
            String authority = request[1];
            int colon = authority.lastIndexOf(':');
            String host = stripBrackets(authority.substring(0, colon));
            int port = Integer.parseInt(authority.substring(colon + 1));
            Opened remote = open(client, source, host, port);
            if (remote == null) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            relay(client, in, remote, null);
            return;
        }
        URI uri = URI.create(request[1]);
        if (uri.getHost() == null) {
            out.write("HTTP/1.1 400 Bad Request\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            client.close();
            return;
        }
        int port = uri.getPort() > 0 ? uri.getPort() : 80;
        Opened remote = open(client, source, uri.getHost(), port);
        if (remote == null) {
            out.write("HTTP/1.1 502 Bad Gateway\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            client.close();
            return;
        }
        String path = (uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath())
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        StringBuilder forwarded = new StringBuilder(request[0] + " " + path + " " + request[2] + "\r\n");
        for (int i = 1; i < lines.length; i++) {
            String lower = lines[i].toLowerCase(Locale.ROOT);
            if (lines[i].isEmpty() || lower.startsWith("proxy-") || lower.startsWith("connection:")) {
                continue;
            }
            forwarded.append(lines[i]).append("\r\n");
        }
        forwarded.append("Connection: close\r\n\r\n");
        relay(client, in, remote, forwarded.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String stripBrackets(String host) {
        return host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
    }

    record Opened(Socket remote, Tracker.Tracked connection) {
    }

    /** Routes and dials; returns null (after logging) when the route rejects or the dial fails. */
    private Opened open(Socket client, String source, String host, int port) {
        Tracker.Tracked connection = service.tracker.open(tag, "tcp", source, host + ":" + port, host);
        Router.Decision decision = service.router.route(tag, host, port);
        connection.rule = decision.rule();
        if (decision.outbound() == null) {
            service.logs.write(Logs.INFO, "router: rejected " + host + ":" + port + " by " + decision.rule());
            connection.close();
            return null;
        }
        connection.outbound = service.router.resolve(decision.outbound());
        try {
            Socket remote = service.router.dial(decision.outbound(), host, port);
            connection.attach(client);
            connection.attach(remote);
            service.logs.write(Logs.INFO, "inbound/" + type + "[" + tag + "]: " + source + " -> " + host + ":" + port
                    + " via " + connection.outbound);
            return new Opened(remote, connection);
        } catch (IOException e) {
            service.logs.write(Logs.ERROR, "outbound/" + connection.outbound + ": dial " + host + ":" + port + ": "
                    + e.getMessage());
            connection.close();
            return null;
        }
    }

    private void relay(Socket client, InputStream clientIn, Opened opened, byte[] prefix) throws IOException {
        Socket remote = opened.remote();
        Tracker.Tracked connection = opened.connection();
        OutputStream remoteOut = remote.getOutputStream();
        if (prefix != null) {
            remoteOut.write(prefix);
            remoteOut.flush();
            connection.countUp(prefix.length);
        }
        try {
            service.workers.execute(() -> {
                try {
                    copy(remote.getInputStream(), client.getOutputStream(), connection, false);
                } catch (IOException ignored) {
                    // the connection was closed
                } finally {
                    connection.close();
                }
            });
        } catch (RejectedExecutionException e) {
            // the service is closing
            connection.close();
            return;
        }
        try {
            copy(clientIn, remoteOut, connection, true);
            remote.shutdownOutput();
        } catch (IOException ignored) {
            connection.close();
        }
    }

    private static void copy(InputStream in, OutputStream out, Tracker.Tracked connection, boolean up)
            throws IOException {
        byte[] buffer = new byte[16384];
        int n;
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
            out.flush();
            if (up) {
                connection.countUp(n);
            } else {
                connection.countDown(n);
            }
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
