/*
 * Pairs an updated config and final node tag with the node's prior eligibility and protection
 * flags.
 */
package unnamed

import com.brivetia.ralsavo.model.RalsaVoConfig

internal data class PersistedNodeMutation(
    val config: RalsaVoConfig,
    val finalTag: String,
    val previousEligibility: Boolean,
    val previousProtection: Boolean,
)
