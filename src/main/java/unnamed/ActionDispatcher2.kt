/*
 * Turns one value from a UI callback into a coroutine that updates a RuleSetUpdater. invoke casts
 * or parses the argument according to kind, then launches a setting lambda in the scope that
 * ScopeProvider.scopeOf returns for the view model. Each lambda gets the value, a null
 * continuation and an integer selector, so one lambda class serves several settings. Only the
 * selector travels into the lambda, not the kind. No update happens synchronously; it runs when
 * the launched coroutine is scheduled.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.launch

// kind selects which setting of the view model the incoming value updates
class ActionDispatcher2(
    val viewModel: RuleSetUpdater,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * The argument type must match the branch: Boolean for most kinds, String for 1 and 4 to 6,
     * and nullable Uri for 11 and 14. A mismatched type makes the cast throw ClassCastException
     * before any coroutine is launched.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 1))
            }
            1 -> {
                val value = p1 as String
                // The same selector number goes to different lambda classes, for example 4 here
                // and also for the Int and Boolean lambdas, so a selector must be read together
                // with the class it is passed to.
                ScopeProvider.scopeOf(viewModel).launch(block = StringSettingLambda(viewModel, value, null, 4))
            }
            2 -> {
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 8))
            }
            3 -> {
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 12))
            }
            4 -> {
                // Text that is not a whole number, such as "abc", parses to null and the change is
                // dropped silently; "42" launches IntSettingLambda with value 42 and selector 2.
                val value = (p1 as String).toIntOrNull()
                if (value != null) {
                    ScopeProvider.scopeOf(viewModel).launch(block = IntSettingLambda(viewModel, value, null, 2))
                }
            }
            5 -> {
                val value = (p1 as String).toIntOrNull()
                if (value != null) {
                    ScopeProvider.scopeOf(viewModel).launch(block = IntSettingLambda(viewModel, value, null, 3))
                }
            }
            6 -> {
                val value = (p1 as String).toIntOrNull()
                if (value != null) {
                    ScopeProvider.scopeOf(viewModel).launch(block = IntSettingLambda(viewModel, value, null, 4))
                }
            }
            7 -> {
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 16))
            }
            8 -> {
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 9))
            }
            9 -> {
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 4))
            }
            10 -> {
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 10))
            }
            11 -> {
                // A null Uri launches no coroutine, so no update takes place.
                val value = p1 as Uri?
                if (value != null) {
                    ScopeProvider.scopeOf(viewModel).launch(block = UriSettingLambda(viewModel, value, null, 0))
                }
            }
            12 -> {
                val value = p1 as Boolean
                // Kind 12 is the only kind that uses BooleanToggleLambda, and that lambda takes no
                // selector.
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanToggleLambda(viewModel, value, null))
            }
            13 -> {
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 6))
            }
            14 -> {
                val value = p1 as Uri?
                if (value != null) {
                    ScopeProvider.scopeOf(viewModel).launch(block = UriSettingLambda(viewModel, value, null, 1))
                }
            }
            15 -> {
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 3))
            }
            16 -> {
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 13))
            }
            else -> {
                // Every kind outside 0 to 16, negative ones included, lands here and is cast to
                // Boolean for selector 14.
                val value = p1 as Boolean
                ScopeProvider.scopeOf(viewModel).launch(block = BooleanSettingLambda(viewModel, value, null, 14))
            }
        }
    }
}
