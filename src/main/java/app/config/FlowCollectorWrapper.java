/*
 * Wraps an upstream Flow and, when collected, feeds its values to the downstream collector through
 * an intermediate collector chosen by variant. Variants 0 to 4 wrap the downstream in a
 * SettingsFieldReader built with that same number. Any other value wraps it in f0.a1_2 with a
 * fresh m8.s_2 and 9. The upstream is collected in the caller's coroutine on each collect call.
 */
package app.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper implements Flow {
    public final int variant;
    public final Flow collector;

    public FlowCollectorWrapper(Flow flow, int i10) {
        this.variant = i10;
        this.collector = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow flow = this.collector;
        switch (this.variant) {
            case 0:
                Object value_SettingsFieldReader = flow.collect(new SettingsFieldReader(flowCollector, 0), continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too; any
                // other completion is reported as Unit.
                return value_SettingsFieldReader == CoroutineSingletons.COROUTINE_SUSPENDED ? value_SettingsFieldReader : Unit.INSTANCE;
            case 1:
                Object value_SettingsFieldReader2 = flow.collect(new SettingsFieldReader(flowCollector, 1), continuation);
                return value_SettingsFieldReader2 == CoroutineSingletons.COROUTINE_SUSPENDED ? value_SettingsFieldReader2 : Unit.INSTANCE;
            case 2:
                Object value_SettingsFieldReader3 = flow.collect(new SettingsFieldReader(flowCollector, 2), continuation);
                return value_SettingsFieldReader3 == CoroutineSingletons.COROUTINE_SUSPENDED ? value_SettingsFieldReader3 : Unit.INSTANCE;
            case 3:
                Object value_SettingsFieldReader4 = flow.collect(new SettingsFieldReader(flowCollector, 3), continuation);
                return value_SettingsFieldReader4 == CoroutineSingletons.COROUTINE_SUSPENDED ? value_SettingsFieldReader4 : Unit.INSTANCE;
            case 4:
                Object value_SettingsFieldReader5 = flow.collect(new SettingsFieldReader(flowCollector, 4), continuation);
                return value_SettingsFieldReader5 == CoroutineSingletons.COROUTINE_SUSPENDED ? value_SettingsFieldReader5 : Unit.INSTANCE;
            default:
                // A new m8.s_2 is made on every collect, so nothing in it carries over between
                // collections.
                Object value_SettingsFieldReader6 = flow.collect(new f0.a1_2(new m8.s_2(), 9, flowCollector), continuation);
                return value_SettingsFieldReader6 == CoroutineSingletons.COROUTINE_SUSPENDED ? value_SettingsFieldReader6 : Unit.INSTANCE;
        }
    }
}
