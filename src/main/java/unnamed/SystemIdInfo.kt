/*
 * Links a work spec id and its generation to a system id.
 */
package unnamed

internal data class SystemIdInfo(val workSpecId: String, val generation: Int, val systemId: Int)
