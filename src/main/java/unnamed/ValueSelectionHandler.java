/*
 * Implements four small state callbacks in one Function1, chosen by caseIndex. Cases 0 and 1 copy
 * the second element of the Pair at the given index of the source list into includedState. Case 2
 * routes a string into includedState or excludedState depending on the FilterMode held in
 * sourceState. Any other index clears the states when given true, so the three state fields hold
 * different types for different caseIndex values.
 */
package unnamed;

import com.brivetia.ralsavo.model.FilterMode;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ValueSelectionHandler implements Function1 {

    public final int caseIndex;
    public final MutableState sourceState;
    public final MutableState includedState;
    public final MutableState excludedState;

    public ValueSelectionHandler(MutableState sourceState, MutableState includedState, MutableState excludedState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.sourceState = sourceState;
        this.includedState = includedState;
        this.excludedState = excludedState;
    }

    @Override
    public final Object invoke(Object p0) {
        int caseIndex = this.caseIndex;
        MutableState excluded = excludedState;
        MutableState included = includedState;
        MutableState source = sourceState;
        switch (caseIndex) {
            case 0:
                // The argument is a list index; an out-of-range value throws from List.get, and
                // every successful call also resets excludedState to false.
                int index = (Integer) p0;
                included.setValue((String) ((Pair) ((List) source.getValue()).get(index)).getSecond());
                excluded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                int position = (Integer) p0;
                included.setValue((String) ((Pair) ((List) source.getValue()).get(position)).getSecond());
                excluded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                String value = (String) p0;
                // getClass throws NullPointerException for a null string before any state is
                // written.
                value.getClass();
                FilterMode mode = (FilterMode) source.getValue();
                if (mode == FilterMode.INCLUDE) {
                    included.setValue(value);
                } else {
                    excluded.setValue(value);
                }
                return Unit.INSTANCE;
            default:
                boolean reset = (Boolean) p0;
                // A false argument leaves every state unchanged.
                if (reset) {
                    source.setValue("");
                    included.setValue(CollectionsKt.emptyList());
                    excluded.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
