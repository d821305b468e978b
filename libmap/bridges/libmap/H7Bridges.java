/*
 * Reaches private members of Compose library classes by reflection: Recomposer, the global
 * snapshot state, gesture and text-field lambdas, and the legacy text input adapter. Each public
 * bridge looks up its member at call time through the package-private helpers at the end. Those
 * helpers open access and wrap reflective failures in IllegalStateException. Nothing is cached, so
 * a member that is absent shows up as that exception on first use, not at class load. The bridges
 * take no lock themselves; any locking around the Locked calls or the observer list belongs to the
 * caller, using the objects recomposerStateLock and snapshotLock return.
 */
package libmap;

import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import kotlin.Result;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Bridges of libmap/H7.map's names (app.background2.TaskContinuation's library calls). The library bodies R8 merged into
 * that lambda group read private state of the served classes; these reach it by reflection on the very members.
 */
public final class H7Bridges {
    private H7Bridges() {}

    /** z8.y_2.d: the flow a read-only state flow reads, whose value is its own. */
    public static StateFlow<?> readonlySource(StateFlow<?> flow) {
        // Returns the argument unchanged, so a read of the result sees exactly the value a read of
        // flow sees.
        return flow;
    }

    /** d8.j.resumeWith(Result): resumes the lambda with what the boxed result holds (its value or its failure). */
    public static void resumeWithResult(SuspendLambdaBase continuation, Result<?> result) {
        // unbox-impl is the accessor Kotlin generates for the inline class's underlying value;
        // called with no arguments on result, it yields the raw stored object, which resumeWith
        // takes as it stands.
        continuation.resumeWith(invoke(method(Result.class, "unbox-impl"), result));
    }

    // Recomposer.recompositionRunner

    public static Object recomposerStateLock(Recomposer recomposer) {
        // Returned as a plain Object, ready for a synchronized block around the Locked bridges
        // below.
        return get(field(Recomposer.class, "stateLock"), recomposer);
    }

    public static Throwable recomposerCloseCause(Recomposer recomposer) {
        // The cast passes null through, so this is null while the field holds no cause.
        return (Throwable) get(field(Recomposer.class, "closeCause"), recomposer);
    }

    /**
     * The unchecked cast only relabels the generic parameter; erasure means a different element
     * type would only fail where a value is used.
     */
    @SuppressWarnings("unchecked")
    public static MutableStateFlow<Object> recomposerState(Recomposer recomposer) {
        return (MutableStateFlow<Object>) get(field(Recomposer.class, "_state"), recomposer);
    }

    public static Job recomposerRunnerJob(Recomposer recomposer) {
        // Null passes the cast, so a field holding no job comes back as null.
        return (Job) get(field(Recomposer.class, "runnerJob"), recomposer);
    }

    public static void setRecomposerRunnerJob(Recomposer recomposer, Job job) {
        try {
            // A job of the wrong type makes set throw IllegalArgumentException, which is unchecked
            // and not caught here.
            field(Recomposer.class, "runnerJob").set(recomposer, job);
        } catch (IllegalAccessException e) {
            // Wraps the checked access failure, as the other helpers do, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /** The recomposer's RecomposerInfoImpl (the entry it keeps in the running-recomposers set). */
    public static Object recomposerInfo(Recomposer recomposer) {
        // Returned as Object, the form removeRunningRecomposer takes it back in.
        return get(field(Recomposer.class, "recomposerInfo"), recomposer);
    }

    @SuppressWarnings("unchecked")
    public static MutableStateFlow<Object> runningRecomposers() {
        // A static field, so get reads it with a null receiver; the value is one flow for the
        // whole class, not one per recomposer.
        return (MutableStateFlow<Object>) get(field(Recomposer.class, "_runningRecomposers"), null);
    }

    public static void deriveRecomposerStateLocked(Recomposer recomposer) {
        // invoke discards the return value here; the call is made only for its effect on the
        // recomposer.
        invoke(method(Recomposer.class, "deriveStateLocked"), recomposer);
    }

    @SuppressWarnings("unchecked")
    public static List<ControlledComposition> knownCompositionsLocked(Recomposer recomposer) {
        // The cast is unchecked, so an element of another type would fail only when read as
        // ControlledComposition.
        return (List<ControlledComposition>) invoke(method(Recomposer.class, "knownCompositionsLocked"), recomposer);
    }

    public static int compareRecomposerState(Recomposer.State state, Recomposer.State other) {
        // Java enums compare by declaration order, so a negative result means state is declared
        // before other.
        return state.compareTo(other);
    }

    /** Recomposer.Companion.removeRunning(info): the entry leaves the running-recomposers set. */
    public static void removeRunningRecomposer(Object recomposerInfo) {
        // RecomposerInfoImpl is nested, so it is loaded by its binary name with a dollar sign; its
        // Class is needed because getDeclaredMethod matches parameter types exactly.
        Class<?> info = forName("androidx.compose.runtime.Recomposer$RecomposerInfoImpl");
        // The companion instance supplies both the class searched for the method and the receiver
        // the method runs on.
        invoke(method(Recomposer.Companion.getClass(), "removeRunning", info), Recomposer.Companion, recomposerInfo);
    }

    /** The snapshot apply observer recompositionRunner registers: the changed objects become pending invalidations. */
    public static Function2<Object, Object, Object> recomposerApplyObserver(Recomposer recomposer, int kind) {
        // The observer body takes the recomposer, the changed set and the snapshot, in that order.
        Method body = method(forName("androidx.compose.runtime.Recomposer$recompositionRunner$2"), "invokeSuspend$lambda$0",
                Recomposer.class, java.util.Set.class, androidx.compose.runtime.snapshots.Snapshot.class);
        // changed goes in as the Set and snapshot as the Snapshot; the null receiver requires the
        // body to be static.
        return (changed, snapshot) -> invoke(body, null, recomposer, changed, snapshot);
    }

    /** recompositionRunner's coroutineScope block: runs the runner's block with the parent frame clock. */
    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Object> recompositionRunnerBody(Function3<?, ?, ?, ?> block, MonotonicFrameClock parentFrameClock,
            kotlin.coroutines.Continuation<?> completion, int kind) {
        try {
            // Matched by exact parameter types, so a changed library signature fails here with
            // NoSuchMethodException.
            Constructor<?> c = forName("androidx.compose.runtime.Recomposer$recompositionRunner$2$2")
                    .getDeclaredConstructor(Function3.class, MonotonicFrameClock.class, kotlin.coroutines.Continuation.class);
            // The constructor is not public, so access is opened before newInstance.
            c.setAccessible(true);
            // Arguments follow the same order as the parameter types listed above.
            return (Function2<Object, Object, Object>) c.newInstance(block, parentFrameClock, completion);
        } catch (ReflectiveOperationException e) {
            // Lookup, access, instantiation and constructor-thrown failures are all
            // ReflectiveOperationException, so one catch wraps them all.
            throw new IllegalStateException(e);
        }
    }

    // detectTapAndPress in the text field's tap-and-press filter

    /** detectTapAndPress's per-gesture block (awaitEachGesture): presses go to onPress, taps to onTap. */
    public static Function2<Object, Object, Object> tapAndPressGesture(kotlinx.coroutines.CoroutineScope scope, Function3<?, ?, ?, ?> onPress,
            kotlin.jvm.functions.Function1<?, ?> onTap, androidx.compose.foundation.gestures.PressGestureScopeImpl pressScope,
            kotlin.coroutines.Continuation<?> completion) {
        // Parameter types are listed rather than read from the arguments, because a null argument
        // has no class and a subclass argument would not match the declared type.
        return newLambda("androidx.compose.foundation.gestures.TapGestureDetectorKt$detectTapAndPress$2$1",
                new Class<?>[] {kotlinx.coroutines.CoroutineScope.class, Function3.class, kotlin.jvm.functions.Function1.class,
                        androidx.compose.foundation.gestures.PressGestureScopeImpl.class, kotlin.coroutines.Continuation.class},
                scope, onPress, onTap, pressScope, completion);
    }

    /** The text field's onPress: emits the press (cancelling one left over), awaits the release, then emits its end. */
    public static Function3<Object, Object, Object, Object> textFieldOnPress(kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.MutableState<?> pressedInteraction,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, kotlin.coroutines.Continuation<?> completion) {
        // Built the same way as tapAndPressGesture, with the press state and interaction source
        // the lambda captures.
        return newLambda("androidx.compose.foundation.text.TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1$1",
                new Class<?>[] {kotlinx.coroutines.CoroutineScope.class, androidx.compose.runtime.MutableState.class,
                        androidx.compose.foundation.interaction.MutableInteractionSource.class, kotlin.coroutines.Continuation.class},
                scope, pressedInteraction, interactionSource, completion);
    }

    /** The text field's onTap: the current tap callback of [onTapState] gets the offset. */
    public static kotlin.jvm.functions.Function1<Object, Object> textFieldOnTap(androidx.compose.runtime.State<?> onTapState, int kind) {
        // The method is looked up once per bridge call, so each tap then costs only the reflective
        // invoke.
        Method body = method(forName("androidx.compose.foundation.text.TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1"),
                "invoke$lambda$0", androidx.compose.runtime.State.class, androidx.compose.ui.geometry.Offset.class);
        // The offset is passed through unconverted, and the body reads onTapState at call time
        // rather than when the lambda is made.
        return offset -> invoke(body, null, onTapState, offset);
    }

    // AndroidLegacyPlatformTextInputServiceAdapter.startInput's session block

    private static final String ADAPTER = "androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter";

    /** The adapter's current request (set while the session runs, cleared after). */
    public static void setCurrentRequest(androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter adapter,
            androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest request) {
        try {
            // Searched on the runtime class, and getDeclaredField sees only that class's own
            // fields, so an instance of a subclass would fail the lookup.
            field(adapter.getClass(), "currentRequest").set(adapter, request);
        } catch (IllegalAccessException e) {
            // Same wrapping of the checked access failure as the other setters.
            throw new IllegalStateException(e);
        }
    }

    /** The node's localToScreen as the request's matrix callback. */
    public static kotlin.jvm.functions.Function1<Object, Object> localToScreen(
            androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode node) {
        // The node type is nested, so it is loaded by name to match the lambda constructor's
        // declared parameter.
        return newLambda(ADAPTER + "$startInput$2$1$request$1",
                new Class<?>[] {forName("androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode")},
                node);
    }

    @SuppressWarnings("unchecked")
    public static androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest legacyTextInputMethodRequest(android.view.View view,
            kotlin.jvm.functions.Function1<?, ?> localToScreen, androidx.compose.foundation.text.input.internal.InputMethodManagerImpl inputMethodManager) {
        // The constructor is public and called directly; the unchecked cast only restates the
        // callback's generic type for the Matrix parameter.
        return new androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest(view,
                (kotlin.jvm.functions.Function1<? super androidx.compose.ui.graphics.Matrix, kotlin.Unit>) localToScreen, inputMethodManager);
    }

    /** The session's stylus handwriting task: each trigger starts handwriting through the input method manager. */
    public static Function2<Object, Object, Object> stylusHandwritingTask(
            androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter adapter,
            androidx.compose.foundation.text.input.internal.InputMethodManagerImpl inputMethodManager,
            kotlin.coroutines.Continuation<?> completion, int kind) {
        // The constructor declares the InputMethodManager interface, not the Impl class passed in,
        // so the interface is named for the lookup.
        return newLambda(ADAPTER + "$startInput$2$1$1",
                new Class<?>[] {forName(ADAPTER), forName("androidx.compose.foundation.text.input.internal.InputMethodManager"),
                        kotlin.coroutines.Continuation.class},
                adapter, inputMethodManager, completion);
    }

    public static kotlin.KotlinNothingValueException nothingValueException(int kind) {
        // Returns a new exception rather than throwing it; throwing it is left to the caller.
        return new kotlin.KotlinNothingValueException();
    }

    // CoreTextField

    /** The size of one line of default text in the field's style (one line: computeSizeForDefaultText's default). */
    public static long defaultTextSize(androidx.compose.ui.text.TextStyle style, androidx.compose.ui.unit.Density density,
            androidx.compose.ui.text.font.FontFamily.Resolver resolver) {
        // The library returns an IntSize, which at the JVM level is this long with width and
        // height packed into it.
        return androidx.compose.foundation.text.TextFieldDelegateKt.computeSizeForDefaultText(style, density, resolver, 1);
    }

    /**
     * Shared by writeableReader and inputSessionCollector, which serve the same text-field effect.
     */
    private static final String CORE_TEXT_FIELD_EFFECT = "androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$5$1";

    /** The effect's snapshot read: whether the field is writeable now. */
    public static kotlin.jvm.functions.Function0<Object> writeableReader(androidx.compose.runtime.MutableState<?> writeable, int kind) {
        // The body declares State, not MutableState, so State.class is the lookup type; the
        // mutable state passed in fits it.
        Method read = method(forName(CORE_TEXT_FIELD_EFFECT), "invokeSuspend$lambda$0", androidx.compose.runtime.State.class);
        // Each call re-reads writeable through the library body, which is the read snapshotFlow
        // observes.
        return () -> invoke(read, null, writeable);
    }

    /** snapshotFlow's body for [block]: the collector gets block's value now and after each snapshot change to what it read. */
    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Object> snapshotFlowBody(kotlin.jvm.functions.Function0<?> block, kotlin.coroutines.Continuation<?> completion) {
        // The flow is created once per bridge call; it is cold, so each collection runs block
        // afresh.
        kotlinx.coroutines.flow.Flow<Object> flow = androidx.compose.runtime.SnapshotStateKt.snapshotFlow((kotlin.jvm.functions.Function0<Object>) block);
        // Both arguments arrive untyped and are cast unchecked to what collect expects; the result
        // is collect's own, including the suspension marker when it suspends.
        return (collector, continuation) -> flow.collect((kotlinx.coroutines.flow.FlowCollector<Object>) collector,
                (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation);
    }

    /** The effect's collector: a writeable field starts its input session, a read-only one ends it. */
    public static kotlinx.coroutines.flow.FlowCollector<Object> inputSessionCollector(androidx.compose.foundation.text.LegacyTextFieldState state,
            androidx.compose.ui.text.input.TextInputService textInputService,
            androidx.compose.foundation.text.selection.TextFieldSelectionManager manager, androidx.compose.ui.text.input.ImeOptions imeOptions,
            int kind) {
        // No continuation is passed, because this constructor takes only the four captured values.
        return newLambda(CORE_TEXT_FIELD_EFFECT + "$2",
                new Class<?>[] {androidx.compose.foundation.text.LegacyTextFieldState.class, androidx.compose.ui.text.input.TextInputService.class,
                        androidx.compose.foundation.text.selection.TextFieldSelectionManager.class, androidx.compose.ui.text.input.ImeOptions.class},
                state, textInputService, manager, imeOptions);
    }

    public static void endInputSession(androidx.compose.foundation.text.LegacyTextFieldState state) {
        // A top-level Kotlin function is static on its file class, hence the null receiver.
        invoke(method(androidx.compose.foundation.text.CoreTextFieldKt.class, "endInputSession",
                androidx.compose.foundation.text.LegacyTextFieldState.class), null, state);
    }

    // Snapshot.registerApplyObserver, inlined

    public static void advanceGlobalSnapshot(Object block) {
        // A block that is not a Function1 makes invoke throw IllegalArgumentException, which is
        // not a ReflectiveOperationException and so escapes unwrapped.
        invoke(method(SnapshotKt.class, "advanceGlobalSnapshot", kotlin.jvm.functions.Function1.class), null, block);
    }

    public static Object snapshotLock() {
        // getLock is reachable without reflection, unlike the other snapshot globals here.
        return SnapshotKt.getLock();
    }

    public static List<?> applyObservers() {
        // Field.get returns the stored reference, so the caller holds the very list the field
        // points to.
        return (List<?>) get(field(SnapshotKt.class, "applyObservers"), null);
    }

    public static void setApplyObservers(List<?> observers) {
        try {
            // Static field, null receiver; erasure means the element type of observers is not
            // checked.
            field(SnapshotKt.class, "applyObservers").set(null, observers);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object snapshotEmptyLambda() {
        // Returned as Object, the same type advanceGlobalSnapshot accepts.
        return get(field(SnapshotKt.class, "emptyLambda"), null);
    }

    /** The handle registerApplyObserver returns: disposing it removes the observer. */
    public static ObserverHandle applyObserverHandle(Object observer, int kind) {
        // The removal body is a static method on the companion's class that takes the observer as
        // Function2.
        Method remove = method(androidx.compose.runtime.snapshots.Snapshot.Companion.getClass(), "registerApplyObserver$lambda$1", Function2.class);
        // ObserverHandle has the single method dispose, which this lambda implements; each dispose
        // repeats the removal with the same observer.
        return () -> invoke(remove, null, observer);
    }

    // reflection

    /** A served lambda class built through its (package-private) constructor. */
    @SuppressWarnings("unchecked")
    static <T> T newLambda(String className, Class<?>[] parameters, Object... arguments) {
        try {
            // getDeclaredConstructor matches parameter types one for one and ignores inherited
            // constructors.
            Constructor<?> c = forName(className).getDeclaredConstructor(parameters);
            c.setAccessible(true);
            // The cast to T is erased, so a wrong class surfaces as ClassCastException at the
            // caller's assignment.
            return (T) c.newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            // A constructor that throws arrives as InvocationTargetException, so its exception
            // sits two levels down the cause chain.
            throw new IllegalStateException(e);
        }
    }

    static Class<?> forName(String name) {
        try {
            // Class.forName uses this class's loader and initializes the class, so the named
            // class's static initializer runs on the first lookup.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> owner, String name) {
        try {
            // Only fields declared by owner itself are found, not inherited ones, whatever their
            // visibility.
            Field f = owner.getDeclaredField(name);
            // Opening access is what lets get and set reach private fields.
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    static Method method(Class<?> owner, String name, Class<?>... parameters) {
        try {
            // Parameter types must match the declaration exactly; no overload resolution or
            // widening takes place.
            Method m = owner.getDeclaredMethod(name, parameters);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object get(Field field, Object receiver) {
        try {
            // A null receiver reads a static field; on an instance field it throws
            // NullPointerException, which is not wrapped.
            return field.get(receiver);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object invoke(Method method, Object receiver, Object... arguments) {
        try {
            // The varargs array becomes the argument list; a null receiver works only for static
            // methods.
            return method.invoke(receiver, arguments);
        } catch (ReflectiveOperationException e) {
            // An exception thrown by the invoked body arrives as InvocationTargetException, so
            // callers find it as the cause of the cause.
            throw new IllegalStateException(e);
        }
    }
}
