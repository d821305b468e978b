/*
 * Implements the core's platform callbacks on top of the running RalsaVoService and the shared
 * ServiceRuntime counters. Most methods forward to the service or bump a counter. openTun collects
 * the current network, the data-plane session and generation, the pending policy revision and
 * request id, and the config and app-routing digests. It then starts the TUN through CoreManager
 * and clears the pending values on success. Owner lookups fill a uid-to-package cache whose
 * entries last five minutes, and onDefaultNetworkChanged resets the core's networking only while
 * the service is running and not stopping.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;
import android.util.Log;

import com.brivetia.ralsavo.ipc.DataPlaneController;
import com.brivetia.ralsavo.ipc.VpnStateStore;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.repository.ConfigRepository;
import com.brivetia.ralsavo.repository.ConfigRepositoryStatics2Kt;
import com.brivetia.ralsavo.service.RalsaVoService;

import io.raybox.raybox.CommandServer;
import io.raybox.raybox.TunOptions;

import kotlin.Result;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PlatformInterfaceAdapter implements PlatformBridge {

    /**
     * Service whose state, caches and core manager every method reads or updates.
     */
    public final RalsaVoService service;

    public PlatformInterfaceAdapter(RalsaVoService service) {
        this.service = service;
    }

    @Override
    public final boolean isOwnerLookupUnsupported() {
        ServiceRuntime runtime = ServiceRuntime.INSTANCE;
        // Shared flag set by markOwnerLookupUnsupported; nothing in this class clears it again.
        return ServiceRuntime.ownerLookupUnsupported;
    }

    @Override
    public final void clearPendingNetwork() {
        // Discards the network waiting in NetworkCache; openTun does the same once it adopts a
        // network.
        NetworkCache.pendingNetwork.set(null);
    }

    @Override
    public final ConnectivityManager getConnectivityManager() {
        return service.getConnectivityManager$app();
    }

    @Override
    public final boolean protect(int fd) {
        return service.protect(fd);
    }

    @Override
    public final Network getCurrentNetwork() {
        return NetworkLookup.currentNetwork(service);
    }

    @Override
    public final void onDefaultNetworkChanged() {
        RalsaVoService service = this.service;
        ServiceRuntime runtime = ServiceRuntime.INSTANCE;
        boolean running = ServiceRuntime.running;
        boolean reset = true;
        // 0 only when the runtime reports running and is no longer starting.
        int notRunnable = running && !ServiceRuntime.starting ? 0 : 1;
        // 0 only when neither the service nor the runtime has a stop pending.
        int stopping = !service.isStopping$app() && !ServiceRuntime.stopRequested ? 0 : 1;
        if (notRunnable == 0 && stopping == 0) {
            // Records when this network event happened before the reset is attempted, whether or
            // not the reset works.
            service.setLastAutoFailoverNetworkEventAtMs$app(System.currentTimeMillis());
            CommandServer server = BoxWrapperManager.commandServer;
            if (server != null) {
                try {
                    server.resetNetwork();
                    Log.i("BoxWrapperManager", "resetNetwork() success");
                } catch (Exception e) {
                    // A failed reset is logged and swallowed, so the summary line below reports
                    // reset=false instead of the exception reaching the caller.
                    LogHelper.logFailure("resetNetwork() failed: ", e.getMessage(), "BoxWrapperManager");
                    reset = false;
                }
            } else {
                // With no command server, no reset is tried and the event is still logged as
                // reset=false.
                reset = false;
            }
            Log.i(RalsaVoService.TAG, "Default physical network changed, core reset=" + reset);
            return;
        }
        Log.d(RalsaVoService.TAG, "Default network reset skipped because service is not runnable");
    }

    @Override
    public final AppSettings getSettings() {
        return service.getCoreManager$app().settings;
    }

    @Override
    public final void recordOwnerLookupCacheMiss() {
        ServiceRuntime runtime = ServiceRuntime.INSTANCE;
        ServiceRuntime.ownerLookupCacheMissCount.incrementAndGet();
    }

    @Override
    public final Object openTun(TunOptions options) {
        // Marks a TUN start in progress; the finally block clears it even when startTun throws.
        this.service.isConnectingTun$app().set(true);
        Object result;
        try {
            Network network = NetworkLookup.currentNetwork(this.service);
            CoreManager coreManager = this.service.getCoreManager$app();
            DataPlaneController controller = DataPlaneController.INSTANCE;
            String sessionId = DataPlaneController.activeSessionId;
            long generation;
            // The generation is read under the controller's lock so the value read is not torn by
            // a concurrent update.
            synchronized (DataPlaneController.lock) {
                generation = DataPlaneController.state.getGeneration();
            }
            Long currentGeneration = generation;
            // A generation of zero or less counts as absent; for example 0 leads to the generation
            // from VpnStateStore's runtime snapshot being used.
            if (generation <= 0L) {
                currentGeneration = null;
            }
            // fall back to the persisted runtime state when the controller has no generation yet
            long resolvedGeneration = currentGeneration != null ? currentGeneration.longValue()
                    : VpnStateStore.INSTANCE.getRuntimeStateSnapshot$app().getGeneration();
            // Values left pending on the service by earlier requests; a blank digest means none
            // was supplied.
            long policyRevision = this.service.getPendingPerAppPolicyRevision$app();
            String requestId = this.service.getPendingAppRouteRequestId$app();
            String configDigest = this.service.getPendingConfigDigest$app();
            RalsaVoService digestSource = this.service;
            // For a blank pending digest, the SHA-256 of the runtime config is used, or of the
            // base config when there is no runtime config, or an empty string when there is
            // neither.
            if (StringsKt.isBlank(configDigest)) {
                CoreManager manager = digestSource.getCoreManager$app();
                String config = manager.runtimeConfig;
                if (config == null) {
                    config = manager.config;
                }
                if (config != null) {
                    configDigest = ConfigRepositoryStatics2Kt.sha256(ConfigRepository.Companion, config);
                } else {
                    configDigest = null;
                }
                if (configDigest == null) {
                    configDigest = "";
                }
            }
            String appRoutingDigest = this.service.getPendingAppRoutingDigest$app();
            RalsaVoService routingSource = this.service;
            // Same fallback for the app-routing digest: it is computed from the current settings,
            // or left empty when there are none.
            if (StringsKt.isBlank(appRoutingDigest)) {
                AppSettings settings = routingSource.getCoreManager$app().settings;
                if (settings != null) {
                    appRoutingDigest = ConfigRepositoryStatics2Kt.appRoutingDigest(ConfigRepository.Companion, settings);
                } else {
                    appRoutingDigest = null;
                }
                if (appRoutingDigest == null) {
                    appRoutingDigest = "";
                }
            }
            // The result is a kotlin Result carried as Object; a failure is returned as is and
            // leaves every pending value untouched.
            result = coreManager.startTun(options, network, sessionId, resolvedGeneration, policyRevision, requestId,
                    configDigest, appRoutingDigest);
            RalsaVoService owner = this.service;
            // On success the service adopts the core's VPN interface and clears the pending
            // values, so the next start recomputes them unless new ones are set.
            if (Result.isSuccess_impl(result)) {
                owner.setVpnInterface$app(owner.getCoreManager$app().vpnInterface);
                owner.setPendingPerAppPolicyRevision$app(0L);
                owner.setPendingAppRouteRequestId$app("");
                owner.setPendingConfigDigest$app("");
                owner.setPendingAppRoutingDigest$app("");
                VpnSessionHooks.onTunStarted(owner);
                // The network is stored as last known, and the pending one dropped, only when a
                // current network was found.
                if (network != null) {
                    owner.setLastKnownNetwork$app(network);
                    NetworkCache.pendingNetwork.set(null);
                }
            }
        } finally {
            this.service.isConnectingTun$app().set(false);
        }
        return result;
    }

    @Override
    public final void recordOwnerLookupCacheHit() {
        ServiceRuntime runtime = ServiceRuntime.INSTANCE;
        ServiceRuntime.ownerLookupCacheHitCount.incrementAndGet();
    }

    @Override
    public final String getCachedPackageName(int uid) {
        RalsaVoService service = this.service;
        PackageCacheEntry entry = (PackageCacheEntry) service.getUidToPackageCache$app().get(uid);
        if (entry == null) {
            return null;
        }
        Regex packagePattern = PackagePatterns.packageNameRegex;
        long cachedAt = entry.timestampMs;
        // elapsedRealtime is monotonic, so changes to the wall clock do not age entries; a
        // negative age is treated as stale.
        long age = SystemClock.elapsedRealtime() - cachedAt;
        // cached entries are valid for five minutes
        if (0L <= age && age < 300000L) {
            return entry.packageName;
        }
        // The two-argument remove deletes the mapping only while it still points to this stale
        // entry, so a fresher entry stored meanwhile survives.
        service.getUidToPackageCache$app().remove(Integer.valueOf(uid), entry);
        return null;
    }

    @Override
    public final void setUnderlyingNetworks(Network[] networks) {
        service.setUnderlyingNetworks(networks);
    }

    @Override
    public final void setLastOwnerUid(int uid) {
        ServiceRuntime runtime = ServiceRuntime.INSTANCE;
        ServiceRuntime.lastOwnerUid = uid;
    }

    @Override
    public final void recordOwnerLookupSuccess() {
        ServiceRuntime runtime = ServiceRuntime.INSTANCE;
        ServiceRuntime.ownerLookupSuccessCount.incrementAndGet();
    }

    @Override
    public final void markOwnerLookupUnsupported() {
        ServiceRuntime runtime = ServiceRuntime.INSTANCE;
        ServiceRuntime.ownerLookupUnsupported = true;
    }

    @Override
    public final Network getLastKnownNetwork() {
        return service.getLastKnownNetwork$app();
    }

    @Override
    public final void cachePackageName(int uid, String packageName) {
        // Non-positive uids and blank package names are never cached.
        if (uid > 0 && !StringsKt.isBlank(packageName)) {
            RalsaVoService service = this.service;
            service.getUidToPackageCache$app().put(uid, new PackageCacheEntry(packageName, SystemClock.elapsedRealtime()));
            // Going over the limit clears the whole cache instead of evicting one entry; with a
            // limit of 1000, the 1001st entry empties it.
            if (service.getUidToPackageCache$app().size() > service.getMaxUidToPackageCacheSize$app()) {
                service.getUidToPackageCache$app().clear();
            }
        }
    }

    @Override
    public final void recordOwnerLookup() {
        ServiceRuntime runtime = ServiceRuntime.INSTANCE;
        ServiceRuntime.ownerLookupCount.incrementAndGet();
    }

    @Override
    public final void recordOwnerLookupFailure() {
        ServiceRuntime runtime = ServiceRuntime.INSTANCE;
        ServiceRuntime.ownerLookupFailureCount.incrementAndGet();
    }

    @Override
    public final void setLastOwnerLookupError(String error) {
        ServiceRuntime runtime = ServiceRuntime.INSTANCE;
        ServiceRuntime.lastOwnerLookupError = error;
    }

    @Override
    public final void setLastKnownNetwork(Network network) {
        service.setLastKnownNetwork$app(network);
    }
}
