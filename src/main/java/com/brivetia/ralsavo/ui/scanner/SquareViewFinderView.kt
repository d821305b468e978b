/*
 * Draws a square scanning frame over the camera preview: it dims everything outside a centred
 * square, outlines the square, marks its corners with thick rounded strokes and animates a laser
 * bar that bounces up and down inside it. The square is computed on first draw and cleared when
 * the size changes, so it always matches the current size. Each draw moves the laser and schedules
 * a redraw of only the frame area 30 ms later, which keeps the animation running. Paint colours
 * depend on the theme style read once at construction.
 */
package com.brivetia.ralsavo.ui.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppThemeStyle
import com.brivetia.ralsavo.repository.SettingsRepository
import kotlin.math.min

class SquareViewFinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewfinderView(context, attrs) {

    /**
     * All four paints pick their colours at construction, so a theme change only shows in a newly
     * created view.
     */
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val isLiquidGlass = SettingsRepository.getInstance(context).settings.value.appThemeStyle == AppThemeStyle.LIQUID_GLASS
        color = if (isLiquidGlass) Color.argb(218, 255, 255, 255) else context.getColor(R.color.zxing_viewfinder_corner)
        style = Paint.Style.STROKE
        strokeWidth = 8f
        strokeCap = Paint.Cap.ROUND
    }
    
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val isLiquidGlass = SettingsRepository.getInstance(context).settings.value.appThemeStyle == AppThemeStyle.LIQUID_GLASS
        color = if (isLiquidGlass) Color.argb(118, 255, 255, 255) else context.getColor(R.color.zxing_viewfinder_border)
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    private val laserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val isLiquidGlass = SettingsRepository.getInstance(context).settings.value.appThemeStyle == AppThemeStyle.LIQUID_GLASS
        color = if (isLiquidGlass) Color.argb(188, 255, 255, 255) else context.getColor(R.color.zxing_laser)
        style = Paint.Style.FILL
    }
    
    private val maskPaint = Paint().apply {
        val isLiquidGlass = SettingsRepository.getInstance(context).settings.value.appThemeStyle == AppThemeStyle.LIQUID_GLASS
        color = if (isLiquidGlass) Color.argb(124, 0, 0, 0) else context.getColor(R.color.zxing_mask)
    }

    /**
     * Null means the frame is recomputed on the next draw; onSizeChanged resets it to null.
     */
    private var framingRect: Rect? = null
    private val cornerLength = 50f
    /**
     * Offset of the laser's top edge below the frame top, in pixels.
     */
    private var scanLineOffset = 0f
    /**
     * Set to 1 while the laser moves down and -1 while it moves up.
     */
    private var scanDirection = 1

    override fun onDraw(canvas: Canvas) {
        // Skips drawing until layout gives the view a size, so no zero-sized frame is cached.
        if (width == 0 || height == 0) return

        // 计算方形取景框
        // 边长为视图短边的 70%，居中显示
        if (framingRect == null) {
            val minEdge = min(width, height)
            // The side is 70% of the shorter edge. Example: 1080x1920 gives 756, left 162, top
            // 582, so the frame spans 162..918 by 582..1338.
            val frameSize = (minEdge * 0.7f).toInt()
            val left = (width - frameSize) / 2
            val top = (height - frameSize) / 2 
            framingRect = Rect(left, top, left + frameSize, top + frameSize)
        }
        
        // A local copy gives a non-null Rect for the rest of the draw.
        val frame = framingRect ?: return

        // 绘制遮罩 (四周)
        // 上
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), maskPaint)
        // 左
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), (frame.bottom + 1).toFloat(), maskPaint)
        // 右
        canvas.drawRect((frame.right + 1).toFloat(), frame.top.toFloat(), width.toFloat(), (frame.bottom + 1).toFloat(), maskPaint)
        // 下
        canvas.drawRect(0f, (frame.bottom + 1).toFloat(), width.toFloat(), height.toFloat(), maskPaint)

        // 绘制边框
        canvas.drawRect(frame.left.toFloat(), frame.top.toFloat(), frame.right.toFloat(), frame.bottom.toFloat(), borderPaint)

        // 绘制四角
        // 左上
        canvas.drawLine(frame.left.toFloat(), frame.top + cornerLength, frame.left.toFloat(), frame.top.toFloat(), cornerPaint)
        // Each corner is two cornerLength strokes meeting at the corner point, one along each
        // edge.
        canvas.drawLine(frame.left.toFloat(), frame.top.toFloat(), frame.left + cornerLength, frame.top.toFloat(), cornerPaint)
        // 右上
        canvas.drawLine(frame.right.toFloat(), frame.top + cornerLength, frame.right.toFloat(), frame.top.toFloat(), cornerPaint)
        canvas.drawLine(frame.right.toFloat(), frame.top.toFloat(), frame.right - cornerLength, frame.top.toFloat(), cornerPaint)
        // 左下
        canvas.drawLine(frame.left.toFloat(), frame.bottom - cornerLength, frame.left.toFloat(), frame.bottom.toFloat(), cornerPaint)
        canvas.drawLine(frame.left.toFloat(), frame.bottom.toFloat(), frame.left + cornerLength, frame.bottom.toFloat(), cornerPaint)
        // 右下
        canvas.drawLine(frame.right.toFloat(), frame.bottom - cornerLength, frame.right.toFloat(), frame.bottom.toFloat(), cornerPaint)
        canvas.drawLine(frame.right.toFloat(), frame.bottom.toFloat(), frame.right - cornerLength, frame.bottom.toFloat(), cornerPaint)

        // 绘制扫描线
        val laserHeight = 4f
        
        // 简单的动画效果
        scanLineOffset += 6f * scanDirection
        // Bounces between 0 and frame height minus laser height. Example: a 756px frame caps the
        // offset at 752; past it, the offset is clamped and the direction flips, so the next draw
        // gives 746. The clamp also pulls the offset back inside after the frame shrinks on
        // resize.
        if (scanLineOffset > frame.height() - laserHeight) {
            scanLineOffset = (frame.height() - laserHeight).toFloat()
            scanDirection = -1
        } else if (scanLineOffset < 0) {
            scanLineOffset = 0f
            scanDirection = 1
        }

        // Overrides the alpha in the colour chosen at construction, so the liquid-glass 188 is
        // drawn at 200.
        laserPaint.alpha = 200
        
        // The bar is inset 16px from each side of the frame and is laserHeight (4px) tall.
        val laserRect = android.graphics.RectF(
            (frame.left + 16).toFloat(),
            (frame.top + scanLineOffset),
            (frame.right - 16).toFloat(),
            (frame.top + scanLineOffset + laserHeight)
        )
        canvas.drawRect(laserRect, laserPaint)

        // 触发刷新以实现动画
        postInvalidateDelayed(30L, frame.left, frame.top, frame.right, frame.bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Forces the frame to be recomputed for the new size on the next draw; the laser offset is
        // kept and clamped there.
        framingRect = null
    }
}
