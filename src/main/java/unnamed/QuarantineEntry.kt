/*
 * Value pairing a tag with an expiresAtMs millisecond time, printed as QuarantinedNode.
 */
package unnamed

internal data class QuarantineEntry(val tag: String, val expiresAtMs: Long) {
  override fun toString(): String = "QuarantinedNode(tag=$tag, expiresAtMs=$expiresAtMs)"
}
