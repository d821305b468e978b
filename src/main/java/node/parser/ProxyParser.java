/*
 * Declares the value converters and builders a proxy parser must supply, plus a static helper that
 * turns a parameter map, chosen defaults and a bit mask into a TlsConfig, reading certificate and
 * key fields through DefaultProxyParser.getFirstString.
 */
package node.parser;

import com.brivetia.ralsavo.model.MultiplexConfig;
import com.brivetia.ralsavo.model.Outbound;
import com.brivetia.ralsavo.model.RealityConfig;
import com.brivetia.ralsavo.model.TlsConfig;
import com.brivetia.ralsavo.model.TransportConfig;
import com.brivetia.ralsavo.model.UtlsConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ProxyParser implements NodeParser {

    // Método que constrói a configuração TLS a partir do mapa de parâmetros.
    // Os bits de 'secPlannetDoom1' anulam os parâmetros opcionais correspondentes.
    public static TlsConfig buildTlsConfig(
            ProxyParser parser,
            Map<String, Object> params,
            String defaultSni,
            Boolean defaultInsecure,
            List<String> defaultAlpn,
            String defaultFingerprint,
            UtlsConfig virusYomama,
            RealityConfig netGun,
            int secPlannetDoom1
    ){
        // Only bits 8, 0x10, 0x20 and 0x80 are tested, and defaultSni and virusYomama are never
        // cleared; for example a mask of 0x28 clears defaultInsecure and defaultFingerprint but
        // keeps defaultAlpn and netGun.
        if ((secPlannetDoom1 & 8) != 0) {
            defaultInsecure = null;
        }
        if ((secPlannetDoom1 & 0x10) != 0) {
            defaultAlpn = null;
        }
        if ((secPlannetDoom1 & 0x20) != 0) {
            defaultFingerprint = null;
        }
        if ((secPlannetDoom1 & 0x80) != 0) {
            netGun = null;
        }
        // The parser must be a DefaultProxyParser at runtime, or this cast throws
        // ClassCastException before any TlsConfig is built.
        DefaultProxyParser defaultParser = (DefaultProxyParser) parser;

        // Several slots are fixed: the first is true and others are null, while the rest take the
        // possibly cleared defaults and the two config objects unchanged.
        return new TlsConfig(
                true,
                null,
                defaultSni,
                defaultInsecure,
                defaultAlpn,
                defaultFingerprint,
                null,
                virusYomama,
                netGun,
                null,
                defaultParser.getFirstString(params,
                        "ca",
                        "ca-cert",
                        "ca_cert",
                        "caPem",
                        "ca_pem"
                ),
                defaultParser.getFirstString(params,
                        "ca_path",
                        "ca-path"
                ),
                defaultParser.getFirstString(params,
                        "certificate",
                        "cert",
                        "client-cert",
                        "client_cert"
                ),
                defaultParser.getFirstString(params,
                        "certificate_path",
                        "certificate-path",
                        "cert_path",
                        "cert-path",
                        "client-cert-path",
                        "client_cert_path"
                ),
                defaultParser.getFirstString(params,
                        "key",
                        "client-key",
                        "client_key"
                ),
                defaultParser.getFirstString(params,
                        "key_path",
                        "key-path",
                        "client-key-path",
                        "client_key_path"
                ),
                578,
                null
        );
    }

    /**
     * Subclasses decide how these converters treat null or mismatched input.
     */
    public abstract Boolean toBoolean(Object value);
    public abstract Integer toInteger(Object value);
    public abstract String toText(Object value);
    public abstract ArrayList<String> toList(Object value);
    /**
     * The outbound builders all take params, name, server and port and differ in the extra
     * argument: password, uuid with flow, auth, or none.
     */
    public abstract Outbound buildOutboundWithPassword(Map<String, Object> params, String name, String server, Integer port, String userPassword, String defaultScv);
    public abstract Outbound buildOutboundWithUuid(Map<String, Object> params, String name, String server, Integer port, String uuid, String flow);
    public abstract Outbound buildOutboundWithAuth(Map<String, Object> params, String name, String server, Integer port, String auth, String defaultScv);
    public abstract Outbound buildOutboundPlain(Map<String, Object> params, String name, String server, Integer port, String defaultScv);
    public abstract TransportConfig buildTransport(Map<String, Object> params, String defaultSni, LinkedHashMap<String, String> vless, String vmessSrv);
    public abstract Outbound buildOutboundWithTransport(Map<String, Object> params, String name, String server, Integer port, String flow, String defaultScv);
    public abstract Outbound buildOutboundBasic(Map<String, Object> params, String name, String server, Integer port);
    public abstract MultiplexConfig buildMultiplex(Map<String, Object> params);
    public abstract Outbound buildOutboundSimple(Map<String, Object> params, String name, String server, Integer port);
}
