/*
 * Stand-in for one running box service of the VPN core (the Go libbox core): built from a checked
 * config, it binds the listen ports of its mixed/socks/http inbounds on loopback, asks the platform
 * for the TUN of a tun inbound (no packets are processed: the packet path is a plain stand-in),
 * serves the clash API when the config names a controller, keeps the selector choices, the measured
 * delays and the clash mode, and closes everything again.
 */
package corestandin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class BoxService {
    final JsonObject config;
    final Logs logs;
    final Map<String, JsonObject> outbounds = new LinkedHashMap<>();
    final Map<String, String> selected = new ConcurrentHashMap<>();
    /** tag -> {delay ms, unix seconds of the test} */
    final Map<String, long[]> delays = new ConcurrentHashMap<>();
    final Tracker tracker = new Tracker(new java.util.concurrent.atomic.AtomicLong(),
            new java.util.concurrent.atomic.AtomicLong());
    final Router router = new Router(this);
    final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "core-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    final List<String> clashModes = new ArrayList<>();
    volatile String clashMode;
    /** Told the new clash mode (the command server passes it on to its clients). */
    volatile java.util.function.Consumer<String> modeListener;
    private final List<ProxyInbound> inbounds = new ArrayList<>();
    private ClashApi clashApi;
    int tunFd = -1;

    BoxService(JsonObject config, Logs logs) throws Exception {
        this.config = config;
        this.logs = logs;
        for (JsonElement element : ConfigCheck.array(config, "outbounds", "outbounds")) {
            JsonObject outbound = element.getAsJsonObject();
            outbounds.put(outbound.has("tag") ? outbound.get("tag").getAsString() : outbound.get("type").getAsString(),
                    outbound);
        }
        for (JsonElement element : ConfigCheck.array(config, "endpoints", "endpoints")) {
            JsonObject endpoint = element.getAsJsonObject();
            outbounds.put(endpoint.get("tag").getAsString(), endpoint);
        }
        if (outbounds.isEmpty()) {
            JsonObject direct = new JsonObject();
            direct.addProperty("type", "direct");
            direct.addProperty("tag", "direct");
            outbounds.put("direct", direct);
        }
        JsonObject clash = clashOptions();
        Set<String> modes = new LinkedHashSet<>();
        modes.add(clash != null && clash.has("default_mode") ? clash.get("default_mode").getAsString() : "Rule");
        collectModes(config.has("route") ? config.getAsJsonObject("route") : null, modes);
        collectModes(config.has("dns") ? config.getAsJsonObject("dns") : null, modes);
        clashModes.addAll(modes);
        clashMode = clashModes.get(0);
    }

    private JsonObject clashOptions() {
        JsonObject experimental = config.has("experimental") ? config.getAsJsonObject("experimental") : null;
        return experimental != null && experimental.has("clash_api") ? experimental.getAsJsonObject("clash_api") : null;
    }

    private static void collectModes(JsonObject section, Set<String> modes) {
        if (section == null || !section.has("rules")) {
            return;
        }
        for (JsonElement rule : section.getAsJsonArray("rules")) {
            JsonObject object = rule.getAsJsonObject();
            if (object.has("clash_mode")) {
                String mode = object.get("clash_mode").getAsString();
                if (modes.stream().noneMatch(mode::equalsIgnoreCase)) {
                    modes.add(mode);
                }
            }
        }
    }

    void start(ServerHost host) throws Exception {
        try {
            for (JsonElement element : ConfigCheck.array(config, "inbounds", "inbounds")) {
                JsonObject inbound = element.getAsJsonObject();
                String type = inbound.get("type").getAsString();
                String tag = inbound.has("tag") ? inbound.get("tag").getAsString() : type;
                if (type.equals("mixed") || type.equals("socks") || type.equals("http")) {
                    int port = inbound.has("listen_port") ? inbound.get("listen_port").getAsInt() : 0;
                    ProxyInbound proxy = new ProxyInbound(this, tag, type, port);
                    inbounds.add(proxy);
                    proxy.start();
                } else if (type.equals("tun")) {
                    tunFd = host.openTun(tunSpec(inbound));
                    logs.write(Logs.INFO, "inbound/tun[" + tag + "]: started (fd " + tunFd + ", packets not processed)");
                } else {
                    logs.write(Logs.WARN, "stand-in: inbound " + type + " is not served");
                }
            }
            JsonObject clash = clashOptions();
            if (clash != null && clash.has("external_controller")
                    && !clash.get("external_controller").getAsString().isBlank()) {
                clashApi = new ClashApi(this, clash.get("external_controller").getAsString(),
                        clash.has("secret") ? clash.get("secret").getAsString() : "");
                logs.write(Logs.INFO, "clash-api: restful api listening at 127.0.0.1:" + clashApi.port());
            }
        } catch (Exception e) {
            close();
            throw e;
        }
        logs.write(Logs.INFO, "core started");
    }

    private static Data.TunSpec tunSpec(JsonObject inbound) {
        List<Data.RoutePrefix> inet4 = new ArrayList<>();
        List<Data.RoutePrefix> inet6 = new ArrayList<>();
        for (String key : new String[]{"address", "inet4_address", "inet6_address"}) {
            if (!inbound.has(key)) {
                continue;
            }
            for (String cidr : ConfigCheck.strings(inbound.get(key))) {
                int slash = cidr.indexOf('/');
                String address = slash < 0 ? cidr : cidr.substring(0, slash);
                boolean v6 = address.contains(":");
                int prefix = slash < 0 ? (v6 ? 128 : 32) : Integer.parseInt(cidr.substring(slash + 1));
                (v6 ? inet6 : inet4).add(new Data.RoutePrefix(address, prefix));
            }
        }
        String dns = null;
        if (!inet4.isEmpty()) {
            // the core answers DNS on the next address of the TUN network
            String[] octets = inet4.get(0).address().split("\\.");
            octets[3] = Integer.toString(Integer.parseInt(octets[3]) + 1);
            dns = String.join(".", octets);
        }
        return new Data.TunSpec(inbound.has("mtu") ? inbound.get("mtu").getAsInt() : 9000, inet4, inet6,
                inbound.has("auto_route") && inbound.get("auto_route").getAsBoolean(), dns,
                strings(inbound, "include_package"), strings(inbound, "exclude_package"));
    }

    private static List<String> strings(JsonObject object, String key) {
        return object.has(key) ? List.of(ConfigCheck.strings(object.get(key))) : List.of();
    }

    void close() {
        for (ProxyInbound inbound : inbounds) {
            inbound.close();
        }
        inbounds.clear();
        if (clashApi != null) {
            clashApi.close();
            clashApi = null;
        }
        tracker.closeAll();
        workers.shutdownNow();
        logs.write(Logs.INFO, "core closed");
    }

    List<String> groupMembers(String group) {
        JsonObject outbound = outbounds.get(group);
        List<String> members = new ArrayList<>();
        if (outbound != null && outbound.has("outbounds")) {
            for (JsonElement member : outbound.getAsJsonArray("outbounds")) {
                members.add(member.getAsString());
            }
        }
        return members;
    }

    String selectedOf(String group) {
        String choice = selected.get(group);
        if (choice != null) {
            return choice;
        }
        JsonObject outbound = outbounds.get(group);
        if (outbound.has("default")) {
            return outbound.get("default").getAsString();
        }
        List<String> members = groupMembers(group);
        return members.isEmpty() ? "direct" : members.get(0);
    }

    /**
     * This takes the member with the lowest positive measured delay, or the first member when none
     * has one. The real core's urltest group keeps its current choice unless another member beats
     * it by a tolerance, and it retests its members on an interval. Here there is no tolerance,
     * and delays change only when urlTestGroup runs.
     */
    String bestOf(String group) {
        List<String> members = groupMembers(group);
        String best = members.isEmpty() ? "direct" : members.get(0);
        long bestDelay = Long.MAX_VALUE;
        for (String member : members) {
            long[] delay = delays.get(member);
            if (delay != null && delay[0] > 0 && delay[0] < bestDelay) {
                best = member;
                bestDelay = delay[0];
            }
        }
        return best;
    }

    void select(String group, String member) throws Exception {
        JsonObject outbound = outbounds.get(group);
        if (outbound == null) {
            throw new Exception("outbound group not found: " + group);
        }
        if (!outbound.get("type").getAsString().equals("selector")) {
            throw new Exception("outbound is not a selector: " + group);
        }
        if (!groupMembers(group).contains(member)) {
            throw new Exception("outbound not found in selector " + group + ": " + member);
        }
        selected.put(group, member);
        logs.write(Logs.INFO, "outbound/selector[" + group + "]: selected " + member);
    }

    void setClashMode(String mode) throws Exception {
        for (String known : clashModes) {
            if (known.equalsIgnoreCase(mode)) {
                clashMode = known;
                tracker.closeAll();
                logs.write(Logs.INFO, "clash-api: updated mode: " + known);
                if (modeListener != null) {
                    modeListener.accept(known);
                }
                return;
            }
        }
        throw new Exception("unknown clash mode: " + mode);
    }

    /** Tests every member of the group against the group's url; the delays are kept for urltest. */
    void urlTestGroup(String group) throws Exception {
        JsonObject outbound = outbounds.get(group);
        if (outbound == null) {
            throw new Exception("outbound group not found: " + group);
        }
        if (!outbound.has("url")) {
            throw new Exception("outbound group " + group + " has no url to test");
        }
        String url = outbound.get("url").getAsString();
        for (String member : groupMembers(group)) {
            try {
                int delay = router.urlTest(member, url);
                delays.put(member, new long[]{delay, System.currentTimeMillis() / 1000});
                logs.write(Logs.INFO, "outbound/urltest[" + group + "]: " + member + " " + delay + "ms");
            } catch (IOException e) {
                delays.remove(member);
                logs.write(Logs.WARN, "outbound/urltest[" + group + "]: " + member + ": " + e.getMessage());
            }
        }
    }

    List<Data.Group> groups() {
        List<Data.Group> groups = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : outbounds.entrySet()) {
            String type = entry.getValue().get("type").getAsString();
            if (!type.equals("selector") && !type.equals("urltest")) {
                continue;
            }
            List<Data.GroupItem> items = new ArrayList<>();
            for (String member : groupMembers(entry.getKey())) {
                JsonObject memberOutbound = outbounds.get(member);
                long[] delay = delays.get(member);
                items.add(new Data.GroupItem(member, memberOutbound == null ? "" : memberOutbound.get("type").getAsString(),
                        delay == null ? 0 : (int) delay[0], delay == null ? 0 : delay[1]));
            }
            String current = type.equals("selector") ? selectedOf(entry.getKey()) : bestOf(entry.getKey());
            groups.add(new Data.Group(entry.getKey(), type, current, type.equals("selector"), items));
        }
        return groups;
    }
}
