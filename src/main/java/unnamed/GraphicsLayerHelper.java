/*
 * Static wrappers that set one property each on a RenderNode, Window or TextPaint. RenderNode and
 * these Window and TextPaint overloads are public only from API level 29, so callers need a
 * matching SDK guard. Apart from createGraphicsLayer and the two cursor lookups, each call changes
 * only the object passed in and returns nothing.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

public abstract class GraphicsLayerHelper {

    public static void applyAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void resetRotationX(RenderNode node) {
        node.setRotationX(0.0f);
    }

    public static void applyScaleX(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    public static void applyScaleY(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }

    public static void applyCameraDistance(RenderNode node, float distance) {
        node.setCameraDistance(distance);
    }

    public static void applyPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void applyPivotY(RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }

    public static void applyClipToOutline(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }

    public static void applyOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

    /**
     * The flag is false here, and the paint argument is passed on unchanged.
     */
    public static void disableCompositingLayer(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(false, paint);
    }

    /**
     * Clears any pivot that was set explicitly, so the node goes back to its default pivot.
     */
    public static void resetPivot(RenderNode node) {
        node.resetPivot();
    }

    public static void enableCompositingLayer(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(true, paint);
    }

    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void disableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    public static void applyTranslationY(RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }

    public static void applyClipToBounds(RenderNode node, boolean clipToBounds) {
        node.setClipToBounds(clipToBounds);
    }

    public static void disableClipToBounds(RenderNode node) {
        node.setClipToBounds(false);
    }

    public static RenderNode createGraphicsLayer() {
        // The name passed to the node is graphicsLayer; it does not affect drawing.
        return new RenderNode("graphicsLayer");
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int findTextRunCursorNext(TextPaint textPaint, CharSequence charSequence, int contextStart, int offset) {
        // The context runs from 0 to the contextStart argument, left to right, and 0 is
        // Paint.CURSOR_AFTER, so this finds the next cursor position after offset.
        return textPaint.getTextRunCursor(charSequence, 0, contextStart, false, offset, 0);
    }

    public static int findTextRunCursorPrev(TextPaint textPaint, CharSequence charSequence, int contextStart, int offset) {
        // Same as findTextRunCursorNext but with Paint.CURSOR_BEFORE (2), so it finds the previous
        // cursor position.
        return textPaint.getTextRunCursor(charSequence, 0, contextStart, false, offset, 2);
    }
}
