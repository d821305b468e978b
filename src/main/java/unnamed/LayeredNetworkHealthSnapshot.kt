/*
 * Groups the health of the physical, DNS and proxy network layers into one value.
 */
package unnamed

data class LayeredNetworkHealthSnapshot(
    val physical: NetworkHealthLayer,
    val dns: NetworkHealthLayer,
    val proxy: NetworkHealthLayer
)
