package libmap;

import android.net.DnsResolver;
import android.net.Network;
import android.os.CancellationSignal;
import android.view.Window;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProduceStateScope;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.room.coroutines.ConnectionPoolImpl;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

/** Bridges of libmap/W2.map's names (the compose lambda groups in app.ui2 and app.vpn.VpnSuspendTask). */
public final class W2Bridges {
    private W2Bridges() {}

    static Object read(Class<?> owner, Object target, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    static void write(Class<?> owner, Object target, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    static Object call(Class<?> owner, Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method m = owner.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new IllegalStateException(t);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    /** n4.e_2.d: ConnectionPoolImpl's private reader pool. */
    public static Object poolReaders(ConnectionPoolImpl pool) {
        return read(ConnectionPoolImpl.class, pool, "readers");
    }

    /** n4.e_2.e: ConnectionPoolImpl's private writer pool. */
    public static Object poolWriters(ConnectionPoolImpl pool) {
        return read(ConnectionPoolImpl.class, pool, "writers");
    }

    /** n4.f_2.d: Pool.dump(builder) (Pool is package-private in Room). */
    public static void dumpPool(Object pool, StringBuilder builder) {
        call(pool.getClass(), pool, "dump", new Class<?>[] {StringBuilder.class}, builder);
    }

    /** p3.b2_2 / p3.a2 / p3.z1_2 (window): the window's insets controller (the library picks the impl by API level). */
    public static Object insetsController(Window window) {
        return new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** n0.c_2.N: WindowInsetsControllerCompat.setAppearanceLightStatusBars. */
    public static void setLightStatusBars(Object controller, boolean light) {
        ((WindowInsetsControllerCompat) controller).setAppearanceLightStatusBars(light);
    }

    /** n0.c_2.M: WindowInsetsControllerCompat.setAppearanceLightNavigationBars. */
    public static void setLightNavigationBars(Object controller, boolean light) {
        ((WindowInsetsControllerCompat) controller).setAppearanceLightNavigationBars(light);
    }

    // ---- VpnSuspendTask id 0: AnimatedVisibility's shouldDisposeAfterExit

    /** app.vpn.p_2(transition, 0): snapshotFlow's block, whether the exit has finished (current and target PostExit). */
    public static Function0<Boolean> exitFinished(Transition<?> transition, int kind) {
        Function0<Boolean> block = () -> transition.getCurrentState() == EnterExitState.PostExit
                && transition.getTargetState() == EnterExitState.PostExit;
        return block;
    }

    /** a9.d0_2(scope, transition, shouldDispose, 2): each exitFinished value asks the (updated) block whether to dispose. */
    @SuppressWarnings("unchecked")
    public static FlowCollector<Object> exitFinishedCollector(ProduceStateScope<Object> scope, Transition<?> transition, MutableState<Object> shouldDispose, int kind) {
        FlowCollector<Object> collector = (value, c) -> {
            scope.setValue(Boolean.TRUE.equals(value)
                    ? ((Function2<Object, Object, Object>) shouldDispose.getValue()).invoke(transition.getCurrentState(), transition.getTargetState())
                    : Boolean.FALSE);
            return Unit.INSTANCE;
        };
        return collector;
    }

    // ---- VpnSuspendTask id 1: rememberTransition's effect for a SeekableTransitionState (its private members)

    /** s.v0_2.g: recalculateTotalDurationNanos. */
    public static Function0<?> recalculateTotalDuration(SeekableTransitionState<?> state) {
        return (Function0<?>) read(SeekableTransitionState.class, state, "recalculateTotalDurationNanos");
    }

    /** s.v0_2.j_2: compositionContinuationMutex. */
    public static MutexImpl compositionContinuationMutex(SeekableTransitionState<?> state) {
        return (MutexImpl) read(SeekableTransitionState.class, state, "compositionContinuationMutex");
    }

    /** s.v0_2.d = value: composedTargetState. */
    public static void setComposedTargetState(SeekableTransitionState<?> state, Object value) {
        write(SeekableTransitionState.class, state, "composedTargetState", value);
    }

    /** s.v0_2.i: compositionContinuation (a seek waiting for the composition of its target). */
    public static CancellableContinuation<?> compositionContinuation(SeekableTransitionState<?> state) {
        return (CancellableContinuation<?>) read(SeekableTransitionState.class, state, "compositionContinuation");
    }

    /** s.v0_2.i = continuation. */
    public static void setCompositionContinuation(SeekableTransitionState<?> state, CancellableContinuation<?> continuation) {
        write(SeekableTransitionState.class, state, "compositionContinuation", continuation);
    }

    private static final Lazy<SnapshotStateObserver> SEEKABLE_STATE_OBSERVER = LazyKt.lazy(() -> {
        SnapshotStateObserver observer = new SnapshotStateObserver(block -> {
            block.invoke();
            return Unit.INSTANCE;
        });
        observer.start();
        return observer;
    });

    /** s.q1_2.a: the lazily started observer of the seekable states' total durations. */
    public static Object seekableStateObserver() {
        return SEEKABLE_STATE_OBSERVER;
    }

    // ---- VpnSuspendTask id 3: collectAsState

    /** s0.x1_2(scope, 0): every value collected becomes the produced state's value. */
    public static FlowCollector<Object> produceStateCollector(ProduceStateScope<Object> scope, int kind) {
        FlowCollector<Object> collector = (value, c) -> {
            scope.setValue(value);
            return Unit.INSTANCE;
        };
        return collector;
    }

    // ---- VpnSuspendTask id 6: the core's DNS exchange through the platform resolver

    /** p3.m1_2.p: DnsResolver.rawQuery with FLAG_EMPTY. */
    public static void rawQuery(DnsResolver resolver, Network network, byte[] query, Executor executor, CancellationSignal signal,
            DnsResolver.Callback<? super byte[]> callback) {
        resolver.rawQuery(network, query, DnsResolver.FLAG_EMPTY, executor, signal, callback);
    }

    // ---- VpnSuspendTask ids 7 and 8: DefaultScrollableState.scroll (a package-private class)

    private static Object scrollableField(Object state, String name) {
        return read(state.getClass(), state, name);
    }

    /** v.m_2.b: scrollScope. */
    public static ScrollScope scrollScope(Object state) {
        return (ScrollScope) scrollableField(state, "scrollScope");
    }

    /** v.m_2.c: scrollMutex. */
    public static MutatorMutex scrollMutex(Object state) {
        return (MutatorMutex) scrollableField(state, "scrollMutex");
    }

    /** v.m_2.d: isScrollingState. */
    public static MutableState<?> isScrollingState(Object state) {
        return (MutableState<?>) scrollableField(state, "isScrollingState");
    }

    /** app.config.j1_2(priority, mutex, block, scope, null): coroutineScope's block, the block run under mutex.mutateWith(scope, priority). */
    @SuppressWarnings("unchecked")
    public static Function2<Object, Continuation<Object>, Object> mutateWithBlock(MutatePriority priority, MutatorMutex mutex, Function2<?, ?, ?> block, ScrollScope scope,
            Continuation<?> completion) {
        Function2<Object, Continuation<Object>, Object> body = (coroutineScope, c) ->
                mutex.mutateWith(scope, priority, (Function2<ScrollScope, Continuation<? super Object>, Object>) block, c);
        return body;
    }

    /** v.d1_2.h = scope: ScrollingLogic's (private) outerStateScope. */
    public static void setOuterStateScope(ScrollingLogic logic, ScrollScope scope) {
        write(ScrollingLogic.class, logic, "outerStateScope", scope);
    }

    /** v.d1_2.i: ScrollingLogic's (private) nested scroll scope. */
    public static NestedScrollScope nestedScrollScope(ScrollingLogic logic) {
        return (NestedScrollScope) read(ScrollingLogic.class, logic, "nestedScrollScope");
    }

    // ---- VpnSuspendTask id 9: the scrollable node's drag, one delta at a time

    /** app.ui2.d2_2(scope, 27, logic): each drag delta scrolls the nested scroll scope by its single-axis offset, as user input. */
    public static Function1<Object, Object> scrollByDelta(NestedScrollScope nestedScope, int kind, ScrollingLogic logic) {
        Function1<Object, Object> handler = delta -> {
            long offset = (Long) call(delta.getClass(), delta, "getDelta-F1C5BW0", new Class<?>[0]);
            long single = (Long) call(ScrollingLogic.class, logic, "singleAxisOffset-MK-Hz9U", new Class<?>[] {long.class}, offset);
            Object companion = read(androidx.compose.ui.input.nestedscroll.NestedScrollSource.class, null, "Companion");
            int userInput = (Integer) call(companion.getClass(), companion, "getUserInput-WNlRxjI", new Class<?>[0]);
            call(NestedScrollScope.class, nestedScope, "scrollByWithOverscroll-OzD1aCk", new Class<?>[] {long.class, int.class}, single, userInput);
            return Unit.INSTANCE;
        };
        return handler;
    }

    // ---- ListStateLambda kind 0: the lazy list's item keys

    /** c7.m_2(23): the key selector of the profile rows, the profile's id. */
    public static Function1<Object, Object> profileIdKey(int kind) {
        Function1<Object, Object> key = item -> ((com.brivetia.ralsavo.model.ProfileUi) item).getId();
        return key;
    }

    /** a0.u_2(selector, 25, list): items(list, key)'s key of row index, the selector applied to that element. */
    public static Function1<Object, Object> itemKey(Function1 selector, int kind, java.util.List<?> list) {
        Function1<Object, Object> key = index -> selector.invoke(list.get(((Number) index).intValue()));
        return key;
    }

    // ---- DialogContentLambda: the icons it builds once and caches

    private static androidx.compose.ui.graphics.vector.ImageVector warningIcon, folderIcon;

    /** app.collections.CollectionsHelper.roundedWarning: Rounded.Warning, null until built. */
    public static androidx.compose.ui.graphics.vector.ImageVector warningIcon() { return warningIcon; }
    public static void setWarningIcon(androidx.compose.ui.graphics.vector.ImageVector icon) { warningIcon = icon; }

    /** app.icons.ComposeLazyHelper.roundedFolder: Rounded.Folder, null until built. */
    public static androidx.compose.ui.graphics.vector.ImageVector folderIcon() { return folderIcon; }
    public static void setFolderIcon(androidx.compose.ui.graphics.vector.ImageVector icon) { folderIcon = icon; }
}
