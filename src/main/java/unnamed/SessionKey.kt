/*
 * Describes a modifier node by three values: createState builds a new SessionState from them, and
 * applyState copies them onto an existing one when it is reused. equals and hashCode decide when
 * two keys count as the same configuration.
 */
package unnamed

internal class SessionKey(
    val endpoint: Endpoint,
    val routeMode: ItemVectorHolder,
    val tunnelType: Animatable,
) : ModifierNodeElement<ModifierNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // tunnelType is compared by reference, so two keys holding equal but distinct Animatable
        // instances are unequal.
        if (other is SessionKey) {
            return this.endpoint == other.endpoint && 
                   this.routeMode == other.routeMode && 
                   this.tunnelType === other.tunnelType
        }
        return false
    }

    override fun createState(): ModifierNode {
        return SessionState().apply {
            this.endpoint = this@SessionKey.endpoint
            this.routeMode = this@SessionKey.routeMode
            this.tunnelType = this@SessionKey.tunnelType
        }
    }

    override fun applyState(node: ModifierNode) {
        // Throws ClassCastException for any node that is not a SessionState.
        val ek = node as SessionState
        ek.endpoint = this@SessionKey.endpoint
        ek.routeMode = this@SessionKey.routeMode
        ek.tunnelType = this@SessionKey.tunnelType
    }

    override fun hashCode(): Int {
        var result = endpoint.hashCode()
        result = 31 * result + routeMode.hashCode()
        result = HashCodes.combineBoolean(31 * result, 31, false)
        result = result + tunnelType.hashCode()
        return result
    }
}
