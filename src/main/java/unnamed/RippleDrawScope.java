/*
 * Draws a layered highlight around a node's content in one draw pass. A first bracketed group
 * binds drawTarget as a shader, paints the ripple brush and two masks, then paints either the
 * pressed or the focus brush. The content is drawn next, so that group sits beneath it. When not
 * pressed, a second bracketed group adds a hover gradient between two points near the top edge,
 * and the idle brush is drawn last, over the content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RippleDrawScope implements Function1 {
    public final ShaderHolder2 drawTarget;
    public final boolean showPressed;
    public final LinearGradientShader idleBrush;
    public final float idleAlpha;
    public final LinearGradientShader rippleBrush;
    public final MaskState maskState;
    public final int maskIndex;
    public final MaskState highlightState;
    public final LinearGradientShader pressedBrush;
    public final float pressedAlpha;
    public final LinearGradientShader focusBrush;
    public final float focusAlpha;
    public final LinearGradientShader hoverBrush;

    public RippleDrawScope(ShaderHolder2 drawTarget, boolean showPressed, LinearGradientShader idleBrush, float idleAlpha, LinearGradientShader rippleBrush, MaskState maskState, int maskIndex, MaskState highlightState, LinearGradientShader pressedBrush, float pressedAlpha, LinearGradientShader focusBrush, float focusAlpha, LinearGradientShader hoverBrush) {
        this.drawTarget = drawTarget;
        this.showPressed = showPressed;
        this.idleBrush = idleBrush;
        this.idleAlpha = idleAlpha;
        this.rippleBrush = rippleBrush;
        this.maskState = maskState;
        this.maskIndex = maskIndex;
        this.highlightState = highlightState;
        this.pressedBrush = pressedBrush;
        this.pressedAlpha = pressedAlpha;
        this.focusBrush = focusBrush;
        this.focusAlpha = focusAlpha;
        this.hoverBrush = hoverBrush;
    }

    @Override
    public final Object invoke(Object p0) {
        ShaderHolder2 drawTarget = this.drawTarget;
        LinearGradientShader rippleBrush = this.rippleBrush;
        MaskState maskState = this.maskState;
        int maskIndex = this.maskIndex;
        MaskState highlightState = this.highlightState;
        LinearGradientShader pressedBrush = this.pressedBrush;
        float pressedAlpha = this.pressedAlpha;
        LinearGradientShader focusBrush = this.focusBrush;
        float focusAlpha = this.focusAlpha;
        LinearGradientShader hoverBrush = this.hoverBrush;

        ContentDrawScope drawScope = (ContentDrawScope) p0;

        DrawContext drawContext = drawScope.drawContext;
        MultiHolder canvasHolder = drawContext.holder;
        // The holder's data timestamp is saved before begin and written back with setTimestamp
        // after end; on any throw, StringUtils.restore receives the saved value before the
        // exception is rethrown.
        long timestampSnapshot = canvasHolder.getDataTimestamp();
        canvasHolder.getCallbackSlot().begin();

        try {
            MultiHolder rootHolder = (MultiHolder) (((ConnectionPool) canvasHolder.primary).rootHolder);
            ShaderMixer shaderMixer = rootHolder.getCallbackSlot();
            // The shader is bound through the root holder's callback slot rather than the current
            // one.
            shaderMixer.bindShader(drawTarget, 1);
            DrawScope2.drawPath(drawScope, drawTarget, rippleBrush, 0.0F, (StrokeStyle) null, 60);
            DrawScope2.drawRect(drawScope, maskState, 0L, 0L, 0.0F, null, null, maskIndex, 62);
            DrawScope2.drawRect(drawScope, highlightState, 0L, 0L, 0.0F, null, null, 0, 126);
        } catch (Throwable t) {
            StringUtils.restore(canvasHolder, timestampSnapshot);
            throw t;
        }

        // Exactly one of the pressed or focus brushes is drawn, each with a StrokeStyle built from
        // its own alpha.
        boolean pressed = this.showPressed;
        if (pressed) {
            try {
                StrokeStyle pressedStroke = new StrokeStyle(pressedAlpha, 0.0F, 0, 0, 30);
                DrawScope2.drawPath(drawScope, drawTarget, pressedBrush, 0.0F, pressedStroke, 52);
            } catch (Throwable t) {
                StringUtils.restore(canvasHolder, timestampSnapshot);
                throw t;
            }
        } else {
            try {
                StrokeStyle focusStroke = new StrokeStyle(focusAlpha, 0.0F, 0, 0, 30);
                DrawScope2.drawPath(drawScope, drawTarget, focusBrush, 0.0F, focusStroke, 52);
            } catch (Throwable t) {
                StringUtils.restore(canvasHolder, timestampSnapshot);
                throw t;
            }
        }

        canvasHolder.getCallbackSlot().end();
        canvasHolder.setTimestamp(timestampSnapshot);
        // Content is drawn after the first group closes, so everything above is painted beneath it
        // and everything below is painted on top.
        drawScope.drawContent();
        // Only the non-pressed state gets the hover gradient and idle brush; the pressed state
        // draws nothing after the content.
        if (!pressed) {
            MultiHolder holder = drawContext.holder;
            long savedMarker = holder.getDataTimestamp();
            holder.getCallbackSlot().begin();
            try {
                MultiHolder rootHolder = (MultiHolder) (((ConnectionPool) holder.primary).rootHolder);
                ShaderMixer shaderMixer = rootHolder.getCallbackSlot();
                shaderMixer.bindShader(drawTarget, 1);
                // Points are packed with x in the high 32 bits and y in the low 32 bits. Example:
                // a width of 500 px at density 2 gives start (40, 2.6) and end (340, 2.6), and the
                // 1.4 dp argument becomes 2.8.
                float startX = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) * 0.08F;
                float startY = drawScope.toPx(1.3F);
                long start = (long) Float.floatToRawIntBits(startX) << 32 | (long) Float.floatToRawIntBits(startY) & 4294967295L;
                float endX = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) * 0.68F;
                float endY = drawScope.toPx(1.3F);
                long end = (long) Float.floatToRawIntBits(endX) << 32 | (long) Float.floatToRawIntBits(endY) & 4294967295L;
                DrawScope2.drawLine(drawScope, hoverBrush, start, end, drawScope.toPx(1.4F), 0.0F, maskIndex, 224);
            } catch (Throwable t) {
                StringUtils.restore(holder, savedMarker);
                throw t;
            }

            holder.getCallbackSlot().end();
            holder.setTimestamp(savedMarker);
            // The idle brush is drawn outside any begin/end bracket, after the hover group has
            // closed.
            StrokeStyle idleStroke = new StrokeStyle(idleAlpha, 0.0F, 0, 0, 30);
            DrawScope2.drawPath(drawScope, drawTarget, idleBrush, 0.0F, idleStroke, 52);
        }

        return Unit.INSTANCE;
    }
}
