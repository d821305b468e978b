/*
 * The rule set inbound picker's title (NodeSearchStateKt): "select inbound" (ScreenContentLambda 26).
 */
package app.ui.rules

object RuleSetLambdas {
    @JvmField
    val dialogTitle: a1.c_2 = a1.c_2(-1795040838, ScreenContentLambda(26), false)
}
