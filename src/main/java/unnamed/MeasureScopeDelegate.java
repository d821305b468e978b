/*
 * Acts as the measure scope for the approach pass of subcomposition. Density, unit and layout
 * calls go straight to the holder's NodeMeasureScope, which is copied into a field at
 * construction. subcompose instead works on the holder's approach tables: it reuses nodes already
 * placed before currentIndex, records the slot id at approachIndex, composes or adopts a node for
 * that slot, and returns the node's lookahead measurables.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasureScopeDelegate implements SlotMeasureScope, LayoutMeasureScope {
    public final SubcomposeStateHolder state;
    public final NodeMeasureScope scope;

    public MeasureScopeDelegate(SubcomposeStateHolder subcomposeStateHolder) {
        this.state = subcomposeStateHolder;
        this.scope = subcomposeStateHolder.scope;
    }

    @Override
    public final long dpToSp(float f) {
        return this.scope.dpToSp(f);
    }

    @Override
    public final long dpSizeToSize(long j) {
        return this.scope.dpSizeToSize(j);
    }

    @Override
    public final float intToDp(int i) {
        return this.scope.intToDp(i);
    }

    /**
     * Multiplies by the scope's density: with a density of 2.5, 16 dp becomes 40 px.
     */
    @Override
    public final float dpToPx(float f) {
        return this.scope.density() * f;
    }

    @Override
    public final float pxToDp(float f) {
        // The inverse of dpToPx: 40 px at a density of 2.5 gives 16.
        return f / this.scope.density();
    }

    @Override
    public final MeasureOutcome layout(int i, int i2, Map alignmentLines, Function1 placementBlock) {
        // This shorter overload passes null for the extra Function1 that the five-argument form
        // forwards.
        return this.scope.layout(i, i2, alignmentLines, null, placementBlock);
    }

    @Override
    public final float spToPx(long j) {
        return this.scope.spToPx(j);
    }

    @Override
    public final MeasureOutcome layout(int i, int i2, Map alignmentLines, Function1 function1, Function1 placementBlock) {
        return this.scope.layout(i, i2, alignmentLines, function1, placementBlock);
    }

    @Override
    public final int roundDpToPx(float f) {
        return this.scope.roundDpToPx(f);
    }

    @Override
    public final float density() {
        return this.scope.densityValue;
    }

    @Override
    public final LayoutDirectionKind getLayoutDirection() {
        return this.scope.layoutDirection;
    }

    @Override
    public final long sizeToDpSize(long j) {
        return this.scope.sizeToDpSize(j);
    }

    @Override
    public final float fontScale() {
        return this.scope.fontScaleValue;
    }

    @Override
    public final float spToDp(long j) {
        return this.scope.spToDp(j);
    }

    @Override
    public final List subcompose(Object obj, Function2 function2) {
        SubcomposeStateHolder holder = this.state;
        LayoutNodeRef root = holder.root;
        SlotMap nodesBySlot = holder.slotIdToNode;
        LayoutNodeRef existingNode = (LayoutNodeRef) nodesBySlot.get(obj);
        // A slot whose main node sits below holder.currentIndex among the root's children returns
        // that node's measurables without touching the approach tables.
        if (existingNode != null && ((CommandQueue) ((NodeList) root.children()).vector).indexOf(existingNode) < holder.currentIndex) {
            return existingNode.childMeasurables();
        }
        SlotMap approachMeasurables = holder.approachMeasurables;
        SlotMap approachNodes = holder.approachNodes;
        CommandQueue approachSlotIds = holder.approachSlotIds;
        // Precondition: approachIndex may not exceed the number of recorded approach ids.
        if (approachSlotIds.size < holder.approachIndex) {
            CheckUtil.fail("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        LayoutNodeRef slotNode = (LayoutNodeRef) nodesBySlot.get(obj);
        int size = approachSlotIds.size;
        int approachIndex = holder.approachIndex;
        // Appends at the end, or overwrites the id already stored at approachIndex so the list
        // keeps its length.
        if (size == approachIndex) {
            approachSlotIds.add(obj);
        } else {
            Object[] items = approachSlotIds.items;
            Object previous = items[approachIndex];
            items[approachIndex] = obj;
        }
        holder.approachIndex++;
        // A slot with no node in either map is composed fresh into the approach tables.
        if (!approachNodes.containsKey(obj) && slotNode == null) {
            holder.subcomposeSlot(obj, function2, false);
            approachMeasurables.put(obj, holder.createMeasurables(obj));
        } else {
            // A slot known only to the main pass is adopted. Its node moves to the end of the
            // root's children, counts as precomposed and moves from slotIdToNode to approachNodes,
            // and a remeasure is requested if the root is attached.
            if (!approachNodes.containsKey(obj) && slotNode != null) {
                holder.move(((CommandQueue) ((NodeList) root.children()).vector).indexOf(slotNode), ((CommandQueue) ((NodeList) root.children()).vector).size);
                holder.precomposedCount++;
                nodesBySlot.remove(obj);
                approachNodes.put(obj, slotNode);
                approachMeasurables.put(obj, holder.createMeasurables(obj));
                if (root.isAttached()) {
                    holder.requestRemeasure();
                }
            }
            LayoutNodeRef approachNode = (LayoutNodeRef) approachNodes.get(obj);
            NodeState nodeState = approachNode != null ? (NodeState) holder.nodeStates.get(approachNode) : null;
            // A node flagged for forced recomposition is recomposed first; any composition it
            // still holds is then released.
            if (nodeState != null && nodeState.forceRecompose) {
                holder.subcomposeNode(approachNode, obj, false, function2);
            }
            if ((nodeState != null ? nodeState.composition : null) != null) {
                holder.release(nodeState, true);
            }
        }
        LayoutNodeRef composedNode = (LayoutNodeRef) approachNodes.get(obj);
        // Each returned measurable is flagged accessedByParent. A slot that ended up with no
        // approach node yields an empty list.
        if (composedNode != null) {
            List measurables = composedNode.delegates.lookahead.measurableChildren();
            NodeList nodeList = (NodeList) measurables;
            int count = ((CommandQueue) nodeList.vector).size;
            for (int index = 0; index < count; index++) {
                ((MeasuredNode) nodeList.get(index)).layoutState.accessedByParent = true;
            }
            return measurables;
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public final boolean isLookingAhead() {
        return this.scope.isLookingAhead();
    }

    @Override
    public final long toSp(float f) {
        return this.scope.toSp(f);
    }
}
