/*
 * Wraps a fixed set of zero-argument actions behind one Function0, picking the action by kind and
 * running it on the receiver captured at construction. Most kinds cast the receiver to a view
 * model and launch a coroutine in the scope g14.a returns for it, sometimes only when a state
 * value allows it. Other kinds refresh a foreground service, cancel a scope and close connections,
 * query a view's content capture session, or push focus state through a tree of nodes. The
 * companion maps kind to the owner class, name and signature passed to FunctionReferenceImpl, so
 * the metadata and the branch that invoke runs both depend on the same kind number.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import com.brivetia.ralsavo.service.root.RootTransparentForegroundService
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ReferenceAction : FunctionReferenceImpl, Function0<Any?> {
    /**
     * Selects the branch in invoke and, with the first constructor, the reference metadata too;
     * the receiver must have the type that branch casts to, or invoke throws ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * Derives owner, name and signature from kind; every kind the companion does not list gets the
     * AppListViewModel reloadApps metadata.
     */
    constructor(kind: Int, receiver: Any?) : super(0, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    /**
     * Lets the caller pass the reference metadata directly, with kind then only choosing the
     * branch.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Returns null below API 29 or when the view has no content capture session; on API 30
            // and above, g1.f runs before the session lookup whatever its result.
            0 -> {
                val view = receiver as View
                g7.a
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    g1.f(view)
                }
                var result: Any? = null
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = vj.a(view)
                    if (session != null) {
                        result = zb1(12, session, view)
                    }
                }
                result
            }
            1 -> {
                val viewModel = receiver as AppListViewModel
                g14.a(viewModel).launch(block = TaskLaunchLambda(viewModel, null, 1) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            2 -> {
                // Does nothing while selectedId is null; otherwise the id read now is the one
                // handed to the coroutine.
                val viewModel = receiver as DashboardViewModel
                val value = viewModel.selectedId.value as String?
                if (value != null) {
                    g14.a(viewModel).launch(block = DashboardActionCoroutine(viewModel, value, null, 1) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            3 -> (receiver as mo3).F0()
            4 -> {
                val viewModel = receiver as DiagnosticsViewModel
                // A request made while isExporting is true is ignored.
                if (!(viewModel.isExporting.value as Boolean)) {
                    g14.a(viewModel).launch(block = ProfileSync(viewModel, null, 19) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            5 -> {
                val manager = receiver as zy0
                val targets = manager.c
                val events = manager.d
                val owner = manager.a
                // With no active node, every pending event node is set to Inactive; with an
                // attached active node, its state is first pushed up the ancestor chain.
                val active = owner.f()
                if (active == null) {
                    // Mark every pending focus event node as inactive.
                    val elements = events.b
                    val metadata = events.a
                    // Each metadata long covers a group of eight one-byte slots, and a slot byte
                    // below 128 marks a live element at index group * 8 + slot. Groups before last
                    // give count 8, while for group == last (0).inv() ushr 31 is 1, so count is 7
                    // and the loop ends after that group.
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as qy0).g0(mz0.Inactive)
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == last) {
                                break
                            }
                            group++
                        }
                    }
                } else if (active.t) {
                    if (targets.a(active)) {
                        active.b1()
                    }
                    val state = active.a1()
                    // The ancestor walk expects an attached node; otherwise mb1.b is called with
                    // the visitAncestors message before walking.
                    if (!active.c.t) {
                        mb1.b("visitAncestors called on an unattached node")
                    }
                    var node: zv1? = active.c
                    var layoutNode: yh1? = xk0.h(active)
                    // Counts nodes carrying bit 0x400 met on the way up: pending event nodes
                    // reached while at most one such node has been counted receive the active
                    // node's own state, and those above a second one receive ActiveParent.
                    var focusTargets = 0
                    // Walk the ancestors and hand the new state to pending focus event nodes.
                    while (layoutNode != null) {
                        // A layout node whose L.f.j has neither 0x1000 nor 0x400 set is passed
                        // over without visiting its nodes.
                        if ((layoutNode.L.f.j and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.i
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargets++
                                    }
                                    if (node is qy0 && events.a(node)) {
                                        if (focusTargets <= 1) {
                                            (node as qy0).g0(state)
                                        } else {
                                            (node as qy0).g0(mz0.ActiveParent)
                                        }
                                        events.l(node)
                                    }
                                }
                                node = node.k
                            }
                        }
                        // Moves to the parent layout node and restarts at its L.e node; a null
                        // parent ends the walk.
                        layoutNode = layoutNode.u()
                        node = layoutNode?.L?.e
                    }
                    // Mark the remaining focus event nodes as inactive.
                    val elements = events.b
                    val metadata = events.a
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as qy0).g0(mz0.Inactive)
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == last) {
                                break
                            }
                            group++
                        }
                    }
                }
                if (owner.f() == null || owner.c.a1() == mz0.Inactive) {
                    owner.c()
                }
                targets.e()
                events.e()
                manager.e = false
                Unit
            }
            6 -> qz0.n0((receiver as zz0).B)
            // Kinds 7 and 8 behave the same: nothing happens while selectionTarget is null.
            7, 8 -> {
                val viewModel = receiver as AutoSelectViewModel
                val value = viewModel.selectionTarget.value as String?
                if (value != null) {
                    g14.a(viewModel).launch(block = SuspendBlock(viewModel, value, null, 2) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            9 -> {
                val database = receiver as av2
                // The scope is cancelled before anything else. A missing scope or connection
                // manager throws UninitializedPropertyAccessException, and a missing scope stops
                // before database.g runs or any connection is closed.
                val scope: CoroutineScope = database.a
                    ?: throw UninitializedPropertyAccessException("lateinit property coroutineScope has not been initialized")
                scope.cancel()
                database.g()
                val connectionManager = database.e
                    ?: throw UninitializedPropertyAccessException("lateinit property connectionManager has not been initialized")
                connectionManager.f.close()
                // The second connection may be absent and is closed only when present.
                connectionManager.g?.close()
                Unit
            }
            // Kinds 10 and 11 both refresh the RootTransparentForegroundService receiver.
            10, 11 -> {
                RefreshForeground.refresh(receiver as RootTransparentForegroundService)
                Unit
            }
            12 -> {
                val viewModel = receiver as RefreshViewModel
                val uiState = viewModel.uiState
                // The copied UI state is written before the refresh task is launched.
                uiState.value = RefreshUiState.copyState(uiState.value as RefreshUiState, null, 62)
                g14.a(viewModel).launch(block = RefreshTask(viewModel, null, 1) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            else -> {
                val viewModel = receiver as SettingsViewModel
                g14.a(viewModel).launch(block = RuleSetUpdater(viewModel, null, 8) as suspend CoroutineScope.() -> Unit)
                Unit
            }
        }
    }

    companion object {
        /**
         * Kinds not listed here fall to the AppListViewModel entry, matching the else branches of
         * nameOf and signatureOf.
         */
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            3 -> mo3::class.java
            4 -> DiagnosticsViewModel::class.java
            7, 8 -> AutoSelectViewModel::class.java
            12 -> RefreshViewModel::class.java
            13 -> SettingsViewModel::class.java
            else -> AppListViewModel::class.java
        }

        private fun nameOf(kind: Int): String = when (kind) {
            3 -> "data"
            4 -> "exportDiagnosticArchive"
            7, 8 -> "enableAutoSelection"
            12 -> "refresh"
            13 -> "retryPerAppPolicyApply"
            else -> "reloadApps"
        }

        /**
         * Signatures use JVM descriptor form: no arguments and a void return, except kind 3, which
         * returns TextContextMenuData.
         */
        private fun signatureOf(kind: Int): String = when (kind) {
            3 -> "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;"
            4 -> "exportDiagnosticArchive()V"
            7, 8 -> "enableAutoSelection()V"
            12 -> "refresh()V"
            13 -> "retryPerAppPolicyApply()V"
            else -> "reloadApps()V"
        }
    }
}
