/*
 * A no-argument callback that, when run, writes the pair (index, outbound) into selectedState; all
 * three values are fixed at construction.
 */
package unnamed;

import com.brivetia.ralsavo.model.Outbound;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedOutboundSetter implements Function0 {

    /**
     * The outbound entry stored in the pair.
     */
    public final Outbound outbound;

    /**
     * Index stored as the first element of the pair.
     */
    public final int index;

    /**
     * Mutable holder that receives the {@code (index, outbound)} pair.
     */
    public final MutableState selectedState;

    public IndexedOutboundSetter(int index, MutableState selectedState, Outbound outbound) {
        this.index = index;
        this.outbound = outbound;
        this.selectedState = selectedState;
    }

    /**
     * Builds a {@code (index, outbound)} pair and stores it in {@link #selectedState}.
     */
    @Override
    public final Object invoke() {
        // The int index is boxed to an Integer, and every call builds a new Pair, so the state
        // receives a fresh object each time even when the contents are the same.
        Pair pair = TuplesKt.to(index, outbound);
        this.selectedState.setValue(pair);
        return Unit.INSTANCE;
    }
}
