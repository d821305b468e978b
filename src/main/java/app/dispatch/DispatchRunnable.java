/*
 * Runs one of many unrelated jobs on a single target object, chosen by the integer kind given at
 * construction, so one Runnable type can be posted to handlers and executors for all of them. Each
 * case casts target to the type it expects, so a kind paired with a target of another type fails
 * with a ClassCastException when run executes. The jobs include worker startup and stopping,
 * process lifecycle events, deferred tasks, config cache cleanup, hover and semantics checks,
 * activity recreation, network callback registration, keyboard actions, emoji font loading and a
 * status report to a service callback. Case 11 creates a kind-12 instance itself, so instances
 * also chain to one another.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.multiprocess.RemoteCoroutineWorker;

import app.aidl.RalsaVoServiceCallback;
import app.collections.EventQueue;
import app.config.AppSettingsStore;
import app.config.NodeTestKt;
import app.config.OutboundRouter;
import app.network.NetworkMonitorCallback;
import app.network.PlatformInterfaceImpl;
import app.proxyonly.ProxyNetworkCallback;
import app.tile.HoverView;
import app.tile.SemanticsSnapshot;
import app.tile.SemanticsUpdater;
import app.tile.SnapshotEntry;
import app.vpn.TextBuilder;

import capture.SemanticsTracker;
import checks.CoroutineErrors;
import concurrent.WorkFuture;
import constraints.ConstraintJobs;
import constraints.ConstraintTracker;
import coroutines.Dispatcher;
import coroutines.ResultDeferred;
import delegates.Lazy;
import delivery.DeliveryTask;
import emoji.FontHelper;
import emoji.FontLoader;
import executors.TaskExecutorImpl;
import files.ConnectionUtils;
import fonts.FontResult;
import frames.FrameState;
import frames.StateHolder;
import futures.SettableResult;
import futures.StopState;
import keyboard.KeyboardController;
import keyboard.KeyboardEvent;
import ktx.CollectionUtils;
import lang.Intrinsics;
import logging.LogTags;
import maps.NodeMap;
import model.KeyboardState;
import model.MetadataRepo;
import model.WorkSpec;
import model.WorkSpecDao;
import preconditions.CoroutineUtils;
import recreate.LifecycleCallbacks;
import recreate.RecreateHelper;
import scanner.ScannerHelper;
import semantics.SemanticsConfiguration;
import semantics.SemanticsKey;
import semantics.SemanticsNode;
import semantics.SemanticsProperties;
import serial.SerialExecutor;
import status.ServiceStatus;
import tasks.CompletionTask;
import tasks.DeferredTask;
import tasks.SchedulerHelper;
import text.AnnotatedText;
import tracing.TraceIds;
import typeface.TypefaceFactory;
import util.Callbacks;
import util.MetadataReader;
import widget.ScannerController;
import workmanager.WorkManagerHolder;

import com.journeyapps.barcodescanner.BarcodeView;
import com.brivetia.ralsavo.service.VpnTileService;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run. Values 0 through 19 have their own cases, and any other value
     * falls to the default branch, which treats target as a service callback.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. It is never checked before the cast, so the caller
     * must pair it with the matching kind.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used by kind 19. It fetches the emoji font, builds a typeface and a metadata repo from it
     * and hands the repo to the loader's callback. It returns without fetching when the callback
     * is already null. Any throwable on the way, including the exception for a non-OK result code,
     * goes to callback.fail instead, and finish is called after the callback on both paths.
     */
    private final void loadMetadata() {
        FontLoader fontLoader = (FontLoader) this.target;
        synchronized (fontLoader.lock) {
            // A null callback means no result is awaited, so the fetch is skipped. The check is
            // made while holding the same lock that guards the delivery below.
            if (fontLoader.callback == null) {
                return;
            }
        }
        try {
            FontResult fetch = fontLoader.fetch();
            int resultCode = fetch.resultCode;
            // Code 2 only takes the lock once. It still reaches the general check below, which
            // throws because 2 is not 0.
            if (resultCode == 2) {
                Object lock;
                lock = fontLoader.lock;
                // only acquires and releases the lock
                synchronized (lock) {}
            }
            // Any nonzero code, for example 1, becomes "fetchFonts result is not OK. (1)". The
            // outer catch passes that exception to callback.fail.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                int traceLevel = TraceIds.level;
                // The trace sections nest: buildTypeface is opened here and MetadataRepo.create
                // inside it. Each catch closes its own section before rethrowing, so both sections
                // are closed in order even when a step fails.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontHelper config = fontLoader.config;
                Context context = fontLoader.context;
                config.getClass();
                // The factory takes an array of fonts, so the single fetched result is wrapped in
                // a one-element array.
                FontResult[] fonts = {fetch};
                Typeface buildTypeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                // The font file at the result URI is memory-mapped. The typeface and the mapped
                // buffer are both needed, so either one being null aborts with "Unable to open
                // file."
                MappedByteBuffer mapFontFile = ConnectionUtils.mapFontFile(fontLoader.context, fetch.resultUri);
                if (mapFontFile == null || buildTypeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The repo pairs the typeface with the metadata read from the mapped file.
                    metadataRepo = new MetadataRepo(buildTypeface, MetadataReader.read(mapFontFile));
                } catch (Throwable th) {
                    // Closes the inner section only. The outer catch then closes the buildTypeface
                    // section on the way out.
                    int innerTraceLevel = TraceIds.level;
                    Trace.endSection();
                    throw th;
                }
                // Closes MetadataRepo.create on success. The call after the outer catch then
                // closes buildTypeface.
                Trace.endSection();
            } catch (Throwable th) {
                int traceLevel = TraceIds.level;
                Trace.endSection();
                throw th;
            }
            Trace.endSection();
            // The callback is read and used within one hold of the lock. A callback cleared before
            // this point receives nothing, but finish still runs.
            synchronized (fontLoader.lock) {
                Callbacks callback = fontLoader.callback;
                if (callback != null) {
                    callback.complete(metadataRepo);
                }
            }
            fontLoader.finish();
            return;
        } catch (Throwable th) {
            // The failure path mirrors the success path: the error is delivered under the lock,
            // and finish is called afterwards.
            synchronized (fontLoader.lock) {
                Callbacks callback = fontLoader.callback;
                if (callback != null) {
                    callback.fail(th);
                }
            }
            fontLoader.finish();
            return;
        }
    }

    @Override
    public final void run() {
        // Each case casts target to its own type, does its work and returns. No case falls through
        // into the next.
        switch (this.kind) {
            case 0:
                // Kind 0 passes the worker to its static helper.
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 1: {
                // Kind 1 sends ON_PAUSE when no activity is resumed. It sends ON_STOP only when
                // none is started and a pause has been sent, so a stop is never sent before a
                // pause. For example, resumed 0 and started 1 sends only ON_PAUSE, while resumed 0
                // and started 0 sends ON_PAUSE and then ON_STOP.
                ProcessLifecycleOwner lifecycleCounters = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry lifecycleRegistry = lifecycleCounters.registry;
                if (lifecycleCounters.resumedCounter == 0) {
                    lifecycleCounters.pauseSent = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // The pauseSent test also covers a pause sent by an earlier run. That lets a later
                // run with started 0 send ON_STOP even if resumed is no longer 0.
                if (lifecycleCounters.startedCounter == 0 && lifecycleCounters.pauseSent) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleCounters.stopSent = true;
                }
                return;
            }
            case 2: {
                DeferredTask deferredTask = (DeferredTask) this.target;
                // Kind 2 runs the pending runnable once and then clears it, so running this
                // instance again does nothing. If the runnable throws, pending is left set.
                Runnable runnable = deferredTask.pending;
                if (runnable != null) {
                    runnable.run();
                    deferredTask.pending = null;
                }
                return;
            }
            case 3:
                SchedulerHelper.dispatch((SchedulerHelper) this.target);
                return;
            case 4: {
                OutboundRouter outboundRouter = (OutboundRouter) this.target;
                try {
                    // Kind 4 evicts expired entries from the config cache. Any Exception is logged
                    // and swallowed, so it never reaches the thread running this task.
                    NodeTestKt.evictExpired(outboundRouter);
                } catch (Exception e) {
                    AppSettingsStore.instance.getClass();
                    Log.e("ConfigRepository", "Failed to cleanup expired config cache", e);
                }
                return;
            }
            case 5: {
                HoverView hoverView = (HoverView) this.target;
                // Kind 5 clears the pending flag first, so the flag is false whichever branch
                // follows.
                hoverView.hoverPending = false;
                MotionEvent motionEvent = hoverView.hoverEvent;
                // Throws NullPointerException if no hover event was stored.
                motionEvent.getClass();
                // 10 is MotionEvent.ACTION_HOVER_EXIT
                if (motionEvent.getActionMasked() == 10) {
                    hoverView.sendHoverExit(motionEvent);
                } else {
                    // Any other action means the stored event is no longer an exit, so only a
                    // warning is issued and nothing is sent.
                    CoroutineErrors.warn("The ACTION_HOVER_EXIT event was not cleared.");
                }
                return;
            }
            case 6: {
                SemanticsUpdater semanticsUpdater = (SemanticsUpdater) this.target;
                // Kind 6 forces measure and layout before checking semantics, so the check sees
                // the laid-out tree. Each step has its own trace section, closed in finally even
                // when the step throws.
                Trace.beginSection("measureAndLayout");
                try {
                    semanticsUpdater.view.remeasure(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    semanticsUpdater.checkSemantics();
                } finally {
                    Trace.endSection();
                }
                // The flag is cleared only after both steps return. If either step throws, the
                // flag stays set.
                semanticsUpdater.checkScheduled = false;
                return;
            }
            case 7: {
                Activity activity = (Activity) this.target;
                // Kind 7 recreates the activity only if it is not already finishing.
                if (!activity.isFinishing()) {
                    Handler handler = RecreateHelper.handler;
                    Method method = RecreateHelper.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 onwards the platform recreate is used directly.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // The reflective path is tried only if both conditions hold: on API 26 and
                        // 27 the relaunch method must exist, and on every level below 28 at least
                        // one of the two alternate fields must be set. Otherwise the plain
                        // recreate at the bottom runs.
                        if ((sdk != 26 && sdk != 27 || method != null)
                                && (RecreateHelper.altFieldA != null || RecreateHelper.altFieldB != null)) {
                            try {
                                // The token and the thread are read through reflected fields. A
                                // null from either read, or any throwable, falls through to the
                                // plain recreate.
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object thread = RecreateHelper.threadField.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered and a kind-5 RuleQuery
                                        // carrying the token is posted before the relaunch. The
                                        // kind-6 RuleQuery posted in finally receives the
                                        // application and these callbacks, so it is queued whether
                                        // or not the relaunch throws.
                                        LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        handler.post(new RuleQuery(lifecycleCallbacks, 5, token));
                                        boolean legacyRelaunch = sdk == 26 || sdk == 27;
                                        try {
                                            if (legacyRelaunch) {
                                                // On API 26 and 27 the relaunch method is invoked on
                                                // the thread with the token and eight further
                                                // arguments, each null, zero or false.
                                                method.invoke(thread, new Object[]{token, null, null, Integer.valueOf(0), Boolean.valueOf(false), null, null, Boolean.valueOf(false), Boolean.valueOf(false)});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new RuleQuery(application, 6, lifecycleCallbacks));
                                        }
                                        // Returning here stops the fallback recreate below from
                                        // running a second time. If the relaunch throws, the
                                        // finally block posts first, the catch swallows the
                                        // exception and the plain recreate still runs.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        // The fallback for levels below 28 when the reflective path is unavailable
                        // or has failed.
                        activity.recreate();
                    }
                }
                return;
            }
            case 8:
                // Kind 8 asks the tile service to refresh its tile.
                VpnTileService.refreshTile((VpnTileService) this.target);
                return;
            case 9: {
                SemanticsTracker semanticsTracker = (SemanticsTracker) this.target;
                // Kind 9 does nothing when tracking is disabled, and that includes leaving
                // checkPending set.
                boolean enabled = semanticsTracker.isEnabled();
                NodeMap previousNodes = semanticsTracker.previousNodes;
                HoverView view = semanticsTracker.view;
                if (enabled) {
                    // Layout is forced first. The current tree is then compared with the previous
                    // root snapshot for removed nodes and then for added ones.
                    view.remeasure(true);
                    semanticsTracker.checkRemovedNodes(view.getSemanticsOwner().getRoot(), semanticsTracker.previousRoot);
                    semanticsTracker.checkAddedNodes(view.getSemanticsOwner().getRoot(), semanticsTracker.previousRoot);
                    // The current node map packs one control byte per slot, eight slots to a long.
                    // A byte below 128 marks an occupied slot, whose key sits at index
                    // group*8+slot.
                    NodeMap current = semanticsTracker.currentNodes();
                    int[] keys = current.keys;
                    long[] metadata = current.metadata;
                    // Groups 0 through length minus 2 are scanned. With fewer than two metadata
                    // words the whole scan is skipped.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // skips groups in which no slot is occupied
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // For example, with lastGroup 2: group 0 gives ~(-2)=1 and group 1
                                // gives ~(-1)=0, both shifting to 0, so 8 slots are scanned. Group
                                // 2 gives ~0=-1, which shifts to 1, so only 7 slots are scanned.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // Only the low byte is tested. The shift at the end of each
                                    // slot moves the next slot's control byte into that position.
                                    if ((slots & 0xffL) < 128L) {
                                        int key = keys[(group << 3) + slot];
                                        // The old snapshot and the current entry are looked up by
                                        // the same id. A missing current node is reported through
                                        // fail.
                                        SemanticsSnapshot semanticsSnapshot = (SemanticsSnapshot) previousNodes.get(key);
                                        SnapshotEntry snapshotEntry = (SnapshotEntry) current.get(key);
                                        SemanticsNode semanticsNode;
                                        if (snapshotEntry != null) {
                                            semanticsNode = snapshotEntry.node;
                                        } else {
                                            semanticsNode = null;
                                        }
                                        if (semanticsNode == null) {
                                            CoroutineUtils.fail("no value for specified key");
                                            throw null;
                                        }
                                        int nodeId = semanticsNode.nodeId;
                                        SemanticsConfiguration semanticsConfiguration = semanticsNode.config;
                                        LinkedHashMap props = semanticsConfiguration.props;
                                        // A node with no earlier snapshot reports its first text
                                        // for each TEXT entry. String.valueOf turns a missing text
                                        // into "null".
                                        if (semanticsSnapshot == null) {
                                            for (Map.Entry entry : (Iterable<Map.Entry>) semanticsConfiguration) {
                                                Object entryKey = entry.getKey();
                                                SemanticsKey textKey = SemanticsProperties.TEXT_KEY;
                                                if (Intrinsics.areEqual(entryKey, textKey)) {
                                                    Object value = props.get(textKey);
                                                    if (value == null) {
                                                        value = null;
                                                    }
                                                    List list = (List) value;
                                                    semanticsTracker.notifyTextChanged(nodeId, String.valueOf(list != null ? (AnnotatedText) CollectionUtils.first(list)
                                                            : null));
                                                }
                                            }
                                        } else {
                                            // A node seen before reports only when its first text
                                            // differs from the snapshot's. areEqual treats two
                                            // nulls as equal, so a node that never had text stays
                                            // silent.
                                            for (Map.Entry entry : (Iterable<Map.Entry>) semanticsConfiguration) {
                                                SemanticsKey entryKey = (SemanticsKey) entry.getKey();
                                                SemanticsKey textKey = SemanticsProperties.TEXT_KEY;
                                                if (Intrinsics.areEqual(entryKey, textKey)) {
                                                    Object oldValue = semanticsSnapshot.config.props.get(textKey);
                                                    if (oldValue == null) {
                                                        oldValue = null;
                                                    }
                                                    List oldList = (List) oldValue;
                                                    AnnotatedText oldText = oldList != null ? (AnnotatedText) CollectionUtils.first(oldList) : null;
                                                    Object newValue = props.get(textKey);
                                                    if (newValue == null) {
                                                        newValue = null;
                                                    }
                                                    List newList = (List) newValue;
                                                    AnnotatedText annotatedText;
                                                    if (newList != null) {
                                                        annotatedText = (AnnotatedText) CollectionUtils.first(newList);
                                                    } else {
                                                        annotatedText = null;
                                                    }
                                                    if (!Intrinsics.areEqual(oldText, annotatedText)) {
                                                        semanticsTracker.notifyTextChanged(nodeId, String.valueOf(annotatedText));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slots >>= 8;
                                }
                                // Only the last group scans fewer than 8 slots, so the loop ends
                                // there. A last group whose slots are all empty is skipped and
                                // ends at the group check instead.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The previous map is rebuilt from scratch from the current nodes, so ids that
                    // disappeared are dropped before the next comparison.
                    previousNodes.clear();
                    NodeMap latest = semanticsTracker.currentNodes();
                    int[] latestKeys = latest.keys;
                    Object[] values = latest.values;
                    long[] latestMetadata = latest.metadata;
                    int latestLastGroup = latestMetadata.length - 2;
                    if (latestLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = latestMetadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - latestLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        int key = latestKeys[index];
                                        SnapshotEntry snapshotEntry = (SnapshotEntry) values[index];
                                        // Each snapshot stores the node together with the node map
                                        // current at this point.
                                        previousNodes.set(key, new SemanticsSnapshot(snapshotEntry.node, semanticsTracker.currentNodes()));
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == latestLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The root snapshot is replaced and checkPending is cleared only after all
                    // text notifications have been sent.
                    semanticsTracker.previousRoot = new SemanticsSnapshot(view.getSemanticsOwner().getRoot(), semanticsTracker.currentNodes());
                    semanticsTracker.checkPending = false;
                }
                return;
            }
            case 10: {
                PlatformInterfaceImpl platformInterfaceImpl = (PlatformInterfaceImpl) this.target;
                // Kind 10 registers callbacks only once. Nothing happens when defaultCallback is
                // already set or there is no connectivity manager.
                if (platformInterfaceImpl.defaultCallback == null) {
                    ConnectivityManager connectivityManager = platformInterfaceImpl.connectivity;
                    if (connectivityManager != null) {
                        platformInterfaceImpl.defaultCallback = new NetworkMonitorCallback(connectivityManager, platformInterfaceImpl, 1);
                        // 12: INTERNET, 13: NOT_RESTRICTED, 15: NOT_VPN
                        NetworkRequest.Builder builder = new NetworkRequest.Builder().addCapability(12);
                        int sdk = Build.VERSION.SDK_INT;
                        // From API 28 the request adds NOT_RESTRICTED and is passed to
                        // requestNetwork. Below 28 it adds NOT_VPN and is only registered as a
                        // listener.
                        if (sdk >= 28) {
                            builder.addCapability(13);
                        } else {
                            builder.addCapability(15);
                        }
                        NetworkRequest build = builder.build();
                        NetworkMonitorCallback networkMonitorCallback = platformInterfaceImpl.defaultCallback;
                        if (networkMonitorCallback != null) {
                            try {
                                if (sdk >= 28) {
                                    connectivityManager.requestNetwork(build, networkMonitorCallback);
                                } else {
                                    connectivityManager.registerNetworkCallback(build, networkMonitorCallback);
                                }
                            } catch (Exception e) {
                                // A failed registration is logged, and the VPN callback below is
                                // still set up.
                                Log.w("PlatformInterfaceImpl", "Failed to register network callback", e);
                            }
                            platformInterfaceImpl.vpnCallback = new ProxyNetworkCallback(platformInterfaceImpl, 1);
                            // transport 4 is TRANSPORT_VPN
                            NetworkRequest vpnRequest = new NetworkRequest.Builder().addTransportType(4)
                                    .removeCapability(15).build();
                            ProxyNetworkCallback proxyNetworkCallback = platformInterfaceImpl.vpnCallback;
                            if (proxyNetworkCallback != null) {
                                try {
                                    connectivityManager.registerNetworkCallback(vpnRequest, proxyNetworkCallback);
                                } catch (Exception e) {
                                    Log.w("PlatformInterfaceImpl", "Failed to register VPN network callback", e);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 11: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // Kind 11 does nothing once the future holds a stop state. On the other paths a
                // missing worker or spec fails the future, unmet constraints store the retry
                // value, and a started delegate settles it through its own listener.
                if (!(constraintTrackingWorker.future.value instanceof StopState)) {
                    String className = constraintTrackingWorker.getInputData()
                            .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    WorkLogger logger = WorkLogger.get();
                    logger.getClass();
                    // Both a null or empty class name and a factory that returns no worker end in
                    // failure, logged at warning and at ordinary level respectively.
                    if (className != null && className.length() != 0) {
                        if ((constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(
                                constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.workerParameters)) == null) {
                            logger.log(LogTags.TAG, "No worker to delegate to.");
                            SettableResult settableResult = constraintTrackingWorker.future;
                            settableResult.getClass();
                            settableResult.set(Result.failure());
                        } else {
                            WorkManagerHolder workManagerHolder = WorkManagerHolder.getInstance(constraintTrackingWorker.getApplicationContext());
                            workManagerHolder.getClass();
                            WorkSpecDao workSpecDao = workManagerHolder.database.workSpecDao();
                            String uuid = constraintTrackingWorker.getId().toString();
                            uuid.getClass();
                            // The stored spec is found by this worker's id. If the spec no longer
                            // exists, the future fails without a log entry.
                            WorkSpec workSpec = workSpecDao.getWorkSpec(uuid);
                            if (workSpec == null) {
                                SettableResult settableResult = constraintTrackingWorker.future;
                                settableResult.getClass();
                                String tag = LogTags.TAG;
                                settableResult.set(Result.failure());
                            } else {
                                ConstraintTracker constraintTracker = new ConstraintTracker(Objects.requireNonNull(workManagerHolder.trackers));
                                Dispatcher dispatcher = ((TaskExecutorImpl) workManagerHolder.taskExecutor).dispatcher;
                                dispatcher.getClass();
                                // Starts a job that watches the constraints. The kind-12 listener
                                // completes that job once this worker's future finishes, on a
                                // serial executor.
                                ResultDeferred create = ConstraintJobs.create(constraintTracker, workSpec, dispatcher, constraintTrackingWorker);
                                constraintTrackingWorker.future.addListener(new DispatchRunnable(create, 12), new SerialExecutor(1));
                                // The delegate starts only when the constraints hold right now.
                                // Otherwise a retry is requested and the delegate is never
                                // started.
                                if (constraintTracker.isConstrained(workSpec)) {
                                    logger.log(LogTags.TAG, "Constraints met for delegate ".concat(className));
                                    try {
                                        BaseWorker delegate = constraintTrackingWorker.delegate;
                                        delegate.getClass();
                                        WorkFuture startWork = delegate.startWork();
                                        startWork.getClass();
                                        // Once the delegate's future completes, a kind-11
                                        // CompletionTask on the background executor carries its
                                        // outcome back.
                                        startWork.addListener(new CompletionTask(constraintTrackingWorker, 11, startWork), constraintTrackingWorker.getBackgroundExecutor());
                                    } catch (Throwable th) {
                                        String tag = LogTags.TAG;
                                        String message = TextBuilder.format("Delegated worker ", className,
                                                " threw exception in startWork.");
                                        // 3 is Log.DEBUG
                                        if (logger.level <= 3) {
                                            Log.d(tag, message, th);
                                        }
                                        // The decision is made under the worker's lock. A start
                                        // failure while the constraints are flagged as unmet
                                        // becomes a retry, and any other start failure becomes a
                                        // failure.
                                        synchronized (constraintTrackingWorker.lock) {
                                            if (constraintTrackingWorker.areConstraintsUnmet) {
                                                logger.log(tag, "Constraints were unmet, Retrying.");
                                                SettableResult settableResult = constraintTrackingWorker.future;
                                                settableResult.getClass();
                                                settableResult.set(new LogCallback());
                                            } else {
                                                SettableResult settableResult = constraintTrackingWorker.future;
                                                settableResult.getClass();
                                                settableResult.set(Result.failure());
                                            }
                                        }
                                    }
                                } else {
                                    logger.log(LogTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                                    SettableResult settableResult = constraintTrackingWorker.future;
                                    settableResult.getClass();
                                    settableResult.set(new LogCallback());
                                }
                            }
                        }
                    } else {
                        logger.warn(LogTags.TAG, "No worker to delegate to.");
                        SettableResult settableResult = constraintTrackingWorker.future;
                        settableResult.getClass();
                        settableResult.set(Result.failure());
                    }
                }
                return;
            }
            case 12:
                ((ResultDeferred) this.target).complete(null);
                return;
            case 13:
                // Kind 13 passes the task to its static deliver method.
                DeliveryTask.deliver((DeliveryTask) this.target);
                return;
            case 14: {
                RemoteCoroutineWorker remoteCoroutineWorker = (RemoteCoroutineWorker) this.target;
                int unused = RemoteCoroutineWorker.j;
                // Kind 14 completes the job only when the future was stopped, so a job that is
                // still running is left alone.
                if (remoteCoroutineWorker.future.value instanceof StopState) {
                    remoteCoroutineWorker.job.complete(null);
                }
                return;
            }
            case 15: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 16:
                // Kind 16 resumes the controller's barcode view.
                ScannerHelper.resume((BarcodeView) ((ScannerController) this.target).barcodeView);
                return;
            case 17: {
                FrameState state = ((StateHolder) this.target).state;
                // Kind 17 clears the scheduled flag before applying the frame time, so the flag is
                // already false while applyFrameMillis runs.
                state.scheduled = false;
                state.applyFrameMillis();
                return;
            }
            case 18: {
                KeyboardController keyboardController = (KeyboardController) this.target;
                KeyboardState keyboardState = keyboardController.state;
                // Kind 18 drops the pending action and folds every queued event into two nullable
                // results: restartFirst and showKeyboard.
                keyboardController.pendingAction = null;
                EventQueue eventQueue = keyboardController.queue;
                int size = eventQueue.size;
                Boolean restartFirst = null;
                Boolean showKeyboard;
                if (size > 0) {
                    Object[] items = eventQueue.items;
                    showKeyboard = null;
                    int index = 0;
                    do {
                        KeyboardEvent keyboardEvent = (KeyboardEvent) items[index];
                        int ordinal = keyboardEvent.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                // Ordinal 0 sets restartFirst to TRUE and ordinal 1 sets it to
                                // FALSE, and either one copies that value into showKeyboard.
                                // Ordinals 2 and 3 set showKeyboard to whether the event is
                                // ShowKeyboard, unless restartFirst is already FALSE. For example,
                                // [ordinal 1, ordinal 3] leaves both results FALSE, while
                                // [ShowKeyboard, ordinal 0] ends with both TRUE.
                                if (ordinal != 2 && ordinal != 3 || Intrinsics.areEqual(restartFirst, Boolean.FALSE)) {
                                    continue;
                                }
                                showKeyboard = keyboardEvent == KeyboardEvent.ShowKeyboard;
                                continue;
                            }
                            restartFirst = Boolean.FALSE;
                        } else {
                            restartFirst = Boolean.TRUE;
                        }
                        showKeyboard = restartFirst;
                    } while (++index < size);
                } else {
                    showKeyboard = null;
                }
                // The queue is emptied before any action runs, so each event is used in exactly
                // one pass.
                eventQueue.clear();
                // A TRUE restart restarts input before the keyboard is shown or hidden, and a
                // FALSE restart does so afterwards. A null result skips the restart.
                if (Intrinsics.areEqual(restartFirst, Boolean.TRUE)) {
                    ((InputMethodManager) ((Lazy) keyboardState.inputMethodManager).getValue()).restartInput((View) keyboardState.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((ScannerController) ((ScannerController) keyboardState.controller).barcodeView).show();
                    } else {
                        ((ScannerController) ((ScannerController) keyboardState.controller).barcodeView).hide();
                    }
                }
                if (Intrinsics.areEqual(restartFirst, Boolean.FALSE)) {
                    ((InputMethodManager) ((Lazy) keyboardState.inputMethodManager).getValue()).restartInput((View) keyboardState.view);
                }
                return;
            }
            case 19:
                // Kind 19 loads the emoji metadata on the thread running this task.
                loadMetadata();
                return;
            default: {
                // Any other kind sends the service's label, message, status code and extra to the
                // callback. Any throwable from building or sending the report is dropped.
                RalsaVoServiceCallback callback = (RalsaVoServiceCallback) this.target;
                ServiceStatus status = ServiceStatus.INSTANCE;
                try {
                    int statusCode = ServiceStatus.statusCode();
                    callback.onMessage(ServiceStatus.activeLabel, ServiceStatus.message, statusCode, ServiceStatus.extra);
                } catch (Throwable ignored) {
                }
                return;
            }
        }
    }
}
