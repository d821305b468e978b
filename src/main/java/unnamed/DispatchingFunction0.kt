/*
 * Implements one zero-argument callback whose behavior is picked by the integer where and applied
 * to the single captured value p. Each branch casts p to the type that branch needs, so a where/p
 * pair that does not match fails with ClassCastException when invoked. Results come back as Any?,
 * and branches that only cause side effects return Unit. Any where value outside 0..28 falls to
 * the LazyResourceScope branch.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.ColumnScope
import androidx.lifecycle.ViewModelProvider
import com.brivetia.ralsavo.repository.ConfigRepository
import java.io.File
import java.io.IOException
import java.security.cert.X509Certificate
import kotlin.jvm.internal.KTypeParameterBase
import kotlin.time.AbstractLongTimeSource
import kotlinx.coroutines.CoroutineScope

/**
 * One lambda class stands for many `() -> Unit` / `() -> Boolean` / trivial callbacks.
 * The `where` value selects which captured call to perform.
 */
class DispatchingFunction0(val where: Int, val p: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        when (where) {
            0 -> return AbstractLongTimeSource.a(p as AbstractLongTimeSource)
            1 -> { TaskActions.perform(p as Task); return Unit }
            2 -> return (p as ActionCallback).produce()
            // Branches 3 and 4 return p itself, unchanged.
            3 -> return p
            4 -> return p
            // The callback runs only if it is set, but the branch returns true either way, because
            // let runs on the nullable result too.
            5 -> return (p as CallbackHolder).callback?.invoke().let { true }
            6 -> return ConfigRepository.initialValue(p as ConfigRepository)
            // Each certificate is cast to X509Certificate, so an entry of another type throws
            // while mapping.
            7 -> return (p as CertificateSource).certificates().map { it as X509Certificate }
            8 -> return (p as BinaryBitmap).create(":memory:")
            9 -> return (p as Provider).provide()
            10 -> return ScaledValue(p as ColumnScope, 0.0f)
            11 -> { (p as ResourceCloser).close(); return Unit }
            12 -> { (p as Stoppable).stop(); return Unit }
            13 -> {
                val dh = p as DatabaseOpenHelper
                val factory = when {
                    // The name becomes an absolute path under noBackupFilesDir only when a
                    // database name exists and writeAheadLoggingEnabled is set. Otherwise the
                    // name, which may be null, is passed on as is.
                    dh.databaseName != null && dh.writeAheadLoggingEnabled -> {
                        val file = File(dh.context.noBackupFilesDir, dh.databaseName)
                        FrameworkOpenHelper(dh.context, file.absolutePath, ConnectionPool(28), dh.callback, dh.checkIntegrity)
                    }
                    else -> FrameworkOpenHelper(dh.context, dh.databaseName, ConnectionPool(28), dh.callback, dh.checkIntegrity)
                }
                // WAL mode is taken from dh.wal, which is a different flag from the one that chose
                // the path above.
                factory.setWriteAheadLoggingEnabled(dh.wal)
                return factory
            }
            14 -> {
                val c = p as Http2Connection
                // A write failure is not rethrown. It is passed to fail with PROTOCOL_ERROR for
                // both codes, and the branch still returns Unit.
                try { c.writer.send(2, 0, false) } catch (e: IOException) { c.fail(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e) }
                return Unit
            }
            15 -> return Environment.fromContext((p as CoroutineScope).coroutineContext)
            // The input method service is looked up from the context of the bitmap's target, and a
            // target that is not a View throws.
            16 ->
                return (((p as BinaryBitmap).target as View).context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            // Returns true unless the status holds a value that is not yet complete. An empty
            // status gives true, and a value still in progress gives false.
            17 -> { val it = (p as ItemState).status; return !(it.hasValue() && !it.isComplete()) }
            18 -> return KTypeParameterBase.a(p as KTypeParameterBase)
            19 -> return RootService.load(p as RootService)
            // Does nothing when no job is held.
            20 -> { (p as JobHolder).job?.let { TaskActions.perform(it) }; return Unit }
            21 -> return (p as Controller).state().value
            22 -> return BaseInputConnection((p as ConnectionHolder).view, false)
            23 -> return p as ColorFilter
            // Gets the SavedStateHandle of a back stack entry through a ModelProvider. This works
            // only while the entry's store is attached and its lifecycle is not DESTROYED, and
            // each failed check goes to a throwing helper.
            24 -> {
                val entry = p as BackStackEntry
                val store = entry.state
                var result: Any? = null
                if (store.isAttached) {
                    if (store.lifecycle.currentState != LifecycleState.DESTROYED) {
                        val owner = store.entry
                        val factory = store.defaultFactory.value as ViewModelProvider.Factory
                        val extras = IconCache.defaultExtras(owner)
                        val vmStore = owner.viewModelStore
                        val provider = ModelProvider(vmStore, factory, extras)
                        val cls = SavedStateViewModel::class
                        val qn = cls.qualifiedName
                        if (qn != null) {
                            // The key is fixed and built from the class name, so every call asks
                            // the store for the same entry.
                            result = (provider.get(cls, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qn") as SavedStateViewModel).handle
                        } else {
                            ValueDispatcher.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels")
                        }
                    } else {
                        ValueDispatcher.throwIllegalStateMessage("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    }
                } else {
                    ValueDispatcher.throwIllegalStateMessage("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                return result
            }
            // The as? cast gives null instead of throwing when the service is missing or of
            // another type.
            25 -> return (p as NetworkWaiter).context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Inverted, so this returns true while the condition is not met.
            26 -> return !(p as Condition).isMet()
            27 -> return Wrapper(p as WrappedSource)
            // Passes the fixed 24f and 16f, together with the adapter's current float, to
            // interpolate, and boxes the result as a FloatValue.
            28 -> return FloatValue(ComposeFunctions.interpolate(24f, 16f, (p as FloatPropertyAdapter).invokeFloat()))
            else -> return (p as LazyResourceScope).let { it.resourceFactory.create(it.contextKey) }
        }
    }
}
