/*
 * Prepares the named statement, runs block on it, and always closes it afterward.
 */
package unnamed

class CloseableUseLambda(private val source: ConnectionProvider, private val name: String, private val block: (SqlStatement) -> Any?) {
    suspend operator fun invoke(): Any? {
        return source.connection.prepare(name).use(block)
    }
}
