/*
 * An immutable set of job requirements (network type, charging, idle, battery, storage, and
 * content-URI triggers with their delays) compared by value. The no-argument constructor builds
 * the no-requirement DEFAULT: NOT_REQUIRED network, all flags false, both delays -1 and no
 * triggers. The copy constructor reuses the same holder and trigger set instead of duplicating
 * them. The platform NetworkRequest is read through the holder on each access and takes part in
 * equals and hashCode.
 */
package unnamed

import android.net.NetworkRequest

public class NetworkConstraints
internal constructor(private val networkRequestHolder: NetworkRequestHolder,
                     val requiredNetworkType: NetworkType,
                     val requiresCharging: Boolean,
                     val requiresDeviceIdle: Boolean,
                     val requiresBatteryNotLow: Boolean,
                     val requiresStorageNotLow: Boolean,
                     val contentTriggerUpdateDelayMillis: Long,
                     val contentTriggerMaxDelayMillis: Long,
                     val contentUriTriggers: Set<ContentUriTrigger?>) {
    constructor(other: NetworkConstraints) : this(other.networkRequestHolder,
        other.requiredNetworkType,
        other.requiresCharging,
        other.requiresDeviceIdle,
        other.requiresBatteryNotLow,
        other.requiresStorageNotLow,
        other.contentTriggerUpdateDelayMillis,
        other.contentTriggerMaxDelayMillis,
        other.contentUriTriggers)

    internal constructor() : this(NetworkRequestHolder(null), NetworkType.NOT_REQUIRED, false, false, false, false, -1L, -1L, emptySet<ContentUriTrigger?>())

    // Gives null when the holder carries no request.
    val networkRequest: NetworkRequest?
        get() = networkRequestHolder.networkRequest as NetworkRequest?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as NetworkConstraints
        if (requiresCharging != other.requiresCharging) return false
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) return false
        // Requests are compared by NetworkRequest.equals. Only when they match are the network
        // type and the trigger sets compared, the sets by content.
        return if (networkRequest != other.networkRequest) false
        else (requiredNetworkType == other.requiredNetworkType) && contentUriTriggers == other.contentUriTriggers
    }

    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        // Booleans add 1 or 0, and each step first multiplies the running total by 31, so field
        // order changes the hash.
        result = 31 * result + if (requiresCharging) 1 else 0
        result = 31 * result + if (requiresDeviceIdle) 1 else 0
        result = 31 * result + if (requiresBatteryNotLow) 1 else 0
        result = 31 * result + if (requiresStorageNotLow) 1 else 0
        // Folds the 64-bit delay into 32 bits by XOR-ing its high half onto its low half. For -1L
        // the halves cancel and the step adds 0.
        result = 31 * result + (contentTriggerUpdateDelayMillis xor contentTriggerUpdateDelayMillis.ushr(32)).toInt()
        result = 31 * result + (contentTriggerMaxDelayMillis xor contentTriggerMaxDelayMillis.ushr(32)).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        result = 31 * result + (networkRequest?.hashCode() ?: 0)
        return result
    }

    // networkRequest is not printed, so instances that differ only in their request give the same
    // text.
    override fun toString(): String = "Constraints{requiredNetworkType=" + requiredNetworkType + ", requiresCharging=" + requiresCharging + ", requiresDeviceIdle=" + requiresDeviceIdle + ", requiresBatteryNotLow=" + requiresBatteryNotLow + ", requiresStorageNotLow=" + requiresStorageNotLow + ", contentTriggerUpdateDelayMillis=" + contentTriggerUpdateDelayMillis + ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis + ", contentUriTriggers=" + contentUriTriggers + ", }"

    companion object {
        @JvmField
        val DEFAULT = NetworkConstraints()
    }
}
