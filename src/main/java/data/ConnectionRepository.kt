package data

/**
 * How far a page slides in or out for its width (RouteFactory's transitions): kind 22 by the full width from the
 * right, the other kinds a third of the width from the left.
 */
class ConnectionRepository(val kind: Int) : (Int) -> Int {
    override fun invoke(width: Int): Int = if (kind == 22) width else -width / 3
}
