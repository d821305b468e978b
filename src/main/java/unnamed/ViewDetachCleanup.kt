/*
 * When invoked, undoes a view registration. It removes the attach-state listener from the view and
 * drops the pooling listener from that view's listener holder.
 */
package unnamed

import android.view.View
import android.view.View.OnAttachStateChangeListener

class ViewDetachCleanup(
    val `$view`: View,
    val `$listener`: OnAttachStateChangeListener,
    val `$poolingListener`: RootDecodeLog
) : Function0<Unit> {
    override fun invoke() {
        `$view`.removeOnAttachStateChangeListener(`$listener`)
        NavContextFinder.listenerHolder(`$view`).listeners.remove(`$poolingListener`)
    }
}
