/*
 * Holds one pointer sample (positions, pressure, type, hover state, gesture values and a list of
 * historical samples) and gives it value semantics through hand-written equals, hashCode and
 * toString. equals compares several Long fields through pe1 and v82 helpers rather than raw ==.
 * hashCode folds each raw Long the usual way.
 */
package unnamed

/**
 * Every property is read-only, but historical is an ArrayList, so its contents, and with them
 * equals and hashCode, can change after construction.
 */
class PointerInputEventData(
    val id: Long,
    val uptime: Long,
    val positionOnScreen: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val activeHover: Boolean,
    val historical: ArrayList<*>,
    val scrollDelta: Long,
    val scaleGestureFactor: Float,
    val panGestureOffset: Long,
    val originalEventPosition: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputEventData) return false
        // id is compared through pe1.y and the other Long fields except uptime through v82.c
        // instead of with ==.
        if (!pe1.y(this.id, other.id)) return false
        if(this.uptime != other.uptime) return false
        if (!v82.c(this.positionOnScreen, other.positionOnScreen)) return false
        if (!v82.c(this.position, other.position)) return false
        if (this.down != other.down) return false
        // Float fields use compareTo, so NaN equals NaN and 0.0 differs from -0.0, which agrees
        // with Float.hashCode below.
        if (this.pressure.compareTo(other.pressure) != 0) return false
        if (this.type != other.type) return false
        if (this.activeHover != other.activeHover) return false
        // List inequality compares element by element, in order, not by identity.
        if (this.historical != other.historical) return false
        if (!v82.c(this.scrollDelta, other.scrollDelta)) return false
        if (this.scaleGestureFactor.compareTo(other.scaleGestureFactor) != 0) return false
        if (!v82.c(this.panGestureOffset, other.panGestureOffset)) return false
        if (!v82.c(this.originalEventPosition, other.originalEventPosition)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Each Long is folded by xoring its high and low 32 bits. For example, 0x1_0000_0002 gives
        // 2 xor 1 = 3.
        result = 31 * result + (uptime xor (uptime ushr 32)).toInt()
        result = 31 * result + (positionOnScreen xor (positionOnScreen ushr 32)).toInt()
        result = 31 * result + (position xor (position ushr 32)).toInt()
        result = 31 * result + down.hashCode()
        result = 31 * result + pressure.hashCode()
        // type is already an Int and is added as is.
        result = 31 * result + type
        result = 31 * result + activeHover.hashCode()
        result = 31 * result + historical.hashCode()
        result = 31 * result + (scrollDelta xor (scrollDelta ushr 32)).toInt()
        result = 31 * result + scaleGestureFactor.hashCode()
        result = 31 * result + (panGestureOffset xor (panGestureOffset ushr 32)).toInt()
        result = 31 * result + (originalEventPosition xor (originalEventPosition ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        // id, type and the packed Long fields are formatted by helpers rather than printed as raw
        // numbers.
        return "PointerInputEventData(id=${pe1.q0(id)}, uptime=$uptime, positionOnScreen=${v82.h(positionOnScreen)}, position=${v82.h(position)}, " +
                "down=$down, pressure=$pressure, type=${hj2.a(type)}, activeHover=$activeHover, historical=$historical, scrollDelta=${v82.h(scrollDelta)}, " +
                "scaleGestureFactor=$scaleGestureFactor, panGestureOffset=${v82.h(panGestureOffset)}, originalEventPosition=${v82.h(originalEventPosition)})"
    }
}
