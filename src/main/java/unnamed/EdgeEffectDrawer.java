/*
 * Draws overscroll edge effects around a node's content. draw stores the size in OverscrollState
 * and then takes one of three paths: an empty size draws content only, a canvas without hardware
 * acceleration finishes every effect and draws content plainly, and otherwise effects and content
 * are recorded into a lazily created RenderNode that is then drawn onto the real canvas. Within
 * the recording, each edge first draws and finishes its retained effect (startEffect, topEffect,
 * endEffect, bottomEffect) when it has distance. It then draws its pull effect rotated to that
 * edge and copies that pull's distance into the retained effect.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import kotlin.math.MathKt;

public final class EdgeEffectDrawer extends DelegatingNode implements DrawModifierNode {

    /** Lazily-created RenderNode used to record the edge-effect drawing. */
    public RenderNode renderNode;

    /**
     * Receives the current size each frame and supplies the packed pull offset; invalidate is
     * called on it when any drawn pull effect asks for another frame.
     */
    public final OverscrollState overscroll;
    /**
     * Holds the pull effects and their paired retained effects; retained ones are created on
     * demand in draw and written back into the pool's fields.
     */
    public final EdgeEffectPool edgeEffects;

    public EdgeEffectDrawer(
            AndroidEdgeEffectOverscrollEffect androidEdgeEffectOverscrollEffect,
            OverscrollState overscroll,
            EdgeEffectPool edgeEffects) {
        this.overscroll = overscroll;
        this.edgeEffects = edgeEffects;
        this.delegate(androidEdgeEffectOverscrollEffect);
    }

    /**
     * Draws an effect turned by degrees around the canvas origin, skipping save and restore when
     * no rotation is needed; the result is EdgeEffect.draw's own flag for whether the effect needs
     * another frame.
     */
    public static boolean drawRotated(float degrees, EdgeEffect edgeEffect, Canvas canvas) {
        if (degrees == 0) {
            return edgeEffect.draw(canvas);
        }
        // Restoring to saveCount undoes the rotation so later effects and content are not drawn
        // rotated.
        int saveCount = canvas.save();
        canvas.rotate(degrees);
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return draw;
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        DrawContext drawContext = contentDrawScope.drawContext;
        long size = drawContext.getSize();
        OverscrollState overscrollState = this.overscroll;
        overscrollState.setSize(size);
        Canvas androidCanvas = CanvasAdapter.toAndroidCanvas(drawContext.holder.getCallbackSlot());

        // Value unused; read only for its side effect.
        overscrollState.redrawSignal.getValue();

        // A zero-area size leaves nothing for edge effects, so only the content is drawn.
        if (SizeValue.isEmptyPacked(drawContext.getSize())) {
            contentDrawScope.drawContent();
            return;
        }
        // RenderNode recording and drawRenderNode need a hardware-accelerated canvas, so on a
        // software canvas every existing effect is finished and the content is drawn untouched.
        if (!androidCanvas.isHardwareAccelerated()) {
            EdgeEffectPool edgeEffectPool = edgeEffects;
            EdgeEffect verticalStart = edgeEffectPool.verticalStartEffect;
            if (verticalStart != null) {
                verticalStart.finish();
            }
            EdgeEffect verticalEnd = edgeEffectPool.verticalEndEffect;
            if (verticalEnd != null) {
                verticalEnd.finish();
            }
            EdgeEffect horizontalStart = edgeEffectPool.horizontalStartEffect;
            if (horizontalStart != null) {
                horizontalStart.finish();
            }
            EdgeEffect horizontalEnd = edgeEffectPool.horizontalEndEffect;
            if (horizontalEnd != null) {
                horizontalEnd.finish();
            }
            EdgeEffect top = edgeEffectPool.topEffect;
            if (top != null) {
                top.finish();
            }
            EdgeEffect bottom = edgeEffectPool.bottomEffect;
            if (bottom != null) {
                bottom.finish();
            }
            EdgeEffect start = edgeEffectPool.startEffect;
            if (start != null) {
                start.finish();
            }
            EdgeEffect end = edgeEffectPool.endEffect;
            if (end != null) {
                end.finish();
            }
            contentDrawScope.drawContent();
        } else {
            // 30 dp converted to pixels, used below both as extra RenderNode size and as the
            // content offset inside the node.
            float px = contentDrawScope.toPx(30.0f);
            EdgeEffectPool edgeEffectPool2 = edgeEffects;
            // An axis counts as active when either of its pull effects is active or either of its
            // retained effects still has distance.
            boolean verticalActive = EdgeEffectPool.isActive(edgeEffectPool2.verticalStartEffect)
                    || EdgeEffectPool.hasDistance(edgeEffectPool2.topEffect)
                    || EdgeEffectPool.isActive(edgeEffectPool2.verticalEndEffect)
                    || EdgeEffectPool.hasDistance(edgeEffectPool2.bottomEffect);
            boolean horizontalActive = EdgeEffectPool.isActive(edgeEffectPool2.horizontalStartEffect)
                    || EdgeEffectPool.hasDistance(edgeEffectPool2.startEffect)
                    || EdgeEffectPool.isActive(edgeEffectPool2.horizontalEndEffect)
                    || EdgeEffectPool.hasDistance(edgeEffectPool2.endEffect);
            // Both axes active keeps the node at canvas size, only vertical adds 2 × px to the
            // width, only horizontal adds 2 × px to the height, and neither returns after a plain
            // content draw. Example: px = 60 on a 1080 by 1920 canvas with only vertical activity
            // gives a 1200 by 1920 node.
            if (verticalActive && horizontalActive) {
                RenderNodeFactory.setSize(getRenderNode(), androidCanvas.getWidth(), androidCanvas.getHeight());
            } else if (verticalActive) {
                RenderNodeFactory.setSize(getRenderNode(), androidCanvas.getWidth() + (MathKt.roundToInt(px) * 2), androidCanvas.getHeight());
            } else {
                if (!horizontalActive) {
                    contentDrawScope.drawContent();
                    return;
                }
                RenderNodeFactory.setSize(getRenderNode(), androidCanvas.getWidth(), androidCanvas.getHeight() + (MathKt.roundToInt(px) * 2));
            }
            RenderNode renderNode = getRenderNode();
            RecordingCanvas recordingCanvas = renderNode.beginRecording();
            // A retained effect with distance is drawn and finished in the same frame; it only
            // shows again if a pull below feeds it new distance.
            if (EdgeEffectPool.hasDistance(edgeEffectPool2.startEffect)) {
                EdgeEffect startEffect = edgeEffectPool2.startEffect;
                if (startEffect == null) {
                    startEffect = edgeEffectPool2.createEdgeEffect(ScrollOrientation.Horizontal);
                    edgeEffectPool2.startEffect = startEffect;
                }
                drawRotated(90.0f, startEffect, recordingCanvas);
                startEffect.finish();
            }
            // needsInvalidate collects the draw results of the four pull effects only; retained
            // effects never set it.
            boolean needsInvalidate;
            if (EdgeEffectPool.isActive(edgeEffectPool2.horizontalStartEffect)) {
                EdgeEffect horizontalStartEffect = edgeEffectPool2.getHorizontalStartEffect();
                needsInvalidate = drawRotated(270.0f, horizontalStartEffect, recordingCanvas);
                // The pull's distance is copied into startEffect using the low 32 bits of the
                // packed offset read as a float, with the displacement mirrored as 1 − offset.
                if (EdgeEffectPool.hasDistance(edgeEffectPool2.horizontalStartEffect)) {
                    long packedOffset = overscrollState.getPackedOffset();
                    int offsetBits = (int) (packedOffset & 4294967295L);
                    EdgeEffect startEffect = edgeEffectPool2.startEffect;
                    if (startEffect == null) {
                        startEffect = edgeEffectPool2.createEdgeEffect(ScrollOrientation.Horizontal);
                        edgeEffectPool2.startEffect = startEffect;
                    }
                    float offset = Float.intBitsToFloat(offsetBits);
                    int sdk = Build.VERSION.SDK_INT;
                    // Below API 31 getDistance is not called and 0 is used instead, and the older
                    // onPull receives the same two arguments.
                    float distance = sdk >= 31 ? EdgeEffectHelper.getDistance(horizontalStartEffect) : 0.0f;
                    float displacement = 1.0f - offset;
                    if (sdk >= 31) {
                        EdgeEffectHelper.onPullDistance(startEffect, distance, displacement);
                    } else {
                        startEffect.onPull(distance, displacement);
                    }
                }
            } else {
                needsInvalidate = false;
            }
            if (EdgeEffectPool.hasDistance(edgeEffectPool2.topEffect)) {
                EdgeEffect topEffect = edgeEffectPool2.topEffect;
                if (topEffect == null) {
                    topEffect = edgeEffectPool2.createEdgeEffect(ScrollOrientation.Vertical);
                    edgeEffectPool2.topEffect = topEffect;
                }
                drawRotated(180.0f, topEffect, recordingCanvas);
                topEffect.finish();
            }
            if (EdgeEffectPool.isActive(edgeEffectPool2.verticalStartEffect)) {
                EdgeEffect verticalStartEffect = edgeEffectPool2.getVerticalStartEffect();
                needsInvalidate = drawRotated(0.0f, verticalStartEffect, recordingCanvas) || needsInvalidate;
                if (EdgeEffectPool.hasDistance(edgeEffectPool2.verticalStartEffect)) {
                    long packedOffset = overscrollState.getPackedOffset();
                    // Vertical edges read the high 32 bits of the packed offset; the top edge
                    // passes that offset unmirrored to topEffect.
                    int offsetBits = (int) (packedOffset >> 32);
                    EdgeEffect topEffect = edgeEffectPool2.topEffect;
                    if (topEffect == null) {
                        topEffect = edgeEffectPool2.createEdgeEffect(ScrollOrientation.Vertical);
                        edgeEffectPool2.topEffect = topEffect;
                    }
                    float offset = Float.intBitsToFloat(offsetBits);
                    int sdk = Build.VERSION.SDK_INT;
                    float distance = sdk >= 31 ? EdgeEffectHelper.getDistance(verticalStartEffect) : 0.0f;
                    if (sdk >= 31) {
                        EdgeEffectHelper.onPullDistance(topEffect, distance, offset);
                    } else {
                        topEffect.onPull(distance, offset);
                    }
                }
            }
            if (EdgeEffectPool.hasDistance(edgeEffectPool2.endEffect)) {
                EdgeEffect endEffect = edgeEffectPool2.endEffect;
                if (endEffect == null) {
                    endEffect = edgeEffectPool2.createEdgeEffect(ScrollOrientation.Horizontal);
                    edgeEffectPool2.endEffect = endEffect;
                }
                drawRotated(270.0f, endEffect, recordingCanvas);
                endEffect.finish();
            }
            if (EdgeEffectPool.isActive(edgeEffectPool2.horizontalEndEffect)) {
                EdgeEffect horizontalEndEffect = edgeEffectPool2.getHorizontalEndEffect();
                needsInvalidate = drawRotated(90.0f, horizontalEndEffect, recordingCanvas) || needsInvalidate;
                if (EdgeEffectPool.hasDistance(edgeEffectPool2.horizontalEndEffect)) {
                    long packedOffset = overscrollState.getPackedOffset();
                    // The end edge uses the low bits like the start edge but passes the offset
                    // unmirrored.
                    int offsetBits = (int) (packedOffset & 4294967295L);
                    EdgeEffect endEffect = edgeEffectPool2.endEffect;
                    if (endEffect == null) {
                        endEffect = edgeEffectPool2.createEdgeEffect(ScrollOrientation.Horizontal);
                        edgeEffectPool2.endEffect = endEffect;
                    }
                    float offset = Float.intBitsToFloat(offsetBits);
                    int sdk = Build.VERSION.SDK_INT;
                    float distance = sdk >= 31 ? EdgeEffectHelper.getDistance(horizontalEndEffect) : 0.0f;
                    if (sdk >= 31) {
                        EdgeEffectHelper.onPullDistance(endEffect, distance, offset);
                    } else {
                        endEffect.onPull(distance, offset);
                    }
                }
            }
            if (EdgeEffectPool.hasDistance(edgeEffectPool2.bottomEffect)) {
                EdgeEffect bottomEffect = edgeEffectPool2.bottomEffect;
                if (bottomEffect == null) {
                    bottomEffect = edgeEffectPool2.createEdgeEffect(ScrollOrientation.Vertical);
                    edgeEffectPool2.bottomEffect = bottomEffect;
                }
                drawRotated(0.0f, bottomEffect, recordingCanvas);
                bottomEffect.finish();
            }
            if (EdgeEffectPool.isActive(edgeEffectPool2.verticalEndEffect)) {
                EdgeEffect verticalEndEffect = edgeEffectPool2.getVerticalEndEffect();
                needsInvalidate = drawRotated(180.0f, verticalEndEffect, recordingCanvas) || needsInvalidate;
                if (EdgeEffectPool.hasDistance(edgeEffectPool2.verticalEndEffect)) {
                    long packedOffset = overscrollState.getPackedOffset();
                    int offsetBits = (int) (packedOffset >> 32);
                    EdgeEffect bottomEffect = edgeEffectPool2.bottomEffect;
                    if (bottomEffect == null) {
                        bottomEffect = edgeEffectPool2.createEdgeEffect(ScrollOrientation.Vertical);
                        edgeEffectPool2.bottomEffect = bottomEffect;
                    }
                    float offset = Float.intBitsToFloat(offsetBits);
                    int sdk = Build.VERSION.SDK_INT;
                    float distance = sdk >= 31 ? EdgeEffectHelper.getDistance(verticalEndEffect) : 0.0f;
                    // The bottom edge mirrors its offset as 1 − offset; e.g. an offset of 0.25
                    // becomes a displacement of 0.75.
                    float displacement = 1.0f - offset;
                    if (sdk >= 31) {
                        EdgeEffectHelper.onPullDistance(bottomEffect, distance, displacement);
                    } else {
                        bottomEffect.onPull(distance, displacement);
                    }
                }
            }
            // A redraw is requested only when a pull effect reported it still needs frames.
            if (needsInvalidate) {
                overscrollState.invalidate();
            }
            // Content is shifted by px along the axis that was enlarged, centring it in the padded
            // node; an axis with active effects gets no shift.
            float offsetX = horizontalActive ? 0.0f : px;
            float offsetY = verticalActive ? 0.0f : px;

            // Draw the content into the recording canvas, then restore the draw context.
            LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
            // The draw context is pointed at a wrapper around the recording canvas so drawContent
            // lands in the RenderNode. Density, layout direction, canvas, size and layer are saved
            // first and restored in the finally block even if drawing throws.
            AndroidCanvasWrapper canvasWrapper = new AndroidCanvasWrapper();
            canvasWrapper.canvas = recordingCanvas;
            long recordingSize = drawContext.getSize();
            Density previousDensity = drawContext.holder.getDensity();
            LayoutDirection previousLayoutDirection = drawContext.holder.getLayoutDirection();
            ShaderMixer previousCanvas = drawContext.holder.getCallbackSlot();
            long previousSize = drawContext.holder.getDataTimestamp();
            MultiHolder holder = drawContext.holder;
            LayerHandle previousLayer = (LayerHandle) holder.layer;
            holder.setDensity(contentDrawScope);
            holder.setLayoutDirection(layoutDirection);
            holder.setCallbackSlot(canvasWrapper);
            holder.setTimestamp(recordingSize);
            holder.layer = null;
            canvasWrapper.begin();
            float translateX;
            float translateY;
            try {
                ((ConnectionPool) drawContext.holder.primary).translate(offsetX, offsetY);
                try {
                    contentDrawScope.drawContent();
                } catch (Throwable t) {
                    ((ConnectionPool) drawContext.holder.primary).translate(-offsetX, -offsetY);
                    throw t;
                }
                ConnectionPool transform = (ConnectionPool) drawContext.holder.primary;
                translateX = -offsetX;
                translateY = -offsetY;
                transform.translate(translateX, translateY);
            } finally {
                canvasWrapper.end();
                MultiHolder restored = drawContext.holder;
                restored.setDensity(previousDensity);
                restored.setLayoutDirection(previousLayoutDirection);
                restored.setCallbackSlot(previousCanvas);
                restored.setTimestamp(previousSize);
                restored.layer = previousLayer;
            }
            // The node is drawn back at (−offsetX, −offsetY), cancelling the shift applied to the
            // content so it lines up with its real position while the padding hangs outside.
            // Example: offsetX = 60 draws the content at x 60 inside the node and places the node
            // at x −60.
            getRenderNode().endRecording();
            int saveCount = androidCanvas.save();
            androidCanvas.translate(translateX, translateY);
            androidCanvas.drawRenderNode(getRenderNode());
            androidCanvas.restoreToCount(saveCount);
        }
    }

    /**
     * Creates the RenderNode on first use and reuses it on every later frame, resizing it as
     * needed.
     */
    public final RenderNode getRenderNode() {
        RenderNode renderNode = this.renderNode;
        if (renderNode == null) {
            renderNode = RenderNodeFactory.create();
            this.renderNode = renderNode;
        }
        return renderNode;
    }
}
