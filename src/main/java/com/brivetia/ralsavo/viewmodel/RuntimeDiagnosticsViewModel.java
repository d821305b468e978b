/*
 * View model for the runtime diagnostics screen. It holds a settings store, the application
 * container and a connection repository built from both. It also holds pairs of state holders for
 * the search query, the selected filter and each dialog's visibility, plus MutableStateFlows for
 * the running-config viewer. The static helpers all read from the view model or the settings:
 * getActiveNetworkType classifies the current network, computeTunMtu turns settings and that type
 * into an effective MTU, and getTunStackLabel gives the effective stack name. These three outputs
 * match the networkType, tunMtu and tunStack parameters of buildDiagnosticsReport, which assembles
 * the plain-text report.
 */
package com.brivetia.ralsavo.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import app.config.AppContainer;
import app.config.AppSettingsStore;

import com.google.gson.Gson;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.Inbound;
import com.brivetia.ralsavo.model.Outbound;
import com.brivetia.ralsavo.model.RouteConfig;
import com.brivetia.ralsavo.model.RouteRule;
import com.brivetia.ralsavo.model.RalsaVoConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RuntimeDiagnosticsViewModel extends androidx.lifecycle.a_2 {
    public final Gson gson = new Gson();
    public final AppSettingsStore settingsStore;
    public final AppContainer serviceManager;
    public final ConnectionRepository connectionRepository;
    /**
     * Each z8.o0_2 holder below is paired with the z8.y_2 field after it, and the constructor
     * builds that field by wrapping the holder.
     */
    public final z8.o0_2 searchQuery;
    public final z8.y_2 searchQueryFlow;
    public final z8.o0_2 selectedFilter;
    public final z8.y_2 selectedFilterFlow;
    public final z8.o0_2 showPackageDialog;
    public final z8.y_2 showPackageDialogFlow;
    public final z8.o0_2 showAppPicker;
    public final z8.y_2 showAppPickerFlow;
    public final z8.o0_2 showMtuDialog;
    public final z8.y_2 showMtuDialogFlow;
    public final z8.o0_2 showRouteDialog;
    public final z8.y_2 showRouteDialogFlow;
    public final z8.o0_2 showDnsDialog;
    public final z8.y_2 showDnsDialogFlow;
    public final z8.o0_2 showResetDialog;
    public final z8.y_2 showResetDialogFlow;
    public final z8.o0_2 showDeleteDialog;
    public final z8.y_2 showDeleteDialogFlow;
    public final z8.o0_2 showImportDialog;
    public final z8.y_2 showImportDialogFlow;
    public final z8.o0_2 showExportDialog;
    public final z8.y_2 showExportDialogFlow;
    public final z8.o0_2 showLogDialog;
    public final z8.y_2 showLogDialogFlow;
    // The running-config viewer (title, text, loading and loaded flags) and the connectivity check's busy flag.
    public final MutableStateFlow<String> configTitle = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> configText = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<Boolean> isLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<Boolean> configLoaded = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<Boolean> isConnectivityRunning = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * The settings store and the container are created before the connection repository because
     * its constructor takes both; search and filter start at the empty string, and every dialog
     * flag starts at FALSE.
     */
    public RuntimeDiagnosticsViewModel(Application application) {
        super(application);
        // getClass throws NullPointerException for a null application, although super has already
        // received it by this point.
        application.getClass();
        this.settingsStore = AppSettingsStore.Companion.create(application);
        this.serviceManager = AppContainer.Companion.get(application);
        this.connectionRepository = new ConnectionRepository(application, this.settingsStore, this.serviceManager);
        this.searchQuery = z8.d0_2.b("");
        this.searchQueryFlow = new z8.y_2(this.searchQuery);
        this.selectedFilter = z8.d0_2.b("");
        this.selectedFilterFlow = new z8.y_2(this.selectedFilter);
        this.showPackageDialog = z8.d0_2.b(Boolean.FALSE);
        this.showPackageDialogFlow = new z8.y_2(this.showPackageDialog);
        this.showAppPicker = z8.d0_2.b(Boolean.FALSE);
        this.showAppPickerFlow = new z8.y_2(this.showAppPicker);
        this.showMtuDialog = z8.d0_2.b(Boolean.FALSE);
        this.showMtuDialogFlow = new z8.y_2(this.showMtuDialog);
        this.showRouteDialog = z8.d0_2.b(Boolean.FALSE);
        this.showRouteDialogFlow = new z8.y_2(this.showRouteDialog);
        this.showDnsDialog = z8.d0_2.b(Boolean.FALSE);
        this.showDnsDialogFlow = new z8.y_2(this.showDnsDialog);
        this.showResetDialog = z8.d0_2.b(Boolean.FALSE);
        this.showResetDialogFlow = new z8.y_2(this.showResetDialog);
        this.showDeleteDialog = z8.d0_2.b(Boolean.FALSE);
        this.showDeleteDialogFlow = new z8.y_2(this.showDeleteDialog);
        this.showImportDialog = z8.d0_2.b(Boolean.FALSE);
        this.showImportDialogFlow = new z8.y_2(this.showImportDialog);
        this.showExportDialog = z8.d0_2.b(Boolean.FALSE);
        this.showExportDialogFlow = new z8.y_2(this.showExportDialog);
        this.showLogDialog = z8.d0_2.b(Boolean.FALSE);
        this.showLogDialogFlow = new z8.y_2(this.showLogDialog);
    }

    /**
     * Returns the inherited field b as a Context; getActiveNetworkType reads the same field
     * directly.
     */
    public final Context getContext() {
        return this.b;
    }

    /**
     * Builds a plain-text diagnostics report. ralsaVoConfig may be null and every derived value
     * then falls back to "(null)", "(none)", false or an empty list. settings and networkType must
     * be non-null: settings is dereferenced and String.concat throws on a null argument.
     */
    public static final String buildDiagnosticsReport(RuntimeDiagnosticsViewModel viewModel, String logFile, AppSettings settings,
            RalsaVoConfig ralsaVoConfig, String networkType, int tunMtu, String tunStack) {
        // Null checks go config, then route, then rules, so a missing config or route leaves rules
        // as the fallback list y7.r_2.d and both loops below then run zero times.
        RouteConfig route = ralsaVoConfig != null ? ralsaVoConfig.getRoute() : null;
        List<RouteRule> rules = route != null ? route.getRules() : null;
        List emptyList = y7.r_2.d;
        if (rules == null) {
            rules = emptyList;
        }

        // Rules that target specific apps by package name
        ArrayList<RouteRule> appRules = new ArrayList<>();
        // A rule counts as an app rule only when its package list is non-null and has at least one
        // entry; for example, rules with package lists [a], [] and null give exactly one app rule.
        for (RouteRule rule : rules) {
            List<String> packageName = rule.getPackageName();
            if (packageName != null && !packageName.isEmpty()) {
                appRules.add(rule);
            }
        }

        // A missing final outbound becomes the literal text (null); that same text is later looked
        // up in tagSet, so the tag check is true only if an outbound is actually tagged (null).
        String finalOutbound = route != null ? route.getFinalOutbound() : null;
        if (finalOutbound == null) {
            finalOutbound = "(null)";
        }

        Boolean findProcessValue = route != null ? route.getFindProcess() : null;
        // A null find_process flag in the route, or a missing route, reports false.
        boolean findProcess = findProcessValue != null ? findProcessValue : false;

        boolean sniffInRouteRule = false;
        // The scan ends at the first rule that matches on the action sniff; with no rules the flag
        // stays false.
        for (RouteRule rule : rules) {
            if (m8.k_2.a(rule.getAction(), "sniff")) {
                sniffInRouteRule = true;
                break;
            }
        }

        List<Inbound> inbounds = ralsaVoConfig != null ? ralsaVoConfig.getInbounds() : null;
        boolean sniffInInbound = false;
        // A null inbounds list skips the scan and leaves sniffInInbound false; otherwise the scan
        // ends at the first match.
        if (inbounds != null) {
            for (Inbound inbound : inbounds) {
                if (m8.k_2.a(inbound.getSniff(), Boolean.TRUE)) {
                    sniffInInbound = true;
                    break;
                }
            }
        }

        // MTU declared on the first tun inbound of the running config
        Integer inboundMtu = null;
        if (inbounds != null) {
            Inbound tunInbound = null;
            for (Inbound inbound : inbounds) {
                if (m8.k_2.a(inbound.getType(), "tun")) {
                    tunInbound = inbound;
                    break;
                }
            }
            // If no inbound matches tun, or the matching one has no MTU, inboundMtu stays null and
            // the report prints (null).
            if (tunInbound != null) {
                inboundMtu = tunInbound.getMtu();
            }
        }

        List<Outbound> outbounds = ralsaVoConfig != null ? ralsaVoConfig.getOutbounds() : null;
        if (outbounds == null) {
            outbounds = emptyList;
        }
        // Collects one tag per outbound, in list order, and then turns the tags into tagSet, which
        // is used only for the membership test on finalOutbound.
        ArrayList<String> outboundTags = new ArrayList<>(y7.l_2.T(outbounds, 10));
        for (Outbound outbound : outbounds) {
            outboundTags.add(outbound.getTag());
        }
        Set tagSet = y7.k_2.B0(outboundTags);

        // Only the first app rule feeds the example line; when it is null, the outbound becomes
        // (none) and the package list falls back to y7.r_2.d.
        RouteRule firstAppRule = (RouteRule) y7.k_2.f0(appRules);
        String exampleOutbound = firstAppRule != null ? firstAppRule.getOutbound() : null;
        if (exampleOutbound == null) {
            exampleOutbound = "(none)";
        }
        List examplePackages = null;
        if (firstAppRule != null) {
            List<String> packageName = firstAppRule.getPackageName();
            if (packageName != null) {
                examplePackages = y7.k_2.u0(packageName, 5);
            }
        }
        if (examplePackages == null) {
            examplePackages = emptyList;
        }

        // Kept as an Object so that either the Integer MTU or the text (null) is appended as it
        // stands.
        Object inboundMtuText = inboundMtu != null ? inboundMtu : "(null)";
        // The report is written in a fixed order: the file line, then the runtime hints section,
        // then the routing summary, then the tips. finalOutbound can safely go through concat
        // because it was replaced with (null) above whenever it was missing.
        return new StringBuilder().append("File: " + logFile).append("\n\n=== Throughput / Runtime Hints ===\n")
                .append("Network: ".concat(networkType)).append('\n')
                .append("TUN stack (setting): " + settings.getTunStack().name()).append('\n')
                .append("IP version mode: " + settings.getIpVersionMode().name()).append('\n')
                .append("TUN stack (effective): " + tunStack).append('\n')
                .append("MTU auto: " + settings.getTunMtuAuto()).append('\n')
                .append("MTU manual: " + settings.getTunMtu()).append('\n')
                .append("MTU effective: " + tunMtu).append('\n')
                .append(new StringBuilder("MTU in running_config tun inbound: ").append(inboundMtuText).toString())
                .append('\n').append("QUIC blocked: " + settings.getBlockQuic()).append('\n')
                .append("find_process (route): " + findProcess).append('\n')
                .append("sniff enabled (inbound): " + sniffInInbound).append('\n')
                .append("sniff enabled (route rule): " + sniffInRouteRule).append("\n\n=== Routing Summary ===\n")
                .append("Final outbound: ".concat(finalOutbound)).append('\n')
                .append("Route rules count: " + rules.size()).append('\n')
                .append("App routing rules (package_name): " + appRules.size()).append('\n')
                .append("Contains app routing rules: " + !appRules.isEmpty()).append('\n')
                .append("Example (package_name -> outbound): " + examplePackages + " -> " + exampleOutbound)
                .append('\n').append("Outbound tags contains final: " + tagSet.contains(finalOutbound))
                .append("\n\nTips:\n- If app routing is invalid and package_name=0, rules are not generated/enabled.\n- If package_name>0 but still invalid, the runtime might not be able to identify the connection owner application (UID/package).\n")
                .toString();
    }

    // In auto mode the manual MTU is capped by a per-network default
    public static final int computeTunMtu(RuntimeDiagnosticsViewModel viewModel, AppSettings appSettings, String str) {
        int mtu;
        // Manual mode returns the stored MTU unchanged, whatever the network type.
        if (!appSettings.getTunMtuAuto()) {
            return appSettings.getTunMtu();
        }
        // A switch on a String throws NullPointerException for a null str; the types unknown and
        // other, and any unlisted type, take the default branch and keep the stored MTU even in
        // auto mode.
        switch (str) {
            case "cellular":
                mtu = 1400;
                break;
            case "wifi":
            case "ethernet":
                mtu = 1480;
                break;
            default:
                return appSettings.getTunMtu();
        }
        // Example: a stored 1500 on cellular gives min(1500, 1400) = 1400, while a stored 1280 on
        // wifi stays 1280, because the cap only ever lowers the value.
        return Math.min(appSettings.getTunMtu(), mtu);
    }

    public static final String getActiveNetworkType(RuntimeDiagnosticsViewModel viewModel) {
        Context context = viewModel.b;
        context.getClass();
        // The three checks below (no ConnectivityManager, no active network, no capabilities) each
        // return unknown rather than failing.
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager == null) {
            return "unknown";
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return "unknown";
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // Transports are tested in the order wifi (TRANSPORT_WIFI 1), ethernet (3), cellular (0),
        // so a network that reports both wifi and cellular is labelled wifi; any other transport
        // gives other.
        return networkCapabilities == null ? "unknown" : networkCapabilities.hasTransport(1) ? "wifi" : networkCapabilities.hasTransport(3) ? "ethernet" : networkCapabilities.hasTransport(0) ? "cellular" : "other";
    }

    public static final String getTunStackLabel(RuntimeDiagnosticsViewModel viewModel, AppSettings appSettings) {
        String str = Build.MODEL;
        // getClass throws if Build.MODEL is null, before the model is matched.
        str.getClass();
        // When u8.j.X matches the model against SM-G986U, with its flag argument set to true, the
        // label reports GVISOR as forced for that model; otherwise it is the name of the
        // configured stack enum constant.
        return u8.j.X(str, "SM-G986U", true) ? "GVISOR (forced for device " + str + ")" : appSettings.getTunStack().name();
    }
}
