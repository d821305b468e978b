/*
 * Collects top-level helpers of three kinds. The first kind is plain Android functions over
 * bitmaps, text paints, cameras, key events, database columns and transactions. The second is pure
 * resolvers that return rewritten copies of app settings, token lists and rule-set outbound
 * references. The third is composable functions for dialogs, menus, color defaults and the
 * outbound editor, and they share one pattern: open a restart group, merge the caller's change
 * bits with the composer's own comparisons, read remembered slots in a fixed order, rebuild a
 * callback only when its inputs change, then store a restart block on the scope. Color helpers
 * branch on LiquidGlass.isEnabled and cache per-scheme defaults on the AppTheme object, while
 * buildRouterIcon memoizes into a top-level field. OutboundDetails nests RealmSection and
 * OutboundObfsSection, and RealmSection opens RealmJsonSection, each child receiving only the
 * outbound and callback change bits.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.hardware.Camera
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import android.view.KeyEvent
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppInfo
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.NodeFilter
import com.brivetia.ralsavo.model.ObfsConfig
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import java.net.URI
import java.util.Locale
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

public var cachedImageVectorOne: ImageVector? = null

public var cachedImageVectorTwo: ImageVector? = null

/**
 * Memo for buildRouterIcon: null until the first complete build, then returned by every later
 * call.
 */
public var routerIconCache: ImageVector? = null

/**
 * Renders the crop square of this bitmap into a new square ARGB_8888 bitmap whose side is the crop
 * size rounded and clamped to 128..512 px; pixels outside the circle stay transparent because only
 * the circle is painted. Example: crop size 1000.4 gives 512, so large crops are downscaled; size
 * 90 gives 128, so small crops are upscaled.
 */
public fun Bitmap.toCircularBitmap(it: CircleCrop): Bitmap {
    val squareSizePx: Int = it.size.roundToInt().coerceIn(128, 512)
    val output = Bitmap.createBitmap(squareSizePx, squareSizePx, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(output)
    // Passing the clamped side as the diameter makes drawCircularBitmap scale the crop square to
    // fill the whole output exactly.
    drawCircularBitmap(canvas, this, it, squareSizePx.toFloat())

    return output
}

/**
 * Draws the square region (left, top, size) of bitmap as a circle of the given diameter anchored
 * at the canvas origin. A shader-filled circle is used instead of a bitmap draw, so the circle
 * edge itself is antialiased and filtered.
 */
public fun drawCircularBitmap(canvas: Canvas, bitmap: Bitmap, it: CircleCrop, diameter: Float) {
    val scale = diameter / it.size
    // The matrix is applied to the shader, mapping bitmap pixels to canvas: scale first, then
    // shift so the crop's top-left lands at (0,0). Example: left 100, top 50, size 400, diameter
    // 200 gives scale 0.5 and translation (-50, -25).
    val matrix = Matrix().apply {
        setScale(scale, scale)
        postTranslate(-it.left * scale, -it.top * scale)
    }

    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    // CLAMP on both axes repeats the bitmap's edge pixels wherever the crop square extends past
    // the source bounds, so such areas are filled rather than left empty.
    val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
        setLocalMatrix(matrix)
    }
    paint.shader = shader

    // Centre coordinates and radius are all half the diameter, so the circle touches all four
    // sides of the square from (0,0) to (diameter, diameter).
    val radius = diameter / 2f
    canvas.drawCircle(radius, radius, radius, paint)
}

/**
 * Builds the exception text for a value the saveable registry cannot store; o is inserted through
 * string templating, so a null value prints as "null".
 */
public fun saveableStateErrorMessage(o: Any?): String =
    "$o cannot be saved using the current SaveableStateRegistry. The default " +
        "implementation only supports types which can be stored inside the Bundle. " +
        "Please consider implementing a custom Saver for this class and pass it to " +
        "rememberSaveable()."

/**
 * Returns a camera index for the legacy Camera API, or -1 when there are no cameras or a requested
 * index is out of range. A negative index means no preference, and when no camera has facing 0 the
 * choice falls back to camera 0. Example: two cameras, front at 0 and back at 1, request -1 gives
 * 1; request 5 gives -1; request 1 gives 1 without any scan.
 */
public fun findCameraIndex(index: Int): Int {
    val cameraCount: Int = Camera.getNumberOfCameras()

    if (cameraCount == 0) {
        Log.w("sf1", "No cameras!")

        return -1
    }

    val hasRequestedCamera = index >= 0

    // Select the first rear facing camera if no specific camera was requested.
    var selectedIndex: Int = if (hasRequestedCamera) {
        index
    } else {
        var i = 0

        // When no camera matches, the loop ends with i equal to cameraCount, which the range check
        // below turns into camera 0.
        while (i < cameraCount) {
            val cameraInfo = Camera.CameraInfo()

            Camera.getCameraInfo(i, cameraInfo)

            if (cameraInfo.facing == 0) {
                break
            }

            i++
        }

        i
    }

    // Only two cases land here: a requested index past the end, which returns -1 directly from
    // inside the if, or an unsuccessful scan, which selects 0.
    if (selectedIndex >= cameraCount) {
        selectedIndex = if (hasRequestedCamera) {
            return -1
        } else {
            0
        }
    }

    return selectedIndex
}

/**
 * Measures the ink bounds of text[start, end) with this paint. When a MetricAffectingSpan begins
 * or ends inside the range, each span run is measured with a copy of the paint updated by its
 * spans and the pieces are joined side by side: widths add up, top takes the smallest value and
 * bottom the largest. In that path left stays 0. Example: runs of width 30 and 20 with tops -10
 * and -14 give right 50, top -14.
 */
public fun TextPaint.measureTextBounds(text: CharSequence, start: Int, end: Int): Rect {
    // Starting the transition search at start - 1 makes a span boundary exactly at start count
    // too; if the next transition is end, nothing changes metrics inside the range and the single
    // measurement below is used.
    if (text is Spanned && text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
        val rect = Rect()
        val spanRect = Rect()
        val spanTextPaint = TextPaint()

        var i = start

        while (i < end) {
            val spanEnd: Int = text.nextSpanTransition(i, end, MetricAffectingSpan::class.java)
            val spans: Array<MetricAffectingSpan> = text.getSpans(i, spanEnd, MetricAffectingSpan::class.java)

            // Resetting from this paint for every run keeps one run's span changes from leaking
            // into the next run's measurement.
            spanTextPaint.set(this)

            for (span in spans) {
                // Zero-length spans are skipped so they cannot change the metrics of text they do
                // not cover.
                if (text.getSpanStart(span) == text.getSpanEnd(span)) {
                    continue
                }

                span.updateMeasureState(spanTextPaint)
            }

            // API 29 added getTextBounds for a CharSequence; older releases need a String, so the
            // text is flattened with toString, and span metrics are already applied to
            // spanTextPaint.
            if (Build.VERSION.SDK_INT >= 29) {
                spanTextPaint.getTextBounds(text, i, spanEnd, spanRect)
            } else {
                spanTextPaint.getTextBounds(text.toString(), i, spanEnd, spanRect)
            }

            // The running rect starts at all zeros, so in this path top is never positive and
            // bottom never negative, even when every run lies on one side of the baseline.
            rect.right += spanRect.width()
            rect.top = Math.min(rect.top, spanRect.top)
            rect.bottom = Math.max(rect.bottom, spanRect.bottom)

            i = spanEnd
        }

        return rect
    }

    val rect = Rect()

    if (Build.VERSION.SDK_INT >= 29) {
        this.getTextBounds(text, start, end, rect)
    } else {
        this.getTextBounds(text.toString(), start, end, rect)
    }

    return rect
}

/**
 * Resolves a column name through findColumnIndex and, when that fails, hands Failures.fail the
 * pieces of a message naming the column and the statement's column names joined with ", ".
 */
public fun getColumnIndexOrThrow(w: SqlStatement, s: String): Int {
    val index: Int = findColumnIndex(w, s)

    if (index >= 0) {
        return index
    }

    // Column names are collected only on the failure path, so a successful lookup never builds
    // this list.
    val numColumns: Int = w.getColumnCount()
    val columns: ArrayList<String> = ArrayList(numColumns)

    var i = 0

    while (i < numColumns) {
        columns.add(w.getColumnName(i))
        i++
    }

    Failures.fail("Column '", s, "' does not exist. Available columns: [", columns.joinToString(), 93)

    return 0
}

/**
 * Uses only the event's key code, passed to KeyEvents.keyOf; action, repeat count and meta state
 * play no part.
 */
public fun keyEventToKey(event: KeyEvent): Long =
    KeyEvents.keyOf(event.keyCode)

/**
 * Returns the navigator name from the NavigatorName annotation on c, memoized in the shared
 * NavigatorProviderCache map so reflection runs once per class.
 */
public fun getNavigatorName(c: Class<*>): String? {
    val cachedNames: LinkedHashMap<Class<*>, String> = NavigatorProviderCache.annotationNames

    var cached: String? = cachedNames[c]

    if (cached == null) {
        val nameAnnotation: NavigatorName? = c.getAnnotation(NavigatorName::class.java)

        cached = nameAnnotation?.value

        // A missing annotation and an empty value both fail through Checks.fail and return null
        // before the put below, so nothing is cached and the next call looks again.
        if (cached == null || cached.isEmpty()) {
            val message = "No @Navigator.Name annotation found for " + c.simpleName

            Checks.fail(message)

            return null
        }

        // Only non-empty names reach the cache, so any cached entry can be returned without
        // rechecking.
        cachedNames.put(c, cached)
    }

    return cached
}

/**
 * Builds the rounded router ImageVector on first use and then serves it from routerIconCache. Path
 * coordinates are in a 24 by 24 viewport, filled with one solid black brush, and form six closed
 * subpaths, each later one starting at its own moveTo.
 */
public fun buildRouterIcon(): ImageVector {
    val cached = routerIconCache

    if (cached != null) {
        return cached
    }

    val routerIcon = ImageVectorBuilder("Rounded.Router", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val brush = SolidBrush(Color2.black)
    // startPath supplies the first subpath's starting point, so only the subpaths after each close
    // need an explicit moveTo.
    val pathBuilder: PathBuilder = ComposeNodes.startPath(11.45f, 5.55f)
    pathBuilder.curveToRelative(0.19f, 0.19f, 0.5f, 0.21f, 0.72f, 0.04f)
    pathBuilder.curveTo(13.3f, 4.69f, 14.65f, 4.2f, 16.0f, 4.2f)
    pathBuilder.reflectiveCurveToRelative(2.7f, 0.49f, 3.84f, 1.39f)
    pathBuilder.curveToRelative(0.21f, 0.17f, 0.52f, 0.15f, 0.72f, -0.04f)
    pathBuilder.lineToRelative(0.04f, -0.05f)
    pathBuilder.curveToRelative(0.22f, -0.22f, 0.21f, -0.59f, -0.03f, -0.8f)
    pathBuilder.curveTo(19.24f, 3.57f, 17.62f, 3.0f, 16.0f, 3.0f)
    pathBuilder.reflectiveCurveToRelative(-3.24f, 0.57f, -4.57f, 1.7f)
    pathBuilder.curveToRelative(-0.24f, 0.21f, -0.26f, 0.57f, -0.03f, 0.8f)
    pathBuilder.lineToRelative(0.05f, 0.05f)
    pathBuilder.close()
    pathBuilder.moveTo(13.15f, 6.31f)
    pathBuilder.curveToRelative(-0.25f, 0.2f, -0.26f, 0.58f, -0.04f, 0.8f)
    pathBuilder.lineToRelative(0.04f, 0.04f)
    pathBuilder.curveToRelative(0.2f, 0.2f, 0.5f, 0.2f, 0.72f, 0.04f)
    pathBuilder.curveToRelative(0.63f, -0.48f, 1.38f, -0.69f, 2.13f, -0.69f)
    pathBuilder.reflectiveCurveToRelative(1.5f, 0.21f, 2.13f, 0.68f)
    pathBuilder.curveToRelative(0.22f, 0.17f, 0.53f, 0.16f, 0.72f, -0.04f)
    pathBuilder.lineToRelative(0.04f, -0.04f)
    pathBuilder.curveToRelative(0.23f, -0.23f, 0.21f, -0.6f, -0.04f, -0.8f)
    pathBuilder.curveToRelative(-0.83f, -0.64f, -1.84f, -1.0f, -2.85f, -1.0f)
    pathBuilder.reflectiveCurveToRelative(-2.02f, 0.36f, -2.85f, 1.01f)
    pathBuilder.close()
    pathBuilder.moveTo(19.0f, 13.0f)
    pathBuilder.horizontalLineToRelative(-2.0f)
    pathBuilder.verticalLineToRelative(-3.0f)
    pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
    pathBuilder.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
    pathBuilder.verticalLineToRelative(3.0f)
    pathBuilder.lineTo(5.0f, 13.0f)
    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    pathBuilder.verticalLineToRelative(4.0f)
    pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    pathBuilder.horizontalLineToRelative(14.0f)
    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    pathBuilder.verticalLineToRelative(-4.0f)
    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    pathBuilder.close()
    pathBuilder.moveTo(8.0f, 18.0f)
    pathBuilder.lineTo(6.0f, 18.0f)
    pathBuilder.verticalLineToRelative(-2.0f)
    pathBuilder.horizontalLineToRelative(2.0f)
    pathBuilder.verticalLineToRelative(2.0f)
    pathBuilder.close()
    pathBuilder.moveTo(11.5f, 18.0f)
    pathBuilder.horizontalLineToRelative(-2.0f)
    pathBuilder.verticalLineToRelative(-2.0f)
    pathBuilder.horizontalLineToRelative(2.0f)
    pathBuilder.verticalLineToRelative(2.0f)
    pathBuilder.close()
    pathBuilder.moveTo(15.0f, 18.0f)
    pathBuilder.horizontalLineToRelative(-2.0f)
    pathBuilder.verticalLineToRelative(-2.0f)
    pathBuilder.horizontalLineToRelative(2.0f)
    pathBuilder.verticalLineToRelative(2.0f)
    pathBuilder.close()
    // All path nodes are attached in one addPath call with the shared brush, and this must happen
    // before build() below.
    ImageVectorBuilder.addPath(routerIcon, pathBuilder.nodes, brush)

    val built = routerIcon.build()

    // The cache is written only after a complete build, so an exception during construction leaves
    // it null and the next call builds again.
    routerIconCache = built

    return built
}

/**
 * Maps the key action to a small code: ACTION_DOWN gives 2, ACTION_UP gives 1, and anything else,
 * such as ACTION_MULTIPLE, gives 0.
 */
public fun keyEventActionType(event: KeyEvent): Int =
    when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }

/**
 * Reports whether enough of the bitmap's border is nearly transparent, counting a pixel when its
 * alpha is below 32 out of 255. Bitmaps without an alpha channel return false at once. The
 * threshold is 5% of the sampled pixels but at least 2. Example: 100 by 50 samples 300 pixels and
 * needs 15; 10 by 10 samples 40 and needs 2.
 */
public fun Bitmap.hasTransparentEdges(): Boolean {
    if (!hasAlpha()) {
        return false
    }

    // Both rows and both columns are sampled in full, so each of the four corner pixels is counted
    // twice.
    val totalSamples: Int = (width + height) * 2
    val edgePixels = IntArray(totalSamples)

    // Layout in edgePixels: top row from 0, bottom row from width, left column from 2 * width,
    // right column from 2 * width + height; a stride of 1 packs each column contiguously.
    getPixels(edgePixels, 0, width, 0, 0, width, 1)
    getPixels(edgePixels, width, width, 0, height - 1, width, 1)
    getPixels(edgePixels, width * 2, 1, 0, 0, 1, height)
    getPixels(edgePixels, (width * 2) + height, 1, width - 1, 0, 1, height)

    var transparentSamples = 0

    for (i in 0 until totalSamples) {
        // ushr keeps just the alpha byte of the packed ARGB int without sign extension, giving
        // 0..255.
        if (edgePixels[i].ushr(24) < 32) {
            transparentSamples += 1
        }
    }

    // Integer division rounds down, so 39 samples give 1, raised to the minimum of 2.
    return transparentSamples >= (totalSamples / 20).coerceAtLeast(2)
}

/**
 * Tests whether the candidate's position lies outside the box from (0,0) to the size packed in l,
 * widened on each side by the slop packed in l1. Position and slop hold two floats as raw bits, x
 * in the high half and y in the low, while l holds two ints the same way. Slop applies only when
 * type is 1; otherwise the box is exact. Example: size 100 by 50, slop 8, type 1: x -5 is inside,
 * x -9 and x 109 are outside.
 */
public fun isOutsideBounds(yi: Candidate, l: Long, l1: Long): Boolean {
    val slopSign = if (yi.type == 1) 1.0f else 0.0f
    val outboundEnd = yi.position
    val offsetX = java.lang.Float.intBitsToFloat((outboundEnd shr 32).toInt())
    val offsetY = java.lang.Float.intBitsToFloat((outboundEnd and 0xffffffffL).toInt())
    val slopX = java.lang.Float.intBitsToFloat((l1 shr 32).toInt()) * slopSign
    val slopY = java.lang.Float.intBitsToFloat((l1 and 0xffffffffL).toInt()) * slopSign

    // Upper edges compare against the size plus slop, lower edges against minus slop, so the
    // allowed band is symmetric around the box.
    return offsetX > (l shr 32).toInt() + slopX ||
        offsetX < -slopX ||
        offsetY < -slopY ||
        offsetY > (l and 0xffffffffL).toInt() + slopY
}

/**
 * Builds a ButtonColors value. Bits 1, 2 and 4 of i replace the first three colors with the
 * theme's primary, onSurfaceVariant and onPrimary. Under LiquidGlass the checked and unchecked
 * colors get alpha 0.38 and 0.64. Every slot then falls back to the theme's cached defaults when
 * its value equals the unspecified sentinel.
 */
public fun defaultButtonColors(l: Long, l1: Long, l2: Long, f: Composer, i: Int): ButtonColors {
    var checkedColor = l
    var uncheckedColor = l1
    var checkmarkColor = l2

    // A set bit means the caller left that argument at its default, so the passed value is ignored
    // and the theme color used instead.
    if ((i and 1) != 0) {
        checkedColor = (f.consume(ColorSchemes.localColorScheme) as AppTheme).primary
    }
    if ((i and 2) != 0) {
        uncheckedColor = (f.consume(ColorSchemes.localColorScheme) as AppTheme).onSurfaceVariant
    }
    if ((i and 4) != 0) {
        checkmarkColor = (f.consume(ColorSchemes.localColorScheme) as AppTheme).onPrimary
    }
    // Alpha is applied after the defaults are chosen, so a caller-supplied color is dimmed as
    // well.
    if (LiquidGlass.isEnabled(f)) {
        checkedColor = Color2.withAlpha(0.38f, checkedColor)
    }
    if (LiquidGlass.isEnabled(f)) {
        uncheckedColor = Color2.withAlpha(0.64f, uncheckedColor)
    }

    val unspecified = Color2.unspecified
    val scheme = f.consume(ColorSchemes.localColorScheme) as AppTheme
    // Defaults are computed once per AppTheme instance and stored on it, so later calls with the
    // same scheme reuse them and a new scheme instance builds its own.
    var defaults = scheme.cachedButtonColors

    if (defaults == null) {
        val transparent = Color2.transparent
        val selectedContainer = ButtonTokens.selectedContainer
        val disabledContainer = ButtonTokens.disabledContainer

        defaults = ButtonColors(
            ColorSchemes.fromToken(scheme, ButtonTokens.selectedIcon),
            transparent,
            ColorSchemes.fromToken(scheme, selectedContainer),
            transparent,
            Color2.withAlpha(0.38f, ColorSchemes.fromToken(scheme, disabledContainer)),
            transparent,
            Color2.withAlpha(0.38f, ColorSchemes.fromToken(scheme, disabledContainer)),
            ColorSchemes.fromToken(scheme, selectedContainer),
            ColorSchemes.fromToken(scheme, ButtonTokens.unselectedOutline),
            Color2.withAlpha(0.38f, ColorSchemes.fromToken(scheme, disabledContainer)),
            Color2.withAlpha(0.38f, ColorSchemes.fromToken(scheme, ButtonTokens.disabledOutline)),
            Color2.withAlpha(0.38f, ColorSchemes.fromToken(scheme, disabledContainer)),
        )
        scheme.cachedButtonColors = defaults
    }

    // 16L is the packed value of an unspecified color.
    val transparent = Color2.transparent
    // Each slot keeps its own value unless it equals 16, then takes the matching cached default;
    // slots fed by the transparent or unspecified constants fall back only when that constant
    // itself is 16.
    val checkedCheckmark = if (checkmarkColor == 16L) defaults.checkedCheckmarkColor else checkmarkColor
    val uncheckedCheckmark = if (transparent != 16L) transparent else defaults.uncheckedCheckmarkColor
    val checkedBox = if (checkedColor != 16L) checkedColor else defaults.checkedBoxColor
    val uncheckedBox = if (transparent != 16L) transparent else defaults.uncheckedBoxColor
    val disabledCheckedBox = if (unspecified != 16L) unspecified else defaults.disabledCheckedBoxColor
    val disabledUncheckedBox = if (transparent != 16L) transparent else defaults.disabledUncheckedBoxColor
    val disabledIndeterminateBox = if (unspecified != 16L) unspecified else defaults.disabledIndeterminateBoxColor
    val checkedBorder = if (checkedColor != 16L) checkedColor else defaults.checkedBorderColor
    val uncheckedBorder = if (uncheckedColor != 16L) uncheckedColor else defaults.uncheckedBorderColor
    val disabledBorder = if (unspecified != 16L) unspecified else defaults.disabledBorderColor
    val disabledUncheckedBorder = if (unspecified != 16L) unspecified else defaults.disabledUncheckedBorderColor
    val disabledIndeterminateBorder = if (unspecified == 16L) defaults.disabledIndeterminateBorderColor else unspecified

    return ButtonColors(
        checkedCheckmark,
        uncheckedCheckmark,
        checkedBox,
        uncheckedBox,
        disabledCheckedBox,
        disabledUncheckedBox,
        disabledIndeterminateBox,
        checkedBorder,
        uncheckedBorder,
        disabledBorder,
        disabledUncheckedBorder,
        disabledIndeterminateBorder,
    )
}

/**
 * Under LiquidGlass returns the neutral color at alpha 0.34 whatever l is; otherwise returns l
 * unchanged.
 */
public fun disabledContentColor(l: Long, f: Composer): Long =
    if (LiquidGlass.isEnabled(f)) Color2.withAlpha(0.34f, Color2.neutral) else l

/**
 * Returns the theme primary under LiquidGlass, else l. Both branches open a replace group with a
 * distinct key, even the empty one, so the composer's slot structure always matches the branch
 * taken and a branch switch replaces the group rather than reading the other branch's slots.
 */
public fun resolvePrimaryColor(l: Long, f: Composer): Long {
    if (LiquidGlass.isEnabled(f)) {
        f.startReplaceGroup(1969673058)
        val primary = (f.consume(ColorSchemes.localColorScheme) as AppTheme).primary
        f.endGroup(false)
        return primary
    }

    f.startReplaceGroup(1969726967)
    f.endGroup(false)
    return l
}

/**
 * Same two-group structure as resolvePrimaryColor, but the LiquidGlass branch yields the theme's
 * onSurface at alpha 0.24.
 */
public fun resolveSecondaryColor(l: Long, f: Composer): Long {
    if (LiquidGlass.isEnabled(f)) {
        f.startReplaceGroup(-2514918)
        val color = Color2.withAlpha(0.24f, (f.consume(ColorSchemes.localColorScheme) as AppTheme).onSurface)
        f.endGroup(false)
        return color
    }

    f.startReplaceGroup(-2435062)
    f.endGroup(false)
    return l
}

/**
 * Builds SegmentColors from the selected color l and the theme: the inactive color starts as
 * onSurfaceVariant, dimmed to 0.64 under LiquidGlass, and each slot falls back to a per-scheme
 * cached default when it equals 16.
 */
public fun defaultSegmentColors(l: Long, f: Composer): SegmentColors {
    val local = ColorSchemes.localColorScheme
    var inactiveButtonColor = (f.consume(local) as AppTheme).onSurfaceVariant

    if (LiquidGlass.isEnabled(f)) {
        inactiveButtonColor = Color2.withAlpha(0.64f, inactiveButtonColor)
    }

    // The two text colors always start as Color2.unspecified, so they come from the cached
    // disabled defaults whenever that constant equals 16.
    val optionColor = Color2.unspecified
    val scheme = f.consume(local) as AppTheme
    var defaults = scheme.cachedSegmentColors

    if (defaults == null) {
        defaults = SegmentColors(
            ColorSchemes.fromToken(scheme, SegmentTokens.selected),
            ColorSchemes.fromToken(scheme, SegmentTokens.unselected),
            Color2.withAlpha(0.38f, ColorSchemes.fromToken(scheme, SegmentTokens.disabledSelected)),
            Color2.withAlpha(0.38f, ColorSchemes.fromToken(scheme, SegmentTokens.disabledUnselected)),
        )
        scheme.cachedSegmentColors = defaults
    }

    // Example: l 16 takes defaults.selected; any other packed color is used as given.
    val selectedButtonColor = if (l != 16L) l else defaults.selected

    val resolvedInactiveButtonColor = if (inactiveButtonColor == 16L) {
        defaults.unselected
    } else {
        inactiveButtonColor
    }

    val optionTextColor = if (optionColor != 16L) optionColor else defaults.disabledSelected

    val selectedOptionTextColor = if (optionColor == 16L) {
        defaults.disabledUnselected
    } else {
        optionColor
    }

    return SegmentColors(selectedButtonColor, resolvedInactiveButtonColor, optionTextColor, selectedOptionTextColor)
}

/**
 * Resolves FieldColors. Bits 1, 2, 4, 8 and 16 of i1 swap l, l1, l2, l3 and l4 for onPrimary,
 * primary, onSurfaceVariant, outline and transparent. Without LiquidGlass the widget defaults get
 * the resolved colors, with the theme primary in the second position. With it, the accent leads
 * and the rest are translucent: accent at 0.24, text at 0.82, onSurface at 0.22, outline at 0.2.
 */
public fun resolveFieldColors(
    l: Long,
    l1: Long,
    l2: Long,
    l3: Long,
    l4: Long,
    f: Composer,
    i: Int,
    i1: Int,
): FieldColors {
    // This outer replace group wraps both branches and is closed by the endGroup just before the
    // return, so every path must reach that line.
    f.startReplaceGroup(1441030248)
    val containerColor = if ((i1 and 1) != 0) (f.consume(ColorSchemes.localColorScheme) as AppTheme).onPrimary else l
    var accentColor = l1
    if ((i1 and 2) != 0) {
        accentColor = (f.consume(ColorSchemes.localColorScheme) as AppTheme).primary
    }
    var textColor = l2
    if ((i1 and 4) != 0) {
        textColor = (f.consume(ColorSchemes.localColorScheme) as AppTheme).onSurfaceVariant
    }
    val borderColor = if ((i1 and 8) != 0) (f.consume(ColorSchemes.localColorScheme) as AppTheme).outline else l3
    val backgroundColor = if ((i1 and 0x10) != 0) Color2.transparent else l4

    val colors: FieldColors

    // Each branch opens its own keyed group so switching LiquidGlass on or off swaps the whole
    // branch in the slot table.
    if (!LiquidGlass.isEnabled(f)) {
        f.startReplaceGroup(1534410887)
        colors = CommonWidgets.fieldColors(
            containerColor,
            (f.consume(ColorSchemes.localColorScheme) as AppTheme).primary,
            textColor,
            borderColor,
            backgroundColor,
            f,
        )
        f.endGroup(false)
    } else {
        // The glass branch closes its marker group at once; its color work then runs inside the
        // outer group only.
        f.startReplaceGroup(1534736666)
        f.endGroup(false)
        val dimmedAccent = Color2.withAlpha(0.24f, accentColor)
        val dimmedText = Color2.withAlpha(0.82f, textColor)
        val local = ColorSchemes.localColorScheme
        colors = CommonWidgets.fieldColors(
            accentColor,
            dimmedAccent,
            dimmedText,
            Color2.withAlpha(0.22f, (f.consume(local) as AppTheme).onSurface),
            Color2.withAlpha(0.2f, (f.consume(local) as AppTheme).outline),
            f,
        )
    }

    f.endGroup(false)
    return colors
}

/**
 * Renames a rule set's node outbound when it matches a known old name. In NODE mode a trimmed,
 * non-blank s6 equal to s, s2 or s4 becomes s1, s3 or s5, checked in that order, so the first
 * match wins. Every other case, including a null s5, returns s6 exactly as given. Example: NODE,
 * s6 " a ", s "a", s1 "b" gives "b".
 */
public fun resolveRuleSetOutbound(
    s: String?,
    s1: String?,
    s2: String?,
    s3: String?,
    s4: String?,
    s5: String?,
    mode: RuleSetOutboundMode?,
    s6: String?,
): String? {
    // equals on a nullable mode with == true makes a null mode take the pass-through path.
    if (mode?.equals(RuleSetOutboundMode.NODE) == true && !s6.isNullOrBlank()) {
        val selected: String = s6.trim()

        if (selected == s) {
            return s1
        }

        if (selected == s2) {
            return s3
        }

        if (selected == s4 && s5 != null) {
            return s5
        }
    }

    return s6
}

/**
 * Rewrites an outbound reference after a profile or node id change, returning the mode and value
 * to store. Checks run in order and the first that applies decides. In NODE mode an exact key in
 * map returns the mapped id. In PROFILE mode a value equal to s becomes s1. In NODE mode a value
 * starting with s + "::" gets that prefix swapped for s1. Example: NODE, "old::n1", s "old", s1
 * "new" gives "new::n1".
 */
public fun resolveOutboundMode(
    map: Map<String, String>,
    s: String,
    s1: String,
    mode: RuleSetOutboundMode?,
    s2: String?,
): Pair<RuleSetOutboundMode?, String?> {
    // Trimming affects matching only; every pass-through path returns the original s2, surrounding
    // spaces included.
    val outboundValue: String = s2?.trim().orEmpty()
    val migratedNodeId: String? = if (mode?.equals(RuleSetOutboundMode.NODE) == true) map[outboundValue] else null

    // A blank value keeps both mode and value unchanged, before the map is consulted.
    if (outboundValue.isEmpty()) {
        return mode to s2
    }

    if (migratedNodeId != null) {
        return mode to migratedNodeId
    }

    if (mode?.equals(RuleSetOutboundMode.PROFILE) == true && outboundValue == s) {
        return RuleSetOutboundMode.PROFILE to s1
    }

    if (mode?.equals(RuleSetOutboundMode.NODE) == true && outboundValue.startsWith(s + "::")) {
        return mode to (s1 + outboundValue.removePrefix(s))
    }

    // The last rule accepts a "P:…#name" reference whose trimmed name equals s from any mode and
    // converts it to PROFILE with s1.
    if (!outboundValue.startsWith("P:") || outboundValue.substringAfter('#').trim() != s) {
        return mode to s2
    }

    return RuleSetOutboundMode.PROFILE to s1
}

/**
 * Runs the caller's builder block, copies its pop-up target into popUpToBuilder and produces
 * NavigatorState. With a route, the numeric id is forced to -1 and replaced below by an id derived
 * from the route, which is also stored on the result; without one, popUpToId is passed through and
 * the route cleared.
 */
public fun buildNavOptions(function: (NavOptionsBuilder) -> Unit): NavigatorState {
    val builder = NavOptionsBuilder()
    function.invoke(builder)

    val launchSingleTop: Boolean = builder.launchSingleTop
    val restoreState: Boolean = builder.restoreState
    val popUpToRoute: String? = builder.popUpToRoute
    val popUpToBuilder: PopUpToBuilder = builder.popUpToBuilder

    // inclusive and saveState are copied on both paths, so only the id and route differ between
    // them.
    if (popUpToRoute != null) {
        popUpToBuilder.route = popUpToRoute

        popUpToBuilder.id = -1

        popUpToBuilder.inclusive = builder.inclusive

        popUpToBuilder.saveState = builder.saveState
    } else {
        val internalId: Int = builder.popUpToId

        popUpToBuilder.id = internalId

        popUpToBuilder.route = null

        popUpToBuilder.inclusive = builder.inclusive

        popUpToBuilder.saveState = builder.saveState
    }

    val route: String? = popUpToBuilder.route

    if (route != null) {
        // The id is String.hashCode of the route behind a fixed prefix, so equal routes always
        // give equal ids, while different routes can share a hash.
        val navOptions = NavigatorState(
            launchSingleTop,
            restoreState,
            "android-app://androidx.navigation/".plus(route).hashCode(),
            popUpToBuilder.inclusive,
            popUpToBuilder.saveState,
            popUpToBuilder.enterAnim,
            popUpToBuilder.exitAnim,
        )

        navOptions.route = route

        return navOptions
    }

    return NavigatorState(
        launchSingleTop,
        restoreState,
        popUpToBuilder.id,
        popUpToBuilder.inclusive,
        popUpToBuilder.saveState,
        popUpToBuilder.enterAnim,
        popUpToBuilder.exitAnim,
    )
}

/**
 * Returns the modifier for a surface with 12-unit rounded corners: under LiquidGlass the glass
 * host, given z; otherwise a background of primary at alpha 0.1 when z is true and transparent
 * when false.
 */
public fun roundedSurfaceModifier(aw: Modifier, z: Boolean, f: Composer): Modifier {
    val shape: CornerShape = CornerDefaults.rounded(12.0f)

    if (LiquidGlass.isEnabled(f)) {
        f.startReplaceGroup(-30603166)
        val modifier = LiquidGlass.host(aw, shape, z, false, 5.0f, f, 196614, 108)
        f.endGroup(false)
        return modifier
    }

    f.startReplaceGroup(-30501920)
    val color: Long
    if (z) {
        f.startReplaceGroup(-1109360044)
        color = Color2.withAlpha(0.1f, (f.consume(ColorSchemes.localColorScheme) as AppTheme).primary)
        f.endGroup(false)
    } else {
        f.startReplaceGroup(-1109359091)
        f.endGroup(false)
        color = Color2.transparent
    }
    val modifier = SharedDefaults.background(aw, color, shape)
    f.endGroup(false)
    return modifier
}

/**
 * Background modifier with 28-unit rounded corners: LiquidGlass.surface with 24.0f when
 * LiquidGlass is on, otherwise the theme surface color.
 */
public fun iconContainerModifier(f: Composer, aw: Modifier): Modifier {
    val shape: CornerShape = CornerDefaults.rounded(28.0f)

    if (LiquidGlass.isEnabled(f)) {
        f.startReplaceGroup(1433727392)
        val modifier = LiquidGlass.surface(aw, shape, 24.0f, 0)
        f.endGroup(false)
        return modifier
    }

    f.startReplaceGroup(1433810410)
    val modifier = SharedDefaults.background(aw, (f.consume(ColorSchemes.localColorScheme) as AppTheme).surface, shape)
    f.endGroup(false)
    return modifier
}

/**
 * Removes blank and duplicate package names so each package appears in at most one app group or
 * rule, the last occurrence winning. Group apps are handled first, and rules whose package sits in
 * any group are dropped, so groups outrank rules. Group order and the order of surviving apps and
 * rules are kept. Example: groups G1[a, b] and G2[b, c] become G1[a] and G2[b, c]; rules a, d, d
 * reduce to one d.
 */
public fun deduplicateAppSettings(settings: AppSettings): AppSettings {
    val seen = LinkedHashSet<String>()

    val groups: MutableList<AppGroup> = ArrayList<AppGroup>()

    // Later entries win: walk groups and apps from the end, keep the first occurrence of each package.
    for (group in settings.appGroups.asReversed()) {
        val apps: MutableList<AppInfo> = ArrayList()

        for (app in group.apps.asReversed()) {
            // Trimming happens before the duplicate check, so " a" and "a" count as the same
            // package and the stored name loses its spaces.
            apps.add(app.copy(packageName = app.packageName.trim()))
        }

        val uniqueApps: MutableList<AppInfo> = ArrayList()

        for (app in apps) {
            if (app.packageName.isNotEmpty() && seen.add(app.packageName)) {
                uniqueApps.add(app)
            }
        }

        // Reversing again restores the original app order within the group after the backwards
        // walk.
        groups.add(group.copy(apps = uniqueApps.asReversed()))
    }

    // Groups were collected last to first; this restores their original order. Groups left with no
    // apps are kept.
    groups.reverse()

    var appRules: MutableList<AppRule> = ArrayList()

    for (rule in settings.appRules.asReversed()) {
        appRules.add(rule.copy(packageName = rule.packageName.trim()))
    }

    val filteredRules: MutableList<AppRule> = ArrayList()

    for (rule in appRules) {
        // seen holds group packages only; rule packages get their own set below, so a rule never
        // removes a group entry.
        if (rule.packageName.isNotEmpty() && rule.packageName !in seen) {
            filteredRules.add(rule)
        }
    }

    // After filtering, the list runs last to first, so keeping the first occurrence here keeps the
    // last rule for each package.
    val uniqueRulePackages: MutableSet<String> = HashSet()

    appRules = ArrayList()

    for (rule in filteredRules) {
        if (uniqueRulePackages.add(rule.packageName)) {
            appRules.add(rule)
        }
    }

    // asReversed gives a reversed view of the list just built, which puts surviving rules back in
    // their original order.
    appRules = appRules.asReversed()

    return settings.copy(appRules = appRules, appGroups = groups)
}

/**
 * Validates a Realm JSON config and returns the parsed object, or reports the first problem
 * through Checks.requirementFailed and returns null. Required: server_url as an http or https URL
 * with a host, a non-blank string realm_id, and stun_servers as one non-blank string or a
 * non-empty array of them. Extra keys pass through untouched.
 */
public fun parseRealmConfig(s: String): JsonObject? {
    val element: JsonElement

    try {
        element = JsonParser.parseString(s)
    } catch (ex: JsonParseException) {
        Checks.requirementFailed("Realm: invalid JSON")

        return null
    }

    if (!element.isJsonObject) {
        Checks.requirementFailed("Realm: expected a JSON object")

        return null
    }

    val parsed: JsonObject = element.asJsonObject

    val serverUrl: JsonElement? = parsed.get("server_url")

    // A number or boolean is a JSON primitive but not a string, so it fails here as well as a
    // missing key or an object.
    if (serverUrl == null || !serverUrl.isJsonPrimitive || !serverUrl.asJsonPrimitive.isString) {
        Checks.requirementFailed("server_url: required string")

        return null
    }

    // Malformed URLs become null instead of throwing, and the scheme is compared lower-cased, so
    // an upper-case HTTPS scheme passes while an ftp scheme fails.
    val serverUri: URI? = runCatching { URI(serverUrl.asString) }.getOrNull()
    val scheme: String? = serverUri?.scheme?.lowercase(Locale.ROOT)

    if (scheme !in listOf("http", "https") || serverUri?.host.isNullOrBlank()) {
        Checks.requirementFailed("server_url: expected an HTTP(S) URL")

        return null
    }

    val realmId: JsonElement? = parsed.get("realm_id")

    if (realmId == null || !realmId.isJsonPrimitive || !realmId.asJsonPrimitive.isString || realmId.asString.isBlank()) {
        Checks.requirementFailed("realm_id: required string")

        return null
    }

    val stunServer: JsonElement? = parsed.get("stun_servers")

    // A single string is wrapped in a list so both accepted shapes share one check; an object, a
    // JSON null or a missing key yields an empty list, which fails below.
    val validStunServers: List<JsonElement> = when {
        stunServer?.isJsonArray == true -> stunServer.asJsonArray.toList()
        stunServer?.isJsonPrimitive == true -> listOf(stunServer)
        else -> emptyList()
    }

    // A bare number passes the shape step above but fails here because it is not a string; an
    // empty array fails through isEmpty.
    if (validStunServers.isEmpty() || validStunServers.any { server: JsonElement ->
            !server.isJsonPrimitive ||
                !server.asJsonPrimitive.isString ||
                server.asString.isBlank()
        }) {
        Checks.requirementFailed("stun_servers: expected a server string or non-empty string array")

        return null
    }

    return parsed
}

/**
 * Returns the position change since the previous event as the packed value from
 * DistanceUtil.minus, or 0 when the candidate is consumed and z is false; z makes consumed
 * movement count too.
 */
public fun getEffectiveDistance(yi: Candidate, z: Boolean): Long {
    val dpad = yi.previousPosition
    val raw = DistanceUtil.minus(yi.position, dpad)

    return if (z || !yi.isConsumed()) raw else 0L
}

/**
 * Composes the about dialog: the app version name and code, a version line read from kernelState,
 * a linked address line and two credit strings. Remembered slots are read in a fixed order
 * (version name, version code, kernel state, loader), and each rememberedValue call reads the next
 * slot, so that order must not change.
 */
public fun AboutSection(function: () -> Unit, f: Composer, i: Int) {
    f.startRestartGroup(348839542)
    if (f.shouldExecute(i and 1, (i and 3) != 2)) {
        val context = f.consume(AndroidLocals.localContext) as Context
        val accentTextColor = (f.consume(ColorSchemes.localColorScheme) as AppTheme).primary
        val empty = ComposeErrors.empty
        var versionName: Any? = f.rememberedValue()
        if (versionName === empty) {
            // The package lookup runs once while this stays in composition; any exception is
            // logged and shown as "Unknown", as is a null versionName.
            versionName = try {
                (
                    if (Build.VERSION.SDK_INT >= 33) {
                        // API 33 added the getPackageInfo overload taking a flags object; older
                        // releases take int flags.
                        context.packageManager.getPackageInfo(context.packageName, PackageInfoFlagsCompat.none())
                    } else {
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    }
                    ).versionName ?: "Unknown"
            } catch (e: Exception) {
                Log.e("VersionInfo", "Failed to get app version name", e)

                "Unknown"
            }
            f.updateRememberedValue(versionName)
        }
        val versionNameText = versionName as String

        var versionCode: Any? = f.rememberedValue()
        if (versionCode === empty) {
            versionCode = CommonWidgets.versionCode(context)
            f.updateRememberedValue(versionCode)
        }
        // The version code is widened to Long so the formatted string always receives one numeric
        // type.
        val versionCodeValue = (versionCode as Number).toLong()

        val loadingString = ComposeResources.string(R.string.about_kernel_loading, f)
        val builtinString = ComposeResources.string(R.string.about_kernel_builtin, f)
        var kernelState: Any? = f.rememberedValue()
        if (kernelState === empty) {
            // The state starts with the loading string and is read below with value as String, so
            // anything writing to it must store strings.
            kernelState = StateFactories.mutableStateOf(loadingString)
            f.updateRememberedValue(kernelState)
        }
        val libboxVersion: ReadableState = kernelState as MutableBoolState

        // The loader is rebuilt when the context instance or the built-in label changes.
        val changed = f.changedInstance(context) or f.changed(builtinString as Any?)
        var loader: Any? = f.rememberedValue()
        if (changed || loader === empty) {
            loader = EffectBlocks(context, builtinString, libboxVersion, null, 18)
            f.updateRememberedValue(loader)
        }
        // The effect is launched with the constant key Unit, so the key itself never changes
        // between recompositions.
        @Suppress("UNCHECKED_CAST")
        Effects.launched(f, Unit, loader as Function2<Any?, Any?, Any?>)

        val addressLabel = ComposeResources.string(R.string.about_address, f)
        val basedOn = ComposeResources.string(R.string.about_based_on, f)
        val designBy = ComposeResources.string(R.string.about_designed_by, f)
        // The annotated text is built inside its own replace group, closed right after
        // toAnnotatedString.
        f.startReplaceGroup(227398292)
        val builder = AnnotatedBuilder()
        builder.append("KunBox for Android\n\n")
        builder.append(ComposeResources.format(R.string.about_version, arrayOf<Any?>(versionNameText, versionCodeValue), f))
        builder.append("\n")
        builder.append(ComposeResources.format(R.string.about_kernel_version, arrayOf<Any?>(libboxVersion.value as String), f))
        builder.append("\n\n")
        builder.append("$addressLabel ")
        val text = builder.text
        // The link annotation starts at the current text length, so it covers exactly the text
        // appended before its pop; the style pushed next adds the accent color and underline over
        // the same text.
        val link = MutableRange(UrlAnnotation("https://git.example/project/app.git"), text.length, 0, 4)
        val styleStack = builder.styleStack
        styleStack.add(link)
        val annotations = builder.annotations
        annotations.add(link)
        val linkStyle = TextStyleSpan(
            accentTextColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
            TextDecorations.underline, null, 61438,
        )
        val styleRange = MutableRange(linkStyle, text.length, 0, 12)
        styleStack.add(styleRange)
        annotations.add(styleRange)
        // styleIndex is the style's position on the stack, and pop(styleIndex) runs in finally so
        // it is closed even if append throws.
        val styleIndex = styleStack.size - 1
        try {
            builder.append("KunBoxForAndroid")
        } finally {
            builder.pop(styleIndex)
        }
        // With the style closed, this pop closes the remaining top entry, the link annotation.
        builder.pop()
        builder.append("\n\n" + basedOn + "\n\n" + designBy)
        val content: AnnotatedText = builder.toAnnotatedString()
        f.endGroup(false)
        // function is passed both to the dialog and into DialogContent, so the dialog's dismissal
        // and its content use the same callback.
        ComposeUtils.dialog(
            function,
            null,
            ComposableLambdas.remember(-507150657, DialogContent(content, context, function, 14), f),
            f,
            390,
            2,
        )
    } else {
        f.skipToGroupEnd()
    }
    // When a restart scope exists it gets a block built from i and function so this section can be
    // recomposed on its own.
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = AboutRestart(i, function)
    }
}

/**
 * Returns a remembered callback for the local network permission flow. It remembers a state
 * starting at null, builds a result handler from the context, the denial message and that state,
 * registers a launcher with that handler, and wraps context, launcher and state into the callback
 * it returns.
 */
public fun rememberLocalNetworkPermissionCallback(f: Composer): (Any?) -> Unit {
    val context = f.consume(AndroidLocals.localContext) as Context
    val permissionDeniedMessage: String = ComposeResources.string(R.string.connection_settings_local_network_permission_denied, f)
    val empty = ComposeErrors.empty

    // This state is created once and shared by both handlers, so the result handler and the
    // returned callback see the same value.
    var pendingState: Any? = f.rememberedValue()
    if (pendingState === empty) {
        pendingState = StateFactories.mutableStateOf(null)
        f.updateRememberedValue(pendingState)
    }
    val snackbarHostState = pendingState as MutableBoolState
    val contract = PermissionLauncher(3)

    // The result handler is rebuilt when the context instance or the localized denial message
    // changes.
    val changed = f.changedInstance(context) or f.changed(permissionDeniedMessage as Any?)
    var onResult: Any? = f.rememberedValue()
    if (changed || onResult === empty) {
        onResult = Channel2(context, permissionDeniedMessage, snackbarHostState, 14)
        f.updateRememberedValue(onResult)
    }
    @Suppress("UNCHECKED_CAST")
    val launcher: ResultLauncher = ActivityResults.rememberLauncher(contract, onResult as Function1<Any?, Unit>, f, 0)

    // The returned callback is rebuilt when the context or launcher instance changes, so it never
    // holds an old launcher.
    val changed1 = f.changedInstance(context) or f.changedInstance(launcher)
    var onPermissionResult: Any? = f.rememberedValue()
    if (changed1 || onPermissionResult === empty) {
        onPermissionResult = Channel2(context, launcher, snackbarHostState, 15)
        f.updateRememberedValue(onPermissionResult)
    }

    @Suppress("UNCHECKED_CAST")
    return onPermissionResult as (Any?) -> Unit
}

/**
 * Composes an animated menu surface driven by a transition over the uy argument: scale animates
 * between 0.8 and 1.0 and alpha between 0 and 1. Both animated values feed a graphicsLayer block
 * together with previewMode and ty, and that layer becomes the modifier of a Surfaces.surface that
 * hosts content e, with lc, l and f1 passed through.
 */
public fun AnimatedDropDownMenu(
    aw: Modifier,
    uy: LayoutScope,
    ty: MutableBoolState,
    f: MenuScrollState,
    lc: ColorFilter,
    l: Long,
    f1: Float,
    e: ComposableContent,
    f2: Composer,
    i: Int,
) {
    f2.startRestartGroup(848986741)
    // Each argument adds two change bits at its own shift, the higher bit when the composer
    // reports a change and the lower one otherwise; the checks against 0.0f and null still occupy
    // their own bit pairs.
    val i1 = i or (if (f2.changed(aw)) 4 else 2) or (if (f2.changed(uy)) 32 else 16) or
        (if (f2.changed(f)) 2048 else 1024) or (if (f2.changed(lc)) 16384 else 8192) or
        (if (f2.changed(l)) 131072 else 65536) or (if (f2.changed(0.0f)) 1048576 else 524288) or
        (if (f2.changed(f1)) 8388608 else 4194304) or (if (f2.changed(null as Any?)) 67108864 else 33554432) or
        (if (f2.changedInstance(e)) 536870912 else 268435456)
    if (f2.shouldExecute(i1 and 1, (i1 and 0x12492493) != 306783378)) {
        val transition: MenuTransition =
            ComposeUtils.updateTransition(uy, "DropDownMenu", f2, (((i1 shr 3) and 0xe) or 0x30) and 0x7e)

        // Scale animates with the FastSpatial spec and alpha with FastEffects.
        val slowAnimationSpec = resolveMotionSpec(MotionSpecKey.FastSpatial, f2)
        val fastAnimationSpec = resolveMotionSpec(MotionSpecKey.FastEffects, f2)
        val animationSpec: FloatConverter = VectorConverters.floatConverter

        // currentState gives each animation's start value and targetState its end value; shown
        // maps to scale 1.0 and alpha 1, hidden to scale 0.8 and alpha 0.
        val scaleMenuShow = transition.currentState
        val scaleMenuHide = transition.targetState

        val shown = scaleMenuShow.get() as Boolean
        f2.startReplaceGroup(143964305)
        val initialScale = if (shown) 1.0f else 0.8f
        f2.endGroup(false)
        val targetShown = scaleMenuHide.value as Boolean
        f2.startReplaceGroup(143964305)
        val targetScale = if (targetShown) 1.0f else 0.8f
        f2.endGroup(false)
        // The same replace group key is opened for both the initial and the target value, so the
        // two computations have matching slot structure.
        transition.segment()
        f2.startReplaceGroup(-745957716)
        f2.endGroup(false)
        val menuScale: AnimatedFloat =
            ComposeUtils.animateFloat(transition, initialScale, targetScale, slowAnimationSpec, animationSpec, f2, 0)

        val alphaShown = transition.currentState.get() as Boolean
        f2.startReplaceGroup(892761509)
        val initialAlpha = if (alphaShown) 1.0f else 0.0f
        f2.endGroup(false)
        val alphaTargetShown = scaleMenuHide.value as Boolean
        f2.startReplaceGroup(892761509)
        val targetAlpha = if (!alphaTargetShown) 0.0f else 1.0f
        f2.endGroup(false)
        transition.segment()
        f2.startReplaceGroup(2839488)
        f2.endGroup(false)
        val menuAlpha: AnimatedFloat =
            ComposeUtils.animateFloat(transition, initialAlpha, targetAlpha, fastAnimationSpec, animationSpec, f2, 0)

        val previewMode = f2.consume(PreviewLocals.localPreviewMode) as Boolean
        // The layer block is rebuilt when preview mode, either animated value or the uy argument
        // changes (bits 0x70 equal 32); ty is captured but not compared, so a new ty instance
        // alone does not rebuild it.
        val changed = f2.changed(previewMode) or f2.changed(menuScale) or ((i1 and 0x70) == 32) or f2.changed(menuAlpha)
        var layerBlock: Any? = f2.rememberedValue()
        if (changed || layerBlock === ComposeErrors.empty) {
            layerBlock = MenuLayerBlock(previewMode, uy, ty, menuScale, menuAlpha)
            f2.updateRememberedValue(layerBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val requiredHeight = LayerModifiers.graphicsLayer(EmptyModifier.instance, layerBlock as Function1<Any?, Unit>)
        // aw goes into the content lambda, not onto the surface; the surface's modifier is the
        // graphics layer alone.
        val content = ComposableLambdas.remember(-1463404422, MenuContent(aw, f, e), f2)
        val i2 = i1 shr 9
        val i3 = i1 shr 6
        Surfaces.surface(
            requiredHeight, lc, l, 0L, f1, null, content, f2,
            (i2 and 0x380) or ((i2 and 0x70) or 0xc00000) or (0xe000 and i3) or (0x70000 and i3) or (i3 and 0x380000),
            8,
        )
    } else {
        f2.skipToGroupEnd()
    }
    val scope = f2.endRestartGroup()
    if (scope != null) {
        scope.block = DropDownRestart(aw, uy, ty, f, lc, l, f1, e, i)
    }
}

/**
 * Copies the inputs array so later changes by the caller cannot alter what rememberSaveableValue
 * compares against, then forwards the saver with the caller's bits shifted by 3.
 */
public fun rememberSaveableWithSaver(os: Array<Any?>, n1: StateFactory, function: () -> Any?, f: Composer, i: Int): Any? =
    rememberSaveableValue(os.copyOf(), n1, function, f, 0x180 or ((i shl 3) and 0x1c00), 0)

/**
 * Composes one clickable row. The modifier aw is made clickable with a ripple, enabled by z and
 * invoking function, then given full width, passed through sizeIn with 112, 48 and 280, and padded
 * by dd. Children use a row measure policy with start arrangement and vertical centering, and
 * content is provided under the labelLarge text style.
 */
public fun SheetContainer(
    dismissDialog: (Composer, Int) -> Unit,
    function: () -> Unit,
    aw: Modifier,
    isContentReady: (Composer, Int) -> Unit,
    z: Boolean,
    iu: MenuItemColors,
    dd: BoxScope,
    f: Composer,
    i: Int,
) {
    f.startRestartGroup(-1325192924)
    // For each parameter, bits the caller already set are kept; only when that pair is zero does
    // the composer's own comparison fill it in.
    var i1 = if ((i and 6) == 0) (if (f.changedInstance(dismissDialog)) 4 else 2) or i else i
    if ((i and 0x30) == 0) {
        i1 = i1 or (if (f.changedInstance(function)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        i1 = i1 or (if (f.changed(aw)) 256 else 128)
    }
    if ((i and 0xc00) == 0) {
        i1 = i1 or (if (f.changedInstance(isContentReady)) 2048 else 1024)
    }
    if ((i and 0x6000) == 0) {
        i1 = i1 or (if (f.changedInstance(null)) 16384 else 8192)
    }
    if ((0x30000 and i) == 0) {
        i1 = i1 or (if (f.changed(z)) 131072 else 65536)
    }
    if ((0x180000 and i) == 0) {
        i1 = i1 or (if (f.changed(iu)) 1048576 else 524288)
    }
    if ((0xc00000 and i) == 0) {
        i1 = i1 or (if (f.changed(dd)) 8388608 else 4194304)
    }
    if ((0x6000000 and i) == 0) {
        i1 = i1 or (if (f.changed(null as Any?)) 67108864 else 33554432)
    }
    if (f.shouldExecute(i1 and 1, (0x2492493 and i1) != 38347922)) {
        val columnModifier = LayerModifiers.padding(
            SizeModifiers.sizeIn(
                SizeModifiers.fillMaxWidth(
                    Clickables.clickable(aw, null, Ripples.ripple(true, 0.0f, 6), z, null, function, 24),
                    1.0f,
                ),
                112.0f,
                48.0f,
                280.0f,
                8,
            ),
            dd,
        )
        // The measure policy is obtained through the composer, so it is the same remembered object
        // while the arrangement and alignment stay the same.
        val pageHost: VerticalAlignment = Alignments.centerVertically
        val boxMeasurePolicy: RowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, pageHost, f, 48)
        val compositeKeyHash = CompositeKeys.currentHash(f)
        val currentLocalMap: LocalMap = f.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(f, columnModifier)
        val composeApplier: NodeFactory = NodeSetters.constructor
        // Node emission follows a strict order: start the reusable node, create or reuse it, set
        // measure policy, locals, key hash and modifier, emit the content, and close with
        // endGroup(true).
        f.startReusableNode()
        if (f.inserting) {
            f.createNode(composeApplier)
        } else {
            f.useNode()
        }

        RuntimeHelpers.setNodeValue(f, boxMeasurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.setNodeValue(f, currentLocalMap, NodeSetters.setLocalMap)

        val setModifierBlock: HashSetter = NodeSetters.setCompositeKeyHash
        // The key hash is written only when inserting or when the remembered hash differs, which
        // skips redundant node updates.
        if (f.inserting || f.rememberedValue() != compositeKeyHash) {
            ComposeNodes.updateCompositeKeyHash(compositeKeyHash, f, compositeKeyHash, setModifierBlock)
        }

        RuntimeHelpers.setNodeValue(f, materializedModifier, NodeSetters.setModifier)

        TextStyles.provide(
            (f.consume(TypeScaleLocals.localTypeScale) as TypeScale).labelLarge,
            ComposableLambdas.remember(865999929, MenuItemContent(isContentReady, iu, z, dismissDialog), f),
            f,
            48,
        )
        f.endGroup(true)
    } else {
        f.skipToGroupEnd()
    }
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = MenuItemRestart(dismissDialog, function, aw, isContentReady, z, iu, dd, i)
    }
}

/**
 * Remembers a value that survives saved-state restore. On first composition it asks the registry
 * for a value saved under this position's key, restores it through n1, or calls function when
 * nothing was saved. The holder keeps the inputs; when the current inputs differ, function
 * produces a new value. An update built from holder, saver, registry, key, value and inputs is
 * passed to Effects.side.
 */
public fun rememberSaveableValue(
    os: Array<Any?>,
    n1: StateFactory,
    function: () -> Any?,
    f: Composer,
    i: Int,
    i1: Int,
): Any? {
    // The key is the compound key hash in base 36, so it depends on the call's position in the
    // composition; moving the call changes the key and any saved value is no longer found.
    val key = f.compoundKeyHash.toString(36)
    val registry = f.consume(SaveableLocals.localRegistry) as NodeFilterPredicate?
    val empty = ComposeErrors.empty
    var remembered: Any? = f.rememberedValue()
    if (remembered === empty) {
        val restored: Any? = registry?.consumeRestored(key)
        // A missing saved entry and a saver that restores null both fall through to function.
        val restoredValue: Any? = if (restored != null) n1.restore(restored) else null
        val initialValue: Any? = restoredValue ?: function.invoke()
        remembered = SaveableHolder(n1, registry, key, initialValue, os)
        f.updateRememberedValue(remembered)
    }
    val holder = remembered as SaveableHolder
    // Arrays.equals compares inputs element by element; when they differ, or the held value is
    // null, function runs again.
    var value: Any? = if (java.util.Arrays.equals(os, holder.inputs)) holder.value else null
    if (value == null) {
        value = function.invoke()
    }
    val changed = f.changedInstance(holder) or
        ((((i and 0x70) xor 0x30) > 32 && f.changedInstance(n1)) || (i and 0x30) == 32) or
        f.changedInstance(registry) or f.changed(key as Any?) or f.changedInstance(value) or f.changedInstance(os)
    var update: Any? = f.rememberedValue()
    if (changed || update === empty) {
        update = SaveableUpdate(holder, n1, registry, key, value, os, 5)
        f.updateRememberedValue(update)
    }
    @Suppress("UNCHECKED_CAST")
    Effects.side(update as Function0<Unit>, f)
    return value
}

/**
 * Composes the obfs settings of an outbound: a type dropdown with "", "salamander" and "gecko", a
 * password field for both named types, and for "gecko" only, minimum and maximum packet size
 * fields. Every edit goes through ObfsUpdate given function, outbound, obfs and a selector: 3
 * type, 0 password, 1 minimum, 2 maximum.
 */
public fun OutboundObfsSection(outbound: Outbound, function: (Outbound) -> Unit, f: Composer, i: Int) {
    f.startRestartGroup(-1197728354)
    val i1 = if ((i and 6) == 0) {
        (if (if ((i and 8) == 0) f.changed(outbound) else f.changedInstance(outbound)) 4 else 2) or i
    } else {
        i
    }
    val i2 = if ((i and 0x30) == 0) i1 or (if (f.changedInstance(function)) 32 else 16) else i1
    if (f.shouldExecute(i2 and 1, (i2 and 0x13) != 18)) {
        val obfs: ObfsConfig? = outbound.obfs
        val title = ComposeResources.string(R.string.node_detail_obfs_type, f)
        var maxPacketText: String? = null
        // A missing obfs config shows as the empty type, the first dropdown option.
        val type: String = obfs?.type ?: ""
        val obfsTypes = listOf("", "salamander", "gecko")
        val typeIcon: ImageVector = NodeIcons.obfsIcon()
        val i3 = i2 and 0x70
        val i4 = i2 and 0xe
        val empty = ComposeErrors.empty
        // Handlers are rebuilt when the callback or outbound changes, judged from the flags or by
        // instance, or when obfs is a different instance, so each handler captures the current
        // outbound and obfs.
        val changed = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound)) or f.changedInstance(obfs)
        var onTypeChange: Any? = f.rememberedValue()
        if (changed || onTypeChange === empty) {
            onTypeChange = ObfsUpdate(function, outbound, obfs, 3)
            f.updateRememberedValue(onTypeChange)
        }
        @Suppress("UNCHECKED_CAST")
        SettingsFields.dropdownField(title, type, obfsTypes, onTypeChange as Function1<Any?, Unit>, typeIcon, f, 384)
        if (obfs != null && obfs.type in listOf("salamander", "gecko")) {
            // Each branch, including the empty ones, opens a distinct replace group key, so
            // changing type swaps whole groups and a remembered handler is never read back in
            // another field's slot.
            f.startReplaceGroup(1063724423)
            val passwordTitle = ComposeResources.string(R.string.node_detail_obfs_password, f)
            val password: String = obfs.password ?: ""
            val keyIcon: ImageVector = InputFields.keyIcon()
            val changed1 = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound)) or f.changedInstance(obfs)
            var onPasswordChange: Any? = f.rememberedValue()
            if (changed1 || onPasswordChange === empty) {
                onPasswordChange = ObfsUpdate(function, outbound, obfs, 0)
                f.updateRememberedValue(onPasswordChange)
            }
            @Suppress("UNCHECKED_CAST")
            SettingsFields.textField(passwordTitle, password, onPasswordChange as Function1<Any?, Unit>, keyIcon, null, f, 0, 16)
            if (obfs.type == "gecko") {
                f.startReplaceGroup(1064004849)
                val minTitle = ComposeResources.string(R.string.node_hy2_packet_min, f)
                // A null size shows as empty text rather than "null".
                val minPacketText: String = obfs.minPacketSize?.toString() ?: ""
                val changedOnChange = i3 == 32
                val changed2 = (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound)) or changedOnChange or
                    f.changedInstance(obfs)
                var onMinChange: Any? = f.rememberedValue()
                if (changed2 || onMinChange === empty) {
                    onMinChange = ObfsUpdate(function, outbound, obfs, 1)
                    f.updateRememberedValue(onMinChange)
                }
                @Suppress("UNCHECKED_CAST")
                SettingsFields.textField(minTitle, minPacketText, onMinChange as Function1<Any?, Unit>, null, null, f, 0, 24)
                val maxTitle = ComposeResources.string(R.string.node_hy2_packet_max, f)
                val maxPacketSize = obfs.maxPacketSize
                if (maxPacketSize != null) {
                    maxPacketText = maxPacketSize.toString()
                }
                val maxValue: String = maxPacketText ?: ""
                val changed3 = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound)) or
                    f.changedInstance(obfs)
                var onMaxChange: Any? = f.rememberedValue()
                if (changed3 || onMaxChange === empty) {
                    onMaxChange = ObfsUpdate(function, outbound, obfs, 2)
                    f.updateRememberedValue(onMaxChange)
                }
                @Suppress("UNCHECKED_CAST")
                SettingsFields.textField(maxTitle, maxValue, onMaxChange as Function1<Any?, Unit>, null, null, f, 0, 24)
                f.endGroup(false)
            } else {
                f.startReplaceGroup(1064545892)
                f.endGroup(false)
            }
            f.endGroup(false)
        } else {
            f.startReplaceGroup(1064551844)
            f.endGroup(false)
        }
    } else {
        f.skipToGroupEnd()
    }
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = OutboundRestart(outbound, function, i, 0)
    }
}

/**
 * Same as rememberSaveableWithSaver but with the default auto saver and the caller's bits shifted
 * by 6 instead of 3.
 */
public fun rememberDefaultSaveable(os: Array<Any?>, function: () -> Any?, f: Composer, i: Int): Any? =
    rememberSaveableValue(os.copyOf(), SharedDefaults.autoSaver, function, f, ((i shl 6) and 0x1c00) or 0x180, 0)

/**
 * Composes the Realm JSON editor: a dialog showing the outbound's realm, or "{}" when none, with a
 * draft held in saveable state, plus a confirm dialog composed while confirmJson holds text. The
 * save handler receives outbound, function, function1 and both states; the replace handler
 * receives the pending text along with function, outbound, function1 and confirmJson.
 */
public fun RealmJsonSection(outbound: Outbound, function: (Outbound) -> Unit, function1: () -> Unit, f: Composer, i: Int) {
    f.startRestartGroup(-299998533)
    var i1 = if ((i and 6) == 0) {
        (if (if ((i and 8) == 0) f.changed(outbound) else f.changedInstance(outbound)) 4 else 2) or i
    } else {
        i
    }
    if ((i and 0x30) == 0) {
        i1 = i1 or (if (f.changedInstance(function)) 32 else 16)
    }
    val i2 = if ((i and 0x180) == 0) i1 or (if (f.changedInstance(function1)) 256 else 128) else i1
    if (f.shouldExecute(i2 and 1, (i2 and 0x93) != 146)) {
        val empty = ComposeErrors.empty
        // Both initializers are remembered before the saveable states, and the slots are read in
        // this order on every composition.
        var draftInit: Any? = f.rememberedValue()
        if (draftInit === empty) {
            draftInit = StateInit(28)
            f.updateRememberedValue(draftInit)
        }
        @Suppress("UNCHECKED_CAST")
        val realmDraft = rememberDefaultSaveable(arrayOf(), draftInit as Function0<Any?>, f, 48) as MutableBoolState
        var confirmInit: Any? = f.rememberedValue()
        if (confirmInit === empty) {
            confirmInit = StateInit(29)
            f.updateRememberedValue(confirmInit)
        }
        @Suppress("UNCHECKED_CAST")
        val confirmJson = rememberDefaultSaveable(arrayOf(), confirmInit as Function0<Any?>, f, 48) as MutableBoolState

        val title = ComposeResources.string(R.string.node_hy2_realm_json, f)
        // Gson's JsonObject.toString gives compact JSON, so the editor opens with the realm on one
        // line.
        val value: String = outbound.realm?.toString() ?: "{}"
        val draft = realmDraft.value as String?
        val draftChanged = f.changed(realmDraft)
        val i3 = i2 and 0xe
        val changed = draftChanged or (i3 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound)) or f.changed(confirmJson)
        val i4 = i2 and 0x70
        val i5 = i2 and 0x380
        val changed1 = changed or (i4 == 32) or (i5 == 256)
        var onConfirm: Any? = f.rememberedValue()
        if (changed1 || onConfirm === empty) {
            onConfirm = RealmSave(outbound, function, function1, realmDraft, confirmJson, 7)
            f.updateRememberedValue(onConfirm)
        }
        @Suppress("UNCHECKED_CAST")
        Dialogs.jsonEditor(
            title, value, null, null, false, 4, 8, null, draft, onConfirm as Function1<Any?, Unit>, function1, f,
            1794048, (i2 shr 6) and 0xe, 140,
        )
        // While confirmJson holds text, the confirm dialog is shown with onReplace and onDismiss;
        // a null value composes only the empty marker group.
        val pendingJson = confirmJson.value as String?
        if (pendingJson != null) {
            f.startReplaceGroup(571866380)
            val message = ComposeResources.string(R.string.node_hy2_realm_replace, f)
            val changedOnChange = i4 == 32
            val changed2 = (i3 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound)) or changedOnChange or
                f.changed(pendingJson as Any?) or f.changed(confirmJson) or (i5 == 256)
            var onReplace: Any? = f.rememberedValue()
            if (changed2 || onReplace === empty) {
                onReplace = RealmReplace(function, outbound, pendingJson, function1, confirmJson)
                f.updateRememberedValue(onReplace)
            }
            val dismissChanged = f.changed(confirmJson)
            var onDismiss: Any? = f.rememberedValue()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = DialogDismiss(confirmJson, 1)
                f.updateRememberedValue(onDismiss)
            }
            @Suppress("UNCHECKED_CAST")
            Dialogs.confirm("Realm", message, null, false, onReplace as Function0<Unit>, onDismiss as Function0<Unit>, f, 6, 12)
            f.endGroup(false)
        } else {
            f.startReplaceGroup(572230599)
            f.endGroup(false)
        }
    } else {
        f.skipToGroupEnd()
    }
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = ArgsRestart(outbound, function, function1, i, 14)
    }
}

/**
 * Resets a reference to PROXY with no value when it points at s, set or set1. Blank values are
 * left alone. A "P:…#name" value naming s resets from any mode; in NODE mode, membership in set or
 * set1 or a prefix "s::" also does; in PROFILE mode a value equal to s does. Otherwise mode and s1
 * come back unchanged. Example: NODE, "gone::n2", s "gone" gives (PROXY, null).
 */
public fun resolveProxyOutbound(s: String?, set: Set<String>, set1: Set<String>, mode: RuleSetOutboundMode?, s1: String?): Pair<RuleSetOutboundMode?, String?> {
    val value = s1?.trim().orEmpty()

    return when {
        value.isEmpty() -> mode to s1
        // A null s skips every s-based rule, so only the set checks in NODE mode can reset.
        s != null && value.startsWith("P:") && value.substringAfter('#').trim() == s -> RuleSetOutboundMode.PROXY to null
        mode == RuleSetOutboundMode.NODE -> {
            if (value in set || value in set1 || s != null && value.startsWith("$s::")) {
                RuleSetOutboundMode.PROXY to null
            } else {
                mode to s1
            }
        }
        mode == RuleSetOutboundMode.PROFILE && s != null && value == s -> RuleSetOutboundMode.PROXY to null
        else -> mode to s1
    }
}

/**
 * Composes the Realm part of an outbound: a switch showing whether realm is set, an edit row shown
 * only when it is, the editor section while showEdit is true, and a remove confirmation while
 * showRemove is true. Both flags come from rememberDefaultSaveable, so they go through the
 * saved-state registry.
 */
public fun RealmSection(outbound: Outbound, function: (Outbound) -> Unit, f: Composer, i: Int) {
    f.startRestartGroup(92291984)
    val i1 = if ((i and 6) == 0) {
        (if (if ((i and 8) == 0) f.changed(outbound) else f.changedInstance(outbound)) 4 else 2) or i
    } else {
        i
    }
    val i2 = if ((i and 0x30) == 0) i1 or (if (f.changedInstance(function)) 32 else 16) else i1
    if (f.shouldExecute(i2 and 1, (i2 and 0x13) != 18)) {
        val empty = ComposeErrors.empty
        var editInit: Any? = f.rememberedValue()
        if (editInit === empty) {
            editInit = StateInit(26)
            f.updateRememberedValue(editInit)
        }
        @Suppress("UNCHECKED_CAST")
        val showEdit = rememberDefaultSaveable(arrayOf(), editInit as Function0<Any?>, f, 48) as MutableBoolState
        var removeInit: Any? = f.rememberedValue()
        if (removeInit === empty) {
            removeInit = StateInit(27)
            f.updateRememberedValue(removeInit)
        }
        @Suppress("UNCHECKED_CAST")
        val showRemove = rememberDefaultSaveable(arrayOf(), removeInit as Function0<Any?>, f, 48) as MutableBoolState

        val hasRealm = outbound.realm != null
        val toggleChanged = f.changed(showEdit) or f.changed(showRemove)
        var onToggle: Any? = f.rememberedValue()
        if (toggleChanged || onToggle === empty) {
            onToggle = RealmToggle(showEdit, showRemove, 5)
            f.updateRememberedValue(onToggle)
        }
        @Suppress("UNCHECKED_CAST")
        CommonWidgets.switchItem("Realm", null, null, hasRealm, false, onToggle as Function1<Any?, Unit>, f, 6, 22)

        if (outbound.realm != null) {
            f.startReplaceGroup(691835664)
            val title = ComposeResources.string(R.string.node_hy2_realm_json, f)
            val editLabel = ComposeResources.string(R.string.common_edit, f)
            val editChanged = f.changed(showEdit)
            var onEdit: Any? = f.rememberedValue()
            if (editChanged || onEdit === empty) {
                onEdit = StateSetter(showEdit, 28)
                f.updateRememberedValue(onEdit)
            }
            @Suppress("UNCHECKED_CAST")
            CommonWidgets.clickableItem(title, null, null, editLabel, false, onEdit as Function0<Unit>, null, f, 0, 86)
            f.endGroup(false)
        } else {
            f.startReplaceGroup(692022098)
            f.endGroup(false)
        }

        // The editor section depends on showEdit alone, independent of whether realm is currently
        // set.
        if (showEdit.value as Boolean) {
            f.startReplaceGroup(692045782)
            val editChanged = f.changed(showEdit)
            var onClose: Any? = f.rememberedValue()
            if (editChanged || onClose === empty) {
                onClose = StateSetter(showEdit, 29)
                f.updateRememberedValue(onClose)
            }
            @Suppress("UNCHECKED_CAST")
            RealmJsonSection(outbound, function, onClose as Function0<Unit>, f, (i2 and 0xe) or (i2 and 0x70))
            f.endGroup(false)
        } else {
            f.startReplaceGroup(692134194)
            f.endGroup(false)
        }

        if (showRemove.value as Boolean) {
            f.startReplaceGroup(692164543)
            val message = ComposeResources.string(R.string.node_hy2_realm_remove, f)
            val changedOnChange = (i2 and 0x70) == 32
            val removeChanged = ((i2 and 0xe) == 4 || (i2 and 8) != 0 && f.changedInstance(outbound)) or changedOnChange or
                f.changed(showRemove)
            var onRemove: Any? = f.rememberedValue()
            if (removeChanged || onRemove === empty) {
                onRemove = RealmRemove(function, outbound, showRemove, 11)
                f.updateRememberedValue(onRemove)
            }
            val dismissChanged = f.changed(showRemove)
            var onDismiss: Any? = f.rememberedValue()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = DialogDismiss(showRemove, 0)
                f.updateRememberedValue(onDismiss)
            }
            @Suppress("UNCHECKED_CAST")
            Dialogs.confirm("Realm", message, null, false, onRemove as Function0<Unit>, onDismiss as Function0<Unit>, f, 6, 12)
            f.endGroup(false)
        } else {
            f.startReplaceGroup(692428818)
            f.endGroup(false)
        }
    } else {
        f.skipToGroupEnd()
    }
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = OutboundRestart(outbound, function, i, 1)
    }
}

/**
 * Extracts the name from a "P:" reference: the trimmed text after the first '#', or null when the
 * prefix is absent or the name is blank. Without a '#' substringAfter returns the whole string, so
 * "P:x" yields "P:x". Example: "P:abc# Home " gives "Home".
 */
public fun extractProfileName(s: String): String? {
    if (s.startsWith("P:")) {
        val name = s.substringAfter('#').trim()

        if (name.isNotEmpty()) {
            return name
        }
    }

    return null
}

/**
 * Provides a saveable state map to content e through the registry local. The map comes from
 * rememberSaveableWithSaver with the current registry as its only input, is built by HolderFactory
 * from registry and holder, and is saved with a saver pairing SaveLambda and RestoreLambda.
 */
public fun ProfileSelector(e: ComposableContent, f: Composer, i: Int) {
    f.startRestartGroup(-709502251)
    if (f.shouldExecute(i and 1, (i and 3) != 2)) {
        val local: ProvidableLocal = SaveableLocals.localRegistry
        val registry = f.consume(local) as NodeFilterPredicate?
        val inputs = arrayOf<Any?>(registry)
        val holder: RestorableStateHolder = RuntimeHelpers.rememberStateHolder(f)
        val save = SaveLambda(1)
        val restore = RestoreLambda(28, registry, holder)
        val saver = LambdaSaver(6, save, restore)
        val changed = f.changedInstance(registry) or f.changedInstance(holder)
        var factory: Any? = f.rememberedValue()
        if (changed || factory === ComposeErrors.empty) {
            factory = HolderFactory(26, registry, holder)
            f.updateRememberedValue(factory)
        }
        @Suppress("UNCHECKED_CAST")
        val stateMap = rememberSaveableWithSaver(inputs, saver, factory as Function0<Any?>, f, 0) as ComposeStateMap

        SettingsFields.provide(
            local.provides(stateMap),
            ComposableLambdas.remember(-412824043, ContentLambda(e, stateMap, 19), f),
            f,
            56,
        )
    } else {
        f.skipToGroupEnd()
    }
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = ContentRestart(i, 3, e)
    }
}

/**
 * Checks a stored outbound against what exists now and returns the corrected pair. NODE is kept
 * when the value is in set, set1 or set2, else it becomes (PROXY, null). PROFILE is kept when the
 * value, or the name taken from a "P:…#name" form, is in set3, normalised to the bare name;
 * otherwise it becomes PROXY. Other modes, including null, come back unchanged. Example: PROFILE,
 * "P:1#Work", set3 {Work} gives (PROFILE, "Work").
 */
public fun resolveRoutingTarget(set: Set<String>, set1: Set<String>, set2: Set<String>, set3: Set<String>, mode: RuleSetOutboundMode?, s: String?,): Pair<RuleSetOutboundMode?, String?> {
    val value = s?.trim().orEmpty()

    val nextOutbound: Pair<RuleSetOutboundMode?, String?>? = when (mode) {
        RuleSetOutboundMode.NODE -> {
            val isAvailableNode = value in set || value in set1 || value in set2

            if (isAvailableNode) {
                // The original s is returned here, not the trimmed value.
                mode to s
            } else {
                RuleSetOutboundMode.PROXY to null
            }
        }
        RuleSetOutboundMode.PROFILE -> {
            // The exact value is tried before the extracted name, so a profile literally named
            // "P:x#y" still matches as itself.
            val resolvedProfile = value.takeIf(set3::contains) ?: extractProfileName(value)?.takeIf(set3::contains)

            if (resolvedProfile != null) {
                RuleSetOutboundMode.PROFILE to resolvedProfile
            } else {
                RuleSetOutboundMode.PROXY to null
            }
        }
        // A PROXY value with no "P:" reference yields null here and falls through to the unchanged
        // pair; a reference to a known profile turns into PROFILE, an unknown one into (PROXY,
        // null).
        RuleSetOutboundMode.PROXY -> {
            val resolvedProfile = extractProfileName(value)

            if (resolvedProfile == null) {
                null
            } else if (resolvedProfile in set3) {
                RuleSetOutboundMode.PROFILE to resolvedProfile
            } else {
                RuleSetOutboundMode.PROXY to null
            }
        }
        else -> null
    }

    if (nextOutbound != null) {
        return nextOutbound
    }

    return mode to s
}

/**
 * Composes a text field through InputFields.basicTextField. When defaults have not been resolved
 * yet, tj falls back to ConditionDefaults if bit 4 of i1 is set, decoration and interaction take
 * composer defaults, and enabled is forced true. The remembered panel state wraps r and zl1.
 */
public fun TextFieldWrapper(
    r: TextValue,
    aw: Modifier,
    tj: Condition,
    fd: FieldStyle,
    bm1: KeyboardOpts,
    zl1: KeyboardActs,
    mj: FieldDecoration,
    z: Boolean,
    mc: FieldInteraction,
    function: (String) -> Unit,
    f: Composer,
    i: Int,
    i1: Int,
) {
    f.startRestartGroup(-2072102870)
    var i2 = i or (if (f.changed(r)) 4 else 2)
    if ((i and 0x30) == 0) {
        i2 = i2 or (if (f.changed(aw)) 32 else 16)
    }
    val i3: Int
    var tj2: Condition
    if ((i1 and 4) == 0) {
        tj2 = tj
        i3 = if (f.changed(tj)) 256 else 128
    } else {
        tj2 = tj
        i3 = 128
    }
    var i4 = i2 or i3 or (if (f.changed(fd)) 2048 else 1024) or 0x16406000
    val i5 = if (f.changedInstance(function)) 4 else 2
    val i6 = 1
    var enabled = z
    val mc1: FieldInteraction
    val mj1: FieldDecoration
    if (f.shouldExecute(i4 and 1, (0x12492493 and i4) != 306783378 || (i5 and 3) != 2)) {
        f.startDefaults()
        val i8: Int
        // Bit 1 of i with valid defaults means they were resolved on an earlier pass, so the
        // incoming mj, mc and z are kept unchanged.
        if ((i and 1) != 0 && !f.defaultsInvalid()) {
            f.skipToGroupEnd()
            i8 = (if ((i1 and 4) != 0) i4 and 0x380.inv() else i4) and 0x8e3fffff.toInt()
            mj1 = mj
            mc1 = mc
        } else {
            // Clearing bits 0x380 drops tj's change bits after substituting the default, so those
            // bits no longer reflect the argument that was replaced.
            if ((i1 and 4) != 0) {
                tj2 = ConditionDefaults.current(f)
                i4 = i4 and 0x380.inv()
            }
            mj1 = ComposeResources.defaultOptions(f)
            mc1 = InteractionDefaults.current(f)
            i8 = i4 and 0x8e3fffff.toInt()
            enabled = true
        }
        f.endDefaults()
        val i9 = (i8 and 0xe) or 0x30
        // The panel state is recreated only when the composer reports r as changed under these
        // flags; a new zl1 instance alone keeps the remembered one.
        val i10 = if ((((i9 and 0xe) xor 6) <= 4 || !f.changed(r)) && (i9 and 6) != 4) 0 else i6
        var panelState: Any? = f.rememberedValue()
        if (i10 != 0 || panelState === ComposeErrors.empty) {
            panelState = ProxyListPanelState(ContentLambda(16, r, zl1))
            f.updateRememberedValue(panelState)
        }
        val showChip = panelState as ProxyListPanelState
        val i11 = i8 shr 3
        InputFields.basicTextField(
            aw, tj2, showChip, fd, mj1, enabled, mc1, bm1, zl1, function, f,
            (i8 and 0x1c00) or ((i11 and 0x70) or ((i11 and 0xe) or 0x30000)) or 0x30c06000,
            6 or ((i5 shl 3) and 0x70),
        )
    } else {
        f.skipToGroupEnd()
        mj1 = mj
        mc1 = mc
    }
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = TextFieldRestart(r, aw, tj2, fd, bm1, zl1, mj1, enabled, mc1, function, i, i1)
    }
}

/**
 * Splits s into tokens, drops every token equal to s1 and joins the rest with newlines; a null s1
 * removes nothing, and any separators in s come back as newlines.
 */
public fun removeEntry(s: String, s1: String?): String =
    splitTokens(s)
        .filterNot { it == s1 }
        .joinToString("\n")

/**
 * Shows the node filter dialog with three text states seeded from filter: exclude keywords as
 * given, include keywords and filter modes joined with ", ". Dismissal goes to function1, and the
 * content receives the three states and both callbacks.
 */
public fun NodeFilterSection(filter: NodeFilter, function: (Any?) -> Unit, function1: () -> Unit, f: Composer, i: Int) {
    f.startRestartGroup(-625196414)
    var i1 = if ((i and 6) == 0) {
        (if (if ((i and 8) == 0) f.changed(filter) else f.changedInstance(filter)) 4 else 2) or i
    } else {
        i
    }
    if ((i and 0x30) == 0) {
        i1 = i1 or (if (f.changedInstance(function)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        i1 = i1 or (if (f.changedInstance(function1)) 256 else 128)
    }
    if (f.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
        val empty = ComposeErrors.empty
        var ty: Any? = f.rememberedValue()
        if (ty === empty) {
            // Seeds are read only when the slot is empty, so a later filter value does not reset
            // text already being edited.
            ty = StateFactories.mutableStateOf(filter.effectiveExcludeKeywords)
            f.updateRememberedValue(ty)
        }
        val excludeKeywords = ty as MutableBoolState

        var ty1: Any? = f.rememberedValue()
        if (ty1 === empty) {
            ty1 = StateFactories.mutableStateOf(filter.effectiveIncludeKeywords.joinToString(", "))
            f.updateRememberedValue(ty1)
        }
        val includeKeywords = ty1 as MutableBoolState

        var ty2: Any? = f.rememberedValue()
        if (ty2 === empty) {
            ty2 = StateFactories.mutableStateOf(filter.filterMode.joinToString(", "))
            f.updateRememberedValue(ty2)
        }
        val filterModes = ty2 as MutableBoolState

        ComposeUtils.dialog(
            function1,
            DialogOptions(false, false, false, false, 231),
            ComposableLambdas.remember(
                97298827,
                FilterDialogContent(excludeKeywords, includeKeywords, filterModes, function1, function, 3),
                f,
            ),
            f,
            ((i1 shr 6) and 0xe) or 0x1b0,
            0,
        )
    } else {
        f.skipToGroupEnd()
    }
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = ArgsRestart(filter, function, function1, i, 16)
    }
}

/**
 * Keeps only entries whose package is in set: allowlist and blocklist lines, app rules and each
 * group's apps; groups are kept even when emptied. An empty set returns settings untouched, so an
 * empty filter never clears the lists.
 */
public fun filterAppSettingsByPackages(set: Set<String>, settings: AppSettings): AppSettings {
    if (set.isEmpty()) {
        return settings
    }

    val vpnAllowlist: String = filterLinesInSet(settings.vpnAllowlist, set)
    val vpnBlocklist: String = filterLinesInSet(settings.vpnBlocklist, set)

    // Rule order and app order inside each group are preserved; only non-matching entries drop
    // out.
    val appRules: List<AppRule> = settings.appRules.filter { rule: AppRule -> rule.packageName in set }
    val appGroups: List<AppGroup> = settings.appGroups.map { group: AppGroup ->
        group.apps.filter { app: AppInfo -> app.packageName in set }.let { apps: List<AppInfo> -> group.copy(apps = apps) }
    }

    return settings.copy(
        vpnAllowlist = vpnAllowlist,
        vpnBlocklist = vpnBlocklist,
        appRules = appRules,
        appGroups = appGroups,
    )
}

/**
 * Composes the detailed outbound editor in a fixed order: password, Realm section, port hopping
 * fields shown only without a realm, obfs section, upload and download speeds, BBR profile, and
 * the parrot switch. Each field edit calls OutboundFieldUpdate with function, outbound and an
 * index 0 to 7 in that same order.
 */
public fun OutboundDetails(outbound: Outbound, function: (Outbound) -> Unit, f: Composer, i: Int) {
    f.startRestartGroup(1473320892)
    val i1 = if ((i and 6) == 0) {
        (if (if ((i and 8) == 0) f.changed(outbound) else f.changedInstance(outbound)) 4 else 2) or i
    } else {
        i
    }
    val i2 = if ((i and 0x30) == 0) i1 or (if (f.changedInstance(function)) 32 else 16) else i1
    if (f.shouldExecute(i2 and 1, (i2 and 0x13) != 18)) {
        val empty = ComposeErrors.empty
        val passwordTitle = ComposeResources.string(R.string.node_detail_password, f)
        val password: String = outbound.password ?: ""
        val passwordIcon: ImageVector = KeyEvents.passwordIcon()
        val i3 = i2 and 0x70
        val i4 = i2 and 0xe
        val passwordChanged = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound))
        var onPasswordChange: Any? = f.rememberedValue()
        if (passwordChanged || onPasswordChange === empty) {
            onPasswordChange = OutboundFieldUpdate(function, outbound, 0)
            f.updateRememberedValue(onPasswordChange)
        }
        @Suppress("UNCHECKED_CAST")
        SettingsFields.textField(passwordTitle, password, onPasswordChange as Function1<Any?, Unit>, passwordIcon, null, f, 0, 16)

        // Child sections receive only this function's outbound and callback change bits.
        val childFlags = i4 or i3
        RealmSection(outbound, function, f, childFlags)

        val realm: JsonObject? = outbound.realm
        var downloadText: String? = null
        // Ports and both hop intervals are hidden whenever a realm is set; each branch opens its
        // own keyed group.
        if (realm == null) {
            f.startReplaceGroup(1432302315)
            val portsTitle = ComposeResources.string(R.string.node_detail_ports_jumping, f)
            val ports: String = outbound.serverPorts?.joinToString(",") ?: ""
            val portsIcon: ImageVector = NodeIcons.portsIcon()
            val portsChanged = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound))
            var onPortsChange: Any? = f.rememberedValue()
            if (portsChanged || onPortsChange === empty) {
                onPortsChange = OutboundFieldUpdate(function, outbound, 1)
                f.updateRememberedValue(onPortsChange)
            }
            @Suppress("UNCHECKED_CAST")
            SettingsFields.textField(portsTitle, ports, onPortsChange as Function1<Any?, Unit>, portsIcon, null, f, 0, 16)

            val hopMinTitle = ComposeResources.string(R.string.node_hy2_hop_min, f)
            val hopInterval: String = outbound.hopInterval ?: ""
            val hopMinIcon: ImageVector = RuntimeHelpers.timerIcon()
            val hopMinChanged = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound))
            var onHopMinChange: Any? = f.rememberedValue()
            if (hopMinChanged || onHopMinChange === empty) {
                onHopMinChange = OutboundFieldUpdate(function, outbound, 2)
                f.updateRememberedValue(onHopMinChange)
            }
            @Suppress("UNCHECKED_CAST")
            SettingsFields.textField(hopMinTitle, hopInterval, onHopMinChange as Function1<Any?, Unit>, hopMinIcon, null, f, 0, 16)

            val hopMaxTitle = ComposeResources.string(R.string.node_hy2_hop_max, f)
            val hopIntervalMax: String = outbound.hopIntervalMax ?: ""
            val hopMaxIcon: ImageVector = RuntimeHelpers.timerIcon()
            val hopMaxChanged = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound))
            var onHopMaxChange: Any? = f.rememberedValue()
            if (hopMaxChanged || onHopMaxChange === empty) {
                onHopMaxChange = OutboundFieldUpdate(function, outbound, 3)
                f.updateRememberedValue(onHopMaxChange)
            }
            @Suppress("UNCHECKED_CAST")
            SettingsFields.textField(hopMaxTitle, hopIntervalMax, onHopMaxChange as Function1<Any?, Unit>, hopMaxIcon, null, f, 0, 16)
            f.endGroup(false)
        } else {
            f.startReplaceGroup(1433281574)
            f.endGroup(false)
        }

        OutboundObfsSection(outbound, function, f, childFlags)

        val uploadTitle = ComposeResources.string(R.string.node_detail_upload_speed, f)
        val upload: String = outbound.upMbps?.toString() ?: ""
        val uploadIcon: ImageVector = CommonWidgets.speedIcon()
        val uploadChanged = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound))
        var onUploadChange: Any? = f.rememberedValue()
        if (uploadChanged || onUploadChange === empty) {
            onUploadChange = OutboundFieldUpdate(function, outbound, 4)
            f.updateRememberedValue(onUploadChange)
        }
        @Suppress("UNCHECKED_CAST")
        SettingsFields.textField(uploadTitle, upload, onUploadChange as Function1<Any?, Unit>, uploadIcon, null, f, 0, 16)

        val downloadTitle = ComposeResources.string(R.string.node_detail_download_speed, f)
        val downMbps = outbound.downMbps
        if (downMbps != null) {
            downloadText = downMbps.toString()
        }
        val download: String = downloadText ?: ""
        val downloadIcon: ImageVector = CommonWidgets.speedIcon()
        val downloadChanged = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound))
        var onDownloadChange: Any? = f.rememberedValue()
        if (downloadChanged || onDownloadChange === empty) {
            onDownloadChange = OutboundFieldUpdate(function, outbound, 5)
            f.updateRememberedValue(onDownloadChange)
        }
        @Suppress("UNCHECKED_CAST")
        SettingsFields.textField(downloadTitle, download, onDownloadChange as Function1<Any?, Unit>, downloadIcon, null, f, 0, 16)

        val bbrTitle = ComposeResources.string(R.string.node_hy2_bbr_profile, f)
        // A missing profile shows as "standard", the first option in the list.
        val bbrProfile: String = outbound.bbrProfile ?: "standard"
        val bbrProfiles = listOf("standard", "conservative", "aggressive")
        val bbrIcon: ImageVector = CommonWidgets.speedIcon()
        val bbrChanged = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound))
        var onBbrChange: Any? = f.rememberedValue()
        if (bbrChanged || onBbrChange === empty) {
            onBbrChange = OutboundFieldUpdate(function, outbound, 6)
            f.updateRememberedValue(onBbrChange)
        }
        @Suppress("UNCHECKED_CAST")
        SettingsFields.dropdownField(bbrTitle, bbrProfile, bbrProfiles, onBbrChange as Function1<Any?, Unit>, bbrIcon, f, 384)

        val parrotTitle = ComposeResources.string(R.string.node_hy2_chrome_parrot, f)
        // The switch shows the inverse of the disable flag: on unless the flag is exactly true, so
        // null counts as on.
        val chromeParrot = outbound.disableChromeParrot != true
        val parrotChanged = (i3 == 32) or (i4 == 4 || (i2 and 8) != 0 && f.changedInstance(outbound))
        var onParrotChange: Any? = f.rememberedValue()
        if (parrotChanged || onParrotChange === empty) {
            onParrotChange = OutboundFieldUpdate(function, outbound, 7)
            f.updateRememberedValue(onParrotChange)
        }
        @Suppress("UNCHECKED_CAST")
        CommonWidgets.switchItem(parrotTitle, null, null, chromeParrot, false, onParrotChange as Function1<Any?, Unit>, f, 0, 22)
    } else {
        f.skipToGroupEnd()
    }
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = OutboundRestart(outbound, function, i, 2)
    }
}

/**
 * Decides how a package broadcast affects per-app settings. A blank package name or z true gives
 * NONE, as does any action other than package added or removed. When z1 is false the result is
 * REMOVE for either action; when z1 is true, ADDED gives ADD and REMOVED gives NONE.
 */
public fun resolvePackageAction(s: String?, s1: String, z: Boolean, z1: Boolean): PerAppAction =
    when {
        s1.isBlank() || z -> PerAppAction.NONE
        s != "android.intent.action.PACKAGE_ADDED" && s != "android.intent.action.PACKAGE_REMOVED" -> PerAppAction.NONE
        // Order matters: this test precedes the ADDED check, so an added package with z1 false
        // still yields REMOVE.
        !z1 -> PerAppAction.REMOVE
        s == "android.intent.action.PACKAGE_ADDED" -> PerAppAction.ADD
        else -> PerAppAction.NONE
    }

/**
 * Passes z and function to InputFields.conditional, skipping when both report no change and the
 * composer allows skipping.
 */
public fun ConditionalContent(z: Boolean, function: (Composer, Int) -> Unit, f: Composer, i: Int) {
    f.startRestartGroup(1818896922)
    val i1 = (if (f.changed(z)) 4 else 2) or i or (if (f.changedInstance(function)) 32 else 16)
    if ((i1 and 0x13) == 18 && f.skipping()) {
        f.skipToGroupEnd()
    } else {
        InputFields.conditional(z, function, f, i1 and 0x7e)
    }
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = ConditionalRestart(z, function, i)
    }
}

/**
 * Rewrites s as one token per line and, when set is non-empty, keeps only tokens in set, in their
 * original order.
 */
public fun filterLinesInSet(s: String, set: Set<String>): String {
    if (set.isEmpty()) {
        return splitTokens(s).joinToString("\n")
    }

    return splitTokens(s).filter { it in set }.joinToString("\n")
}

/**
 * Composes one lazy item slot: o is cast to ComposeAction and asked to provide o1 around the item
 * content for index i; it skips when all four arguments report no change.
 */
public fun SlotContent(uk: LazyItemProvider, o: Any?, i: Int, o1: Any?, f: Composer, i1: Int) {
    f.startRestartGroup(1439843069)
    val i2 = (if (f.changed(uk)) 4 else 2) or i1 or (if (f.changed(o)) 32 else 16) or
        (if (f.changed(i)) 256 else 128) or (if (f.changed(o1)) 2048 else 1024)
    if (f.shouldExecute(i2 and 1, (i2 and 0x493) != 1170)) {
        val content = o as ComposeAction

        content.provide(o1, ComposableLambdas.remember(980966366, ItemContent(i, uk, o1), f), f, 48)
    } else {
        f.skipToGroupEnd()
    }
    val scope = f.endRestartGroup()
    if (scope != null) {
        scope.block = ArgsRestart(uk, o, i, o1, i1)
    }
}

/**
 * Splits on newline, carriage return, comma, semicolon, space and tab, passes every piece through
 * ListAdders.addToken, then drops empty strings. Adjacent separators such as ", " make split
 * produce empty pieces, which the final loop removes.
 */
public fun splitTokens(s: String): ArrayList<String> {
    val tokens: List<String> = s.split("\n", "\r", ",", ";", " ", "\t")
    val collected = ArrayList<String>(tokens.size)

    for (token in tokens) {
        ListAdders.addToken(collected, token)
    }

    val result = ArrayList<String>()

    for (token in collected) {
        if (token.isNotEmpty()) {
            result.add(token)
        }
    }

    return result
}

/**
 * Reads an alignment line position for a layout node: the node's own measured value when it
 * records one, otherwise the child's value offset by the child's placed position. The child must
 * exist and a null child is reported through LayoutChecks.fail. Int.MIN_VALUE means the line is
 * unknown, including when the node's map holds the key with a null value.
 */
public fun getAlignmentLine(yr2: LayoutNodeState, x: AlignmentLine): Int {
    val yr3: LayoutNodeState? = yr2.child()

    if (yr3 == null) {
        val message = "Child of ${yr2} cannot be null when calculating alignment line"

        LayoutChecks.fail(message)
    }

    // The node's own recorded value wins, so the child is consulted only when the node does not
    // list this line.
    if (yr2.measureResult().alignmentLines().containsKey(x)) {
        val position = yr2.measureResult().alignmentLines().get(x) as Int?

        if (position != null) {
            return position
        }
    } else {
        // The position flags are set only for the duration of replace() and cleared straight
        // after, so they affect only that placement pass. Example: the child reports a horizontal
        // line at 10 and sits at y 5, giving 15.
        val childPosition = yr3!!.alignmentLinePosition(x)

        if (childPosition != Int.MIN_VALUE) {
            yr3.isPlacingForAlignment = true

            yr2.isShallowPlacing = true

            yr2.replace()

            yr3.isPlacingForAlignment = false

            yr2.isShallowPlacing = false

            // The packed position keeps x in the high 32 bits and y in the low 32 bits.
            return childPosition + (if (x is HorizontalLine) yr3.packedPosition() and 0xffffffffL else yr3.packedPosition() shr 32).toInt()
        }
    }

    return Int.MIN_VALUE
}

/**
 * Maps a motion key's ordinal to one of six specs on SlotLayout: default, fast and slow spatial,
 * then default, fast and slow effects. The mapping follows declaration order, so reordering
 * MotionSpecKey's constants changes which spec each key gets.
 */
public fun resolveMotionSpec(rw: MotionSpecKey, f: Composer): GridState? {
    f.consume(MotionLocals.localMotionScheme) as SlotLayout

    return when (rw.ordinal) {
        0 -> SlotLayout.defaultSpatial
        1 -> SlotLayout.fastSpatial
        2 -> SlotLayout.slowSpatial
        3 -> SlotLayout.defaultEffects
        4 -> SlotLayout.fastEffects
        5 -> SlotLayout.slowEffects
        else -> {
            Failures.noWhenBranchMatched()
            null
        }
    }
}

/**
 * Splits total width i into i1 parts separated by i1 - 1 gaps of i2, giving the first remainder
 * parts one extra pixel. Example: i 101, i1 3, i2 5 gives content 91 and sizes [31, 30, 30]. i1
 * must be positive since the width is divided by it.
 */
public fun distributeEvenly(i: Int, i1: Int, i2: Int): ArrayList<Int> {
    val totalContentWidth = i - (i1 - 1) * i2
    val baseWidth = totalContentWidth / i1
    val extraPx = totalContentWidth % i1

    val sizes = ArrayList<Int>(i1)

    repeat(i1) { index ->
        sizes.add(baseWidth + if (index < extraPx) 1 else 0)
    }

    return sizes
}

/**
 * Adds s1 to the newline list built from s, dropping duplicates while keeping first-seen order; a
 * blank s1 just rewrites s as one token per line.
 */
public fun mergeLines(s: String, s1: String): String {
    if (s1.isBlank()) {
        return splitTokens(s).joinToString("\n")
    }

    // s1 is appended as given, neither trimmed nor split, so "x, y" becomes one entry.
    return (splitTokens(s) + s1).distinct().joinToString("\n")
}

/**
 * Adds one context menu item per ResolveInfo from SharedDefaults.textProcessors for the selected
 * text s. Nothing is added when range l is collapsed, s is empty or the list is empty; otherwise
 * the items sit between two separators.
 */
public fun populateAppList(jo: ContextMenuBuilder, context: Context, z: Boolean, s: String, l: Long) {
    if (TextRange.isCollapsed(l) || s.isEmpty()) {
        return
    }

    val pm: PackageManager = context.packageManager
    val installedApps = SharedDefaults.textProcessors.invoke(context) as List<*>

    if (!installedApps.isEmpty()) {
        val group = jo.items
        val separator = SeparatorItem.instance

        // The same separator instance is added before and after the items.
        group.add(separator)

        for (i in installedApps.indices) {
            val app = installedApps[i] as ResolveInfo

            // Items are keyed by list index, each labelled with the app's label and given a
            // launcher holding context, app, z, s and l.
            val uid = ItemKey(i)
            val name = app.loadLabel(pm).toString()
            val options = ResolveInfoLauncher(context, app, z, s, l)

            group.add(TextItem(uid, name, 0, options))
        }

        group.add(separator)
    }
}

/**
 * For each slot entry in list, finds its anchor group in eg and, when that group holds at least
 * one data slot, reads the first one; a RestartScope found there gets a as its owner. Any other
 * value, including the empty sentinel, is left untouched.
 */
public fun assignListener(eg: FlowState, list: List<*>, a: ClosableEvent) {
    if (!list.isEmpty()) {
        for (i in list.indices) {
            val anchor = eg.anchorIndex(list[i] as SlotEntry)

            val groupIndex = eg.groupIndex(anchor)

            val slotIndex = eg.dataIndex(eg.groups, groupIndex)

            // A group's data ends where the next group's data begins, so comparing with the data
            // index at anchor + 1 tells whether this group holds any slot.
            val value: Any? = if (slotIndex < eg.dataIndexEnd(eg.groups, eg.groupIndex(anchor + 1))) {
                eg.slots[eg.slotIndex(slotIndex)]
            } else {
                ComposeErrors.empty
            }
            val existingScope = value as? RestartScope
            existingScope?.owner = a
        }
    }
}

/**
 * Returns a copy of outbound with realm replaced by a deep copy, so later changes to the caller's
 * JsonObject cannot reach the stored outbound.
 */
public fun withRealmCopy(outbound: Outbound, realm: JsonObject): Outbound =
    outbound.copy(realm = realm.deepCopy())

// Writes one node of a byte trie: a select node when the entries diverge at position i, otherwise a scan node.
public fun writeTrieNode(l: Long, ys2: ByteWriter, i: Int, list: List<*>, i1: Int, i2: Int, list1: ArrayList<*>) {
    // The range [i1, i2) must be non-empty and every entry at least i bytes long; either failure
    // goes through Checks.requirementFailed and writes nothing.
    if (i1 >= i2) {
        Checks.requirementFailed("Failed requirement.")
        return
    }

    for (i3 in i1 until i2) {
        if ((list[i3] as TrieEntry).length() < i) {
            Checks.requirementFailed("Failed requirement.")
            return
        }
    }

    // list holds the entries and list1 their values at matching indexes; l is the absolute
    // position, in 4-byte ints, where ys2 starts in the final output, so every offset written here
    // is absolute.
    var start = i1
    var first = list[start] as TrieEntry
    val last = list[i2 - 1] as TrieEntry

    val prefixIndex: Int
    // An entry ending exactly at depth i is this node's own value: it becomes prefixIndex and
    // scanning moves on to the next entry. Without one, prefixIndex is -1.
    if (i == first.length()) {
        prefixIndex = (list1[start] as Number).toInt()
        start++
        first = list[start] as TrieEntry
    } else {
        prefixIndex = -1
    }

    // Entries differing at byte i need a select node. Only the first and last are compared, so
    // entries with equal bytes at i must be adjacent, as in sorted order.
    if (first.byteAt(i) != last.byteAt(i)) {
        var edgeCount = 1

        // edgeCount counts runs of equal neighbouring bytes at i, one edge per distinct byte.
        for (i3 in (start + 1) until i2) {
            if ((list[i3 - 1] as TrieEntry).byteAt(i) != (list[i3] as TrieEntry).byteAt(i)) {
                edgeCount++
            }
        }

        // Select layout: edgeCount, prefixIndex, edgeCount edge bytes, then edgeCount slots, so
        // children start 2 + 2 * edgeCount ints after this node. Example: a node at int 10 with 3
        // edges puts its first child at int 18.
        val childBase = ys2.size / 4L + l + 2L + edgeCount * 2
        ys2.writeInt(edgeCount)
        ys2.writeInt(prefixIndex)

        for (i3 in start until i2) {
            val edgeByte = (list[i3] as TrieEntry).byteAt(i)
            if (i3 == start || edgeByte != (list[i3 - 1] as TrieEntry).byteAt(i)) {
                // Edge bytes are written unsigned, 0 to 255.
                ys2.writeInt(edgeByte.toInt() and 0xff)
            }
        }

        // Children go into a separate buffer so their running size is known while slots are
        // written; each slot gets the child's absolute position from that size plus childBase.
        val children = ByteWriter()
        var rangeStart = start

        while (rangeStart < i2) {
            val edgeByte = (list[rangeStart] as TrieEntry).byteAt(i)
            var rangeEnd = rangeStart + 1
            val next = rangeEnd

            while (true) {
                if (rangeEnd >= i2) {
                    rangeEnd = i2
                    break
                }
                if (edgeByte != (list[rangeEnd] as TrieEntry).byteAt(i)) {
                    break
                }
                rangeEnd++
            }

            // A run of one entry that ends right after this byte is a leaf, and its value goes
            // straight into the slot; anything else gets the child's position negated.
            if (next == rangeEnd && i + 1 == (list[rangeStart] as TrieEntry).length()) {
                ys2.writeInt((list1[rangeStart] as Number).toInt())
            } else {
                ys2.writeInt((children.size / 4L + childBase).toInt() * -1)
                writeTrieNode(childBase, children, i + 1, list, rangeStart, rangeEnd, list1)
            }

            rangeStart = rangeEnd
        }

        // Children follow the slot table directly, which is where childBase assumed they start.
        ys2.writeAll(children)
        return
    }

    // Scan path: every remaining entry shares byte i, and the common run is measured between first
    // and last only, capped by the shorter length.
    val divergenceEdge = Math.min(first.length(), last.length())
    var sharedPrefixLen = 0
    var i4 = i

    while (i4 < divergenceEdge && first.byteAt(i4) == last.byteAt(i4)) {
        sharedPrefixLen++
        i4++
    }

    // Scan layout: -sharedPrefixLen, prefixIndex, the shared bytes, then one slot, with the child
    // right after that slot. The negative count sets this apart from a select node's positive
    // edgeCount. Example: a node at int 10 sharing 4 bytes puts its child at int 17.
    val childBase = ys2.size / 4L + l + 2L + sharedPrefixLen + 1L
    ys2.writeInt(-sharedPrefixLen)
    ys2.writeInt(prefixIndex)

    val prefixEnd = i + sharedPrefixLen

    for (k in i until prefixEnd) {
        ys2.writeInt(first.byteAt(k).toInt() and 0xff)
    }

    // A single remaining entry must end exactly at the end of the shared run, and its value fills
    // the slot; otherwise Checks.checkFailed is raised and the slot stays unwritten.
    if (start + 1 == i2) {
        if (prefixEnd == (list[start] as TrieEntry).length()) {
            ys2.writeInt((list1[start] as Number).toInt())
            return
        }
        Checks.checkFailed("Check failed.")
        return
    }

    // Several entries remain, so a child node continues from prefixEnd, the depth at which they
    // differ or one of them ends.
    val children = ByteWriter()
    ys2.writeInt((children.size / 4L + childBase).toInt() * -1)
    writeTrieNode(childBase, children, prefixEnd, list, start, i2, list1)
    ys2.writeAll(children)
}

/**
 * True only for an unconsumed candidate that is pressed now but was not pressed before, a
 * press-down transition.
 */
public fun isIdleAndEnabled(yi: Candidate): Boolean {
    if (!yi.isConsumed()) {
        return !yi.previousPressed && yi.pressed
    }

    return false
}

/**
 * The same press-down test without the consumed check.
 */
public fun isEnabledNotHovered(yi: Candidate): Boolean {
    if (!yi.previousPressed) {
        return yi.pressed
    }

    return false
}

/**
 * True for an unconsumed release: pressed before and not pressed now.
 */
public fun isHoveredAndDisabled(yi: Candidate): Boolean {
    if (!yi.isConsumed() && yi.previousPressed) {
        return !yi.pressed
    }

    return false
}

/**
 * The same release test, ignoring whether the candidate is consumed.
 */
public fun isHoveredNotDragged(yi: Candidate): Boolean {
    if (yi.previousPressed) {
        return !yi.pressed
    }

    return false
}

/**
 * Reports s through NullChecks.fail when o is null and does nothing otherwise.
 */
public fun requireNotNull(o: Any?, s: String) {
    if (o == null) {
        NullChecks.fail(s)
    }
}

/**
 * Finds a column by name in up to three passes: exact match, then the name wrapped in backticks,
 * then, on API 25 and older, a name containing ".name" or, when it starts with a backtick,
 * ".name`". Each pass returns its first match; -1 means none matched. Example: for "id" a column
 * "t.id" is found in the third pass.
 */
public fun findColumnIndex(w: SqlStatement, s: String): Int {
    var columnIndex: Int = -1

    val exactColumnCount: Int = w.getColumnCount()

    var i = 0

    while (i < exactColumnCount) {
        if (s == w.getColumnName(i)) {
            columnIndex = i

            break
        }

        i++
    }

    if (columnIndex >= 0) {
        return columnIndex
    }

    val quotedColumnName = "`$s`"

    val quotedColumnCount: Int = w.getColumnCount()

    var i2 = 0

    while (i2 < quotedColumnCount) {
        if (quotedColumnName == w.getColumnName(i2)) {
            columnIndex = i2

            break
        }

        i2++
    }

    if (columnIndex >= 0) {
        return columnIndex
    }

    // The non-empty check keeps the search from matching every column name that merely contains a
    // dot.
    if (Build.VERSION.SDK_INT <= 25 && s.isNotEmpty()) {
        val aliasColumnCount: Int = w.getColumnCount()

        val aliasPrefix = ".$s"
        val quotedAliasPrefix = ".$s`"

        var i3 = 0

        while (i3 < aliasColumnCount) {
            val currentColumnName: String = w.getColumnName(i3)

            // The length check requires at least one character before the dot, so a name that is
            // only "." plus s is not taken as qualified.
            if (currentColumnName.length >= s.length + 2 &&
                (
                    currentColumnName.contains(aliasPrefix) ||
                        currentColumnName[0] == '`' && currentColumnName.contains(quotedAliasPrefix)
                    )
            ) {
                return i3
            }

            i3++
        }
    }

    return -1
}

/**
 * Runs function inside the connection's transaction context. It runs directly when the connection
 * is already in an open write-ahead transaction or when the coroutine carries no
 * TransactionElement. Otherwise it switches to the transaction dispatcher's interceptor when the
 * context has one, or submits a TransactionRunnable to the connection's transaction executor and
 * suspends.
 */
public suspend fun runInTransaction(av: ManagedConnection, function: suspend () -> Any?): Any? {
    // All three conditions must hold for this fast path; a closed connection or one outside a
    // transaction goes on to the checks below.
    if (av.isOpen() && av.inTransaction() && av.isWriteAhead()) {
        return function.invoke()
    }

    if (coroutineContext[TransactionElement.key] == null) {
        return function.invoke()
    }

    val block = TransactionBlock(function, null)
    // The cast admits a missing element, in which case the interceptor is null and the executor
    // path is taken.
    val dispatcherElement = coroutineContext[TransactionDispatcher.key] as TransactionDispatcher?
    val interceptor = dispatcherElement?.interceptor

    if (interceptor != null) {
        @Suppress("UNCHECKED_CAST")
        return withContext(interceptor, block as suspend CoroutineScope.() -> Any?)
    }

    // The continuation is handed to TransactionRunnable together with the connection and block;
    // the caller stays suspended until that continuation is resumed or cancelled.
    return suspendCancellableCoroutine { continuation ->
        try {
            av.internalTransactionExecutor.execute(TransactionRunnable(continuation, av, block))
        } catch (e: RejectedExecutionException) {
            // A rejected submission cancels the waiting coroutine with IllegalStateException,
            // carrying the rejection as its cause, so the caller gets a failure instead of waiting
            // forever.
            continuation.cancel(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
        }
    }
}
