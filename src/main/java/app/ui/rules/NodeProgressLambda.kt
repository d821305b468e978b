package app.ui.rules

/** The node test's progress bar: [done] of [total] as a fraction (0 while nothing is counted). */
class NodeProgressLambda(private val total: Int, private val done: Int) : () -> Float {
    override fun invoke(): Float = if (total > 0) done.toFloat() / total else 0f
}
