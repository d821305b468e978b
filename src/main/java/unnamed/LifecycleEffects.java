/*
 * Composables that tie effects to a LifecycleHost. lifecycleEventEffect runs onEvent for one
 * event, using rememberUpdated so that the latest lambda is called. It rejects ON_DESTROY.
 * lifecycleKeyedEffect remembers a ScopeOwner that is rebuilt whenever its keys or owner change,
 * then calls observeLifecycle, which installs a disposable effect keyed on that owner and
 * ScopeOwner. All three use the restart-group pattern, packing each parameter's change state into
 * three-bit fields of changed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

abstract public class LifecycleEffects {

    public static final void lifecycleEventEffect(LifecycleEvent event, LifecycleHost lifecycleOwner, Function0 onEvent, Composer composer, int changed) {
        composer.startRestartGroup(-709389590);
        // The lifecycleOwner field is forced to 16 (unchanged), and only onEvent is compared here
        // (256 changed, 128 unchanged).
        int dirty = changed | 16 | (composer.changedInstance(onEvent) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.startDefaults();
            // Unless defaults are being skipped, the lifecycleOwner argument is replaced by the
            // value consumed from LiquidGlassLocals.LocalGlassSettings.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                lifecycleOwner = (LifecycleHost) composer.consume(LiquidGlassLocals.LocalGlassSettings);
            }
            composer.endDefaults();
            if (event != LifecycleEvent.ON_DESTROY) {
                // Because onEvent is read through the updated state, a new lambda alone does not
                // rebuild the effect. Only a new state holder or a new owner does.
                LatestValueState current = StateFactory.rememberUpdated(onEvent, composer);
                boolean invalid = composer.changed(current) | composer.changedInstance(lifecycleOwner);
                Object effect = composer.rememberedValue();
                if (invalid || effect == DispatcherHolder.defaultDispatcher) {
                    effect = new DispatchingFunction2(lifecycleOwner, event, current, 13);
                    composer.updateRememberedValue(effect);
                }
                PlaceholderEffect.disposableEffect(lifecycleOwner, (Function1) effect, composer);
            } else {
                // ON_DESTROY is refused because the composition is disposed before those observers
                // run.
                ValueDispatcher.throwIllegalArgumentMessage("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.");
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        LifecycleHost owner = lifecycleOwner;
        ClosableEvent scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart callback reuses the owner as resolved after defaults.
            scope.restartCallback = new ThemeContentLambda(event, owner, onEvent, changed, 9);
        }
    }

    public static final void lifecycleKeyedEffect(Boolean bool, Object obj, LifecycleHost lifecycleOwner, Function1 onEvent, Composer composer, int changed) {
        composer.startRestartGroup(696924721);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(bool) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(obj) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The lifecycleOwner field is always marked 128 (unchanged), because the argument may
            // be replaced by defaults.
            dirty |= 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 2048 : 1024;
        }
        // 1171 = 1+2+16+128+1024. The body is skipped only when all four fields report unchanged
        // (1170).
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                lifecycleOwner = (LifecycleHost) composer.consume(LiquidGlassLocals.LocalGlassSettings);
            }
            // -897 clears bits 7 to 9 (896), dropping the lifecycleOwner field after defaults may
            // have replaced the owner.
            int defaultsDirty = dirty & (-897);
            composer.endDefaults();
            boolean invalid = composer.changed(bool) | composer.changed(obj) | composer.changed(lifecycleOwner);
            Object scopeOwner = composer.rememberedValue();
            if (invalid || scopeOwner == DispatcherHolder.defaultDispatcher) {
                // A new ScopeOwner is created whenever bool, obj or the owner changes, which
                // restarts the keyed effect below.
                scopeOwner = new ScopeOwner(lifecycleOwner.getLifecycle());
                composer.updateRememberedValue(scopeOwner);
            }
            // Shifting right by 3 moves onEvent's field (1024/2048) into the third-parameter field
            // (128/256) that observeLifecycle expects.
            observeLifecycle(lifecycleOwner, (ScopeOwner) scopeOwner, onEvent, composer, (defaultsDirty >> 3) & 896);
        } else {
            composer.skipToGroupEnd();
        }
        LifecycleHost owner = lifecycleOwner;
        ClosableEvent scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restartCallback = new KeyedRecomposeCallback(bool, obj, owner, onEvent, changed, 3);
        }
    }

    public static final void observeLifecycle(LifecycleHost lifecycleOwner, ScopeOwner scopeOwner, Function1 function1, Composer composer, int changed) {
        composer.startRestartGroup(228371534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(lifecycleOwner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(scopeOwner) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(function1) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // (dirty & 896) == 256 means function1 was reported as changed.
            boolean invalid = composer.changedInstance(scopeOwner) | ((dirty & 896) == 256) | composer.changedInstance(lifecycleOwner);
            Object effect = composer.rememberedValue();
            if (invalid || effect == DispatcherHolder.defaultDispatcher) {
                effect = new DispatchingFunction2(lifecycleOwner, scopeOwner, function1);
                composer.updateRememberedValue(effect);
            }
            // The effect is disposed and re-run whenever lifecycleOwner or scopeOwner differs from
            // the previous composition.
            PlaceholderEffect.keyedDisposableEffect(lifecycleOwner, scopeOwner, (Function1) effect, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ClosableEvent scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restartCallback = new RecomposeCallback(lifecycleOwner, scopeOwner, function1, changed, 13);
        }
    }
}
