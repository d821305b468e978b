/*
 * Applies a boolean to a settings object or formats a line about an outbound, depending on
 * variant. Variants 0 to 19 cast the input to AppSettings and return AppSettings.copy$default.
 * They put enabled in a slot chosen per variant, pass zero, false or null in every other argument,
 * and add a per-variant pair of trailing masks. Slot numbers count the arguments after
 * appSettings, starting from 0. Any other variant casts the input to Outbound and returns a
 * one-line summary, so the input type must match the variant or the cast throws
 * ClassCastException.
 */
package app.config;

import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.Outbound;
import com.brivetia.ralsavo.model.TlsConfig;

import java.util.Map;

public final class SettingsVariantTransform implements l8.c_2 {
    public final int variant;
    /**
     * For variants 0 to 19 this is the value written into settings. For every other variant it
     * only decides the wording for a quic network in the summary.
     */
    public final boolean enabled;

    public SettingsVariantTransform(int variant, boolean enabled) {
        this.variant = variant;
        this.enabled = enabled;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.variant) {
            case 0: {
                AppSettings appSettings = (AppSettings) obj;
                // getClass throws NullPointerException for a null input. Every branch makes the
                // same check before using the input.
                appSettings.getClass();
                // Variant 0 puts enabled in slot 14. No two of variants 0 to 19 use the same slot.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, this.enabled, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -32769, Integer.MAX_VALUE);
            }
            case 1: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 1 puts enabled in slot 22.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, this.enabled, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -8388609, Integer.MAX_VALUE);
            }
            case 2: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 2 puts enabled in slot 37.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, this.enabled, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -1, 2147483391);
            }
            case 3: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 3 puts enabled in slot 0, the first argument after appSettings.
                return AppSettings.copy$default(appSettings, this.enabled, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -2, Integer.MAX_VALUE);
            }
            case 4: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 4 puts enabled in slot 13, just before variant 0's slot.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, this.enabled, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -16385, Integer.MAX_VALUE);
            }
            case 5: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 5 puts enabled in slot 35.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, this.enabled, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -1, 2147483583);
            }
            case 6: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 6 puts enabled in slot 36.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, this.enabled, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -1, 2147483519);
            }
            case 7: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 7 puts enabled in slot 26.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, this.enabled, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -134217729, Integer.MAX_VALUE);
            }
            case 8: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 8 puts enabled in slot 3.
                return AppSettings.copy$default(appSettings, false, false, null, this.enabled, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -9, Integer.MAX_VALUE);
            }
            case 9: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 9 puts enabled in slot 15, just after variant 0's slot 14.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, this.enabled, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -65537, Integer.MAX_VALUE);
            }
            case 10: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 10 puts enabled in slot 1.
                return AppSettings.copy$default(appSettings, false, this.enabled, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -3, Integer.MAX_VALUE);
            }
            case 11: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 11 puts enabled in slot 32.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, this.enabled, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -1, 2147483639);
            }
            case 12: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 12 puts enabled in slot 6.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, this.enabled, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -65, Integer.MAX_VALUE);
            }
            case 13: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 13 puts enabled in slot 38, between the slots of variants 2 and 18.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, this.enabled, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -1, 2147483135);
            }
            case 14: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 14 puts enabled in slot 49.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, this.enabled, 0, 0, null, null, null, false, null, -1, 2139095039);
            }
            case 15: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 15 puts enabled in slot 55, the latest slot this class fills.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, this.enabled, null, -1, 1610612735);
            }
            case 16: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 16 puts enabled in slot 11.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, this.enabled, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -2049, Integer.MAX_VALUE);
            }
            case 17: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 17 puts enabled in slot 7, just after variant 12's slot.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, this.enabled, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -129, Integer.MAX_VALUE);
            }
            case 18: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 18 puts enabled in slot 39.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, false, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, this.enabled, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -1, 2147482623);
            }
            case 19: {
                AppSettings appSettings = (AppSettings) obj;
                appSettings.getClass();
                // Variant 19 puts enabled in slot 23, just after variant 1's slot.
                return AppSettings.copy$default(appSettings, false, false, null, false, null, null, false, false, null, null, 0, false, null, false, false, false, null, null, null, null, null, 0, false, this.enabled, null, null, false, null, null, null, null, null, false, null, null, false, false, false, false, false, null, null, 0, 0, null, null, null, null, null, false, 0, 0, null, null, null, false, null, -16777217, Integer.MAX_VALUE);
            }
            default: {
                // Reached for variant 20 and for every other value outside 0 to 19, including
                // negatives.
                Outbound outbound = (Outbound) obj;
                outbound.getClass();
                String network = outbound.getNetwork();
                // A null network is reported as h2, so an outbound with no network set prints
                // network=h2.
                if (network == null) {
                    network = "h2";
                }
                Map headers = outbound.getHeaders();
                // A null headers map, or a map with no Host entry, leaves host null.
                String host = headers != null ? (String)headers.get("Host") : null;
                // The form (cond ? true : false) ^ true negates cond. hasHost is true only when
                // host is non-null and u8.j.h0(host) returns false. A null host gives true ^ true,
                // which is false.
                boolean hasHost = (host == null || u8.j.h0(host) ? true : false) ^ true;
                TlsConfig tlsConfig = outbound.getTls();
                String serverName = tlsConfig != null ? tlsConfig.getServerName() : null;
                // hasSni follows the same rule for the TLS server name, and a null tls config
                // counts as having no name.
                boolean hasSni = (serverName == null || u8.j.h0(serverName) ? true : false) ^ true;
                String description;
                // The comparison ignores case, so QUIC or Quic with enabled false also get the
                // fallback message. With enabled true the network is printed as given, for example
                // network=QUIC.
                if (network.equalsIgnoreCase("quic") && !this.enabled) {
                    description = "quic requested but core may not support, runtime fallback to h2";
                } else {
                    description = "network=" + network;
                }
                // For example, tag a with a null network, no headers and no tls gives "- a:
                // network=h2, host=false, sni=false". A null tag prints as null through string
                // concatenation.
                return "- " + outbound.getTag() + ": " + description + ", host=" + hasHost + ", sni=" + hasSni;
            }
        }
    }
}
