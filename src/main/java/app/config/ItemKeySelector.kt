package app.config

import app.ui2.EnhancedApp

/** The row key of an app in the app picker (ConfigActionLambda, kind 25): its package name. */
class ItemKeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as EnhancedApp).packageName
}
