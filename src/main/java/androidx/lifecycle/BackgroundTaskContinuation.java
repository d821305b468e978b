/*
 * A single suspend-block class that runs one of many small background jobs, chosen by caseId:
 * lifecycle-bound job cancellation, profile import validation, file reads and copies, service
 * shutdown, toasts, core hot reload, job swapping, blocking dispatch, state copying, database
 * access and config checking. A caller builds an instance holding a receiver and a captured
 * argument. invoke(p1, p2) then calls create to clone a fresh instance for the given completion
 * and scope, and runs invokeSuspend on it once with Unit. invokeSuspend switches on caseId and
 * casts receiver and capturedArg to the types that case expects, so each constructor call must
 * pair a caseId with matching argument types.
 */
package androidx.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.background.BackgroundTaskCoroutine;
import app.config.DataExportRepository;
import app.config.OutboundRouter;
import app.dispatch.DispatchAction;
import app.dns2.DnsRuleResolver;
import app.dns2.RalsaVoDnsTransport;
import app.network.ConnectivityHandler;
import app.network.CoreManager;
import app.network.NetworkChangeHandler;
import app.proxyonly.ConnectivityHolder;
import app.proxyonly.ServiceHost;
import com.brivetia.ralsavo.service.ServiceState;
import app.proxyonly.VpnTileCompanion;
import app.ralsavo.remote.PreferenceStore;
import app.ralsavo.remote.RuntimeMode;
import app.sqlite.SqlDatabase;
import app.tile.VpnTileWorker;
import app.ui.rules.RuleSetPanel;

import base.Failure;
import base.ResultUtil;
import base.ServiceLock;
import kotlin.Unit;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.ConnectionState;
import com.brivetia.ralsavo.model.ExportData;
import com.brivetia.ralsavo.model.RalsaVoConfig;
import com.brivetia.ralsavo.service.ProxyOnlyService;
import com.brivetia.ralsavo.service.VpnTileService;
import com.brivetia.ralsavo.ui.scanner.QrScannerActivity;
import com.brivetia.ralsavo.viewmodel.AppListRefreshCoroutine;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import com.brivetia.ralsavo.viewmodel.RuntimeDiagnosticsViewModel;

import continuation.ContinuationImpl2;

import app.ui.nodes.ContextElement;
import app.ui.nodes.ContextResumer;
import app.ui.nodes.DefaultKey;

import db.DbHolder;
import db.DbProvider;

import errors.CoroutineErrors;

import files.FileIo;

import functions.ComposeFunction1;
import functions.SuspendFunction2;

import holders.JobHolder;

import io.nekohasekai.libbox.CommandServer;
import io.nekohasekai.libbox.Libbox;
import io.nekohasekai.libbox.OverrideOptions;

import java.io.File;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import jobs.CoroutineJob;
import jobs.CoroutineScope;
import jobs.CoroutineScopes;
import jobs.DeferredJob;
import jobs.DetachedScope;
import jobs.Dispatcher;
import jobs.JobKey;
import jobs.PendingResult;
import jobs.WaitingState;

import messages.ToastHelper;

import queries.SqlQuery;

import results.ResultKt;

import scopes.ViewModelScope;

import snapshot.MutableState;
import snapshot.ValueState;

import text.HtmlParser;
import text.TextEncodings;

import toast.ToastRunnable;

public final class BackgroundTaskContinuation extends ContinuationImpl2 implements SuspendFunction2 {

    /**
     * Picks the branch in invokeSuspend, create and invoke. Values 0 to 21 have their own branch;
     * any other value takes the default config-validation branch, which create rebuilds with 22.
     */
    public final int caseId;
    /**
     * Not final, because create assigns it after construction for cases 0, 3, 6, 13, 17, 20 and
     * 21, where it holds the scope or database holder passed in as p1.
     */
    public Object receiver;
    /**
     * The case's input: a string, file, service, activity, state, query or block, depending on
     * caseId.
     */
    public final Object capturedArg;

    /**
     * Constructor for case 17 only. The receiver stays null until create sets it to the calling
     * scope, and the block must be a ContinuationImpl2 or the cast fails here.
     */
    public BackgroundTaskContinuation(SuspendFunction2 block, ContextResumer completion) {
        super(2, completion);
        this.caseId = 17;
        this.capturedArg = (ContinuationImpl2) block;
    }

    /**
     * Constructor used for cases 20 and 21, where the captured block is run against a database and
     * the receiver is filled in later by create.
     */
    public BackgroundTaskContinuation(ContextResumer completion, ComposeFunction1 block, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.capturedArg = block;
    }

    /**
     * Constructor for cases whose receiver is known up front; create copies both values into the
     * new instance unchanged.
     */
    public BackgroundTaskContinuation(Object receiver, Object capturedArg, ContextResumer completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.receiver = receiver;
        this.capturedArg = capturedArg;
    }

    /**
     * Constructor for cases that take their receiver from the value passed to create rather than
     * from the caller.
     */
    public BackgroundTaskContinuation(int caseId, ContextResumer completion, Object capturedArg) {
        super(2, completion);
        this.caseId = caseId;
        this.capturedArg = capturedArg;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            Object obj = null;
            switch (this.caseId) {
                case 0: {
                    ResultKt.throwOnFailure($result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    LifecycleJobCanceller canceller = (LifecycleJobCanceller) this.capturedArg;
                    Lifecycle lifecycle = canceller.lifecycle;
                    // Lifecycle.State orders DESTROYED below INITIALIZED, so the else branch runs
                    // only for a destroyed lifecycle. There the job is cancelled at once instead
                    // of registering an observer that would never be called.
                    if (((LifecycleRegistry) lifecycle).state.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(canceller);
                    } else {
                        CoroutineJob job = (CoroutineJob) coroutineScope.getCoroutineContext().get(JobKey.KEY);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1:
                    ResultKt.throwOnFailure($result);
                    return ((OutboundRouter) this.receiver).route((String) this.capturedArg);
                case 2: {
                    String content = (String) this.capturedArg;
                    DataExportRepository repository = (DataExportRepository) this.receiver;
                    ResultKt.throwOnFailure($result);
                    try {
                        // The limit counts UTF-8 bytes, not characters: 2097152 bytes is 2048 KB.
                        // For example, 800,000 three-byte characters make 2,400,000 bytes and are
                        // rejected.
                        byte[] bytes = content.getBytes(TextEncodings.UTF8);
                        long sizeBytes = (long) bytes.length;
                        if (sizeBytes > 2097152) {
                            // If this call throws, the general catch below logs it and turns it
                            // into a Failure.
                            CoroutineErrors.throwError("Import rejected: payload exceeds 2048KB");
                        }
                        // If Gson yields null or a field is missing, the null dereference in the
                        // checks below also ends in the general Exception catch as a Failure.
                        ExportData data = (ExportData) repository.gson.fromJson(content, ExportData.class);
                        // Checks run in this order and the first one that fails decides the
                        // message. Version 2 is rejected even without settings, and a list of 65
                        // profiles is rejected while 64 passes.
                        if (data.getVersion() > 1) {
                            Exception e2 = new Exception("Data version too high (v" + data.getVersion() + "), please update app and try again");
                            $result = new Failure(e2);
                        } else if (data.getSettings() == null) {
                            Exception e3 = new Exception("Data format error: missing settings info");
                            $result = new Failure(e3);
                        } else if (data.getProfiles().size() > 64) {
                            Exception e4 = new Exception("Import rejected: profile count exceeds limit (64)");
                            $result = new Failure(e4);
                        } else {
                            $result = data;
                        }
                    } catch (JsonSyntaxException e5) {
                        Log.e("DataExportRepository", "Invalid JSON format", e5);
                        Exception e6 = new Exception("Data format error, please check file validity");
                        $result = new Failure(e6);
                    } catch (Exception e7) {
                        Log.e("DataExportRepository", "Validation failed", e7);
                        $result = new Failure(e7);
                    }
                    // Both outcomes are wrapped in ResultUtil, so callers receive the ExportData
                    // or the Failure as a value rather than as an exception.
                    return new ResultUtil($result);
                }
                case 3: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure($result);
                    String path = (String) this.capturedArg;
                    try {
                        // Any throwable from the read becomes a Failure, which the next check maps
                        // to null. A missing or unreadable file therefore returns null instead of
                        // throwing.
                        obj = FileIo.readText(new File(path), TextEncodings.UTF8);
                    } catch (Throwable th) {
                        obj = new Failure(th);
                    }
                    if (!(obj instanceof Failure)) {
                        return obj;
                    }
                    return null;
                }
                case 4: {
                    ResultKt.throwOnFailure($result);
                    File source = (File) this.receiver;
                    File target = (File) this.capturedArg;
                    // Errors from the copy are not caught here and propagate to the caller; target
                    // is returned only after the copy has returned.
                    FileIo.copy(source, target);
                    return target;
                }
                case 5:
                    ResultKt.throwOnFailure($result);
                    try {
                        // Errors from either the read or the parse are caught and yield null.
                        return (RalsaVoConfig) ((RuntimeDiagnosticsViewModel) this.receiver).gson.fromJson(FileIo.readText(new File((String) this.capturedArg), TextEncodings.UTF8), RalsaVoConfig.class);
                    } catch (Exception e8) {
                        return null;
                    }
                case 6: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure($result);
                    ProxyOnlyService service = (ProxyOnlyService) this.capturedArg;
                    try {
                        // The value 1 is Service.STOP_FOREGROUND_REMOVE. Errors are swallowed so
                        // the rest of the shutdown still runs.
                        service.stopForeground(1);
                    } catch (Throwable th2) {
                    }
                    if (service.stopSelfRequested) {
                        service.stopSelf();
                    }
                    boolean stopRequested = service.stopSelfRequested;
                    // The tile, runtime mode and tile label are reset only when a stop was
                    // requested. The remote state and the tile update below run in both cases.
                    if (stopRequested) {
                        Context appContext = service.getApplicationContext();
                        VpnTileCompanion.setActive(appContext, false);
                        ServiceLock lock = PreferenceStore.lock;
                        PreferenceStore.setMode(RuntimeMode.NONE);
                        Context labelContext = service.getApplicationContext();
                        VpnTileCompanion.setActiveLabel(labelContext, "");
                    }
                    service.notifyRemoteState(ServiceState.STOPPED);
                    service.updateTileState();
                    return Unit.INSTANCE;
                }
                case 7: {
                    ResultKt.throwOnFailure($result);
                    Context appContext = ((ServiceHost) this.receiver).getApplicationContext();
                    String message = (String) this.capturedArg;
                    // Blank messages are skipped, so no empty toast is shown.
                    if (!HtmlParser.isBlank(message)) {
                        ToastHelper.show(appContext, message, 2, new Handler(Looper.getMainLooper()));
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ResultKt.throwOnFailure($result);
                    VpnTileService tileService = (VpnTileService) this.receiver;
                    // The tile is reverted before the toast is queued. The toast is posted to the
                    // main looper because Android toasts need a looper thread.
                    tileService.revertToInactive();
                    String message = (String) this.capturedArg;
                    if (!HtmlParser.isBlank(message)) {
                        new Handler(Looper.getMainLooper()).post(new ToastRunnable(tileService, message, 2));
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    ResultKt.throwOnFailure($result);
                    CoreManager manager = (CoreManager) this.receiver;
                    CommandServer server = manager.commandServer;
                    Boolean reloaded;
                    // Without a command server or a running box service, the method returns false
                    // and currentConfig is left unchanged.
                    if (server == null) {
                        reloaded = Boolean.FALSE;
                    } else if (manager.boxService == null) {
                        reloaded = Boolean.FALSE;
                    } else {
                        Log.i("CoreManager", "Attempting hot reload...");
                        OverrideOptions options = new OverrideOptions();
                        options.setAutoRedirect(false);
                        server.startOrReloadService((String) this.capturedArg, options);
                        // The stored config is updated only after startOrReloadService returns. If
                        // the reload throws, the old value stays and the error propagates.
                        manager.currentConfig = (String) this.capturedArg;
                        Log.i("CoreManager", "Hot reload completed successfully");
                        reloaded = Boolean.TRUE;
                    }
                    return reloaded;
                }
                case 10: {
                    ResultKt.throwOnFailure($result);
                    // Reloads without the checks of case 9, using the same options with
                    // autoRedirect off.
                    OverrideOptions options = new OverrideOptions();
                    options.setAutoRedirect(false);
                    ((CommandServer) this.receiver).startOrReloadService((String) this.capturedArg, options);
                    return Unit.INSTANCE;
                }
                case 11:
                    ResultKt.throwOnFailure($result);
                    ((NetworkChangeHandler) this.receiver).onNetworkChanged((Network) this.capturedArg);
                    return Unit.INSTANCE;
                case 12: {
                    ResultKt.throwOnFailure($result);
                    ConnectivityHandler handler = (ConnectivityHandler) this.receiver;
                    String profile = (String) this.capturedArg;
                    // The handler must actually be a ConnectivityHolder, or this cast throws
                    // before the VPN is started.
                    ConnectivityHolder holder = (ConnectivityHolder) handler;
                    holder.service.startVpn(profile);
                    return Unit.INSTANCE;
                }
                case 13: {
                    ResultKt.throwOnFailure($result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    JobHolder ref = (JobHolder) this.capturedArg;
                    // The previous job is taken out of the slot atomically and handed, together
                    // with the holder, to the new worker.
                    CoroutineJob previous = (CoroutineJob) ref.jobRef.getAndSet(null);
                    AtomicReference jobRef = ref.jobRef;
                    // The new job is launched before it is stored. If another caller fills the
                    // slot first, the method returns false, but the launched job keeps running and
                    // is not stored.
                    DeferredJob newJob = CoroutineScopes.launch(3, null, new VpnTileWorker(previous, ref, null, 18), coroutineScope);
                    boolean stored = false;
                    // Retries only while the slot is still empty after a failed swap
                    while (true) {
                        // For example, if another thread stores job B between the getAndSet and
                        // this compareAndSet, the swap fails and get() is non-null, so the method
                        // returns false.
                        if (jobRef.compareAndSet(null, newJob)) {
                            stored = true;
                        } else if (jobRef.get() == null) {
                            continue;
                        }
                        return stored;
                    }
                }
                case 14: {
                    String defaultWhenEmpty = (String) this.capturedArg;
                    ResultKt.throwOnFailure($result);
                    try {
                        RalsaVoDnsTransport.setupLibbox((Context) this.receiver);
                        String version = Libbox.version();
                        // Null, blank or "unknown" in any letter case (for example "Unknown") is
                        // replaced by the captured default.
                        return (version == null || HtmlParser.isBlank(version) || version.equalsIgnoreCase("unknown")) ? defaultWhenEmpty : version;
                    } catch (Throwable th3) {
                        // Any throwable from setup or the version query returns this fixed
                        // fallback label instead of propagating.
                        return "sing-box (\u00b7\u544a\u5295\u93b3\u6130\u60bf?";
                    }
                }
                case 15: {
                    QrScannerActivity activity = (QrScannerActivity) this.capturedArg;
                    ResultKt.throwOnFailure($result);
                    String scanResult = (String) this.receiver;
                    // A non-null scan result is handed back with RESULT_OK (-1) under
                    // "SCAN_RESULT" and the activity is closed. A null result keeps the activity
                    // open and shows a not-found toast.
                    if (scanResult != null) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("SCAN_RESULT", scanResult);
                        activity.setResult(-1, returnIntent);
                        activity.finish();
                    } else {
                        String msg = activity.getString(R.string.qr_scanner_no_qr_found);
                        if (!HtmlParser.isBlank(msg)) {
                            new Handler(Looper.getMainLooper()).post(new ToastRunnable(activity, msg, 1));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    ResultKt.throwOnFailure($result);
                    QrScannerActivity activity = (QrScannerActivity) this.receiver;
                    StringBuilder sb = new StringBuilder();
                    // The text is "<import failed label>: <exception message>". A null message is
                    // appended by StringBuilder as the text "null".
                    String detail = sb.append(activity.getString(R.string.profiles_import_failed)).append(": ").append(((Exception) this.capturedArg).getMessage()).toString();
                    if (!HtmlParser.isBlank(detail)) {
                        new Handler(Looper.getMainLooper()).post(new ToastRunnable(activity, detail, 1));
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    ResultKt.throwOnFailure($result);
                    // The scope's context must hold a Dispatcher under DefaultKey, or the cast on
                    // the next line fails.
                    ContextElement element = ((CoroutineScope) this.receiver).getCoroutineContext().get(DefaultKey.INSTANCE);
                    Dispatcher dispatcher = (Dispatcher) element;
                    Object outcome = dispatcher;
                    PendingResult job = new PendingResult(true);
                    job.complete(null);
                    DetachedScope scope = DetachedScope.INSTANCE;
                    // Queues the captured block on the dispatcher, together with job, in a
                    // detached scope.
                    CoroutineScopes.execute(4, dispatcher, new DispatchAction(job, (SuspendFunction2) this.capturedArg, null), scope);
                    // While job is still waiting, the awaited value is returned. Otherwise the
                    // job's stored result is returned. outcome starts as the dispatcher but is
                    // overwritten on every path.
                    while (job.getState() instanceof WaitingState) {
                        try {
                            // Lets the checked InterruptedException be caught below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            outcome = CoroutineScopes.awaitSuspend(dispatcher, new BackgroundTaskCoroutine(14, null, job));
                        } catch (InterruptedException e9) {
                            // After an interrupt the loop tests the job state again, so a job that
                            // finished meanwhile returns its result instead.
                            continue;
                        }
                        return outcome;
                    }
                    outcome = job.getResult();
                    return outcome;
                }
                case 18:
                    ResultKt.throwOnFailure($result);
                    ((MutableState) this.capturedArg).setValue((ConnectionState) ((MutableState) this.receiver).getValue());
                    return Unit.INSTANCE;
                case 19: {
                    ResultKt.throwOnFailure($result);
                    ValueState settingsState = (MutableState) this.capturedArg;
                    Set tags = RuleSetPanel.builtInRuleSetTags;
                    // The refresh is launched in the view model's scope only when no rule sets are
                    // selected. This branch does not wait for it and returns Unit at once.
                    if (((AppSettings) settingsState.getValue()).getSelectedRuleSets().isEmpty()) {
                        RuleSetViewModel viewModel = (RuleSetViewModel) this.receiver;
                        ViewModelScope scope = ViewModelKt.getViewModelScope(viewModel);
                        CoroutineScopes.launch(3, null, new AppListRefreshCoroutine(viewModel, null), scope);
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    ResultKt.throwOnFailure($result);
                    DbHolder dbHolder = (DbHolder) this.receiver;
                    // The receiver must also be a DbProvider. The query runs on the calling thread
                    // and its result is returned as is.
                    SqlDatabase database = ((DbProvider) dbHolder).getDatabase();
                    return ((SqlQuery) this.capturedArg).execute(database);
                }
                case 21: {
                    ResultKt.throwOnFailure($result);
                    DbHolder dbHolder = (DbHolder) this.receiver;
                    SqlDatabase database = ((DbProvider) dbHolder).getDatabase();
                    // Same as case 20, but runs an arbitrary function on the database and returns
                    // its value.
                    return ((ComposeFunction1) this.capturedArg).invoke(database);
                }
                default: {
                    // outcome stays Unit on success, so the ResultUtil holds Unit for a valid
                    // config and a Failure otherwise.
                    Object outcome = Unit.INSTANCE;
                    RalsaVoConfig config = (RalsaVoConfig) this.capturedArg;
                    ResultKt.throwOnFailure($result);
                    DnsRuleResolver core = (DnsRuleResolver) this.receiver;
                    boolean libboxReady = core.libboxReady;
                    Gson gson = core.gson;
                    ResultUtil validation;
                    // When libbox is not ready, the config is only checked for serializing to
                    // JSON. When it is ready, libbox also validates that JSON, and failures are
                    // logged.
                    if (!libboxReady) {
                        try {
                            gson.toJson(config);
                        } catch (Exception e10) {
                            outcome = new Failure(e10);
                        }
                        validation = new ResultUtil(outcome);
                    } else {
                        try {
                            Libbox.checkConfig(gson.toJson(config));
                        } catch (Exception e11) {
                            Log.e("RalsaVoCore", "Config validation failed", e11);
                            outcome = new Failure(e11);
                        }
                        validation = new ResultUtil(outcome);
                    }
                    return validation;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw statement only satisfies Java's flow rules, and the
            // original throwable is what escapes.
            throw rethrow(thrown);
        }
    }

    @Override
    public final ContextResumer create(ContextResumer completion, Object value) {
        switch (this.caseId) {
            case 0: { BackgroundTaskContinuation next = new BackgroundTaskContinuation(0, completion, (LifecycleJobCanceller) this.capturedArg); next.receiver = value; return next; }
            case 1: return new BackgroundTaskContinuation((OutboundRouter) this.receiver, (String) this.capturedArg, completion, 1);
            case 2: return new BackgroundTaskContinuation((DataExportRepository) this.receiver, (String) this.capturedArg, completion, 2);
            case 3: { BackgroundTaskContinuation next = new BackgroundTaskContinuation(3, completion, (String) this.capturedArg); next.receiver = value; return next; }
            case 4: return new BackgroundTaskContinuation((File) this.receiver, (File) this.capturedArg, completion, 4);
            case 5: return new BackgroundTaskContinuation((RuntimeDiagnosticsViewModel) this.receiver, (String) this.capturedArg, completion, 5);
            case 6: { BackgroundTaskContinuation next = new BackgroundTaskContinuation(6, completion, (ProxyOnlyService) this.capturedArg); next.receiver = value; return next; }
            case 7: return new BackgroundTaskContinuation((ServiceHost) this.receiver, (String) this.capturedArg, completion, 7);
            case 8: return new BackgroundTaskContinuation((VpnTileService) this.receiver, (String) this.capturedArg, completion, 8);
            case 9: return new BackgroundTaskContinuation((CoreManager) this.receiver, (String) this.capturedArg, completion, 9);
            case 10: return new BackgroundTaskContinuation((CommandServer) this.receiver, (String) this.capturedArg, completion, 10);
            case 11: return new BackgroundTaskContinuation((NetworkChangeHandler) this.receiver, (Network) this.capturedArg, completion, 11);
            case 12: return new BackgroundTaskContinuation((ConnectivityHandler) this.receiver, (String) this.capturedArg, completion, 12);
            case 13: { BackgroundTaskContinuation next = new BackgroundTaskContinuation(13, completion, (JobHolder) this.capturedArg); next.receiver = value; return next; }
            case 14: return new BackgroundTaskContinuation((Context) this.receiver, (String) this.capturedArg, completion, 14);
            case 15: return new BackgroundTaskContinuation((String) this.receiver, (QrScannerActivity) this.capturedArg, completion, 15);
            case 16: return new BackgroundTaskContinuation((QrScannerActivity) this.receiver, (Exception) this.capturedArg, completion, 16);
            case 17: { BackgroundTaskContinuation next = new BackgroundTaskContinuation((SuspendFunction2) (ContinuationImpl2) this.capturedArg, completion); next.receiver = value; return next; }
            case 18: return new BackgroundTaskContinuation((MutableState) this.receiver, (MutableState) this.capturedArg, completion, 18);
            case 19: return new BackgroundTaskContinuation((RuleSetViewModel) this.receiver, (MutableState) this.capturedArg, completion, 19);
            case 20: { BackgroundTaskContinuation next = new BackgroundTaskContinuation(completion, (SqlQuery) this.capturedArg, 20); next.receiver = value; return next; }
            case 21: { BackgroundTaskContinuation next = new BackgroundTaskContinuation(completion, (ComposeFunction1) this.capturedArg, 21); next.receiver = value; return next; }
            default: return new BackgroundTaskContinuation((DnsRuleResolver) this.receiver, (RalsaVoConfig) this.capturedArg, completion, 22);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            case 0: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 1: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 6: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 9: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 13: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 17: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 14: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 18: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 19: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 4: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            case 7: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 8: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 10: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 11: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 12: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 15: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 16: { Unit unit = Unit.INSTANCE; ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(unit); return unit; }
            case 20: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (DbHolder) p1)).invokeSuspend(Unit.INSTANCE);
            case 21: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (DbHolder) p1)).invokeSuspend(Unit.INSTANCE);
            default: return ((BackgroundTaskContinuation) create((ContextResumer) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable, checked or not, is
        // thrown as is.
        throw (T) thrown;
    }
}
