/*
 * How the service sees one network in a session: its own, lost, or one to ignore.
 */
package unnamed

enum class NetworkOwnership { OWNED, LOST, IGNORE }
