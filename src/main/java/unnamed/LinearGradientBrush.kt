/*
 * Describes a linear gradient by its colors, optional stops, and start and end offsets packed into
 * Longs, and turns it into a platform LinearGradient for a given size. Each offset holds two float
 * bit patterns, with x in the high 32 bits and y in the low 32 bits. An infinite coordinate is
 * swapped for the matching size coordinate before the shader is built. equals, hashCode and
 * toString cover the same four properties.
 */
package unnamed

import android.graphics.LinearGradient
import android.graphics.Shader

class LinearGradientBrush(
    @JvmField val colors: List<*>,
    stops: ArrayList<*>?,
    @JvmField val start: Long,
    @JvmField val end: Long
) : ShaderSource() {
    @JvmField val stops: List<*>? = stops

    /** Builds the shader; infinite start or end coordinates are replaced by those of [size]. */
    override fun createShader(size: Long): Shader {
        val start = this.start
        val startXBits = (start shr 32).toInt()
        // E.g. a start with x infinite and y 0, on a size of 100 by 50, becomes x 100 and y 0;
        // only positive infinity is replaced.
        val startX = Float.fromBits(
            if (Float.fromBits(startXBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else startXBits
        )
        val startYBits = (start and 0xffffffffL).toInt()
        val startY = Float.fromBits(
            if (Float.fromBits(startYBits) == Float.POSITIVE_INFINITY) (size and 0xffffffffL).toInt() else startYBits
        )
        val end = this.end
        val endXBits = (end shr 32).toInt()
        val endX = Float.fromBits(
            if (Float.fromBits(endXBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else endXBits
        )
        val endYBits = (end and 0xffffffffL).toInt()
        val endY = Float.fromBits(
            if (Float.fromBits(endYBits) == Float.POSITIVE_INFINITY) (size and 0xffffffffL).toInt() else endYBits
        )
        // The resolved coordinates are repacked into the same Long layout and then unpacked again
        // for the shader constructor.
        val from = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
        val to = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
        val colors = this.colors
        val stops = this.stops
        // Colors and stops are checked before conversion, and the same extra color count is passed
        // to both array conversions.
        GradientHelper.checkColorStops(colors, stops)
        val extraColors = GradientHelper.extraColorCount(colors)
        return LinearGradient(
            Float.fromBits((from shr 32).toInt()),
            Float.fromBits((from and 0xffffffffL).toInt()),
            Float.fromBits((to shr 32).toInt()),
            Float.fromBits((to and 0xffffffffL).toInt()),
            GradientHelper.toColorArray(colors, extraColors),
            GradientHelper.toStopArray(stops, colors, extraColors),
            TileModeConverter.toShaderTileMode(0)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is LinearGradientBrush) {
            // Offsets are compared through OffsetFormatter.areEqual rather than by raw Long
            // equality, so equality follows that helper's rule for offsets.
            if (colors == other.colors && stops == other.stops &&
                OffsetFormatter.areEqual(start, other.start) && OffsetFormatter.areEqual(end, other.end)
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val result = colors.hashCode() * 31
        val stops = this.stops
        val withStops = (result + (stops?.hashCode() ?: 0)) * 31
        // The hash chains colors, stops, start and end with multiplier 31, and a null stops list
        // contributes 0.
        val withStart = MiscUtils.hashLong(start, withStops, 31)
        val withEnd = MiscUtils.hashLong(end, withStart, 31)
        return 0.hashCode() + withEnd
    }

    override fun toString(): String {
        // An offset is printed only when both of its coordinates are finite.
        val start = this.start
        val startText = if (((((start and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and
                -9223372034707292160L) == 0L
        ) "start=" + OffsetFormatter.format(start) + ", " else ""
        val end = this.end
        val endText = if (((((end and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and
                -9223372034707292160L) == 0L
        ) "end=" + OffsetFormatter.format(end) + ", " else ""
        return "LinearGradient(colors=" + colors + ", stops=" + stops + ", " + startText + endText +
            "tileMode=" + TileModeFormatter.format(0) + ")"
    }
}
