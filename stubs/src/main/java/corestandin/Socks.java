/*
 * Stand-in for the VPN core's SOCKS5 code (the Go libbox core): the client side of a socks
 * outbound and the server side of a socks/mixed inbound (no authentication, CONNECT only).
 */
package corestandin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class Socks {
    record Target(String host, int port) {
    }

    private Socks() {
    }

    static void clientConnect(Socket socket, String host, int port, String user, String password)
            throws IOException {
        OutputStream out = socket.getOutputStream();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        boolean auth = user != null;
        out.write(auth ? new byte[]{5, 1, 2} : new byte[]{5, 1, 0});
        out.flush();
        int version = in.readUnsignedByte();
        int method = in.readUnsignedByte();
        if (version != 5 || method == 0xff) {
            throw new IOException("socks server refused the authentication methods");
        }
        if (method == 2) {
            byte[] name = (user == null ? "" : user).getBytes(StandardCharsets.UTF_8);
            byte[] pass = (password == null ? "" : password).getBytes(StandardCharsets.UTF_8);
            out.write(1);
            out.write(name.length);
            out.write(name);
            out.write(pass.length);
            out.write(pass);
            out.flush();
            in.readUnsignedByte();
            if (in.readUnsignedByte() != 0) {
                throw new IOException("socks authentication failed");
            }
        }
        byte[] name = host.getBytes(StandardCharsets.UTF_8);
        out.write(new byte[]{5, 1, 0, 3, (byte) name.length});
        out.write(name);
        out.write(new byte[]{(byte) (port >> 8), (byte) port});
        out.flush();
        in.readUnsignedByte();
        int reply = in.readUnsignedByte();
        in.readUnsignedByte();
        skipAddress(in, in.readUnsignedByte());
        in.readUnsignedShort();
        if (reply != 0) {
            throw new IOException("socks server replied " + reply);
        }
    }

    /** Reads the greeting (its first byte, 5, already read) and the CONNECT request. */
    static Target serverHandshake(InputStream raw, OutputStream out) throws IOException {
        DataInputStream in = new DataInputStream(raw);
        int methods = in.readUnsignedByte();
        in.skipNBytes(methods);
        // This stub always picks "no authentication" and never checks a users list, whereas
        // sing-box's socks inbound requires a username and password when users are configured.
        out.write(new byte[]{5, 0});
        out.flush();
        if (in.readUnsignedByte() != 5) {
            throw new IOException("bad socks request version");
        }
        int command = in.readUnsignedByte();
        in.readUnsignedByte();
        int type = in.readUnsignedByte();
        String host;
        switch (type) {
            case 1: {
                byte[] address = new byte[4];
                in.readFully(address);
                host = InetAddress.getByAddress(address).getHostAddress();
                break;
            }
            case 4: {
                byte[] address = new byte[16];
                in.readFully(address);
                host = InetAddress.getByAddress(address).getHostAddress();
                break;
            }
            case 3: {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, StandardCharsets.UTF_8);
                break;
            }
            default:
                reply(out, 8);
                throw new IOException("unsupported socks address type " + type);
        }
        int port = in.readUnsignedShort();
        if (command != 1) {
            reply(out, 7);
            throw new IOException("unsupported socks command " + command);
        }
        return new Target(host, port);
    }

    static void reply(OutputStream out, int code) throws IOException {
        out.write(new byte[]{5, (byte) code, 0, 1, 0, 0, 0, 0, 0, 0});
        out.flush();
    }

    private static void skipAddress(DataInputStream in, int type) throws IOException {
        switch (type) {
            case 1 -> in.skipNBytes(4);
            case 4 -> in.skipNBytes(16);
            case 3 -> in.skipNBytes(in.readUnsignedByte());
            default -> throw new IOException("bad socks address type " + type);
        }
    }
}
