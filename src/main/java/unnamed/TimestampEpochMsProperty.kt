/*
 * Reflective property reference whose get casts the receiver to TimestampedRecord and returns its
 * timestampEpochMs.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object TimestampEpochMsProperty : PropertyReference1Impl(
    TimestampedRecord::class.java, "timestampEpochMs", "getTimestampEpochMs()J", 0
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as TimestampedRecord).timestampEpochMs
    }
}
