package libmap;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.Objects;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Bridges of the Compose runtime names (libmap/runtime.map), each named after the obfuscated member it
 * serves. Generation A was compiled against runtime 1.7: the $changed values its call sites computed go
 * to the overloads of that version.
 */
public final class RuntimeBridges {
    private RuntimeBridges() {}

    /** s0.o_2.p: ComposerImpl.end(isNode), inlined by R8; a node group ends with endNode, any other with endReplaceGroup. */
    public static void end(Composer c, boolean isNode) {
        if (isNode) c.endNode();
        else c.endReplaceGroup();
    }

    /** s0.f1_2.d is only ever written (updateScope); a scope does not give its block back. */
    public static Function2 scopeBlock(ScopeUpdateScope scope) {
        throw new UnsupportedOperationException("ScopeUpdateScope has no readable block");
    }

    /** s0.l_2.a: Composer.Empty. */
    public static Object empty() {
        return Composer.Companion.getEmpty();
    }

    /** s0.n0_2.i: structuralEqualityPolicy(). */
    public static Object structuralPolicy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    /** runtime.ComposeEmptyValue.neverEqualPolicy: neverEqualPolicy(). */
    public static Object neverEqualPolicy() {
        return SnapshotStateKt.neverEqualPolicy();
    }

    /** runtime.ComposeUpdater.rememberUpdatedState: the state it returns is a MutableState (remembered mutableStateOf). */
    public static MutableState rememberUpdatedState(Object value, Composer c) {
        return (MutableState) SnapshotStateKt.rememberUpdatedState(value, c, 0);
    }

    /** s0.d_2.G: currentCompositeKeyHash. */
    public static int G(Composer c) {
        return ComposablesKt.getCurrentCompositeKeyHash(c, 0);
    }

    /** s0.d_2.M: mutableStateOf(value, policy). */
    public static MutableState M(Object value, Object policy) {
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) policy);
    }

    /** s0.d_2.N: mutableStateOf(value) with the default (structural) policy. */
    public static MutableState N(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** s0.d_2.U(value, setter, composer): Updater.set(value, setter), whose inline body R8 kept. */
    public static void U(Object value, Function2 setter, Composer c) {
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, setter);
        }
    }

    /** s0.d_2.d: DisposableEffect(key, effect). */
    public static void d(Object key, Function1 effect, Composer c) {
        EffectsKt.DisposableEffect(key, effect, c, 0);
    }

    /** s0.d_2.f: LaunchedEffect(key1, key2, block). */
    public static void f(Object key1, Object key2, Function2 block, Composer c) {
        EffectsKt.LaunchedEffect(key1, key2, block, c, 0);
    }

    /** s0.d_2.g: LaunchedEffect(key, block). */
    public static void g(Object key, Function2 block, Composer c) {
        EffectsKt.LaunchedEffect(key, block, c, 0);
    }

    /** s0.d_2.h: LaunchedEffect(vararg keys, block). */
    public static void h(Object[] keys, Function2 block, Composer c) {
        EffectsKt.LaunchedEffect(keys, block, c, 0);
    }

    /** s0.d_2.i: SideEffect(effect). */
    public static void i(Function0 effect, Composer c) {
        EffectsKt.SideEffect(effect, c, 0);
    }

    /** s0.d_2.v: Flow.collectAsState(initial, context); the state it returns is a MutableState (produceState's scope). */
    public static MutableState v(Flow flow, Object initial, CoroutineContext context, Composer c, int changed, int defaults) {
        return (MutableState) SnapshotStateKt.collectAsState(flow, initial, context, c, changed, defaults);
    }

    /** s0.d_2.w: StateFlow.collectAsState() in the empty context. */
    public static MutableState w(StateFlow flow, Composer c) {
        return (MutableState) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, c, 0, 0);
    }

    /** runtime.Compose.collectAsState: StateFlow.collectAsState() in the empty context. */
    public static State collectAsState(StateFlow flow, Composer c) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, c, 0, 0);
    }

    /** s0.d_2.z: the coroutine scope of rememberCoroutineScope(), made in the empty context. */
    public static CoroutineScope z(Composer c) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, c);
    }

    /** a1.c_2(key, block, tracked): ComposableLambdaImpl(key, tracked, block). */
    public static ComposableLambdaImpl newComposableLambda(int key, Object block, boolean tracked) {
        return new ComposableLambdaImpl(key, tracked, block);
    }

    /** a1.h_2.b(key, block, composer): rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer c) {
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, c, 0);
    }
}
