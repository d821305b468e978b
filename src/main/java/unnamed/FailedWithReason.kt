/*
 * A provisioning outcome carrying a reason and an optional throwable, equal to another only when
 * both match.
 */
package unnamed

class FailedWithReason(val reason: String, val throwable: Throwable?) : ProvisionOutcome() {
    override fun toString(): String = "Failed(reason=$reason, throwable=$throwable)"

    override fun hashCode(): Int {
        var result = reason.hashCode()
        // A null throwable contributes 0, so two failures with the same reason and no throwable
        // hash alike.
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedWithReason) return false
        if (reason != other.reason) return false
        if (throwable != other.throwable) return false
        return true
    }
}
