/*
 * Draws a square scanning frame over the camera preview. The frame is a dimmed mask around a
 * centered square, a thin border, four corner brackets and a laser bar that sweeps up and down.
 * Each onDraw advances the laser and schedules the next redraw of the frame area 30 ms later, so
 * drawing loops for as long as the view is shown. The square is computed lazily from the view size
 * and cached in framingRect until onSizeChanged clears it.
 */
package com.brivetia.ralsavo.ui.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;
import com.brivetia.ralsavo.R;

import g3.b_2;

public final class SquareViewFinderView extends ViewfinderView {

    /**
     * Cached frame square; null until the first onDraw with a non-zero size, and reset on every
     * size change.
     */
    public Rect framingRect;

    /**
     * Length in pixels of each arm of a corner bracket.
     */
    public final float cornerLength = 50.0F;

    public final Paint cornerPaint;

    public final Paint borderPaint;

    public final Paint laserPaint;

    public final Paint maskPaint;

    /**
     * Laser position as a distance below the frame top, kept between 0 and the frame height minus
     * 4.
     */
    public float laserOffset = 0.0F;

    /**
     * +1 moves the laser down and -1 moves it up; flipped whenever the laser hits a limit.
     */
    public int laserDirection = 1;

    public SquareViewFinderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for the strokes and laser but not for the plain
        // mask fill.
        Paint paint = new Paint(1);
        paint.setColor(b_2.a(context, R.color.zxing_viewfinder_corner));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8.0F);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.cornerPaint = paint;

        Paint paint2 = new Paint(1);
        paint2.setColor(b_2.a(context, R.color.zxing_viewfinder_border));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(2.0F);
        this.borderPaint = paint2;

        Paint paint3 = new Paint(1);
        paint3.setColor(b_2.a(context, R.color.zxing_laser));
        paint3.setStyle(Paint.Style.FILL);
        this.laserPaint = paint3;

        Paint paint4 = new Paint();
        paint4.setColor(b_2.a(context, R.color.zxing_mask));
        this.maskPaint = paint4;
    }

    public SquareViewFinderView(Context context) {
        this(context, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Rect rect = null;
        // While the view has zero width or height, rect stays null and nothing is drawn.
        if (this.getWidth() != 0 && this.getHeight() != 0) {
            rect = this.framingRect;
            if (rect == null) {
                // Centered square covering 70% of the shorter side.
                int size = (int) ((float) Math.min(this.getWidth(), this.getHeight()) * 0.7F);
                int x = (this.getWidth() - size) / 2;
                int y = (this.getHeight() - size) / 2;
                rect = new Rect(x, y, x + size, y + size);
                this.framingRect = rect;
            }
        }

        if (rect != null) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            int top = rect.top;

            Paint paint = this.maskPaint;
            // Four mask rectangles cover the areas above, left of, right of and below the frame;
            // the +1 offsets leave the right and bottom edge pixels of the frame unmasked.
            canvas.drawRect(0.0F, 0.0F, (float)width, (float)top, paint);
            canvas.drawRect(0.0F, (float)rect.top, (float)rect.left, (float)(rect.bottom + 1), paint);
            canvas.drawRect((float)(rect.right + 1), (float)rect.top, (float)width, (float)(rect.bottom + 1), paint);
            canvas.drawRect(0.0F, (float)(rect.bottom + 1), (float)width, (float)height, paint);
            paint = this.borderPaint;
            canvas.drawRect((float)rect.left, (float)rect.top, (float)rect.right, (float)rect.bottom, paint);
            float frameLeft = (float)rect.left;
            float frameTop = (float)rect.top;
            float frameRight = (float)rect.right;
            float frameBottom = (float)rect.bottom;
            float length = this.cornerLength;
            paint = this.cornerPaint;
            // Each corner is two lines meeting at the frame's corner point, one vertical and one
            // horizontal, with arms cornerLength long.
            canvas.drawLine(frameLeft, frameTop + length, frameLeft, frameTop, paint);
            canvas.drawLine(frameLeft, frameTop, frameLeft + length, frameTop, paint);
            canvas.drawLine(frameRight, frameTop + length, frameRight, frameTop, paint);
            canvas.drawLine(frameRight, frameTop, frameRight - length, frameTop, paint);
            canvas.drawLine(frameLeft, frameBottom - length, frameLeft, frameBottom, paint);
            canvas.drawLine(frameLeft, frameBottom, frameLeft + length, frameBottom, paint);
            canvas.drawLine(frameRight, frameBottom - length, frameRight, frameBottom, paint);
            canvas.drawLine(frameRight, frameBottom, frameRight - length, frameBottom, paint);
            // Move the laser line and bounce it at the frame edges.
            this.laserOffset += this.laserDirection * 6.0F;
            // The 4 px margin keeps the 4 px tall bar inside the frame. With a 756 px frame the
            // limit is 752, which the laser reaches in about 126 draws at 6 px each before it
            // reverses.
            length = (float)rect.height() - 4.0F;
            if (this.laserOffset > length) {
                this.laserOffset = length;
                this.laserDirection = -1;
            } else if (this.laserOffset < 0.0F) {
                this.laserOffset = 0.0F;
                this.laserDirection = 1;
            }

            paint = this.laserPaint;
            // Alpha 200 out of 255 makes the laser slightly see-through.
            paint.setAlpha(200);
            // The laser bar is inset 16 px from the left and right frame edges.
            float laserLeft = (float)rect.left + 16.0F;
            float laserTop = (float)rect.top + this.laserOffset;
            canvas.drawRect(laserLeft, laserTop, (float)rect.right - 16.0F, laserTop + 4.0F, paint);
            // Only the frame region is invalidated, so the mask outside it is not redrawn on each
            // laser step.
            this.postInvalidateDelayed(30L, rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Dropping the cache makes the next onDraw rebuild the square for the new dimensions.
        this.framingRect = null;
    }
}
