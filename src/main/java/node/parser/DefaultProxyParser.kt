package node.parser

import com.brivetia.ralsavo.model.MultiplexConfig
import com.brivetia.ralsavo.model.ObfsConfig
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RealityConfig
import com.brivetia.ralsavo.model.TransportConfig
import com.brivetia.ralsavo.model.UtlsConfig
import com.brivetia.ralsavo.model.WireGuardPeer
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.net.URLDecoder
import java.util.Base64
import java.util.LinkedHashMap

/**
 * Reads nodes in the two shapes subscriptions carry them: share links (vmess://, vless://, trojan://, ss://,
 * hysteria2:// and hy2://, hysteria://, tuic://, wireguard://, socks://, ssh://, anytls://, naive+https://) and
 * Clash proxy entries. A link is first turned into the Clash entry it stands for, so both shapes share the
 * builders below. Unknown schemes (ssr:// among them, which the core has no outbound for) and entries that lack a
 * server, port or credential give null.
 */
class DefaultProxyParser : ProxyParser() {

    /**
     * The result is always null or what parseProxy returns for the map the scheme's reader built.
     */
    override fun parseLink(link: String): Outbound? {
        // Surrounding whitespace from subscription text would otherwise stay in the scheme and the
        // host.
        val text = link.trim()
        val scheme = text.substringBefore("://", "").lowercase()
        if (scheme.isEmpty()) return null
        // Any exception a reader throws, such as a malformed vmess JSON body, becomes null here
        // instead of reaching the caller. The readers' own null results also end the call.
        val proxy = runCatching {
            when (scheme) {
                "vmess" -> vmessLink(text)
                "vless" -> uuidLink(text, "vless")
                "trojan" -> uuidLink(text, "trojan")
                "ss" -> shadowsocksLink(text)
                "hysteria2", "hy2" -> uuidLink(text, "hysteria2")
                "hysteria" -> uuidLink(text, "hysteria")
                "tuic" -> uuidLink(text, "tuic")
                "wireguard", "wg" -> uuidLink(text, "wireguard")
                "socks", "socks5" -> credentialLink(text, "socks5")
                "ssh" -> credentialLink(text, "ssh")
                "anytls" -> uuidLink(text, "anytls")
                "naive", "naive+https" -> credentialLink(text, "naive")
                else -> null
            }
        }.getOrNull() ?: return null
        // The link's map goes through the same checks as a subscription's Clash entry.
        return parseProxy(proxy)
    }

    /**
     * type, server and port are read once here and passed to the builders, which then only check
     * port and their credentials.
     */
    override fun parseProxy(proxy: Map<String, Any?>): Outbound? {
        // type is lowercased, so "VMess" and "vmess" pick the same builder. A missing type or
        // server gives null before any builder runs.
        val type = toText(proxy["type"])?.lowercase() ?: return null
        val server = toText(proxy["server"]) ?: return null
        // port may be null here. Most builders reject that, while ssh, naive and hysteria2 with
        // port hopping can do without it.
        val port = toInteger(proxy["port"])
        // A nameless entry is tagged from its type, server and port, for example
        // "trojan-host:443", or "ssh-host:0" when no port is given.
        val name = toText(proxy["name"]) ?: "$type-$server:${port ?: 0}"
        // Both the link readers' type names and Clash names are accepted ("ss" and "shadowsocks",
        // "hy2" and "hysteria2"). Unknown types give null.
        return when (type) {
            "ss", "shadowsocks" -> buildOutboundBasic(proxy, name, server, port)
            "vmess" -> buildOutboundWithTransport(proxy, name, server, port, null, server)
            "vless" -> buildOutboundWithUuid(proxy, name, server, port, toText(proxy["uuid"]), toText(proxy["flow"]))
            "trojan" -> buildOutboundWithPassword(proxy, name, server, port, toText(proxy["password"]), server)
            "hysteria2", "hy2" ->
                buildOutboundWithAuth(proxy, name, server, port, getFirstString(proxy, "password", "auth"), server)
            "hysteria" -> hysteria(proxy, name, server, port)
            "tuic" -> tuic(proxy, name, server, port)
            "anytls" -> buildOutboundPlain(proxy, name, server, port, server)
            "socks5", "socks", "http" -> buildOutboundSimple(proxy, name, server, port)
            "wireguard" -> wireguard(proxy, name, server, port)
            "ssh" -> ssh(proxy, name, server, port)
            "naive" -> naive(proxy, name, server, port)
            else -> null
        }
    }

    /** The first of [keys] that holds a non-blank value, as text. */
    fun getFirstString(params: Map<String, Any?>, vararg keys: String): String? =
        keys.firstNotNullOfOrNull { toText(params[it]) }

    /**
     * Numbers count as true when their integer part is non-zero, so 0.5 is false. Text is trimmed
     * and lowercased first. Anything unrecognised is null rather than false, so callers compare
     * with true.
     */
    override fun toBoolean(value: Any?): Boolean? = when (value) {
        null -> null
        is Boolean -> value
        is Number -> value.toInt() != 0
        else -> when (value.toString().trim().lowercase()) {
            "true", "1", "yes", "on" -> true
            "false", "0", "no", "off" -> false
            else -> null
        }
    }

    /**
     * Numbers are truncated, so 443.0 gives 443. Text such as " 443 " is trimmed; "443/tcp" gives
     * null.
     */
    override fun toInteger(value: Any?): Int? = when (value) {
        null -> null
        is Number -> value.toInt()
        else -> value.toString().trim().toIntOrNull()
    }

    /**
     * Lists and maps give null rather than their toString form. Text that is empty after trimming
     * also gives null, which is how blank fields count as missing everywhere.
     */
    override fun toText(value: Any?): String? = when (value) {
        null -> null
        is Collection<*>, is Map<*, *> -> null
        else -> value.toString().trim().takeIf { it.isNotEmpty() }
    }

    /**
     * Accepts a real list or one comma-separated string: "h2, http/1.1" gives [h2, http/1.1].
     */
    override fun toList(value: Any?): ArrayList<String>? {
        // Blank items are dropped in both branches.
        val items = when (value) {
            null -> return null
            is Collection<*> -> value.mapNotNull { toText(it) }
            else -> value.toString().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        }
        // An empty result becomes null, so callers can use ?: for defaults and ?.first() without
        // an empty check.
        return if (items.isEmpty()) null else ArrayList(items)
    }

    /** trojan: a password, always over TLS. */
    override fun buildOutboundWithPassword(
        params: Map<String, Any?>, name: String, server: String, port: Int?, userPassword: String?, defaultServerName: String?,
    ): Outbound? {
        // trojan needs both the port and the password. Any other missing field leaves its option
        // unset.
        if (port == null || userPassword == null) return null
        return Outbound(
            type = "trojan",
            tag = name,
            server = server,
            serverPort = port,
            password = userPassword,
            tls = tls(params, defaultServerName, true),
            transport = buildTransport(params, defaultServerName, LinkedHashMap(), toText(params["network"])),
            multiplex = buildMultiplex(params),
        )
    }

    /** vless: a UUID and an optional flow, TLS or Reality when the entry asks for it. */
    override fun buildOutboundWithUuid(
        params: Map<String, Any?>, name: String, server: String, port: Int?, uuid: String?, flow: String?,
    ): Outbound? {
        // vless needs a port and a uuid. Its TLS is off unless tls is set or a Reality key is
        // present (see tls).
        if (port == null || uuid == null) return null
        return Outbound(
            type = "vless",
            tag = name,
            server = server,
            serverPort = port,
            uuid = uuid,
            flow = flow,
            packetEncoding = toText(params["packet-encoding"]),
            tls = tls(params, server, false),
            transport = buildTransport(params, server, LinkedHashMap(), toText(params["network"])),
            multiplex = buildMultiplex(params),
        )
    }

    /** hysteria2: a password (auth), optional salamander obfs, bandwidth and port hopping. */
    override fun buildOutboundWithAuth(
        params: Map<String, Any?>, name: String, server: String, port: Int?, auth: String?, defaultServerName: String?,
    ): Outbound? {
        // Port hopping ranges as the core takes them: "20000-30000" becomes "20000:30000", a lone port "443:443".
        val ports = toList(params["ports"])?.map { if ('-' in it) it.replace('-', ':') else "$it:$it" }
        // hysteria2 needs auth, plus either a port or a ports list.
        if (auth == null || (port == null && ports == null)) return null
        // Only salamander is mentioned in the doc, but any obfs name is passed on as given.
        val obfsType = toText(params["obfs"])
        // With no port, serverPort comes from the first hopping range's start: ports "20000-30000"
        // gives "20000:30000" and then port 20000. A hop-interval of bare digits gets "s", so "30"
        // becomes "30s", while "30s" stays as given.
        return Outbound(
            type = "hysteria2",
            tag = name,
            server = server,
            serverPort = port ?: ports?.first()?.substringBefore(':')?.toIntOrNull(),
            serverPorts = ports,
            hopInterval = toText(params["hop-interval"])?.let { if (it.all(Char::isDigit)) "${it}s" else it },
            password = auth,
            obfs = obfsType?.let { ObfsConfig(type = it, password = toText(params["obfs-password"])) },
            upMbps = mbps(params["up"]),
            downMbps = mbps(params["down"]),
            tls = tls(params, defaultServerName, true),
        )
    }

    /** anytls: a password over TLS. */
    override fun buildOutboundPlain(
        params: Map<String, Any?>, name: String, server: String, port: Int?, defaultServerName: String?,
    ): Outbound? {
        // anytls reads its own password from the entry, since parseProxy passes no credential in.
        val password = toText(params["password"])
        // A port and a password are both required.
        if (port == null || password == null) return null
        return Outbound(
            type = "anytls",
            tag = name,
            server = server,
            serverPort = port,
            password = password,
            tls = tls(params, defaultServerName, true),
        )
    }

    /**
     * The transport the entry's network names: ws, grpc, http (h2 and http), httpupgrade; null for plain tcp.
     * [headers] carries headers to send along; the core falls back to the server name where no host is given.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun buildTransport(
        params: Map<String, Any?>, defaultHost: String?, headers: LinkedHashMap<String, String>, network: String?,
    ): TransportConfig? {
        // The network name is lowercased. Anything other than the five names handled below, tcp or
        // a missing name included, gives no transport.
        return when (network?.lowercase()) {
            "ws" -> {
                // ws-opts that is missing or not a map reads as empty, so path falls back to "/".
                val opts = options(params, "ws-opts")
                // Headers from ws-opts are added into the caller's map, skipping blank values.
                // Every caller passes a new map, and an empty one is sent as null.
                options(opts, "headers").forEach { (key, value) -> toText(value)?.let { headers[key] = it } }
                TransportConfig(
                    type = "ws",
                    path = toText(opts["path"]) ?: "/",
                    headers = headers.ifEmpty { null },
                    maxEarlyData = toInteger(opts["max-early-data"]),
                    earlyDataHeaderName = toText(opts["early-data-header-name"]),
                )
            }
            "grpc" -> TransportConfig(
                type = "grpc",
                serviceName = toText(options(params, "grpc-opts")["grpc-service-name"]),
            )
            "h2" -> {
                // h2 hosts may be one string or a list. Each becomes an entry of a JSON array.
                val opts = options(params, "h2-opts")
                TransportConfig(type = "http", path = toText(opts["path"]), host = hosts(toList(opts["host"])))
            }
            "http" -> {
                // For http the host is taken from headers.Host and the path from the first entry
                // of the path list.
                val opts = options(params, "http-opts")
                val hostList = toList(options(opts, "headers")["Host"])
                // "/a,/b" gives path "/a", because toList splits on commas.
                TransportConfig(type = "http", path = toList(opts["path"])?.first(), host = hosts(hostList))
            }
            "httpupgrade" -> {
                // httpupgrade takes a single host, sent as a JSON string rather than an array.
                val opts = options(params, "http-upgrade-opts")
                TransportConfig(
                    type = "httpupgrade",
                    path = toText(opts["path"]) ?: "/",
                    host = toText(opts["host"])?.let { JsonPrimitive(it) },
                )
            }
            else -> null
        }
    }

    /** vmess: a UUID, cipher and alter id, TLS and a transport when the entry asks for them. */
    override fun buildOutboundWithTransport(
        params: Map<String, Any?>, name: String, server: String, port: Int?, flow: String?, defaultServerName: String?,
    ): Outbound? {
        // vmess needs a uuid and a port. The cipher defaults to "auto" and alterId to 0.
        val uuid = toText(params["uuid"])
        if (port == null || uuid == null) return null
        return Outbound(
            type = "vmess",
            tag = name,
            server = server,
            serverPort = port,
            uuid = uuid,
            flow = flow,
            security = toText(params["cipher"]) ?: "auto",
            alterId = toInteger(params["alterId"]) ?: 0,
            packetEncoding = toText(params["packet-encoding"]),
            tls = tls(params, defaultServerName, false),
            transport = buildTransport(params, defaultServerName, LinkedHashMap(), toText(params["network"])),
            multiplex = buildMultiplex(params),
        )
    }

    /** shadowsocks: a cipher and a password. */
    override fun buildOutboundBasic(params: Map<String, Any?>, name: String, server: String, port: Int?): Outbound? {
        // Shadowsocks needs all three: port, cipher and password.
        val method = toText(params["cipher"])
        val password = toText(params["password"])
        // A missing cipher or password gives null even when the port is present.
        if (port == null || method == null || password == null) return null
        return Outbound(
            type = "shadowsocks",
            tag = name,
            server = server,
            serverPort = port,
            method = method,
            password = password,
            multiplex = buildMultiplex(params),
        )
    }

    /** The entry's smux options, when enabled. */
    override fun buildMultiplex(params: Map<String, Any?>): MultiplexConfig? {
        // Only an smux map whose enabled reads as true gives multiplex options. Any other value,
        // including "maybe", gives null.
        val opts = options(params, "smux")
        // toBoolean returns null for unreadable values, so the check compares with true.
        if (toBoolean(opts["enabled"]) != true) return null
        return MultiplexConfig(
            enabled = true,
            protocol = toText(opts["protocol"]),
            maxConnections = toInteger(opts["max-connections"]),
            padding = toBoolean(opts["padding"]),
        )
    }

    /** socks5 and http: optional user name and password; http may run over TLS. */
    override fun buildOutboundSimple(params: Map<String, Any?>, name: String, server: String, port: Int?): Outbound? {
        // The port is the only required field. Username and password stay optional.
        if (port == null) return null
        // The type is read again from the entry, because "socks", "socks5" and "http" all reach
        // this builder.
        val http = toText(params["type"])?.lowercase() == "http"
        return Outbound(
            type = if (http) "http" else "socks",
            tag = name,
            server = server,
            serverPort = port,
            version = if (http) null else 5,
            username = toText(params["username"]),
            password = toText(params["password"]),
            tls = if (http && toBoolean(params["tls"]) == true) tls(params, server, true) else null,
        )
    }

    /**
     * hysteria needs only a port. Auth is taken from auth-str, auth_str or auth, whichever is
     * first non-blank, and may be missing.
     */
    private fun hysteria(params: Map<String, Any?>, name: String, server: String, port: Int?): Outbound? {
        if (port == null) return null
        return Outbound(
            type = "hysteria",
            tag = name,
            server = server,
            serverPort = port,
            password = getFirstString(params, "auth-str", "auth_str", "auth"),
            obfs = toText(params["obfs"])?.let { ObfsConfig(password = it) },
            upMbps = mbps(params["up"]),
            downMbps = mbps(params["down"]),
            tls = tls(params, server, true),
        )
    }

    /**
     * tuic needs a uuid and a port. The password is optional here.
     */
    private fun tuic(params: Map<String, Any?>, name: String, server: String, port: Int?): Outbound? {
        val uuid = toText(params["uuid"])
        if (port == null || uuid == null) return null
        return Outbound(
            type = "tuic",
            tag = name,
            server = server,
            serverPort = port,
            uuid = uuid,
            password = toText(params["password"]),
            congestionControl = getFirstString(params, "congestion-controller", "congestion_control"),
            tls = tls(params, server, true),
        )
    }

    /**
     * wireguard needs both keys and a port. The server goes on the peer, not on the outbound.
     */
    private fun wireguard(params: Map<String, Any?>, name: String, server: String, port: Int?): Outbound? {
        // Blank keys count as missing, through toText.
        val privateKey = toText(params["private-key"])
        val publicKey = toText(params["public-key"])
        if (port == null || privateKey == null || publicKey == null) return null
        val addresses = listOfNotNull(
            toText(params["ip"])?.let { if ('/' in it) it else "$it/32" },
            toText(params["ipv6"])?.let { if ('/' in it) it else "$it/128" },
        ) + (toList(params["address"]) ?: emptyList())
        // allowed-ips defaults to every IPv4 and IPv6 address. Reserved items that are not
        // integers are dropped.
        return Outbound(
            type = "wireguard",
            tag = name,
            privateKey = privateKey,
            address = addresses.ifEmpty { null },
            mtu = toInteger(params["mtu"]),
            peers = listOf(
                WireGuardPeer(
                    server = server,
                    serverPort = port,
                    publicKey = publicKey,
                    preSharedKey = getFirstString(params, "pre-shared-key", "preshared-key"),
                    allowedIps = toList(params["allowed-ips"]) ?: listOf("0.0.0.0/0", "::/0"),
                    reserved = toList(params["reserved"])?.mapNotNull { it.toIntOrNull() },
                )
            ),
        )
    }

    /**
     * ssh has no required credential. A missing port becomes 22.
     */
    private fun ssh(params: Map<String, Any?>, name: String, server: String, port: Int?): Outbound? = Outbound(
        type = "ssh",
        tag = name,
        server = server,
        serverPort = port ?: 22,
        username = toText(params["username"]),
        password = toText(params["password"]),
    )

    /**
     * naive defaults to port 443 and quic to false, and always uses TLS.
     */
    private fun naive(params: Map<String, Any?>, name: String, server: String, port: Int?): Outbound? = Outbound(
        type = "naive",
        tag = name,
        server = server,
        serverPort = port ?: 443,
        username = toText(params["username"]),
        password = toText(params["password"]),
        tls = tls(params, server, true),
        quic = toBoolean(params["quic"]) ?: false,
    )

    /** TLS for the entry: on when [always] or when the entry sets tls (or names a Reality key). */
    private fun tls(params: Map<String, Any?>, defaultServerName: String?, always: Boolean) = run {
        // reality-opts that is missing or not a map reads as empty, so no Reality key is found.
        val realityOpts = options(params, "reality-opts")
        // A Reality public key turns TLS on even when the entry does not set tls.
        val publicKey = toText(realityOpts["public-key"])
        // Without always, tls set to true or a Reality key, the outbound gets no TLS block.
        if (!always && toBoolean(params["tls"]) != true && publicKey == null) return@run null
        // An explicit client-fingerprint wins. Otherwise a Reality entry gets "chrome" and others
        // none.
        val fingerprint = toText(params["client-fingerprint"]) ?: (if (publicKey != null) "chrome" else null)
        // The server name is the first of sni, servername and peer, falling back to the builder's
        // default, which is usually the server.
        ProxyParser.buildTlsConfig(
            this,
            params,
            getFirstString(params, "sni", "servername", "peer") ?: defaultServerName,
            toBoolean(params["skip-cert-verify"]),
            toList(params["alpn"]),
            fingerprint,
            fingerprint?.let { UtlsConfig(enabled = true, fingerprint = it) },
            publicKey?.let { RealityConfig(enabled = true, publicKey = it, shortId = toText(realityOpts["short-id"])) },
            0,
        )
    }

    /**
     * A value under key that is not a map reads as an empty map, so lookups into it give null
     * instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun options(params: Map<String, Any?>, key: String): Map<String, Any?> =
        (params[key] as? Map<String, Any?>) ?: emptyMap()

    /**
     * A null list stays null, so the transport gets no host.
     */
    private fun hosts(list: List<String>?): JsonArray? =
        list?.let { JsonArray().apply { it.forEach(::add) } }

    /** "100", 100 or "100 Mbps" as a number of Mbps. */
    private fun mbps(value: Any?): Int? =
        toInteger(value) ?: toText(value)?.takeWhile { it.isDigit() }?.toIntOrNull()

    // ---- share links, turned into Clash entries

    /** vmess://<base64 of the JSON node description>. */
    private fun vmessLink(link: String): Map<String, Any?>? {
        // The #name fragment is cut off before decoding. Text that does not decode, or JSON that
        // is not an object, gives null.
        val json = decodeBase64(link.substringAfter("://").substringBefore('#'))
            ?.let { JsonParser.parseString(it) }
            ?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        // Every field is read as text: JSON numbers like "port": 443 give "443", and JSON null or
        // blank strings give null.
        fun field(key: String) = json.get(key)?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
        // A link without net is tcp.
        val network = field("net") ?: "tcp"
        // The keys are Clash names, so parseProxy reads them like a subscription entry. tls is a
        // Boolean, true only when the link's tls field is exactly "tls".
        val proxy = linkedMapOf<String, Any?>(
            "type" to "vmess",
            "name" to field("ps"),
            "server" to field("add"),
            "port" to field("port"),
            "uuid" to field("id"),
            "alterId" to field("aid"),
            "cipher" to field("scy"),
            "tls" to (field("tls") == "tls"),
            "sni" to field("sni"),
            "alpn" to field("alpn"),
            "client-fingerprint" to field("fp"),
            "network" to network,
        )
        // tcp with an http header type is treated as the http transport.
        if (network == "tcp" && field("type") == "http") {
            // The map value is changed in place, and the next line reads it back.
            proxy["network"] = "http"
        }
        // vmess links keep the gRPC service name in path, so path is passed as both the path and
        // the service name.
        transportOptions(proxy, proxy["network"] as String, field("path"), field("host"), field("path"))
        // The map is returned even without server or port. parseProxy decides on those.
        return proxy
    }

    /**
     * Links of the form scheme://<credential>@host:port?query#name: vless and tuic (uuid[:password]), trojan,
     * hysteria2, anytls (password), hysteria (auth in the query), wireguard (private key).
     */
    private fun uuidLink(link: String, type: String): Map<String, Any?>? {
        // LinkParts gives null only when there is no host.
        val parts = LinkParts.of(link) ?: return null
        // Query values are already URL-decoded, and empty ones were dropped.
        val query = parts.query
        // Keys common to every type are filled first. sni falls back to peer, and skip-cert-verify
        // takes the first of the three insecure spellings.
        val proxy = linkedMapOf<String, Any?>(
            "type" to type,
            "name" to parts.name,
            "server" to parts.host,
            "port" to parts.port,
            "sni" to (query["sni"] ?: query["peer"]),
            "skip-cert-verify" to (query["insecure"] ?: query["allowInsecure"] ?: query["allow_insecure"]),
            "alpn" to query["alpn"],
            "client-fingerprint" to query["fp"],
        )
        // The part before '@', URL-decoded. Its meaning depends on the type.
        val credential = parts.userInfo
        // trojan and anytls fall to the last branch, where the credential is the password.
        when (type) {
            "vless" -> {
                // vless takes the whole user part as its uuid.
                proxy["uuid"] = credential
                // flow and packet encoding come from the query. Missing keys leave null values,
                // which toText reads as absent.
                proxy["flow"] = query["flow"]
                proxy["packet-encoding"] = query["packetEncoding"]
            }
            "tuic" -> {
                // tuic's user part is "uuid:password". Without a colon, the whole part is the
                // uuid.
                proxy["uuid"] = credential?.substringBefore(':')
                // The password after the colon wins. An empty one or a missing colon falls back to
                // the query's password.
                proxy["password"] = credential?.substringAfter(':', "")?.takeIf { it.isNotEmpty() } ?: query["password"]
                // The query key congestion_control is stored under the Clash key that tuic() reads
                // first.
                proxy["congestion-controller"] = query["congestion_control"]
            }
            "hysteria" -> {
                // hysteria's auth prefers the query over the user part.
                proxy["auth-str"] = query["auth"] ?: credential
                // Both the upmbps and up spellings are read. mbps() later strips units such as "
                // Mbps".
                proxy["up"] = query["upmbps"] ?: query["up"]
                // The download rate follows the same order: downmbps first, then down.
                proxy["down"] = query["downmbps"] ?: query["down"]
                // hysteria's obfs comes from obfsParam and is used as the obfs password.
                proxy["obfs"] = query["obfsParam"]
            }
            "hysteria2" -> {
                // hy2://auth@host:443,20000-30000 carries its hopping ports in the authority.
                val hopping = parts.port?.takeIf { ',' in it || '-' in it }
                // The single port is the first number: "443,20000-30000" gives "443", and
                // "20000-30000" gives "20000".
                proxy["port"] = parts.port?.substringBefore(',')?.substringBefore('-')
                // hysteria2's user part is its password.
                proxy["password"] = credential
                // obfs and obfs-password come from the query as given.
                proxy["obfs"] = query["obfs"]
                // obfs-password is kept even when obfs is absent. The builder only reads it when
                // obfs is set.
                proxy["obfs-password"] = query["obfs-password"]
                // The query's mport wins over ports in the authority. "443,20000-30000" later
                // becomes "443:443" and "20000:30000".
                proxy["ports"] = query["mport"] ?: hopping
                // The upload rate comes from upmbps only; hysteria2 reads no "up" query key.
                proxy["up"] = query["upmbps"]
                // The download rate comes from downmbps only.
                proxy["down"] = query["downmbps"]
            }
            "wireguard" -> {
                // wireguard's user part is its private key.
                proxy["private-key"] = credential
                // Both spellings of the public key are read, publickey first.
                proxy["public-key"] = query["publickey"] ?: query["public_key"]
                // Both spellings of the pre-shared key are read, presharedkey first.
                proxy["pre-shared-key"] = query["presharedkey"] ?: query["psk"]
                // address may list several comma-separated entries, which toList splits later.
                proxy["address"] = query["address"] ?: query["ip"]
                // mtu stays text here and becomes a number in wireguard().
                proxy["mtu"] = query["mtu"]
                // reserved stays text here. wireguard() splits it and keeps only the integer
                // items.
                proxy["reserved"] = query["reserved"]
            }
            else -> proxy["password"] = credential
        }
        // Only tls and reality turn TLS on. Other values such as none leave tls unset.
        val security = query["security"]
        // reality also needs tls set, so both values enter this branch.
        if (security == "tls" || security == "reality") proxy["tls"] = true
        // The key (pbk) and short id (sid) go where tls() and buildTransport look for
        // reality-opts.
        if (security == "reality") {
            // A missing pbk leaves the public key null, and tls() then adds no Reality settings.
            proxy["reality-opts"] = mapOf("public-key" to query["pbk"], "short-id" to query["sid"])
        }
        // A link without type is tcp.
        val network = query["type"] ?: "tcp"
        // Only vless and trojan get transport options. For other types the query's path and host
        // are ignored.
        if (type == "vless" || type == "trojan") {
            proxy["network"] = network
            // host is used for both ws and http, and serviceName only for grpc.
            transportOptions(proxy, network, query["path"], query["host"], query["serviceName"])
        }
        return proxy
    }

    /** ss://<base64 method:password>@host:port, ss://method:password@host:port or ss://<base64 of all>. */
    private fun shadowsocksLink(link: String): Map<String, Any?>? {
        // Both the short and the fully encoded forms are handled below.
        val body = link.substringAfter("://")
        // The name is taken from the raw body here. When it is set, it wins over any name inside a
        // base64 body.
        val name = body.substringAfter('#', "").takeIf { it.isNotEmpty() }?.let(::urlDecode)
        // After the fragment is cut, main is either method:password@host:port or the encoded
        // whole.
        var main = body.substringBefore('#')
        // No '@' means the whole link is base64. A query and a trailing '/' are cut first, so
        // "BASE64/?plugin=x" decodes "BASE64".
        if ('@' !in main) {
            main = decodeBase64(main.substringBefore('?').removeSuffix("/")) ?: return null
        }
        // The decoded or plain body is parsed again as a link to split host, port and user part.
        val parts = LinkParts.of("ss://$main") ?: return null
        // The user part must be present.
        val userInfo = parts.userInfo ?: return null
        // A user part without ':' is taken as base64 of method:password and gives null if it does
        // not decode.
        val credential = if (':' in userInfo) userInfo else decodeBase64(userInfo) ?: return null
        // The password is everything after the first ':', so passwords may contain colons.
        return mapOf(
            "type" to "ss",
            "name" to (name ?: parts.name),
            "server" to parts.host,
            "port" to parts.port,
            "cipher" to credential.substringBefore(':'),
            "password" to credential.substringAfter(':'),
        )
    }

    /** socks5, ssh and naive links: user:password (plain or base64) @ host:port. */
    private fun credentialLink(link: String, type: String): Map<String, Any?>? {
        // The user part here may be missing, so the credential may be null.
        val parts = LinkParts.of(link) ?: return null
        // credential is replaced only when a colon-free user part decodes as base64.
        var credential = parts.userInfo
        // A colon-free user part that is not base64 stays as it is, and becomes the username.
        if (credential != null && ':' !in credential) credential = decodeBase64(credential) ?: credential
        // Without a colon the whole credential is the username and the password is null.
        return mapOf(
            "type" to type,
            "name" to parts.name,
            "server" to parts.host,
            "port" to parts.port,
            "username" to credential?.substringBefore(':'),
            "password" to credential?.substringAfter(':', "")?.takeIf { it.isNotEmpty() },
        )
    }

    /** Puts a link's path, host and service name into the Clash options of [network]. */
    private fun transportOptions(
        proxy: MutableMap<String, Any?>, network: String, path: String?, host: String?, serviceName: String?,
    ) {
        // Networks other than these five, tcp included, add no options.
        when (network) {
            "ws" -> proxy["ws-opts"] = mapOf("path" to path, "headers" to mapOfNotNull("Host" to host))
            "grpc" -> proxy["grpc-opts"] = mapOf("grpc-service-name" to serviceName)
            "h2" -> proxy["h2-opts"] = mapOf("path" to path, "host" to host)
            "http" -> proxy["http-opts"] = mapOf("path" to path, "headers" to mapOfNotNull("Host" to host))
            "httpupgrade" -> proxy["http-upgrade-opts"] = mapOf("path" to path, "host" to host)
        }
    }

    /**
     * A null host gives an empty headers map, so no Host header with a null value is sent.
     */
    private fun mapOfNotNull(pair: Pair<String, String?>): Map<String, Any?> =
        if (pair.second == null) emptyMap() else mapOf(pair)

    /** scheme://userinfo@host:port/path?query#name, split by hand so that unescaped characters do not fail it. */
    private class LinkParts(
        val userInfo: String?,
        val host: String,
        val port: String?,
        val query: Map<String, String>,
        val name: String?,
    ) {
        // of does the parsing without URI classes.
        companion object {
            fun of(link: String): LinkParts? {
                // Everything after the scheme, with fragment and query still attached.
                val body = link.substringAfter("://")
                // The fragment is the node's display name, URL-decoded.
                val name = body.substringAfter('#', "").takeIf { it.isNotEmpty() }?.let(::urlDecode)
                val beforeName = body.substringBefore('#')
                // Query pairs without '=' are dropped. A value keeps any later '=' characters. A
                // repeated key keeps its last value.
                val query = beforeName.substringAfter('?', "").split('&').filter { '=' in it }.associate {
                    // Keys and values are URL-decoded separately, so an encoded '=' or '&' inside
                    // a value survives.
                    urlDecode(it.substringBefore('=')) to urlDecode(it.substringAfter('='))
                }.filterValues { it.isNotEmpty() }
                // The authority ends at the first '?' or '/'.
                val authority = beforeName.substringBefore('?').substringBefore('/')
                // The last '@' separates the user part, so a password containing '@' stays whole.
                val userInfo = if ('@' in authority) urlDecode(authority.substringBeforeLast('@')) else null
                // Without '@' the whole authority is host and port.
                val hostPort = authority.substringAfterLast('@')
                // host and port are set once, in one of the two branches below.
                val host: String
                // port stays text; toInteger reads it later, and hysteria2 links may put ranges
                // here.
                val port: String?
                if (hostPort.startsWith("[")) {
                    // For a bracketed IPv6 host the brackets are removed, and the port is read
                    // only after "]:".
                    host = hostPort.substringAfter('[').substringBefore(']')
                    // A bracketed host without ":port" leaves the port null.
                    port = hostPort.substringAfter("]:", "").takeIf { it.isNotEmpty() }
                } else {
                    // The last ':' separates the port. Without one, the whole text is the host and
                    // the port is null.
                    host = hostPort.substringBeforeLast(':')
                    // An empty port after a trailing ':' also becomes null.
                    port = hostPort.substringAfterLast(':', "").takeIf { it.isNotEmpty() }
                }
                if (host.isEmpty()) return null
                // The parts are returned without checking the port, which the builders do.
                return LinkParts(userInfo, host, port, query, name)
            }
        }
    }

    companion object {
        /** Standard or URL-safe base64, padded or not; null when the text is not base64 of UTF-8 text. */
        @JvmStatic
        fun decodeBase64(text: String): String? {
            // Line breaks and spaces are removed before decoding.
            val compact = text.filterNot { it.isWhitespace() }
            // Empty input gives null rather than an empty string.
            if (compact.isEmpty()) return null
            // Padding is rebuilt from the length: 3 characters get one '=', 2 get two, and a
            // multiple of 4 gets none.
            val padded = compact.trimEnd('=').let { it + "=".repeat((4 - it.length % 4) % 4) }
            // Any '-' or '_' picks the URL-safe alphabet.
            val decoder = if ('-' in padded || '_' in padded) Base64.getUrlDecoder() else Base64.getDecoder()
            // Text that is not valid base64 gives null instead of throwing.
            val bytes = runCatching { decoder.decode(padded) }.getOrNull() ?: return null
            // The bytes are read as UTF-8.
            val decoded = String(bytes, Charsets.UTF_8)
            // A replacement character means the bytes were not valid UTF-8, so plain text that
            // happens to decode is rejected.
            return decoded.takeIf { '\uFFFD' !in it }
        }

        /**
         * '+' is escaped first, so it stays a plus rather than turning into a space. Malformed
         * escapes return the text unchanged.
         */
        private fun urlDecode(text: String): String =
            runCatching { URLDecoder.decode(text.replace("+", "%2B"), "UTF-8") }.getOrDefault(text)
    }
}
