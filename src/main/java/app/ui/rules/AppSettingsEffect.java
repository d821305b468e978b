/*
 * Runs one-shot side effects as suspend lambdas, with the kind choosing the effect. invoke
 * receives a coroutine scope and a continuation. It has b build a fresh instance with the same
 * kind, context and state around that continuation, then calls invokeSuspend on the copy with Unit
 * and returns Unit. The state field is only read: it must hold a String for kinds 0 to 3 and an
 * AppSettings for kinds 4 and 5, or the casts in invokeSuspend throw ClassCastException. Each run
 * reads the state's value at the moment it starts.
 */
package app.ui.rules;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brivetia.ralsavo.model.AppLanguage;
import com.brivetia.ralsavo.model.AppSettings;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Kinds 0-3 show the captured message as a toast, 4 caches the app language,
// 5 applies the exclude-from-recents setting to all app tasks.
public final class AppSettingsEffect extends d8.SuspendLambda implements l8.Function2 {
    /**
     * Drives all three switches. Kinds 0 to 4 have their own cases, and any other value acts as 5,
     * because b builds such copies with kind 5.
     */
    public final int kind;
    public final Context $context;
    public final s0.s0_2 $toastMessage$delegate;

    public AppSettingsEffect(Context context, s0.s0_2 mutableState, app.ui.nodes.Continuation continuation, int i) {
        // 2 matches the two parameters that invoke takes.
        super(2, continuation);
        this.kind = i;

        this.$context = context;
        this.$toastMessage$delegate = mutableState;
    }

    /**
     * Fills the same fields as the first constructor, with the first two arguments swapped. b uses
     * this one for kinds 0 to 3 and the other for the rest, and the objects come out the same
     * either way.
     */
    public AppSettingsEffect(s0.s0_2 mutableState, Context context, app.ui.nodes.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;

        this.$toastMessage$delegate = mutableState;
        this.$context = context;
    }

    @Override // l8.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        app.ui.nodes.Continuation continuation = (app.ui.nodes.Continuation) obj2;
        switch (i) {
            case 0: {
                // b ignores the scope argument, so the copy depends only on kind, context, state
                // and the continuation. The cases below repeat this step unchanged.
                AppSettingsEffect effect = (AppSettingsEffect) b(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                AppSettingsEffect effect = (AppSettingsEffect) b(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                AppSettingsEffect effect = (AppSettingsEffect) b(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                AppSettingsEffect effect = (AppSettingsEffect) b(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                AppSettingsEffect effect = (AppSettingsEffect) b(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
            default: {
                AppSettingsEffect effect = (AppSettingsEffect) b(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // d8.SuspendLambda
    public final app.ui.nodes.Continuation b(app.ui.nodes.Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new AppSettingsEffect($toastMessage$delegate, $context, continuation, 0);
            case 1:
                return new AppSettingsEffect($toastMessage$delegate, $context, continuation, 1);
            case 2:
                return new AppSettingsEffect($toastMessage$delegate, $context, continuation, 2);
            case 3:
                return new AppSettingsEffect($toastMessage$delegate, $context, continuation, 3);
            case 4:
                return new AppSettingsEffect($context, $toastMessage$delegate, continuation, 4);
            default:
                // Any kind beyond 4 lands here and becomes kind 5 in the copy.
                return new AppSettingsEffect($context, $toastMessage$delegate, continuation, 5);
        }
    }

    @Override // d8.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                n0.d_2.I(obj);
                String str = (String) $toastMessage$delegate.getValue();
                // A null message skips the toast, as does any text for which u8.j.h0 returns true.
                if (str != null) {
                    Context context = $context;
                    if (!u8.j.h0(str)) {
                        // The Handler is bound to the main looper, so the call gets a main-thread
                        // handler whatever thread this coroutine runs on.
                        r.o_2.m(context, str, 1, new Handler(Looper.getMainLooper()));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 2 and 3 repeat case 0 step for step, including the null check and the
                // main-looper Handler.
                n0.d_2.I(obj);
                String str = (String) $toastMessage$delegate.getValue();
                if (str != null) {
                    Context context = $context;
                    if (!u8.j.h0(str)) {
                        r.o_2.m(context, str, 1, new Handler(Looper.getMainLooper()));
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                n0.d_2.I(obj);
                String str = (String) $toastMessage$delegate.getValue();
                if (str != null) {
                    Context context = $context;
                    if (!u8.j.h0(str)) {
                        r.o_2.m(context, str, 1, new Handler(Looper.getMainLooper()));
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                n0.d_2.I(obj);
                String str = (String) $toastMessage$delegate.getValue();
                if (str != null) {
                    Context context = $context;
                    if (!u8.j.h0(str)) {
                        r.o_2.m(context, str, 1, new Handler(Looper.getMainLooper()));
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                n0.d_2.I(obj);
                AppSettings appSettings = (AppSettings) $toastMessage$delegate.getValue();
                // Nothing is written when the settings or their language are null, which leaves
                // any earlier cached value in place.
                if (appSettings != null) {
                    AppLanguage appLanguage = appSettings.getAppLanguage();
                    if (appLanguage != null) {
                        Context context = $context;
                        // Saved in the private "settings" preferences under app_language_cache as
                        // the enum constant's name, so renaming an AppLanguage constant changes
                        // the stored text. apply() updates the in-memory preferences at once and
                        // writes to disk in the background.
                        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("app_language_cache", appLanguage.name()).apply();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                n0.d_2.I(obj);
                // "activity" is the value of Context.ACTIVITY_SERVICE. Any result that is not an
                // ActivityManager becomes null, and the branch then returns without changes.
                Object systemService = $context.getSystemService("activity");
                if (!(systemService instanceof ActivityManager)) {
                    systemService = null;
                }
                ActivityManager activityManager = (ActivityManager) systemService;
                if (activityManager != null) {
                    // getAppTasks lists this app's own tasks, and each one receives the same
                    // exclude flag.
                    List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
                    if (appTasks != null) {
                        for (ActivityManager.AppTask appTask : appTasks) {
                            // The state is read again for every task. Null settings count as
                            // false, so every task is then set to appear in recents.
                            AppSettings appSettings = (AppSettings) $toastMessage$delegate.getValue();
                            boolean retry = false;
                            if (appSettings != null && appSettings.getExcludeFromRecents()) {
                                retry = true;
                            }
                            appTask.setExcludeFromRecents(retry);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
