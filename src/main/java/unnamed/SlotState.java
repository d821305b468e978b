/*
 * Mutable per-slot record: id, content, composition, handle, active state and flags for reuse and
 * recomposition.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SlotState {

    public Object slotId;

    public Function2 content;

    public SlotComposition composition;

    public boolean forceRecompose;

    public boolean forceReuse;

    public SlotHandle handle;

    public MutableState2 activeState;

    public boolean reused;
}
