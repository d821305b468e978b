/*
 * Presents a LookaheadDelegate as a LayoutNode so positions can be measured in lookahead space.
 * Offsets travel as packed longs, and integer distances are turned into float pairs before
 * returning. computeDelta converts between two nodes. rootOffset, built from it, is subtracted
 * before or after each call that hands a position to the underlying wrapper.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements LayoutNode {
    public final LookaheadDelegate nodeCoordinates;

    public LayoutCoordinatesWrapper(LookaheadDelegate lookaheadDelegate) {
        this.nodeCoordinates = lookaheadDelegate;
    }

    /**
     * Maps an offset given in layoutNode's space into this node's space. Wrapper targets take the
     * first two paths; any other node goes through this node's lookahead root.
     */
    @Override
    public final long computeDelta(LayoutNode layoutNode, long offset) {
        boolean isWrapper = layoutNode instanceof LayoutCoordinatesWrapper;
        LookaheadDelegate nodeCoordinates = this.nodeCoordinates;
        if (isWrapper) {
            LookaheadDelegate lookaheadDelegate = ((LayoutCoordinatesWrapper) layoutNode).nodeCoordinates;
            LayoutNodeWrapper consistentLookaheadWrapper = lookaheadDelegate.wrapper;
            consistentLookaheadWrapper.onCoordinatesUsed();
            LookaheadDelegate commonAncestor = nodeCoordinates.wrapper.findCommonAncestor(consistentLookaheadWrapper).getLookaheadDelegate();
            // With a shared lookahead ancestor, the result is the source's distance to it plus the
            // rounded offset, minus this node's distance to it. Example: source at (10, 20), this
            // node at (4, 5), and offset (1.4, 0.6) rounded to (1, 1) give (7, 16).
            if (commonAncestor != null) {
                long distanceInCommon = Offset.minus(Offset.plus(lookaheadDelegate.distanceTo(commonAncestor, false), ColorConverter.round(offset)), nodeCoordinates.distanceTo(commonAncestor, false));
                // Converts the integer offset into a packed float offset.
                return (long) Float.floatToRawIntBits((int) (distanceInCommon >> 32)) << 32
                        | Float.floatToRawIntBits((int) (distanceInCommon & 0xffffffffL)) & 0xffffffffL;
            }
            // With no shared ancestor, each side is placed in its own lookahead root by adding
            // that root's position. The roots' parent wrappers then bridge the two trees.
            LookaheadDelegate sourceRoot = MoreIcons.rootLookahead(lookaheadDelegate);
            long sourceInRoot = Offset.plus(Offset.plus(lookaheadDelegate.distanceTo(sourceRoot, false), sourceRoot.position), ColorConverter.round(offset));
            LookaheadDelegate root = MoreIcons.rootLookahead(nodeCoordinates);
            long delta = Offset.minus(sourceInRoot, Offset.plus(nodeCoordinates.distanceTo(root, false), root.position));
            long packedX = Float.floatToRawIntBits((int) (delta >> 32));
            // The low half is masked because a negative y sets the sign bit. Unmasked, -5.0 would
            // fill the high half with ones and wipe out x.
            long packed = Float.floatToRawIntBits((int) (delta & 0xffffffffL)) & 0xffffffffL | packedX << 32;
            LayoutNodeWrapper rootParent = root.wrapper.parent;
            // Both lookahead roots must have a parent wrapper; getClass throws
            // NullPointerException when either is missing.
            rootParent.getClass();
            LayoutNodeWrapper sourceRootParent = sourceRoot.wrapper.parent;
            sourceRootParent.getClass();
            return rootParent.computeDelta(sourceRootParent, packed);
        }
        // For any other node type, the offset is mapped into this node's lookahead root and
        // shifted by the root's position. The root wrapper's parent, or the root wrapper itself
        // when it has none, then subtracts its own delta to layoutNode.
        LookaheadDelegate ancestorToLookaheadAwareChild = MoreIcons.rootLookahead(nodeCoordinates);
        LayoutCoordinatesWrapper rootCoordinates = ancestorToLookaheadAwareChild.coordinates;
        LayoutNodeWrapper rootWrapper = ancestorToLookaheadAwareChild.wrapper;
        // rootCoordinates is a LayoutCoordinatesWrapper, so this call always takes the wrapper
        // branch and never re-enters this path.
        long inRoot = computeDelta(rootCoordinates, offset);
        long position = ancestorToLookaheadAwareChild.position;
        long packedX = Float.floatToRawIntBits((int) (position >> 32));
        long shifted = OffsetFormatter.plus(inRoot, Float.floatToRawIntBits((int) (position & 0xffffffffL)) & 0xffffffffL | packedX << 32);
        if (!rootWrapper.getNode().isAttached) {
            CheckUtil.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        rootWrapper.onCoordinatesUsed();
        LayoutNodeWrapper parent = rootWrapper.parent;
        return OffsetFormatter.minus(shifted, (parent != null ? parent : rootWrapper).computeDelta(layoutNode, 0L));
    }

    @Override
    public final void transformPoints(LayoutNode layoutNode, float[] matrix) {
        this.nodeCoordinates.wrapper.transformPoints(layoutNode, matrix);
    }

    @Override
    public final BoundingRectangle findChild(LayoutNode layoutNode, boolean clipBounds) {
        return this.nodeCoordinates.wrapper.findChild(layoutNode, clipBounds);
    }

    @Override
    public final long getWidthPacked() {
        LayoutBox box = this.nodeCoordinates;
        // The mask keeps the height from spilling into the high 32 bits that hold the width.
        return (long) box.measuredWidth << 32 | box.measuredHeight & 0xffffffffL;
    }

    @Override
    public final long offsetOf(long offset) {
        return this.nodeCoordinates.wrapper.offsetOf(OffsetFormatter.minus(offset, rootOffset()));
    }

    @Override
    public final boolean isAttached() {
        return this.nodeCoordinates.wrapper.getNode().isAttached;
    }

    /**
     * Subtracts the wrapper's computeDelta from the root's wrapper from computeDelta from the root's
     * coordinates, both at origin 0. offsetOf, inflateBy, getPackedMeasure and toLocal shift by this
     * difference.
     */
    public final long rootOffset() {
        LookaheadDelegate nodeCoordinates = this.nodeCoordinates;
        LookaheadDelegate ancestorToLookaheadAwareChild = MoreIcons.rootLookahead(nodeCoordinates);
        return OffsetFormatter.minus(computeDelta(ancestorToLookaheadAwareChild.coordinates, 0L), nodeCoordinates.wrapper.computeDelta(ancestorToLookaheadAwareChild.wrapper, 0L));
    }

    @Override
    public final long clampSize(long offset) {
        return this.nodeCoordinates.wrapper.clampSize(OffsetFormatter.minus(offset, rootOffset()));
    }

    @Override
    public final long getPackedMeasure(long offset) {
        return OffsetFormatter.minus(this.nodeCoordinates.wrapper.getPackedMeasure(offset), rootOffset());
    }

    @Override
    public final long inflateBy(long offset) {
        return this.nodeCoordinates.wrapper.inflateBy(OffsetFormatter.minus(offset, rootOffset()));
    }

    @Override
    public final LayoutNode getParentNode() {
        if (!isAttached()) {
            CheckUtil.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        LayoutNodeWrapper parentLayoutNodeWrapper = this.nodeCoordinates.wrapper.layoutNode.nodes.outer.parent;
        if (parentLayoutNodeWrapper != null) {
            LookaheadDelegate lookaheadDelegate = parentLayoutNodeWrapper.getLookaheadDelegate();
            if (lookaheadDelegate != null) {
                return lookaheadDelegate.coordinates;
            }
        }
        return null;
    }

    @Override
    public final long subtractDelta(LayoutNode layoutNode, long offset) {
        return computeDelta(layoutNode, offset);
    }

    @Override
    public final long toLocal(long offset) {
        return OffsetFormatter.minus(this.nodeCoordinates.wrapper.toLocal(offset), rootOffset());
    }

    @Override
    public final void writeMatrix(float[] matrix) {
        this.nodeCoordinates.wrapper.writeMatrix(matrix);
    }
}
